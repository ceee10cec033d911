/*
 * Tracks the app's start-up state and passes its lifecycle, settings and statistics calls on to
 * helper classes. Start-up listeners wait in a locked list until onAppOpen clears the starting
 * flag and calls each one with false. awaitReady and runWhenCanInit wait instead on the ready
 * signal of the injected IMainService. The privacy flag in StorageManager controls both whether
 * the content SDK may start (ifCanInitDp) and whether Sensors statistics run (isSensorsEnabled).
 */
package com.syvetor.basis.componentprovider.app

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.main.view.SplashScreen
import org.json.JSONObject
import unnamed.AnalyticsHelper
import unnamed.AppUtils3
import unnamed.BooleanCallback
import unnamed.ChannelReader
import unnamed.JsonConfigStore
import unnamed.StorageManager
import unnamed.StringDecoder
import unnamed.UserSessionManager

/**
 * The app's state and settings: start-up listeners, foreground and background, the privacy gate of the
 * content SDK, the switches the server or the debug panel may override, and the statistics events.
 */
class AppService(private val mainService: IMainService) : IAppService {

    /**
     * Guarded by its own monitor, since listeners may be added or removed from any thread while
     * onAppOpen reads the list.
     */
    private val startupListeners = mutableListOf<BooleanCallback<Boolean>>()

    /**
     * Volatile, so a thread calling isStarting sees the false that onAppOpen writes without taking
     * a lock.
     */
    @Volatile
    private var starting = true

    override fun isStarting(): Boolean = starting

    override fun addStartupListener(listener: BooleanCallback<Boolean>) {
        synchronized(startupListeners) { startupListeners.add(listener) }
    }

    override fun removeStartupListener(listener: BooleanCallback<Boolean>) {
        synchronized(startupListeners) { startupListeners.remove(listener) }
    }

    /**
     * Always answers true, and only after MainService.start has run; until then the callback waits
     * in MainService's pending list.
     */
    override fun awaitReady(callback: BooleanCallback<Boolean>) {
        mainService.runWhenReady { callback.onResult(true) }
    }

    override fun init(application: Application) {
        AnalyticsHelper.reportProfileOnce(application.packageName)
    }

    override fun onAppOpen() {
        starting = false
        // Calls a copy outside the lock, so a listener that removes itself does not change the
        // list being walked; listeners stay registered, so a second onAppOpen notifies them again.
        val listeners = synchronized(startupListeners) { startupListeners.toList() }
        listeners.forEach { it.onResult(false) }
    }

    override fun start() {
        ComponentManager.getInstance().getThirdGGSdkService().registerContentComponent()
    }

    override fun ifCanInitDp(): Boolean = StorageManager.getInstance().isPrivacyAgreed()

    /**
     * With consent the task runs at once on the calling thread; otherwise it waits for
     * MainService.start and then runs without checking ifCanInitDp again.
     */
    override fun runWhenCanInit(context: Context, task: Runnable) {
        if (ifCanInitDp()) task.run() else mainService.runWhenReady(task)
    }

    override fun isSplashSuppressed(): Boolean = SplashScreen.isShowing()

    override fun onEnterForeground() {
        ComponentManager.getInstance().getMainBusinessService().onAppForeground()
    }

    override fun onEnterBackground() {
        ComponentManager.getInstance().getMainBusinessService().onAppBackground(ActivityUtils.getTopActivity())
    }

    override fun onForegroundRefresh() {
        UserSessionManager.getInstance().getSession(null)
    }

    override fun onBackgroundRefresh() {
        flush()
    }

    override fun getIgnoredActivityName(): String = SplashScreen::class.java.name

    /**
     * False when loadJson returns null or the stored JSON has no boolean under the key.
     */
    override fun isSwitchOn(key: String): Boolean = JsonConfigStore().loadJson()?.optBoolean(key, false) ?: false

    override fun getFeatureDisabledOverride(): Boolean? = null

    override fun getRestrictedOverride(): Boolean? = null

    override fun isTabMaskHandledByEvent(): Boolean = true

    override fun isCaseNumberEnabled(): Boolean = false

    override fun isEntryDisabled(): Boolean = false

    override fun getEntryOverride(): String? = null

    /**
     * A key that was never stored counts as 0.
     */
    override fun getShowCount(key: String): Int = AppUtils3.getApplication()
        .getSharedPreferences(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Context.MODE_PRIVATE).getInt(key, 0)

    override fun getChannel(): String = ChannelReader.getChannel(AppUtils3.getApplication())

    override fun getChannelConfig(): IAppService = this

    /**
     * Only the first clip item is read; the result is null when there is no clip, when the clip is
     * empty, or when its first item has no text.
     */
    override fun getText(): String? {
        val clipboard = AppUtils3.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip ?: return null
        return if (clip.itemCount > 0) clip.getItemAt(0).text?.toString() else null
    }

    override fun ensureLoaded() {
        StorageManager.getInstance().initStoredValue()
    }

    override fun isSensorsEnabled(): Boolean = StorageManager.getInstance().isPrivacyAgreed()

    override fun openApp() {
        AnalyticsHelper.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject())
    }

    /**
     * Logs the Sensors SDK in with the account service's user id, so later events are tied to that
     * user.
     */
    override fun syncUser() {
        SensorsDataAPI.sharedInstance().login(ComponentManager.getInstance().getAccountService().getUserId())
    }

    /**
     * A null params object is sent as an empty JSONObject.
     */
    override fun onEvent(eventName: String, params: JSONObject?) {
        AnalyticsHelper.trackEvent(eventName, params ?: JSONObject())
    }

    override fun flush() {
        SensorsDataAPI.sharedInstance().flush()
    }
}
