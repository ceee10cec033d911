/*
 * Adapts the AdCache2 interface onto the inherited AdLoaderPool store. Each slot-taking method
 * builds a store key by prepending a decoded prefix to the slot, then delegates to a pool method
 * such as addLoader, acquireLoader, getCandidates or clearSlot. Loader requests are sent as an
 * AdConfig built from that key plus the caller's user id, tag, reuse loader, cache flag and
 * test-mode flag. Every method times itself with System.currentTimeMillis and prints the elapsed
 * milliseconds only above a fixed threshold. Shared state is the inherited mStore map from keys to
 * concurrent sorted sets of AdLoaderEntry, which describeSlot and isCached read directly.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheImpl extends AdLoaderPool implements AdCache2 {

    /**
     * Hands the suffix to the AdLoaderPool constructor unchanged; the no-argument form below
     * extends TAG itself instead.
     */
    public AdCacheImpl(String suffix) {
        super(suffix);
    }

    public AdCacheImpl() {
        // Runs after the superclass default constructor, then appends a decoded suffix to the TAG
        // it set.
        TAG = TAG + StringDecoder.decode(new byte[0], new byte[0]);
    }

    @Override
    public void saveCachedEntries(String slot, AdCacheBase cache) {
        // Same timing pattern as the other methods here: record start, delegate, take the
        // difference, and print only when it exceeds the threshold.
        long l1 = System.currentTimeMillis();
        // Reads the source cache with the bare slot name but writes into this pool under the
        // prefixed key, so the two stores use different key forms for the same slot.
        addAllToSlot(StringDecoder.decode(new byte[0], new byte[0]) + slot, cache.getSlotEntries(slot));
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean hasAd(String slot, @Nullable String userId, @Nullable String segmentId) {
        long l1 = System.currentTimeMillis();
        // Delegates a strict match to the pool with the prefixed key; the user id and tag may both
        // be null.
        boolean result = hasStrictMatchingLoader(StringDecoder.decode(new byte[0], new byte[0]) + slot, userId, segmentId);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L)
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        return result;
    }

    @Override
    public String describeSlot(String slot) {
        long l1 = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[0], new byte[0]));
        // Built the same way as in putAd and setAd, so it finds what those methods stored.
        String key = StringDecoder.decode(new byte[0], new byte[0]) + slot;
        ConcurrentSkipListSet<AdLoaderEntry> entries = mStore.get(key);
        // An unknown slot yields only the builder's initial text, with no header or loader lines.
        if (entries != null) {
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            // Follows the skip-list set's sort order; its iterator is weakly consistent, so
            // concurrent adds do not throw here.
            for (AdLoaderEntry entry : entries) {
                sb.append(entry.loader.getDebugInfo());
                sb.append(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        String describe = sb.toString();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L)
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        return describe;
    }

    @Override
    public AdLoader obtainAd(String slot, @Nullable String userId, @Nullable String segmentId, boolean forOcb) {
        long l1 = System.currentTimeMillis();
        // Auto-reload is on and forOcb maps to test mode; no reuse loader or cache flag is set, so
        // those keep AdConfig's defaults.
        AdLoader loader = acquireLoader(AdConfig.Builder.create(StringDecoder.decode(new byte[0], new byte[0]) + slot).setAutoReload(true).setUserId(userId).setAdTag(segmentId).setTestMode(forOcb).build());
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return loader;
    }

    @Override
    public Set<AdLoaderEntry> getEntries(String slot) {
        long l1 = System.currentTimeMillis();
        // Uses the prefixed key so the lookup matches entries added by putAd or setAd.
        Set<AdLoaderEntry> entries = getSlotEntries(StringDecoder.decode(new byte[0], new byte[0]) + slot);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return entries;
    }

    @Override
    public void putAd(String slot, AdLoader loader) {
        long l1 = System.currentTimeMillis();
        // Unlike setAd, stores the loader without calling prepareForCache on it first.
        addLoader(StringDecoder.decode(new byte[0], new byte[0]) + slot, loader);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllSets() {
        long l1 = System.currentTimeMillis();
        // Takes no slot, so no key prefix applies; the pool returns the sets for all keys.
        Collection<? extends SortedSet<AdLoaderEntry>> sets = getAllSlotSets();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return sets;
    }

    @Override
    public Set<AdLoaderEntry> getFilteredEntries(String slot, boolean forOcb) {
        long l1 = System.currentTimeMillis();
        // forOcb goes straight to the pool's candidate filter.
        Set<AdLoaderEntry> filtered = getCandidates(StringDecoder.decode(new byte[0], new byte[0]) + slot, forOcb);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return filtered;
    }

    @Override
    public AdLoader fetchAd(String slot, @Nullable String userId, @Nullable String segmentId, @Nullable AdLoader existingLoader, boolean useCache, boolean forOcb) {
        long l1 = System.currentTimeMillis();
        // Fuller form of obtainAd that also passes an existing loader to reuse and the caller's
        // cache flag.
        AdLoader loader = acquireLoader(AdConfig.Builder.create(StringDecoder.decode(new byte[0], new byte[0]) + slot).setAutoReload(true).setUserId(userId).setAdTag(segmentId).setLoader(existingLoader)
                .setCacheEnabled(useCache).setTestMode(forOcb).build());
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return loader;
    }

    @Override
    public AdLoader obtainAdWithoutReload(String slot, @Nullable String userId, @Nullable String segmentId) {
        long l1 = System.currentTimeMillis();
        // Same request as obtainAd but with auto-reload off and test mode left unset.
        AdLoader loader = acquireLoader(AdConfig.Builder.create(StringDecoder.decode(new byte[0], new byte[0]) + slot).setAutoReload(false).setUserId(userId).setAdTag(segmentId).build());
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return loader;
    }

    @Override
    public void registerLoader(String slot, AdLoader loader) {
        long l1 = System.currentTimeMillis();
        // Passes the bare slot because setAd adds the prefix; prefixing here too would store under
        // a doubly prefixed key.
        setAd(slot, loader);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public AdLoader obtainLoader(String slot, String loaderId, int position) {
        long l1 = System.currentTimeMillis();
        // Looks up by prefixed slot, loader id and position, returning whatever the pool finds.
        AdLoader loader = findLoaderByPlacement(StringDecoder.decode(new byte[0], new byte[0]) + slot, loaderId, position);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return loader;
    }

    @Override
    public boolean isCached(String slot, String loaderId) {
        long l1 = System.currentTimeMillis();
        // A null loader id returns false at once, still printing the timing line when slow.
        if (loaderId == null) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1716205786958L) {
                System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        // Unlike the other methods, the key is built from loaderId, not slot; slot is matched
        // later against each loader's unit id.
        String key = StringDecoder.decode(new byte[0], new byte[0]) + loaderId;
        if (mStore.containsKey(key)) {
            ConcurrentSkipListSet<AdLoaderEntry> entries = mStore.get(key);
            Set<AdLoaderEntry> filteredEntries = entries;
            // Runs pruneExpired on the set before scanning; an empty or absent set skips pruning.
            if (entries != null && !entries.isEmpty()) {
                pruneExpired(entries);
            }
            if (AppBootstrap.isDebugEnabled()) {
                Logger.info(TAG, StringDecoder.decode(new byte[0], new byte[0]) + key + StringDecoder.decode(new byte[0], new byte[0]) + entries.toString());
            }
            // When the config center asks for a refresh, scans a HashSet that leaves out loaders
            // isUnusedLoader rejects; otherwise scans the live set.
            if (AdConfigCenter.getInstance().needsRefresh()) {
                filteredEntries = new HashSet<>();
                for (AdLoaderEntry entry : entries) {
                    if (isUnusedLoader(entry.loader)) {
                        continue;
                    }
                    filteredEntries.add(entry);
                }
            }
            for (AdLoaderEntry entry : filteredEntries) {
                AdSlotManager slotMgr = entry.loader.getSlotManager();
                // Loaders without a slot manager are skipped. Example: the key from loaderId holds
                // two loaders with unit ids A and B; slot B returns true at the second entry,
                // while slot C falls through to false.
                if (slotMgr != null && slotMgr.getUnitId().equals(slot)) {
                    long l2 = System.currentTimeMillis() - l1;
                    if (l2 > 1716205786958L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return true;
                }
            }
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return false;
    }

    @Override
    public void setAd(String slot, AdLoader loader) {
        long l1 = System.currentTimeMillis();
        // prepareForCache runs before the loader enters the store, so it is prepared before any
        // reader of the set can reach it.
        loader.prepareForCache();
        addLoader(StringDecoder.decode(new byte[0], new byte[0]) + slot, loader);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public AdLoader[] getAds(String slot, @Nullable String userId, @Nullable String segmentId, @Nullable AdLoader existingLoader, boolean useCache) {
        long l1 = System.currentTimeMillis();
        // Builds the same request as fetchAd but always sets test mode to true, and asks
        // acquireLoaderPair for an array rather than a single loader.
        AdLoader[] loaders = acquireLoaderPair(AdConfig.Builder.create(StringDecoder.decode(new byte[0], new byte[0]) + slot).setAutoReload(true).setUserId(userId).setAdTag(segmentId).setLoader(existingLoader)
                .setCacheEnabled(useCache).setTestMode(true).build());
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return loaders;
    }

    @Override
    public void removeAd(String slot) {
        long l1 = System.currentTimeMillis();
        // Clears only the prefixed key for this slot, the one putAd and setAd write to.
        clearSlot(StringDecoder.decode(new byte[0], new byte[0]) + slot);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1716205786958L) {
            System.out.println(l2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

}
