/*
 * Receives balance info and reports the drama amount to DataCenter. It passes ReceiveAwardLambda1,
 * seeded with the current balance, plus ReceiveAwardLambda2, which does nothing with its message.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserProfile

class ReceiveAwardProfileLambda(private val dramaItem: DramaItem, private val ecpm: Double?, private val presenter: DramaPlayPresenter, private val episodeIndex: Int): ((UserProfile.BalanceInfo) -> Unit) {

    override fun invoke(it: UserProfile.BalanceInfo) {
        // The balance is read now, before the report, so the later threshold checks get the
        // pre-award figure.
        val beforeAwardBalance = it.balance
        DataCenter.instance.reportDramaAmount(
            dramaItem,
            ecpm,
            ReceiveAwardLambda1(presenter, beforeAwardBalance, dramaItem, episodeIndex),
            ReceiveAwardLambda2
        )
    }
}
