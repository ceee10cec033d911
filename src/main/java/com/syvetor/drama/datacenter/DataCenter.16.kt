package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.DramaType
import unnamed.JsonMmkvStore
import unnamed.MainThreadRunner
import unnamed.ReceiveAwardBean
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserProfile

/**
 * 数据层统一入口。
 */
class DataCenter {
    private var authorInfo: UserProfile.UserPermission? = null
    private var isNewUser: Boolean? = null
    private var userInfo: UserProfile.VideoConfig? = null
    private var config: UserProfile.MemberPlan? = null
    //第一次解锁奖励状态
    private var total: Int ? = null
    private var guide = 0
    //余额信息
    private var balanceInfo: UserProfile.BalanceInfo ? = null

    private var pageIndex = 0
    private var cacheKey: Int? = null
    private var withdrawVersion = 0

    private var lastSyncTime: Long = 0

    private var lastSyncTime2: Long = 0
    private var episodeUpdateTime: Long = 0
    private var currentStatus = 0


    companion object {
        const val LONG_MIN_MARKER = Long.MIN_VALUE
        const val STATE_ONE = 1
        const val MAX_TIMESTAMP = Long.MAX_VALUE
        const val STATE_TWO = 2
        const val DEFAULT_TIMEOUT = (30 * 1000).toLong()
        private val dataCenterLazy  = lazy {
            DataCenter()
        }
        fun getInstance(): DataCenter = dataCenterLazy.value

    }

    /**
     * 发起请求，结果分别回调给 success / error。
     */
    fun requestConfig(success: ((ReceiveAwardBean) -> Unit)?, error: ((String?) -> Unit)?) {
        DramaNetModel
            .instance()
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
        val query = JSONObject()
        query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cache = JsonMmkvStore.get(query)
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
            refreshBalanceInfo { cachedValue ->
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
        val query = JSONObject()
        query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cache = JsonMmkvStore.get(query)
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
        requestUserInfo { cachedValue ->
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
        val query = JSONObject()
        query.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cache = JsonMmkvStore.get(query)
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
        requestUserInfo { cachedValue ->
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

    /**
     * 以 1000L 为参数请求用户信息
     */
    fun refreshUserInfo(callback: ((Boolean) -> Unit)?) {
        requestUserInfo(1000L, callback)
    }

    /**
     * 更新内存中的值，并写回本地缓存
     */
    fun updateProfileCache(time: Long?, status: Int?) {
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
        val cache = JsonMmkvStore.get(query)
        if (cache != null) {
            try {
                val cachedJson = JSONObject(cache)
                if (time != null) {
                    cachedJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), time)
                }
                if (status != null) {
                    cachedJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
                }
                saveProfileCache(cachedJson)
            } catch (e: Exception) {

            }
        }
    }


    /**
     * 判断是否是会员用户
     */
    fun isMemberUser(callback: (Boolean) -> Unit) {
        if (userInfo != null){
            val result = config
            if (result != null) {
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        } else {
            requestUserInfo { cachedValue ->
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
        isLotteryAndLevelWithdraw { isWithdraw ->
            if (isWithdraw) {
                getWithdrawInfo { withdrawInfo ->
                    getLotteryAndLevelWithdrawVersion { i ->
                        val result = balanceInfo
                        if (result != null){
                            if (result.canWithdrawBalanceInt >= i) {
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
        val version = withdrawVersion
        if (version != 0) {
            callback.invoke(version)
            return
        }
        requestUserInfo { cachedValue ->
            callback.invoke(withdrawVersion)
        }
    }



    fun requestDramaList(
        offset: Int,
        page: Int,
        order: Int,
        name: String?,
        callback: (String?) -> Unit,
    ) {
        DramaNetModel.instance().postTimedEvent(offset,page,order,name,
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
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val object1 : Observable<List<DramaItem?>?> = Observable.create { emitter ->
            emitRecommendPage(prev, emitter)
        }

        val object2 : Observable<Boolean> = Observable.create { emitter -> emitDramaReady(timestamp, emitter) }

        val object3 : Observable<MutableList<DramaItem?>?> = Observable.create { emitter -> emitRecommendSeries(timestamp, emitter) }

        val threeArgCallback = createMergeFunction(timestamp)

        Observable.zip(object1, object2, object3) { t1,t2,t3 -> mergeDramaLists(threeArgCallback, t1, t2, t3) }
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
        val requestTimeStamp = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val requestTag = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + requestTimeStamp

        //请求回调
        loadMergedDramas(MAX_TIMESTAMP, newState) { dramaList ->
            onSuccess.invoke(dramaList.filterIsInstance<DramaType>())
        }
    }

}
