/*
 * Handles the other claim path on the unlock dialog, taking the same inputs as the _1_1 handler in
 * a different order. Both branches report the popup click, with a label chosen by
 * unLockDramaDialogOptimizeGroup. With isWithdrawGuideTest3 set, it also reports a pop click,
 * stores the episode and balance on the activity, and opens a web page for this drama instead of
 * requesting a ticket. Without the flag, it passes start and end to the success-dialog callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTrackingReporter
import unnamed.MovieTicketBalance
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class DramaPlayActivityAddMovieTicketSuccess1_1_1_1_1_2(
    val isWithdrawGuideTest3: Ref.BooleanRef,
    val activity: DramaPlayActivity,
    val unLockDramaDialogOptimizeGroup: Boolean,
    val episode: DramaItem.Episode,
    val movieTicketBalanceBean: MovieTicketBalance,
    val successMovieTicketDramaDialogRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>,
) : TwoArgCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(start: IntArray?, end: IntArray?) {

        // The flag is read through the shared BooleanRef at click time. The report call is
        // repeated in each branch, so both paths send it before their own action.
        if (isWithdrawGuideTest3.element) {
            // 领取按钮点击上报
            DramaEventTracker.reportPopupClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) {
                    // This label is used when the optimize-group flag is true.
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                } else {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                },
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // This second report is sent only on the flag branch. The else branch sends the popup
            // report alone.
            DramaTrackingReporter.reportPopClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), activity.dramaItem
            )

            // The episode and balance are stored on the activity because this branch sends no
            // ticket request itself. Code running after the web page opens can then use them.
            activity.isWithdrawGuideTest3CurrentEpisode = episode
            activity.isWithdrawGuideTest3CurrentMovieTicketBalanceBean = movieTicketBalanceBean
            // The page is opened with the activity's dramaId.
            DramaCommonWebView.getInstance().openPage(3, 0, activity.dramaId)
        } else {
            // 领取按钮点击上报
            DramaEventTracker.reportPopupClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                if (unLockDramaDialogOptimizeGroup) {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                } else {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                },
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // This is the same hand-off as the non-flag branch of the _1_1 handler, so the success
            // animation gets the dialog's start and end positions.
            successMovieTicketDramaDialogRunnable.invoke(start, end)
        }
    }
}
