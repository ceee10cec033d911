/*
 * Keeps at most one ready AdLoader per ad slot ID, together with the time it loaded; an entry
 * older than expiryMillis counts as missing. loadSlot starts a request through AdSlotManager only
 * when no fresh loader is cached and no request for the same ID is in flight. Once five requests
 * are in flight, further slots wait in a queue. Each success or failure callback frees the
 * in-flight entry, starts one queued slot on the top activity and may reload expired loaders.
 * Callers read a loader with getLoader or remove it with takeLoader, on the single instance from
 * getInstance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 提供广告位预加载与刷新
 */
public class AdPreloader {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Compared with the size of activeSlots in loadSlot; at this count new slots are queued
     * instead of requested.
     */
    private static final int MAX_PENDING = 5; //最大同时加载数量
    /**
     * Keyed by the slot ID string from TextHolder.getValue and filled only in onAdLoaded.
     */
    private ConcurrentMap<String, AdLoader> loaders;
    private ConcurrentMap<String, Long> loadTimes;
    /**
     * Slots with a request in flight; every add, remove and scan takes the read/write lock, and
     * matches compare IDs rather than objects.
     */
    private volatile Set<TextHolder> activeSlots;
    private volatile static AdPreloader instance;
    private ReadWriteLock lock;
    /**
     * Starts at 0, so the first refreshLoaders call passes its time check.
     */
    private volatile long lastCleanupTime;
    /**
     * Static, so setExpiryMinutes changes it for every entry, including those already cached: 45
     * minutes is 2,700,000 ms.
     */
    private static long expiryMillis = TimeUnit.MINUTES.toMillis(45); // 45 minutes
    // 等待加载的广告位队列
    private Queue<TextHolder> pendingSlots;

    private AdPreloader() {
        loaders = new ConcurrentHashMap<>();
        loadTimes = new ConcurrentHashMap<>();
        activeSlots = new HashSet<>();
        lock = new ReentrantReadWriteLock();
        // 同时加载数达到上限时，广告位在此排队
        pendingSlots = new LinkedBlockingQueue<>();
    }

    /**
     * Double-checked locking; volatile on instance makes the fully built object visible to other
     * threads.
     */
    public static AdPreloader getInstance() {
        if (instance == null) {
            synchronized (AdPreloader.class) {
                if (instance == null) {
                    instance = new AdPreloader();
                }
            }
        }
        return instance;
    }

    /**
     * 设置缓存有效时间 Set the cache expiry time in minutes
     */
    public void setExpiryMinutes(int minutes) {
        // Example: 30 gives 1,800,000 ms, checked against stored load times on the next isExpired
        // call.
        expiryMillis = TimeUnit.MINUTES.toMillis(minutes);
    }

    /**
     * Returns the loader without removing it, or null when absent or expired; with a 45-minute
     * expiry, a loader stored at time t is already null at t plus exactly 45 minutes, because the
     * check uses >=.
     */
    public AdLoader getLoader(String adSlotId) {
        AdLoader loader = loaders.get(adSlotId);
        if (loader != null && !isExpired(adSlotId)) {
            return loader;
        } else {
            return null;
        }
    }

    private boolean hasActiveSlot(TextHolder slot) {
        boolean hasActiveSlot = false;
        lock.readLock().lock();
        try {
            for (TextHolder s : activeSlots) {
                //通过广告位的id来验证是否在请求
                if (s.getValue().equals(slot.getValue())) {
                    hasActiveSlot = true;
                    break;
                }
            }
        } finally {
            lock.readLock().unlock();
        }
        return hasActiveSlot;
    }

    /**
     * 从预加载器中取出AdLoader
     */
    public AdLoader takeLoader(String adSlotId) {
        if (adSlotId == null) {
            return null;
        }
        // An expired loader is left in the map rather than removed here.
        AdLoader loader = getLoader(adSlotId);
        if (loader != null) {
            return loaders.remove(adSlotId);
        }
        return null;
    }

    /**
     * @param activity    context
     * @param slot        广告位
     * @param isOverwrite 是否覆盖广告
     */
    public void loadSlot(Activity activity, TextHolder slot, boolean isOverwrite) {
        if (activity == null || activity.getApplicationContext() == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        String adID = slot.getValue();
        //如果_adLoaders中已有这个事例的广告加载器，就不发送请求了
        if (loaders.get(adID) != null && !isExpired(adID)) {
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adID);
            return;
        }
        if (hasActiveSlot(slot)) {
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adID);
            return;
        }
        // A queued slot is retried by loadNextPending when some request finishes.
        if (activeSlots.size() >= MAX_PENDING) {
            addPendingSlot(slot);
            Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adID);
            return;
        }

        Logger.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adID);

        AdSlotState adsS = new AdSlotState();
        adsS.setEnabled(true);
        adsS.setExpired(isOverwrite);
        final AdSlotManager slotManager = new AdSlotManager(activity, slot, adsS);
        slotManager.startRequest(new AdListenerLogger() {
            @Override
            public void onAdLoaded() {
                AdLoader loader = slotManager.getActiveLoader();
                // When the manager has no active loader, nothing is cached but the slot is still
                // freed below.
                if (loader != null) {
                    loaders.put(adID, loader);
                    loadTimes.put(adID, System.currentTimeMillis());
                    Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adID);
                }
                // Freeing the in-flight entry first lowers the count, so the queued slot started
                // next is not queued again.
                removeRequestsForId(adID);
                loadNextPending();
                refreshLoaders();
            }

            @Override
            public void onAdFailed(String reason) {
                removeRequestsForId(adID);
                loadNextPending();
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adID);
                refreshLoaders();
            }
        });
        // The slot is marked active before loading restarts, so a callback fired by that load
        // finds the entry to remove.
        addActiveSlot(slot);
        slotManager.restartLoading();
    }

    public void preloadAll(Activity activity, List<String> adSlotIds) {
        if (adSlotIds == null || adSlotIds.isEmpty()) {
            return;
        }

        for (String adSlotId : adSlotIds) {
            // Each ID is wrapped and goes through the same checks as loadSlot without overwrite.
            preloadSlot(activity, new TextHolder(adSlotId));
        }
    }

    public void preloadSlot(Activity ctx, TextHolder slot) {
        loadSlot(ctx, slot, false);
    }

    private void loadNextPending() {
        Activity context = AppBootstrap.getTopActivity();
        // Without a top activity, the queue is left untouched until a later callback.
        if (context == null) {
            return;
        }
        TextHolder slot = pendingSlots.poll();
        // One queued slot is started per finished request; an entry with an empty ID is dropped.
        if (slot != null && !TextUtils.isEmpty(slot.getValue())) {
            preloadSlot(context, slot);
        }
    }

    private void addActiveSlot(TextHolder slot) {
        lock.writeLock().lock();
        try {
            activeSlots.add(slot);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void removeRequestsForId(String adId) {
        lock.writeLock().lock();
        try {
            // Matches are collected first and removed afterwards, so the set is not changed while
            // it is iterated; every entry with this ID is cleared.
            List<TextHolder> matched = new ArrayList<>();
            for (TextHolder slot : activeSlots) {
                if (slot.getValue().equals(adId)) {
                    matched.add(slot);
                }
            }
            activeSlots.removeAll(matched);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private boolean isExpired(String adID) {
        Long loadTime = loadTimes.get(adID);
        // A missing timestamp counts as expired.
        return loadTime == null || System.currentTimeMillis() - loadTime >= expiryMillis;
    }


    private void addPendingSlot(TextHolder slot) {
        pendingSlots.add(slot);
    }

    private void refreshLoaders() {
        long currentTime = System.currentTimeMillis();
        // Runs only when at least expiryMillis have passed since the last run and nothing is in
        // flight or queued.
        if (currentTime - lastCleanupTime < expiryMillis || activeSlots.size() != 0 || pendingSlots.size() != 0)
            return;
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastCleanupTime = currentTime;
        for (String adID : loaders.keySet()) {
            if (loaders.get(adID) == null || isExpired(adID)) {
                // 获取顶层的 Activity
                Activity topActivity = AppBootstrap.getTopActivity();
                if (topActivity != null) {
                    AdLoader adLoader = loaders.get(adID);
                    if (adLoader != null) {
                        // The reload uses the loader's own position ID, and goes through loadSlot,
                        // which repeats the freshness and in-flight checks.
                        preloadSlot(topActivity, new TextHolder(adLoader.getPositionId()));
                    }
                }
            }
        }
    }

    public void removeLoader(String adID, AdLoader adLoader) {
        // Identity check: the entry is removed only if it is still the loader the caller holds,
        // not a newer one stored under the same ID.
        if (loaders.get(adID) == adLoader) {
            loaders.remove(adID);
        }
    }
}
