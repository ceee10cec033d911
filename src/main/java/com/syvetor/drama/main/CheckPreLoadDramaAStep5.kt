/*
 * On the first install only, it sends two ACompareLoadCenter load requests with separately decoded
 * keys for the given activity. The idn argument is not used.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class CheckPreLoadDramaAStep5(val activity: Activity) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(isFirstInstall: Boolean, idn: Int) {
        // A false flag ends the call before any request is made.
        if (!isFirstInstall) {
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The two requests are issued one after the other in this order.
        ACompareLoadCenter.instance
            .requestLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)

        ACompareLoadCenter.instance
            .requestLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
    }

}
