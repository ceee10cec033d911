/*
 * Shows a slide-up dialog for picking an episode of a drama, with its title, episode total and the
 * user's ticket count. init fills the header from dramaItem according to dramaSourceType, then
 * splits dramaItem.episodes into chunks of 21. It builds one TabEpisodePageFragment per chunk and
 * serves them to a ViewPager2 through EpisodePagerAdapter, with a TabLayoutMediator labelling the
 * tabs. After layout the pager jumps to the tab holding the current episode, and a tab listener
 * then restyles tabs and reports changes. Picking an episode dismisses the dialog and passes it to
 * onEpisodeClickListener, while cancelling passes null.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.ListChunker
import unnamed.StringDecoder
import unnamed.ViewAnimations

/**
 * onEpisodeClickListener receives the chosen episode, or null when the dialog is cancelled.
 */
class SelectEpisodeDialog(
    val activity: FragmentActivity,
    val dramaItem: DramaItem,
    var onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
    var onTicketContentClickListener: () -> Unit,
    var onTabChangeClickListener: () -> Unit
) : AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    companion object {
        /**
         * Builds and shows the dialog in one call, returning it so the caller can keep or dismiss
         * it.
         */
        fun show(
            activity: FragmentActivity,
            dramaItem: DramaItem,
            onEpisodeClickListener: (DramaItem.Episode?) -> Unit,
            onTicketContentClickListener: () -> Unit,
            onTabChangeClickListener: () -> Unit,
        ): SelectEpisodeDialog {
            val dialog = SelectEpisodeDialog(activity, dramaItem,onEpisodeClickListener,onTicketContentClickListener, onTabChangeClickListener)
            dialog.show()
            return dialog
        }
    }

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Pairs a tab label such as "22-42" with the page fragment built for that chunk in init.
     */
    class EpisodeTab(var title: String, var fragment: TabEpisodePageFragment)

    /**
     * Hands out the fragments already stored in tabs instead of creating new ones, so the
     * episodes, index and listener set in init are what each page holds.
     */
    class EpisodePagerAdapter(activity: FragmentActivity, var tabs: List<EpisodeTab>) :
        FragmentStateAdapter(activity) {
        override fun getItemCount() = tabs.size

        override fun createFragment(position: Int) = tabs[position].fragment
    }

    override fun getLayoutResource() = R.layout.gz_drama_detail_select_episode_dialog

    @SuppressLint("")
    override fun init() {
        // window can be null, so the navigation bar is coloured and hidden only when it exists.
        window?.let {
            val context = it.context
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff))
            BarUtils.setNavBarVisibility(it, false)
        }
        val dramaTitle = findViewById<TextView>(R.id.drama_title)
        val dramaEpisodeTotal = findViewById<TextView>(R.id.drama_episode_total)
        val currentTicketCountTv = findViewById<TextView>(R.id.current_tickect_count)
        val tabLayout = findViewById<TabLayout>(R.id.tab_episode_layout)
        val viewPager = findViewById<ViewPager2>(R.id.tab_episode_view_pager)
        val groupTicket = findViewById<Group>(R.id.g_tickect)
        findViewById<TextView>(R.id.drama_mine_desc)?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.tv_more_tickect_desc)?.text=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Defaults for source types other than 1 and 3: dramaId stays empty and currentIndex stays
        // 1.
        var dramaId = ""
        var currentIndex = 1
        if (dramaItem.dramaSourceType == 1) {
            if (null != dramaTitle) {
                dramaTitle.text = dramaItem.name
            }
            if (null != dramaEpisodeTotal) {
                // When getFinishedNum() is 0 the total comes first with a suffix; otherwise a
                // prefix comes first and the total ends with "集".
                if (dramaItem.getFinishedNum() == 0) {
                    dramaEpisodeTotal.text = "${dramaItem.getTotalEpisodes()}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    dramaEpisodeTotal.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "${dramaItem.getTotalEpisodes()}" + "集"
                }
            }
            dramaId = dramaItem.dramaId
            currentIndex = dramaItem.currentNo
        }else if (dramaItem.dramaSourceType == 3){
            if (null != dramaTitle) {
                dramaTitle.text = dramaItem.gzZpDrama.dramaName
            }
            if (null != dramaEpisodeTotal) {
                dramaEpisodeTotal.setText("${dramaItem.gzZpDrama.maxEpisodeNo}" + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            dramaId = dramaItem.gzZpDrama.dramaId
            currentIndex = dramaItem.gzZpDrama.current
        }
        // A ticket tap closes the dialog and notifies the caller before posting DramaEvent(1). It
        // then routes to a page whose string argument ends with dramaId, and finally reports the
        // click to analytics.
        findViewById<View>(R.id.ticket_content)?.let {
            it.setOnClickListener { view ->
                dismiss()
                onTicketContentClickListener.invoke()
                EventBus.getDefault().post(DramaEvent(1))
                DramaRouterPath.fuLiPage {
                    ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(43, 33, 34, 62, 51, 35, 39, 57, 116, 40, 38, 38, 60, 34, 102, 62, 40, 54, 96, 117, 38, 42, 54, 33, 39, 51, 62, 104, 34, 33, 104, 34, 41, 120, 33, 45, 41, 52, 47, 34, 41, 35, 51, 47, 38, 64, 52, 53, 58, 42, 38, 33), byteArrayOf(79, 87))).withString(StringDecoder.decode(byteArrayOf(27, 92, 81, 65, 75, 92, 21, 39, 88, 81, 70, 84, 28, 82, 75, 21, 39, 122, 21, 58, 88, 82, 98, 93, 80, 66, 72, 89, 29, 84), byteArrayOf(53, 51)), it + StringDecoder.decode(byteArrayOf(99), byteArrayOf(88, 41)) + dramaId)
                        .withBoolean(StringDecoder.decode(byteArrayOf(76, 104, 94, 100, 94, 115, 118, 86, 91, 108, 102, 108, 60, 91, 105, 106), byteArrayOf(39, 43)), true)
                        .navigation()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        // Each emitted mode shows the ticket group for mode 1 and hides it for any other value.
        OperateModeUtil.instance.observeOperateMode {
            groupTicket?.visibility = if (it == 1) View.VISIBLE else View.GONE
        }

        // The ticket count text is filled in whenever the request calls back; the callback's
        // second value is ignored.
        DataCenter.getInstance().requestUserMovieTicket { ticketCount, _ ->
            currentTicketCountTv?.text = StringDecoder.decode(byteArrayOf(72, 86, 84, 64, 123, 93, 93, 83, 43, 123, 118, 98, 86, 96, 74, 65, 89, 112, 40, 95, 112, 40, 68, 48, 86, 115, 114, 78, 123, 82, 85, 103, 92, 104, 98), byteArrayOf(48, 56)) + ticketCount+StringDecoder.decode(byteArrayOf(75), byteArrayOf(33, 35))
        }

        val episodeList = dramaItem.episodes
        // 每页21集分组
        val chunkList = ListChunker.chunk(episodeList, 21)
        val tabList = mutableListOf<EpisodeTab>()
        // Counts the chunks whose last episode ends before currentIndex. For episodes 1..50 with
        // currentIndex 30, the chunks are 1-21, 22-42 and 43-50, and only the first ends below 30,
        // giving 1, the "22-42" tab. This relies on episodes being in ascending episodeIndex
        // order.
        var currentTabIndex = 0
        chunkList.forEach {
            val size = it.size
            // Reads the first and last element of the chunk, so each chunk must be non-empty; a
            // chunk of size 1 gets a single-number title.
            var endIndex = (it[size - 1] as DramaItem.Episode).episodeIndex
            val title = if (size > 1) {
                "${(it[0] as DramaItem.Episode).episodeIndex}-${endIndex}"
            } else {
                "${(it[0] as DramaItem.Episode).episodeIndex}"
            }
            if (endIndex < currentIndex) {
                currentTabIndex++
            }
            // Each page gets its own new list holding the chunk's episodes, together with the
            // drama-wide currentIndex. Its item click closes the dialog through callDismiss before
            // forwarding the episode.
            val fragment = TabEpisodePageFragment().apply {
                this.episodes = mutableListOf<DramaItem.Episode>().apply {
                    this.addAll(it)
                }
                this.currentIndex = currentIndex
                this.onItemClickListener = {
                    callDismiss()
                    onEpisodeClickListener.invoke(it)
                }
            }
            tabList.add(EpisodeTab(title, fragment))
        }
        val adapter = EpisodePagerAdapter(activity, tabList)
        viewPager?.adapter = adapter
        // The tab layout and pager are asserted non-null here. The custom tab view must be set
        // before updateTabTextView runs, because that method dereferences tab.customView.
        tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager!!) { tab: TabLayout.Tab, position: Int ->
            tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
            updateTabTextView(tab, position == currentTabIndex)
            tab.text = tabList[position].title
            tab.view.setOnLongClickListener {
                // 长按时直接消费事件
                return@setOnLongClickListener true
            }
            tab.view.setOnClickListener {

            }
        }.also {
            it.attach()
        }
        // Deferred with post so the jump runs after the mediator has attached and the pager is
        // laid out. The selection listener is registered only after the jump is requested.
        viewPager.post {
            viewPager.currentItem = currentTabIndex
            tabLayout.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    // Runs for taps and for swipes, since the mediator selects the matching tab
                    // when the page changes.
                    onTabChangeClickListener.invoke()

                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }
                // Reselecting an already selected tab changes nothing.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
        // Cancelling, for example with back or an outside touch, reports null so the caller can
        // tell it apart from a picked episode.
        setOnCancelListener {
            onEpisodeClickListener.invoke(null)
        }
    }

    /**
     * Slide-up animation used when the dialog appears; getOutAnimation supplies the slide-down
     * used when it leaves.
     */
    override fun getInAnimation(): AnimationSet? = ViewAnimations.createSlideUpAnimation(context)

    override fun getOutAnimation(): AnimationSet? = ViewAnimations.createSlideDownAnimation(context)

    /**
     * Restyles one tab. Selected tabs get bold text, one colour and a visible underline.
     * Unselected tabs get normal text, another colour and an INVISIBLE underline, which keeps its
     * layout space so the tab does not change height. It throws NullPointerException when the
     * custom view lacks android.R.id.text1.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        if (isSelect) {
            val tvTab = tab.customView!!.findViewById<TextView?>(android.R.id.text1)
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(50, 126, 125, 79, 70, 74, 41, 103, 47, 60, 94, 37, 116, 47, 73, 67, 117, 109, 71, 102, 88, 113, 80, 93, 99, 106, 66), byteArrayOf(69, 78)))
            val tvTabUnderPoint = tab.customView!!.findViewById<View>(R.id.under_line)

            tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            tvTab.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(94, 32, 33, 33, 33, 33), byteArrayOf(70, 73))))
            tvTabUnderPoint.visibility = View.VISIBLE
        } else {
            val tvTab = tab.customView!!.findViewById<TextView?>(android.R.id.text1)
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(30, 85, 88, 11, 19, 13, 73, 66, 75, 85, 66, 8, 73, 14, 13, 20, 26, 27, 43, 29, 34, 10, 40, 6, 14, 21, 31), byteArrayOf(113, 37)))
            val tvTabUnderPoint = tab.customView!!.findViewById<View>(R.id.under_line)
            tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            tvTab.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(87, 19, 42, 19, 20, 21), byteArrayOf(38, 105))))
            tvTabUnderPoint.visibility = View.INVISIBLE
        }
    }

}
