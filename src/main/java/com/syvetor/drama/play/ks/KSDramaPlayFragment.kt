/*
 * Hosts a third-party short-drama detail page inside a fragment and turns its page, playback and
 * unlock callbacks into purchase calls, analytics events and calls on the hosting activity's
 * callback. lazyFetchData builds the page from DataCenter's pending config and wires three
 * listeners. Each listener first goes through refreshDramaItem, so dramaItem is loaded or updated
 * before any work. Playback start records an unlock and then schedules a delayed watched report;
 * pausing shrinks the time left and resuming reschedules it. Locked episodes park the page's
 * reward callback in rewardCallback until the activity calls dramaRewardArrived or
 * dramaRewardArrivedFail.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaEpisode2
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.DramaItem
import com.syvetor.drama.play.DramaPlayPresenter
import unnamed.MainThreadRunner
import unnamed.UserInfo2

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<DramaPlayPresenter>() {
    /**
     * Page created by the provider; its fragment is placed in fl_container, and its listeners
     * drive all playback logic here.
     */
    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null

    /**
     * Time still left before the current episode counts as watched; it is set from the view-finish
     * ratio and reduced on each pause.
     */
    var currentViewFinishEpisode: Long? = null
    /**
     * Pending watched report posted on MainThreadRunner; it is cancelled on every play start,
     * pause and view destruction.
     */
    var viewDramaFinishRunnable: Runnable? = null
    var dramaItem: DramaItem? = null
    /**
     * Page callback held while an episode waits for unlock; dramaRewardArrived clears it once
     * handled.
     */
    var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null
    var dramaPlayCallBack: DramaPlayActivity.PlayCallback? = null
    var sessionId: String = ""
    /**
     * Guards the continue-entrance resume report so it fires at most once; play start also sets
     * it, so a later resume callback reports nothing.
     */
    var callContinueEntrance = false

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    override fun layoutResID(): Int = R.layout.gz_drama_play_ks_fragment

    override fun lazyFetchData() {
        // Without a pending config nothing is created and the container stays empty.
        var pendingConfig = DataCenter.getInstance().getPendingConfig()
        if (pendingConfig != null) {
            loadTubeContentPage = ComponentManager.getInstance().getKsDramaProvider()
                .createKsDetailPage(pendingConfig, object : GZKsContentPage.PageListener {
                    override fun onPageEnter(episode: DramaEpisode2?) {
                        // The resume report waits until dramaItem is available, because the
                        // tracker reads it.
                        refreshDramaItem(episode) {
                            this@KSDramaPlayFragment.onPageEnter()
                        }
                    }

                    override fun onPageResume(episode: DramaEpisode2?) {
                    }

                    override fun onPagePause(episode: DramaEpisode2?) {
                    }

                    override fun onPageLeave(episode: DramaEpisode2?) {
                    }
                }, object : GZKsContentPage.VideoListener {
                    override fun onVideoPlayError(episode: DramaEpisode2?, what: Int, extra: Int) {

                    }

                    override fun onVideoPlayStart(episode: DramaEpisode2?) {
                        // Marks the start of the current playing stretch; onVideoPlayPaused
                        // subtracts the time since this mark.
                        startPlayTime = SystemClock.elapsedRealtime()
                        refreshDramaItem(episode) {
                            if (dramaItem?.lockOrder != null) {
                                DramaEventTracker.reportEpisodeSwitch(dramaItem, moduleName, moduleOrder, searchKeywords)
                            }
                            DramaNotificationManagement.getInstance().registerRefreshListener()
                            // A new play start drops any watched report still pending for the
                            // previous episode.
                            viewDramaFinishRunnable?.let {
                                MainThreadRunner.cancel(it)
                            }
                            callContinueEntrance = true
                            dramaItem?.let {
                                it.sourceTag = continueEntrance
                            }
                            val ksDrama = dramaItem?.gzKsDrama
                            if (ksDrama != null) {
                                ksDrama.series?.let { series ->
                                    dramaPlayCallBack?.onProgressChanged(series.episodeIndex)
                                    val lockOrder = dramaItem?.lockOrder
                                    // A purchase is requested only when playing an episode other
                                    // than the last unlocked one. For example, lockOrder 3 with
                                    // episodeIndex 3 skips it, while episodeIndex 4 triggers it.
                                    if (lockOrder == null || lockOrder != series.episodeIndex) {
                                        DataCenter.getInstance().purchaseEpisode(dramaItem!!, series.id.toString(), series.episodeIndex, 1, series.title, "", 2,
                                                rewardsArriveCallback(ksDrama), {
                                            dramaPlayCallBack?.onDramaIndexChanged(ksDrama.series.episodeIndex)
                                        })
                                    }
                                    // Recorded in every case, so replaying the same episode does
                                    // not purchase it again.
                                    dramaItem?.lockOrder = series.episodeIndex
                                    DramaEventTracker.reportUnlock(dramaItem, moduleName, moduleOrder, searchKeywords)
                                    //观看完成上报
                                    DataCenter.getInstance().getViewFinishEpisodeRatio {
                                        // Worked example: ratio 0.8 and videoDuration 60000 give
                                        // 48000, which becomes the delay before the watched
                                        // report; milliTime is then 48 and goes to reportViewTime.
                                        currentViewFinishEpisode = (it * ksDrama.videoDuration).toLong()
                                        val milliTime: Long = currentViewFinishEpisode!! / 1000
                                        viewDramaFinishRunnable?.let {
                                            MainThreadRunner.cancel(it)
                                        }
                                        currentViewFinishEpisode?.let {
                                            viewDramaFinishRunnable = Runnable {
                                                val finishedSeries = ksDrama.series
                                                // Passes 2 in the position where the unlock purchase
                                                // passes 1, and tracks viewing time through
                                                // playFinishCallBack.
                                                DataCenter.getInstance().purchaseEpisode(dramaItem!!, finishedSeries.id.toString(), finishedSeries.episodeIndex, 2,
                                                        finishedSeries.title, "", 2, playFinishCallBack(milliTime), {})
                                            }
                                            // The first delay is the full watched threshold; pause
                                            // and resume keep it updated afterwards.
                                            MainThreadRunner.postDelayed(viewDramaFinishRunnable, it)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onVideoPlayCompleted(episode: DramaEpisode2?) {
                        // Calls onDramaOver only when the completed episode matches the recorded
                        // lockOrder.
                        dramaItem?.let { item ->
                            if (item.lockOrder == episode?.series?.episodeNumber) {
                                dramaPlayCallBack?.onDramaOver(item)
                            }
                        }
                    }


                    override fun onVideoPlayPaused(episode: DramaEpisode2?) {
                        // Stops the report from firing while playback is paused.
                        viewDramaFinishRunnable?.let {
                            MainThreadRunner.cancel(it)
                        }
                        // Keep only the time still left until the episode counts as watched
                        if (currentViewFinishEpisode != null) {
                            // Example: with 48000 left and 10000 elapsed since startPlayTime,
                            // 38000 remains; each further pause keeps shrinking it.
                            currentViewFinishEpisode = currentViewFinishEpisode!! - (SystemClock.elapsedRealtime() - startPlayTime)
                        }
                    }

                    override fun onVideoPlayResume(episode: DramaEpisode2?) {
                        startPlayTime = SystemClock.elapsedRealtime()
                        if (viewDramaFinishRunnable != null) {
                            if (currentViewFinishEpisode != null) {
                                // A negative remainder means the threshold has already passed, so
                                // the report runs at once and the return skips the
                                // continue-entrance check.
                                if (currentViewFinishEpisode!! < 0) {
                                    viewDramaFinishRunnable?.run()
                                    return
                                } else {
                                    // Otherwise the remaining time becomes the new delay.
                                    MainThreadRunner.postDelayed(viewDramaFinishRunnable, currentViewFinishEpisode!!)
                                }
                            }
                        }
                        // Reports a continue-entrance resume only when the route supplied a
                        // continue entrance and no report or play start has happened yet.
                        if (continueEntrance.isNotEmpty() && !callContinueEntrance) {
                            DramaEventTracker.reportDramaResume(dramaItem, moduleName, moduleOrder, searchKeywords)
                            callContinueEntrance = true
                        }

                    }


                }, object : GZKsContentPage.InteractListener {
                    // Either grants the reward at once or holds the callback until the activity
                    // resolves the unlock.
                    override fun showAdIfNeeded(activity: Activity?, episode: DramaEpisode2?, callback: GZKsContentPage.InteractListener.RewardCallback?) {
                        if (episode != null) {
                            refreshDramaItem(episode) {
                                val serie = episode.series
                                val episodeItem = dramaItem?.getEpisode(serie.episodeIndex)
                                // An episode that dramaItem marks as unlocked needs no ad; an
                                // episode missing from dramaItem is treated as locked.
                                if (episodeItem != null && !episodeItem.locked) {
                                    callback?.onRewardArrived()
                                } else {
                                    // Stored so that dramaRewardArrived or dramaRewardArrivedFail
                                    // can answer the page later.
                                    rewardCallback = callback
                                    val series = episode.series
                                    dramaPlayCallBack?.onEpisodeLocked(DramaItem.Episode.newEpisode(series.episodeIndex, series.locked))
                                }
                            }
                        }
                    }

                    override fun isNeedShowAd(episode: DramaEpisode2?): Boolean {
                        // A null episode or series defaults to showing the ad.
                        return episode?.series?.locked ?: true
                    }
                })
            // commitAllowingStateLoss lets the page attach even after state has been saved.
            loadTubeContentPage?.let {
                childFragmentManager.beginTransaction().replace(R.id.fl_container, it.fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Runs callback only once dramaItem exists. The first call fetches the detail through
     * DataCenter; later calls reuse the item and point its gzKsDrama at the new episode. With no
     * dramaItem and a null episode, callback never runs.
     */
    private fun refreshDramaItem(episode: DramaEpisode2?, callback: () -> Unit) {
        if (dramaItem == null) {
            episode?.let {
                DataCenter.getInstance().requestDramaDetail(episode) {
                    dramaItem = it
                    dramaPlayCallBack?.onDramaSelected(dramaItem!!)
                    callback()
                }
            }
        } else {
            dramaItem?.let { item ->
                item.gzKsDrama = episode
                dramaPlayCallBack?.onDramaSelected(item)
                callback()
            }
        }
    }


    /**
     * Result handler for the unlock purchase made on play start: success reports the ticket
     * balance, and failure fails any held page reward callback with code 2.
     */
    private fun rewardsArriveCallback(episode: DramaEpisode2?): DramaPurchaseCallback2 {
        return object : DramaPurchaseCallback2 {
            override fun onRewardArrived(userInfo: UserInfo2?) {
                userInfo?.let {
                    DramaEventTracker.reportTicketBalance(it.profile, moduleName, moduleOrder, searchKeywords, it)
                }
            }

            override fun onRewardFail(code: Int, msg: String?) {
                rewardCallback?.onRewardFail(2)
            }

        }
    }

    /**
     * Result handler for the watched report; only success is tracked, using the milli value
     * captured when the report was scheduled.
     */
    private fun playFinishCallBack(milli: Long): DramaPurchaseCallback2 {
        return object : DramaPurchaseCallback2 {
            override fun onRewardArrived(userInfo: UserInfo2?) {
                userInfo?.let {
                    DramaEventTracker.reportViewTime(it.profile, moduleName, moduleOrder, searchKeywords, milli)
                }
            }

            override fun onRewardFail(code: Int, msg: String?) {
                // do nothing
            }
        }
    }


    /**
     * Called by the host after an unlock reward. It reports the balance, unlocks the current
     * episode through a purchase and forwards the result to the held page callback.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, userInfo: UserInfo2?) {
        if (isDetached) {
            return
        }
        // Does nothing unless a page callback is waiting.
        rewardCallback?.let {
            if (userInfo != null) {
                DramaEventTracker.reportTicketBalance(userInfo.profile, moduleName, moduleOrder, searchKeywords, userInfo)
            } else {
                // Without user info, the balance report falls back to dramaItem.
                DramaEventTracker.reportTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords, userInfo)
            }
            val ksDrama = dramaItem?.gzKsDrama
            val series = ksDrama?.series
            if (dramaItem != null && series != null) {
                // Set before purchasing, so the next play start sees a matching lockOrder and
                // skips a second purchase.
                dramaItem?.lockOrder = series.episodeIndex
                DataCenter.getInstance().purchaseEpisode(dramaItem!!, series.id.toString(), series.episodeIndex, 1, series.title, "", 2,
                        rewardArrivedCallback(rewardCallback, this@KSDramaPlayFragment, ksDrama),
                        {
                            dramaPlayCallBack?.onDramaIndexChanged(series.episodeIndex)

                        })
            }
            // Cleared right after the purchase starts; the result still reaches the callback
            // through the value passed into rewardArrivedCallback.
            rewardCallback = null
        }

    }

    /**
     * Used by the host when unlocking fails; the held page callback receives code 2.
     */
    fun dramaRewardArrivedFail(mEpisode: DramaItem.Episode) {
        rewardCallback?.onRewardFail(2)
    }

    /**
     * Takes the callback as a parameter, so clearing the field afterwards does not lose it. On
     * success it reports the balance and then lets the page continue.
     */
    private fun rewardArrivedCallback(rewardCallback: GZKsContentPage.InteractListener.RewardCallback?, target: KSDramaPlayFragment, tubiTansDrama: DramaEpisode2?): DramaPurchaseCallback2 {
        return object : DramaPurchaseCallback2 {
            override fun onRewardArrived(userInfo: UserInfo2?) {
                userInfo?.let {
                    DramaEventTracker.reportTicketBalance(it.profile, target.moduleName, target.moduleOrder, target.searchKeywords, it)
                }
                rewardCallback?.onRewardArrived()
            }

            override fun onRewardFail(code: Int, msg: String?) {
                rewardCallback?.onRewardFail(2)
            }

        }
    }

    /**
     * Elapsed-realtime mark for the current playing stretch.
     */
    private var startPlayTime = 0L
    private var endPlayTime = 0L

    /**
     * Shares the callContinueEntrance guard with onVideoPlayResume, so only one of them reports.
     */
    private fun onPageEnter() {
        if (continueEntrance.isNotEmpty() && callContinueEntrance == false) {
            DramaEventTracker.reportDramaResume(dramaItem, moduleName, moduleOrder, searchKeywords)
            callContinueEntrance = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events stop reaching a destroyed view.
        EventBus.getDefault().unregister(this)
        viewDramaFinishRunnable?.let {
            // Cancels any pending watched report so it cannot fire after the view is gone.
            MainThreadRunner.cancel(it)
        }
        ComponentManager.getInstance().getDramaProvider().releaseDramaLoader()
    }

    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Status 0 pauses and any other status resumes; the work also goes through
     * MainThreadRunner.run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: DramaEvent) {
        MainThreadRunner.run {
            when (event.status) {
                0 -> {
                    pauseVideo()
                }

                else -> {
                    resumeVideo()
                }
            }
        }

    }

    /**
     * Releases the provider's content and reports the stopped state.
     */
    private fun pauseVideo() {
        ComponentManager.getInstance().getKsDramaProvider().releaseKsContent()
        DramaEventTracker.reportDramaState(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    private fun resumeVideo() {
        ComponentManager.getInstance().getKsDramaProvider().onKsResume()
        // Unlike onPageEnter, this reports a resume on every call, without the guard.
        DramaEventTracker.reportDramaResume(dramaItem, moduleName, moduleOrder, searchKeywords)
    }
}
