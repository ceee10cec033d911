/*
 * Keeps ad loaders topped up for each ad position type, using a position config that is either
 * read from a local store or fetched through ConfigManager. startLoading loads the config, queues
 * its items in configItems and starts a limited number of requests, and each finished request
 * starts the next queued item. When the queue is empty and no request is in flight, the running
 * flag is cleared and AdPreloadManager is told to start bid processing. Outside the batch,
 * requestPosition, preloadPosition and tryLoadPosition refresh a single position type, and a load
 * result that leaves a type below its minimum cache count schedules a delayed retry whose delay
 * grows with the retry count. The running flag, the queue, the in-flight key set (guarded by a
 * read-write lock), the set of keys with a pending retry and the per-key retry counts are shared
 * by all of these paths.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Position types are keyed everywhere by String.valueOf(item.getAdPositionType()), so one int type
 * maps to one key in the retry map, the in-flight set, the pending-retry set and the loader count
 * query.
 */
public final class AdPositionCache {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Receivers of a LoaderInfo for every successful load started by loadPosition or
     * loadPositionItem; it is a plain ArrayList that dispatchEvent iterates directly, so listeners
     * must not be added or removed from inside onEvent.
     */
    private final List<Listener2<LoaderInfo>> listeners = new ArrayList<>();
    /**
     * Set by startLoading and cleared when the batch ends or its config load fails; while it is
     * set, tryLoadPosition does nothing.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Guards loadedKeys only; the other collections are not covered by this lock.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    /**
     * Consecutive retries per position key. An entry returns to 0 on a successful load or when a
     * retry finds the cache already full, and applyLoadResult adds one to it to pick the next
     * delay.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Keys whose ad request has been started and whose load or fail callback has not run yet. A
     * key here makes loadPosition and loadPositionItem skip a second request, and any key here
     * stops scheduleNext from ending the batch.
     */
    private final Set<String> loadedKeys = new HashSet<>();
    /**
     * Keys that have a delayed loadAdTask posted but not yet run, so that applyLoadResult and
     * tryLoadPosition do not start a second retry for the same key.
     */
    private final Set<String> loadingKeys = Collections.synchronizedSet(new HashSet<>());
    /**
     * Queue of config items still to be requested in the current batch. Items leave it when their
     * request starts, when their key is already in flight, or when fillCacheBatch finds their
     * cache already full.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configItems = new ArrayList<>();
    /**
     * Time the latest config load began; each AdSlotManager receives it together with
     * lastLoadStartTime.
     */
    private long requestStartTime;
    /**
     * Time the latest config result became available, whether it was fetched, read from the store
     * or taken as a fallback after a failed fetch.
     */
    private long lastLoadStartTime;
    /**
     * Set only after a successful network fetch. Because it starts at 0, isConfigExpired reports
     * true on its first check in a process, so the first config load always goes to the network.
     */
    private long lastRefreshTime;

    /**
     * Starts a batch: loads the config (the stored copy if fresh, otherwise a fetched one),
     * replaces the queue with its items and starts at most fillCount requests.
     */
    public void startLoading(int fillCount) {
        long startTime = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The compareAndSet result is not checked, so a call while a batch is already running
        // still reloads the config and refills the queue, and the flag stays true.
        running.compareAndSet(false, true);
        loadPositionConfig(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long startTime = System.currentTimeMillis();
                // The queue must be replaced before fillCache runs, because fillCacheBatch reads
                // configItems. The list comes from collectItems, so it is a new list that the
                // cache may remove from.
                setConfigItems(AdPositionCache.this, items);
                fillCache(AdPositionCache.this, fillCount);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716205786920L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String msg) {
                long startTime = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // With no config there is nothing to queue, so the flag is cleared here; no bid
                // processing is started on this path.
                getRunningFlag(AdPositionCache.this).compareAndSet(true, false);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716205786920L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops queued items that already hold enough loaders, then starts up to count requests from
     * the head of the queue; the rest start one at a time through scheduleNext as earlier requests
     * finish. Example: with 5 items, count 2 and none full, items 1 and 2 start now, and items 3,
     * 4 and 5 follow as callbacks arrive.
     */
    private void fillCacheBatch(int count) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = configItems;
        if (items != null && !items.isEmpty()) {
            // Removals are collected first and applied after the loop, because removing from
            // configItems while iterating over it would throw ConcurrentModificationException.
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> needRemove = new ArrayList<>();
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : configItems) {
                if (hasEnoughCache(item)) {
                    needRemove.add(item);
                }
            }

            configItems.removeAll(needRemove);
            // Every queued item is already full, so the batch ends at once: bid processing starts
            // and the running flag is cleared.
            if (configItems.isEmpty()) {
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdPreloadManager.getInstance().startBidProcessing();
                running.compareAndSet(true, false);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716205786922L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // Example: 5 items left with count 2 gives two passes; 1 item left with count 3
                // gives one pass.
                int loadCount = Math.min(configItems.size(), count);
                for (int i = 0; i < loadCount; i++) {
                    // loadPositionItem removes the head each time. When the head's key is already
                    // in flight it also recurses through scheduleNext, which can start or drop
                    // further items, so the queue can run dry before the pass count is reached.
                    if (configItems.isEmpty()) {
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716205786922L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    // Always the head: loadPositionItem removes the item it is given, so the next
                    // pass sees the next item.
                    HighEcpmPositionConfigBean.HighEcpmPositionConfigItem first = configItems.get(0);
                    loadPositionItem(first);
                }

                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1716205786922L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            // A null or empty queue also ends the batch immediately.
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            AdPreloadManager.getInstance().startBidProcessing();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Treats a null config as expired, so a caller that gets false can rely on cfg being non-null.
     * Example: with lastRefreshTime still 0, the difference is the whole clock value, far above
     * the limit.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean cfg) {
        long startTime = System.currentTimeMillis();
        // the cached config counts as expired after 12 hours
        boolean result = System.currentTimeMillis() - lastRefreshTime > 43200000L || cfg == null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Refreshes one position type with a config fetched from the network, whatever the stored
     * config's age. Only the first item whose type string equals positionKey is used, and it is
     * loaded only if its cache is short.
     */
    public void requestPosition(String positionKey) {
        long startTime = System.currentTimeMillis();
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
        loadConfigFromNetwork(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long innerStartTime = System.currentTimeMillis();
                // A null or empty item list only logs; nothing is loaded and no retry is
                // scheduled.
                if (list != null && !list.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : list) {
                        // Matching is by string, so positionKey must be the decimal form of the
                        // position type, for example "3" for type 3.
                        if (positionKey.equals(String.valueOf(item.getAdPositionType()))) {
                            // A full cache needs no request. A short one goes to loadPosition,
                            // which also skips the key if a request for it is already in flight.
                            if (!isCacheEnough(AdPositionCache.this, item)) {
                                refreshItem(AdPositionCache.this, item);
                            } else {
                                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            long duration = System.currentTimeMillis() - innerStartTime;
                            if (duration > 1716205786921L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }

                    // No item has this type: nothing is loaded and no retry is scheduled.
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - innerStartTime;
                    if (duration > 1716205786921L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - innerStartTime;
                    if (duration > 1716205786921L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onError(String msg) {
                long innerStartTime = System.currentTimeMillis();
                // Reached only when the fetch failed and no stored config existed, because
                // loadConfigFromNetwork otherwise reports the stored copy through onSuccess.
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long duration = System.currentTimeMillis() - innerStartTime;
                if (duration > 1716205786921L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same matching and refresh as requestPosition, but the config comes through
     * loadPositionConfig, so a stored config younger than the expiry limit is used without a
     * fetch. Retries from loadAdTask arrive here.
     */
    public void preloadPosition(String positionKey) {
        long startTime = System.currentTimeMillis();
        // While getAdLoadDisplayState returns false nothing is requested. A retry that lands here
        // therefore ends its retry chain, because no load callback will run to schedule another.
        if (!AdPreloadManager.getInstance().getAdLoadDisplayState()) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
        loadPositionConfig(new ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long innerStartTime = System.currentTimeMillis();
                if (list != null && !list.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : list) {
                        if (positionKey.equals(String.valueOf(item.getAdPositionType()))) {
                            if (!isCacheEnough(AdPositionCache.this, item)) {
                                refreshItem(AdPositionCache.this, item);
                            } else {
                                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            long duration = System.currentTimeMillis() - innerStartTime;
                            if (duration > 1716205786920L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }

                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - innerStartTime;
                    if (duration > 1716205786920L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - innerStartTime;
                    if (duration > 1716205786920L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onError(String msg) {
                long innerStartTime = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long duration = System.currentTimeMillis() - innerStartTime;
                if (duration > 1716205786920L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always fetches the config. On success the result is published and stored; on failure the
     * copy that was stored before the fetch is used if there is one, so the callback gets onError
     * only when there is neither.
     */
    public void loadConfigFromNetwork(ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        requestStartTime = System.currentTimeMillis();
        // Read before the request, so the fallback in onError is the copy stored before this fetch
        // and not one this fetch writes.
        HighEcpmPositionConfigBean cachedConfig = AdConfigCache.loadHighEcpmConfig();
        ConfigManager.getInstance(AppBootstrap.getApplication()).loadHighEcpmConfig(new ResultCallback2<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean cfg) {
                long innerStartTime = System.currentTimeMillis();
                // Refreshing lastRefreshTime restarts the window that isConfigExpired measures.
                setLastRefreshTime(AdPositionCache.this, System.currentTimeMillis());
                setLastLoadStartTime(AdPositionCache.this, System.currentTimeMillis());
                BottomAdPoolCache.getInstance().saveConfig(cfg);
                // The callback runs before saveHighEcpmConfig, so the store is written only after
                // the items have been handed on.
                callback.onSuccess(collectItemsStatic(AdPositionCache.this, cfg));
                AdConfigCache.saveHighEcpmConfig(cfg);
                long duration = System.currentTimeMillis() - innerStartTime;
                if (duration > 1716205786921L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(String msg) {
                long innerStartTime = System.currentTimeMillis();
                // lastRefreshTime is left unchanged on failure, so the config stays expired and
                // the next load tries the network again.
                setLastLoadStartTime(AdPositionCache.this, System.currentTimeMillis());
                // Every failed fetch is reported through ReportUploader before any fallback.
                ErrorEvent event = new ErrorEvent();
                event.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                event.message = msg;
                ReportUploader.sendPayload(event);
                if (cachedConfig != null) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The stored copy also goes to BottomAdPoolCache, as a fetched config would.
                    BottomAdPoolCache.getInstance().saveConfig(cachedConfig);
                    callback.onSuccess(collectItemsStatic(AdPositionCache.this, cachedConfig));
                } else {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onError(msg);
                }

                long duration = System.currentTimeMillis() - innerStartTime;
                if (duration > 1716205786921L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static form of hasEnoughCache for the given cache; it gives the same result.
     */
    public static boolean isCacheEnough(AdPositionCache cache, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        boolean result = cache.hasEnoughCache(item);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void addListener(Listener2<LoaderInfo> listener) {
        long startTime = System.currentTimeMillis();
        listeners.add(listener);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the listener was registered; if it was added more than once, one
     * registration is removed.
     */
    public boolean removeListener(Listener2<LoaderInfo> listener) {
        long startTime = System.currentTimeMillis();
        boolean result = listeners.remove(listener);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Holds the shared instance, which is created when InstanceHolder is first initialized on the
     * first getInstance call; class initialization makes that creation happen once.
     */
    public static class InstanceHolder {
        private static final AdPositionCache instance = new AdPositionCache();

        public static AdPositionCache getInstance() {
            long startTime = System.currentTimeMillis();
            AdPositionCache result = instance;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Returns the instance kept by InstanceHolder; tryLoadPosition sends its refresh through here.
     */
    public static AdPositionCache getInstance() {
        long startTime = System.currentTimeMillis();
        AdPositionCache result = InstanceHolder.getInstance();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * initRetryCount runs first so that a key seen for the first time reads as 0; without it, get
     * would return null and unboxing it to int would throw NullPointerException.
     */
    private int getRetryCount(String key) {
        long startTime = System.currentTimeMillis();
        initRetryCount(key);
        int result = retryCounts.get(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Covers both a missing key and a key mapped to null, since containsKey is true in the second
     * case.
     */
    private void initRetryCount(String key) {
        long startTime = System.currentTimeMillis();
        if (retryCounts.containsKey(key)) {
            if (retryCounts.get(key) == null) {
                retryCounts.put(key, 0);
            }
        } else {
            retryCounts.put(key, 0);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares the number of loaders the primary factory counts for the item's key against
     * item.minCacheCount. Example: minCacheCount 2 with 2 loaders gives true and with 1 gives
     * false; a minCacheCount of 0 or less is always met.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String key = String.valueOf(item.getAdPositionType());
        int count = AdLoaderPool.getPrimaryFactory().countLoaders(key, true);
        boolean result = count >= item.minCacheCount;
        Logger.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) +
 item.minCacheCount);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Stores the retry number that loadAdTask is about to run, so the next applyLoadResult adds
     * one to it.
     */
    private void putRetryCount(String key, int count) {
        long startTime = System.currentTimeMillis();
        retryCounts.put(key, count);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called on success and when a retry finds the cache full, so the next retry for this key
     * starts again from minDuration.
     */
    private void resetRetryCount(String key) {
        long startTime = System.currentTimeMillis();
        retryCounts.put(key, 0);
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Linear backoff computed in seconds and returned in milliseconds. Example: minDuration 5,
     * maxDuration 65 and stepCount 4 give steps 3 and stepSeconds 20, so retries 1, 2, 3 and 4
     * wait 5, 25, 45 and 65 seconds, and retry 5 is capped at 65.
     */
    public static int computeDelayMillis(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // A stepCount of 1 or less gives one step, which avoids division by zero; retry 2 then
        // already reaches maxDuration.
        int steps = Math.max(1, item.stepCount - 1);
        int maxDuration = item.maxDuration;
        int minDuration = item.minDuration;
        // Integer division truncates. Example: minDuration 0, maxDuration 10 and stepCount 4 give
        // 3 steps of 3 seconds, so retries 1 to 4 wait 0, 3, 6 and 9 seconds, and maxDuration is
        // reached only through the cap at retry 5.
        int stepSeconds = (maxDuration - minDuration) / steps;
        // delay grows linearly per retry from minDuration up to maxDuration (seconds)
        int delaySeconds = Math.min(minDuration + (retryCount - 1) * stepSeconds, maxDuration);
        Logger.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepSeconds + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + delaySeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The int product is correct only for delays up to 2,147,483 seconds; larger values
        // overflow.
        int delayMillis = delaySeconds * 1000;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delayMillis;
    }

    /**
     * Decides after each load callback whether the key needs another attempt. Success resets the
     * retry count, a full cache ends the chain, an already pending retry is left alone, and
     * otherwise a retry is posted to the main thread after the computed delay. Example: after a
     * success the count is 0, so the retry is number 1 and waits minDuration seconds.
     */
    private void applyLoadResult(boolean success, String type,
                                 HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        if (success) {
            resetRetryCount(type);
        }

        // Checked after the reset, so a success that still leaves the cache short is retried from
        // the shortest delay.
        if (hasEnoughCache(item)) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // One pending retry per key; without this check, a second result arriving while a retry
        // waits would post another timer.
        if (loadingKeys.contains(type)) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The stored count is not changed here; loadAdTask writes count when the retry actually
        // runs.
        int count = getRetryCount(type) + 1;
        int delay = computeDelayMillis(count, item);
        Logger.info(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        count);
        // The posted task checks fullness against the captured item, while the request itself goes
        // through preloadPosition with whatever config is current then.
        ThreadHelper.postMainDelayed(() -> loadAdTask(item, type, count), delay);
        // Marks the key as pending, so tryLoadPosition and later results leave it to this retry;
        // loadAdTask clears the mark.
        loadingKeys.add(type);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs a posted retry. If the cache filled up in the meantime, the chain stops with the count
     * reset; otherwise it records nextCount and requests the position again through
     * preloadPosition, whose result comes back through applyLoadResult.
     */
    private void loadAdTask(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String key,
                            int nextCount) {
        long startTime = System.currentTimeMillis();
        Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (hasEnoughCache(item)) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetRetryCount(key);
            loadingKeys.remove(key);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        putRetryCount(key, nextCount);
        // Cleared before the new request so that its result can post the following retry; if the
        // mark stayed set, applyLoadResult would treat the key as already pending and stop.
        loadingKeys.remove(key);
        preloadPosition(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The add runs under the write lock, so isLoaded and hasCachedItems never read the set in the
     * middle of a change.
     */
    private void markLoaded(String key) {
        long startTime = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            loadedKeys.add(key);
        } finally {
            rwLock.writeLock().unlock();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Takes only the read lock, so several checks can run together but never alongside markLoaded
     * or removeLoaded; the finally block unlocks after the return value is computed.
     */
    private boolean isLoaded(String key) {
        long startTime = System.currentTimeMillis();
        try {
            rwLock.readLock().lock();
            return loadedKeys.contains(key);
        } finally {
            rwLock.readLock().unlock();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void removeLoaded(String key) {
        long startTime = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            loadedKeys.remove(key);
        } finally {
            rwLock.writeLock().unlock();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Called after each batch request finishes and whenever a queued item is skipped. It starts
     * the head of the queue, or ends the batch when the queue is empty and no request is in
     * flight; with an empty queue but requests still in flight it does nothing and leaves the
     * ending to a later call.
     */
    private void scheduleNext() {
        long startTime = System.currentTimeMillis();
        if (!configItems.isEmpty()) {
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem config = configItems.get(0);
            loadPositionItem(config);
        } else if (!hasCachedItems()) {
            Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            running.compareAndSet(true, false);
            AdPreloadManager.getInstance().startBidProcessing();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True while any request, batch or single, is in flight.
     */
    private boolean hasCachedItems() {
        long startTime = System.currentTimeMillis();
        try {
            rwLock.readLock().lock();
            return loadedKeys.size() > 0;
        } finally {
            rwLock.readLock().unlock();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Each listener gets its own new LoaderInfo built from the loader and the event; every caller
     * passes the item's position type as the event.
     */
    private void dispatchEvent(AdLoader payload, int event) {
        long startTime = System.currentTimeMillis();
        for (Listener2<LoaderInfo> l : listeners) {
            l.onEvent(new LoaderInfo(payload, 2, event));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up an item in the stored config only. An expired or missing config gives null, as does
     * a config without the key. Example: before the first successful fetch in this process
     * lastRefreshTime is 0, so every lookup returns null.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByType(String key) {
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cfg = AdConfigCache.loadHighEcpmConfig();
        if (!isConfigExpired(cfg)) {
            // Pool items come before error-pool items, so for a type listed in both, the pool item
            // is returned.
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectItems(cfg)) {
                if (String.valueOf(item.getAdPositionType()).equals(key)) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716205786922L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return item;
                }
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Asks for a single position refresh unless a batch is running or a retry is already pending
     * for the key. The refresh happens only when the key has no fresh stored item or its cache is
     * short; source appears only in the log.
     */
    public void tryLoadPosition(String positionKey, String source) {
        long startTime = System.currentTimeMillis();
        if (running.get()) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (loadingKeys.contains(positionKey)) {
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByType(positionKey);
        // A null item, from an expired store or an unknown key, is treated like a short cache, so
        // the network fetch in requestPosition decides.
        if (item == null || !hasEnoughCache(item)) {
            Logger.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            source + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Goes through getInstance, so the request runs on the shared instance even when this
            // method is called on another one.
            getInstance().requestPosition(positionKey);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false only when the source config has a pool entry with the item's position type
     * whose key list contains positionKey; every other case returns true, including a null item, a
     * missing config, no matching entry or an empty key list. Example: for an item of type 3, an
     * entry of type 3 with keys ["a"] blocks "a" and allows "b".
     */
    public boolean isPositionAllowed(String positionKey,
                                     PositionConfigBean item) {
        long startTime = System.currentTimeMillis();
        GlobalConfig cfg = AdConfigCache.loadSourceConfigs();
        if (item != null && cfg != null && cfg.positionConfigs != null &&
                cfg.positionConfigs.size() != 0) {
            // The dump of all pool entries is built only when debug is enabled, so the string work
            // is skipped otherwise.
            if (AppBootstrap.isDebugEnabled()) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (GlobalConfig.PoolConfig h : cfg.positionConfigs) {
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(h.positionType);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (h.keys != null) {
                        for (String k : h.keys) {
                            sb.append(k);
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                Logger.debug(logTag, sb.toString());
            }

            int positionType = item.getAdPositionType();
            // The first entry with a matching type decides; later entries of the same type are not
            // read.
            for (GlobalConfig.PoolConfig h : cfg.positionConfigs) {
                if (positionType == h.positionType) {
                    if (h.keys != null && !h.keys.isEmpty()) {
                        boolean allowed = !h.keys.contains(positionKey);
                        Logger.debug(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey +
 StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1716205786922L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return allowed;
                    }

                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716205786922L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return true;
                }
            }

            Logger.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        } else {
            // A missing item or source config only logs a warning, and the position is still
            // allowed.
            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return true;
    }

    /**
     * Delivers config items to callback: straight from the stored config while it is fresh,
     * otherwise from a network fetch that falls back to the stored config on failure. On the fresh
     * path the callback runs before this method returns.
     */
    private void loadPositionConfig(ResultCallback2<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        requestStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cfg = AdConfigCache.loadHighEcpmConfig();
        if (isConfigExpired(cfg)) {
            ConfigManager.getInstance(AppBootstrap.getApplication()).loadHighEcpmConfig(new ResultCallback2<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean cfg) {
                    long innerStartTime = System.currentTimeMillis();
                    setLastRefreshTime(AdPositionCache.this, System.currentTimeMillis());
                    setLastLoadStartTime(AdPositionCache.this, System.currentTimeMillis());
                    BottomAdPoolCache.getInstance().saveConfig(cfg);
                    callback.onSuccess(collectItemsStatic(AdPositionCache.this, cfg));
                    AdConfigCache.saveHighEcpmConfig(cfg);
                    long duration = System.currentTimeMillis() - innerStartTime;
                    if (duration > 1716205786921L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String msg) {
                    long innerStartTime = System.currentTimeMillis();
                    setLastLoadStartTime(AdPositionCache.this, System.currentTimeMillis());
                    ErrorEvent event = new ErrorEvent();
                    event.type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    event.message = msg;
                    ReportUploader.sendPayload(event);
                    // Falls back even to a stale stored copy and leaves lastRefreshTime unchanged,
                    // so the next load fetches again; the caller gets onError only when nothing is
                    // stored.
                    if (cfg != null) {
                        BottomAdPoolCache.getInstance().saveConfig(cfg);
                        callback.onSuccess(collectItemsStatic(AdPositionCache.this, cfg));
                    } else {
                        callback.onError(msg);
                    }
                    long duration = System.currentTimeMillis() - innerStartTime;
                    if (duration > 1716205786921L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Fresh stored config: the time is written directly, lastRefreshTime is kept so expiry
            // still counts from the last fetch, and nothing is written back to the store.
            lastLoadStartTime = System.currentTimeMillis();
            BottomAdPoolCache.getInstance().saveConfig(cfg);
            callback.onSuccess(collectItems(cfg));
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new list of pool items followed by error-pool items; cfg must be non-null. Items
     * found in both lists are kept twice, and this new list is the one setConfigItems hands to the
     * batch queue, which later removes from it.
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean cfg) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = new ArrayList<>();
        if (cfg.poolConfigs != null && !cfg.poolConfigs.isEmpty()) {
            list.addAll(cfg.poolConfigs);
        }

        if (cfg.errorPoolConfigs != null && !cfg.errorPoolConfigs.isEmpty()) {
            list.addAll(cfg.errorPoolConfigs);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return list;
    }

    /**
     * Requests one position outside the batch: it does not touch the queue, and its callbacks do
     * not call scheduleNext. A key already in flight is skipped, and no retry is scheduled for it.
     */
    private void loadPosition(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String key = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        TextHolder textHolder = new TextHolder(poolId);
        if (isLoaded(key)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786922L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Create ad slot manager
        AdSlotManager adSlotManager =
                new AdSlotManager(AppBootstrap.getApplication(), textHolder, null);

        // Set lifecycle listener
        adSlotManager.startRequest(new AdListenerLogger() {
            @Override
            public void onAdLoaded() {
                long innerStartTime = System.currentTimeMillis();
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        poolId);
                // The key is unmarked before handleLoadResult, so the loadPosition call of a later
                // retry does not find it still in flight and skip it.
                unmarkLoaded(AdPositionCache.this, key);
                // Listeners receive the manager's active loader together with the item's position
                // type.
                notifyListeners(AdPositionCache.this, adSlotManager.getActiveLoader(), item.getAdPositionType());
                handleLoadResult(AdPositionCache.this, true, key, item);
                long duration = System.currentTimeMillis() - innerStartTime;
                if (duration > 1716205786921L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String error) {
                long innerStartTime = System.currentTimeMillis();
                Logger.info(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                poolId);
                unmarkLoaded(AdPositionCache.this, key);
                handleLoadResult(AdPositionCache.this, false, key, item);
                long duration = System.currentTimeMillis() - innerStartTime;
                if (duration > 1716205786921L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // markLoaded follows setPositionConfig, so the key is marked as in flight once the request
        // has been configured.
        adSlotManager.setPositionConfig(item, requestStartTime,
                lastLoadStartTime);
        markLoaded(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one batch request for the given item, or drops the item and moves on when its key is
     * already in flight. Unlike loadPosition, its callbacks advance the queue through
     * runScheduled.
     */
    private void loadPositionItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String key = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        if (isLoaded(key)) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // Skipping goes straight to scheduleNext, which may land here again, so a run of
            // in-flight keys at the head of the queue is dropped recursively, one nested call pair
            // per item.
            configItems.remove(item);
            scheduleNext();
        } else {
            TextHolder textHolder = new TextHolder(poolId);
            AdSlotState lifecycleListeners = new AdSlotState();
            AdSlotManager adSlotManager =
                    new AdSlotManager(AppBootstrap.getApplication(), textHolder,
                            lifecycleListeners);
            adSlotManager.startRequest(new AdListenerLogger() {
                @Override
                public void onAdLoaded() {
                    long innerStartTime = System.currentTimeMillis();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    key + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    // Unmarking before runScheduled lets scheduleNext see this request as
                    // finished; otherwise the last callback of a batch would find its own key
                    // still in flight, and the batch would not end there.
                    unmarkLoaded(AdPositionCache.this, key);
                    // The next queued item starts before listeners are notified and before the
                    // retry decision is made.
                    runScheduled(AdPositionCache.this);
                    notifyListeners(AdPositionCache.this, adSlotManager.getActiveLoader(),
                            item.getAdPositionType());
                    handleLoadResult(AdPositionCache.this, true, key, item);
                    long duration = System.currentTimeMillis() - innerStartTime;
                    if (duration > 1716205786920L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String error) {
                    long innerStartTime = System.currentTimeMillis();
                    Logger.warn(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    key + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
                    unmarkLoaded(AdPositionCache.this, key);
                    runScheduled(AdPositionCache.this);
                    // A failed item is retried only if it has at least one ad config or bid
                    // config; when both lists are null or empty, the key gets no retry.
                    ArrayList<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                    boolean validConfig = true;
                    if ((adConfig == null || adConfig.isEmpty()) && (
                            bidConfigs == null || bidConfigs.isEmpty())) {
                        validConfig = false;
                    }

                    if (validConfig) {
                        handleLoadResult(AdPositionCache.this, false, key, item);
                    }

                    long duration = System.currentTimeMillis() - innerStartTime;
                    if (duration > 1716205786920L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    poolId);
            adSlotManager.setCurrentKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            adSlotManager.setPositionConfig(item, requestStartTime,
                    lastLoadStartTime);
            // Removed from the queue here rather than in fillCacheBatch, so the head-of-queue
            // loops there and in scheduleNext move on to the next item.
            configItems.remove(item);
            markLoaded(key);
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to fillCacheBatch for the given cache, used from the success callback in
     * startLoading.
     */
    public static void fillCache(AdPositionCache cache, int batchSize) {
        long startTime = System.currentTimeMillis();
        cache.fillCacheBatch(batchSize);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the time on the given cache and returns the same value.
     */
    public static long setLastRefreshTime(AdPositionCache cache, long time) {
        long startTime = System.currentTimeMillis();
        cache.lastRefreshTime = time;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    public static long setLastLoadStartTime(AdPositionCache cache, long time) {
        long startTime = System.currentTimeMillis();
        cache.lastLoadStartTime = time;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Static entry to loadPosition; the refresh paths in requestPosition and preloadPosition call
     * it.
     */
    public static void refreshItem(AdPositionCache cache, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        cache.loadPosition(item);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the given list itself, not a copy. The batch later removes items from it, so it must
     * be mutable, as the list from collectItems is.
     */
    public static List setConfigItems(AdPositionCache cache, List items) {
        long startTime = System.currentTimeMillis();
        cache.configItems = items;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Gives callbacks the running flag of the given cache; the error path of startLoading clears
     * the flag through here.
     */
    public static AtomicBoolean getRunningFlag(AdPositionCache cache) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean result = cache.running;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static form of collectItems, returned as a raw List.
     */
    public static List collectItemsStatic(AdPositionCache cache, HighEcpmPositionConfigBean cfg) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list = cache.collectItems(cfg);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Static entry to dispatchEvent; the position type becomes the event value.
     */
    public static void notifyListeners(AdPositionCache cache, AdLoader payload, int positionType) {
        long startTime = System.currentTimeMillis();
        cache.dispatchEvent(payload, positionType);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to scheduleNext, called from the callbacks of each batch request.
     */
    public static void runScheduled(AdPositionCache cache) {
        long startTime = System.currentTimeMillis();
        cache.scheduleNext();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to removeLoaded, called first in every load callback.
     */
    public static void unmarkLoaded(AdPositionCache cache, String key) {
        long startTime = System.currentTimeMillis();
        cache.removeLoaded(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry to applyLoadResult, called by every load callback; batch failures reach it only
     * when the item has ad or bid configs.
     */
    public static void handleLoadResult(AdPositionCache cache, boolean success, String type,
                                        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        cache.applyLoadResult(success, type, item);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786922L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
