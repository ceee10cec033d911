package com.syvetor.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.web.view.QuanWebView
import unnamed.StringDecoder

/**
 * A page that shows the web address its arguments give, in a [QuanWebView]; the back key goes back in the
 * page's history first.
 */
open class CommonWebViewFragment : LayoutBaseFragment() {

    lateinit var mQuanWebView: QuanWebView

    /**
     * Zero because the view is built in code in onCreateView, which is overridden here.
     */
    override fun layoutResID(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mQuanWebView = QuanWebView(inflater.context)
        return mQuanWebView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null for both means the page gets DramaWebInterface and its touch-area requests are
        // dropped.
        mQuanWebView.setListeners(null, null)
        // A missing argument loads nothing. true clears the earlier history.
        mQuanWebView.loadUrl(arguments?.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf())), true)
    }

    override fun onBackPressed(): Boolean {
        val webView = mQuanWebView.getWebView()
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        // False leaves the back key to the host.
        return false
    }
}
