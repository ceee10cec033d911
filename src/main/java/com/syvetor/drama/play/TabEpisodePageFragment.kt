/*
 * Shows episodes in a three-column grid, highlights the one whose episodeIndex equals
 * currentIndex, and passes taps back through onItemClickListener. Callers set currentIndex,
 * episodes and the listener before the view is created, because onViewCreated reads them once
 * inside the clearAllCache callback. The adapter is built only when that callback runs. Its member
 * flag is true when redPocketValue matches any of six user codes, and otherwise it is the Boolean
 * the callback receives.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.resolveDimen

/**
 * 剧集tab内容页
 */
class TabEpisodePageFragment : LayoutBaseFragment() {

    /**
     * Compared with each episode's episodeIndex, not with its position in the list.
     */
    var currentIndex: Int? = null
    var episodes: List<DramaItem.Episode>? = null
    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null

    /**
     * Receives the episode found at the tapped position in episodes, or null when episodes is
     * null.
     */
    var onItemClickListener: ((episode: DramaItem.Episode?) -> Unit)? = null

    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        // Adapter, decoration and layout manager are all set up in this callback, so the
        // RecyclerView has no adapter until it runs. The callback's Boolean is used as the member
        // flag only when none of the user codes match.
        DataCenter.getInstance().clearAllCache {
            val redPocketValue = DataCenter.getInstance().redPocketValue
            // 命中任一用户类型时按会员可用处理
            tabEpisodePageAdapter = if (UserUtil.isCode1102(redPocketValue) ||
                UserUtil.isCode1103(redPocketValue) ||
                UserUtil.isCode1107(redPocketValue) ||
                UserUtil.isCode1106(redPocketValue) ||
                UserUtil.isCode1108(redPocketValue) ||
                UserUtil.isCode1104(redPocketValue)
            ) TabEpisodePageAdapter(currentIndex, true) else TabEpisodePageAdapter(
                currentIndex,
                it
            )
            tabEpisodePageAdapter?.setNewData(episodes)
            // Span count 3 here must match the GridLayoutManager span below, or the spacing falls
            // on the wrong columns; each side uses the same 8dp dimension.
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3, R.dimen.gz_dp_8.resolveDimen(), R.dimen.gz_dp_8.resolveDimen(),
                    R.dimen.gz_dp_8.resolveDimen(), R.dimen.gz_dp_8.resolveDimen()
                )
            )
            // Looks the episode up in the fragment's episodes list by adapter position, not in the
            // adapter's own data.
            tabEpisodePageAdapter?.setOnItemClickListener { adapter, view, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter
        }
    }

    /**
     * memberUserWhetherItWorks changes only how unselected episodes are styled; the selected one
     * is styled the same either way.
     */
    class TabEpisodePageAdapter(val currentIndex: Int?, val memberUserWhetherItWorks: Boolean) :
        BaseQuickAdapter<DramaItem.Episode, BaseViewHolder>(
            R.layout.gz_fragment_tab_episode_page_item
        ) {
        /**
         * Branch order sets precedence: selected beats the member flag, which beats locked. For
         * example, episodeIndex 3 with currentIndex 3 gets the select background even when the
         * episode is locked.
         */
        override fun convert(helper: BaseViewHolder, episode: DramaItem.Episode?) {
            episode ?: return
            episode.label?.let { helper.setText(R.id.tv_title, it) }
            when {
                //选中
                episode.episodeIndex == currentIndex -> {
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_select_item
                    )
                    helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                }

                // This branch and the two after it all use the unlock background and differ only
                // in the decoded title color.
                memberUserWhetherItWorks -> {
                    helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_unlock_item
                    )
                }

                episode.locked -> {
                    helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_unlock_item
                    )
                }

                else -> {
                    helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_unlock_item
                    )
                }
            }
        }
    }
}
