/*
 * A process-wide singleton that forwards each page action to one lazily created FloatWindow2, held
 * in the companion as floatWindowController. The instance holds nothing but its Launcher. Messages
 * to the page go as JSON text, and setFloatWindowState decides whether the window is shown or
 * hidden.
 */
package com.syvetor.drama.web

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.windows.FloatWindow2
import org.json.JSONObject
import unnamed.FloatWindowController
import unnamed.StringDecoder

/**
 * 公共网页（福利/提现页）：以浮窗的形式盖在各页面之上，所有页面通过它打开、刷新、切换网页。
 */
class DramaCommonWebView private constructor() {

    /** 打开公共网页的入口 */
    class Launcher {
        /** 在 activity 上打开网页，params 为网页参数 */
        fun open(activity: Activity, params: JSONObject?) {
            // params may be null and is passed on unchanged, before show is called.
            floatWindowController.showWithJson(activity, params)
            floatWindowController.show(activity)
        }
    }

    private val launcher = Launcher()

    /** 重新加载网页 */
    fun refresh() {
        floatWindowController.reload()
    }

    /** 让网页切到指定页面：pageType 页面，source 来源，dramaId 所在短剧 */
    fun openPage(pageType: Int, source: Int, dramaId: String?) {
        val message = JSONObject()
        message.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), pageType)
        message.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
        message.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
        // Sent as one JSON text. A null dramaId leaves its key out, since JSONObject.put removes a
        // key given null.
        floatWindowController.sendMessage(message.toString())
    }

    /** 在 activity 上显示网页 */
    fun showInActivity(activity: Activity) {
        floatWindowController.show(activity)
    }

    /** 把网页重置到 url 所指页面（空时为首页） */
    fun resetPage(url: String) {
        floatWindowController.updateData(url)
        // The url is set before reloading, so the reload uses it.
        floatWindowController.reload()
    }

    /** 网页要求的浮窗状态：显示或隐藏 */
    fun setFloatWindowState(action: String?) {
        // Only an action equal to the decoded string shows the window, on the current top activity
        // and not at all when there is none, and any other value hides it.
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == action) {
            ActivityUtils.getTopActivity()?.let { floatWindowController.show(it) }
        } else {
            floatWindowController.hide()
        }
    }

    /** 关闭类名为 simpleName 的页面 */
    fun finishActivity(simpleName: String) {
        for (activity in ActivityUtils.getActivityList()) {
            // Matches by simple name only, so every open activity with that class name is
            // finished, including same-named classes from other packages.
            if (activity.javaClass.simpleName == simpleName) {
                activity.finish()
            }
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the instance and the float window are each
         * created once, even when first reached from several threads.
         */
        private val instanceLazy = lazy { DramaCommonWebView() }

        /** 承载网页的浮窗 */
        @JvmStatic
        val floatWindowController: FloatWindowController by lazy { FloatWindow2() }

        @JvmStatic
        fun getInstance(): DramaCommonWebView = instanceLazy.value

        @JvmStatic
        fun getLauncher(): Launcher = getInstance().launcher
    }
}
