/*
 * Reports a module exposure event once per holder, when its item view is fully visible in a list.
 * Binding, resuming and scroll stops each call trackModuleShow, which posts a visibility check to
 * the view's queue. The check needs recyclerView set with a LinearLayoutManager. It compares the
 * layout position with the visible range, then the view's local visible rect with its measured
 * height.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.DramaItem
import unnamed.DramaEventTracker
import unnamed.StringDecoder

// 这里是所有 ViewHolder 的基类
// 子类可以重写 onBind, onResume 方法
// 在绑定、恢复和滚动停止时检测 view 是否完全可见，并上报模块曝光
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Cleared after the first passing check, and nothing here sets it back to true, so later binds
     * with new items report nothing.
     */
    private var callOnBindTrackModuleShow = true

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var recyclerView: RecyclerView? = null

    var moduleName: String? = null

    var moduleOrder = 0

    var dramaItem: DramaItem? = null

    open fun onBind(item: DramaItem, position: Int) {
        // Must be set before tracking, since the posted check skips a null item.
        dramaItem = item
        trackModuleShow()
    }

   open fun onResume() {
        trackModuleShow()
    }



    fun onScrollStop() {
        trackModuleShow()
    }

    /**
     * 检测view是否完全可见
     */
     fun checkViewFullVisible(): Boolean {

        if (!checkViewInListVisible()) {
            // 不在列表可见区域 - 直接返回false
            return false
        }

        val r = Rect()
        // A rect bottom at or past the measured height means the lower edge is not clipped; for
        // example, height 300 with bottom 300 counts as fully visible.
        if (itemView.getLocalVisibleRect(r)) {
            // 有可见区域
            if (itemView.measuredHeight > 0 && r.bottom >= itemView.measuredHeight) {
                return true
            }
        }
        return false
    }

    /**
     * 检测当前ViewHolder对应的view是否在可见范围(不能确保View完全可见)
     */

    fun checkViewInListVisible(): Boolean {

        if (recyclerView == null) {
            return false
        }

        val layoutManager = recyclerView?.layoutManager

        if (layoutManager is LinearLayoutManager) {
            // 目前支持的recyclerView排列形式
            val lm: LinearLayoutManager = layoutManager
            val firstVisible = lm.findFirstVisibleItemPosition()
            val lastVisible = lm.findLastVisibleItemPosition()
            val holderPos = this.layoutPosition

            if (holderPos == RecyclerView.NO_POSITION) {
                return false
            }

            return if (lastVisible > holderPos) {
                return true
            } else {
                (holderPos >= firstVisible) && (holderPos <= lastVisible)
            }
        }

        return false
    }

    // 等 view 布局完成后检测，完全可见时只上报一次模块曝光
    fun trackModuleShow() {
        // Posting defers the check until queued layout work has run, rather than running it during
        // binding.
        itemView.post {
            if (callOnBindTrackModuleShow && dramaItem != null && checkViewFullVisible()) {
                if (checkViewFullVisible()) {
                    DramaEventTracker.reportStateEvent1(dramaItem, moduleName, moduleOrder)
                }
                callOnBindTrackModuleShow = false
            }
        }
    }


}
