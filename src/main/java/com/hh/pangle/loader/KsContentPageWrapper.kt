package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** A Kuaishou drama detail page as the app's modules see it: its fragment (an empty one when Kuaishou gave no page). */
class KsContentPageWrapper(private val contentPage: KsContentPage?) : GZKsContentPage.ContentPage {
    /**
     * Lazy: one fragment per wrapper, the empty fallback included, however often it is read.
     */
    override val fragment: Fragment by lazy { contentPage?.fragment ?: Fragment() }
}
