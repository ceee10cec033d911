/*
 * Acts as a callback on an optional fast-ad config that, depending on a shared boolean flag,
 * routes an episode unlock either to the watch-video helpers in CanNotUserMovieTicketLambda2 or to
 * UnlockDramaGuideCallback. Either way it first turns any pending track-50 record on the activity
 * into a track-51 report.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

class WatchKpUnlockRunnableCallback(
    private val checkWatchVideo: Ref.BooleanRef,
    private val activity: DramaPlayActivity,
    private val withdrawGuideTest: Int,
    private val addBalance: String,
    private val unLockEpisode: DramaItem.Episode,
    private val kpEcpm: Double,
    private val addBalanceHalf: String
) : (UserProfile.FastAdConfig?) -> Unit {
    override fun invoke(fastAdConfig: UserProfile.FastAdConfig?) {
        // Because the flag is a Ref.BooleanRef, its value is read when the callback runs, so later
        // writes by whoever shares the reference still count.
        if (checkWatchVideo.element) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51Data =
                    DramaEventTracker.Track51Data(it)
                track51Data.ecpm = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                DramaEventTracker.reportTrack51(track51Data)
                // Clearing the field means each stored track-50 record yields only one track-51
                // report, even if the callback runs again.
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // withdrawGuideTest codes 1102 and 1104 pick the variant that also receives
            // addBalance; any other value uses the plain watch-video unlock.
            if (UserUtil.isCode1102(
                    withdrawGuideTest
                ) || UserUtil.isCode1104(withdrawGuideTest)
            ) {
                CanNotUserMovieTicketLambda2.watchVideoUnlock1102(
                    activity, unLockEpisode, addBalance
                )
            } else {
                CanNotUserMovieTicketLambda2.watchVideoUnlock(activity, unLockEpisode)
            }
        } else {
            activity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51Data =
                    DramaEventTracker.Track51Data(it)
                track51Data.ecpm = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                DramaEventTracker.reportTrack51(track51Data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // This branch passes kpEcpm and addBalanceHalf instead of addBalance.
            UnlockDramaGuideCallback.invokeWatchKPUnlock(
                activity,
                kpEcpm,
                unLockEpisode,
                addBalanceHalf
            )
        }
    }
}
