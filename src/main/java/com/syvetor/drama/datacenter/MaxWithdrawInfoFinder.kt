/*
 * Finds the first pending withdrawal, in list order, with withdrawStatus 0, type 3 and a first
 * condition of type 4 whose targetNum is at least the Int argument. It hands that entry, or null,
 * straight to the callback on the calling thread. The search only runs when the pending list is
 * non-empty and the UserInfo2 progress is below the argument.
 */
package com.syvetor.drama.datacenter

import unnamed.TwoArgCallback
import unnamed.UserInfo2
import unnamed.UserProfile

class MaxWithdrawInfoFinder(

        private val center: DataCenter,

        private val withdrawInfoFun: (UserProfile.WithdrawInfo?) -> Unit,

        private val movieTicketBalanceBean: UserInfo2

) : TwoArgCallback<Long, Int, Unit> {

    override fun invoke(integer1: Long, value: Int) {

        val pending = center.getPending()

        // For example, progress 3 and value 5 start the search, while progress 5 and value 5
        // deliver null at once.
        if (!pending.isNullOrEmpty() && movieTicketBalanceBean.progress < value) {

            var withdrawInfo: UserProfile.WithdrawInfo? = null

            for (withdraw in pending) {

                if (withdraw.withdrawStatus != 0) {

                    continue
                }

                if (withdraw.type == 3) {

                    val withdrawConditions = withdraw.withdrawConditions

                    if (withdrawConditions.isNullOrEmpty()) {

                        continue
                    }

                    val withdrawCondition = withdrawConditions.first()

                    // This is the reverse test of CurrentBalanceWithDrawInfoCallback: targetNum 8
                    // with value 5 matches here, but targetNum 4 does not.
                    if (withdrawCondition.conditionType == 4 && withdrawCondition.targetNum >= value) {
                        withdrawInfo = withdraw
                        break

                    }

                }

            }

            // Null is passed if the loop ends without a match.
            withdrawInfoFun.invoke(withdrawInfo)

        } else {

            withdrawInfoFun.invoke(null)
        }

    }

}
