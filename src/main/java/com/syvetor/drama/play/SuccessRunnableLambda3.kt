/*
 * Handles the ticket-success popup result by branching on success. A true result reports a click,
 * sets a flag on the activity and requests the user's movie ticket. A false result follows
 * SuccessRunnableLambda2's path: it either shows the guide through the balance view, or reports
 * the click, posts an event when the source type is 1, and requests the ticket.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo

class SuccessRunnableLambda3(private val dramaActivity: DramaPlayActivity,
                             private val episode: DramaItem.Episode,
                             private val movieTicketBalance: UserInfo
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            DramaEventTracker.reportPopupClick(dramaActivity.dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder, dramaActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // The flag is set before requestUserMovieTicket, so it is already true when the
            // request starts; the false branch never sets it.
            dramaActivity.whenCanUserMovieTicketGotoWithdrawPage = true
            dramaActivity.presenter.requestUserMovieTicket(episode, movieTicketBalance)
        } else {
            // On false, the click is reported only when the guide is not shown, whereas the true
            // branch always reports it. Showing the guide skips the ticket request entirely.
            if (dramaActivity.withdrawGuideTest8ShowGuide()) {
                movieTicketBalance.updated = true
                movieTicketBalance.profileDetail = episode
                dramaActivity.lastLockMovieTicketBalanceBean = movieTicketBalance
                dramaActivity.dramaBalanceView.show(null, null, null, movieTicketBalance)
            } else {
                DramaEventTracker.reportPopupClick(dramaActivity.dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder, dramaActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))

                if (dramaActivity.dramaSourceType == 1) {
                    EventBus.getDefault().post(DramaEvent(1))
                }

                dramaActivity.presenter.requestUserMovieTicket(episode, movieTicketBalance)
            }

        }
    }
}
