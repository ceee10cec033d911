/*
 * Decides, from one DataCenter.getBalanceInfo answer, whether an award moved the balance across a
 * withdraw threshold. It reports the flag, the threshold and the withdraw info through a
 * three-argument callback. The caller passes the balance before the award, and the balance in the
 * fetched info serves as the after-award value.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.ThreeArgCallback
import unnamed.UserProfile

object WithdrawUtil {
    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun isReachAllMoneyWithdrawThreshold(beforeAwardBalance:Double,callback:ThreeArgCallback<Boolean, Double, UserProfile.BalanceInfo.UserWithdrawInfo?,Unit>){
        DataCenter.getInstance().getBalanceInfo {
            // The threshold falls back to 0.0 when the withdraw info or the value is null.
            val parseDouble = it.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble()?:0.0
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardBalance + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + parseDouble + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.balance
            // A crossing means before < threshold <= current. For example, before 0.8, threshold
            // 1.0 and balance 1.2 give true. With a 0.0 threshold, a non-negative before balance
            // never counts.
            if(beforeAwardBalance<parseDouble&&it.balance>=parseDouble){
                callback.invoke(true, parseDouble!!,it.userWithdrawInfo)
            }else{
                callback.invoke(false,parseDouble!!,it.userWithdrawInfo)
            }
        }
    }

    fun isReachWithdrawThreshold(beforeAwardBalance:Double,callback:ThreeArgCallback<Boolean, Double, UserProfile.BalanceInfo.UserWithdrawInfo?,Unit>){
        DataCenter.getInstance().getBalanceInfo {
            // Both balances go through formatPriceParam and back to Double, so the comparison uses
            // the formatted values rather than the raw doubles.
            val beforeAwardBalanceFmt = DataCenter.getInstance().formatPriceParam(it,beforeAwardBalance.toString())
            val afterAwardBalanceFmt = DataCenter.getInstance().formatPriceParam(it,it.balance.toString())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardBalanceFmt + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.withdrawMinMoney + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + afterAwardBalanceFmt
            // Same crossing rule as above, but measured against withdrawMinMoney.
            if(beforeAwardBalanceFmt.toDouble()<it.withdrawMinMoney&&afterAwardBalanceFmt.toDouble()>=it.withdrawMinMoney){
                callback.invoke(true, it.withdrawMinMoney,it.userWithdrawInfo)
            }else{
                callback.invoke(false,it.withdrawMinMoney,it.userWithdrawInfo)
            }

        }
    }
}
