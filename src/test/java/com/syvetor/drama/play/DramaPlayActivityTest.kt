package com.syvetor.drama.play

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.syvetor.drama.ConfigFetchStop
import com.hh.pangle.center.PangleContentADHelper
import com.hh.pangle.loader.DramaKSLoader
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.OperateModeUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DramaEntryRequest
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.MovieTicketBalance
import unnamed.ReceiveAwardBean
import unnamed.UserProfile
import java.time.Duration

/** Playing a drama and choosing an episode. */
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

    @Test
    fun theEpisodeChooserPagesTheDramasEpisodesAndStopsAtItsEncodedTabColour() {
        ConfigFetchStop.stopOnce()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val drama = DramaItem().apply {
            gzdpDrama = DramaInfo().apply { id = "7"; title = "A drama"; total = 30; current = 1 }
            episodes = (1..30).map { DramaItem.Episode.newEpisode(it, it > 5) }
        }
        // the play fragments open it so from their select-episode button
        val dialog = SelectEpisodeDialog(activity, drama, {}, {}, {})
        // the tab colours are encoded strings, given back undecoded: Color.parseColor refuses them
        assertThrows(IllegalArgumentException::class.java) { dialog.show() }

        assertEquals("A drama", dialog.findViewById<TextView>(R.id.drama_title)?.text.toString())
        val pages = dialog.findViewById<ViewPager2>(R.id.tab_episode_view_pager)?.adapter as SelectEpisodeDialog.EpisodePagerAdapter
        assertEquals(listOf("1-21", "22-30"), pages.tabs.map { it.title })
        assertEquals(listOf(21, 9), pages.tabs.map { it.fragment.episodes?.size })
    }

    @Test
    fun thePlayScreenAndItsPlayersTakeTheArgumentsTheyAreOpenedWith() {
        // ARouter finds its own route table (its autowired service among it) by scanning the app's dex files, which
        // the JVM host has not: register that table as the scan would.
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`())
        ConfigFetchStop.stopOnce()
        val intent = Intent(ApplicationProvider.getApplicationContext(), DramaPlayActivity::class.java)
            .putExtra(DramaPlayActivity.DRAMA_ID, "1001")
        val controller = Robolectric.buildActivity(DramaPlayActivity::class.java, intent)
        runCatching { controller.create() } // stops at the player's hidden route
        assertEquals("1001", controller.get().dramaId)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val player = InnerDramaPlayFragment().apply { arguments = bundleOf(DramaPlayActivity.DRAMA_ID to "z7") }
        host.supportFragmentManager.beginTransaction().add(player, null).setMaxLifecycle(player, Lifecycle.State.CREATED).commitNow()
        assertEquals("z7", player.dramaId)
    }

    @Test
    fun anAwardReceivedIsShownWithItsTicketsAndBalanceInTheSuccessDialog() {
        ConfigFetchStop.stopOnce()
        val controller = Robolectric.buildActivity(DramaPlayActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), DramaPlayActivity::class.java))
        runCatching { controller.create() } // stops at the player's hidden route
        val activity = controller.get()
        // the operate mode (which success dialog) comes with the user config, whose fetch stops here: take it as known
        val mode = OperateModeUtil::class.java.getDeclaredField("operateMode").apply { isAccessible = true }
        mode.setInt(null, OperateModeUtil.MODE_NORMAL)
        try {
            activity.receiveAward1Success(1, ReceiveAwardBean().apply { ticketCount = 5; addTicketCount = 2; rewardAmount = "0.30" })
            shadowOf(Looper.getMainLooper()).idle()
            val shown = activity.successMovieTicketDramaDialog!!.owner!!
            assertEquals(2, shown.awardMovieTickets)
            assertEquals("0.30", shown.awardBalanceText)
            assertEquals(5, shown.currentMovieTickets)
        } finally {
            mode.setInt(null, 0)
        }
    }

    @Test
    fun aTicketOnlyAwardFliesTheTicketFromWhereTheDialogShowsIt() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mode = OperateModeUtil::class.java.getDeclaredField("operateMode").apply { isAccessible = true }
        mode.setInt(null, OperateModeUtil.MODE_NORMAL)
        // the balance comes with the user config, whose fetch stops here: take it as known
        val balance = DataCenter::class.java.getDeclaredField("balanceInfo").apply { isAccessible = true }
        balance.set(DataCenter.instance, UserProfile.BalanceInfo())
        try {
            val dialog = SuccessMovieTicketDramaDialog1(host)
            dialog.owner = MovieTicketBalance().apply { awardMovieTickets = 1; awardBalance = 0.0 }
            var target: IntArray? = null
            dialog.firstCallback = { ticket, _ -> target = ticket }
            dialog.show()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.g_tickect)!!.visibility)
            dialog.findViewById<View>(R.id.iv_close)!!.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertNotNull(target)
        } finally {
            mode.setInt(null, 0)
            balance.set(DataCenter.instance, null)
        }
    }

    @Test
    fun aKuaishouEpisodePausedOnceStillWaitsTheRestOfItsWatchTimeForTheFinishReport() {
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$arouter`()) // the player takes its arguments through ARouter
        DataCenter.instance.setPendingConfig(DramaEntryRequest())
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        try {
            val player = KSDramaPlayFragment().apply { arguments = bundleOf() }
            // its view registers it on the event bus by a hidden method name, which stops there: make its page as its
            // first resume would
            host.supportFragmentManager.beginTransaction().add(player, null).setMaxLifecycle(player, Lifecycle.State.CREATED).commitNow()
            player.lazyFetchData()
            val loader = PangleContentADHelper::class.java.getDeclaredField("dramaKsLoader").apply { isAccessible = true }
                .get(PangleContentADHelper.instance)
            val videos = DramaKSLoader::class.java.getDeclaredField("videoListener").apply { isAccessible = true }
                .get(loader) as GZKsContentPage.VideoListener
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5)) // the phone has been on a while
            videos.onVideoPlayStart(null)
            var reports = 0
            player.viewDramaFinishRunnable = Runnable { reports++ }
            player.currentViewFinishEpisode = 30_000L // the episode counts as watched after 30 s
            SystemClock.sleep(1_000L)
            videos.onVideoPlayPaused(null)
            videos.onVideoPlayResume(null)
            assertEquals(0, reports)
            assertEquals(29_000L, player.currentViewFinishEpisode)
        } finally {
            DataCenter.instance.setPendingConfig(null)
        }
    }
}
