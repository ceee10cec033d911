package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import io.reactivex.ObservableEmitter
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AccountInfo
import unnamed.AdConfigInfo
import unnamed.DelayedTaskScheduler
import unnamed.DramaItem
import unnamed.DramaResponse
import unnamed.JsonStringifier
import unnamed.StringDecoder
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList

// This excerpt is one part of the DataCenter class. It covers server response handling,
// applying detail and item updates, and the list helpers. The members below are
// declared in other parts and are used here:
//   private fun setLastIndex(index: Int)
//   private fun persistPageState(page: Int, attempts: Int)
//   private fun toScaledInt(decimal: BigDecimal): Int
//   private fun applyCharacters(list: MutableList<AdConfigInfo.DramaDetail>?, array: org.json.JSONArray?)
//   private fun copyList(list: List<DramaItem>): List<DramaItem>
//   private fun checkSyncTime(time: Long, function: (Boolean) -> Unit)
//   fun setDramaSeen(item: AccountInfo, flag: Boolean)   (flag has a default value)
//   fun saveCache(json: JSONObject, delay: Long)          (delay has a default value)
//   deliverResult(function, response: DramaResponse)
//   notifyIndex(function, index: Int)
//   notifyUnchanged(function)
//   callbackNull(function)
//   notifyNullResult(function)
//   private fun calculatePrice(info: AdConfigInfo.PriceConfig, text: String): String
typealias DramaMerger = (List<Any?>?, Boolean?, List<Any?>?) -> List<Any?>?

class DataCenter private constructor() {

    private var dramaList: List<DramaItem>? = null

    private var isNewUser: Boolean? = null

    private var coverInfo: AdConfigInfo.FastAdConfig? = null

    private var authorInfo: AdConfigInfo.UserStatistics? = null

    private var cachedConfigs: MutableList<AdConfigInfo.DramaDetail>? = null

    private var pendingList: MutableList<AdConfigInfo.WithdrawInfo>? = null

    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var lastSyncTime : Long = 0

    private var pageIndex : Int = 0

    private var attemptCount : Int = 0

    companion object {
        // 默认的超时时间（毫秒）
        const val DEFAULT_TIMEOUT = 30_000L

        // 无限制的时间限制
        const val MAX_TIMESTAMP = 9_223_372_036_854_775_807L

        const val TYPE_REFRESH = 2

        const val TYPE_RELOAD = 3

        private val dataCenterLazy: Lazy<DataCenter> = lazy { DataCenter() }

        // 单例模式的获取方法
        fun getInstance(): DataCenter {
            return resolveInstance()
        }

        private fun resolveInstance(): DataCenter {
            return dataCenterLazy.value
        }

        /**
         * 处理服务器返回的数据并通知回调。
         */
        private fun applyServerResponse(
            center: DataCenter,
            requestType: Int,
            account: AccountInfo,
            statusCallback: ((String) -> Unit)?,
            indexCallback: ((Int) -> Unit)?,
            response: JSONObject?
        ) {
            val data = response?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data != null) {
                val index = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
                center.persistPageState(data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0), data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0))
                center.setLastIndex(data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0xffffffff.toInt()))

                try {
                    val statistics = JSON.parseObject(data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())), AdConfigInfo.UserStatistics::class.java)
                    when (requestType) {
                        TYPE_REFRESH -> {
                            val previous = center.authorInfo
                            if (previous != null) {
                                when (previous.totalFinishViewEpisode) {
                                    statistics.totalFinishViewEpisode ->
                                        DelayedTaskScheduler.scheduleTask { notifyUnchanged(statusCallback) }

                                    else ->
                                        DelayedTaskScheduler.scheduleTask { invokeWithInt(indexCallback, index) }
                                }
                            }
                        }

                        else ->
                            DelayedTaskScheduler.scheduleTask { notifyIndex(indexCallback, index) }
                    }

                    center.applyDetail(statistics, data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } catch (e: Exception) {
                }

                val details: MutableList<AdConfigInfo.DramaDetail>? = JSON.parseArray(
                    data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                    AdConfigInfo.DramaDetail::class.java
                )
                val characters: JSONArray? = data.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                center.applyCharacters(details, characters)
                center.setDramaSeen(account)
            } else {
                DelayedTaskScheduler.scheduleTask { notifyNullResult(statusCallback) }
                val page = center.pageIndex - 1
                center.persistPageState(if (page >= 0) page else 0, center.attemptCount)
            }
        }


        private fun notifyError(callback : (List<AccountInfo>) -> Unit, error : Throwable) {
            callback(ArrayList())
        }


        fun getPending(center : DataCenter): MutableList<AdConfigInfo.WithdrawInfo>? {
            return center.pendingList
        }


        private fun invokeWithInt(callback : ((Int) -> Unit)?, value : Int) {
            callback?.invoke(value)
        }


        fun filterList(center : DataCenter, list : List<DramaItem>): List<DramaItem> {
            return center.copyList(list)
        }


        private fun handleDramaResponse(center : DataCenter, callback : (DramaResponse?) -> Unit, response : JSONObject?) {
            if (response != null) {
                val text = response.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                try {
                    val result = JSON.parseObject(text, DramaResponse::class.java)
                    DelayedTaskScheduler.scheduleTask { deliverResult(callback, result) }
                    return
                } catch (e: Exception) {
                }
            }
            DelayedTaskScheduler.scheduleTask { callbackNull(callback) }
        }


        fun convertDecimal(center : DataCenter, decimal : BigDecimal): Int {
            return center.toScaledInt(decimal)
        }


        private fun subscribeDramaList(center : DataCenter, time : Long, emitter : ObservableEmitter<Boolean>) {
            center.checkSyncTime(time, { it ->
                DelayedTaskScheduler.runTask { emitter.onNext(it) }
            })
        }


        fun getCurrentState(center : DataCenter): AdConfigInfo.FastAdConfig? {
            return center.coverInfo
        }


        fun getListeners(center : DataCenter): CopyOnWriteArrayList<(Boolean) -> Unit> {
            return center.listeners
        }


        fun getRetryCount(center : DataCenter): Int {
            return center.pageIndex
        }


        private fun notifyEmpty(callback : ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }


        private fun notifyListResult(list : List<Any?>?, callback : (List<Any?>) -> Unit) {
            if (list == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(ArrayList())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(list)
            }
        }


        fun getReady(center : DataCenter): Boolean? {
            return center.isNewUser
        }


        private fun combineLists(merger : DramaMerger, first : List<Any?>?, flag : Boolean?, second : List<Any?>?): List<Any?>? {
            return merger(first, flag, second)
        }


        fun resolveString(center : DataCenter, info : AdConfigInfo.PriceConfig, text : String): String {
            return center.calculatePrice(info, text)
        }

        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    private fun applyDetail(detail : AdConfigInfo.UserStatistics?, data : JSONObject?) {
        if (detail != null) {
            this.authorInfo = detail
            val request = JSONObject()
            request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cached = JsonStringifier.stringify(request)
            if (cached != null && data != null) {
                try {
                    val json = JSONObject(cached)
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                    saveCache(json)
                } catch (e: Exception) { }
            }
        }
    }


    private fun updateItem(item : AdConfigInfo.DramaDetail?, data : JSONObject?) {
        if (item != null) {
            val configs = cachedConfigs
            val index = configs?.indexOfFirst { other ->
                item.id == other.id
            } ?: -1

            if (index != -1) {
                // Replace the cached entry with the updated one
                cachedConfigs?.set(index, item)
            }
            if (data != null) {
                val request = JSONObject()
                request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val cached = JsonStringifier.stringify(request)
                if (cached != null) {
                    try {
                        val json = JSONObject(cached)
                        val array = json.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val position = array?.let { items ->
                            for (i in 0 until items.length()) {
                                val entry = items.getJSONObject(i)
                                if (data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    == entry.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                    return@let i
                                }
                            }
                            -1
                        } ?: -1
                        if (position != -1) {
                            array?.put(position, data)
                            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                            saveCache(json)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
