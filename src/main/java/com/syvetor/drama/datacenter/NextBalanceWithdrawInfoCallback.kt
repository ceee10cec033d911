/*
 * Picks a pending withdrawal entry from the data center and delivers it, or null, to the supplied
 * function on the main thread. The search runs on whatever thread calls invoke, and only the
 * delivery is posted.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadRunner
import unnamed.TwoArgCallback
import unnamed.UserProfile

class NextBalanceWithdrawInfoCallback(
    private val dataCenter: DataCenter,
    private val withdrawInfoFun: (UserProfile.WithdrawInfo?) -> Unit,
) : TwoArgCallback<Long, Int, Unit> {

    override fun invoke(p1: Long, p2: Int) {
        val withdrawInfos = dataCenter.getPending()
        if (withdrawInfos != null && withdrawInfos.isNotEmpty()) {
            // Hands back the first type-3 entry with status 0 whose first condition is of type 4 and above p2
            for (withdrawInfo in withdrawInfos) {
                if (withdrawInfo.withdrawStatus == 0 && withdrawInfo.type == 3) {
                    val withdrawConditions = withdrawInfo.withdrawConditions
                    if (withdrawConditions != null && withdrawConditions.isNotEmpty()) {
                        val withdrawCondition = withdrawConditions[0]
                        // The comparison is strict, so with p2 = 5 a condition with targetNum 6
                        // matches but one with targetNum 5 is skipped.
                        if (withdrawCondition.conditionType == 4 &&
                            withdrawCondition.targetNum > p2
                        ) {
                            MainThreadRunner.post {
                                withdrawInfoFun.invoke(withdrawInfo)
                            }
                            // Returning here keeps the null post below from also firing, so the
                            // function gets exactly one call.
                            return
                        }
                    }
                }
            }
        }
        MainThreadRunner.post {
            withdrawInfoFun.invoke(null)
        }
    }
}
