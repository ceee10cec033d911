/*
 * Checks that the logout, unusable-notice and permission-tip activities start as the manifest
 * declares them, with activity checking on. The permission-tip test uses reflection to point
 * AppBootstrap's static application at the test application. It lets PermissionTipManager post its
 * start and then restores the field. Finally it builds the tip activity from the captured intent
 * and closes it through the same manager.
 */
package com.talratra.guang.pack.activity

import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppBootstrap
import unnamed.PermissionTipManager
import java.time.Duration

/** The gates' own pages: the manifest declares them, and the permission tip shows its message until closed. */
@RunWith(RobolectricTestRunner::class)
class GateActivitiesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theLogoutAndUnusableGatesOpenTheirDeclaredPages() {
        // as on a device: starting an activity the manifest does not declare throws ActivityNotFoundException
        shadowOf(app).checkActivities(true)
        LogoutTipActivity.start(app)
        assertEquals(LogoutTipActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        AppUnusableNoticeActivity.start(app)
        assertEquals(AppUnusableNoticeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun thePermissionTipShowsItsMessageUntilItIsClosed() {
        shadowOf(app).checkActivities(true)
        // the manager starts the tip from AppBootstrap's Application, the first of the process; Robolectric makes one
        // a test, and only this test's records the start
        val bootstrapApp = AppBootstrap::class.java.getDeclaredField("application").apply { isAccessible = true }
        val first = bootstrapApp.get(null)
        // The static field is swapped only around show and the looper run, and restoring it
        // afterward leaves later tests on the process's first Application.
        bootstrapApp.set(null, app)
        val manager = PermissionTipManager()
        manager.show("storage is needed to save the episode")
        // Advances the main looper 500 ms, so work the manager posted within that window runs
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        bootstrapApp.set(null, first)
        val intent = shadowOf(app).nextStartedActivity

        val tip = Robolectric.buildActivity(PermissionTipActivity::class.java, intent).setup().get()
        assertFalse(tip.isFinishing)
        // The message is read from the first child of the content frame, which the test expects to
        // be a TextView.
        val text = tip.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals("storage is needed to save the episode", text.text.toString())

        // cancelTip on the same manager is expected to finish the tip activity; idle runs that
        // work before isFinishing is read.
        manager.cancelTip()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tip.isFinishing)
    }
}
