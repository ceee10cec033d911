package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** The Kuaishou drama feed as the app's modules see it: its fragment (an empty one when Kuaishou gave no feed). */
class KsTubePageWrapper(private val tubePage: KsTubePage?) : GZKsContentPage.ContentPage {
    /**
     * Lazy: one fragment per wrapper, the empty fallback included, however often it is read.
     */
    override val fragment: Fragment by lazy { tubePage?.fragment ?: Fragment() }
}
