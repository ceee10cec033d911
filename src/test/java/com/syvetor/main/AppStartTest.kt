package com.syvetor.main

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.main.DramaMainFragment
import com.syvetor.main.view.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppSdkManager
import unnamed.AppStarter
import unnamed.InitParams
import unnamed.OaidManager
import unnamed.StorageManager
import unnamed.UsageTimer2

/**
 * The splash-to-main path and the consent-time SDK start. Statics and singletons outlive a test in
 * this process, so tests reset the ones they depend on.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun splashOpensTheMainScreenWithItsTabBar() {
        // Every preference key is a hidden string (""), so the agreement's Boolean and the stores' Long and String values
        // meet under one key: the stores that read theirs at first use read it before the user agrees.
        UsageTimer2.getInstance()
        DataCenter.instance
        StorageManager.getInstance().markAgreed()
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The splash finishes itself once it has started the main screen.
        assertTrue(splash.isFinishing)

        val controller = Robolectric.buildActivity(MainActivity::class.java, next)
        // The main screen's tab request stops at the config fetch, which asks for a system service by a hidden name.
        runCatching { controller.setup() }
        val main = controller.get()
        // single() fails if the main screen holds any other fragment after setup.
        val fragment = main.supportFragmentManager.fragments.single() as DramaMainFragment
        assertNotNull(fragment.view?.findViewById<RecyclerView>(R.id.main_tab_rv)?.adapter)
        // The presenter is bound to the fragment itself as its view.
        assertTrue(fragment.presenter.view === fragment)
    }

    @Test
    fun theConsentStartMarksTheUserAgreed() {
        // Checked first, so the assertion after startSdkOnce shows the start itself set the flag.
        assertFalse(StorageManager.getInstance().getBoolFlag())
        // The start runs once a process; the tests share one process, and another test's main screen may have run it.
        AppStarter::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        // ActivityLifecycleMonitor calls this when the main screen opens before the user has agreed.
        AppStarter.getInstance().startSdkOnce()
        assertTrue(StorageManager.getInstance().getBoolFlag())
    }

    @Test
    fun theConsentStartAsksForTheOaidAndStartsShuzilm() {
        // Reset the once-a-process guard and the OaidManager singleton, so this start asks for the
        // OAID again and a non-null instance afterwards is a new one.
        AppStarter::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
        val oaidManager = OaidManager::class.java.getDeclaredField("instance").apply { isAccessible = true }
        oaidManager.set(null, null)
        OaidManager.requestStartTime = -1
        val shuzilm = mutableListOf<Boolean>()
        // the SDK config the start hands to Shuzilm (AppBootstrap's) is built once a process
        val config = AppSdkManager.getInstance().getSdk(InitParams())
        // One entry per Shuzilm start; listOf(false) below means exactly one start, answered not
        // valid.
        config.setLogCallback { valid, _ -> shuzilm += valid }
        try {
            AppStarter.getInstance().startSdkOnce()
        } finally {
            // Cleared in finally, so the shared config does not keep this test's callback even if
            // the start throws.
            config.setLogCallback(null)
        }
        // The OAID is asked of the MSA stand-in, which answers "not supported"; recording that stops at the event
        // report, whose device info asks for a system service by a hidden name. Shuzilm's key is a hidden string, so
        // its start answers "not valid".
        assertNotNull(oaidManager.get(null))
        assertEquals(listOf(false), shuzilm)
    }
}
