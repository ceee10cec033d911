package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import java.math.BigDecimal
import org.json.JSONException
import org.json.JSONObject
import unnamed.AmountFormatter
import unnamed.DramaItem
import unnamed.JsonMmkvStore
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserProfile

class DataCenter {
    private var lastUpdateTime = 0L

    // 用户信息
    private var lastSyncTime2 = 0L // 当前经验
    private var maxLevel = 0 // 最大等级
    private var currentStatus = 0 // 当前等级

    // 后台配置
    private var configInfo: UserProfile.ConfigInfo? = null

    // 提现余额数据
    private var balanceInfo: UserProfile.BalanceInfo? = null

    // 会员信息
    private var config: UserProfile.MemberInfo? = null

    // 短剧配置
    private var cachedConfigs: List<UserProfile.DramaConfig>? = null

    //当前在看的短剧
    private var currentDrama: DramaItem? = null

    companion object {
        val instance: DataCenter by lazy { DataCenter() }

        // 缓存有效期（半小时）
        private const val CACHE_TTL_MS = 30 * 60 * 1000L
        const val STATE_ONE = 1
        const val STATE_TWO = 2

        const val MAX_TIMESTAMP = Long.MAX_VALUE

        @JvmField
        val EMPTY_TOKEN: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 获取用户统计数据，结果在主线程回调
     */
    fun requestUserStatisticalData(callback: (UserProfile.UserStatistics) -> Unit) {
        fetchUserStatistics(CACHE_TTL_MS) {
            MainThreadRunner.post {
                userStatistics?.let { callback(it) }
            }
        }
    }

    /**
     * 获取最低 ecpm
     */
    fun requestMinEcpm(callback: (String) -> Unit) {
        refreshConfigInfo(MAX_TIMESTAMP) {
            configInfo?.let {
                callback(it.minEcpm)
            }
        }
    }

    /**
     * 获取权益配置
     */
    fun getMemberGoodsConfigs(callback: (List<UserProfile.MemberInfo.MemberGoods>?) -> Unit) {
        if (configInfo != null) {
            // 缓存获取
            callback(config?.memberGoodsList)
            return
        }
        obtainGameConfig {
            callback(config?.memberGoodsList)
        }
    }

    /**
     * 获取用户经验和等级
     */
    fun getUserExpAndLevel(callback: TwoArgCallback<in Long, in Int, Unit>) {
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
        obtainGameConfig {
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
        val lvConfigs = this.configInfo?.lvConfigList
        lvConfigs?.forEach {
            if (it.lv == level) {
                callback(Pair(it.startExp, it.endExp))
                return
            }
        }
        // 配置未加载时先获取配置
        obtainGameConfig {
            // 从 ConfigInfo 中查找
            val info = configInfo
            info?.lvConfigList?.forEach { item ->
                if (item.lv == level) {
                    callback(Pair(item.startExp, item.endExp))
                }
            }
        }
    }

    // 获取后端默认的热门推荐
    fun getNewUserRecommend(callback: (List<UserProfile.ConfigInfo.RecommendDrama>) -> Unit) {
        val info = configInfo
        if (info != null) {
            callback(info.recommendDramaConfigList)
            return
        }
        // 配置未加载时先获取配置
        obtainGameConfig {
            // 从 ConfigInfo 中查找
            val loadedInfo = configInfo
            loadedInfo?.let {
                callback(it.recommendDramaConfigList)
            }
        }
    }

    //  从服务端获取短剧信息
    fun requestDramaDetailZP(id: String, callback: (DramaItem) -> Unit) {
        val dramaIdList = ArrayList<String>()
        dramaIdList.add(id)
        fetchBatchDetails(dramaIdList) { dramaList ->
            dramaList.forEach {
                callback(it)
            }
        }
    }

    // 获取短剧等级
    fun getDramaLevel(item: DramaItem): Int {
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
        saveUserProfile(jsonObjBalance)
    }

    /**
     * 格式化价格
     */
    fun formatPriceParam(balance: UserProfile.BalanceInfo, totalMoode: String): String {
        // 处理数值
        val withdrawInfo = balance.userWithdrawInfo
        val withdraw = withdrawInfo ?: return AmountFormatter.trimZeros(totalMoode)
        val onePrice =
            BigDecimal(withdraw.withdrawRatio).multiply(BigDecimal(0.01)).toString()
        val currencyInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + onePrice
        // 格式化形成最终结果
        val result = AmountFormatter.format(totalMoode, onePrice, 4).toString()
        val result0 = AmountFormatter.trimZeros(result)
        val priceInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
        return result0
    }

    // 获取短剧详情
    fun requestDramaDetail(dramaId: List<String>, onResult: (List<DramaItem>) -> Unit) {
        fetchDramaDetails(dramaId, -1L) { dramaList ->
            onResult(dramaList)
        }
    }

}
