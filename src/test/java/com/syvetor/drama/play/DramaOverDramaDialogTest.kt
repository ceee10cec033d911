/*
 * Checks DramaOverDramaDialog's two buttons on a resumed AppCompatActivity. The open button runs
 * openRunnable only after 300 ms of looper time has passed and the dialog has closed. The close
 * button runs closeRunnable, and each button leaves the other action unrun. Back leaves the dialog
 * showing.
 */
package com.syvetor.drama.play

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The dialog shown when the last episode ends: its buttons run their action once the dialog has closed. */
@RunWith(RobolectricTestRunner::class)
class DramaOverDramaDialogTest {

    private fun dialog(): DramaOverDramaDialog {
        // Each test builds its own activity and dialog, so the counters and dialog state never
        // carry over between tests.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return DramaOverDramaDialog(activity)
    }

    @Test
    fun openRunsTheOpenActionOnlyAfterTheDialogClosed() {
        val dialog = dialog()
        var opened = 0
        var closed = 0
        dialog.openRunnable = Runnable { opened++ }
        dialog.closeRunnable = Runnable { closed++ }
        dialog.show()

        dialog.findViewById<View>(R.id.iv_open)!!.performClick()
        // The click on its own runs nothing, so the action must be waiting for main-looper time.
        assertEquals("waits for the out animation", 0, opened)
        // Advancing the paused looper by 300 ms runs the delayed work, so the dialog's exit must
        // finish within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertFalse(dialog.isShowing)
        assertEquals(1, opened)
        assertEquals(0, closed)
    }

    @Test
    fun closeRunsTheCloseActionAndTheDialogCannotBeCancelled() {
        val dialog = dialog()
        var opened = 0
        var closed = 0
        dialog.openRunnable = Runnable { opened++ }
        dialog.closeRunnable = Runnable { closed++ }
        dialog.show()

        // onBackPressed is called directly, not through a key event, and after 300 ms the dialog
        // must still be showing.
        dialog.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue("back does not close it", dialog.isShowing)
        assertEquals(0, closed)

        dialog.findViewById<View>(R.id.iv_close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(1, closed)
        assertEquals(0, opened)
    }
}
