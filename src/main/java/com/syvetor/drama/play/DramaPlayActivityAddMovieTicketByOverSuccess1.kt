/*
 * Acts on the result after a movie ticket is added, taking a flag for whether playback reached the
 * end. At the end it shows the finished-drama dialog. Otherwise, if the balance holds tickets, it
 * marks the ticket dialog as shown and opens the success dialog, which the _3 callback sets up.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.MovieTicketBalance
import unnamed.StringDecoder

class DramaPlayActivityAddMovieTicketByOverSuccess1(
    val activity: DramaPlayActivity,
    val movieTicketBalanceBean: MovieTicketBalance,
) : Function1<Boolean, Unit> {
    override fun invoke(playToEnd: Boolean) {
        if (playToEnd) {
            // Both runnables are set before show(), so the dialog has its actions when it appears.
            // Closing it posts DramaEvent(1) on the default EventBus.
            activity.dramaOverDramaDialog.closeRunnable = Runnable {
                EventBus.getDefault().post(DramaEvent(1))
            }
            // Opening routes to a decoded path with one string extra, then finishes the player.
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()
            return
        }

        // A zero balance returns without a dialog and leaves hasShownTicketDialog unchanged.
        if (movieTicketBalanceBean.currentMovieTickets == 0) {
            return
        }
        movieTicketBalanceBean.hasShownTicketDialog = true
        // 第一个参数使用默认值
        activity.successMovieTicketDramaDialog { dialog ->
            DramaPlayActivityAddMovieTicketByOverSuccess1_3(
                movieTicketBalanceBean,
                activity
            ).invoke(dialog)
        }
    }
}
