/*
 * Draws a round badge: a filled background circle with a stroked arc on top that sweeps clockwise
 * from twelve o'clock while a ValueAnimator runs. onLayout sets the center, radius and arc bounds,
 * the update listener turns each frame's fraction into sweepAngle and invalidates, and onDraw
 * paints both shapes from those fields. startAnimation must be called first, because the pause,
 * resume, repeat-count and restart methods do nothing while no animator exists. The cancelled
 * flag, set by cancelAnimation, keeps the repeat and end callbacks from firing after a cancel.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import unnamed.DimenResolver
import unnamed.StringDecoder

class DoubleItRedEnvelopeCirqueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    /**
     * Degrees of arc to draw, from 0 to 360, rewritten on every animation frame.
     */
    private var sweepAngle = 0f
    private val strokeWidth = DimenResolver.getDimension(R.dimen.gz_dp_3)
    /**
     * Once true, both listener callbacks return early; nothing in this class sets it back to
     * false.
     */
    private var cancelled = false
    /**
     * Null until the first layout; onDraw skips the arc while it is null.
     */
    private var arcRect: RectF? = null
    private val gradientColors = intArrayOf()
    private var animator: ValueAnimator? = null

    private val circlePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }


    /**
     * Uses the fraction of the current cycle rather than the animated value, so the arc starts
     * again from zero on each repeat; a fraction of 0.25 gives 90 degrees.
     */
    private fun updateSweepAngle(animation: ValueAnimator) {
        sweepAngle = animation.animatedFraction * 360
        invalidate()
    }

    /**
     * Built lazily on the first draw, which comes after onLayout, so the gradient is centered on
     * the layout's center at that moment and later layouts do not move it. The -90 rotation lines
     * the gradient's start up with the arc's start at the top.
     */
    private val arcPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = this@DoubleItRedEnvelopeCirqueView.strokeWidth.toFloat()
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            color = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val gradient = SweepGradient(centerX, centerY, gradientColors, null)
            val matrix = Matrix()
            matrix.setRotate(-90f, centerX, centerY)
            gradient.setLocalMatrix(matrix)
            shader = gradient
        }
    }

    /**
     * Each cycle lasts seconds*1000 ms and runs cycleTime+1 times; for seconds 5 and cycleTime 2
     * that is three 5000 ms passes, with repeatRunnable called twice and then endCallback once. A
     * negative cycleTime gives a single 300 ms pass with no repeats.
     */
    fun startAnimation(seconds: Int, cycleTime: Int, repeatRunnable:()->Unit, endCallback: () -> Unit) {
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            addUpdateListener { animation ->
                updateSweepAngle(animation)
            }
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    if (cancelled) return
                    endCallback()
                }

                override fun onAnimationRepeat(animation: Animator?) {
                    super.onAnimationRepeat(animation)
                    if (cancelled) return
                    repeatRunnable()
                }
            })
            // 动画总时长
            var duration = seconds * 1000L
            if (cycleTime < 0) {
                // 小于0，不重复，只播放300毫秒
                duration = 300
            } else {
                repeatCount = cycleTime
            }
            setDuration(duration)
            start()
        }

    }

    fun pauseAnimation() {
        animator?.pause()
    }

    /**
     * Adds one more cycle to the running animation, which delays endCallback by one period.
     */
    fun addRepeatCount() {
        animator?.apply {
            repeatCount += 1
        }
    }

    /**
     * Restarts the existing animator from the beginning of its first cycle, keeping its current
     * duration and repeat count.
     */
    fun startAnimator() {
        animator?.start()
    }


    fun resumeAnimation() {
        animator?.resume()
    }

    /**
     * Removes one pending cycle but never goes below zero, so the current cycle still finishes and
     * endCallback still fires.
     */
    fun decrementRepeatCount() {
        animator?.apply {
            var repeat = repeatCount - 1
            if (repeat < 0) {
                repeat = 0
            }
            repeatCount = repeat
        }
    }

    fun cancelAnimation() {
        // 先置标记，cancel() 会同步回调 onAnimationEnd
        cancelled = true
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.apply {
            // 绘制背景圆
            drawCircle(centerX, centerY, radius, circlePaint)
            // 绘制彩色弧
            arcRect?.let { arcRect ->
                drawArc(arcRect, -90f, sweepAngle, false, arcPaint)
            }
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        centerX = width / 2f
        centerY = height / 2f
        // Radius comes only from the width, so the background circle fills a square view edge to
        // edge.
        radius = width / 2f
        // Inset by half the stroke on each side so the stroked arc stays inside the view; a 100 px
        // view with a 6 px stroke gives a rect from 3 to 97.
        arcRect = RectF(
            0f + strokeWidth / 2,
            0f + strokeWidth / 2,
            width.toFloat() - strokeWidth / 2,
            height.toFloat() - strokeWidth / 2
        )
    }


}
