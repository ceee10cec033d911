/*
 * Shows the animated loading view, then asks the presenter for a preloaded ad, wrapping the
 * caller's callback in RadarRedReadyCallback.
 */
package com.syvetor.drama.play

import unnamed.AdLoader2

class LoadRadarRedpackAdAction(private val activity: DramaPlayActivity) : Function1<Function1<AdLoader2?, Unit>, Unit> {
    override fun invoke(p1: Function1<AdLoader2?, Unit>) {
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).loadPreloadAd(RadarRedReadyCallback(activity, p1))
    }
}
