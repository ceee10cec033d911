/*
 * Hands the ad loader to the callback when the unlock ad shows, or null when it fails. On failure
 * it also posts preloadUnlockAd to the main thread. The null lets the caller tell a failure from a
 * success.
 */
package com.syvetor.drama.play

import unnamed.AdCallback
import unnamed.AdLoader2
import unnamed.MainThreadRunner

class UnlockAdCallback(private val callback: (AdLoader2?) -> Unit, private val presenter: DramaPlayPresenter, private val adLoader: AdLoader2): AdCallback() {
    private fun refreshPresenter(presenter: DramaPlayPresenter) {
        presenter.preloadUnlockAd()
    }

    override fun onShow() {
        super.onShow()
        callback(adLoader)
    }

    override fun onFailed(msg: String?) {
        super.onFailed(msg)
        callback(null)
        // The callback gets null before the reload is posted.
        MainThreadRunner.post { refreshPresenter(presenter) }
    }
}
