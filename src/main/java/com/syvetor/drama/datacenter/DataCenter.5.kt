package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AccountInfo
import unnamed.AdConfigInfo
import unnamed.CacheManager
import unnamed.DelayedTaskScheduler
import unnamed.DramaEntryRequest
import unnamed.DramaItem
import unnamed.MovieTicketBalance
import unnamed.StringDecoder

class DataCenter {

    // ---------- 私有字段 ----------

    private val isLoading = AtomicBoolean(false)

    private val isRefreshing = AtomicBoolean(false)

    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    private var pageIndex = 0

    private var currentStatus = 0

    private var userInfo: AdConfigInfo.ConfigInfo? = null

    private var avatarUrl: String? = null

    private var dramaTitle: String? = null

    private var config: AdConfigInfo.MemberInfo? = null

    private var attemptCount = 0

    private var cachedCount = 0

    private var cachedTotal: Int? = null

    private var isNewUser: Boolean? = null

    private var accountInfo: AdConfigInfo.AccountInfo? = null

    private var authorInfo: AdConfigInfo.UserStatistics? = null

    private var cachedConfigs: List<AdConfigInfo.DramaDetail>? = null

    private var pendingList: List<AdConfigInfo.WithdrawInfo>? = null

    private var dramaList: List<DramaItem>? = null

    private var config2: DramaEntryRequest? = null

    private var currentDrama2: AccountInfo? = null

    private var coverInfo: AdConfigInfo.FastAdConfig? = null

    private var lastDramaId: Int? = null

    private var cacheKey: Int? = null

    private var loadState = 0

    private var maxLevel = 0

    private var lastSyncTime2 = 0L

    private var lastRequestTime = 0L

    private var lastLoadTime = 0L

    private var lastRefreshTime = 0L

    private var lastUpdateTime = 0L

    private var lastReportTime = -1L

    companion object {
        const val STATE_ONE = 1

        const val STATE_TWO = 2

        const val MAX_TIMESTAMP = 9223372036854775807L

        const val LONG_MIN_MARKER = Long.MIN_VALUE

        private const val CACHE_EXPIRY_MS = 10 * 60 * 1000L

        private const val CACHE_TTL_MS = 30 * 60 * 1000L

        const val DEFAULT_TIMEOUT = 30_000L

        @JvmField
        val DECODED_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenterLazy = lazy { DataCenter() }

        fun getInstance(): DataCenter = resolveInstance()

        // ---------- 方法 ----------

        @JvmStatic
        fun getMemberInfo(center: DataCenter): AdConfigInfo.MemberInfo? = center.config

        // ---------- Lambda impl ----------

        private fun resolveInstance(): DataCenter {
            return dataCenterLazy.value
        }

        @JvmStatic
        private fun logVolleyError(error: VolleyError) {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            error.toString()
        }

        @JvmStatic
        private fun handleDetailResponse(
            requestTime: Long,
            center: DataCenter,
            callback: (Boolean) -> Unit,
            updateConfig: Boolean,
            response: JSONObject?
        ) {
            val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (requestTime != -1L) {
                val lastReport = center.lastReportTime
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
                val adConfigInfo = JSON.parseObject(data, AdConfigInfo::class.java)
                if (adConfigInfo != null) {
                    if (updateConfig) {
                        center.userInfo = adConfigInfo.configInfo
                    }
                    if (center.cacheKey == null) {
                        center.cacheKey = adConfigInfo.dramaSourceType
                    }
                    center.dramaTitle = adConfigInfo.userMode
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfigInfo.userMode
                    center.avatarUrl = adConfigInfo.realUserMode
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfigInfo.realUserMode
                    center.loadState = adConfigInfo.lotteryAndLevelWithdrawVersion
                    center.isNewUser = adConfigInfo.newUser
                    center.accountInfo = adConfigInfo.balanceInfo
                    center.pageIndex = adConfigInfo.currMovieTicket
                    center.attemptCount = adConfigInfo.totalMovieTicket
                    center.authorInfo = adConfigInfo.userStatisticalData
                    center.cachedConfigs = adConfigInfo.viewDramaDetails
                    center.pendingList = adConfigInfo.withdrawInfos
                    center.maxLevel = adConfigInfo.viewOrder
                    center.config = adConfigInfo.memberInfo
                    center.currentStatus = adConfigInfo.userLevel
                    center.lastSyncTime2 = adConfigInfo.userExp
                    center.cachedTotal = adConfigInfo.firstUnlockAwardStatus
                    center.lastDramaId = adConfigInfo.firstUnlockAwardEpisodeNo
                    val userUtil = UserUtil
                    if (userUtil.getNewUserCache() == null) {
                        userUtil.setNewUserCache(adConfigInfo.newUser)
                    }
                    center.cachedCount = adConfigInfo.withdrawGuide
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adConfigInfo.withdrawGuide
                    center.coverInfo = adConfigInfo.fastAdConfig
                    CacheManager.getInstance().updateCurrentTime(adConfigInfo.currTime)
                    center.applyPayload(JSONObject(data), requestTime)
                    DelayedTaskScheduler.execute({ onDetailLoaded(center) }, true)
                    callback(true)
                    return
                }
            }
            callback(false)
        }

        @JvmStatic
        fun getDramaKeyword(accountInfo: DataCenter, configInfo: AdConfigInfo.AccountInfo, dramaId: String): String {
            return accountInfo.queryByKeyword(configInfo, dramaId)
        }

        @JvmStatic
        private fun addMovieTicket(
            center: DataCenter,
            request: DramaEntryRequest,
            onSuccess: (Boolean) -> Unit,
            onFailure: (Boolean) -> Unit,
            response: JSONObject?
        ) {
            val data = response?.optString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            if (data == null) {
                DelayedTaskScheduler.post { invokeWithDefault(onFailure) }
                return
            }
            val dataJson = JSONObject(data)
            val movieTicketBalance = JSON.parseObject(data, MovieTicketBalance::class.java)
            center.applyPriceRange(
                movieTicketBalance.balance,
                movieTicketBalance.totalBalance,
                movieTicketBalance.addTimes,
                movieTicketBalance.adTimes
            )
            center.persistPageState(movieTicketBalance.currentMovieTickets, movieTicketBalance.totalMovieTickets)
            if (dataJson.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                center.reportRatio(dataJson.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0))
            }
            center.applyDetail(
                movieTicketBalance.statistics,
                dataJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            center.applyTags(dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            center.applyCharacters(
                movieTicketBalance.viewedDramas,
                dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            movieTicketBalance.progress = center.currentStatus
            center.updateLotteryInfo(movieTicketBalance.userExp, movieTicketBalance.userLevel)
            center.translateText(movieTicketBalance.awardBalance.toString()) { text ->
                movieTicketBalance.awardBalanceText = text
            }
            center.translateText(movieTicketBalance.balance.toString()) { text ->
                movieTicketBalance.balanceText = text
            }
            center.loadWithRequest(request, false)
            center.subscribeUpdates { value ->
                if (center.shouldRefreshWebView(value)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }
            DelayedTaskScheduler.post { deliverMovieTicket(onSuccess, movieTicketBalance) }
        }

        @JvmStatic
        private fun requestDramaDetailByDramaId(
            center: DataCenter,
            dramaId: Long,
            emitter: ObservableEmitter<Boolean>
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            center.checkSyncTime(dramaId) { success ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                emitter.onNext(success)
            }
        }
    }
}
