package com.syvetor.drama.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.ConfigFetchStop;
import com.syvetor.main.MainActivity;
import com.talratra.guang.debugtools.model.DebugModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The debug panel (job 16): the host's debug model lists the drama items; the upload button shows its loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class DramaDebugTest {

    @Test
    public void inADebugBuildTheMainScreenStartsTheDebugPanel() {
        // Lets the shared fetch take its stop here, so the main screen's config readers wait
        // instead of throwing.
        ConfigFetchStop.INSTANCE.stopOnce();
        // Set on the shared application info before the activity is built, because the debug check
        // happens as the main screen starts.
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
        // Five items, of which index 2 is the upload button. Both numbers follow the model's item
        // order.
        assertEquals(5, model.getItems().size());

        // The completion callback is a no-op: only the dialog shown is checked.
        model.getItems().get(2).onItemClick(activity, () -> { });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingV2Dialog);
        assertTrue(dialog.isShowing());
    }
}
