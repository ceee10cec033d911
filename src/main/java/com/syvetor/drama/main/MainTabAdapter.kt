/*
 * Binds each FragmentState to one tab row, setting its title, and its text color and icon
 * according to visible.
 */
package com.syvetor.drama.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.drama.R
import unnamed.FragmentState

internal class MainTabAdapter : BaseQuickAdapter<FragmentState, BaseViewHolder>(R.layout.gz_drama_main_tab_item) {

    public override fun convert(helper: BaseViewHolder, item: FragmentState) {
        helper.setText(R.id.drama_tab_text, item.title)
        // index and limit are used when visible, count and offset otherwise.
        helper.setTextColor(R.id.drama_tab_text, if (item.visible) item.index else
            item.count
        )
        helper.setImageResource(R.id.drama_tab_icon, if (item.visible) item.limit else
            item.offset
        )
    }

}
