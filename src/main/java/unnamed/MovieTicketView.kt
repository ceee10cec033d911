/*
 * Lets the presenter report results back to the play screen. The ticket success callbacks carry
 * the MovieTicketBalance and a ticket index, and the error callback carries a message and a code.
 * canUserMovieTicket and canNotUserMovieTicket split the ticket check per episode, and only
 * canUserMovieTicket's balance may be null. getActivity must return a non-null Activity.
 */
package unnamed

import android.app.Activity

/** The drama play screen as DramaPlayPresenter reports to it: unlocks by movie ticket, red packets and awards. */
interface MovieTicketView {
    fun getActivity(): Activity

    fun addMovieTicketByOverSuccess(reqData: MovieTicketBalance, currentTicketIndex: Int)

    fun addMovieTicketSuccess(reqData: MovieTicketBalance, currentTicketIndex: Int, episode: DramaItem.Episode)

    fun addMovieTicketError(err: String, code: Int, episode: DramaItem.Episode)

    fun applyRadarRedpackBean(reqData: RadarRedpackBean)

    fun applyProgressRedpackBean(reqData: ProgressRedpackBean)

    fun receiveAward1Success(type: Int, reqData: ReceiveAwardBean)

    fun receiveAwardNewUserSuccess(reqData: ReceiveAwardBean)

    fun canUserMovieTicket(episode: DramaItem.Episode, movieTicketBalance: MovieTicketBalance?)

    fun canNotUserMovieTicket(episode: DramaItem.Episode)

    fun showAOnPause(adPositionCode: String)
}
