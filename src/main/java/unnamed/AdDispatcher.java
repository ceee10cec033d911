/*
 * Schedules the loading of an ad waterfall's candidate slots, tracks which loaders have started,
 * and stops scheduling once a started slot finishes with a usable ad. start(), requestLoad() and
 * the timeout path all end in handleError, which takes the processing flag and runs runRequest on
 * a worker through ThreadHelper. runRequest computes an inclusive position range from slots and
 * starts each slot in it through its AdChannel, posting one delayed MSG_LOAD_LOADER per started
 * loader to the main-looper handler. When a loader finishes, onLoadFinished removes that delayed
 * message and tryLoadNext scans slots in order; if a winner is found, busy is set and the
 * waterfall's loader chain is dropped. slots must be set before start, because the range
 * computation iterates it without a null check.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AdScheduler 的主实现，本质是 AdWaterfall 的调度「中枢」。
 *
 * <p>职责：负责广告的调度工作。根据广告位顺序、优先级和延时消息，决定是否加载下一批广告位，
 * 并通过消息驱动的方式与渠道适配器交互。</p>
 *
 * <p>设计要点：</p>
 * <ul>
 *   <li>状态控制：使用 {@link AtomicBoolean} 控制核心状态。</li>
 *   <li>消息驱动：核心流程通过 {@link #handler} 分发，实现异步加载。</li>
 *   <li>范围控制：使用 {@link #findNextPriority()} 找出已成功加载的广告位，用于限定加载范围。</li>
 * </ul>
 */
public class AdDispatcher implements AdScheduler {

    /**
     * Fallback count of extra positions that computeLoadRange adds after the first pending slot
     * when AdConfigCache returns no GlobalConfig. For example, a pending slot at position 2 gives
     * an end of 5, which is then clipped to the last slot's position.
     */
    private static final int DEFAULT_EXTRA_LOADERS = 3;

    // --- 内部定义 ---
    private static final int MSG_PROCESS_REQUEST = 2;
    /**
     * MSG_CALLBACK carries an optional source key in obj and a position limit in arg1, and it
     * leads to handleError on the main thread.
     */
    private static final int MSG_CALLBACK = 3;
    /**
     * Posted once per started loader with the loader as obj, so that cancelDelayedLoad can remove
     * exactly that loader's message.
     */
    private static final int MSG_LOAD_LOADER = 4;

    /**
     * -1 means no position limit. findNextPriority also returns -1 when no slot is ready, so its
     * result can be passed on unchanged as a limit.
     */
    private static final int NO_INDEX = -1;
    /**
     * Values for arg1 of MSG_PROCESS_REQUEST. With ARG_FORCE the handler uses arg2, which is the
     * loader's priority, as the limit; with ARG_NORMAL it uses NO_INDEX.
     */
    private static final int ARG_NORMAL = 1;
    private static final int ARG_FORCE = 2;
    // --- 核心状态字段 ---

    private final AdWaterfall waterfall; // 持有者
    /**
     * getChannel looks up the channel for each loader here. The channel's add decides whether a
     * slot may start, and scheduleLoad calls its remove.
     */
    private final AdapterFactory channelProvider; // 渠道适配器工厂

    // [状态 A] 处理锁：确保同一时刻只有一个线程在执行“计算-调度”逻辑 (runRequest)
    private final AtomicBoolean processing;

    // [状态 B] 标志位：置位后不再继续调度
    private final AtomicBoolean busy;
    /**
     * handleError sets this when a scheduling run is already in progress. runRequest clears it at
     * the end of its run and posts one more MSG_CALLBACK, so several requests made during one run
     * collapse into a single rerun.
     */
    public final AtomicBoolean retryPending = new AtomicBoolean(false);

    // [去重容器]：已加载的广告 Key 集合
    public final Set<String> loadedKeys;
    /**
     * The code reads the last element's position as the highest one and stops scanning past a
     * limit, so the list is expected in ascending position order. Several slots may share one
     * position.
     */
    public List<AdCandidate> slots;

    // [消息循环]：主线程 Handler，处理所有调度消息
    public final Handler handler;

    // 日志上下文信息
    private String requestId;
    /**
     * tag prefixes the per-slot debug logs in loadSlotsInRange and tryLoadNext, while logTag is
     * used for most other log calls.
     */
    private String tag;
    private String logTag;
    /**
     * Read only when tryLoadNext builds the log for the winning slot.
     */
    private String sessionId;

    /**
     * @param waterfall 所属的瀑布流。
     */
    public AdDispatcher(AdWaterfall waterfall) {
        this.waterfall = waterfall;
        this.processing = new AtomicBoolean(false);
        this.busy = new AtomicBoolean(false);
        this.loadedKeys = new HashSet<>();

        // 绑定 MainLooper 创建 Handler
        this.handler = new Handler(Looper.getMainLooper()) { // 使用 MainLooper
            @Override
            public void handleMessage(@NonNull Message msg) {
                long msgStart = System.currentTimeMillis();
                // Runs on the main thread. Each message kind either gates a request on busy,
                // starts or queues a scheduling run, or handles an expired load delay.
                switch (msg.what) {
                    case MSG_PROCESS_REQUEST: {
                        // 调度任务
                        boolean forceLoad = msg.arg1 == ARG_FORCE;
                        // A forced request for a loader with priority 3 reaches handleError with
                        // limit 3, while a normal request reaches it with -1, meaning no limit.
                        int limit = forceLoad ? msg.arg2 : NO_INDEX;
                        String key = (String) msg.obj;

                        // Once busy is set, no further slots are scheduled. The request is only
                        // logged, and checkAndFinish may hand over to the waterfall's fallback if
                        // every source has settled.
                        if (AdDispatcher.getBusy(AdDispatcher.this).get()) {
                            StringBuilder stringBuilder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            stringBuilder.append(forceLoad ? StringDecoder.decode(new byte[]{-56, -107, -97, -41, -67, -80, -45, -66, -95, -46, -89, -85}, new byte[]{}) : StringDecoder.decode(new byte[]{-56, -107, -97, -41, -67, -80, -48, -110, -128, -33, -103, -111}, new byte[]{}));
                            String reason = stringBuilder.toString();

                            Logger.info(AdDispatcher.getLogTag(AdDispatcher.this), AdDispatcher.getSessionId(AdDispatcher.this) + reason +  StringDecoder.decode(new byte[]{}, new byte[]{}));
                            checkAndFinish();

                            long cost = System.currentTimeMillis() - msgStart;
                            if (cost > 1716205786949L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }

                        // The request is re-posted as MSG_CALLBACK so that it goes through the
                        // same entry path as start() and as the retry in runRequest. arg2 is
                        // unused and set to 0.
                        Message retryMsg = obtainMessage(MSG_CALLBACK, limit, 0, key);
                        retryMsg.sendToTarget();

                        break;
                    }
                    // This message arrives only if waterfall.loadDelay passes before
                    // onLoadFinished removes it for that loader.
                    case MSG_LOAD_LOADER: {
                        // 延时到期，处理该 loader
                        AdLoader loader = (AdLoader) msg.obj;
                        AdDispatcher.executeLoad(AdDispatcher.this, loader);
                        break;
                    }
                    case MSG_CALLBACK: {

                        Object messageObj = msg.obj;
                        String key = messageObj == null ? null : (String) messageObj;
                        int limit = msg.arg1;

                        // Once the waterfall is released, callbacks are ignored, so no new
                        // scheduling run starts.
                        if (waterfall.released) {
                            break;
                        }

                        // Either starts a worker run now or marks a rerun if one is already
                        // running.
                        handleError(key, limit);

                        break;
                    }
                }

                long cost = System.currentTimeMillis() - msgStart;
                if (cost > 1716205786949L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // 初始化渠道工厂
        this.channelProvider = new AdapterFactory();
    }

    /**
     * Static accessor used by the anonymous handler to read the busy flag.
     */
    public static AtomicBoolean getBusy(AdDispatcher adDispatcher) {
        long __start = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = adDispatcher.busy;
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return atomicBoolean;
    }

    /**
     * The delay is read from waterfall.loadDelay each time a message is posted. The loader is
     * passed as obj so the message can later be removed for that loader alone.
     */
    private void postDelayedLoad(AdLoader loader) {
        long __start = System.currentTimeMillis();
        Handler h = getHandler();
        h.sendMessageDelayed(h.obtainMessage( MSG_LOAD_LOADER, loader), waterfall.loadDelay);
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the position of the first slot, in list order, whose loader has completed
     * successfully and has not expired, or -1 if there is none. With slots at positions 1, 2 and 3
     * where only position 2 succeeded, it returns 2, and computeLoadRange then ends its range at
     * 2.
     */
    private int findNextPriority() {
        long __start = System.currentTimeMillis();
        for (AdCandidate slot : slots) {
            AdLoader loader = slot.loader;
            // Slots that are still loading and slots that completed with a failure are passed
            // over.
            if (!loader.loadCompleted || !loader.loadSucceeded) continue;
            // An expired success is also passed over, and the search moves on to later slots.
            if (!loader.isExpired()) {
                Logger.debug(
                        logTag,
                        requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.position + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                int result = slot.position;
                long __end = System.currentTimeMillis() - __start;
                if (__end > 1716205786950L) {
                    System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }


    /**
     * Timeout path, run on the main thread when a loader's delay expires. The loader is marked
     * timed out before anything else reads it. A normal follow-up request is then made keyed to
     * this loader, tryLoadNext checks whether another slot has already won, and the waterfall
     * disposes of the loader last.
     */
    private void performLoad(AdLoader loader) {
        long __start = System.currentTimeMillis();
        Logger.warn(
                logTag,
                requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        loader.markTimeout();
        // Does nothing if this loader's unique key is already in loadedKeys, so a loader triggers
        // at most one follow-up request until reset or destroy clears the set.
        scheduleLoad(loader, false);
        tryLoadNext(loader);
        Logger.debug(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        waterfall.disposeLoader(loader);
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786949L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that the handler uses to reach the private performLoad.
     */
    public static void executeLoad(AdDispatcher adDispatcher, AdLoader loader) {
        long __start = System.currentTimeMillis();
        adDispatcher.performLoad(loader);
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handler.removeMessages matches obj by identity, so only this loader's pending
     * MSG_LOAD_LOADER is removed.
     */
    private void cancelDelayedLoad(AdLoader loader) {
        long __start = System.currentTimeMillis();
        Handler h = getHandler();
        h.removeMessages(MSG_LOAD_LOADER, loader);
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs on a ThreadHelper worker while processing is held. Every exit releases processing: the
     * busy return, the null-range return, the exception path and the normal end. After a normal
     * run, a rerun queued through retryPending is posted as a callback unless busy has been set in
     * the meantime.
     */
    private void runRequest(String key, int limit) {
        long __start = System.currentTimeMillis();
        try {
            // Checked again here because busy can be set on the main thread between handleError
            // and the moment this worker starts.
            if (busy.get()) {
                if (Logger.isEnabled()) {
                    Logger.info(logTag, requestId + (StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + (limit > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                processing.compareAndSet(true, false);
                long __end = System.currentTimeMillis() - __start;
                if (__end > 1716205786950L) {
                    System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // null means no slot is pending, so there is nothing to start.
            int[] slotRange = this.computeLoadRange();
            if (slotRange == null) {
                processing.compareAndSet(true, false);
                long __end = System.currentTimeMillis() - __start;
                if (__end > 1716205786950L) {
                    System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            final int start = slotRange[0];
            final int end = slotRange[1];

            // Both range bounds are inclusive positions. Slots that have already started are
            // skipped, so overlapping ranges from successive runs do not start a loader twice.
            loadSlotsInRange(start, end);

            Logger.info(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            processing.compareAndSet(true, false);
            long __end = System.currentTimeMillis() - __start;
            if (__end > 1716205786950L) {
                System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        // processing is released before the retry is posted, so the posted callback can take the
        // flag again.
        processing.compareAndSet(true, false);
        // The flag is read and cleared in one atomic step, so one batch of queued requests yields
        // exactly one extra callback.
        if (retryPending.compareAndSet(true, false)) {
            if (busy.get()) {
                long __end = System.currentTimeMillis() - __start;
                if (__end > 1716205786950L) {
                    System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Logger.info(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A null key with NO_INDEX gives the same unlimited run that start() requests.
            handler.obtainMessage(MSG_CALLBACK, NO_INDEX, 0, null).sendToTarget();
        }

        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wrapper for Logger.isEnabled, used by tryLoadNext to skip building log strings.
     */
    private boolean isLogEnabled() {
        long __start = System.currentTimeMillis();
        boolean result = Logger.isEnabled();
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static accessor used by the anonymous handler for its log tag.
     */
    public static String getLogTag(AdDispatcher adDispatcher) {
        long __start = System.currentTimeMillis();
        String string = adDispatcher.logTag;
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    private Handler getHandler() {
        long __start = System.currentTimeMillis();
        Handler handler = this.handler;
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Returns the dispatcher's requestId, which the handler's busy branch uses as its log prefix.
     */
    public static String getSessionId(AdDispatcher adDispatcher) {
        long __start = System.currentTimeMillis();
        String string = adDispatcher.requestId;
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Stores the value read only by the winner log in tryLoadNext.
     */
    @Override
    public void setSessionId(String value) {
        long __start = System.currentTimeMillis();
        this.sessionId = value;
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786949L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The unique key is recorded before any other work, so repeated calls for the same loader
     * return early. The method then calls remove on the loader's channel with the force flag and
     * posts MSG_PROCESS_REQUEST. That message has arg1 set to the mode, arg2 set to the loader's
     * priority and obj set to its source id.
     */
    public void scheduleLoad(AdLoader  loader, boolean forceLoad) {
        long __start = System.currentTimeMillis();
        if (this.isAlreadyLoaded(loader)) {
            long __end = System.currentTimeMillis() - __start;
            if (__end > 1716205786950L) {
                System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loadedKeys.add(loader.getUniqueKey());
        AdChannel channel = getChannel(loader);
        channel.remove(loader, forceLoad);

        int arg1 = forceLoad ? ARG_FORCE : ARG_NORMAL;
        // A forced call for a loader with priority 4 posts arg1 = 2 and arg2 = 4, and the handler
        // turns these into limit 4.
        handler.obtainMessage(MSG_PROCESS_REQUEST, arg1, loader.priority, loader.getSourceId()).sendToTarget();
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes every pending message, including delayed load timeouts, and clears loadedKeys. With
     * slots set to null, tryLoadNext afterwards takes its empty branch.
     */
    @Override
    public void destroy() {
        long __start = System.currentTimeMillis();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        loadedKeys.clear();
        slots = null;
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs the failure. No slot is scheduled or cancelled here.
     */
    @Override
    public void onSlotFailed(AdLoader loader, int index) {
        long __start = System.currentTimeMillis();
        boolean loadCompleted = loader.loadCompleted;
        Logger.info(
                logTag,
                requestId + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String describeLoader(AdLoader loader) {
        long __start = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (loader.isExpired()) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (loader.loadCompleted) {
            if (loader.loadSucceeded) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isTimeout()){
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (loader.isCancelled()) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String result = sb.toString();
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Walks every slot but acts only on positions from start to end inclusive. A slot is marked
     * started only after its channel's add accepts it, so a rejected slot stays eligible for a
     * later run. An accepted slot gets a stats record and a delayed timeout message.
     */
    public void loadSlotsInRange(int start, int end) {
        long __start = System.currentTimeMillis();
        for (AdCandidate slot : slots) {
            if (slot.position < start || slot.position > end) {
                continue;
            }
            if (slot.started.get()) {
                if (Logger.isEnabled()) {
                    Logger.debug(tag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.position + StringDecoder.decode(new byte[]{}, new byte[]{}) + describeLoader(slot.loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                continue;
            }
            AdChannel channel = getChannel(slot.loader);
            if (channel.add(slot.loader)) {
                StatsTracker.getInstance().record(waterfall.logPrefix, 1);
                // Set before the delayed message is posted. This makes later runs of this method
                // and pickSlot treat the slot as in flight.
                slot.started.set(true);
                // 延时投递 MSG_LOAD_LOADER，加载完成时会被取消
                postDelayedLoad(slot.loader);
                Logger.info(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.position + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.debug(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.position + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Entry point for every scheduling run. The caller that flips processing from false to true
     * hands runRequest to a worker. Any other caller only sets retryPending, and the running pass
     * reruns once at its end. reason is used only for logging and is passed through. For example,
     * start() passes null and -1. A request arriving while that run is active sets retryPending,
     * and runRequest then posts one MSG_CALLBACK.
     */
    public void handleError(String reason, int limit) {
        long __start = System.currentTimeMillis();
        if (processing.compareAndSet(false, true)) {

            if (Logger.isEnabled() && !TextUtils.isEmpty(reason)) {
                String msg = limit > 0 ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.info(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            // processing stays true until runRequest releases it on one of its exits.
            ThreadHelper.executeTask(() -> runRequest(reason, limit));

        } else {
            if (Logger.isEnabled() && !TextUtils.isEmpty(reason)) {
                String msg = limit > 0 ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.info(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }
            // This branch does not start a worker. The active run picks up the flag when it
            // finishes.
            retryPending.set(true);
        }
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786949L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Note the parameter order: logTag first, then requestId, then tag.
     */
    @Override
    public void setTags(String logTag, String requestId, String tag) {
        long __start = System.currentTimeMillis();
        this.requestId = requestId;
        this.tag = tag;
        this.logTag = logTag;
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786949L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBusy() {
        long __start = System.currentTimeMillis();
        boolean result = busy.get();
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * After this call, the handler's request path, runRequest and tryLoadNext all stop scheduling.
     */
    @Override
    public void markBusy() {
        long __start = System.currentTimeMillis();
        busy.set(true);
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786949L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the dedup keys and every pending message. busy, processing, retryPending and the
     * slots' started flags keep their values.
     */
    @Override
    public void reset() {
        long __start = System.currentTimeMillis();
        loadedKeys.clear();
        handler.removeCallbacksAndMessages(null);
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786949L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first slot in list order that has not started, or that has started but not
     * completed. The limit test is applied only to slots that pass both of those checks, that is,
     * completed ones. With positions 1, 2 and 3 all completed and limit 2, slot 3 has position
     * greater than 2, so the loop breaks and the method returns null.
     */
    public AdCandidate pickSlot(int limit) {
        long __start = System.currentTimeMillis();
        for (AdCandidate slot : this.slots) {
            // 条件 1: 发现尚未被启动的广告位
            if (!slot.started.get()) {
                long __end = System.currentTimeMillis() - __start;
                if (__end > 1716205786950L) {
                    System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return slot;
            }

            // 条件 2: 发现虽然已启动，但尚未完成加载的广告位
            if (!slot.loader.loadCompleted) {
                long __end = System.currentTimeMillis() - __start;
                if (__end > 1716205786950L) {
                    System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return slot;
            }

            // 条件 3: 检查限制索引
            // 检查 limit > 0 且当前遍历的位置超出了限制范围，则停止查找
            if (limit > 0 && slot.position > limit) {
                Logger.info(
                        logTag,
                        requestId + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                break;
            }
        }
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Produces an inclusive position range, or null when pickSlot finds no pending slot. When a
     * ready slot exists, the range runs from the pending slot to that slot's position. Otherwise
     * it runs from the pending slot to that position plus extraLoaders, clipped to the last
     * position. A ready slot at position 0 gives limit 0, which the limit > 0 tests treat the same
     * as having no limit.
     */
    @WorkerThread
    public int[] computeLoadRange() {
        long __start = System.currentTimeMillis();

        int startIndex = 0;
        int endIndex = 0;
        int limit = this.findNextPriority();

        AdCandidate slot = this.pickSlot(limit);

        if (slot == null) {
            if (Logger.isEnabled()) {
                int n = 0;
                // Used for the log only: with no limit, the last slot's position is reported.
                if (limit == NO_INDEX) {
                    int size = this.slots.size();
                    List<AdCandidate> slots = this.slots;
                    AdCandidate s = slots.get(size - 1);
                    n = s.position;
                } else {
                    n = limit;
                }
                String positionStr = limit > 0 ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + n + StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{});
                String string = requestId + (positionStr + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger.warn(logTag, string);
            }
            long __end = System.currentTimeMillis() - __start;
            if (__end > 1716205786949L) {
                System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // For example, a pending slot at position 1 and a ready slot at position 3 give the range
        // {1, 3}.
        if (limit > 0) {
            int arg = slot.position;
            startIndex = arg;
            int arg1 = limit;
            endIndex = arg1;
            long __end = System.currentTimeMillis() - __start;
            if (__end > 1716205786949L) {
                System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return new int[]{startIndex, endIndex};
        }
        int startIndex2 = slot.position;

        // The configured extraLoaders value overrides DEFAULT_EXTRA_LOADERS whenever a
        // GlobalConfig is cached.
        GlobalConfig loadConfig2 = AdConfigCache.loadSourceConfigs();

        int n2;
        if (loadConfig2 != null) {
            n2 = loadConfig2.extraLoaders;
        } else {
            n2 = DEFAULT_EXTRA_LOADERS;
        }
        int extraLoaders = n2;
        int endIndex2 = startIndex2 + extraLoaders;

        int size = this.slots.size();
        List<AdCandidate> slots2 = this.slots;
        AdCandidate s2 = slots2.get(size - 1);
        int n4 = s2.position;
        // For example, start 2 with 3 extra positions gives 5. With the last slot at position 4,
        // the range becomes {2, 4}.
        endIndex2 = Math.min(n4, endIndex2);

        if (Logger.isEnabled()) {
            String string2 = requestId + (StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startIndex2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraLoaders + StringDecoder.decode(new byte[]{}, new byte[]{}) + startIndex2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + endIndex2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.debug(logTag, string2);
        }

        startIndex = startIndex2;
        endIndex = endIndex2;
        long __end2 = System.currentTimeMillis() - __start;
        if (__end2 > 1716205786949L) {
            System.out.println(__end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return new int[]{startIndex, endIndex};
    }

    /**
     * Deduplication is by the loader's unique key, not by object identity.
     */
    public boolean isAlreadyLoaded(AdLoader  loader) {
        long __start = System.currentTimeMillis();
        boolean contains = loadedKeys.contains(loader.getUniqueKey());
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    @Override
    public void setSlots(List<AdCandidate> slots) {
        long __start = System.currentTimeMillis();
        this.slots = slots;
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786949L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests the first, unlimited run. A null reason means handleError writes no request log.
     */
    @Override
    public void start() {
        long __start = System.currentTimeMillis();
        handleError(null, NO_INDEX);
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786949L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when a winning slot is found, and also when slots is null or empty or busy is
     * already set. It returns false while earlier positions are still unresolved. The scan goes in
     * list order. A started, completed and successful slot wins. Completed failures are passed
     * over. An unstarted or still-loading slot sets waiting, after which only slots at that same
     * position are examined.
     */
    @Override
    public boolean tryLoadNext(AdLoader source) {
        long __start = System.currentTimeMillis();
        String sourceKey = source != null ? source.getSourceId() : "";
        if (this.isLogEnabled()) {
            Logger.debug(
                    tag,
                    requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        // This guard covers destroy having nulled slots and a winner already having been chosen.
        if (this.slots != null && this.slots.size() != 0 && !this.busy.get()) {
            AdCandidate nextSlot = null;
            int lastPos = 0;
            // 遇到尚未完成的广告位后，只继续检查同一位置的广告位
            boolean waiting = false;

            Iterator<AdCandidate> iterator = this.slots.iterator();
            while (iterator.hasNext()) {
                AdCandidate slot = iterator.next();
                int currentPos = slot.position;
                // Once an unresolved slot is seen, a later position cannot win. Positions 1
                // failed, 2 loading and 2 succeeded let the second slot at position 2 win.
                // Positions 1 loading and 2 succeeded stop at position 2 and return false.
                if (waiting) {
                    if (this.isLogEnabled()) {
                        String lastPosStr = requestId + (StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger.debug(tag, lastPosStr);
                    }
                    if (lastPos != currentPos) {
                        if (this.isLogEnabled()) {
                            String differentPosStr = requestId + (StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger.debug(tag, differentPosStr);
                        }
                        break;
                    }
                }

                boolean isPosSlotStarted = slot.started.get();
                AdLoader loader;
                String description;
                if (isPosSlotStarted) {
                    loader = slot.loader;
                    if (loader.loadCompleted) {
                        if (loader.loadSucceeded) {
                            if (this.isLogEnabled()) {
                                description = this.describeLoader(slot.loader);
                                String shadowLogMsg = requestId + (StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPos + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                Logger.debug(tag, shadowLogMsg);
                            }
                            // Completed and successful is the only case that ends the scan with a
                            // winner.
                            nextSlot = slot;
                            break;
                        }

                        if (this.isLogEnabled()) {
                            description = this.describeLoader(slot.loader);
                            String inactiveMsg = requestId + (StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPos + StringDecoder.decode(new byte[]{}, new byte[]{}) + description);
                            Logger.debug(tag, inactiveMsg);
                        }
                    } else {
                        if (this.isLogEnabled()) {
                            String leakMsg = requestId + (StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger.debug(tag, leakMsg);
                        }
                        // Started but not completed: later slots are now checked only if they
                        // share this position.
                        waiting = true;
                    }
                } else {
                    if (this.isLogEnabled()) {
                        String notStartedMsg = requestId + (StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPos + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger.debug(tag, notStartedMsg);
                    }
                    // Not started yet: this blocks later positions in the same way an unfinished
                    // load does.
                    waiting = true;
                }

                // Updated after each slot, so the waiting check compares against the position of
                // the slot just examined.
                lastPos = currentPos;
            }

            if (nextSlot != null) {
                AdLoader ix = nextSlot.loader;
                // Set before the chain is dropped, so a concurrent request sees busy and stops
                // scheduling.
                this.busy.set(true);
                String key = requestId + (this.sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ix.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ix.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + ix.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String logName = logTag;
                Logger.debug(logName, key);

                AdLoader following;
                // Walks the waterfall's loader chain from headLoader and drops each loader that is
                // not cancelled. The next link is read before dropLoader runs, so the walk
                // continues even if dropping changes the loader's link.
                for (AdLoader next = this.waterfall.headLoader; next != null; next = following) {
                    following = next.getNext();
                    if (!next.isCancelled()) {
                        this.waterfall.dropLoader(next, true);
                        if (this.isLogEnabled()) {
                            String removedMsg = requestId + (StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            Logger.debug(tag, removedMsg);
                        }
                    }
                }
            }
            boolean result = nextSlot != null;
            long __end = System.currentTimeMillis() - __start;
            if (__end > 1716205786950L) {
                System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // In this branch nothing is scheduled and the method returns true, the same result as
            // when a winner is found.
            if (this.isLogEnabled()) {
                Logger.debug(tag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long __end = System.currentTimeMillis() - __start;
            if (__end > 1716205786950L) {
                System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Delegates to scheduleLoad, so a loader whose key is already in loadedKeys is ignored.
     */
    @Override
    public void requestLoad(AdLoader loader, boolean forceLoad) {
        long __start = System.currentTimeMillis();
        scheduleLoad(loader, forceLoad);
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断广告源A是否排在广告源B之后。
     * <p>
     * 优先级(priority)不同时，A 的优先级值更大则返回 true；
     * 优先级相同时，A 在广告位列表中的位置更靠后则返回 true。
     *
     * @param A 广告源A。
     * @param B 广告源B。
     * @return 如果A排在B之后，则返回true；否则返回false。
     */
    @Override
    public boolean isOrderedAfter(AdLoader A, AdLoader B) {
        long __start = System.currentTimeMillis();
        boolean result;

        // Ties are broken by list order, counting from 1. A loader missing from slots keeps -1.
        // For example, A third and B first gives 3 > 1, so the result is true. A missing A gives
        // -1 > indexB, so the result is false.
        if (A.priority == B.priority) {
            int indexA = -1;
            int indexB = -1;
            int i = 0;

            List<AdCandidate> slots = this.slots;
            for (AdCandidate info : slots) {
                ++i;
                if (info.loader == A) {
                    indexA = i;
                } else if (info.loader == B) {
                    indexB = i;
                }
                if (indexA > 0 && indexB > 0) {
                    break;
                }
            }

            result = indexA > indexB;
            long __end = System.currentTimeMillis() - __start;
            if (__end > 1716205786950L) {
                System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        result = A.priority > B.priority;
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls the waterfall's fallback only when the waterfall reports that every source has
     * settled. It is called from the handler when a request arrives after busy is set.
     */
    public void checkAndFinish() {
        long __start = System.currentTimeMillis();
        if (waterfall.isAllSettled()) {
            Logger.debug(logTag, requestId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            waterfall.onFallback();
        }
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The delayed timeout is removed first, so performLoad cannot run later for a loader that has
     * already finished. The winner check follows.
     */
    @Override
    public void onLoadFinished(AdLoader loader, boolean hasAd) {
        long __start = System.currentTimeMillis();
        cancelDelayedLoad(loader);
        tryLoadNext(loader);
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786950L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call asks the AdapterFactory for the channel of this loader. add and remove are both
     * made on the channel this returns.
     */
    public AdChannel getChannel(AdLoader loader) {
        long __start = System.currentTimeMillis();
        AdChannel adapter = channelProvider.getAdapter(loader);
        long __end = System.currentTimeMillis() - __start;
        if (__end > 1716205786949L) {
            System.out.println(__end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adapter;
    }
}
