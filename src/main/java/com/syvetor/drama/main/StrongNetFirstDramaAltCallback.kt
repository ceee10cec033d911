/*
 * Reports a pop-up click for the first drama through DramaTrackingReporter when invoked with true;
 * false reports nothing. StrongNetRedPocketAwardCallback creates one after its navigation step.
 */
package com.syvetor.drama.main

import unnamed.DramaItem
import unnamed.DramaTrackingReporter
import unnamed.StringDecoder

/**
 * 强网首部短剧展示的回调
 */
class StrongNetFirstDramaAltCallback(
    private val firstDrama: DramaItem
) : (Boolean) -> Unit {

    override fun invoke(clicked: Boolean) {
        if (clicked) {
            DramaTrackingReporter.reportPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                firstDrama
            )
        }
    }
}
