/*
 * Runs after an episode unlock. It adds the current episode to the fragment's unlocked list and
 * clears the locked flag on the episode at the drama's lockOrder. It then reports the unlock and
 * passes the current index to the play callback.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaEventTracker
import unnamed.DramaItem

class UnlockedEpisodeCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val current: Int
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        val hasUnLockList = fragment.hasUnLockList
        hasUnLockList.add(dramaItem.getEpisode(current))
        // Nothing is cleared when lockOrder is null or getEpisode returns null for it.
        dramaItem.lockOrder?.let {
            val locked = dramaItem.getEpisode(it.toInt())
            if (locked != null) {
                locked.locked = false
            }
        }
        DramaEventTracker.reportUnlock(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        val callBack = fragment.dramaPlayCallBack
        callBack?.onDramaIndexChanged(current)
    }
}
