/*
 * Reports a floating red-packet event with the activity's drama context, a decoded label and the
 * received string. A null string reports nothing.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RedpackUrlCallback(private val activity: DramaPlayActivity) : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (it != null) {
            DramaEventTracker.reportFloatingRedpacket(
                activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), it
            )
        }
    }

}
