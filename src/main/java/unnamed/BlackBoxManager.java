/*
 * Obtains a device risk token ("black box") from the TDRisk SDK and hands it to waiting listeners.
 * initBlackBox starts the SDK on a worker thread and asks for the token twice: once through an SDK
 * callback and once synchronously. Both results go to cacheResult, which delivers the first
 * non-empty one on the main thread. requestBlackBox serves a listener at once from memory or a
 * disk copy under seven days old, or else queues it with a timed fallback. The static flags, the
 * listener list and the two result pairs are shared across these threads.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Listeners queued by requestBlackBox while no token is known. Whichever of cacheResult or the
     * timed fallback runs first drains and clears the list. A copy-on-write list lets the main
     * thread iterate it while another thread adds to it.
     */
    private static final List<BlackBoxListener> pendingListeners = new CopyOnWriteArrayList<>();
    /**
     * True once listeners have been answered or no listener is waiting. requestBlackBox resets it
     * to false on entry, and each delivery path checks it so queued listeners are answered only
     * once.
     */
    private static final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Set on the first cacheResult run so that the session report goes out once per process.
     * Nothing in this class sets it back to false.
     */
    private static final AtomicBoolean running = new AtomicBoolean(false);
    public static final int CODE_SYNC = 1;//同步请求获取
    public static final int CODE_CALLBACK = 0;//风控回调获取
    public static final int CODE_NONE = -1;//无
    /**
     * Baseline for every elapsed time reported here. initBlackBox resets it, so durations count
     * from the SDK start rather than from class loading.
     */
    public static long startTime = SystemClock.elapsedRealtime();

    /**
     * Last token handed to listeners, read by getBlackBox. It stays null until a delivery path
     * assigns it.
     */
    private static String blackBox;

    public static Pair<String, Integer> callbackResult;//回调触发的结果
    public static Pair<String, Integer> syncResult;//同步请求触发的结果

    /**
     * Called with both the sync result and the callback result. Work is posted to the main thread,
     * so listener calls and list clearing happen there, in post order.
     */
    private static void cacheResult(final String result, final int code, final long startTime) {
        long startTimeMillis = System.currentTimeMillis();
        ThreadHelper.postToMainThread(() -> {
            long startTimeMillis1 = System.currentTimeMillis();
            // An empty result never answers listeners, but it still falls through to the one-time
            // session report below.
            if (!TextUtils.isEmpty(result)) {
                //需要对回调加锁，防止回调了两次
                if (pendingListeners.size() > 0 && !finished.get()) {
                    // Set before the loop, so a second result processed later sees finished and
                    // does not notify the same listeners twice.
                    finished.set(true);
                    blackBox = result;
                    for (BlackBoxListener listener : pendingListeners) {
                        listener.onBlackBoxReady(result);
                    }
                    pendingListeners.clear();
                    AdEventReporter.reportAdState(!TextUtils.isEmpty(result), BlackBoxManager.CODE_NONE, SystemClock.elapsedRealtime() - startTime);
                    Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                }
            }
            // Every call after the first returns here, so the session report carries the code of
            // whichever result reached the main thread first.
            if (running.get()) {
                long endTimeMillis = System.currentTimeMillis() - startTimeMillis1;
                if (endTimeMillis > 1716205787107L) {
                    System.out.println(endTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            running.set(true);
            //结束计时，上报结果
            AdEventReporter.reportSession(false, SystemClock.elapsedRealtime() - startTime, code);
            long endTimeMillis = System.currentTimeMillis() - startTimeMillis1;
            if (endTimeMillis > 1716205787107L) {
                System.out.println(endTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1716205787107L) {
            System.out.println(endTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public interface BlackBoxListener {
        void onBlackBoxReady(String blackBox);
    }

    /**
     * Should run before requestBlackBox, because the result pairs it fills are what
     * getStoredBlackBox reads. Builds the options on the calling thread, then does all SDK work on
     * a worker.
     */
    public static void initBlackBox(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        startTime = SystemClock.elapsedRealtime();
        // 注册黑盒参数
        TDRisk.Builder options = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()//关闭安装列表采集
                .disableSensor();

        ThreadHelper.executeTask(() -> {
            long startTimeMillis1 = System.currentTimeMillis();
            try {
                // A failed init is only logged, plus a long toast in debug builds. The token
                // requests below still run.
                TDRisk.initWithOptions(context, options);
            } catch (Exception e) {
                if (AppBootstrap.isDebugEnabled()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            // Asynchronous path: the SDK calls back with a token, which is recorded as the
            // CODE_CALLBACK result and offered to any pending listeners.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String result) {
                    long startTimeMillis2 = System.currentTimeMillis();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);//黑盒数据
                    // Stored before saveBlackBox so that getStoredBlackBox, which prefers the
                    // callback pair, can see it even when no listener is pending.
                    callbackResult = new Pair<>(result, CODE_CALLBACK);
                    saveBlackBox(result, CODE_CALLBACK, startTime);
                    if (!TextUtils.isEmpty(result)) {
                        // Only non-empty tokens reach the disk cache. requestBlackBox later reads
                        // this copy back through getText and getTimestamp.
                        MmkvStore.setTextWithTimestamp(result);
                    }
                    // Passes the callback token, even an empty one, to
                    // ApiRequest2.requestWithData, with both other arguments null.
                    new ApiRequest2(context).requestWithData(result, null, null);
                    long endTimeMillis2 = System.currentTimeMillis() - startTimeMillis2;
                    if (endTimeMillis2 > 1716205787106L) {
                        System.out.println(endTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Synchronous path, run right after the callback is registered. An exception here is
            // only printed, and it leaves syncResult unset.
            try {
                String blackBox = TDRisk.getBlackBox();
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                syncResult = new Pair<>(blackBox, CODE_SYNC);
                cacheResult(blackBox, CODE_SYNC, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long endTimeMillis1 = System.currentTimeMillis() - startTimeMillis1;
            if (endTimeMillis1 > 1716205787107L) {
                System.out.println(endTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1716205787107L) {
            System.out.println(endTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the last delivered token, or null before any delivery. This is unlike
     * getStoredBlackBox, which falls back to an empty string.
     */
    public static String getBlackBox() {
        long startTimeMillis = System.currentTimeMillis();
        String blackBox1 = blackBox;
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1716205787107L) {
            System.out.println(endTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blackBox1;
    }

    /**
     * 外部是否再等待黑盒数据
     */
    public static boolean isFinished() {
        long startTimeMillis = System.currentTimeMillis();
        boolean done = finished.get();
        long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (endTimeMillis > 1716205787107L) {
            System.out.println(endTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return done;
    }

    /**
     * A null listener just marks the request finished. Otherwise the token is chosen in order:
     * in-memory result, then disk cache under seven days old, then a wait of the stored delay
     * before falling back to whatever is in memory.
     */
    public static void requestBlackBox(final BlackBoxListener listenerParam) {
        long startTimeMillis = System.currentTimeMillis();
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + listenerParam);
        // Cleared on every call, so a new request can be answered even after an earlier one
        // finished.
        finished.set(false);
        if (listenerParam == null) {
            finished.set(true);
            long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (endTimeMillis > 1716205787107L) {
                System.out.println(endTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This lookup also sends an ad-state report whenever a result pair exists.
        String savedBlackBox = getStoredBlackBox();

        //如果尚未获得黑盒结果，读取7天内的磁盘缓存
        if (TextUtils.isEmpty(savedBlackBox)) {
            long timestamp = MmkvStore.getTimestamp();
            long time = System.currentTimeMillis();
            // 7 * 24 * 3600 * 1000 = 604,800,000 ms, which fits in an int. Example: a copy saved
            // eight days ago gives a difference of about 691,200,000, so it is ignored.
            if (time - timestamp < 7 * 24 * 3600 * 1000) {
                savedBlackBox = MmkvStore.getText();
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + savedBlackBox);
            } else {
                Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The value written by saveTimestamp, used as the wait in milliseconds before the
        // fallback.
        final long delay = MmkvStore.getLongValue();
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
        // A delay of 0 answers immediately, even with an empty token. This direct path calls the
        // listener on the caller's thread, not the main thread.
        if (!TextUtils.isEmpty(savedBlackBox) || delay == 0) {
            finished.set(true);
            blackBox = savedBlackBox;
            listenerParam.onBlackBoxReady(savedBlackBox);
            AdEventReporter.reportAdState(!TextUtils.isEmpty(savedBlackBox), BlackBoxManager.CODE_NONE, SystemClock.elapsedRealtime() - startTime);
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + savedBlackBox);
        } else {
            pendingListeners.add(listenerParam);
            // Example: with a delay of 3000 and a callback token arriving after 1 s, cacheResult
            // answers the listener and sets finished, so this task returns early at 3 s.
            ThreadHelper.postWorkerDelayed(() -> {
                long startTimeMillis1 = System.currentTimeMillis();
                if (finished.get() || pendingListeners.size() < 1) {
                    long timeConsumedMillis = System.currentTimeMillis() - startTimeMillis1;
                    if (timeConsumedMillis > 1716205787107L) {
                        System.out.println(timeConsumedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Hops to the main thread so that this dispatch is ordered with cacheResult's
                // posted work.
                ThreadHelper.postToMainThread(() -> {
                    long startTimeMillis2 = System.currentTimeMillis();
                    finished.set(true);
                    // May be "" when neither SDK path has produced a result yet. Listeners then
                    // get the empty string.
                    String blackBox1 = getStoredBlackBox();

                    blackBox = blackBox1;
                    for (BlackBoxListener listener : pendingListeners) {
                        listener.onBlackBoxReady(blackBox1);
                    }
                    Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox1 + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingListeners.size());
                    // Cleared after logging, so the logged count is the number of listeners just
                    // notified.
                    pendingListeners.clear();
                    AdEventReporter.reportAdState(!TextUtils.isEmpty(blackBox1), BlackBoxManager.CODE_NONE, SystemClock.elapsedRealtime() - startTime);
                    long timeConsumedMillis2 = System.currentTimeMillis() - startTimeMillis2;
                    if (timeConsumedMillis2 > 1716205787107L) {
                        System.out.println(timeConsumedMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long timeConsumedMillis1 = System.currentTimeMillis() - startTimeMillis1;
                if (timeConsumedMillis1 > 1716205787107L) {
                    System.out.println(timeConsumedMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, delay);
        }
        long timeConsumedMillis = System.currentTimeMillis() - startTimeMillis;
        if (timeConsumedMillis > 1716205787107L) {
            System.out.println(timeConsumedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists the wait that requestBlackBox reads through MmkvStore.getLongValue on later calls.
     */
    public static void saveTimestamp(long time) {
        long timeMillis = System.currentTimeMillis();
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        MmkvStore.setLongValue(time);
        long diffTimeMillis = System.currentTimeMillis() - timeMillis;
        if (diffTimeMillis > 1716205787107L) {
            System.out.println(diffTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers the callback result over the sync result, even if the callback token is empty. Each
     * hit reports an ad state with the source code. It returns "" when neither pair is set.
     */
    private static String getStoredBlackBox() {
        long startTimeMillis = System.currentTimeMillis();
        String blackBoxString;
        if (callbackResult != null) {
            AdEventReporter.reportAdState(true, callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            blackBoxString = callbackResult.first;
            long endTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (endTimeMillis > 1716205787107L) {
                System.out.println(endTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return blackBoxString;
        }
        if (syncResult != null) {
            AdEventReporter.reportAdState(true, syncResult.second, SystemClock.elapsedRealtime() - startTime);
            blackBoxString = syncResult.first;
            long diffTimeMillis = System.currentTimeMillis() - startTimeMillis;
            if (diffTimeMillis > 1716205787107L) {
                System.out.println(diffTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return blackBoxString;
        }

        long startTimeMillis2 = System.currentTimeMillis() - startTimeMillis;
        if (startTimeMillis2 > 1716205787107L) {
            System.out.println(startTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Forwards to cacheResult with the given source code and start time. The SDK callback in
     * initBlackBox uses it.
     */
    public static void saveBlackBox(String value, int code, long creatTime) {
        long timeMillis = System.currentTimeMillis();
        cacheResult(value, code, creatTime);
        long diffMillis = System.currentTimeMillis() - timeMillis;
        if (diffMillis > 1716205787107L) {
            System.out.println(diffMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
