/*
 * A frame wrapping a QuanWebView that loads a debug URL or the recharge page, and lets touches
 * through only inside areas the page reports. The page sends rectangles in dp through the
 * VideoTouchAreaReceiver listener. Each ACTION_DOWN is hit-tested against them in screen pixels,
 * and that result gates dispatch until the next down.
 */
package com.syvetor.drama.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.FrameLayout
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.web.view.QuanWebView
import unnamed.BooleanCallback
import unnamed.DebugConfig
import unnamed.StringDecoder
import unnamed.VideoTouchAreaReceiver
import unnamed.DensityUtil

class DramaOverallWebView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    companion object {
        private val TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private var webView: QuanWebView? = null
    private var touchAllowed = false
    /**
     * Rectangles in dp sent by the page; while null, checkTouchArea leaves touchAllowed at its
     * last value, which starts false, so touches are blocked.
     */
    private var disableAreas: List<DisableTouchAreaBean>? = null
    /**
     * Holds the last flag the page passed to enableOnBackPressed.
     */
    var touchEnabled = false

    init {
        inflate(context, R.layout.gz_drama_overall_web, this)
        val view = findViewById<QuanWebView>(R.id.quan_web_view)
        view.enablePullToRefresh(false)
        view.setListeners(
            null,
            object : VideoTouchAreaReceiver {
                override fun enableOnBackPressed(touchEnabled: Boolean) {
                    this@DramaOverallWebView.touchEnabled = touchEnabled
                }

                override fun updateDisableTouchAreas(disableAreas: List<DisableTouchAreaBean>) {
                    this@DramaOverallWebView.disableAreas = disableAreas
                }
            }
        )
        view.setShowLoading(false)
        view.setShowTitle(false)
        loadStartUrl(view)
        webView = view
    }

    private fun loadStartUrl(webView: QuanWebView?) {
        // In debug builds a non-empty float-window URL replaces the recharge page; an empty one
        // falls through to it.
        if (DebugConfig.isDebug()) {
            val url = DramaDebug.getFloatWindowUrl()
            if (url.isNotEmpty()) {
                webView?.loadUrl(url, true)
                return
            }
        }
        webView?.loadUrl(DramaRouterPath.rechargePagePath, true)
    }

    /**
     * Clears touchAllowed and sets it only when the point lies strictly inside some area; if dp2px
     * maps x to 20 and w to 40, right is 60, so rawX 40 passes while 20 or 60 does not.
     */
    private fun checkTouchArea(x: Float, y: Float) {
        disableAreas?.let {
            touchAllowed = false
            for (area in it) {
                val left = DensityUtil.dp2px(area.x)
                val right = left + DensityUtil.dp2px(area.w)
                val top = DensityUtil.dp2px(area.y)
                val bottom = top + DensityUtil.dp2px(area.h)
                val areaText = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$left-$right" +
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$top-$bottom"
                if (x > left && x < right && y > top && y < bottom) {
                    val hitText = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$left-$right" +
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$top-$bottom"
                    touchAllowed = true
                    // The first matching area ends the scan.
                    return@let
                }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Raw screen coordinates are compared, so areas are in screen space, not relative to this
        // view.
        val x = ev.rawX
        val y = ev.rawY
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            checkTouchArea(x, y)
        }
        // Returning false on a blocked down means Android sends no later events of that gesture
        // here; moves and ups reuse the down's decision.
        return if (touchAllowed) super.dispatchTouchEvent(ev) else false
    }

    fun setPageCallback(callback: BooleanCallback<Boolean>) {
        webView?.setPageCallback(callback)
    }

    fun getWebView(): WebView? = webView?.getWebView()

    fun reloadWebView() {
        // Reloads the start URL only when the wrapped view reports it needs a reload; a null
        // webView does nothing.
        webView.let {
            if (it?.needsReload() == true) {
                loadStartUrl(it)
            }
        }
    }
}
