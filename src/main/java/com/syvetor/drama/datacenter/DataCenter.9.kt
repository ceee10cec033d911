package com.syvetor.drama.datacenter

import com.android.volley.VolleyError
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.AmountFormatter
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter {

    private var dramaTitle: String? = null
    private var userInfo: UserProfile.ConfigInfo? = null

    companion object {
        const val LONG_MIN_MARKER: Long = Long.MIN_VALUE
        const val MAX_TIMESTAMP: Long = Long.MAX_VALUE
    }


    private fun calculatePrice(userBalance: UserProfile.BalanceInfo, balance: String): String {
        val title = dramaTitle
        if (title != null) {
            if (title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                || title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                // 按 userWithdrawInfo 的 configId 匹配 withdrawBalanceRatioConfigs 中的配置
                val productId = userBalance.userWithdrawInfo?.configId
                productId?.let { state ->
                    val stateStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + state
                    val balanceStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balance
                    val withdrawBalanceRatioConfigs = userBalance.withdrawBalanceRatioConfigs
                    withdrawBalanceRatioConfigs?.let { list ->
                        list.forEachIndexed { _, userEcpmInfo ->
                            if (userEcpmInfo?.configId == state) {
                                val configStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userEcpmInfo
                                // 余额比例
                                val systemBalanceRatio =
                                    if (userBalance.userWithdrawInfo.cashbackRatio != Double.MIN_VALUE)
                                        BigDecimal(userBalance.userWithdrawInfo.cashbackRatio)
                                            .multiply(BigDecimal(0.01))
                                    else
                                        BigDecimal(userEcpmInfo.cashbackRatio)
                                            .multiply(BigDecimal(0.01))
                                // 提现比例 * 0.01
                                val withdrawRatioBD = BigDecimal(userEcpmInfo.withdrawRatio)
                                    .multiply(BigDecimal(0.01))
                                val balanceRatioStr =
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + systemBalanceRatio
                                val withdrawRatioStr =
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatioBD
                                // 取 minEcpm
                                var mEcpm = balance
                                userInfo?.let { info ->
                                    val minEcpm = AmountFormatter.lookupAmount(
                                        info.minEcpm,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    )
                                    /**
                                     * ecpm <= minEcpm 换成更高的 minEcpm
                                     * **/
                                    if (!AmountFormatter.isAmountGreater(balance, minEcpm)) {
                                        mEcpm = minEcpm
                                    }
                                }
                                val ecpmStr = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + mEcpm
                                // ecpm * 余额比例
                                var result = BigDecimal(mEcpm)
                                    .multiply(systemBalanceRatio)
                                    .setScale(4, RoundingMode.HALF_UP)
                                    .toString()
                                val resultStr = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + result
                                // 容错机制
                                userInfo?.let { info ->
                                    if (AmountFormatter.isAmountGreater(result, info.maxBalanceAward)) {
                                        /**
                                         * 超过 maxBalanceAward 时使用 maxBalanceAward
                                         * **/
                                        result = info.maxBalanceAward
                                    }
                                }
                                val limitedResultStr = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + result
                                // result / 提现比例 = 余额
                                val resltResult = BigDecimal(result).divide(
                                    withdrawRatioBD, // 保留4位小数
                                    4,
                                    RoundingMode.HALF_UP
                                ).toString()
                                val resltResultStr = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + resltResult
                                val finalResult = AmountFormatter.formatAmount(resltResult)
                                return finalResult
                            }
                        }
                    }
                }
            } else if (isNewUrl(dramaTitle)) {
                /***
                 * 先根据 ecpm 和 cashbackRate 计算出余额 commonBalance，
                 * 再在 adTimesRedpackRateReverses 中找到第一个满足
                 * 当前 adTimes + 1 >= adTimes 的项，用其 redpackRate 计算：
                 * configBalance = commonBalance * redpackRate
                 * ***/
                // 计算的是根据ecpm计算出余额
                val urlStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaTitle
                val ecpmStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balance
                val standardBalance = BigDecimal(
                    userBalance.cashbackRate
                ).multiply(
                    BigDecimal(0.01)
                )
                val standardBalanceStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + standardBalance
                // 根据ecmp计算出的余额
                var commonBalance = BigDecimal(
                    balance
                ).multiply(
                    standardBalance
                ).setScale(4, RoundingMode.HALF_UP).toString()
                val commonBalanceStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + commonBalance
                // 此时根据公式完成了第一步计算
                // 第二步计算
                val balanceReverses = userBalance.adTimesRedpackRateReverses
                if (!balanceReverses.isNullOrEmpty()) {
                    var matchedReverse: UserProfile.BalanceInfo.AdTimesRedpackRateReverse? = null
                    for (r in balanceReverses) {
                        if ((userBalance.adTimes + 1) >= r.adTimes) {
                            matchedReverse = r; break
                        }
                    }
                    if (matchedReverse != null) {
                        val redPackRate = matchedReverse.redpackRate
                        // 开始进行根据redpackRate计算configBalance
                        val temBalanceBigDecimal = BigDecimal(redPackRate)
                        val rateStr = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + temBalanceBigDecimal
                        val targetBalance = BigDecimal(
                            commonBalance
                        ).multiply(
                            temBalanceBigDecimal
                        ).setScale(4, RoundingMode.HALF_UP).toString()
                        val targetBalanceStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + targetBalance
                        commonBalance = AmountFormatter.clampAmount(
                            targetBalance,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).toString()
                        val clampedBalanceStr = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + commonBalance
                        val finalBalanceStr = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + commonBalance
                    }
                }
                val finalResult = AmountFormatter.formatAmount(commonBalance)
                return finalResult
            }
        }
        val resultBalance = AmountFormatter.formatAmount(balance)
        return resultBalance
    }

    private fun dispatchError(callback: (VolleyError?) -> Unit, error: VolleyError?) {
        MainThreadRunner.post {
            invokeNullCallback(callback)
        }
    }

}
