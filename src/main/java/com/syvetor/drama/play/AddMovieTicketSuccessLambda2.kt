/*
 * Receives the success dialog once it exists and starts the next step of the ticket-success chain.
 * It asks DataCenter for the user's statistics and passes the dialog, plus every field it holds,
 * to AddMovieTicketSuccessLambda3, which runs with those statistics.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AnimationDialog
import unnamed.DramaItem
import unnamed.TwoArgCallback
import unnamed.MovieTicketBalance

/**
 * 拿到弹框后请求用户统计数据
 */
class AddMovieTicketSuccessLambda2(private val movieTicketBalance: MovieTicketBalance,
                                   private val key: String,
                                   private val dramaActivity: DramaPlayActivity,
                                   private val episode: DramaItem.Episode,
                                   private val successRunnable: TwoArgCallback<IntArray?, IntArray?, kotlin.Unit>
) : (AnimationDialog) -> Unit {
    override fun invoke(successMovieTicketDialog1: AnimationDialog) {
        //先获取用户统计数据
        DataCenter.getInstance().requestUserStatisticalData(AddMovieTicketSuccessLambda3(movieTicketBalance, key, successMovieTicketDialog1, dramaActivity, episode, successRunnable))
    }
}
