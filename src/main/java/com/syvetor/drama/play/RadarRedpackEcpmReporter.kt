/*
 * Reports the ecpm of a ValidCache to DramaEventTracker along with the activity's drama item,
 * module name, module order and search keywords.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaEventTracker

class RadarRedpackEcpmReporter(private val activity: DramaPlayActivity) : Function1<ValidCache,Unit> {
    override fun invoke(p1: ValidCache) {
        DramaEventTracker.reportAdEcpm(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, p1.ecpm)
    }
}
