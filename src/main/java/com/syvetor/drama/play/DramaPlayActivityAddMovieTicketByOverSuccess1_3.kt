/*
 * Prepares the success dialog passed in by the add-ticket flow. It binds the dialog to the ticket
 * balance, attaches two click callbacks built from the same activity and balance, then shows it.
 */
package com.syvetor.drama.play

import unnamed.AnimationDialog3
import unnamed.MovieTicketBalance

class DramaPlayActivityAddMovieTicketByOverSuccess1_3(
    val movieTicketBalanceBean: MovieTicketBalance,
    val activity: DramaPlayActivity
) : Function1<AnimationDialog3, Unit> {
    override fun invoke(ani1: AnimationDialog3) {
        ani1.owner = movieTicketBalanceBean

        ani1.firstCallback = DramaPlayActivityAddMovieTicketByOverSuccess1_3_1(
                activity,
                movieTicketBalanceBean
            )
        ani1.secondCallback = DramaPlayActivityAddMovieTicketByOverSuccess1_3_2(
                activity,
                movieTicketBalanceBean
            )

        // The dialog is shown only after both callbacks are assigned.
        ani1.show()
    }
}
