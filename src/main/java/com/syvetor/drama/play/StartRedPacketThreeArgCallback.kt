/*
 * Prepares the centre red-packet view once the rotation supplies coordinates and close and go
 * actions. It stores the added balance and wraps each supplied action in a runnable that also
 * carries the cache, active flag and dialog close function. It then positions the view, notifies a
 * listener and shows it.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.ThreeArgCallback

internal class StartRedPacketThreeArgCallback(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit
) : ThreeArgCallback<IntArray, () -> Unit, () -> Unit, Unit> {
    override fun invoke(ints: IntArray, onClose: () -> Unit, onGo: () -> Unit) {
        radarView.ivRadarRedPocketCenterAni.addBalance = addBalance
        radarView.ivRadarRedPocketCenterAni.setGoRunnable(
            StartRedPacketGoRunnable(
                onGo,
                radarView,
                validCache,
                active,
                showRadarRedPacketsDialogCloseFun,
                addBalance
            )
        )
        radarView.ivRadarRedPocketCenterAni.setCloseRunnable(
            StartRedPacketCloseRunnable(
                onClose,
                radarView,
                showRadarRedPacketsDialogCloseFun,
                addBalance,
                validCache,
                active
            )
        )
        radarView.ivRadarRedPocketCenterAni.xy(ints)
        // The cache value is converted to a string for the listener. If no add-balance callback is
        // registered, the notification is skipped but the view is still shown.
        radarView.addBalanceCallback()
            ?.invoke(addBalance, validCache.value.toString(), active)
        radarView.visibleViews()
        radarView.ivRadarRedPocketCenterAni.show()
    }
}
