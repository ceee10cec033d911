/*
 * Handles the award result of watching the large video. A null award ends the flow, while a real
 * award is shown by the balance-number view, with close and go actions bound to it.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.ShowLoadingEvent
import unnamed.StringDecoder

internal class WatchBigVideoCallback(
    private val showRadarRedPacketsDialogCloseFun: () -> Unit,
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean
) : Function1<String?, Unit> {
    override fun invoke(awardNumber: String?) {
        // A null award posts a loading event with status -1 and a decoded hint, closes the dialog
        // through the supplied function, then tells the radar view the packets are closed.
        if (awardNumber == null) {
            EventBus.getDefault().post(ShowLoadingEvent().apply {
                status = -1
                hint = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            })
            showRadarRedPacketsDialogCloseFun.invoke()
            radarView.onRedPacketsClosed()
        } else {
            radarView.tvBalanceNum.awardNumber = awardNumber
            radarView.tvBalanceNum.setCloseRunnable(
                WatchBigVideoCloseRunnable(
                    radarView,
                    validCache,
                    active,
                    showRadarRedPacketsDialogCloseFun,
                    awardNumber
                )
            )
            radarView.tvBalanceNum.setGoRunnable(
                WatchBigVideoGoRunnable(
                    radarView,
                    validCache,
                    active,
                    showRadarRedPacketsDialogCloseFun,
                    awardNumber
                )
            )
            // The close callback is optional. It receives the cache value as a string together
            // with the active flag.
            radarView.closeCallback()?.invoke(validCache.value.toString(), active)
            radarView.visibleViews()
            radarView.tvBalanceNum.show()
        }
    }
}
