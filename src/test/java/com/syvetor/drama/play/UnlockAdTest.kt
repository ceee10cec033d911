/*
 * Opens DramaPlayActivity with no drama id, takes the presenter from the half-created activity,
 * asks it for an unlock ad, and then polls until the callback has run. The ad SDKs have no fill,
 * so the callback is expected to run with a null ad.
 */
package com.syvetor.drama.play

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.syvetor.drama.ConfigFetchStop
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdLoader2
import java.time.Duration

/** Unlocking an episode by a reward ad: the ad SDKs have no fill, so the play screen is told there is no ad. */
@RunWith(RobolectricTestRunner::class)
class UnlockAdTest {

    @Test
    fun anUnlockAdWithNoFillAnswersThePlayScreenWithNoAd() {
        ConfigFetchStop.stopOnce()
        val intent = Intent(ApplicationProvider.getApplicationContext(), DramaPlayActivity::class.java)
        val controller = Robolectric.buildActivity(DramaPlayActivity::class.java, intent)
        runCatching { controller.create() } // stops at the player's hidden route; the presenter is made before
        val presenter = DramaPlayActivity.getPresenter(controller.get())

        var answered = false
        var ad: AdLoader2? = null
        presenter.loadUnlockAd {
            answered = true
            ad = it
        }
        // Runs at most 150 passes of 100 ms of looper time and 20 ms of real sleep, about 3 s of
        // wall time, and does nothing more once the callback has run.
        repeat(150) {
            if (answered) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // answered separates a callback that ran with no ad from a callback that never ran at all.
        assertTrue(answered)
        assertNull(ad)
    }
}
