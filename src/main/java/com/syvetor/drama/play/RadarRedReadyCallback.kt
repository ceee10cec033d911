/*
 * Receives the preloaded ad result from the presenter and settles the loading view before passing
 * the result on to the wrapped callback.
 */
package com.syvetor.drama.play

import unnamed.AdLoader2
import unnamed.StringDecoder

class RadarRedReadyCallback(
        private val activity: DramaPlayActivity,
        val radarRedReadyShowAdFunCallBack: Function1<AdLoader2?, Unit>
): Function1<AdLoader2?,Unit> {
    override fun invoke(p1: AdLoader2?) {
        // With no ad, an auto-hiding loading message replaces the spinner, and the callback still
        // runs with null so the caller sees the failure.
        if (p1 == null) {
            activity.showLoadingAutoHide(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
            radarRedReadyShowAdFunCallBack.invoke(null)
        } else {
            activity.hideLoading()
            radarRedReadyShowAdFunCallBack.invoke(p1)
        }
    }
}
