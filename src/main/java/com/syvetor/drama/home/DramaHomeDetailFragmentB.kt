/*
 * Shows one home category as a two-column grid of B-style drama cards. newInstance puts the
 * category name and order in the arguments, and onViewCreated reads them back before building the
 * adapter and asking for data. In recommend mode the presenter pages through recommended dramas,
 * with load-more asking for the next page. Otherwise the given or fetched heat-type lists are
 * searched for this category. The holder list passed to the adapter gets onScrollStop when a
 * scroll settles and onResume with the fragment.
 */
package com.syvetor.drama.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import com.syvetor.drama.base.DramaBaseViewHolder
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.GridSpaceItemDecoration
import unnamed.AmountFormatter
import unnamed.DimenResolver
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaType
import unnamed.ImageLoader
import unnamed.StringDecoder

/**
 * 首页 B 样式的一个分类页：与 DramaHomeDetailFragment 相同的数据，用 B 样式的条目展示，并记下分类在标签中的位置。
 */
class DramaHomeDetailFragmentB : BaseDramaHomeDetailFragment() {

    companion object {
        @JvmField
        val TYPE_NAME = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TYPE_ORDER = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * The arguments are read only in onViewCreated. A fragment built without them keeps the
         * name "" and the order -1.
         */
        fun newInstance(typeName: String, typeOrder: Int): DramaHomeDetailFragmentB {
            val fragment = DramaHomeDetailFragmentB()
            val bundle = Bundle()
            bundle.putString(TYPE_NAME, typeName)
            bundle.putInt(TYPE_ORDER, typeOrder)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mAdapter: DramaHomeDetailAdapterB? = null
    /**
     * The lazy value is fixed on first read. Reading it before the view exists would keep null for
     * the fragment's whole life, so it is first read in initRecyclerView.
     */
    private val mRecyclerView: RecyclerView? by lazy {
        view?.findViewById<RecyclerView>(R.id.recycler_view)
    }

    /**
     * The caller sets this and userByRecommend before the view is created, because requestData
     * reads both in onViewCreated. A null list makes the presenter fetch the heat-type lists.
     */
    var dramaList: List<DramaType>? = null
    var userByRecommend = false

    private var mTypeName = ""
    private var mTypeOrder = -1
    /**
     * The page number of the recommend list. requestData resets it to 1, and each load-more raises
     * it before asking, giving 2, 3 and so on.
     */
    private var currentPage = 1
    /**
     * Starting at -1 lets the first settle into idle count as a stop. For example, dragging, then
     * settling, then idle fires onScrollStop once, and a repeated idle fires nothing.
     */
    private var lastScrollState = -1
    private val pageItemViewHolder = mutableListOf<DramaHolderBDrama>()

    override fun layoutResID(): Int = R.layout.gz_drama_home_detail_fragment

    private fun initRecyclerView() {
        mRecyclerView?.let { rv ->
            val adapter = DramaHomeDetailAdapterB()
            adapter.pageItemViewHolder = pageItemViewHolder
            adapter.typeName = mTypeName
            adapter.typeOrder = mTypeOrder
            mAdapter = adapter
            // The span of 2 must match the 2 given to GridSpaceItemDecoration below.
            rv.layoutManager = getGridLayoutManager(2)
            val dp10 = DimenResolver.resolve(R.dimen.gz_dp_10)
            val dp4 = DimenResolver.resolve(R.dimen.gz_dp_4)
            val dp12 = DimenResolver.resolve(R.dimen.gz_dp_12)
            rv.addItemDecoration(GridSpaceItemDecoration(2, dp10, dp4, dp12, dp12))
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastScrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach { it.onScrollStop() }
                    }
                    lastScrollState = newState
                }
            })
            adapter.bindToRecyclerView(rv)
            rv.adapter = adapter
        }
    }

    private fun requestData() {
        // Load-more is enabled only here. The first page is always page 1, whatever an earlier
        // load-more left in currentPage.
        if (userByRecommend) {
            mAdapter?.setEnableLoadMore(true)
            mAdapter?.setOnLoadMoreListener({
                presenter.requestAllDramaByRecommend(++currentPage)
            }, mRecyclerView)
            currentPage = 1
            presenter.requestAllDramaByRecommend(1)
        } else {
            mAdapter?.setEnableLoadMore(false)
            // A local copy lets the null check hold for a mutable property. A list given by the
            // caller is used without a request.
            val list = dramaList
            if (list != null) {
                allDramaListByHeatTypeCallback(list)
            } else {
                presenter.requestAllDramaListByHeatType()
            }
        }
    }

    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaType>) {
        // Only the entry whose typeName equals this category is used. An entry with no dramas
        // leaves the shown list untouched. If several entries match with dramas, the last one
        // wins.
        dramaList.forEach { dramaBean ->
            if (dramaBean.typeName == mTypeName && !dramaBean.dramas.isNullOrEmpty()) {
                mAdapter?.setNewData(dramaBean.dramas)
            }
        }
    }

    override fun fillDramaByRecommend(dramaItem: List<DramaItem>, currentPageAdd: Boolean) {
        // With currentPageAdd the page is appended. An empty page ends load-more so the footer
        // shows no more data, and a non-empty page allows the next load. Without it the list is
        // replaced, as for page 1.
        if (currentPageAdd) {
            mAdapter?.addData(dramaItem)
            if (dramaItem.isEmpty()) {
                mAdapter?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreComplete()
            }
        } else {
            mAdapter?.setNewData(dramaItem)
        }
    }

    override fun onResume() {
        super.onResume()
        pageItemViewHolder.forEach { it.onResume() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
            mTypeOrder = it.getInt(TYPE_ORDER, -1)
        }
        // The arguments must be read first, because initRecyclerView hands the name and order to
        // the adapter. The adapter must exist before requestData, which calls it.
        initRecyclerView()
        requestData()
    }

    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter = DramaHomeDetailPresenter()
        // Pointing the presenter back at this fragment routes its answers to
        // allDramaListByHeatTypeCallback and fillDramaByRecommend.
        presenter.view = this
        return presenter
    }

    /** B 样式的短剧条目 */
    class DramaHolderBDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        private val coverRiv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.cover_riv) }
        private val hotTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.hot_tv) }
        private val noV: View? by lazy { itemView.findViewById<View>(R.id.no_v) }
        private val tipTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.tip_tv) }
        private val titleTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.title_tv) }

        fun onBind(dramaItem: DramaItem, typeName: String, typeOrder: Int, position: Int) {
            super.onBind(dramaItem, position)
            moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The tracked order is 1-based. The card at position 0 reports order 1.
            moduleOrder = position + 1
            noV?.let { DramaUtil.instance.showRankBadge(it, position) }
            tipTv?.let { DramaUtil.instance.bindTip(it, dramaItem.gzType, dramaItem.description) }
            ImageLoader.loadImage(itemView.context, coverRiv, dramaItem.imageUrl)
            hotTv?.text = AmountFormatter.formatCompactCount(dramaItem.heatNum)
            titleTv?.text = dramaItem.name
            // The listener is set again on each bind, so a recycled card opens the item it now
            // shows. It tracks the card's own order but opens play with the category's order.
            itemView.setOnClickListener {
                DramaEventTracker.reportStateEvent2(dramaItem, moduleName, moduleOrder)
                DramaPlayActivity.openDramaPlay(
                    dramaItem.dramaId,
                    typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    typeOrder,
                    "",
                    itemView.context
                )
            }
        }
    }
}
