/*
 * Turns a fetched drama list into categorized drama types. It builds the result on a background
 * executor from the data center's page configuration, then delivers it on the main thread. Only
 * the first type config is used. A missing page info, or a null or empty config list, still
 * results in a callback, with an empty list.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.DramaType
import unnamed.MainThreadRunner

class RequestAllDramaListCallback(
    private val startElapsedRealtime: Long,
    private val dataCenter: DataCenter,
    private val cacheTime: Long,
    private val callback: (List<DramaType>) -> Unit,
) : Function1<List<DramaItem>, Unit> {

    override fun invoke(dramas: List<DramaItem>) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val cost = elapsedRealtime - startElapsedRealtime
        BackgroundExecutor.getInstance().execute {
            val dramaTypes = ArrayList<DramaType>()
            val pageInfo = dataCenter.getPageInfo()
            if (pageInfo != null) {
                val typeConfigs = pageInfo.dramaTypeConfigs
                if (typeConfigs != null && typeConfigs.isNotEmpty()) {
                    val typeConfig = typeConfigs[0]
                    val dramaType = DramaType()
                    dramaType.type = typeConfig.type
                    dramaType.typeName = typeConfig.typeName
                    // buildItems gets that config's exclusions, type, name and special index
                    // configs, together with the cache time and the raw dramas, and its result
                    // becomes this type's drama list.
                    dramaType.dramas = dataCenter.buildItems(
                        cacheTime,
                        typeConfig.excludeIds,
                        typeConfig.type,
                        typeConfig.typeName,
                        typeConfig.specialIdxConfigs,
                        dramas
                    )
                    dramaTypes.add(dramaType)
                }
            }
            MainThreadRunner.post {
                val totalCost = SystemClock.elapsedRealtime() - startElapsedRealtime
                callback.invoke(dramaTypes)
            }
        }
    }
}
