package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import unnamed.DramaEventTracker

class RadarRedpackEcpmReporter(private val activity: DramaPlayActivity) : Lambda<Unit>(1),Function1<ValidCache,Unit> {
    override fun invoke(p1: ValidCache) {
        DramaEventTracker.reportAdEcpm(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, p1.ecpm)
    }
}
