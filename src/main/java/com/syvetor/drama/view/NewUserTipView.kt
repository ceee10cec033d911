/*
 * Shows a full-screen overlay with a swipeable carousel of recommended dramas, a watch button, an
 * optional countdown that presses the button by itself, and an optional rewarded ad before
 * playback opens. setListener starts everything. With no items it asks DataCenter for
 * recommendations and hands their ids on through RequestDataAction. onDataLoaded then builds the
 * pager, sets the button margin, reports onShow and starts the countdown. Button taps, card taps
 * and countdown expiry all pass through needAd into showDramaA or goToWatch, which share
 * currentPosition, episodes and clickGuard. goToWatch ends by reporting onFinish to the host.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdRequestBuilder
import unnamed.AdLoader2
import unnamed.AdCallback
import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.DramaTrackingReporter
import unnamed.DimenResolver
import unnamed.ImageLoader
import unnamed.MainThreadRunner
import unnamed.StringDecoder
import unnamed.UserProfile

/**
 * All three constructors end in the third one, which inflates the layout and wires the listeners.
 * The remaining state is filled by setListener and onDataLoaded.
 */
class NewUserTipView : FrameLayout {

    companion object {
        @JvmField
        val TAG = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
    }

    /**
     * Each view lookup is lazy and reads rootView, which is only assigned in the constructor body.
     * These properties must not be read before inflation; the first read happens right after it.
     */
    private val tipRootCl by lazy {
        rootView.findViewById<ViewGroup>(R.id.tip_root_cl)
    }

    private val viewPager by lazy {
        rootView.findViewById<ViewPager2>(R.id.view_pager)
    }

    private val freeGetBtnCl by lazy {
        rootView.findViewById<View>(R.id.free_get_btn_cl)
    }

    private val freeGetTv by lazy {
        rootView.findViewById<TextView>(R.id.free_get_tv)
    }

    val dramaNewUserTipTitleCl1 by lazy {
        rootView.findViewById<TextView>(R.id.drama_new_user_tip_title_cl1)
    }

    val videoIconIv by lazy {
        rootView.findViewById<ImageView>(R.id.video_icon_iv)
    }

    private val titleCl by lazy {
        rootView.findViewById<ViewGroup>(R.id.drama_new_user_tip_title_cl)
    }

    private val timeOutTv by lazy {
        rootView.findViewById<TextView>(R.id.free_get_btn_time_out_tv)
    }

    /**
     * Host callbacks, set through setListener, which also decides whether data is requested.
     */
    private var listener: TipListener? = null

    var closeDialog: DramaCloseDialogView? = null

    private var loadingDialog: CoverPageLoadingDialog? = null

    /**
     * Timer for the delayed loading dialog; disposing it before it fires keeps the dialog from
     * ever appearing.
     */
    private var delayDisposable: Disposable? = null

    private lateinit var rootView: View

    private var tickDisposable: Disposable? = null

    /**
     * Set from the withdraw guide in the constructor and read by checkBtnTimeOut when the popup is
     * shown; false hides the countdown text.
     */
    private var timeOutEnabled = false

    /**
     * Seconds left, taken from autoPlayDramaSec; it stays 0.0 when no config arrives, which hides
     * the countdown.
     */
    private var countdown = 0.0

    var adLoader: AdLoader2? = null

    /**
     * Recommendations backing the pager. Its size is the item count, and setListener requests data
     * only while it is empty.
     */
    var dramaItems: MutableList<UserProfile.ConfigInfo.RecommendDrama> = mutableListOf()

    /**
     * Episodes are read by the same position as dramaItems. Every read guards the index or accepts
     * null, because this list may be shorter than dramaItems or hold nulls.
     */
    var episodes: MutableList<DramaItem?> = mutableListOf()

    /**
     * Zero-based selected page, kept up to date by onPageSelected; reports and playback pass it
     * plus one.
     */
    private var currentPosition = 0

    private var adapter: RecyclerView.Adapter<NewUserTipHolder>? = null

    /**
     * Page selected first. requestData overwrites it with the last index whose center is 1, and
     * ViewPager2 clamps it, so with one item and no center the default 1 becomes page 0.
     */
    private var initialPage = 1

    /**
     * Set while an ad load is running, so repeated taps start only one load; resetClickGuard
     * clears it when the ad fails or closes.
     */
    private var clickGuard = AtomicBoolean(false)

    private var recyclerView: RecyclerView? = null

    /**
     * The first onPageSelected after setup only clears this flag; every later selection is
     * reported as a click.
     */
    private var canAutoScroll: Boolean = true

    /**
     * Appended after the number of remaining seconds in the countdown text.
     */
    var timeSuffix =
        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleRes
    ) {
        // With attachToRoot true, the layout becomes a child of this FrameLayout and the returned
        // view is this view itself, which the lazy lookups then search.
        rootView =
            LayoutInflater.from(context)
                .inflate(R.layout.gz_drama_new_user_tip, this, true)
        // Defaults shown at once; the dramaSourceType callback below may replace the button text
        // when it runs.
        freeGetTv?.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
        dramaNewUserTipTitleCl1?.text = StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())

        // 拦截点击，避免点击穿透到下层
        tipRootCl?.setOnClickListener { }
        // For source type 1, the button text is chosen only after the withdraw guide is available;
        // any other type sets it right away.
        DataCenter.instance.dramaSourceType {
            if (it == 1) {
                DataCenter.instance.getWithdrawGuide {
                    freeGetTv?.text =
                        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                }
            } else {
                freeGetTv?.text =
                    StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            }
        }

        // Code 1004 turns the countdown on with the second title background. Codes 1101 to 1104
        // turn it on with the normal background, and every other code turns it off.
        DataCenter.instance.getWithdrawGuide {
            if (UserUtil.isCode1004(it)) {
                setTimeOutEnabled(true)
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg2)
            } else {
                // 显示倒计时
                if (UserUtil.isCode1101(it) || UserUtil.isCode1102(it) ||
                    UserUtil.isCode1103(it) || UserUtil.isCode1104(it)
                ) {
                    setTimeOutEnabled(true)
                } else {
                    setTimeOutEnabled(false)
                }
                titleCl?.setBackgroundResource(R.drawable.drama_new_user_tip_title_bg)
            }
        }
        // The video icon follows needAd, so it appears exactly when a tap would go through
        // showDramaA.
        needAd {
            if (it) {
                videoIconIv?.visibility = View.VISIBLE
            } else {
                videoIconIv?.visibility = View.GONE
            }
        }

        freeGetBtnCl?.setOnClickListener {
            // The timer is stopped first so the countdown cannot fire a second, automatic press
            // after this manual one.
            cancelTick()
            listener?.onWatchClick()
            val itemOrNull = episodes.getOrNull(currentPosition)
            DramaEventTracker.reportPopupClick(
                itemOrNull,
                StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
                currentPosition + 1,
                "",
                StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
                StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            )
            DramaTrackingReporter.reportPopClick(
                StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
                StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
                itemOrNull
            )
            // Codes 1101 to 1104 take the ad path; any other code opens playback directly.
            needAd { b ->
                if (b) {
                    showDramaA()
                } else {
                    goToWatch()
                }
            }
        }

        // The navigation bar turns black while the popup is up; goToWatch switches it back to
        // white.
        if (context is Activity) {
            BarUtils.setNavBarColor(
                context as Activity,
                ContextCompat.getColor(context, R.color.color_000000)
            )
        }
    }

    /**
     * Stopping the timer and the pending dialog here keeps their callbacks from updating the view
     * or opening a dialog after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTick()
        dismissLoading()
    }

    /**
     * Observable.interval emits 0, 1, 2 and so on, one per second, and the text is updated on the
     * main thread. With countdown 5 the ticks show 4, 3, 2, 1, 0, and the tick that reaches 0
     * after five seconds stops the timer and presses the button.
     */
    private fun startTick() {
        tickDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // One is subtracted because checkBtnTimeOut already showed the full value before
                // the first tick.
                val sec = (countdown - 1 - it).toInt()
                timeOutTv?.text = sec.toString() + timeSuffix
                if (sec <= 0) {
                    cancelTick()
                    autoBtnClick()
                }
            }
    }

    /**
     * Follows the same flow as a manual press but reports onAutoClick instead of onWatchClick.
     * startTick disposes the timer before calling it.
     */
    private fun autoBtnClick() {
        this.listener?.onAutoClick()
        val itemOrNull = episodes.getOrNull(currentPosition)
        DramaEventTracker.reportPopupClick(
            itemOrNull,
            StringDecoder.li1llI1ll(
                byteArrayOf(),
                byteArrayOf()
            ),
            currentPosition + 1,
            "",
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
        )
        DramaTrackingReporter.reportPopClick(
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
            itemOrNull
        )
        needAd { b ->
            if (b) {
                showDramaA()
            } else {
                goToWatch()
            }
        }
    }

    /**
     * Does nothing when no timer was started; disposing an already disposed timer again has no
     * further effect.
     */
    private fun cancelTick() {
        tickDisposable?.dispose()
    }

    /**
     * Scales pages by their distance from the centre: 1.0 at position 0, falling linearly to 0.7
     * one page away and staying at 0.7 beyond that. The pivot sits on the edge facing the centre
     * page, so side pages shrink toward it.
     */
    class ViewPagerTransformer : ViewPager2.PageTransformer {
        /*** 页面的最小比例 */
        private val mMinScale = 0.7f

        /*** 页面的默认比例 */
        private val mDefaultScale = 1f

        /*** 转换方法，这主要的逻辑啦 */
        override fun transformPage(page: View, position: Float) {
            val pageWidth = page.width
            // Centre pivot is the default. pivotY stays there, while each branch below moves
            // pivotX.
            page.pivotY = (page.height / 2).toFloat()
            page.pivotX = (pageWidth / 2).toFloat()

            if (position < -1) {
                /*** 表示这一页滑动出屏幕的可视区域，即左侧 */
                // 将页面缩放为最小的大小
                page.scaleX = mMinScale
                page.scaleY = mMinScale
                // 设置水平方向的基准点，方便缩放
                page.pivotX = pageWidth.toFloat()
            } else if (position <= 1) { // a页滑动至b页 ； a页从 0.0 -1 ；b页从1 ~ 0.0
                // Example: a page at position -0.5 gets 0.7 + 0.3 × 0.5 = 0.85, and a page at 0.25
                // takes the right branch and gets 0.7 + 0.3 × 0.75 = 0.925.
                if (position < 0) {
                    // 位于左侧的页面，越靠近中间越大
                    val scaleFactor = mMinScale + (mDefaultScale - mMinScale) * (1 + position)
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = pageWidth.toFloat()
                } else {
                    // 位于右侧的页面，越靠近中间越大
                    val scaleFactor = mMinScale + (mDefaultScale - mMinScale) * (1 - position)
                    page.scaleX = scaleFactor
                    page.scaleY = scaleFactor
                    page.pivotX = 0f
                }
            } else {
                // position>1 表示这一页已滑出可视区域，即右侧
                // 设置水平方向的基准点，方便缩放
                page.pivotX = 0f
                // 将页面缩放为最小的大小
                page.scaleX = mMinScale
                page.scaleY = mMinScale
            }
        }
    }

    /**
     * Only affects later calls to checkBtnTimeOut; a countdown that is already running is not
     * stopped.
     */
    fun setTimeOutEnabled(b: Boolean) {
        this.timeOutEnabled = b
    }

    /**
     * Uses the context when it is an Activity; otherwise asks ActivityUtils to find one behind it.
     * The result can still be null.
     */
    val activity: Activity?
        get() {
            var activity: Activity? = null
            if (context is Activity) {
                activity = this.context as Activity
            }
            if (null == activity) {
                activity = ActivityUtils.getActivityByContext(context)
            }
            return activity
        }

    /**
     * The dialog appears only if the ad takes longer than 500 ms. It is built once and reused, and
     * activity!! throws when no Activity can be found.
     */
    private fun showLoadingDialog() {
        delayDisposable =
            Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                if (loadingDialog == null) {
                    loadingDialog = CoverPageLoadingDialog(
                        activity!!,
                        StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
                        true,
                        false
                    )
                }
                loadingDialog?.show()
            }
    }

    private fun dismissLoading() {
        // The timer is disposed first so a dialog that has not appeared yet never does.
        delayDisposable?.dispose()
        loadingDialog?.dismiss()
    }

    /**
     * Reopens the path for another ad load and hides any loading dialog.
     */
    fun resetClickGuard() {
        clickGuard.set(false)
        dismissLoading()
    }

    /**
     * Stores the selected episode in DataCenter. Then, depending on the withdraw guide code, it
     * either skips the ad or loads a rewarded ad.
     */
    private fun showDramaA() {
        if (episodes.size > currentPosition) {
            DataCenter.instance.setCurrentDrama(episodes[currentPosition])
        }
        DataCenter.instance.getWithdrawGuide { h ->
            when {
                // Codes 1002, 1107 and 1004 skip the ad. Playback then runs only as the close
                // dialog's action, after the toast in checkShowToast2.
                UserUtil.isCode1002(h) || UserUtil.isCode1107(h) ||
                        UserUtil.isCode1004(h) -> {
                    DataCenter.instance.fastAdConfig {
                        checkShowToast2 {
                            goToWatch()
                        }
                    }
                }

                else -> {
                    // The ad position depends on whether the code is in the 1101 to 1104 group.
                    val builder = AdRequestBuilder()
                    builder.setActivity(activity)
                    when {
                        UserUtil.isCode1101(h) || UserUtil.isCode1102(h) ||
                                UserUtil.isCode1103(h) || UserUtil.isCode1104(h) -> {
                            builder.setPosition(
                                StringDecoder.li1llI1ll(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        }

                        else -> {
                            builder.setPosition(
                                StringDecoder.li1llI1ll(
                                    byteArrayOf(),
                                    byteArrayOf()
                                )
                            )
                        }
                    }
                    // A new loader is built on every call, but only the call that flips clickGuard
                    // from false to true sets its listener and loads it.
                    adLoader = AdLoader2(builder)
                    if (clickGuard.compareAndSet(false, true)) {
                        showLoadingDialog()
                        // The callbacks use this local loader, so they act on the loader they were
                        // registered on even if adLoader is replaced later.
                        val loader = adLoader!!
                        loader.setListener(object : AdCallback() {
                            override fun onAdLoaded() {
                                dismissLoading()
                                loader.show(activity)
                            }

                            override fun onAdFailed(errorMessage: String?) {
                                // A failure reopens the guard so the next tap can try again; no
                                // playback starts.
                                resetClickGuard()
                            }

                            override fun onAdClosed() {
                                resetClickGuard()
                                // Closing reopens the guard and shows the plain toast. Playback is
                                // queued only by onAdRewarded.
                                checkShowToast()
                            }

                            override fun onAdRewarded() {
                                checkShowToast2 {
                                    goToWatch()
                                }
                            }
                        })
                        loader.load()
                    }
                }
            }
        }
    }

    /**
     * Shows the secondAdToast text when the config has a non-empty one; otherwise nothing happens.
     */
    fun checkShowToast() {
        DataCenter.instance.fastAdConfig {
            it?.secondAdToast?.apply {
                if (this.isNotEmpty()) {
                    val dramaToastDialogView = DramaToastDialogView(context)
                    dramaToastDialogView.show(this, 1000, 1000)
                    return@fastAdConfig
                }
            }
        }
    }

    /**
     * Reports true only for codes 1101 to 1104; the answer arrives through the callback once the
     * withdraw guide is available.
     */
    private fun needAd(function: (Boolean) -> Unit) {
        DataCenter.instance.getWithdrawGuide {
            when {
                UserUtil.isCode1101(it) || UserUtil.isCode1102(it) ||
                        UserUtil.isCode1103(it) || UserUtil.isCode1104(it) -> {
                    function.invoke(true)
                }

                else -> {
                    function.invoke(false)
                }
            }
        }
    }

    /**
     * An empty result ends the popup at once with onFinish(false). Otherwise the list replaces
     * dramaItems, and DramaUtil.startsWithPrefix splits the ids into two lists that keep their
     * original order. The last item with center 1 becomes initialPage, so centers [0, 1, 1] give
     * initialPage 2.
     */
    private fun requestData() {
        DataCenter.instance.getNewUserRecommend {
            if (it.isEmpty()) {
                listener?.onFinish(this, false)
                return@getNewUserRecommend
            }
            dramaItems.clear()
            dramaItems.addAll(it)
            val dramaIds = mutableListOf<String>()
            val prefixIds = mutableListOf<String>()
            it.forEachIndexed { index, item ->
                if (DramaUtil.startsWithPrefix(item.id)) {
                    prefixIds.add(item.id)
                } else {
                    dramaIds.add(item.id)
                }
                if (item.center == 1) {
                    initialPage = index
                }
            }
            // Both id lists and this view are handed to dramaSourceType through RequestDataAction.
            DataCenter.instance.dramaSourceType(RequestDataAction(dramaIds, prefixIds, this))
        }
    }

    /**
     * The pager is set up before anything reads currentPosition. The show reports and the
     * countdown wait until the main service is idle.
     */
    fun onDataLoaded(code: Int, items: List<UserProfile.ConfigInfo.RecommendDrama>) {
        setUpViewPager()
        updateTopMargin(code, items)
        listener?.onShow(this)
        // Read before the idle task runs, so the reports use the episode selected at this moment.
        val itemOrNull = episodes.getOrNull(currentPosition)
        ComponentManager.getInstance().getMainService().runOnIdle {
            DramaEventTracker.reportPopup(
                itemOrNull,
                StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
                currentPosition + 1,
                "",
                StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
            )
            DramaTrackingReporter.reportPopShow(
                StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
                itemOrNull
            )
            checkBtnTimeOut()
        }
    }

    private fun setUpViewPager() {
        viewPager?.apply {
            // Neighbouring pages stay laid out, so the transformer can draw them scaled at the
            // sides.
            offscreenPageLimit = 1
            (getChildAt(0) as RecyclerView).apply {
                // ViewPager2's first child is its internal RecyclerView. With 70 dp of padding on
                // both sides and clipToPadding off, the neighbouring cards show beside the centre
                // one.
                val padding = DimenResolver.getPixelSize(R.dimen.gz_dp_70)
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
                recyclerView = this
            }
            setPageTransformer(ViewPagerTransformer())
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val old = currentPosition
                    // Example: swiping from page 0 to page 1 hides the cover background on card 0
                    // and shows it on card 1.
                    currentPosition = position
                    recyclerView?.let { rv ->
                        (rv.findViewHolderForAdapterPosition(old) as? NewUserTipHolder)?.hideCoverBg()
                        // Posted so the holder for the new page is looked up after the pager has
                        // laid it out.
                        rv.post {
                            (rv.findViewHolderForAdapterPosition(currentPosition) as? NewUserTipHolder)?.showCoverBg()
                        }
                    }
                    val itemOrNull = episodes.getOrNull(currentPosition)
                    // Selections after the first are reported as clicks; the first selection only
                    // clears the flag.
                    if (!canAutoScroll) {
                        DramaEventTracker.reportPopupClick(
                            itemOrNull,
                            StringDecoder.li1llI1ll(
                                byteArrayOf(),
                                byteArrayOf()
                            ),
                            currentPosition + 1,
                            "",
                            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                            ,
                            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf())
                        )
                        DramaTrackingReporter.reportPopClick(
                            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
                            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
                            itemOrNull
                        )
                    } else {
                        canAutoScroll = false
                    }
                    // Sent for every selection, deferred until the main service is idle.
                    ComponentManager.getInstance().getMainService().runOnIdle {
                        DramaEventTracker.reportStateEvent1(
                            itemOrNull,
                            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
                            currentPosition + 1
                        )
                    }
                }
            })
            // Inside apply, adapter refers to ViewPager2's property; also stores the same adapter
            // in this view's field.
            adapter = object : RecyclerView.Adapter<NewUserTipHolder>() {
                override fun getItemCount(): Int {
                    // The item count follows dramaItems only; positions past the end of episodes
                    // bind with a null episode.
                    return dramaItems.size
                }

                override fun onBindViewHolder(holder: NewUserTipHolder, position: Int) {
                    val itemOrNull = episodes.getOrNull(position)
                    holder.itemView.setOnClickListener {
                        // The page is selected first because showDramaA and goToWatch read
                        // currentPosition rather than the tapped position.
                        setCurrentItem(position, false)
                        cancelTick()
                        listener?.onWatchClick()
                        val clickedItem = episodes.getOrNull(position)
                        DramaEventTracker.reportStateEvent2(
                            clickedItem,
                            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
                            currentPosition + 1
                        )
                        DramaTrackingReporter.reportPopClick(
                            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
                            StringDecoder.li1llI1ll(byteArrayOf(), byteArrayOf()),
                            clickedItem
                        )
                        needAd { b ->
                            if (b) {
                                showDramaA()
                            } else {
                                goToWatch()
                            }
                        }
                    }
                    holder.onBind(dramaItems[position], itemOrNull)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): NewUserTipHolder {
                    val itemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.gz_drama_new_user_tip_holder, parent, false)
                    return NewUserTipHolder(itemView)
                }
            }.also { this@NewUserTipView.adapter = it }
            // ViewPager2 clamps an index past the end to the last page.
            setCurrentItem(initialPage, false)
        }
    }

    /**
     * Callbacks to the host. onFinish reports whether playback was opened. It is false for an
     * empty list, for a setListener call when items are already loaded, and when goToWatch opened
     * nothing.
     */
    interface TipListener {
        fun onWatchClick()

        fun onSkipWatch()

        fun onFinish(view: View, watched: Boolean)

        fun onShow(view: View)

        fun onAutoClick()
    }

    /**
     * Needs a non-empty secondAdToast and a set selectDramaAdCloseSec. The toast then stays that
     * many seconds, after which the close dialog shows with runnable; for 3 seconds, both the
     * toast's third argument and the delay are 3000 ms. Without close seconds the toast gets 3000
     * and runnable is not run; the same holds when no toast text is set.
     */
    fun checkShowToast2(runnable: Runnable) {
        DataCenter.instance.fastAdConfig {
            it?.secondAdToast?.apply {
                if (this.isNotEmpty()) {
                    val dramaToastDialogView = DramaToastDialogView(context)
                    val toastSeconds = it.selectDramaAdCloseSec
                    if (toastSeconds != null) {
                        val showDuration = toastSeconds * 1000L
                        dramaToastDialogView.show(this, 1000, showDuration)
                        MainThreadRunner.postDelayed(
                            {
                                if (closeDialog == null) {
                                    // Built once, with the close type from the first config that
                                    // reaches this point, then reused with each new runnable.
                                    closeDialog = DramaCloseDialogView(context, it.selectDramaAdCloseType)
                                }
                                closeDialog?.show(runnable)
                            }, showDuration
                        )
                    } else {
                        dramaToastDialogView.show(this, 1000, 3000)
                    }
                }
            }
        }
    }

    /**
     * Card for one recommendation. The cover comes from the episode. The description is the
     * recommendation if present, otherwise the episode description; if both are empty, the text is
     * hidden.
     */
    class NewUserTipHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val descTv by lazy {
            itemView.findViewById<TextView>(R.id.desc_tv)
        }

        private val coverRiv by lazy {
            itemView.findViewById<RoundImageView>(R.id.cover_riv)
        }

        private val coverBgV by lazy {
            itemView.findViewById<View>(R.id.cover_bg_v)
        }

        fun onBind(item: UserProfile.ConfigInfo.RecommendDrama, dramaItem: DramaItem?) {
            // The cover is loaded only when an episode exists; a missing URL is passed as an empty
            // string.
            dramaItem?.apply {
                ImageLoader.loadImage(itemView.context, coverRiv, imageUrl ?: "")
            }
            val desc = if (!TextUtils.isEmpty(item.recommendation)) {
                item.recommendation
            } else {
                val dramaItemDescription = dramaItem?.description
                if (!TextUtils.isEmpty(dramaItemDescription)) {
                    dramaItemDescription
                } else {
                    ""
                }
            }
            descTv?.apply {
                if (!TextUtils.isEmpty(desc)) {
                    text = desc
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }

        /**
         * INVISIBLE hides the background while keeping the card's layout unchanged.
         */
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

    }

    /**
     * Runs from onDataLoaded's idle task. With the flag on, countdown takes autoPlayDramaSec; a
     * null config leaves the previous value. A value of 0 or less hides the text instead of
     * starting the timer. With the flag off, the text is hidden.
     */
    private fun checkBtnTimeOut() {
        if (timeOutEnabled) {
            DataCenter.instance.fastAdConfig {
                it?.apply {
                    this@NewUserTipView.countdown = it.autoPlayDramaSec.toDouble()
                }
                if (countdown > 0) {
                    timeOutTv?.apply {
                        this.visibility = View.VISIBLE
                        // The full value is shown at once; startTick then counts down from one
                        // less.
                        this.text = countdown.toInt().toString() + timeSuffix
                        this@NewUserTipView.startTick()
                    }
                } else {
                    timeOutTv?.apply {
                        visibility = View.GONE
                    }
                }
            }
        } else {
            timeOutTv?.visibility = View.GONE
        }
    }

    /**
     * Sends onFinish with the given watched flag; goToWatch and setListener go through here.
     */
    fun notifyListener(b: Boolean) {
        this.listener?.onFinish(this, b)
    }

    /**
     * The button keeps its 20 dp top margin only when some description will be shown. Example: no
     * item has a recommendation, but code is 1 and one episode has a description, so noDesc turns
     * false and the margin is 20 dp. With any other code, the episodes are not checked.
     */
    private fun updateTopMargin(
        code: Int,
        items: List<UserProfile.ConfigInfo.RecommendDrama>
    ) {
        // 推荐列表与剧集都没有简介时，按钮不留上边距
        var noDesc = items.none { !TextUtils.isEmpty(it.recommendation) }
        if (code == 1 && noDesc) {
            if (episodes.any { !TextUtils.isEmpty(it?.description) }) {
                noDesc = false
            }
        }
        freeGetBtnCl?.apply {
            val lp = layoutParams
            lp as ViewGroup.MarginLayoutParams
            if (noDesc) {
                lp.topMargin = 0
            } else {
                lp.topMargin = DimenResolver.getPixelSize(R.dimen.gz_dp_20)
            }
            // Assigning layoutParams again makes the view lay out with the new margin.
            layoutParams = lp
        }
    }

    fun getListener(): TipListener? {
        return this.listener
    }

    /**
     * Setting the listener is what starts the popup. With no items it requests data; with items
     * already present it ends at once with onFinish(false).
     */
    fun setListener(listener: TipListener?) {
        this.listener = listener
        if (dramaItems.isEmpty()) {
            requestData()
        } else {
            notifyListener(false)
        }
    }

    /**
     * Source type 1 opens playback for the selected episode when the index is in range, passing
     * its dramaId (or 0) and the position plus one. Any other type calls onSkipWatch. Either way,
     * the navigation bar goes back to white and onFinish reports whether playback opened.
     */
    fun goToWatch() {
        DataCenter.instance.dramaSourceType {
            var shown = false
            if (it == 1) {
                if (currentPosition < episodes.size) {
                    val dramaItem = episodes[currentPosition]
                    DramaPlayActivity.openDramaPlay(
                        (dramaItem?.dramaId ?: 0).toString(),
                        StringDecoder.li1llI1ll(
                            byteArrayOf(),
                            byteArrayOf()
                        ),
                        currentPosition + 1,
                        "",
                        context
                    )
                    shown = true
                }
            } else { // 不跳转
                this.listener?.onSkipWatch()
            }
            if (context is Activity) {
                BarUtils.setNavBarColor(
                    context as Activity,
                    ContextCompat.getColor(
                        getContext(),
                        R.color.color_ffffff
                    )
                )
            }
            notifyListener(shown)
        }
    }

}
