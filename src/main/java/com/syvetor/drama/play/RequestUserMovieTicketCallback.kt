package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.MovieTicketBalance

/** Asks how many movie tickets the user holds: with one, the episode is unlocked by a ticket; without, the unlock dialogs follow. */
class RequestUserMovieTicketCallback(
    private val episode: DramaItem.Episode,
    private val presenter: DramaPlayPresenter,
    private val movieTicketBalance: MovieTicketBalance?
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        // The operate mode only sets off the request; the ticket count alone decides. A count of
        // zero or less leads to the unlock dialogs. If the view is gone by the time the answer
        // comes, nothing happens.
        DataCenter.instance.requestUserMovieTicket { currentTickets, _ ->
            if (currentTickets > 0) {
                presenter.getView()?.canUserMovieTicket(episode, movieTicketBalance)
            } else {
                presenter.getView()?.canNotUserMovieTicket(episode)
            }
        }
    }
}
