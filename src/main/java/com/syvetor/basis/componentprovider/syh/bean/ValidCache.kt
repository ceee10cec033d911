package com.syvetor.basis.componentprovider.syh.bean

/**
 * A loaded ad still valid in the cache: its id, its eCPM and the [value] it pays. Sets of caches run from the
 * highest eCPM down.
 */
class ValidCache(val cacheId: String, val ecpm: Double, val value: Double) : Comparable<ValidCache> {

    override fun compareTo(other: ValidCache): Int {
        // Other against this, so the order is descending.
        val byEcpm = other.ecpm.compareTo(ecpm)
        // Equal ecpm falls back to cacheId ascending, so (a, 2.0), (b, 5.0), (c, 5.0) sort b, c,
        // a; value plays no part.
        return if (byEcpm != 0) byEcpm else cacheId.compareTo(other.cacheId)
    }

    override fun toString(): String = "ValidCache($cacheId, $ecpm, $value)"
}
