package unnamed

import android.app.Activity
import org.json.JSONObject

/**
 * A floating web window over the app's pages. The two windows (FloatWindow1, FloatWindow2) each answer the part
 * they support; ActivityWatcher shows the window again on pages it has been shown on.
 */
interface FloatWindowController {
    fun show(activity: Activity)

    fun hide()

    /** Whether the window should come back on this page: it has been shown there before. */
    fun shouldShow(activity: Activity): Boolean = hasVisited(activity)

    /**
     * The defaults below do nothing or return false, so a window overrides only what it supports.
     */
    fun isShowing(activity: Activity): Boolean = false

    fun isVisible(): Boolean = false

    fun release() {}

    fun update(activity: Activity) {}

    fun resume(activity: Activity) {}

    fun reload() {}

    fun setDramaCode(dramaCode: String) {}

    fun showWithJson(activity: Activity, mux: JSONObject?) {}

    fun showWithData(activity: Activity, mux: String) {}

    fun updateData(mux: String) {}

    fun showAd(showAdType: Int, isEpisodeAnchor: Int, toastMsg: String) {}

    fun onEventKey(eventName: String) {}

    fun onPageChange(activity: Activity, classSimpleName: String) {}

    fun sendPageEvent(activity: Activity, status: JSONObject?) {}

    fun sendMessage(msg: String) {}

    fun callbackResult(urlParams: Int, code: Int, message: String) {}

    fun recordActivity(activity: Activity) {}

    /**
     * Defaults to false, so shouldShow stays false unless an implementation overrides hasVisited.
     */
    fun hasVisited(activity: Activity): Boolean = false

    fun onActivityCreated(activity: Activity) {}

    fun tryCallBridge(): Boolean = false
}
