/*
 * Used by PreLoadUserCodeCallback for the retry, resume, recheck, wait and pending guide codes; on
 * a true new user answer it requests an ad load, and otherwise nothing happens.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * 重试回调类
 * 用于处理广告预加载的重试逻辑
 */
class PreLoadRetryCallback(private val activity: Activity, private val userCode: Int) : (Boolean) -> Unit {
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
