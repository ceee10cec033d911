package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.CacheManager
import unnamed.DramaItem
import unnamed.EventParams
import unnamed.JsonMmkvStore
import unnamed.ListEntry
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserInfo2
import unnamed.UserProfile

class DataCenter private constructor() {
    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val KEY_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val CACHE_TTL_MS = 30 * 60 * 1000L // 30分钟缓存

        const val DEFAULT_TIMEOUT = 30000L

        const val MAX_ATTEMPTS = 3

        const val LONG_MIN_MARKER = Long.MIN_VALUE

        const val MAX_TIMESTAMP = Long.MAX_VALUE

        const val STATE_ONE = 1

        const val STATE_TWO = 2

        private val dataCenter: DataCenter by lazy { DataCenter() }

        /**
         * 获取单例实例
         */
        fun getInstance(): DataCenter = dataCenter

    }

    private var attemptCount: Int = 0
    private var itemInfoList: List<UserProfile.ItemInfo>? = null
    private var statusCode: Int? = null
    private var coverInfo: UserProfile.FastAdConfig? = null
    private var dramaList: List<DramaItem>? = null
    private var typeCode: Int? = null
    private var config: UserProfile.MemberInfo? = null
    private var dramaTitle: String? = null
    private var currentDrama: DramaItem? = null
    private var balanceInfo: UserProfile.BalanceInfo? = null
    private var dramaSourceType: Int? = null
    private var pageIndex: Int = 0
    private val readyCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private val listCallbacks = CopyOnWriteArrayList<(List<ListEntry>) -> Unit>()
    private var inProgress = AtomicBoolean(false)

    fun queryStatusCode(function: ((Int) -> Unit)?) {
        // 先读取缓存
        val key = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val cached = JsonMmkvStore.loadJsonValue(key)
        if (!cached.isNullOrEmpty()) {
            if (function == null) {
                return
            }
            try {
                function(cached.toInt())
                return
            } catch (_: Exception) {}
        }
        
        if (inProgress.compareAndSet(false, true)) {
            DramaNetModel.getInstance().postPing({ resp ->
                handleResponse(resp)
            }, { err ->
                onRequestError(err)
            })
        } else {
            // A request is already running
            MainThreadRunner.post {
                runWhenReady(function)
            }
        }
    }

    fun memberUserWhetherItWorks(cacheTime: Long, function: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkSyncTime(cacheTime) {
            // Without page info no callback is made
            if (getPageInfo() != null) {
                val mi = getMemberInfo()
                if (mi != null) {
                    val um = mi.userMemberInfo
                    if (um != null) {
                        if (um.memberType == 20) {
                            setLoading(true)
                            MainThreadRunner.post { function?.invoke(true) }
                            return@checkSyncTime
                        }

                        if (um.memberType == 0) {
                            MainThreadRunner.post { function?.invoke(false) }
                            if (isLoading()) {
                                isNewUserDelayed { }
                                setLoading(false)
                            }
                            return@checkSyncTime
                        }

                        // 检查会员有效期
                        if (CacheManager.getInstance().currentTime() < um.expireTime) {
                            setLoading(true)
                            MainThreadRunner.post { function?.invoke(true) }
                            return@checkSyncTime
                        }
                    }
                }
                MainThreadRunner.post { function?.invoke(false) }
            }
        }
    }

    fun userMode(function: (String?) -> Unit) {
        dramaTitle?.let { function(it); return }

        refreshIfStale {
            val query = getSessionKey()
            if (query != null) {
                function(query)
            } else {
                function(null)
            }
        }
    }

    inner class DealShowWithdrawBalanceCallback : (UserProfile.BalanceInfo) -> Unit {
        private val value: String
        private val func: (String) -> Unit
        private val outer: DataCenter

        constructor(value: String, func: (String) -> Unit, outer: DataCenter) {
            this.value = value
            this.func = func
            this.outer = outer
        }

        override fun invoke(info: UserProfile.BalanceInfo) { func("0.00") }
    }

    class RequestDramaListHistoryCallback : (Int) -> Unit {
        private val dataCenter: DataCenter
        private val cacheTime: Long
        private val function: (List<DramaItem>) -> Unit

        constructor(dataCenter: DataCenter, cacheTime: Long, function: (List<DramaItem>) -> Unit) {
            this.dataCenter = dataCenter
            this.cacheTime = cacheTime
            this.function = function
        }

        override fun invoke(type: Int) {
            if (type == STATE_TWO) {
                MainThreadRunner.post { function(ArrayList<DramaItem>()) }
            } else {
                dataCenter.queryRange(MAX_TIMESTAMP, cacheTime) { records ->
                    MainThreadRunner.post { function(records) }
                }
            }
        }
    }

    fun requestDramaListHistory(cacheTime: Long, function: (List<DramaItem>) -> Unit) {
        dramaSourceType(RequestDramaListHistoryCallback(this, cacheTime, function))
    }

    inner class DealShowFanliCallback : (UserProfile.BalanceInfo) -> Unit {
        private val value: String
        private val func: (String) -> Unit
        private val outer: DataCenter

        constructor(value: String, func: (String) -> Unit, outer: DataCenter) {
            this.value = value
            this.func = func
            this.outer = outer
        }

        override fun invoke(info: UserProfile.BalanceInfo) {
            func("0.00")
        }
    }

    fun dealShowWithdrawBalance(value: String, function: (String) -> Unit) {
        getBalanceInfo(DealShowWithdrawBalanceCallback(value, function, this))
    }

    fun postDramaRecord(
        drama: DramaItem,
        params: EventParams,
        onSuccess: ((UserInfo2) -> Unit)?,
        onFailure: ((String) -> Unit)?,
    ) {
        params.dramaSourceType = drama.dramaSourceType
        DramaNetModel.getInstance().postRecord(params, { resp ->
            addMovieTicket(drama, onSuccess, onFailure, resp)
        }, { err ->
            onRewardFailed(onFailure, err)
        })
    }

    fun getUserMemberInfo(): UserProfile.MemberInfo.UserMemberInfo? {
        return config?.userMemberInfo
    }

    fun dealShowFanli(value: String, function: (String) -> Unit) {
        getBalanceInfo(DealShowFanliCallback(value, function, this))
    }

    fun fastAdConfig(function: (UserProfile.FastAdConfig?) -> Unit) {
        val current = coverInfo
        if (current != null) {
            function(current)
            return
        }
        refreshIfStale {
            val cs = getCurrentState()
            if (cs != null) {
                function(cs)
            } else {
                function(null)
            }
        }
    }

    inner class RequestUserMovieTicketCallback : (Boolean) -> Unit {
        private val callback: TwoArgCallback<in Int, in Int, Unit>
        private val dataCenter: DataCenter

        constructor(callback: TwoArgCallback<in Int, in Int, Unit>, dataCenter: DataCenter) {
            this.callback = callback
            this.dataCenter = dataCenter
        }

        override fun invoke(success: Boolean) {
            callback(dataCenter.pageIndex, dataCenter.attemptCount)
        }
    }

    fun requestUserMovieTicket(callback: TwoArgCallback<in Int, in Int, Unit>) {
        val keyObj = JSONObject()
        keyObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = JsonMmkvStore.loadJsonValue(keyObj)
        if (cached != null) {
            try {
                val pf = JSON.parseObject(cached, UserProfile::class.java)
                if (pf != null) {
                    pageIndex = pf.currMovieTicket
                    attemptCount = pf.totalMovieTicket
                }
            } catch (_: Exception) {}
        }
        refreshIfStale(CACHE_TTL_MS, RequestUserMovieTicketCallback(callback, this))
    }

    inner class CurrentBalanceCouldWithDrawInfoCallback : TwoArgCallback<Long, Int, Unit> {
        private val dataCenter: DataCenter
        private val function: (UserProfile.WithdrawInfo) -> Unit

        constructor(dataCenter: DataCenter, function: (UserProfile.WithdrawInfo) -> Unit) {
            this.dataCenter = dataCenter
            this.function = function
        }

        override fun invoke(exp: Long, level: Int) {
            function(UserProfile.WithdrawInfo())
        }
    }

    fun currentBalanceCouldWithDrawInfo(function: (UserProfile.WithdrawInfo) -> Unit) {
        refreshIfStale {
            getUserExpAndLevel(CurrentBalanceCouldWithDrawInfoCallback(this, function))
        }
    }

    fun setCurrentDrama(drama: DramaItem?) {
        currentDrama = drama
    }

    fun dramaSourceType(function: (Int) -> Unit) {
        val currentStatus = dramaSourceType
        if (currentStatus != null) {
            MainThreadRunner.post { function(currentStatus) }
            return
        }
        refreshIfStale {
            val code = getErrorCode()
            if (code != null) {
                MainThreadRunner.post { function(code) }
            } else {
                MainThreadRunner.post { function(STATE_ONE) }
            }
        }
    }
}
