package com.syvetor.drama.datacenter

import com.syvetor.drama.model.DramaNetModel
import unnamed.AwardResult
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserExpLevel
import unnamed.UserProfile

class DataCenter private constructor(){
    //value：剧集实体列表
    private var itemsByKey = HashMap<Int, MutableList<DramaItem>>()

    private var userInfo: UserProfile.ConfigInfo? = null
    private var config: UserProfile.MemberInfo? = null
    private var balanceInfo: UserProfile.BalanceInfo? = null
    private var pendingList: MutableList<UserProfile.WithdrawTicket>? = null

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val DATA_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val DEFAULT_TIMEOUT = 30000L
        private const val CACHE_EXPIRY_MS = 600000L
        private const val HALF_HOUR_MS = 1800000L
        const val NO_TIME = Long.MIN_VALUE
        const val SOURCE_TYPE_NORMAL = 1
        const val SOURCE_TYPE_CAROUSEL = 2
        const val SOURCE_TYPE_ZP = 3

        private val dataCenterLazy = lazy {
            DataCenter()
        }
        private fun getDataCenter() = dataCenterLazy.value
        fun getInstance() = getDataCenter()
    }

    /**
     * 检查抽奖和等级提现版本
     * @param isLotteryAndLevelWithdraw 回调函数，参数为是否是抽奖和等级提现版本以及当前等级
     */
    fun isLotteryAndLevelWithdrawVersion(
        isLotteryAndLevelWithdraw: TwoArgCallback<in Boolean, in Int, Unit?>
    ) {
        class LotteryVersionCallback(
            private val isLotteryAndLevelWithdraw: TwoArgCallback<in Boolean, in Int, Unit?>
        ) : (String?) -> Unit {
            override fun invoke(referenceUrl: String?) {
                if (isNewUrl(referenceUrl)) {
                    isLotteryAndLevelWithdraw.invoke(
                        true,
                        getCurrentLevel()
                    )
                } else {
                    isLotteryAndLevelWithdraw.invoke(
                        false,
                        getCurrentLevel()
                    )
                }
            }
        }

        getInstance().subscribeUpdates(
            LotteryVersionCallback(isLotteryAndLevelWithdraw)
        )
    }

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

            syncUserInfo(callback = GlobalAdAwardTicketCallback(callback))
        }
    }

    fun loadUserExpInfo(function: ((exp: UserExpLevel) -> Unit)) {
        DramaNetModel.getInstance().requestUserInfo(
            { json -> parseAndDispatch(function, json) },
            { volleyError -> dispatchError(function, volleyError) })
    }

    fun addUserExp(profile: Long, function: (isSuccess: Boolean) -> Unit) {
        getUserExpAndLevel(addUserExpTask(profile))
    }

    /**
     * 获取第一部未被排除的正片，没有时回调空列表
     */
    fun requestDramaZP(profile: Long, successCallback: (List<DramaItem>) -> Unit) {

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
                                    specialUnlockConfigs?.forEachIndexed 
                                        special@{ _, special ->
                                            special ?: return@special
                                            if (topDrama.dramaId.toString() == special.id.toString()) {
                                                dramaItem.unlockIndex = special.idx
                                                return@run
                                            }
                                        }

                                    dramaItem.unlockIndex = globalUnlockEpisode
                                }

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

        checkSyncTime(profile, RequestDramaZpCallback(successCallback))
    }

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

            syncUserInfo(callback = EpisodeBalanceAwardCallback(callback))
        }
    }

    fun isNewUrl(referenceUrl: String?): Boolean {
        return referenceUrl?.let {
            it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } == true
    }

    fun reportDramaAmount(dramaItem: DramaItem,
                          consumeAmount: Double?,
                          singleDramaCallback: ((result: AwardResult) -> Unit)?,
                          errorCallback: ((String) -> Unit)?
    ) {
        DramaNetModel.getInstance()
            .postAmount(consumeAmount, { response ->
                handleAwardResponse(singleDramaCallback, errorCallback, response)
            }) { error -> notifyVolleyError(errorCallback, error) }
    }

    fun getCarouselDramas(function: (List<UserProfile.ConfigInfo.RecommendDrama>?) -> Unit?)
    {
        if (userInfo != null) {
            function.invoke(config?.carouselDramas)
            return
        }
        syncUserInfo {
            userInfo?.run {
                config?.run {
                    carouselDramas = recommendDramaConfigs
                }
                function.invoke(config?.carouselDramas)
            }
        }
    }

    fun dealShowBalance(source: String, function: (text: String) -> Unit)
    {
        getBalanceInfo(dealShowBalanceTask(source, function))
    }

    fun getAddBalance(callback: TwoArgCallback<in String?, in String?, Unit>)
    {
        getBalanceInfo(getAddBalanceTask(callback))
    }
}
