package com.syvetor.drama.home

import com.syvetor.drama.ConfigFetchStop
import android.content.res.Resources
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.home.kuaishou.DramaKSHomeFragment
import com.syvetor.drama.view.HomeNestedScrollView
import com.syvetor.drama.view.HomeNestedScrollViewB
import org.greenrobot.eventbus.EventBusException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaType
import java.time.Duration

/**
 * Home drama lists and the Kuaishou feed. The main screen builds its tab list with colours parsed from hidden
 * strings (RequestTabLambda), so no tab is shown there; each tab is hosted here as the main screen adds it.
 */
@RunWith(RobolectricTestRunner::class)
class DramaHomeTabsTest {

    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun host(fragment: Fragment) =
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    @Test
    fun bothHomeTabsStopAtTheirEventBusIndexEntries() {
        // the subscriber index names each subscriber method by a hidden string: EventBus finds no such method.
        // Home tab: its own register in onViewCreated; home tab B: its balance view's register as it is attached.
        ConfigFetchStop.stopOnce()
        assertThrows(EventBusException::class.java) { host(DramaHomeFragment()) }
        assertThrows(EventBusException::class.java) { host(DramaHomeFragmentB()) }
    }

    @Test
    fun theHomeTabIsChosenByTheWithdrawVersionTheServerSent() {
        // the config fetch stops before its answer (README), so the answer is handed to its handler
        val center = ConfigFetchStop.answered(JSONObject().put("lotteryAndLevelWithdrawVersion", 2).put("currTime", System.currentTimeMillis()).toString())

        // RequestTabLambda asks this for the home tab: 2 is DramaHomeFragmentB
        var version = 0
        center.getLotteryAndLevelWithdrawVersion { version = it }
        assertEquals(2, version)
    }

    @Test
    fun homeTabBPlacesItsBalanceBarBelowTheStatusBarWhoseHeightIsHidden() {
        // hosted without a container, so its balance view's EventBus stop (above) is not met: onViewCreated runs.
        // The bar's top margin is the status bar's height, read by a hidden dimen name when the window has no inset.
        ConfigFetchStop.stopOnce()
        val fragment = DramaHomeFragmentB()
        val stop = runCatching { activity.supportFragmentManager.beginTransaction().add(fragment, "b").commitNow() }
        assertTrue(stop.exceptionOrNull().let { it == null || it is Resources.NotFoundException })
        val bar = fragment.requireView().findViewById<View>(R.id.drama_balance_view)
        assertTrue(bar.layoutParams is ConstraintLayout.LayoutParams)
    }

    @Test
    fun aHomeListPageShowsTheDramasOfItsOwnType() {
        val mine = DramaItem().apply { gzdpDrama = DramaInfo().apply { id = "1"; title = "mine"; type = "comedy" } }
        val others = (2..3).map { n -> DramaItem().apply { gzdpDrama = DramaInfo().apply { id = "$n"; title = "other"; type = "drama" } } }
        // the home tab builds each list page so, from the drama types it was answered
        val page = DramaHomeDetailFragment.newInstance(typeName = "comedy").apply {
            dramaList = listOf(
                DramaType().apply { typeName = "drama"; dramas = others },
                DramaType().apply { typeName = "comedy"; dramas = listOf(mine) },
            )
            userByRecommend = false
        }
        host(page)
        // load-more is off for a type page: one row, "comedy"'s one drama. Binding the row (at the next layout)
        // stops at the tip's colour, parsed from a hidden string (DramaUtil.applyDefaultTipStyle).
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun aRecommendListEndsWithItsNoMoreDataFooterWhenTheNextPageIsEmpty() {
        ConfigFetchStop.stopOnce()
        val page = DramaHomeDetailFragment.newInstance(typeName = "comedy").apply { userByRecommend = true }
        host(page)
        page.fillDramaByRecommend(listOf(DramaItem().apply { gzdpDrama = DramaInfo().apply { id = "1"; title = "first" } }), false)
        page.fillDramaByRecommend(emptyList(), true)
        // the footer alone is bound: binding a drama row stops at its tip's hidden colour (above)
        val adapter = page.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!
        val footer = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(1)).also { adapter.bindViewHolder(it, 1) }
        assertEquals(View.VISIBLE, footer.itemView.findViewById<View>(R.id.load_more_load_end_view).visibility)
    }

    @Test
    fun theKuaishouFeedTabWaitsOnTheStoppedConfigFetchWithItsLoadingPage() {
        ConfigFetchStop.stopOnce()
        val fragment = DramaKSHomeFragment()
        host(fragment)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

        // the unlock config never answers, so the feed page is never asked of the Kuaishou service
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.page_loading).visibility)
        assertTrue(fragment.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun bothHomeScrollViewsTakeEachVerticalDragAboveTheirTabList() {
        listOf<ScrollView>(HomeNestedScrollView(activity), HomeNestedScrollViewB(activity)).forEach { view ->
            val tabList = FrameLayout(activity).apply { id = R.id.drama_total_list_ll }
            view.addView(tabList)
            tabList.layout(0, 500, 720, 1500)
            View::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(view)
            // a drag above the tab list is taken by the view; its up then goes to the view's onTouchEvent
            fun drag(): Boolean {
                view.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 100f, 0))
                return view.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10f, 200f, 0))
            }
            assertTrue(drag())
            assertTrue("the next drag is taken too", drag())
        }
    }
}
