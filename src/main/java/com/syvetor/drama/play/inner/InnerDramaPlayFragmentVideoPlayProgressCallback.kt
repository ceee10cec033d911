package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.UserProfile

class InnerDramaPlayFragmentVideoPlayProgressCallback(
    val `this$0`: InnerDramaPlayFragment,
    val `$this_apply`: InnerDramaPlayView,
    val `$this_dramaItem`: DramaItem
) : Function1<Double, Unit> {
    override fun invoke(double: Double) {
        `this$0`.currentViewFinishEpisode =
            (double * `$this_apply`.getDuration()).toLong() - `$this_apply`.getCurrentPosition()
        val number: Number? = `this$0`.currentViewFinishEpisode
        if (number != null) {
            val longValue: Long = number.toLong()
            val delaySeconds: Long = longValue / 1000
            if (`this$0`.viewDramaFinishRunnable != null) {
                MainThreadRunner.removeCallbacks(`this$0`.viewDramaFinishRunnable)
            }
            `this$0`.viewDramaFinishRunnable = Runnable {
                val zpDrama: UserProfile.ConfigInfo.TopDrama? = `$this_dramaItem`.gzZpDrama
                if (zpDrama != null) {
                    DataCenter.Companion.getInstance()
                        .purchaseEpisode(
                            `$this_dramaItem`,
                            zpDrama.dramaId,
                            zpDrama.current,
                            2,
                            zpDrama.dramaName,
                            zpDrama.typeName,
                            3,
                            InnerDramaPlayFragmentVideoPlayPurchaseCallback(
                                `$this_dramaItem`,
                                zpDrama,
                                `this$0`,
                                delaySeconds
                            ),
                            InnerDramaPlayFragmentVideoPlayNoopCallback
                        )
                }
            }
            MainThreadRunner.postDelayed(`this$0`.viewDramaFinishRunnable, longValue)
        }
    }
}
