/*
 * Requests an ad load through ACompareLoadCenter when the new user check answers true;
 * PreLoadUserCodeCallback uses it after its own load request for preload guide codes.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * 新用户回调类
 */
class PreLoadNewUserCallback(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(isNewUser: Boolean) {
        if (isNewUser) {
            //预加载广告
            (ACompareLoadCenter.instance.requestLoad(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            ))
        }
    }
}
