/*
 * Sends a popup-click event to DramaEventTracker with the activity's drama item, module name,
 * order, search keywords and two decoded labels; the incoming string is never read, so null is
 * reported too.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RadarRedpackClickReporter(private val activity: DramaPlayActivity) :Function1<String?,Unit> {
    override fun invoke(p1: String?) {
        DramaEventTracker.reportPopupClick(
                activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(),byteArrayOf()
        ),
            StringDecoder.decode(byteArrayOf(),byteArrayOf()))
    }
}
