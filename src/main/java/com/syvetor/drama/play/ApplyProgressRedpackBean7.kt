/*
 * Reports a popup event for the activity's current drama, passing its item, module name, module
 * order and search keywords as read at invocation.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

/** 上报当前剧集的弹窗事件 */
class ApplyProgressRedpackBean7(
    private val outer: DramaPlayActivity
) : Function0<Unit> {
    override fun invoke() {
        DramaEventTracker.reportPopup(
            outer.dramaItem, outer.moduleName, outer.moduleOrder, outer.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
