/*
 * Picks which unlock dialog to show once the fast-ad config, possibly null, is known, keyed by the
 * red-pocket value from DataCenter. CanNotUserMovieTicketLambda2.checkWatchVideo decides between
 * show2 and show. That choice is written through the shared Ref.BooleanRef, so the caller can read
 * it after this callback runs. Both branches route the same code checks to the same dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserProfile

class CanNotUserMovieTicketGuideTest3(
	private val checkWatchVideo: Ref.BooleanRef,
	private val activity: DramaPlayActivity,
	private val unLockEpisode: DramaItem.Episode
) : (UserProfile.FastAdConfig?) -> Unit {

	override fun invoke(adConfig: UserProfile.FastAdConfig?) {
		val redPocketValue = DataCenter.getInstance().getRedPocketValue()
		if (CanNotUserMovieTicketLambda2.checkWatchVideo(adConfig)) {
			// decoded values are not used
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
			StringDecoder.decode(byteArrayOf(), byteArrayOf())
			checkWatchVideo.element = true
			// Checks run in order and the first match wins: isCode11, isCode12, isCode1104 or
			// isCode2001 lead to unlockDramaDialog3, while isCode1102 or no match lead to
			// unlockDramaDialog2.
			if (UserUtil.isCode11(redPocketValue) || UserUtil.isCode12(redPocketValue)) {
				activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
			} else if (UserUtil.isCode1102(redPocketValue)) {
				activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
			} else if (UserUtil.isCode1104(redPocketValue)) {
				activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
			} else if(UserUtil.isCode2001(redPocketValue)){
				activity.unlockDramaDialog3.show2(activity.dramaItem, unLockEpisode)
			}
			else {
				activity.unlockDramaDialog2.show2(activity.dramaItem, unLockEpisode)
			}

		} else {
			// Set to false here as well, so a true left by an earlier call does not carry over.
			checkWatchVideo.element = false
			if (UserUtil.isCode11(redPocketValue) || UserUtil.isCode12(redPocketValue)) {
				activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
			} else if (UserUtil.isCode1102(redPocketValue)) {
				activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
			} else if (UserUtil.isCode1104(redPocketValue)) {
				activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
			} else if(UserUtil.isCode2001(redPocketValue)){
				activity.unlockDramaDialog3.show(activity.dramaItem, unLockEpisode)
			}
			else {
				activity.unlockDramaDialog2.show(activity.dramaItem, unLockEpisode)
			}
		}
	}
}
