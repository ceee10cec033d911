package com.syvetor.drama.play

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RadarRedpackShowReporter(
        private val activity: DramaPlayActivity
) : Lambda<Unit>(0), Function0<Unit> {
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
