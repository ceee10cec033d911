/*
 * Hosts a short-drama player screen. The drama id injected by ARouter is fetched through the
 * presenter, and the result fills the title, episode and status views. The presenter then supplies
 * a DramaWidget, whose fragment is added into fl_container. An AdController built for the drama
 * receives the player's callbacks: it keeps lockOrder and the current episode in step, hands
 * locked episodes to the host through dramaPlayCallBack, and tracks watch time in
 * cumulativeViewsMiss and startPlayTimeByRecord so that time can be saved to AppPrefsStore.
 * EventBus DramaEvents drive pauseVideo and resumeVideo, whose flags decide when lifecycle resumes
 * restart playback and which pause or resume events are reported.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdController
import unnamed.AppPrefsStore
import unnamed.DebugConfig
import unnamed.DimenResolver
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaPlayContract
import unnamed.DramaWidget
import unnamed.LogFileWriter
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.TextTruncator
import unnamed.UserInfo2

/**
 * Player screen that routes the embedded player's lifecycle, lock checks and unlock answers
 * between a DramaWidget and the host activity's PlayCallback.
 */
@SuppressLint("UseRequireInsteadOfGet")
@Route(path = "/Drama/CSJDramaPlayFragment")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(), DramaPlayContract {
    /**
     * Each of these lazy lookups keeps its first result, null included, for the fragment's
     * lifetime, so the first access must happen after the view exists.
     */
    private val dramaTitle: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    /**
     * Only one of the two bottom bars is made visible; onViewCreated picks flBottom2 for user
     * codes 1 to 3 and flBottom otherwise.
     */
    private val flBottom: ViewGroup? by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.select_episode) }
    private val flBottom2: ViewGroup? by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2: TextView? by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }
    /**
     * Null until requestDramaDetailResultDpWidget runs, so pause, resume and destroy calls before
     * then do nothing to playback.
     */
    var gzDPWidget: DramaWidget? = null
    private var dramaItem: DramaItem? = null
    val dp16 = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_16)
    /**
     * Holds the player's unlock request between showAdIfNeeded and its answer. dramaRewardArrived
     * answers with unlockSuccess and setLastLockDramaIndex with unlockFail; both clear it, so each
     * request is answered only once.
     */
    private var showAdIfNeededCallback: AdController.AdCallback? = null

    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId: String = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName = ""

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords = ""

    /**
     * When non-empty, the first onDPVideoContinue reports a resume once, and onDPVideoPlay copies
     * the value into the drama's sourceTag.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance = ""

    /**
     * True while a pause is requested. onResume then will not restart the player, and
     * onDPVideoPlay re-applies the pause if playback starts anyway.
     */
    private var needPauseVideo: Boolean = false
    /**
     * Set only by pauseVideo, so the next onDPVideoPause reports reportDramaState for that
     * requested pause and then clears the flag.
     */
    private var passivePause: Boolean = false
    /**
     * Set only by resumeVideo, so the next onDPVideoContinue reports one resume event.
     */
    private var passiveResume: Boolean = false
    private var startPlayTime = 0L
    private var endPlayTime = 0L
    /**
     * Base time in elapsedRealtime for watch-time accounting; backgrounding and onDestroyView add
     * the time since this base to cumulativeViewsMiss.
     */
    private var startPlayTimeByRecord = 0L
    private var callContinueEntrance: Boolean = false
    /**
     * Remaining milliseconds before viewDramaFinishRunnable should run, or null when nothing is
     * pending. Example: 10000 remaining, then paused after 4000 ms of play, leaves 6000, which is
     * re-posted on continue.
     */
    var currentViewFinishEpisode: Long? = null
    var viewDramaFinishRunnable: Runnable? = null
    /**
     * Milliseconds of the current episode treated as watched; saved per drama through
     * AppPrefsStore.saveDramaTime.
     */
    var cumulativeViewsMiss = 0L
    /**
     * Lets the saved position be restored only on the first onDPVideoPlay after the fragment is
     * created.
     */
    private var needAutoJumpCumulativeViewsMiss = true
    var dramaPlayCallBack: DramaPlayActivity.PlayCallback? = null
    /**
     * Episodes listed here are never blocked by isNeedBlock, even when the drama still marks them
     * locked.
     */
    val hasUnLockList: MutableList<DramaItem.Episode> = mutableListOf()

    /**
     * Fixed top margin that MODE_5 applies to ivArrow and topDramaEpisode.
     */
    val dp62 = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_62)
    val ivArrow: ImageView? by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    val topDramaEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }

    /**
     * Pauses the player by driving its fragment's lifecycle directly and sets passivePause so the
     * pause gets reported. needPauseVideo always ends true. With no widget yet, onDPVideoPlay
     * applies the pause once playback starts; with a widget, it stops onResume from restarting the
     * video.
     */
    private fun pauseVideo() {
        gzDPWidget?.let {
            passivePause = true
            needPauseVideo = false
            it.fragment?.onPause()
            it.fragment?.userVisibleHint = false
        }
        needPauseVideo = true
    }

    /**
     * Clears pending messages on videoStatusChangeHandler, then restarts the player only while
     * this fragment is resumed. needPauseVideo is cleared in both cases, so a later onResume will
     * restart playback.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        if (isResumed) {
            gzDPWidget?.let {
                passiveResume = true
                it.fragment?.onResume()
                it.fragment?.userVisibleHint = true
            }
        }
        needPauseVideo = false
    }

    /**
     * Also wired to ivArrow in onViewCreated; the host decides what closing means.
     */
    override fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }

    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }

    /**
     * Starts the detail request; the contract method requestDramaDetailResult receives the
     * resulting item.
     */
    override fun lazyFetchData() {
        LogFileWriter.log(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))
        LogFileWriter.log(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()), StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))
        presenter.requestDramaDetail(dramaId)
    }

    /**
     * Releases the app-status listener, the widget and the EventBus registration made in
     * onViewCreated. It then adds the time since startPlayTimeByRecord and saves the total.
     * Example: a base of 100000 and destruction at 130000 add 30000 ms.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)
        cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
        AppPrefsStore.saveDramaTime(dramaItem, cumulativeViewsMiss)
        // Removes the pending finish runnable so it cannot run after the view is gone.
        viewDramaFinishRunnable?.let { MainThreadRunner.removeCallbacks(it) }
    }

    /**
     * Passes the host pause to the child player. passivePause is not set, so the resulting
     * onDPVideoPause is not reported as a state change.
     */
    override fun onPause() {
        super.onPause()
        gzDPWidget?.let {
            it.fragment?.onPause()
            it.fragment?.userVisibleHint = false
        }
    }

    /**
     * Restarts the child player only when no explicit pause is pending through needPauseVideo.
     */
    override fun onResume() {
        super.onResume()
        if (!needPauseVideo) {
            gzDPWidget?.let {
                it.fragment?.onResume()
                it.fragment?.userVisibleHint = true
            }
        }
    }

    private val onAppStatusChangedListener: Utils.OnAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
        }

        // Saves watch time the same way as onDestroyView, so progress survives if the process is
        // killed while in the background.
        override fun onBackground(activity: Activity?) {
            cumulativeViewsMiss += SystemClock.elapsedRealtime() - startPlayTimeByRecord
            AppPrefsStore.saveDramaTime(dramaItem, cumulativeViewsMiss)
        }
    }
    /**
     * Created on first use in resumeVideo; the no-argument Handler binds to the Looper of the
     * thread that creates it.
     */
    private val videoStatusChangeHandler: Handler by lazy {
        createVideoStatusChangeHandler()
    }

    private fun createVideoStatusChangeHandler(): Handler {
        return object : Handler() {}
    }

    /**
     * Copied onto the drama in requestDramaDetailResult unless DataCenter already holds a current
     * drama, whose session id is used instead.
     */
    var sessionId = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Codes 1 to 3 select the flBottom2 layout. The height is changed inside post because it
        // is only known after layout. Example: a 180 px bar with a visible navigation bar and 16dp
        // = 48 px becomes 132 px.
        UserUtil.needShowNewUserRedPocket { goodUser, code ->
            val viewGroup = if (UserUtil.isCode1(code) || UserUtil.isCode2(code) || UserUtil.isCode3(code)) flBottom2 else flBottom
            viewGroup?.apply {
                visibility = View.VISIBLE
                post {
                    activity?.let { ac ->
                        if (BarUtils.isNavBarVisible(ac.window)) {
                            layoutParams.height = height - DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_16)
                            requestLayout()
                        }
                    }
                }
            }
        }
        EventBus.getDefault().register(this)
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)
        // In MODE_5, ivArrow and topDramaEpisode both get the fixed 62dp top margin. Every other
        // mode hands the margins to TopMarginUpdater. The casts require these views' parents to
        // use FrameLayout.LayoutParams.
        OperateModeUtil.instance.observeOperateMode { mode: Int ->
            if (mode == OperateModeUtil.MODE_5) {
                val topMargin =
                    dp62
                ivArrow?.apply {
                    post(Runnable {
                        (layoutParams
                                as FrameLayout.LayoutParams).topMargin = topMargin
                        requestLayout()
                    })
                }
                topDramaEpisode?.apply {
                    post(Runnable {
                        (layoutParams
                                as FrameLayout.LayoutParams).topMargin = topMargin
                        requestLayout()
                    })
                }
                // Returns early so TopMarginUpdater does not overwrite the MODE_5 margins.
                return@observeOperateMode
            }
            UserUtil.needShowNewUserRedPocket(TopMarginUpdater(this@CSJDramaPlayFragment))
        }
        ivArrow?.let {
            // Captures the fragment, because inside the anonymous listener this refers to the
            // listener.
            val _this = this
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    _this.closeOnClick()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }
        // Both select buttons get their labels here; which one receives the click listener is
        // decided in requestDramaDetailResult.
        selectEpisode?.apply {
            text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        }
        selectEpisode2?.apply {
            text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        }
    }


    /**
     * Builds the player's callback object, closed over this drama. All lock, progress and
     * episode-switch handling for the player goes through the returned instance.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(drama: DramaItem): AdController {
        return object : AdController() {
            /**
             * Overwrites the watched time with the duration the player reports and rebases the
             * clock, so a later save adds only the time after this report.
             */
            override fun onDPVideoProgress(playTime: Int, duration: Long) {
                super.onDPVideoProgress(playTime, duration)
                cumulativeViewsMiss = duration
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }

            /**
             * Notifies the host that the drama is over only when the finished episode is the last
             * one. Example: lockOrder 60 of 60 episodes.
             */
            override fun onDPVideoCompletion(p0: Map<String, Any>?) {
                super.onDPVideoCompletion(p0)
                if (drama.lockOrder == drama.getTotalEpisodes()) {
                    dramaPlayCallBack?.onDramaOver(drama)
                }
            }

            /**
             * The player asks before showing locked episode p1. The callback is kept and the host
             * is asked to unlock it. An unknown index or an exception leaves the callback
             * unstored, and the player gets no answer from this method.
             */
            override fun showAdIfNeeded(p0: DramaInfo?, p1: Int, admodel: AdController.AdCallback?) {
                try {
                    val episode = drama.getEpisode(p1)
                    if (episode != null) {
                        showAdIfNeededCallback = admodel
                        dramaPlayCallBack?.onEpisodeLocked(episode)
                    }
                } catch (e: Exception) {

                }
            }

            /**
             * An episode unlocked in this session wins over the drama's own lock flag. Example:
             * index 5 in hasUnLockList returns false even if isEpisodeLocked(5) is true. An entry
             * with a null episodeIndex never matches.
             */
            override fun isNeedBlock(p0: DramaInfo?, index: Int): Boolean {
                for (episode in hasUnLockList) {
                    if (episode?.episodeIndex?.toInt() == index) {
                        return false
                    }
                }
                return drama.isEpisodeLocked(index)
            }

            /**
             * Playback resumes after a pause, so the clocks are rebased. The finish timer is
             * re-posted with the remaining time saved at pause; a negative remainder means the
             * deadline already passed, so the runnable runs at once.
             */
            override fun onDPVideoContinue(map: Map<String, Any>?) {
                super.onDPVideoContinue(map)
                cumulativeViewsMiss = SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()
                if (viewDramaFinishRunnable != null) {
                    currentViewFinishEpisode?.let {
                        if (it < 0) viewDramaFinishRunnable?.run() else {
                            MainThreadRunner.postDelayed(viewDramaFinishRunnable, it)
                        }
                    }
                }
                if (passiveResume) {
                    DramaEventTracker.reportDramaResume(
                        drama,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passiveResume = false
                }
                // Fires at most once per fragment. onDPVideoPlay also sets callContinueEntrance,
                // so if a fresh play comes first, this report never happens.
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    DramaEventTracker.reportDramaResume(
                        drama,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    callContinueEntrance = true
                }
                passivePause = false
                this@CSJDramaPlayFragment?.dramaPlayCallBack?.onCountdownTick(drama.getCurrentNo())
            }

            /**
             * A new episode starts playing. The current index is read from the map into
             * gzdpDrama.current; a missing key or a failed cast is ignored and the old value kept.
             */
            override fun onDPVideoPlay(map: Map<String, Any>?) {
                super.onDPVideoPlay(map)
                map?.let {
                    try {
                        drama.gzdpDrama.current = map[StringDecoder.decrypt(byteArrayOf(), byteArrayOf())] as Int
                    } catch (e: Exception) {

                    }
                }
                this@CSJDramaPlayFragment?.dramaPlayCallBack?.onVideoPlay(drama.getCurrentNo())
                callContinueEntrance = true
                cumulativeViewsMiss = 0L
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                // Runs only on the first play. Example: a saved 45000 ms seeks to 42000 and counts
                // 42000 as already watched. There is no seek when nothing was saved or the token
                // matches, but the flag is still cleared.
                if (needAutoJumpCumulativeViewsMiss) {
                    val loadCumulativeViewsTime: Long = AppPrefsStore.getDramaTime(drama)
                    if (loadCumulativeViewsTime > 0 && !UserGroupTestManager.instance.isTokenMatched()) {
                        gzDPWidget?.apply {
                            // Resume the previous episode 3 s before the recorded position
                            seekTo(
                                currentDramaIndex - 1,
                                loadCumulativeViewsTime - 3000
                            )
                            cumulativeViewsMiss = loadCumulativeViewsTime - 3000
                            startPlayTimeByRecord = SystemClock.elapsedRealtime()
                        }
                    }
                    needAutoJumpCumulativeViewsMiss = false
                }
                // Cancels the finish timer left from the previous episode; VideoProgressCallback
                // receives the data for this episode's timer.
                currentViewFinishEpisode = null
                if (viewDramaFinishRunnable != null) {
                    MainThreadRunner.removeCallbacks(viewDramaFinishRunnable)
                }
                startPlayTime = SystemClock.elapsedRealtime()
                // lockOrder becomes the playing episode; onDPVideoCompletion, onDPPageChange and
                // setLastLockDramaIndex all read it.
                val episodeIndex = drama.getCurrentNo()
                drama.lockOrder = episodeIndex
                drama.sourceTag = continueEntrance
                // Records the episode in DataCenter, with callbacks for the unlocked episode and
                // for index changes; it is skipped when gzdpDrama is null.
                drama.gzdpDrama?.let { gzdpDrama ->
                    DataCenter.getInstance().purchaseEpisode(
                        drama,
                        gzdpDrama.id.toString(),
                        episodeIndex,
                        1,
                        gzdpDrama.title,
                        gzdpDrama.type,
                        1,
                        UnlockedEpisodeCallback(
                            this@CSJDramaPlayFragment,
                            drama,
                            episodeIndex
                        ),
                        IndexChangeCallback(
                            this@CSJDramaPlayFragment,
                            episodeIndex
                        )
                    )
                }

                // Requests the watch-finish ratio with both the map's index and the drama's
                // current number; a missing key or a failed cast skips the request.
                try {
                    map?.let {
                        val currentIndex = map[StringDecoder.decrypt(byteArrayOf(), byteArrayOf())] as Int
                        DataCenter.getInstance().getViewFinishEpisodeRatio(
                            VideoProgressCallback(
                                this@CSJDramaPlayFragment, currentIndex, drama, episodeIndex
                            )
                        )
                    }
                } catch (e: Exception) {

                }
                // Applies a pause requested before playback began. The flag is reset afterwards
                // because pauseVideo sets it to true, which lets a later onResume restart the
                // video.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            /**
             * On a swipe between episodes, the pending finish timer is dropped. A switch is
             * reported when lockOrder, from the last play, is set.
             */
            override fun onDPPageChange(oldIndex: Int, map: Map<String, Any>?) {
                super.onDPPageChange(oldIndex, map)
                this@CSJDramaPlayFragment.viewDramaFinishRunnable?.let { MainThreadRunner.removeCallbacks(it) }
                val episodeIndex = drama.lockOrder
                episodeIndex?.let {
                    DramaEventTracker.reportEpisodeSwitch(
                        drama,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                }
                // Updates the current index, and registers the notification refresh listener when
                // lockOrder is set. Both episode labels then show the map value; a missing key
                // shows the text "null".
                map?.let {
                    try {
                        drama.gzdpDrama.current =
                            map[StringDecoder.decrypt(byteArrayOf(), byteArrayOf())] as Int
                        val lockOrderTmp = drama.lockOrder
                        lockOrderTmp?.let {
                            DramaNotificationManagement.getInstance().registerRefreshListener()
                        }
                    } catch (e: Exception) {

                    }
                    this@CSJDramaPlayFragment?.dramaEpisode?.text =
                        "${map[StringDecoder.decrypt(byteArrayOf(), byteArrayOf())]}"
                    topDramaEpisode?.text =
                        "${map[StringDecoder.decrypt(byteArrayOf(), byteArrayOf())]}"
                }
            }

            /**
             * Stops the finish timer and subtracts the time played since startPlayTime from the
             * remaining delay. The state event is reported only for pauses started by pauseVideo,
             * and the host is then told the current episode.
             */
            override fun onDPVideoPause(p0: Map<String, Any>?) {
                super.onDPVideoPause(p0)
                viewDramaFinishRunnable?.let {
                    MainThreadRunner.removeCallbacks(viewDramaFinishRunnable)
                }
                currentViewFinishEpisode?.let {
                    currentViewFinishEpisode =
                        it - (SystemClock.elapsedRealtime() - startPlayTime)
                }
                if (passivePause) {
                    DramaEventTracker.reportDramaState(
                        drama,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passivePause = false
                }
                dramaPlayCallBack?.onProgressChanged(drama.getCurrentNo())
            }
        }
    }

    /**
     * A null result shows a toast, plus an extra one in debug builds, and leaves the screen.
     * Otherwise it stores the item, wires episode selection, fills the labels, has the presenter
     * build the player, and makes this drama DataCenter's current one.
     */
    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        LogFileWriter.log(
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + (dramaItem == null)
        )
        if (dramaItem == null) {
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decrypt(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onDramaSelected(dramaItem)
        this@CSJDramaPlayFragment.dramaItem = dramaItem
        dramaItem.sourceTag?.let {
            dramaItem.sourceTag = it
        }
        LogFileWriter.log(
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf()),
            StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + (selectEpisode == null)
        )
        // Uses the same user-code test as the bottom bar, so the listener goes on the select
        // button inside the visible bar.
        UserUtil.needShowNewUserRedPocket { goodUser, code ->
            ( if (UserUtil.isCode1(code) || UserUtil.isCode2(code) || UserUtil.isCode3(code)) selectEpisode2 else selectEpisode)?.apply {
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        DramaEventTracker.trackSelectEpisodeClick(
                            dramaItem,
                            moduleName,
                            moduleOrder,
                            searchKeywords
                        )
                        // Status 0 reaches videoStatusChange on this fragment and pauses the
                        // player before the dialog opens.
                        EventBus.getDefault().post(DramaEvent(0))
                        activity?.let {
                            SelectEpisodeDialog.show(it,
                                dramaItem,
                                DramaDetailResultCallback(
                                    this@CSJDramaPlayFragment,
                                    dramaItem
                                ),
                                {},
                                {}
                            )
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                })
            }
        }

        // Names are cut to 15 characters for the title labels and to 13 for the description, where
        // the episode count is added.
        val dramaName = dramaItem.getName()
        val currentName = TextTruncator.truncate(dramaName, 15)
        val dramaTotalName = dramaItem.getName()
        val totalName = TextTruncator.truncate(dramaTotalName, 13)
        this@CSJDramaPlayFragment?.dramaTitle?.text = currentName
        // Status 0 picks the first label and also changes the order of name, count and text in the
        // description and total labels.
        this@CSJDramaPlayFragment?.dramaStatus?.text =
            if (dramaItem.gzdpDrama.status == 0) StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) else StringDecoder.decrypt(byteArrayOf(), byteArrayOf())
        this@CSJDramaPlayFragment?.dramaEpisode?.text =
            "${dramaItem.getCurrentNo()}"
        topDramaEpisode?.text =  "${dramaItem.getCurrentNo()}"
        this@CSJDramaPlayFragment?.dramaEpisodeDesc?.text =
            if (dramaItem.gzdpDrama.status == 0) "$totalName${dramaItem.getTotalEpisodes()}" + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) else totalName + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dramaItem.getTotalEpisodes()
        this@CSJDramaPlayFragment?.dramaEpisodeTitle?.text = currentName
        // The non-zero status branch shows gzdpDrama.total rather than getTotalEpisodes.
        this@CSJDramaPlayFragment?.dramaEpisodeTotal?.text = if (dramaItem.gzdpDrama.status == 0) "${dramaItem.getTotalEpisodes()}" + StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) else StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + dramaItem.gzdpDrama.total
        // The award is total episodes times d, and toInt drops the fraction. Example: 60 episodes
        // × 0.55 = 33.
        DataCenter.getInstance().getEpisodeBalanceAward { d ->
            this@CSJDramaPlayFragment?.dramaEpisodeMoreMoney?.text = StringDecoder.decrypt(byteArrayOf(), byteArrayOf()) + (dramaItem.getTotalEpisodes() * d).toInt()
        }
        // The player is created only while a context is available; the widget comes back through
        // requestDramaDetailResultDpWidget.
        context?.let { presenter?.createDramaDetail(it, dramaItem) }
        dramaItem.sessionId = sessionId
        // An existing current drama passes its session id to this one and is cleared before this
        // item replaces it.
        if (DataCenter.getInstance().currentDrama != null) {
            this@CSJDramaPlayFragment.dramaItem?.sessionId =
                DataCenter.getInstance().currentDrama?.sessionId
            DataCenter.getInstance().setCurrentDrama(null)
        } else {
            this@CSJDramaPlayFragment.dramaItem?.sessionId = dramaItem.sessionId
        }
        DataCenter.getInstance().setCurrentDrama(this@CSJDramaPlayFragment.dramaItem)
        DramaNotificationManagement.getInstance().registerLoginListener()
    }

    /**
     * The widget is stored before the isDetached check, so onDestroyView can still destroy it.
     * commitAllowingStateLoss avoids an exception when state is already saved. Tapping the
     * container ends in the host's onPlayFinished.
     */
    override fun requestDramaDetailResultDpWidget(gzDPWidget: DramaWidget) {
        this@CSJDramaPlayFragment.gzDPWidget = gzDPWidget
        val fragment = gzDPWidget.fragment
        if (isDetached) {
            return
        }
        fragment?.let {
            childFragmentManager.beginTransaction().add(R.id.fl_container, it, "")
                .commitAllowingStateLoss()
        }
        view?.findViewById<CsjPlayView>(R.id.fl_container)
            ?.tapCallback = object : CsjPlayView.CSJVideoTapCallBack {
                override fun tap() {
                    dramaPlayCallBack?.onPlayFinished()
                }
            }
    }

    /**
     * Unlock-failure path: it needs a drama, gzdpDrama and lockOrder. It answers unlockFail, moves
     * the player back to lockOrder and resumes. When lockOrder is null, nothing happens and the
     * callback stays pending.
     */
    fun setLastLockDramaIndex() {
        val drama = dramaItem ?: return
        val gzdpDrama = drama.gzdpDrama ?: return
        drama.lockOrder?.let {
            val currentDramaIndex = it.toInt()
            showAdIfNeededCallback?.unlockFail()
            showAdIfNeededCallback = null
            gzDPWidget?.setCurrentDramaIndex(currentDramaIndex)
            resumeVideo()
        }
    }

    /**
     * Status 0 pauses and any other status resumes; the work is run through MainThreadRunner even
     * though delivery is already on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: DramaEvent) {
        MainThreadRunner.runOnUiThread {
            if (event.status == 0) pauseVideo() else resumeVideo()
        }
    }

    /**
     * Unlock-success path: it jumps to the episode, which needs a non-null episodeIndex, and
     * answers a pending request with unlockSuccess after reporting the balance.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userInfo: UserInfo2?) {
        if (isDetached) {
            return
        }
        this@CSJDramaPlayFragment.gzDPWidget?.setCurrentDramaIndex(episode!!.episodeIndex!!.toInt())
        showAdIfNeededCallback?.let {
            if (userInfo != null) {
                DramaEventTracker.reportTicketBalance(
                    userInfo.profile,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    userInfo
                )
            } else {
                DramaEventTracker.reportTicketBalance(
                    dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    null
                )
            }
            episode.locked = false
            it.unlockSuccess()
            showAdIfNeededCallback = null
        }
        // Restarts the player directly, ignoring needPauseVideo and without setting passiveResume,
        // so the next continue is not reported as a resume.
        this@CSJDramaPlayFragment.gzDPWidget?.let {
            this@CSJDramaPlayFragment.gzDPWidget?.fragment?.onResume()
            this@CSJDramaPlayFragment.gzDPWidget?.fragment?.userVisibleHint = true
        }
    }
}
