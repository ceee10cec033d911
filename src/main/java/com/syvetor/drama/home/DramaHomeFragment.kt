/*
 * Builds the drama home screen: a header with balance, user level and avatar, a search entry, a
 * horizontal recently-watched row, and a tab strip that drives a ViewPager2 of per-category detail
 * pages. The fragment is the view side of DramaHomePresenter. Creation and pull-to-refresh call
 * requestData, onResume asks for balance, history and user info, and the presenter answers through
 * the callback methods, which fill the local lists and views. dramaListByHeatList is shared by the
 * tab setup, the pager adapter and every detail page. pageItemViewHolder tracks bound recent-watch
 * holders so resume and scroll-stop events reach them.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.SpaceItemDecoration
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.search.DramaSearchActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BalanceRefreshEvent
import unnamed.DataCallback
import unnamed.DeviceEnvironment
import unnamed.DimenResolver
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTrackingReporter
import unnamed.DramaType
import unnamed.DramaHomeView
import unnamed.EventReporter2
import unnamed.GlideRequestProvider
import unnamed.ImageLoader
import unnamed.SearchEventTracker
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * Acts as the presenter's view and as a data callback; the presenter pushes results back through
 * the overridden callback methods below.
 */
class DramaHomeFragment :
    BasePresenterFragment<DramaHomePresenter>(),
    DramaHomeView,
    DataCallback {
    
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    
    /**
     * Set to true by the pull-to-refresh listener right after requestData; checkRefresh clears it,
     * so the header closes on whichever of the category, balance or history callbacks arrives
     * first.
     */
    private var isRefresh = false
    
    /**
     * Every view lookup is lazy over the nullable view property, so each must first be read after
     * onCreateView has returned a view; a null read earlier would be kept by the lazy delegate.
     */
    private val refreshLayout by lazy { view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout) }
    private val searchLl by lazy { view?.findViewById<LinearLayout>(R.id.search_ll) }
    private val searchTv by lazy { view?.findViewById<TextView>(R.id.search_tv) }
    private val amountTv by lazy { view?.findViewById<TextView>(R.id.amount_tv) }
    private val recentWatchTitleTv by lazy { view?.findViewById<TextView>(R.id.recent_watch_title_tv) }
    
    private val recentWatchRecyclerView by lazy {
        view?.findViewById<RecyclerView>(R.id.recent_watch_recycler_view)
    }
    
    private val dramaViewPager by lazy { view?.findViewById<ViewPager2>(R.id.drama_view_pager) }
    private val tabLayout by lazy { view?.findViewById<TabLayout>(R.id.drama_tab_layout) }
    
    private val withdrawTv by lazy { view?.findViewById<TextView>(R.id.withdraw_tv) }
    
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }
    
    private val userLevelCl by lazy { view?.findViewById<ViewGroup>(R.id.user_level_cl) }
    
    private val userHeadIv by lazy { view?.findViewById<ImageView>(R.id.user_head_iv) }
    
    private val userLevelNumTv by lazy { view?.findViewById<TextView>(R.id.user_level_num_tv) }
    
    private val userLevelTextTv by lazy { view?.findViewById<TextView>(R.id.user_level_text_tv) }
    
    private val myPocketTextTv by lazy { view?.findViewById<TextView>(R.id.my_pocket_text_tv) }
    private val amountUnitTv by lazy { view?.findViewById<TextView>(R.id.amount_unit_tv) }
    
    
    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_fragment
    }
    
    /**
     * Backing list of the recent-watch adapter; every change to it is paired with a ranged notify
     * call in dramaListHistoryCallback so the RecyclerView stays in step.
     */
    private val recentWatchList = mutableListOf<DramaItem>()
    /**
     * One entry per category; the same index is used as tab index, pager position and argument to
     * getCacheFragment.
     */
    private val dramaListByHeatList = mutableListOf<DramaType>()
    
    /**
     * Looked up by pager position in getCacheFragment before a new detail page is built.
     */
    private var fragments: HashMap<Int, DramaHomeDetailFragment> = HashMap()
    
    /**
     * Tab widths chosen in the mediator callback: dp80 for the first tab, dp49 for the last and
     * dp69 for all others.
     */
    private val dp80 = DimenResolver.getDimenPixels(R.dimen.gz_dp_80)
    private val dp69 = DimenResolver.getDimenPixels(R.dimen.gz_dp_69)
    private val dp49 = DimenResolver.getDimenPixels(R.dimen.gz_dp_49)
    
    /**
     * Runs on every resume, so returning from playback reloads balance, watch history, user info
     * and level, then forwards onResume to each recent-watch holder currently tracked.
     */
    override fun onResume() {
        super.onResume()
        
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        presenter.requestBalanceInfo()
        presenter.requestDramaListHistory()
        presenter.loadUserInfo(true)
        presenter.checkAndRefreshUserLevel()

        pageItemViewHolder.forEach {
            it.onResume()
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Registers for EventBus so refreshBalanceEvent can receive BalanceRefreshEvent posts.
        EventBus.getDefault().register(this)
        initView()
        // The loading view stays up until allDramaListByHeatTypeCallback calls hideLoading.
        showLoading()
        requestData()
        EventReporter2.reportLaunch()
        // markReady is deferred to the callback handed to runWhenReady, not called directly here.
        ComponentManager.getInstance().getTaskComponent().runWhenReady {
            DramaTrackingReporter.markReady()
        }
    }
    
    /**
     * Finishes the pull-to-refresh animation only when a refresh is in progress, and resets the
     * flag so later callbacks do nothing.
     */
    private fun checkRefresh() {
        if (isRefresh) {
            refreshLayout?.finishRefresh()
            isRefresh = false
        }
    }
    
    /**
     * Returns the page held in fragments for this position, or builds a new detail page for
     * dramaListByHeatList[position], passing the whole category list. Position must be below the
     * list size. On a device matched by the group test only page 0 gets userByRecommend = true; on
     * any other device every page gets false.
     */
    private fun getCacheFragment(position: Int): Fragment {
        return fragments[position] ?: kotlin.run {
            val dramaList = dramaListByHeatList[position]
            DramaHomeDetailFragment.newInstance(typeName = dramaList.typeName).apply {
                this.dramaList = dramaListByHeatList
                val isRecommend = UserGroupTestManager.getInstance().isDeviceIdMatched()
                if (isRecommend) {
                    //推荐
                    userByRecommend = position == 0
                } else {
                    //非推荐
                    this.userByRecommend = false
                }

                
            }
        }
    }
    
    /**
     * Holders created or bound by the recent-watch adapter; a holder is dropped when RecyclerView
     * recycles it.
     */
    private val pageItemViewHolder = mutableListOf<DramaBaseViewHolder>()
    
    /**
     * Starts at -1, which matches no RecyclerView state, so the first transition into idle still
     * counts as a scroll stop.
     */
    private var recyclerViewOnScrollStateChangedLastState: Int = -1
    
    /**
     * Sets up the recent-watch row as a horizontal list whose adapter reads recentWatchList and
     * registers its holders in pageItemViewHolder.
     */
    private fun initRecentWatchRecyclerView() {
        recentWatchRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            recentWatchAdapter = object : RecyclerView.Adapter<RecentWatchHolderDrama>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentWatchHolderDrama {
                    val itemView =
                        LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_holder_recent_watch,
                            parent,
                            false)
                    val item = RecentWatchHolderDrama(itemView)
                    // Tracked from creation, so a holder receives onResume even before it is
                    // bound.
                    pageItemViewHolder.add(item)
                    // Gives the holder a reference to the RecyclerView that hosts it.
                    item.recyclerView = it
                    return item
                }
                
                override fun onBindViewHolder(holder: RecentWatchHolderDrama, position: Int) {
                    holder.onBind(dramaItem = recentWatchList[position], position = position)
                    // Removing before adding keeps each holder in the list only once and moves a
                    // rebound holder to the end.
                    pageItemViewHolder.remove(holder)
                    pageItemViewHolder.add(holder)
                }
                
                override fun getItemCount(): Int {
                    return recentWatchList.size
                }
                
                // Recycled holders are removed so onResume and onScrollStop reach only holders
                // still showing an item.
                override fun onViewRecycled(holder: RecentWatchHolderDrama) {
                    super.onViewRecycled(holder)
                    pageItemViewHolder.remove(holder)
                }
            }
            
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Fires once per transition into idle: DRAGGING, then SETTLING, then IDLE
                    // triggers onScrollStop once, and a repeated IDLE report triggers nothing.
                    if ((newState == RecyclerView.SCROLL_STATE_IDLE) && (recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE)) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    
                    recyclerViewOnScrollStateChangedLastState = newState
                }
            })
            it.adapter = recentWatchAdapter
            // Tells RecyclerView that item changes do not alter its own size.
            it.setHasFixedSize(true)
            it.addItemDecoration(SpaceItemDecoration(
                DimenResolver.getDimenPixels(R.dimen.gz_dp_8),
                DimenResolver.getDimenPixels(R.dimen.gz_dp_12),
                DimenResolver.getDimenPixels(R.dimen.gz_dp_8)))
        }
    }
    
    /**
     * Delivered on the main thread for any posted BalanceRefreshEvent and simply re-requests the
     * balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: BalanceRefreshEvent) {
        presenter?.requestBalanceInfo()
    }
    
    /**
     * Creates the tab strip and pager for the current dramaListByHeatList; it is called from
     * allDramaListByHeatTypeCallback each time categories arrive.
     */
    private fun initTabLayout() {
        tabLayout?.let { tabLayout ->
            for (index in 0 until dramaListByHeatList.size) {
                val tab = tabLayout.newTab()
                // Returning true consumes long presses on the tab.
                tab.view.setOnLongClickListener {
                    true
                }
                tab.view.setOnClickListener { view ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
                tabLayout.addTab(tab)
            }
        }
        
        dramaViewPager?.let {
            // Keeps one page on each side of the current page built in the pager.
            it.offscreenPageLimit = 1
            it.adapter = object : FragmentStateAdapter(this@DramaHomeFragment) {
                override fun createFragment(position: Int): Fragment {
                    return getCacheFragment(position)
                }
                
                override fun getItemCount(): Int {
                    return dramaListByHeatList.size
                }
            }
        }

        // Guards the non-null assertions passed to TabLayoutMediator below.
        if ((tabLayout == null) || (dramaViewPager == null)) {
            return
        }
        
        // On attach the mediator builds one tab per adapter item and calls this block for each.
        // Example with three categories: tab 0 is left-aligned, 80dp wide with its line shown; tab
        // 1 is centred, 69dp with its line shown; tab 2 is right-aligned, 49dp with its line
        // hidden. With one category, index 0 takes the first branch.
        TabLayoutMediator(tabLayout!!, dramaViewPager!!) { tab, index: Int ->
            tab.text = dramaListByHeatList[index].typeName
            tab.setCustomView(R.layout.gz_drama_home_tab)
            val view = tab.customView
            if (null != view) {
                val content = view.findViewById<RelativeLayout>(R.id.tab_content)
                val line = view.findViewById<View>(R.id.line)
                if (0 == index) {
                    (content.layoutParams as FrameLayout.LayoutParams).gravity =
                        Gravity.CENTER_VERTICAL or Gravity.LEFT
                    view.layoutParams.width = dp80
                    line.visibility = View.VISIBLE
                } else if (dramaListByHeatList.size - 1 == index) {
                    (content.layoutParams as FrameLayout.LayoutParams).gravity =
                        Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    view.layoutParams.width = dp49
                    line.visibility = View.INVISIBLE
                } else {
                    (content.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                    view.layoutParams.width = dp69
                    line.visibility = View.VISIBLE
                }
                view.requestLayout()
            }

            // Gives tab 0 the selected style at creation, since the pager starts on position 0.
            updateTabTextView(tab, 0 == index)
        }.attach()

        // Keeps tab styling in step with selection: the selected tab turns bold with the underline
        // shown, and the tab that loses selection returns to normal.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { updateTabTextView(it, true) }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { updateTabTextView(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Styles the text view TabLayout binds inside a custom tab view (android.R.id.text1). Colors
     * come from Color.parseColor, which throws IllegalArgumentException on text it cannot parse.
     * Tabs without a custom view are left unchanged.
     */
    private fun updateTabTextView(tab: TabLayout.Tab, isSelect: Boolean) {
        val view = tab.customView

        if (null != view) {
            if (isSelect) {
                val content = view.findViewById<TextView>(android.R.id.text1)
                val underLine = view.findViewById<View>(R.id.under_line)
                content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                content.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                underLine.visibility = View.VISIBLE
            } else {
                val content = view.findViewById<TextView>(android.R.id.text1)
                val underLine = view.findViewById<View>(R.id.under_line)
                underLine.visibility = View.INVISIBLE
                content.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                content.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            }
        }
    }

    
    /**
     * 初始化页面
     */
    private fun initView() {
        // Header labels are filled once here; amountTv is later overwritten by
        // balanceInfoCallback.
        userLevelTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        //余额
        amountTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        //提现文案
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        recentWatchTitleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        
        refreshLayout?.setRefreshHeader(ClassicsHeader(context))
        // A pull reloads user mode and categories; isRefresh is set so the next callback to arrive
        // closes the refresh header.
        refreshLayout?.setOnRefreshListener {
            requestData()
            isRefresh = true
        }
        
        //搜索框
        searchLl?.setOnClickListener {
            // The search page opens only while the fragment is attached to an activity; tracking
            // runs either way.
            SearchEventTracker.trackPageTypeOne()
            activity?.let {
                DramaSearchActivity.startActivity(it)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        
        userLevelCl?.setOnClickListener {

            //来自主安装来源且渠道匹配时不发起请求
            val isLogin = run loginCheck@ {
                val context = activity ?: return@loginCheck true

                val channel = ComponentManager.getInstance().getConfigComponent().getChannelConfig().getChannel()
                val fromInstaller = DeviceEnvironment.isFromPrimaryInstaller(context)
                if (fromInstaller && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    return@loginCheck false
                }

                return@loginCheck true
            }

            if (isLogin) {
                presenter.requestLogin()
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        
        //提现
        withdrawTv?.setOnClickListener {
            // Each tap subscribes a new DramaHomeUpdateCallback for this fragment to DataCenter
            // updates.
            DataCenter.getInstance().subscribeUpdates(DramaHomeUpdateCallback(this))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        
        initRecentWatchRecyclerView()
    }
    
    /**
     * 获取数据
     */
    private fun requestData() {



        // User mode is answered through userModeCallback.
        presenter.requestUserMode()
        presenter.requestAllDramaListByHeatType()
    }
    
    private var recentWatchAdapter: RecyclerView.Adapter<RecentWatchHolderDrama>? = null
    
    /**
     * Takes the first drama of the first category as the search hint and passes it to
     * DramaUtil.setSource. An empty category list, an empty drama list or an empty name leaves the
     * hint unchanged.
     */
    private fun setNumOneDramaName(dramaTypeList: List<DramaType>) {
        if (dramaTypeList.isNotEmpty()) {
            val items = dramaTypeList[0].dramas
            if (!items.isNullOrEmpty()) {
                val numOneDramaName = items[0].name
                if (!numOneDramaName.isNullOrEmpty()) {
                    DramaUtil.setSource(numOneDramaName)
                    searchTv?.text = numOneDramaName
                }
            }
        }
    }
    
    /**
     * 获取所有/热度 映射的短剧列表数据回调
     *
     * @param dramaTypeList
     */
    override fun allDramaListByHeatTypeCallback(dramaTypeList: List<DramaType>) {
        // Replaces the category list wholesale before rebuilding tabs and pager, so page positions
        // always index the new list, then hides the page loader.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        dramaListByHeatList.clear()
        dramaListByHeatList.addAll(dramaTypeList)
        initTabLayout()
        hideLoading()
        //更新搜索的热词
        setNumOneDramaName(dramaTypeList)
    }
    
    /**
     * 获取余额数据回调
     *
     */
    override fun balanceInfoCallback(info: UserProfile.BalanceInfo) {
        // Shows the server-formatted balance string as is, with no local formatting.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        amountTv?.text = info.showBalance
    }
    
    /**
     * 获取短剧历史数据回调
     *
     * @param dramaList
     */
    override fun dramaListHistoryCallback(dramaList: List<DramaItem>) {
        // Skips the update when the first entry keeps the same drama and episode. Otherwise every
        // old row is removed and every new row inserted through ranged notifications. Example: old
        // [A ep3, B], new [A ep4, B] differs in currentNo, so both rows are replaced. An empty new
        // list clears the row and hides the title and list.
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkRefresh()
        if (dramaList.isNotEmpty() && recentWatchList.size > 0
            && recentWatchList[0].dramaId == dramaList[0].dramaId
            && recentWatchList[0].currentNo == dramaList[0].currentNo
        ) {
            return
        }
        if (recentWatchList.isNotEmpty()) {
            val count = recentWatchList.size
            recentWatchList.clear()
            recentWatchAdapter?.notifyItemRangeRemoved(0, count)
        }
        
        var itemCount = dramaList.size
        if (itemCount != 0) {
            recentWatchList.addAll(dramaList)
            recentWatchAdapter?.notifyItemRangeInserted(0, itemCount)
        }

        if (recentWatchList.isEmpty()) {
            recentWatchTitleTv?.visibility = View.GONE
            recentWatchRecyclerView?.visibility = View.GONE
        } else {
            recentWatchTitleTv?.visibility = View.VISIBLE
            recentWatchRecyclerView?.visibility = View.VISIBLE
        }
    }
    
    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }
    
    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }
    
    /**
     * Creates the presenter and links both directions: this fragment stores it and it stores this
     * fragment as its view.
     */
    override fun newBasePresenter(): DramaHomePresenter {
        return DramaHomePresenter().also {
            presenter = it
            presenter.view = this
        }
    }
    
    /**
     * 用户等级更新回调
     *
     */
    override fun userLevelCallback(userLevel: Int) {
        // Shows the numeric level as plain text.
        userLevelNumTv?.text = userLevel.toString()
    }
    
    /**
     * 获取用户绑定状态
     *
     */
    override fun userBindInfoCallback(userIconUrl: String?) {
        // A null or empty URL shows the bundled default avatar; otherwise the image is loaded and
        // circle-cropped into userHeadIv.
        if (userIconUrl.isNullOrEmpty()) {
            userHeadIv?.setImageResource(R.drawable.drama_user_head_default_icon)
        } else {
            userHeadIv?.let {
                GlideRequestProvider.requestManager(it.context)
                    .load(userIconUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(it)
            }
        }
    }
    
    /**
     * 获取sever user mode
     *
     */
    override fun userModeCallback(userMode: String?) {
        // The whole user-level block is shown only when DataCenter.isNewUrl accepts the server
        // user mode, and is hidden otherwise, including for null.
        if (DataCenter.getInstance().isNewUrl(userMode)) {
            userLevelCl?.visibility = View.VISIBLE
        } else {
            userLevelCl?.visibility = View.GONE
        }
    }
    
    /**
     * Adds refreshLayout's top within its parent to the title's top within its parent, with 0 for
     * a missing view; e.g. 100 + 240 gives 340.
     */
    override fun getDramaDataTop(): Int {
        return (refreshLayout?.top ?: 0) + (recentWatchTitleTv?.top ?: 0)
    }
    
    /**
     * Row holder for one recently watched drama: cover, title, watched episode and total episodes,
     * with a click that opens playback.
     */
    class RecentWatchHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        
        val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }
        val watchedNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.watched_no_tv) }
        val totalNoTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.total_no_tv) }
        
        @SuppressLint("")
        override fun onBind(dramaItem: DramaItem, position: Int) {
            super.onBind(dramaItem, position)
            
            moduleName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Positions are reported 1-based, so the first row is order 1.
            moduleOrder = position + 1
            ImageLoader.loadImage(itemView.context, coverRiv, dramaItem.imageUrl)
            
            titleTv?.text = dramaItem.name
            // The watched label is a decoded prefix followed by lastViewNo.
            watchedNoTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.lastViewNo + ""

            totalNoTv?.text = dramaItem.totalEpisodes.toString() + ""
            // Stores the adapter position on the row view.
            itemView.tag = position
            
            // The click reports an event with the 1-based position, then opens playback for the
            // drama with the same position, an empty string argument and the row's context.
            itemView.setOnClickListener {
                val recentStr = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaEventTracker.reportStateEvent2(dramaItem,
                    recentStr,
                    position + 1)
                
                it?.let {
                    DramaPlayActivity.openDramaPlay(dramaItem.dramaId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        position + 1, "", itemView.context)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }
}
