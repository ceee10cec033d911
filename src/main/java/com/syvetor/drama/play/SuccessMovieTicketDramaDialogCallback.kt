package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BaseSuccessDialog
import unnamed.DramaEvent
import unnamed.MovieTicketBalance

/** Shows the award just received in the success dialog; its buttons let the video play on. */
class SuccessMovieTicketDramaDialogCallback(
    private val movieTicketBalance: MovieTicketBalance,
    private val activity: DramaPlayActivity
) : (BaseSuccessDialog) -> Unit {
    override fun invoke(dialog: BaseSuccessDialog) {
        // The owner is set before show, so the dialog displays this award.
        dialog.owner = movieTicketBalance
        dialog.firstCallback = { _, _ -> EventBus.getDefault().post(DramaEvent(1)) }
        dialog.secondCallback = { _, _ -> EventBus.getDefault().post(DramaEvent(1)) }
        // The video is paused first and then the dialog shows. Both buttons resume it, so the
        // video stays paused until one is pressed.
        EventBus.getDefault().post(DramaEvent(0))
        dialog.show()
    }
}
