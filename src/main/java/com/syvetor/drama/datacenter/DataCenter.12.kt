package com.syvetor.drama.datacenter

import com.android.volley.Response
import com.android.volley.VolleyError
import com.syvetor.drama.model.DramaNetModel
import org.json.JSONObject
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.DramaItem.Episode
import unnamed.MainThreadRunner
import unnamed.SortedSetFactory
import unnamed.StringDecoder
import unnamed.UserProfile
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList

class DataCenter {

    companion object {
        private val INTERNAL_TEXT = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /** 30分钟 */
        private const val CACHE_TTL_MS = 30 * 60 * 1000L

        const val STATE_ONE = 1

        const val STATE_TWO = 2

        const val MAX_ATTEMPTS = 3

        @JvmField
        val PUBLIC_TEXT: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /** 数据中心实例的惰性初始化 */
        private val dc_ by lazy { DataCenter() }
        const val MAX_TIMESTAMP: Long = 9223372036854775807L

        /** 获取单例实例 */
        fun getInstance() = dc_
    }

    
    private var userInfo: UserProfile.ConfigInfo? = null
    
    /** 缓存的观看记录 */
    private var cachedConfigs: List<UserProfile.ViewedDrama>? = null
    
    private var avatarUrl: String? = null

    private val dramaCallbacks = CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()
    
    /**
     * 异步请求剧集详情
     * @param dramaIds 剧集ID列表
     * @param successCallback 成功回调
     */
    fun requestDramaDetailsAsync(
        dramaIds: List<String>,
        successCallback: (List<DramaItem>) -> Unit,
    ) {
        loadDramaItems(Long.MIN_VALUE, object : (List<DramaItem>) -> Unit {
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
                    handleRequestError(errorCallback, error)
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
        val configs = cachedConfigs ?: return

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
                        dramaItem.gzdpDrama.lastViewNo = config.lastViewNo
                    }

                    totalEpisodes = dramaItem.maxGzdpIndex
                }

                3 -> { // GZZP类型
                    if (dramaItem.gzZpDrama.id != config.id) {
                        continue
                    }

                    if (forceRefresh) {
                        dramaItem.gzZpDrama.viewOrder = config.lastViewNo
                    }

                    totalEpisodes = dramaItem.gzZpDrama.unlockIndex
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
            val lockedSet: TreeSet<Episode> = SortedSetFactory.create()
            for (i in 1..totalEpisodes) {
                val episode: Episode = Episode.newEpisode(i, true)
                lockedSet.add(episode)
            }

            // 解析已解锁集配置
            val unlockedSet: TreeSet<Episode> = SortedSetFactory.create()
            val unlockEpisodes = dramaItem.unLockEpisodes
            if (unlockEpisodes != null) {
                for (range in unlockEpisodes) {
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
        val info = userInfo
        val config = info?.unlockEpisodeConfigInfo
        if (config != null) {
            MainThreadRunner.post(Runnable {
                invokeWithBalance(callback, config)
            })
        } else {
            loadConfig(callback = object : (Boolean) -> Unit {
                override fun invoke(success: Boolean) {
                    val configInfo = userInfo
                    val unlockConfig = configInfo?.unlockEpisodeConfigInfo
                    if (unlockConfig != null) {
                        MainThreadRunner.post(Runnable {
                            callback.invoke(unlockConfig.balance)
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
        val dramaItems = ArrayList<String>()
        dramaItems.add(id)
        loadDramaDetails(dramaItems) { items ->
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
        val cached = avatarUrl
        if (cached != null) {
            callback.invoke(cached)
        } else {
            loadConfig(callback = object : (Boolean) -> Unit {
                override fun invoke(success: Boolean) {
                    val token = avatarUrl
                    if (token != null) {
                        callback.invoke(token)
                    } else {
                        callback.invoke(null)
                    }
                }
            })
        }
    }
    
    

}
