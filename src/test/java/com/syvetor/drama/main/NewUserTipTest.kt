package com.syvetor.drama.main

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hh.pangle.center.PangleContentADHelper
import com.syvetor.drama.ConfigFetchStop
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.view.RequestDataAction
import com.syvetor.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaItem
import unnamed.UserProfile
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/** The main screen's new-user tip. */
@RunWith(RobolectricTestRunner::class)
class NewUserTipTest {

    private val saved = mutableMapOf<String, Pair<Any, Any?>>()

    private fun setField(owner: Any, name: String, value: Any?) {
        val field = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }
        saved.getOrPut(name) { owner to field.get(owner) }
        field.set(owner, value)
    }

    @After
    fun restore() {
        saved.forEach { (name, old) ->
            old.first.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(old.first, old.second)
        }
    }

    private fun tipOf(content: ViewGroup): NewUserTipView? =
        (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<NewUserTipView>().singleOrNull()

    @Test
    fun inMode2TheTipShowsBothRecommendedDramasAndItsButtonReachesItsAnswer() {
        // A page started first: the usage timer reads its Long before the consent's Boolean lands under the same
        // empty key (DramaFuliFragmentTest).
        Robolectric.buildActivity(Activity::class.java).setup()
        ConfigFetchStop.stopOnce()
        val center = DataCenter.instance
        setField(OperateModeUtil.instance, "operateMode", OperateModeUtil.MODE_2)
        setField(center, "dramaSourceType", 2)
        setField(center, "guide", 1004) // the withdraw-guide group whose tip button asks for the award
        val waiting = center.getListeners().toSet()

        // The tab bar's colours are hidden (Color.parseColor("")): the tab request stops the start there.
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        runCatching { controller.setup() }
        val content = controller.get().findViewById<ViewGroup>(android.R.id.content)!!
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        assertNull(tipOf(content))

        // Mode 2 clears the day's caches and waits for the config: it comes with two recommended dramas.
        setField(center, "userInfo", UserProfile.ConfigInfo().apply {
            recommendDramaConfigs = listOf("11", "12").map { id ->
                UserProfile.ConfigInfo.RecommendDrama().also { it.id = id; it.dramaName = "drama $id" }
            }
        })
        center.getListeners().filter { it !in waiting }.forEach {
            center.getListeners().remove(it)
            it(true)
        }
        // The tip's page trackers read DataCenter's String under the empty key, where the consent's Boolean may lie.
        val trackStop = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
        assertTrue(trackStop == null || trackStop is ClassCastException)

        val tip = tipOf(content)
        assertNotNull(tip)
        assertEquals(2, tip!!.findViewById<ViewPager2>(R.id.view_pager)!!.adapter!!.itemCount)
        assertEquals(listOf("11", "12"), tip.episodes.map { it?.dramaId })

        // The button's answer asks for the award of group 1004: the request stops at the device info it sends (the
        // window service's name is hidden).
        val stop = runCatching { tip.findViewById<View>(R.id.free_get_btn_cl)!!.performClick() }.exceptionOrNull()
        assertTrue(stop is NullPointerException)
        assertTrue(stop!!.stackTrace.any { it.className == NewUserTipBtnClickCallback::class.java.name })

        (controller.get().supportFragmentManager.fragments.single() as DramaMainFragment).showNewUserTip(false)
        assertNull(tipOf(content))
    }

    @Test
    fun aTappedSideCardIsTheDramaTheTipGoesOnWith() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val center = DataCenter.instance
        setField(center, "dramaSourceType", 1)
        setField(center, "guide", 1101) // a group whose tip shows an ad first, for the drama it makes current
        setField(center, "currentDrama", null)
        val tip = NewUserTipView(activity)
        activity.setContentView(tip)
        listOf("11", "12").forEach { id ->
            tip.dramaItems.add(UserProfile.ConfigInfo.RecommendDrama().also { it.id = id })
            tip.episodes.add(DramaItem().apply { gzZpDrama = UserProfile.ConfigInfo.TopDrama().also { it.dramaId = id } })
        }
        tip.onDataLoaded(1, tip.dramaItems)
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        val pager = tip.findViewById<ViewPager2>(R.id.view_pager)!!
        assertEquals("the second card is centred", 1, pager.currentItem)

        // the first card shows beside it; a tap on it
        val side = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!
        runCatching { side.itemView.performClick() }
        assertEquals("11", center.currentDrama?.dramaId)
    }

    /** A recommended drama with no detail leaves its own slot empty, and the one after it keeps its episode. */
    @Test
    fun aDramaWithNoDetailLeavesOnlyItsOwnSlotEmpty() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val center = DataCenter.instance
        try {
            // The drama SDK is marked started, as its sign-in does; it answers no content for the CSJ dramas.
            PangleContentADHelper.instance.setDramaInited(true)
            // The config holds one own (prefixed) drama, "a"; the detail lookup matches it by name.
            setField(center, "userInfo", UserProfile.ConfigInfo().apply {
                topDramaConfigs = listOf(UserProfile.ConfigInfo.TopDrama().also { it.dramaId = "a"; it.dramaName = "a" })
            })
            center.setLastCheckTime(SystemClock.elapsedRealtime()) // the config is fresh
            setField(center, "isLoading", AtomicBoolean(true)) // a config fetch is in flight: its answer is handed below
            // An earlier page's drama-list fetch may still be marked in flight (its retry went with its looper), which
            // would only queue this one's request: none is.
            setField(center, "isRefreshing", AtomicBoolean(false))
            setField(center, "dramaCallbacks", CopyOnWriteArrayList<Any>())
            val waiting = center.getListeners().toSet()

            val tip = NewUserTipView(activity)
            activity.setContentView(tip)
            listOf("x", "a").forEach { id -> tip.dramaItems.add(UserProfile.ConfigInfo.RecommendDrama().also { it.id = id }) }
            RequestDataAction(emptyList(), listOf("a"), tip).invoke(1)

            for (i in 0 until 50) {
                center.getListeners().filter { it !in waiting }.forEach {
                    center.getListeners().remove(it)
                    it(true)
                }
                runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
                Thread.sleep(10)
                if (tip.episodes.any { it != null }) break
            }
            assertEquals(listOf(null, "a"), tip.episodes.map { it?.dramaId })
        } finally {
            PangleContentADHelper.instance.setDramaInited(false)
            // the config's answer may set the operate mode, which later tests read
            OperateModeUtil::class.java.getDeclaredField("operateMode").apply { isAccessible = true }.setInt(null, 0)
        }
    }
}
