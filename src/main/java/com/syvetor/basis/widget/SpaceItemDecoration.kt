/*
 * Sets each item's offsets from its adapter position. The first item gets firstSpace before it,
 * the others space, and only the last gets lastSpace after. A vertical LinearLayoutManager uses
 * top and bottom; any other manager, horizontal or not linear, uses left and right.
 */
package com.syvetor.basis.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a linear list: [firstSpace] before the first item, [space] between items, [lastSpace] after the last.
 */
class SpaceItemDecoration(
    private val firstSpace: Int,
    private val space: Int,
    private val lastSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // An item with no adapter position, such as one being removed, gets no offset.
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val before = if (position == 0) firstSpace else space
        // Example: 3 items, firstSpace 8, space 4, lastSpace 12 give 8/0, 4/0 and 4/12. A single
        // item gets both firstSpace and lastSpace.
        val after = if (position == count - 1) lastSpace else 0
        val manager = parent.layoutManager
        if (manager is LinearLayoutManager && manager.orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, before, 0, after)
        } else {
            outRect.set(before, 0, after, 0)
        }
    }
}
