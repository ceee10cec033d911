/*
 * Forwards a floating red-packet event to DramaEventTracker. It tags the event with the activity's
 * current drama item, module name, module order and search keywords, plus a decoded label.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

class FloatingRedpacketReporter(
    private val activity: DramaPlayActivity
) : Function1<String?, Unit> {

    override fun invoke(p1: String?) {
        // A null argument is dropped silently, so nothing is reported for it.
        if (p1 != null) {
            DramaEventTracker.reportFloatingRedpacket(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                p1
            )
        }
    }
}
