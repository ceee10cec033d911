package com.syvetor.drama.play.inner

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.UserProfile

/** The watched-to-the-end purchase of an episode went through: report the viewing time and tell the play screen. */
class InnerDramaPlayFragmentVideoPlayPurchaseCallback(
    private val dramaItem: DramaItem,
    private val zpDrama: UserProfile.ConfigInfo.TopDrama,
    private val fragment: InnerDramaPlayFragment,
    private val viewSeconds: Long
) : Function1<Int, Unit> {
    /**
     * Ignores the result code: every call first reports the viewing time, then announces the
     * drama's current episode, read at call time.
     */
    override fun invoke(p1: Int) {
        DramaEventTracker.reportViewTime(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords, viewSeconds)
        fragment.dramaPlayCallBack?.onDramaIndexChanged(zpDrama.current)
    }
}
