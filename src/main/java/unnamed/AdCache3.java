/*
 * Declares a second slot-keyed cache of ad loaders over AdCacheBase. It can load entries from
 * another cache, prune a slot's set, and build or look up loaders by key.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * What the ad core asks of ad cache3, as its implementations give it.
 */
public interface AdCache3 extends AdCacheBase {
    void loadCachedAds(String adSlotId, AdCacheBase adCacheBase);

    void removeAds(String adSlotId);

    boolean hasAds(String adSlotId);

    Set<AdLoaderEntry> getAds(String adSlotId);

    void putAd(String key, AdLoader adLoader);

    Collection<? extends SortedSet<AdLoaderEntry>> getAllAds();

    Set<AdLoaderEntry> getAdsByKey(String adSlotId, boolean filterExpired);

    AdLoader buildAd(String key, boolean useCache);

    /**
     * Takes the concrete ConcurrentSkipListSet, a sorted set that other threads may change during
     * the pruning.
     */
    void pruneExpired(ConcurrentSkipListSet<AdLoaderEntry> list);

    void addAd(String adSlotId, AdLoader adLoader);

    AdLoader getAdLoader(String key, String name, int num);

    AdLoader[] getAdLoaders(String key, AdLoader currentAd, boolean useCache);

    void cacheAdLoader(String adSlotId, AdLoader adLoader);

    AdLoader getAdLoaderByKey(String key);

    /**
     * Takes the same key, current loader and useCache inputs as getAdLoaders, plus an autoLoad
     * flag.
     */
    AdLoader createAdLoader(String key, AdLoader currentAd, boolean autoLoad, boolean useCache);
}
