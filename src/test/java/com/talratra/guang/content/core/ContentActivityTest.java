/*
 * Tests the content screen and the content launch handler under Robolectric. The first test builds
 * ContentActivity with a single extra and expects create to throw IllegalArgumentException. It
 * then checks the views set up before the throw: the loading layout is visible and the error
 * layout is gone. The second test passes an empty JSON object to HandleDoLaunchContent and expects
 * the launch to be reported as handled while no activity is started.
 */
package com.talratra.guang.content.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.talratra.guang.adcore.core.launch.HandleDoLaunchContent;
import com.talratra.guang.content.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.StringDecoder;

/** The Baidu content screen. */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    /** Accepted stop: the content config's URL has a hidden host, so OkHttp refuses it once the screen shows its loading state. */
    @Test
    public void theContentScreenShowsItsLoadingStateUpToItsConfigRequest() {
        // the extras as ContentOpener puts them, under their hidden keys
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ContentActivity.class);
        // Only one extra is supplied, with the value 1022; its key is whatever
        // StringDecoder.decode returns.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "1022");
        ActivityController<ContentActivity> controller = Robolectric.buildActivity(ContentActivity.class, intent);
        // The controller keeps the activity even though create threw, so get() still returns it
        // with the views inflated before the failure.
        assertThrows(IllegalArgumentException.class, controller::create);
        ContentActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_sdk_content_layout_loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.content_sdk_content_layout_error).getVisibility());
    }

    /** Accepted stop: the launch JSON's type and content are read under hidden field names, so no content is found to open. */
    @Test
    public void aContentLaunchIsTakenButOpensNothingWithoutItsContent() {
        Application app = ApplicationProvider.getApplicationContext();
        // A true return means the handler took the launch; the absence of a started activity shows
        // it opened nothing.
        assertTrue(HandleDoLaunchContent.launch(app, "{}"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
