package com.syvetor.main.view

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The privacy gate (job 15): a user who has not agreed yet stays on the splash while the privacy check runs. */
@RunWith(RobolectricTestRunner::class)
class SplashPrivacyGateTest {

    @Test
    fun aUserWhoHasNotAgreedDoesNotReachTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
    }
}
