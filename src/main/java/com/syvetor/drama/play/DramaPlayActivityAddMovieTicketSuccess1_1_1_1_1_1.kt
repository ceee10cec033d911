/*
 * Handles the claim button on the unlock dialog. It always reports the popup click, using one of
 * two decoded labels chosen by unLockDramaDialogOptimizeGroup. When the shared
 * isWithdrawGuideTest3 flag is set, it also reports a pop click, posts DramaEvent(1) for source
 * type 1, and asks the presenter to request the user's movie ticket for this episode. When the
 * flag is not set, it passes the dialog's start and end positions to the success-dialog callback.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTrackingReporter
import unnamed.MovieTicketBalance
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * 领取弹窗的领取点击
 */
class DramaPlayActivityAddMovieTicketSuccess1_1_1_1_1_1(
    val activity: DramaPlayActivity,
    val unLockDramaDialogOptimizeGroup: Boolean,
    val isWithdrawGuideTest3: Ref.BooleanRef,
    val episode: DramaItem.Episode,
    val movieTicketBalanceBean: MovieTicketBalance,
    val successMovieTicketDramaDialogRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>,
) : TwoArgCallback<IntArray?, IntArray?, Unit> {
    override fun invoke(startPos: IntArray?, endPos: IntArray?) {
        // 领取按钮点击上报
        DramaEventTracker.reportPopupClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            if (unLockDramaDialogOptimizeGroup) {
                // The label is picked by the optimize-group flag at click time.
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

        // The flag is read through the BooleanRef when the click happens, so any change made after
        // construction is seen here. The presenter cast that follows throws if the presenter is
        // not a DramaPlayPresenter.
        if (isWithdrawGuideTest3.element) {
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
            // Only source type 1 posts the event. Other types go straight to the ticket request.
            if (activity.dramaSourceType == 1) {
                EventBus.getDefault().post(DramaEvent(1))
            }
            (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(
                episode,
                movieTicketBalanceBean
            )
        } else {
            // The positions pass through unchanged, so the ticket animation starts and ends where
            // the dialog reported.
            successMovieTicketDramaDialogRunnable.invoke(
                startPos,
                endPos
            )
        }
    }
}
