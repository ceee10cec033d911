/*
 * Keeps one lazily created DataCenter that caches the server's user configuration and builds drama
 * lists from it. Getters read an in-memory field and otherwise call checkSyncTime. checkSyncTime
 * runs one fetchConfig at a time, queues other callers in listeners, and lets handleDetailResponse
 * copy the parsed UserProfile into fields such as userInfo, balanceInfo and cachedConfigs before
 * the queue is answered. Drama lists zip three RxJava sources (provider drama infos, the sync
 * result, requestDramaZP) through createMergeFunction's merger, and are cached against
 * elapsedRealtime stamps. Stored state is a JSON profile: writers load it from JsonMmkvStore, edit
 * it and pass it to saveCache.
 */
package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AccountInfo
import unnamed.AmountFormatter
import unnamed.AppPrefsStore
import unnamed.AppUtils3
import unnamed.ReceiveAwardBean
import unnamed.BackgroundExecutor
import unnamed.ServerTime
import unnamed.DebugConfig
import unnamed.DramaEntryRequest
import unnamed.DramaEpisode2
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaItem.Episode
import unnamed.EventParams
import unnamed.HeatTypeConfig
import unnamed.DramaType
import unnamed.EarnProgressBean
import unnamed.JsonMmkvStore
import unnamed.LogTimestamp
import unnamed.MainThreadRunner
import unnamed.MovieTicketBalance
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserExpLevel
import unnamed.UserInfo2
import unnamed.UserProfile
import unnamed.UserSessionManager

/**
 * The inputs, in order, are the drama infos from the provider, whether the config sync succeeded,
 * and the items placed ahead of the converted infos. createMergeFunction is where the one
 * implementation in this class is built, and applyMerger and combineLists only forward to it.
 */
typealias DramaMerger = (List<DramaInfo>, Boolean, List<DramaItem>) -> List<DramaItem>

/**
 * 数据中心 - 单例模式
 * 数据层统一入口。
 */
class DataCenter private constructor() {

    companion object {
        private val INTERNAL_VALUE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Thirty minutes. This is the window that subscribeUpdates, fastAdConfig,
         * requestUserMovieTicket, dramaSourceType, searchDrama and isMemberUserEffective pass to
         * checkSyncTime, so within it they reuse the last successful sync instead of fetching.
         */
        private const val CACHE_TTL_MS = 30 * 60 * 1000L // 30分钟

        private const val CACHE_EXPIRY_MS = 10 * 60 * 1000L // 10分钟

        /** 全局单例入口，懒加载 */
        private val dataCenterLazy: Lazy<DataCenter> = lazy { DataCenter() }

        /** 获取 DataCenter 单例 */
        val instance: DataCenter
            /**
             * Renames the getter for the JVM. Without it, the getter of this property would also
             * compile to getInstance and clash with the getInstance() function declared below.
             */
            @JvmName("getInstanceValue")
            get() = dataCenterLazy.value

        /**
         * The default source type. It is also the state handed to queued status callers when a
         * ping fails or a config load finishes.
         */
        const val STATE_ONE = 1

        /**
         * When dramaSourceType reports this value, RequestDramaListHistoryCallback answers with an
         * empty list instead of loading dramas.
         */
        const val STATE_TWO = 2

        const val MAX_ATTEMPTS = 3

        const val LONG_MIN_MARKER = -0x7fffffffffffffffL - 1

        /**
         * As a maxAge this accepts any earlier successful sync, because elapsedRealtime minus a
         * positive stamp can never exceed Long.MAX_VALUE. Only a stamp of 0 or -1 (never synced,
         * or reset by clearCache) forces a fetch.
         */
        const val MAX_TIMESTAMP = 0x7fffffffffffffffL

        const val DEFAULT_TIMEOUT = 30000L

        /** 首页配置上次刷新是否仍在 maxAge 内 */
        fun isTimedOut(center: DataCenter, maxAge: Long): Boolean =
            center.isWithinWindow(maxAge, center.lastRefreshTime)

        /** 拉取首页配置 */
        fun loadIndexConfig(center: DataCenter, force: Boolean, callback: (Boolean) -> Unit) {
            // In handleDetailResponse, force decides only whether userInfo is replaced. The other
            // profile fields are copied from every accepted response either way.
            center.fetchConfig(force, callback)
        }

        @JvmField
        val EXPORTED_VALUE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private fun resolveInstance(): DataCenter = dataCenterLazy.value

        fun getInstance(): DataCenter = resolveInstance()

        /**
         * Requests one page from the drama provider and emits it through MainThreadRunner. No
         * source calls onComplete, so the zip in loadDramaLists pairs this first value with the
         * first value of each other source.
         */
        private fun emitRecommendPage(i: Int, emitter: ObservableEmitter<List<DramaInfo>>) {
            ComponentManager.getInstance().getDramaProvider().requestAllDramaPage(
                AppUtils3.getApplication(),
                i,
                Int.MAX_VALUE,
            ) { list ->
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                )
                val message =
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf(),
                    ) + list.size
                MainThreadRunner.post { emitter.onNext(list) }
            }
        }

        /**
         * The error itself is not inspected. The callback receives the same decoded text on the
         * main thread, and deliverEmpty skips a null callback.
         */
        private fun notifyVolleyError(function: ((String) -> Unit)?, error: VolleyError?) {
            MainThreadRunner.runOnMain {
                deliverEmpty(
                    function,
                )
            }
        }

        private fun deliverResult(callback: (UserProfile?) -> Unit, result: UserProfile?) {
            callback.invoke(result)
        }

        // 正在加载时先排队，加载结束后统一回调

        private fun deliverEmptyList(callback: (List<DramaItem>) -> Unit, error: Throwable) {
            // A failed zip reaches the caller as an empty list, the same value a successful call
            // with no results would give.
            callback.invoke(ArrayList())
        }

        /**
         * Hands the merged list to notifyListResult on the main thread, which replaces a null list
         * with an empty one before calling back.
         */
        private fun deliverListAsync(callback: (List<DramaItem>) -> Unit, list: List<DramaItem>?) {
            MainThreadRunner.runOnMain { notifyListResult(list, callback) }
        }

        private fun deliverNull(callback: (Nothing?) -> Unit) {
            callback.invoke(null)
        }

        private fun deliverEmpty(callback: ((String) -> Unit)?) {
            callback?.invoke(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf(),
                ),
            )
        }

        @JvmField
        val PUBLIC_TEXT: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        private val PRIVATE_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val TEN_MINUTES_MS = 600000L

        /**
         * This is the error path of the public addMovieTicket. The VolleyError is dropped and
         * onFailure receives a fixed decoded text, posted to the main thread.
         */
        @Suppress("UNUSED_PARAMETER")
        private fun onRewardFailed(function: ((String) -> Unit)?, volleyError: VolleyError) {
            MainThreadRunner.post {
                invokeWithDecodedText(function)
            }
        }

        @Suppress("UNUSED_PARAMETER")
        private fun onRewardError(function: (String?) -> Unit, volleyError: VolleyError) {
            MainThreadRunner.post {
                deliverNull(function)
            }
        }

        private fun invokeWithDecodedText(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun invokeWithOtherText(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * This is the result path of loadDramaLists. A null result becomes an empty list, and
         * every item is duplicated with copyDramaItem into a new list before the callback runs.
         */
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

        private fun invokeNullCallback(function: (Nothing?) -> Unit) {
            function.invoke(null)
        }

        // 第一个参数未传时使用 30000L

        private fun notifyFailure(cb: (Boolean) -> Unit, err: VolleyError) { cb(false) }

        private fun notifyErrorAsync(cb: ((String) -> Unit)?, err: VolleyError) {
            MainThreadRunner.post { invokeWithToken(cb) }
        }

        private fun invokeWithToken(cb: ((String) -> Unit)?) {
            if (cb != null) {
                cb.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        @JvmField
        val DECODED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // ---------- 方法 ----------

        // ---------- Lambda impl ----------

        @JvmStatic
        private fun logVolleyError(error: VolleyError) {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            error.toString()
        }

        const val TYPE_DEFAULT = 1

        const val TYPE_PINNED = 3

        const val CACHE_NEVER_EXPIRE = Long.MAX_VALUE

        /**
         * Asks the drama provider for the full list with the application context. The message
         * string built inside is discarded, and the list is passed on unchanged on whatever thread
         * the provider calls back.
         */
        private fun requestDramaItems(callback: (List<DramaInfo>) -> Unit) {
            val appUtils = AppUtils3.getApplication()
            ComponentManager.getInstance().getDramaProvider()
                .requestAllDramaList(appUtils) { dramaList ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaList.size
                    callback(dramaList)
                }
        }

        private fun deliverResult(callback: (UserProfile.BalanceInfo) -> Unit, info: UserProfile.BalanceInfo) {
            callback(info)
        }

        /**
         * This is the error path of zipDramaData. The caller gets an empty list through a
         * main-thread post.
         */
        private fun notifyFailure(callback: (List<DramaItem>) -> Unit, error: Throwable) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MainThreadRunner.post {
                deliverEmptyList(callback, error)
            }
        }

        private fun notifyIndex(callback: ((Int) -> Unit)?, index: Int) {
            callback?.invoke(index)
        }

        /**
         * This is the requestType value that makes applyServerResponse compare finished-episode
         * totals before choosing a callback.
         */
        const val TYPE_REFRESH = 2

        const val TYPE_RELOAD = 3

        /**
         * 处理服务器返回的数据并通知回调。
         */

        private fun notifyError(callback : (List<DramaItem>) -> Unit, error : Throwable) {
            callback(ArrayList())
        }

        private fun invokeWithInt(callback : ((Int) -> Unit)?, value : Int) {
            callback?.invoke(value)
        }

        private fun notifyEmpty(callback : ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun notifyListResult(list : List<DramaItem>?, callback : (List<DramaItem>) -> Unit) {
            if (list == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(ArrayList())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(list)
            }
        }

        private fun combineLists(merger : DramaMerger, first : List<DramaInfo>, flag : Boolean, second : List<DramaItem>): List<DramaItem> {
            return merger(first, flag, second)
        }

        @JvmField
        val SHARED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        fun get(): DataCenter {
            return instance
        }

        private fun sendStatusMessage(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun sendNoticeMessage(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        private fun deliverTicketBalance(
            function: ((MovieTicketBalance) -> Unit)?,
            balance: MovieTicketBalance
        ) {
            function?.invoke(balance)
        }

        private fun deliverEntryValue(function: (Any?) -> Unit, entry: Map.Entry<String, Any?>) {
            function(entry.value)
        }

        private fun emitEmptyList(emitter: ObservableEmitter<List<DramaItem>>) {
            emitter.onNext(ArrayList())
        }

        private fun deliverDrama(function: (DramaItem) -> Unit, item: DramaItem) {
            function(item)
        }

        private fun sendResultMessage(function: ((String) -> Unit)?) {
            function?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        const val TYPE_ONE = 1

        const val TYPE_THREE = 3

        const val CACHE_TIME_FOREVER = Long.MAX_VALUE

        const val TYPE_TWO = 2

        private const val CACHE_TIME_HALF_HOUR = 1800000L

        /**
         * 30000 ms. getDramaListDefault passes it as both windows, so within 30 s of the last
         * refresh the cached drama infos and the cached merged list are reused.
         */
        const val CACHE_TIME_DEFAULT = 30000L

        private val KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val INTERNAL_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val EMPTY_TOKEN: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val DATA_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val HALF_HOUR_MS = 1800000L

        /**
         * As a maxAge, Long.MIN_VALUE fails every window test, because elapsed time is never that
         * small. requestDramaDetailsAsync and dramaIndexByCache pass Long.MIN_VALUE to force fresh
         * data.
         */
        const val NO_TIME = Long.MIN_VALUE

        /**
         * These are the dramaSourceType values tested elsewhere. loadWithRequest handles 1 and 3,
         * requestDramaDetail(DramaEpisode2) builds 2, and mergeItems moves type 3 items to the
         * top.
         */
        const val SOURCE_TYPE_NORMAL = 1

        const val SOURCE_TYPE_CAROUSEL = 2

        const val SOURCE_TYPE_ZP = 3

        private fun getDataCenter() = dataCenterLazy.value

        private val KEY_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    // Seeds the stored value for the decoded key only when loading it returns null or an empty
    // string, so an existing stored value is left in place.
    init {
        // 写入默认的本地存储项
        val defaults = JSONObject()
        defaults.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (JsonMmkvStore.loadJsonValue(defaults).isNullOrEmpty()) JsonMmkvStore.saveJsonValue(defaults)
    }

    // ==================== 基础方法 ====================

    private var lotteryAndLevelWithdrawVersion: Int = 0

    // Assigned only through setCurrentDrama. The private setter stops outside code from writing
    // the property directly.
    var currentDrama: DramaItem? = null
        private set

    /**
     * 转调 checkSyncTime
     */
    private fun checkSync(maxAge: Long, callback: (Boolean) -> Unit) {
        checkSyncTime(maxAge, callback)
    }

    /** requestAllDramaByRecommend 的数据源：把 checkSyncTime 的结果经 MainThreadRunner 发射出去 */
    private fun emitRecommendSyncResult(maxAge: Long, emitter: ObservableEmitter<Boolean>) {
        // The result is posted through MainThreadRunner before onNext, like the other two sources
        // of the loadDramaLists zip, so all three emissions go through the same runner.
        checkSyncTime(maxAge) { result ->
            MainThreadRunner.runOnMain { emitter.onNext(result) }
        }
    }

    private fun notifyIntCallback(callback: (Int) -> Unit, value: Int) {
        callback(value)
    }

    private fun notifyDecodedText(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * 应用解锁比例索引
     * @param unlockIndex 解锁索引（通过比对配置 id 查找对应比例）
     */
    private fun applyUnlockIndex(unlockIndex: Int) {
        // -1 means there is no index to apply. Without balanceInfo or its userWithdrawInfo there
        // is nothing to update, and storage is not touched.
        if (unlockIndex == -1) return
        val info = balanceInfo ?: return
        val redirectInfo = info.userWithdrawInfo ?: return
        // configId is written before the search. The ratios are copied from every config with that
        // id, so with duplicate ids the last one in the list wins.
        redirectInfo.configId = unlockIndex
        info.withdrawBalanceRatioConfigs?.forEachIndexed { _, config ->
            if (config != null && unlockIndex == config.configId) {
                redirectInfo.cashbackRatio = config.cashbackRatio
                redirectInfo.withdrawRatio = config.withdrawRatio
            }
        }
        // 持久化余额信息
        val current = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        // This is a read-modify-write on the stored profile. Nothing is saved when no profile is
        // stored, and a parse or put failure leaves storage as it was.
        val storedJson = JsonMmkvStore.loadJsonValue(current)
        if (storedJson != null) {
            try {
                // balanceInfo is serialized with fastjson and reparsed with org.json, so the whole
                // in-memory object replaces the stored balance section, not just the changed
                // ratios.
                val json = JSONObject(storedJson).apply {
                    put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        JSONObject(JSON.toJSONString(balanceInfo))
                    )
                }
                saveCache(json)
            } catch (e: Exception) {
                // 解析或写入失败时不更新存储
            }
        }
    }

    /** zip 合并函数：把三个结果交给合并器 */
    private fun combineDramaLists(
        combiner: (List<*>?, Boolean?, List<*>?) -> List<*>,
        first: List<*>?,
        flag: Boolean?,
        second: List<*>?
    ): List<*> {
        return combiner(first, flag, second)
    }

    // These are the viewing records from the profile. handleDetailResponse and applyCharacters
    // replace the list; loadWithRequest, getDramaLevel, searchDrama and requestNewestDramaId read
    // it; and updateItem edits one entry in place.
    internal var cachedConfigs: List<UserProfile.ViewedDrama>? = null

    // The last merged list kept by filterDramaItems. Its age is tracked in episodeUpdateTime, not
    // in lastUpdateTime.
    private var cachedDramas: List<DramaItem>? = null

    /** 更新余额信息并写回本地存储 */
    private fun applyPriceRange(
        price: Double?,
        rangeEnd: Double?,
        minCount: Int?,
        maxCount: Int?
    ) {
        // Callers pass different fields. addMovieTicket gives balance, totalBalance, addTimes and
        // adTimes; the award handlers give price and count limits; and handleEarnReceive passes
        // only minPrice.
        val root = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        val stored = JsonMmkvStore.loadJsonValue(root)
        val storedJson = JSONObject(stored)
        val section = storedJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Fields change only when balanceInfo is loaded. price becomes the new balance, and its
        // display text is rebuilt through queryByKeyword, both in memory and in the stored
        // section.
        balanceInfo?.let { info ->
            price?.let {
                info.balance = it
                section?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.balance)
                info.showBalance = queryByKeyword(info, it.toString())
                section?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.showBalance)
            }
            minCount?.let { section?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
            maxCount?.let { section?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        }
        // The section object was edited in place, so it is put back under its key before the whole
        // profile is handed to saveCache.
        storedJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), section)
        saveCache(storedJson)
    }

    /**
     * 判断上次更新是否在 maxAge 毫秒之内
     */
    private fun isFresh(maxAge: Long): Boolean {
        // lastUpdateTime starts at -1, so nothing counts as fresh before the first sync, and
        // clearCache resets it to force a fetch. Example: last sync at 100000 ms, now 130000,
        // maxAge 30000 gives 30000 <= 30000, so fresh. A maxAge of -1 is never fresh.
        return lastUpdateTime >  0L && SystemClock.elapsedRealtime() - lastUpdateTime <= maxAge
    }

    /**
     * 按两个阈值把金额映射为等级 2、3 或 4
     */
    private fun levelForDecimal(decimal: BigDecimal): Int {
        // The two thresholds are decoded and checked in order, and the first one the amount
        // reaches decides the result. At or above the first gives 2, at or above the second gives
        // 3, and anything below both gives 4.
        val value = BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (decimal.compareTo(value) >= 0) return 2
        val value2 = BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (decimal.compareTo(value2) >= 0) return 3
        return 4
    }

    /** requestDramaDetailByDramaId 的数据源：解析短剧 id 后请求详情并发射结果 */
    private fun emitDramaDetails(dramaIds: List<String>, emitter: ObservableEmitter<List<DramaInfo>>) {
        // Ids that are not valid longs are skipped rather than failing the request, so ["12", "x"]
        // asks for drama 12 only, and an all-invalid list asks for nothing.
        val ids: MutableList<Long> = ArrayList()
        for (id in dramaIds) {
            try {
                ids.add(id.toLong())
            } catch (e: Exception) {
                // 跳过无法解析的 id
            }
        }
        // A null result from the component becomes an empty list, so the zip still gets its first
        // value. Here onNext is called directly on the component's callback, not posted.
        ComponentManager.getInstance().getDramaComponent()
            .requestDramaList(AppUtils3.getApplication(), ids) { list: List<DramaInfo>? ->
                if (list == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(ArrayList())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(list)
                }
            }
    }

    private var lastFetchTime: Long = -1L

    // True while a fetchConfig started by checkSyncTime is in flight. It is reset on the main
    // thread only after the listeners have been answered.
    private val isLoading = AtomicBoolean(false)

    // These are the callbacks waiting for the in-flight config fetch. A CopyOnWriteArrayList lets
    // callers add from other threads while the main thread iterates over a snapshot.
    internal val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    // The elapsedRealtime of the last successful config sync, with -1 meaning never.
    // setLastCheckTime also writes it after a drama info refresh, so both loads share this one
    // stamp.
    private var lastUpdateTime: Long = -1L

    private val isDetailLoading = AtomicBoolean(false)

    private val detailListeners = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()

    private var lastDetailTime: Long = -1L

    private var lastRecommendTime: Long = -1L

    private var lastPageTime: Long = -1L

    private var dramaPages: HashMap<Int, List<DramaItem>> = HashMap()

    private var isPageLoading: AtomicBoolean = AtomicBoolean(false)

    private var pageListeners: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    // The withdrawInfos list from the last config response. findCurrentMaxWithdrawInfo answers
    // with its last entry, and getPending returns it as is.
    private var pendingList: List<UserProfile.WithdrawInfo>? = null

    private var totalCount = 0

    // The current ticket count. It is set by handleDetailResponse and persistPageState, lowered by
    // one (floored at 0) on failed purchases, and returned by getRetryCount.
    private var currMovieTicket = 0

    // The highest view order from the profile. getDramaLevel gives a drama with no recorded order
    // maxLevel + 1.
    private var maxLevel = 0

    private var queryKey: String? = null

    private var savedPosition: Int? = null

    private var rewardInfo: UserProfile.RewardInfo? = null

    private var initialized: Boolean = false

    private var savedEpisode: Int? = null

    private var taskInfo: UserProfile.TaskInfo? = null

    private var sourceKey: String? = null

    private var previousDrama: DramaItem? = null

    // Refreshed from storage by getBalanceInfo on every call and from the server by
    // handleDetailResponse. queryByKeyword and calculatePrice read its ratio configs.
    private var balanceInfo: UserProfile.BalanceInfo? = null

    private var savedLevel: Int? = null

    private var cachedDramaInfos: List<DramaInfo>? = null

    private var enabledFlag: Boolean? = null

    private var signInInfo: UserProfile.SignInInfo? = null

    private var lastRequestTime: Long = 0L

    private var entryRequest: DramaEntryRequest? = null

    private var currentLevel: Int = 0

    internal var retryCount: Int = 0

    private var dataLoaded: Boolean = false

    // True while the status ping started by queryStatusCode runs. flushReadyCallbacks and
    // notifyReady reset it after answering the queue.
    private var inProgress: AtomicBoolean = AtomicBoolean()

    // 回调列表
    private var readyCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    // The total ticket count, from totalMovieTicket. RequestUserMovieTicketCallback reports it
    // next to currMovieTicket.
    internal var attemptCount: Int = 0

    // Callers waiting for the drama info refresh in requestDramaItemsByCSJ. They are answered
    // together and the list is cleared on the main thread.
    private val dramaCallbacks =
        CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()

    private var realUserMode: String? = null

    // The user level. It is set from userLevel in handleDetailResponse, getUserExpAndLevel,
    // saveStatus and updateProfileCache, and copied into reward beans as status.
    private var currentStatus: Int = 0

    private var lastDramaId: Int = 0

    // The user statistics. applyServerResponse compares its totalFinishViewEpisode with the new
    // value before applyDetail replaces it.
    private var authorInfo: UserProfile.UserStatistics? = null

    private fun requestIndexNeedConfig(l: Long, function: (Boolean) -> Unit) {
        UserSessionManager.getInstance().getSession(
            IndexConfigListener(
                l,
                this,
                function,
            ),
        )
    }

    // l is the maxAge for all three sources and for the filterDramaItems cache, while l1 only
    // reaches createMergeFunction. zip emits once every source has emitted once, so the result
    // waits for the slowest of the drama info load, the config sync and requestDramaZP. An error
    // in any of them reaches the caller as an empty list.
    @SuppressLint("CheckResult")
    private fun requestAllDramaList(l: Long, l1: Long, callback: (List<DramaItem>) -> Unit) {
        val observable1 = Observable.create<List<DramaInfo>> { emitter ->
            emitDramaList(l, emitter)
        }
        val observable2 = Observable.create<Boolean> { emitter ->
            subscribeDramaList(l, emitter)
        }
        val observable3 = Observable.create<List<DramaItem>> { emitter ->
            emitRecommendSeries(l, emitter)
        }
        val merger = createMergeFunction(l1)
        // subscribeOn(Schedulers.io()) runs the create blocks on an io thread. The values
        // themselves arrive through the MainThreadRunner posts inside each source.
        Observable.zip(
            observable1,
            observable2,
            observable3,
            Function3<List<DramaInfo>, Boolean, List<DramaItem>, List<DramaItem>> { list, b, list1 ->
                applyMerger(merger, list, b, list1)
            },
        ).subscribeOn(Schedulers.io()).subscribe({ list ->
            filterDramaItems(callback,
                l,
                list)
        }, { error ->
            deliverEmptyList(
                callback,
                error,
            )
        })
    }

    // The in-memory level and episode number are updated first, so they change even when no
    // profile is stored or parsing fails.
    private fun saveStatus(currentStatus: Int, lastDramaId: Int) {
        this.currentStatus = currentStatus
        this.lastDramaId = lastDramaId
        val query = JSONObject()
        query.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        val stored = JsonMmkvStore.loadJsonValue(query)
        if (stored != null) {
            try {
                val config = JSONObject(stored)
                config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.currentStatus)
                config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.lastDramaId)
                saveCache(config)
            } catch (e: Exception) {
                // 解析失败时忽略
            }
        }
    }

    // Filled from the first config response only and never cleared afterwards. getErrorCode
    // returns it, and dramaSourceType uses it as the source type.
    private var cacheKey: Int? = null

    // True while requestDramaItemsByCSJ is loading drama infos from the provider. It stops a
    // second load from starting.
    private val isRefreshing: AtomicBoolean = AtomicBoolean(false)

    // The elapsedRealtime of the last applyPayload write, starting at 0. handleDetailResponse and
    // applyPayload drop data from requests that started before it.
    private var lastReportTime:Long = 0

    // The raw mode text from the profile. isNewUrl and the token checks in queryByKeyword and
    // calculatePrice choose the balance math from it, and subscribeUpdates returns it.
    private var userMode: String? = null

    // Drama infos from the provider. They are set by setDramaItems and reused by
    // requestDramaItemsByCSJ while lastUpdateTime is within the window.
    private var dramaList: List<DramaInfo>? = null

    private var coverInfo: UserProfile.FastAdConfig? = null

    // The ConfigInfo from the profile, replaced only when fetchConfig runs with force true. Many
    // getters treat null as not loaded yet and call checkSyncTime.
    private var userInfo: UserProfile.ConfigInfo? = null

    // The stamp for cachedDramas, written only when filterDramaItems replaces the cache.
    private var episodeUpdateTime:Long = 0

    private fun findItemById(s: String?, list: List<DramaItem>): DramaItem? {
        list.forEach { item ->
            if (item.dramaId == s) {
                return item
            }
        }
        return null
    }

    // elapsedRealtime is taken before the request is sent, so handleDetailResponse can drop a
    // response whose request started before the last applied write. A network failure reports
    // false through the companion notifyFailure.
    private fun fetchConfig(force: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedRealtime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance().postFlag(
            force,
            { jSONObject ->
                handleDetailResponse(elapsedRealtime, callback, force, jSONObject)
            },
            { volleyError -> notifyFailure(callback, volleyError) }
        )
        return
    }

    // The returned list is new, but it holds the same DramaInfo objects.
    private fun copyDramaItems(list: List<DramaInfo>): List<DramaInfo> {
        val result = ArrayList<DramaInfo>()
        list.forEach { dataItem ->
            result.add(dataItem)
        }
        return result
    }

    private fun applyCharacters(list: List<UserProfile.ViewedDrama>?, jSONArray: JSONArray?) {
        // A null list leaves cachedConfigs alone. A non-null list replaces it even when the JSON
        // array is missing, and in that case storage is not touched.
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
                // Written through applyPayload with -1. That skips its age check but still sets
                // lastReportTime to now, so a config response whose request started before this
                // point is later skipped by handleDetailResponse.
                applyPayload(jSONObject, -1L)
            } catch (e: Exception) {
            }
        }
    }

    // Serves drama infos from dramaList while lastUpdateTime is within j. Otherwise the first
    // caller starts one provider request and later callers join dramaCallbacks. The stamp checked
    // here is the same one checkSyncTime uses for the config.
    private fun requestDramaItemsByCSJ(j: Long, function: (List<DramaInfo>) -> Unit) {
        val list = this.dramaList
        if (list == null || !isWithinWindow(j, lastUpdateTime)) {
            // compareAndSet lets exactly one caller start the load. The flag is cleared only after
            // every waiter has been answered in the nested post below.
            if (isRefreshing.compareAndSet(false, true)) {
                dramaCallbacks.add(function)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                requestDramaItems { list ->
                    MainThreadRunner.post {
                        setDramaItems(list)
                        // Writing lastUpdateTime here also makes checkSyncTime treat the config as
                        // fresh for the next window, even though no config was fetched.
                        setLastCheckTime(SystemClock.elapsedRealtime())
                        // 回调所有等待的监听器
                        MainThreadRunner.post {
                            for (callback in dramaCallbacks) {
                                callback?.invoke(filterList(list))
                            }
                            dramaCallbacks.clear()
                            isRefreshing.set(false)
                        }
                    }
                }
            } else {
                MainThreadRunner.post {
                    dramaCallbacks.add(function)
                }
            }
        } else {
            // On the fresh-cache path the caller gets a copy of the stored list, posted to the
            // main thread like the refresh path.
            MainThreadRunner.post {
                deliverListResult(function, list)
            }
        }
        return
    }

    private var config: UserProfile.MemberInfo? = null

    private var lastSyncTime2 = 0L

    private var lastFetchTime2 = 0L

    // Wraps the whole profile under a decoded key, saves it as the stored profile, and stamps
    // lastReportTime. A time from a request older than lastReportTime is dropped, and -1 bypasses
    // that check.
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

    // Only a ratio >= 0 is written. addMovieTicket passes -1.0 when the field cannot be read as a
    // number. The value sits two levels deep, both edited levels are put back before saving, and
    // nothing is saved if either level is missing.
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

                    saveCache(tmpobj2)
                }
            }
        }
    }

    /**
     * 从UserProfile中查找对应的配置
     */
    private fun queryByKeyword(balanceInfo: UserProfile.BalanceInfo, balanceStr: String): String {
        // The ratio math applies only when userMode contains the decoded token and a ratio config
        // matches the user's configId. In every other case the balance text is only formatted.
        if (userMode != null && userMode!!.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            val leveId = balanceInfo.userWithdrawInfo?.configId
            if (leveId != null) {
                val ll_name2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + leveId
                val ll_balance2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceStr

                //提现配置
                val ratios = balanceInfo.withdrawBalanceRatioConfigs
                var task: UserProfile.BalanceInfo.BalanceRatioConfig? = null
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
                    // withdrawRatio is a percent. Example: a balance of "12.5" with withdrawRatio
                    // 80 gives about 12.5 × 0.8 = 10, computed by multiplyStrings with the 4
                    // passed to it and then formatted.
                    val ll_ratio = BigDecimal(ratio).multiply(BigDecimal(0.01)).toString()
                    val ll_ratio2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ll_ratio
                    val exceed = AmountFormatter.multiplyStrings(balanceStr, ll_ratio, 4).toString()
                    val formatted = AmountFormatter.formatNumberString(exceed)
                    val exceed2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + exceed
                    return formatted
                }
            }
        }
        return AmountFormatter.formatNumberString(balanceStr)
    }

    // The first item with an equal dramaId wins, and a copy of it is returned. No match, or an
    // empty list, gives null.
    fun findMatchingItem(dramaId: String, items: List<DramaItem>): DramaItem? {
        for (item in items) {
            if (item.dramaId == dramaId) {
                return DramaItem.copyDramaItem(item)
            }
        }
        return null
    }

    // ---------- 私有字段 ----------

    private var isNewUser: Boolean? = null

    private var config2: DramaEntryRequest? = null

    private var currentDrama2: DramaItem? = null

    private var lastLoadTime = 0L

    internal var lastRefreshTime = 0L

    /** 首页配置请求进行中 */
    internal val requesting = AtomicBoolean(false)

    // mergeItems output, kept per dramaType. All types share one freshness stamp, lastSyncTime, so
    // refreshing any type renews the window for every cached type.
    private var itemsByKey: HashMap<Int, List<DramaItem>> = HashMap()

    private var lastSyncTime: Long = 0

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

    // Builds one heat-type tab. It keeps items of the type (0 means all), drops excluded ids,
    // moves configured items to their slot positions and puts dramaSourceType 3 items first. The
    // built list is cached per type, and callers always get copies.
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
            // A cache hit still drops excludedIds, but it does not reapply the type or slot rules.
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
        // gzType is set on every input item, excluded or not, and the copy is taken right after.
        // When requestAllDramaListByHeatType builds several types from the same items, each copy
        // keeps its own type while the inputs end up with the last one.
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
                // For a non-zero type, membership is an exact match between the item's description
                // and the type name passed in.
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
            // dramaSourceType 3 items skip the slot check and go to the top. If two slots carry
            // the same id, the item is placed at both positions.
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
        val slotOrder: TreeSet<Int> = sortedSetOf()
        slotOrder.addAll(slotMap.keys)
        // Ascending order matters because each insert shifts later items. Example: [A,B,C,D] with
        // slots {2: X, 9: Y} puts X at index 1, giving [A,X,B,C,D], and since 9 is past the end, Y
        // is appended. A slot equal to the current size also appends.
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
        // The stamp is taken after the build, so the window for the next call counts from now and
        // applies to every type in itemsByKey.
        lastSyncTime = SystemClock.elapsedRealtime()

        val result = mutableListOf<DramaItem>()
        for (item in filtered) {
            val copy = DramaItem.copyDramaItem(item)
            result.add(copy)
        }
        return result
    }

    // The statistics are stored in memory even when data is null. The stored profile changes only
    // when both a stored profile and data exist.
    private fun applyDetail(detail : UserProfile.UserStatistics?, data : JSONObject?) {
        if (detail != null) {
            this.authorInfo = detail
            val request = JSONObject()
            request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cached = JsonMmkvStore.loadJsonValue(request)
            if (cached != null && data != null) {
                try {
                    val json = JSONObject(cached)
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), data)
                    saveCache(json)
                } catch (e: Exception) { }
            }
        }
    }

    // The memory record with the same id is replaced only when cachedConfigs is a MutableList at
    // runtime. The stored array entry whose key field equals data's is then replaced, and no
    // stored match means nothing is saved.
    private fun updateItem(item : UserProfile.ViewedDrama?, data : JSONObject?) {
        if (item != null) {
            val configs = cachedConfigs
            val index = configs?.indexOfFirst { other ->
                item.id == other.id
            } ?: -1

            if (index != -1) {
                // Replace the cached entry with the updated one
                (cachedConfigs as? MutableList)?.set(index, item)
            }
            if (data != null) {
                val request = JSONObject()
                request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val cached = JsonMmkvStore.loadJsonValue(request)
                if (cached != null) {
                    try {
                        val json = JSONObject(cached)
                        val array = json.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        val position = array?.let { items ->
                            for (i in 0 until items.length()) {
                                val entry = items.getJSONObject(i)
                                if (data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    == entry.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                                    // return@let ends the search at the first match and makes its
                                    // index the result of let, so later duplicates are not
                                    // touched.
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

    // The same test as isFresh, applied to any stamp. A stamp of 0 or less never passes, which is
    // why the -1 and 0 starting values force a first load. Example: stamp 50000, now 70000,
    // timeout 30000 gives 20000 <= 30000, so within the window.
    private fun isWithinWindow(timeout: Long, currentTimestamp: Long): Boolean =
        currentTimestamp > 0 && SystemClock.elapsedRealtime() - currentTimestamp <= timeout

    // The merger returns an empty list whenever the sync flag is false, even if drama infos
    // arrived. Otherwise it reads userInfo at merge time, not at the time the function is created.
    private fun createMergeFunction(timeout: Long): DramaMerger {
        return object : DramaMerger {
            override fun invoke(array: List<DramaInfo>, isSuccess: Boolean, recycledList: List<DramaItem>): List<DramaItem> {
                if (isSuccess) {
                    // excludeIds from every type config are pooled, so an id excluded in any one
                    // tab is dropped from the whole list.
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
                    // Ids are compared as strings, with the info's id converted by toString. Each
                    // kept info is wrapped in a new DramaItem and its viewing record is applied
                    // through setDramaSeen.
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
                                        // A special unlock entry for this id sets unlockIndex from
                                        // its idx, and otherwise the global unlock episode
                                        // applies. Without unlockEpisodeConfigInfo, unlockIndex
                                        // keeps the value the new item starts with.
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
                                    // break leaves only the inner loop, so a match in a later type
                                    // config overwrites the heatType and heatNum set by an earlier
                                    // one.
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
                    // The leading list goes before the converted infos. It is the top drama from
                    // requestDramaZP in requestAllDramaList, and an empty list in zipDramaData.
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

    // This is the success path of reportDramaAmount. The bean's limits update the balance through
    // applyPriceRange, and the lottery time and count go to updateProfileCache. The success
    // callback fires only after two translateText round trips, the first of which fills text. A
    // null response posts the decoded failure text instead.
    private fun handleAwardResponse(successCallback: ((ReceiveAwardBean) -> Unit)?, failCallback: ((String) -> Unit)?, response: JSONObject?) {
        val rawData = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (rawData != null) {
            val receiveAwardBean = JSON.parseObject(rawData, ReceiveAwardBean::class.java)
            applyPriceRange(receiveAwardBean.minPrice, receiveAwardBean.maxPrice, receiveAwardBean.minLimit, receiveAwardBean.maxLimit)
            receiveAwardBean.status = currentStatus

            updateProfileCache(receiveAwardBean.lotteryTime, receiveAwardBean.lotteryCount)
            translateText(receiveAwardBean.dramaId.toString()) { translatedId ->
                receiveAwardBean.text = translatedId
                translateText(receiveAwardBean.minPrice.toString()) { successCallback?.invoke(receiveAwardBean) }
            }

            // Separately from the callback, a userMode that passes isNewUrl makes the shared web
            // view refresh.
            subscribeUpdates { newValue ->
                if (isNewUrl(newValue)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }

        } else {
            MainThreadRunner.post { notifyEmpty(failCallback) }
        }
    }

    private fun callbackEmptyList(callback: (List<DramaItem>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback.invoke(ArrayList())
    }

    private fun invokeWithNull(callback: (String?) -> Unit) {
        callback.invoke(null)
    }

    // In operate mode 5 the default drama list is loaded and the result discarded. This fills
    // dramaList and cachedDramas for later calls within their windows.
    private fun checkOperateMode() {
        OperateModeUtil.getInstance().getRealOperateMode { data ->
            if (OperateModeUtil.getInstance().isMode5(data)) {
                getDramaListDefault { }
            }
        }
    }

    // Turns an ecpm text into a displayable balance. If userMode contains one of two decoded
    // tokens, the matching ratio config is used; otherwise, if userMode passes isNewUrl,
    // cashbackRate and the ad-count table are used; any other case just formats the input.
    private fun calculatePrice(userBalance: UserProfile.BalanceInfo, balance: String): String {
        val title = userMode
        if (title != null) {
            if (title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                || title.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                // 按 userWithdrawInfo 的 configId 匹配 withdrawBalanceRatioConfigs 中的配置
                val productId = userBalance.userWithdrawInfo?.configId
                productId?.let { state ->
                    val stateStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + state
                    val balanceStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balance
                    val withdrawBalanceRatioConfigs = userBalance.withdrawBalanceRatioConfigs
                    withdrawBalanceRatioConfigs?.let { list ->
                        list.forEachIndexed { _, userEcpmInfo ->
                            if (userEcpmInfo?.configId == state) {
                                val configStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userEcpmInfo
                                // 余额比例
                                val systemBalanceRatio =
                                    if (userBalance.userWithdrawInfo.cashbackRatio != Double.MIN_VALUE)
                                        // When the user's own cashbackRatio equals
                                        // Double.MIN_VALUE, the config's cashbackRatio is used
                                        // instead. Either way the percent is scaled by 0.01.
                                        BigDecimal(userBalance.userWithdrawInfo.cashbackRatio)
                                            .multiply(BigDecimal(0.01))
                                    else
                                        BigDecimal(userEcpmInfo.cashbackRatio)
                                            .multiply(BigDecimal(0.01))
                                // 提现比例 * 0.01
                                val withdrawRatioBD = BigDecimal(userEcpmInfo.withdrawRatio)
                                    .multiply(BigDecimal(0.01))
                                val balanceRatioStr =
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + systemBalanceRatio
                                val withdrawRatioStr =
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatioBD
                                // 取 minEcpm
                                var mEcpm = balance
                                userInfo?.let { info ->
                                    val minEcpm = (info.minEcpm
                                        ?: StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    /**
                                     * ecpm <= minEcpm 换成更高的 minEcpm
                                     * **/
                                    if (!AmountFormatter.isGreaterThan(balance, minEcpm)) {
                                        mEcpm = minEcpm
                                    }
                                }
                                val ecpmStr = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + mEcpm
                                // ecpm * 余额比例
                                var result = BigDecimal(mEcpm)
                                    .multiply(systemBalanceRatio)
                                    .setScale(4, RoundingMode.HALF_UP)
                                    .toString()
                                val resultStr = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + result
                                // 容错机制
                                userInfo?.let { info ->
                                    if (AmountFormatter.isGreaterThan(result, info.maxBalanceAward)) {
                                        /**
                                         * 超过 maxBalanceAward 时使用 maxBalanceAward
                                         * **/
                                        result = info.maxBalanceAward
                                    }
                                }
                                // Example: ecpm "50", minEcpm "20", cashback 40 and withdraw 80
                                // give 50 × 0.4 = 20.0000, which stays below a maxBalanceAward of
                                // "30", then 20 ÷ 0.8 = 25.0000 before formatting. An ecpm of "10"
                                // is first raised to 20, giving 8 and then 10.0000.
                                val limitedResultStr = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + result
                                // result / 提现比例 = 余额
                                val resltResult = BigDecimal(result).divide(
                                    withdrawRatioBD, // 保留4位小数
                                    4,
                                    RoundingMode.HALF_UP
                                ).toString()
                                val resltResultStr = StringDecoder.decode(
                                    byteArrayOf(),
                                    byteArrayOf()
                                ) + resltResult
                                // Returns from the whole function at the first matching config.
                                // With no match, control falls through to formatting the raw input
                                // at the end.
                                return AmountFormatter.formatNumberString(resltResult)
                            }
                        }
                    }
                }
            } else if (isNewUrl(userMode)) {
                /***
                 * 先根据 ecpm 和 cashbackRate 计算出余额 commonBalance，
                 * 再在 adTimesRedpackRateReverses 中找到第一个满足
                 * 当前 adTimes + 1 >= adTimes 的项，用其 redpackRate 计算：
                 * configBalance = commonBalance * redpackRate
                 * ***/
                // 计算的是根据ecpm计算出余额
                val urlStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + userMode
                val ecpmStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balance
                val standardBalance = BigDecimal(
                    userBalance.cashbackRate
                ).multiply(
                    BigDecimal(0.01)
                )
                val standardBalanceStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + standardBalance
                // 根据ecmp计算出的余额
                var commonBalance = BigDecimal(
                    balance
                ).multiply(
                    standardBalance
                ).setScale(4, RoundingMode.HALF_UP).toString()
                val commonBalanceStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + commonBalance
                // 此时根据公式完成了第一步计算
                // 第二步计算
                val balanceReverses = userBalance.adTimesRedpackRateReverses
                // Example: balance "50" and cashbackRate 40 give commonBalance 20.0000. With
                // adTimes 2 and entries [adTimes 5 rate 1.5, adTimes 3 rate 1.2], the test 3 >= 5
                // fails and 3 >= 3 matches, so the result is 20 × 1.2 = 24.0000, capped at the
                // decoded maximum. The first match in list order wins.
                if (!balanceReverses.isNullOrEmpty()) {
                    var matchedReverse: UserProfile.BalanceInfo.RedpackRateReverse? = null
                    for (r in balanceReverses) {
                        if ((userBalance.adTimes + 1) >= r.adTimes) {
                            matchedReverse = r; break
                        }
                    }
                    if (matchedReverse != null) {
                        val redPackRate = matchedReverse.redpackRate
                        // 开始进行根据redpackRate计算configBalance
                        val temBalanceBigDecimal = BigDecimal(redPackRate)
                        val rateStr = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + temBalanceBigDecimal
                        val targetBalance = BigDecimal(
                            commonBalance
                        ).multiply(
                            temBalanceBigDecimal
                        ).setScale(4, RoundingMode.HALF_UP).toString()
                        val targetBalanceStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + targetBalance
                        val maxBalance = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        commonBalance = (if (AmountFormatter.isGreaterThan(targetBalance, maxBalance)) maxBalance else targetBalance).toString()
                        val clampedBalanceStr = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + commonBalance
                        val finalBalanceStr = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + commonBalance
                    }
                }
                // With no table, or no matching entry, commonBalance keeps its value from the
                // first step.
                return AmountFormatter.formatNumberString(commonBalance)
            }
        }
        return AmountFormatter.formatNumberString(balance)
    }

    private fun dispatchError(callback: (Nothing?) -> Unit, error: VolleyError?) {
        MainThreadRunner.post {
            invokeNullCallback(callback)
        }
    }

    private var ticketBalance: UserProfile.BalanceInfo? = null

    private var pendingRequest: DramaEntryRequest? = null

    // Version 2 counts as loaded. 0 is the value before any config arrives.
    fun isLoaded(): Boolean {
        return lotteryAndLevelWithdrawVersion == 2
    }

    fun containsKeyword(text: String?): Boolean {
        if (text != null) {
            return text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    // Writes status two levels deep in the stored profile. Nothing is saved when either level is
    // missing, and a failed put is only printed.
    fun reportStatus(status: Int) {
        ticketBalance?.userWithdrawInfo?.reachConfigAllWithdrawTimes = status
        val reportContent = JSONObject()
        reportContent.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val reportRoot = JSONObject(JsonMmkvStore.loadJsonValue(reportContent))
        val reportJs = reportRoot.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (reportJs != null) {
            val reportGlobal = reportJs.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (reportGlobal != null) {
                try {
                    reportGlobal.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                reportJs.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), reportGlobal)
                reportRoot.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), reportJs)
                saveCache(reportRoot)
            }
        }
    }

    // Any earlier sync is accepted. The exp and level values are then ignored, and the answer is
    // the last entry of pendingList, or null when that list is empty or missing.
    fun findCurrentMaxWithdrawInfo(
        currentBalance: MovieTicketBalance,
        onResult: (UserProfile.WithdrawInfo?) -> Unit
    ) {
        checkSyncTime(MAX_TIMESTAMP) {
            getUserExpAndLevel { _, _ ->
                onResult(pendingList?.lastOrNull())
            }
        }
    }

    // Matches by title, not id. The first title match is copied and gets a fresh episode list: all
    // episodes locked, then the unlock entries and episodes 1..unlockIndex unlocked.
    // loadWithRequest then runs on the copy and rebuilds the list again if a viewing record
    // matches.
    private fun pickDrama(title: String, drama: List<DramaItem>): DramaItem? {
        return drama.firstNotNullOfOrNull {
            if (it.title == title) {
                val accountInfoCopy = DramaItem.copyDramaItem(it)
                // sorted by episode, so unlocked entries replace the locked ones in order
                val episodes = sortedSetOf(*arrayOf<DramaItem.Episode>())
                (0 until accountInfoCopy.totalEpisodes).forEach {
                    episodes.add(DramaItem.Episode.newEpisode(it + 1, true))
                }
                val unLock = sortedSetOf(*arrayOf<DramaItem.Episode>())
                if (accountInfoCopy.unLockEpisodes != null) {
                    accountInfoCopy.unLockEpisodes!!.forEach {
                        val data = it.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        if (data.isNotEmpty()) {
                            try {
                                if (data.size > 1) {
                                    val start = data[0].toInt()
                                    val end = data[1].toInt()
                                    for (index in start..end) {
                                        unLock.add(DramaItem.Episode.newEpisode(index, false))
                                    }
                                } else {
                                    unLock.add(DramaItem.Episode.newEpisode(data[0].toInt(), false))
                                }
                            } catch (e: Exception) {
                                // malformed entries are skipped
                            }

                        }
                    }
                }
                // An unlockIndex below 1 unlocks nothing here. An unlockIndex of 3 unlocks
                // episodes 1 to 3.
                if (accountInfoCopy.unlockIndex >= 1) {
                    for (index in 1..accountInfoCopy.unlockIndex) {
                        unLock.add(DramaItem.Episode.newEpisode(index, false))
                    }
                }
                // A TreeSet keeps its existing element when an equal one is added. Locked entries
                // that compare equal to unlocked ones must therefore be removed first, so the
                // unlocked ones take their place.
                episodes.removeAll(unLock)
                episodes.addAll(unLock)
                val list = mutableListOf<DramaItem.Episode>()
                list.addAll(episodes)
                accountInfoCopy.episodes = list
                if (accountInfoCopy.finishEpisodes != null) {
                    accountInfoCopy.finishEpisodes!!.forEach {
                        val data = it.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        if (data.isNotEmpty()) {
                            try {
                                if (data.size > 1) {
                                    val start = data[0].toInt()
                                    val end = data[1].toInt()
                                    for (index in start..end) {
                                        // The position used is the episode number minus one, which
                                        // matches only while the list holds episodes 1..n in
                                        // order. An out-of-range number throws, and the catch
                                        // drops the rest of that entry.
                                        accountInfoCopy.episodes!![index - 1].finished = true
                                    }
                                } else {
                                    accountInfoCopy.episodes!![data[0].toInt() - 1].finished = true
                                }
                            } catch (e: Exception) {
                                // malformed or out-of-range entries are skipped
                            }

                        }
                    }
                }
                loadWithRequest(accountInfoCopy, true)
                return@firstNotNullOfOrNull accountInfoCopy
            } else null
        }
    }

    // A null array changes nothing. Otherwise the array replaces its key in the stored profile, if
    // a profile is stored and parses.
    private fun applyTags(tagConfigs: JSONArray?) {
        if (tagConfigs != null) {
            val cacheJson = JSONObject()
            cacheJson.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val cachedJsonString = JsonMmkvStore.loadJsonValue(cacheJson)
            if (cachedJsonString != null) {
                try {
                    val cacheJson = JSONObject(cachedJsonString)
                    cacheJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tagConfigs)
                    saveCache(cacheJson)
                } catch (e: Exception) {

                }
            }
        }
    }

    // Answers from userInfo when it is loaded. Otherwise it answers after any earlier sync, and
    // not at all if userInfo is still null.
    fun getViewFinishEpisodeRatio(callback: (Double) -> Unit) {
        val info = userInfo
        if (info != null) {
            callback(info.viewFinishEpisodeRatio)
        } else {
            checkSyncTime(MAX_TIMESTAMP) {
                val pageInfo = userInfo
                if (pageInfo != null) {
                    callback(pageInfo.viewFinishEpisodeRatio)
                }
            }
        }
    }

    fun getDramaListDefault(callback: (List<DramaItem>) -> Unit) {
        requestAllDramaList(CACHE_TIME_DEFAULT, CACHE_TIME_DEFAULT, callback)
    }

    // Parses the stored profile on each read. If the statistics' dataTime falls on a different day
    // than now, the three daily counters are zeroed on the returned object only, not in storage,
    // and a sync with Long.MIN_VALUE forces a fetch. No stored profile, or a parse failure, gives
    // null.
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

    // A positive guide is answered directly. Otherwise a parsed stored profile answers with its
    // withdrawGuide even when that is 0, so a 0 is read from storage again on every call. The sync
    // runs only when nothing is stored or parsing fails.
    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        if (guide > 0) {
            callback(guide)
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
                    guide = pageInfo.withdrawGuide
                    callback(guide)
                    return
                }
            } catch (e: Exception) {
                // 解析失败，不做处理
            }
        }

        checkSyncTime(MAX_TIMESTAMP) {
            callback(guide)
        }
    }

    fun getPendingConfig(): DramaEntryRequest? { return config2 }

    // Loads the full merged list, then on BackgroundExecutor builds one DramaType per non-null
    // type config with mergeItems, and posts the result to the caller. With no userInfo the result
    // is an empty list.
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
                        // Here mergeItems runs off the main thread and writes itemsByKey,
                        // lastSyncTime and each input's gzType.
                        type.dramas = buildItems(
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
        requestAllDramaList(timeout, timeout, innerCallback)
    }

    // ==================== 其他 ====================

    @Throws(JSONException::class)
    fun getCachedCount(): Int {
        // Only operate mode 5 reads the stored count. Other modes, a missing or empty value, and
        // non-numeric text all give 0. The @Throws covers JSONObject.put on the lookup key.
        if (OperateModeUtil.getInstance().isOperateMode5) {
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

    // Even with MAX_TIMESTAMP a fetch always runs, because clearCache first sets lastUpdateTime to
    // -1.
    fun clearAllCache(callback: ((Boolean) -> Unit)?) {
        clearCache(timeout = MAX_TIMESTAMP, callback)
    }

    // Fetches details for the given ids and merges them with createMergeFunction, after a config
    // sync bounded by timeout and with an empty leading list. A failed sync yields an empty list.
    // Example: requestDramaDetail(id) passes MAX_TIMESTAMP so any earlier sync is reused, while
    // requestDramaDetail(list) passes -1 and always refetches.
    @SuppressLint("CheckResult")
    fun zipDramaData(dramaIds:List<String>, timeout: Long,callback: (List<DramaItem>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val merger = createMergeFunction(Long.MIN_VALUE)
        // 使用 RxJava zip 合并三个异步源
        Observable.zip(
            // 1. 剧集列表
            Observable.create<List<DramaInfo>> { emitter ->
                emitDramaDetails(dramaIds, emitter)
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
                // deliverListAsync replaces a null result with an empty list and calls back on the
                // main thread.
                deliverListAsync(callback, it)
            }, { error ->
                notifyFailure(callback, error)
            })
    }

    fun setPendingConfig(config: DramaEntryRequest?) {
        config2 = config
    }

    /**
     * 异步请求剧集详情
     * @param dramaIds 剧集ID列表
     * @param successCallback 成功回调
     */
    fun requestDramaDetailsAsync(
        dramaIds: List<String>,
        successCallback: (List<DramaItem>) -> Unit,
    ) {
        // Long.MIN_VALUE forces a new config sync, a new drama info load and a new merged list.
        // Each requested string is matched against item titles through findDramaOf, so unmatched
        // strings are skipped and results follow the order of dramaIds. With no userInfo the
        // result is empty.
        requestAllDramaList(Long.MIN_VALUE, Long.MIN_VALUE, object : (List<DramaItem>) -> Unit {
            override fun invoke(items: List<DramaItem>) {
                val result = ArrayList<DramaItem>()
                val info = userInfo
                if (info != null) {
                    for (id in dramaIds) {
                        val item = findDramaOf(id, items)
                        if (item != null) {
                            result.add(item)
                        }
                    }
                }
                MainThreadRunner.post(object : Runnable {
                    override fun run() {
                        successCallback(result)
                    }
                })
            }
        })
    }

    /**
     * 购买剧集解锁
     * @param dramaItem 剧集
     * @param dramaId 剧集ID
     * @param episodeNo 剧集集号
     * @param episodeIndex 播放集号
     * @param payType 支付方式
     * @param token 支付令牌
     * @param payPrice 支付价格
     * @param rewardSuccess 奖励成功回调
     * @param errorCallback 失败回调
     */
    fun purchaseEpisode(
        dramaItem: DramaItem,
        dramaId: String,
        episodeNo: Int,
        episodeIndex: Int,
        payType: String,
        token: String,
        payPrice: Int,
        rewardSuccess: ((Int) -> Unit)?,
        errorCallback: ((String) -> Unit)?,
    ) {
        val cache = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                dramaId +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                episodeNo + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                episodeIndex
        // episodeIndex is passed as the requestType of applyServerResponse, so an episodeIndex
        // equal to TYPE_REFRESH (2) takes the statistics comparison path. errorCallback receives
        // status text and rewardSuccess receives the index.
        DramaNetModel.getInstance().postEvent(
            dramaId,
            episodeNo,
            episodeIndex,
            payType,
            token,
            payPrice,
            object : Response.Listener<JSONObject> {
                override fun onResponse(response: JSONObject) {
                    applyServerResponse(
                        episodeIndex, dramaItem, errorCallback,
                        rewardSuccess, response
                    )
                }
            },
            object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    // A failed request posts the failure text and also lowers the ticket count by
                    // one, floored at 0, in memory and in storage.
                    handleFailure(errorCallback, error)
                }
            }
        )
    }

    /**
     * 用缓存的观看记录更新剧集的观看与解锁信息
     * @param dramaItem 剧集
     * @param forceRefresh 是否同时更新子剧集的观看记录
     */
    fun loadWithRequest(dramaItem: DramaItem, forceRefresh: Boolean) {
        // With no viewing records the item is left unchanged, including its episodes.
        val configs = cachedConfigs ?: return

        // Only the first record that matches both source type and id is applied. Source types
        // other than 1 and 3 never match.
        for (config in configs) {
            // 仅处理相同类型和ID的剧集配置
            val sourceType = dramaItem.dramaSourceType
            if (sourceType != config.dramaSourceType) continue

            var totalEpisodes = 0

            when (sourceType) {
                1 -> { // GZDP类型
                    if (dramaItem.dramaId != config.id) {
                        continue
                    }

                    // 同步观看记录
                    if (forceRefresh) {
                        dramaItem.setCurrentNo(config.lastViewNo)
                    }

                    totalEpisodes = dramaItem.totalEpisodes
                }

                3 -> { // GZZP类型
                    if (dramaItem.gzZpDrama.dramaId != config.id) {
                        continue
                    }

                    if (forceRefresh) {
                        dramaItem.setCurrentNo(config.lastViewNo)
                    }

                    totalEpisodes = dramaItem.gzZpDrama.maxEpisodeNo
                }

                else -> continue
            }

            // 更新剧集配置
            dramaItem.lastViewNo = config.lastViewNo
            dramaItem.lastViewTime = config.lastViewTime
            dramaItem.unLockEpisodes = config.unLockEpisodes
            dramaItem.finishEpisodes = config.finishEpisodes
            dramaItem.viewOrder = config.viewOrder
            dramaItem.receiveFinishAwardNo = config.receiveFinishAwardNo

            // 构建锁定集列表
            val lockedSet: TreeSet<Episode> = sortedSetOf()
            // Example: 10 episodes, unlockIndex 3 and unLockEpisodes ["5"] leave episodes 1–3 and
            // 5 unlocked and the rest locked. finishEpisodes ["2"] then marks episode 2 finished.
            for (i in 1..totalEpisodes) {
                val episode: Episode = Episode.newEpisode(i, true)
                lockedSet.add(episode)
            }

            // 解析已解锁集配置
            val unlockedSet: TreeSet<Episode> = sortedSetOf()
            val unlockEpisodes = dramaItem.unLockEpisodes
            if (unlockEpisodes != null) {
                for (range in unlockEpisodes) {
                    val parts = range.split(*arrayOf<String>())
                    if (parts.isEmpty()) {
                        continue
                    }

                    // Two parts are read as an inclusive start..end range, and one part as a
                    // single episode. A non-numeric entry throws and is skipped.
                    try {
                        if (parts.size > 1) {
                            // 解析范围格式
                            val start = parts[0].toInt()
                            val end = parts[1].toInt()
                            for (i in start..end) {
                                unlockedSet.add(Episode.newEpisode(i, false))
                            }
                        } else {
                            // 解析单个集格式
                            val episodeNo = parts[0].toInt()
                            unlockedSet.add(Episode.newEpisode(episodeNo, false))
                        }
                    } catch (_: Exception) {
                        // 忽略解析错误
                    }
                }
            }

            // 添加基础解锁集（从1到当前解锁索引）
            for (i in 1..dramaItem.unlockIndex) {
                unlockedSet.add(Episode.newEpisode(i, false))
            }

            // 应用解锁状态（移除已解锁集，添加新解锁集）
            lockedSet.removeAll(unlockedSet)
            // This is the same swap as in pickDrama: removing first lets unlocked entries replace
            // locked ones that compare equal.
            lockedSet.addAll(unlockedSet)

            // 更新剧集列表
            dramaItem.episodes = ArrayList(lockedSet)

            // 标记已完成集
            val finishEpisodes = dramaItem.finishEpisodes
            if (finishEpisodes != null) {
                for (range in finishEpisodes) {
                    val parts = range.split(*arrayOf<String>())
                    if (parts.isEmpty()) {
                        continue
                    }

                    try {
                        if (parts.size > 1) {
                            // 解析范围格式
                            val start = parts[0].toInt()
                            val end = parts[1].toInt()
                            for (i in start..end) {
                                // episodes[i - 1] assumes list positions follow episode numbers. A
                                // number past the end of the list throws, and the rest of that
                                // range is skipped.
                                val episode = dramaItem.episodes[i - 1]
                                episode.finished = true
                            }
                        } else {
                            // 解析单个集格式
                            val episodeNo = parts[0].toInt() - 1
                            val episode = dramaItem.episodes[episodeNo]
                            episode.finished = true
                        }
                    } catch (_: Exception) {
                        // 忽略解析错误
                    }
                }
            }

            return // 找到匹配配置后退出循环
        }
    }

    /**
     * 以空关键字调用 requestDramaList
     * @param currentPage 第一个参数
     * @param totalPages 第二个参数
     * @param pageNumber 第三个参数
     * @param onTxtData 结果回调
     */
    fun requestPageText(
        currentPage: Int,
        totalPages: Int,
        pageNumber: Int,
        onTxtData: (String) -> Unit
    ) {
        requestDramaList(currentPage, totalPages, pageNumber, null, onTxtData)
    }

    /**
     * 查询解锁配置
     * @param callback 配置查询回调
     */
    fun queryUnlockConfig(callback: ((Int) -> Unit)) {
        // Unlike getters such as requestMinEcpm, the sync fallback here always answers, with 0
        // when the unlock config is still missing. Both paths post to the main thread.
        val info = userInfo
        val config = info?.unlockEpisodeConfigInfo
        if (config != null) {
            MainThreadRunner.post(Runnable {
                callback.invoke(config.globalUnlockEpisode)
            })
        } else {
            checkSyncTime(MAX_TIMESTAMP, callback = object : (Boolean) -> Unit {
                override fun invoke(success: Boolean) {
                    val configInfo = userInfo
                    val unlockConfig = configInfo?.unlockEpisodeConfigInfo
                    if (unlockConfig != null) {
                        MainThreadRunner.post(Runnable {
                            callback.invoke(unlockConfig.globalUnlockEpisode)
                        })
                    } else {
                        MainThreadRunner.post(Runnable {
                            callback.invoke(0)
                        })
                    }
                }
            })
        }
    }

    /**
     * 请求指定ID的剧集详情
     * @param id 剧集ID
     * @param callback 回调函数，返回剧集数据
     */
    fun requestDramaDetail(id: String, callback: ((DramaItem) -> Unit)) {
        // Only the first merged item is returned. Nothing is called back when the list is empty,
        // for example after a failed sync.
        val dramaItems = ArrayList<String>()
        dramaItems.add(id)
        zipDramaData(dramaItems, MAX_TIMESTAMP) { items ->
            if (items.isNotEmpty()) {
                callback(items[0])
            }
        }
    }

    /**
     * 获取真实用户模式
     * @param callback 模式回调函数
     */
    fun fetchRealUserMode(callback: ((String?) -> Unit)) {
        // After the sync the callback always fires, with null if the mode is still unknown.
        val cached = realUserMode
        if (cached != null) {
            callback.invoke(cached)
        } else {
            checkSyncTime(MAX_TIMESTAMP, callback = object : (Boolean) -> Unit {
                override fun invoke(success: Boolean) {
                    val token = realUserMode
                    if (token != null) {
                        callback.invoke(token)
                    } else {
                        callback.invoke(null)
                    }
                }
            })
        }
    }

    /**
     * 获取用户统计数据，结果在主线程回调
     */
    fun requestUserStatisticalData(callback: (UserProfile.UserStatistics) -> Unit) {
        // Waits for a sync within 30 minutes. The callback is skipped when no statistics were
        // loaded.
        checkSyncTime(CACHE_TTL_MS) {
            MainThreadRunner.post {
                authorInfo?.let { callback(it) }
            }
        }
    }

    /**
     * 获取最低 ecpm
     */
    fun requestMinEcpm(callback: (String) -> Unit) {
        // Always goes through checkSyncTime, which answers right away when any earlier sync
        // succeeded. There is no callback when userInfo is null.
        checkSyncTime(MAX_TIMESTAMP) {
            userInfo?.let {
                callback(it.minEcpm)
            }
        }
    }

    /**
     * 获取权益配置
     */
    fun getMemberGoodsConfigs(callback: (List<UserProfile.MemberInfo.MemberGoods>?) -> Unit) {
        // A loaded userInfo is taken as the sign that a profile arrived, but the answer comes from
        // the member info in config and may be null.
        if (userInfo != null) {
            // 缓存获取
            callback(config?.memberGoodsConfigs)
            return
        }
        checkSyncTime(MAX_TIMESTAMP) {
            callback(config?.memberGoodsConfigs)
        }
    }

    /**
     * 获取用户经验和等级
     */
    fun getUserExpAndLevel(callback: TwoArgCallback<in Long, in Int, Unit>) {
        // The stored profile is tried first, and its exp and level are copied into lastSyncTime2
        // and currentStatus and returned right away. Without a parsable stored profile, this waits
        // for any earlier sync and returns the in-memory values, which may still be the starting
        // zeros if the sync failed.
        val obj = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val data = JsonMmkvStore.loadJsonValue(obj)
        if (data != null) {
            try {
                // 使用 JSON.parseObject 进行解析
                val userProfile = JSON.parseObject(data, UserProfile::class.java)
                if (userProfile != null) {
                    // 解析成功，从 userProfile 对象中获取经验和等级
                    lastSyncTime2 = userProfile.userExp
                    currentStatus = userProfile.userLevel
                    callback.invoke(lastSyncTime2, currentStatus)
                    return
                }
            } catch (e: Exception) {
                // 解析失败，说明缓存的数据格式不正确，重新获取配置
            }
        }
        checkSyncTime(MAX_TIMESTAMP) {
            callback.invoke(lastSyncTime2, currentStatus)
        }
    }

    // 设置当前在看的短剧
    fun setCurrentDrama(drama: DramaItem?) {
        this.currentDrama = drama
    }

    /**
     * 获取等级对应的经验范围
     */
    fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>) -> Unit) {
        // 尝试在已缓存的配置中查找
        val lvConfigs = this.userInfo?.lvConfigs
        // The first config with this lv answers right away. After a sync, every config with this
        // lv calls back, so duplicate levels call more than once and no match means no call.
        lvConfigs?.forEach {
            if (it.lv == level) {
                callback(Pair(it.startExp, it.endExp))
                return
            }
        }
        // 配置未加载时先获取配置
        checkSyncTime(MAX_TIMESTAMP) {
            // 从 ConfigInfo 中查找
            val info = userInfo
            info?.lvConfigs?.forEach { item ->
                if (item.lv == level) {
                    callback(Pair(item.startExp, item.endExp))
                }
            }
        }
    }

    // 获取后端默认的热门推荐
    fun getNewUserRecommend(callback: (List<UserProfile.ConfigInfo.RecommendDrama>) -> Unit) {
        // With userInfo loaded the list is returned as is, and it may be null. After a sync with
        // userInfo still null there is no callback.
        val info = userInfo
        if (info != null) {
            callback(info.recommendDramaConfigs)
            return
        }
        // 配置未加载时先获取配置
        checkSyncTime(MAX_TIMESTAMP) {
            // 从 ConfigInfo 中查找
            val loadedInfo = userInfo
            loadedInfo?.let {
                callback(it.recommendDramaConfigs)
            }
        }
    }

    //  从服务端获取短剧信息
    fun requestDramaDetailZP(id: String, callback: (DramaItem) -> Unit) {
        val dramaIdList = ArrayList<String>()
        dramaIdList.add(id)
        // The callback runs once per merged item, so zero items means no call at all.
        zipDramaData(dramaIdList, MAX_TIMESTAMP) { dramaList ->
            dramaList.forEach {
                callback(it)
            }
        }
    }

    // 获取短剧等级
    fun getDramaLevel(item: DramaItem): Int {
        // A positive viewOrder on the item wins. Next comes a record with the same id and a
        // positive viewOrder, which is also copied onto the item. Otherwise the result is maxLevel
        // + 1, so with maxLevel 7 an unseen drama gets 8.
        if (item.viewOrder > 0) {
            return item.viewOrder
        }
        cachedConfigs?.forEach { config ->
            if (config.id == item.dramaId && config.viewOrder > 0) {
                item.viewOrder = config.viewOrder
                return config.viewOrder
            }
        }
        return this.maxLevel + 1
    }

    /**
     * 更新达到的等级
     */
    fun updateUserLevel(level: Int) {
        // 更新缓存中的
        val withdrawInfo = balanceInfo?.userWithdrawInfo
        // The level is written into reachMinWithdrawTimes in memory and two levels deep in
        // storage. If either stored level is missing, the memory change stays and storage is left
        // alone.
        withdrawInfo?.let {
            it.reachMinWithdrawTimes = level
        }
        // 获取用户信息
        val jsonObject = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        val userProfile = JsonMmkvStore.loadJsonValue(jsonObject)
        val jsonObjBalance = JSONObject(userProfile)
        //更新用户信息的提现信息
        val balanceProfile =
            jsonObjBalance.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ?: return
        val customProfile =
            balanceProfile.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ?: return
        try {
            customProfile.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                level
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        balanceProfile.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            customProfile
        )
        jsonObjBalance.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            balanceProfile
        )
        saveCache(jsonObjBalance)
    }

    /**
     * 格式化价格
     */
    fun formatPriceParam(balance: UserProfile.BalanceInfo, totalMoode: String): String {
        // 处理数值
        val withdrawInfo = balance.userWithdrawInfo
        // Without withdraw info the amount is only formatted. Otherwise it is multiplied by
        // withdrawRatio as a percent, so "50" with ratio 80 gives about 40 before formatting.
        val withdraw = withdrawInfo ?: return AmountFormatter.formatNumberString(totalMoode)
        val onePrice =
            BigDecimal(withdraw.withdrawRatio).multiply(BigDecimal(0.01)).toString()
        val currencyInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + onePrice
        // 格式化形成最终结果
        val result = AmountFormatter.multiplyStrings(totalMoode, onePrice, 4).toString()
        val result0 = AmountFormatter.formatNumberString(result)
        val priceInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
        return result0
    }

    // 获取短剧详情
    fun requestDramaDetail(dramaId: List<String>, onResult: (List<DramaItem>) -> Unit) {
        // -1 always refetches the config before merging, because no elapsed time is <= -1.
        zipDramaData(dramaId, -1L) { dramaList ->
            onResult(dramaList)
        }
    }

    /**
     * 检查抽奖和等级提现版本
     * @param isLotteryAndLevelWithdraw 回调函数，参数为是否是抽奖和等级提现版本以及当前等级
     */
    fun isLotteryAndLevelWithdrawVersion(
        isLotteryAndLevelWithdraw: TwoArgCallback<in Boolean, in Int, Unit?>
    ) {
        // Reports whether userMode passes isNewUrl, together with currentLevel. A null mode counts
        // as false.
        class LotteryVersionCallback(
            private val isLotteryAndLevelWithdraw: TwoArgCallback<in Boolean, in Int, Unit?>
        ) : (String?) -> Unit {
            override fun invoke(referenceUrl: String?) {
                if (isNewUrl(referenceUrl)) {
                    isLotteryAndLevelWithdraw.invoke(
                        true,
                        currentLevel
                    )
                } else {
                    isLotteryAndLevelWithdraw.invoke(
                        false,
                        currentLevel
                    )
                }
            }
        }

        // Goes through the singleton rather than this. It is the same object, since the
        // constructor is private and dataCenterLazy is its only caller.
        getInstance().subscribeUpdates(
            LotteryVersionCallback(isLotteryAndLevelWithdraw)
        )
    }

    // The elvis branch runs only when userInfo is null, because the let block returns Unit
    // otherwise. If userInfo is still null after the sync, there is no callback.
    fun getGlobalAdAwardTicket(callback: (ticketNum: Int) -> Unit)
    {
        userInfo?.let {
            callback.invoke(it.globalAdAwardTicket)
        }?:run {
            class GlobalAdAwardTicketCallback(
                private val callback: (ticketNum: Int) -> Unit
            ): (Boolean) -> Unit
            {
                override fun invoke(p1: Boolean) {
                    userInfo?.run {
                        callback.invoke(globalAdAwardTicket)
                    }
                }
            }

            checkSyncTime(MAX_TIMESTAMP, callback = GlobalAdAwardTicketCallback(callback))
        }
    }

    fun loadUserExpInfo(function: ((exp: UserExpLevel?) -> Unit)) {
        // A success with missing or unparsable data does not call back. A network error posts
        // null.
        DramaNetModel.getInstance().postSeven(
            { json -> parseAndDispatch(function, json) },
            { volleyError -> dispatchError(function, volleyError) })
    }

    fun addUserExp(profile: Long, function: (isSuccess: Boolean) -> Unit) {
        // Adds profile to the current exp and passes the sum to updateProfileCache with the same
        // level, then always reports true.
        getUserExpAndLevel { exp, level ->
            updateProfileCache(exp + profile, level)
            function(true)
        }
    }

    /**
     * 获取第一部未被排除的正片，没有时回调空列表
     */
    fun requestDramaZP(profile: Long, successCallback: (List<DramaItem>) -> Unit) {

        // Runs after the sync and ignores its flag. The first top drama not excluded by any type
        // config becomes a dramaSourceType 3 item and is returned alone. A missing userInfo, or
        // every top drama excluded, gives an empty list.
        class RequestDramaZpCallback(
            private val successCallback: (List<DramaItem>) -> Unit
        ): (Boolean) -> Unit
        {
            override fun invoke(p1: Boolean) {
                userInfo?.run {
                    topDramaConfigs?.forEach { topDrama ->
                        topDrama ?: return@forEach
                        val dramas = mutableListOf<DramaItem>()
                        val excludeIDs = mutableListOf<String>()
                        // Exclusions are gathered again for each top drama, from every type
                        // config.
                        userInfo?.dramaTypeConfigs?.forEachIndexed { _, dramaTypeConfig ->
                            dramaTypeConfig?: return@forEachIndexed
                            excludeIDs.addAll(dramaTypeConfig.excludeIds)
                        }
                        if (!excludeIDs.contains(topDrama.dramaId.toString())) {
                            val dramaItem = DramaItem().apply {
                                dramaSourceType = 3
                                gzZpDrama = topDrama
                                heatNum = topDrama.heatNum  // 设置初始热度，可被后续配置覆盖
                            }
                            dramas.add(dramaItem)
                            setDramaSeen(dramaItem)

                            userInfo?.run {
                                unlockEpisodeConfigInfo?.run {
                                    // A special unlock match sets unlockIndex from its idx, and
                                    // return@run leaves this unlockEpisodeConfigInfo block,
                                    // skipping the global default below.
                                    specialUnlockConfigs?.forEachIndexed special@{ _, special ->
                                            special ?: return@special
                                            if (topDrama.dramaId.toString() == special.id.toString()) {
                                                dramaItem.unlockIndex = special.idx
                                                return@run
                                            }
                                        }

                                    dramaItem.unlockIndex = globalUnlockEpisode
                                }

                                // return@typeConfig only ends the current type config, so a match
                                // in a later one overrides heatType and the configured heatNum.
                                dramaTypeConfigs?.forEachIndexed typeConfig@{ _, dramaTypeConfig ->
                                    dramaTypeConfig.specialIdxConfigs?.forEachIndexed { _, special ->
                                        if (special.id == dramaItem.gzZpDrama.dramaId.toString()) {
                                            dramaItem.heatType = special.heatType
                                            // 如果配置中有具体的heatNum，使用配置值覆盖
                                            dramaItem.heatNum = special.heatNum
                                            return@typeConfig
                                        }
                                    }
                                }
                            }
                            successCallback.invoke(dramas)
                            return
                        }
                    }
                }
                successCallback.invoke(mutableListOf())
            }
        }

        // profile is the maxAge handed to checkSyncTime.
        checkSyncTime(profile, RequestDramaZpCallback(successCallback))
    }

    // Follows the same pattern as getGlobalAdAwardTicket: there is no callback if userInfo is
    // still null after the sync.
    fun getEpisodeBalanceAward(callback: (balance: Double) -> Unit)
    {
        userInfo?.let {
            callback.invoke(it.episodeBalanceAward)
        }?:run {
            class EpisodeBalanceAwardCallback(
                private val callback: (balance: Double) -> Unit
            ): (Boolean) -> Unit
            {
                override fun invoke(p1: Boolean) {
                    userInfo?.run {
                        callback.invoke(episodeBalanceAward)
                    }
                }
            }

            checkSyncTime(MAX_TIMESTAMP, callback = EpisodeBalanceAwardCallback(callback))
        }
    }

    // Null gives false. The == true turns the nullable let result into a plain Boolean.
    fun isNewUrl(referenceUrl: String?): Boolean {
        return referenceUrl?.let {
            it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } == true
    }

    fun reportDramaAmount(dramaItem: DramaItem,
                          consumeAmount: Double?,
                          singleDramaCallback: ((result: ReceiveAwardBean) -> Unit)?,
                          errorCallback: ((String) -> Unit)?
    ) {
        // A success goes to handleAwardResponse. A network failure posts the fixed failure text to
        // errorCallback.
        DramaNetModel.getInstance()
            .postAmount(consumeAmount, { response ->
                handleAwardResponse(singleDramaCallback, errorCallback, response)
            }) { error -> notifyVolleyError(errorCallback, error) }
    }

    // With userInfo loaded, carouselDramas is read as stored in config, possibly null. Only the
    // sync path first fills carouselDramas from recommendDramaConfigs.
    fun fetchCarouselDramas(function: (List<UserProfile.ConfigInfo.RecommendDrama>?) -> Unit)
    {
        if (userInfo != null) {
            function.invoke(config?.carouselDramas)
            return
        }
        checkSyncTime(MAX_TIMESTAMP) {
            userInfo?.run {
                config?.run {
                    carouselDramas = recommendDramaConfigs
                }
                function.invoke(config?.carouselDramas)
            }
        }
    }

    // Goes through getBalanceInfo, so balanceInfo is reloaded from storage, and the call may wait
    // for a sync before ShowBalanceDealer gets the balance.
    fun translateText(source: String, function: (text: String) -> Unit)
    {
        getBalanceInfo(ShowBalanceDealer(source, function, this))
    }

    fun getAddBalance(callback: TwoArgCallback<in String?, in String?, Unit>)
    {
        getBalanceInfo(AddBalanceCallback(callback, this))
    }

    private var itemInfoList: List<UserProfile.ItemInfo>? = null

    private var statusCode: Int? = null

    private var typeCode: Int? = null

    private var dramaSourceType: Int? = null

    private val listCallbacks = CopyOnWriteArrayList<(List<DramaItem>) -> Unit>()

    // A stored numeric status answers right away, and an unparsable one falls through to a new
    // request. Only the caller that wins compareAndSet starts the ping. Callers arriving while it
    // runs are queued through enqueueReadyCallback, and handleResponse or onRequestError answers
    // the queue.
    fun queryStatusCode(function: ((Int) -> Unit)?) {
        // 先读取缓存
        val key = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        val cached = JsonMmkvStore.loadJsonValue(key)
        if (!cached.isNullOrEmpty()) {
            // With a stored status and no callback there is nothing to report, so no request is
            // made.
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
                enqueueReadyCallback(function)
            }
        }
    }

    // After the sync, memberType 20 is valid and 0 is invalid. Any other type is valid only while
    // server time is before expireTime. No page info means no callback. enabledFlag remembers a
    // valid state, so a switch to type 0 starts one forced re-check.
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
                            enabledFlag = true
                            MainThreadRunner.post { function?.invoke(true) }
                            return@checkSyncTime
                        }

                        if (um.memberType == 0) {
                            MainThreadRunner.post { function?.invoke(false) }
                            if (enabledFlag == true) {
                                // isNewUserDelayed calls this method again with -1, which forces a
                                // new fetch. enabledFlag is cleared right after, before that
                                // nested answer arrives, so the nested run does not start another
                                // check.
                                isNewUserDelayed { }
                                enabledFlag = false
                            }
                            return@checkSyncTime
                        }

                        // 检查会员有效期
                        if (ServerTime.getServerTime() < um.expireTime) {
                            enabledFlag = true
                            MainThreadRunner.post { function?.invoke(true) }
                            return@checkSyncTime
                        }
                    }
                }
                MainThreadRunner.post { function?.invoke(false) }
            }
        }
    }

    // A cached userMode answers synchronously. Otherwise the callback waits for a sync within 30
    // minutes and gets userMode or null, whether or not the sync succeeded.
    fun subscribeUpdates(function: (String?) -> Unit) {
        userMode?.let { function(it); return }

        checkSyncTime(CACHE_TTL_MS) {
            val query = getSessionKey()
            if (query != null) {
                function(query)
            } else {
                function(null)
            }
        }
    }

    // Always reports the text 0.00, whatever the balance info holds.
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

    // STATE_TWO gives an empty list. Any other source type loads the full list with any earlier
    // sync accepted, and cacheTime reaches only createMergeFunction.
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

    // Like DealShowWithdrawBalanceCallback, this always reports 0.00.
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

    fun addMovieTicket(
        drama: DramaItem,
        params: EventParams,
        onSuccess: ((UserInfo2) -> Unit)?,
        onFailure: ((String) -> Unit)?,
    ) {
        // The drama's source type is copied into params before sending, replacing whatever the
        // caller set there.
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

    // A cached coverInfo answers synchronously. Otherwise the answer follows a sync within 30
    // minutes and may be null.
    fun fastAdConfig(function: (UserProfile.FastAdConfig?) -> Unit) {
        val current = coverInfo
        if (current != null) {
            function(current)
            return
        }
        checkSyncTime(CACHE_TTL_MS) {
            val cs = getCurrentState()
            if (cs != null) {
                function(cs)
            } else {
                function(null)
            }
        }
    }

    // Ignores the sync result and reports the current and total ticket counts as they are when it
    // runs.
    inner class RequestUserMovieTicketCallback : (Boolean) -> Unit {
        private val callback: TwoArgCallback<in Int, in Int, Unit>
        private val dataCenter: DataCenter

        constructor(callback: TwoArgCallback<in Int, in Int, Unit>, dataCenter: DataCenter) {
            this.callback = callback
            this.dataCenter = dataCenter
        }

        override fun invoke(success: Boolean) {
            callback(dataCenter.currMovieTicket, dataCenter.attemptCount)
        }
    }

    // Stored counts are loaded into memory first, but the callback still waits for checkSyncTime.
    // When that sync fetches, handleDetailResponse replaces the counts with server values before
    // the callback reads them.
    fun requestUserMovieTicket(callback: TwoArgCallback<in Int, in Int, Unit>) {
        val keyObj = JSONObject()
        keyObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cached = JsonMmkvStore.loadJsonValue(keyObj)
        if (cached != null) {
            try {
                val pf = JSON.parseObject(cached, UserProfile::class.java)
                if (pf != null) {
                    currMovieTicket = pf.currMovieTicket
                    attemptCount = pf.totalMovieTicket
                }
            } catch (_: Exception) {}
        }
        checkSyncTime(CACHE_TTL_MS, RequestUserMovieTicketCallback(callback, this))
    }

    // Hands back a newly built WithdrawInfo, whatever exp and level are.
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

    fun currentWithdrawRecord(function: (UserProfile.WithdrawInfo?) -> Unit) {
        checkSyncTime(CACHE_TTL_MS) {
            getUserExpAndLevel(CurrentBalanceWithDrawInfoCallback(this, function))
        }
    }

    // After a sync within 30 minutes, the source type comes from cacheKey, or STATE_ONE when it is
    // null. The answer is always posted to the main thread.
    fun dramaSourceType(function: (Int) -> Unit) {
        val currentStatus = dramaSourceType
        if (currentStatus != null) {
            MainThreadRunner.post { function(currentStatus) }
            return
        }
        checkSyncTime(CACHE_TTL_MS) {
            val code = getErrorCode()
            if (code != null) {
                MainThreadRunner.post { function(code) }
            } else {
                MainThreadRunner.post { function(STATE_ONE) }
            }
        }
    }

    //第一次解锁奖励状态
    private var total: Int ? = null

    // The withdrawGuide value from the profile. getWithdrawGuideTest treats 0 as not loaded, and
    // getTotalCount and getRedPocketValue also return it.
    private var guide = 0

    /**
     * 发起请求，结果分别回调给 success / error。
     */
    fun requestConfig(success: ((ReceiveAwardBean) -> Unit)?, error: ((String?) -> Unit)?) {
        // The whole response is parsed as a ReceiveAwardBean rather than a nested field. Neither
        // callback is posted through MainThreadRunner.
        DramaNetModel
            .getInstance()
            .postSessionTick({ response: JSONObject ->
                val bean = JSON.parseObject(response.toString(), ReceiveAwardBean::class.java)
                if (bean != null) {
                    success?.invoke(bean)
                } else {
                    error?.invoke(response.toString())
                }
            }, { onError: VolleyError -> error?.invoke(onError.toString()) });
    }

    /**
     * 查询提现入口开关
     */
    fun isLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) {
        getInstance().subscribeUpdates { s ->
            if (isNewUrl(s)) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    /**
     * 查询余额及可提现信息
     */
    fun getBalanceInfo(callback: (UserProfile.BalanceInfo) -> Unit) {
        // Each call reloads balanceInfo from the stored profile, so storage wins over memory
        // whenever a parsable profile exists, and showBalance is recomputed before every answer.
        // With no balance at all, this waits for any earlier sync and stays silent if there is
        // still none.
        val query = JSONObject()
        query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cache = JsonMmkvStore.loadJsonValue(query)
        if (cache != null) {
            try {
                val cachedValue = JSON.parseObject(cache, UserProfile::class.java)
                if (cachedValue != null){
                    balanceInfo = cachedValue.balanceInfo
                }
            } catch (e: Exception) {

            }
        }
        val result = balanceInfo
        if (result != null){
            result.showBalance = queryByKeyword(result, "${result.balance}")
            MainThreadRunner.run {
                //展示用的余额
                callback.invoke(result)
            }
        } else {
            checkSyncTime(MAX_TIMESTAMP) { cachedValue ->
                val result = balanceInfo
                if (result != null) {
                    result.showBalance = queryByKeyword(result, "${result.balance}")
                    MainThreadRunner.run {
                        //展示用的余额
                        callback.invoke(result)
                    }
                }
            }
        }
    }

    /**
     * 查看是否是新用户
     */
    fun checkNewUser(callback: (Boolean) -> Unit) {
        // The stored newUser flag overrides the memory value when present. The callback is skipped
        // if the flag is still unknown after the sync.
        val query = JSONObject()
        query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cache = JsonMmkvStore.loadJsonValue(query)
        // 解析缓存值
        if (cache != null) {
            try {
                val cachedValue = JSON.parseObject(cache, UserProfile::class.java)
                if (cachedValue != null){
                    isNewUser = cachedValue.newUser
                }
            } catch (e: Exception) {

            }
        }
        val result = isNewUser
        // 直接返回缓存结果
        if (result != null){
            callback.invoke(result)
            return
        }
        //无缓存时请求接口数据
        checkSyncTime(MAX_TIMESTAMP) { cachedValue ->
            val result = isNewUser
            if (result != null) {
                //return 接口结果
                callback.invoke(result)
            }
        }
    }

    /**
     * 查询新用户红包奖励
     */
    fun checkNewUserRedPocket(ig: TwoArgCallback<Boolean, Int, Unit>) {
        // A firstUnlockAwardStatus of 1 means true, and any other known value means false. The
        // guide value is sent along and is refreshed from storage here too.
        val query = JSONObject()
        query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cache = JsonMmkvStore.loadJsonValue(query)
        // 解析缓存值
        if (cache != null) {
            try {
                val cachedValue = JSON.parseObject(cache, UserProfile::class.java)
                if (cachedValue != null){
                    total = cachedValue.firstUnlockAwardStatus
                    guide = cachedValue.withdrawGuide
                }
            } catch (e: Exception) {

            }
        }
        val result = total
        // 直接返回缓存结果
        if (result != null){
            if (result == 1){
                ig.invoke(true, guide)
            } else {
                ig.invoke(false, guide)
            }
            return
        }
        //无缓存时请求接口数据
        checkSyncTime(MAX_TIMESTAMP) { cachedValue ->
            val result = total
            if (result != null) {
                //return 接口结果
                if (result == 1){
                    ig.invoke(true, guide)
                } else {
                    ig.invoke(false, guide)
                }
            }
        }
    }

    /**
     * 红包领取的提现金额
     */
    fun getRedPocketValue(): Int{
        return guide
    }

    /** 同 getRedPocketValue()，供属性写法的调用方使用 */
    val redPocketValue: Int
        @JvmName("redPocketValueRef")
        get() = getRedPocketValue()

    /**
     * 以 1000L 为参数请求用户信息
     */
    fun refreshUserInfo(callback: ((Boolean) -> Unit)?) {
        // A 1000 ms window: a sync within the last second is reused, and anything older triggers a
        // fetch.
        checkSyncTime(1000L) { callback?.invoke(it) }
    }

    /**
     * 更新内存中的值，并写回本地缓存
     */
    fun updateProfileCache(time: Long?, status: Int?) {
        // Null fields are left alone, and with both null nothing is touched. Memory changes even
        // when no profile is stored.
        if (time == null && status == null) {
            return
        }
        if (time != null) {
            lastSyncTime = time
        }
        if (status != null) {
            currentStatus = status
        }
        val query = JSONObject()
        query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cache = JsonMmkvStore.loadJsonValue(query)
        if (cache != null) {
            try {
                val cachedJson = JSONObject(cache)
                if (time != null) {
                    cachedJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), time)
                }
                if (status != null) {
                    cachedJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
                }
                saveCache(cachedJson)
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 判断是否是会员用户
     */
    fun isMemberUser(callback: (Boolean) -> Unit) {
        // Here membership means member info exists in the profile, not that it is current.
        // memberUserWhetherItWorks checks type and expiry.
        if (userInfo != null){
            val result = config
            if (result != null) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        } else {
            checkSyncTime(MAX_TIMESTAMP) { cachedValue ->
                //return 接口结果
                if (config != null) {
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                }
            }
        }
    }

    /**
     * 当前余额是否可提现
     */
    fun currentBalanceCouldWithDraw(callback: (Boolean) -> Unit) {
        // A non-matching userMode gives false right away. Otherwise, after any earlier sync,
        // withdrawMinMoney truncated to an Int is compared with the version number. With no
        // balanceInfo there is no callback.
        isLotteryAndLevelWithdraw { isWithdraw ->
            if (isWithdraw) {
                checkSyncTime(MAX_TIMESTAMP) { withdrawInfo ->
                    getLotteryAndLevelWithdrawVersion { i ->
                        val result = balanceInfo
                        if (result != null){
                            if (result.withdrawMinMoney.toInt() >= i) {
                                callback.invoke(true)
                            } else {
                                callback.invoke(false)
                            }
                        }
                        return@getLotteryAndLevelWithdrawVersion
                    }
                }

            } else {
                callback.invoke(false)
            }

        }
    }

    /**
     * 获取提现版本，未缓存时请求接口
     */
    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        // 0 means not loaded and triggers the sync. Afterwards the callback gets the field as it
        // is, still 0 if the sync failed.
        val version = lotteryAndLevelWithdrawVersion
        if (version != 0) {
            callback.invoke(version)
            return
        }
        checkSyncTime(MAX_TIMESTAMP) { cachedValue ->
            callback.invoke(lotteryAndLevelWithdrawVersion)
        }
    }

    fun requestDramaList(
        offset: Int,
        page: Int,
        order: Int,
        name: String?,
        callback: (String) -> Unit,
    ) {
        // Success and failure share one callback. It gets the response JSON text or the error's
        // toString, which is "null" for a null error.
        DramaNetModel.getInstance().postTimedEvent(offset,page,order,name,
            { onSuccess: JSONObject ->
                callback.invoke(onSuccess.toString())
            },
            { onError: VolleyError? ->
                callback.invoke(onError.toString())
            })
    }

    /**
     * 获取剧场数据
     * @param timestamp 请求时间戳
     * @param callback 请求结果callback
     */
    @SuppressLint("CheckResult")
    fun loadDramaLists(
        prev: Int, keywords: List<String>, timestamp: Long,
        callback: (List<DramaItem>) -> Unit,
    ) {
        // prev is the page requested from the provider, and timestamp is the maxAge for the sync
        // and for requestDramaZP. Unlike requestAllDramaList, the result skips the
        // filterDramaItems cache and is copied by convertDramaList.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val object1 : Observable<List<DramaInfo>> = Observable.create { emitter ->
            emitRecommendPage(prev, emitter)
        }

        val object2 : Observable<Boolean> = Observable.create { emitter -> emitRecommendSyncResult(timestamp, emitter) }

        val object3 : Observable<List<DramaItem>> = Observable.create { emitter -> emitRecommendSeries(timestamp, emitter) }

        val threeArgCallback = createMergeFunction(timestamp)

        Observable.zip(object1, object2, object3) { t1,t2,t3 -> applyMerger(threeArgCallback, t1, t2, t3) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result -> convertDramaList(callback, result) },
                { throwable -> notifyError(callback, throwable) }
            )
    }

    /**
     * 判断字符串是否包含指定片段
     */
    fun containsSegment(url: String?): Boolean {
        return if (url != null) {
            val segment = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            url.contains(segment)
        } else {
            false
        }
    }

    /**
     * 获取全部剧列表
     * @param newState 请求时间戳
     * @param onSuccess 请求结果callback
     */
    fun requestAllDramaListByFirstHeatType(
        newState: Long,
        onSuccess: (List<DramaType>) -> Unit,
    ) {
        // Any earlier sync and drama list are reused. Only elements whose runtime type is
        // DramaType get through filterIsInstance.
        val requestTimeStamp = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val requestTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestTimeStamp

        //请求回调
        requestAllDramaList(MAX_TIMESTAMP, newState) { dramaList ->
            onSuccess.invoke(dramaList.filterIsInstance<DramaType>())
        }
    }

    private var profileDetails: UserProfile.Details? = null

    private val busyFlag = AtomicBoolean()

    /*请求剧集详情接口*/
    fun requestDramaDetail(reqDramaItem: DramaEpisode2, responseFun: (DramaItem) -> Unit) {
        // Builds a source type 2 item around the episode data. When series is set, after any
        // earlier sync the first type 2 record whose id equals the series id fills in history and
        // episodes. responseFun is posted right after checkSyncTime is called, not from inside its
        // callback.
        val dramaItem = DramaItem()
        dramaItem.dramaSourceType = 2
        dramaItem.gzKsDrama = reqDramaItem
        val series = reqDramaItem.series
        if (series != null) {
            checkSyncTime(MAX_TIMESTAMP) {
                val viewedDramas = cachedConfigs
                if (viewedDramas != null) {
                    viewedDramas.forEachIndexed { index, viewedDrama ->
                        if (viewedDrama.dramaSourceType == 2 && series.id.toString() == viewedDrama.id) {
                            dramaItem.also {
                                it.lastViewNo = viewedDrama.lastViewNo
                                it.lastViewTime = viewedDrama.lastViewTime
                                it.unLockEpisodes = viewedDrama.unLockEpisodes
                                it.finishEpisodes = viewedDrama.finishEpisodes
                                it.viewOrder = viewedDrama.viewOrder
                                it.receiveFinishAwardNo = viewedDrama.receiveFinishAwardNo
                            }
                            val episodeSortedSet = sortedSetOf<DramaItem.Episode>()
                            // Episodes 1..episodeCount start locked, then the unlock entries and
                            // episodes 1..unlockIndex replace them, as in loadWithRequest.
                            for (i in 1..series.episodeCount) {
                                episodeSortedSet.add(DramaItem.Episode.newEpisode(i, true))
                            }
                            val unlockEpisodesSortedSet = sortedSetOf<DramaItem.Episode>()

                            dramaItem.unLockEpisodes?.forEach { unLockEpisodes ->
                                val parts = unLockEpisodes.split(*arrayOf<String>())
                                if (parts.isEmpty()) {
                                    return@forEach
                                }
                                try {
                                    if (parts.size > 1) {
                                        val from = parts[0].toInt()
                                        val to = parts[1].toInt()
                                        for (p in from..to) {
                                            unlockEpisodesSortedSet.add(DramaItem.Episode.newEpisode(p, false))
                                        }
                                    } else {
                                        val p = parts[0].toInt()
                                        unlockEpisodesSortedSet.add(DramaItem.Episode.newEpisode(p, false))
                                    }
                                } catch (e: Exception) {
                                }
                            }

                            /*按unlockIndex补充已解锁的剧集*/
                            for (p in 1..dramaItem.unlockIndex) {
                                unlockEpisodesSortedSet.add(DramaItem.Episode.newEpisode(p, false))
                            }
                            episodeSortedSet.removeAll(unlockEpisodesSortedSet)
                            episodeSortedSet.addAll(unlockEpisodesSortedSet)
                            val episodeList = mutableListOf<DramaItem.Episode>()
                            episodeList.addAll(episodeSortedSet)
                            dramaItem.episodes = episodeList

                            dramaItem.finishEpisodes?.forEach { finishedEpisodes ->
                                val parts = finishedEpisodes.split(*arrayOf<String>())
                                if (parts.isEmpty()) {
                                    return@forEach
                                }
                                try {
                                    if (parts.size > 1) {
                                        val from = parts[0].toInt()
                                        val to = parts[1].toInt()
                                        for (p in from..to) {
                                            dramaItem.episodes!![p - 1].let {
                                                it.finished = true
                                            }
                                        }
                                    } else {
                                        val p = parts[0].toInt()
                                        dramaItem.episodes!![p - 1].let {
                                            it.finished = true
                                        }
                                    }
                                } catch (e: Exception) {
                                }
                            }
                            return@checkSyncTime
                        }
                    }
                }
            }
        }
        MainThreadRunner.post {
            responseFun(dramaItem)
        }
    }

    /*请求获取提现信息*/
    fun queryWithdrawInfo(withdrawInfoFun: (UserProfile.WithdrawInfo) -> Unit) {
        // -1 forces a new fetch on every call before exp and level are read.
        checkSyncTime(-1L) {
            getUserExpAndLevel { exp, level ->
                MainThreadRunner.post {
                    NextBalanceWithdrawInfoCallback(this) { withdrawInfoFun(it!!) }.invoke(exp, level)
                }
            }
        }
    }

    /*请求获取最新DramaId*/
    fun requestNewestDramaId(responseFun: (String?) -> Unit) {
        // The first viewing record's id is taken as the newest. A null id, or no records after the
        // sync, gives null.
        if (cachedConfigs.isNullOrEmpty().not()) {
            cachedConfigs?.get(0)?.id?.let { dramaId ->
                responseFun(dramaId)
                return
            }
        }
        checkSyncTime(MAX_TIMESTAMP) {
            val viewedDramas = cachedConfigs
            if (viewedDramas != null && !viewedDramas.isEmpty()) {
                viewedDramas[0]?.id?.let { dramaId ->
                    responseFun(dramaId)
                    return@checkSyncTime
                }
            }
            responseFun(null)
        }
    }

    fun getCurrentDrama2(): DramaItem? {
        return currentDrama2
    }

    /*搜索剧*/
    fun searchDrama(
        searchKey: String,
        responseFun: (List<DramaItem>) -> Unit
    ) {
        // Only type 2 records are searched, with a case-sensitive contains on the series title, so
        // an empty key matches every such record. The callback runs after the sync whatever its
        // result, with an empty list when nothing matches.
        val dramaItems = mutableListOf<DramaItem>()
        checkSyncTime(CACHE_TTL_MS) {
            val viewedDramas = cachedConfigs
            if (!viewedDramas.isNullOrEmpty()) {
                viewedDramas.forEach { viewedDrama: UserProfile.ViewedDrama ->
                    if (viewedDrama.dramaSourceType == 2) {
                        viewedDrama.gzKsDrama?.also {
                            if (it.series.title.contains(searchKey)) {
                                dramaItems.add(viewedDrama.transViewedDrama())
                            }
                        }
                    }
                }
            }

            responseFun(dramaItems)
        }
    }

    fun requestDramaIdList(onSuccess: (List<String>) -> Unit, onFailure: (List<String>) -> Unit) {
        // onSuccess gets primaryTypes and onFailure gets secondaryTypes. Either, both or neither
        // may fire, and a network error calls neither.
        val historyList = AppPrefsStore.getHistoryList()
        DramaNetModel.getInstance().postList(historyList, { obj ->
            deliverHeatGroups(onSuccess, onFailure, obj)
        }, { error ->
            logVolleyError(error)
        })
    }

    /*检查是否处于WeakNoYIP状态*/
    fun checkWeakNoYip(callback: (Boolean) -> Unit) {
        // True only when userMode is null and the user has no member info.
        subscribeUpdates { id ->
            if (id == null) {
                isMemberUser { isMember ->
                    callback(!isMember)
                }
            } else {
                callback(false)
            }
        }
    }

    fun setDramaSeen(item: DramaItem, forceRefresh: Boolean = true) {
        loadWithRequest(item, forceRefresh)
    }

    fun checkForUpdates(force: Boolean, callback: (Boolean) -> Unit) {
        fetchConfig(force, callback)
    }

    // This is the first source of requestAllDramaList. param decides whether dramaList is reused
    // or reloaded.
    private fun emitDramaList(param: Long, emitter: ObservableEmitter<List<DramaInfo>>) {
        requestDramaItemsByCSJ(param) { items ->
            MainThreadRunner.post {
                emitter.onNext(items)
            }
        }
    }

    fun requestDramasByIds(type: Int, heatTypes: List<String>, serial: Long = 30000L, callback: (List<DramaItem>) -> Unit) {
        loadDramaLists(type, heatTypes, serial, callback)
    }

    fun requestRecommendDramas(serverId: Long = 30000L, callback: (List<DramaType>) -> Unit) {
        requestAllDramaListByHeatType(serverId, callback)
    }

    private fun deliverHeatGroups(callback: (List<String>) -> Unit,
        callback1: (List<String>) -> Unit,
        json: JSONObject?,
    ) {
        val optString = json?.optString(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf(),
            ),
        )
        if (optString != null) {
            val config = JSON.parseObject(optString, HeatTypeConfig::class.java)
            if (config != null) {
                val primaryTypes = config.primaryTypes
                if (primaryTypes != null) {
                    callback.invoke(primaryTypes)
                }
                val secondaryTypes = config.secondaryTypes
                if (secondaryTypes != null) {
                    callback1.invoke(secondaryTypes)
                }
            }
        }
    }

    fun requestHotDramas(reqId: Long = 30000L, callback: (List<DramaType>) -> Unit) {
        requestAllDramaListByFirstHeatType(reqId, callback)
    }

    fun requestDramaConfigs(list: List<String>, id: Long = 30000L, callback: (List<DramaItem>) -> Unit) {
        zipDramaData(list, id, callback)
    }

    // Answers every queued waiter with the new state, then clears the queue and inProgress, so a
    // new ping can start only after the batch is done.
    private fun flushReadyCallbacks(state: Int) {
        val iterator = readyCallbacks.iterator()
        while (iterator.hasNext()) {
            iterator.next().invoke(state)
        }
        readyCallbacks.clear()
        inProgress.set(false)
    }

    // Same as flushReadyCallbacks with STATE_ONE. handleDetailResponse calls it too, so waiting
    // status callers can be answered with STATE_ONE by a config load before the ping returns.
    private fun notifyReady() {
        val iterator = readyCallbacks.iterator()
        while (iterator.hasNext()) {
            iterator.next().invoke(STATE_ONE)
        }
        readyCallbacks.clear()
        inProgress.set(false)
    }

    fun queryDramaInfo(listItem: DramaItem,
        eventParams: EventParams,
        callback: ((MovieTicketBalance) -> Unit)? = null,
        cashOptionCallback: ((String) -> Unit)? = null,
    ) {
        addMovieTicket(listItem, eventParams, callback, cashOptionCallback)
    }

    // This is the third source of both drama zips: the top drama from requestDramaZP, posted
    // before onNext.
    private fun emitRecommendSeries(seriesId: Long, emitter: ObservableEmitter<List<DramaItem>>) {
        requestDramaZP(seriesId) { items ->
            MainThreadRunner.post {
                emitter.onNext(items)
            }
        }
    }

    // Writes lastUpdateTime, the same stamp that isFresh checks for the config.
    fun setLastCheckTime(value: Long) {
        lastUpdateTime = value
    }

    private fun handleFailure(function: ((String) -> Unit)?,
                                                volleyError: VolleyError) {
        MainThreadRunner.post {
            notifyEmpty(function)
        }
        persistPageState((currMovieTicket - 1).let { if (it < 0) 0 else it }, attemptCount)
    }

    // Works like handleAwardResponse, but passes minCount and maxCount as limits, skips
    // updateProfileCache, and puts the translated rewardValue into token.
    private fun handleRewardResponse(successCallback: ((ReceiveAwardBean) -> Unit)?,
        function1: ((String) -> Unit)?,
        jSONObject: JSONObject?,
    ) {
        val res = jSONObject?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (res != null) {
            val receiveAwardBean = JSON.parseObject(res, ReceiveAwardBean::class.java)
            applyPriceRange(receiveAwardBean.minPrice, receiveAwardBean.maxPrice, receiveAwardBean.minCount, receiveAwardBean.maxCount)
            receiveAwardBean.status = currentStatus
            translateText(receiveAwardBean.rewardValue.toString()) { text ->
                receiveAwardBean.token = text
                translateText(receiveAwardBean.minPrice.toString()) {
                    successCallback?.invoke(receiveAwardBean)
                }
            }
            subscribeUpdates { url ->
                if (isNewUrl(url)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }
        } else {
            MainThreadRunner.post {
                notifyEmpty(function1)
            }
        }
    }

    // Returns cacheKey, the source type from the first config response.
    fun getErrorCode() = cacheKey

    fun findDramaById(s: String?, list: List<DramaItem>) = s?.let { findMatchingItem(it, list) }

    fun setDramaItems(list: List<DramaInfo>?) {
        dramaList = list
    }

    // Returns guide, the withdraw guide value.
    @Suppress("unused")
    fun getTotalCount() = guide

    fun getSessionKey() = userMode

    // Returns lastSyncTime2, which holds the user's exp.
    fun getLastSyncTime(): Long {
        return lastSyncTime2
    }

    fun getAttemptCount(): Int {
        return attemptCount
    }

    // A missing state field counts as 1. The state is saved before the queue is answered, so later
    // queryStatusCode calls read it from storage.
    private fun handleResponse(payload: JSONObject) {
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
                MainThreadRunner.post { flushReadyCallbacks(state) }
            }
        } catch (err: Throwable) {
            throw err
        }
    }

    // startMs is the maxAge for the sources and the cache. endMs reaches only createMergeFunction.
    fun queryRange(startMs: Long, endMs: Long, callback: (List<DramaItem>) -> Unit) {
        requestAllDramaList(startMs, endMs, callback)
    }

    // Bit 0 of mask replaces startMs with 30000 ms.
    fun mergeItemsWithDefault(startMs: Long,
        idList: List<String>,
        marker: Int,
        inContext: String,
        specialConfigs: List<UserProfile.ConfigInfo.DramaType.SpecialIdxConfig>,
        existing: List<DramaItem>,
        mask: Int,
        extra: Any?
    ): List<DramaItem> {
        return mergeItems(if ((mask and 1) != 0) 30000L else startMs, idList, marker, inContext, specialConfigs, existing)
    }

    fun getMemberInfo(): UserProfile.MemberInfo? = config

    // Applies a config response. A response whose request started before the last applied write is
    // reported as success without changing anything. Otherwise the profile fields are copied into
    // memory, the raw data is stored through applyPayload, queued status callers are released, and
    // callback gets true. Missing or unparsable data gives false.
    private fun handleDetailResponse(requestTime: Long,
        callback: (Boolean) -> Unit,
        updateConfig: Boolean,
        response: JSONObject?
    ) {
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (requestTime != -1L) {
            // Example: requests are sent at 1000 and 1200 ms, and the second is applied at 1500,
            // setting lastReportTime to 1500. The first, arriving later with 1000 < 1500, is
            // skipped.
            val lastReport = lastReportTime
            // A response older than the last applied one counts as already handled
            if (lastReport != -1L && requestTime < lastReport) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                callback(true)
                return
            }
        }
        val data = response?.optString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (data != null) {
            val adConfigInfo = JSON.parseObject(data, UserProfile::class.java)
            if (adConfigInfo != null) {
                // userInfo changes only when the caller asked to update the config. Everything
                // below is copied either way.
                if (updateConfig) {
                    userInfo = adConfigInfo.configInfo
                }
                // cacheKey keeps the first source type it sees.
                if (cacheKey == null) {
                    cacheKey = adConfigInfo.dramaSourceType
                }
                userMode = adConfigInfo.userMode
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfigInfo.userMode
                realUserMode = adConfigInfo.realUserMode
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfigInfo.realUserMode
                lotteryAndLevelWithdrawVersion = adConfigInfo.lotteryAndLevelWithdrawVersion
                isNewUser = adConfigInfo.newUser
                balanceInfo = adConfigInfo.balanceInfo
                currMovieTicket = adConfigInfo.currMovieTicket
                attemptCount = adConfigInfo.totalMovieTicket
                authorInfo = adConfigInfo.userStatisticalData
                cachedConfigs = adConfigInfo.viewDramaDetails
                pendingList = adConfigInfo.withdrawInfos
                maxLevel = adConfigInfo.viewOrder
                config = adConfigInfo.memberInfo
                currentStatus = adConfigInfo.userLevel
                lastSyncTime2 = adConfigInfo.userExp
                total = adConfigInfo.firstUnlockAwardStatus
                lastDramaId = adConfigInfo.firstUnlockAwardEpisodeNo
                val userUtil = UserUtil
                // The new-user flag is written into UserUtil only if that field is still null.
                if (userUtil.newUserCache == null) {
                    userUtil.newUserCache = adConfigInfo.newUser
                }
                guide = adConfigInfo.withdrawGuide
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfigInfo.withdrawGuide
                coverInfo = adConfigInfo.fastAdConfig
                // Server time comes from currTime, and memberUserWhetherItWorks compares
                // expireTime against it.
                ServerTime.setServerTime(adConfigInfo.currTime)
                applyPayload(JSONObject(data), requestTime)
                MainThreadRunner.postOrRun({ notifyReady() }, true)
                callback(true)
                return
            }
        }
        callback(false)
    }

    fun getDramaKeyword(configInfo: UserProfile.BalanceInfo, dramaId: String): String {
        return queryByKeyword(configInfo, dramaId)
    }

    // Applies a ticket response. The balance fields, counts, optional ratio, statistics, tags and
    // viewing records are written first, so loadWithRequest at the end refreshes the drama from
    // the new records without moving its current episode. A null response posts the failure text
    // instead.
    private fun addMovieTicket(request: DramaItem,
        onSuccess: ((MovieTicketBalance) -> Unit)?,
        onFailure: ((String) -> Unit)?,
        response: JSONObject?
    ) {
        val data = response?.optString(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (data == null) {
            MainThreadRunner.post { notifyEmpty(onFailure) }
            return
        }
        val dataJson = JSONObject(data)
        val movieTicketBalance = JSON.parseObject(data, MovieTicketBalance::class.java)
        applyPriceRange(
            movieTicketBalance.balance,
            movieTicketBalance.totalBalance,
            movieTicketBalance.addTimes,
            movieTicketBalance.adTimes
        )
        persistPageState(movieTicketBalance.currentMovieTickets, movieTicketBalance.totalMovieTickets)
        if (dataJson.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            reportRatio(dataJson.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0))
        }
        applyDetail(
            movieTicketBalance.statistics,
            dataJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        applyTags(dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        applyCharacters(
            movieTicketBalance.viewedDramas,
            dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )
        // progress takes the level as it was before updateProfileCache, below, stores this
        // response's userLevel.
        movieTicketBalance.progress = currentStatus
        updateProfileCache(movieTicketBalance.userExp, movieTicketBalance.userLevel)
        translateText(movieTicketBalance.awardBalance.toString()) { text ->
            movieTicketBalance.awardBalanceText = text
        }
        translateText(movieTicketBalance.balance.toString()) { text ->
            movieTicketBalance.balanceText = text
        }
        loadWithRequest(request, false)
        subscribeUpdates { value ->
            if (isNewUrl(value)) {
                DramaCommonWebView.getInstance().refresh()
            }
        }
        MainThreadRunner.post { onSuccess?.invoke(movieTicketBalance) }
    }

    // This is the second source of zipDramaData. dramaId is the maxAge for the sync, and the
    // result is emitted without posting.
    private fun requestDramaDetailByDramaId(dramaId: Long,
        emitter: ObservableEmitter<Boolean>
    ) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkSyncTime(dramaId) { success ->
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            emitter.onNext(success)
        }
    }

    fun buildItems(timestamp: Long,
        excludedIds: List<String>,
        dramaType: Int,
        dramaGzType: String,
        specialIdxConfigs: List<UserProfile.ConfigInfo.DramaType.SpecialIdxConfig?>?,
        items: List<DramaItem>): List<DramaItem> {
        return mergeItems(timestamp, excludedIds, dramaType, dramaGzType, specialIdxConfigs, items)
    }

    // A failed ping answers every queued status caller with STATE_ONE and clears inProgress.
    private fun onRequestError(error: VolleyError) {
        MainThreadRunner.post {
            notifyReady()
        }
    }

    // Returns total, the first unlock award status.
    fun getCurrentPage(): Int? {
        return total
    }

    // Matches on title through pickDrama and returns a copy with its episode list built.
    fun findDramaOf(keyword: String, items: List<DramaItem>): DramaItem? {
        return pickDrama(keyword, items)
    }

    // Missing data means no callback. A minPrice of -1 (absent) leaves the balance alone;
    // otherwise it becomes the new balance. An absent addBalance reads as NaN from optDouble and
    // gives null; otherwise its text goes through queryByKeyword after the balance reload.
    private fun handleEarnReceive(callback: (String?) -> Unit, resp: JSONObject) {
        val data = resp.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ?: return
        data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
        val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val minPrice = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
        if (minPrice != -1.0) {
            applyPriceRange(minPrice, null, null, null)
        }
        getBalanceInfo { info ->
            MainThreadRunner.post {
                if (addBalance.isNaN()) {
                    callback(null)
                } else {
                    val keyword = getDramaKeyword(info, addBalance.toString())
                    callback(keyword)
                }
            }
        }
    }

    // Handles an unlock response. With data, the counts, the view order (default -1, since
    // 0xffffffff.toInt() is -1), the statistics and the viewing records are applied, and the drama
    // is refreshed. Without data, the failure text is posted and the ticket count drops by one,
    // floored at 0.
    private fun applyServerResponse(requestType: Int,
        account: DramaItem,
        statusCallback: ((String) -> Unit)?,
        indexCallback: ((Int) -> Unit)?,
        response: JSONObject?
    ) {
        val data = response?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val index = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            persistPageState(data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0), data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0))
            setLastIndex(data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0xffffffff.toInt()))

            try {
                val statistics = JSON.parseObject(data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())), UserProfile.UserStatistics::class.java)
                // TYPE_REFRESH compares total finished episodes with the previous statistics. If
                // unchanged, the status text is posted; if changed, the index is posted; with no
                // previous statistics nothing is called back. Any exception here skips both the
                // callback and applyDetail.
                when (requestType) {
                    TYPE_REFRESH -> {
                        val previous = authorInfo
                        if (previous != null) {
                            when (previous.totalFinishViewEpisode) {
                                statistics.totalFinishViewEpisode ->
                                    MainThreadRunner.post { sendStatusMessage(statusCallback) }

                                else ->
                                    MainThreadRunner.post { invokeWithInt(indexCallback, index) }
                            }
                        }
                    }

                    else ->
                        MainThreadRunner.post { notifyIndex(indexCallback, index) }
                }

                applyDetail(statistics, data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } catch (e: Exception) {
            }

            val details: MutableList<UserProfile.ViewedDrama>? = JSON.parseArray(
                data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())),
                UserProfile.ViewedDrama::class.java
            )
            val characters: JSONArray? = data.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // applyCharacters runs before setDramaSeen, so the drama is rebuilt from the records
            // in this response.
            applyCharacters(details, characters)
            setDramaSeen(account)
        } else {
            MainThreadRunner.post { sendResultMessage(statusCallback) }
            val page = currMovieTicket - 1
            persistPageState(if (page >= 0) page else 0, attemptCount)
        }
    }

    fun getPending(): List<UserProfile.WithdrawInfo>? {
        return pendingList
    }

    // Only copies the list; nothing is filtered out.
    fun filterList(list : List<DramaInfo>): List<DramaInfo> {
        return copyList(list)
    }

    // A parse error gives null, and a parse that succeeds can also give null.
    private fun handleDramaResponse(callback : (UserProfile?) -> Unit, response : JSONObject?) {
        if (response != null) {
            val text = response.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            try {
                val result = JSON.parseObject(text, UserProfile::class.java)
                MainThreadRunner.post { deliverResult(callback, result) }
                return
            } catch (e: Exception) {
            }
        }
        MainThreadRunner.post { deliverNull(callback) }
    }

    fun convertDecimal(decimal : BigDecimal): Int {
        return levelForDecimal(decimal)
    }

    private fun subscribeDramaList(time : Long, emitter : ObservableEmitter<Boolean>) {
        checkSyncTime(time, { it ->
            MainThreadRunner.post { emitter.onNext(it) }
        })
    }

    fun getCurrentState(): UserProfile.FastAdConfig? {
        return coverInfo
    }

    fun getListeners(): CopyOnWriteArrayList<(Boolean) -> Unit> {
        return listeners
    }

    // Returns currMovieTicket.
    fun getRetryCount(): Int {
        return currMovieTicket
    }

    // Returns isNewUser, which is null until known.
    fun getReady(): Boolean? {
        return isNewUser
    }

    fun resolveString(info : UserProfile.BalanceInfo, text : String): String {
        return calculatePrice(info, text)
    }

    private fun emitAllDramaList(timeout: Long,
        emitter: ObservableEmitter<List<DramaItem>>
    ) {
        requestAllDramaList(timeout, timeout) { list ->
            MainThreadRunner.post { emitter.onNext(list) }
        }
    }

    // The list is served from memory only when one exists, no refresh is running and any sync has
    // happened. Otherwise the listener waits in dramaCallbacks for the next refresh started by
    // requestDramaItemsByCSJ, which this method does not start.
    private fun subscribeDramaList(listener: (List<DramaInfo>) -> Unit) {
        val dramaList = dramaList
        if (dramaList != null && !isRefreshing.get() && isFresh(Long.MAX_VALUE)) {
            MainThreadRunner.post {
                deliverCopiedList(listener, dramaList)
            }
            return
        }
        dramaCallbacks.add(listener)
    }

    // If the ping finished before this post runs, the callback goes back to queryStatusCode, which
    // reads the stored state or starts a new ping.
    private fun enqueueReadyCallback(callback: ((Int) -> Unit)?) {
        if (callback != null) {
            if (inProgress.get()) {
                readyCallbacks.add(callback)
            } else {
                queryStatusCode(callback)
            }
        }
    }

    private fun deliverListResult(callback: (List<DramaInfo>) -> Unit, list: List<DramaInfo>) {
        callback.invoke(copyList(list))
    }

    // This is the cache rule for requestAllDramaList. Within j of episodeUpdateTime the new list
    // is ignored, and the cached one is returned minus ids that userInfo now excludes; otherwise
    // the new list is cached and copied. Example with j = 30000: a second call 10 s later gets the
    // cached list.
    private fun filterDramaItems(function: (List<DramaItem>) -> Unit, j: Long, list: List<DramaItem>?) {
        if (list == null) {
            function.invoke(ArrayList())
            return
        }
        val cacheList = cachedDramas
        if (cacheList == null || !isWithinWindow(j, episodeUpdateTime)) {
            episodeUpdateTime = SystemClock.elapsedRealtime()
            val result = ArrayList<DramaItem>()
            list.forEach { dataItem ->
                result.add(DramaItem.copyDramaItem(dataItem))
            }
            cachedDramas = list
            function.invoke(result)
        } else {
            val excludedDramaIds = ArrayList<String>()
            userInfo?.dramaTypeConfigs?.filterNotNull()?.forEach { dramaType ->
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

    private fun deliverCopiedList(function: (List<DramaInfo>) -> Unit,
        list: List<DramaInfo>
    ) {
        function(copyList(list))
    }

    // ==================== 配置同步与本地存储 ====================

    /**
     * 拉取用户配置：maxAge 内已同步过则直接回调，否则排队等待一次 fetchConfig 的结果
     */
    private fun checkSyncTime(maxAge: Long, callback: (Boolean) -> Unit) {
        // Fresh answers are posted to the main thread too, so callers always get the result
        // asynchronously.
        if (isFresh(maxAge)) {
            MainThreadRunner.post { callback(true) }
            return
        }
        // The callback joins listeners before the compareAndSet, so a caller that loses the race
        // is still answered by the fetch already running.
        listeners.add(callback)
        if (isLoading.compareAndSet(false, true)) {
            fetchConfig(true) { success ->
                if (success) {
                    // Only a success moves lastUpdateTime, so after a failure the next call
                    // fetches again.
                    lastUpdateTime = SystemClock.elapsedRealtime()
                }
                MainThreadRunner.post {
                    for (listener in listeners) {
                        listener.invoke(success)
                    }
                    // listeners is cleared and isLoading reset inside the same post, after every
                    // listener has run.
                    listeners.clear()
                    isLoading.set(false)
                }
            }
        }
    }

    /** 清除同步时间后重新拉取配置，回调是否会员 */
    private fun clearCache(timeout: Long, callback: ((Boolean) -> Unit)?) {
        // -1 makes isFresh false whatever the timeout, so memberUserWhetherItWorks fetches anew.
        lastUpdateTime = -1L
        memberUserWhetherItWorks(timeout, callback)
    }

    /** 把用户配置 JSON 写回本地存储，delay > 0 时延后写入 */
    fun saveCache(json: JSONObject, delay: Long = 0L) {
        // Wraps the profile under a decoded key pair and stores it. Unlike applyPayload, it does
        // not set lastReportTime.
        val payload = JSONObject()
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        // With delay > 0 the write runs later through MainThreadRunner, so a read before then
        // still sees the old profile.
        if (delay > 0) {
            MainThreadRunner.postDelayed({ JsonMmkvStore.saveJsonValue(payload) }, delay)
        } else {
            JsonMmkvStore.saveJsonValue(payload)
        }
    }

    /** 更新当前/累计观影券并写回本地存储 */
    private fun persistPageState(page: Int, attempts: Int) {
        // Memory is updated even when no profile is stored or parsing fails.
        currMovieTicket = page
        attemptCount = attempts
        val query = JSONObject()
        query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val stored = JsonMmkvStore.loadJsonValue(query) ?: return
        try {
            val json = JSONObject(stored)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), page)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), attempts)
            saveCache(json)
        } catch (e: Exception) {
            // 解析失败时忽略
        }
    }

    /** 更新观看顺序并写回本地存储 */
    private fun setLastIndex(index: Int) {
        // -1, the default in applyServerResponse, makes getDramaLevel give dramas with no recorded
        // order 0.
        maxLevel = index
        val query = JSONObject()
        query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val stored = JsonMmkvStore.loadJsonValue(query) ?: return
        try {
            val json = JSONObject(stored)
            json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
            saveCache(json)
        } catch (e: Exception) {
            // 解析失败时忽略
        }
    }

    /** 解析经验等级并在主线程回调 */
    private fun parseAndDispatch(function: (UserExpLevel?) -> Unit, json: JSONObject?) {
        // Empty or missing data and a null parse result both skip the callback.
        val data = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val level = if (data.isNullOrEmpty()) null else JSON.parseObject(data, UserExpLevel::class.java)
        if (level != null) {
            MainThreadRunner.post { function(level) }
        }
    }

    // ==================== 调用方使用的其他入口 ====================

    /** 提现引导分组，同 getWithdrawGuideTest */
    fun getWithdrawGuide(callback: (Int) -> Unit) {
        getWithdrawGuideTest(callback)
    }

    /** 用户分组状态，同 queryStatusCode */
    fun checkUserGroup(callback: (Int) -> Unit) {
        queryStatusCode(callback)
    }

    /** 跳转地址即用户模式，同 subscribeUpdates */
    fun requestDirectUrl(callback: (String?) -> Unit) {
        subscribeUpdates(callback)
    }

    /** 会员是否有效（缓存内） */
    fun isMemberUserEffective(callback: (Boolean) -> Unit) {
        // Uses the 30-minute window. isNewUserDelayed below passes -1 to force a fetch instead.
        memberUserWhetherItWorks(CACHE_TTL_MS) { callback(it) }
    }

    /** 内购页可展示：配置里有会员商品 */
    fun checkInnerBuyCondition(callback: (Boolean) -> Unit) {
        // A missing or empty goods list gives false.
        getMemberGoodsConfigs { callback(!it.isNullOrEmpty()) }
    }

    /** 是否已购买（会员在缓存内有效） */
    fun checkInnerBuyPurchased(callback: (Boolean) -> Unit) {
        isMemberUserEffective(callback)
    }

    /** 重新拉取后判断会员是否生效，用于下单后的轮询 */
    fun isNewUserDelayed(callback: (Boolean) -> Unit) {
        memberUserWhetherItWorks(-1L) { callback(it) }
    }

    /** 默认缓存时间内的全部短剧，同 getDramaListDefault */
    fun fetchDramaItems(callback: (List<DramaItem>) -> Unit) {
        getDramaListDefault(callback)
    }

    /** 首页配置 */
    fun getPageInfo(): UserProfile.ConfigInfo? = userInfo

    /** 等待进行中的状态请求结束后回调 */
    fun runWhenReady(callback: ((Int) -> Unit)?) {
        enqueueReadyCallback(callback)
    }

    /** 同 addMovieTicket：带参数上报并领取观影券 */
    fun addMovieTicketWithParams(
        drama: DramaItem,
        params: EventParams,
        onSuccess: ((UserInfo2) -> Unit)?,
        onFailure: ((String) -> Unit)?,
    ) {
        addMovieTicket(drama, params, onSuccess, onFailure)
    }

    /** 由 ecpm 算出可得余额的展示文案 */
    fun convertReward(ecpm: String, callback: (String) -> Unit) {
        getBalanceInfo { info -> callback(resolveString(info, ecpm)) }
    }

    /** 同 convertReward */
    fun requestText(ecpm: String, callback: (String) -> Unit) {
        convertReward(ecpm, callback)
    }

    /** 快速广告配置，同 fastAdConfig */
    fun fetchDramaConfig(callback: (UserProfile.FastAdConfig?) -> Unit) {
        fastAdConfig(callback)
    }

    /** 快速广告配置，同 fastAdConfig */
    fun getFastAdConfig(callback: (UserProfile.FastAdConfig?) -> Unit) {
        fastAdConfig(callback)
    }

    /** 快速广告配置，同 fastAdConfig */
    fun subscribeFastAdConfig(callback: (UserProfile.FastAdConfig?) -> Unit) {
        fastAdConfig(callback)
    }

    /** 完结奖励比例，同 getViewFinishEpisodeRatio */
    fun fetchExchangeRatio(callback: (Double) -> Unit) {
        getViewFinishEpisodeRatio(callback)
    }

    /** 完结奖励比例，同 getViewFinishEpisodeRatio */
    fun fetchRate(callback: (Double) -> Unit) {
        getViewFinishEpisodeRatio(callback)
    }

    /** 完结奖励比例，同 getViewFinishEpisodeRatio */
    fun getRate(callback: (Double) -> Unit) {
        getViewFinishEpisodeRatio(callback)
    }

    /** 全局解锁集数，同 queryUnlockConfig */
    fun fetchUnlockCount(callback: (Int) -> Unit) {
        queryUnlockConfig(callback)
    }

    /** 看剧页的赚钱进度红包（进度红包或雷达红包），请求失败时回调 null */
    fun getRedPocketInfo(callback: (EarnProgressBean?) -> Unit) {
        // A missing data object gives null. Both outcomes, and a network failure, are posted to
        // the main thread.
        DramaNetModel.getInstance().postEarnProgress({ response ->
            val data = response.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val bean = data?.let { JSON.parseObject(it.toString(), EarnProgressBean::class.java) }
            MainThreadRunner.post { callback(bean) }
        }, { MainThreadRunner.post { callback(null) } })
    }

    /** 领取赚钱红包的一档，回调到账金额的文案，失败时回调 null */
    fun receiveRedEnvelope(redpackId: Int, index: Int, count: Int, callback: (String?) -> Unit) {
        // A success goes to handleEarnReceive, which stays silent when the response has no data
        // object. A network error posts null.
        DramaNetModel.getInstance().postEarnReceive(redpackId, index, count,
            { response -> handleEarnReceive(callback, response) },
            { MainThreadRunner.post { invokeWithNull(callback) } })
    }
}
