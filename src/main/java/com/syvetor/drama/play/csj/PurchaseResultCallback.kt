package com.syvetor.drama.play.csj

import unnamed.DramaEventTracker
import unnamed.DramaItem

/** The watched-to-the-end purchase of an episode went through: report the viewing time and tell the play screen. */
class PurchaseResultCallback(
    private val dramaItem: DramaItem,
    private val current: Int,
    private val fragment: CSJDramaPlayFragment,
    private val viewSeconds: Long
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // viewSeconds was fixed when this callback was built, so the report uses the time at
        // purchase, not the time now.
        DramaEventTracker.reportViewTime(dramaItem, fragment.moduleName, fragment.moduleOrder, fragment.searchKeywords, viewSeconds)
        fragment.dramaPlayCallBack?.onDramaIndexChanged(current)
    }
}
