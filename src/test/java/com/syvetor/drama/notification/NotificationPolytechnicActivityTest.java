/*
 * Starts NotificationPolytechnicActivity with an empty Intent, which lacks the notification's
 * action, and checks that the activity finishes itself during setup.
 */
package com.syvetor.drama.notification;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The drama notification. The manager's notification id is parsed from a hidden (empty) number, so it can't
 * be posted here; the page a tap opens is a trampoline: without the notification's action it only closes.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationPolytechnicActivityTest {

    @Test
    public void aTapWithoutTheNotificationsActionOnlyClosesThePage() {
        NotificationPolytechnicActivity activity =
                Robolectric.buildActivity(NotificationPolytechnicActivity.class, new Intent()).setup().get();
        // isFinishing is true once finish has been called during create, start or resume.
        assertTrue(activity.isFinishing());
    }
}
