/*
 * Keeps ad loaders in a pool keyed by slot id. Each cache operation hands off to an inherited pool
 * method and times the call, printing the elapsed milliseconds when they pass a fixed limit.
 * loadCachedAds takes a slot's entries from another cache, drops invalid loaders, moves shareable
 * loaders whose score reaches a configured ratio to the shared pool, and merges what remains into
 * this pool. The loader-building methods turn their arguments into an AdConfig for acquireLoader
 * or acquireLoaderPair. A single INSTANCE is built when the class loads.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheManager extends AdLoaderPool implements AdCache3 {
    @Override
    public void loadCachedAds(String adSlotId, AdCacheBase adCacheBase) {
        // Start of the timing window; every public wrapper below repeats this start, delegate and
        // compare pattern.
        long startTime = System.currentTimeMillis();

        // A null or empty set only logs the slot id and skips the merge entirely, so nothing is
        // written to this pool for that slot.
        final Set<AdLoaderEntry> adsSet = adCacheBase.getSlotEntries(adSlotId);
        if (adsSet == null || adsSet.isEmpty()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Set<AdLoaderEntry> invalidCacheList = new HashSet<>();
            // The sorting below runs only when the config switch is on and a ratio exists;
            // otherwise the set reaches mergeIntoSlot unchanged with an empty removal list.
            if (AdConfigCenter.isEnabledByConfig()) {
                Double configRatio = AdConfigCenter.getRatioValue();
                if (configRatio != null) {
                    // Unboxed only after the null check, so a missing ratio can't throw here.
                    double threshold = configRatio;
                    Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);

                    for (AdLoaderEntry adCache : adsSet) {
                        AdLoader loader = adCache.loader;
                        // Invalid loaders are marked for removal and are never offered to the
                        // shared pool.
                        if (loader.isInvalid()) {
                            invalidCacheList.add(adCache);
                        } else {
                            // The shared pool is keyed by the loader's own cache slot id, not by
                            // adSlotId.
                            int currentCacheSlotId = loader.getCacheSlotId();
                            // Loaders that reach the configured threshold move to the shared cache
                            if (loader.isCacheShareable() && loader.getScore() >= threshold) {
                                Logger.debug(TAG, loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
                                // The int id becomes a string key, e.g. cache slot 7 is stored
                                // under "7"; with threshold 0.5 a shareable loader scoring 0.6
                                // lands here, one scoring 0.4 stays local.
                                AdLoaderPool.getSharedInstance().addAd(String.valueOf(currentCacheSlotId), adCache.loader);
                                // Adding the entry to the removal list makes this a move rather
                                // than a copy: it leaves the local set once it sits in the shared
                                // pool.
                                invalidCacheList.add(adCache);
                            } else {
                                // Shareable loaders below the threshold stay in the set without a
                                // log line; only non-shareable ones are reported.
                                if (!loader.isCacheShareable()) {
                                    Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    }

                    if (!invalidCacheList.isEmpty()) {
                        // removeAll returns false when the set did not change, and each entry is
                        // then removed one at a time as a second attempt.
                        if (!adsSet.removeAll(invalidCacheList)) {
                            for (AdLoaderEntry cacheSlot : invalidCacheList) {
                                adsSet.remove(cacheSlot);
                            }
                        }
                    }
                    Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adsSet.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                Logger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The merge receives both the trimmed set and the entries taken out of it, whichever
            // config branch ran.
            mergeIntoSlot(adSlotId, adsSet, invalidCacheList);
        }

        long costTime = System.currentTimeMillis() - startTime;
        // Elapsed milliseconds are compared with a fixed limit and printed only above it; the
        // result of the call is unaffected.
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeAds(String adSlotId) {
        long startTime = System.currentTimeMillis();
        // Clearing is left entirely to the pool; this wrapper adds only timing.
        clearSlot(adSlotId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasAds(String adSlotId) {
        long startTime = System.currentTimeMillis();
        // The answer comes straight from the pool's lookup for the slot.
        boolean has = hasLoaderForSlot(adSlotId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return has;
    }

    @Override
    public Set<AdLoaderEntry> getAds(String adSlotId) {
        long startTime = System.currentTimeMillis();
        // Returns the pool's set for the slot as is, so callers see whatever the pool hands back.
        Set<AdLoaderEntry> slots = getSlotEntries(adSlotId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slots;
    }

    @Override
    public void putAd(String key, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Same delegate as cacheAdLoader, but called directly, so it is timed once rather than
        // twice.
        addLoader(key, adLoader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllAds() {
        long startTime = System.currentTimeMillis();
        // Each element is one slot's sorted set of entries.
        Collection<? extends SortedSet<AdLoaderEntry>> all = getAllSlotSets();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return all;
    }

    @Override
    public Set<AdLoaderEntry> getAdsByKey(String adSlotId, boolean filterExpired) {
        long startTime = System.currentTimeMillis();
        // filterExpired is passed through to the pool's candidate lookup unchanged.
        Set<AdLoaderEntry> list = getCandidates(adSlotId, filterExpired);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public AdLoader buildAd(String key, boolean useCache) {
        long startTime = System.currentTimeMillis();
        // No current loader is given and caching is fixed at false, while useCache is fed into
        // setTestMode.
        AdLoader result = acquireLoader(
                AdConfig.Builder.create(key)
                .setAutoReload(true)
                .setLoader(null)
                .setCacheEnabled(false)
                .setTestMode(useCache)
                .build()
        );
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void pruneExpired(ConcurrentSkipListSet<AdLoaderEntry> list) {
        long startTime = System.currentTimeMillis();
        // Runs the pool's pruning; peekLoader calls this override, so its pruning is timed too.
        super.pruneExpired(list);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addAd(String adSlotId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Goes through cacheAdLoader, so the addLoader call is timed by both wrappers.
        cacheAdLoader(adSlotId, adLoader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getAdLoader(String key, String name, int num) {
        long startTime = System.currentTimeMillis();
        // The key, name and number are passed through unchanged to the pool's placement lookup.
        AdLoader loader = findLoaderByPlacement(key, name, num);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader[] getAdLoaders(String key, @Nullable AdLoader currentAd, boolean useCache) {
        long startTime = System.currentTimeMillis();
        // User id and tag are cleared, test mode is always on, useCache controls caching, and the
        // pool returns an array of loaders instead of one.
        AdLoader[] loaders = acquireLoaderPair(
                AdConfig.Builder.create(key)
                        .setAutoReload(true)
                        .setUserId(null)
                        .setAdTag(null)
                        .setLoader(currentAd)
                        .setCacheEnabled(useCache)
                        .setTestMode(true)
                        .build()
        );
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void cacheAdLoader(String adSlotId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        addLoader(adSlotId, adLoader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getAdLoaderByKey(String key) {
        long startTime = System.currentTimeMillis();
        // Calls this class's createAdLoader with no current loader and both flags false, so the
        // timing is nested.
        AdLoader loader = createAdLoader(key, null, false, false);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader createAdLoader(String key, @Nullable AdLoader currentAd, boolean autoLoad, boolean useCache) {
        long startTime = System.currentTimeMillis();
        // autoLoad is passed to setCacheEnabled and useCache to setTestMode, while auto reload is
        // always on.
        AdLoader result = acquireLoader(
                AdConfig.Builder.create(key)
                .setAutoReload(true)
                .setLoader(currentAd)
                .setCacheEnabled(autoLoad)
                .setTestMode(useCache)
                .build()
        );
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** The slot's best loader (unused ones only when canLoad), left in the pool. */
    public AdLoader peekLoader(String slotId, @Nullable String userId, @Nullable String adTag, boolean canLoad) {
        // A null slot id returns null without reading mStore; an unknown slot does the same.
        ConcurrentSkipListSet<AdLoaderEntry> set = slotId == null ? null : mStore.get(slotId);
        if (set == null) {
            return null;
        }
        // Expired entries are pruned before scanning so they are never returned.
        pruneExpired(set);
        // The skip-list set iterates in comparator order, so with canLoad true the first entry is
        // returned; otherwise the first whose loader isUnusedLoader reports false.
        for (AdLoaderEntry entry : set) {
            if (canLoad || !isUnusedLoader(entry.loader)) {
                return entry.loader;
            }
        }
        // Reached when pruning left the set empty or no entry matched.
        return null;
    }

    /** Takes the slot's best loader for the user or tag out of the pool. */
    public AdLoader takeLoader(String slotId, @Nullable String userId, @Nullable String adTag) {
        // Unlike the other builders, auto reload is off here and the user id and tag are passed
        // through.
        return acquireLoader(AdConfig.Builder.create(slotId).setAutoReload(false).setUserId(userId).setAdTag(adTag).build());
    }

    /**
     * Created when the class is initialised, through the no-argument constructor, so the TAG
     * suffix is added at that point.
     */
    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public AdCacheManager() {
        // Appends a decoded suffix to the inherited TAG; the other constructors leave TAG as the
        // pool sets it.
        TAG += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdCacheManager(String className) {
        super(className);
    }

    public AdCacheManager(String className, boolean debug) {
        super(className);
        // The debug flag is stored in needRelease after the pool is set up with className.
        this.needRelease = debug;
    }
}
