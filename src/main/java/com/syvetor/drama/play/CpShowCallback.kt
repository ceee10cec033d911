package com.syvetor.drama.play

import unnamed.AdCallback
import unnamed.MainThreadRunner

/** The ad before the level-up dialog closed (or failed): the level-up dialog shows. */
class CpShowCallback(private val activity: DramaPlayActivity) : AdCallback() {
    override fun onAdClosed() {
        super.onAdClosed()
        showUpLevel()
    }

    override fun onFailed(msg: String?) {
        super.onFailed(msg)
        showUpLevel()
    }

    private fun showUpLevel() {
        // Removing first leaves at most one pending post, so a close and a failure show the dialog
        // once, 800 ms after the last call.
        MainThreadRunner.removeCallbacks(activity.upLevelDramaDialogRunnable)
        MainThreadRunner.postDelayed(activity.upLevelDramaDialogRunnable, 800)
    }
}
