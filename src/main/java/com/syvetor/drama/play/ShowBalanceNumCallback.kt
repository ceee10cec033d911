/*
 * When balance info arrives, dims the radar view to 60% opacity and passes bigLightImage the
 * formatted sum of the shown balance and the added amount, the added amount itself, the anchor's
 * window rectangle and 8f.
 */
package com.syvetor.drama.play

import unnamed.AmountFormatter
import unnamed.UserProfile
import unnamed.ViewLocator

internal class ShowBalanceNumCallback(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String
) : Function1<UserProfile.BalanceInfo, Unit> {
    override fun invoke(info: UserProfile.BalanceInfo) {
        radarView.alpha = 0.6f
        radarView.bigLightImage(
            AmountFormatter.formatNumberString(
                AmountFormatter.addBigDecimal(
                    info.showBalance,
                    addBalance
                ).toString()
            ), addBalance, ViewLocator.getWindowRect(radarView.anchorView()), 8f
        )
    }
}
