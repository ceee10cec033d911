/*
 * Sends one Sensors Analytics event per report call through track, whose event name comes from
 * StringDecoder. A null ad makes each report method return without sending. Only reportAdPlacement
 * adds a property, the ad id under a StringDecoder key; the other two send empty properties. It is
 * a singleton, created on first use through getInstance.
 */
package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdInstance
import unnamed.StringDecoder

/**
 * Reports to Sensors Analytics that an ad was shown, its eCPM and where it was placed.
 */
class SensorsMustangAD private constructor() {

    fun reportAdShown(ad: AdInstance?) {
        ad ?: return
        track(JSONObject())
    }

    fun reportAdEcpm(ad: AdInstance?) {
        ad ?: return
        track(JSONObject())
    }

    fun reportAdPlacement(ad: AdInstance?, adId: String?) {
        ad ?: return
        val properties = JSONObject()
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adId)
        track(properties)
    }

    private fun track(properties: JSONObject) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), properties)
    }

    companion object {
        /**
         * lazy is synchronized by default, so only one instance is made even across threads.
         */
        private val sharedInstance by lazy { SensorsMustangAD() }

        fun getInstance(): SensorsMustangAD = sharedInstance
    }
}
