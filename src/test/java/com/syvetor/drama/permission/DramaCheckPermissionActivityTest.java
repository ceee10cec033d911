/*
 * Calls requestPermissions on the main business service from ComponentManager with a callback that
 * records each event, then reads the next activity started on the application through its
 * Robolectric shadow. Only the start event is expected, because no permission has been granted or
 * denied yet, and the started activity must be DramaCheckPermissionActivity.
 */
package com.syvetor.drama.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionCallback;

/** Permissions: the host asks the business module, which opens the permission page while none is granted. */
@RunWith(RobolectricTestRunner.class)
public class DramaCheckPermissionActivityTest {

    @Test
    public void theHostsPermissionRequestOpensThePermissionPage() {
        Application app = ApplicationProvider.getApplicationContext();
        // Keeps the events in the order they were heard.
        List<String> heard = new ArrayList<>();
        ComponentManager.Companion.getInstance().getMainBusinessService().requestPermissions(new PermissionCallback() {
            @Override
            public void onRequestStart() {
                heard.add("start");
            }

            @Override
            public void onGranted() {
                heard.add("granted");
            }

            @Override
            public void onDenied() {
                heard.add("denied");
            }
        });
        // getNextStartedActivity returns the intent that the request started; if it returned null,
        // getComponent below would fail.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(List.of("start"), heard);
        assertEquals(DramaCheckPermissionActivity.class.getName(), next.getComponent().getClassName());
    }
}
