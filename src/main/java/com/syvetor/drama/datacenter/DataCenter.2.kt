package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AppUtils3
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.EventParams
import unnamed.HeatTypeConfig
import unnamed.HeatTypeDrama
import unnamed.JsonMmkvStore
import unnamed.MainThreadRunner
import unnamed.MovieTicketBalance
import unnamed.ResultData
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * 数据中心 - 单例模式
 */
class DataCenter private constructor() {

    companion object {
        private val TAG = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf(),
        )

        const val STATE_ONE = 1

        private const val CACHE_EXPIRY_MS = 600_000L // 10分钟缓存过期时间

        // 单例实例
        private val dataCenterLazy = lazy { DataCenter() }
        private fun resolveInstance(): DataCenter = dataCenterLazy.value

        fun getInstance(): DataCenter = resolveInstance()

        fun toggleDramaBookmark(center: DataCenter, item: DramaItem, z: Boolean = true) {
            center.loadWithRequest(item, z)
        }

        private fun emitRecommendPage(i: Int, emitter: ObservableEmitter<List<DramaInfo>>) {
            ComponentManager.getInstance().getDramaProvider().loadRecommendDramas(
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

        private fun notifyVolleyError(function: ((String) -> Unit)?, error: VolleyError?) {
            MainThreadRunner.runOnMain {
                deliverEmpty(
                    function,
                )
            }
        }

        private fun deliverResult(callback: (ResultData?) -> Unit, result: ResultData?) {
            callback.invoke(result)
        }

        fun checkForUpdates(center: DataCenter, force: Boolean, callback: (Boolean) -> Unit) {
            center.fetchConfig(force, callback)
        }

        // 正在加载时先排队，加载结束后统一回调
        private fun enqueueReadyCallback(callback: ((Int) -> Unit)?, center: DataCenter) {
            if (callback != null) {
                if (center.inProgress.get()) {
                    center.readyCallbacks.add(callback)
                } else {
                    center.requestHomeData(callback)
                }
            }
        }

        private fun deliverEmptyList(callback: (List<DramaItem>) -> Unit, error: Throwable) {
            callback.invoke(ArrayList())
        }

        private fun deliverListAsync(callback: (Any?) -> Unit, list: List<*>?) {
            MainThreadRunner.runOnMain { notifyListResult(list, callback) }
        }

        private fun emitDramaList(center: DataCenter, param: Long, emitter: ObservableEmitter<List<DramaInfo>>) {
            center.loadDramaItems(param) { items ->
                MainThreadRunner.post {
                    emitter.onNext(items)
                }
            }
        }

        fun queryDramaByIds(center: DataCenter, type: Int, heatTypes: List<String>, serial: Long = 30000L, callback: (List<DramaItem>) -> Unit) {
            center.loadDramaLists(type, heatTypes, serial, callback)
        }

        private fun deliverListResult(callback: (List<DramaInfo>) -> Unit, center: DataCenter, list: List<DramaInfo>) {
            callback.invoke(center.copyList(list))
        }

        fun queryTopDramas(center: DataCenter, serverId: Long = 30000L, callback: (List<HeatTypeDrama>) -> Unit) {
            center.requestAllDramaListByHeatType(serverId, callback)
        }

        private fun deliverHeatGroups(
            center: DataCenter,
            callback: (List<String>) -> Unit,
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

        fun queryHotDramas(center: DataCenter, reqId: Long = 30000L, callback: (List<HeatTypeDrama>) -> Unit) {
            center.requestAllDramaListByFirstHeatType(reqId, callback)
        }

        private fun deliverNull(callback: (Any?) -> Unit) {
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

        fun requestDramasByConfig(center: DataCenter, list: List<String>, id: Long = 30000L, callback: (List<DramaItem>) -> Unit) {
            center.zipDramaData(list, id, callback)
        }

        private fun flushReadyCallbacks(center: DataCenter, state: Int) {
            val iterator = center.readyCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().invoke(state)
            }
            center.readyCallbacks.clear()
            center.inProgress.set(false)
        }

        private fun notifyReady(center: DataCenter) {
            val iterator = center.readyCallbacks.iterator()
            while (iterator.hasNext()) {
                iterator.next().invoke(STATE_ONE)
            }
            center.readyCallbacks.clear()
            center.inProgress.set(false)
        }

        fun queryDramaInfo(
            center: DataCenter,
            listItem: DramaItem,
            eventParams: EventParams,
            callback: ((MovieTicketBalance) -> Unit)? = null,
            cashOptionCallback: ((String) -> Unit)? = null,
        ) {
            center.loadDetail(listItem, eventParams, callback, cashOptionCallback)
        }

        private fun emitRecommendSeries(center: DataCenter, seriesId: Long, emitter: ObservableEmitter<List<DramaItem>>) {
            center.loadRecommendSeries(seriesId) { items ->
                MainThreadRunner.post {
                    emitter.onNext(items)
                }
            }
        }
    }

    private var dataLoaded: Boolean = false
    private var inProgress: AtomicBoolean = AtomicBoolean()

    // 回调列表
    private var readyCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    private var lastUpdateTime: Long = 0L

    private var pageIndex: Int? = null

    private var attemptCount: Int? = null

    private var cachedDramas: List<DramaItem>? = null
    private var cachedTotal: Int = 0
    private var currentDrama: DramaItem? = null
    private var cachedConfigs: List<UserProfile.ViewedDrama>? = null

    private val dramaCallbacks =
        CopyOnWriteArrayList<(List<DramaInfo>) -> Unit>()

    private var avatarUrl: String? = null

    private val isLoading = AtomicBoolean()

    private var currentStatus: Int = 0
    private var lastDramaId: Int = 0
    private var authorInfo: UserProfile.UserStatistics? = null

    private fun requestIndexNeedConfig(l: Long, function: (Boolean) -> Unit) {
        ComponentManager.getInstance().getIndexProvider().requestIndexConfig(
            IndexConfigRequest(
                l,
                this,
                function,
            ),
        )
    }

    @SuppressLint("CheckResult")
    private fun requestAllDramaList(l: Long, l1: Long, callback: (List<DramaItem>) -> Unit) {
        val observable1 = Observable.create<List<DramaInfo>> { emitter ->
            emitDramaList(this@DataCenter, l, emitter)
        }
        val observable2 = Observable.create<Boolean> { emitter ->
            subscribeDramaList(this@DataCenter, l, emitter)
        }
        val observable3 = Observable.create<List<DramaItem>> { emitter ->
            emitIndexDramaPage(this@DataCenter, l, emitter)
        }
        val merger = createMergeFunction(l1)
        Observable.zip(
            observable1,
            observable2,
            observable3,
            Function3<List<DramaInfo>, Boolean, List<DramaItem>, List<DramaItem>> { list, b, list1 ->
                invokeMerge(merger, list, b, list1)
            },
        ).subscribeOn(Schedulers.io()).subscribe({ list ->
            filterDramaItems(
                callback,
                this@DataCenter,
                l,
                list,
            )
        }, { error ->
            deliverEmptyList(
                callback,
                error,
            )
        })
    }

    private fun saveStatus(currentStatus: Int, lastDramaId: Int) {
        this.currentStatus = currentStatus
        this.lastDramaId = lastDramaId
        val query = JSONObject()
        query.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
        val stored = JsonMmkvStore.get(query)
        if (stored != null) {
            try {
                val config = JSONObject(stored)
                config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.currentStatus)
                config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), this.lastDramaId)
                updateIndexConfig(config)
            } catch (e: Exception) {
                // 解析失败时忽略
            }
        }
    }
}
