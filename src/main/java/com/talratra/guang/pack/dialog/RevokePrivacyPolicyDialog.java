/*
 * A static helper that shows a confirm dialog and runs one of the two callbacks, depending on the
 * button chosen. The dialog stays cancelable, so dismissing it with back or an outside touch runs
 * neither callback.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Asks the user to confirm withdrawing consent to the privacy policy.
 */
public class RevokePrivacyPolicyDialog {
    private RevokePrivacyPolicyDialog() {
    }

    public static void show(Activity activity, Runnable onCancel, Runnable onRevoke) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rest_a_privacy_revoke_title)
                .setMessage(R.string.rest_a_privacy_revoke_message)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onRevoke.run())
                .show();
    }
}
