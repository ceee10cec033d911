package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.util.OperateModeUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import unnamed.BackgroundExecutor
import unnamed.DramaEntryRequest
import unnamed.DramaItem
import unnamed.DramaType
import unnamed.JsonMmkvStore
import unnamed.LogTimestamp
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter private constructor() {

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_THREE = 3
        const val CACHE_TIME_FOREVER = Long.MAX_VALUE
        const val TYPE_TWO = 2
        private const val CACHE_TIME_HALF_HOUR = 1800000L
        const val CACHE_TIME_DEFAULT = 30000L

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val instance: DataCenter
            get() = resolveInstance()

        private fun resolveInstance(): DataCenter {
            return getDataCenterLazy().value
        }
    }

    private var userInfo: UserProfile.ConfigInfo? = null
    private var cachedCount = 0

    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        val info = userInfo
        if (info != null) {
            callback(info.viewFinishEpisodeRatio)
        } else {
            loadConfig {
                val pageInfo = userInfo
                if (pageInfo != null) {
                    callback(pageInfo.viewFinishEpisodeRatio)
                }
            }
        }
    }

    fun getDramaListDefault(callback: (List<DramaItem>) -> Unit) {
        requestDramaList(CACHE_TIME_DEFAULT, callback)
    }

    val dramaIndexByCache: UserProfile? get() {
        val json = JsonMmkvStore.loadJsonValue(JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }) ?: return null
        try {
            val dramaPreloadFetchResp =
                JSON.parseObject<UserProfile>(json, UserProfile::class.java)
            if (dramaPreloadFetchResp != null) {
                val statisticalData = dramaPreloadFetchResp.userStatisticalData
                if (!LogTimestamp.isSameDay(statisticalData.dataTime, System.currentTimeMillis())) {
                    // A new day started: reset today's counters and sync
                    statisticalData?.let {
                        it.todayAddTicketTimes = 0
                        it.todayViewEpisode = 0
                        it.todayFinishViewEpisode = 0
                    }
                    checkSyncTime(Long.MIN_VALUE) { }
                }
                return dramaPreloadFetchResp
            }
        } catch (e: Exception) {

        }
        return null
    }

    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        if (cachedCount > 0) {
            callback(cachedCount)
            return
        }

        val json = JsonMmkvStore.loadJsonValue(JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        })

        if (json != null) {
            try {
                val pageInfo = JSON.parseObject(json, UserProfile::class.java)
                if (pageInfo != null) {
                    cachedCount = pageInfo.withdrawGuide
                    callback(cachedCount)
                    return
                }
            } catch (e: Exception) {
                // 解析失败，不做处理
            }
        }

        loadConfig {
            callback(cachedCount)
        }
    }

    fun getPendingConfig(): DramaEntryRequest? { return config2 }

    fun requestAllDramaListByHeatType(
        timeout: Long,
        callback: (List<DramaType>) -> Unit
    ) {
        val startTime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val startLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime
        val innerCallback: (List<DramaItem>) -> Unit = { dramaList ->
            BackgroundExecutor.getInstance().execute {
                val result = mutableListOf<DramaType>()
                userInfo?.dramaTypeConfigs?.forEach { dramaConfig ->
                    if (dramaConfig != null) {
                        val type = DramaType()
                        type.type = dramaConfig.type
                        type.typeName = dramaConfig.typeName
                        type.items = buildItems(
                            timeout,
                            dramaConfig.excludeIds,
                            dramaConfig.type,
                            dramaConfig.typeName,
                            dramaConfig.specialIdxConfigs,
                            dramaList
                        )
                        result.add(type)
                    }
                }
                MainThreadRunner.post {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val costLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        (SystemClock.elapsedRealtime() - startTime)
                    callback(result)
                }
            }
        }
        fetchDramaList(cacheTime = timeout, callback = innerCallback)
    }

    // ==================== 其他 ====================

    var currentDrama: DramaItem? = null
        private set

    @Throws(JSONException::class)
    fun getCachedCount(): Int {
        if (OperateModeUtil.getInstance().isMode5()) {
            val json = JsonMmkvStore.loadJsonValue(JSONObject().apply {
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }) ?: return 0
            if (json.isNotEmpty()) {
                return try {
                    json.toInt()
                } catch (e: Exception) {
                    0
                }
            }
        }
        return 0
    }

    fun clearAllCache(callback: ((Boolean) -> Unit)?) {
        clearCache(timeout = 0x7fffffffffffffffL, callback)
    }

    @SuppressLint("CheckResult")
    fun zipDramaData(dramaIds:List<String>, timeout: Long,callback: (List<DramaItem>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val merger = createMergeFunction(Long.MIN_VALUE)
        // 使用 RxJava zip 合并三个异步源
        Observable.zip(
            // 1. 剧集列表
            Observable.create<List<DramaItem>> { emitter ->
                emitDramaList(dramaIds, emitter)
            },
            Observable.create<Boolean> { emitter ->
                requestDramaDetailByDramaId(timeout, emitter)
            },
            // 3. 空列表备用
            Observable.create<List<DramaItem>> { emitter ->
                emitEmptyList(emitter)
            }
        ) { episodes, hasCache, fallback ->
            combineLists(merger, episodes, hasCache, fallback)
        }.subscribeOn(Schedulers.io())
            .subscribe({
                deliverListAsync(callback, it)
            }, { error ->
                notifyFailure(callback, error)
            })
    }

    fun setPendingConfig(config: DramaEntryRequest?) {
        config2 = config
    }

    private var config2:DramaEntryRequest? = null

}
