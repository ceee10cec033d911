/*
 * Reports a click on the red-pack popup to DramaEventTracker. It sends the activity's drama item,
 * module name, module order and search keywords plus two decoded strings, and it ignores the
 * ProgressRedpackBean it receives.
 */
package com.syvetor.drama.play

import unnamed.DramaEventTracker
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class RedpackClickCallback(
    private val activity: DramaPlayActivity
) : (ProgressRedpackBean?) -> Unit {
    override fun invoke(it: ProgressRedpackBean?) {
        DramaEventTracker.reportPopupClick(
            activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
    }
}
