/*
 * Splits columnSpace between neighbouring cells without any outer margin, so every cell gives up
 * the same total width, and puts rowSpace above every row except the first.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距（两侧不留白）：列间距 [columnSpace]、行间距 [rowSpace]。
 */
class GridSpaceItemDecoration2(
    private val spanCount: Int,
    private val columnSpace: Int,
    private val rowSpace: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = column * columnSpace / spanCount
        // Example: spanCount 3, columnSpace 30 gives left/right 0/20, 10/10 and 20/0, so each gap
        // adds up to 30 and each cell loses 20.
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount
        outRect.top = if (position < spanCount) 0 else rowSpace
    }
}
