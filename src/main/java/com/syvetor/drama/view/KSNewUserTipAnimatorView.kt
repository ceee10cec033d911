/*
 * Draws a rounded-rectangle border inside the view with a bitmap-colored dashed stroke, and the
 * dashes scroll around the border in a loop. The path and dash pattern are built once, in the
 * first layout pass, from the laid-out size. That layout step then starts a ValueAnimator that
 * shifts the dash phase and redraws on every frame. Detaching from the window cancels the
 * animator.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.syvetor.drama.R

import kotlin.math.PI

import unnamed.DimenResolver
import unnamed.StringDecoder

class KSNewUserTipAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleRes) {
    private var paint: Paint = Paint()
    private var path: Path? = null
    /**
     * Used both for the corner arcs in buildPath and for the perimeter math in onLayout, so both
     * stay in step.
     */
    private var cornerRadius: Int = DimenResolver.getDimen(R.dimen.gz_dp_20)
    val strokeWidth = SizeUtils.dp2px(6f).toFloat()
    private var animator: ValueAnimator? = null
    private var dashIntervals: FloatArray? = null
    private var pathLength = 0f
    val label: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeJoin = Paint.Join.ROUND
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.new_user_tip_color_bg)
        // CLAMP maps the bitmap at its own size from the view's top-left corner, and stroke pixels
        // beyond the bitmap take its edge colors.
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    /**
     * Traces the border once: down the left side, right along the bottom, up the right side and
     * back left along the top, with the edges joined by quarter arcs of radius cornerRadius. It
     * does nothing while path is null.
     */
    private fun buildPath(h: Int, w: Int) {
        val p = path ?: return
        val boundsInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.left +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.top +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.right +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.bottom
        // Insetting by half the stroke keeps the centered stroke wholly inside the view bounds.
        val strokeHalf = strokeWidth / 2f
        val top = strokeHalf
        val left = strokeHalf
        val right = w - strokeHalf
        val bottom = h - strokeHalf
        val r = cornerRadius.toFloat()
        p.moveTo(left, top + r) // 左上角起点
        p.lineTo(left, bottom - r) // 左边下
        // Android measures angles clockwise from 3 o'clock, so a negative sweep turns
        // counterclockwise, and each arc runs from the end of one edge to the start of the next.
        p.arcTo(RectF(left, bottom - 2 * r, left + 2 * r, bottom), 180f, -90f) // 左下弧
        p.lineTo(right - r, bottom) // 底边右
        p.arcTo(RectF(right - 2 * r, bottom - 2 * r, right, bottom), 90f, -90f) // 右下弧
        p.lineTo(right, top + r) // 右边上
        p.arcTo(RectF(right - 2 * r, top, right, top + 2 * r), 0f, -90f) // 右上弧
        p.lineTo(left + r, top) // 上边左
        p.arcTo(RectF(left, top, left + 2 * r, top + 2 * r), 270f, -90f) // 左上弧
    }

    /**
     * Creates the animator only once, and later calls just start it again. The phase runs linearly
     * from 0 to pathLength in 3 s and restarts, moving the dash pattern one full perimeter per
     * loop.
     */
    private fun startDashAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, pathLength).apply {
                duration = 3000L
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                addUpdateListener { anim ->
                    dashIntervals?.let {
                        // A new DashPathEffect is built on each frame because the phase is fixed
                        // when the effect is constructed.
                        paint.pathEffect = DashPathEffect(it, anim.animatedValue as Float)
                        invalidate()
                    }
                }
            }
        }
        animator?.start()
    }
    private fun stopAnimation() {
        animator?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    /**
     * Draws nothing until the first layout has created the path.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        path?.let {
            canvas?.drawPath(it, paint)
        }
    }

    /**
     * The path and length are computed only on the first layout, while path is null and pathLength
     * is zero, so later size changes keep the first border.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (path == null) {
            path = Path()
            buildPath(
                bottom - top,
                right - left
            )
        }
        if (pathLength == 0f) {
            // Each straight edge is the side minus the stroke and two radii, and c counts the four
            // quarter arcs as one full circle. For example, a 300×200 view with stroke 18 and
            // radius 60 gives w=162, h=62, c≈377 and pathLength≈825.
            val h = (bottom - top) - strokeWidth - cornerRadius * 2  // 周长不包括四个圆弧
            val w = (right - left) - strokeWidth - cornerRadius * 2
            val c = 2 * PI * cornerRadius
            // The four dashIntervals below alternate dash and gap and sum to c + 2w + 2h, which is
            // exactly pathLength. So the pattern covers the border once, and the 0-to-pathLength
            // phase sweep loops without a jump.
            pathLength = (2 * w + 2 * h + c).toFloat()
            //四段虚线长度 手动数
            dashIntervals = floatArrayOf(
                (c / 4 + 3 * w / 4 + 3 * h / 4).toFloat(),
                (c / 4 + w / 4 + h / 2).toFloat(),
                (c / 4 + w / 3 + h / 2).toFloat(),
                (c / 4 + 2 * w / 3 + h / 4).toFloat()

            )
            startDashAnimation()
        }
    }
}
