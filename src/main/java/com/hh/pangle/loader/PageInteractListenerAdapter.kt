package com.hh.pangle.loader

import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** Hands the Kuaishou feed's interactions to the app's feed listener: a drama picked there, as its request. */
class PageInteractListenerAdapter(
    val listener: GZKsContentPage.PageInteractListener,
    val loader: DramaKSLoader
) : KsTubePage.PageInteractListener {

    /**
     * Only a listener that is also a FeedListener hears of the click; any other listener gets
     * nothing. Null channel data is passed to the converter as is.
     */
    override fun onTubeChannelClick(channelData: KSTubeChannelData?) {
        (listener as? GZKsContentPage.FeedListener)?.onDramaClick(DramaKSLoader.convertChannelData(channelData))
    }
}
