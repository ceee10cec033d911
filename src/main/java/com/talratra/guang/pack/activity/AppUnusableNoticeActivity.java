/*
 * Full-screen notice built in code: a centred vertical layout with the notice text and an OK
 * button. Both the button and Back call finishAffinity. Leaving therefore closes this activity and
 * the activities below it in the task that share its affinity, rather than returning to them.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratra.guang.R;

/**
 * Tells the user the app cannot be used (the server's usage gate); the app can only be left from here.
 */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // A non-Activity context, such as the application, has no task to join, so starting an
        // activity from it needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView notice = new TextView(this);
        notice.setId(R.id.rest_a_unusable_notice);
        notice.setText(R.string.rest_a_unusable_notice);
        root.addView(notice);
        Button exit = new Button(this);
        exit.setText(android.R.string.ok);
        exit.setOnClickListener(v -> finishAffinity());
        root.addView(exit);
        setContentView(root);
    }

    /**
     * Replaces the default Back behaviour, which would finish only this activity and show the app
     * screen beneath it.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
    }
}
