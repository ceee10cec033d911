package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/**
 * A tip shown over the system permission prompt; it closes when a {@link CloseEvent} is posted.
 */
public class PermissionTipActivity extends Activity {

    /** Posted (sticky) when the tip is to close. */
    public static class CloseEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        // The extra's key comes from StringDecoder. A missing extra leaves the tip empty.
        tip.setText(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        tip.setOnClickListener(v -> finish());
        setContentView(tip);
        // the close posted before this tip was started (PermissionTipManager.show closes the one before) is stale
        EventBus.getDefault().removeStickyEvent(CloseEvent.class);
        // Registered only after the stale close is dropped; otherwise the sticky delivery on
        // register would close this new tip at once.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCloseEvent(CloseEvent event) {
        // Removed so that a tip started later does not receive it on register.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered so the bus holds no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
