/*
 * Wraps one ad loader for a single placement position. A call to load asks the loader for an ad, a
 * successful load hands this wrapper to the supplied callback, and each failure schedules another
 * load one minute later.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import unnamed.AdCallback
import unnamed.AdInfoBean
import unnamed.AdLoader2
import unnamed.AdRequestBuilder
import unnamed.AppUtils3

class AHighEcpmDramaA(
    var position: String,
    var onAdLoadedCallback: (AHighEcpmDramaA) -> Unit
) {
    /**
     * Created lazily on the first failure, so the no-argument Handler binds to the looper of the
     * thread that delivers that failure.
     */
    private val checkEcpmHandler by lazy { Handler() }
    private var adLoader: AdCallback? = null

    companion object {
        /**
         * 60000 ms, so one minute passes between a failed load and its retry.
         */
        private const val retryDelayMillis = 60000L
    }

    /**
     * The position is read once here at construction, so reassigning position later does not
     * change the request; onAdLoadedCallback is read each time an ad loads.
     */
    private val ecpmLoader: AdLoader2 = AdLoader2(AdRequestBuilder().also {
        it.setContext(AppUtils3.getApplication())
        it.setPosition(position)
        it.setEnabled(true)
        it.setListener(object : AdCallback() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                onAdLoadedCallback.invoke(this@AHighEcpmDramaA)
            }

            // On failure, retry the load after a delay
            override fun onAdFailed(s: String?) {
                super.onAdFailed(s)
                // Each failure schedules a new load, and nothing caps the retries, so they repeat
                // until a load succeeds.
                checkEcpmHandler.postDelayed({ load() }, retryDelayMillis)
            }
        })
    })


    fun load() = ecpmLoader.showWithDefaultTimeout()


    fun loadInActivity(activity: Activity) {
        ecpmLoader.show(activity)
        ecpmLoader.showWithDefaultTimeout()
    }

    /**
     * Fetched from the loader on every access instead of being stored here.
     */
    val adInfo: AdInfoBean? get() = ecpmLoader.getAdInfo()
}
