package com.hh.pangle.loader

import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** Hands the Kuaishou feed's interactions to the app's feed listener. */
class PageInteractListenerAdapter(
    val listener: GZKsContentPage.PageInteractListener,
    val loader: DramaKSLoader
) : KsTubePage.PageInteractListener
