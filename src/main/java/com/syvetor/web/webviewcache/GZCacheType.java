package com.syvetor.web.webviewcache;

/**
 * How a web request may use the cache; its ordinal is sent in the request's cache-type header.
 */
public enum GZCacheType {
    /**
     * The ordinal is sent, so order matters: NORMAL is 0 and GZ_REVIEW_FORCE is 1.
     */
    NORMAL,
    GZ_REVIEW_FORCE
}
