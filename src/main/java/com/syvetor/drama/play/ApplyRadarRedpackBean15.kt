/*
 * Reports a popup event carrying an ecpm value, acting as a two-argument callback. The drama item,
 * module name, module order and search keywords are read from the activity when it fires.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/** 按结果上报带 ecpm 的弹窗事件 */
class ApplyRadarRedpackBean15(
    private val outer: DramaPlayActivity
) : TwoArgCallback<String, Boolean, Unit> {
    /**
     * ecpm is forwarded unchanged as the tracker's last argument.
     */
    override fun invoke(ecpm: String, isSuccess: Boolean) {
        // isSuccess decides which of the two report calls below runs.
        if (isSuccess) {
            DramaEventTracker.reportPopupWithEcpm(
                outer.dramaItem, outer.moduleName, outer.moduleOrder, outer.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        } else {
            DramaEventTracker.reportPopupWithEcpm(
                outer.dramaItem, outer.moduleName, outer.moduleOrder, outer.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        }
    }
}
