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
import unnamed.ActivityInitHelper
import unnamed.BaseSuccessDialog
import unnamed.DebugConfig
import unnamed.DramaBalanceView
import unnamed.DramaItem
import unnamed.DramaPlayRequest
import unnamed.DramaPlayView
import unnamed.DramaStatusEvent
import unnamed.DramaTracker
import unnamed.MainThreadHelper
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
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), DramaPlayView {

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

        fun openDramaPlay(dramaId:String, moduleName:String, moduleOrder:Int, searchKeyWord:String, ctx:Context) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 拼接的日志文本未被输出
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf())+dramaId+StringDecoder.decode(byteArrayOf(), byteArrayOf())+moduleName+StringDecoder.decode(byteArrayOf(), byteArrayOf())+moduleOrder+StringDecoder.decode(byteArrayOf(), byteArrayOf())+searchKeyWord
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),dramaId).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),moduleName).withInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),moduleOrder).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),searchKeyWord).withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),1).navigation(ctx)
        }

        fun openDramaPlayWithIndex(dramaId:String, moduleName:String, moduleOrder:Int, searchKeyWord:String, defaultIndex:Int, ctx:Context) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // 拼接的日志文本未被输出
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf())+dramaId+StringDecoder.decode(byteArrayOf(), byteArrayOf())+moduleName+StringDecoder.decode(byteArrayOf(), byteArrayOf())+moduleOrder+StringDecoder.decode(byteArrayOf(), byteArrayOf())+searchKeyWord
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),dramaId).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),moduleName).withInt(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),moduleOrder).withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),defaultIndex).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),searchKeyWord).withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),1).navigation(ctx)
        }

        fun openDramaPlayFromRequest(ctx:Context, reqData: DramaPlayRequest) {
            DataCenter.getInstance().savePlayRequest(reqData)
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()),2).navigation(ctx)
        }
    }
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId:String = ""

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

    @JvmField
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    var dramaSourceType: Int = 1
    private var sessionId = ""
    @JvmField
    @Autowired(name = "FROM")
    var from : Int = 0
    private val flUseMovieTicket: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.fl_use_movie_ticket)
    }

    private val flUseMovieTicketCommonUser : ViewGroup by lazy {
        findViewById(R.id.fl_use_movie_ticket_common_user)
    }

    private val flUseMovieTicketLotteryAndLevelWithdrawUser : ViewGroup by lazy {
        findViewById(R.id.fl_use_movie_ticket_lottery_user)
    }

    private val tvFlUseMovieTicketLotteryAndLevelWithdrawUser : TextView by lazy {
        findViewById(R.id.tv_fl_use_movie_ticket_title)
    }

    private val flUseMovieTicketCommonUser1 : TextView by lazy {
        findViewById(R.id.tv_fl_use_movie_ticket_common_user_title_cash1)
    }

    private val flUseMovieTicketCommonUser2 : TextView by lazy {
        findViewById(R.id.tv_fl_use_movie_ticket_common_user_title_cash2)
    }

    private var whenCanUserMovieTicketGotoWithdrawPage : Boolean = false
    private var flUseMovieTicketHideRunnable: Runnable? = null
    private val flAni: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.ivRed)
    }
    private var csjDramaPlayFragment:CSJDramaPlayFragment? = null
    private var ksDramaPlayFragment:KSDramaPlayFragment? = null
    private var innerDramaPlayFragment:InnerDramaPlayFragment? = null
    private var dramaItem:DramaItem? = null
    private var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    private var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: MovieTicketBalance? = null
    private var lastUnlockDramaDialogShowTrack50Data: DramaTracker.Track50Data? = null
    private var lastUnlockDramaDialog2ShowTrack50Data: DramaTracker.Track50Data? = null
    private var successMovieTicketDramaDialog: BaseSuccessDialog? = null
    private val dramaBalanceView: DramaBalanceView by lazy {
        findViewById<DramaBalanceView>(R.id.drama_balance)
    }
    private val ivDramaPlayLockEpisode: View by lazy {
        findViewById<View>(R.id.iv_drama_play_lock_episode)
    }
    private var dramaPlayCallBack = DramaPlayCallBack(this)

    private var lastLockMovieTicketBalanceBean: MovieTicketBalance? = null
    private var onVideoStatus = -1
    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy {
        findViewById(R.id.redEnvelope_Payouts_model)
    }
    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy {
        findViewById(R.id.redEnvelope_Rebate_model)
    }
    private val animations = LinkedHashSet<View>()
    private val animationsHashMap = HashMap<View, AnimatorSet>()
    private var loadingV2DialogTitleNew = ""
    private val loadingV2DialogHandler by lazy {
        Handler()
    }
    private val loadingV2DialogNoADHandler by lazy {
        Handler()
    }

    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        LoadingV2Dialog(this)
    }

    private val unlockDramaDialog: UnlockDramaDialog by lazy {
        UnlockDramaDialog(this, moduleName)
    }
    private val unlockDramaDialog2: UnlockDramaDialog2 by lazy {
        UnlockDramaDialog2(this, moduleName, moduleOrder, searchKeywords)
    }

    private val unlockDramaDialog3: UnlockDramaDialog3 by lazy {
        UnlockDramaDialog3(this, moduleName, moduleOrder, searchKeywords)
    }

    private val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 by lazy {
        SuccessMovieTicketDramaDialog1(this)
    }

    private val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy {
        SuccessMovieTicketDramaDialog2(this)
    }

    private val successMovieTicketDramaDialog3: SuccessMovieTicketDramaDialog3 by lazy {
        SuccessMovieTicketDramaDialog3(this)
    }

    private val successMovieTicketDramaDialog5: SuccessMovieTicketDramaDialog5 by lazy {
        SuccessMovieTicketDramaDialog5(this)
    }

    private val successMovieTicketDramaDialog6: SuccessMovieTicketDramaDialog6 by lazy {
        SuccessMovieTicketDramaDialog6(this)
    }

    private val newUserRedPocketSuccessDialogV3: NewUserRedPocketSuccessDialogV3 by lazy {
        NewUserRedPocketSuccessDialogV3(this)
    }

    private val upLevelDramaDialog: UpLevelDramaDialog by lazy {
        UpLevelDramaDialog(this)
    }

    private val upLevelDramaDialogRunnable: Runnable by lazy {
        Runnable {
            upLevelDramaDialog.show(hintText = StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    private val dramaOverDramaDialog: DramaOverDramaDialog by lazy {
        DramaOverDramaDialog(this)
    }
    private val onAppStatusChangedListener = AppBackgroundListener(this)
    private fun initDrama() {
        currentDramaId = dramaId
        sessionId = SessionIdGenerator.generate()
        if (DramaUtil.getInstance().startsWithPrefix(this.dramaId)) {
            dramaSourceType = 3
        }

        when(dramaSourceType) {
            1 -> {
                csjDramaPlayFragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(DRAMA_ID, dramaId).withString(MODULE_NAME, moduleName).withInt(
                    MODULE_ORDER, moduleOrder).withString(SEARCH_KEYWORDS, searchKeywords).withString(
                    CONTINUE_ENTRANCE, continueEntrance).navigation() as CSJDramaPlayFragment
                initDramaPlayFragment()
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
                if (DataCenter.getInstance().pendingConfig == null) {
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
        presenter.requestDramaIndex()
        presenter.requestUserBalance()
        presenter.requestPlayConfig()
        if (from == 1) {
            dramaBalanceView.showGuide()
        }
        presenter.requestProgressRedpack(this)
        presenter.requestRadarRedpack(this)
        flUseMovieTicketCommonUser1.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false
        onVideoStatus = -1
    }

    override fun layoutResID(): Int  = R.layout.gz_drama_play_activity

    override fun newBasePresenter(): DramaPlayPresenter  = DramaPlayPresenter(this)

    override fun initBeforeContentView() {
        super.initBeforeContentView()
        ActivityInitHelper.applyAll(this)
        BarUtils.setStatusBarVisibility(this, false)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun statusBarMColor(): Int {
        return R.color.color_000000
    }


    @SuppressLint("")
    override fun initView() {
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        initDrama()
    }

    private fun initDramaPlayFragment() {
        csjDramaPlayFragment?.setDramaPlayCallBack(dramaPlayCallBack)
        csjDramaPlayFragment?.setSessionId(sessionId)
        ksDramaPlayFragment?.setDramaPlayCallBack(dramaPlayCallBack)
        ksDramaPlayFragment?.setSessionId(sessionId)
        innerDramaPlayFragment?.setDramaPlayCallBack(dramaPlayCallBack)
        innerDramaPlayFragment?.setSessionId(sessionId)
    }

    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val code = DataCenter.getInstance().redPocketValue
                loadingV2DialogTitleNew = if (UserUtil.getInstance().isCode1105(code)) {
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

    private fun pauseScanRedPacked() {
        DataCenter.getInstance().subscribeUpdates(pauseScanRedPacketCallback)
    }

    private fun resumeScanRedPacked() {
        DataCenter.getInstance().subscribeUpdates(resumeScanRedPacketCallback)
    }

    private fun showLoading(hint: String) {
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
    private fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }
    /**
     * 展示Loading
     */
    private fun showLoadingWithAni() {
        try {
            val vipProduct = DataCenter.getInstance().redPocketValue
            loadingV2DialogTitleNew = if (UserUtil.getInstance().isCode1105(vipProduct)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    private fun checkUseMovieTicket(episode: DramaItem.Episode) {
        showLoading("")
        presenter.useMovieTicket(episode, null)
    }

    override fun statusBarColor(): Int {
        return statusBarMColor()
    }

    override fun isNeedTranslateBar() = false

    override fun titleBarOptions(): TitleBarOptions? = null

    override fun getActivity(): Activity = this

    private fun dramaRewardArrived(episode: DramaItem.Episode, movieTicketBalance: MovieTicketBalance?) {
        csjDramaPlayFragment?.dramaRewardArrived(episode, movieTicketBalance)
        ksDramaPlayFragment?.dramaRewardArrived(episode, movieTicketBalance)
        innerDramaPlayFragment?.dramaRewardArrived(episode, movieTicketBalance)
    }

    private fun dramaRewardArrivedFail(episode: DramaItem.Episode) {
        hideLoading()
        if (ksDramaPlayFragment != null) {
            ksDramaPlayFragment?.dramaRewardArrivedFail(episode)
            return
        }
        if (UserGroupTestManager.getInstance().channelMatched) {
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

    override fun addMovieTicketByOverSuccess(reqData: MovieTicketBalance, currentTicketIndex: Int) {
        dramaItem?.receiveFinishAwardNo = 1
        EventBus.getDefault().post(DramaStatusEvent(0))
        DataCenter.getInstance().refreshUserAccount(AddMovieTicketByOverSuccessCallback(this, reqData))
    }

    override fun addMovieTicketSuccess(reqData: MovieTicketBalance, currentTicketIndex: Int, episode: DramaItem.Episode) {
        hideLoading()
        DataCenter.getInstance().subscribeUpdates(AddMovieTicketSuccessCallback(reqData, this, episode))
    }

    override fun addMovieTicketError(err: String, code: Int, episode: DramaItem.Episode) {
        dramaRewardArrivedFail(episode)
    }

    override fun applyRadarRedpackBean(reqData: RadarRedpackBean) {
        MainThreadHelper.runOnMain {
            doubleItRedEnvelopeViewLargeRebateModel.setOnShowListener(RadarCallback1(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnHideListener(RadarCallback2(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnCloseListener(RadarCallback3(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnReceiveListener(RadarCallback4(this, reqData))
            doubleItRedEnvelopeViewLargeRebateModel.setOnExpandListener(RadarCallback5(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnCollapseListener(RadarCallback6(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnScanStartListener(RadarCallback7(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnScanStopListener(RadarCallback8(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnPauseScanListener(RadarCallback9(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnResumeScanListener(RadarCallback10(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnRewardListener(RadarCallback11(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnRewardFailListener(RadarCallback12(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnDoubleListener(RadarCallback13(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnAdShowListener(RadarCallback14(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnAdCloseListener(RadarCallback15(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnAdFailListener(RadarCallback16(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnGuideListener(RadarCallback17(this))
            doubleItRedEnvelopeViewLargeRebateModel.setOnProgressListener(RadarCallback18(this))
            doubleItRedEnvelopeViewLargeRebateModel.bindData(reqData)
        }
    }

    override fun applyProgressRedpackBean(reqData: ProgressRedpackBean) {
        MainThreadHelper.runOnMain {
            doubleItRedEnvelopeViewLargePayoutsModel.setOnShowListener(ProgressRedpackCallback1(this))
            doubleItRedEnvelopeViewLargePayoutsModel.setOnReceiveListener(ProgressRedpackCallback2(this, reqData))
            doubleItRedEnvelopeViewLargePayoutsModel.setOnCloseListener(ProgressRedpackCallback3(this))
            doubleItRedEnvelopeViewLargePayoutsModel.setOnExpandListener(ProgressRedpackCallback4(this))
            doubleItRedEnvelopeViewLargePayoutsModel.setOnCollapseListener(ProgressRedpackCallback5(this))
            doubleItRedEnvelopeViewLargePayoutsModel.setOnProgressListener(ProgressRedpackCallback6(this))
            doubleItRedEnvelopeViewLargePayoutsModel.setOnCompleteListener(ProgressRedpackCallback7(this))
            doubleItRedEnvelopeViewLargePayoutsModel.setOnPauseScanListener(ProgressRedpackCallback8(this))
            doubleItRedEnvelopeViewLargePayoutsModel.setOnResumeScanListener(ProgressRedpackCallback9(this))
            doubleItRedEnvelopeViewLargePayoutsModel.setOnRewardListener(ProgressRedpackCallback10(this))
            doubleItRedEnvelopeViewLargePayoutsModel.bindData(reqData)
        }
    }

    override fun receiveAward1Success(type: Int, reqData: ReceiveAwardBean) {
        val movieTicketBalance = MovieTicketBalance()
        movieTicketBalance.ticketCount = reqData.ticketCount
        movieTicketBalance.addTicketCount = reqData.addTicketCount
        movieTicketBalance.totalTicketCount = reqData.totalTicketCount
        movieTicketBalance.goldCount = reqData.goldCount
        movieTicketBalance.cashAmount = reqData.cashAmount
        movieTicketBalance.rewardType = reqData.rewardType
        movieTicketBalance.rewardAmount = reqData.rewardAmount
        movieTicketBalance.level = reqData.level
        movieTicketBalance.nextLevel = reqData.nextLevel
        movieTicketBalance.expireTime = reqData.expireTime
        movieTicketBalance.fromReceiveAward = true

        fun successMovieTicketDramaDialogShow() {
            successMovieTicketDramaDialog(true, SuccessMovieTicketDramaDialogCallback(movieTicketBalance, this))
        }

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
        newUserRedPocketSuccessDialogV3.setReceiveAwardBean(reqData)
        newUserRedPocketSuccessDialogV3.show()
    }

    private fun successMovieTicketDramaDialog(fromReceiveAward1Success: Boolean = false, callBack: ((BaseSuccessDialog) -> Unit)) {
        OperateModeUtil.getInstance().observeOperateMode(SuccessMovieTicketDialogObserver(this, callBack, fromReceiveAward1Success))
    }

    private fun unlockDramaDialogShow(episode: DramaItem.Episode) {
        val track50Data = DramaTracker.Track50Data()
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
        DramaTracker.reportTrack50(track50Data)
        if (ksDramaPlayFragment != null || UserGroupTestManager.getInstance().channelMatched) {
            unlockDramaDialog.show(dramaItem, episode, 2)
        } else {
            val redPocketValue = dataCenter.redPocketValue
            if (UserUtil.getInstance().isCode1105(redPocketValue)) {
                unlockDramaDialog.show(dramaItem, episode, 8)
            } else {
                unlockDramaDialog.show(dramaItem, episode, 1)
            }
        }
    }
    private fun withdrawGuideTest8ShowGuide(): Boolean {
        val dataCenter = DataCenter.getInstance()
        val dramaIndexByCache = dataCenter.dramaIndexByCache
        val totalAddTicketTimes = dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes ?: 1
        val redPocketValue = dataCenter.redPocketValue
        return if (!UserUtil.getInstance().isCode8(redPocketValue) || totalAddTicketTimes != 1) {
            false
        } else {
            true
        }
    }
    @SuppressLint("")
    override fun canUserMovieTicket(episode: DramaItem.Episode, movieTicketBalance: MovieTicketBalance?) {
        hideLoading()
        dramaRewardArrived(episode, movieTicketBalance)
        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToWithdrawDefault(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false

        OperateModeUtil.getInstance().observeOperateMode(CanUserMovieTicketObserver(this, episode, movieTicketBalance))
        animations.add(flUseMovieTicket)
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0F).setDuration(300L).setListener(MovieTicketHideListener(this)).start()
    }

    override fun canNotUserMovieTicket(episode: DramaItem.Episode) {
        EventBus.getDefault().post(DramaStatusEvent(0))
        hideLoading()
        unlockDramaDialog.setOpenRunnable {
            DataCenter.getInstance().requestUserStatus(CanNotUserMovieTicketOpen(this, episode))
        }
        unlockDramaDialog.setGotoMemberRunnable(CanNotUserMovieTicketGotoMember(this, episode))
        unlockDramaDialog.setCloseRunnable {
            DataCenter.getInstance().requestUserStatus(CanNotUserMovieTicketClose(this, episode))
        }
        pauseScanRedPacked()
        DataCenter.getInstance().checkMemberStatus(CanNotUserMovieTicketMemberCheck(this, episode))
    }

    override fun onBackPressed() {
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        DramaTracker.reportQuitState(dramaItem, moduleName, moduleOrder, searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val iterator = animations.iterator()
        while (iterator.hasNext()) {
            iterator.next().animate()?.cancel()
        }
        flAni.removeAllViews()
        animations.clear()
        doubleItRedEnvelopeViewLargePayoutsModel.release()
        doubleItRedEnvelopeViewLargeRebateModel.release()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (currentDramaId != dramaId) {
            initDrama()
        } else {
            initDramaPlayFragment()
            if (from == 1) {
                dramaBalanceView.showGuide()
                EventBus.getDefault().post(DramaStatusEvent(1))
                if (isWithdrawGuideTest3CurrentEpisode != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                    presenter.useMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!)
                }
            } else if (isWithdrawGuideTest3CurrentEpisode != null) {
                EventBus.getDefault().post(DramaStatusEvent(1))
                presenter.useMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, null)
                isWithdrawGuideTest3CurrentEpisode = null
                isWithdrawGuideTest3CurrentMovieTicketBalanceBean = null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.pause()
        doubleItRedEnvelopeViewLargeRebateModel.pause()
    }

    override fun onResume() {
        super.onResume()
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.resume()
        doubleItRedEnvelopeViewLargeRebateModel.resume()
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.showGuide()
            EventBus.getDefault().post(DramaStatusEvent(1))
            if (isWithdrawGuideTest3CurrentEpisode != null && isWithdrawGuideTest3CurrentMovieTicketBalanceBean != null) {
                presenter.useMovieTicket(isWithdrawGuideTest3CurrentEpisode!!, isWithdrawGuideTest3CurrentMovieTicketBalanceBean!!)
            }
        }
    }

    /**
     * 播放页回调
     */
    interface PlayCallback {

        fun onDramaFinished(index: Int)

        fun onQuitTrack()

        fun onAddTicketFailed(code: Int)

        fun onContinueNext(index: Int)

        fun onGrantRedPacket(totalGold: Int)

        fun onTicketOverLimit(totalGold: Int)

        fun onShowBalance(episode: DramaItem.Episode)

        fun onAddTicketSuccessDialog(dramaItem: DramaItem)

        fun onShowSaveDialog(episode: DramaItem.Episode)

        fun onDramaFinishedSaveDialog(dramaItem: DramaItem)

        fun onFilterIntro()

        fun onPlayStart()

        fun onEpisodeSelected(index: Int)

        fun onPlayPause()

        fun closeOnClick()
    }

    override fun showAOnPause(adPositionCode: String) {
        CPOnSPage.show(this, adPositionCode, DramaPlayActivityShowAOnPauseCallback(this))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(showLoadingEvent: ShowLoadingEvent) {
        if (showLoadingEvent.status == -1) {
            val hintLoading = showLoadingEvent.hint
            showLoadingAutoHide(hintLoading)
        }
    }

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
            presenter.useMovieTicket(lastLockMovieTicketBalanceBean.episode, lastLockMovieTicketBalanceBean)
        }
    }
}
