package com.syvetor.drama.play

import unnamed.BaseSuccessDialog

/** Picks the movie-ticket success dialog of the operate mode, keeps it as the screen's current one and hands it on. */
class SuccessMovieTicketDialogObserver(
    private val activity: DramaPlayActivity,
    private val callBack: (BaseSuccessDialog) -> Unit,
    private val fromReceiveAward1Success: Boolean
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        // Modes 1 and 4, and any unknown mode, fall back to the first dialog.
        val dialog: BaseSuccessDialog = when (mode) {
            2 -> activity.successMovieTicketDramaDialog2
            3 -> activity.successMovieTicketDramaDialog3
            5 -> activity.successMovieTicketDramaDialog5
            6 -> activity.successMovieTicketDramaDialog6
            else -> activity.successMovieTicketDramaDialog1
        }
        // Stored before the callback, so the activity already holds it as current while the dialog
        // is set up and shown.
        activity.successMovieTicketDramaDialog = dialog
        callBack(dialog)
    }
}
