/*
 * Runs on a true result from a two-argument callback. It asks the main service to run a task that
 * shows the new-user red pocket dialog. A false result does nothing, and the Int is never read.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.TwoArgCallback

/**
 * startMainFlow 回调：成功时通过主服务弹出新用户红包弹窗
 */
class DramaMainPresenterStartMainFlow4(private val presenter: DramaMainPresenter) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        val flag = p1
        if (flag) {
            val mainService = ComponentManager.Companion.getInstance().getMainService()
            val completeRunnable = Runnable {
                val closeView2 = presenter.view
                // The presenter's view can be null; in that case the task ends without showing
                // anything.
                if (closeView2 != null) {
                    closeView2.showNewUserRedPocketDialog(true)
                }
            }
            mainService.runTask(completeRunnable)
        }
        return Unit
    }
}
