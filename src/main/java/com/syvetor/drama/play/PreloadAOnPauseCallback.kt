/*
 * Sends the operate mode to a withdraw-guide request with a callback chosen per mode.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter

/** Preloads the pause ad for the users the operate mode names. */
class PreloadAOnPauseCallback(private val activity: Activity, private val presenter: DramaPlayPresenter) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        // Only modes 1, 4 and 5 request the withdraw guide; any other mode returns without a
        // request.
        when (mode) {
            1 -> DataCenter.instance.getWithdrawGuide(PreloadAOnPauseCodeCallback(activity))
            4 -> DataCenter.instance.getWithdrawGuide(PreloadAOnPauseGroupCallback(presenter, activity))
            5 -> DataCenter.instance.getWithdrawGuide(PreloadAOnPauseLambda(activity))
        }
    }
}
