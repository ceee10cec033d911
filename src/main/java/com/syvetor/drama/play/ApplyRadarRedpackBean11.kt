/*
 * Reports a popup click for the activity's current drama. The activity's item, module name, module
 * order and search keywords are read at each invocation, so they track the drama currently
 * playing.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

/** 上报当前剧集的弹窗点击事件 */
class ApplyRadarRedpackBean11(
    private val outer: DramaPlayActivity
) : Function0<Unit> {
    override fun invoke() {
        DramaEventTracker.reportPopupClick(
            outer.dramaItem, outer.moduleName, outer.moduleOrder, outer.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
