/*
 * When given a non-null string, sends two tracker events in order: first a state event, then a
 * popup event with a decoded label. The string's content itself is not used.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RadarRedpackPopupReporter(private val activity: DramaPlayActivity) : Function1<String?,Unit> {
    override fun invoke(p1: String?) {
        if (p1 != null) {
            // Both events read the same drama context from the activity at call time.
            DramaEventTracker.reportStateEvent8(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords
            )
            DramaEventTracker.reportPopup(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
    }
}
