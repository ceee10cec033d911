/*
 * Handles the Boolean group verdict after an unlock attempt failed. It may report a pop click,
 * then posts DramaEvent(1) and resumes the red-packet scan. It closes out the last unlock-dialog
 * track-50 record as a track-51 report and ends with dramaRewardArrivedFail for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTrackingReporter
import unnamed.StringDecoder
import unnamed.UserProfile

class CanNotUserMovieTicket331(
	private val userStatisticalData: UserProfile.UserStatistics,
	private val activity: DramaPlayActivity,
	private val unLockEpisode: DramaItem.Episode
) : (Boolean) -> Unit{

    override fun invoke(t: Boolean) {
        // The click is reported only for true and only for a user whose totalAddTicketTimes is
        // still 0.
        if (t && userStatisticalData.totalAddTicketTimes == 0) {
			DramaTrackingReporter.reportPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem);
		}
		EventBus.getDefault().post(DramaEvent(1))
		activity.resumeScanRedPacked()
		val track50Data = activity.lastUnlockDramaDialogShowTrack50Data
		if (track50Data != null) {
			val track51Data = DramaEventTracker.Track51Data(track50Data)
			track51Data.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
			DramaEventTracker.reportTrack51(track51Data)
			// Cleared so one shown dialog yields at most one track-51 report.
			activity.lastUnlockDramaDialogShowTrack50Data = null
		}
		activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
