/*
 * Receives the loaded ad, or null, when an episode must be unlocked another way, hides the loading
 * view and decides what the unlock dialog shows. With an ad that has an adId, its eCPM divided by
 * 1000 goes to DataCenter.convertReward, and CanNotUserMovieTicket411211 shows the dialog with the
 * converted amount. Otherwise a track-50 record is built here and the dialog is shown with an
 * empty balance.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdLoader2
import unnamed.AmountFormatter
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

class CanNotUserMovieTicket41121(
	private val activity: DramaPlayActivity,
	private val unLockEpisode: DramaItem.Episode
) : (AdLoader2?) -> Unit {

	override fun invoke(adLoader: AdLoader2?) {//获得广告，弹框 有金额
		activity.hideLoading()
		if (adLoader != null && adLoader.adInfo.adId != null) {
			val ecpm = adLoader.adInfo.ecpm
			DataCenter.getInstance()
				.convertReward(
					AmountFormatter.divideDoubles(ecpm, 1000.0).toString(),
					CanNotUserMovieTicket411211(activity, unLockEpisode, ecpm)
				)
		} else {
			val track50Data = DramaEventTracker.Track50Data()
			track50Data.dramaItem = activity.dramaItem
			track50Data.moduleName = activity.moduleName
			track50Data.moduleOrder = activity.moduleOrder
			track50Data.searchKeywords = activity.searchKeywords
			track50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
			track50Data.popButton = ""
			track50Data.extraFlag = false
			// The cached totalAddTicketTimes plus one, so 3 gives 4; with no cached index or
			// statistics it falls back to 1, giving 2.
			track50Data.extraValue = (DataCenter.getInstance().dramaIndexByCache?.userStatisticalData?.totalAddTicketTimes
				?: 1) + 1
			// Stored so the later dialog handler can turn it into a track-51 report.
			activity.lastUnlockDramaDialogShowTrack50Data = track50Data
			DramaEventTracker.reportTrack50(track50Data)
			activity.unlockDramaDialog.addBalance = ""
			// Mode 1 is used only with no ksDramaPlayFragment and an unmatched channel; every
			// other case uses mode 2.
			if (activity.ksDramaPlayFragment == null && !UserGroupTestManager.instance.isChannelMatched()) {
				activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
			} else {
				activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
			}
		}

	}
}
