/*
 * Runs after an episode unlock succeeds. It records the unlocked episode on the fragment, clears
 * the locked flag of the episode at lockOrder, and reports the unlock. It then tells the play
 * callback to move to the TopDrama's current index. The Int argument is ignored.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.play.DramaPlayActivity
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.UserProfile

class InnerDramaPlayFragmentVideoPlayUnlockCallback(
    val fragment: InnerDramaPlayFragment,
    val dramaItem: DramaItem,
    val zpDrama: UserProfile.ConfigInfo.TopDrama
) : Function1<Int, Unit> {
    override fun invoke(int: Int) {
        // The episode is looked up by zpDrama.current, while the lock flag below is cleared on the
        // episode at lockOrder; the two can differ.
        fragment.hasUnLockList.add(dramaItem.getEpisode(zpDrama.current))
        val lockOrder: Number? = dramaItem.lockOrder
        // A null lockOrder leaves every episode's locked flag unchanged.
        if (lockOrder != null) {
            val episode: DramaItem.Episode? = dramaItem.getEpisode(lockOrder.toInt())
            if (episode != null) {
                episode.locked = false
            }
        }
        val fragmentDramaItem = fragment.dramaItem
        // The report uses the fragment's own dramaItem, not the one this callback was built with.
        DramaEventTracker.reportUnlock(
            fragmentDramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        val dramaPlayCallBack: DramaPlayActivity.DramaPlayCallBack? = fragment.dramaPlayCallBack
        if (dramaPlayCallBack != null) {
            dramaPlayCallBack.onDramaIndexChanged(zpDrama.current)
        }
    }
}
