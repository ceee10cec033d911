/*
 * Sets up and shows the new-user red pocket success dialog once a first drama and reward text are
 * delivered. Dismiss and action listeners are attached to the fragment's dialog before anything is
 * shown, and they carry the drama and reward data. Showing is deferred until the main service is
 * ready. In that deferred step a test-group check may report a pop-show event, the dialog is
 * shown, and a balance refresh event follows after 300 ms.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceRefreshEvent
import unnamed.DramaItem
import unnamed.DramaTrackingReporter
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * 强网赚红包领取成功回调（新用户红包领取）
 */
class StrongNetEarnRedPocketCallback(
    private val fragment: DramaMainFragment,
    private val isCanWithdraw: Boolean
) : TwoArgCallback<DramaItem, String, Unit> {

    override fun invoke(firstDrama: DramaItem, rewardText: String) {
        // The dismiss listener keeps firstDrama, so closing the dialog has the drama to act on.
        fragment.newUserRedPocketSuccessDialog.setOnDismissListener(
            FirstDramaDismissListener(firstDrama)
        )

        // The action listener gets the withdraw flag, the drama, the fragment and rewardText, so a
        // tap can act on all of them.
        fragment.newUserRedPocketSuccessDialog.setOnActionListener(
            DramaActionListener(isCanWithdraw, firstDrama, fragment, rewardText)
        )

        val mainService: IMainService = ComponentManager.getInstance().getMainService()
        // Nothing below runs until the main service is ready.
        mainService.runAfterReady(Runnable {
            // The dialog is shown whatever the group result is; only the tracking report depends
            // on it.
            UserUtil.isWithdrawGuideTestGroup { inGroup: Boolean ->
                if (inGroup) {
                    DramaTrackingReporter.reportPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstDrama)
                }
            }
            fragment.newUserRedPocketSuccessDialog.show()
            // The balance refresh event is posted with a 300 ms delay after the dialog is shown.
            MainThreadRunner.postDelayed(Runnable {
                EventBus.getDefault()
                    .post(BalanceRefreshEvent())
            }, 300)
        })
    }
}
