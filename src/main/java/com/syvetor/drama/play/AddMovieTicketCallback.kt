/*
 * Handles a failed movie-ticket add: it looks up the episode for the index being unlocked, tells
 * the caller that the unlock did not happen, then passes the error text, the current index and
 * that episode to the presenter's view.
 */
package com.syvetor.drama.play

import unnamed.DramaItem

// 添加观影券失败时的回调
class AddMovieTicketCallback(private val dramaItem: DramaItem,
                             private val unLockCurrent: Int,
                             private val addMovieTicketCallBack: (unlock: Boolean) -> Unit,
                             private val presenter: DramaPlayPresenter,
                             private val current: Int
): (String) -> Unit {
    override fun invoke(info: String) {
        // Inside apply, this is unLockCurrent, so the episode lookup uses the unlock index, not
        // current.
        unLockCurrent.apply {
            val episode = dramaItem.getEpisode(this)
            addMovieTicketCallBack(false)
            // The view call is skipped when getView() returns null, but
            // addMovieTicketCallBack(false) has already run by then.
            presenter.getView()?.addMovieTicketError(info, current, episode)
        }
    }

}
