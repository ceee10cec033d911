/*
 * Starts the radar view's rotation with the inverted active flag. It passes a three-argument
 * callback that carries the added balance, cache, active flag and dialog close function forward,
 * plus a failure runnable built on the same view.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

internal class StartRedPacketAddBalanceCallback(
    private val radarView: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache: ValidCache,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit
) : Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        radarView.rotateAnimator(
            !active,
            StartRedPacketThreeArgCallback(
                radarView,
                addBalance,
                validCache,
                active,
                showRadarRedPacketsDialogCloseFun
            ),
            StartRedPacketFailRunnable(radarView)
        )
    }
}
