/*
 * Requests an ad load through ACompareLoadCenter when the red pocket ad flag is true, and does
 * nothing when it is false.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * 提现兜底回调类
 */
class PreLoadWithdrawFallbackCallback(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(showRedPocketAd: Boolean) {
        if (showRedPocketAd) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            //预加载广告
            (ACompareLoadCenter.instance.requestLoad(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            ))
        }
    }
}
