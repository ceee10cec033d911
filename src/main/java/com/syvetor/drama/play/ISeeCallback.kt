package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.UserInfo2

/** "I see" on the level-up dialog: report it (and whether the withdraw page follows), then unlock with the ticket. */
class ISeeCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: UserInfo2
) : (Boolean) -> Unit {
    override fun invoke(isOpenChange: Boolean) {
        // This does what CloseCallback does: it records the withdraw result first, then unlocks
        // with the ticket.
        MovieTicketWithdrawResultCallback(activity).invoke(isOpenChange)
        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
    }
}
