/*
 * Schedules one-shot and repeating broadcast alarms through AlarmManager, keyed by an int id, and
 * routes each firing to an AlarmCallback. The constructor registers an inner AlarmReceiver for the
 * given action. Each scheduling call builds a broadcast PendingIntent for that action, with the id
 * as an extra, and stores an AlarmInfo under the same id in the alarms map. When a broadcast
 * arrives, the receiver looks up the id, drops one-shot entries or re-arms repeating ones, and
 * then calls the callback.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
    /**
     * onReceive falls back to this when a broadcast has no id extra. The lookup then finds nothing
     * unless an alarm was stored under -1.
     */
    public static final int INVALID_ID = -1;
    /**
     * Scheduling calls write the alarm id under this key. onReceive reads the id with its own
     * decoded key, and the two keys must match or every lookup misses.
     */
    private static final String EXTRA_ALARM_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * Holds one entry per scheduled id. Scheduling an id again replaces its entry, and both
     * cancelling and dispatch find alarms only through this map.
     */
    private SparseArray<AlarmInfo> alarms = new SparseArray<>();
    private Context context;
    private String action;

    /**
     * action and receiver are assigned before registerReceiver runs, because the filter is built
     * from this.action and the call registers this.receiver.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    /**
     * Returns the live map, not a copy, so the receiver's removals change the scheduler's own
     * state.
     */
    public static SparseArray getAlarms(AlarmScheduler alarmScheduler) {
        long start = System.currentTimeMillis();


        SparseArray<AlarmInfo> result = alarmScheduler.alarms;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787046L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AlarmManager getAlarmManager(AlarmScheduler alarmScheduler) {
        long start = System.currentTimeMillis();


        AlarmManager result = alarmScheduler.alarmManager;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787046L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String getAction(AlarmScheduler alarmScheduler) {
        long start = System.currentTimeMillis();


        String result = alarmScheduler.action;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787046L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private void registerReceiver() {
        long start = System.currentTimeMillis();


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(this.action);
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it. Older versions take no such flag.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(this.receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this.receiver, intentFilter);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787046L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The first broadcast is due delay ms from now. A null callback throws before anything is
     * scheduled. Any other failure is printed and swallowed, and because the map put comes last,
     * no entry is stored in that case.
     */
    public void scheduleRepeatingAlarm(int id, long delay, long interval, boolean wakeup, AlarmCallback alarmCallback) {
        long start = System.currentTimeMillis();


        if (alarmCallback == null) {
            IllegalArgumentException error = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205787046L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw error;
        }
        try {
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_ALARM_ID, id);
            Context context = this.context;
            // PendingIntents match on request code and intent action but not on extras. Passing id
            // as the request code keeps alarms apart, and it lets the same id yield the
            // PendingIntent that cancelAlarm later cancels.
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, 134217728);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, 134217728);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, 134217728);
            // The trigger time is wall-clock based: with delay 5000, the first broadcast is due
            // about five seconds after this call.
            long triggerAt = System.currentTimeMillis() + delay;
            int mode = !wakeup ? 1 : AlarmManager.RTC_WAKEUP;
            // On API 23 and up the system alarm fires once, and repetition comes from onReceive
            // re-arming it with the stored interval. Below API 19, setRepeating has the system
            // repeat it.
            if (Build.VERSION.SDK_INT >= 23) {
                this.alarmManager.setExactAndAllowWhileIdle(0, triggerAt, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= 19) {
                this.alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAt, interval, pendingIntent);
            } else {
                this.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt, interval, pendingIntent);
            }
            // Setting exact to true is what marks this entry as repeating for onReceive.
            this.alarms.put(id, new AlarmInfo(pendingIntent, alarmCallback, true, mode, interval));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787046L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * An unknown id does nothing. Removing the entry also means a broadcast already under way
     * finds no entry and calls no callback.
     */
    public void cancelAlarm(int id) {
        long start = System.currentTimeMillis();


        AlarmInfo alarmInfo = this.alarms.get(id);

        if (alarmInfo != null) {
            alarmManager.cancel(alarmInfo.pendingIntent);
            alarms.remove(id);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787046L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * One-shot alarm due delay ms from now; AlarmManager.set may deliver it late on API 19 and up.
     * A null callback and other failures are handled as in scheduleRepeatingAlarm.
     */
    public void scheduleAlarm(int id, long delay, boolean wakeup, AlarmCallback alarmCallback) {
        long start = System.currentTimeMillis();


        if (alarmCallback == null) {
            IllegalArgumentException error = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205787046L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw error;
        }
        try {
            Intent intent = new Intent(this.action);
            intent.putExtra(EXTRA_ALARM_ID, id);
            Context context = this.context;
            PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, 134217728);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, 134217728);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, id, intent, 134217728);
            long triggerAt = System.currentTimeMillis() + delay;
            int mode = !wakeup ? 1 : AlarmManager.RTC_WAKEUP;
            alarmManager.set(mode, triggerAt, pendingIntent);
            // exact false makes onReceive remove the entry before calling back. The mode and
            // interval stored here are not read for one-shot entries.
            alarms.put(id, new AlarmInfo(pendingIntent, alarmCallback, false, 0, 0L));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787046L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stays true from scheduling until a one-shot fires or the id is passed to cancelAlarm.
     * Repeating entries stay until cancelAlarm.
     */
    public boolean hasAlarm(int id) {
        long start = System.currentTimeMillis();


        boolean exists = this.alarms.get(id) != null;

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787046L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return exists;
    }

    /**
     * Cancels each stored system alarm but leaves the entries in the map, so hasAlarm still
     * reports them.
     */
    public void cancelAll() {
        long start = System.currentTimeMillis();


        for (int i = 0; i < this.alarms.size(); i++) {
            AlarmInfo valueAt = this.alarms.valueAt(i);
            this.alarmManager.cancel(valueAt.pendingIntent);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1716205787046L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public class AlarmReceiver extends BroadcastReceiver {
        private AlarmReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            long start = System.currentTimeMillis();


            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();

            if (AlarmScheduler.getAction(AlarmScheduler.this).equals(action)) {
                int alarmId = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), INVALID_ID);
                AlarmInfo alarmInfo = (AlarmInfo) AlarmScheduler.getAlarms(AlarmScheduler.this).get(alarmId);

                if (alarmInfo != null) {
                    // The entry is removed before the callback runs, so a callback that schedules
                    // the same id again keeps its new entry.
                    if (!alarmInfo.exact) {
                        AlarmScheduler.getAlarms(AlarmScheduler.this).remove(alarmId);
                    } else {
                        // Repeating alarms are rescheduled for the next interval
                        try {
                            // The next firing is counted from receipt: with interval 60000, the
                            // next broadcast is due 60 s after this one was handled, so delivery
                            // delays add up. A failed re-arm is ignored, so the callback still
                            // runs.
                            if (Build.VERSION.SDK_INT >= 23) {
                                AlarmScheduler.getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(0, System.currentTimeMillis() + alarmInfo.interval, alarmInfo.pendingIntent);
                            }
                        } catch (Throwable e) {
                        }
                    }
                    // Runs after the map has been updated, on the thread the receiver runs on.
                    alarmInfo.callback.onAlarm(alarmId);
                }
            }

            long duration = System.currentTimeMillis() - start;
            if (duration > 1716205787046L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public interface AlarmCallback {
        void onAlarm(int id);
    }

    /**
     * Per-id record: the PendingIntent needed for cancelling, the callback, the repeating flag in
     * exact, and the mode and interval given at scheduling.
     */
    public class AlarmInfo {
        public AlarmCallback callback;
        public boolean exact;
        public long interval;
        public int mode;
        public PendingIntent pendingIntent;

        public AlarmInfo(PendingIntent pendingIntent, AlarmCallback alarmCallback, boolean exact, int mode, long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = alarmCallback;
            this.exact = exact;
            this.mode = mode;
            this.interval = interval;
        }
    }
}
