/*
 * Handles the minimum-withdrawal threshold result. When it is reached, the stored
 * reachMinWithdrawTimes plus one goes to analytics, to DataCenter.updateUserLevel and to
 * DramaNetModel.postStatus. A false reach does nothing further.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AnalyticsTracker
import unnamed.StringDecoder
import unnamed.ThreeArgCallback
import unnamed.UserProfile

/**
 *提现达标回调
 */
object CheckWithdrawThresholdCallback: ThreeArgCallback<Boolean, Double, UserProfile.BalanceInfo.UserWithdrawInfo?, Unit> {
    override fun invoke(reach: Boolean, maxAmount: Double, userWithdrawInfo: UserProfile.BalanceInfo.UserWithdrawInfo?) {
        WithdrawUtil.tag
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reach
        if (reach) {
            // A null info counts as zero, so the first reach reports 1; a stored 4 reports 5.
            val reachTimes = (userWithdrawInfo?.reachMinWithdrawTimes ?: 0) + 1
            // withdrawTimes falls back to 0 when the info is null.
            AnalyticsTracker.trackWithdrawalThreshold(reachTimes, maxAmount, userWithdrawInfo?.withdrawTimes ?: 0)
            DataCenter.instance.updateUserLevel(reachTimes)
            DramaNetModel.getInstance().postStatus(reachTimes)
        }
    }
}
