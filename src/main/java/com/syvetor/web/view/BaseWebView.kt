package com.syvetor.web.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import wendu.dsbridge.DWebView

/**
 * The app's WebView: a DSBridge view with JavaScript and DOM storage on.
 */
@SuppressLint("SetJavaScriptEnabled")
open class BaseWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DWebView(context, attrs) {

    init {
        // Pages that use the bridge need JavaScript; DOM storage gives them localStorage.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
