/*
 * Handles a Boolean result for an episode unlock together with user statistics captured earlier.
 * It may report a pop-up show, then opens the unlock dialog for members or routes others through
 * OperateModeUtil to a watch-video unlock. In the companion, checkWatchVideo returns true only
 * when ad-config thresholds, the cached ticket counter and the stored launch count all line up.
 * Both watchVideoUnlock variants show a loading animation and hand off to the activity's
 * presenter.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AppPrefsStore
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTrackingReporter
import unnamed.StringDecoder
import unnamed.UserProfile

class CanNotUserMovieTicketLambda2(
    private val userStatisticalData: UserProfile.UserStatistics,
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        val success: Boolean = result
            // The pop-up show is reported only when the result is true and the captured statistics
            // show zero added tickets; the member branch below runs either way.
            if (success && userStatisticalData.totalAddTicketTimes == 0) {
                DramaTrackingReporter.reportPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            }

            if (this.isMemberUser) {
                // 会员用户：显示解锁弹窗
                val track50 = DramaEventTracker.Track50Data()
                // This counter comes from the DataCenter cache rather than the captured
                // statistics, so it can differ from the value checked above.
                val currentDataCache = DataCenter.instance.dramaIndexByCache
                val currentTotalAddTicketTimes = currentDataCache?.userStatisticalData?.totalAddTicketTimes

                track50.dramaItem = activity.dramaItem
                track50.moduleName = activity.moduleName
                track50.moduleOrder = activity.moduleOrder
                track50.searchKeywords = activity.searchKeywords
                track50.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // A missing cache or counter counts as 1, so extraValue becomes 2; a cached count
                // of 4 gives 5.
                track50.extraValue = (currentTotalAddTicketTimes ?: 1) + 1

                // The activity keeps this tracking data as the last unlock-dialog show before it
                // is reported.
                activity.lastUnlockDramaDialogShowTrack50Data = track50
                DramaEventTracker.reportTrack50(track50)

                val unlockDialog = activity.unlockDramaDialog
                unlockDialog.show(activity.dramaItem, this.unLockEpisode, 3)
            } else {
                    // Non-members get no dialog; a WatchVideoUnlockRunnableLambda for this
                    // activity and episode goes to the operate-mode observer instead.
                    OperateModeUtil.instance.observeOperateMode(WatchVideoUnlockRunnableLambda(this.activity, this.unLockEpisode))
            }
        }

    companion object {

        fun checkWatchVideo(config: UserProfile.FastAdConfig?): Boolean {
            // A null config, or a null forceViewAdIntervalTimes below, yields false without
            // reading any counters.
            if (config == null) {
                return false
            }

            val forceViewAdIntervalTimes = config.forceViewAdIntervalTimes
            if (forceViewAdIntervalTimes == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val forceViewAdStartRedPacketIndex = config.forceViewAdStartRedPacketIndex
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val startIndexMessage = "" + forceViewAdStartRedPacketIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val userStatisticalData = DataCenter.instance.dramaIndexByCache?.userStatisticalData
                // Same fallback as in invoke: a missing cache or counter makes this 2.
                val currentTotalAddTicketTimes = (userStatisticalData?.totalAddTicketTimes ?: 1) + 1
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val unlockTimesMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentTotalAddTicketTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Worked case: start index 3, interval 2 and a cached count of 4 give 5 ≥ 3, so
                // the launch count must then reach 3 + 2 - 1 = 4 for true.
                if (currentTotalAddTicketTimes >= forceViewAdStartRedPacketIndex) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    val launchCount = AppPrefsStore.getLaunchCount()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val launchCountMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + launchCount

                    // 启动次数需要 >= 投放点 + 间隔次数 - 1
                    if (launchCount >= forceViewAdStartRedPacketIndex + config.forceViewAdIntervalTimes.toInt() - 1) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return true
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val resultMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
            // Every path that does not reach the return true ends here with false.
            return false
        }

        fun watchVideoUnlock(activity: DramaPlayActivity, episode: DramaItem.Episode) {

            val dramaItem = activity.dramaItem
            // Without a drama item nothing happens, not even the loading animation.
            if (dramaItem == null) {
                return
            }
            // Loading is shown first; the presenter gets the current episode number plus the
            // target episode, and WatchVideoUnlockResult bound to the activity receives the
            // outcome.
            activity.showLoadingWithAni()
            (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAdWithoutTag(dramaItem, dramaItem.getCurrentNo(), episode, WatchVideoUnlockResult(activity))
        }

        /**
         * Same flow as watchVideoUnlock, except str is passed first to watchUnlockMovieSkitAd and
         * the outcome goes to WatchVideoUnlock1102Result.
         */
        fun watchVideoUnlock1102(activity: DramaPlayActivity, episode: DramaItem.Episode, str: String) {
            val dramaItem = activity.dramaItem
            if (dramaItem == null) {
                return
            }
            activity.showLoadingWithAni()
            (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAd(str, dramaItem, dramaItem.getCurrentNo(), episode, WatchVideoUnlock1102Result(activity))
        }
    }
}
