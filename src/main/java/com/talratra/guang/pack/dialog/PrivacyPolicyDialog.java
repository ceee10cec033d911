package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Asks the user to agree to the privacy policy; it cannot be dismissed without an answer.
 */
public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both runnables are run with no null check. Exactly one of them runs, on its button.
     */
    public void show(Runnable onAgree, Runnable onDisagree) {
        // Not cancelable, so back and outside taps do not close it; only one of the two buttons
        // does.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rest_a_privacy_title)
                .setMessage(R.string.rest_a_privacy_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onAgree.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onDisagree.run())
                .show();
    }
}
