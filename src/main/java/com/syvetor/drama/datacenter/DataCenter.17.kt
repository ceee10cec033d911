package com.syvetor.drama.datacenter

import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppPrefsStore
import unnamed.DramaEpisode2
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.SortedSetFactory
import unnamed.StringDecoder
import unnamed.UserProfile

class DataCenter {

    private var cachedConfigs: List<UserProfile.ViewedDrama>? = null

    private var currentDrama2: DramaItem? = null

    private var profileDetails: UserProfile.Details? = null

    private val busyFlag = AtomicBoolean()

    /*请求剧集详情接口*/
    fun requestDramaDetail(reqDramaItem: DramaEpisode2, responseFun: (DramaItem) -> Unit) {
        val dramaItem = DramaItem()
        dramaItem.dramaSourceType = 2
        dramaItem.gzKsDrama = reqDramaItem
        val series = reqDramaItem.series
        if (series != null) {
            loadCached {
                val viewedDramas = getDramaList(this)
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
                            val episodeSortedSet = SortedSetFactory.createSortedSet<DramaItem.Episode>()
                            for (i in 1..series.episodeCount) {
                                episodeSortedSet.add(DramaItem.Episode.newEpisode(i, true))
                            }
                            val unlockEpisodesSortedSet = SortedSetFactory.createSortedSet<DramaItem.Episode>()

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
                            return@loadCached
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
        syncPrizeMoneyAndMemberInfo(-1L) {
            getUserExpAndLevel { exp, level ->
                MainThreadRunner.post {
                    withdrawInfoFun(nextBalanceCouldWithDrawInfo(exp, level)!!)
                }
            }
        }
    }

    /*请求获取最新DramaId*/
    fun requestNewestDramaId(responseFun: (String?) -> Unit) {
        if (cachedConfigs.isNullOrEmpty().not()) {
            cachedConfigs?.get(0)?.id?.let { dramaId ->
                responseFun(dramaId)
                return
            }
        }
        loadCached {
            val viewedDramas = getDramaList(this)
            if (viewedDramas != null && !viewedDramas.isEmpty()) {
                viewedDramas[0]?.id?.let { dramaId ->
                    responseFun(dramaId)
                    return@loadCached
                }
            }
            responseFun(null)
        }
    }

    fun getCurrentDrama2(): DramaItem? {
        val dramaItem = currentDrama2
        return dramaItem
    }

    /*搜索剧*/
    fun searchDrama(
        searchKey: String,
        responseFun: (List<DramaItem>) -> Unit
    ) {
        val dramaItems = mutableListOf<DramaItem>()
        loadWithinTtl(CACHE_TTL_MS) {
            val viewedDramas = getDramaList(this)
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
        val historyList = AppPrefsStore.instance.getHistoryList()
        DramaNetModel.getInstance().postList(historyList, { obj ->
            parseTagsAndNotify(onSuccess, onFailure, obj)
        }, { error ->
            logVolleyError(error)
        })
    }

    /*检查是否处于WeakNoYIP状态*/
    fun checkWeakNoYip(callback: (Boolean) -> Unit) {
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

    companion object {
        private val singleton: DataCenter by lazy { DataCenter() }

        /*刷新的时间间隔，30分钟刷新一次数据*/
        private const val CACHE_TTL_MS = 30L * 60 * 1000

        /*10分钟*/
        private const val TEN_MINUTES_MS = 10L * 60 * 1000

        const val MAX_ATTEMPTS: Int = 3
        const val MAX_TIMESTAMP: Long = 9223372036854775807L


        const val DEFAULT_TIMEOUT = 30000L

        private val TAG = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )


        const val STATE_ONE = 1

        const val STATE_TWO = 2
        @JvmField
        val PUBLIC_TEXT: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        // 提供一个公开的获取单例实例的方法
        fun getInstance(): DataCenter {
            return singleton
        }
    }
}
