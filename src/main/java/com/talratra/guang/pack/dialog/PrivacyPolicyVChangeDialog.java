/*
 * A static helper with no instances that shows a one-button dialog holding the given change text.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Tells the user what changed in the privacy policy.
 */
public class PrivacyPolicyVChangeDialog {
    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String changeInfo) {
        // Showing a dialog over a missing or finishing activity can fail, so the call does nothing
        // then.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rest_a_privacy_changed_title)
                .setMessage(changeInfo)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
