/*
 * Runs a search screen with three modules: recommendations with search history, live suggestions
 * while typing, and search results. switchShow shows exactly one of them and records it in
 * curShowType. Typed text goes through the TextWatcher into mSearchKey and, unless
 * isIgnoreInputChange is set, into suggestion requests on the presenter. The confirm button,
 * history tags and the input hint start full searches that always use mSearchKey as the query. The
 * presenter answers through the DramaSearchView callbacks, which fill each list's
 * DramaSearchAdapter and then switch modules, while scroll-stop and resume events are forwarded to
 * the adapters of the visible lists.
 */
package com.syvetor.drama.search

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.view.ScrollStateScrollView
import com.syvetor.drama.view.SearchFlowLayout
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.DramaItem
import unnamed.DramaSearchView
import unnamed.DimenResolver
import unnamed.MainThreadRunner
import unnamed.SearchEventTracker
import unnamed.StringDecoder
import unnamed.TitleBarOptions

class DramaSearchActivity : BasePresenterActivity2<DramaSearchPresenter>(), DramaSearchView {
    private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val backV by lazy { findViewById<View>(R.id.back_v) }
    private val inputEt by lazy { findViewById<EditText>(R.id.input_et) }
    private val clearSearchKeyV by lazy { findViewById<View>(R.id.clear_search_key_v) }
    private val searchConfirmTv by lazy { findViewById<TextView>(R.id.search_confirm_tv) }
    private val searchRecordTextTv by lazy { findViewById<TextView>(R.id.search_record_text_tv) }
    private val recommendScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.recommend_scroll_view) }
    private val deleteRecordV by lazy { findViewById<View>(R.id.delete_record_v) }
    private val searchRecordEmptyTextTv by lazy { findViewById<TextView>(R.id.search_record_empty_text_tv) }
    private val guestYouLikeTextTv by lazy { findViewById<TextView>(R.id.guest_you_like_text_tv) }
    private val searchResultTextTv by lazy { findViewById<TextView>(R.id.search_result_text_tv) }
    private val searchRecordCfl by lazy { findViewById<SearchFlowLayout>(R.id.search_record_cfl) }
    private val guestYouLikeRecyclerView by lazy {
        findViewById<RecyclerView>(R.id.guest_you_like_recycler_view)
    }
    private val inputtingRecyclerView by lazy { findViewById<RecyclerView>(R.id.inputting_recycler_view) }
    private val searchResultScrollView by lazy { findViewById<ScrollStateScrollView>(R.id.search_result_scrollView) }
    private val searchResultNumberTv by lazy { findViewById<TextView>(R.id.search_result_number_tv) }
    private val searchResultRecyclerView by lazy { findViewById<RecyclerView>(R.id.search_result_recycler_view) }
    private val allSeeRecyclerView by lazy { findViewById<RecyclerView>(R.id.all_see_recycler_view) }
    private val noResultTv by lazy { findViewById<TextView>(R.id.no_result_tv) }
    private val allSeeTextTv by lazy { findViewById<TextView>(R.id.all_see_text_tv) }

    /**
     * Holds the visible module as one of the SHOW_TYPE constants. It starts at 0, which matches
     * none of them, so the first switchShow call in initView is never skipped.
     */
    private var curShowType = 0

    /**
     * Holds the last non-blank input text and is updated only through setSearchKey from
     * onTextChanged. Every full search sends this value, so inputEt must already hold the query
     * text before a search request is made.
     */
    private var mSearchKey: String = ""

    /*是否忽略输入事件事件监听，主要用在搜索按钮点击搜索后清空并且填充成搜索关键字，有这个字段用来刻意忽略此事件*/
    private val isIgnoreInputChange = AtomicBoolean(false)

    /**
     * Created on first use and not cancelable, so it stays up until hideLoading runs in
     * searchDramaResultCallback.
     */
    private val loadingV2Dialog by lazy {
        LoadingV2Dialog(
            this,
            ContextCompat.getColor(this, R.color.color_000000)
        ).apply { setCancelable(false) }
    }

    /**
     * Any exception thrown by dismiss is dropped, so the result callback always goes on to update
     * the views.
     */
    private fun hideLoading() {
        try {
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * 初始化输入框
     */
    private fun initInputEditText() {
        // The hint also serves as the default query when confirm is pressed with an empty input.
        inputEt.hint = DramaUtil.instance.getSource()
        inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Runs synchronously inside every setText call, which is why setting
            // isIgnoreInputChange around setText takes effect here.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    clearSearchKeyV.visibility = View.GONE
                } else {
                    clearSearchKeyV.visibility = View.VISIBLE
                }
                // Blank input, whether empty or only whitespace, returns to recommendations
                // without touching mSearchKey, so the previous non-blank key is kept.
                if (s.isBlank()) {
                    switchShow(SHOW_TYPE_RECOMMEND)

                } else {
                    //手动触发了输入事件，设置当前关键字
                    setSearchKey(s.toString())
                    // The key is stored before this check, so a programmatic setText still updates
                    // mSearchKey for the search that follows while the suggestion request is
                    // skipped.
                    if (isIgnoreInputChange.get()) {
                        return
                    }
                    if (TextUtils.isEmpty(s)) {
                        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.clearData()
                        inputEt.post {
                            switchShow(SHOW_TYPE_RECOMMEND)
                        }
                    } else {
                        //埋点
                        SearchEventTracker.trackPageTypeTwo()
                        //搜索短剧联想词
                        presenter.requestSearchTips(s.toString())
                    }
                }
            }

            //如果以上的源码中，在 afterTextChanged() 中修改 s ，可能引起死循环
            override fun afterTextChanged(s: Editable) = Unit

        })
    }

    /**
     * 初始化输入时候的联想词recycler
     */
    private fun initInputTipRecyclerView() {
        inputtingRecyclerView.layoutManager = LinearLayoutManager(this)
        // This adapter renders with needSpannableString and receives mSearchKey from setSearchKey.
        inputtingRecyclerView.adapter = DramaSearchAdapter().apply {
            recyclerView = inputtingRecyclerView
            adapterModuleName =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            needSpannableString = true
        }
        inputtingRecyclerView.setHasFixedSize(true)
        inputtingRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenResolver.getDimenPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
        // Calls onScrollStop only on a change into SCROLL_STATE_IDLE from another state. The
        // previous state is stored on the adapter itself, so repeated idle events fire it once;
        // for example, the sequence DRAGGING, SETTLING, IDLE, IDLE calls it a single time.
        inputtingRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (recyclerView.adapter is DramaSearchAdapter) {
                    val lastState =
                        (recyclerView.adapter!! as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && lastState != RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.adapter!! as DramaSearchAdapter).onScrollStop()
                    }
                    (recyclerView.adapter!! as DramaSearchAdapter).recyclerViewOnScrollStateChangedLastState =
                        newState
                }
            }
        })
    }

    private fun initRecommendRecyclerView() {
        // Vertical scrolling is turned off here, so scroll stops reach this adapter only through
        // recommendScrollView's listener in initScrollView.
        guestYouLikeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        guestYouLikeRecyclerView.adapter = DramaSearchAdapter().apply {
            recyclerView = guestYouLikeRecyclerView
            adapterModuleName =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        guestYouLikeRecyclerView.setHasFixedSize(true)
        guestYouLikeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenResolver.getDimenPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
        // Scrolling is turned off in the same way; scroll stops for this list come from
        // searchResultScrollView's listener.
        allSeeRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        allSeeRecyclerView.adapter = DramaSearchAdapter().apply {
            recyclerView = allSeeRecyclerView
            adapterModuleName =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        allSeeRecyclerView.setHasFixedSize(true)
        allSeeRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenResolver.getDimenPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    private fun initScrollView() {
        // These lists cannot scroll themselves, so the scroll views' stop events take the place of
        // a RecyclerView scroll listener. Scroll starts are ignored.
        recommendScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStop() {
                if (guestYouLikeRecyclerView.adapter is DramaSearchAdapter) {
                    (guestYouLikeRecyclerView.adapter!! as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {
            }

        })

        // A single stop event on the result scroll view notifies both the search-result adapter
        // and the all-see adapter.
        searchResultScrollView.setOnScrollStateListener(object : ScrollStateScrollView.OnScrollStateListener {
            override fun onScrollStop() {
                if (searchResultRecyclerView.adapter is DramaSearchAdapter) {
                    (searchResultRecyclerView.adapter!! as DramaSearchAdapter).onScrollStop()
                }
                if (allSeeRecyclerView.adapter is DramaSearchAdapter) {
                    (allSeeRecyclerView.adapter!! as DramaSearchAdapter).onScrollStop()
                }
            }

            override fun onScrollStart() {
            }

        })
    }

    private fun initSearchResultRecyclerView() {
        // Because this list cannot scroll, searchDramaResultCallback sets its height explicitly to
        // fit every item.
        searchResultRecyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        searchResultRecyclerView.adapter = DramaSearchAdapter().apply {
            recyclerView = searchResultRecyclerView
            adapterModuleName =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            needSpannableString = true
        }
        searchResultRecyclerView.setHasFixedSize(true)
        searchResultRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.VERTICAL,
                DimenResolver.getDimenPx(R.dimen.gz_dp_0_5),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
        )
    }

    private fun showLoading() {
        try {
            loadingV2Dialog.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Passing true shows the empty text and hides the tag layout and the delete button; passing
     * false does the reverse.
     */
    private fun showSearchRecordNoDataView(show: Boolean) {
        if (show) {
            //没有数据展示空图
            searchRecordCfl.visibility = View.GONE
            searchRecordEmptyTextTv.visibility = View.VISIBLE
            deleteRecordV.visibility = View.GONE
        } else {
            //有数据展示数据
            searchRecordCfl.visibility = View.VISIBLE
            searchRecordEmptyTextTv.visibility = View.GONE
            deleteRecordV.visibility = View.VISIBLE
        }
    }

    /**
     * Only a changed key is propagated. It goes to the suggestion adapter and the result adapter,
     * the two built with needSpannableString.
     */
    private fun setSearchKey(searchKey: String) {
        if (mSearchKey != searchKey) {
            mSearchKey = searchKey
            (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.mSearchKey = mSearchKey
        }
    }

    /**
     * A call for the module already shown returns early, so the history empty-state refresh below
     * runs only when the recommend module is entered.
     */
    private fun switchShow(showType: Int) {
        if (curShowType == showType) {
            return
        }
        when (showType) {
            SHOW_TYPE_RECOMMEND -> {
                recommendScrollView.visibility = View.VISIBLE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_RECOMMEND

                // The empty state is derived from the tags currently held by searchRecordCfl each
                // time this module is entered.
                if (searchRecordCfl.tags.size > 0) {
                    showSearchRecordNoDataView(false)
                } else {
                    showSearchRecordNoDataView(true)
                }
            }

            SHOW_TYPE_INPUTTING -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.VISIBLE
                searchResultScrollView.visibility = View.GONE
                curShowType = SHOW_TYPE_INPUTTING
            }

            SHOW_TYPE_SEARCH_RESULT -> {
                recommendScrollView.visibility = View.GONE
                inputtingRecyclerView.visibility = View.GONE
                searchResultScrollView.visibility = View.VISIBLE
                curShowType = SHOW_TYPE_SEARCH_RESULT
            }
        }
    }

    companion object {
        /**
         * 推荐模块
         */
        const val SHOW_TYPE_RECOMMEND = 1

        /**
         * 输入联想模块
         */
        const val SHOW_TYPE_INPUTTING = 2

        /**
         * 搜索结果模块
         */
        const val SHOW_TYPE_SEARCH_RESULT = 3

        /**
         * Starting an activity from a context that is not an Activity requires
         * FLAG_ACTIVITY_NEW_TASK.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, DramaSearchActivity::class.java)
            //如果不是activity，则必须设置flag
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun newBasePresenter(): DramaSearchPresenter {
        return DramaSearchPresenter(this)
    }

    /**
     * Adapters are attached before switchShow and before the presenter requests. The callbacks
     * reach the adapters through as? casts and would do nothing without them.
     */
    override fun initView() {

        BarUtils.setNavBarColor(this, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        findViewById<ViewGroup>(R.id.root_rl).setBackgroundColor(
            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        )

        backV.setOnClickListener {
            finish()
        }
        initInputEditText()
        // setText("") already takes the blank branch of the watcher and switches to
        // recommendations, so this switchShow normally returns early.
        clearSearchKeyV.setOnClickListener {
            inputEt.setText("")
            switchShow(SHOW_TYPE_RECOMMEND)
        }
        searchConfirmTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchRecordEmptyTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        guestYouLikeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        searchResultTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        noResultTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        allSeeTextTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        searchConfirmTv.setOnClickListener {
            // Blank input also covers empty input. Either way the search falls back to the hint,
            // but only when a hint is set.
            if (inputEt.text.isNullOrEmpty() || inputEt.text.isNullOrBlank()) {
                if (!TextUtils.isEmpty(inputEt.hint)) {
                    //隐藏键盘
                    KeyboardUtils.hideSoftInput(this)
                    // With the flag set, setText stores the hint as mSearchKey without asking for
                    // suggestions. The flag is cleared after the search is sent. A hint made only
                    // of whitespace would take the blank branch and leave mSearchKey unchanged.
                    isIgnoreInputChange.set(true)
                    inputEt.setText(inputEt.hint)
                    presenter.searchDramaResult(
                        mSearchKey,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    isIgnoreInputChange.set(false)
                    //搜索结果之前的loading态
                    showLoading()
                }
            } else {
                //隐藏键盘
                KeyboardUtils.hideSoftInput(this)
                //请求搜索短剧列表
                showLoading()
                // mSearchKey already holds the typed text exactly as entered. For example, input
                // "ab " is searched as "ab " with the trailing space kept.
                presenter.searchDramaResult(
                    mSearchKey,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // The history update is posted to the main thread and saved only when addTag
                // returns true. Hint searches and tag clicks never add a record.
                MainThreadRunner.post {
                    if (searchRecordCfl.addTag(mSearchKey)) {
                        //更新记录列表
                        presenter.saveRecordListAsync(searchRecordCfl.tags)
                    }
                }
            }
        }

        // Clears the empty-state view, the stored records and the in-memory tags together.
        deleteRecordV.setOnClickListener {
            showSearchRecordNoDataView(true)
            presenter.clearRecordListAsync()
            searchRecordCfl.tags = listOf()
        }

        // Follows the same ignore-flag sequence as the hint search, so the clicked tag becomes
        // mSearchKey before the request is sent.
        searchRecordCfl.setOnTagClickListener {
            //隐藏键盘
            KeyboardUtils.hideSoftInput(this)
            isIgnoreInputChange.set(true)
            inputEt.setText(it)
            presenter.searchDramaResult(mSearchKey, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            isIgnoreInputChange.set(false)
            //搜索结果之前的loading态
            showLoading()
        }

        initRecommendRecyclerView()
        initInputTipRecyclerView()
        initSearchResultRecyclerView()
        initScrollView()
        switchShow(SHOW_TYPE_RECOMMEND)
        // The record subscription feeds searchRecordListCallback. Recommendation data arrives
        // through the list callbacks at the end of this class.
        presenter.subscribeRecordList()
        presenter.getRecommendDramaList()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_search_activity
    }

    /**
     * Only the adapters of the visible module are resumed; the search-result module resumes both
     * of its lists.
     */
    override fun onResume() {
        super.onResume()
        when (curShowType) {
            SHOW_TYPE_RECOMMEND -> {
                (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.onResume()
            }
            SHOW_TYPE_INPUTTING -> {
                (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.onResume()
            }
            SHOW_TYPE_SEARCH_RESULT -> {
                (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.onResume()
                (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.onResume()
            }
        }
    }

    /**
     * Returns null, so no title bar options are supplied to the base activity.
     */
    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    @SuppressLint("")
    override fun searchDramaResultCallback(list: List<DramaItem>) {
        // The count label puts list.size between two decoded strings.
        hideLoading()
        searchResultNumberTv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + list.size +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // An empty result hides the list but leaves its adapter's previous data in place.
        if (list.isEmpty()) {
            noResultTv.visibility = View.VISIBLE
            searchResultRecyclerView.visibility = View.GONE
        } else {
            noResultTv.visibility = View.GONE
            searchResultRecyclerView.visibility = View.VISIBLE
            (searchResultRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
            //更新recyclerview高度
            val params = searchResultRecyclerView.layoutParams
            //item之间的分割线01 高度显示
            val divider01Html: Int = DimenResolver.getDimenPx(R.dimen.gz_dp_0_5)
            //总高度=单个item的高度 + item之间的分割线高度
            params.height = DimenResolver.getDimenPx(R.dimen.gz_dp_101) * list.size +
                    divider01Html * (list.size - 1).coerceAtLeast(0)
            // The height is fixed from the item count because the list cannot scroll. For example,
            // if gz_dp_101 resolves to 303 px and gz_dp_0_5 to 2 px, then 3 results give 3 × 303 +
            // 2 × 2 = 913 px.
            searchResultRecyclerView.requestLayout()
        }
        // The switch is posted to the view's queue, so for both empty and non-empty results it
        // runs after this callback returns.
        searchResultRecyclerView.post {
            //切换显示模块为搜索列表
            switchShow(SHOW_TYPE_SEARCH_RESULT)
        }
    }

    /**
     * Data is set first and the switch to suggestions is posted afterwards, the same order the
     * result callback uses.
     */
    override fun searchDramaTipCallback(list: List<DramaItem>) {
        (inputtingRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
        inputtingRecyclerView.post {
            //切换显示模块为输入联想
            switchShow(SHOW_TYPE_INPUTTING)
        }
    }

    /**
     * An empty list only shows the empty view and does not replace the tags already held by
     * searchRecordCfl.
     */
    override fun searchRecordListCallback(list: List<String>) {
        if (list.isEmpty()) {
            showSearchRecordNoDataView(true)
        } else {
            showSearchRecordNoDataView(false)
            searchRecordCfl.tags = list
        }
    }

    /**
     * Fills the recommendation list; its scroll stops come from recommendScrollView.
     */
    override fun guestYouLikeDramaListCallback(list: List<DramaItem>){
        (guestYouLikeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }

    /**
     * Fills the all-see list shown in the search-result module.
     */
    override fun allSeeDramaListCallback(list: List<DramaItem>) {
        (allSeeRecyclerView.adapter as? DramaSearchAdapter)?.setNewData(list)
    }
}
