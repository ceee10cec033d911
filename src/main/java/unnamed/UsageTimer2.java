/*
 * Tracks accumulated usage time in a holder-based singleton and persists the running total through
 * PrefsStore under a decoded key. start records an uptime mark and schedules run on a dedicated
 * HandlerThread one minute later; run credits a full minute and starts again, so the total grows
 * in minute steps. stop (and pause) credits the partial interval since the mark and cancels the
 * pending run; resume just calls start.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer2 implements TimerLifecycle, Runnable
{
    private static final String KEY_TOTAL_TIME = StringDecoder.decode(new byte[] {},
            new byte[] {});

    private static final int TIMEOUT_MS = 60_000;

    public static class TimerHandler extends Handler
    {
        public TimerHandler(Looper looper)
        {
            super(looper);
        }
    }

    /**
     * In-memory total; every addTime writes it back to prefs and commits.
     */
    private long accumulatedTime;

    /**
     * Uptime mark of the current interval. A value of 0 means the timer is not running.
     */
    private long startTime;

    private TimerHandler handler;

    public static UsageTimer2 getInstance()
    {
        return UsageTimer2.InstanceHolder.getInstance();
    }

    private void addTime(long delta)
    {
        PrefsStore settings = PrefsStore.openPrefsDefault(AppUtils3.getApplication());
        accumulatedTime += delta;
        settings.putLong(KEY_TOTAL_TIME, accumulatedTime);
        settings.commit2();
    }

    public long getTotalTime()
    {
        long delta = 0;
        // Reads the persisted total rather than the field, then adds the time since startTime that
        // has not been credited yet.
        if (startTime != 0)
        {
            delta = SystemClock.uptimeMillis() - startTime;
        }
        return PrefsStore.openPrefsDefault(AppUtils3.getApplication()).getLong(KEY_TOTAL_TIME, 0) + delta;
    }

    @Override
    public void start()
    {
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, TIMEOUT_MS);
    }

    @Override
    public void pause()
    {
        stop();
    }

    @Override
    public void stop()
    {
        if (startTime != 0)
        {
            long delta = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // Only partial intervals under TIMEOUT_MS are credited here. For example, stopping 45
            // s after start adds 45000 ms.
            if (delta < TIMEOUT_MS)
            {
                addTime(delta);
            }
        }
        handler.removeCallbacks(this);
    }

    @Override
    public void resume()
    {
        start();
    }

    @Override
    public void run()
    {
        // startTime is cleared before crediting, and start then sets a fresh mark, so a later stop
        // counts only time after this minute.
        startTime = 0;
        addTime(TIMEOUT_MS);
        start();
    }

    public static class InstanceHolder
    {
        private static final UsageTimer2 INSTANCE = new UsageTimer2();

        private InstanceHolder()
        {
        }

        public static UsageTimer2 getInstance()
        {
            return InstanceHolder.INSTANCE;
        }
    }

    private UsageTimer2()
    {
        // The saved total is loaded first. The thread must be started before getLooper, which
        // waits for its looper; run callbacks execute on that thread.
        accumulatedTime = PrefsStore.openPrefsDefault(AppUtils3.getApplication()).getLong(KEY_TOTAL_TIME, 0);
        HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[] {},
                new byte[] {}));
        thread.start();
        handler = new TimerHandler(thread.getLooper());
    }
}
