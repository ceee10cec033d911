package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import java.util.TreeSet
import org.json.JSONObject
import unnamed.AppUtils3
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.SortedSetFactory
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter private constructor() {

    private var cachedTotal: Int? = null
    private var itemsByKey: HashMap<Int, List<DramaItem>> = HashMap()
    private var lastFetchTime: Long = 0

    private var cacheKey: Int? = null
    private var lastSyncTime: Long = 0

    companion object {
        const val TYPE_DEFAULT = 1
        const val TYPE_PINNED = 3
        const val CACHE_NEVER_EXPIRE = Long.MAX_VALUE

        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun getInstance(): DataCenter {
            return resolveInstance()
        }

        private fun requestDramaItems(callback: (List<DramaInfo>) -> Unit) {
            val appUtils = AppUtils3.getApplication()
            ComponentManager.getInstance().getDramaService()
                .requestDramaList(appUtils) { dramaList ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaList.size
                    callback(dramaList)
                }
        }

        fun buildItems(
            center: DataCenter,
            timestamp: Long,
            excludedIds: List<String>,
            dramaType: Int,
            dramaGzType: String,
            specialIdxConfigs: List<UserProfile.ConfigInfo.DramaType.SpecialIdxConfig?>?,
            items: List<DramaItem>,
        ): List<DramaItem> {
            return center.mergeItems(timestamp, excludedIds, dramaType, dramaGzType, specialIdxConfigs, items)
        }

        private fun onRequestError(center: DataCenter, error: VolleyError) {
            MainThreadRunner.post {
                notifyReady(center)
            }
        }

        fun getCurrentPage(center: DataCenter): Int? {
            return center.cachedTotal
        }

        private fun deliverResult(callback: (UserProfile.BalanceInfo) -> Unit, info: UserProfile.BalanceInfo) {
            callback(info)
        }

        fun findDramaOf(center: DataCenter, keyword: String, items: List<DramaItem>): DramaItem? {
            return center.pickDrama(keyword, items)
        }

        private fun notifyFailure(callback: (List<DramaItem>) -> Unit, error: Throwable) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MainThreadRunner.post {
                callbackEmptyList(callback)
            }
        }

        private fun handleEarnReceive(center: DataCenter, callback: (String?) -> Unit, resp: JSONObject) {
            val data = resp.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return
            data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
            val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val minPrice = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
            if (minPrice != -1.0) {
                center.applyPriceRange(minPrice, null, null, null)
            }
            center.getBalanceInfo { info ->
                MainThreadRunner.post {
                    if (addBalance.isNaN()) {
                        callback(null)
                    } else {
                        val keyword = getDramaKeyword(center, info, addBalance.toString())
                        callback(keyword)
                    }
                }
            }
        }

        private fun notifyIndex(callback: ((Int) -> Unit)?, index: Int) {
            callback?.invoke(index)
        }

        private fun resolveInstance(): DataCenter {
            return getDataCenterLazy().value
        }
    }

    private fun isCacheValid(durationMs: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return if (lastFetchTime > 0 && SystemClock.elapsedRealtime() - lastFetchTime <= durationMs) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            true
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            false
        }
    }

    private fun mergeItems(
        timestamp: Long,
        excludedIds: List<String>,
        dramaType: Int,
        dramaGzType: String,
        specialIdxConfigs: List<UserProfile.ConfigInfo.DramaType.SpecialIdxConfig?>?,
        items: List<DramaItem>,
    ): List<DramaItem> {
        // Cache hit: the cached list for this type is still fresh.
        if (itemsByKey.containsKey(dramaType)) {
            val cached = itemsByKey[dramaType]
            if (cached != null && isWithinWindow(timestamp, lastSyncTime)) {
                val cachedCopy = mutableListOf<DramaItem>()
                for (item in cached) {
                    if (!excludedIds.contains(item.dramaId)) {
                        val copy = DramaItem.copyDramaItem(item)
                        cachedCopy.add(copy)
                    }
                }
                return cachedCopy
            }
        }

        // Fresh load path.
        val filtered = mutableListOf<DramaItem>()
        if (dramaType == 0) {
            for (item in items) {
                item.gzType = dramaType
                if (!excludedIds.contains(item.dramaId)) {
                    val copy = DramaItem.copyDramaItem(item)
                    filtered.add(copy)
                }
            }
        } else {
            for (item in items) {
                item.gzType = dramaType
                if (item.description == dramaGzType) {
                    if (!excludedIds.contains(item.dramaId)) {
                        val copy = DramaItem.copyDramaItem(item)
                        filtered.add(copy)
                    }
                }
            }
        }

        // Split special slots and dwindle cards.
        val dwindleCards = mutableListOf<DramaItem>()
        val filteredRemote = mutableListOf<DramaItem>()
        val slotMap = HashMap<Int, DramaItem>()
        for (item in filtered) {
            if (item.dramaSourceType == 3) {
                dwindleCards.add(item)
            } else {
                val slots = specialIdxConfigs
                if (slots != null) {
                    for (slot in slots) {
                        if (slot != null && slot.id == item.dramaId) {
                            filteredRemote.add(item)
                            slotMap[slot.idx] = item
                        }
                    }
                }
            }
        }
        filtered.removeAll(filteredRemote)
        filtered.removeAll(dwindleCards)

        // Re-order slot items: slot indexes are 1-based, index 0 is skipped,
        // indexes past the end append the item.
        val slotOrder: TreeSet<Int> = SortedSetFactory.newTreeSet()
        slotOrder.addAll(slotMap.keys)
        for (slotIndex in slotOrder) {
            val remoteItem = slotMap[slotIndex]
            if (remoteItem != null) {
                if (filtered.size > slotIndex) {
                    if (slotIndex > 0) {
                        filtered.add(slotIndex - 1, remoteItem)
                    }
                    continue
                }
                filtered.add(remoteItem)
            }
        }

        // Insert dwindle cards at the top.
        filtered.addAll(0, dwindleCards)

        // Persist cache.
        itemsByKey[dramaType] = filtered
        lastSyncTime = SystemClock.elapsedRealtime()

        val result = mutableListOf<DramaItem>()
        for (item in filtered) {
            val copy = DramaItem.copyDramaItem(item)
            result.add(copy)
        }
        return result
    }
}
