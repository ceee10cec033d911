/*
 * Once a doubled red packet is credited, shows the fragment's red envelope view and plays its
 * reward animation. It then schedules two main thread steps: the new user tip after one second,
 * and hiding the view after three seconds.
 */
package com.syvetor.drama.main

import android.view.View
import unnamed.AmountFormatter
import unnamed.MainThreadRunner
import unnamed.ProgressRedpackBean
import unnamed.UserProfile

class DoubleItSuccessAltCallback(
    private val fragment: DramaMainFragment,
    private val redPackBean: ProgressRedpackBean,
    private val ivRedPocketPosition: IntArray
) : (UserProfile.BalanceInfo) -> Unit {

    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {
        fragment.doubleItRedEnvelopeView?.visibility = View.VISIBLE
        // totalBalance is the shown balance plus the packet price, e.g. 1.5 and 0.3 sum to 1.8
        // before AmountFormatter formats it.
        fragment.doubleItRedEnvelopeView?.playRewardAnimation(
            totalBalance = AmountFormatter.addAndFormat(
                balanceInfo.showBalance,
                "${redPackBean.price}"
            ).toString(),
            addBalance = "${redPackBean.price}",
            ivRedPocketPosition = ivRedPocketPosition,
            ratio = 1.0F,
        )
        MainThreadRunner.postDelayed(
            { fragment.showNewUserTip(true) },
            1000
        )
        MainThreadRunner.postDelayed({
            // The safe call re-reads the view when this runs, so a null view is skipped rather
            // than crashing.
            fragment.doubleItRedEnvelopeView?.visibility = View.INVISIBLE
        }, 3000)
    }
}
