/*
 * Searches DataCenter's pending withdrawals in list order for an entry with withdrawStatus 0 and
 * type 3 whose first condition has conditionType 4 and a targetNum no greater than the Int
 * argument. It posts that entry to the callback on the main thread. If nothing matches, it posts
 * null instead.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadRunner
import unnamed.TwoArgCallback
import unnamed.UserProfile

class CurrentBalanceWithDrawInfoCallback(

        private val center: DataCenter,

        private val withdrawInfoFun: (UserProfile.WithdrawInfo?) -> Unit

) : TwoArgCallback<Long, Int, Unit> {

    override fun invoke(integer1: Long, value: Int) {

        val pending = center.getPending()

        if (!pending.isNullOrEmpty()) {

            for (info in pending) {

                if (info.withdrawStatus != 0) {

                    continue
                }

                if (info.type == 3) {

                    val withdrawConditions = info.withdrawConditions

                    if (withdrawConditions.isNullOrEmpty()) {

                        continue
                    }

                    // Only the first condition is examined; any later conditions in the list are
                    // ignored.
                    val conditionBean = withdrawConditions.first()

                    if (conditionBean.conditionType == 4) {

                        // The target counts as reached at equality: value 5 with targetNum 5
                        // matches.
                        if (value >= conditionBean.targetNum) {

                            MainThreadRunner.post {
                                withdrawInfoFun.invoke(info)
                            }

                            // Returning here prevents the null post below, so the callback runs
                            // exactly once per invoke.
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
