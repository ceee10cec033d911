/*
 * Stretches a drawable over the view and spins it as a radar sweep, while a separate looping
 * animator calls back once per lap. start creates the main animator, whose repeat events invoke
 * onRepeat, then starts a faster animator that turns the view. Both animators live in fields, so
 * pause, resume and destory act on them together. destory also sets a flag that stops repeat
 * callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.syvetor.drama.R

class RadarRedPacketsCirqueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs,defStyleAttr) {

    private var animator: ValueAnimator? = null
    private var sweepAngle = 0f
    private var onlyRotation: ValueAnimator? = null
    private var isDestory: Boolean = false

    init {
        this.scaleType = ImageView.ScaleType.FIT_XY
        setImageResource(R.drawable.radar_red_packets_cirque_view_ani)
    }

    /**
     * Cancels any earlier spin and resets the angle, so a repeated start leaves only one animator
     * turning the view.
     */
    private fun startScanMode(second: Int) {
        onlyRotation?.let { it.cancel() }
        rotation = 0f
        visibility = View.VISIBLE
        val valueAnimator = ValueAnimator.ofFloat(0f, 360f)
        valueAnimator.addUpdateListener { animation ->
            sweepAngle = animation.animatedFraction * 360f
            setRotation(sweepAngle)
        }
        valueAnimator.interpolator = LinearInterpolator()
        // The scan rotation turns six times per lap of the main animator
        val  duration = second*1000/6L
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        valueAnimator.duration = duration
        valueAnimator.start()
        onlyRotation = valueAnimator
    }
    fun destory() {
        onlyRotation?.let {
            it.cancel()
        }
        animator?.let {
            it.cancel()
        }
        isDestory =true
    }

    fun pause() {
        onlyRotation?.let {
            it.pause()
        }
        animator?.let {
            it.pause()
        }
    }

    fun resume() {
        onlyRotation?.let {
            it.resume()
        }
        animator?.let {
            it.resume()
        }
    }

    fun addCircle() {
        animator?.let {
            var countDownTimer = it
            it.repeatCount += 1
            countDownTimer.start()
        }

    }
    fun subCircle() {
        animator?.let {
            var countDownTimer = it
            it.repeatCount -= 1
            // A result below zero is raised to 0, which means no further repeats.
            if(countDownTimer.repeatCount<0) {
                countDownTimer.repeatCount = 0
            }
        }
    }
    fun start(second: Int, totalCircle:Int, onRepeat:()->Unit) {
        val valueAnimator = ValueAnimator.ofFloat(0f, 360f)
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (isDestory) return
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                // After destory, repeats no longer reach the caller.
                if (isDestory) return
                onRepeat.invoke()
            }
        })
        valueAnimator.repeatCount = ValueAnimator.INFINITE
        visibility = View.VISIBLE
        valueAnimator.duration = second*1000L
        valueAnimator.start()
        animator = valueAnimator
        // Runs after the main animator is stored, so both are active as soon as start returns.
        startScanMode(second)
    }

}
