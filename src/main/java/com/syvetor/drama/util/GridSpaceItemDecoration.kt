/*
 * Gives each grid cell left and right offsets so that the outer margins and the gaps between
 * columns add up as set, with the same total width taken from every cell, and puts rowSpace above
 * every row except the first.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：列间距 [columnSpace]、行间距 [rowSpace]，两侧留白 [leftEdge]、[rightEdge]，每列宽度相同。
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val columnSpace: Int,
    private val rowSpace: Int,
    private val leftEdge: Int,
    private val rightEdge: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // The column comes from position % spanCount, which matches the real layout only while
        // every item takes exactly one span.
        val column = position % spanCount
        // 每个格子分到的总横向留白相同：(两侧留白 + 列间距) / 列数
        val total = leftEdge + rightEdge + columnSpace * (spanCount - 1)
        val perItem = total / spanCount
        // 相邻格子的右留白与左留白合起来等于列间距
        val left = leftEdge + column * (columnSpace - perItem)
        outRect.left = left
        // Example: spanCount 3, edges 12 and 12, columnSpace 6 gives total 36 and perItem 12; the
        // columns get left/right 12/0, 6/6 and 0/12, so each gap is 0+6 or 6+0 = 6.
        outRect.right = perItem - left
        outRect.top = if (position < spanCount) 0 else rowSpace
    }
}
