/*
 * Counts up toward a total duration, calling onTick about every period milliseconds and onFinish
 * once the accumulated time reaches the total. Time is held as accumulatedTime plus a startTime
 * mark from SystemClock.elapsedRealtime. Each tick adds the time since the mark to the total and
 * moves the mark forward. Ticks are Handler messages: pause drops pending ones and sets a flag
 * that the handler checks. Both callbacks run while the timer's monitor is held.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PeriodicTimer {

    /**
     * Total duration in milliseconds; once accumulatedTime reaches it, onFinish is called.
     */
    private final long interval;
    private static final int MSG_TICK = 1;

    private long startTime;
    private long accumulatedTime = 0;
    private boolean paused = false;
    /**
     * Tick spacing in milliseconds; it must be positive, because handleMessage takes
     * accumulatedTime modulo it and adds it in a loop.
     */
    private final long period;

    public PeriodicTimer(long interval, long period) {
        this.interval = interval;
        this.period = period;
    }

    public abstract void onTick(long elapsedTime);

    public abstract void onFinish(long elapsedTime);

    public synchronized PeriodicTimer start() {
        paused = false;
        // The total is already reached, so onFinish fires at once and nothing is scheduled.
        if (interval <= accumulatedTime) {
            onFinish(accumulatedTime);
            return this;
        }
        startTime = SystemClock.elapsedRealtime();
        // The first tick runs right away and calls onTick with the current total.
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    public synchronized PeriodicTimer resume() {
        // Folds the time since the mark into the total and reports it. Unlike start, it schedules
        // no further tick.
        handler.removeMessages(MSG_TICK);
        long prevStartTime = startTime;
        startTime = SystemClock.elapsedRealtime();
        long elapsed = startTime - prevStartTime;
        accumulatedTime += elapsed;
        onTick(accumulatedTime);
        return this;
    }

    public synchronized void reset() {
        accumulatedTime = 0L;
        paused = false;
    }

    public synchronized void pause() {
        paused = true;
        handler.removeMessages(MSG_TICK);
    }

    public final synchronized long getElapsedTime() {
        long current = SystemClock.elapsedRealtime();
        return accumulatedTime + current - startTime;
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the timer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (PeriodicTimer.this) {
                // A message taken off the queue before pause removed it still arrives here, and
                // this flag stops it.
                if (paused) {
                    return;
                }
                long prevStartTime = startTime;
                startTime = SystemClock.elapsedRealtime();
                accumulatedTime += startTime - prevStartTime;
                if (interval <= accumulatedTime) {
                    onFinish(accumulatedTime);
                    return;
                }
                onTick(accumulatedTime);
                long delay = interval - accumulatedTime;
                if (delay > period) {
                    // Aligns the next tick to a period boundary. Example: period 1000, total 2300
                    // and negligible handling time give a delay of 1000 - 300 = 700, so the next
                    // tick lands at 3000.
                    delay = startTime + period - SystemClock.elapsedRealtime() - accumulatedTime % period;
                }
                // If handling ran late, the delay moves ahead to the next future boundary instead
                // of firing a burst of ticks.
                while (delay < 0) {
                    delay += period;
                }
                sendMessageDelayed(obtainMessage(MSG_TICK), delay);
            }
        }
    };
}
