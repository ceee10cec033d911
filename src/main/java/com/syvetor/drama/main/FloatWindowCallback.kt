/*
 * Decides whether the presenter's view shows the float window from a reward flag and a float code;
 * only the pair hasReward true with code 2 skips the window.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * 浮窗回调
 * 需要时显示浮窗
 */
class FloatWindowCallback(private val presenter: DramaMainPresenter) : TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(hasReward: Boolean, floatCode: Int) {
        if (hasReward && floatCode == 2) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // The view is nullable, so with no view attached this call does nothing and no window
            // appears.
            presenter.view?.showFloatWindow()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
