/*
 * Handles a success flag and a code from the main flow, choosing a path by UserUtil code checks:
 * the red pocket dialog, an inner-screen ad run on the main service, a new-user check with
 * NewUserFlowCallback, or one with WithdrawGuideHandler that also hides the new-user tip.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.TwoArgCallback

internal class StartMainFlowCallback(val presenter: DramaMainPresenter, val activity: Activity) : TwoArgCallback<Boolean, Int, Unit> {

    override fun invoke(success: Boolean, code: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        // Code1 is tested first; its red pocket cache flag is cleared before the dialog shows.
        if (success && UserUtil.isCode1(code)) {
            UserUtil.redPocketCache = false
            presenter.showRedPocketDialog(true)
        } else {
            if (success && (UserUtil.isCode5(code) || UserUtil.isCode6(code) || UserUtil.isCode8(code))) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val mainService = ComponentManager.getProvider()
                    .getMainService()
                // The loading view, start time, ad load and timer run together in one main-service
                // task, with startTimeMillis recorded before the ad load.
                mainService.execute {
                    presenter.view?.showNewUserRedPocketLoadingView()
                    presenter.startTimeMillis = System.currentTimeMillis()
                    presenter.invokeLoadAndShowInnerScreenAd(
                        activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        DramaMainPresenterStartMainFlow6Branch1(presenter, activity),
                        DramaMainPresenterStartMainFlow6Timeout2(presenter)
                    )
                    presenter.invokeStartInnerScreenAdTimer(DramaMainPresenterStartMainFlow6Timer3(presenter, activity))
                }
            } else {
                // Code7 is tested whatever success is, since only the code1 and code5/6/8 branches
                // require success.
                if (UserUtil.isCode7(code)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.isNewUser(NewUserFlowCallback(presenter))
                } else {
                    // Every other code lands here, including code1, 5, 6 or 8 when success is
                    // false.
                    UserUtil.isNewUser(WithdrawGuideHandler(code, activity))
                    presenter.view?.showNewUserTip(false)
                }
            }
        }
    }

}
