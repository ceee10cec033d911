package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.android.volley.VolleyError
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.AmountFormatter
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DebugConfig
import unnamed.JsonMmkvStore
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter private constructor() {

    private var config: UserProfile.MemberInfo? = null
    private val inProgress = AtomicBoolean(false)

    private var lastSyncTime2 = 0L
    private var lastFetchTime2 = 0L
    private var attemptCount = 0

    private val readyCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    private var dramaTitle: String? = null
    private var lastReportTime: Long = MAX_TIMESTAMP

    private fun applyPayload(payload: JSONObject, time: Long) {
        // 调试模式下拼接的日志文本未被输出
        if (DebugConfig.isDebugEnabled()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val updateTime = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lastReportTime
            val nested = payload.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            nested?.toString()
            val firstField = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                payload.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val secondField = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                payload.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // 早于上次上报时间的数据不再处理
        if (time != -1L && time < lastReportTime) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val apiPayload = JSONObject()
        apiPayload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        apiPayload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
        lastReportTime = SystemClock.elapsedRealtime()
        JsonMmkvStore.saveJsonValue(apiPayload)
    }

    private fun copyList(list: List<DramaInfo>): List<DramaInfo> {
        val copy = ArrayList<DramaInfo>()
        list.forEach { copy.add(it) }
        return copy
    }

    private fun reportRatio(ratio: Double) {
        if (ratio >= 0) {
            val tmpobj1 = JSONObject()
            tmpobj1.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val txt1 = JsonMmkvStore.loadJsonValue(tmpobj1)
            val tmpobj2 = JSONObject(txt1)
            val trackPayload = tmpobj2.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (trackPayload != null) {
                val item = trackPayload.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (item != null) {
                    try {
                        item.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ratio)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    trackPayload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), item)
                    tmpobj2.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), trackPayload)

                    sendPayload(this@DataCenter, tmpobj2, 0L, 2, null)
                }
            }
        }
    }

    /**
     * 从UserProfile中查找对应的配置
     */
    private fun queryByKeyword(balanceInfo: UserProfile.BalanceInfo, balanceStr: String): String {
        if (dramaTitle != null && dramaTitle!!.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            val leveId = balanceInfo.userWithdrawInfo?.configId
            if (leveId != null) {
                val ll_name2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + leveId
                val ll_balance2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceStr

                //提现配置
                val ratios = balanceInfo.withdrawBalanceRatioConfigs
                var task: UserProfile.BalanceInfo.WithdrawBalanceRatioConfig? = null
                if (ratios != null) {
                    for (item in ratios) {
                        if (item != null && item.configId == leveId) {
                            task = item
                            break
                        }
                    }
                }

                if (task != null) {
                    val ll_name3 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + task
                    val ratio = task!!.withdrawRatio
                    val ll_ratio = BigDecimal(ratio).multiply(BigDecimal(0.01)).toString()
                    val ll_ratio2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ll_ratio
                    val exceed = AmountFormatter.format(balanceStr, ll_ratio, 4).toString()
                    val formatted = AmountFormatter.formatTail(exceed)
                    val exceed2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + exceed
                    return formatted
                }
            }
        }
        return AmountFormatter.formatTail(balanceStr)
    }

    private fun findMatchingItem(dramaId: String, items: List<DramaItem>): DramaItem? {
        for (item in items) {
            if (item.dramaId == dramaId) {
                return DramaItem.copyDramaItem(item)
            }
        }
        return null
    }

    companion object {
        val instance: DataCenter
            get() = dataCenterLazy.value

        const val STATE_TWO = 2
        const val LONG_MIN_MARKER = Long.MIN_VALUE
        const val MAX_TIMESTAMP = Long.MAX_VALUE

        fun getLastSyncTime(center: DataCenter): Long {
            return center.lastSyncTime2
        }

        fun getAttemptCount(center: DataCenter): Int {
            return center.attemptCount
        }

        private fun handleResponse(center: DataCenter, payload: JSONObject) {
            try {
                val meta = payload.optJSONObject(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                if (meta != null) {
                    val state = meta.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                    val statePayload = JSONObject()
                    statePayload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    statePayload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), state)
                    JsonMmkvStore.saveJsonValue(statePayload)
                    MainThreadRunner.post { flushReadyCallbacks(center, state) }
                }
            } catch (err: Throwable) {
                val r: Throwable = err
                throw r
            }
        }
        fun queryRange(center: DataCenter, startMs: Long, endMs: Long, callback: (List<DramaItem>) -> Unit) {
            center.loadMergedDramas(startMs, endMs, callback)
        }

        // 第一个参数未传时使用 30000L
        fun mergeItemsWithDefault(
            center: DataCenter,
            startMs: Long,
            idList: List<String>,
            marker: Int,
            inContext: String,
            specialConfigs: List<UserProfile.ConfigInfo.DramaType.SpecialIdxConfig>,
            existing: List<DramaItem>,
            mask: Int,
            extra: Any?
        ): List<DramaItem> {
            return center.mergeItems(if ((mask and 1) != 0) 30000L else startMs, idList, marker, inContext, specialConfigs, existing)
        }

        private fun notifyFailure(cb: (Boolean) -> Unit, err: VolleyError) { cb(false) }

        private fun notifyErrorAsync(cb: ((String) -> Unit)?, err: VolleyError) {
            MainThreadRunner.post { invokeWithToken(cb) }
        }

        private fun invokeWithToken(cb: ((String) -> Unit)?) {
            if (cb != null) {
                cb.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }
    }
}
