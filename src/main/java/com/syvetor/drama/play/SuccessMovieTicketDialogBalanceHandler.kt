/*
 * Decides, for a dialog result code, whether to show the drama balance view over
 * playActivity.flAni and whether to report a popup show; code 5 is checked first, then the shared
 * test flags in a fixed order.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import unnamed.DramaTrackingReporter
import unnamed.MovieTicketBalance
import unnamed.StringDecoder

/**
 * The three flags are Ref.BooleanRef holders, so invoke reads their current element values at call
 * time, not the values at construction.
 */
class SuccessMovieTicketDialogBalanceHandler(
    private val playActivity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalance,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef
) : (Int) -> Unit {

    /**
     * Only the first matching branch runs; with a code other than 5 and all flags false, nothing
     * is shown or reported.
     */
    override fun invoke(it: Int) {
        if (it == 5) {
            DramaTrackingReporter.reportPopShow(
                StringDecoder.decode(byteArrayOf(),byteArrayOf())

                ,
                playActivity.dramaItem
            )
            playActivity.dramaBalanceView.show(
                playActivity.flAni,
                null,
                null,
                movieTicketBalanceBean
            )
        } else if (isWithdrawGuideTest2.element) {
            DramaTrackingReporter.reportPopShow(
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                ,
                playActivity.dramaItem
            )
            playActivity.dramaBalanceView.show(
                playActivity.flAni,
                null,
                null,
                movieTicketBalanceBean
            )
        } else if (isWithdrawGuideTest4.element) {
            // Unlike the branches above, this one shows the balance view before reporting, e.g. it
            // = 3 with only isWithdrawGuideTest4 set shows first, then reports.
            playActivity.dramaBalanceView.show(
                playActivity.flAni,
                null,
                null,
                movieTicketBalanceBean
            )
            DramaTrackingReporter.reportPopShow(
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                ,
                playActivity.dramaItem
            )
        } else if (isWithdrawGuideTest123.element) {
            // This branch only reports; the balance view stays hidden.
            DramaTrackingReporter.reportPopShow(StringDecoder.decode(byteArrayOf(),byteArrayOf()), playActivity.dramaItem
            )
        }
    }

}
