/*
 * Wraps a BaseWebView in a pull-to-refresh layout, with a title line over its top and a centred
 * spinner, all driven by one WebViewClient. A page start clears the failure flag and may show the
 * spinner, and main-frame errors set that flag. A page finish hides the spinner, ends refreshing,
 * copies the title and reports success as the inverse of the flag. setListeners attaches a JS
 * module to the page and stores the receiver that the two touch-area methods forward to. Those
 * calls do nothing until a receiver is set.
 */
package com.syvetor.web.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syvetor.drama.web.DramaWebInterface
import unnamed.BooleanCallback
import unnamed.JsBridgeModule
import unnamed.JsInjectContainer
import unnamed.VideoTouchAreaReceiver

/**
 * A web page view: an optional title line, the [BaseWebView] inside a pull-to-refresh layout, and a loading
 * spinner while a page loads. It adds its JS module to the page, hands the module the view and itself, and passes
 * the page's touch-area requests on to the receiver it was given.
 */
class QuanWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), JsInjectContainer, VideoTouchAreaReceiver {

    /** Told when a page starts and finishes loading. */
    interface Callback {
        /**
         * Both methods have empty default bodies, so an implementer overrides only what it needs.
         */
        fun onPageStarted(url: String?) {}

        fun onPageFinished(url: String?) {}
    }

    private val webView = BaseWebView(context)
    private val refreshLayout = SwipeRefreshLayout(context)
    private val titleView = TextView(context)
    private val loadingView = ProgressBar(context)
    /**
     * showLoading and showTitle start true, so a new view shows the spinner and title until told
     * otherwise.
     */
    private var showLoading = true
    private var showTitle = true
    private var callback: Callback? = null
    private var pageCallback: BooleanCallback<Boolean>? = null
    private var jsModule: JsBridgeModule? = null
    private var touchAreaReceiver: VideoTouchAreaReceiver? = null
    /**
     * Set by a main-frame error, cleared at each page start, and read at page finish and by
     * needsReload.
     */
    private var pageFailed = false

    init {
        refreshLayout.addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Pulling down reloads the current page; the refresh indicator is stopped in
        // onPageFinished.
        refreshLayout.setOnRefreshListener { webView.reload() }
        addView(refreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        titleView.gravity = Gravity.CENTER
        // Added after the refresh layout in this FrameLayout, so the title is drawn over the top
        // of the page rather than pushing it down.
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The spinner starts hidden and is shown only from onPageStarted.
        loadingView.visibility = View.GONE
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Reset here so that a failure from an earlier load does not carry into this one.
                pageFailed = false
                if (showLoading) loadingView.visibility = View.VISIBLE
                callback?.onPageStarted(url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                loadingView.visibility = View.GONE
                refreshLayout.isRefreshing = false
                // The title is copied only while showTitle is set; otherwise the view keeps its
                // older text.
                if (showTitle) titleView.text = view?.title
                callback?.onPageFinished(url)
                // Reports true unless a main-frame error arrived since the page started; a failed
                // sub-resource such as an image still reports true.
                pageCallback?.onResult(!pageFailed)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only main-frame errors count, and a null request is treated as one.
                if (request == null || request.isForMainFrame) pageFailed = true
            }
        }
    }

    fun getWebView(): BaseWebView = webView

    /**
     * True after a main-frame failure, until the next page starts.
     */
    fun needsReload(): Boolean = pageFailed

    fun loadUrl(url: String?, clearHistory: Boolean) {
        // A null or empty url is ignored and leaves the current page as it is.
        if (url.isNullOrEmpty()) return
        webView.loadUrl(url)
        // When asked, history is cleared right after the new load starts, before that page has
        // finished.
        if (clearHistory) webView.clearHistory()
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /** Told true when a page has loaded, false when it failed. */
    fun setPageCallback(callback: BooleanCallback<Boolean>?) {
        pageCallback = callback
    }

    fun setShowLoading(show: Boolean) {
        showLoading = show
        // Hiding takes effect at once, while showing waits for the next page start.
        if (!show) loadingView.visibility = View.GONE
    }

    fun setShowTitle(show: Boolean) {
        showTitle = show
        titleView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun enablePullToRefresh(enable: Boolean) {
        // With refresh turned off, pulling down does not reload.
        refreshLayout.isEnabled = enable
    }

    /**
     * Gives the page the JS module [module] (the app's [DramaWebInterface] when none is given) and sends its
     * touch-area requests to [receiver].
     */
    fun setListeners(module: JsBridgeModule?, receiver: VideoTouchAreaReceiver?) {
        // Any earlier module gets onDestroy before the new one becomes current.
        jsModule?.onDestroy(webView)
        // With no module given, a new DramaWebInterface is made on each call.
        val pageModule = module ?: DramaWebInterface()
        jsModule = pageModule
        // The module receives the web view and this view before it is added to the page.
        pageModule.onCreate(webView, this)
        // Added under a null namespace.
        webView.addJavascriptObject(pageModule, null)
        // A null receiver makes the two touch-area methods below do nothing.
        touchAreaReceiver = receiver
    }

    /**
     * Forwarded unchanged to the receiver from setListeners, if one is set.
     */
    override fun enableOnBackPressed(touchEnabled: Boolean) {
        touchAreaReceiver?.enableOnBackPressed(touchEnabled)
    }

    override fun updateDisableTouchAreas(disableAreas: List<com.syvetor.drama.web.DisableTouchAreaBean>) {
        touchAreaReceiver?.updateDisableTouchAreas(disableAreas)
    }
}
