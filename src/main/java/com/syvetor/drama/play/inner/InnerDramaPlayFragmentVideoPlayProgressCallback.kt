/*
 * On each progress update, this computes how many milliseconds remain until a target point and
 * stores that in fragment.currentViewFinishEpisode. It then replaces the fragment's pending
 * viewDramaFinishRunnable with a new one posted after that delay. When the new runnable fires, it
 * purchases the drama's gzZpDrama episode through DataCenter.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.UserProfile

class InnerDramaPlayFragmentVideoPlayProgressCallback(
    val fragment: InnerDramaPlayFragment,
    val playView: InnerDramaPlayView,
    val dramaItem: DramaItem
) : Function1<Double, Unit> {
    override fun invoke(double: Double) {
        // The target position is fraction × duration, minus the current position. For example, 0.5
        // × 60000 − 20000 gives 10000 ms.
        fragment.currentViewFinishEpisode =
            (double * playView.getDuration()).toLong() - playView.getCurrentPosition()
        val number: Number? = fragment.currentViewFinishEpisode
        if (number != null) {
            val longValue: Long = number.toLong()
            // Integer division truncates, so 10999 ms becomes 10 seconds. The purchase callback
            // receives this value.
            val delaySeconds: Long = longValue / 1000
            // Removing the old runnable keeps at most one scheduled purchase, so frequent progress
            // updates only push the deadline back.
            if (fragment.viewDramaFinishRunnable != null) {
                MainThreadRunner.removeCallbacks(fragment.viewDramaFinishRunnable)
            }
            fragment.viewDramaFinishRunnable = Runnable {
                // gzZpDrama is read when the runnable runs, not when it is scheduled. If it is
                // null at that point, the runnable does nothing.
                val zpDrama: UserProfile.ConfigInfo.TopDrama? = dramaItem.gzZpDrama
                if (zpDrama != null) {
                    DataCenter.Companion.getInstance()
                        .purchaseEpisode(
                            dramaItem,
                            zpDrama.dramaId,
                            zpDrama.current,
                            2,
                            zpDrama.dramaName,
                            zpDrama.typeName,
                            3,
                            InnerDramaPlayFragmentVideoPlayPurchaseCallback(
                                dramaItem,
                                zpDrama,
                                fragment,
                                delaySeconds
                            ),
                            InnerDramaPlayFragmentVideoPlayNoopCallback
                        )
                }
            }
            MainThreadRunner.postDelayed(fragment.viewDramaFinishRunnable, longValue)
        }
    }
}
