/*
 * Callback that takes user statistics but never reads them. It posts DramaEvent(1), resumes the
 * red-packet scan, reports the stored dialog-2 track-50 record as track 51 and marks the episode's
 * reward as failed.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

class CanNotUserMovieTicketCloseRunnable(private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode) : (UserProfile.UserStatistics) -> Unit{

    override fun invoke(userStatistics: UserProfile.UserStatistics) {
        EventBus.getDefault().post(DramaEvent(1))
        activity.resumeScanRedPacked()
        // Uses the dialog-2 record, not the one CanNotUserMovieTicket331 reads, and clears it
        // after reporting so it is sent once.
        val track50Data = activity.lastUnlockDramaDialog2ShowTrack50Data
        if (track50Data != null) {
            val track51Data = DramaEventTracker.Track51Data(track50Data)
            track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaEventTracker.reportTrack51(track51Data)
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
