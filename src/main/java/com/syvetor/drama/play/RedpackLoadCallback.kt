/*
 * Shows a loading animation and then requests a red-envelope ad for the bean's redpackId. The
 * caller's start function is passed on to RedpackStartCallback, which runs it only when a non-null
 * string comes back.
 */
package com.syvetor.drama.play

import unnamed.ProgressRedpackBean

class RedpackLoadCallback(
    private val activity: DramaPlayActivity,
    private val progressRedpackBean: ProgressRedpackBean
) : ((String) -> Unit) -> Unit {
    override fun invoke(startWatchVideoFunctionIt: (String) -> Unit) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(
            progressRedpackBean.redpackId,
            -2, RedpackAdShownCallback(activity),
            RedpackStartCallback(activity, startWatchVideoFunctionIt)
        )
    }

}
