/*
 * Runs a membership purchase page made of several parts: a looping, auto-advancing drama carousel,
 * a fixed comment list, a three-column goods grid with countdowns, payment-type rows, a protocol
 * check box and a pulsing confirm button. Data arrives from the presenter through
 * carouselDramasCallback and goodsListCallback. A goods tap flows into goodsSelectedCallback and
 * checkPayTypeViewShow, which set selectedGoodsConfig and selectedPayType for the confirm handler.
 * onConfirmClick uses the isPaying flag and payMode so that only one payment is in flight at a
 * time. orderWithCommodityCallback ends each attempt with a success dialog or, for some users, a
 * retention dialog offering a retry or an ad, and the page reports its close to mInnerBuyCallback
 * through onCloseCallback.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.model.InnerBuyCommentBean
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdCallback
import unnamed.AdLoader2
import unnamed.AdRequestBuilder
import unnamed.AmountFormatter
import unnamed.AppPrefsStore
import unnamed.AppUtils3
import unnamed.BlurImageCache
import unnamed.DensityUtil
import unnamed.DimenResolver
import unnamed.DramaItem
import unnamed.DramaInnerBuyView
import unnamed.EventTracker
import unnamed.MainThreadRunner
import unnamed.MessageHelper
import unnamed.RouterUtils
import unnamed.StringDecoder
import unnamed.TextStyleUtils
import unnamed.UserProfile.MemberInfo.MemberGoods

@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB: AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), DramaInnerBuyView {
    /**
     * Each view field is a lazy lookup against the fragment's root view, and its first read must
     * come after the view exists: a read while view is null caches null permanently, and every
     * later call through that field is then skipped.
     */
    private val backView: View? by lazy { view?.findViewById(R.id.back_view) }
    private val customerServiceView: View? by lazy { view?.findViewById(R.id.customer_service_view) }
    private val dramaCoverBgIv:ImageView? by lazy { view?.findViewById(R.id.drama_cover_bg_iv) }
    private val viewPager: ViewPager2? by lazy { view?.findViewById(R.id.view_pager) }
    private val dramaNameTv: TextView? by lazy { view?.findViewById(R.id.drama_name_tv) }
    private val dramaDescTv: TextView? by lazy { view?.findViewById(R.id.drama_desc_tv) }
    private val userCommentRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.user_comment_rv) }
    private val goodsRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.goods_recycler_view) }
    private val payWayOneAlipayCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_one_wechat_cl) }
    private val payWayTwoLl:LinearLayout? by lazy { view?.findViewById(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl:ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl:ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_two_wechat_cl) }
    private val payWayTwoAlipaySelectV:View? by lazy { view?.findViewById(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV:View? by lazy { view?.findViewById(R.id.pay_way_two_wechat_select_v) }
    private val confirmTv: TextView? by lazy { view?.findViewById(R.id.confirm_tv) }
    private val protocolTextTv: TextView? by lazy { view?.findViewById(R.id.protocol_text_tv) }
    private val productDescTv: TextView? by lazy { view?.findViewById(R.id.product_desc_tv) }
    private val productDescTv2: TextView? by lazy { view?.findViewById(R.id.product_desc_tv_2) }
    private val vProtocolSelect:View? by lazy { view?.findViewById(R.id.v_protocol_select) }
    private val tvAlipay: TextView? by lazy { view?.findViewById(R.id.tv_alipay) }
    private val tvWechat: TextView? by lazy { view?.findViewById(R.id.tv_wechat) }
    private val tvAlipay1: TextView? by lazy { view?.findViewById(R.id.tv_alipay1) }
    private val tvWechat1: TextView? by lazy { view?.findViewById(R.id.tv_wechat1) }
    /**
     * Found in this fragment's own layout by id; onBackPressed lets it consume back first, and
     * onViewCreated wires its view-one fragment to start a payment.
     */
    private val dramaCustomer1Dialog by lazy { view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog) }

    /**
     * Written by onPageScrollStateChanged and read by the carousel timer: while dragging, or
     * within 3000 ms of the last drag start, auto-advance skips its tick.
     */
    private var isDramaDragging = false // 剧集是否正在拖动
    private var touchTimeMillis = 0L // 最近一次拖动的时间
    /**
     * Subscription of the 3-second carousel timer; it is disposed before each restart and in
     * onDestroy, so only one timer moves the pager.
     */
    private var dramaLooper: Disposable? = null
    /**
     * mDramaItemList is cleared and refilled only in carouselDramasCallback; its size also guards
     * index reads in onPageSelected and onBindViewHolder.
     */
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var mDramaItemList = mutableListOf<DramaItem?>()
    /**
     * The RecyclerView inside ViewPager2, kept so onPageSelected can find page holders by adapter
     * position.
     */
    private var viewPagerRecyclerView: RecyclerView? = null
    /**
     * True until the first onPageSelected finishes; that first selection comes from setCurrentItem
     * right after the adapter is attached, so its cover highlight is posted rather than applied at
     * once.
     */
    private var isInitSelected = true // 是否首次选中
    /**
     * Adapter position of the current page, updated in onPageSelected before the highlight and
     * texts change; the loop timer and the wrap-around jump both read it.
     */
    private var dramaCurPosition = 0 // 当前选中的position
    /**
     * Holds 1 until carouselDramasCallback overwrites it with centerPosition, which must happen
     * before setUpViewPager reads it in its last step.
     */
    private var dramaDefaultSelectedPosition = 1 // 默认选中的position
    /**
     * Created in onViewCreated before any data is requested and cleared in onDestroy; while it is
     * null, page binds and background updates skip their images.
     */
    private var blurHelper: BlurImageCache? = null
    /**
     * Inner so that binding can reach the fragment's blurHelper; its cover background view marks
     * which page is selected.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playCountTv: TextView? by lazy { itemView.findViewById(R.id.play_count_tv) }
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById(R.id.cover_riv) }
        private val coverBgV: View? by lazy { itemView.findViewById(R.id.cover_bg_v) }
        /**
         * A null item leaves the holder's views as they were; an item with an empty imageUrl
         * updates only the play count.
         */
        fun onBind(dramaItem: DramaItem?) {
            if (dramaItem != null) {
                val imageUrl = dramaItem.imageUrl
                if (!TextUtils.isEmpty(imageUrl)) {
                    coverRiv?.let { riv ->
                        blurHelper?.loadBlurred(itemView.context, riv, imageUrl!!)
                    }
                }
                playCountTv?.text = AmountFormatter.formatCompactCount(dramaItem.heatNum)
            }
        }

        /**
         * Highlight toggles driven by onPageSelected; INVISIBLE keeps the view's space, so hiding
         * it does not shift the page layout.
         */
        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }
    }
    /**
     * A Unit-typed property that exists only for its getter's side effect: each read sets the
     * navigation bar color to color_000000 on the host activity, and does nothing when no activity
     * is attached.
     */
    private val viewStatusBarHelper: Unit
        get() {
            activity?.let {
                BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000))
            }
        }
    @JvmField
    @Autowired(name = "isNewUser")
    var isNewUser = false
    /**
     * The comment list is filled locally by setUpUserCommentRecyclerView. The goods list is
     * replaced by goodsListCallback and supplies the grid, the stay dialog's price and the
     * retention dialog's price.
     */
    private var commentAdapter: RecyclerView.Adapter<InnerBuyCommentHolder>? = null
    private var mCommentList: MutableList<InnerBuyCommentBean> = mutableListOf()
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    private var mGoodsList: MutableList<MemberGoods> = mutableListOf()

    /**
     * Adapter position of the highlighted goods cell, or -1 before any selection; a tap on another
     * cell uses it to un-highlight the old one.
     */
    private var mGoodsSelectedPosition = -1

    /**
     * Reset to false on every onViewCreated, toggled by the check box, and forced to true by the
     * tip dialog's agree action. Only the memberType 1 path of the confirm button reads it.
     */
    private var isAgreeProtocol = false // 是否同意剧相关协议

    private var dramaPlayTipDialog:DramaPlayTipDialog? = null

    /**
     * Written only by the pay-way row click listeners, which checkPayTypeViewShow triggers with
     * performClick, so it holds payTypeOne or payTypeTwo once a goods cell with a pay type is
     * selected.
     */
    private var selectedPayType = 0 // 订单支付方式
    /**
     * Set at the top of goodsSelectedCallback. While it is null, a confirm tap only sends its
     * tracking event.
     */
    private var selectedGoodsConfig: MemberGoods? = null
    // 是否正在支付中
    private val isPaying = AtomicBoolean(false)
    /**
     * The isPaying flag above is set by compareAndSet in onConfirmClick and cleared at the end of
     * orderWithCommodityCallback, so at most one payForDrama call is outstanding. This runnable is
     * the delayed order check posted by onResume; it is removed before every new payment attempt
     * and whenever a result arrives.
     */
    private var onResumesCheckPayRunnable: Runnable? = null

    /**
     * Entry tag, injected like isNewUser and passed with every tracking event; it keeps its
     * default when no argument is supplied.
     */
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry = ""

    override fun layoutResID(): Int = R.layout.gz_drama_inner_buy_fragment_b

    /**
     * Listeners and blurHelper are set before the presenter requests start, so they are ready when
     * results come back. The check box is reset here, so a recreated view never starts out agreed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppPrefsStore.recordUsage()
        view.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        // Read only for its getter's side effect of coloring the navigation bar.
        viewStatusBarHelper
        ComponentManager.getInstance().getStatisticsApi().execute {
            EventTracker.trackPageEvent1(activityPageEntry)
        }

        // 修改文案
        tvAlipay?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAlipay1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 处理协议勾选框事件
        isAgreeProtocol = false
        // The check box starts unselected; each tap flips isAgreeProtocol and its drawable
        // together, and only a flip to agreed is tracked.
        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_unselect)
        vProtocolSelect?.setOnClickListener { view1: View? ->
            isAgreeProtocol = !isAgreeProtocol
            vProtocolSelect?.setBackgroundResource(if (isAgreeProtocol) R.drawable.drama_inner_buy_protocol_select else R.drawable.drama_inner_buy_protocol_unselect)
            if (isAgreeProtocol) {
                EventTracker.trackPageEvent55(activityPageEntry)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1)
        }
        // 返回事件
        backView?.setOnClickListener { view1: View? ->
            val userGroupTestManager = UserGroupTestManager.instance
            // In the test group, the first back tap before a successful payment shows the stay
            // dialog instead of closing the page. isHadShowStayDialog is set first, so any later
            // tap closes. onBackPressed applies the same rule.
            if (userGroupTestManager.isInTestGroup() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
                SensorsDataAutoTrackHelper.trackViewOnClick(view1)
                return@setOnClickListener
            }
            onCloseCallback(false)
            SensorsDataAutoTrackHelper.trackViewOnClick(view1)
        }
        // 客服
        customerServiceView?.setOnClickListener { view1: View? ->
            RouterUtils.navigateWithContext(DramaRouterPath.getCustomerServicePath(), null)
            SensorsDataAutoTrackHelper.trackViewOnClick(view1)
        }
        // 支付方式
        payWayOneAlipayCl?.setOnClickListener { view1: View? ->
            selectedPayType = MemberGoods.payTypeTwo
            SensorsDataAutoTrackHelper.trackViewOnClick(view1)
        }
        payWayTwoAlipayCl?.setOnClickListener { view1: View? ->
            selectedPayType = MemberGoods.payTypeTwo
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            SensorsDataAutoTrackHelper.trackViewOnClick(view1)
        }
        payWayOneWechatCl?.setOnClickListener { view1: View? ->
            selectedPayType = MemberGoods.payTypeOne
            SensorsDataAutoTrackHelper.trackViewOnClick(view1)
        }
        payWayTwoWechatCl?.setOnClickListener { view1: View? ->
            selectedPayType = MemberGoods.payTypeOne
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            SensorsDataAutoTrackHelper.trackViewOnClick(view1)
        }
        // 点击开通会员
        confirmTv?.setOnClickListener { view1: View? ->
            EventTracker.trackGoodEvent3(activityPageEntry, selectedGoodsConfig)

            // For memberType 1 goods there are three cases. When UserGroupTestManager reports
            // support and a matched group alias, payment needs agreement, and without it the tip
            // dialog opens. With support but no match, the customer dialog opens instead. Without
            // support, payment starts directly. Other member types always pay directly. These
            // cases mirror goodsSelectedCallback, which hides the check box in the no-match case.
            selectedGoodsConfig?.apply {
                if (memberType == 1) {
                    if (UserGroupTestManager.instance.isSupported()) {
                        if (UserGroupTestManager.instance.isGroupAliasMatched()) {
                            if (isAgreeProtocol) {
                                onConfirmClick(selectedPayType, selectedGoodsConfig)
                            } else {
                                // The tip dialog is built once and reused. Its agree action sets
                                // the flag and the check box to agreed before calling
                                // onConfirmClick, so later taps skip the dialog.
                                if (dramaPlayTipDialog == null) {
                                    activity?.apply {
                                        dramaPlayTipDialog = DramaPlayTipDialog(this)
                                    }
                                }
                                dramaPlayTipDialog?.apply {
                                    cancelRunnable = Runnable {
                                        EventTracker.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    }
                                    agreeRunnable = Runnable {
                                        EventTracker.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        isAgreeProtocol = true
                                        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_select)
                                        onConfirmClick(selectedPayType, selectedGoodsConfig)
                                    }
                                }
                                EventTracker.trackPopupEvent53(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                dramaPlayTipDialog?.show()
                            }
                        } else { // 弹出客服弹框
                            dramaCustomer1Dialog?.showViewTwoDialog(selectedGoodsConfig, activityPageEntry)
                        }
                    } else {
                        onConfirmClick(selectedPayType, selectedGoodsConfig)
                    }
                } else {
                    onConfirmClick(selectedPayType, this)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1)
        }

        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.openPage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Must exist before requestCarouselDramas below, because page binding and background
        // updates load images only while blurHelper is non-null.
        blurHelper = BlurImageCache(8f, 0.8f)

        // Results come back through carouselDramasCallback and goodsListCallback; an empty answer
        // leaves the carousel or the goods grid unbuilt.
        presenter.requestCarouselDramas()
        presenter.requestGoodsList()
        startConfirmBtnAnimator()

        // The callback given to the customer dialog pays with whatever type and goods are selected
        // when it fires; without an attached activity this wiring is skipped.
        activity?.run {
            dramaCustomer1Dialog?.showViewOneFragment(this) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        setUpUserCommentRecyclerView()
        AppPrefsStore.updateLastDate()
    }

    /**
     * Shows the pay-way layout for the selected goods and settles selectedPayType. When both types
     * are offered, the two-row layout appears and a non-zero defaultPayType picks the start type.
     * That type is swapped to payTypeTwo when canShowPopupWithContext is false and payTypeTwo is
     * offered, and any other value falls back to payTypeOne. When one type is offered, only its
     * single row shows. performClick lets the row listeners both store the type and draw the
     * markers. Goods offering neither type leave the layout and the type unchanged.
     */
    private fun checkPayTypeViewShow(goodsConfig: MemberGoods) {
        if (goodsConfig.hasPayTypeTwo() && goodsConfig.hasPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            // selectedGoodsConfig is the same goods as goodsConfig here, because
            // goodsSelectedCallback assigns it before this call; a zero defaultPayType keeps the
            // type chosen for the previous goods.
            if (selectedGoodsConfig != null && selectedGoodsConfig!!.defaultPayType != 0) {
                selectedPayType = selectedGoodsConfig!!.resolvePayType()
                // 微信不允许的情况下，使用支付宝支付
                if (selectedPayType == MemberGoods.payTypeOne && !AppUtils3.canShowPopupWithContext(context) && selectedGoodsConfig!!.payTypes.contains(MemberGoods.payTypeTwo)) {
                    selectedPayType = MemberGoods.payTypeTwo
                }
            }
            // Example: on a first selection with defaultPayType 0, selectedPayType is still its
            // initial 0; unless 0 equals one of the two constants, this line makes it payTypeOne.
            if (selectedPayType != MemberGoods.payTypeTwo && selectedPayType != MemberGoods.payTypeOne) {
                selectedPayType = MemberGoods.payTypeOne // 防止出现异常情况，把默认支付方式重置为微信支付
            }
            if (selectedPayType == MemberGoods.payTypeOne) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (goodsConfig.hasPayTypeTwo()) {
            // Only the payTypeTwo single row is shown, and clicking it stores payTypeTwo.
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goodsConfig.hasPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * Called only when the retention dialog is first created, so dramaA stays null, and showDramaA
     * does nothing, until a failed payment has shown that dialog.
     */
    private fun initDramaA() {
        val load = AdRequestBuilder()
        load.setActivity(activity)
        load.setAdPosition(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        dramaA = AdLoader2(load)
    }

    /**
     * The listener is set before showWithDefaultTimeout. When the ad loads, the loading is hidden,
     * the ad is shown and the page closes at once with isPaySuccess true. When it fails, the
     * loading is replaced by a message that hides itself after a second.
     */
    private fun showDramaA() {
        dramaA?.apply {
            setListener(object : AdCallback() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    hideLoading()
                    show(activity)
                    onCloseCallback(true)
                }

                override fun onAdFailed(error: String?) {
                    super.onAdFailed(error)
                    hideLoading()
                    showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                override fun onAdShowed() {
                    super.onAdShowed()

                }

                override fun onAdClosed() {
                    super.onAdClosed()

                }
            })
            showWithDefaultTimeout()
        }
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * The dialog is built on first need, only while an activity is attached, and then reused. Its
     * price and pay target come from the first memberType 1 goods, or else the first goods, as the
     * list stood at creation, so later goods updates do not reach it. Its pay button always uses
     * payTypeTwo, and when the list was empty that button only tracks.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.apply {
                stayDialog = DramaInnerBuyStayDialog(this).apply {
                    var goodsConfig: MemberGoods? = null
                    for (goodsConfig1 in mGoodsList) {
                        if (goodsConfig1.memberType == 1) {
                            goodsConfig = goodsConfig1
                            break
                        }
                    }
                    if (goodsConfig == null && mGoodsList.isNotEmpty()) {
                        goodsConfig = mGoodsList[0]
                    }
                    goodsConfig?.let { goodsConfig2 ->
                        setOpenNowPrice((if (!TextUtils.isEmpty(goodsConfig2.firstPrice)) goodsConfig2.firstPrice else goodsConfig2.unitPrice) ?: "")
                    }
                    onPayCallback = Runnable {
                        EventTracker.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        goodsConfig?.apply {
                            onConfirmClick(MemberGoods.payTypeTwo, this)
                        }
                    }
                    // Leaving closes the page with false, while closing the dialog only tracks and
                    // keeps the user on the page.
                    onLeaveCallback = Runnable {
                        EventTracker.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        onCloseCallback(false)
                    }
                    onCloseCallback = Runnable {
                        EventTracker.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    onShowCallback = Runnable {
                        EventTracker.trackPopupEvent53(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }
            }
        }
        // Later calls reuse the dialog; nothing is shown if no activity was attached when creation
        // was attempted.
        stayDialog?.show()
    }

    /**
     * The page's single exit path: it tracks the close event, then passes the success flag to
     * mInnerBuyCallback and is skipped while that callback is null.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        EventTracker.trackPageEvent51(activityPageEntry)
        mInnerBuyCallback?.onClose(this, isPaySuccess)
    }

    /**
     * Pulses the confirm button around its center between 100% and 105% scale, 300 ms each way
     * with REVERSE and INFINITE repeat, so one full pulse takes 600 ms. The animation is created
     * once and restarted if it has already started; onDestroy clears it.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.apply {
            if (animation == null) {
                animation = ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                        .apply {
                            duration = 300
                            repeatMode = Animation.REVERSE
                            repeatCount = Animation.INFINITE
                        }
            }
            if (animation.hasStarted()) {
                animation.cancel()
            }
            animation.start()
        }
    }

    /**
     * Advances the carousel one page every 3000 ms on the main thread. Example: if the last drag
     * began at t=10,000 ms, a tick at 12,000 is skipped, and one at 13,000 or later may advance.
     * With fewer than six items it halts at the last page. With six or more, the idle wrap-around
     * jump keeps moving the position back inward, so advancing never stops.
     */
    private fun startDramaLoop() {
        // The previous timer is disposed first, so repeated carousel loads do not stack timers.
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The position is read once per tick. In the condition below, && binds tighter
                // than ||, so a tick is skipped while dragging, or when a drag began less than
                // 3000 ms ago.
                val curPosition = dramaCurPosition
                // 拖动中或拖动后3秒内不自动轮播
                if (isDramaDragging || touchTimeMillis > 0 && System.currentTimeMillis() - touchTimeMillis < 3000) {
                    return@subscribe
                }
                if (curPosition + 1 < (viewPagerAdapter?.itemCount ?: 0)) {
                    viewPager?.setCurrentItem(curPosition + 1, true)
                }
            }
    }

    /**
     * Three-column grid with its own vertical scrolling disabled, spaced by gz_dp_12 through the
     * grid decoration.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.apply {
            layoutManager = object : GridLayoutManager(context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            addItemDecoration(GridSpaceItemDecoration2(3, DimenResolver.getDimenPx(R.dimen.gz_dp_12), DimenResolver.getDimenPx(
                R.dimen.gz_dp_12
            )))
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                // Attach and detach drive each holder's countdown timer, so a cell's timer runs
                // only while that cell is attached.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_inner_buy_goods_holder_b, parent, false))
                }

                // The tapped cell is highlighted and reported to goodsSelectedCallback before the
                // old cell is un-highlighted. The old cell is skipped when it is the same position
                // or has no holder, and the new position is read from bindingAdapterPosition at
                // tap time.
                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    holder.itemView.setOnClickListener { v: View? ->
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            (findViewHolderForAdapterPosition(mGoodsSelectedPosition) as? InnerBuyGoodsHolder)?.apply {
                                setSelected(false)
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                    holder.onBind(mGoodsList[position])
                    if (UserGroupTestManager.instance.isInTestGroup() && position == 0) {
                        holder.expireTimeCallback = { expireTime -> stayDialog?.setExpireTime(expireTime) }
                    }
                    holder.expireTimeCallback = { expireTime -> dramaInnerPlayStayDialog?.expireTime = expireTime }
                }
            }
            adapter = goodsAdapter
        }
    }

    /**
     * Builds three comment entries with fixed avatar drawables and decoded texts. Each time string
     * starts with yesterday's date, formatted by a decoded pattern in the default locale. Clearing
     * the list first keeps repeated calls at three entries.
     */
    private fun setUpUserCommentRecyclerView() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val simpleDateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault())
        val dateStr = simpleDateFormat.format(calendar.time)

        mCommentList.clear()
        mCommentList.add(InnerBuyCommentBean(R.drawable.drama_inner_buy_user_head_1, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dateStr + StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        mCommentList.add(InnerBuyCommentBean(R.drawable.drama_inner_buy_user_head_2, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dateStr + StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        mCommentList.add(InnerBuyCommentBean(R.drawable.drama_inner_buy_user_head_3, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()), dateStr + StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        userCommentRecyclerView?.apply {
            // Vertical scrolling is disabled here, as in the goods grid.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            addItemDecoration(RecycleViewDivider(context, 1, DensityUtil.dp2px(1f), DensityUtil.dp2px(16f), DensityUtil.dp2px(16f), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))
            commentAdapter = object : RecyclerView.Adapter<InnerBuyCommentHolder>() {
                override fun getItemCount(): Int {
                    return mCommentList.size
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyCommentHolder {
                    return InnerBuyCommentHolder(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_inner_buy_user_comment_holder, parent, false))
                }

                override fun onBindViewHolder(holder: InnerBuyCommentHolder, position: Int) {
                    holder.onBind(mCommentList[position])
                }

            }
            adapter = commentAdapter
        }
    }

    /**
     * Sets up the peek carousel: offscreenPageLimit 1 keeps one page bound on each side of the
     * current one. The page-change callback is registered before the adapter is attached and the
     * opening page is set.
     */
    private fun setUpViewPager() {
        viewPager?.apply {
            offscreenPageLimit = 1
            (getChildAt(0) as RecyclerView).apply {
                // ViewPager2's first child is its internal RecyclerView. Padding both sides by
                // gz_dp_92 with clipToPadding off lets neighbouring pages show beside the centered
                // one.
                val padding = DimenResolver.getDimenPx(R.dimen.gz_dp_92)
                setPadding(padding, 0, padding, 0)
                clipToPadding = false
                viewPagerRecyclerView = this
            }
            setPageTransformer(InnerBuyViewPagerTransformerB())
            registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // The start of a drag stamps touchTimeMillis and sets isDramaDragging. Any
                    // other state clears the flag but keeps the stamp, which the loop timer uses
                    // for its 3-second pause.
                    isDramaDragging = if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        touchTimeMillis = System.currentTimeMillis()
                        true
                    } else {
                        false
                    }
                    // 滑到首尾附近时无动画跳回中间对应位置，实现循环轮播
                    var itemCount = viewPagerAdapter?.itemCount ?: 0
                    // Wrap-around: once scrolling stops at either end of a list of 6 or more
                    // items, the pager jumps without animation to a matching inner position.
                    // Example with 10 items: 0 goes to 6, 1 to 7, 8 to 2 and 9 to 3. The jump only
                    // looks seamless when items 0 and 1 equal items itemCount-4 and itemCount-3,
                    // and the last two equal items 2 and 3.
                    if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount >= 6) {
                        if (dramaCurPosition == 0) {
                            itemCount -= 4
                            setCurrentItem(itemCount, false)
                        } else if (dramaCurPosition == 1) {
                            setCurrentItem(itemCount - 3, false)
                        } else if (dramaCurPosition == itemCount - 2) {
                            setCurrentItem(2, false)
                        } else if (dramaCurPosition == itemCount - 1) {
                            setCurrentItem(3, false)
                        }
                    }
                }

                // Moves the cover highlight from the old page to the new one, then updates the
                // name, title and blurred background from mDramaItemList; for positions past the
                // end of the list only the highlight changes.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val oldPosition = dramaCurPosition
                    dramaCurPosition = position
                    viewPagerRecyclerView?.apply {
                        (findViewHolderForAdapterPosition(oldPosition) as? InnerBuyDramaHolder)?.hideCoverBg()
                        // On the first selection, the new page's holder may not be laid out yet,
                        // so its highlight is posted to run after layout.
                        if (isInitSelected) {
                            post {
                                (findViewHolderForAdapterPosition(dramaCurPosition) as? InnerBuyDramaHolder)?.showCoverBg()
                            }
                        } else {
                            (findViewHolderForAdapterPosition(dramaCurPosition) as? InnerBuyDramaHolder)?.showCoverBg()
                        }
                    }
                    if (dramaCurPosition < mDramaItemList.size) {
                        val dramaInfo = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = dramaInfo?.name ?: ""
                        dramaDescTv?.text = dramaInfo?.title ?: ""
                        dramaCoverBgIv?.let { coverBgIv ->
                            if (!TextUtils.isEmpty(dramaInfo?.imageUrl)) {
                                // Uses the same imageUrl that InnerBuyDramaHolder.onBind passed to
                                // loadBlurred; an empty url leaves the previous background in
                                // place.
                                blurHelper?.showCached(coverBgIv, dramaInfo?.imageUrl!!)
                            }
                        }
                    }
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            // The size guard in onBindViewHolder passes null for positions past the end, and
            // onBind then leaves the holder unchanged.
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(LayoutInflater.from(parent.context).inflate(
                        R.layout.gz_drama_inner_buy_drama_holder, parent, false))
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }
            }
            adapter = viewPagerAdapter
            // Opens without animation on dramaDefaultSelectedPosition, which
            // carouselDramasCallback has just set to centerPosition.
            setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * Runs 2000 ms after a resume while a payment is still marked as paying, and asks the
     * presenter to poll the order.
     */
    private fun onResumeCheckPay() {
        if (isPaying.get()) {
            presenter.startOrderPolling("")
        }
    }

    /**
     * A pending resume check is cancelled first, and payTypeOne is refused with a toast when
     * canShowPopupWithContext is false. payMode becomes 1 for payTypeOne or 2 for payTypeTwo; any
     * other type leaves its previous value, and while that is still -1 the call is blocked.
     * compareAndSet lets only the first tap through until orderWithCommodityCallback clears
     * isPaying, and extra taps are silently ignored. Nothing happens without an activity or goods.
     */
    private fun onConfirmClick(payType: Int, goodsConfig: MemberGoods?) {
        onResumesCheckPayRunnable?.let {
            MainThreadRunner.removeCallbacks(it)
        }
        // 判断此支付方式是否允许
        if (payType == MemberGoods.payTypeOne && !AppUtils3.canShowPopupWithContext(context)) {
            MessageHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        val activity1 = activity
        if (activity1 != null && goodsConfig != null) {
            when (payType) {
                MemberGoods.payTypeTwo -> {
                    // 支付宝专用的payType
                    payMode = 2
                }
                MemberGoods.payTypeOne -> {
                    // 微信专用的payType
                    payMode = 1
                }
            }
            if (payMode != -1 && isPaying.compareAndSet(false, true)) {
                presenter.payForDrama(activity1, goodsConfig.commodityId, payMode)
                showPayLoading()
            }
        }
    }

    /**
     * An empty list is ignored, keeping any earlier carousel. centerPosition is stored before
     * setUpViewPager, which opens on it in its last step, and the loop timer starts after setup.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            ComponentManager.getInstance().getStatisticsApi().execute {
                startDramaLoop()
            }
        }
    }

    /**
     * An empty list is ignored. After the grid is built, a post waits for layout and clicks the
     * first cell, so the first goods goes through the same selection path as a user tap; if that
     * holder is not laid out by then, no goods is selected.
     */
    override fun goodsListCallback(goodsList: List<MemberGoods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            // 拿到对应列表后再选择第一个
            goodsRecyclerView?.apply {
                post {
                    (findViewHolderForAdapterPosition(0) as? InnerBuyGoodsHolder)?.apply {
                        itemView.performClick()
                    }
                }
            }
        }
    }

    /**
     * For memberType 1, the description and check box follow UserGroupTestManager. With support
     * but no matched alias, the check box and protocol text hide and subDesc goes to
     * productDescTv. In every other case subDesc goes to productDescTv2 and the check box shows.
     * Other member types hide both descriptions and the check box, but keep the protocol text with
     * its single-link variant.
     */
    fun goodsSelectedCallback(goodsConfig: MemberGoods) {
        this.selectedGoodsConfig = goodsConfig
        // 调起支付的路径选择
        checkPayTypeViewShow(goodsConfig)
        // 确认按钮金额处理
        val price = (if (!TextUtils.isEmpty(goodsConfig.firstPrice)) goodsConfig.firstPrice else goodsConfig.unitPrice) ?: ""
        // Example: with an empty firstPrice and a set unitPrice, the label is unitPrice followed
        // by a decoded suffix; if both are null, the label is only the suffix.
        confirmTv?.text = "" + price + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (goodsConfig.memberType == 1) {
            if (UserGroupTestManager.instance.isSupported()) {
                // 勾选协议开关
                if (!UserGroupTestManager.instance.isGroupAliasMatched()) {
                    protocolTextTv?.visibility = View.GONE
                    vProtocolSelect?.visibility = View.GONE
                    if (!TextUtils.isEmpty(goodsConfig.subDesc)) {
                        productDescTv?.text = goodsConfig.subDesc
                        productDescTv?.visibility = View.VISIBLE
                    } else {
                        productDescTv?.visibility = View.GONE
                    }
                    // productDescTv2 is made INVISIBLE rather than GONE in every branch, so its
                    // space stays reserved.
                    productDescTv2?.visibility = View.INVISIBLE
                } else {
                    productDescTv?.visibility = View.GONE
                    if (!TextUtils.isEmpty(goodsConfig.subDesc)) {
                        productDescTv2?.text = goodsConfig.subDesc
                        productDescTv2?.visibility = View.VISIBLE
                    } else {
                        productDescTv2?.visibility = View.INVISIBLE
                    }
                    protocolTextTv?.visibility = View.VISIBLE
                    vProtocolSelect?.visibility = View.VISIBLE
                }
            } else {
                productDescTv?.visibility = View.GONE
                if (!TextUtils.isEmpty(goodsConfig.subDesc)) {
                    productDescTv2?.text = goodsConfig.subDesc
                    productDescTv2?.visibility = View.VISIBLE
                } else {
                    productDescTv2?.visibility = View.INVISIBLE
                }
                protocolTextTv?.visibility = View.VISIBLE
                vProtocolSelect?.visibility = View.VISIBLE
            }
            protocolTextTv?.apply {
                text = DramaStringUtil.buildTwoLinkText()
                // LinkMovementMethod makes the link spans tappable, and the transparent highlight
                // hides the press tint.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        } else {
            productDescTv?.visibility = View.GONE
            productDescTv2?.visibility = View.INVISIBLE
            protocolTextTv?.visibility = View.VISIBLE
            vProtocolSelect?.visibility = View.GONE
            protocolTextTv?.apply {
                text = DramaStringUtil.buildLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        }
        ComponentManager.getInstance().getStatisticsApi().execute {
            EventTracker.trackGoodEvent2(activityPageEntry, goodsConfig)
        }
    }

    /**
     * The pending resume check and the pay loading are dropped first. On success, isPaySuccess is
     * set, which stops later back presses from offering the stay dialog, both retention dialogs
     * close, and the success dialog shows. On failure, the message or a decoded default is shown
     * as a toast and recorded as eventDesc. isPaying is cleared only at the end, so a retry tapped
     * in any dialog shown here can start a new payment.
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        onResumesCheckPayRunnable?.let {
            MainThreadRunner.removeCallbacks(it)
        }

        val eventDesc: String
        hidePayLoading()
        if (success) {
            isPaySuccess = true
            dramaInnerPlayStayDialog?.run {
                if (isShowing) {
                    callDismiss()
                }
            }
            hideStayDialog()
            showPaySuccessDialog()
            eventDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            if (TextUtils.isEmpty(value)) {
                MessageHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                eventDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                MessageHelper.showToast(context, value)
                eventDesc = value ?: ""
            }
            // The failure retention dialog appears only when the user key matches, isNewUser is
            // true and the selected goods is memberType 1. The dialog and the ad loader are
            // created together, once. Its open price comes from the first memberType 1 goods or
            // the first goods; its button text uses the selected goods' firstPrice, then
            // unitPrice, then empty.
            val isUserKeyMatched = UserGroupTestManager.instance.isUserKeyMatched()
            if (isUserKeyMatched && isNewUser) {
                if (selectedGoodsConfig != null && selectedGoodsConfig!!.memberType == 1) {
                    // 支付失败挽留弹窗
                    if (dramaInnerPlayStayDialog == null) {
                        activity?.apply {
                            dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(this)
                        }
                        initDramaA()
                    }
                    var goodsConfig: MemberGoods? = null
                    for (goodsConfig1 in mGoodsList) {
                        if (goodsConfig1.memberType == 1) {
                            goodsConfig = goodsConfig1
                            break
                        }
                    }
                    if (goodsConfig == null && mGoodsList.isNotEmpty()) {
                        goodsConfig = mGoodsList[0]
                    }
                    goodsConfig?.let { goodsConfig2 ->
                        dramaInnerPlayStayDialog!!.openNowPrice = ((if (!TextUtils.isEmpty(goodsConfig2.firstPrice)) goodsConfig2.firstPrice else goodsConfig2.unitPrice) ?: "")
                    }

                    var price = if (!TextUtils.isEmpty(selectedGoodsConfig!!.firstPrice)) selectedGoodsConfig!!.firstPrice else selectedGoodsConfig!!.unitPrice
                    if (price == null) {
                        price = ""
                    }
                    dramaInnerPlayStayDialog?.apply {
                        onCloseCallback = Runnable {
                            EventTracker.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        // The retry always uses payTypeTwo with the selected goods. The ad option
                        // shows the loading animation and then tries the ad, which closes the page
                        // if it loads.
                        onPayCallback = Runnable {
                            EventTracker.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            this@DramaInnerBuyFragmentB.onConfirmClick(MemberGoods.payTypeTwo, this@DramaInnerBuyFragmentB.selectedGoodsConfig)
                        }
                        onLookGGUseCallback = Runnable {
                            EventTracker.trackPopupButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            showLoadingWithAni()
                            showDramaA()
                        }
                        onShowCallback = Runnable {
                            EventTracker.trackPopupEvent53(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        buttonDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price
                        show()
                    }
                }
            }
        }
        // Cleared after every result, success or not, so onConfirmClick is blocked only while a
        // result is still pending.
        isPaying.set(false)
        EventTracker.trackSupplierReturn(activityPageEntry, selectedGoodsConfig, eventDesc)
    }

    /**
     * Only for payMode 1: on return to the page with a payment still pending, an order check is
     * scheduled 2000 ms later and replaces any earlier one, so repeated resumes keep a single
     * pending check.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            onResumesCheckPayRunnable?.let {
                MainThreadRunner.removeCallbacks(it)
            }
            if (isPaying.get()) {
                val runnable = Runnable { onResumeCheckPay() }
                onResumesCheckPayRunnable = runnable
                MainThreadRunner.postDelayed(runnable, 2000L)
            }
        }
    }

    /**
     * Always consumes back. The customer dialog first gets the chance to close itself; then the
     * same one-time stay-dialog rule as the back button applies; otherwise the page closes with
     * false.
     */
    override fun onBackPressed(): Boolean {
        if (dramaCustomer1Dialog?.dismissWithAnimation() == true) {
            return true
        }
        val userTestGroupManager = UserGroupTestManager.instance
        if (userTestGroupManager.isInTestGroup() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }
        onCloseCallback(false)
        return true
    }

    /**
     * Stops the blur cache, the button animation, the carousel timer and the pay-loading dot loop,
     * and drops the success dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.clear()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    private var paySuccessDialog: DramaPaySuccessDialog? = null
    /**
     * Built once, only while an activity is attached. Its close action reports success to onClose,
     * so the host learns of the payment only when this dialog closes.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.apply {
                paySuccessDialog = DramaPaySuccessDialog(this)
                paySuccessDialog?.apply {
                    closeRunnable = Runnable {
                        onCloseCallback(true)
                    }
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * The presenter receives this fragment both as its view and as its callback; the data
     * callbacks above depend on this wiring.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this).apply {
            callback = this@DramaInnerBuyFragmentB
        }
    }

    /**
     * Not an inner class, so it cannot reach the fragment. Its countdown text leaves through
     * expireTimeCallback, and its state follows the item via mBean, which onBind sets.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val goodsTagTv: TextView? by lazy { itemView.findViewById(R.id.goods_tag_tv) }
        private val itemBgCl: ConstraintLayout? by lazy { itemView.findViewById(R.id.item_bg_cl) }
        private val goodsNameTv: TextView? by lazy { itemView.findViewById(R.id.goods_name_tv) }
        private val goodsPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_tv) }
        private val goodsOriginPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_origin_price_tv) }
        private val goodsPriceSignTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_sign_tv) }

        /**
         * Original-price colors for the selected and unselected states, parsed once per holder
         * from decoded strings.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        private var mBean: MemberGoods? = null
        /**
         * Countdown subscription; it is disposed on detach, when the countdown reaches zero, and
         * before the original price is shown.
         */
        private var timberDisposable: Disposable? = null

        /**
         * The path outside the test group. If expireTime is at or before now (a missing value
         * counts as 0), the countdown stops and the original price shows struck through after a
         * decoded prefix, or a decoded text without strike-through when originalPrice is empty. A
         * future expireTime starts the countdown to it.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                }
            } else {
                startTimber(mBean?.expireTime?:0)
            }
        }

        /**
         * Assigned by the grid adapter on each bind. It receives each formatted countdown, and a
         * decoded text at zero, only in the test group or for a matched user key.
         */
        var expireTimeCallback:((String)->Unit)? = null

        /**
         * The test-group path: memberType 1 counts down to the expire time stored by AppPrefsStore
         * rather than the bean's own. When 600,000 ms or less remain, the stored time is reset and
         * read again first; for example, 4 minutes left triggers the reset and 11 minutes does
         * not. Other member types show the original price, as in checkExpireTimber.
         */
        private fun checkExpireTimber2() {
            if (mBean?.memberType == 1) {
                var expireTime = AppPrefsStore.getExpireTime()
                val differTime = expireTime - System.currentTimeMillis()
                if (differTime <= 10 * 60 * 1000) {
                    // 剩余不足10分钟时，顺延过期时间
                    AppPrefsStore.resetExpireTime()
                    expireTime = AppPrefsStore.getExpireTime()
                }
                startTimber(expireTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.paint?.flags = 0
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goodsOriginPriceTv?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                }
            }
        }

        /**
         * Ticks every second on the main thread, and the first tick comes after one second, so the
         * old text stays until then. Each tick shows the time left as HH:MM:SS with strike-through
         * cleared and whole days dropped; at zero it shows a decoded text and disposes itself.
         */
        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            timberDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val differTime = expireTime - System.currentTimeMillis()
                    if (differTime > 0) {
                        // Example: with 90,061,000 ms left, days is 1, hours 25-24 = 1, minutes
                        // 1501-1440-60 = 1 and seconds 90061-86400-3600-60 = 1, shown as 01:01:01,
                        // with the day omitted.
                        val days = differTime / (24 * 60 * 60 * 1000)
                        val hours = differTime / (60 * 60 * 1000) - days * 24
                        val minutes = differTime / (60 * 1000) - days * 24 * 60 - hours * 60
                        val seconds = differTime / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60
                        // Each part under 10 gets a leading zero; once whole days are removed,
                        // hours stay below 24, so every part has two digits.
                        val formatStr = "${if (hours < 10) "0$hours" else hours.toString()}:${if (minutes < 10) "0$minutes" else minutes.toString()}:${if (seconds < 10) "0$seconds" else seconds.toString()}"
                        goodsOriginPriceTv?.paint?.flags = 0
                        goodsOriginPriceTv?.text = formatStr
                        if (UserGroupTestManager.instance.isInTestGroup()) {
                            expireTimeCallback?.invoke(formatStr)
                        } else if (UserGroupTestManager.instance.isUserKeyMatched()) {
                            expireTimeCallback?.invoke(formatStr)
                        }
                    } else {
                        goodsOriginPriceTv?.paint?.flags = 0
                        goodsOriginPriceTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (UserGroupTestManager.instance.isInTestGroup()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } else if (UserGroupTestManager.instance.isUserKeyMatched()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * Binds the static parts of a goods cell. A hot icon shows beside the tag only when icon
         * equals a decoded value, and the tag shows only when tips is non-empty. The name uses
         * showCommodityName, falling back to commodityName; the price uses firstPrice, then
         * unitPrice, then empty. Countdowns start on attach, not here.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: MemberGoods) {
            this.mBean = mBean
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mBean.icon) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(itemView.context.getDrawable(R.drawable.drama_inner_buy_hot), null, null, null)
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            if (!TextUtils.isEmpty(mBean.tips)) {
                goodsTagTv?.text = mBean.tips
                goodsTagTv?.visibility = View.VISIBLE
            } else {
                goodsTagTv?.visibility = View.GONE
            }
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            goodsNameTv?.text = if (!TextUtils.isEmpty(mBean.showCommodityName)) mBean.showCommodityName else mBean.commodityName
            goodsPriceTv?.text = (if (!TextUtils.isEmpty(mBean.firstPrice)) mBean.firstPrice else mBean.unitPrice) ?: ""

            TextStyleUtils.setGradientColor(goodsPriceTv, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * The countdown path is chosen by test-group membership each time the cell attaches.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.instance.isInTestGroup()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Only the background and the original-price color change; the adapter passes true for the
         * tapped cell and false for the previously selected one.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

    /**
     * Binds one comment entry: avatar resource, name, comment text and time.
     */
    class InnerBuyCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val userHeadIv: ImageView? by lazy { itemView.findViewById(R.id.user_head_iv) }
        private val userNameTv: TextView? by lazy { itemView.findViewById(R.id.user_name_tv) }
        private val userCommentTv: TextView? by lazy { itemView.findViewById(R.id.user_comment_tv) }
        private val timeTv: TextView? by lazy { itemView.findViewById(R.id.time_tv) }

        fun onBind(bean: InnerBuyCommentBean) {
            bean.apply {
                userHeadIv?.setImageResource(headResId)
                userNameTv?.text = name
                userCommentTv?.text = comment
                timeTv?.text = time
            }
        }
    }

    /**
     * Set only by a successful order result; it blocks the stay dialog on back.
     */
    private var isPaySuccess = false
    /**
     * Set before the stay dialog is shown, so it is offered at most once per fragment instance.
     */
    private var isHadShowStayDialog = false // 挽留弹窗是否已经触发过
    /**
     * Both dialogs are created on first use and reused; the goods grid forwards countdown text
     * into them through expireTimeCallback.
     */
    internal var stayDialog: DramaInnerBuyStayDialog? = null
    internal var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null
    /**
     * Built by initDramaA; null until the retention dialog first appears. payMode below is -1
     * until onConfirmClick sets 1 for payTypeOne or 2 for payTypeTwo, then keeps its last value,
     * which onResume reads.
     */
    private var dramaA: AdLoader2? = null
    // 支付方式（现在逻辑中 1 表示微信支付，2 表示支付宝支付）
    private var payMode = -1
    // 支付loading 动画标题
    private var loadingV2PayDialogTitleNew = ""
    /**
     * Created on first use through context!!, so that first use must happen while the fragment is
     * attached.
     */
    private val loadingPayV2Dialog: CoverPageLoadingDialog by lazy {
        CoverPageLoadingDialog(context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false)
    }

    /**
     * A self-rescheduling dot loop. Every 300 ms the title resets to a decoded text when it
     * contains another decoded text, and otherwise gains one trailing dot; the dialog is then
     * updated and shown, and the next step is posted. The dialog first appears 300 ms after
     * showPayLoading, and only clearing the handler stops the loop.
     */
    private fun loadingPayV2DialogTitle() {
        loadingPayV2DialogHandler.postDelayed({
            loadingV2PayDialogTitleNew = if (loadingV2PayDialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                "$loadingV2PayDialogTitleNew."
            }
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2Dialog.show()
            loadingPayV2DialogTitle()
        }, 300)
    }

    /**
     * Sets the starting title and starts the loop. Any exception, such as context!! failing while
     * detached, is swallowed, and the payment goes ahead without the loading dialog.
     */
    private fun showLoadingPayWithAni() {
        try {
            loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2DialogTitle()
        } catch (e: Exception) {

        }
    }

    /**
     * The loop is stopped before dismissing, so no queued step shows the dialog again.
     */
    private fun hidePayLoading() {
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        loadingPayV2Dialog.dismiss()
    }

    private val loadingPayV2DialogHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    // 支付loading
    private fun showPayLoading() {
        showLoadingPayWithAni()
    }

    /**
     * A second loading set, used around the ad, with its own dot loop, a delayed hint and a
     * separate auto-hide timer.
     */
    private var loadingV2DialogTitleNew = ""
    private val loadingV2DialogHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Kept apart from loadingV2DialogHandler, so hideLoading, which clears that handler, does not
     * cancel a pending auto-hide.
     */
    private val loadingV2DialogNoADHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Non-cancelable, so back does not dismiss it; it is built through context!! on first use.
     */
    private val loadingV2Dialog: LoadingV2Dialog by lazy {
        val textColor = ContextCompat.getColor(context!!, R.color.color_000000)
        LoadingV2Dialog(context!!, textColor).apply {
            setCancelable(false)
        }
    }

    /**
     * The same 300 ms dot loop as loadingPayV2DialogTitle, run on loadingV2DialogHandler;
     * showLoading and hideLoading both stop it by clearing that handler.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            loadingV2DialogTitleNew = if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                "$loadingV2DialogTitleNew."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.apply {
                show()
            }
            loadingV2DialogTitle()
        }, 300)
    }

    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.apply {
                setHint(loadingV2DialogTitleNew)
            }
            loadingV2DialogTitle()
        } catch (e: Exception) {

        }
    }

    /**
     * Cancels everything queued on the handler, the dot loop included, then shows the hint after
     * 300 ms.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.apply {
                    setHint(hint)
                    show()
                }
            }, 300)
        } catch (e: Exception) {

        }
    }

    /**
     * Clears queued steps and the hint before dismissing, and swallows any error; it runs on both
     * ad load and ad failure.
     */
    override fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.apply {
                setHint("")
                dismiss()
            }
        } catch (e: Exception) {

        }
    }

    // loading 1s后自动隐藏
    private fun showLoadingAutoHide(hint: String) {
        // Example: the hint appears at 300 ms and hideLoading runs at 1000 ms, so it shows for
        // about 700 ms; a second call within that window restarts both timers.
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }
}
