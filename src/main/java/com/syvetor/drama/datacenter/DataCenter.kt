package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import io.reactivex.ObservableEmitter
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AppUtils3
import unnamed.DramaEntryRequest
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.JsonMmkvStore
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter {
    
    companion object {
        private val INTERNAL_VALUE = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private const val CACHE_TTL_MS = 30 * 60 * 1000L // 30分钟
        private const val CACHE_EXPIRY_MS = 10 * 60 * 1000L // 10分钟
        
        /** 全局单例入口，懒加载 */
        private val dataCenterLazy: Lazy<DataCenter> = lazy { DataCenter() }

        /** 获取 DataCenter 单例 */
        val instance: DataCenter
            @JvmName("getInstance")
            get() = dataCenterLazy.value
        
        const val STATE_ONE = 1
        const val STATE_TWO = 2
        const val MAX_ATTEMPTS = 3
        const val LONG_MIN_MARKER = -0x7fffffffffffffffL - 1
        const val MAX_TIMESTAMP = 0x7fffffffffffffffL
        const val DEFAULT_TIMEOUT = 30000L
        @JvmField
        val EXPORTED_VALUE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    init {
        // 写入默认的本地存储项
        val defaults = JSONObject()
        defaults.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        JsonMmkvStore.initDefaults(defaults)
    }

    // ==================== 基础方法 ====================
    
    private var loadState: Int = 0

    private var currentDrama: DramaItem? = null

    /**
     * 转调 checkSyncTime
     */
    private fun checkSync(maxAge: Long, callback: (Boolean) -> Unit) {
        checkSyncTime(maxAge, callback)
    }

    /** requestAllDramaByRecommend 的数据源：把 checkSyncTime 的结果经 MainThreadRunner 发射出去 */
    private fun emitRecommendSyncResult(maxAge: Long, emitter: ObservableEmitter<Boolean>) {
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
        if (unlockIndex == -1) return
        val info = balanceInfo ?: return
        val redirectInfo = info.userWithdrawInfo ?: return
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
        val storedJson = JsonMmkvStore.loadJsonValue(current)
        if (storedJson != null) {
            try {
                val json = JSONObject(storedJson).apply {
                    put(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        JSONObject(JSON.toJSONString(balanceInfo))
                    )
                }
                persistJson(json)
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

    private var cachedConfigs: List<UserProfile.ViewedDrama>? = null

    private var cachedDramas: List<DramaItem>? = null

    /** 更新余额信息并写回本地存储 */
    private fun applyPriceRange(
        price: Double?,
        rangeEnd: Double?,
        minCount: Int?,
        maxCount: Int?
    ) {
        val root = JSONObject().apply {
            put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        val stored = JsonMmkvStore.loadJsonValue(root)
        val storedJson = JSONObject(stored)
        val section = storedJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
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
        storedJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), section)
        persistJson(storedJson)
    }

    /**
     * 判断上次更新是否在 maxAge 毫秒之内
     */
    private fun isFresh(maxAge: Long): Boolean {
        return lastUpdateTime >  0L && SystemClock.elapsedRealtime() - lastUpdateTime <= maxAge
    }

    /**
     * 按两个阈值把金额映射为等级 2、3 或 4
     */
    private fun levelForDecimal(decimal: BigDecimal): Int {
        val value = BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (decimal.compareTo(value) >= 0) return 2
        val value2 = BigDecimal(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (decimal.compareTo(value2) >= 0) return 3
        return 4
    }

    /** requestDramaDetailByDramaId 的数据源：解析短剧 id 后请求详情并发射结果 */
    private fun emitDramaDetails(dramaIds: List<String>, emitter: ObservableEmitter<List<DramaInfo>>) {
        val ids: MutableList<Long> = ArrayList()
        for (id in dramaIds) {
            try {
                ids.add(id.toLong())
            } catch (e: Exception) {
                // 跳过无法解析的 id
            }
        }
        ComponentManager.getInstance().getDramaComponent()
            .requestDramaDetail(AppUtils3.getContext(), ids) { list: List<DramaInfo>? ->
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
    private val isLoading = AtomicBoolean(false)
    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var lastUpdateTime: Long = -1L
    private val isDetailLoading = AtomicBoolean(false)
    private val detailListeners = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    private var lastDetailTime: Long = -1L
    private var lastRecommendTime: Long = -1L
    private var lastPageTime: Long = -1L
    private var dramaPages: HashMap<Int, List<DramaItem>> = HashMap()
    private var isPageLoading: AtomicBoolean = AtomicBoolean(false)
    private var pageListeners: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    private var pendingList: List<UserProfile.WithdrawInfo>? = null
    private var totalCount = 0
    private var pageIndex = 0
    private var maxLevel = 0
    private var queryKey: String? = null

    private var accountInfo: UserProfile.AccountInfo? = null
    private var savedPosition: Int? = null
    private var rewardInfo: UserProfile.RewardInfo? = null
    private var initialized: Boolean = false
    private var savedEpisode: Int? = null
    private var taskInfo: UserProfile.TaskInfo? = null
    private var sourceKey: String? = null
    private var previousDrama: DramaItem? = null
    private var balanceInfo: UserProfile.BalanceInfo? = null
    private var savedLevel: Int? = null
    private var cachedDramaInfos: List<DramaInfo>? = null
    private var enabledFlag: Boolean? = null
    private var signInInfo: UserProfile.SignInInfo? = null
    private var lastRequestTime: Long = 0L
    private var entryRequest: DramaEntryRequest? = null
    private var currentLevel: Int = 0
    private var retryCount: Int = 0
}
