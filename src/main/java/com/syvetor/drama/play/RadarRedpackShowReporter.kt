/*
 * Takes no arguments and sends a popup event with the activity's drama item, module name, module
 * order, search keywords and a decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RadarRedpackShowReporter(
        private val activity: DramaPlayActivity
) : Function0<Unit> {
    override fun invoke() {
        DramaEventTracker.reportPopup(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
        )
    }
}
