/*
 * Feeds CsjPlayView's onInterceptTouchEvent with made-up events. A down and an up one pixel apart
 * must be intercepted and must fire tapCallback once. A drag of 1100 pixels upward must not be
 * intercepted and must not count as a tap.
 */
package com.syvetor.drama.play

import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import com.syvetor.drama.play.csj.CsjPlayView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Pangle player's container: a tap is handed to the play screen, a long vertical swipe is left to the player. */
@RunWith(RobolectricTestRunner::class)
class CsjPlayViewTest {

    /**
     * Both times are set to the current uptime, so every event in a gesture carries its own down
     * time, not the down's. The last 0 is the meta state.
     */
    private fun event(action: Int, x: Float, y: Float): MotionEvent {
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, x, y, 0)
    }

    private fun view(taps: IntArray): CsjPlayView {
        val view = CsjPlayView(ApplicationProvider.getApplicationContext())
        // The layout gives the view a 1080 by 1920 size, so every test coordinate lies inside its
        // bounds.
        view.layout(0, 0, 1080, 1920)
        view.tapCallback = object : CsjPlayView.CSJVideoTapCallBack {
            override fun tap() {
                // A one-slot array lets the anonymous callback raise a count that the test reads
                // afterwards.
                taps[0]++
            }
        }
        return view
    }

    @Test
    fun aTapIsTakenAndReported() {
        val taps = IntArray(1)
        val view = view(taps)
        view.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 500f, 900f))
        assertTrue(view.onInterceptTouchEvent(event(MotionEvent.ACTION_UP, 501f, 901f)))
        assertEquals(1, taps[0])
    }

    @Test
    fun aLongVerticalSwipeIsLeftToThePlayer() {
        val taps = IntArray(1)
        val view = view(taps)
        view.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 500f, 1500f))
        view.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 500f, 1000f))
        // Here y falls from 1500 to 400.
        assertFalse(view.onInterceptTouchEvent(event(MotionEvent.ACTION_UP, 500f, 400f)))
        assertEquals(0, taps[0])
    }
}
