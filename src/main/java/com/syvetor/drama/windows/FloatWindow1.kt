/*
 * Shows a full-screen translucent web view as a sub-window of an activity, added through the
 * window manager once the activity's decor view has a window token. show creates the web view once
 * and schedules attachToWindow on the main thread after 100 ms. attachToWindow retries every 100
 * ms until a token exists, and addWindowView then adds the view at most once. The remaining
 * controller methods do nothing, and both visibility queries always return false.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.FloatWindowController
import unnamed.StringDecoder

class FloatWindow1 : FloatWindowController {
    private var activity: Activity? = null
    private val windowParams by lazy { WindowManager.LayoutParams() }
    private var windowManager: WindowManager? = null
    private var webView: DramaOverallWebView? = null
    /**
     * This is set before addView is tried, so an add that throws is not attempted again.
     */
    private var attached = false
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * An attached-dialog window needs a parent token. Being not focusable and not touch-modal lets
     * touches outside it reach the activity, and the content behind it is dimmed.
     */
    init {
        windowParams.apply {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            format = PixelFormat.TRANSLUCENT
            windowAnimations = android.R.style.Animation_Toast
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }
    }

    override fun isShowing(activity: Activity): Boolean {
        return false
    }

    override fun show(activity: Activity) {
        try {
            this.activity = activity
            if (webView == null) {
                webView = DramaOverallWebView(activity)
            }
            // Clearing pending messages first means repeated show calls leave only one scheduled
            // attach, which uses the latest activity.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                attachToWindow()
            }, 100)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hide() {
    }

    /**
     * 添加到窗口管理器中
     */
    private fun attachToWindow() {
        // The token is null until the decor view is attached to a window, for example when show
        // runs before the activity is displayed.
        val windowToken = activity?.window?.decorView?.windowToken
        if (windowToken == null) {
            // 移除所有的msg
            handler.removeCallbacksAndMessages(null)
            // 100毫秒后重试
            handler.postDelayed({ attachToWindow() }, 100)
        } else {
            windowManager = activity?.getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as WindowManager?
            windowParams.token = windowToken
            addWindowView()
        }
    }

    private fun addWindowView() {
        try {
            if (attached) {
                return
            }
            attached = true
            // If the cast produced null, the safe call adds nothing, and attached stays true.
            windowManager?.addView(webView, windowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }





    override fun release() {
    }

    override fun isVisible(): Boolean {
        return false
    }

    override fun showWithJson(
        activity: Activity, mux: JSONObject?
    ) {
    }

    override fun update(activity: Activity) {
    }

    override fun setDramaCode(dramaCode: String) {
    }

    override fun showAd(
        showAdType: Int,
        isEpisodeAnchor: Int, toastMsg: String
    ) {
    }

    override fun resume(activity: Activity) {
    }

    override fun showWithData(
        activity: Activity, mux: String
    ) {
    }

    override fun updateData(mux: String) {
    }
}
