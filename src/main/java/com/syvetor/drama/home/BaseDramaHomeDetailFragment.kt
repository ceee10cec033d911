/*
 * Abstract base for the home detail fragments that manages an optional trailing "case number" row
 * in their grid lists. When the component flag from isITool is on, checkCaseNumberItemAdd appends
 * a blank DramaItem as a marker. getGridLayoutManager makes that last position span the full row.
 * getRecyclerViewItemViewType reports it as holderTypeCaseNumber, so callers build it with
 * getDramaCaseNumberHolder. Call checkCaseNumberItemAdd once, after the real items are in
 * mDramaList, because every check looks only at the last index.
 */
package com.syvetor.drama.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import unnamed.DramaEventManager
import unnamed.DramaHomeDetailView
import unnamed.DramaItem
import unnamed.StringDecoder

/**
 * 首页详情页面的父类，抽象而来
 */
abstract class BaseDramaHomeDetailFragment : BasePresenterFragment<DramaHomeDetailPresenter>(), DramaHomeDetailView {

    /**
     * Shared by the span lookup and the view-type check, which both read its current size on every
     * call.
     */
    val mDramaList = mutableListOf<DramaItem>()

    //默认vh的类型值1
    val holderTypeDefault = 1

    //案件数量vh的类型值2
    val holderTypeCaseNumber = 2

    /**
     * 开启时在列表末尾追加案件数量条目
     */
    fun checkCaseNumberItemAdd() {

        // Each call appends another marker, so calling it twice leaves an extra blank item before
        // the last one.
        if (isITool()) {
            // The empty item only reserves the last position and carries no drama data.
            mDramaList.add(DramaItem())
        }
    }

    /**
     * 是否开启案件数量条目
     */
    private fun isITool() = ComponentManager.getInstance().getCom().isCaseNumberEnabled()

    /**
     * case number holder
     */
    fun getDramaCaseNumberHolder(parent: ViewGroup): DramaBaseViewHolder {
        val caseNumberHolder =
            LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_home_detail_case_number, parent, false)
        // The inflated view is not attached here; the RecyclerView attaches it later.
        return DramaCaseNumberHolderDrama(caseNumberHolder)
    }

    inner class DramaCaseNumberHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val caseNumberTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.tv_case_number)
        }

        override fun onBind(dramaItem: DramaItem, position: Int) {
            super.onBind(dramaItem, position)
            // Text and click handling are set only once the case number arrives in the callback,
            // so the row stays blank until then.
            DramaEventManager.getInstance().loadCaseNumber { s: String ->
                caseNumberTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                caseNumberTv?.setOnClickListener {
                    DramaEventManager.getInstance().onCaseNumberClick()
                }
            }
        }
    }

    /**
     * For example, with spanCount 3 and four real items plus the marker, position 4 spans 3
     * columns and positions 0 to 3 each span 1.
     */
    fun getGridLayoutManager(spanCount: Int): GridLayoutManager {
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        if (isITool()) {
            // 最后一项（案件数量）占满整行
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val lastIndex = mDramaList.size - 1
                    // The size check matters for an empty list, where lastIndex is -1.
                    if (mDramaList.size > 0 && lastIndex == position) {
                        return gridLayoutManager.spanCount
                    }
                    return 1
                }
            }
        }
        return gridLayoutManager
    }

    /**
     * With the flag off, every position, including the last, uses the default type.
     */
    fun getRecyclerViewItemViewType(position: Int): Int {
        if (isITool()) {
            val lastIndex = mDramaList.size - 1
            return if (mDramaList.size > 0 && lastIndex == position) {
                holderTypeCaseNumber
            } else {
                holderTypeDefault
            }
        }
        return holderTypeDefault
    }


    fun isHolderTypeCaseNumber(viewType: Int): Boolean {
        return viewType == holderTypeCaseNumber
    }
}
