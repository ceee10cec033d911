package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder
import unnamed.TwoArgCallback

internal class LoadInnerScreenAdLambda(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : TwoArgCallback {

    override fun invoke(isSuccess: Boolean, point: Int) {
        if (!isSuccess) return
        ComponentManager.getInstance()
            .getMainService().execute({
            val view = presenter.getView()
            if (view != null) {
                view.showNewUserRedPocketLoadingView()
            }
            presenter.setStartTimeMillis(System.currentTimeMillis())
            presenter.invokeLoadAndShowInnerScreenAd(
                activity = activity,
                source = StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                successCallback = InnerAdSuccessCallback(presenter),
                failCallback = InnerAdFailureCallback(presenter)
            )
            presenter.invokeStartInnerScreenAdTimer(
                InnerAdTimerCallback(presenter)
            )
        })
    }
}
