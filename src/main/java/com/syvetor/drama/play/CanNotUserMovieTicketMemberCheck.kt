package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem

/** Whether the user is a member is known: fetch the user's statistics and offer the unlock that fits. */
class CanNotUserMovieTicketMemberCheck(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(isMemberUser: Boolean) {
        // The member flag is carried into the statistics callback, so the unlock is chosen with
        // both known.
        DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicketLambda1(activity, isMemberUser, unLockEpisode))
    }
}
