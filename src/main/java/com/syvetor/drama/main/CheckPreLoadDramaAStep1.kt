/*
 * Acts as a callback that takes the first-install flag. On a first install it shows the CPOnSPage
 * page for the placement id from AdPlacement and asks ACompareLoadCenter to load for a decoded
 * key. Whatever the flag, it then schedules a tab-switch preload when withdrawGuideTest matches
 * one of four UserUtil codes.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AdPlacement
import unnamed.MainThreadRunner
import unnamed.StringDecoder

class CheckPreLoadDramaAStep1(val activity: Activity, val withdrawGuideTest: Int) : (Boolean) -> Unit{
    override fun invoke(isFirstInstall: Boolean) {
        // The page and the load request only happen on the first install.
        if (isFirstInstall) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AdPlacement.getPlacementId()
            CPOnSPage.show(activity, AdPlacement.getPlacementId(), null)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.requestLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }

        // This check runs on every call, first install or not, and a match on any one of the four
        // codes is enough.
        if (UserUtil.isCode1102(withdrawGuideTest)
            || UserUtil.isCode1103(withdrawGuideTest)
            || UserUtil.isCode1106(withdrawGuideTest)
            || UserUtil.isCode1104(withdrawGuideTest)
        ) {
            // 30 * 1000L is 30000 ms, and the L keeps the product a Long. The lambda holds on to
            // activity until it runs.
            MainThreadRunner.postDelayed({
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 30 * 1000L)
        }

    }

}
