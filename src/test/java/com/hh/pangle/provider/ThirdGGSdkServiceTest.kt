/*
 * Robolectric tests that reach the drama providers through ComponentManager and wait for their
 * callbacks on the main looper. idleUntil advances the main looper between checks of a condition,
 * so a callback posted there gets its chance to run before the assertions. The third test skips
 * ComponentManager and passes a Kuaishou feed click straight through PageInteractListenerAdapter
 * to a feed listener.
 */
package com.hh.pangle.provider

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.PageInteractListenerAdapter
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.hh.pangle.center.PangleContentADHelper
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaEntryRequest
import unnamed.DramaInfo
import java.time.Duration

/** The content services other modules ask through ComponentManager. */
@RunWith(RobolectricTestRunner::class)
class ThirdGGSdkServiceTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Checks done up to 30 times, advancing the main looper 100 ms and sleeping 10 ms between
     * checks, so at most 3000 ms of looper time pass. It returns quietly on timeout and leaves the
     * caller's assertion to report the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(30) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun aDramaThatIsNotFoundIsAnsweredWithNull() {
        // The drama SDK starts only with a token, which the settings hold under a hidden name (""): the test marks it
        // started, as its sign-in does.
        PangleContentADHelper.instance.setDramaInited(true)
        try {
            var answered = false
            var drama: DramaInfo? = null
            ComponentManager.getInstance().getDramaProvider().requestDrama(app, 1L) {
                answered = true
                drama = it
            }
            idleUntil { answered }
            assertTrue(answered)
            assertNull(drama)
        } finally {
            // Resetting in finally keeps the started flag, held on a shared instance, from leaking
            // into other tests even when an assertion fails.
            PangleContentADHelper.instance.setDramaInited(false)
        }
    }

    @Test
    fun aKuaishouDramaPageWithNoContentAnswersAnEmptyList() {
        var answer: List<DramaEntryRequest>? = null
        ComponentManager.getInstance().getKsDramaProvider().requestKsPage(app, 1L, 1, 30) { answer = it }
        // Waiting for a non-null answer lets the test tell an empty list apart from no answer at
        // all.
        idleUntil { answer != null }
        assertEquals(emptyList<DramaEntryRequest>(), answer)
    }

    @Test
    fun aDramaPickedInTheKuaishouFeedReachesTheFeedListenerAsItsRequest() {
        // the listener the feed page is given by DramaKSLoader.createTubePage (the home feed tab opens the pick)
        var picked: DramaEntryRequest? = null
        val pick = KSTubeChannelData()
        PageInteractListenerAdapter(GZKsContentPage.FeedListener { picked = it }, DramaKSLoader()).onTubeChannelClick(pick)
        // assertSame requires the very object that was clicked to arrive as channelData, and
        // picked!! fails the test if the listener was never called.
        assertSame(pick, picked!!.channelData)
    }
}
