/*
 * Shared helpers for the drama screens. They keep a one-time cache of a DramaItem and String pair,
 * and callbacks registered before the pair arrives are queued and released when it is set. They
 * also turn recommended-drama config entries into DramaItem objects and style rank badges and tip
 * labels through MainThreadRunner. Two methods extend a drama list with hot dramas fetched through
 * DataCenter. Those methods pass their result to the caller's callback after the asynchronous
 * request answers, or at once when the list needs no more items.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppUtils3
import unnamed.DramaEpisode2
import unnamed.DramaInfo
import unnamed.DramaItem
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserProfile

object DramaUtil {

    /** 同 DramaUtil 本身，供 DramaUtil.instance 写法的调用方使用 */
    @JvmField
    val instance: DramaUtil = this

    /**
     * Holds the first non-null pair given to setCachedPair. Nothing in this object sets it back to
     * null, so any later pair is ignored.
     */
    private var cachedPair: Pair<DramaItem, String>? = null

    /**
     * Callbacks registered before the pair exists. The copy-on-write list lets forEach in
     * flushPendingCallbacks iterate over a snapshot.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<TwoArgCallback<DramaItem, String, Unit>>()

    /**
     * Free-form source tag, empty until setSource is called. It is read and written without the
     * lock.
     */
    private var source = ""

    /**
     * Shared by onPairReady and setCachedPair, so a callback is either run at once or queued
     * before the flush, never queued after the queue was cleared.
     */
    private val lock = Any()

    fun setCachedPair(pair: Pair<DramaItem, String>?) {
        // Null is ignored, and so is any pair after the first, so every callback sees the same
        // value.
        if (cachedPair == null && pair != null){
            synchronized(lock) {
                cachedPair = pair
                // The flush runs inside the lock, so queued callbacks run on the calling thread
                // before setCachedPair returns.
                flushPendingCallbacks()
            }
        }
    }

    /**
     * Read without the lock. Returns null until the first non-null pair is set.
     */
    fun getCachedPair(): Pair<DramaItem, String>? = cachedPair

    /**
     * 注册回调。
     *
     * 缓存已有数据 → 直接执行。
     * 缓存为空   → 放入等待队列。
     */
    fun onPairReady(callback: TwoArgCallback<DramaItem, String, Unit>) {
        synchronized(lock) {
            if (cachedPair != null) {
                // Runs synchronously on the caller's thread while the lock is held.
                callback.invoke(cachedPair!!.first, cachedPair!!.second)
            } else {
                pendingCallbacks += callback
            }
        }
    }

    /** 消费队列中所有回调。 */
    private fun flushPendingCallbacks() {
        if (pendingCallbacks.isNotEmpty()) {
            // Callbacks run in registration order, all with the same pair. Clearing afterwards
            // makes sure none of them runs twice.
            pendingCallbacks.forEach { cb -> cb.invoke(cachedPair!!.first, cachedPair!!.second) }
            pendingCallbacks.clear()
        }
    }

    /**
     * 从推荐短剧配置构建单个 [DramaItem]。
     *
     * 根据 [type] 区分来源：
     *   - type=1：填充 [DramaInfo]，来源标记为 1，热度为 0 时由名称 hashCode 生成
     *   - type=3：返回空的 [DramaItem]
     *   - 其他：填充 [DramaEpisode2]，来源标记为 2，解析 id
     */
    fun buildDramaItem(
        type: Int,
        drama: UserProfile.ConfigInfo.RecommendDrama
    ): DramaItem {
        return when (type) {
            1 -> DramaItem().apply {
                dramaSourceType = 1
                gzdpDrama = DramaInfo().apply {
                    // A missing id falls back to the decoded constant string.
                    id = drama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    coverImage = drama.coverUrl
                    title = drama.dramaName
                    description = drama.recommendation
                }
                // A zero heat is replaced by a value derived from the name's hashCode, so equal
                // names always get equal heat.
                heatNum = if (drama.heatNum != 0L) drama.heatNum else DramaItem.hashToHeatNum(drama.dramaName.hashCode())
            }

            // Type 3 gives a default DramaItem with no source type, drama data or heat set here.
            3 -> DramaItem()

            else -> DramaItem().apply {
                dramaSourceType = 2
                gzKsDrama = DramaEpisode2().apply {
                    series = DramaEpisode2.DramaSeries().apply {
                        try {
                            // The id is parsed as a Long. For example, "123" becomes 123L, while
                            // "abc" throws NumberFormatException and the series keeps its default
                            // id.
                            id = (drama.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
                        } catch (e: NumberFormatException) {
                            // 非数字 id 时保留默认值
                        }
                        coverUrl = drama.coverUrl
                        dramaName = drama.dramaName
                        recommendation = drama.recommendation
                    }
                }
                // Same zero-heat rule as type 1, except that a null name hashes as 0.
                heatNum = if (drama.heatNum != 0L) drama.heatNum else DramaItem.hashToHeatNum(drama.dramaName?.hashCode() ?: 0)
            }
        }
    }

    /**
     * 从推荐短剧配置批量构建 [DramaItem] 列表。
     */
    fun buildDramaList(
        type: Int,
        list: List<UserProfile.ConfigInfo.RecommendDrama>
    ): List<DramaItem> {
        // The output keeps the input's order and size, and every entry uses the same type.
        return list.map { drama -> buildDramaItem(type, drama) }
    }

    /**
     * 显示排行榜 badge大图
     */
    fun showRankBadge(
        vBadge: View,
        index: Int,
    ) {
        // Only indexes 0, 1 and 2 get a badge. Any other index, including a negative one, hides
        // the view.
        when(index) {
            0 -> MainThreadRunner.runOnMainThread { showNo1Badge(vBadge) }
            1 -> MainThreadRunner.runOnMainThread { showNo2Badge(vBadge) }
            2 -> MainThreadRunner.runOnMainThread { showNo3Badge(vBadge) }
            else -> MainThreadRunner.runOnMainThread { hideView(vBadge) }
        }

    }

    private fun showNo1Badge(vBadge: View) {
        vBadge.visibility = View.VISIBLE
        // The drawable is loaded from the application context rather than the view's context.
        val drawable = AppCompatResources.getDrawable(AppUtils3.getApplication(), R.drawable.drama_no1_bg)
        vBadge.background = drawable
    }

    private fun showNo2Badge(vBadge: View) {
        vBadge.visibility = View.VISIBLE
        val drawable = AppCompatResources.getDrawable(AppUtils3.getApplication(), R.drawable.drama_no2_bg)
        vBadge.background = drawable
    }

    private fun showNo3Badge(vBadge: View) {
        vBadge.visibility = View.VISIBLE
        val drawable = AppCompatResources.getDrawable(AppUtils3.getApplication(), R.drawable.drama_no3_bg)
        vBadge.background = drawable
    }

    private fun hideView(vBadge: View) {
        // GONE rather than INVISIBLE, so the hidden badge takes no layout space.
        vBadge.visibility = View.GONE
    }

    /**
     * 绑定标签：tag 为 0 时按文案设置样式，否则隐藏
     */
    fun bindTip(tip: TextView, tag: Int, tipStr: String) {
        // Any non-zero tag hides the label. With tag 0 the text is set directly, then the style is
        // chosen by comparing tipStr with four decoded strings in order, with the default style as
        // the fallback.
        if (tag == 0){

            tip.text = tipStr
            when(tipStr) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadRunner.runOnMainThread { applyTip1Style(tip) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadRunner.runOnMainThread { applyTip2Style(tip) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadRunner.runOnMainThread { applyTip3Style(tip) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadRunner.runOnMainThread { applyTip4Style(tip) }
                else -> MainThreadRunner.runOnMainThread { applyDefaultTipStyle(tip) }
            }

        } else {
            // Hiding leaves the label's previous text in place.
            MainThreadRunner.runOnMainThread { hideTextView(tip) }
        }

    }

    private fun applyTip1Style(tip: TextView) {
        // Each tip style pairs one background drawable with a text color. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        val drawable = AppCompatResources.getDrawable(AppUtils3.getApplication(), R.drawable.drama_type_tip_bg_1)
        tip.background = drawable
        tip.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tip.visibility = View.VISIBLE
    }
    private fun applyTip2Style(tip: TextView) {
        val drawable = AppCompatResources.getDrawable(AppUtils3.getApplication(), R.drawable.drama_type_tip_bg_2)
        tip.background = drawable
        tip.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tip.visibility = View.VISIBLE
    }
    private fun applyTip3Style(tip: TextView) {
        val drawable = AppCompatResources.getDrawable(AppUtils3.getApplication(), R.drawable.drama_type_tip_bg_3)
        tip.background = drawable
        tip.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tip.visibility = View.VISIBLE
    }
    private fun applyTip4Style(tip: TextView) {
        val drawable = AppCompatResources.getDrawable(AppUtils3.getApplication(), R.drawable.drama_type_tip_bg_4)
        tip.background = drawable
        tip.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tip.visibility = View.VISIBLE
    }
    private fun applyDefaultTipStyle(tip: TextView) {
        val drawable = AppCompatResources.getDrawable(AppUtils3.getApplication(), R.drawable.drama_type_tip_bg_default)
        tip.background = drawable
        tip.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Visibility is set last, so a label hidden earlier shows again once it has been restyled.
        tip.visibility = View.VISIBLE
    }

    private fun hideTextView(tip: TextView) {
        tip.visibility = View.GONE
    }


    /**
     * 扩充短剧列表，通过索引补充
     * @param upDpDramaIds      要补充的短剧id列表
     * @param dramasInfo        要补充进去的列表
     * @param runnable          执行结束后的回调
     */
    fun fetchUpDpDramaByIndex(
        upDpDramaIds: List<String>,
        dramasInfo: List<DramaItem>,
        runnable: ((List<DramaItem>) -> Unit)?
    ) {

        // num is how many items the list lacks, counted by size alone; 5 ids and 3 items give 2.
        // Zero or less returns the list unchanged and makes no request.
        val num = upDpDramaIds.size - dramasInfo.size
        if (num.coerceAtLeast(0) <= 0 ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            runnable?.invoke(dramasInfo)
            return
        }

        val newInfo = dramasInfo.toMutableList()

        val dramaName = upDpDramaIds

        val indexes = mutableListOf<Int>()
        // Records the positions of ids that have no item with the same dramaId. For ids [a, b, c,
        // d, e] with items for a, c and e, indexes becomes [1, 3].
        for ((index, id) in dramaName.withIndex()) {
            val contains = newInfo.any { it?.dramaId == id }
            if (contains) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                indexes.add(index)
            }
        }

        // Only the first group in the response is used, and newInfo reaches the caller only from
        // inside this callback.
        DataCenter.instance.requestHotDramas { data ->
            val dataList = data.firstOrNull()?.dramas ?: emptyList()
            if (dataList.isNotEmpty() && indexes.size > 0) {
                var num = 0
                for ( i in dataList) {
                    if (!dramaName.contains(i.dramaId)){
                        // Each hot drama whose id is not among the requested ids goes in at the
                        // next recorded index, pushing later items back. With indexes [1, 3] and
                        // items [a, c, e], the result is [a, X, c, e] and then [a, X, c, Y, e].
                        newInfo.add(indexes[num], i)
                        num += 1
                    }
                    // Stops once every recorded slot is filled. If the hot list runs out first,
                    // the remaining slots stay empty.
                    if (num >= indexes.size) {
                        break
                    }
                }
            }
            runnable?.invoke(newInfo)
        }
    }


    /**
     * 扩充短剧列表，在末尾补充
     */
    fun fetchUpDpDramaAtTheEnd(
        upDpDramaIds: List<String>,
        dramasInfo: List<DramaItem>,
        readMode: Int = 3,
        runnable: ((List<DramaItem>) -> Unit)?
    ) {

        // Same size rule as fetchUpDpDramaByIndex, but here num is how many hot dramas to append
        // at the end.
        val num = upDpDramaIds.size - dramasInfo.size

        if (num.coerceAtLeast(0) <= 0 ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            runnable?.invoke(dramasInfo)
            return
        }

        val dramaName = upDpDramaIds

        // The copy is made inside the callback, so the caller's list is never changed.
        DataCenter.instance.requestHotDramas { data ->
            val newInfo = dramasInfo.toMutableList()
            val dataList = data.firstOrNull()?.dramas ?: emptyList()
            if (dataList.isNotEmpty()) {
                // readMode 1 looks only at odd positions of the hot list, 2 only at even positions
                // and 3 at all of them; any other value appends nothing. For example, mode 1 with
                // num 2 checks positions 1, 3, 5 and so on until two new dramas are appended.
                when(readMode) {
                    1 -> {
                        var num2 = 0
                        for ((index, i) in dataList.withIndex()) {
                            if (index % 2 != 0) {
                                // dramaId is compared in its string form against the requested
                                // String ids.
                                if (!dramaName.contains(i.dramaId.toString())){
                                    newInfo += i
                                    num2 += 1
                                }
                                if (num2 >= num) {
                                    break
                                }
                            }
                        }
                    }
                    2 -> {
                        var num2 = 0
                        for ((index, i) in dataList.withIndex()) {
                            if (index % 2 == 0) {
                                if (!dramaName.contains(i.dramaId.toString())){
                                    newInfo += i
                                    num2 += 1
                                }
                                if (num2 >= num) {
                                    break
                                }
                            }
                        }
                    }
                    3 -> {
                        var num2 = 0
                        for (i in dataList) {
                            if (!dramaName.contains(i.dramaId.toString())){
                                newInfo += i
                                num2 += 1
                            }
                            if (num2 >= num) {
                                break
                            }
                        }
                    }
                }
            }
            runnable?.invoke(newInfo)
        }
    }


    fun setSource(source1: String) {
        // Overwrites any earlier value, and no check is made on the new one.
        source = source1
    }

    fun getSource(): String {
        return source
    }

    fun startsWithPrefix(str: String): Boolean {
        // Uses a single decoded prefix, and startsWith compares case-sensitively.
        return str.startsWith(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
