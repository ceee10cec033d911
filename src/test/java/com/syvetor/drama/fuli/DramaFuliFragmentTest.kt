package com.syvetor.drama.fuli

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.exception.HandlerException
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.main.DramaMainFragment
import com.syvetor.drama.mine.DramaMineFragment
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.drama.web.DramaWebInterface
import com.syvetor.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DensityUtil
import unnamed.DramaItem
import unnamed.DramaType
import unnamed.FragmentState
import unnamed.UserProfile
import wendu.dsbridge.CompletionHandler

/** The welfare and Mine tabs of the main screen and the floating web window. */
@RunWith(RobolectricTestRunner::class)
class DramaFuliFragmentTest {

    @Test
    fun theWelfareAndMineTabsShowTheirPagesUpToTheirHiddenRoutesAndTheFloatWindowWaitsForTheConfig() {
        // The user config request stops at a hidden service name (DramaBalanceViewTest): the first caller gets the
        // stop, later ones wait. The main screen's tabs, its welfare page and its float window all wait on it.
        // A page started first: the app's usage timer then reads its stored time (a Long under a hidden key) before
        // a Boolean lands under the same empty key (later, that read stops the start: AppStartTest).
        Robolectric.buildActivity(Activity::class.java).setup()
        val stop = runCatching { DataCenter.instance.getBalanceInfo { } }.exceptionOrNull()
        assertTrue(stop == null || stop is NullPointerException)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val mainFragment = main.supportFragmentManager.fragments.single() as DramaMainFragment
        val tabBar = mainFragment.requireView().findViewById<RecyclerView>(R.id.main_tab_rv)
        assertEquals(0, tabBar.adapter!!.itemCount)

        // The float window is opened as the main screen opens it; it waits for the config's page mode: no web view.
        mainFragment.showFloatWindow()
        shadowOf(Looper.getMainLooper()).idle()
        val content = main.findViewById<ViewGroup>(android.R.id.content)
        assertFalse((0 until content.childCount).any { content.getChildAt(it) is DramaOverallWebView })

        // The tabs the presenter hands (RequestTabLambda; its tab colours are hidden too): the first one is selected.
        val fuli = DramaFuliFragment()
        val mine = DramaMineFragment()
        mainFragment.showTabPage(listOf(FragmentState(fuli).apply {
            limit = R.drawable.drama_main_tab_icon_tixian_selected
            offset = R.drawable.drama_main_tab_icon_tixian_unselected
        }, FragmentState(mine).apply {
            limit = R.drawable.drama_main_tab_icon_mine_selected
            offset = R.drawable.drama_main_tab_icon_mine_unselected
        }))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, tabBar.adapter!!.itemCount)
        assertTrue(fuli.isAdded && !fuli.isHidden)
        // The welfare page's own web page is routed once the page mode is known: its container stays empty.
        assertNotNull(fuli.requireView().findViewById(R.id.container))
        assertTrue(fuli.childFragmentManager.fragments.isEmpty())

        // The user taps the Mine tab: its page is built by ARouter from a hidden (empty) path, which ARouter refuses.
        tabBar.measure(0, 0)
        tabBar.layout(0, 0, 320, 100)
        assertThrows(HandlerException::class.java) { tabBar.getChildAt(1).performClick() }
        assertTrue(mine.isAdded)
    }

    @Test
    fun theFloatWindowsPageGetsTheJsModuleAndTheAreasItMarksTakeTheTouches() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val window = DramaOverallWebView(activity) // as FloatWindow1/2 make it
        val module = shadowOf(window.getWebView()).getJavascriptInterface("") as DramaWebInterface
        window.setOnTouchListener { _, _ -> true } // the window takes the touches it lets through

        // the page marks the area it takes touches in (the area list's key is hidden: "")
        module.videoDisableTouchArea(JSONObject().put("", """[{"x":0,"y":0,"w":100,"h":100}]"""))
        shadowOf(Looper.getMainLooper()).idle()
        val outside = DensityUtil.dp2px(150f).toFloat()
        assertFalse(window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, outside, outside, 0)))
        val inside = DensityUtil.dp2px(50f).toFloat()
        assertTrue(window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, inside, inside, 0)))
    }

    /** A heat category within the asked count still gives its prefixed dramas their own cover, as history does. */
    @Test
    fun aShortHeatCategoryGivesItsDramasTheirOwnCover() {
        val drama = DramaItem().apply {
            gzZpDrama = UserProfile.ConfigInfo.TopDrama().also { it.dramaId = "a"; it.coverUrl = "http://127.0.0.1/a.jpg" }
        }
        val type = DramaType().apply { dramas = mutableListOf(drama) }
        val answers = mutableListOf<Any?>()
        val page = object : CompletionHandler<Any> {
            override fun complete(retValue: Any?) {
                answers.add(retValue)
            }

            override fun complete() {}

            override fun setProgressData(value: Any?) {}
        }

        DramaWebInterface.handleHeatTypeList(10, page, listOf(type))
        assertEquals("http://127.0.0.1/a.jpg", drama.coverUrl)
        drama.coverUrl = null
        DramaWebInterface.handleFirstHeatTypeList(10, page, listOf(type))
        assertEquals("http://127.0.0.1/a.jpg", drama.coverUrl)
        assertEquals(2, answers.size)
    }
}
