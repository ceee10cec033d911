/*
 * Takes the result of a viewDrama1 call for one episode and picks how that episode's award is
 * claimed; a failed call does nothing. Code 1106 claims the new-user award once user statistics
 * show enough episodes viewed. Otherwise, when a drama item is present, DurationProbe decides the
 * path. Either the award is claimed after waiting for an eCPM value (for code 15, only after the
 * same statistics check) or it is claimed at once.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.DurationProbe
import unnamed.TwoArgCallback

/**
 * viewDrama1CallFinish
 */
class ViewDrama1CallFinishCallback(private val activity: DramaPlayActivity, private val episodeIndex: Int) :
    TwoArgCallback<Boolean, Int, Unit> {
    override fun invoke(success: Boolean, accessResult: Int) {
        if (success) {
            if (UserUtil.isCode1106(accessResult)) {
                DataCenter.instance.requestUserStatisticalData { result ->
                    if (episodeIndex > 1) {
                        val indexMsg = DataCenter.instance.dramaIndexByCache
                        if (indexMsg != null && result.totalViewEpisode >= indexMsg.firstUnlockAwardEpisodeNo) {
                            val presenter1 =
                                DramaPlayActivity.getPresenter(activity)
                            presenter1.receiveAwardNewUser()
                        }
                    }
                }
                // Code 1106 ends here, so the per-drama award path is skipped even when the
                // statistics check fails.
                return
            }
            val dramaItem = activity.dramaItem
            // With no current drama item, no award is requested.
            if (dramaItem != null) {
                if (DurationProbe.instance.canWatch(accessResult)) {
                    if (UserUtil.isCode15(accessResult)) {
                        DataCenter.instance.requestUserStatisticalData { result ->
                            if (episodeIndex > 1) {
                                val indexMsg = DataCenter.instance.dramaIndexByCache
                                // Same threshold as the 1106 branch; when it is not met, code 15
                                // claims nothing.
                                if (indexMsg != null && result.totalViewEpisode >= indexMsg.firstUnlockAwardEpisodeNo) {
                                    DurationProbe.instance.awaitDuration(
                                        dramaUnlockCallback(
                                            activity,
                                            dramaItem,
                                            episodeIndex
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        // Other codes wait for the eCPM without any statistics check.
                        DurationProbe.instance.awaitDuration(
                            durationWaitCallback(
                                activity,
                                dramaItem,
                                episodeIndex
                            )
                        )
                    }
                } else {
                    // Cleared before claiming the award without an eCPM value.
                    UserUtil.redPocketCache = false
                    val presenter1 = DramaPlayActivity.getPresenter(activity)
                    presenter1.receiveAward(dramaItem, episodeIndex)
                }
            }
        }
    }

    /** The ad's eCPM is known: receive the episode's award with it. */
    private fun dramaUnlockCallback(activity: DramaPlayActivity, dramaItem: DramaItem, episodeIndex: Int): (Double) -> Unit =
        { ecpm -> DramaPlayActivity.getPresenter(activity).receiveAward(dramaItem, episodeIndex, ecpm) }

    /**
     * Delegates to dramaUnlockCallback, so both waiting branches claim the award with the eCPM
     * passed in.
     */
    private fun durationWaitCallback(activity: DramaPlayActivity, dramaItem: DramaItem, episodeIndex: Int): (Double) -> Unit =
        dramaUnlockCallback(activity, dramaItem, episodeIndex)
}
