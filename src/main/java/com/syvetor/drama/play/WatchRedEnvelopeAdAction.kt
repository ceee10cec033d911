/*
 * Starts a red-envelope ad watch for one radar red packet. It shows the animated loading view,
 * then asks the presenter to watch the ad for the bean's redpackId with the given reward maximum.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.RadarRedpackBean
import unnamed.TwoArgCallback

class WatchRedEnvelopeAdAction(
        private val activity: DramaPlayActivity,
        private val radarRedpackBean: RadarRedpackBean
) : TwoArgCallback<Int, (String?) -> Unit, Unit> {
    override fun invoke(p1: Int, p2: (String?) -> Unit) {
        val rewardMaxCount = p1
        val startWatchVideoFunction = p2
        // RadarRedpackWatchLoadingCallback reports pending track-50 records, and
        // StartWatchVideoCallback settles the loading view and forwards non-null results to p2.
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).watchRedEnvelopeAd(radarRedpackBean.redpackId,rewardMaxCount,
                RadarRedpackWatchLoadingCallback(activity),
                StartWatchVideoCallback(activity,startWatchVideoFunction)
        )
    }
}
