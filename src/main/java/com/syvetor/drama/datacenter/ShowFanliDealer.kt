/*
 * Produces display text for a BalanceInfo. When convertFanli is non-empty, it passes the stored
 * template to DataCenter.resolveString; otherwise the callback gets a fixed decoded string.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserProfile

class ShowFanliDealer(

        private val convertFanli: String,

        private val callback: (String) -> Unit,

        private val dataCenter: DataCenter

) : (UserProfile.BalanceInfo) -> Unit {

    override fun invoke(it: UserProfile.BalanceInfo) {

        // TextUtils.isEmpty treats both null and zero length as empty.
        if (!TextUtils.isEmpty(convertFanli)) {

            callback.invoke(dataCenter.resolveString(it, convertFanli))
        } else {

            callback.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
