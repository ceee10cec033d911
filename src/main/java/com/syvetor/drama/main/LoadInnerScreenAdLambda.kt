/*
 * Reacts to a two-argument result callback, and a failed result does nothing. On success it posts
 * work to the main service. That work shows the new-user red pocket loading view and records a
 * start time on the presenter. It then asks the presenter to load and show an inner-screen ad and
 * starts a separate ad timer.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder
import unnamed.TwoArgCallback

internal class LoadInnerScreenAdLambda(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : TwoArgCallback<Boolean, Int, Unit> {

    override fun invoke(isSuccess: Boolean, point: Int) {
        if (!isSuccess) return
        ComponentManager.getInstance()
            .getMainService().execute({
            val view = presenter.view
            if (view != null) {
                view.showNewUserRedPocketLoadingView()
            }
            // The start time is stamped before the ad request, so the presenter holds the moment
            // this load began.
            presenter.startTimeMillis = System.currentTimeMillis()
            presenter.invokeLoadAndShowInnerScreenAd(
                activity,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                DramaMainPresenterStartMainFlow6Branch1(presenter, activity),
                DramaMainPresenterStartMainFlow6Timeout2(presenter)
            )
            presenter.invokeStartInnerScreenAdTimer(
                DramaMainPresenterStartMainFlow6Timer3(presenter, activity)
            )
        })
    }
}
