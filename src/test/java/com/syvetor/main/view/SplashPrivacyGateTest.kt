/*
 * Tests the splash screen's privacy consent gate under Robolectric. Setup shows a consent
 * AlertDialog. If the dialog is left unanswered, no activity starts and the splash stays open.
 * Pressing its negative button and draining the main looper finishes the splash without starting
 * anything.
 */
package com.syvetor.main.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The privacy gate: a user who has not agreed yet stays on the splash while the privacy check runs. */
@RunWith(RobolectricTestRunner::class)
class SplashPrivacyGateTest {

    @Test
    fun aUserWhoHasNotAgreedDoesNotReachTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun aUserWhoDeclinesClosesTheSplash() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs the main-thread work queued by the click before the outcome is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }
}
