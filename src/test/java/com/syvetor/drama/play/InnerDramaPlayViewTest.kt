/*
 * Drives InnerDramaPlayView on a Robolectric activity through a recording ControlCallback:
 * setEpisodes and selectEpisode move the pager, the view asks the callback about each episode it
 * reaches, and the recorder logs which episodes were prepared, changed and started. Locked numbers
 * are the ones given to the recorder. For those, the view is expected to pass a Runnable to
 * prepareEpisodeThen and start playing only once that Runnable is run. Each step is followed by
 * idling the main looper, so that posted page changes and player callbacks take effect before the
 * assertions.
 */
package com.syvetor.drama.play

import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syvetor.drama.R
import com.syvetor.drama.play.inner.InnerDramaPlayView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.DramaEpisode
import java.time.Duration

/** The app's own drama player: each episode it moves to asks first whether it is locked; a locked one waits for its unlock. */
@RunWith(RobolectricTestRunner::class)
class InnerDramaPlayViewTest {

    /**
     * Holds the episode numbers to treat as locked, and hasEpisodeAt answers true for exactly
     * those. prepareEpisodeThen records the number and the Runnable the view waits on, without
     * running it.
     */
    private class Recorder(private val locked: Set<Int>) : InnerDramaPlayView.ControlCallback {
        val prepared = mutableListOf<Int>()
        val changed = mutableListOf<Int>()
        val started = mutableListOf<Int>()
        val unlocks = mutableListOf<Runnable>()
        override fun onEpisodePaused(episodeNumber: Int) {}
        override fun onEpisodeStarted(episodeNumber: Int) {
            started.add(episodeNumber)
        }
        override fun onEpisodeCompleted(episodeNumber: Int) {}
        override fun onEpisodeResumed(episodeNumber: Int) {}
        override fun onPlayError(episodeNumber: Int) {}
        override fun hasEpisodeAt(nextIndex: Int) = nextIndex in locked
        override fun onEpisodeChanged(episodeNumber: Int) {
            changed.add(episodeNumber)
        }

        override fun prepareEpisodeThen(nextIndex: Int, runnable: Runnable) {
            prepared.add(nextIndex)
            unlocks.add(runnable)
        }
    }

    /**
     * Advances the main looper clock by 500 ms and runs any work due within that window. The tests
     * call it twice after a selection, which gives work scheduled later another 500 ms.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun playView(): InnerDramaPlayView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = InnerDramaPlayView(activity)
        // Setting the view as content with MATCH_PARENT gives the pager a real size, so its pages
        // are laid out and bound.
        activity.setContentView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return view
    }

    @Test
    fun aLockedEpisodeWaitsForItsUnlockAndAnOpenOneIsPlayed() {
        val view = playView()
        val recorder = Recorder(locked = setOf(1))
        view.setControlCallback(recorder)

        view.setEpisodes(listOf(DramaEpisode(""), DramaEpisode(""), DramaEpisode("")), 1)
        idle()
        assertEquals("episode 1 is locked: it waits", listOf(1), recorder.prepared)

        view.selectEpisode(2)
        idle()
        idle()
        assertEquals(listOf(2), recorder.changed)
        assertEquals("episode 2 is open: no unlock asked", listOf(1), recorder.prepared)
        assertEquals(2, view.currentEpisodeNumber)
    }

    @Test
    fun anEpisodeStartsOnceItsUnlockArrives() {
        val urls = listOf("https://v.example/1.mp4", "https://v.example/2.mp4")
        // ShadowMediaPlayer prepares only sources it has media info for. Registering each URL with
        // a 60 000 ms duration and no preparation delay lets the players reach the started state.
        urls.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it), ShadowMediaPlayer.MediaInfo(60_000, 0)) }
        val view = playView()
        val recorder = Recorder(locked = setOf(2))
        view.setControlCallback(recorder)
        view.setEpisodes(urls.map { DramaEpisode(it) }, 1)
        idle()
        view.selectEpisode(2)
        idle()
        idle()
        assertEquals(listOf(2), recorder.prepared)

        // Running the one Runnable recorded for episode 2 releases it, and after idling, the last
        // started episode is 2.
        recorder.unlocks.single().run() // the play screen's answer to a watched unlock ad or a spent ticket
        idle()
        assertEquals(2, recorder.started.last())
    }

    @Test
    fun aShorterEpisodeListReplacesTheOneShown() {
        val view = playView()
        val recorder = Recorder(locked = emptySet())
        view.setControlCallback(recorder)
        view.setEpisodes(listOf(DramaEpisode(""), DramaEpisode(""), DramaEpisode("")), 1)
        idle()

        view.setEpisodes(listOf(DramaEpisode("")), 1)
        idle()
        // ViewPager2 keeps its pages in a RecyclerView held as its child 0. A child count of one
        // shows that the shorter list replaced the three pages shown before.
        val pages = view.findViewById<ViewPager2>(R.id.video_vp).getChildAt(0) as RecyclerView
        assertEquals(1, pages.childCount)
    }
}
