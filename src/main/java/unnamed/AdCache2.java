/*
 * Declares slot-keyed operations of a cache of ad loaders on top of AdCacheBase: checking,
 * obtaining, fetching, storing and removing loaders and their entries. It has no default methods,
 * so an implementation must supply all of them, including the inherited ones.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * What the ad core asks of ad cache2, as its implementations give it.
 */
public interface AdCache2 extends AdCacheBase {
    /**
     * Takes any AdCacheBase as the source, so it can be filled from a cache of another type.
     */
    void saveCachedEntries(String slot, AdCacheBase cache);

    boolean hasAd(String slot, String userId, String segmentId);

    /**
     * Has the same signature as AdCacheBase.describeSlot, so both are one method with one
     * implementation.
     */
    String describeSlot(String slot);

    AdLoader obtainAd(String slot, String userId, String segmentId, boolean forOcb);

    Set<AdLoaderEntry> getEntries(String slot);

    void putAd(String slot, AdLoader loader);

    Collection<? extends SortedSet<AdLoaderEntry>> getAllSets();

    Set<AdLoaderEntry> getFilteredEntries(String slot, boolean forOcb);

    /**
     * Unlike obtainAd, this also takes the loader already held and a useCache flag. getAds takes
     * the same inputs but returns an array.
     */
    AdLoader fetchAd(String slot, String userId, String segmentId, AdLoader existingLoader, boolean useCache, boolean forOcb);

    AdLoader obtainAdWithoutReload(String slot, String userId, String segmentId);

    void registerLoader(String slot, AdLoader loader);

    AdLoader obtainLoader(String slot, String loaderId, int position);

    boolean isCached(String slot, String loaderId);

    void setAd(String slot, AdLoader loader);

    AdLoader[] getAds(String slot, String userId, String segmentId, AdLoader existingLoader, boolean useCache);

    void removeAd(String slot);
}
