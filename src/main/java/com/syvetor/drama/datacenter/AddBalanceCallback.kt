/*
 * Picks a random bonus amount from the balance tier that contains the user's current balance and
 * reports it through a two-string callback. The second string is that amount divided by the
 * config's noAdDivide. The class acts as a function of BalanceInfo: invoke walks the stair configs
 * in list order, uses the first matching tier and returns right after calling back. With no stair
 * config, no tier list or no matching tier, the callback receives two nulls.
 * DataCenter.convertDecimal supplies the number of decimal places each result is rounded to.
 */
package com.syvetor.drama.datacenter

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Random
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserProfile

class AddBalanceCallback(

        private val callback: TwoArgCallback<String?, String?, Unit>,

        private val dataCenter: DataCenter

) : (UserProfile.BalanceInfo) -> Unit {

    override fun invoke(balanceInfo: UserProfile.BalanceInfo) {

        if (balanceInfo.balanceStairConfig != null) {

            val config = balanceInfo.balanceStairConfig

            config.stairConfigs?.let { itList ->

                val current = BigDecimal(balanceInfo.balance)

                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                val currentBalance =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + current

                for (balanceBean in itList) {

                    // Both bounds are inclusive. With tiers 0..10 and 10..20 and a balance of 10,
                    // the earlier tier in the list wins.
                    if (current >= BigDecimal(balanceBean.currBalanceMin)
                            && BigDecimal(balanceBean.currBalanceMax) >= current) {

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        val balanceStairBean =
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceBean.currBalanceMin +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceBean.currBalanceMax

                        var addBalanceMin = BigDecimal(balanceBean.addBalanceMin)

                        val addBalanceMax = BigDecimal(balanceBean.addBalanceMax)

                        // When min equals max the amount is used as is. Otherwise a value in [min,
                        // max) is drawn. For example, min 0.5, max 1.5 and nextDouble 0.25 give
                        // 0.25*1.0+0.5 = 0.75.
                        if (addBalanceMin.compareTo(addBalanceMax) != 0) {

                            // The scale is taken from the original minimum, before it is
                            // overwritten by the random value.
                            val convertDecimal = dataCenter.convertDecimal(addBalanceMin)

                            addBalanceMin = BigDecimal.valueOf(Random().nextDouble()).
                                    multiply(addBalanceMax.subtract(addBalanceMin)).add(addBalanceMin).
                                    setScale(convertDecimal, RoundingMode.HALF_UP)
                        }

                        var noAdDivide: BigDecimal? = null

                        if (config.noAdDivide != null) {

                            // The division keeps 10 places first and is then rescaled to the
                            // places DataCenter chooses for the quotient, e.g. 0.75/3 =
                            // 0.2500000000 before rescaling. A zero divisor makes
                            // BigDecimal.divide throw ArithmeticException.
                            noAdDivide = addBalanceMin.divide(BigDecimal(config.noAdDivide), 10, RoundingMode.HALF_UP)

                            noAdDivide = noAdDivide?.setScale(dataCenter.convertDecimal(noAdDivide), RoundingMode.HALF_UP)
                        }

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        val addBalanceStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceMin

                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        val noAdDivideStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + config.noAdDivide + "" + noAdDivide

                        callback.invoke(addBalanceMin.toString(), noAdDivide?.toString())

                        // Returning here stops later tiers from being tried and skips the null
                        // fallback below.
                        return

                    }
                }
            }

        }


        // Reached when there is no stair config, no tier list, or no tier contains the balance.
        callback.invoke(null, null)


    }


}
