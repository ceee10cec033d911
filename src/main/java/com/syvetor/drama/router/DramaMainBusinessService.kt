/*
 * Implements the main business service that the host app looks up through an ARouter path. It
 * supplies bar styling, SDK and video player setup, permission and navigation decisions, and
 * lifecycle hooks. Two lifecycle flows share its fields. onResume may schedule a delayed, one-time
 * relaunch of the app's launch page when the top of AdPriorityStack is a direct splash ad, and
 * onPause may open an in-app purchase page once a test-group delay has passed since the last
 * resume. buyPending and resetRunnable let jumpToInnerBuy hold back that onPause purchase jump
 * until the exposed jumpRunnable runs, and readPendingUrl must come before postStickyEventOnce so
 * the captured URL can be posted once.
 */
package com.syvetor.drama.router

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.innerbuy.DramaInnerBuyActivity
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.talratra.guang.debugtools.model.DebugModel

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.AdInstance
import unnamed.AdPriorityStack
import unnamed.AppPrefsStore
import unnamed.AppUtils3
import unnamed.AppUtils4
import unnamed.ChannelReader
import unnamed.ComplianceReporter
import unnamed.ConfigConstants
import unnamed.DebugConfig
import unnamed.DeviceEnvironment
import unnamed.DramaTrackingReporter
import unnamed.ExtraConfig
import unnamed.FragmentRequest
import unnamed.LogTimestamp
import unnamed.MainEventSubscriber
import unnamed.MainThreadRunner
import unnamed.PendingAction
import unnamed.PermissionCallback
import unnamed.ProgressCache
import unnamed.ReportConfig
import unnamed.SdkInitializer
import unnamed.StatusBarHelper2
import unnamed.StorageManager
import unnamed.StringDecoder
import unnamed.ValueHolder

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager
import xyz.doikki.videoplayer.render.TextureRenderViewFactory

/**
 * The service is registered with ARouter under this route path, so other components reach it by
 * path instead of by class; it overrides the hooks of SensorMainBusinessService.
 */
@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService() {

    /**
     * onPause sets this to true and onResume sets it to false. The delayed notification task reads
     * it, so the task does nothing if a pause came during its 5 second wait.
     */
    private var paused: Boolean = false
    /**
     * jumpToInnerBuy sets this, and only jumpRunnable clears it. While it is true,
     * jumpToDramaInnerBuyActivity returns at once, so onPause does not open the purchase page over
     * the navigation that jumpToInnerBuy started.
     */
    private var buyPending: Boolean = false
    /**
     * readPendingUrl takes this from the launching activity's intent and postStickyEventOnce posts
     * it. When it is null, no event is posted.
     */
    private var pendingUrl: String? = null
    /**
     * The first scheduleSplashJump call creates this and later calls reuse it, so removeCallbacks
     * can cancel an earlier posting of the same instance.
     */
    private var splashRunnable: Runnable? = null
    /**
     * This guards postStickyEventOnce so at most one post is queued for each readPendingUrl call;
     * readPendingUrl resets it.
     */
    private var eventPosted: Boolean = false
    /**
     * jumpToInnerBuy builds this and it is exposed as jumpRunnable. When run, it clears
     * buyPending, drops itself and retries the purchase jump, so the next jumpToInnerBuy builds a
     * new one.
     */
    private var resetRunnable: PendingAction? = null
    /**
     * This handler is created on first use and serves only the delayed notification task, so
     * removeCallbacksAndMessages(null) clears that task and no other main-thread work.
     */
    private val openNotificationNotifyMaxHandler: Handler by lazy { Handler() }
    /**
     * Holds the elapsedRealtime of the last splash relaunch run, or -1 when none is outstanding.
     * onPause compares against it and resets it after reporting, so each stamp is reported at most
     * once.
     */
    private var lastSplashTime: Long = -1L

    /**
     * Gives the host the current reset action, or null when jumpToInnerBuy has not been called
     * since the action last ran.
     */
    override val jumpRunnable: PendingAction?
        get() = resetRunnable

    /**
     * StatusBarHelper2 is applied first and the two BarUtils calls come after it, so hiding the
     * status bar and colouring the navigation bar with R.color.color_ffffff take effect over
     * anything applyAll set for the same bars.
     */
    override fun setupBarStyle(activity: Activity) {
        StatusBarHelper2.applyAll(activity)
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    /**
     * Builds the SDK configuration on the application context with a decoded key, then starts the
     * SDK, so start runs only after the key has been configured.
     */
    override fun initRouter() {
        val application = AppUtils3.getApplication()
        SdkInitializer.Builder(application)
                .setKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .build()
        SdkInitializer.start()
    }

    /**
     * Resets the tracking reporter, then installs a global player config. Logging follows the
     * debug flag, playback uses the Ijk player factory, rendering uses the texture render view
     * factory, and ProgressCache acts as the progress manager.
     */
    override fun initVideoConfig() {
        DramaTrackingReporter.resetState()
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
            .setLogEnabled(DebugConfig.isDebug())
            .setPlayerFactory(IjkPlayerFactory.create())
            .setRenderViewFactory(TextureRenderViewFactory.create())
            .setProgressManager(ProgressCache.getInstance())
            .build())
    }

    /**
     * 延迟 1 秒执行开屏跳转；重复调用时先移除尚未执行的任务。
     */
    fun scheduleSplashJump() {
        // Only the first call builds the runnable. Later calls reuse the same instance, so the
        // removeCallbacks below matches it.
        if (splashRunnable == null) {
            splashRunnable = Runnable {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Event 13 and the lastSplashTime stamp happen on every run, even when the flag
                // check below stops the relaunch. onPause measures its 3 second window from this
                // moment.
                DramaTrackingReporter.reportEvent13()
                lastSplashTime = SystemClock.elapsedRealtime()
                val prefsStore = AppPrefsStore
                // Once the flag is set, the runnable stops here. After one successful relaunch,
                // later runs only report and stamp the time.
                if (prefsStore.isPrivacyAccepted()) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    return@Runnable
                }
                // Any exception while building or sending the launch request is swallowed.
                // markPrivacyAccepted is then skipped, so a later run tries again.
                try {
                    // 重新拉起应用的启动页
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // Below Android Q, the launch goes straight through AppUtils4.launchApp
                        // with the app's own package name.
                        AppUtils4.launchApp(AppUtils3.getApplication(), AppUtils.getAppPackageName())
                    } else {
                        // From Android Q on, the launch intent is wrapped in a PendingIntent and
                        // fired by an exact alarm instead of being started directly.
                        val intent = AppUtils3.getApplication().packageManager
                            .getLaunchIntentForPackage(AppUtils.getAppPackageName())
                        val app = AppUtils3.getApplication()
                        // Both tracking hooks and getActivity receive request code 10086 and
                        // FLAG_UPDATE_CURRENT, so the hooks see the same arguments as the real
                        // call. FLAG_UPDATE_CURRENT replaces the extras of any existing
                        // PendingIntent with the same request code.
                        PushAutoTrackHelper.hookIntentGetActivity(app, 10086, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                        val pendingIntent = PendingIntent.getActivity(
                            app, 10086, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, app, 10086, intent, PendingIntent.FLAG_UPDATE_CURRENT)

                        // The system service name is decoded at runtime and the result is cast to
                        // AlarmManager. A mismatch throws ClassCastException, which the catch
                        // below absorbs.
                        val alarmManager = AppUtils3.getApplication().getSystemService(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ) as AlarmManager
                        // The trigger time is the current wall-clock time, so the RTC_WAKEUP alarm
                        // fires as soon as the system delivers it.
                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, Calendar.getInstance().timeInMillis, pendingIntent)
                    }
                    // This is reached only when the launch request did not throw, since an
                    // exception jumps past it.
                    prefsStore.markPrivacyAccepted()
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
        // Removing before posting keeps a single pending run. For example, calls at t=0 and t=600
        // ms give one run, at t=1600 ms.
        MainThreadRunner.removeCallbacks(splashRunnable)
        MainThreadRunner.postDelayed(splashRunnable, 1000L)
    }

    /**
     * The early returns below mean a relaunch is considered only when a direct splash ad is on top
     * of AdPriorityStack, the user group matches and a launch record exists.
     */
    override fun onResume() {
        super.onResume()
        paused = false

        // When the bool flag is set, any earlier pending task is dropped. A new task registers the
        // notification dismiss listener after 5000 ms, but only if no onPause came in between.
        if (StorageManager.getInstance().getBoolFlag()) {
            openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
            openNotificationNotifyMaxHandler.postDelayed({
                if (paused.not()) {
                    DramaNotificationManagement.getInstance().registerDismissListener()
                }
            }, 5 * 1000)
        }

        // The resume time is stored as the last sync time. jumpToDramaInnerBuyActivity later
        // measures elapsed time against it.
        val now = System.currentTimeMillis()
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LogTimestamp.format(now)
        val prefsStore0 = AppPrefsStore
        prefsStore0.setLastSyncTime(now)

        // peek gives the top entry or null. With a null top, top?.isDirectAd() is null, which is
        // not true, so the method returns; it also returns when the ad source type is anything but
        // SPLASH.
        val top = AdPriorityStack.getInstance().peek()
        if (top?.isDirectAd() != true || top.adInfo.getAdSourceType() != AInfoAdSourceType.SPLASH) {
            return
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!UserGroupTestManager.getInstance().isGroupIdMatched()) return

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // With no record, no relaunch is scheduled. A totalCount of 1 or less schedules it, a
        // count of exactly 2 schedules it only in debug builds, and 3 or more never does.
        val record = prefsStore0.getLaunchRecord()
        if (record != null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + record.totalCount
            if (record.totalCount > 1) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (DebugConfig.isDebug() && record.totalCount == 2) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    scheduleSplashJump()
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                scheduleSplashJump()
            }
        }
    }

    /**
     * Returns true or null, never false. For any versionCode other than 274 or 275 the result is
     * null.
     */
    override fun shouldRequestPermissions(): Boolean? {
        return when (ConfigConstants.versionCode) {
            274 -> {
                // For 274, crashEndpoint must equal the decoded value and isFromAltStore must
                // hold; if either fails, the result is null.
                if (ConfigConstants.crashEndpoint == StringDecoder.decode(byteArrayOf(), byteArrayOf()) && DeviceEnvironment.isFromAltStore(
                        AppUtils3.getApplication()
                    )
                ) true else null
            }

            275 -> {
                // For 275, crashEndpoint is compared against three decoded values in order and the
                // first equal one wins. An endpoint matching none of them gives null.
                when (ConfigConstants.crashEndpoint) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> if (DeviceEnvironment.isFromAltStore(
                            AppUtils3.getApplication()
                        )
                    ) true else null

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> if (DeviceEnvironment.isFromAltStore(
                            AppUtils3.getApplication()
                        )
                    ) true else null

                    // This branch tries isFromAltStore first and then isFromSecondStore, returning
                    // null only when both fail.
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (DeviceEnvironment.isFromAltStore(
                                AppUtils3.getApplication()
                            )
                        ) {
                            true
                        } else {
                            if (DeviceEnvironment.isFromSecondStore(
                                    AppUtils3.getApplication()
                                )
                            ) {
                                true
                            } else {
                                null
                            }
                        }
                    }

                    else -> null
                }
            }

            else -> null
        }
    }

    override fun shouldShowAd(): Boolean = false

    /**
     * Marks the pause and cancels the pending notification task, then attempts the purchase jump
     * and checks the splash window.
     */
    override fun onPause() {
        paused = true
        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
        jumpToDramaInnerBuyActivity()
        // Example: a relaunch ran at elapsedRealtime 50000. A pause at 52500 is 2500 ms later, so
        // event 14 is reported and the stamp becomes -1. A pause at 53001 reports nothing and
        // leaves the stamp in place.
        if (lastSplashTime != -1L && SystemClock.elapsedRealtime().minus(lastSplashTime) <= 3 * 1000) {
            DramaTrackingReporter.reportEvent14()
            lastSplashTime = -1L
        }
    }

    /**
     * loginToken is ignored. A user counts as not logged in whenever the storage feature flag is
     * off.
     */
    override fun isNotLogin(loginToken: String?): Boolean {
        return !StorageManager.getInstance().isFeatureEnabled()
    }

    /**
     * Always returns true. buyPending is set synchronously while the navigation waits 100 ms, so
     * an onPause caused by that navigation skips the purchase jump; withTransition(0, 0) removes
     * enter and exit animations.
     */
    override fun jumpToInnerBuy(): Boolean {
        if (resetRunnable == null) {
            // buyPending is cleared before the call below, because jumpToDramaInnerBuyActivity
            // returns at once while it is true.
            resetRunnable = PendingAction {
                buyPending = false
                resetRunnable = null
                jumpToDramaInnerBuyActivity()
            }
        }
        MainThreadRunner.runDelayed(Runnable {
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withTransition(0, 0).navigation()
        }, 100L)
        buyPending = true
        return true
    }

    /**
     * Runs a chain of gates: the bool flag, a successful checkInnerBuyCondition, membership of the
     * test group, a false result from checkInnerBuyPurchased, and enough time since the last
     * resume. The purchase page opens only when all of them pass, and any failed gate ends the
     * chain without action.
     */
    private fun jumpToDramaInnerBuyActivity() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (buyPending) return
        val prefsStore0 = StorageManager.getInstance()
        if (prefsStore0.getBoolFlag()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DataCenter.getInstance().checkInnerBuyCondition { success: Boolean ->
                if (success) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (UserGroupTestManager.getInstance().isInTestGroup()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // Users for whom the check reports a purchase get no page.
                        DataCenter.getInstance().checkInnerBuyPurchased { purchased: Boolean ->
                            if (!purchased) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val ts =
                                    AppPrefsStore.getLastSyncTime()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LogTimestamp.format(
                                    ts
                                )
                                val triggerMin =
                                    UserGroupTestManager.getInstance().getTestDuration()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + triggerMin
                                val now = System.currentTimeMillis()
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LogTimestamp.format(
                                    now
                                )
                                // The test duration is treated as minutes. For a duration of 5, at
                                // least 300000 ms must have passed since the last resume; a
                                // duration of 0 or less passes as soon as now is not earlier than
                                // ts.
                                if (now - ts >= triggerMin * 60 * 1000) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    // The page opening is handed to the main service's postTask
                                    // and then moved onto the main thread with runOnMain, because
                                    // it reads the activity stack and starts navigation.
                                    ComponentManager.getInstance()
                                        .getMainService().postTask(Runnable {
                                            MainThreadRunner.runOnMain(Runnable {
                                                // Nothing opens if a DramaInnerBuyActivity is
                                                // already in the stack, which keeps a second
                                                // purchase page from opening.
                                                if (!ActivityUtils.isActivityExistsInStack(
                                                        DramaInnerBuyActivity::class.java
                                                    )
                                                ) {
                                                    // The anchor is the second-to-last activity when the
                                                    // list holds two or more, the only activity when it
                                                    // holds one, and null when it is empty. For example,
                                                    // with [A, B, C] the anchor is B.
                                                    val stack =
                                                        ActivityUtils.getActivityList()
                                                    var anchor: Activity? = null
                                                    if (stack.isNotEmpty()) {
                                                        anchor =
                                                            if (stack.size > 1) stack[stack.size - 2] else stack[0]
                                                    }
                                                    StringDecoder.decode(
                                                        byteArrayOf(),
                                                        byteArrayOf()
                                                    )
                                                    StringDecoder.decode(
                                                        byteArrayOf(),
                                                        byteArrayOf()
                                                    )
                                                    // Navigation uses the anchor as its context and
                                                    // passes one decoded string extra to a decoded
                                                    // route.
                                                    ARouter.getInstance()
                                                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                                        .withString(
                                                            StringDecoder.decode(
                                                                byteArrayOf(),
                                                                byteArrayOf()
                                                            ),
                                                            StringDecoder.decode(
                                                                byteArrayOf(),
                                                                byteArrayOf()
                                                            )
                                                        )
                                                        .navigation(anchor)
                                                }
                                            })
                                        })
                                }
                            } else {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * True when the channel read from the application equals any of five decoded values. The
     * comparisons stop at the first match.
     */
    override fun isTargetBrand(): Boolean {
        val channel = ChannelReader.getChannel(AppUtils3.getApplication())
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel
                || StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel
                || StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel
                || StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel
                || StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel
    }

    /**
     * Copies twelve string fields from one nested object into UserGroupTestManager. A null json or
     * a missing nested object changes nothing, and a missing field inside the object is stored as
     * an empty string.
     */
    override fun applyUserConfigStrings(json: JSONObject?) {
        if (json != null) {
            val obj = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (obj != null) {
                UserGroupTestManager.getInstance().setLanguage(obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setToken(obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setChannel(obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setGroupName(obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setServerUrl(obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setRegion(obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setUserKey(obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setGroupAlias(obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setDeviceModel(obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setAppVersion(obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setDeviceId(obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
                UserGroupTestManager.getInstance().setGroupId(obj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ""))
            }
        }
    }

    /**
     * The enabled flag defaults to true when its key is missing. isEnabled is read back just after
     * setEnabled, and one of three decoded compliance values is reported: flag off, flag on with
     * the group enabled, or flag on with the group disabled.
     */
    override fun applyUserGroupConfig(json: JSONObject?) {
        if (json != null) {
            val obj = json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (obj != null) {
                val enabled = obj.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                UserGroupTestManager.getInstance().setEnabled(enabled)
                if (StorageManager.getInstance().isFeatureEnabled()) {
                    if (UserGroupTestManager.getInstance().isEnabled()) {
                        ComplianceReporter.reportUserCompliance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    } else {
                        ComplianceReporter.reportUserCompliance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                } else {
                    ComplianceReporter.reportUserCompliance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
    }

    /**
     * Returns a decoded group name only when crashEndpoint matches a decoded value. Otherwise it
     * returns an empty string, never null.
     */
    override fun getUserGroupName(): String {
        if (ConfigConstants.crashEndpoint == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            return StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        return ""
    }

    /**
     * True only when the app was installed from the fourth store and crashEndpoint equals a
     * decoded value; both checks must pass.
     */
    override fun isInnerBuyEnabled(): Boolean {
        if (DeviceEnvironment.isFromFourthStore(AppUtils3.getApplication())
            && ConfigConstants.crashEndpoint.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ) {
            return true
        } else {
            return false
        }
    }

    /**
     * Shows the status bar first and then makes it transparent, the opposite of setupBarStyle,
     * which hides it.
     */
    override fun setupTransparentBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    /**
     * Left empty, so neither runnable is ever run here.
     */
    override fun onDialogDismiss(activity: Activity?, runnable: Runnable?, runnable2: Runnable?) {
        // no-op
    }

    override fun onAppForeground() {
        // no-op
    }

    override fun onRequestResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // no-op
    }

    override fun init(context: Context?) {
        // no-op
    }

    /**
     * The callback may be null. When permissions are needed, onRequestStart fires before the
     * request and the wrapped callback carries the outcome; otherwise onGranted fires at once and
     * no request is made.
     */
    override fun requestPermissions(callback: PermissionCallback?) {
        if (DramaCheckPermissionActivity.needRequestPermission(AppUtils3.getApplication())) {
            if (callback != null) {
                callback.onRequestStart()
            }
            DramaCheckPermissionActivity.requestPermission(PermissionResultCallback(callback))
        } else {
            if (callback != null) {
                callback.onGranted()
            }
        }
    }

    /**
     * Uses the activity's own intent, not the intent parameter. It also resets eventPosted so the
     * next postStickyEventOnce can post again; a null activity, intent or extra leaves pendingUrl
     * null.
     */
    override fun readPendingUrl(activity: Activity?, intent: Intent?) {
        eventPosted = false
        pendingUrl = activity?.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * eventPosted is set before the queued block runs, so repeated calls queue only one block.
     * pendingUrl is read when the block runs, so a readPendingUrl call in between changes what is
     * posted, and a sticky post also reaches subscribers that register later.
     */
    override fun postStickyEventOnce(activity: Activity?) {
        if (eventPosted.not()) {
            Handler(Looper.getMainLooper()).post {
                if (pendingUrl != null) {
                    EventBus.getDefault().postSticky(MainEventSubscriber(pendingUrl))
                }
            }
            eventPosted = true
        }
    }

    override fun onSplashShow(model: AdInstance?) {
        super.onSplashShow(model)
        // The position id is null when the model or its ad info is null, and it is passed to
        // reportAdClose together with a decoded string.
        val placementId = model?.getAdInfo()?.getPositionId()
        DramaTrackingReporter.reportAdClose(placementId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onSplashHide(model: AdInstance?) {
        super.onSplashHide(model)
        // Uses the same reporting call as onSplashShow, with a decoded second argument and the
        // position id, which may be null.
        val placementId = model?.getAdInfo()?.getPositionId()
        DramaTrackingReporter.reportAdClose(placementId, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onActivityResultCompat(requestCode: Int, resultCode: Int, data: Intent?) {
        // no-op
    }

    /**
     * When the feature flag is on, the notification is shown. The launch record is read before
     * recordLaunch, so with no record or a totalCount of 0 the new-user cache flag is left as it
     * is.
     */
    override fun onAppBackground(activity: Activity?) {
        if (StorageManager.getInstance().isFeatureEnabled()) {
            DramaNotificationManagement.getInstance().showNotification()
        }
        val prefsStore = AppPrefsStore
        val record = prefsStore.getLaunchRecord()
        if (record != null && record.totalCount > 0) {
            UserUtil.newUserCache = false
        }
        prefsStore.recordLaunch()
    }

    /**
     * Runs the runnable at once on the caller's thread without any check, and ignores activity.
     */
    override fun runIfAllowed(activity: Activity, runnable: Runnable) {
        runnable.run()
    }

    override fun onConfigUpdated(config: JSONObject?) {
        // no-op
    }

    override fun onAgreementChanged(accepted: Boolean) {
        // no-op
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity?) {
        // no-op
    }

    /**
     * Building the debug model is delegated to DramaDebug.
     */
    override fun getDebugModel(): DebugModel? {
        return DramaDebug.buildDebugModel()
    }

    override fun onEvent(event: ReportConfig?) {
        // no-op
    }

    override fun isAgreementAccepted(): Boolean? = null

    override fun getLaunchPage(): String? = null

    override fun getExtraChannel(): String? = null

    override fun getDefaultTab(): String? = null

    /**
     * Startup is always allowed here, while the audit, teen, guide, withdraw and lock-screen
     * queries below all report false.
     */
    override fun isStartupAllowed(): Boolean = true

    override fun isAuditMode(): Boolean = false

    override fun isTeenMode(): Boolean = false

    override fun needShowGuide(): Boolean = false

    override fun getExtraConfig(): ExtraConfig? = null

    override fun isWithdrawEnabled(): Boolean = false

    override fun isLockScreenEnabled(): Boolean = false

    /**
     * No fragment is created here. navigateToFragment is the path that delivers fragments, through
     * its callback.
     */
    override fun createFragment(params: FragmentRequest?): LayoutBaseFragment? = null

    override fun getReadyState(): ValueHolder<Boolean>? = null

    /**
     * Routes by the feature flag: when it is on, the request path is used, and when it is off, the
     * request url is. A null params does nothing in either case, and the callback fires only when
     * ARouter returns a LayoutBaseFragment.
     */
    override fun navigateToFragment(context: Activity?, params: FragmentRequest?, callback: IMainBusinessService.FragmentCallback?) {
        if (StorageManager.getInstance().isFeatureEnabled()) {
            if (params != null) {
                val path = params.path
                // A path with the decoded prefix is passed as a string extra to a decoded route.
                // If that route yields a fragment, it is delivered and the method returns;
                // otherwise, or for a null path, control falls through to the default route.
                if (path != null && path.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val fragment: Any? = ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path)
                        .navigation()
                    if (fragment is LayoutBaseFragment) {
                        callback?.onFragmentLoaded(fragment)
                        return
                    }
                }
                // The default route is tried after a prefixed path whose route gave no fragment,
                // so the callback fires at most once.
                val other: Any? = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation()
                if (other is LayoutBaseFragment) {
                    callback?.onFragmentLoaded(other)
                }
            }
        } else {
            if (params != null) {
                val url = params.url
                if (url != null) {
                    // A url that starts with neither decoded prefix is parsed and routed directly
                    // as a URI. A url with either prefix is passed as a string extra on a decoded
                    // route, and a null url does nothing.
                    if (!url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && !url.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                        val fragment: Any? = ARouter.getInstance()
                            .build(Uri.parse(params.url))
                            .navigation()
                        if (fragment is LayoutBaseFragment) {
                            callback?.onFragmentLoaded(fragment)
                        }
                    } else {
                        val fragment: Any? = ARouter.getInstance()
                            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params.url)
                            .navigation()
                        if (fragment is LayoutBaseFragment) {
                            callback?.onFragmentLoaded(fragment)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Decoded once, when the companion object is first initialised.
         */
        private val serviceTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
