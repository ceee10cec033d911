package com.syvetor.drama.play

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.DramaEventTracker
import unnamed.StringDecoder

class RadarRedpackPopupReporter(private val activity: DramaPlayActivity) : Lambda<Unit>(1),Function1<String?,Unit> {
    override fun invoke(p1: String?) {
        if (p1 != null) {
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
