/*
 * Settles the loading view after an unlock ad attempt: true hides it, while false replaces it with
 * an auto-hiding message built from a decoded label.
 */
package com.syvetor.drama.play

import unnamed.StringDecoder

class UnlockLoadingCallback(private val activity: DramaPlayActivity) : Function1<Boolean, Unit>{
    override fun invoke(isCancel: Boolean) {
        if (isCancel) {
            activity.hideLoading()
        } else {
            activity.showLoadingAutoHide(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

        }
    }
}
