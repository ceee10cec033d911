package com.syvetor.basis.componentprovider.syh

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.AdCacheManager

/**
 * The loaded ads of a placement, read from the ad SDK's cache (AdCacheManager).
 */
class SyhService : ISyhService {

    /**
     * Sorted by ValidCache's order (highest ecpm first, ties by cacheId), then cut to max; a null
     * list gives an empty one, max 0 gives none, and a negative max throws
     * IllegalArgumentException.
     */
    override fun getValidCaches(placementId: String, max: Int): List<ValidCache> =
        AdCacheManager.getInstance().getAdsByKey(placementId, true).orEmpty()
            .map { ValidCache(it.loader.getKey(), it.loader.getEcpm(), it.loader.getPrice()) }
            .sorted()
            .take(max)
}
