package com.syvetor.drama.play

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.syvetor.drama.ConfigFetchStop
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaItem

/** Playing a drama and choosing an episode (job 4). */
@RunWith(RobolectricTestRunner::class)
class DramaPlayActivityTest {

    @Test
    fun thePlayScreenIsLaidOutWithItsPresenterAndStopsAtThePlayersHiddenRoute() {
        ConfigFetchStop.stopOnce()
        val intent = Intent(ApplicationProvider.getApplicationContext(), DramaPlayActivity::class.java)
            .putExtra(DramaPlayActivity.DRAMA_ID, "1001")
        val controller = Robolectric.buildActivity(DramaPlayActivity::class.java, intent)
        // The player fragment is built by ARouter from a hidden (empty) path, which ARouter refuses: the start stops there.
        runCatching { controller.create() }
        val activity = controller.get()

        assertNotNull(activity.findViewById<View>(R.id.fl_play_container))
        assertSame(activity, DramaPlayActivity.getPresenter(activity).getView())
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.fl_play_container))
    }
}
