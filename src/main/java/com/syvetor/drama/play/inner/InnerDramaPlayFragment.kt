/*
 * Plays one drama in InnerDramaPlayView: lazyFetchData requests the detail,
 * requestDramaDetailResult fills titles and episodes, and InnerControlCallback turns playback
 * events into purchase and progress requests and host callbacks. A locked episode's start waits in
 * pendingUnlockRunnable until dramaRewardArrived runs it or setLastLockDramaIndex drops it.
 * DramaEvent status 0 pauses, any other status resumes.
 */
package com.syvetor.drama.play.inner

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DimenResolver
import unnamed.DramaEpisode
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.MainThreadRunner
import unnamed.MovieTicketBalance
import unnamed.StringDecoder

/**
 * Plays a drama of the app's own source (type 3) with InnerDramaPlayView, in the shape of CSJDramaPlayFragment.
 */
@Route(path = "/Drama/InnerDramaPlayFragment")
class InnerDramaPlayFragment : BasePresenterFragment2<InnerDramaPlayPresenter>(), DramaPlayView {
    /**
     * ARouter fills these fields from route extras under the named keys; dramaId is what
     * lazyFetchData requests.
     */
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

    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance = ""

    /**
     * Every host callback goes through this nullable field; while it is null, close clicks,
     * progress and lock requests are dropped.
     */
    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallBack? = null
    var sessionId = ""
    var dramaItem: DramaItem? = null
    var currentViewFinishEpisode: Long? = null
    /**
     * Removed from MainThreadRunner on pause, episode change and destroy, so it cannot run for an
     * episode that has stopped.
     */
    var viewDramaFinishRunnable: Runnable? = null
    /**
     * Holds episodes unlocked while this fragment lives. A reward for the same episode twice adds
     * it twice, which hasEpisodeAt's none() check tolerates.
     */
    val hasUnLockList: MutableList<DramaItem.Episode?> = mutableListOf()
    val resumePauseHandler = Handler(Looper.getMainLooper())
    val dp16 = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_16)
    val dp62 = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_62)
    /**
     * These lazies resolve on first read; read before the view exists, they cache null and stay
     * null.
     */
    val ivArrow: ImageView? by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    val topDramaEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }
    val innerDramaPlayView: InnerDramaPlayView? by lazy { view?.findViewById<InnerDramaPlayView>(R.id.inner_drama_play_view) }
    private val dramaTitle: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val selectEpisode: TextView? by lazy { view?.findViewById<TextView>(R.id.select_episode) }

    // the episode start that waits for an unlock
    private var pendingUnlockRunnable: Runnable? = null

    override fun layoutResID(): Int = R.layout.gz_drama_play_inner_fragment

    override fun newBasePresenter(): InnerDramaPlayPresenter = InnerDramaPlayPresenter(this)

    /**
     * The new-user red-pocket check and the detail request start together; neither waits for the
     * other.
     */
    override fun lazyFetchData() {
        UserUtil.needShowNewUserRedPocket(InnerDramaPlayFragmentLazyFetchData33(this))
        presenter.requestDramaDetail(dramaId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with unregister in onDestroyView, so DramaEvents reach videoStatusChange only
        // while the view exists.
        EventBus.getDefault().register(this)
        ivArrow?.setOnClickListener { dramaPlayCallBack?.closeOnClick() }
        selectEpisode?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // A null token clears every callback and message queued on this handler.
        resumePauseHandler.removeCallbacksAndMessages(null)
        viewDramaFinishRunnable?.let { MainThreadRunner.removeCallbacks(it) }
        innerDramaPlayView?.stopPlayback()
    }

    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        // Without a detail the user sees a toast and the screen goes back; no field is set.
        if (dramaItem == null) {
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            activity?.onBackPressed()
            return
        }
        this.dramaItem = dramaItem
        // The current sessionId is copied, so later changes to the fragment's field do not reach
        // this item.
        dramaItem.sessionId = sessionId
        dramaPlayCallBack?.onDramaSelected(dramaItem)
        dramaTitle?.text = dramaItem.getName()
        topDramaEpisode?.text = "${dramaItem.getCurrentNo()}"
        selectEpisode?.setOnClickListener {
            // Posted before the picker opens; status 0 pauses playback through videoStatusChange.
            EventBus.getDefault().post(DramaEvent(0))
            activity?.let { ac ->
                SelectEpisodeDialog.show(ac, dramaItem, InnerDramaPlayFragmentDetailResultCallback(this, dramaItem), {}, {})
            }
        }
        innerDramaPlayView?.apply {
            setControlCallback(InnerControlCallback(this, dramaItem))
            // the drama's model carries the first episode's video only; the others wait for theirs
            setEpisodes(dramaItem.episodes.map { DramaEpisode(if (it.episodeIndex == 1) dramaItem.gzZpDrama.playUrl else "") }, dramaItem.getCurrentNo())
        }
        DataCenter.getInstance().setCurrentDrama(dramaItem)
    }

    private inner class InnerControlCallback(
        private val playView: InnerDramaPlayView,
        private val item: DramaItem
    ) : InnerDramaPlayView.ControlCallback {
        override fun onEpisodePaused(episodeNumber: Int) {
            viewDramaFinishRunnable?.let { MainThreadRunner.removeCallbacks(it) }
            dramaPlayCallBack?.onProgressChanged(episodeNumber)
        }

        override fun onEpisodeStarted(episodeNumber: Int) {
            // Without the inner-source model a started episode is neither recorded nor purchased.
            val zpDrama = item.gzZpDrama ?: return
            zpDrama.current = episodeNumber
            // lockOrder follows the playing episode; setLastLockDramaIndex later seeks back to it
            // on the same item.
            item.lockOrder = episodeNumber
            dramaPlayCallBack?.onVideoPlay(episodeNumber)
            DataCenter.getInstance().purchaseEpisode(
                item, zpDrama.dramaId, episodeNumber, 1, zpDrama.dramaName, zpDrama.typeName, 3,
                InnerDramaPlayFragmentVideoPlayUnlockCallback(this@InnerDramaPlayFragment, item, zpDrama),
                InnerDramaPlayFragmentVideoPlayErrorCallback(this@InnerDramaPlayFragment, zpDrama)
            )
            DataCenter.getInstance().getViewFinishEpisodeRatio(
                InnerDramaPlayFragmentVideoPlayProgressCallback(this@InnerDramaPlayFragment, playView, item)
            )
        }

        override fun onEpisodeCompleted(episodeNumber: Int) {
            // Only the last episode ends the drama: with 20 episodes, completing 20 calls
            // onDramaOver, completing 19 does not.
            if (episodeNumber == item.getTotalEpisodes()) {
                dramaPlayCallBack?.onDramaOver(item)
            }
        }

        override fun onEpisodeResumed(episodeNumber: Int) {
            dramaPlayCallBack?.onCountdownTick(episodeNumber)
        }

        override fun onPlayError(episodeNumber: Int) {
        }

        /**
         * True only for a locked episode not yet in hasUnLockList. Episode 5, locked and
         * unrewarded, gives true; once dramaRewardArrived adds it, it gives false.
         */
        override fun hasEpisodeAt(nextIndex: Int): Boolean =
            item.isEpisodeLocked(nextIndex) && hasUnLockList.none { it?.episodeIndex == nextIndex }

        override fun onEpisodeChanged(episodeNumber: Int) {
            viewDramaFinishRunnable?.let { MainThreadRunner.removeCallbacks(it) }
            topDramaEpisode?.text = "$episodeNumber"
        }

        override fun prepareEpisodeThen(nextIndex: Int, runnable: Runnable) {
            // An index with no episode skips the wait and starts at once.
            val episode = item.getEpisode(nextIndex) ?: return runnable.run()
            // One start waits at a time; a later lock replaces the earlier runnable.
            pendingUnlockRunnable = runnable
            dramaPlayCallBack?.onEpisodeLocked(episode)
        }
    }

    fun resumeVideo() {
        resumePauseHandler.removeCallbacksAndMessages(null)
        // A DramaEvent(1) arriving while the fragment is not resumed clears the handler but leaves
        // playback paused.
        if (isResumed) {
            innerDramaPlayView?.resumePlayback()
        }
    }

    private fun pauseVideo() {
        innerDramaPlayView?.pausePlayback()
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: DramaEvent) {
        if (event.status == 0) pauseVideo() else resumeVideo()
    }

    fun setLastLockDramaIndex() {
        val lockOrder = dramaItem?.lockOrder ?: return
        // The waiting start is dropped before the seek, so a later reward selects its episode
        // directly instead of running that start.
        pendingUnlockRunnable = null
        innerDramaPlayView?.selectEpisode(lockOrder.toInt())
    }

    fun dramaRewardArrived(episode: DramaItem.Episode, movieTicketBalance: MovieTicketBalance?) {
        // A detached fragment ignores the reward, so the episode is not unlocked here.
        if (isDetached) {
            return
        }
        episode.locked = false
        hasUnLockList.add(episode)
        // Cleared before running, so a fresh wait set while the runnable runs is not wiped
        // afterwards.
        val runnable = pendingUnlockRunnable
        pendingUnlockRunnable = null
        if (runnable != null) {
            runnable.run()
        } else {
            innerDramaPlayView?.selectEpisode(episode.episodeIndex)
        }
    }
}
