/*
 * Robolectric tests of the debug tools. They cover the main screen's start in a debuggable build,
 * the drama debug model's upload item on one screen and again after that screen is destroyed, and
 * the route panel's refusal of a path without a leading slash. Each test builds its own
 * activities.
 */
package com.syvetor.drama.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.ConfigFetchStop;
import com.syvetor.main.MainActivity;
import com.syvetor.main.debug.DebugCreateRoute;
import com.talratra.guang.debugtools.model.DebugModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The debug panel: the host's debug model lists the drama items; the upload button shows its loading dialog;
 * the route panel refuses a path that ARouter can't take (no leading slash) instead of crashing.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaDebugTest {

    @Test
    public void inADebugBuildTheMainScreenStartsTheDebugPanel() {
        // The config-fetch stop is armed once before MainActivity starts, as in the other start-up
        // tests.
        ConfigFetchStop.INSTANCE.stopOnce();
        // The flag is set on the application's info before the activity is built, so the main
        // screen takes its debuggable path.
        ApplicationProvider.getApplicationContext().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Robolectric.buildActivity(MainActivity.class).setup();
        // The panel first asks for its permission, whose name is a hidden string: no such permission is declared, so
        // it is denied and the panel says so in a toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void theDramaPanelsUploadButtonShowsItsLoadingDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DebugModel model = ComponentManager.Companion.getInstance().getDebugModel();
        // The model lists five items. Index 2 is the upload item used below.
        assertEquals(5, model.getItems().size());

        model.getItems().get(2).onItemClick(activity, () -> { });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingV2Dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theUploadButtonOfAReopenedPanelShowsItsDialogOnTheNewScreen() {
        ActivityController<AppCompatActivity> first = Robolectric.buildActivity(AppCompatActivity.class).setup();
        DebugModel model = ComponentManager.Companion.getInstance().getDebugModel();
        model.getItems().get(2).onItemClick(first.get(), () -> { });
        // The first screen is fully destroyed before the panel is used again. The check below then
        // shows the dialog belongs to the new screen, not the dead one.
        first.pause().stop().destroy();

        AppCompatActivity second = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        model.getItems().get(2).onItemClick(second, () -> { });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's context is expected to wrap the activity, so its base context is compared
        // with the second screen.
        assertSame(second, ((ContextWrapper) dialog.getContext()).getBaseContext());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theRoutePanelRefusesAPathWithoutALeadingSlash() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The callback fails the test if the route is taken.
        new DebugCreateRoute().getDebugModel(activity).getItems().get(0).onItemClick(activity, () -> fail("taken"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("drama/play");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any posted work. The test passes only if nothing throws and the route
        // callback is never called.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
