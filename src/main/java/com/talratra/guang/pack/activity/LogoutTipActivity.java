package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.LogoutManager;
import com.talratra.guang.R;

/**
 * Tells the user the account has been logged out (cancelled); the app can only be left from here.
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        // A start from a non-activity context, such as the application or a service, needs a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Records the logout, so that the tip stands in the way at every later start. */
    public static void logoutOperating(Context context) {
        // This only records the logout; it does not show the tip. Call start for that.
        LogoutManager.getInstance(context).saveSettings(true, false, 0L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView tip = new TextView(this);
        tip.setId(R.id.rest_a_logout_tip);
        tip.setText(R.string.rest_a_logout_tip);
        root.addView(tip);
        Button exit = new Button(this);
        exit.setId(R.id.rest_a_logout_exit);
        exit.setText(android.R.string.ok);
        // finishAffinity also closes the activities below this one in the task, so the logged-out
        // app cannot be gone back into.
        exit.setOnClickListener(v -> finishAffinity());
        root.addView(exit);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
