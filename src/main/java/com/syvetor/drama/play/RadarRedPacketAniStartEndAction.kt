/*
 * Runs the supplied show action first, then resets the add-balance view's background to a decoded
 * color and removes all of its child views.
 */
package com.syvetor.drama.play

import android.graphics.Color
import unnamed.StringDecoder

internal class RadarRedPacketAniStartEndAction(
    private val showRadarRedPacket: () -> Unit,
    private val radarView: RadarRedPacketsView
) : () -> Unit {
    override fun invoke() {
        showRadarRedPacket.invoke()
        radarView.tvBalanceAdd.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        radarView.tvBalanceAdd.removeAllViews()
    }
}
