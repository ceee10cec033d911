/*
 * Run by the timer started through invokeStartInnerScreenAdTimer. It reports a tracking event and
 * dismisses the loading view. It then shows the red pocket dialog, loads the comparison ad with
 * true as the extra argument, and sends two ACompareLoadCenter requests. These are the same steps
 * as Branch1's not-shown path, with the report added first.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdPlacement
import unnamed.DramaTrackingReporter
import unnamed.StringDecoder

/**
 * 插屏广告计时回调：上报后关闭加载视图，弹出红包弹窗并加载比价广告
 */
class DramaMainPresenterStartMainFlow6Timer3(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function0<Unit> {
    override fun invoke() {
        DramaTrackingReporter.reportEvent11()
        val closeView3 = presenter.view
        if (closeView3 != null) {
            closeView3.dismissNewUserRedPocketLoadingView()
        }
        val closeView2 = presenter.view
        if (closeView2 != null) {
            closeView2.showNewUserRedPocketDialog(true)
        }
        // The placement id is read from AdPlacement when the timer fires, not when this callback
        // was created.
        presenter.invokeLoadCompareAd(activity, AdPlacement.instance.getPlacementId(), true)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ACompareLoadCenter.instance.requestLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        ACompareLoadCenter.instance.requestLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
    }
}
