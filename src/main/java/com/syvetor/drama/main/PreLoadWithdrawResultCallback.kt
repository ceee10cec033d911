/*
 * Picks the preload steps for a withdraw code, checked in priority order. First, if DurationProbe
 * can watch the code, only a duration load may run, and only when the ad flag is set; then the
 * method returns. Next, nine withdraw code groups share the steps used for user code 1005: a load
 * request, CPOnSPage and a 30 second tab switch preload when the flag is set, or a 3 second tab
 * switch preload when it is not. Finally, a tab switch code gets the 3 second preload alone, and
 * any other code does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AdPlacement
import unnamed.DurationProbe
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * 提现结果回调，按提现码决定后续的预加载
 */
class PreLoadWithdrawResultCallback(private val activity: Activity) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(isShowRedPocketAd: Boolean, withdrawCode: Int) {
        if (DurationProbe.instance.canWatch(withdrawCode)) {
            if (isShowRedPocketAd) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DurationProbe.instance.loadDuration(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            // This return keeps a watchable code out of the groups below even when the flag is
            // false, so such a code never triggers a tab switch preload.
            return
        }

        if (UserUtil.isWithdrawPendingCode(withdrawCode)
            || UserUtil.isWithdrawCheckCode(withdrawCode)
            || UserUtil.isWithdrawLimitCode(withdrawCode)
            || UserUtil.isWithdrawRewardCode(withdrawCode)
            || UserUtil.isWithdrawBonusCode(withdrawCode)
            || UserUtil.isWithdrawTaskCode(withdrawCode)
            || UserUtil.isWithdrawPopupCode(
                withdrawCode
            )
            || UserUtil.isWithdrawGuideCode(withdrawCode)
            || UserUtil.isWithdrawRetryCode(withdrawCode)
        ) {
            if (isShowRedPocketAd) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val key = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        AdPlacement.getPositionId()
                //预加载广告
                (ACompareLoadCenter.instance.requestLoad(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity
                ))
                CPOnSPage.show(activity, AdPlacement.getPositionId(), null)
                // 延迟预加载 Tab 切换广告
                (MainThreadRunner.runDelayed({
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 30000))
            } else {
                // Without the flag the tab switch preload still runs, 27 seconds sooner than on
                // the ad branch (3000 ms against 30000 ms).
                MainThreadRunner.runDelayed({
                    TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
                }, 3000)
            }
        } else if (UserUtil.isTabSwitchCode(withdrawCode)) {
            // Reached only when no withdraw group matched, so for a tab switch code the ad flag is
            // ignored.
            MainThreadRunner.runDelayed({
                TabSwitchUtil.getInstance().preLoadTabSwitchAd(activity)
            }, 3000)
        }
    }
}
