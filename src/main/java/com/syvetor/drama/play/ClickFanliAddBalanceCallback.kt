/*
 * Reacts to a granted balance string by setting the circle view's amount and its close and
 * watch-video actions, notifying any registered callback, then revealing the views and the circle.
 */
package com.syvetor.drama.play

internal class ClickFanliAddBalanceCallback(
    private val radarView: RadarRedPacketsView
) : Function1<String, Unit> {
    override fun invoke(addBalance: String) {
        radarView.tvCircle.setAddBalance(addBalance)
        radarView.tvCircle.setCloseRunnable(ClickFanliCloseRunnable(radarView, addBalance))
        radarView.tvCircle.setWatchVideoRunnable(ClickFanliWatchVideoRunnable(radarView, addBalance))
        radarView.fanliCallback()?.invoke(addBalance)
        radarView.visibleViews()
        radarView.tvCircle.show()
    }
}
