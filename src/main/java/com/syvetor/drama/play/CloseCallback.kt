package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo2

/** The level-up dialog was closed: report it (and whether the withdraw page follows), then unlock with the ticket. */
class CloseCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo2,
    private val episode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(isOpenChange: Boolean) {
        // These are the same steps as ISeeCallback, so closing the dialog and confirming it end
        // the same way.
        MovieTicketWithdrawResultCallback(activity).invoke(isOpenChange)
        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
    }
}
