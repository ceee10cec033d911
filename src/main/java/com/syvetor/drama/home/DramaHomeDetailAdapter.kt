/*
 * Binds each DramaItem to a fragment-defined holder, passing typeName and a 1-based position as
 * module info. It optionally keeps a caller-owned list of the holders currently bound.
 */
package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R
import unnamed.DramaItem
import unnamed.StringDecoder

class DramaHomeDetailAdapter :
    BaseQuickAdapter<DramaItem, DramaHomeDetailFragment.DramaHolderDrama>(R.layout.gz_drama_holder_home_detail) {

    /**
     * When this is null, holder tracking is skipped entirely.
     */
    var pageItemViewHolder: MutableList<DramaHomeDetailFragment.DramaHolderDrama>? = null

    var typeName: String? = null


    public override fun convert(holder: DramaHomeDetailFragment.DramaHolderDrama, item: DramaItem?) {

        // Removing before adding keeps each holder in the list only once and moves it to the end.
        pageItemViewHolder?.remove(holder)
        pageItemViewHolder?.add(holder)
        item?.let {
            holder.recyclerView = recyclerView
            holder.moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // layoutPosition 0 becomes moduleOrder 1.
            holder.moduleOrder = holder.layoutPosition + 1
            holder.dramaItem = item
            holder.onBind(item, typeName ?: "", holder.layoutPosition)
        }

    }

    override fun onViewRecycled(holder: DramaHomeDetailFragment.DramaHolderDrama) {
        super.onViewRecycled(holder)
        // Recycled holders leave the tracking list, so it holds only holders that have not been
        // recycled.
        pageItemViewHolder?.remove(holder)
    }
}
