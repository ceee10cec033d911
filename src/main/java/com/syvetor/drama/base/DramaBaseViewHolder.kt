/*
 * Base RecyclerView holder that reports a one-time exposure event for its bound item once the
 * item's whole height is on screen. onBind, onResume and onScrollStop all lead to trackModuleShow,
 * which posts a check to the item view. That check needs recyclerView set and a
 * LinearLayoutManager, then compares the visible rect with the measured height. Callers set
 * recyclerView, moduleName and moduleOrder before the posted check runs, since the report reads
 * them at that moment.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

open class DramaBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Cleared after the first successful report and never set back to true here, so each holder
     * instance reports at most once.
     */
    private var callOnBindTrackModuleShow = true

    /**
     * Must be assigned from outside; while null, checkViewInListVisible returns false and nothing
     * is reported.
     */
    var recyclerView: RecyclerView? = null
    var dramaItem: DramaItem? = null
    var moduleName: String? = null
    var moduleOrder = 0

    open fun onBind(dramaItem: DramaItem, position: Int) {
        this.dramaItem = dramaItem
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
        // 统计曝光埋点
    }


    fun checkViewInListVisible(): Boolean {
        if (recyclerView == null) {
            return false
        }
        val layoutManager = recyclerView?.layoutManager

        // Any other layout manager type falls through to false, so such lists never report.
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            val currentPosition = layoutPosition
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + firstVisibleItem
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastVisibleItem
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPosition

            // NO_POSITION means the holder is not currently laid out, for example while it is
            // being removed.
            if (currentPosition == RecyclerView.NO_POSITION) {
                return false
            }

            if (lastVisibleItem > currentPosition) {
                return true
            }

            if (currentPosition in firstVisibleItem .. lastVisibleItem) {
                return true
            }
        }
        return false
    }

    // 条目在列表可见范围内且整个高度都显示在屏幕上
    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val rect = Rect()
        // Returns false when no part of the view is on screen; otherwise rect holds the visible
        // part in the view's own coordinates.
        val lvr = itemView.getLocalVisibleRect(rect)
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lvr
        if (lvr) {
            rect.height()
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rect.bottom

            val measuredHeight = itemView.measuredHeight
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // A 300px item fully shown gives bottom 300, so it passes; clipped at the screen edge
            // to bottom 200, it fails.
            if (measuredHeight > 0 && rect.bottom >= measuredHeight) {

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    fun trackModuleShow() {
        // Posting delays the check until after the current layout pass, so positions and measured
        // height are up to date.
        itemView.post {
            // 只能滚动列表一次调用一次 onBind track
            if (callOnBindTrackModuleShow && dramaItem != null && checkViewFullVisible()) {
                if (checkViewFullVisible()) {
                    DramaEventTracker.reportStateEvent1(dramaItem, moduleName, moduleOrder)
                }
                callOnBindTrackModuleShow = false
            }
        }
    }

    fun onScrollStop() {
        trackModuleShow()
    }

}
