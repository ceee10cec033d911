/*
 * Binds DramaItems to DramaHolderBDrama holders, the same way as DramaHomeDetailAdapter, but also
 * passes typeOrder to each bind. It keeps an optional caller-owned list of the holders currently
 * bound.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R
import unnamed.DramaItem
import unnamed.StringDecoder

class DramaHomeDetailAdapterB :
    BaseQuickAdapter<DramaItem, DramaHomeDetailFragmentB.DramaHolderBDrama>(R.layout.gz_drama_holder_home_detail_b) {

    /**
     * When this is null, holder tracking is skipped.
     */
    var pageItemViewHolder: MutableList<DramaHomeDetailFragmentB.DramaHolderBDrama>? = null

    var typeName: String? = null

    /**
     * When this is unset, -1 is passed to onBind instead.
     */
    var typeOrder: Int? = null


    public override fun convert(holder: DramaHomeDetailFragmentB.DramaHolderBDrama, item: DramaItem?) {

        // Removing before adding keeps each holder in the list once and places it last.
        pageItemViewHolder?.remove(holder)
        pageItemViewHolder?.add(holder)
        item?.let {
            holder.recyclerView = recyclerView
            holder.moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // This is 1-based, so layoutPosition 2 gives moduleOrder 3.
            holder.moduleOrder = holder.layoutPosition + 1
            holder.dramaItem = item
            holder.onBind(item, typeName ?: "", typeOrder ?: -1, holder.layoutPosition)
        }

    }

    override fun onViewRecycled(holder: DramaHomeDetailFragmentB.DramaHolderBDrama) {
        super.onViewRecycled(holder)
        // Dropping recycled holders keeps the list limited to holders still in use.
        pageItemViewHolder?.remove(holder)
    }
}
