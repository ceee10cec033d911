/*
 * Finishes the ad path from CanNotUserMovieTicket41121 once DataCenter.convertReward returns the
 * converted amount string. It builds and reports a track-50 record for the unlock dialog and keeps
 * it on the activity for a later track-51 report. It then sets the amount on the dialog and shows
 * it in mode 1 or 2, under the same rule as the no-ad path.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

class CanNotUserMovieTicket411211(
	private val activity: DramaPlayActivity,
	private val unLockEpisode: DramaItem.Episode,
	private val ecpm: Double
):(String) -> Unit{
    override fun invoke(ecmpStr: String) {
		val track50Data = DramaEventTracker.Track50Data()
		track50Data.dramaItem = activity.dramaItem
		track50Data.moduleName = activity.moduleName
		track50Data.moduleOrder = activity.moduleOrder
		track50Data.searchKeywords = activity.searchKeywords
		track50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
		// Unlike the no-ad path, popButton carries the raw ecpm and extraFlag is true.
		track50Data.popButton = ecpm.toString()
		track50Data.extraFlag = true
		track50Data.extraValue = (DataCenter.getInstance().dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
			?: 1) + 1
		activity.lastUnlockDramaDialogShowTrack50Data = track50Data
		DramaEventTracker.reportTrack50(track50Data)
		// The converted string from convertReward, not the raw ecpm, becomes addBalance.
		activity.unlockDramaDialog.addBalance = ecmpStr
		if (activity.ksDramaPlayFragment == null && !UserGroupTestManager.instance.isChannelMatched()) {
			activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
		} else {
			activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
		}
    }
}
