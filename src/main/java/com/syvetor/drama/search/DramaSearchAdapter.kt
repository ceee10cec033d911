/*
 * Shows search results as rows of a RecyclerView, each with a cover, a title, a description and an
 * episode count. setNewData and clearData replace the owned list and redraw everything. When
 * needSpannableString is set, the first match of mSearchKey in each title is colored. The adapter
 * also keeps the holders that are currently in use in pageItemViewHolder, so onResume and
 * onScrollStop can forward to each of them. Tapping a row reports an event and opens
 * DramaPlayActivity with the module name, the 1-based position and the search key.
 */
package com.syvetor.drama.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.ImageLoader
import unnamed.StringDecoder

class DramaSearchAdapter : RecyclerView.Adapter<DramaSearchAdapter.SearchHolderDrama>() {
    companion object

    /**
     * Items are copied in by setNewData, so later changes to the caller's list do not reach the
     * adapter.
     */
    private var mList: MutableList<DramaItem> = ArrayList()
    var mSearchKey = ""
    var needSpannableString = false
    /**
     * Copied into each holder's moduleName and sent with click reports and the play screen call.
     */
    var adapterModuleName = ""
    /**
     * Holders that get lifecycle callbacks. A holder is added on creation and on bind, and removed
     * when it is recycled.
     */
    private val pageItemViewHolder: MutableList<DramaBaseViewHolder> = ArrayList()
    var recyclerView: RecyclerView? = null
    var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Notifies only when there was something to clear, so clearing an empty list causes no redraw.
     */
    fun clearData() {
        if (mList.isNotEmpty()) {
            mList.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    fun onResume() {
        for (holder in pageItemViewHolder) {
            holder.onResume()
        }
    }

    fun onScrollStop() {
        for (holder in pageItemViewHolder) {
            holder.onScrollStop()
        }
    }

    /**
     * Always notifies, even when both the old and the new list are empty.
     */
    fun setNewData(newList: List<DramaItem>) {
        if (mList.isNotEmpty()) {
            mList.clear()
        }
        if (newList.isNotEmpty()) {
            mList.addAll(newList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SearchHolderDrama, position: Int) {
        val list = mList
        val item = list[position]
        if (item != null) {
            holder.onBind(item, position)
            // Removing before adding keeps at most one entry per holder, so a rebound holder is
            // not called twice by onResume or onScrollStop.
            pageItemViewHolder.remove(holder)
            pageItemViewHolder.add(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHolderDrama {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.gz_drama_search_holder, parent, false
        )
        val holder =
            SearchHolderDrama(itemView)
        pageItemViewHolder.add(holder)
        // Takes the adapter's recyclerView at creation time, so holders created earlier keep the
        // old value if it is set later.
        holder.recyclerView = recyclerView
        return holder
    }

    override fun onViewRecycled(holder: SearchHolderDrama) {
        super.onViewRecycled(holder)
        pageItemViewHolder.remove(holder)
    }

    inner class SearchHolderDrama(itemView: View) : DramaBaseViewHolder(
        itemView
    ) {
        val coverRiv: RoundImageView by lazy { itemView.findViewById(R.id.coverRiv)}
        val titleTv: TextView by lazy { itemView.findViewById(R.id.titleTv) }
        val descTv: TextView  by lazy { itemView.findViewById(R.id.descTv)}
        val totalNoTv: TextView by lazy {itemView.findViewById(R.id.totalNoTv)}
        val goToWatchTv: TextView by lazy { itemView.findViewById(R.id.goToWatchTv)}
        public override fun onBind(item: DramaItem, i: Int) {
            super.onBind(item, i)
            goToWatchTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Positions are 1-based for tracking, so position 0 is reported as 1.
            moduleName = adapterModuleName
            moduleOrder = i + 1
            ImageLoader.loadImage(itemView.context, coverRiv, item.imageUrl)
            var s = item.name
            if (needSpannableString) {
                // Finds only the first, case-sensitive match. For the name "AbcAbc" and the key
                // "bc", index is 1 and the span covers characters 1 to 3. An empty key matches at
                // 0 and gives a zero-length span.
                val index = s.indexOf(mSearchKey)
                if (index == -1) {
                    titleTv.text = s
                } else {
                    val span: Spannable = SpannableString(s)
                    span.setSpan(
                        ForegroundColorSpan(
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ),  //这里是字体颜色的span
                        index,
                        index + mSearchKey.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    titleTv.text = span
                }
            } else {
                titleTv.text = s
            }
            s = item.title
            // Shows the name instead of the title when the title contains the decoded text.
            descTv.text =
                if (s.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) item.name else item.title
            // When finishedNum is 0, one decoded text is used. Otherwise a different decoded text
            // is used with totalEpisodes appended.
            s =
                if (item.finishedNum == 0) StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) else StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + item.totalEpisodes + ""
            // The total episode count comes first, followed by a decoded text and the suffix built
            // above.
            totalNoTv.text =
                "" + item.totalEpisodes + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
            // The listener is replaced on every bind, so it captures the current item and position
            // rather than those of an earlier bind.
            itemView.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View?) {
                    DramaEventTracker.reportStateEvent2(
                        item,
                        adapterModuleName,
                        i + 1
                    )
                    // With a null view the play screen is not opened, but the click is still
                    // reported and tracked.
                    v?.let {
                        DramaPlayActivity.openDramaPlay(
                            item.dramaId,
                            adapterModuleName,
                            i + 1,
                            mSearchKey,
                            it.context
                        )
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }

    }
}
