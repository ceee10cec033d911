/*
 * Attaches CommonFragmentAdapter to a ViewPager in a real activity and checks the count, titles
 * and fragments it serves. It also checks that switching pages resumes only the current fragment.
 */
package com.syvetor.basis.base

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.syvetor.basis.base.adapter.CommonFragmentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PageItem

@RunWith(RobolectricTestRunner::class)
class CommonFragmentAdapterTest {

    @Test
    fun pagerShowsEachTabsFragmentUnderItsTitle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = ViewPager(activity)
        // A ViewPager needs an id for its fragment transactions to find it as a container; any
        // framework id serves.
        pager.id = android.R.id.custom
        activity.setContentView(pager)
        val first = Fragment()
        val second = Fragment()
        val tabs = listOf(PageItem("one", first), PageItem("two", second))
        val adapter = CommonFragmentAdapter(activity.supportFragmentManager, tabs)
        pager.adapter = adapter
        // Fragment adds are posted, so the looper is drained before checking their state.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, adapter.count)
        assertEquals("two", adapter.getPageTitle(1))
        assertTrue(first.isAdded)
        assertTrue(first.isResumed)

        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(second, adapter.getItem(1))
        // The first fragment stays added but is no longer resumed once its page is off screen.
        assertTrue("only the page in view is resumed", second.isResumed && !first.isResumed)
    }
}
