/*
 * Handles the Boolean outcome of the inner screen ad request. Both branches dismiss the new-user
 * loading view. Both then load a comparison ad for the placement id currently held by AdPlacement
 * and send two load requests to ACompareLoadCenter for the same activity. The branches differ in
 * two ways: whether the red pocket dialog appears, and whether true is passed as the extra
 * argument to invokeLoadCompareAd.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdPlacement
import unnamed.StringDecoder

/**
 * 插屏广告结果回调：关闭加载视图，加载比价广告；未展示时改为弹出红包弹窗
 */
class DramaMainPresenterStartMainFlow6Branch1(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        val isShow = p1
        // True means the ad was shown, so no dialog is opened here. The comparison ad load omits
        // the extra argument.
        if (isShow) {
            val closeView4 = presenter.view
            if (closeView4 != null) {
                closeView4.dismissNewUserRedPocketLoadingView()
            }
            presenter.invokeLoadCompareAd(activity, AdPlacement.instance.getPlacementId())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.requestLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.requestLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        } else {
            val closeView3 = presenter.view
            if (closeView3 != null) {
                closeView3.dismissNewUserRedPocketLoadingView()
            }
            // When the ad was not shown, the red pocket dialog takes its place. The comparison ad
            // load passes true as the extra argument, the same way Timer3 does.
            val closeView5 = presenter.view
            if (closeView5 != null) {
                closeView5.showNewUserRedPocketDialog(true)
            }
            presenter.invokeLoadCompareAd(activity, AdPlacement.instance.getPlacementId(), true)
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.instance.requestLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            ACompareLoadCenter.instance.requestLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
        }
    }
}
