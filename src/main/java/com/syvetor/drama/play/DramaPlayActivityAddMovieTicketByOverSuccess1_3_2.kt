/*
 * Runs the second callback of the ticket success dialog. It animates the balance view inside flAni
 * between the reported positions. After the delay it routes to a decoded path with one string
 * extra and closes the activity.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import unnamed.MainThreadRunner
import unnamed.MovieTicketBalance
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * 播放影票动画，一秒后跳转并关闭当前页面
 */
class DramaPlayActivityAddMovieTicketByOverSuccess1_3_2(
    val activity: DramaPlayActivity,
    val movieTicketBalanceBean: MovieTicketBalance,
) : TwoArgCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(startPos: IntArray?, endPos: IntArray?) {
        // startPos and endPos may be null. They are passed to show unchecked.
        activity.dramaBalanceView.show(
            activity.flAni,
            startPos,
            endPos,
            movieTicketBalanceBean,
        )

        // The delayed block runs on the main thread. Navigation comes before finish(), so the next
        // page is started before the player closes.
        MainThreadRunner.postDelayed({
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
                .navigation()
            activity.finish()
        }, 1000)
    }
}
