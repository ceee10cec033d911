package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.MovieTicketBalance

/** The drama-finished ticket was granted: hand the balance, for this drama, to the play screen. */
class AddMovieTicketByOverSuccess(
    private val dramaItem: DramaItem,
    private val presenter: DramaPlayPresenter,
    private val adType: Int
) : (Int) -> Unit {
    /**
     * The new balance carries only the drama; the ticket index goes to the view beside it. With no
     * view, nothing happens.
     */
    override fun invoke(currentTicketIndex: Int) {
        val movieTicketBalance = MovieTicketBalance()
        movieTicketBalance.profile = dramaItem
        presenter.getView()?.addMovieTicketByOverSuccess(movieTicketBalance, currentTicketIndex)
    }
}
