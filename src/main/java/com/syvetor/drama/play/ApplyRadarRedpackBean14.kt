/*
 * Reports a popup click carrying an ecpm value, acting as a three-argument callback that ignores
 * its first argument. Drama item, module name, module order and search keywords are read from the
 * activity at call time.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder
import unnamed.ThreeArgCallback

/** 按结果上报带 ecpm 的弹窗点击事件 */
class ApplyRadarRedpackBean14(
    private val outer: DramaPlayActivity
) : ThreeArgCallback<String?, String, Boolean, Unit> {
    /**
     * The ecpm string goes to the tracker as given, after two decoded labels, with no parsing or
     * validation here.
     */
    override fun invoke(p1: String?, ecpm: String, isSuccess: Boolean) {
        // The branch taken depends only on isSuccess.
        if (isSuccess) {
            DramaEventTracker.reportPopupEcpmClick(
                outer.dramaItem, outer.moduleName, outer.moduleOrder, outer.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        } else {
            DramaEventTracker.reportPopupEcpmClick(
                outer.dramaItem, outer.moduleName, outer.moduleOrder, outer.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        }
    }
}
