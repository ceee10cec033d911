/*
 * Second step of the ticket-success chain: it runs with the user's statistics and asks
 * UserUtil.needShowNewUserRedPocket for a decision. AddMovieTicketSuccessLambda4 carries all state
 * gathered so far, so the chain can continue once that answer is ready.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog
import unnamed.DramaItem
import unnamed.TwoArgCallback
import unnamed.MovieTicketBalance
import unnamed.UserProfile

/**
 * 添加电影票成功 的 回调
 */
class AddMovieTicketSuccessLambda3(private val movieTicketBalance: MovieTicketBalance,
                                   private val key: String,
                                   private val successMovieTicketDialog: AnimationDialog,
                                   private val dramaActivity: DramaPlayActivity,
                                   private val episode: DramaItem.Episode,
                                   private val successRunnable: TwoArgCallback<IntArray?, IntArray?, kotlin.Unit>
) : (UserProfile.UserStatistics) -> Unit {
    override fun invoke(userStatistics: UserProfile.UserStatistics) {
        val userStatisticalData = userStatistics
        // AddMovieTicketSuccessLambda4 gets the statistics along with the ticket balance, key,
        // dialog, activity, episode and callback, all passed on unchanged.
        UserUtil.needShowNewUserRedPocket(AddMovieTicketSuccessLambda4(userStatisticalData, movieTicketBalance, key, successMovieTicketDialog, dramaActivity, episode, successRunnable))
    }
}
