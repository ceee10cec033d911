/*
 * Reports the outcome of the radar red-packet dialog to DramaEventTracker. It sends a popup ECPM
 * click event carrying the activity's drama item, module name, module order, search keywords, two
 * decoded labels and the bean text it receives.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import unnamed.DramaEventTracker
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class RadarRedpackDialogResultReporter(private val activity: DramaPlayActivity) : TwoArgCallback<String, Boolean, Unit> {
    /**
     * p1 goes through unchanged as the last tracker argument. p2 only selects which branch builds
     * the call, and both branches keep the same argument order. Any drama context is read from the
     * activity at call time, not cached.
     */
    override fun invoke(p1: String, p2: Boolean) {
        val radarRedBean = p1
        val isEnterSuc = p2
        if (isEnterSuc) {
            DramaEventTracker.reportPopupEcpmClick(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                radarRedBean
            )
        } else {
            DramaEventTracker.reportPopupEcpmClick(
                    activity.dramaItem,
                    activity.moduleName,
                    activity.moduleOrder,
                    activity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                radarRedBean
            )
        }
    }
}
