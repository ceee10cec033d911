/*
 * Handles a click on the ticket-success popup. It reports the click, then either shows the guide
 * through the balance view or asks the presenter to request the user's movie ticket for the
 * episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo

class SuccessRunnableLambda2(private val dramaActivity: DramaPlayActivity,
                             private val movieTicketBalance: UserInfo,
                             private val episode: DramaItem.Episode
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        DramaEventTracker.reportPopupClick(dramaActivity.dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder, dramaActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // When the guide applies, the balance is marked updated, tied to the episode and stored on
        // the activity as the last locked balance before the view shows it. Otherwise, a
        // dramaSourceType of 1 first posts DramaEvent(1), and then the ticket is requested.
        if (dramaActivity.withdrawGuideTest8ShowGuide()) {
            movieTicketBalance.updated = true
            movieTicketBalance.profileDetail = episode
            dramaActivity.lastLockMovieTicketBalanceBean = movieTicketBalance
            dramaActivity.dramaBalanceView.show(null, null, null, movieTicketBalance)
        } else {
            if (dramaActivity.dramaSourceType == 1) {
                EventBus.getDefault().post(DramaEvent(1))
            }

            dramaActivity.presenter.requestUserMovieTicket(episode, movieTicketBalance)
        }
    }
}
