/*
 * When the full-withdrawal threshold is reached, this adds one to the user's stored reach count
 * and sends the new count to analytics, the data center and the network model. When it is not
 * reached, nothing is reported. A null withdraw info, or a null field in it, is counted as zero.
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
 * 全量提现达标
 */
object CheckAllWithdrawThresholdCallback: ThreeArgCallback<Boolean, Double, UserProfile.BalanceInfo.UserWithdrawInfo?, Unit> {
    override fun invoke(reach: Boolean, maxAmount: Double, userWithdrawInfo: UserProfile.BalanceInfo.UserWithdrawInfo?) {
        WithdrawUtil.tag
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reach
        if (reach) {
            // Example: a stored reachConfigAllWithdrawTimes of 2 gives 3, and a null info gives 1.
            val reachConfigWithdrawTimes = (userWithdrawInfo?.reachConfigAllWithdrawTimes ?: 0) + 1
            // configAllWithdrawTimes falls back to 0 when the info is null, so tracking still
            // runs.
            AnalyticsTracker.trackWithdrawalThreshold(reachConfigWithdrawTimes, maxAmount, userWithdrawInfo?.configAllWithdrawTimes ?: 0)
            DataCenter.instance.reportStatus(reachConfigWithdrawTimes)
            DramaNetModel.getInstance().postAction(reachConfigWithdrawTimes)
        }
    }
}
