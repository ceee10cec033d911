package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.json.JSONObject
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.PageConfig
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder

class DataCenter private constructor() {

    companion object {
        private val PRIVATE_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val STATE_ONE = 1
        const val STATE_TWO = 2
        const val MAX_ATTEMPTS = 3
        private const val CACHE_TTL_MS = 30 * 60 * 1000L
        private const val CACHE_EXPIRY_MS = 10 * 60 * 1000L
        const val DEFAULT_TIMEOUT = 30_000L
        const val LONG_MIN_MARKER = Long.MIN_VALUE
        const val MAX_TIMESTAMP = Long.MAX_VALUE
        @JvmField
        val SHARED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun getInstance(): DataCenter = dataCenter

        private val dataCenter: DataCenter by lazy { DataCenter() }
    }

    private var cachedDramas: List<DramaItem>? = null
    private var cacheKey: Int? = null
    private var lastFetchTime: Long = 0L
    private var currentStatus: Int = 0
    private var lastSyncTime2: Long = 0L
    private var userInfo: PageConfig.ConfigInfo? = null

    private fun isWithinWindow(timeout: Long, currentTimestamp: Long): Boolean =
        currentTimestamp > 0 && SystemClock.elapsedRealtime() - currentTimestamp <= timeout

    private fun createMergeFunction(timeout: Long): DramaMerger {
        return object : DramaMerger {
            override fun invoke(array: List<DramaInfo>, isSuccess: Boolean, recycledList: List<DramaItem>): List<DramaItem> {
                if (isSuccess) {
                    val inactiveIds = ArrayList<String>()
                    val info = userInfo
                    if (info != null && info.dramaTypeConfigs != null) {
                        for (config in info.dramaTypeConfigs) {
                            if (config != null) {
                                inactiveIds.addAll(config.excludeIds)
                            }
                        }
                    }
                    val filteredArray = ArrayList<DramaItem>()
                    for (gzdpDain in array) {
                        //获取所有可用剧集id
                        if (!inactiveIds.contains(gzdpDain.id.toString())) {
                            val recycledItem = DramaItem()
                            recycledItem.gzdpDrama = gzdpDain
                            filteredArray.add(recycledItem)
                            setDramaSeen(recycledItem)

                            //特殊锁剧id
                            val unlockEpisodeConfigInfo = userInfo
                            if (unlockEpisodeConfigInfo != null) {
                                val specialUnlockInfo = unlockEpisodeConfigInfo.unlockEpisodeConfigInfo
                                if (specialUnlockInfo != null) {
                                    if (specialUnlockInfo.specialUnlockConfigs != null) {
                                        val sp = specialUnlockInfo.specialUnlockConfigs.find { it != null && it.id.toString() == gzdpDain.id.toString() }
                                        if (sp != null) {
                                            recycledItem.unlockIndex = sp.idx
                                        } else {
                                            recycledItem.unlockIndex = unlockEpisodeConfigInfo.unlockEpisodeConfigInfo.globalUnlockEpisode
                                        }
                                    } else {
                                        recycledItem.unlockIndex = unlockEpisodeConfigInfo.unlockEpisodeConfigInfo.globalUnlockEpisode
                                    }
                                }

                                //处理特殊状态
                                val dramaTypeConfigs = unlockEpisodeConfigInfo.dramaTypeConfigs
                                if (dramaTypeConfigs != null) {
                                    for (dramaTypeConfig in dramaTypeConfigs) {
                                        if (dramaTypeConfig.specialIdxConfigs != null) {
                                            for (idx in dramaTypeConfig.specialIdxConfigs) {
                                                if (idx.id == recycledItem.dramaId) {
                                                    recycledItem.heatType = idx.heatType
                                                    recycledItem.heatNum = idx.heatNum
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }

                    }
                    filteredArray.addAll(0, recycledList)
                    return filteredArray
                } else {
                    return ArrayList()
                }
            }
        }
    }

    private fun applyMerger(merger: DramaMerger, list: List<DramaInfo>, isSuccess: Boolean, recycledList: List<DramaItem>): List<DramaItem> {
        return merger.invoke(list, isSuccess, recycledList)
    }

    private fun handleAwardResponse(successCallback: (ReceiveAwardBean) -> Unit, failCallback: (String?) -> Unit, response: JSONObject?) {
        val rawData = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (rawData != null) {
            val receiveAwardBean = JSON.parseObject(rawData, ReceiveAwardBean::class.java)
            applyPriceRange(receiveAwardBean.minPrice, receiveAwardBean.maxPrice, receiveAwardBean.minLimit, receiveAwardBean.maxLimit)
            receiveAwardBean.status = currentStatus

            updateLotteryInfo(receiveAwardBean.lotteryTime, receiveAwardBean.lotteryCount)
            translateText(receiveAwardBean.dramaId.toString()) { translatedId ->
                receiveAwardBean.text = translatedId
                translateText(receiveAwardBean.minPrice.toString()) { successCallback(receiveAwardBean) }
            }

            subscribeUpdates { newValue ->
                if (isNewUrl(newValue)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }

        } else {
            MainThreadRunner.post { notifyNullText(failCallback) }
        }
    }

    private fun callbackEmptyList(callback: (List<DramaItem>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback.invoke(ArrayList())
    }

    private fun invokeWithNull(callback: (String?) -> Unit) {
        callback.invoke(null)
    }

    private fun checkOperateMode() {
        OperateModeUtil.getInstance().fetchRealOperateMode { data ->
            if (OperateModeUtil.getInstance().isMode5Value(data)) {
                loadCachedDramas { }
            }
        }
    }

}
