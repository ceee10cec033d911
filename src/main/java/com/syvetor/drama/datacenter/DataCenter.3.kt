package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.web.DramaCommonWebView
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.JsonMmkvStore
import unnamed.MainThreadRunner
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter private constructor() {

    companion object {
        const val DEFAULT_TIMEOUT: Long = 30000
        @JvmField
        val PUBLIC_TEXT: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        private val PRIVATE_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val STATE_ONE = 1
        const val STATE_TWO = 2

        private val dataCenter = lazy {
            DataCenter()
        }
        private const val CACHE_EXPIRY_MS = 1800000L // 30分钟

        private const val TEN_MINUTES_MS = 600000L

        const val MAX_TIMESTAMP = Long.MAX_VALUE

        const val LONG_MIN_MARKER = Long.MIN_VALUE

        fun getInstance():DataCenter{
            return resolveInstance()
        }

        private fun resolveInstance(): DataCenter {
            return dataCenter.value
        }

        fun setLastCheckTime(center: DataCenter, value: Long) {
            center.lastUpdateTime = value
        }

        private fun handleFailure(center: DataCenter,
                                                    function: ((String) -> Unit)?,
                                                    volleyError: VolleyError) {
            MainThreadRunner.post {
                notifyNullString(function)
            }
            center.persistPageState((center.pageIndex - 1).let { if (it < 0) 0 else it }, center.attemptCount)
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onRewardFailed(function: ((String) -> Unit)?, volleyError: VolleyError) {
            MainThreadRunner.post {
                invokeWithDecodedText(function)
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onRewardError(function: (String) -> Unit, volleyError: VolleyError) {
            MainThreadRunner.post {
                deliverNull(function)
            }
        }

        private fun invokeWithDecodedText(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun handleRewardResponse(
            center: DataCenter,
            successCallback: ((ReceiveAwardBean) -> Unit)?,
            function1: ((String) -> Unit)?,
            jSONObject: JSONObject?,
        ) {
            val res = jSONObject?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (res != null) {
                val receiveAwardBean = JSON.parseObject(res, ReceiveAwardBean::class.java)
                center.applyPriceRange(receiveAwardBean.minPrice, receiveAwardBean.maxPrice, receiveAwardBean.minCount, receiveAwardBean.maxCount)
                receiveAwardBean.status = center.currentStatus
                center.translateText(receiveAwardBean.rewardValue.toString()) { text ->
                    receiveAwardBean.token = text
                    center.translateText(receiveAwardBean.minPrice.toString()) {
                        successCallback?.invoke(receiveAwardBean)
                    }
                }
                center.subscribeUpdates { url ->
                    if (center.isNewUrl(url)) {
                        DramaCommonWebView.getInstance().refresh()
                    }
                }
            } else {
                MainThreadRunner.post {
                    notifyEmpty(function1)
                }
            }
        }

        fun getErrorCode(center: DataCenter) = center.cacheKey

        fun findDramaById(center: DataCenter, s: String?, list: List<DramaItem>) = center.findMatchingItem(s, list)

        fun setDramaItems(
            center: DataCenter,
            list: List<DramaInfo>?,
        ) {
            center.dramaList = list
        }

        private fun invokeWithOtherText(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun convertDramaList(function: (List<DramaItem>) -> Unit, list: List<DramaItem>?) {
            if (list == null) {
                function.invoke(ArrayList())
                return
            }
            val result = ArrayList<DramaItem>()
            list.forEach { item ->
                result.add(DramaItem.copyDramaItem(item))
            }
            function.invoke(result)
        }

        @Suppress("unused")
        fun getTotalCount(center: DataCenter) = center.cachedCount

        fun getSessionKey(center: DataCenter) = center.dramaTitle

        private fun invokeNullCallback(function: (String?) -> Unit) {
            function.invoke(null)
        }

        private fun filterDramaItems(function: (List<DramaItem>) -> Unit, center: DataCenter, j: Long, list: List<DramaItem>?) {
            if (list == null) {
                function.invoke(ArrayList())
                return
            }
            val cacheList = center.cachedDramas
            if (cacheList == null || !center.isWithinWindow(j, center.episodeUpdateTime)) {
                center.episodeUpdateTime = SystemClock.elapsedRealtime()
                val result = ArrayList<DramaItem>()
                list.forEach { dataItem ->
                    result.add(DramaItem.copyDramaItem(dataItem))
                }
                center.cachedDramas = list
                function.invoke(result)
            } else {
                val excludedDramaIds = ArrayList<String>()
                center.userInfo?.dramaTypeConfigs?.filterNotNull()?.forEach { dramaType ->
                    excludedDramaIds.addAll(dramaType.excludeIds)
                }
                val result = ArrayList<DramaItem>()
                cacheList.forEach { dataItem ->
                    if (!excludedDramaIds.contains(dataItem.dramaId)) {
                        result.add(DramaItem.copyDramaItem(dataItem))
                    }
                }
                function.invoke(result)
            }
        }
    }

    private var cacheKey: Int? = null
    private var dataLoaded = false
    private val isRefreshing: AtomicBoolean = AtomicBoolean(false)
    private var lastUpdateTime:Long = 0
    private var lastReportTime:Long = 0
    private var pageIndex = 0
    private var dramaTitle: String? = null
    private var dramaList: List<DramaInfo>? = null
    private var cachedDramas: List<DramaItem>? = null
    private var cachedConfigs: List<UserProfile.ViewedDrama>? = null
    private var cachedCount = 0
    private var coverInfo: UserProfile.FastAdConfig? = null
    private var userInfo: UserProfile.ConfigInfo? = null
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private val dramaCallbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    private var currentStatus = STATE_TWO
    private var episodeUpdateTime:Long = 0
    private var pendingList: List<UserProfile.WithdrawInfo>? = null
    private var attemptCount = 0
    private var maxLevel = 0

    private fun findItemById(s: String?, list: List<DramaItem>): DramaItem? {
        list.forEach { item ->
            if (item.dramaId == s) {
                return item
            }
        }
        return null
    }

    private fun fetchConfig(z: Boolean, function: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedRealtime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance().postFlag(
            z,
            { jSONObject ->
                handleDetailResponse(elapsedRealtime, this, function, z, jSONObject)
            },
            { volleyError -> notifyFailure(function, volleyError) }
        )
        return
    }

    private fun copyDramaItems(list: List<DramaInfo>): List<DramaInfo> {
        val result = ArrayList<DramaInfo>()
        list.forEach { dataItem ->
            result.add(dataItem)
        }
        return result
    }

    private fun applyCharacters(list: List<UserProfile.ViewedDrama>?, jSONArray: JSONArray?) {
        if (list == null) {
            return
        }
        this.cachedConfigs = list
        if (jSONArray == null) {
            return
        }
        val key = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
        JsonMmkvStore.loadJsonValue(key)?.let { jsonValue ->
            try {
                val jSONObject = JSONObject(jsonValue)
                jSONObject.put(StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()
                ), jSONArray)
                applyPayload(jSONObject, -1L)
            } catch (e: Exception) {
            }
        }
    }

    private fun requestDramaItemsByCSJ(j: Long, function: (List<DramaInfo>) -> Unit) {
        val list = this.dramaList
        if (list == null || !isWithinWindow(j, lastUpdateTime)) {
            if (isRefreshing.compareAndSet(false, true)) {
                dramaCallbacks.add(function)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                requestDramaItems { list ->
                    MainThreadRunner.post {
                        setDramaItems(this, list)
                        setLastCheckTime(this, SystemClock.elapsedRealtime())
                        // 回调所有等待的监听器
                        MainThreadRunner.post {
                            for (callback in getListeners2(this)) {
                                callback?.invoke(filterList(this, list))
                            }
                            getListeners2(this).clear()
                            getLoading(this).set(false)
                        }
                    }
                }
            } else {
                MainThreadRunner.post {
                    subscribe2(this, function)
                }
            }
        } else {
            MainThreadRunner.post {
                invokeWithDramas(function, this, list)
            }
        }
        return
    }
}
