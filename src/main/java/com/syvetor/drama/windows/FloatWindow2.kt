/*
 * Keeps one DramaOverallWebView floating over whichever activity is in front. show subscribes to
 * DataCenter URL updates and, for each new URL, creates or reloads the web view on the main
 * service before moving it into the activity. onActivityChanged detaches and pauses it, then
 * schedules attachWebView 10 ms later on the main looper; the switching flag blocks overlapping
 * moves, and page-change work arriving mid-move waits in pendingActions until attachWebView
 * finishes. The remaining methods feed strings built from decoded text and JSON into the inner web
 * view through loadUrl, passing each to SensorsDataAutoTrackHelper.loadUrl2 too. hide destroys the
 * view and resets the per-session state.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.json.JSONException

import unnamed.ActivityWatcher
import unnamed.AppUtils3
import unnamed.BooleanCallback
import unnamed.DramaEvent
import unnamed.FloatWindowController
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.ViewHelper
import unnamed.WebViewHelper

class FloatWindow2 : FloatWindowController {

    // region 字段定义
    private var visible = false
    /**
     * Null until the first new URL reaches show, and again after hide.
     */
    private var webView: DramaOverallWebView? = null
    /**
     * The same ActivityWatcher instance is registered in show and unregistered in hide, so the
     * lazy single instance is what lets unregistering match.
     */
    private val lifecycleCallback by lazy { ActivityWatcher(this) }
    /**
     * Holds the localClassName of every activity the view was attached to; hide does not clear it,
     * so hasVisited stays true across sessions.
     */
    private val pageNames = mutableSetOf<String>()
    /**
     * Empty means the view has not been attached yet, which makes onPageChange queue its work
     * instead of running it.
     */
    private var currentPageName = ""
    /**
     * Set from onActivityChanged until attachWebView ends, or cleared early when no move is
     * needed.
     */
    private val switching = AtomicBoolean(false)
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()
    /**
     * True until the first delayed sendMessage in pushPageState runs, and reset by hide, so the
     * first page message of each session waits 200 ms.
     */
    private var shouldResume = true
    /**
     * Set by recordActivity; attachWebView only calls onPageChange when the attached activity's
     * simple name differs from it.
     */
    private var lastSimpleName: String? = null
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    // endregion

    // region 核心逻辑
    private fun onActivityChanged(activity: Activity) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
        // If a move is already in progress this call is dropped entirely, not queued.
        if (!switching.compareAndSet(false, true)) return
        
        // 检查当前WebView是否已附加到正确容器
        webView?.let { web ->
            val container = activity.findViewById<View>(android.R.id.content)
            // Already in this activity's content view, so the flag must be released here;
            // otherwise it would stay set and every later move would be dropped.
            if (container is ViewGroup && web.parent == container) {
                switching.set(false)
                return
            }
            
            // 先移除再重新附加
            ViewHelper.detachView(web)
            web.getWebView()?.onPause()
        }
        
        // 延迟附加到新页面
        handler.removeCallbacksAndMessages(null)
        // Posted even when webView is null, so currentPageName, pageNames and the flag are still
        // updated.
        handler.postDelayed({
            attachWebView(activity, this)
        }, 10)
    }
    // endregion

    // region 日志
    private fun logEvent(action: String, extra: JSONObject = JSONObject()) {
        val message = action + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                JsonUtils.formatJson(extra.toJSONString())
    }

    private fun printLog(message: String) {}
    // endregion

    // region 生命周期
    private fun isCurrentPage(activity: Activity): Boolean {
        // Compares localClassName, the same form attachWebView stores in currentPageName.
        return currentPageName == activity.localClassName
    }
    
    private fun pushPageState(activity: Activity, classSimpleName: String) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + classSimpleName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView?.getWebView()
        // Only the activity currently holding the view installs the callback; a null or false
        // result sends nothing.
        if (isCurrentPage(activity)) {
            webView?.setPageCallback(object : BooleanCallback<Boolean> {
                override fun onResult(data: Boolean?) {
                    data?.let {
                        if (it) {
                            if (shouldResume) {
                                // shouldResume turns false only inside the delayed block, so two
                                // true results within 200 ms both take the delayed path.
                                MainThreadRunner.postDelayed({
                                    sendMessage(classSimpleName)
                                    shouldResume = false
                                }, 200)
                            } else {
                                sendMessage(classSimpleName)
                            }
                        }
                    }
                }
            })
        }
    }
    
    /**
     * Runs queued actions in insertion order, then drops them all.
     */
    private fun runPendingActions() {
        if (pendingActions.isEmpty()) return
        pendingActions.forEach { it.invoke() }
        pendingActions.clear()
    }
    // endregion

    // region 核心方法
    override fun show(activity: Activity) {
        DataCenter.instance.subscribeUpdates { url ->
            if (DataCenter.instance.isNewUrl(url)) {
                
                ComponentManager.instance.mainService.execute {
                    // The activity may be destroyed by the time this task runs; skipping avoids
                    // building a view on it.
                    if (activity.isDestroyed) return@execute
                    // The first new URL builds the view with this activity as context; later ones
                    // reload the existing view.
                    if (webView == null) {
                        webView = DramaOverallWebView(activity)
                    } else {
                        webView?.reloadWebView()
                    }
                    
                    onActivityChanged(activity)
                    // The visible guard keeps the lifecycle callback from being registered twice
                    // in one session.
                    if (!visible) {
                        visible = true
                        AppUtils3.getApplication()?.registerActivityLifecycleCallbacks(lifecycleCallback)
                    }
                }
            }
        }
    }

    override fun hide() {
        // Detached before destroy so a destroyed web view is not left in an activity's layout.
        webView?.let { 
            ViewHelper.detachView(it)
            it.getWebView()?.destroy()
        }
        // Resetting these makes the next show recreate the view and delay its first page message
        // again; pageNames and lastSimpleName survive.
        webView = null
        currentPageName = ""
        shouldResume = true
        visible = false
        AppUtils3.getApplication()?.unregisterActivityLifecycleCallbacks(lifecycleCallback)
    }
    // endregion

    // region 事件处理
    override fun onEventKey(eventName: String) {
        if (eventName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            // localClassName may carry a package prefix, so contains is used instead of equality.
            DramaPlayActivity::class.simpleName?.let { simple ->
                if (currentPageName.contains(simple)) {
                    EventBus.getDefault().post(DramaEvent(0))
                }
            }
        } else if (eventName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            DramaPlayActivity::class.simpleName?.let { simple ->
                if (currentPageName.contains(simple)) {
                    EventBus.getDefault().post(DramaEvent(1))
                }
            }
        }
    }

    override fun onPageChange(activity: Activity, classSimpleName: String) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + classSimpleName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + switching.get() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName
        // When attachWebView calls this, switching is still true, so the work is queued and then
        // run by runPendingActions right after the flag clears.
        if (currentPageName.isNotEmpty() && !switching.get()) {
            pushPageState(activity, classSimpleName)
        } else {
            pendingActions.add { pushPageState(activity, classSimpleName) }
        }
    }
    // endregion

    // region WebView操作
    override fun reload() {
        webView?.getWebView()?.let { web ->
            try {
                val url1 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                web.loadUrl(url1)
                SensorsDataAutoTrackHelper.loadUrl2(web, url1)
                logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * Does nothing unless this activity holds the view; a null status uses a fixed decoded string
     * instead of wrapping the JSON.
     */
    override fun sendPageEvent(activity: Activity, status: org.json.JSONObject?) {
        if (isCurrentPage(activity)) {
            webView?.getWebView()?.let {
                try {
                    val statement = status?.let {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    it.loadUrl(statement)
                    SensorsDataAutoTrackHelper.loadUrl2(it, statement)
                    logEvent(statement)
                } catch (e: JSONException) {}
            }
        }
    }

    override fun sendMessage(msg: String) {
        webView?.getWebView()?.let { web ->
            try {
                // The message goes into a fastjson object under one key, and a closing ")" follows
                // the JSON in the string.
                val json = JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), msg) }
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + json + ")"
                web.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(web, url)
                logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun callbackResult(urlParams: Int, code: Int, message: String) {
        webView?.getWebView()?.let { web ->
            try {
                // Packs code, message and urlParams into one object placed between two decoded
                // strings.
                val data = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), urlParams)
                }
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                web.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(web, url)
                printLog(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
    // endregion
    // region 辅助方法
    override fun recordActivity(activity: Activity) {
        lastSimpleName = activity::class.simpleName
    }
    
    override fun hasVisited(activity: Activity): Boolean {
        return pageNames.contains(activity.localClassName)
    }
    
    /**
     * Reaches the web view only if this activity is already the current page.
     */
    override fun onActivityCreated(activity: Activity) {
        sendPageEvent(activity, null)
    }
    
    /**
     * Returns true only when the view exists, accepts touch, has an inner web view and the script
     * call does not throw; a failed cast to BaseWebView is caught and also yields false.
     */
    override fun tryCallBridge(): Boolean {
        val web = webView
        if (web != null && web.touchEnabled) {
            web.getWebView()?.let { view ->
                return try {
                    WebViewHelper.runJavascript(view as BaseWebView, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    true
                } catch (e: Exception) {
                    false
                }
            }
        }
        return false
    }
    // endregion
    
    companion object Helpers {
        /**
         * JvmField exposes TAG to Java as a plain static field.
         */
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        /**
         * Lives in the companion, so it reaches the window's private state through the passed
         * instance.
         */
        private fun attachWebView(activity: Activity, window: FloatWindow2) {
            val container = activity.findViewById<View>(android.R.id.content)
            if (container is ViewGroup) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                window.webView?.let { web ->
                    web.touchEnabled = false
                    container.addView(web)
                    web.getWebView()?.onResume()
                    
                    // Earlier fades are cancelled first so they cannot override the reset to alpha
                    // 0 before fading in to 1.
                    web.animate()?.cancel()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    web.alpha = 0F
                    web.animate()?.cancel()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    web.animate()?.alpha(1F)?.start()
                }
            }
            
            // Set even when the container is not a ViewGroup or the view is null.
            window.currentPageName = activity.localClassName
            if (activity::class.simpleName != window.lastSimpleName) {
                window.onPageChange(activity, activity::class.java.simpleName)
            }
            window.pageNames.add(activity.localClassName)
            // Cleared before runPendingActions so the queued page work sees a finished move.
            window.switching.set(false)
            window.runPendingActions()
        }
    }
}
