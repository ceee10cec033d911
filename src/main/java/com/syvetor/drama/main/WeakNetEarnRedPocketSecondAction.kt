/*
 * Handles the other button of the weak-net-earn success view. It runs the same steps in the same
 * order as WeakNetEarnRedPocketFirstAction: click report, tip flag, jump to withdraw, stop
 * animation, dismiss.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import unnamed.DramaTrackingReporter
import unnamed.StringDecoder

/**
 * 弱网赚领取成功红包视图的另一个按钮点击回调
 */
class WeakNetEarnRedPocketSecondAction(
    private val fragment: DramaMainFragment,
    private val view: NewUserRedPocketSuccessView
) : Function0<Unit> {

    override fun invoke() {
        DramaTrackingReporter.reportPopClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        // The flag is set before the withdraw jump and the dismiss.
        fragment.needShowNewUserTip = true
        DramaRouterPath.jumpToWithdraw(fragment.activity, true)
        view.stopAnimation()
        fragment.dismissWeakNetEarnNewUserRedPocketSuccessView()
    }
}
