/*
 * Process-wide singleton that owns four ad loaders, all sharing one callback that passes each
 * successful load to every registered listener. Callers register listeners, call loadAll, and can
 * collect the cached entries for all four positions into one sorted set.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.StringDecoder

class AHighEcpmPool private constructor() {

    private val dramas = mutableListOf<AHighEcpmDramaA>()
    private val listeners = arrayListOf<(AHighEcpmDramaA) -> Unit>()
    /**
     * One lambda is shared by all four loaders, and it walks the current listener list at call
     * time, so listeners added after loadAll still receive later loads.
     */
    private val internalCallback: (AHighEcpmDramaA) -> Unit = { drama ->
        listeners.forEach {
            it.invoke(drama)
        }
    }

    init {
        val one = AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), internalCallback)
        val two = AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), internalCallback)
        val three = AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), internalCallback)
        val four = AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), internalCallback)
        dramas.add(one)
        dramas.add(two)
        dramas.add(three)
        dramas.add(four)
    }

    companion object {
        /**
         * The lazy delegate is synchronized by default, so the pool and its four loaders are built
         * only once, even on concurrent first access.
         */
        private val INSTANCE by lazy { AHighEcpmPool() }
        val instance: AHighEcpmPool get() = INSTANCE
    }

    fun loadAll() = dramas.forEach { it.load() }
    /**
     * The list removes by equality, so callers must pass the same function object they gave to
     * addListener; an equivalent new lambda is not removed.
     */
    fun removeListener(function: (AHighEcpmDramaA) -> Unit) {
        listeners.remove(function)
    }

    fun addListener(function: (AHighEcpmDramaA) -> Unit) {
        listeners.add(function)
    }

    fun getValidCaches(): Set<ValidCache> {
        // A sorted set merges results across positions and drops entries that compare equal; it is
        // empty if no position has cached entries.
        val set = sortedSetOf<ValidCache>()
        dramas.forEach {
            val current = ComponentManager.getInstance().validCacheProvider().getValidCaches(it.position, 6)
            if (current.isNotEmpty()) {
                set.addAll(current)
            }
        }
        return set
    }
}
