package com.syvetor.basis.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A ViewPager adapter over a list of tabs, each giving its page's fragment and title.
 */
class CommonFragmentAdapter<T : CommonFragmentAdapter.Tab>(
    fm: FragmentManager,
    private val tabs: List<T>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /** One page of the adapter. */
    interface Tab {
        fun getFragment(): Fragment

        fun title(): String?
    }

    /**
     * The pager calls this only when it holds no fragment for the position yet. Only the current
     * page is resumed; the others stay started.
     */
    override fun getItem(position: Int): Fragment = tabs[position].getFragment()

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence? = tabs[position].title()
}
