/*
 * Appends one home tab entry to the shared tabFragments list, picking the fragment class by type:
 * 2 gives DramaHomeFragmentB and any other value gives DramaHomeFragment. Both entries get a
 * decoded title, visible set to true, two parsed colours and the home tab's selected and
 * unselected icons.
 */
package com.syvetor.drama.main

import android.graphics.Color
import com.syvetor.drama.R
import com.syvetor.drama.home.DramaHomeFragment
import com.syvetor.drama.home.DramaHomeFragmentB
import unnamed.FragmentState
import unnamed.StringDecoder

class RequestTabFragmentCallback(private val tabFragments: MutableList<FragmentState>) : (Int) -> Unit {
    override fun invoke(type: Int) {
        // Each call adds a new entry, so calling it twice puts two home tabs in the list.
        if (type == 2) {
            tabFragments.add(FragmentState(DramaHomeFragmentB()).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                visible = true
                // Color.parseColor throws IllegalArgumentException on text it cannot parse.
                // Because apply runs before add, a throw leaves the list unchanged.
                index = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                limit = R.drawable.drama_main_tab_icon_home_selected
                offset = R.drawable.drama_main_tab_icon_home_unselected
            })
        } else {
            tabFragments.add(FragmentState(DramaHomeFragment()).apply {
                title = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                visible = true
                index = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                count = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                limit = R.drawable.drama_main_tab_icon_home_selected
                offset = R.drawable.drama_main_tab_icon_home_unselected
            })
        }
    }


}
