/*
 * Reports a popup impression, sending a state event and then a popup event, each with the
 * activity's drama item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class RedpackShowCallback(
    private val activity: DramaPlayActivity
) : (ProgressRedpackBean?) -> Unit {
    override fun invoke(it: ProgressRedpackBean?) {
        // A null bean skips both reports.
        if (it != null) {
            DramaEventTracker.reportStateEvent8(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords)
            DramaEventTracker.reportPopup(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
        }
    }

}
