/*
 * Checks two main-screen callbacks under Robolectric: how the float-window callback answers for
 * each operate mode, and how the award callback opens a dialog that shows the bean's red-packet
 * amount.
 */
package com.syvetor.drama.main

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.drama.ConfigFetchStop
import com.syvetor.drama.R
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.util.OperateModeUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.AmountFormatter
import unnamed.ReceiveAwardBean

@RunWith(RobolectricTestRunner::class)
class MainFlowCallbacksTest {

    @Test
    fun theFloatingWindowShowsInEveryModeButVip() {
        val answers = mutableListOf<Boolean>()
        val callback = NeedShowFloatWindowCallback { answers += it }
        callback(OperateModeUtil.MODE_NORMAL)
        callback(OperateModeUtil.MODE_4)
        callback(OperateModeUtil.MODE_5)
        // Of the three modes, only MODE_4 answers false, and the list keeps the order of the
        // calls, so each position matches one call above.
        assertEquals(listOf(true, false, true), answers)
    }

    @Test
    fun theDoubledAwardDialogShowsTheAwardItWasHanded() {
        ConfigFetchStop.stopOnce()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = DramaMainFragment()
        // commitNow adds the fragment at once, so the callback is handed a fragment that is
        // already attached to the activity.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        ReceiveAwardCallback(true, fragment, ReceiveAwardBean().apply { redpacketPrice = 0.3 }).invoke(1001)

        val dialog = ShadowDialog.getLatestDialog() as DoubleItSuccessRedEnvelopeViewDialog
        // The expected text goes through the same formatter instead of a literal, so the test
        // holds whatever format that formatter gives 0.3.
        assertEquals(AmountFormatter.formatNumberString("0.3"), dialog.findViewById<TextView>(R.id.tv_balance_num)!!.text.toString())
    }
}
