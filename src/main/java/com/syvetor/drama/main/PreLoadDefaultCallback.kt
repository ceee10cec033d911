/*
 * Fallback for user codes that have no dedicated handler: when the new user check answers true, it
 * requests an ad load through ACompareLoadCenter, and it does nothing when the answer is false.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * code=default 的回调类
 */
class PreLoadDefaultCallback(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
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
