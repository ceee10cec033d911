/*
 * Reports whether the shown balance covers a withdrawal amount. It passes false when
 * AmountFormatter.subtractBigDecimal(amount, showBalance) is positive, and true otherwise.
 */
package com.syvetor.drama.datacenter

import unnamed.AmountFormatter
import unnamed.UserProfile

class CouldWithDrawCallback(

        private val withdrawInfo: UserProfile.WithdrawInfo, private val couldWithDrawFun: (Boolean) -> Unit

) : (UserProfile.BalanceInfo) -> Unit {

    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {

        var isCouldWithDraw = false

        // A zero difference falls to the else branch, so that case reports true.
        if (AmountFormatter.subtractBigDecimal(withdrawInfo.amount, balanceInfo.showBalance).signum() > 0) {
            isCouldWithDraw = false
        } else {
            isCouldWithDraw = true
        }
        couldWithDrawFun.invoke(isCouldWithDraw)
    }
}
