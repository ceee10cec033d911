/*
 * Hosts one of three drama player fragments in fl_play_container and runs the episode-unlock flow
 * around it, linking the presenter, the MovieTicketView result callbacks, many dialogs and two red
 * envelope views. initView sets up the bars, registers with EventBus and the app status listener,
 * then calls initDrama, which picks the fragment by dramaSourceType, hands it the shared
 * DramaPlayCallBack and a fresh sessionId, and starts the presenter's preloads. The fragment
 * reports playback through DramaPlayCallBack, which drives the lock overlay and onVideoStatus and
 * starts unlocking. checkUseMovieTicket shows a delayed loading dialog and asks the presenter,
 * whose answer comes back as canUserMovieTicket, canNotUserMovieTicket or the addMovieTicket
 * callbacks. onNewIntent rebuilds only when dramaId changed, and onDestroy undoes the
 * registrations, timers and animations.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.StatusBarHelper2
import unnamed.BaseSuccessDialog
import unnamed.DebugConfig
import unnamed.DramaItem
import unnamed.DramaTrackingReporter
import unnamed.DramaEvent
import unnamed.DramaEntryRequest
import unnamed.MovieTicketView
import unnamed.DramaStatusEvent
import unnamed.DramaEventTracker
import unnamed.MainThreadRunner
import unnamed.MovieTicketBalance
import unnamed.ProgressRedpackBean
import unnamed.RadarRedpackBean
import unnamed.ReceiveAwardBean
import unnamed.RequestUserMovieTicketEvent
import unnamed.SessionIdGenerator
import unnamed.ShowLoadingEvent
import unnamed.StringDecoder
import unnamed.TitleBarOptions
import unnamed.WithdrawGuideEvent
import java.util.HashMap
import java.util.LinkedHashSet

@SuppressLint("ResourceAsColor")
@Route(path = "/Drama/DramaPlayActivity")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), MovieTicketView {

    /**
     * Route helpers that start this activity; every route path and extra key is produced by
     * StringDecoder when the call runs.
     */
    companion object {
        @JvmField
        val DRAMA_SOURCE_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val DRAMA_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
        @JvmField
        val MODULE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
        @JvmField
        val FROM: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
        @JvmField
        val MODULE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
        @JvmField
        val SEARCH_KEYWORDS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
        @JvmField
        val CONTINUE_ENTRANCE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Puts dramaId, moduleName, moduleOrder and searchKeyWord under decoded keys, adds a fixed
         * int extra of 1, and navigates from ctx.
         */
        fun openDramaPlay(dramaId:String, moduleName:String, moduleOrder:Int, searchKeyWord:String, ctx:Context) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 拼接的日志文本未被输出
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf())+dramaId+StringDecoder.decode(byteArrayOf(), byteArrayOf())+moduleName+StringDecoder.decode(byteArrayOf(), byteArrayOf())+moduleOrder+StringDecoder.decode(byteArrayOf(), byteArrayOf())+searchKeyWord
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),dramaId).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),moduleName).withInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),moduleOrder).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),searchKeyWord).withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),1).navigation(ctx)
        }

        /**
         * Same route as openDramaPlay, with one more int extra carrying defaultIndex.
         */
        fun openDramaPlayWithIndex(dramaId:String, moduleName:String, moduleOrder:Int, searchKeyWord:String, defaultIndex:Int, ctx:Context) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 拼接的日志文本未被输出
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf())+dramaId+StringDecoder.decode(byteArrayOf(), byteArrayOf())+moduleName+StringDecoder.decode(byteArrayOf(), byteArrayOf())+moduleOrder+StringDecoder.decode(byteArrayOf(), byteArrayOf())+searchKeyWord
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),dramaId).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),moduleName).withInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),moduleOrder).withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),defaultIndex).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),searchKeyWord).withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),1).navigation(ctx)
        }

        /**
         * Gives code that holds only an activity reference access to that activity's presenter.
         */
        fun getPresenter(activity: DramaPlayActivity): DramaPlayPresenter = activity.presenter

        /**
         * Stores reqData as the DataCenter pending config before navigating, because the last
         * branch of initDrama quits when no pending config is present.
         */
        fun openDramaPlayFromRequest(ctx:Context, reqData: DramaEntryRequest) {
            DataCenter.getInstance().setPendingConfig(reqData)
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),2).navigation(ctx)
        }
    }
    /**
     * Route parameter read by initDrama and compared with currentDramaId in onNewIntent.
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId:String = ""

    /**
     * The dramaId in effect at the last initDrama; onNewIntent rebuilds the player only when the
     * two differ.
     */
    private var currentDramaId : String = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName:String = ""

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = ""

    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = ""

    /**
     * Selects the player: 1 builds the CSJ fragment, 3 the inner fragment, and any other value the
     * KS fragment; initDrama forces 3 when DramaUtil.startsWithPrefix(dramaId) is true.
     */
    @JvmField
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    var dramaSourceType: Int = 1
    /**
     * Regenerated on every initDrama and copied into each existing fragment by
     * initDramaPlayFragment.
     */
    private var sessionId = ""
    /**
     * When it equals 1, both initDrama and the same-drama path of onNewIntent close
     * dramaBalanceView.
     */
    @JvmField
    @Autowired(name = "FROM")
    var from : Int = 0
    /**
     * Panel that canUserMovieTicket slides to translationY 0; it is added to animations so
     * onDestroy can cancel its animation.
     */
    val flUseMovieTicket: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket)
    }

    private val flUseMovieTicketCommonUser : ViewGroup by lazy {
        findViewById(R.id.fl_use_movie_ticket_common_user)
    }

    private val flUseMovieTicketLotteryAndLevelWithdrawUser : ViewGroup by lazy {
        findViewById(R.id.fl_use_movie_ticket_lottery_user)
    }

    val tvFlUseMovieTicketLotteryAndLevelWithdrawUser : TextView by lazy {
        findViewById(R.id.tv_fl_use_movie_ticket_title)
    }

    private val flUseMovieTicketCommonUser1 : TextView by lazy {
        findViewById(R.id.tv_fl_use_movie_ticket_common_user_title_cash1)
    }

    private val flUseMovieTicketCommonUser2 : TextView by lazy {
        findViewById(R.id.tv_fl_use_movie_ticket_common_user_title_cash2)
    }

    /**
     * One-shot flag: the next canUserMovieTicket opens the default withdraw page and then clears
     * it; initDrama also resets it to false.
     */
    var whenCanUserMovieTicketGotoWithdrawPage : Boolean = false
    var flUseMovieTicketHideRunnable: Runnable? = null
    val flAni: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.ivRed)
    }
    private var csjDramaPlayFragment:CSJDramaPlayFragment? = null
    var ksDramaPlayFragment:KSDramaPlayFragment? = null
    private var innerDramaPlayFragment:InnerDramaPlayFragment? = null
    var dramaItem:DramaItem? = null
    /**
     * Episode and balance kept for the withdraw guide; onNewIntent and onResume use them to ask
     * the presenter for a ticket again.
     */
    var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: MovieTicketBalance? = null
    /**
     * Tracking data from the last unlock dialog shown, set in unlockDramaDialogShow right before
     * reporting it.
     */
    var lastUnlockDramaDialogShowTrack50Data: DramaEventTracker.Track50Data? = null
    var lastUnlockDramaDialog2ShowTrack50Data: DramaEventTracker.Track50Data? = null
    var lastRewardDramaMarketingDialogShowTrack50Data: DramaEventTracker.Track50Data? = null
    var lastRedPacketRainDialogShowTrack50Data: DramaEventTracker.Track50Data? = null
    var successMovieTicketDramaDialog: BaseSuccessDialog? = null
    val dramaBalanceView: DramaBalanceView by lazy {
        findViewById<DramaBalanceView>(R.id.drama_balance)
    }
    val ivDramaPlayLockEpisode: View by lazy {
        findViewById<View>(R.id.iv_drama_play_lock_episode)
    }
    /**
     * One callback for the whole activity lifetime, so fragments built again by initDrama report
     * to the same object.
     */
    private var dramaPlayCallBack = DramaPlayCallBack(this)

    /**
     * Read by the RequestUserMovieTicketEvent handler; while it is null, that event only posts the
     * status event.
     */
    var lastLockMovieTicketBalanceBean: MovieTicketBalance? = null
    /**
     * Playback phase: -1 after initDrama, 0 after an episode change, 1 once progress, a countdown
     * tick or play is reported; onPlayFinished acts only on 0 or 1.
     */
    var onVideoStatus = -1
    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy {
        findViewById(R.id.redEnvelope_Payouts_model)
    }
    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy {
        findViewById(R.id.redEnvelope_Rebate_model)
    }
    /**
     * Views whose animations onDestroy cancels; being a set, a view added by repeated
     * canUserMovieTicket calls is held once.
     */
    private val animations = LinkedHashSet<View>()
    private val animationsHashMap = HashMap<View, AnimatorSet>()
    /**
     * Title that loadingV2DialogTitle extends by one dot per tick.
     */
    private var loadingV2DialogTitleNew = ""
    /**
     * Carries the delayed loading display and the dot loop; removing all its callbacks in
     * hideLoading, showLoading or onDestroy also stops that loop.
     */
    private val loadingV2DialogHandler by lazy {
        Handler()
    }
    /**
     * Separate handler for the auto-hide timer, so the removeCallbacksAndMessages call in
     * showLoading leaves a pending auto-hide in place.
     */
    val loadingV2DialogNoADHandler by lazy {
        Handler()
    }

    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(this)
    }

    /**
     * Each dialog below is created on first access and then reused for the activity's lifetime.
     */
    val unlockDramaDialog: UnlockDramaDialog by lazy {
        UnlockDramaDialog(this)
    }
    val unlockDramaDialog2: UnlockDramaDialog2 by lazy {
        UnlockDramaDialog2(this)
    }

    val unlockDramaDialog3: UnlockDramaDialog3 by lazy {
        UnlockDramaDialog3(this)
    }

    val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 by lazy {
        SuccessMovieTicketDramaDialog1(this)
    }

    val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy {
        SuccessMovieTicketDramaDialog2(this)
    }

    val successMovieTicketDramaDialog3: SuccessMovieTicketDramaDialog3 by lazy {
        SuccessMovieTicketDramaDialog3(this)
    }

    val successMovieTicketDramaDialog5: SuccessMovieTicketDramaDialog5 by lazy {
        SuccessMovieTicketDramaDialog5(this)
    }

    val successMovieTicketDramaDialog6: SuccessMovieTicketDramaDialog6 by lazy {
        SuccessMovieTicketDramaDialog6(this)
    }

    private val newUserRedPocketSuccessDialogV3: NewUserRedPocketSuccessDialogV3 by lazy {
        NewUserRedPocketSuccessDialogV3(this)
    }

    val upLevelDramaDialog: UpLevelDramaDialog by lazy {
        UpLevelDramaDialog(this)
    }

    /**
     * Lazy, so the same Runnable instance is handed out every time it is read.
     */
    val upLevelDramaDialogRunnable: Runnable by lazy {
        Runnable {
            upLevelDramaDialog.show()
        }
    }

    val dramaOverDramaDialog: DramaOverDramaDialog by lazy {
        DramaOverDramaDialog(this)
    }
    /**
     * Registered in initView and unregistered in onDestroy.
     */
    private val onAppStatusChangedListener = AppBackgroundListener(this)
    /**
     * Builds the player for the current route parameters; onNewIntent calls it again when the
     * drama id changes, so it also resets per-drama state.
     */
    private fun initDrama() {
        currentDramaId = dramaId
        sessionId = SessionIdGenerator.generate()
        // The id prefix check overrides whatever source type the route supplied.
        if (DramaUtil.startsWithPrefix(this.dramaId)) {
            dramaSourceType = 3
        }

        when(dramaSourceType) {
            1 -> {
                csjDramaPlayFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(DRAMA_ID, dramaId).withString(MODULE_NAME, moduleName).withInt(
                    MODULE_ORDER, moduleOrder).withString(SEARCH_KEYWORDS, searchKeywords).withString(
                    CONTINUE_ENTRANCE, continueEntrance).navigation() as CSJDramaPlayFragment
                // Callback and sessionId are set on the new fragment before its transaction is
                // committed.
                initDramaPlayFragment()
                // setMaxLifecycle(RESUMED) lets the fragment reach resumed;
                // commitAllowingStateLoss does not throw if state was already saved, which matters
                // when onNewIntent arrives while the activity is stopped.
                supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                    .setMaxLifecycle(csjDramaPlayFragment!!,Lifecycle.State.RESUMED).commitAllowingStateLoss()
            }
            3 -> {
                innerDramaPlayFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(DRAMA_ID, dramaId).withString(MODULE_NAME, moduleName).withInt(MODULE_ORDER, moduleOrder).withString(
                    SEARCH_KEYWORDS, searchKeywords).withString(CONTINUE_ENTRANCE, continueEntrance).navigation() as InnerDramaPlayFragment
                initDramaPlayFragment()
                innerDramaPlayFragment?.let { innerDramaPlayFragment ->
                    supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, innerDramaPlayFragment)
                        .setMaxLifecycle(innerDramaPlayFragment,Lifecycle.State.RESUMED).commitAllowingStateLoss()
                }
            }
            else -> {
                // Without a pending config the KS fragment cannot start: a toast is shown (plus
                // one more in debug builds), back is pressed, and the return skips the preloads
                // and resets below.
                if (DataCenter.getInstance().getPendingConfig() == null) {
                    if (DebugConfig.isDebug()) {
                        ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    onBackPressed()
                    return
                }
                ksDramaPlayFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(CONTINUE_ENTRANCE, continueEntrance).navigation() as KSDramaPlayFragment
                initDramaPlayFragment()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                    .setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
            }
        }
        presenter.preloadUnlockAd()
        presenter.preloadRedEnvelopeAd()
        presenter.preloadUnLockShowKPA(this)
        // For from == 1 the balance view is closed at once.
        if (from == 1) {
            dramaBalanceView.onClose()
        }
        presenter.queryEarnProgressRedEnvelope()
        presenter.preloadAOnPause(this)
        flUseMovieTicketCommonUser1.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Clears flags left by a previous drama so they do not carry into the new one.
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false
        onVideoStatus = -1
    }

    override fun layoutResID(): Int  = R.layout.gz_drama_play_activity

    override fun newBasePresenter(): DramaPlayPresenter  = DramaPlayPresenter(this)

    /**
     * Hides the status bar, paints the navigation bar black and keeps the screen on while this
     * window is visible.
     */
    fun initBeforeContentView() {
        StatusBarHelper2.applyAll(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun statusBarMColor(): Int {
        return R.color.color_000000
    }


    /**
     * Bars are set first, then EventBus and app status registration, then the player; onDestroy
     * undoes both registrations.
     */
    @SuppressLint("")
    override fun initView() {
        initBeforeContentView()
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        initDrama()
    }

    /**
     * Pushes the shared callback and current sessionId into every fragment field that is non-null,
     * whichever player is active.
     */
    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        csjDramaPlayFragment?.sessionId = sessionId
        ksDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        ksDramaPlayFragment?.sessionId = sessionId
        innerDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        innerDramaPlayFragment?.sessionId = sessionId
    }

    /**
     * Self-repeating loop: each 300 ms it either resets the title to one of two base texts (chosen
     * by isCode1105) when it contains a decoded marker, or appends a dot, then shows the dialog
     * and posts itself again; starting from title T, after three ticks (900 ms) the hint is T...
     * unless the marker appeared.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val code = DataCenter.getInstance().redPocketValue
                loadingV2DialogTitleNew = if (UserUtil.isCode1105(code)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    /**
     * Held as fields so each subscribe call passes the same lambda instance.
     */
    private val pauseScanRedPacketCallback: (String?) -> Unit = { doubleItRedEnvelopeViewLargeRebateModel.pauseRadar() }

    private val resumeScanRedPacketCallback: (String?) -> Unit = { doubleItRedEnvelopeViewLargeRebateModel.resumeRadar() }

    /**
     * Subscribes the pause callback, so the radar pauses when DataCenter delivers an update rather
     * than right away.
     */
    fun pauseScanRedPacked() {
        DataCenter.getInstance().subscribeUpdates(pauseScanRedPacketCallback)
    }

    fun resumeScanRedPacked() {
        DataCenter.getInstance().subscribeUpdates(resumeScanRedPacketCallback)
    }

    /**
     * Sets the hint at once but shows the dialog only after 300 ms; a hideLoading within that
     * delay removes the post, so a quick answer never flashes the dialog; exceptions from the
     * dialog are caught and ignored.
     */
    fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (e: Exception) {
        }
    }
    /**
     * 展示Loading并1秒后自动消失
     */
    fun showLoadingAutoHide(hint: String) {
        // Example: the dialog appears at 300 ms and is dismissed at 1000 ms; a second call
        // restarts both timers.
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }
    /**
     * 展示Loading
     */
    fun showLoadingWithAni() {
        // Picks the base title by isCode1105 and starts the dot loop, which shows the dialog after
        // its first 300 ms tick.
        try {
            val vipProduct = DataCenter.getInstance().redPocketValue
            loadingV2DialogTitleNew = if (UserUtil.isCode1105(vipProduct)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Clears only loadingV2DialogHandler; a pending auto-hide on the other handler can still fire
     * and simply dismisses again.
     */
    fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Starts the unlock check with no balance; canUserMovieTicket, canNotUserMovieTicket and
     * addMovieTicketError (through dramaRewardArrivedFail) each hide this loading.
     */
    fun checkUseMovieTicket(episode: DramaItem.Episode) {
        showLoading("")
        presenter.requestUserMovieTicket(episode, null)
    }

    fun statusBarColor(): Int {
        return statusBarMColor()
    }

    fun isNeedTranslateBar() = false

    override fun titleBarOptions(): TitleBarOptions? = null

    override fun getActivity(): Activity = this

    /**
     * Forwarded to every fragment field that is non-null.
     */
    private fun dramaRewardArrived(episode: DramaItem.Episode, movieTicketBalance: MovieTicketBalance?) {
        csjDramaPlayFragment?.dramaRewardArrived(episode, movieTicketBalance)
        ksDramaPlayFragment?.dramaRewardArrived(episode, movieTicketBalance)
        innerDramaPlayFragment?.dramaRewardArrived(episode, movieTicketBalance)
    }

    /**
     * With a KS fragment the failure is handed to it and nothing else runs; otherwise
     * channel-matched users get the lock overlay, which retries checkUseMovieTicket on tap, and
     * other users have the fragments mark the last locked index.
     */
    fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        hideLoading()
        if (ksDramaPlayFragment != null) {
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
            return
        }
        if (UserGroupTestManager.instance.isChannelMatched()) {
            ivDramaPlayLockEpisode.visibility = View.VISIBLE
            ivDramaPlayLockEpisode.setOnClickListener {
                checkUseMovieTicket(episode)
            }
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
        } else {
            csjDramaPlayFragment?.setLastLockDramaIndex()
            innerDramaPlayFragment?.setLastLockDramaIndex()
        }
    }

    /**
     * Marks the finish award as received on dramaItem, posts status 0, and continues in the
     * follow-up callback once user info is refreshed.
     */
    override fun addMovieTicketByOverSuccess(reqData: MovieTicketBalance, currentTicketIndex: Int) {
        dramaItem?.receiveFinishAwardNo = 1
        EventBus.getDefault().post(DramaStatusEvent(0))
        DataCenter.getInstance().refreshUserInfo(DramaPlayActivityAddMovieTicketByOverSuccess1(this, reqData))
    }

    /**
     * The follow-up work waits for the next DataCenter update.
     */
    override fun addMovieTicketSuccess(reqData: MovieTicketBalance, currentTicketIndex: Int, episode: DramaItem.Episode) {
        hideLoading()
        DataCenter.getInstance().subscribeUpdates(AddMovieTicketSuccessLambda1(reqData, this, episode))
    }

    /**
     * err and code are not used; the failure takes the same path as a failed reward.
     */
    override fun addMovieTicketError(err: String, code: Int, episode: DramaItem.Episode) {
        dramaRewardArrivedFail(episode)
    }

    /**
     * All radar view callbacks are assigned before start(reqData), on the main thread because they
     * touch views.
     */
    override fun applyRadarRedpackBean(reqData: RadarRedpackBean) {
        MainThreadRunner.runOnMainThread {
            doubleItRedEnvelopeViewLargeRebateModel.cacheCallback = RadarRedpackEcpmReporter(this)
            doubleItRedEnvelopeViewLargeRebateModel.cirqueStartCallback = WatchRedEnvelopeAdAction(this, reqData)
            doubleItRedEnvelopeViewLargeRebateModel.doneCallback = RadarRedpackShowReporter(this)
            doubleItRedEnvelopeViewLargeRebateModel.clickCallback = ApplyRadarRedpackBean10(this)
            doubleItRedEnvelopeViewLargeRebateModel.closeCallback = ApplyRadarRedpackBean11(this)
            doubleItRedEnvelopeViewLargeRebateModel.clickFanliCallback = LoadRadarRedpackAdAction(this)
            doubleItRedEnvelopeViewLargeRebateModel.tipCallback = RadarRedpackPopupReporter(this)
            doubleItRedEnvelopeViewLargeRebateModel.walletCallback = FloatingRedpacketReporter(this)
            doubleItRedEnvelopeViewLargeRebateModel.balanceTipCallback = RadarRedpackClickReporter(this)
            doubleItRedEnvelopeViewLargeRebateModel.fanliTipCallback = RadarRedpackCloseReporter(this)
            doubleItRedEnvelopeViewLargeRebateModel.showSuccessCallback = ApplyRadarRedpackBean12(this)
            doubleItRedEnvelopeViewLargeRebateModel.showBigSuccessCallback = ApplyRadarRedpackBean13(this)
            doubleItRedEnvelopeViewLargeRebateModel.showDoubleSuccessCallback = ApplyRadarRedpackBean14(this)
            doubleItRedEnvelopeViewLargeRebateModel.showBalanceCallback = ApplyRadarRedpackBean1(this)
            doubleItRedEnvelopeViewLargeRebateModel.successCallback = ApplyRadarRedpackBean15(this)
            doubleItRedEnvelopeViewLargeRebateModel.bigSuccessCallback = ApplyRadarRedpackBean16(this)
            doubleItRedEnvelopeViewLargeRebateModel.doubleSuccessCallback = RadarRedpackDialogResultReporter(this)
            doubleItRedEnvelopeViewLargeRebateModel.start(reqData)
        }
    }

    /**
     * Same order for the payout view: every callback is set first, then start(reqData).
     */
    override fun applyProgressRedpackBean(reqData: ProgressRedpackBean) {
        MainThreadRunner.runOnMainThread {
            doubleItRedEnvelopeViewLargePayoutsModel.onShow = RedpackShowCallback(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onWatchVideoRequest = RedpackLoadCallback(this, reqData)
            doubleItRedEnvelopeViewLargePayoutsModel.onClose = RedpackCloseCallback(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onGiveUp = RedpackReportCallback(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onWatchVideo = RedpackClickCallback(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onVideoReady = ApplyProgressRedpackBean7(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onNoFullTip = ApplyProgressRedpackBean8(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onBalanceAdd = ApplyProgressRedpackBean9(this)
            doubleItRedEnvelopeViewLargePayoutsModel.onNoFullTipMessage = RedpackUrlCallback(this)
            doubleItRedEnvelopeViewLargePayoutsModel.start(reqData)
        }
    }

    /**
     * Copies the award fields into a MovieTicketBalance flagged fromReceiveAward so the success
     * dialog can tell where it came from.
     */
    override fun receiveAward1Success(type: Int, reqData: ReceiveAwardBean) {
        val movieTicketBalance = MovieTicketBalance()
        movieTicketBalance.currentMovieTickets = reqData.ticketCount
        movieTicketBalance.awardMovieTickets = reqData.addTicketCount
        movieTicketBalance.totalMovieTickets = reqData.totalTicketCount
        movieTicketBalance.goldCount = reqData.goldCount
        movieTicketBalance.cashAmount = reqData.cashAmount
        movieTicketBalance.rewardType = reqData.rewardType
        movieTicketBalance.awardBalanceText = reqData.rewardAmount
        movieTicketBalance.level = reqData.level
        movieTicketBalance.nextLevel = reqData.nextLevel
        movieTicketBalance.expireTime = reqData.expireTime
        movieTicketBalance.fromReceiveAward = true

        fun successMovieTicketDramaDialogShow() {
            successMovieTicketDramaDialog(true, SuccessMovieTicketDramaDialogCallback(movieTicketBalance, this))
        }

        // While the level-up dialog is open, the success dialog waits for its dismissal; the
        // listener removes itself so the success dialog is shown only once.
        if (upLevelDramaDialog.isShowing) {
            upLevelDramaDialog.setOnDismissListener {
                successMovieTicketDramaDialogShow()
                upLevelDramaDialog.setOnDismissListener(null)
            }
        } else {
            successMovieTicketDramaDialogShow()
        }
    }

    override fun receiveAwardNewUserSuccess(reqData: ReceiveAwardBean) {
        EventBus.getDefault().post(DramaStatusEvent(0))
        // The bean is set before show so the dialog has the award data when it opens.
        newUserRedPocketSuccessDialogV3.receiveAwardBean = reqData
        newUserRedPocketSuccessDialogV3.show()
    }

    /**
     * Which success dialog appears is decided by the operate-mode observer, which receives the
     * callback and the fromReceiveAward1Success flag.
     */
    fun successMovieTicketDramaDialog(fromReceiveAward1Success: Boolean = false, callBack: ((BaseSuccessDialog) -> Unit)) {
        OperateModeUtil.instance.observeOperateMode(SuccessMovieTicketDialogObserver(this, callBack, fromReceiveAward1Success))
    }

    /**
     * Reports the popup before showing it; extraValue is the user's ticket-add count plus one,
     * e.g. 3 becomes 4, and missing statistics count as 1 and give 2.
     */
    fun unlockDramaDialogShow(episode: DramaItem.Episode) {
        val track50Data = DramaEventTracker.Track50Data()
        val dataCenter = DataCenter.getInstance()
        val dramaIndexByCache = dataCenter.dramaIndexByCache
        val totalAddTicketTimes = dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
        track50Data.dramaItem = dramaItem
        track50Data.moduleName = moduleName
        track50Data.moduleOrder = moduleOrder
        track50Data.searchKeywords = searchKeywords
        track50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        track50Data.extraValue = (totalAddTicketTimes ?: 1) + 1
        lastUnlockDramaDialogShowTrack50Data = track50Data
        DramaEventTracker.reportTrack50(track50Data)
        // Dialog mode 2 for KS playback or channel-matched users, otherwise 8 for isCode1105 users
        // and 1 for the rest.
        if (ksDramaPlayFragment != null || UserGroupTestManager.instance.isChannelMatched()) {
            unlockDramaDialog.show(dramaItem, episode, 2)
        } else {
            val redPocketValue = dataCenter.redPocketValue
            if (UserUtil.isCode1105(redPocketValue)) {
                unlockDramaDialog.show(dramaItem, episode, 8)
            } else {
                unlockDramaDialog.show(dramaItem, episode, 1)
            }
        }
    }
    /**
     * True only for isCode8 users whose ticket-add count is exactly 1; missing statistics count as
     * 1, so a code-8 user with no statistics also gets true.
     */
    fun withdrawGuideTest8ShowGuide(): Boolean {
        val dataCenter = DataCenter.getInstance()
        val dramaIndexByCache = dataCenter.dramaIndexByCache
        val totalAddTicketTimes = dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes ?: 1
        val redPocketValue = dataCenter.redPocketValue
        return if (!UserUtil.isCode8(redPocketValue) || totalAddTicketTimes != 1) {
            false
        } else {
            true
        }
    }
    /**
     * Runs after a ticket is granted: hides loading, forwards the reward to the fragments, takes
     * the one-shot withdraw jump if it is set, then hands the rest to the operate-mode observer.
     */
    @SuppressLint("")
    override fun canUserMovieTicket(episode: DramaItem.Episode, movieTicketBalance: MovieTicketBalance?) {
        hideLoading()
        dramaRewardArrived(episode, movieTicketBalance)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToWithdrawDefault(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false

        OperateModeUtil.instance.observeOperateMode(CanUserMovieTicketLambda(this, episode, movieTicketBalance))
        animations.add(flUseMovieTicket)
        // Cancelling first stops a running slide before the new 300 ms slide to translationY 0
        // starts; MovieTicketHideListener gets the animation events.
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0F).setDuration(300L).setListener(MovieTicketHideListener(this)).start()
    }

    /**
     * Runs when no ticket can be used: the unlock dialog's open and close actions each fetch fresh
     * user statistics before their follow-up, and the radar pauses on the next update.
     */
    override fun canNotUserMovieTicket(episode: DramaItem.Episode) {
        EventBus.getDefault().post(DramaStatusEvent(0))
        hideLoading()
        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicket11(this, episode))
        }
        unlockDramaDialog.gotoMemberRunnable = CanNotUserMovieTicket2(this, episode)
        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicket31(this, episode))
        }
        pauseScanRedPacked()
        // The member check runs after DataCenter clears its caches.
        DataCenter.getInstance().clearAllCache(CanNotUserMovieTicketMemberCheck(this, episode))
    }

    override fun onBackPressed() {
        // The balance view can consume back; only when it does not is the activity's default back
        // behaviour used.
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Tracked animations are cancelled, both envelope views released, EventBus unregistered and
     * both handlers emptied before super, so no posted loading work runs after destruction.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        DramaEventTracker.reportQuitState(dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val iterator = animations.iterator()
        while (iterator.hasNext()) {
            iterator.next().animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.reset()
        doubleItRedEnvelopeViewLargeRebateModel.destroyView()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A different id rebuilds everything; the same id keeps the current fragment and only
        // reapplies callback and sessionId.
        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            // For from == 1 the stored episode and balance are requested again only when both
            // exist, and they are kept afterwards.
            if (from == 1) {
                dramaBalanceView.onClose()
                EventBus.getDefault().post(DramaStatusEvent(1))
                if (isWithdrawGuideTest3CurrentEpisode != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                    presenter.requestUserMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!)
                }
            } else if (isWithdrawGuideTest3CurrentEpisode != null) {
                EventBus.getDefault().post(DramaStatusEvent(1))
                presenter.requestUserMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, null)
                isWithdrawGuideTest3CurrentEpisode = null
                isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Envelope animations stop while paused and restart in onResume.
        doubleItRedEnvelopeViewLargePayoutsModel.stopCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.pauseRadar()
    }

    override fun onResume() {
        super.onResume()
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.startCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.resumeRadar()
        // One-shot flag set by withdrawGuideEvent: the next resume closes the balance view, posts
        // status 1 and retries with the stored episode and balance when both exist.
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.onClose()
            EventBus.getDefault().post(DramaStatusEvent(1))
            if (isWithdrawGuideTest3CurrentEpisode != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                presenter.requestUserMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!)
            }
        }
    }

    /**
     * 播放页回调
     */
    interface PlayCallback {

        fun onDramaOver(item: DramaItem)

        fun onPlayReady()

        fun closeOnClick()

        fun onDramaSelected(itm: DramaItem)

        fun onEpisodeChanged(position: Int)

        fun onProgressChanged(currentProgress: Int)

        fun onRewardReset()

        fun onEpisodeLocked(info: DramaItem.Episode)

        fun onCountdownTick(progress: Int)

        fun onEpisodeUnlocked(unlockInfo: DramaItem.Episode)

        fun onPlayFinished()

        fun onVideoStatusChanged(status: Int)

        fun onBuyRequested()

        fun onVideoPlay(count: Int)

        fun onDramaIndexChanged(episodeIndex: Int)
    }

    /**
     * Turns player events into activity state, overlay visibility, EventBus events and unlock
     * requests.
     */
    class DramaPlayCallBack(private val activity: DramaPlayActivity) : PlayCallback {

        override fun onDramaOver(item: DramaItem) {
            // The item is stored and the finish dialog shown only after the next DataCenter
            // update.
            DataCenter.instance.subscribeUpdates(dramaOverCallback(item, activity))
        }

        override fun onPlayReady() {
            activity.resumeScanRedPacked()
        }

        override fun closeOnClick() {
            activity.onBackPressed()
        }

        override fun onDramaSelected(itm: DramaItem) {
            activity.dramaItem = itm
        }

        /**
         * A new episode shows the lock overlay and sets the phase to 0 until playback progress is
         * reported.
         */
        override fun onEpisodeChanged(position: Int) {
            activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
            activity.onVideoStatus = 0
        }

        /**
         * Progress hides the overlay, sets phase 1 and posts DramaEvent(1); the first-play report
         * needs statistics present with zero viewed episodes.
         */
        override fun onProgressChanged(currentProgress: Int) {
            activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
            activity.onVideoStatus = 1
            EventBus.getDefault().post(DramaEvent(1))
            // 首次观看记录埋点
            val indexMsg = DataCenter.instance.dramaIndexByCache
            if (indexMsg != null && indexMsg.userStatisticalData != null && indexMsg.userStatisticalData!!.totalViewEpisode == 0) {
                DramaTrackingReporter.reportDramaPlay(activity.dramaItem)
            }
        }

        override fun onRewardReset() {
            activity.pauseScanRedPacked()
        }

        override fun onEpisodeLocked(info: DramaItem.Episode) {
            // Cache is cleared first, then showAdIfNeededCallback decides between granting
            // directly and the ticket check.
            DataCenter.instance.clearAllCache(showAdIfNeededCallback(activity, info))
        }

        override fun onCountdownTick(progress: Int) {
            activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
            activity.onVideoStatus = 1
        }

        fun showDramaOver(activity: DramaPlayActivity) {
            showDramaOverDialog(activity)
        }

        override fun onEpisodeUnlocked(unlockInfo: DramaItem.Episode) {
            DataCenter.instance.clearAllCache(checkUseMovieTicketCallback(activity, unlockInfo))
        }

        override fun onPlayFinished() {
            // Phase 0 posts DramaEvent(1); phase 1 posts DramaEvent(0) and asks the presenter for
            // the pause ad; phase -1 does nothing.
            when (activity.onVideoStatus) {
                0 -> {
                    EventBus.getDefault().post(DramaEvent(1))
                }

                1 -> {
                    EventBus.getDefault().post(DramaEvent(0))
                    val dramaPlayPresenter = activity.presenter
                    dramaPlayPresenter.showAOnPause(activity)
                }
            }
        }

        override fun onVideoStatusChanged(status: Int) {
            activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        }

        override fun onBuyRequested() {
            activity.resumeScanRedPacked()
        }

        override fun onVideoPlay(count: Int) {
            activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
            activity.onVideoStatus = 1
        }

        override fun onDramaIndexChanged(episodeIndex: Int) {
            // Whether the new-user red packet applies is answered through the callback, which
            // receives the episode index.
            UserUtil.needShowNewUserRedPocket(ViewDrama1CallFinishCallback(activity, episodeIndex))
        }

        /**
         * Opens a decoded route with one decoded extra, then finishes this activity.
         */
        private fun navigateAndFinish(activity: DramaPlayActivity) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .navigation()
            activity.finish()
        }

        /**
         * DramaEvent(0) is posted before the dialog opens; closing posts DramaEvent(1) and opening
         * navigates away and finishes; both actions are replaced on every show.
         */
        private fun showDramaOverDialog(activity: DramaPlayActivity) {
            EventBus.getDefault().post(DramaEvent(0))
            activity.dramaOverDramaDialog.closeRunnable = Runnable { postCloseDialogEvent() }
            activity.dramaOverDramaDialog.openRunnable = Runnable { navigateAndFinish(activity) }
            activity.dramaOverDramaDialog.show()
        }

        // the episode asks to be unlocked: a member has it at once, others try a movie ticket
        private fun showAdIfNeededCallback(activity: DramaPlayActivity, info: DramaItem.Episode): (Boolean) -> Unit = { isMember ->
            if (isMember) activity.canUserMovieTicket(info, null) else activity.checkUseMovieTicket(info)
        }

        /**
         * Same decision as showAdIfNeededCallback, used for the unlock event.
         */
        private fun checkUseMovieTicketCallback(activity: DramaPlayActivity, unlockInfo: DramaItem.Episode): (Boolean) -> Unit =
            showAdIfNeededCallback(activity, unlockInfo)

        private fun dramaOverCallback(item: DramaItem, activity: DramaPlayActivity): (String?) -> Unit = {
            activity.dramaItem = item
            showDramaOver(activity)
        }

        private fun postCloseDialogEvent() {
            EventBus.getDefault().post(DramaEvent(1))
        }
    }

    /**
     * The ad position comes from the presenter; the result returns to the activity through its
     * callback.
     */
    override fun showAOnPause(adPositionCode: String) {
        CPOnSPage.show(this, adPositionCode, DramaPlayActivityShowAOnPauseCallback(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(showLoadingEvent: ShowLoadingEvent) {
        // Only status -1 is handled, with a loading dialog that hides itself after one second.
        if (showLoadingEvent.status == -1) {
            val hintLoading = showLoadingEvent.hint
            showLoadingAutoHide(hintLoading)
        }
    }

    /**
     * Set by withdrawGuideEvent and cleared by the next onResume or by initDrama.
     */
    private var needDealWithdrawGuideEvent = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(withdrawGuideEvent: WithdrawGuideEvent) {
        needDealWithdrawGuideEvent = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(requestEvent: RequestUserMovieTicketEvent) {
        EventBus.getDefault().post(DramaStatusEvent(1))
        val lastLockMovieTicketBalanceBean = this.lastLockMovieTicketBalanceBean
        if (lastLockMovieTicketBalanceBean != null) {
            presenter.requestUserMovieTicket(lastLockMovieTicketBalanceBean.episode, lastLockMovieTicketBalanceBean)
        }
    }
}
