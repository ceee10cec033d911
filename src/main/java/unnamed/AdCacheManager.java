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
        long startTime = System.currentTimeMillis();

        final Set<AdCacheEntry> adsSet = adCacheBase.getAds(adSlotId);
        if (adsSet == null || adsSet.isEmpty()) {
            Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Set<AdCacheEntry> invalidCacheList = new HashSet<>();
            if (AdConfigCenter.isEnabledByConfig()) {
                Double configRatio = AdConfigCenter.getRatioValue();
                if (configRatio != null) {
                    double threshold = configRatio;
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);

                    for (AdCacheEntry adCache : adsSet) {
                        AdLoader loader = adCache.loader;
                        if (loader.isInvalid()) {
                            invalidCacheList.add(adCache);
                        } else {
                            int currentCacheSlotId = loader.getCacheSlotId();
                            // Loaders that reach the configured threshold move to the shared cache
                            if (loader.isCacheShareable() && loader.getScore() >= threshold) {
                                Logger.debug(logTag, loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getScore() + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold);
                                AdLoaderPool.getSharedInstance().addAd(String.valueOf(currentCacheSlotId), adCache.loader);
                                invalidCacheList.add(adCache);
                            } else {
                                if (!loader.isCacheShareable()) {
                                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    }

                    if (!invalidCacheList.isEmpty()) {
                        if (!adsSet.removeAll(invalidCacheList)) {
                            for (AdCacheEntry cacheSlot : invalidCacheList) {
                                adsSet.remove(cacheSlot);
                            }
                        }
                    }
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adsSet.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                Logger.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            mergeIntoSlot(adSlotId, adsSet, invalidCacheList);
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void removeAds(String adSlotId) {
        long startTime = System.currentTimeMillis();
        clearSlot(adSlotId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasAds(String adSlotId) {
        long startTime = System.currentTimeMillis();
        boolean has = hasLoaderForSlot(adSlotId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return has;
    }

    @Override
    public Set<AdCacheEntry> getAds(String adSlotId) {
        long startTime = System.currentTimeMillis();
        Set<AdCacheEntry> slots = getSlotEntries(adSlotId);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slots;
    }

    @Override
    public void putAd(String key, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        removeLoaderFromSlot(key, adLoader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllAds() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<AdCacheEntry>> all = getAllSlotSets();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return all;
    }

    @Override
    public Set<AdCacheEntry> getAdsByKey(String adSlotId, boolean filterExpired) {
        long startTime = System.currentTimeMillis();
        Set<AdCacheEntry> list = getCandidates(adSlotId, filterExpired);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public AdLoader buildAd(String key, boolean useCache) {
        long startTime = System.currentTimeMillis();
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
    public void pruneExpired(ConcurrentSkipListSet<AdCacheEntry> list) {
        long startTime = System.currentTimeMillis();
        super.pruneExpired(list);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addAd(String adSlotId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        cacheAdLoader(adSlotId, adLoader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getAdLoader(String key, String name, int num) {
        long startTime = System.currentTimeMillis();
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
        storeLoaderInSlot(adSlotId, adLoader);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1716205786957L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader getAdLoaderByKey(String key) {
        long startTime = System.currentTimeMillis();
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

    public AdCacheManager() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public AdCacheManager(String className) {
        super(className);
    }

    public AdCacheManager(String className, boolean debug) {
        super(className);
        this.released = debug;
    }
}
