/*
 * Handles the red pocket answer for user code 1005 by scheduling ad preloads. When the flag is
 * set, it requests a load through ACompareLoadCenter, shows CPOnSPage for the current placement id
 * and delays the tab switch preload by 30 seconds. Otherwise it only schedules the tab switch
 * preload after 3 seconds.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import unnamed.AdPlacement
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * code=1005 的回调类
 */
class PreLoadCode1005Callback(private val activity: Activity) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(showRedPocktAd: Boolean, code: Int) {
        if (showRedPocktAd) {
            val className = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val methodName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val key = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                    AdPlacement.getPositionId()
            // 预加载广告
            (ACompareLoadCenter.instance.requestLoad(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            ))
            // The position id is read again here, so the page uses the placement id current at
            // this moment.
            CPOnSPage.show(activity, AdPlacement.getPositionId(), null)
            // 延迟预加载 Tab 切换广告
            (MainThreadRunner.runDelayed({
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 30000))
        } else {
            // Without the flag only the tab switch preload runs, after 3000 ms rather than the
            // 30000 ms used above.
            MainThreadRunner.runDelayed({
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 3000)
        }
    }
}
