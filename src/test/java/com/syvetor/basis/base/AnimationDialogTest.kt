/*
 * Checks DramaInnerBuyStayDialog's show and dismiss cycle. Show fires onShowCallback once, and
 * dismiss leaves the dialog showing until its out animation ends. Repeated or early dismisses are
 * harmless, and a closed dialog can be shown again.
 */
package com.syvetor.basis.base

import android.app.Activity
import android.os.Looper
import com.syvetor.drama.innerbuy.DramaInnerBuyStayDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AnimationDialogTest {

    /**
     * Each call builds and sets up a fresh AppCompatActivity, so each dialog gets its own host.
     */
    private fun activity(): Activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()

    @Test
    fun stayDialogShowsItsLayoutAndClosesAfterTheOutAnimation() {
        val dialog = DramaInnerBuyStayDialog(activity())
        var shown = 0
        dialog.onShowCallback = Runnable { shown++ }
        dialog.show()
        assertTrue(dialog.isShowing)
        assertEquals(1, shown)

        dialog.dismiss()
        assertTrue("still showing while the out animation plays", dialog.isShowing)
        // Advancing the paused main looper by 250 ms lets the out animation finish and the delayed
        // close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun dismissTwiceClosesOnceAndDismissWhenHiddenDoesNothing() {
        val dialog = DramaInnerBuyStayDialog(activity())
        dialog.dismiss()
        assertFalse(dialog.isShowing)

        dialog.show()
        dialog.dismiss()
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertFalse(dialog.isShowing)
        dialog.show()
        assertTrue("a closed dialog shows again", dialog.isShowing)
    }
}
