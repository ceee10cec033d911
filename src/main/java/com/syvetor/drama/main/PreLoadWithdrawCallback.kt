/*
 * Given a code from the withdraw guide, it requests an ad load through ACompareLoadCenter only
 * when UserUtil classes the code as a withdraw preload code; any other code does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * 提现回调类
 */
class PreLoadWithdrawCallback(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (UserUtil.isWithdrawPreloadCode(code)) {
            //预加载广告
            (ACompareLoadCenter.instance.requestLoad(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            ))
        }
    }
}
