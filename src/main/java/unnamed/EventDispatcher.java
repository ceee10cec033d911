/*
 * Collects tracking events into a StatHandler store and has them flushed on a dedicated Handler
 * after a fixed delay. Events arrive through track or enqueue. track also asks the store to
 * schedule a flush with the batch size and then arms a single delayed run. The volatile scheduled
 * flag folds repeated schedule calls into one pending post until run clears the flag and flushes
 * the store.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventDispatcher implements EventSink, Runnable, FlushScheduler {

    // Instance fields
    private final StatHandler store;
    private Handler handler;

    // Static fields
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15L);
    /**
     * Passed to store.scheduleFlush for every tracked event; the constructor passes 1 instead.
     */
    private static final int BATCH_SIZE = 20;

    // Volatile flags
    private volatile boolean scheduled;

    public EventDispatcher(BridgeInterface bridge) {
        this.store = new StatHandler(bridge, this);
        this.handler = StatHandlerUtils.createNamedHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The store is initialized before its first scheduleFlush call and before the first run is
        // armed.
        store.initialize();
        store.scheduleFlush(1);
        schedule(1);
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        store.flush();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786312L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void schedule(int reason) {
        long startTime = System.currentTimeMillis();
        StatHandlerUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        // When a run is already pending, this returns without posting again; the first log call
        // still runs.
        if (scheduled) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1716205786312L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduled = true;
        StatHandlerUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        // Posts this Runnable, so run is called on the handler's thread 15000 ms later.
        handler.postDelayed(this, FLUSH_DELAY_MS);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786312L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueue(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        store.postJson(jsonObject);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786312L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelScheduled() {
        long startTime = System.currentTimeMillis();
        // The handler is removed and set to null only while a run is pending. The flag stays true,
        // so later schedule calls return early and never touch the null handler.
        if (scheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786312L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void track(String command, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        store.recordEvent(command, jsonObject);
        store.scheduleFlush(BATCH_SIZE);
        // The reason codes 1 and 3 are used only in the log messages.
        schedule(3);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786312L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        // The flag is cleared before the flush, so an event tracked during the flush arms a new
        // run.
        scheduled = false;
        store.flush();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1716205786312L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
