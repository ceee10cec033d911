package com.syvetor.drama.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.DebugModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The debug panel (job 16): the host's debug model lists the drama items; the upload button shows its loading dialog. */
@RunWith(RobolectricTestRunner.class)
public class DramaDebugTest {

    @Test
    public void theDramaPanelsUploadButtonShowsItsLoadingDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DebugModel model = ComponentManager.Companion.getInstance().getDebugModel();
        assertEquals(5, model.getItems().size());

        model.getItems().get(2).onItemClick(activity, () -> { });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingV2Dialog);
        assertTrue(dialog.isShowing());
    }
}
