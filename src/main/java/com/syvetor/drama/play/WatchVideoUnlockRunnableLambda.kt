package com.syvetor.drama.play

import unnamed.DramaItem

/** A user who is no member and has no ticket: offer the unlock dialog that fits the user. */
class WatchVideoUnlockRunnableLambda(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        activity.unlockDramaDialogShow(unLockEpisode)
    }
}
