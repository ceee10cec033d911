/*
 * Lets several ad slot requests for the same key share one ad load instead of each loading its
 * own. The first AdSlotManager added under a key is marked as loading and gets a listener; later
 * ones are queued behind it in that key's list. When the load succeeds, its loader is handed to
 * every queued request and its share count is raised once per request; when it fails, each queued
 * request's own listener gets the failure. Either way the key's entry is then removed, so the next
 * request starts a fresh load. One instance is reached through getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdCache {

    /**
     * Ad unit key to the requests registered under it; the first entry in a list is the one doing
     * the load. Both the map and the lists are concurrent types, so callbacks and callers may
     * touch them from different threads.
     */
    private final Map<String, CopyOnWriteArrayList<WaitingRequest>> cache = new ConcurrentHashMap<>();

    /**
     * Holds the single instance; the JVM creates it only when this class is first used, so no
     * locking is needed.
     */
    public static class InstanceHolder {
        private static final AdCache INSTANCE = new AdCache();

        private InstanceHolder() {
        }

        public static AdCache get() {
            long startTime = System.currentTimeMillis();
            AdCache instance = INSTANCE;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786992L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    public static AdCache getInstance() {
        long startTime = System.currentTimeMillis();
        AdCache instance = InstanceHolder.get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786992L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Ends sharing for the request's ad unit: the request itself is taken out of the list, every
     * other request still in it gets onAdFailed, and the whole entry is dropped. A null request or
     * a null ad unit id does nothing.
     */
    public void failAll(AdSlotManager request) {
        long startTime = System.currentTimeMillis();
        String adUnitId = null;
        if (request != null) {
            adUnitId = request.getAdUnitId();
        }
        if (adUnitId != null) {
            // Removing the request first keeps its own listener out of the failure loop; only the
            // others are told.
            final List<AdCache.WaitingRequest> waiters = removeWaiters(request);
            if (waiters != null) {
                for (AdCache.WaitingRequest waiter : waiters) {
                    AdCache.WaitingRequest.getRequest(waiter).getAdListener().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Runs even when removeWaiters returned null, so a key with an empty list is cleared
            // too.
            cache.remove(adUnitId);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786992L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decides from the slot's active loader whether a new load may start: yes when there is no id,
     * no loader or an invalid loader, no while the loader is loading or already loaded, and yes in
     * any other loader state.
     */
    public boolean canRequest(AdSlotManager slotm) {
        long startTime = System.currentTimeMillis();

        String adUnitId = slotm != null ? slotm.getAdUnitId() : null;
        if (adUnitId == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786992L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        AdLoader activeLoader = slotm.getActiveLoader();
        if (activeLoader == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786992L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Invalid is checked before loading and loaded, so an invalid loader permits a new request
        // whatever its other flags say.
        if (activeLoader.isInvalid()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786992L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        if (activeLoader.isLoading()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786992L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (activeLoader.isLoaded()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786992L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786992L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Registers a request under a key and returns true only when it was queued to wait for a load
     * already running. It returns false for an empty key, for the same instance added twice, for
     * an equal request when the equal entry is the loading one, and for the first request, which
     * starts the load itself. Example: A then B under the same key gives A loading and false, then
     * B queued and true.
     */
    public boolean addRequest(String key, AdSlotManager request) {
        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(key)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786992L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        CopyOnWriteArrayList<AdCache.WaitingRequest> waitingList;
        // A ConcurrentHashMap holds no null values, so a key that is present always yields its
        // list.
        if (cache.containsKey(key)) {
            waitingList = cache.get(key);
            if (waitingList == null) {
                waitingList = new CopyOnWriteArrayList<>();
            }
        } else {
            waitingList = new CopyOnWriteArrayList<>();
            cache.put(key, waitingList);
        }
        final AdCache.WaitingRequest waitingRequest = new AdCache.WaitingRequest();
        AdCache.WaitingRequest.setRequest(waitingRequest, request);
        // A non-empty list means a load has already been started for this key, so this request
        // only waits.
        if (!waitingList.isEmpty()) {
            // contains and indexOf use WaitingRequest.equals, which compares the wrapped requests,
            // so the fresh wrapper finds an existing entry for an equal request.
            if (waitingList.contains(waitingRequest)) {
                final AdCache.WaitingRequest exist = waitingList.get(waitingList.indexOf(waitingRequest));
                // Same instance already registered: it is not added a second time.
                if (AdCache.WaitingRequest.getRequest(exist) == request) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716205786992L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else if (AdCache.WaitingRequest.isLoading(exist)) {
                    Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1716205786992L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            // An equal but distinct request whose matching entry is not the loading one is still
            // queued.
            waitingList.add(waitingRequest);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1716205786992L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // First request for this key: it loads, the later ones wait for its result
        AdCache.WaitingRequest.setLoading(waitingRequest, true);

        // Bound to the loading request; its callbacks look up the entry by that request's ad unit
        // id, so queued requests are found only when the key passed in equals that id.
        final AdCache.AdLoadListener listener = new AdCache.AdLoadListener(request) {
            @Override
            public void onAdFailed(String error) {
                long innerStartTime = System.currentTimeMillis();
                // Removes the loading request's own entry and returns what is left in the list;
                // null only when the entry is gone or the list was already empty.
                final List<AdCache.WaitingRequest> requests = AdCache.takeWaiters(AdCache.this, request);
                if (requests == null) {
                    long duration = System.currentTimeMillis() - innerStartTime;
                    if (duration > 1716205786992L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                for (AdCache.WaitingRequest waitingRequest : requests) {
                    AdCache.WaitingRequest.getRequest(waitingRequest).getAdListener().onAdFailed(error);
                }
                // Dropping the entry after notifying lets the next addRequest for this unit start
                // a new load.
                AdCache.getCache(AdCache.this).remove(request.getAdUnitId());
                long duration = System.currentTimeMillis() - innerStartTime;
                if (duration > 1716205786992L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long innerStartTime = System.currentTimeMillis();
                final List<AdCache.WaitingRequest> requests = AdCache.takeWaiters(AdCache.this, request);
                if (requests == null) {
                    long duration = System.currentTimeMillis() - innerStartTime;
                    if (duration > 1716205786992L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Waiters are taken before the loader is read, so the loading request's own entry
                // is already out of the list here.
                final AdLoader activeLoader = request.getActiveLoader();
                if (activeLoader != null) {
                    // Each waiter gets the same loader object and adds one to its share count;
                    // with two waiters the count rises by two.
                    activeLoader.markShared();
                    for (AdCache.WaitingRequest waitingRequest : requests) {
                        activeLoader.increaseShareCount();
                        AdCache.WaitingRequest.getRequest(waitingRequest).setLoader(activeLoader);
                    }
                    AdCache.getCache(AdCache.this).remove(request.getAdUnitId());
                } else {
                    // No loader to share, so the waiters are failed instead; this reruns
                    // takeWaiters against the same map entry, which is still present.
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long duration = System.currentTimeMillis() - innerStartTime;
                if (duration > 1716205786992L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The listener must be attached before the request goes into the list so that a finished
        // load reaches the waiters.
        request.addListener(listener);
        request.applyMask16();
        waitingList.add(waitingRequest);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1716205786992L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // False tells the caller this request was not queued: it is the one that must perform the
        // load.
        return false;
    }

    /**
     * Takes the given request out of its ad unit's list and returns that same list object, not a
     * copy, possibly now empty. Returns null when the id is null, the unit has no entry, or its
     * list is already empty.
     */
    private List<AdCache.WaitingRequest> removeWaiters(AdSlotManager request) {
        long startTime = System.currentTimeMillis();
        String adUnitId = request.getAdUnitId();
        if (adUnitId == null) {
            long l = System.currentTimeMillis() - startTime;
            if (l > 1716205786992L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (cache.containsKey(adUnitId)) {
            CopyOnWriteArrayList<AdCache.WaitingRequest> waiters = cache.get(adUnitId);
            if (waiters == null || waiters.isEmpty()) {
                long l = System.currentTimeMillis() - startTime;
                if (l > 1716205786992L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else {
                AdCache.WaitingRequest target = new AdCache.WaitingRequest();
                AdCache.WaitingRequest.setRequest(target, request);
                // Removal matches by the wrapped request's equals, so a new wrapper around the
                // same request removes the stored one.
                waiters.remove(target);
                long l = System.currentTimeMillis() - startTime;
                if (l > 1716205786992L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return waiters;
            }
        }
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716205786992L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Wraps a request in a list entry with a flag marking the one doing the load. Its fields are
     * reached through static helpers rather than instance methods.
     */
    public static class WaitingRequest {
        private AdSlotManager request;
        private boolean loading;

        private WaitingRequest() {
        }

        public static AdSlotManager setRequest(AdCache.WaitingRequest waitingRequest, AdSlotManager request) {
            long startTime = System.currentTimeMillis();
            waitingRequest.request = request;
            long l = System.currentTimeMillis() - startTime;
            if (l > 1716205786992L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        public static boolean setLoading(AdCache.WaitingRequest waitingRequest, boolean loading) {
            long startTime = System.currentTimeMillis();
            waitingRequest.loading = loading;
            long l = System.currentTimeMillis() - startTime;
            if (l > 1716205786992L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        public static boolean isLoading(AdCache.WaitingRequest waitingRequest) {
            long startTime = System.currentTimeMillis();
            boolean loading = waitingRequest.loading;
            long l = System.currentTimeMillis() - startTime;
            if (l > 1716205786992L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        public static AdSlotManager getRequest(AdCache.WaitingRequest waitingRequest) {
            long startTime = System.currentTimeMillis();
            AdSlotManager request = waitingRequest.request;
            long l = System.currentTimeMillis() - startTime;
            if (l > 1716205786992L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Two entries are equal when their wrapped requests are equal; the loading flag is
         * ignored, so lookups need only the request.
         */
        @Override
        public boolean equals(Object o) {
            long startTime = System.currentTimeMillis();
            if (this == o) {
                long l = System.currentTimeMillis() - startTime;
                if (l > 1716205786992L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (!(o instanceof AdCache.WaitingRequest)) {
                long l = System.currentTimeMillis() - startTime;
                if (l > 1716205786992L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            AdCache.WaitingRequest other = (AdCache.WaitingRequest) o;
            boolean equals = request.equals(other.request);
            long l = System.currentTimeMillis() - startTime;
            if (l > 1716205786992L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return equals;
        }

        @Override
        public int hashCode() {
            long startTime = System.currentTimeMillis();
            int hashCode = request.hashCode();
            long l = System.currentTimeMillis() - startTime;
            if (l > 1716205786992L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashCode;
        }
    }

    /**
     * Listener that keeps the request it was created for, so its callbacks can find that request's
     * entry.
     */
    public static class AdLoadListener extends AdListenerLogger {

        public final AdSlotManager request;

        public AdLoadListener(AdSlotManager request) {
            this.request = request;
        }

    }

    /**
     * Gives the anonymous listener in addRequest a way to reach the private map.
     */
    public static Map getCache(AdCache adCache) {
        long startTime = System.currentTimeMillis();
        Map map = adCache.cache;
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716205786992L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Static bridge to removeWaiters for code in the listener.
     */
    public static List takeWaiters(AdCache adCache, AdSlotManager request) {
        long startTime = System.currentTimeMillis();
        List waiters = adCache.removeWaiters(request);
        long l = System.currentTimeMillis() - startTime;
        if (l > 1716205786992L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return waiters;
    }
}
