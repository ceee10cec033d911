/*
 * Queues statistics work onto a Handler built by StatHandlerUtils and does the database work when
 * that handler delivers each message: initialize, postJson, recordEvent, scheduleFlush and flush
 * each prepare a message and post it, and handleMessage routes it through dispatchMessage. Records
 * are written and counted through the StatStore DAO, and a flush message compares the stored count
 * with a threshold; when the app is not in the foreground, call() runs inside a database
 * transaction to read and delete the rows before they go to StatUploader. A locked database makes
 * the message be re-sent after a delay, marked by a MessageWrapper of type 1. Until it succeeds,
 * each handled message also tries to wrap Room's InvalidationTracker refresh task so that its
 * exceptions are logged.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

// 数据处理消息Handler
public final class StatHandler implements Handler.Callback, Callable {
    // 初始化
    private static final int MSG_INIT = 0x65;
    // 批量上报
    private static final int MSG_UPLOAD = 0x66;
    // 记录单条数据
    private static final int MSG_RECORD = 0x68;
    // 数量达到阈值时取出数据上传
    private static final int MSG_FLUSH = 0x67;

    /**
     * Target of every message this class posts, including the delayed re-sends from retryMessage.
     */
    private final Handler handler;

    /**
     * May be null; dispatchMessage checks it before calling schedule.
     */
    private final FlushScheduler listener;

    /**
     * Receives the rows that call() has already read and deleted.
     */
    private final StatUploader store;

    /**
     * Volatile so that a true value is seen by any thread; it is set only after the refresh task
     * has been replaced, so a failed or skipped attempt is tried again on the next message.
     */
    private volatile boolean hookInstalled = false;

    public StatHandler( BridgeInterface statEngine, FlushScheduler listener) {
        store = new StatUploader(statEngine);
        this.listener = listener;
        // This object, which implements Handler.Callback, is handed to createHandler along with
        // the decoded string.
        handler = StatHandlerUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * Reads every stored row and deletes the ones read, matched by sessionId; for rows with ids a,
     * b and c it calls deleteByIds([a, b, c]) and returns those three rows. It runs from call()
     * inside runInTransaction, so the read and the delete commit together.
     */
    public List<Stat> collectStats() throws Exception {
        // Each method in this class times itself and prints the elapsed milliseconds only when
        // they exceed the fixed limit in the comparison.
        final long startTime = System.currentTimeMillis();
        StatStore.getStatDao().clear();
        List< Stat > list;
        try {
             // 读取数据
            list = StatStore.getStatDao().getAll();
        } catch (Exception e) {
            // A failed read gives an empty list, so the early return below skips deletion and no
            // rows are lost.
            list = new ArrayList<>();
            Logger.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List< String > sessionIds = new ArrayList<>();
        if (list.isEmpty()) {
            final long endTime = System.currentTimeMillis();
            final long costTime = endTime - startTime;
            if (costTime > 1716205786314L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return list;
        }
        for (Stat stat : list) {
            sessionIds.add(stat.sessionId);
        }
        // 删除已读取的数据
        StatStore.getStatDao().deleteByIds(sessionIds);
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716205786314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * A null message is ignored. The method always returns false, which under Handler.Callback
     * lets the Handler's own handleMessage run as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        final long startTime = System.currentTimeMillis();
        if (msg == null) {
            final long endTime = System.currentTimeMillis();
            final long costTime = endTime - startTime;
            if (costTime > 1716205786314L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 安装 hook 回调
        hookInvalidationTracker();
        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // A message being delivered cannot be sent again, so Message.obtain(msg) makes a new
            // one with the same what and obj for the retry.
            retryMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // Full-disk and disk I/O errors are printed and the message is dropped, with no retry.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716205786314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    // 用反射包装 InvalidationTracker 的刷新任务，捕获其抛出的异常
    private void hookInvalidationTracker() {
        final long startTime = System.currentTimeMillis();
        // Once the hook is in place, each later call returns at once.
        if (hookInstalled) {
            final long endTime = System.currentTimeMillis();
            final long costTime = endTime - startTime;
            if (costTime > 1716205786314L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker invalidationTracker = StatStore.getDatabase().getInvalidationTracker();
            // The field name comes from StringDecoder; getDeclaredField searches only the
            // tracker's own class, so a missing field throws into the catch below and leaves
            // hookInstalled false.
            Field field = invalidationTracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            field.setAccessible(true);
            Runnable refreshRunnable = (Runnable) field.get(invalidationTracker);
            // A null task means there is nothing to wrap yet; hookInstalled stays false so the
            // next message tries again.
            if (refreshRunnable == null) {
                final long endTime = System.currentTimeMillis();
                final long costTime = endTime - startTime;
                if (costTime > 1716205786314L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The replacement runs the original task and logs any Exception instead of letting it
            // propagate out of run().
            field.set(invalidationTracker, new Runnable() {
                @Override
                public void run() {
                    final long startTime = System.currentTimeMillis();
                    try {
                        refreshRunnable.run();
                    } catch (Exception e) {
                        Logger.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                    }
                    final long endTime = System.currentTimeMillis();
                    final long costTime = endTime - startTime;
                    if (costTime > 1716205786313L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }});
            hookInstalled = true;
        } catch (Exception e) {
            Logger.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716205786314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchMessage(Message message) {
        final long startTime = System.currentTimeMillis();
        Object obj = message.obj;
        // Every case unwraps a MessageWrapper first, because a retried message carries its
        // original obj inside one.
        switch (message.what) {
            case MSG_INIT:
                // Initialisation clears all stored rows before anything else is processed.
                StatStore.getStatDao().deleteAll();
                StatStore.getStatDao().clear();
                StatHandlerUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            // 批处理数据
            case MSG_UPLOAD:
                // obj must be a JSONObject, directly or inside a wrapper; any other type throws
                // ClassCastException, which handleMessage does not catch.
                JSONObject dataJson = (JSONObject) (( obj instanceof MessageWrapper ) ? (( MessageWrapper ) obj).payload : obj );
                List statList = StatHandlerUtils.parseStringList(dataJson);
                // A null or empty parse result inserts nothing and logs nothing.
                if (statList != null && !statList.isEmpty()) {
                    // 批处理插入数据库
                    StatStore.getStatDao().insertAll(statList);
                    StatHandlerUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + statList);
                }
                break;
            // 刷新数据
            case MSG_FLUSH:
                StatHandlerUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The threshold arrives as the Integer boxed by scheduleFlush; flush() sends 0.
                int threshold = (obj instanceof MessageWrapper) ? (int) ((MessageWrapper) obj).payload : (int) obj;
                int dbCount = 0;
                try {
                    // If counting fails, dbCount stays 0, so neither scheduling nor upload
                    // happens.
                    dbCount = StatStore.getStatDao().count();
                } catch (Exception e) {
                    Logger.exception(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // Scheduling happens whenever rows exist, whether or not the threshold is reached.
                if (listener != null && dbCount != 0) {
                    listener.schedule(2);
                }
                // With threshold 10 and 5 rows nothing is uploaded; with threshold 0 (from flush)
                // and 5 rows, 5 >= 0 and the upload path runs.
                if (dbCount != 0 && dbCount >= threshold) {
                    boolean available = ApplicationHolder.getInstance(AppHolder.class).isForeground();
                    // In the foreground the rows are only logged and stay stored until a later
                    // flush.
                    if (available) {
                        StatHandlerUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        try {
                            // runInTransaction calls call(), so the rows are read and deleted in
                            // one transaction, committed before upload is called.
                            List< Stat > statsToUpload = (List<Stat>) StatStore.getDatabase().runInTransaction(this);
                            this.store.upload(statsToUpload);
                            StatHandlerUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + statsToUpload);
                        } catch (android.database.sqlite.SQLiteFullException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // 保存单条数据
            case MSG_RECORD:
                // A full disk skips the insert but the record is still logged.
                Stat stat = (obj instanceof MessageWrapper) ? (Stat) ((MessageWrapper) obj).payload : (Stat) obj;
                try {
                    StatStore.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatHandlerUtils.logMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
        }
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716205786314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 如果发生了异常，重新尝试
    private void retryMessage(Message msg, SQLiteDatabaseLockedException e) {
        final long startTime = System.currentTimeMillis();
        // First lock: the plain obj is wrapped as type 1 and re-sent after 3000 ms. Each later
        // lock finds type 1 and re-sends after 5000 ms, with no limit on the number of tries.
        Object obj = msg.obj;
        if (obj instanceof MessageWrapper) {
            // A wrapper of any other type rethrows the lock exception out of handleMessage.
            if (((MessageWrapper) obj).type != 1) {
                final long endTime = System.currentTimeMillis();
                final long costTime = endTime - startTime;
                if (costTime > 1716205786314L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            // A transaction still open on this thread is ended before the message is re-sent.
            if (StatStore.getDatabase().inTransaction()) {
                StatStore.getDatabase().endTransaction();
            }
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 5000);
        } else {
            MessageWrapper wrapper = new MessageWrapper();
            wrapper.type = 1;
            wrapper.payload = obj;
            msg.obj = wrapper;
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000);
        }
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716205786314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 包装器
    public static class MessageWrapper {
        /**
         * 1 marks a message already retried at least once; payload holds the message's original
         * obj.
         */
        public int type;
        public Object payload;

        /**
         * The private constructor means wrappers are created only inside this class.
         */
        private MessageWrapper() {}
    }

    public void initialize() {
        final long startTime = System.currentTimeMillis();
        // The message has no obj; the INIT case does not read one.
        Message msg = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(msg);
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716205786314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 上报 json 数据
    public void postJson(JSONObject object) {
        final long startTime = System.currentTimeMillis();
        // The JSON is reshaped by getNestedObject on the caller's thread; parsing and insertion
        // happen when the handler delivers the message.
        JSONObject processed = DeviceInfoCollector.getNestedObject(object);
        Message msg = handler.obtainMessage(MSG_UPLOAD, processed);
        handler.sendMessage(msg);
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716205786314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordEvent(String appKey, JSONObject eventData) {
        final long startTime = System.currentTimeMillis();
        // The Stat is built on the caller's thread; only the insert runs on the handler.
        Stat stat = StatHandlerUtils.createStat(appKey, eventData);
        Message msg = handler.obtainMessage(MSG_RECORD, stat);
        handler.sendMessage(msg);
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716205786314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // 缓存数量达到指定值时上传缓存数据
    public void scheduleFlush(int priority) {
        final long startTime = System.currentTimeMillis();
        // The priority value is what dispatchMessage compares with the stored row count.
        Message msg = handler.obtainMessage(MSG_FLUSH, priority);
        handler.sendMessage(msg);
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716205786314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 上传当前缓存数据
    public void flush() {
        final long startTime = System.currentTimeMillis();
        // A threshold of 0 means any stored rows qualify, provided the app is in the background.
        scheduleFlush(0);
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716205786314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by runInTransaction from the flush path; returns the rows that collectStats read and
     * deleted.
     */
    @Override
    public Object call() throws Exception {
        final long startTime = System.currentTimeMillis();
        final List< Stat > stats = this.collectStats();
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1716205786314L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;

    }
}
