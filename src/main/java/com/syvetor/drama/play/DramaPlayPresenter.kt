/*
 * Runs the ad and movie-ticket (episode unlock) flows of the drama playback screen for a
 * MovieTicketView. The constructor builds several AdLoader2 instances and one load-center request,
 * whose listener posts DramaEvent codes on the UI thread and chains into the unlock-success ad
 * check. Public methods choose a loader through pickAdLoader or pickPreloadAdLoader, which read
 * persisted counters from AppPrefsStore, then attach a listener and show or preload it. Ticket,
 * balance and reward calls go to DataCenter with handler objects that receive this presenter.
 * Shared state is the view, which destroy clears so callbacks use it null-safely, two placement
 * dedup keys and a cached unlock-success flag.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.util.WithdrawUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AdCallback
import unnamed.AdLoader2
import unnamed.AdPlacement
import unnamed.AdRequestBuilder
import unnamed.AppPrefsStore
import unnamed.AuthResultBean
import unnamed.BasePresenter
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.DramaTrackingReporter
import unnamed.EventParams
import unnamed.MainThreadRunner
import unnamed.MovieTicketBalance
import unnamed.MovieTicketView
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.NumberSplitParser
import unnamed.UserProfile

/**
 * 看剧页的广告与电影票逻辑
 */
class DramaPlayPresenter(private var view: MovieTicketView? = null): BasePresenter {

    /**
     * Built lazily on the first showAdWithTimeout call and reused after that; only its listener is
     * replaced on later calls.
     */
    private var ticketAdLoader: AdLoader2? = null

    // 需要显示解锁成功广告
    private var needShowUnlockSuccessAd : Boolean? = null

    /**
     * Chosen by pickAdLoader only for group-1108 users whose first counter is still below 1.
     */
    private var unlockAdLoader: AdLoader2? = null

    /**
     * Chosen by pickAdLoader while the counter it checks is below 3.
     */
    private var rewardAdLoader: AdLoader2? = null

    /**
     * Chosen by pickAdLoader once the counter it checks reaches 3 or more.
     */
    private var splashAdLoader: AdLoader2? = null

    /**
     * Chosen by pickPreloadAdLoader while its counter is below 1.
     */
    private var kpaAdLoader: AdLoader2? = null

    /**
     * Chosen by pickPreloadAdLoader once its counter is 1 or more.
     */
    private var preloadAdLoader: AdLoader2? = null

    /**
     * Assigned in init and started by checkShowUnLockSuccessAd only when the cached unlock-success
     * flag is true.
     */
    private var loadCenter: ACompareLoadCenter.LoadRequest

    /**
     * Placement id last preloaded by preloadUnlockAd; a repeated call for the same id returns
     * early. It is only written at one place and never reset in this class.
     */
    private var lastSyncedKey: String = ""

    val cancelToastRunnable: () -> Unit = CancelToastRunnable

    /**
     * Dedup key for preloadRedEnvelopeAd, kept apart from lastSyncedKey so the two preload paths
     * do not block each other.
     */
    private var lastRewardKey: String = ""

    /**
     * Every loader reads view?.getActivity() once, here; if the view is null at construction the
     * builders get a null activity, and a later setView does not rebuild them.
     */
    init {
        unlockAdLoader = AdLoader2(AdRequestBuilder().apply {
            activity = view?.getActivity()
            placementId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })

        rewardAdLoader = AdLoader2(AdRequestBuilder().apply {
            activity = view?.getActivity()
            placementId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })

        splashAdLoader = AdLoader2(AdRequestBuilder().apply {
            activity = view?.getActivity()
            placementId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })

        kpaAdLoader = AdLoader2(AdRequestBuilder().apply {
            activity = view?.getActivity()
            placementId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })
        
        preloadAdLoader = AdLoader2(AdRequestBuilder().apply {
            activity = view?.getActivity()
            placementId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        })

        // The main placement always gets weight 1.0 with state 1. A second weighted entry is added
        // only when the user matches none of groups 9 to 13, so a group-10 user gets a one-entry
        // map.
        loadCenter = ACompareLoadCenter.LoadRequest().apply {
            activity = view?.getActivity()
            items = mutableMapOf<String, ACompareLoadCenter.LoadRequest.Weight>().also { map ->
                map[AdPlacement.mainPositionId()] = ACompareLoadCenter.LoadRequest.Weight().apply {
                    value = 1.0
                    state = 1
                }
                val user = DataCenter.instance.getRedPocketValue()
                if(!UserUtil.isCode9(user) && !UserUtil.isCode10(user) && !UserUtil.isCode11(user) && !UserUtil.isCode12(user) && !UserUtil.isCode13(user)){
                    map[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.Weight().apply {
                        value = 1.0
                    }
                }
            }
        }

        // Shown and complete post DramaEvent(0), while closed and result post DramaEvent(1); each
        // post is wrapped in runOnUiThread so it is made from the main thread.
        loadCenter.listener = object : AdCallback() {
            override fun onAdShowed() {
                super.onAdShowed()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                MainThreadRunner.runOnUiThread {
                    EventBus.getDefault().post(DramaEvent(0))
                }
                // Hands the same request back to the load center after the ad is displayed.
                ACompareLoadCenter.instance.openPage(loadCenter)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                MainThreadRunner.runOnUiThread {
                    EventBus.getDefault().post(DramaEvent(1))
                }
            }
            // The error path only builds text and posts no DramaEvent.
            override fun onAdError(adInfo: String?) {
                super.onAdError(adInfo)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo
            }
            override fun onAdComplete() {
                super.onAdComplete()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadCenter.items?.toString()
                MainThreadRunner.runOnUiThread {
                    EventBus.getDefault().post(DramaEvent(0))
                }
                // Re-runs the unlock-success check only while a view with an activity is still
                // attached.
                view?.getActivity()?.let {
                    preLoadUnLockSuccessAd(it)
                }
            }

            override fun onAdResult(result: AuthResultBean?) {
                super.onAdResult(result)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result?.message
                MainThreadRunner.runOnUiThread {
                    EventBus.getDefault().post(DramaEvent(1))
                }
            }
        }
    }

    /**
     * pause唤醒广告：有缓存时直接展示，否则预加载
     */
    fun showAOnPauseOrPreload(context: Activity) {
        // With the debug switch on, neither the pause ad nor its preload runs.
        if (DramaDebug.isDebugSwitchOn()) return
        val service: ISyhService = ComponentManager.instance.getSyhService()
        
        // A valid cached pause ad is shown through the view at once; otherwise the preload goes
        // through the operate-mode flow.
        if (service.getValidCaches(AdPlacement.pausePositionId(), 5).isNotEmpty()) {
            view?.showAOnPause(AdPlacement.pausePositionId())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadAOnPause(context)
        }
    }

    /**
     * 根据分组和计数选择解锁广告
     */
    private fun pickAdLoader(): AdLoader2? {
        // Example: a group-1108 user with first counter 0 gets unlockAdLoader; with first counter
        // 1 and second counter 2 gets rewardAdLoader; with second counter 3 gets splashAdLoader.
        // Any other user with counter 3 gets splashAdLoader and with 2 gets rewardAdLoader. The >=
        // tests keep higher counts on the splash loader.
        val user = DataCenter.instance.getRedPocketValue()
        
        if (UserUtil.isCode1108(user)) {
            val counter1108 = AppPrefsStore
                .getCounter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (counter1108 >= 1L) {
                val counter1108_2 = AppPrefsStore
                    .getCounter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (counter1108_2 >= 3L) {
                    return splashAdLoader
                } else {
                    return rewardAdLoader
                }
            } else {
                return unlockAdLoader
            }
        }

        val counter = AppPrefsStore.getCounter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        return if (counter >= 3L) {
            splashAdLoader
        } else {
            rewardAdLoader
        }
    }

    /**
     * 根据计数选择预加载广告
     */
    private fun pickPreloadAdLoader(): AdLoader2? {
        // Counter 0 selects kpaAdLoader; any value from 1 upward selects preloadAdLoader.
        val counter = AppPrefsStore
            .getCounter(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            
        return if (counter >= 1L) {
            preloadAdLoader
        } else {
            kpaAdLoader
        }

    }

    /**
     *  解锁成功广告
     */
    private fun preLoadUnLockSuccessAd(context: Activity){
        // The decision comes from the cached check, so only the first call waits on DataCenter.
        checkNeedShowUnLockSuccessAd(PreLoadUnLockSuccessCallback(context))
    }
    /**
     * 确认是否需要弹出解锁成功后的广告，结果只查询一次并缓存
     */
    private fun checkNeedShowUnLockSuccessAd(callback: (Boolean) -> Unit){
        // The first call asks getWithdrawGuide and stores whether the code is group 1005; later
        // calls answer synchronously from the cached Boolean.
        val param = needShowUnlockSuccessAd
        if(param == null){
            DataCenter.instance.getWithdrawGuide { code ->
                needShowUnlockSuccessAd = UserUtil.isCode1005(code)
                // Not null here, because it was assigned on the line above.
                callback(needShowUnlockSuccessAd!!)
            }
        }else{
            callback(param)
        }
    }

    /**
     * True when the code matches any of the eleven group checks listed.
     */
    fun matchesUserGroups(code: Int): Boolean {
        val userUtil = UserUtil
        return userUtil.isCode14(code) || userUtil.isCode15(code) || userUtil.isCode16(code) || userUtil.isCode17(code)
                || userUtil.isCode9(code) || userUtil.isCode13(code) || userUtil.isCode11(code) || userUtil.isCode12(code)
                || userUtil.isCode10(code) || userUtil.isCode18(code) || userUtil.isCode19(code)
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * Later callbacks that reach the view through view?. become no-ops once it is null.
     */
    override fun destroy() {
        view = null
    }

    fun getView(): MovieTicketView? {
        return view
    }

    /**
     * Swapping the view does not change the activity already held by the loaders built in init.
     */
    fun setView(view: MovieTicketView?) {
        this.view = view
    }

    /**
     * Uses the same EventParams as addMovieTicketWithTag1102, including tag = platformId, but
     * routes the result to the 1103 success and error handlers. episodeCount falls back to 0 when
     * the episode list is null.
     */
    fun addMovieTicketWithDetails(item: DramaItem, firstShow: Int, actionType: Int, platformId: String?, pvCourse: String, adType: Int, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pvCourse + ""
        DataCenter.instance.addMovieTicketWithParams(item, EventParams().apply {
            dramaId = item.dramaId.toString()
            index = actionType
            episodeCount = item.episodes?.size ?: 0
            source = pvCourse
            tag = platformId
            type = adType
        },
            AddMovieTicket1103SuccessHandler(item, actionType, callback, this, firstShow),
            AddMovieTicket1103ErrorHandler(item, actionType, callback, this, firstShow))
    }

    /**
     * 按运营模式预加载pause唤醒广告
     */
    fun preloadAOnPause(context: Activity){
        // The handling for each mode lives in PreloadAOnPauseCallback.
        OperateModeUtil.instance.observeOperateMode(PreloadAOnPauseCallback(context, this@DramaPlayPresenter))
    }
    /**
     * 预加载解锁广告，同一广告位不重复预加载
     */
    fun preloadUnlockAd(){
        // Only the chosen loader's placement id is reused. A new AdLoader2 is built with the
        // current view activity and shown, and then the id is recorded.
        val adLoader = pickAdLoader()
        adLoader?.let { loader ->
            val placementId = loader.param?.placementId
            if (placementId != null) {
                if (lastSyncedKey == placementId) {
                    // This return leaves preloadUnlockAd itself, not only the let block, so the
                    // unlock-success check below is skipped when the placement was already
                    // preloaded.
                    return
                }
                
                val newLoader = AdLoader2(AdRequestBuilder().apply {
                    activity = view?.getActivity()
                    this.placementId = placementId
                })
                newLoader.showAd()
                lastSyncedKey = placementId
            }
        }

        // Reached when no loader or placement id is found, or after a new preload has started.
        view?.getActivity()?.let { preLoadUnLockSuccessAd(it) }
    }

    /**
     * When no loader is picked, the callback is never invoked.
     */
    fun loadPreloadAd(callback: (AdLoader2?) -> Unit) {
        val loader = pickPreloadAdLoader()
        loader?.let {
            it.listener = LoadPreloadAdCallback(callback,loader)
            it.showWithDefaultTimeout()
        }

    }

    /**
     * 按运营模式预加载未解锁状态下的KPA
     */
    fun preloadUnLockShowKPA(context: Activity) {
        // Modes 1, 4 and 5 each pass a different withdraw-guide callback; any other mode does
        // nothing.
        OperateModeUtil.instance.observeOperateMode { mode ->
            when (mode) {
                1 -> {
                    DataCenter.instance.getWithdrawGuide(PreloadUnLockShowKPALambda3(context))
                }
                4 -> {
                    DataCenter.instance.getWithdrawGuide(PreloadUnLockShowKPALambda1(this,context))
                }
                5 -> {
                    DataCenter.instance.getWithdrawGuide(PreloadUnLockShowKPALambda2(context))
                }
            }
        }
    }

    /**
     * 预加载红包广告，同一广告位不重复预加载
     */
    fun preloadRedEnvelopeAd() {
        // Same dedup pattern as preloadUnlockAd, but it uses the preload loader choice and
        // lastRewardKey, and nothing follows the early return.
        val adLoader = pickPreloadAdLoader()
        adLoader?.let { loader ->
            val placementId = loader.param?.placementId
            if (placementId != null) {
                if (lastRewardKey == placementId) {
                    return
                }

                val newLoader = AdLoader2(AdRequestBuilder().apply {
                    activity = view?.getActivity()
                    this.placementId = placementId
                })
                newLoader.showAd()
                lastRewardKey = placementId
            }
        }
    }

    /**
     * Starts the load-center request only when the cached or freshly fetched flag is true.
     */
    fun checkShowUnLockSuccessAd() {
        checkNeedShowUnLockSuccessAd { needShow ->
            if (needShow) {
                ACompareLoadCenter.instance.startRequests(loadCenter)
            }
        }
    }

    /**
     * The result is handled by CheckAllWithdrawThresholdCallback, not returned.
     */
    fun checkWhetherReachAllWithdrawThreshold(balance:Double){
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(balance,CheckAllWithdrawThresholdCallback)
    }

    fun checkWhetherReachWithdrawThreshold(balance:Double){
        WithdrawUtil.isReachWithdrawThreshold(balance,CheckWithdrawThresholdCallback)
    }

    fun showAdWithDefaultTimeout(activity: Activity, callback: CPOnSPage.DramaHolderListener) {
        // 5000L is the timeout in milliseconds.
        showAdWithTimeout(activity, callback, 5000L)
    }

    private fun showAdWithTimeout(
        activity: Activity,
        callback: CPOnSPage.DramaHolderListener,
        timeout: Long
    ) {
        // The activity and size are captured only on the first call, so later calls with another
        // activity reuse the first builder.
        if (ticketAdLoader == null) {
            val builder = AdRequestBuilder()
            builder.activity = activity
            builder.placementId = AdPlacement.mainPositionId()
            // The width is the full screen width when the version matches, otherwise 77 percent.
            // For 1080 px that is 1080*0.77 = 831.6, truncated to 831. The height is always 77
            // percent, so 2400 px gives 1848.
            val width = if (UserGroupTestManager.instance.isAppVersionMatched()) {
                ScreenUtils.getScreenWidth()
            } else {
                (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }
            builder.container = FrameLayout(activity).apply {
                left = 0
                right = width
                top = 0
                bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            }
            ticketAdLoader = AdLoader2(builder)
        }
        // Replacing the listener on every call means only the most recent callback receives
        // events.
        ticketAdLoader?.listener = PreloadAdCallback(activity, callback, this)
        ticketAdLoader?.showWithTimeout(timeout)
    }

    fun addMovieTicket(item: DramaItem, position: Int, episodeIndex: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The ticket is added inside AddMovieTicketBalanceCallback after the balance arrives.
        DataCenter.instance.getBalanceInfo(AddMovieTicketBalanceCallback(item, episodeIndex, this, position))
    }

    fun watchRedEnvelopeAd(
        redEnvelopeId: Int,
        rewardIndex: Int,
        onShow: () -> Unit,
        onResult: (String?) -> Unit
    ) {
        // When no loader is picked, neither onShow nor onResult is called.
        val loader = pickPreloadAdLoader()
        if (loader != null) {
            loader.listener = object : AdCallback() {
                override fun onAdError(adInfo: String?) {
                    super.onAdError(adInfo)
                    // An error reports null only while a view is still attached.
                    if (view != null) {
                        onResult(null)
                    }
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    onShow()
                    loader.showWithTip(view?.getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // After close, the envelope is claimed with a fixed third argument of 1, and
                    // the claim result reaches onResult through the callback object.
                    DataCenter.instance.receiveRedEnvelope(redEnvelopeId, rewardIndex, 1,
                        WatchRedEnvelopeAdClosedCallback(this@DramaPlayPresenter, onResult))
                }

                override fun onAdComplete() {
                    super.onAdComplete()
                    // Completion starts the next red envelope preload, subject to the
                    // lastRewardKey dedup.
                    preloadRedEnvelopeAd()
                }
            }
            loader.showWithDefaultTimeout()
        }
    }

    fun watchUnlockMovieSkitAd(
        source: String?,
        item: DramaItem,
        position: Int,
        episode: DramaItem.Episode,
        callback: (Boolean) -> Unit
    ) {
        val user = DataCenter.instance.getRedPocketValue()
        // Group-1105 users skip the ad. The callback gets true before the ticket request is even
        // sent.
        if (UserUtil.isCode1105(user)) {
            callback(true)
            addMovieTicket(item, position, episode.episodeIndex)
            return
        }
        // For other users, unlocking waits on MovieSkitAdCallback; if no loader is picked, the
        // callback is never called.
        val loader = pickAdLoader()
        if (loader != null) {
            loader.listener = MovieSkitAdCallback(callback, this, position, episode, loader, source, item)
            loader.showWithDefaultTimeout()
        }
    }

    fun watchUnlockMovieSkitAdWithoutTag(item: DramaItem, position: Int, episode: DramaItem.Episode, callback: (Boolean) -> Unit) {
        watchUnlockMovieSkitAd(null, item, position, episode, callback)
    }

    fun requestUserMovieTicket(episode: DramaItem.Episode, listener: MovieTicketBalance?) {
        OperateModeUtil.instance.observeOperateMode(RequestUserMovieTicketCallback(episode, this, listener))
    }

    /**
     * 查询两个广告位的缓存价格，无缓存时触发预加载
     */
    fun queryCachedAdPrices(activity: Activity, callback: TwoArgCallback<in Double, in Double, Unit>) {
        // In debug mode both prices are reported as 0.0 and no preload starts.
        if (DramaDebug.isDebugSwitchOn()) {
            callback.invoke(0.0, 0.0)
            return
        }
        val service: ISyhService = ComponentManager.instance.getSyhService()
        // The price is taken from the first valid cache entry; with no cache, a KPA preload starts
        // and 0.0 is reported.
        val mainCaches: List<ValidCache> = service.getValidCaches(AdPlacement.mainPositionId(), 5)
        val mainEcpm: Double
        if (mainCaches.isNotEmpty()) {
            mainEcpm = mainCaches[0].ecpm
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = AdPlacement.mainPositionId() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            preloadUnLockShowKPA(activity)
            mainEcpm = 0.0
        }
        var unlockEcpm = 0.0
        val placementId = pickAdLoader()?.param?.placementId
        if (placementId != null) {
            // Looks up the cache of whichever unlock loader pickAdLoader currently chooses; with
            // no cache, an unlock preload starts and the price stays 0.0.
            val unlockCaches: List<ValidCache> = ComponentManager.instance.getSyhService().getValidCaches(placementId, 6)
            if (unlockCaches.isNotEmpty()) {
                unlockEcpm = unlockCaches[0].ecpm
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = placementId + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                preloadUnlockAd()
            }
        }
        // Always invoked synchronously. Preloads started above do not change the values in this
        // call; for example, an empty main cache and an unlock cache at 12.5 give (0.0, 12.5).
        callback.invoke(mainEcpm, unlockEcpm)
    }

    /**
     * When no loader is picked, the callback is never invoked.
     */
    fun loadUnlockAd(callback: (AdLoader2?) -> Unit) {
        val loader = pickAdLoader()
        if (loader != null) {
            loader.listener = UnlockAdCallback(callback, this, loader)
            loader.showWithDefaultTimeout()
        }
    }

    fun receiveAward(item: DramaItem, position: Int, amount: Double? = null) {
        // amount stays null unless the caller passes one; the award is handled after the balance
        // is fetched.
        DataCenter.instance.getBalanceInfo(ReceiveAwardProfileLambda(item, amount, this, position))
    }

    /**
     * 按用户配置的时长展示广告，未配置时默认5秒
     */
    fun showUnLockShowKPA6(context: Activity, callback: CPOnSPage.DramaHolderListener) {
        // A null config shows nothing and never notifies the callback.
        DataCenter.instance.fastAdConfig { profile: UserProfile.FastAdConfig? ->
            if(profile!=null){
                // The value at index 0 is treated as seconds: 2.5 becomes 2500 ms, and 0 or a
                // negative value falls back to 5000 ms.
                val rewardVideoEcpmDiscount = NumberSplitParser.parseDoubleAt(profile.rewardVideoEcpmDiscount, 0)
                if(rewardVideoEcpmDiscount > 0.0){
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardVideoEcpmDiscount + ""
                    showAdWithTimeout(context, callback, (rewardVideoEcpmDiscount * 1000).toLong())
                }else{
                    showAdWithTimeout(context, callback, 5000L)
                }
            }
        }

    }

    /**
     * Same parameters as addMovieTicketWithoutTag, but success goes to the 5 handler; both share
     * the same error handler.
     */
    fun addMovieTicketWithoutTag2(item: DramaItem, firstShow: Int, actionType: Int, pvCourse:String, adType:Int, callback: (Boolean) -> Unit){
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pvCourse + ""
        DataCenter.instance.addMovieTicketWithParams(item, EventParams().apply {
            dramaId = item.dramaId.toString()
            index = actionType
            episodeCount = item.episodes?.size ?: 0
            source = pvCourse
            type = adType
        },
            AddMovieTicket5SuccessHandler(item, actionType, callback, this, firstShow),
            AddMovieTicketErrorHandler(item, actionType, callback, this, firstShow))
    }

    /**
     * Sends tag = platformId and routes to the 1102 handlers.
     */
    fun addMovieTicketWithTag1102(
        item: DramaItem,
        firstShow: Int,
        actionType: Int,
        platformId: String?,
        pvCourse:String,
        adType:Int,
        callback: (Boolean) -> Unit
    ){
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pvCourse + ""
        DataCenter.instance.addMovieTicketWithParams(item, EventParams().apply {
            dramaId = item.dramaId.toString()
            index = actionType
            episodeCount = item.episodes?.size ?: 0
            source = pvCourse
            tag = platformId
            type = adType
        },
            AddMovieTicket1102SuccessHandler(item, actionType, callback, this, firstShow),
            AddMovieTicket1102ErrorHandler(item, actionType, callback, this, firstShow))
    }

    /**
     * 运营模式不是4或5，且用户不属于这些分组时才查询红包进度
     */
    fun queryEarnProgressRedEnvelope() {
        // return@observeOperateMode leaves only this lambda. Modes 4 and 5 and the seven groups
        // 1102 to 1108 end here without a request.
        OperateModeUtil.instance.observeOperateMode { mode ->
            when(mode){
                OperateModeUtil.MODE_4-> return@observeOperateMode
                OperateModeUtil.MODE_5-> return@observeOperateMode
            }
           
            val user = DataCenter.instance.getRedPocketValue()
            if(UserUtil.isCode1105(user) ||
                UserUtil.isCode1102(user) ||
                UserUtil.isCode1103(user) ||
                UserUtil.isCode1107(user) ||
                UserUtil.isCode1106(user) ||
                UserUtil.isCode1108(user) ||
                UserUtil.isCode1104(user)) {
                return@observeOperateMode
            }
            
            DataCenter.instance.getRedPocketInfo(QueryEarnProgressRedEnvelopeCallback(this))
        }
    }

    /**
     * Checks adInfo.price for null but returns the ecpm as text; it gives null when there is no
     * loader, no adInfo or no price.
     */
    fun getCurrentProgressText(): String? {
        val adLoader = pickPreloadAdLoader()
        return adLoader?.let { loader ->
            if (loader.adInfo?.price != null) {
                loader.adInfo!!.ecpm.toString()
            } else null
        }
    }

    /**
     * Same parameters as addMovieTicketWithoutTag2 without a tag, with the plain success handler.
     */
    fun addMovieTicketWithoutTag(item: DramaItem, firstShow: Int, actionType: Int, pvCourse:String, adType:Int, callback: (Boolean) -> Unit){
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pvCourse + ""
        DataCenter.instance.addMovieTicketWithParams(item, EventParams().apply {
            dramaId = item.dramaId.toString()
            index = actionType
            episodeCount = item.episodes?.size ?: 0
            source = pvCourse
            type = adType
        },
            AddMovieTicketSuccessHandler(item, actionType, callback, this, firstShow),
            AddMovieTicketErrorHandler(item, actionType, callback, this, firstShow))
    }

    /**
     * Buys the episode with a fixed 3 in the fourth argument; failures go to
     * AddMovieTicketByOverCallback.
     */
    fun addMovieTicketByOver(item: DramaItem, id: String, adType: Int, adCourse:String, createAt:String, preload: Int){
        DataCenter.instance.purchaseEpisode(item, id.toString(), adType, 3, adCourse, createAt,preload,
            AddMovieTicketByOverSuccess(item, this, adType),
            AddMovieTicketByOverCallback)
    }


    /**
     * 按运营模式处理pause唤醒广告
     */
    fun showAOnPause(context: Activity){
        // Normal, 4 and 5 modes each pass a different case handler; any other mode does nothing.
        OperateModeUtil.instance.observeOperateMode { mode ->
            when(mode){
                OperateModeUtil.MODE_NORMAL->{
                    DataCenter.instance.getWithdrawGuide(ShowAOnPauseCase1(this, context))
                }

                OperateModeUtil.MODE_4->{
                    DataCenter.instance.getWithdrawGuide(ShowAOnPauseCase2(this, context))
                }

                OperateModeUtil.MODE_5->{
                    DataCenter.instance.getWithdrawGuide(ShowAOnPauseCase3(this, context))
                }
            }
        }
    }

    /**
     * On success it clears UserUtil.redPocketCache, reports the amount and notifies the view if
     * one is attached; failure goes to ReceiveAwardNewUserLambda.
     */
    fun receiveAwardNewUser() {
        DataCenter.instance.requestConfig({ award: ReceiveAwardBean ->
            UserUtil.redPocketCache = false
            DramaTrackingReporter.reportRedpacket(award.amount)
            view?.receiveAwardNewUserSuccess(award)
        },ReceiveAwardNewUserLambda)
    }

    
}
