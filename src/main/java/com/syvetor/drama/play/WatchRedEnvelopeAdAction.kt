package com.syvetor.drama.play

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.RadarRedpackBean
import unnamed.TwoArgCallback

class WatchRedEnvelopeAdAction(
        private val activity: DramaPlayActivity,
        private val radarRedpackBean: RadarRedpackBean
) : Lambda<Any>(2),TwoArgCallback {
    override fun invoke(p1: Any, p2: Any): Any?{
        val rewardMaxCount = (p1 as Number).toInt()
        val startWatchVideoFunction = p2 as Function1<String?, Unit>
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).watchRedEnvelopeAd(radarRedpackBean.redpackId,rewardMaxCount,
                RadarRedpackWatchLoadingCallback(activity),
                StartWatchVideoCallback(activity,startWatchVideoFunction)
        )
        return Unit
    }
}
