/*
 * Once a balance arrives, starts the ticket request through DataCenter. It passes success and
 * error callbacks that carry the same drama, unlock index and current position.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserProfile.BalanceInfo
import unnamed.DramaItem
import unnamed.EventParams

class AddMovieTicketBalanceCallback(
        private val dramaItem: DramaItem,
        private val unLockCurrent: Int,
        private val presenter: DramaPlayPresenter,
        private val current: Int) : Function1<BalanceInfo, Unit> {
    override fun invoke(info: BalanceInfo) {
        // The balance is read here so that the success callback checks thresholds against the
        // balance from before the ticket request.
        val curBalance: Double = info.balance
        DataCenter.getInstance().addMovieTicket(dramaItem, EventParams().apply {
            dramaId = dramaItem.dramaId.toString()
            unlockIndex = unLockCurrent
            // This is zero when the drama has no episode list.
            episodeCount = dramaItem.episodes?.size ?: 0
        }, AddMovieTicketSuccessCallback(presenter, curBalance, dramaItem, unLockCurrent, current),
                AddMovieTicketErrorCallback(dramaItem, unLockCurrent, presenter, current))
    }
}
