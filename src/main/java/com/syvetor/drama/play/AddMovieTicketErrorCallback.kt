/*
 * Shows a failed ticket request in the view with the message and the episode at the unlock index.
 * No boolean callback is involved.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

class AddMovieTicketErrorCallback(
        private val dramaItem: DramaItem,
        private val unLockCurrent: Int,
        private val presenter: DramaPlayPresenter,
        private val current: Int) : Function1<String, Unit> {
    override fun invoke(msg: String) {
        val episodeItem = dramaItem.getEpisode(unLockCurrent)
        presenter.getView()?.addMovieTicketError(msg, current, episodeItem)
    }
}
