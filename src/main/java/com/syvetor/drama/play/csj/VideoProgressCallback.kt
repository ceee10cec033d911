/*
 * Turns a playback progress fraction into viewed milliseconds and stores them on the fragment. It
 * then reschedules a runnable that purchases the current episode through DataCenter.
 * PurchaseResultCallback handles the purchase result and NoOpStringCallback receives the string
 * result. Each call cancels the previous runnable, so only the runnable from the latest progress
 * update can fire.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MainThreadRunner

class VideoProgressCallback(
    private val fragment: CSJDramaPlayFragment,
    private val videoDuration: Int,
    private val dramaItem: DramaItem,
    private val current: Int
) : Function1<Double, Unit> {
    override fun invoke(pct: Double) {
        // Example: pct 0.5, videoDuration 60 and cumulativeViewsMiss 2000 give 30000 - 2000 =
        // 28000 ms, so totalSeconds is 28.
        val mCurrentViewTime = (pct * videoDuration * 1000).toLong() - fragment.cumulativeViewsMiss
        fragment.currentViewFinishEpisode = mCurrentViewTime
        val totalSeconds = mCurrentViewTime / 1000
        // Cancel any pending finish task before scheduling a new one
        if (fragment.viewDramaFinishRunnable != null) {
            MainThreadRunner.cancel(fragment.viewDramaFinishRunnable)
        }
        if (fragment.currentViewFinishEpisode != null) {
            val currentViewFinish = fragment.currentViewFinishEpisode
            val cur = current
            fragment.viewDramaFinishRunnable = Runnable {
                val detail = dramaItem.gzdpDrama
                if (detail != null) {
                    DataCenter.getInstance().purchaseEpisode(
                        dramaItem,
                        detail.id.toString(),
                        cur,
                        2,
                        detail.title,
                        detail.type,
                        1,
                        PurchaseResultCallback(
                            dramaItem,
                            cur,
                            fragment,
                            totalSeconds
                        ),
                        NoOpStringCallback
                    )
                }
            }
            // The viewed milliseconds are passed as the delay argument; if that value is null, the
            // method returns without posting.
            MainThreadRunner.postDelayed(
                fragment.viewDramaFinishRunnable,
                currentViewFinish ?: return
            )
        }
    }
}
