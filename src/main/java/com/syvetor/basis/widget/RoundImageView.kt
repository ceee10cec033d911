/*
 * Clips the image while it draws. onDraw rebuilds a path each frame from the current size, either
 * a circle or a rounded rectangle from radii, clips the canvas to it and lets the base ImageView
 * draw inside. The setters only change state and invalidate, so the next draw picks them up. While
 * autoCircle is on, the corner radii are kept but ignored.
 */
package com.syvetor.basis.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView clipped to a circle ([setAutoCircle]) or to rounded corners ([setCusCorner]).
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var autoCircle = false
    /**
     * Eight values, an x and a y radius per corner, in the order Path.addRoundRect reads them:
     * top-left, top-right, bottom-right, bottom-left.
     */
    private val radii = FloatArray(8)
    private val clipPath = Path()
    private val rect = RectF()

    fun setAutoCircle(autoCircle: Boolean) {
        this.autoCircle = autoCircle
        invalidate()
    }

    fun setCusCorner(radius: Int) {
        setCusCorner(radius, radius, radius, radius)
    }

    fun setCusCorner(topLeft: Int, topRight: Int, bottomLeft: Int, bottomRight: Int) {
        // Swaps the last two arguments into that clockwise order. Example: setCusCorner(1, 2, 3,
        // 4) gives radii [1,1,2,2,4,4,3,3].
        val corners = floatArrayOf(topLeft.toFloat(), topRight.toFloat(), bottomRight.toFloat(), bottomLeft.toFloat())
        for (i in corners.indices) {
            radii[i * 2] = corners[i]
            radii[i * 2 + 1] = corners[i]
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        if (autoCircle) {
            // The radius is half the shorter side: a 200×100 view gets a circle of radius 50
            // centred at (100, 50).
            clipPath.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        } else {
            clipPath.addRoundRect(rect, radii, Path.Direction.CW)
        }
        // save and restore keep the clip from reaching later drawing on the same canvas.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
