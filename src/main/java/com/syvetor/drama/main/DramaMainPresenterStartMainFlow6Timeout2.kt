/*
 * Passed as the last callback to invokeLoadAndShowInnerScreenAd. It shows the red pocket dialog,
 * then posts the presenter's red pocket check to the main thread after 200 ms.
 */
package com.syvetor.drama.main

import unnamed.MainThreadRunner

/**
 * 插屏广告关闭回调：弹出红包弹窗，200 毫秒后再检查红包
 */
class DramaMainPresenterStartMainFlow6Timeout2(private val presenter: DramaMainPresenter) : Function0<Unit> {
    override fun invoke() {
        val closeView3 = presenter.view
        if (closeView3 != null) {
            closeView3.showNewUserRedPocketDialog(true)
        }
        MainThreadRunner.postDelayed({ presenter.invokeCheckAndShowRedPocket() }, 200L)
    }
}
