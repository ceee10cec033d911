package com.syvetor.drama.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.syvetor.drama.R
import unnamed.DramaItem
import unnamed.StringDecoder

class DramaHomeDetailAdapter :
    BaseQuickAdapter<DramaItem, DramaHomeDetailFragment.DramaHolderDrama>(R.layout.gz_drama_holder_home_detail) {

    var pageItemViewHolder: MutableList<DramaHomeDetailFragment.DramaHolderDrama>? = null

    var typeName: String? = null


    public override fun convert(holder: DramaHomeDetailFragment.DramaHolderDrama, item: DramaItem?) {

        pageItemViewHolder?.remove(holder)
        pageItemViewHolder?.add(holder)
        item?.let {
            holder.setRecyclerView(recyclerView)
            holder.setModuleName(typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            holder.setModuleOrder(holder.layoutPosition + 1)
            holder.setDramaItem(item)
            holder.onBind(item, typeName ?: "", holder.layoutPosition)
        }

    }

    override fun onViewRecycled(holder: DramaHomeDetailFragment.DramaHolderDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder?.remove(holder)
    }
}
