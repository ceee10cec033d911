/*
 * Wraps an inherited loader pool so that callers can store, look up, count, remove and describe ad
 * loaders by a plain asset, scene or slot id. Most methods prepend a fixed decoded prefix to the
 * id, so callers never build pool keys themselves, and then hand off to an `AdLoaderPool` method.
 * `recycleLoader` and `getAllLoaderSets` call a pool method without building a key themselves.
 * Every method times itself with `System.currentTimeMillis` and prints the elapsed milliseconds to
 * standard output only when they exceed a fixed threshold. State lives in the parent pool,
 * including `mStore` and `TAG`.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class LoaderCacheImpl extends AdLoaderPool implements AdLoaderCache {

    public LoaderCacheImpl() {
        // The no-argument constructor changes the inherited `TAG` by appending a decoded suffix,
        // so log lines from this instance carry the extended tag.
        TAG += StringDecoder.decode(
                new byte[]{},new byte[]{});
    }

    public LoaderCacheImpl(String TAG) {
        // Unlike the default constructor, this one passes the caller's tag to the parent unchanged
        // and appends nothing.
        super(TAG);
    }

    @Override
    public void storeLoaders(String sceneName, AdCacheBase adResult) {
        // Start of the timing wrapper repeated in each method: `s` is taken before the work and
        // `e` after, so `t` is the wall-clock duration in milliseconds.
        long s = System.currentTimeMillis();


        // The slot key is built from the prefix plus the scene name. Entries stored here are found
        // later only by methods that add the same prefix to that name.
        String key = StringDecoder.decode(
                new byte[]{},new byte[]{}) + sceneName;
        // Entries are read from the result using the bare scene name, not the prefixed key. Only
        // the storage side uses the prefix.
        Set<AdLoaderEntry> entries = adResult.getSlotEntries(sceneName);
        addAllToSlot(key, entries);


        long e = System.currentTimeMillis();
        long t = e - s;
        // Output happens only when the elapsed time is above this fixed constant. Below it, the
        // method returns silently.
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String describeSlot(String key) {
        long s = System.currentTimeMillis();


        String normalizedKey = StringDecoder.decode(
                new byte[]{},new byte[]{}) + key;
        // The builder starts with a decoded header, so the result is never empty even when the
        // slot has no entries.
        StringBuilder sb = new StringBuilder(
                StringDecoder.decode(
                        new byte[]{},new byte[]{}));
        // Reads the parent's map directly instead of going through a pool method. A missing key
        // yields null and leaves only the header in the output.
        ConcurrentSkipListSet<AdLoaderEntry> entries = mStore.get(normalizedKey);
        if (entries != null) {
            sb.append(StringDecoder.decode(
                    new byte[]{},new byte[]{}));
            sb.append(normalizedKey);
            sb.append(StringDecoder.decode(
                    new byte[]{},new byte[]{}));
            // The set is a `ConcurrentSkipListSet`, so iteration follows the set's sort order and
            // does not throw if another thread changes the slot meanwhile.
            for (AdLoaderEntry loaderEntry : entries) {
                // Each loader contributes its own debug text, followed by a decoded separator.
                sb.append(loaderEntry.loader.getDebugInfo());
                sb.append(StringDecoder.decode(
                        new byte[]{},new byte[]{}));
            }
        }
        String result = sb.toString();


        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String assetsId, boolean isDev) {
        long s = System.currentTimeMillis();


        String packedId = StringDecoder.decode(
                new byte[]{},new byte[]{}) + assetsId;
        // The request is built with auto-reload on, no caller-supplied loader and caching off.
        // Only test mode follows `isDev`.
        AdLoader adLoader = acquireLoader(
                AdConfig.Builder.create(packedId)
                        .setAutoReload(true)
                        .setLoader(null)
                        .setCacheEnabled(false)
                        .setTestMode(isDev)
                        .build());


        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public Set<AdLoaderEntry> getLoaders(String assetsId) {
        long s = System.currentTimeMillis();


        String packedId = StringDecoder.decode(
                new byte[]{},new byte[]{}) + assetsId;
        // Returns whatever the pool holds for the prefixed key, with no filtering.
        Set<AdLoaderEntry> entries = getSlotEntries(packedId);


        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
        return entries;
    }

    @Override
    public void onSlotEmpty(int assetsIdInt) {
        long s = System.currentTimeMillis();


        // Ids of zero or below are ignored: nothing is logged and no position load is attempted.
        if (assetsIdInt > 0) {
            Logger.debug(TAG,
                    StringDecoder.decode(
                            new byte[]{},new byte[]{})
                            + assetsIdInt +
                            StringDecoder.decode(
                                    new byte[]{},new byte[]{}));
            // The numeric id is turned back into a string and handed to the position cache
            // singleton with an empty second argument to trigger a load for that position.
            AdPositionCache.getInstance().tryLoadPosition(String.valueOf(assetsIdInt), "");
        }


        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdLoaderEntry>> getAllLoaderSets() {
        long s = System.currentTimeMillis();


        // No key is built, because this returns every slot's set as the pool exposes it.
        Collection<? extends SortedSet<AdLoaderEntry>> collection = getAllSlotSets();


        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
        return collection;
    }

    @Override
    public Set<AdLoaderEntry> getLoadersFiltered(String assetsId, boolean isTestData) {
        long s = System.currentTimeMillis();


        String packedId =
                StringDecoder.decode(
                        new byte[]{},new byte[]{}) + assetsId;
        // Filtering by `isTestData` is done by the parent's `getCandidates` on the prefixed key.
        Set<AdLoaderEntry> candidates = getCandidates(packedId, isTestData);


        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
        return candidates;
    }

    @Override
    public AdLoader getOrPutLoader(String assetsId, @Nullable AdLoader adLoader, boolean cacheEnabled, boolean testMode) {
        long s = System.currentTimeMillis();


        String packedId =
                StringDecoder.decode(
                        new byte[]{},new byte[]{}) + assetsId;
        // Same request shape as `getLoader`, except that the caller's loader, which may be null,
        // and the caching flag are passed through instead of being fixed.
        AdLoader ret = acquireLoader(
                AdConfig.Builder.create(packedId)
                        .setAutoReload(true)
                        .setLoader(adLoader)
                        .setCacheEnabled(cacheEnabled)
                        .setTestMode(testMode)
                        .build());


        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
        return ret;
    }

    @Override
    public void removeLoader(String assetsId) {
        long s = System.currentTimeMillis();


        String packedId =
                StringDecoder.decode(
                        new byte[]{},new byte[]{}) + assetsId;
        // Clears every entry under the prefixed key, not a single loader.
        clearSlot(packedId);


        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void recycleLoader(String assetsId, AdLoader adLoader) {
        long s = System.currentTimeMillis();


        // The raw id is passed on. `replaceLoader` adds the prefix itself, so the key is prefixed
        // once. Prefixing here as well would store the loader under a double-prefixed key.
        replaceLoader(assetsId, adLoader);

        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void putLoader(String assetsId, AdLoader adLoader) {
        long s = System.currentTimeMillis();


        String packedId =
                StringDecoder.decode(
                        new byte[]{},new byte[]{}) + assetsId;
        // Unlike `replaceLoader`, the loader is added without calling `prepareForCache` first.
        addLoader(packedId, adLoader);


        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
    }

    @Override
    public AdLoader obtainLoader(String assetsId, String placementId, int assetsIdInt) {
        long s = System.currentTimeMillis();


        String packedId =
                StringDecoder.decode(
                        new byte[]{},new byte[]{}) + assetsId;
        // The lookup narrows the prefixed slot by placement id and by the numeric asset id.
        AdLoader adLoader = findLoaderByPlacement(packedId, placementId, assetsIdInt);


        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public void replaceLoader(String assetsId, AdLoader adLoader) {
        long s = System.currentTimeMillis();


        // The loader is prepared before it is added, so any state that `prepareForCache` changes
        // is already set when other threads can see it in the slot.
        adLoader.prepareForCache();
        String packedId =
                StringDecoder.decode(
                        new byte[]{},new byte[]{}) + assetsId;
        addLoader(packedId, adLoader);


        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String assetsId) {
        long s = System.currentTimeMillis();


        String packedId =
                StringDecoder.decode(
                        new byte[]{},new byte[]{}) + assetsId;
        // Reports presence only and takes nothing out of the slot.
        boolean found = hasLoaderForSlot(packedId);


        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
        return found;
    }

    @Override
    public AdLoader peekLoader(String assetsId) {
        long s = System.currentTimeMillis();


        String packedId =
                StringDecoder.decode(
                        new byte[]{},new byte[]{}) + assetsId;
        // Differs from `getLoader` in two ways: auto-reload is off and test mode is never set, so
        // the builder's default applies.
        AdLoader adLoader = acquireLoader(
                AdConfig.Builder.create(packedId)
                        .setAutoReload(false)
                        .setLoader(null)
                        .setCacheEnabled(false)
                        .build());


        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
        return adLoader;
    }

    @Override
    public int countLoaders(String assetsId, boolean isDev) {
        long s = System.currentTimeMillis();


        String formatted =
                StringDecoder.decode(
                        new byte[]{},new byte[]{}) + assetsId;
        // The explicit `super` call is required. Both methods share a signature, so an unqualified
        // call would re-enter this override and recurse until the stack overflows.
        int i = super.countLoaders(formatted, isDev);


        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
        return i;
    }

    @Override
    public AdLoader[] getAllLoaders(String sceneId, @Nullable AdLoader differentUnitId, boolean secondary) {
        long s = System.currentTimeMillis();


        String key =
                StringDecoder.decode(
                        new byte[]{},new byte[]{}) + sceneId;
        // Asks the pool for a loader pair rather than a single loader. Test mode is set to true,
        // user id and ad tag are cleared, the optional loader is passed through, and `secondary`
        // controls caching.
        AdLoader[] ret = acquireLoaderPair(
                AdConfig.Builder.create(key)
                        .setAutoReload(true)
                        .setUserId(null)
                        .setAdTag(null)
                        .setLoader(differentUnitId)
                        .setCacheEnabled(secondary)
                        .setTestMode(true)
                        .build());


        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1716205786961L) {
            System.out.println(t +
                    StringDecoder.decode(
                            new byte[]{},new byte[]{}));
        }
        return ret;
    }
}
