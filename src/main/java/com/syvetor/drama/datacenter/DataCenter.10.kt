package com.syvetor.drama.datacenter

import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AccountInfo
import unnamed.AdConfigInfo
import unnamed.DelayedTaskScheduler
import unnamed.DramaEntryRequest
import unnamed.DramaItem
import unnamed.JsonStringifier
import unnamed.MovieTicketBalance
import unnamed.SortedSetFactory
import unnamed.StringDecoder

class DataCenter {

    companion object {
        const val DEFAULT_TIMEOUT = 30000L
        private const val CACHE_TTL_MS = 1800000L
        const val MAX_TIMESTAMP = 9223372036854775807L

        private val instance: DataCenter by lazy { DataCenter() }

        fun get(): DataCenter {
            return instance
        }

        private fun emitAllDramaList(
            center: DataCenter,
            timeout: Long,
            emitter: ObservableEmitter<List<DramaItem>>
        ) {
            center.loadDramaList(timeout) { list ->
                DelayedTaskScheduler.runTask { emitter.onNext(list) }
            }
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

        private fun deliverEntryValue(function: (Any?) -> Unit, entry: AdConfigInfo.Response.Entry) {
            function(entry.value)
        }

        private fun deliverCopiedList(
            function: (List<AccountInfo>) -> Unit,
            center: DataCenter,
            list: List<AccountInfo>
        ) {
            function(center.copyDramaList(list))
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

        private fun subscribeDramaList(center: DataCenter, listener: (List<AccountInfo>) -> Unit) {
            val dramaList = center.dramaList
            if (dramaList != null && !center.isRefreshing.get() && center.isCacheFresh(Long.MAX_VALUE)) {
                DelayedTaskScheduler.postTask {
                    mapAndDeliver(listener, center, dramaList)
                }
                return
            }
            center.dramaCallbacks.add(listener)
        }
    }

    private val isRefreshing = AtomicBoolean(false)

    private var loadState = 0

    private var pendingList: List<AdConfigInfo.WithdrawInfo>? = null

    private var ticketBalance: AdConfigInfo.AccountInfo? = null

    private val dramaCallbacks = CopyOnWriteArrayList<(List<AccountInfo>) -> Unit>()

    private var dramaList: List<AccountInfo>? = null

    private var pendingRequest: DramaEntryRequest? = null

    private var maxLevel: Int = 0

    fun isLoaded(): Boolean {
        return loadState == 2
    }

    fun matchesKeyword(text: String?): Boolean {
        if (text != null) {
            return text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    fun reportStatus(status: Int) {
        ticketBalance?.userWithdrawInfo?.reachConfigAllWithdrawTimes = status
        val reportContent = JSONObject()
        reportContent.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val reportRoot = JSONObject(JsonStringifier.loadJsonValue(reportContent))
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
                saveConfig(reportRoot)
            }
        }
    }

    fun findCurrentMaxWithdrawInfo(
        currentBalance: MovieTicketBalance,
        onResult: (AdConfigInfo.WithdrawInfo?) -> Unit
    ) {
        scheduleSync(MAX_TIMESTAMP) {
            getUserExpAndLevel { _, _ ->
                onResult(pendingList?.lastOrNull())
            }
        }
    }

    private fun pickDrama(title: String, drama: List<DramaItem>): DramaItem? {
        return drama.firstNotNullOfOrNull {
            if (it.gzZpDrama.title == title) {
                val accountInfoCopy = DramaItem.copyDramaItem(it)
                // sorted by episode, so unlocked entries replace the locked ones in order
                val episodes = SortedSetFactory.create(*arrayOf<DramaItem.Episode>())
                (0 until accountInfoCopy.gzZpDrama.total).forEach {
                    episodes.add(DramaItem.Episode.newEpisode(it + 1, true))
                }
                val unLock = SortedSetFactory.create(*arrayOf<DramaItem.Episode>())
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
                if (accountInfoCopy.unlockIndex >= 1) {
                    for (index in 1..accountInfoCopy.unlockIndex) {
                        unLock.add(DramaItem.Episode.newEpisode(index, false))
                    }
                }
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

    private fun applyTags(tagConfigs: JSONArray?) {
        if (tagConfigs != null) {
            val cacheJson = JSONObject()
            cacheJson.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val cachedJsonString = JsonStringifier.loadJsonValue(cacheJson)
            if (cachedJsonString != null) {
                try {
                    val cacheJson = JSONObject(cachedJsonString)
                    cacheJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), tagConfigs)
                    saveConfig(cacheJson)
                } catch (e: Exception) {

                }
            }
        }
    }
}
