/*
 * Completes a received red-packet award: the red-pocket cache flag is cleared, the packet price is
 * reported once the main service is ready, and the award goes to the main view, or in quiet mode
 * only a balance refresh is posted 300 ms later.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceRefreshEvent
import unnamed.DramaTrackingReporter
import unnamed.MainThreadRunner
import unnamed.ReceiveAwardBean

class ReceiveAwardSuccess(private val quiet: Boolean, private val mPresenter: DramaMainPresenter) : (ReceiveAwardBean) -> Unit {
    override fun invoke(bean: ReceiveAwardBean) {
        UserUtil.redPocketCache = false
        ComponentManager.getInstance()
                .getMainService()
                .runWhenReady {
                    DramaTrackingReporter.reportRedpacket(bean.redpacketPrice)
                }
        if (!quiet) {
            // With no view attached the award is not shown at all.
            mPresenter.view?.receiveAward(true, bean)
        } else {
            MainThreadRunner.runDelayed({ EventBus.getDefault().post(BalanceRefreshEvent()) }, 300)
        }
    }

}
