/*
 * Produces display text for a BalanceInfo. When convertBalance is non-empty, it passes the stored
 * template to DataCenter.getDramaKeyword; otherwise the callback gets a fixed decoded string.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

class ShowBalanceDealer(

        private val convertBalance: String,

        private val callback: (String) -> Unit,

        private val dataCenter: DataCenter

) : (UserProfile.BalanceInfo) -> Unit {

    override fun invoke(it: UserProfile.BalanceInfo) {

        // TextUtils.isEmpty treats both null and zero length as empty.
        if (!TextUtils.isEmpty(convertBalance)) {

            callback.invoke(dataCenter.getDramaKeyword(it, convertBalance))
        } else {

            callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
