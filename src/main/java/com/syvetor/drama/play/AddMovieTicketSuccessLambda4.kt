/*
 * One link of the add-ticket success chain: it receives the good-user flag and the withdraw-guide
 * group and asks UserUtil.isWithdrawGuideTestGroup to continue with AddMovieTicketSuccessLambda5.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog
import unnamed.DramaItem
import unnamed.TwoArgCallback
import unnamed.MovieTicketBalance
import unnamed.UserProfile

/**
 * 拿到新用户红包分组后，按提现引导分组展示添加电影票成功弹框
 */
class AddMovieTicketSuccessLambda4(private val userStatisticalData: UserProfile.UserStatistics,
                                   private val movieTicketBalance: MovieTicketBalance,
                                   private val key: String,
                                   private val successMovieTicketDialog: AnimationDialog,
                                   private val dramaActivity: DramaPlayActivity,
                                   private val episode: DramaItem.Episode,
                                   private val successRunnable: TwoArgCallback<IntArray?, IntArray?, kotlin.Unit>
) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(goodUser: Boolean, withdrawGuideTest: Int) {
        // goodUser is dropped here. Only withdrawGuideTest travels on, with the statistics,
        // balance, key, dialog, activity and episode. successRunnable also passes unchanged, so
        // the next step decides when it runs.
        UserUtil.isWithdrawGuideTestGroup(AddMovieTicketSuccessLambda5(userStatisticalData, withdrawGuideTest, movieTicketBalance, key, successMovieTicketDialog, dramaActivity, episode, successRunnable))
    }
}
