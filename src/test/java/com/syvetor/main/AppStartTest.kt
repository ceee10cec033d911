package com.syvetor.main

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.main.DramaMainFragment
import com.syvetor.main.view.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.StorageManager

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun splashOpensTheMainScreenWithItsTabBar() {
        StorageManager.getInstance().markAgreed()
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = main.supportFragmentManager.fragments.single() as DramaMainFragment
        assertNotNull(fragment.view?.findViewById<RecyclerView>(R.id.main_tab_rv)?.adapter)
        assertTrue(fragment.presenter.view === fragment)
    }
}
