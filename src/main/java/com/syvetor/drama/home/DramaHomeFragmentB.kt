/*
 * Runs a drama home screen: a pull-to-refresh page with a search entry, a horizontal recently
 * watched strip, a balance view, and a tab bar bound to a ViewPager2 of category detail pages. On
 * view creation it shows the loading view and asks the presenter for the category list. The
 * presenter answers through allDramaListByHeatTypeCallback, which fills the category list and then
 * builds tabs and pages and hides loading once the operate-mode lookup reports back. Each onResume
 * requests watch history, whose callback replaces the strip's contents. A pull refresh sets
 * isRefresh so that the next data callback ends the refresh animation.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaBalanceView
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DataCallback
import unnamed.DramaEventTracker
import unnamed.DramaHomeView
import unnamed.DramaItem
import unnamed.DramaTrackingReporter
import unnamed.DramaType
import unnamed.DimenResolver
import unnamed.EventReporter2
import unnamed.ImageLoader
import unnamed.SearchEventTracker
import unnamed.StatusBarCompat
import unnamed.StringDecoder
import unnamed.UserProfile

class DramaHomeFragmentB : BasePresenterFragment<DramaHomePresenter>(), DramaHomeView,
    DataCallback {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Set by the refresh listener and cleared by checkRefresh, so the header is closed only after
     * a refresh the user started.
     */
    private var isRefresh: Boolean = false
    /**
     * Kotlin lazy caches its first result, including null, so reading any of these before the
     * fragment has a view would leave it null for the fragment's whole life.
     */
    private val refreshLayout: SmartRefreshLayout? by lazy { view?.findViewById(R.id.refresh_layout) }
    private val searchIconV: View? by lazy { view?.findViewById(R.id.search_icon_v) }
    private val recentWatchTitleTv: TextView? by lazy { view?.findViewById(R.id.recent_watch_title_tv) }
    private val recentWatchRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.recent_watch_recycler_view) }
    private val dramaViewPager: ViewPager2? by lazy { view?.findViewById(R.id.drama_view_pager) }
    private val tabLayout: TabLayout? by lazy { view?.findViewById(R.id.drama_tab_layout) }
    private val pageLoadingView: View? by lazy { view?.findViewById(R.id.page_loading) }
    private val dramaBalanceView: DramaBalanceView? by lazy { view?.findViewById(R.id.drama_balance_view) }

    /**
     * Backing data for the strip's adapter; it is changed in place so the adapter's notify calls
     * match its size.
     */
    private val recentWatchList: MutableList<DramaItem> = mutableListOf()
    private var recentWatchAdapter: RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>? =
        null
    /**
     * Read by the tab configuration and the pager adapter, and handed as the same instance to each
     * detail page built by getCacheFragment.
     */
    private val dramaListByHeatList: MutableList<DramaType> = mutableListOf()
    /**
     * Keyed by pager position; getCacheFragment looks here before building a page.
     */
    private var fragments: HashMap<Int, DramaHomeDetailFragmentB> = hashMapOf()
    /**
     * Pixel sizes resolved once at construction; dp73 and dp56 are the fixed tab widths used when
     * tabs are not spread evenly.
     */
    private val dp73: Int = DimenResolver.resolve(R.dimen.gz_dp_73)
    private val dp56: Int = DimenResolver.resolve(R.dimen.gz_dp_56)
    private val dp49: Int = DimenResolver.resolve(R.dimen.gz_dp_49)

    /**
     * Both data callbacks call this first, so whichever answers first closes the header and the
     * second finds the flag already cleared.
     */
    private fun checkRefresh() {
        if (this.isRefresh) {
            this.refreshLayout?.finishRefresh()
            this.isRefresh = false
        }
    }

    /**
     * Binding fills the cover, name, last viewed number and total episode count, and sets a click
     * that reports an event and then opens playback.
     */
    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        val coverRiv: ImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById(R.id.total_no_tv) }

        @SuppressLint("")
        override fun onBind(item: DramaItem, position: Int) {
            super.onBind(item, position)
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // One-based ordinal: position 0 reports moduleOrder 1, and the click handler computes
            // the same value.
            moduleOrder = position + 1
            ImageLoader.loadImage(itemView.context, coverRiv, item.imageUrl)
            titleTv?.setText(item.name)
            watchedNoTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.lastViewNo + "")
            totalNoTv?.setText(item.totalEpisodes.toString() + "")
            itemView.tag = position
            itemView.setOnClickListener { view: View? ->
                val moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val moduleOrdinal = position + 1
                DramaEventTracker.reportStateEvent2(item, moduleName, moduleOrdinal)
                view?.let {
                    // dramaId is force-unwrapped here, so clicking an item whose dramaId is null
                    // throws.
                    DramaPlayActivity.openDramaPlay(item.dramaId!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrdinal, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    /**
     * Starts at -1, which is not a scroll state, so the first change to idle counts as a stop.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1
    /**
     * Holders currently bound in the strip; they get onScrollStop when scrolling settles and
     * onResume when the fragment resumes.
     */
    private val pageItemViewHolder: MutableList<DramaBaseViewHolder> = mutableListOf()
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.apply {
            this.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<DramaHomeFragment.RecentWatchHolderDrama>() {
                override fun getItemCount(): Int = recentWatchList.size
                override fun onBindViewHolder(
                    holder: DramaHomeFragment.RecentWatchHolderDrama,
                    position: Int
                ) {
                    // Removing before adding keeps each holder in the list at most once when it is
                    // rebound without being recycled.
                    holder.onBind(recentWatchList[position], position)
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DramaHomeFragment.RecentWatchHolderDrama {
                    val inflate = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_holder_recent_watch, parent, false)
                    val holder = DramaHomeFragment.RecentWatchHolderDrama(inflate)
                    // Added at creation too; the remove-then-add on bind keeps this from becoming
                    // a duplicate.
                    pageItemViewHolder.add(holder)
                    holder.recyclerView = this@apply
                    return holder
                }

                override fun onViewRecycled(holder: DramaHomeFragment.RecentWatchHolderDrama) {
                    super.onViewRecycled(holder)
                    // Dropping recycled holders keeps scroll-stop and resume calls away from
                    // holders returned to the pool.
                    pageItemViewHolder.remove(holder)
                }

            }
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Fires only on the change into idle: dragging, settling, then idle fires
                    // once, and a repeated idle report does not fire again.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach { viewHolder ->
                            viewHolder.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            this.adapter = this@DramaHomeFragmentB.recentWatchAdapter
            this.setHasFixedSize(true)
            this.addItemDecoration(
                SpaceItemDecoration(
                    DimenResolver.resolve(R.dimen.gz_dp_8),
                    DimenResolver.resolve(R.dimen.gz_dp_12),
                    DimenResolver.resolve(R.dimen.gz_dp_8)
                )
            )
        }
    }

    /**
     * Builds tabs and pages from dramaListByHeatList, so it needs that list filled first; each
     * call adds another selection listener and replaces the pager adapter.
     */
    fun initTabLayout() {
        tabLayout?.apply {
            for (i in dramaListByHeatList.indices) {
                addTab(this.newTab().apply {
                    //禁用默认的长按监听事件
                    view.setOnLongClickListener { true }
                    view.setOnClickListener { view ->
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }
                })
            }
        }
        dramaViewPager?.apply {
            // Keeps one page on each side of the visible one alive.
            this.offscreenPageLimit = 1
            this.adapter = object :
                FragmentStateAdapter(this@DramaHomeFragmentB) {
                override fun getItemCount(): Int = dramaListByHeatList.size

                // Pages come from getCacheFragment, which checks fragments by position first.
                override fun createFragment(position: Int): Fragment =
                    this@DramaHomeFragmentB.getCacheFragment(position)
            }
        }
        if (null != tabLayout && null != dramaViewPager) {
            val dramaSize = dramaListByHeatList.size
            var horivental = 0
            var textViewTotalWidth = 0f
            // Even spacing is tried only for up to five categories: titles are measured at 15dp
            // and the leftover tab bar width is split by count. Example: bar 1000px, titles 400px
            // in total, 4 categories gives a gap of 150px.
            if (dramaSize <= 5) {
                val p = TextPaint()
                p.textSize = DimenResolver.resolve(R.dimen.gz_dp_15).toFloat()
                dramaListByHeatList.forEach {
                    textViewTotalWidth += p.measureText(it.typeName)
                }
                // If the tab bar is not laid out yet its width is 0 and the gap turns negative.
                // For example, (0 - 300) / 3 gives -100, which fails the check below and falls
                // back to the fixed widths.
                horivental = if (dramaSize > 0) ((((tabLayout?.width
                    ?: 0) - textViewTotalWidth) / dramaSize).toInt()) else 0
            }
            TabLayoutMediator(
                tabLayout!!,
                dramaViewPager!!,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.text = dramaListByHeatList[position].typeName
                    // The custom view must be set before it is read below; its line view is
                    // hidden, and the underline is handled by updateTabTextView.
                    tab.setCustomView(R.layout.gz_drama_home_tab)
                    tab.customView?.apply {
                        val tabContentView = findViewById<RelativeLayout>(R.id.tab_content)
                        val lineView = findViewById<View>(R.id.line)
                        lineView.visibility = View.GONE
                        // Even layout: every tab wraps its content, and every tab after the first
                        // gets the computed gap as its left margin.
                        if (dramaSize <= 5 && horivental > 0 && textViewTotalWidth > 0) {
                            if (position == 0) {
                                (tabContentView.layoutParams as FrameLayout.LayoutParams).width =
                                    FrameLayout.LayoutParams.WRAP_CONTENT
                            } else {
                                (tabContentView.layoutParams as FrameLayout.LayoutParams).apply {
                                    this.width = FrameLayout.LayoutParams.WRAP_CONTENT
                                    this.leftMargin = horivental
                                }
                            }
                        } else {
                            // Fixed layout: the first tab is left-aligned in a dp73-wide view, and
                            // the others are centred in dp56-wide views; layoutParams here belongs
                            // to the custom view itself.
                            if (position == 0) {
                                (tabContentView.layoutParams as FrameLayout.LayoutParams).gravity =
                                    Gravity.LEFT or Gravity.CENTER_VERTICAL
                                layoutParams.width = dp73
                            } else {
                                (tabContentView.layoutParams as FrameLayout.LayoutParams).gravity =
                                    Gravity.CENTER
                                layoutParams.width = dp56
                            }
                        }
                        requestLayout()
                    }
                    // Only position 0 starts out styled as selected, matching the pager's first
                    // page.
                    updateTabTextView(tab, position == 0)
                }).attach()
            // Keeps the bold text and underline in step with the selection after attach;
            // reselecting a tab changes nothing.
            tabLayout?.addOnTabSelectedListener(object : OnTabSelectedListener {
                override fun onTabUnselected(tab: Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }

                override fun onTabReselected(tab: Tab?) {
                }

                override fun onTabSelected(tab: Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }
            })
        }
    }

    private fun initView() {
        recentWatchTitleTv?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // A pull refresh asks only for the categories again; history is requested in onResume.
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        refreshLayout?.setOnRefreshListener { refreshLayout ->
            requestData()
            isRefresh = true
        }
        searchIconV?.setOnClickListener {
            SearchEventTracker.trackPageTypeOne()
            activity?.let { a -> DramaSearchActivity.startActivity(a) }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        initRecentWatchRecyclerView()
        // Moves the balance view below the status bar by setting its top margin to the status bar
        // height; the cast needs a ConstraintLayout parent.
        dramaBalanceView?.apply {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = StatusBarCompat.getStatusBarHeight(activity)
            requestLayout()
        }
    }

    private fun requestData() {
        presenter.requestAllDramaListByHeatType()
    }

    /**
     * Returns the page stored for this position, or else a new detail page given the category
     * name, the position and the shared list. userByRecommend is true only for position 0, and
     * only when the device id matches.
     */
    private fun getCacheFragment(position: Int): Fragment {
        var fragment = fragments[position]
        if (null == fragment) {
            fragment = DramaHomeDetailFragmentB.newInstance(dramaListByHeatList[position].typeName, position)
            fragment.dramaList = dramaListByHeatList
            if (UserGroupTestManager.instance.isDeviceIdMatched()) {
                fragment.userByRecommend = position == 0
            } else {
                fragment.userByRecommend = false
            }
        }
        return fragment
    }

    /**
     * Selected tabs get bold text and a visible underline; unselected ones get normal text and an
     * invisible underline that still takes up its space. Color.parseColor throws
     * IllegalArgumentException if the decoded string is not a colour.
     */
    private fun updateTabTextView(t: Tab, isSelect: Boolean) {
        t.customView?.apply {
            if (isSelect) {
                val titleTextView = findViewById<TextView>(android.R.id.text1)
                val underLine = findViewById<View>(R.id.under_line)
                titleTextView.apply {
                    this.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    this.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                }
                underLine.visibility = View.VISIBLE
            } else {
                val titleTextView = findViewById<TextView>(android.R.id.text1)
                val underLine = findViewById<View>(R.id.under_line)
                underLine.visibility = View.INVISIBLE
                titleTextView.apply {
                    this.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    this.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                }
            }
        }
    }

    override fun getDramaDataTop(): Int {
        // Each term falls back to 0 when its view is missing; the title's top is measured within
        // its own parent.
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }

    /**
     * 获取全部剧所得分类
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaType>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()

        // Refilled in place so the detail pages, which hold this same list, see the new
        // categories.
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        // State 5 waits for the DataCenter default list before building tabs, and every other
        // state builds at once. Loading is hidden only in these paths, so the loading view stays
        // up if the lookup never calls back.
        OperateModeUtil.instance.getAllOperateMode { from, state ->
            if (state == 5) {
                DataCenter.getInstance().getDramaListDefault {
                    initTabLayout()
                    hideLoading()
                }
            } else {
                when (from) {
                    4 -> {
                        initTabLayout()
                        hideLoading()
                    }
                    else -> {
                        initTabLayout()
                        hideLoading()
                    }
                }
            }
        }
    }


    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        // Skips the update when the first entry has the same dramaId and currentNo as before; only
        // the first item is compared, so changes further down the list are ignored.
        if (dramaList.isNotEmpty() && recentWatchList.size > 0 && recentWatchList[0].dramaId == dramaList[0].dramaId && recentWatchList[0].currentNo == dramaList[0].currentNo) {
            return
        }
        // The whole list is removed and reinserted with range notifications instead of being
        // diffed item by item.
        if (recentWatchList.isNotEmpty()) {
            val size = recentWatchList.size
            recentWatchList.clear()
            //全部数据被清了
            recentWatchAdapter?.notifyItemRangeRemoved(0, size)
        }
        val dataSize = dramaList.size
        if (dataSize != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, dataSize)
        }
        // An empty history hides both the title and the strip.
        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }

    override fun layoutResID(): Int = R.layout.gz_drama_home_fragment_b
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the listeners and the strip exist before any data arrives.
        initView()
        showLoading()
        requestData()
        // Marks tracking ready once the app provider reports that it is ready.
        ComponentManager.instance.appProvider().runWhenReady {
            DramaTrackingReporter.markReady()
        }
        EventReporter2.reportLaunch()
    }

    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Each resume fetches history again, forwards resume to the bound holders and refreshes
        // the balance view.
        presenter.requestDramaListHistory()
        pageItemViewHolder.forEach { it.onResume() }
        dramaBalanceView?.refresh()
    }

    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun newBasePresenter(): DramaHomePresenter {
        // The view is wired back to this fragment before the presenter is returned, so its
        // callbacks reach this class.
        presenter = DramaHomePresenter()
        presenter.view = this
        return presenter
    }

    /**
     * Balance, bind, level and mode callbacks do nothing on this screen.
     */
    override fun balanceInfoCallback(balanceInfo: UserProfile.BalanceInfo) {

    }

    override fun userBindInfoCallback(userIconUrl: String?) {

    }

    override fun userLevelCallback(userLevel: Int) {


    }

    override fun userModeCallback(userMode: String?) {

    }


}
