package com.syvetor.drama.play

import unnamed.AdCallback
import unnamed.AdLoader2

/** The preloaded ad shows: hand its loader on; it failed: hand on null. */
class LoadPreloadAdCallback(private val callback: (AdLoader2?) -> Unit, private val adLoader: AdLoader2) : AdCallback() {
    override fun onShow() {
        super.onShow()
        callback(adLoader)
    }

    override fun onFailed(msg: String?) {
        super.onFailed(msg)
        // Null tells the caller there is no ad. Showing and failing are the only two outcomes
        // handed on.
        callback(null)
    }
}
