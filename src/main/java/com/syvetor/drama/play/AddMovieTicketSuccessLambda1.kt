/*
 * Opens the add-ticket success chain: the activity's success dialog is requested, and the callback
 * that receives that dialog runs AddMovieTicketSuccessLambda2 with it. Its start and end positions
 * then go to an operate-mode watch with MovieTicketCodeCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.MovieTicketBalance

/**
 * 添加电影票成功：弹出成功弹框，领取后把电影票动画收进余额并用票解锁本集
 */
class AddMovieTicketSuccessLambda1(private val movieTicketBalance: MovieTicketBalance,
                                   private val dramaActivity: DramaPlayActivity,
                                   private val episode: DramaItem.Episode
) : (String?) -> Unit {
    override fun invoke(key: String?) {
        dramaActivity.successMovieTicketDramaDialog(false) { dialog ->
            AddMovieTicketSuccessLambda2(movieTicketBalance, key ?: "", dramaActivity, episode) { start, end ->
                OperateModeUtil.instance.observeOperateMode(MovieTicketCodeCallback(movieTicketBalance, dramaActivity, episode, start, end))
            }.invoke(dialog)
        }
    }
}
