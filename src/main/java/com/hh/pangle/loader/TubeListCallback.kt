/*
 * Adapts a KsAdSDK tube-list load listener to a plain Kotlin callback, converting each
 * KSTubeChannelData through DramaKSLoader.KsDataConverter. Failures and a null tube list both
 * reach the callback as an empty list, and that lets DramaKSLoader's paged fetch treat them as the
 * end of the data.
 */
package com.hh.pangle.loader

import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.DramaEntryRequest
import unnamed.StringDecoder

class TubeListCallback(
    private val callback: ((List<DramaEntryRequest>) -> Unit)?
) : KSTubeLoadListener {

    override fun onError(code: Int, msg: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 拼接日志内容，但不输出
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        callback?.invoke(mutableListOf())
    }

    override fun onSuccess(tubeResult: KSTubeResult) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 拼接日志内容，但不输出
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
        val tubeList = tubeResult.tubeList
        if (tubeList != null) {
            // mapNotNull drops entries that convert to null, so the list can be shorter than
            // tubeList.
            callback?.invoke(tubeList.mapNotNull { DramaKSLoader.KsDataConverter.convertChannelData(it) })
        } else {
            callback?.invoke(mutableListOf())
        }
    }
}
