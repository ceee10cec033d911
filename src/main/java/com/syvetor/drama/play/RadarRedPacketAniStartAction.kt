/*
 * Stops the red-packet and full-tip animations, hides the tip and animation layers, then starts a
 * half-second animation that slides the balance-number layout from the end translation back to the
 * start translation. The animator set is handed to redPocketImage, and its listener receives
 * showRadarRedPacket.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateInterpolator
import unnamed.StringDecoder

internal class RadarRedPacketAniStartAction(
    private val radarView: RadarRedPacketsView,
    private val endTranslationX: Float,
    private val startTranslationX: Float,
    private val endTranslationY: Float,
    private val startTranslationY: Float,
    private val showRadarRedPacket: () -> Unit
) : () -> Unit {
    override fun invoke() {
        radarView.ivRedPocket?.apply {
            // The add-balance view's background is reset to a decoded color only while the
            // red-packet animation is still running, before that animation is cancelled below.
            if (this.isRunning) {
                radarView.tvBalanceAdd.setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
        radarView.ivRedPocket?.cancel()
        radarView.llBalanceAddTip?.visibility = View.INVISIBLE
        radarView.flAni?.visibility = View.INVISIBLE
        radarView.llBalanceNum?.visibility = View.VISIBLE
        radarView.tvFullTip?.cancel()
        radarView.redPocketImage(AnimatorSet().apply {
            // X and Y run together with the same 500 ms accelerating timing, so the layout moves
            // along a straight line from (endX, endY) to (startX, startY).
            playTogether(ValueAnimator.ofFloat(endTranslationX, startTranslationX).apply {
                interpolator = AccelerateInterpolator()
                duration = 500
                addUpdateListener {
                    radarView.llBalanceNum?.translationX = it.animatedValue as Float
                }
            }, ValueAnimator.ofFloat(endTranslationY, startTranslationY).apply {
                interpolator = AccelerateInterpolator()
                duration = 500
                addUpdateListener {
                    radarView.llBalanceNum?.translationY = it.animatedValue as Float
                }
            })
            addListener(
                RadarRedPacketAniListener(
                    radarView,
                    showRadarRedPacket
                )
            )
            start()
        })
    }
}
