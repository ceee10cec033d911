/*
 * Receives user statistics and passes them, with the captured activity, member flag and episode,
 * inside a CanNotUserMovieTicketLambda2 callback to UserUtil.isWithdrawGuideTestGroup.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserProfile

class CanNotUserMovieTicketLambda1(
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode
) : (UserProfile.UserStatistics) -> Unit {
    override fun invoke(userStatistics: UserProfile.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(CanNotUserMovieTicketLambda2(userStatistics, activity, isMemberUser, unLockEpisode))
    }
}
