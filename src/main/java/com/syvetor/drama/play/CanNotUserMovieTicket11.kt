/*
 * Wraps the activity and the episode to unlock as a callback on user statistics, which hands an
 * UnlockEpisodeAction to UserUtil.isWithdrawGuideTestGroup.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserProfile

class CanNotUserMovieTicket11(private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode) : (UserProfile.UserStatistics) -> Unit {


    override fun invoke(userStatistics: UserProfile.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(UnlockEpisodeAction(userStatistics,activity,unLockEpisode))
    }
}
