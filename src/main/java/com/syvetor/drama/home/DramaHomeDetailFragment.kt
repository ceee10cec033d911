/*
 * Shows one category of dramas as a two-column grid: newInstance stores the category name in the
 * arguments, and onViewCreated reads it back, builds the list and then loads data. In recommend
 * mode it pages through the presenter with load-more. Otherwise it uses a preset dramaList or asks
 * the presenter for all heat-type lists, and the presenter answers through the overridden
 * callbacks. The fragment and its adapter share one pageItemViewHolder list, so scroll stops and
 * onResume reach every holder in it. Scrolling also fades in the list background.
 */
package com.syvetor.drama.home

import android.annotation.SuppressLint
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
import unnamed.DimenResolver
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaType
import unnamed.ImageLoader
import unnamed.AmountFormatter
import unnamed.SimpleLoadMoreView
import unnamed.StringDecoder

class DramaHomeDetailFragment : BaseDramaHomeDetailFragment() {

    companion object {

        @JvmField
        val TYPE_NAME = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        @JvmField
        val MY_TAG = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        /**
         * The category name goes into the arguments Bundle, so it is kept with the fragment and
         * read again in onViewCreated.
         */
        fun newInstance(
            typeName: String
        ): DramaHomeDetailFragment {
            val dramaHomeDetailFragment =
                DramaHomeDetailFragment()
            val bundle = Bundle()
            bundle.putString(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ),
                typeName
            )
            dramaHomeDetailFragment.arguments = bundle
            return dramaHomeDetailFragment
        }
    }

    private var mAdapter: DramaHomeDetailAdapter? = null
    /**
     * The view is only looked up on first use, and lazy keeps that first result even if it is
     * null. It must not be read before the fragment's view exists.
     */
    private val mRecyclerView: RecyclerView? by lazy {
        view?.findViewById<RecyclerView>(R.id.recycler_view)
    }

    /**
     * This is the total of every dy seen by onScrolled since the list was set up. It is the scroll
     * offset the background fade is based on.
     */
    private var recyclerViewScrollY = 0
    /**
     * These two are read only once, by requestData during onViewCreated, so callers must set them
     * before the view is created.
     */
    var dramaList: List<DramaType>? = null
    var userByRecommend = false
    /**
     * It starts at -1, not at any scroll state, so the first change to idle also counts as a stop.
     */
    private var recyclerViewOnScrollStateChangedLastState = -1

    private var mTypeName = ""
    /**
     * The adapter gets this same list instance rather than a copy, so holders it registers here
     * receive the fragment's scroll-stop and resume calls.
     */
    private val pageItemViewHolder = mutableListOf<DramaHolderDrama>()
    private val gradientHeight = DimenResolver.resolve(R.dimen.gz_dp_584)

    override fun layoutResID(): Int {
        return R.layout.gz_drama_home_detail_fragment
    }

    private var currentPage = 1
    /**
     * It sets up the adapter with the shared holder list and the current category name, gives the
     * grid 2 columns with spacing, and adds the scroll listener. The category name is copied by
     * value here, so mTypeName must already be read from the arguments.
     */
    private fun initRecyclerView() {
        mRecyclerView?.let { rv ->
            val dramaHomeDetailAdapter = DramaHomeDetailAdapter()
            dramaHomeDetailAdapter.setLoadMoreView(SimpleLoadMoreView().apply {
                setNoMoreDataText(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                )
            })
            dramaHomeDetailAdapter.pageItemViewHolder = pageItemViewHolder
            dramaHomeDetailAdapter.typeName = mTypeName
            mAdapter = dramaHomeDetailAdapter

            rv.layoutManager = getGridLayoutManager(2)
            val dp10 = DimenResolver.resolve(R.dimen.gz_dp_10)
            val dp4 = DimenResolver.resolve(R.dimen.gz_dp_4)
            val dp12 = DimenResolver.resolve(R.dimen.gz_dp_12)
            rv.addItemDecoration(
                GridSpaceItemDecoration(
                    2, dp10, dp4, dp12,
                    dp12
                )
            )
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Holders are told only on a change into idle, not on every idle event that
                    // repeats.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerViewOnScrollStateChangedLastState != RecyclerView.SCROLL_STATE_IDLE) {
                        pageItemViewHolder.forEach {
                            it.onScrollStop()
                        }
                    }
                    recyclerViewOnScrollStateChangedLastState = newState
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    recyclerViewScrollY += dy

                    // The background fades in over the first gradientHeight pixels of scrolling
                    val alpha =
                        if (recyclerViewScrollY <= gradientHeight) {
                            255 * recyclerViewScrollY / gradientHeight
                        } else {
                            255
                        }

                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) + recyclerViewScrollY + StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) + gradientHeight + StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ) + alpha
                    recyclerView.background?.alpha = alpha
                }
            })
            // The background starts fully clear, to match a scroll offset of zero.
            mRecyclerView?.background?.alpha = 0

            mAdapter?.bindToRecyclerView(mRecyclerView)
            rv.adapter = mAdapter
        }
    }

    /**
     * In recommend mode, the load-more listener raises currentPage before each request.
     * currentPage is then reset to 1 and page 1 is fetched directly. Without recommend mode,
     * load-more is turned off and the category's dramas come from a single list.
     */
    private fun requestData() {
        if (userByRecommend) {
            mAdapter?.setEnableLoadMore(true)
            mAdapter?.setOnLoadMoreListener({
                presenter.requestAllDramaByRecommend(++currentPage)
            }, mRecyclerView)
            currentPage = 1
            presenter.requestAllDramaByRecommend(1)
        } else {
            mAdapter?.setEnableLoadMore(false)
            // A preset dramaList skips the network and goes straight to the same filter the
            // presenter's reply would use.
            dramaList?.let { list ->
                allDramaListByHeatTypeCallback(list)
            } ?: let {
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) + mTypeName + StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
                presenter.requestAllDramaListByHeatType()
            }
        }
    }

    /**
     * It keeps only entries whose typeName equals this fragment's category. If none match, or all
     * matches are empty, the adapter is left untouched. If several match, the last non-empty one
     * wins.
     */
    override fun allDramaListByHeatTypeCallback(dramaList: List<DramaType>) {
        dramaList.forEach { dramaBean ->
            if (dramaBean.typeName == mTypeName) {
                dramaBean.dramas?.let {
                    if (!it.isNullOrEmpty()) {
                        mAdapter?.setNewData(dramaBean.dramas)
                    }
                }
            }
        }
    }

    override fun fillDramaByRecommend(
        dramaItem: List<DramaItem>,
        currentPageAdd: Boolean
    ) {
        // A true flag means a further page, which is appended. An empty page ends load-more for
        // good, and a non-empty one lets the next request run. A false flag replaces all shown
        // data.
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
        mTypeName + StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
        // Each registered holder is told the fragment resumed. The list is kept in the fragment,
        // so this reaches holders the adapter added to it.
        pageItemViewHolder.forEach {
            it.onResume()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mTypeName = it.getString(TYPE_NAME) ?: ""
        }
        // The list must exist before requestData, because the data callbacks write to mAdapter and
        // do nothing while it is null.
        initRecyclerView()
        requestData()
    }

    /**
     * It also stores the new presenter in the inherited presenter field and points it back at this
     * fragment, so the presenter's callbacks reach this view.
     */
    override fun newBasePresenter(): DramaHomeDetailPresenter {
        presenter =
            DramaHomeDetailPresenter()
        presenter.view = this
        return presenter
    }

    /**
     * It binds one drama card in the grid: cover, heat count, rank badge, tip, title and
     * description. A click logs the event and opens the play screen.
     */
    class DramaHolderDrama(itemView: View) : DramaBaseViewHolder(itemView) {
        private val coverRiv: ImageView? by lazy {
            itemView.findViewById<ImageView>(R.id.cover_riv)
        }
        private val hotTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.hot_tv)
        }
        private val noV: View? by lazy {
            itemView.findViewById<View>(R.id.no_v)
        }
        private val tipTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.tip_tv)
        }
        private val titleTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.title_tv)
        }
        private val descTv: TextView? by lazy {
            itemView.findViewById<TextView>(R.id.desc_tv)
        }

        @SuppressLint("")
        fun onBind(dramaItem: DramaItem, typeName: String, itemDramaPosition: Int) {
            super.onBind(dramaItem, itemDramaPosition)
            moduleName = typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Positions are zero-based, but tracking uses a one-based order, so the first card is
            // order 1. The click handler below sends the same one-based value.
            moduleOrder = itemDramaPosition + 1
            if (itemDramaPosition < 3) {
                noV?.background
            }
            noV?.let {
                DramaUtil.instance.showRankBadge(it, itemDramaPosition)
            }
            tipTv?.let {
                DramaUtil.instance.bindTip(it, dramaItem.gzType, dramaItem.description)
            }
            ImageLoader.loadImage(itemView.context, coverRiv, dramaItem.imageUrl)
            hotTv?.text = AmountFormatter.formatCompactCount(dramaItem.heatNum)
            titleTv?.text = dramaItem.name
            // When the title contains a certain decoded marker, the name is shown in its place.
            // The title line then repeats the name.
            descTv?.text =
                if (dramaItem.title.contains(StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    ))
                ) {
                    dramaItem.name
                } else {
                    dramaItem.title
                }
            // The event report runs before the play screen opens. Both get the same module label
            // and one-based position, so the logged event and the opened screen match.
            itemView.setOnClickListener {
                DramaEventTracker.reportStateEvent2(
                    dramaItem,
                    typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    itemDramaPosition + 1
                )

                it?.let {
                    DramaPlayActivity.openDramaPlay(
                        dramaItem.dramaId,
                        typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        itemDramaPosition + 1,
                        "",
                        itemView.context
                    )
                }
            }
        }
    }

}
