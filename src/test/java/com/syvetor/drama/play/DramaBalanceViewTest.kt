package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MovieTicketBalance
import unnamed.UserProfile
import java.time.Duration

/** In-play rewards: the play screen's balance bar and the radar red packet. */
@RunWith(RobolectricTestRunner::class)
class DramaBalanceViewTest {

    @Test
    fun theBalanceBarWaitsForTheUserConfigWhoseRequestStopsAtAHiddenServiceName() {
        // The bar asks the data center for the balance; none is known yet, so the user config is requested first.
        // That request stops in DeviceInfo.getScreenResolution: the window service's name is hidden (""), so the
        // first caller gets a NullPointerException and later callers wait for a config that never comes.
        var balance: UserProfile.BalanceInfo? = null
        val stop = runCatching { DataCenter.instance.getBalanceInfo { balance = it } }.exceptionOrNull()
        assertTrue(stop == null || stop is NullPointerException)

        val intent = Intent(ApplicationProvider.getApplicationContext(), DramaPlayActivity::class.java)
            .putExtra(DramaPlayActivity.DRAMA_ID, "1001")
        val controller = Robolectric.buildActivity(DramaPlayActivity::class.java, intent)
        runCatching { controller.create() } // the player fragment's route is hidden: the start stops there
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        val balanceView = activity.findViewById<DramaBalanceView>(R.id.drama_balance)
        assertNotNull(balanceView)
        assertNull(balance)
        assertNull(balanceView.delegate)
        assertEquals(0, balanceView.childCount)

        // An unlock reward is shown on the bar as the unlock-success handlers show it: the bar appears, empty.
        balanceView.visibility = View.GONE
        balanceView.show(activity.flAni, null, null, MovieTicketBalance().also { it.balance = 1.5; it.awardBalance = 0.5 })
        assertEquals(View.VISIBLE, balanceView.visibility)
        assertEquals(0, balanceView.childCount)
    }

    @Test
    fun theRadarFindsNoRedPacketWhileNoAdIsCached() {
        // the radar asks the ad cache for the loaded ads of its placements; none is loaded (the ad SDKs have no fill)
        assertFalse(RadarRedPacketsCenter().pollNextRedPacket())
    }

    @Test
    fun theDoubleItRingStopsWhileThePlayScreenIsAwayAndTurnsAgainWhenItIsBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = DoubleItRedEnvelopeView(activity)
        view.test() // the ring turns
        val ring = view.findViewById<DoubleItRedEnvelopeCirqueView>(R.id.double_it_red_envelope_cirque_view)
        val animator = DoubleItRedEnvelopeCirqueView::class.java.getDeclaredField("animator")
            .apply { isAccessible = true }.get(ring) as ValueAnimator
        view.stopCirqueAnimation() // the play screen pauses
        assertTrue(animator.isPaused)
        view.startCirqueAnimation() // and resumes
        assertFalse(animator.isPaused)
    }

    @Test
    fun aStoppedRadarScansNoMore() {
        val center = RadarRedPacketsCenter()
        var scans = 0
        center.setCallback = { scans++ }
        center.startScanRedPackets() // scans at once, and again a minute later
        center.stopScan() // the play screen is left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertEquals(1, scans)
    }
}
