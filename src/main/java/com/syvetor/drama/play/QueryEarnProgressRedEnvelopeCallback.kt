/*
 * Forwards a queried earn-progress result to the presenter's view, preferring the progress red
 * packet over the radar one. A null result, or one with neither packet, updates nothing.
 */
package com.syvetor.drama.play

import unnamed.EarnProgressBean

class QueryEarnProgressRedEnvelopeCallback(private val presenter: DramaPlayPresenter): ((EarnProgressBean?) -> Unit) {

    override fun invoke(earnProgressBean: EarnProgressBean?) {
        earnProgressBean?.let {
            if (it.progressRedpack != null) {
                presenter.getView()?.applyProgressRedpackBean(it.progressRedpack)

            }else if (it.radarRedpack != null) {
                presenter.getView()?.applyRadarRedpackBean(it.radarRedpack)
            }
        }
    }
}
