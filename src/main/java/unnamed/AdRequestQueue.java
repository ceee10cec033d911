/*
 * Serializes ad-load requests per ad unit id: a loader whose ad is already loaded becomes the head
 * for its id, and later requests for that id whose loaders are not loaded yet queue behind it.
 * Requests go through a single-thread executor into requestAd, which reads and updates two shared
 * collections. pendingByKey maps each id to a head key and its waiting keys, and loadedKeys lists
 * ids registered by loaders that were not loaded yet. Listeners attached to the loaders clear
 * these entries when a load succeeds or fails, and the boolean passed to the callback tells the
 * caller which case applied.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdRequestQueue {


    /**
     * Listener base that keeps the loader it was attached for; requestAd subclasses it anonymously
     * to react to load results.
     */
    public static class AdLoadListener extends AdListenerLogger {
        public final AdLoaderWrapper ad;

        public AdLoadListener(AdLoaderWrapper ad) {
            this.ad = ad;
        }
    }

    /**
     * Ad unit id to a map of head key and the keys queued behind it; requestAd adds a key only to
     * an empty map, so through this class each map holds at most one head.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>>> pendingByKey =
        new ConcurrentHashMap<>();
    /**
     * An id may appear more than once here, because each unloaded request without a head adds it
     * and each listener removes only one occurrence.
     */
    private final CopyOnWriteArrayList<String> loadedKeys = new CopyOnWriteArrayList<>();
    /**
     * One worker thread, so requestAd calls run one at a time in submission order and their
     * check-then-act steps on the maps do not interleave with each other.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first initialized, which the JVM
     * does once and thread-safely.
     */
    public static class InstanceHolder {

        private static final AdRequestQueue INSTANCE = new AdRequestQueue();

        private InstanceHolder() {}

        public static AdRequestQueue getInstance() {
            return INSTANCE;
        }
    }

    public static AdRequestQueue getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns at once; the callback runs later on the executor thread, not on the caller's thread.
     */
    public void requestAdAsync(AdLoaderWrapper loader, BooleanCallback<Boolean> callback) {
        executor.execute(() -> requestAd(loader, callback));
    }

    private void requestAd(AdLoaderWrapper loader, BooleanCallback<Boolean> callback) {
        String adUnitId = loader.getAdUnitId();
        // A null or empty id cannot be used as a key, so the request is answered false and nothing
        // is stored.
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onResult(false);
            return;
        }

        // AdKey equality follows the wrapped loader, so the same loader always yields an equal
        // key.
        AdKey key = new AdKey();
        key.setAd(loader);

        // Loaded loader: if its id is in loadedKeys it falls through to report true; otherwise it
        // tries to become the head for its id.
        if (loader.isLoaded()) {
            if (loadedKeys.contains(adUnitId)) {

                StringDecoder.decode(
                    new byte[] {

                    }, new byte[] {

                    });
                String logMessage =
                    loader.getAdUnitId() + StringDecoder.decode(
                        new byte[] {

                        }, new byte[] {

                        });

            } else {
                ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> pendingMap;
                if (pendingByKey.containsKey(adUnitId)) {
                    pendingMap = pendingByKey.get(adUnitId);
                    if (pendingMap == null) {
                        pendingMap = new ConcurrentHashMap<>();
                    }
                } else {
                    pendingMap = new ConcurrentHashMap<>();
                    pendingByKey.put(adUnitId, pendingMap);
                }

                // Another head already exists for this id, so this loader is not registered and
                // the caller gets true.
                if (!pendingMap.isEmpty()) {
                    callback.onResult(true);
                    return;
                }

                // Registers this loader as head with an empty waiting list that later unloaded
                // requests for the id append to.
                pendingMap.put(key, new CopyOnWriteArrayList<>());
                key.getAd()
                    .addListener(
                        new AdLoadListener(loader) {
                            @Override
                            public void onAdLoaded() {

                                StringDecoder.decode(
                                    new byte[] {

                                    }, new byte[] {

                                    });
                                String logMessage =
                                    loader.getAdUnitId() + StringDecoder.decode(
                                        new byte[] {

                                        }, new byte[] {

                                        });
                                // When the head finishes, each queued loader gets pause() and the
                                // id's whole entry is removed, so a later loaded loader can become
                                // head; if no waiting list is found, the entry stays in place.
                                List<AdKey> waitingList = findWaitingList(loader);
                                if (waitingList == null) {
                                    return;
                                }
                                for (AdKey waitingKey : waitingList) {
                                    waitingKey.getAd().pause();
                                }
                                pendingByKey.remove(loader.getAdUnitId());
                            }

                            @Override
                            public void onAdFailed(String errorCode) {

                                StringDecoder.decode(
                                    new byte[] {

                                    }, new byte[] {

                                    });
                                String logMessage =
                                    loader.getAdUnitId() + StringDecoder.decode(
                                        new byte[] {

                                        }, new byte[] {

                                        });
                                // Failure is handled exactly like success: the queue is paused and
                                // the id's entry cleared.
                                List<AdKey> waitingList = findWaitingList(loader);
                                if (waitingList == null) {
                                    return;
                                }
                                for (AdKey waitingKey : waitingList) {
                                    waitingKey.getAd().pause();
                                }
                                pendingByKey.remove(loader.getAdUnitId());
                            }
                        });
                callback.onResult(false);
                return;
            }

            callback.onResult(true);
            return;
        }

        // Unloaded loader: if a head exists for its id, it is queued behind that head and the
        // caller gets true.
        if (pendingByKey.containsKey(adUnitId)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> pendingMap =
                pendingByKey.get(adUnitId);
            if (pendingMap != null && !pendingMap.isEmpty()) {
                Set<AdKey> adKeys = pendingMap.keySet();
                Iterator<AdKey> adKeyIterator = adKeys.iterator();
                // Only the first key is read; since requestAd keeps one key per map, this is the
                // head registered by the loaded branch.
                if (adKeyIterator.hasNext()) {
                    AdKey headKey = adKeyIterator.next();
                    CopyOnWriteArrayList<AdKey> waitingAds = pendingMap.get(headKey);
                    // Covers a head stored without a list, so the append never works on null.
                    if (waitingAds == null) {
                        waitingAds = new CopyOnWriteArrayList<>();
                        pendingMap.put(headKey, waitingAds);
                    }
                    waitingAds.add(key);
                    callback.onResult(true);
                    return;
                }
            }
        }

        // No head: the id stays in loadedKeys until this loader reports a load or failure.
        // Example: two unloaded loaders for id A each add A, so A stays listed until both
        // listeners have fired.
        key.getAd()
            .addListener(
                new AdLoadListener(loader) {
                    @Override
                    public void onAdLoaded() {
                        loadedKeys.remove(adUnitId);
                    }

                    @Override
                    public void onAdFailed(String errorCode) {
                        loadedKeys.remove(adUnitId);
                    }
                });

        loadedKeys.add(adUnitId);
        callback.onResult(false);
    }

    /**
     * Returns the first non-null waiting list stored for the loader's id, or null when the id is
     * null, absent, or maps to an empty map.
     */
    private List<AdKey> findWaitingList(AdLoaderWrapper loader) {
        List<AdKey> waitingAds = null;
        String adUnitId = loader.getAdUnitId();
        if (adUnitId == null) {
            return waitingAds;
        }
        if (pendingByKey.containsKey(adUnitId)) {
            ConcurrentHashMap<AdKey, CopyOnWriteArrayList<AdKey>> pendingMap =
                pendingByKey.get(adUnitId);
            if (pendingMap == null || pendingMap.isEmpty()) {
                return null;
            }
            Set<AdKey> keySet = pendingMap.keySet();
            for (AdKey key : keySet) {
                waitingAds = pendingMap.get(key);
                if (waitingAds == null) {
                    continue;
                }
                return waitingAds;
            }
        }


        return waitingAds;
    }

    /**
     * Map key wrapping a loader; equals and hashCode delegate to it, so setAd must run before the
     * key is stored or compared, and the loader must not be swapped while the key sits in a map.
     */
    public static class AdKey {
        private AdLoaderWrapper ad;

        private AdKey() {}

        public void setAd(AdLoaderWrapper ad) {
            this.ad = ad;
        }

        public AdLoaderWrapper getAd() {
            return ad;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdKey)) return false;
            AdKey adKey = (AdKey) o;
            return ad.equals(adKey.ad);
        }

        @Override
        public int hashCode() {
            return ad.hashCode();
        }
    }

    /**
     * These static accessors return the internal collections themselves as raw types, so callers
     * see and can change the live queue state.
     */
    public static ConcurrentHashMap getPendingMap(AdRequestQueue instance) {
        return instance.pendingByKey;
    }

    public static CopyOnWriteArrayList getLoadedKeys(AdRequestQueue instance) {
        return instance.loadedKeys;
    }

    public static List findWaitingListStatic(AdRequestQueue instance, AdLoaderWrapper loader) {
        return instance.findWaitingList(loader);
    }
}
