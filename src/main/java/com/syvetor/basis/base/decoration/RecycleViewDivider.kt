/*
 * Reserves and paints a gap after every item of a RecyclerView laid out in one direction.
 * getItemOffsets pushes the next item away by dividerHeight, and onDraw paints a bar into that gap
 * for each attached child, under the items themselves.
 */
package com.syvetor.basis.base.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider of [dividerHeight] pixels in [dividerColor] after each item of a linear list, inset by
 * [marginStart] and [marginEnd] across the list.
 */
class RecycleViewDivider(
    context: Context,
    private val orientation: Int,
    private val dividerHeight: Int,
    private val marginStart: Int,
    private val marginEnd: Int,
    dividerColor: Int
) : RecyclerView.ItemDecoration() {

    /**
     * The same divider with no insets; marginStart and marginEnd are 0.
     */
    constructor(context: Context, orientation: Int, dividerHeight: Int, dividerColor: Int) :
            this(context, orientation, dividerHeight, 0, 0, dividerColor)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any orientation other than VERTICAL is treated as horizontal, which puts the gap to the
        // right of the item instead of below it.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.set(0, 0, dividerHeight, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The bar starts just past the child's bottom margin and spans the list's padded
                // width less the insets. For example, child.bottom 200, bottomMargin 8 and
                // dividerHeight 2 give a bar from y 208 to 210.
                val top = child.bottom + params.bottomMargin
                c.drawRect(
                    (parent.paddingLeft + marginStart).toFloat(), top.toFloat(),
                    (parent.width - parent.paddingRight - marginEnd).toFloat(), (top + dividerHeight).toFloat(), paint
                )
            } else {
                // The same bar turned on its side: it starts past the right margin and spans the
                // padded height less the insets.
                val left = child.right + params.rightMargin
                c.drawRect(
                    left.toFloat(), (parent.paddingTop + marginStart).toFloat(),
                    (left + dividerHeight).toFloat(), (parent.height - parent.paddingBottom - marginEnd).toFloat(), paint
                )
            }
        }
    }
}
