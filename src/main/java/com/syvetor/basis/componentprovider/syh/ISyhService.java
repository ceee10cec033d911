package com.syvetor.basis.componentprovider.syh;

import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import java.util.List;

/**
 * The ad SDK's cache of loaded ads.
 */
public interface ISyhService {

    /** The loaded, unexpired ads of a placement, highest ecpm first, at most {@code max}. */
    List<ValidCache> getValidCaches(String placementId, int max);
}
