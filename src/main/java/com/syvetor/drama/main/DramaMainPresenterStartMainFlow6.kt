/*
 * On a true result, asks the main service to run a task that shows the new-user loading view. The
 * task records the start time on the presenter, requests an inner screen ad with three callbacks,
 * and starts the ad timer. The Boolean passed to Branch1 picks the outcome path, and Timer3 runs
 * its own fallback path.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * startMainFlow 回调：成功时显示加载视图，加载并展示插屏广告，同时启动超时计时
 */
class DramaMainPresenterStartMainFlow6(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        val flag = p1
        if (flag) {
            val sp = ComponentManager.Companion.getInstance().getMainService()
            val completeRunnable = Runnable {
                val closeView = presenter.view
                if (closeView != null) {
                    closeView.showNewUserRedPocketLoadingView()
                }
                presenter.startTimeMillis = System.currentTimeMillis()
                presenter.invokeLoadAndShowInnerScreenAd(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaMainPresenterStartMainFlow6Branch1(presenter, activity), DramaMainPresenterStartMainFlow6Timeout2(presenter))
                // The timer starts right after the request. Nothing in these callbacks cancels
                // Timer3 when Branch1 or Timeout2 has already run.
                presenter.invokeStartInnerScreenAdTimer(DramaMainPresenterStartMainFlow6Timer3(presenter, activity))
            }
            sp.runTask(completeRunnable)
        }
        return Unit
    }
}
