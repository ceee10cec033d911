package com.syvetor.basis.componentprovider.ad

import android.app.Activity
import org.json.JSONObject
import unnamed.AdCallback
import unnamed.AdInstance
import unnamed.AdRequestBuilder
import unnamed.RewardAdController

/**
 * The ad SDK's entry for the modules: each request becomes a RewardAdController, the AdInstance that loads through the
 * SDK's chain (AdLoaderWrapper -> AdSlotManager).
 */
class AdService : IAdService {

    /**
     * Every call builds a new RewardAdController; nothing is cached, so two calls give two
     * separate ads.
     */
    override fun createAd(request: AdRequestBuilder): AdInstance = RewardAdController(request)

    /**
     * The callback is set before the ad is returned, so it is in place before anyone can load it.
     */
    override fun createAd(request: AdRequestBuilder, callback: AdCallback): AdInstance =
        createAd(request).also { it.setCallback(callback) }

    override fun loadAd(request: AdRequestBuilder): AdInstance = createAd(request).also { it.load() }

    /**
     * The callback is attached before load starts, so no load event can arrive before it.
     */
    override fun loadAd(request: AdRequestBuilder, callback: AdCallback): AdInstance =
        createAd(request, callback).also { it.load() }

    /**
     * Only the activity goes into the request; the options are not read.
     */
    override fun createSizedAd(activity: Activity, options: JSONObject, callback: AdCallback): AdInstance {
        val request = AdRequestBuilder()
        request.setActivity(activity)
        return createAd(request, callback)
    }

    override fun showAd(activity: Activity, options: JSONObject, ad: AdInstance) {
        ad.show(activity)
    }

    /**
     * Every source type reads as ready.
     */
    override fun isAdSourceReady(adSourceType: Int): Boolean = true

    /**
     * No unit, null included, is reported as cancelled.
     */
    override fun isAdUnitCancelled(adUnitId: String?): Boolean = false

    // The reward result is posted as a ResultEvent by RewardAdManager; no other listener waits on the provider.
    override fun onResult(success: Boolean, rewarded: Boolean) {
    }

    override fun reloadAd() {
    }

    override fun getSourceId(): String = ""

    override fun getSuccessCode(): Int = 0
}
