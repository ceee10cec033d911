/*
 * Walks a first launch by touch under Robolectric and checks the layout on the way. It builds the
 * splash screen, checks the controls of the dialog it showed, and taps the dialog's positive
 * button, which must start MainActivity. The intent that was started then builds the main screen,
 * where the tab page and the tab bar are checked. onScreen compares a view's screen position and
 * size with the display. assertControlsOnScreen walks the views and applies that check to each
 * clickable one.
 */
package com.syvetor.main

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.syvetor.drama.ConfigFetchStop
import com.syvetor.drama.R
import com.syvetor.main.view.SplashScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import unnamed.UsageTimer2

/**
 * A new user's way in, by touch, on a phone of 360 by 740 dp: the privacy dialog over the splash, then the main
 * screen. Each control on the way has room and lies on the screen; the touch goes where the control is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartWalkTest {

    @Test
    fun aNewUserAgreesByTouchAndReachesTheMainScreenWithRoomForItsTabs() {
        // Every preference key is a hidden string (""): the stores read theirs before the consent lands under that key
        // (AppStartTest). The config fetch stops once (ConfigFetchStop); the main screen's tab request then waits on it.
        UsageTimer2.getInstance()
        ConfigFetchStop.stopOnce()
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        // The cast fails the test at once if the splash showed no dialog or a dialog of another
        // kind.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertControlsOnScreen(dialog.window!!.decorView)
        touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        // Building MainActivity from the intent the splash started keeps that intent's extras.
        val controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        // Draining the looper runs posted work and layout, so the sizes read below are final.
        shadowOf(Looper.getMainLooper()).idle()
        val decor = controller.get().window.decorView
        assertControlsOnScreen(decor)
        val container = decor.findViewById<View>(R.id.main_tab_container)
        val tabBar = decor.findViewById<View>(R.id.main_tab_rv)
        assertTrue("the tab page has room", container.height > 0 && onScreen(container))
        // top and bottom are measured from each view's parent, so this comparison assumes both
        // views share a parent.
        assertTrue("the tab bar lies below the page", onScreen(tabBar) && tabBar.top >= container.bottom)
    }

    private fun onScreen(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val metrics = view.resources.displayMetrics
        // At density 1, a view at y 700 with height 50 reaches 750, past a height of 740, so it
        // counts as off the screen.
        return at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= metrics.widthPixels && at[1] + view.height <= metrics.heightPixels
    }

    /** Every control that shows (a view that takes clicks) has room and lies on the screen. */
    private fun assertControlsOnScreen(view: View) {
        // isShown is false when the view or any of its ancestors is hidden, so a hidden subtree is
        // skipped whole.
        if (!view.isShown) return
        if (view.isClickable) {
            // A view with no id, or with an id that has no resource entry, throws here, so its
            // class name is used instead.
            val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
            assertTrue("$name is ${view.width}x${view.height} px", view.width > 0 && view.height > 0)
            assertTrue("$name lies off the screen", onScreen(view))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) assertControlsOnScreen(view.getChildAt(i))
    }

    /** Touches the middle of the control through its window, so a view that covers it would take the touch. */
    private fun touch(control: View) {
        val at = IntArray(2).also { control.getLocationInWindow(it) }
        // A button at (40, 600) that is 80 by 48 is touched at (80, 624), in window coordinates.
        val x = at[0] + control.width / 2f
        val y = at[1] + control.height / 2f
        val time = SystemClock.uptimeMillis()
        val window = control.rootView
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        // The click runs from a message posted on ACTION_UP, so the looper must drain before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
