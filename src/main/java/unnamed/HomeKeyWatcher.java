/*
 * Turns one system broadcast into listener callbacks. The constructor builds an IntentFilter with
 * a single decoded action and an anonymous receiver. register and unregister attach or detach that
 * receiver on the stored Context, and setListener supplies the target. On each matching broadcast
 * the receiver reads a decoded string extra: one reason value calls onRecentApps, ignoring repeats
 * within 500 ms, and another calls onHomeKey. The listener is read again on every broadcast, so it
 * can be set or replaced after registration.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class HomeKeyWatcher {
    private static final String ACTION_SYSTEM_DIALOG;
    private static final String REASON_EXTRA_KEY;
    private static final String REASON_HOME_KEY_VALUE;
    private Context context;
    private IntentFilter filter;
    private HomeKeyListener listener;

    static {
        ACTION_SYSTEM_DIALOG = StringDecoder.decode(new byte[]{},
                new byte[]{});
        REASON_EXTRA_KEY = StringDecoder.decode(new byte[]{},
                new byte[]{});
        REASON_HOME_KEY_VALUE = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    private BroadcastReceiver receiver;

    public void setListener(HomeKeyListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when the watcher was built with a null Context. Otherwise the receiver must
     * currently be registered on that Context, or Context.unregisterReceiver throws
     * IllegalArgumentException.
     */
    public void unregister() {
        if (context != null) {
            StringDecoder.decode(new byte[0], new byte[0]);
            StringDecoder.decode(new byte[0], new byte[0]);
            context.unregisterReceiver(receiver);
        }
    }

    /**
     * Skipped when the Context is null, so such a watcher never delivers callbacks.
     */
    public void register() {
        if (context != null) {
            StringDecoder.decode(new byte[0], new byte[0]);
            StringDecoder.decode(new byte[0], new byte[0]);
            context.registerReceiver(receiver, filter);
        }
    }

    public interface HomeKeyListener {
        void onHomeKey();
        void onRecentApps();
    }

    public HomeKeyWatcher(Context context) {
        this.receiver = new BroadcastReceiver() {
            // Elapsed-realtime stamp of the last delivered onRecentApps. The value -1 means none
            // yet, which lets the first event through without a time check.
            private long lastHomeTime = -1L;

            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, receiverContext, intent);
                String action = intent.getAction();
                if (StringDecoder.decode(new byte[0], new byte[0]).equals(action)) {
                    String reason = intent.getStringExtra(StringDecoder.decode(new byte[0], new byte[0]));
                    // A broadcast without the reason extra, or with an empty one, stops here.
                    if (TextUtils.isEmpty(reason)) {
                        return;
                    }
                    if (StringDecoder.decode(new byte[0], new byte[0]).equals(reason)) {
                        // 500 毫秒内的重复广播忽略
                        if (this.lastHomeTime != -1L && SystemClock.elapsedRealtime() - this.lastHomeTime < 500L) {
                            return;
                        }
                        if (HomeKeyWatcher.getListener(HomeKeyWatcher.this) != null) {
                            HomeKeyWatcher.getListener(HomeKeyWatcher.this).onRecentApps();
                        }
                        // The stamp is updated only after a delivery, so dropped repeats do not
                        // extend the window.
                        this.lastHomeTime = SystemClock.elapsedRealtime();
                        return;
                    }
                    // This second reason value reaches onHomeKey with no debounce; any other
                    // reason is ignored.
                    if (reason.equals(StringDecoder.decode(new byte[0], new byte[0])) && HomeKeyWatcher.getListener(HomeKeyWatcher.this) != null)
                        HomeKeyWatcher.getListener(HomeKeyWatcher.this).onHomeKey();
                }
            }
        };
        this.filter = null;
        this.context = context;
        IntentFilter intentFilter = new IntentFilter();
        this.filter = intentFilter;
        intentFilter.addAction(StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * Static accessor that the receiver uses to read the current listener. It returns null until
     * setListener is called, which the receiver checks before each callback.
     */
    public static HomeKeyListener getListener(HomeKeyWatcher watcher) {
        return watcher.listener;
    }
}
