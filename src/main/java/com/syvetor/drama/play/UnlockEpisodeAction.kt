/*
 * Runs after the unlock-episode dialog. It may report a pop click, turns any pending unlock-dialog
 * track-50 record into a track-51 report, then asks the presenter to play an unlock ad for the
 * given episode, with UnlockLoadingCallback settling the loading view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem.Episode
import unnamed.DramaEventTracker
import unnamed.DramaTrackingReporter
import unnamed.StringDecoder
import unnamed.UserProfile

class UnlockEpisodeAction(
        private val userStatisticalData: UserProfile.UserStatistics,
        private val activity: DramaPlayActivity,
        private val unLockEpisode: Episode
) : Function1<Boolean, Unit> {
    override fun invoke(clickedUnlockButton: Boolean) {
        // The click is reported only when the button was pressed and totalAddTicketTimes is zero:
        // true with 0 reports, true with 3 or false with 0 does not.
        if (clickedUnlockButton && userStatisticalData.totalAddTicketTimes == 0) {
            DramaTrackingReporter.reportPopClick(
                    StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                    ),
                    StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                    ),
                    activity.dramaItem
            )
        }
        // The pending record is cleared after reporting, so a second run of this action will not
        // resend it.
        activity.lastUnlockDramaDialogShowTrack50Data?.let {
            val track51Data = DramaEventTracker.Track51Data(it)
            track51Data.ecpm = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
            )
            DramaEventTracker.reportTrack51(track51Data)
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }

        val drama = activity.dramaItem
        // With no current drama item, nothing is requested and no loading view is shown. Otherwise
        // the item's currentNo goes to the presenter along with the episode to unlock.
        drama?.let { dramaItem ->
            activity.showLoadingWithAni()
            (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAdWithoutTag(
                dramaItem,
                dramaItem.currentNo,
                unLockEpisode,
                UnlockLoadingCallback(activity)
            )
        }
    }
}
