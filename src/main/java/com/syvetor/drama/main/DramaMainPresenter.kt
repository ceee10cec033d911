/*
 * Presenter for the main screen that runs two ad flows and several operate-mode checks, and
 * reports back through a nullable MainView. The inner screen ad flow races a config-driven timer
 * against an ad loader. invokeStartInnerScreenAdTimer arms the timer,
 * invokeLoadAndShowInnerScreenAd loads the ad, and innerAdLoading, innerAdLoaded and adLock decide
 * which side acts. The compare ad flow builds one shared LoadRequest and, under centerLock, waits
 * for both its load result and invokeCheckAndShowRedPocket before removing the request. Other
 * methods pass work to DataCenter, OperateModeUtil or UserUtil through callback objects, many of
 * which receive this presenter.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdCallback
import unnamed.AdLoader2
import unnamed.AdRequestBuilder
import unnamed.AppPrefsStore
import unnamed.AuthResultBean
import unnamed.BasePresenter
import unnamed.MainThreadRunner
import unnamed.MainView
import unnamed.StringDecoder

class DramaMainPresenter : BasePresenter {
    var view: MainView? = null
    /**
     * Set false when the timer is armed and true once it fires; while it is false, a load result
     * from the inner ad cancels the timer and acts itself.
     */
    private val innerAdLoading = AtomicBoolean(false)
    /**
     * Set true on either load or failure of the inner ad; the timer calls its timeout callback
     * only while this is still false, and nothing in this class resets it.
     */
    private val innerAdLoaded = AtomicBoolean(false)
    /**
     * Guards the check-then-set on the two flags above, so that for a load or failure only one of
     * the timer and the loader callback acts.
     */
    private val adLock = Any()
    private var timerDisposable: Disposable? = null // 本地计时器Disposable
    /**
     * Budget in milliseconds that onAdFailed measures against startTimeMillis to decide how long
     * to hold back the failure report.
     */
    var timeoutMillis = 3000L
    /**
     * Set by callers; if it is left at 0, the elapsed time equals the current epoch time, so the
     * remaining budget is negative and a failure is reported at once.
     */
    var startTimeMillis = 0L
    /**
     * True once the compare request reports either a load or a failure.
     */
    private val centerLoaded = AtomicBoolean()
    /**
     * True only after a successful compare load; a failure sets it back to false.
     */
    private val innerAdFinished = AtomicBoolean()
    /**
     * Marks that the check step has run or that the caller cancelled; after that, a successful
     * load removes the request itself.
     */
    private val flowDone = AtomicBoolean()
    private var centerLock = Any()
    /**
     * Built on the first invokeLoadCompareAd call and reused afterwards, so activity and posId
     * from later calls are ignored.
     */
    private var compareConfig: ACompareLoadCenter.LoadRequest? = null

    init {
        innerAdLoading.set(false)
        innerAdLoaded.set(false)
        startTimeMillis = 0L
        centerLoaded.set(false)
        innerAdFinished.set(false)
        flowDone.set(false)
    }

    /**
     * Second half of the compare handshake: it removes the request only if the load already
     * succeeded and the view's dialog is still open. It then sets flowDone so that a success
     * arriving later does the removal instead. It does nothing while compareConfig is null.
     */
    fun invokeCheckAndShowRedPocket() {
        compareConfig?.run {
            synchronized(centerLock) {
                if (centerLoaded.get() && innerAdFinished.get()) {
                    view?.apply {
                        if (!newUserRedPocketDialogIsDismiss()) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + compareConfig?.items
                            ACompareLoadCenter.instance.removeRequest(compareConfig!!)
                        }
                    }
                }
                // Set even when nothing was removed, including after a failed load.
                flowDone.set(true)
            }
        }
    }

    /**
     * Creates the shared request with a single item for posId at weight 1.0 and state 1, then
     * starts it with 8000L on every call, repeat calls included.
     */
    fun invokeLoadCompareAd(activity: Activity?, posId: String, cancel: Boolean = false) {
        if (compareConfig == null) {
            compareConfig = ACompareLoadCenter.LoadRequest().apply {
                this.activity = activity
                items = mutableMapOf(posId to ACompareLoadCenter.LoadRequest.Weight().apply {
                    value = 1.0
                    state = 1
                })
                listener = object : AdCallback() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        synchronized(centerLock) {
                            // The load came after the check step, so this callback removes the
                            // request itself if the dialog is still open.
                            if (flowDone.get()) {
                                view?.apply {
                                    if (!newUserRedPocketDialogIsDismiss()) {
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + compareConfig?.items
                                        ACompareLoadCenter.instance.removeRequest(compareConfig!!)
                                    }
                                }
                            }
                            // Recording success here lets an invokeCheckAndShowRedPocket call that
                            // comes later do the removal.
                            centerLoaded.set(true)
                            innerAdFinished.set(true)
                        }
                    }

                    // Resumes the view's dialog timer; onAdPaused below pauses it only while the
                    // dialog is not dismissed.
                    override fun onAdResumed() {
                        super.onAdResumed()
                        view?.apply {
                            resumeNewUserRedPocketDialogOpenTimber()
                        }
                    }

                    override fun onAdFailed(msg: String?) {
                        super.onAdFailed(msg)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                        synchronized(centerLock) {
                            // Marks the request as settled but unsuccessful, so the check step
                            // sets flowDone without removing anything.
                            centerLoaded.set(true)
                            innerAdFinished.set(false)
                        }
                    }

                    override fun onAdPaused() {
                        super.onAdPaused()
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        view?.apply {
                            if (!newUserRedPocketDialogIsDismiss()) {
                                pauseNewUserRedPocketDialogOpenTimber()
                            }
                        }
                    }

                    override fun onAdError(result: AuthResultBean?) {
                        super.onAdError(result)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.message
                    }
                }
            }
        }
        // With cancel, flowDone is set before starting, so a successful load removes the request
        // at once if the dialog is open.
        if (cancel) {
            flowDone.set(true)
        }
        ACompareLoadCenter.instance.startRequests(compareConfig!!, 8000L)
    }


    /**
     * Builds a loader for posId and hands it, wrapped in NewUserInnerScreenAdDataCallback, to
     * DataCenter.instance.fastAdConfig; this method never calls the loader directly. The listener
     * settles the race with the timer under adLock.
     */
    fun invokeLoadAndShowInnerScreenAd(activity: Activity?, posId: String, setInnerAdLoaderStartTime: ((Boolean) -> Unit)?,  onClosed: (() -> Unit)?) {
        val requestBuilder = AdRequestBuilder().apply {
            this.activity = activity
            this.posId = posId
        }
        val loader = AdLoader2(requestBuilder)
        loader.listener = object : AdCallback() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                synchronized(adLock) {
                    // The timer has not fired yet, so the load wins: the timer is cancelled and
                    // the loaded ad is passed on through fastAdConfig.
                    if (!innerAdLoading.get()) {
                        // 取消本地计时器
                        cancelTimeoutTimer()
                        DataCenter.instance.fastAdConfig(NewUserInnerScreenAdLoaded(loader, this@DramaMainPresenter, setInnerAdLoaderStartTime, activity))
                    }
                    // Set in both branches; once it is true, the timer subscriber skips
                    // timeoutCallback.
                    innerAdLoaded.set(true)
                }
            }

            override fun onAdResumed() {
                super.onAdResumed()
                // The ad's resume is reported to the caller as the close event.
                onClosed?.invoke()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                synchronized(adLock) {
                    // As in onAdLoaded, a failure that comes after the timer fired is left to the
                    // timer's outcome.
                    if (!innerAdLoading.get()) {
                        cancelTimeoutTimer()
                        var time = System.currentTimeMillis()
                        // Example: with timeoutMillis 3000 and a start 2500 ms ago, this gives
                        // 500, so the report is posted 500 ms later; with a start 3500 ms ago it
                        // gives -500 and the report runs now.
                        var leftTime = timeoutMillis - (System.currentTimeMillis() - startTimeMillis)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            TimeUtils.millis2String(startTimeMillis) +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            TimeUtils.millis2String(time) +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            leftTime +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (leftTime > 0) {// 超时时间未到，延迟回调
                            MainThreadRunner.postDelayed({
                                setInnerAdLoaderStartTime?.invoke(false)
                            }, leftTime)
                        } else {
                            setInnerAdLoaderStartTime?.invoke(false)
                        }
                    }
                    innerAdLoaded.set(true)
                }
            }

            override fun onAdError(result: AuthResultBean?) {
                super.onAdError(result)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.message
                // Reported at once, without adLock, the timer check or the remaining budget.
                setInnerAdLoaderStartTime?.invoke(false)
            }
        }
        DataCenter.instance.fastAdConfig(NewUserInnerScreenAdDataCallback(loader))

    }

    /**
     * Arms the inner ad timeout from firstAdTimeoutSec in the ad base config. Any earlier timer is
     * disposed first, and a missing config or value, or one of 0 or less, leaves no timer running.
     */
    fun invokeStartInnerScreenAdTimer(timeoutCallback: (() -> Unit)?) {
        innerAdLoading.set(false)
        timerDisposable?.dispose()
        DataCenter.instance.fastAdConfig(AdBaseConfigCallback@{
            it?.run {
                firstAdTimeoutSec?.run {
                    if (this <= 0) {
                        return@AdBaseConfigCallback
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this
                    // For example, a value of 5 gives a one-shot timer whose tick arrives on the
                    // main thread five seconds later; the Disposable is kept so that
                    // cancelTimeoutTimer can stop it.
                    timerDisposable = Observable.timer(this.toLong(), TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            synchronized(adLock) {
                                // The timeout fires only if no load or failure has been recorded;
                                // innerAdLoading is set either way, so loader callbacks that come
                                // later stand aside.
                                if (!innerAdLoaded.get()) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    timeoutCallback?.invoke()
                                }
                                innerAdLoading.set(true)
                            }
                        }

                }
            }
        })

    }

    /**
     * Both callbacks get the cancel flag and this presenter.
     */
    fun receiveAward(cancel:Boolean = false) {
        DataCenter.instance.requestConfig(ReceiveAwardSuccess(cancel,this),ReceiveAwardErrorCallback(cancel,this))
    }

    /**
     * Leaves timerDisposable set; invokeStartInnerScreenAdTimer disposes it again before arming a
     * new one.
     */
    fun cancelTimeoutTimer() {
        timerDisposable?.dispose()
    }

    /**
     * Fetches the drama source type first, then the operate mode, and gives RequestTabLambda this
     * presenter and the source type.
     */
    fun requestTab() {
        DataCenter.instance.dramaSourceType {
            OperateModeUtil.instance.getOperateMode(RequestTabLambda(this, it))
        }
    }

    /**
     * The result is dropped if destroy has already cleared the view.
     */
    fun checkNewUserTip() {
        checkNewUserTip {
            view?.showNewUserTip(it)
        }
    }

    /**
     * After this, every view?. call in this class's pending callbacks does nothing.
     */
    override fun destroy() {
        view = null
    }
    fun needShowFloatWindow(needShow: (show: Boolean) -> Unit) {
        OperateModeUtil.instance.getOperateMode(NeedShowFloatWindowCallback(needShow))
    }


    fun showRedPocketDialog(show: Boolean) {
        view?.showNewUserRedPocketDialog(show)
    }

    /**
     * Branches on the operate mode. Mode 1 runs the withdraw guide test. Mode 2 clears all cache
     * unless the last stored date is today, and otherwise checks the new-user tip. Mode 3 checks
     * the tip directly. Mode 4 asks UserUtil whether to show the new-user red pocket. Mode 5 and
     * any other value take no further action.
     */
    fun startMainFlow(activity: Activity) {
        OperateModeUtil.instance.getOperateMode {
            when (it) {
                1 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    DataCenter.instance.getWithdrawGuideTest(
                        StartMainFlowCodeHandler(this, activity)
                    )
                }

                2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (!AppPrefsStore.isLastDateToday()) {
                        DataCenter.instance.clearAllCache(NewUserFlowCallback(this))
                    } else {
                        checkNewUserTip()
                    }
                }

                3 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    checkNewUserTip()
                }

                4 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(
                        StartMainFlowCallback(this, activity))
                }

                5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                else -> {}
            }
        }
    }

    /**
     * Only operate mode 4 leads to the new-user guide check.
     */
    fun checkShowFloatWindow() {
        OperateModeUtil.instance.getOperateMode {
            when (it) {
                4 -> {
                    UserUtil.needShowNewUserGuide(
                        FloatWindowCallback(this))
                }
            }
        }
    }


    /**
     * Private overload used by the public checkNewUserTip; tipQueried gets the show flag through
     * NewUserTipCallback.
     */
    private fun checkNewUserTip(tipQueried: ((show: Boolean) -> Unit)) {
        DataCenter.instance.getNewUserRecommend(NewUserTipCallback(tipQueried = tipQueried))
    }

    /**
     * Passes the activity to PreLoadDramaCodeCallback for the operate-mode lookup.
     */
    fun checkPreLoadDramaA(activity: Activity) {
        OperateModeUtil.instance.getOperateMode(PreLoadDramaCodeCallback(activity));
    }

    /**
     * pause and resume do no work in this presenter.
     */
    override fun pause() {}

    override fun resume() {}
}
