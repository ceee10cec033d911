/*
 * Routes a drama code to the next preload step: code 1 fetches the withdraw guide into
 * PreLoadUserCodeCallback, code 4 fetches it into PreLoadWithdrawCallback, and code 5 schedules a
 * tab switch preload when the red pocket value is valid.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadRunner

/**
 * 预加载剧码回调
 */
class PreLoadDramaCodeCallback(private val activity: Activity) : (Int) -> Unit {
    override fun invoke(dramaCode: Int) {
        // Any other code, such as 0 or 2, matches no branch and triggers nothing.
        when (dramaCode) {
            1 -> {
                DataCenter.instance.getWithdrawGuide(
                    PreLoadUserCodeCallback(activity)
                )
            }

            4 -> {
                DataCenter.instance.getWithdrawGuide(PreLoadWithdrawCallback(activity))
            }

            5 -> {
                if (UserUtil.isRedPocketValueValid(DataCenter.instance.getRedPocketValue())) {
                    //预加载
                    MainThreadRunner.runDelayed({
                        TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                    }, 3000)
                }
            }
        }
    }
}
