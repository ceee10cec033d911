/*
 * Runs a purchase page that pairs an auto-advancing drama carousel with a grid of membership
 * goods, pay-way choices and a pay button. onViewCreated wires the listeners and asks the
 * presenter for carousel items and goods. The presenter answers through carouselDramasCallback and
 * goodsListCallback, which fill the lists, build the adapters and auto-select the first goods.
 * Selecting goods runs goodsSelectedCallback, which sets the pay-way views, button text and
 * protocol text. The button goes through onConfirmClick to presenter.payForDrama, locked by
 * isPaying until orderWithCommodityCallback delivers the result. Back and close paths may show a
 * one-time stay dialog before reporting closure through mInnerBuyCallback, and each goods holder
 * runs a per-second countdown while attached to the window.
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmField
import unnamed.AppPrefsStore
import unnamed.AppUtils3
import unnamed.AmountFormatter
import unnamed.BlurImageCache
import unnamed.DimenResolver
import unnamed.DramaInnerBuyView
import unnamed.DramaItem
import unnamed.EventTracker
import unnamed.MainThreadRunner
import unnamed.MessageHelper
import unnamed.RouterUtils
import unnamed.StringDecoder
import unnamed.UserProfile.MemberInfo.MemberGoods

@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(),
    DramaInnerBuyView {
    @JvmField
    @Autowired(name = "activity_page_entry")
    var activityPageEntry = ""
    /**
     * Each view below is looked up once, on first read, through the fragment's view. A read before
     * the view exists stores null for the rest of the fragment's life, so these fields must only
     * be touched from onViewCreated onward.
     */
    private val backView: View? by lazy {
        view?.findViewById(R.id.back_view)
    }
    private val customerServiceView: View? by lazy {
        view?.findViewById(R.id.customer_service_view)
    }
    private val dramaCoverBgIv: ImageView? by lazy {
        view?.findViewById(R.id.drama_cover_bg_iv)
    }
    private val viewPager: ViewPager2? by lazy {
        view?.findViewById(R.id.view_pager)
    }
    private val dramaNameTv: TextView? by lazy {
        view?.findViewById(R.id.drama_name_tv)
    }
    private val dramaDescTv: TextView? by lazy {
        view?.findViewById(R.id.drama_desc_tv)
    }
    private val goodsRecyclerView: RecyclerView? by lazy {
        view?.findViewById(R.id.goods_recycler_view)
    }
    private val payWayOneAlipayCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_one_alipay_cl)
    }
    private val payWayOneWechatCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_one_wechat_cl)
    }
    private val payWayTwoLl: LinearLayout? by lazy {
        view?.findViewById(R.id.pay_way_two_ll)
    }
    private val payWayTwoAlipayCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_two_alipay_cl)
    }
    private val payWayTwoWechatCl: ConstraintLayout? by lazy {
        view?.findViewById(R.id.pay_way_two_wechat_cl)
    }
    private val payWayTwoAlipaySelectV: View? by lazy {
        view?.findViewById(R.id.pay_way_two_alipay_select_v)
    }
    private val payWayTwoWechatSelectV: View? by lazy {
        view?.findViewById(R.id.pay_way_two_wechat_select_v)
    }
    private val confirmTv: TextView? by lazy {
        view?.findViewById(R.id.confirm_tv)
    }
    private val protocolTextTv: TextView? by lazy {
        view?.findViewById(R.id.protocol_text_tv)
    }
    private val productDescTv: TextView? by lazy {
        view?.findViewById(R.id.product_desc_tv)
    }

    /**
     * The four pay-way label views tvZfb1, tvZfb2, tvWx1 and tvWx2 receive their texts in
     * onViewCreated and are not changed afterwards.
     */
    private val tvZfb1: TextView? by lazy {
        view?.findViewById(
            R.id.tv_zfb1
        )
    }
    private val tvZfb2: TextView? by lazy {
        view?.findViewById(
            R.id.tv_zfb2
        )
    }
    private val tvWx1: TextView? by lazy {
        view?.findViewById(
            R.id.tv_wx1
        )
    }
    private val tvWx2: TextView? by lazy {
        view?.findViewById(
            R.id.tv_wx2
        )
    }

    /**
     * Unlike the stay and success dialogs, this is a view inside the layout. onBackPressed asks it
     * to close before anything else, and the confirm button may route to it instead of paying.
     */
    private val dramaCustomer1Dialog: DramaCustomer1Dialog? by lazy {
        view?.findViewById(R.id.drama_customer_dialog)
    }

    /**
     * Time the last drag began. 0 means the carousel was never dragged, which lets the auto loop
     * advance right away.
     */
    private var touchTimeMillis: Long = 0L
    private var isDramaDragging = false
    /**
     * Adapter position of the selected carousel page. onPageSelected updates it, and both the auto
     * loop and the edge jumps read it.
     */
    private var dramaCurPosition = 0
    private val mDramaItemList: MutableList<DramaItem> = ArrayList()
    /**
     * True only until the first onPageSelected, where the page holders may not be laid out yet.
     */
    private var isInitSelected = true
    private var isHadShowStayDialog = false //是否已显示挽留弹窗
    private var isPaySuccess = false //是否支付成功（已支付）
    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /**
     * Start page of the carousel. carouselDramasCallback replaces it with the presenter's centre
     * position before setUpViewPager reads it.
     */
    private var dramaDefaultSelectedPosition = 1
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var dramaLooper: Disposable? = null
    private var blurHelper: BlurImageCache? = null
    private var viewPagerRecyclerView: RecyclerView? = null
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    private val mGoodsList: MutableList<MemberGoods> = ArrayList()
    /**
     * -1 means no goods selected yet. Otherwise it is the adapter position whose holder shows the
     * selected background.
     */
    private var mGoodsSelectedPosition = -1
    private var selectedGoodsConfig: MemberGoods? = null
    /**
     * 0 until a pay-way view is clicked or checkPayTypeViewShow picks one. The pay-way listeners
     * set it to payTypeOne or payTypeTwo.
     */
    private var selectedPayType = 0
    internal var stayDialog: DramaInnerBuyStayDialog? = null
    /**
     * Delayed order check queued by onResume. It is cancelled whenever a new payment starts or a
     * payment result arrives.
     */
    private var onResumesCheckPayRunnable: Runnable? = null
    /**
     * Lock set by compareAndSet in onConfirmClick and cleared in orderWithCommodityCallback, so a
     * second tap during a payment sends no second order.
     */
    private val isPaying = AtomicBoolean(false)
    /**
     * 1 for payTypeOne and 2 for payTypeTwo, chosen in onConfirmClick. -1 before any payment
     * blocks the request. onResume only polls for mode 1.
     */
    private var payMode: Int = -1

    /**
     * Three fixed columns with both scroll directions turned off, so the grid never scrolls by
     * itself and lays out every goods item in rows of three. For example, 5 goods take two rows.
     */
    private fun goodsLayoutManager(context: Context) =
        object : GridLayoutManager(context, 3, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }

    // 当前订单的商品是否需要展示两种支付方式
    private fun checkPayTypeViewShow(memberGoods: MemberGoods) {
        // Goods offering both pay types show the two-option row and pick a default. Goods with a
        // single type show only that type's single view and click it, so selectedPayType matches
        // what is visible. Goods with neither type leave the views as they were.
        if (memberGoods.hasPayTypeTwo() && memberGoods.hasPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE

            // selectedGoodsConfig is set by goodsSelectedCallback just before this call, so it is
            // the same goods. A nonzero defaultPayType is resolved, and payTypeOne falls back to
            // payTypeTwo when AppUtils3.canShowPopupWithContext is false and the goods list
            // payTypeTwo.
            selectedGoodsConfig?.let {
                // 订单的默认支付方式
                if (it.defaultPayType != 0) {
                    selectedPayType = it.resolvePayType()
                    if (selectedPayType == MemberGoods.payTypeOne
                        && !AppUtils3.canShowPopupWithContext(context)
                    ) {
                        if (it.payTypes.contains(MemberGoods.payTypeTwo)) {
                            selectedPayType = MemberGoods.payTypeTwo
                        }
                    }
                }
            }

            // Any value other than the two known types, including 0 or a value kept from earlier
            // goods, becomes payTypeOne.
            if (selectedPayType != MemberGoods.payTypeTwo && selectedPayType != MemberGoods.payTypeOne) {
                selectedPayType = MemberGoods.payTypeOne
            }

            // 刷新支付方式
            if (selectedPayType == MemberGoods.payTypeOne) {
                // performClick runs the listeners set in onViewCreated, which set selectedPayType
                // again and swap the selected and unselected drawables. payTypeOne maps to
                // payWayTwoWechatCl and payTypeTwo to payWayTwoAlipayCl.
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
        } else if (memberGoods.hasPayTypeTwo()) {
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()

            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (memberGoods.hasPayTypeOne()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()

            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * Records the close event for activityPageEntry, then passes the fragment and the paid flag to
     * mInnerBuyCallback. Nothing is passed on if that callback is null.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        EventTracker.trackPageEvent51(activityPageEntry)
        mInnerBuyCallback?.onClose(this, isPaySuccess)
    }

    private fun onConfirmClick(payType: Int, memberGoods: MemberGoods?) {
        // Cancels any pending onResume check first, so an old check cannot fire during the new
        // payment.
        onResumesCheckPayRunnable?.let { MainThreadRunner.cancel(it) }
        // payTypeOne needs AppUtils3.canShowPopupWithContext to be true. Otherwise a toast is
        // shown, and nothing is ordered or locked.
        if (payType == MemberGoods.payTypeOne && !AppUtils3.canShowPopupWithContext(
                context
            )
        ) {
            MessageHelper.showToast(
                context,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            return
        }

        // Needs an attached activity and non-null goods. If either is missing, the call does
        // nothing and the lock stays free.
        activity?.also {
            memberGoods?.also { goods ->
                if (payType == MemberGoods.payTypeTwo) {
                    payMode = 2
                } else if (payType == MemberGoods.payTypeOne) {
                    payMode = 1
                }
                // The request goes out only when payMode is known and the lock flips from false to
                // true. A second tap while isPaying is set falls through silently. Loading starts
                // only after the request is issued.
                if (payMode != -1 && isPaying.compareAndSet(
                        false,
                        true
                    )
                ) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    presenter.payForDrama(
                        it,
                        goods.commodityId,
                        payMode
                    )
                    showLoading()
                }
            }
        }
    }

    /**
     * 初始化商品列表
     */

    private fun setUpGoodsRecyclerView() {
        // Does nothing when the grid view is missing. Otherwise it installs the layout manager,
        // spacing and adapter.
        goodsRecyclerView?.also { rv ->
            rv.layoutManager = goodsLayoutManager(rv.context)
            // Equal spacing on both axes between the three columns, taken from gz_dp_12.
            rv.addItemDecoration(
                GridSpaceItemDecoration2(
                    3,
                    DimenResolver.resolve(R.dimen.gz_dp_12),
                    DimenResolver.resolve(R.dimen.gz_dp_12)
                )
            )
            // The adapter reads mGoodsList directly, so its count follows whatever
            // goodsListCallback last put there.
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onBindViewHolder(
                    holder: InnerBuyGoodsHolder,
                    position: Int
                ) {
                    // On tap, the tapped holder is marked selected and goodsSelectedCallback runs.
                    // Then the previously selected holder is cleared, but only if it is still
                    // bound on screen and is a different position.
                    holder.itemView.setOnClickListener { view ->
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        TAG + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0
                            && mGoodsSelectedPosition != position
                        ) {
                            val vh: RecyclerView.ViewHolder? =
                                rv.findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                            if (vh is InnerBuyGoodsHolder) {
                                vh.setSelected(false)
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    }

                    // Binding fills the texts and price but does not set the selected look. That
                    // look is changed only by the click handler.
                    holder.onBind(mGoodsList[position])

                    // Only the first goods, and only when isInTestGroup() is true, forwards its
                    // countdown text to the stay dialog through expireTimeCallback.
                    if (UserGroupTestManager.instance.isInTestGroup() && position == 0) {
                        holder.expireTimeCallback = { expireTime ->
                            stayDialog?.setExpireTime(expireTime)
                        }
                    }
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(
                                R.layout.gz_drama_inner_buy_goods_holder,
                                parent,
                                false
                            )
                    )
                }

                // Attach and detach are forwarded so each holder starts its countdown when shown
                // and disposes it when it leaves the window.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()
                }
            }
            rv.adapter = goodsAdapter
        }
    }

    private fun setUpViewPager() {
        viewPager?.also { vp ->
            vp.offscreenPageLimit = 1
            // ViewPager2 keeps its pages in a RecyclerView as its first child. The cast reaches
            // that view to add padding and to look up holders by position.
            val rv = vp.getChildAt(0) as RecyclerView
            // viewPager2 子view 居中显示
            val padding = DimenResolver.resolve(R.dimen.gz_dp_85)
            // Equal side padding with clipToPadding false centres the current page and leaves the
            // neighbours visible in the padded area.
            rv.setPadding(padding, 0, padding, 0)
            rv.clipToPadding = false
            viewPagerRecyclerView = rv
            vp.setPageTransformer(InnerBuyViewPagerTransformer())
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Dragging sets isDramaDragging and stamps touchTimeMillis. Any other state
                    // clears the flag. The auto loop checks both.
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }
                    val itemCount: Int = viewPagerAdapter?.itemCount ?: 0
                    // 停止滚动时，首尾位置跳转到对应的中间位置，实现循环轮播
                    if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount >= 6) {
                        if (dramaCurPosition == 0) {
                            vp.setCurrentItem(itemCount - 4, false)
                        } else if (dramaCurPosition == 1) {
                            vp.setCurrentItem(itemCount - 3, false)
                        } else if (dramaCurPosition == itemCount - 2) {
                            vp.setCurrentItem(2, false)
                        } else if (dramaCurPosition == itemCount - 1) {
                            vp.setCurrentItem(3, false)
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The old position is kept so its cover background can be hidden before the
                    // new one is shown.
                    val lastCurPosition = dramaCurPosition
                    dramaCurPosition = position

                    viewPagerRecyclerView?.apply {
                        // 隐藏上一个选中的cover view
                        val vh: RecyclerView.ViewHolder? =
                            findViewHolderForAdapterPosition(lastCurPosition)
                        if (vh is InnerBuyDramaHolder) {
                            vh.hideCoverBg()
                        }

                        // 展示当前选中的coverBg
                        if (isInitSelected) {
                            post {
                                val vh: RecyclerView.ViewHolder? =
                                    findViewHolderForAdapterPosition(dramaCurPosition)
                                if (vh is InnerBuyDramaHolder) {
                                    vh.showCoverBg()
                                }
                            }
                        } else {
                            val vh: RecyclerView.ViewHolder? =
                                findViewHolderForAdapterPosition(dramaCurPosition)
                            if (vh is InnerBuyDramaHolder) {
                                vh.showCoverBg()
                            }
                        }
                    }

                    // Skips positions beyond the list. Name, description and blurred background
                    // follow the selected item. An empty imageUrl leaves the previous background
                    // in place.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val item = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.also { view ->
                            view.text = item?.name ?: ""
                        }
                        dramaDescTv?.also { view ->
                            view.text = item?.title ?: ""
                        }
                        dramaCoverBgIv?.also { view ->
                            if (!TextUtils.isEmpty(item?.imageUrl)) {
                                blurHelper?.apply {
                                    showCached(
                                        view, item?.imageUrl!!
                                    )
                                }
                            }
                        }
                    }
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })

            // Backed by the same mDramaItemList. onBindViewHolder passes null past the end, which
            // leaves that holder's content unchanged.
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(
                                R.layout.gz_drama_inner_buy_drama_holder,
                                parent,
                                false
                            )
                    )
                }
            }
            vp.adapter = viewPagerAdapter
            // Starts on the presenter's centre position without animation. This triggers
            // onPageSelected while isInitSelected is still true.
            vp.setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * Text shown in the loading dialog. Each tick of loadingV2DialogTitle rewrites it.
     */
    private var loadingV2DialogTitleNew = ""
    /**
     * Created on first use. context!! means the first showLoading must happen while the fragment
     * is attached.
     */
    private val loadingV2Dialog: CoverPageLoadingDialog by lazy {
        CoverPageLoadingDialog(
            context!!,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            false,
            false
        )
    }

    override fun showLoading() {
        showLoadingWithAni()
    }

    private val loadingV2DialogHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Sets the starting text without showing the dialog. The first show() happens in the tick 300
     * ms later, so a result that arrives within that time, through hideLoading, keeps the dialog
     * from ever appearing.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: Exception) {
        }
    }

    /**
     * Ticks every 300 ms. Once the text contains the marker string, it is reset to the start text;
     * otherwise one dot is appended. Each tick reschedules itself until hideLoading clears the
     * handler, so after three ticks without reaching the marker the start text has gained three
     * dots.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed(
            {
                if (loadingV2DialogTitleNew.contains(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        false
                    )
                ) {
                    loadingV2DialogTitleNew =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    loadingV2DialogTitleNew += "."
                }
                loadingV2Dialog.showDesc(loadingV2DialogTitleNew)
                loadingV2Dialog.show()
                loadingV2DialogTitle()
            },
            300
        )
    }

    override fun hideLoading() {
        // Dropping the pending tick first stops the loop, so no later tick can show the dialog
        // again after the dismiss.
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2Dialog.dismiss()
    }

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * Built once and reused. Its closeRunnable reports a paid close. If the fragment has no
     * activity on the first call, nothing is built or shown.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.apply {
                paySuccessDialog = DramaPaySuccessDialog(this)
                paySuccessDialog?.closeRunnable = Runnable { onCloseCallback(true) }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * 显示挽留弹窗
     */
    private fun showStayDialog() {
        // Built once, so the goods and price chosen at that first build stay fixed for later
        // shows. If the fragment has no activity then, nothing is shown.
        if (stayDialog == null) {
            activity?.also {
                stayDialog = DramaInnerBuyStayDialog(it)
                var payGoods: MemberGoods? = null
                // Prefers the first goods with memberType 1 and falls back to the first in the
                // list. With an empty list, no price is set and the dialog's pay button does
                // nothing.
                for (goods: MemberGoods in mGoodsList) {
                    if (goods.memberType == 1) {
                        payGoods = goods
                        break
                    }
                }
                if (payGoods == null && mGoodsList.isNotEmpty()) {
                    payGoods = mGoodsList[0]
                }
                // The shown price is firstPrice when it is nonempty, else unitPrice, else "".
                payGoods?.let { goods: MemberGoods ->
                    stayDialog!!.setOpenNowPrice((if (!TextUtils.isEmpty(goods.firstPrice)) goods.firstPrice else goods.unitPrice) ?: "")
                }
                // The pay button always orders payGoods with payTypeTwo, whatever pay way is
                // selected on the page. It still goes through the isPaying lock.
                stayDialog!!.onPayCallback = Runnable {
                    EventTracker.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    payGoods?.also {
                        onConfirmClick(MemberGoods.payTypeTwo, it)
                    }
                }
                // Leaving closes the page as unpaid. The close button below only records a
                // tracking event and does not close the page.
                stayDialog!!.onLeaveCallback = Runnable {
                    EventTracker.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    onCloseCallback(false)
                }
                stayDialog!!.onCloseCallback = Runnable {
                    EventTracker.trackPopupButtonClick(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                // The show callback records that the dialog was displayed for this page entry.
                stayDialog!!.onShowCallback = Runnable {
                    EventTracker.trackPopupEvent53(
                        activityPageEntry,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
        stayDialog?.show()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment
    }

    override fun newBasePresenter(): DramaInnerBuyPresenter {
        // The presenter receives this fragment both as its view and as its callback, so payment
        // and list results come back to the overrides below.
        return DramaInnerBuyPresenter(this).apply {
            callback = this@DramaInnerBuyFragment
        }
    }


    /**
     * Handles a payment result. The pending poll is cancelled and loading hidden. Success marks
     * the page paid, closes the stay dialog and shows the success dialog. A failure with no
     * message shows a generic toast. A failure with a message shows it and reports it as the
     * status.
     */
    override fun orderWithCommodityCallback(success: Boolean, errorMessage: String?) {
        onResumesCheckPayRunnable?.let { MainThreadRunner.cancel(it) }
        var status = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 支付流程结束，loading 结束
        hideLoading()
        if (success) {
            isPaySuccess = true
            // 支付成功
            status = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            hideStayDialog()
            showPaySuccessDialog()
        } else if (TextUtils.isEmpty(errorMessage)) {
            // 支付失败
            status = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            MessageHelper.showToast(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        } else {
            status = errorMessage ?: ""
            MessageHelper.showToast(
                context,
                errorMessage
            )
        }
        // The lock is released on every outcome, so the pay button works again after a failure.
        isPaying.set(false) // 解锁允许点击支付
        // 支付流程结束，上报埋点
        EventTracker.trackSupplierReturn(activityPageEntry, selectedGoodsConfig, status)
    }

    /**
     * An empty list leaves the carousel untouched. Otherwise the list is replaced, the pager is
     * built, and the loop is started from the background thread provider; the loop's ticks are
     * observed on the main thread.
     */
    override fun carouselDramasCallback(dramaList: List<DramaItem>, centerPosition: Int) {
        if (dramaList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaList)
            setUpViewPager()
            ComponentManager.instance.threadProvider().runAsync(Runnable {
                startDramaLoop()
            })
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * An empty list is ignored. After the grid is built, a posted click on position 0 selects the
     * first goods once it is laid out. That click runs goodsSelectedCallback and sets up the
     * pay-way views and button text.
     */
    override fun goodsListCallback(goodsList: List<MemberGoods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.also { rv ->
                rv.post {
                    val vh: RecyclerView.ViewHolder? =
                        rv.findViewHolderForAdapterPosition(0)
                    if (vh is InnerBuyGoodsHolder) {
                        vh.itemView.performClick()
                    }
                }
            }
        }
    }

    /**
     * Central update for a new selection. It touches the lazy views, so it must run while the
     * fragment's view exists.
     */
    fun goodsSelectedCallback(memberGoods: MemberGoods) {
        selectedGoodsConfig = memberGoods
        checkPayTypeViewShow(memberGoods)
        // 构造确认按钮文案
        val price = (if (!TextUtils.isEmpty(
                memberGoods.firstPrice
            )
        ) memberGoods.firstPrice else memberGoods.unitPrice) ?: ""
        confirmTv?.also { tv ->
            tv.text = StringBuilder().append(price)
                .append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
        }
        // 构造协议内容
        if (memberGoods.memberType == 1) {
            if (UserGroupTestManager.instance.isSupported()) {
                protocolTextTv?.apply {
                    visibility = View.GONE
                }
            } else {
                protocolTextTv?.apply {
                    visibility = View.VISIBLE
                }
            }
            protocolTextTv?.apply {
                text = DramaStringUtil.buildSplitLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        } else {
            protocolTextTv?.apply {
                visibility = View.VISIBLE
            }
            protocolTextTv?.apply {
                text = DramaStringUtil.buildLinkText()
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        }

        // The description line appears only when subDesc is nonempty.
        if (!TextUtils.isEmpty(memberGoods.subDesc)) {
            productDescTv?.text = memberGoods.subDesc
            productDescTv?.visibility = View.VISIBLE
        } else {
            productDescTv?.visibility = View.GONE
        }
        // Tracking of the selection is sent off the main thread.
        ComponentManager.instance.threadProvider().runAsync(Runnable {
            EventTracker.trackGoodEvent2(activityPageEntry, memberGoods)
        })
    }


    /**
     * Always returns true, so the host never handles back itself. The order of checks is: close
     * the customer dialog if it is open, then show a one-time stay dialog when isInTestGroup() is
     * true and the page is unpaid, else close the page.
     */
    override fun onBackPressed(): Boolean {
        // 客服弹窗显示时先关闭弹窗
        if (dramaCustomer1Dialog?.dismissWithAnimation() == true) {
            return true
        } else if (UserGroupTestManager.instance.isInTestGroup() && !isHadShowStayDialog && !isPaySuccess) {
            // 未显示过挽留弹窗且未支付时，弹出挽留弹窗
            isHadShowStayDialog = true
            showStayDialog()
            return true
        } else {
            onCloseCallback(false)
            return true
        }
    }

    override fun onDestroy() {
        // Stops what the fragment started: blur cache, button animation, carousel loop, loading
        // ticks and success dialog. Goods countdowns stop through detach from the window.
        super.onDestroy()
        blurHelper?.clear()
        confirmTv?.apply {
            clearAnimation()
        }
        dramaLooper?.dispose()
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }


    override fun onResume() {
        super.onResume()
        // Only for payMode 1. If a payment is still locked when the page returns, polling starts
        // after 2000 ms, and only if the lock is still held at that point. A result within those 2
        // s cancels the runnable.
        if (payMode == 1) {
            onResumesCheckPayRunnable?.let { MainThreadRunner.cancel(it) }
            if (isPaying.get()) {
                onResumesCheckPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startOrderPolling("")
                    }
                }
                MainThreadRunner.postDelayed(onResumesCheckPayRunnable!!, 2000L)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records usage before any data is requested. updateLastDate runs at the end of this
        // method.
        AppPrefsStore.recordUsage()
        // A no-op listener on the root view that reports each tap to the auto-track helper.
        view.setOnClickListener { v ->
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        activity?.also {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000))
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry
        // The page-open event is sent off the main thread.
        ComponentManager.instance.threadProvider().runAsync(Runnable {
            EventTracker.trackPageEvent1(activityPageEntry)
        })
        tvZfb1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvZfb2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Same rule as onBackPressed, without the customer-dialog step. The stay dialog is offered
        // at most once and never after a successful payment.
        backView?.setOnClickListener { v ->
            if (UserGroupTestManager.instance.isInTestGroup() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
            } else {
                onCloseCallback(false)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        customerServiceView?.setOnClickListener { v ->
            RouterUtils.navigateWithContext(DramaRouterPath.getCustomerServicePath(), null)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // The single-option views only set selectedPayType. The two-option views below also swap
        // the selected and unselected drawables.
        payWayOneAlipayCl?.setOnClickListener { view: View? ->
            selectedPayType = MemberGoods.payTypeTwo
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        payWayTwoAlipayCl?.setOnClickListener { view: View? ->
            selectedPayType = MemberGoods.payTypeTwo
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        payWayOneWechatCl?.setOnClickListener { view: View? ->
            selectedPayType = MemberGoods.payTypeOne
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        payWayTwoWechatCl?.setOnClickListener { view: View? ->
            selectedPayType = MemberGoods.payTypeOne
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // Tracks the tap first. With no goods selected, nothing else happens. memberType 1
        // combined with isSupported() routes to the customer dialog's second view instead of
        // paying.
        confirmTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                EventTracker.trackGoodEvent3(
                    activityPageEntry,
                    selectedGoodsConfig
                )
                selectedGoodsConfig?.let {
                    if (it.memberType == 1 && UserGroupTestManager.instance.isSupported()) {
                        dramaCustomer1Dialog?.showViewTwoDialog(
                            it, activityPageEntry
                        )
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        return
                    }
                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        view.findViewById<View>(R.id.customer_service_view)
            .setOnClickListener { v ->
                DramaRouterPath.navigateToSearch(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }

        // Created before the presenter requests, so the carousel holders and onPageSelected can
        // blur images once the data arrives.
        blurHelper = BlurImageCache(8.0f, 0.8f)
        presenter.apply {
            requestCarouselDramas()
            requestGoodsList()
        }
        // Starts the button pulse immediately, before the goods list has arrived.
        startConfirmBtnAnimator()
        // The customer dialog's first view gets a pay callback that reads selectedPayType and
        // selectedGoodsConfig when it fires, not when it is registered.
        activity?.let { activity ->
            dramaCustomer1Dialog?.showViewOneFragment(
                activity
            ) { onConfirmClick(selectedPayType, selectedGoodsConfig) }
        }
        AppPrefsStore.updateLastDate()
    }


    /**
     * Pulses the button between scale 1 and 1.05 around its centre, 300 ms each way, forever. A
     * running animation is cancelled and restarted rather than replaced.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.also { tv ->
            if (tv.animation == null) {
                tv.animation = ScaleAnimation(
                    1f,
                    1.05f,
                    1f,
                    1.05f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ).apply {
                    duration = 300
                    repeatMode = Animation.REVERSE
                    repeatCount = Animation.INFINITE
                }
            }
            if (tv.animation.hasStarted()) {
                tv.animation.cancel()
            }
            tv.animation.start()
        }
    }

    /**
     * Ticks every 3000 ms after a 3000 ms delay and advances one page with animation, unless a
     * drag is under way or it is less than 3000 ms since the last drag began. For example, a drag
     * starting at t blocks the tick at t+2500, and the tick at t+5500 advances. The previous loop
     * is disposed first, so only one runs.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper = Observable.interval(3000L, 3000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { l ->
                if (!isDramaDragging && (touchTimeMillis <= 0L
                            || System.currentTimeMillis() - touchTimeMillis >= 3000L)
                ) {
                    val nextPosition: Int = dramaCurPosition + 1
                    // Never advances past the last position. With 6 or more items, the edge jumps
                    // in onPageScrollStateChanged move the page back into the middle.
                    if (nextPosition < viewPagerAdapter?.itemCount ?: 0) {
                        viewPager?.setCurrentItem(nextPosition, true)
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - touchTimeMillis)
                }
            }
    }

    /**
     * Declared inner so it can use the fragment's blurHelper when binding.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playCountTv: TextView? by lazy {
            itemView.findViewById(R.id.play_count_tv)
        }
        private val coverRiv: RoundImageView? by lazy {
            itemView.findViewById(R.id.cover_riv)
        }

        private val coverBgV: View? by lazy {
            itemView.findViewById(R.id.cover_bg_v)
        }

        /**
         * A null item or empty URL leaves the previous image. The heat number is shown in compact
         * form.
         */
        fun onBind(dramaItem: DramaItem?) {
            dramaItem?.also { item ->
                item.imageUrl?.also { url ->
                    if (!TextUtils.isEmpty(url) && coverRiv != null) {
                        // 使用BlurImageCache对象加载模糊图片
                        blurHelper?.apply {
                            // 传入上下文、目标视图和图片URL
                            loadBlurred(itemView.context, coverRiv!!, url)
                        }
                    }
                }
                playCountTv?.also { tv ->
                    tv.text = AmountFormatter.formatCompactCount(item.heatNum)
                }
            }
        }

        /**
         * The cover background marks the selected page. INVISIBLE keeps its space in the layout.
         */
        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }
    }

    /**
     * Nested rather than inner, so it cannot reach fragment state. expireTimeCallback is its only
     * link outward.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var expireTimeCallback: ((expireTime: String) -> Unit)? = null
        /**
         * The current countdown subscription. stopTimber and the zero-reached branch dispose it.
         */
        private var timberDisposable: Disposable? = null

        private var mBean: MemberGoods? = null

        private val goodsPriceSignTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_price_sign_tv)
        }
        private val goodsTagTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_tag_tv)
        }
        private val itemBgCl: ConstraintLayout? by lazy {
            itemView.findViewById(R.id.item_bg_cl)
        }
        private val goodsNameTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_name_tv)
        }
        private val goodsPriceTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_price_tv)
        }
        private val goodsOriginPriceTv: TextView? by lazy {
            itemView.findViewById(R.id.goods_origin_price_tv)
        }
        /**
         * Both colours are parsed once per holder and applied in setSelected.
         */
        private val originPriceSelectedColor =
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        private val originPriceUnSelectedColor =
            Color.parseColor(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(bean: MemberGoods) {
            goodsPriceSignTv?.apply {
                text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            mBean = bean
            if (StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) == bean.icon
            ) {
                // 代表“热门”
                goodsTagTv?.apply {
                    setCompoundDrawablesWithIntrinsicBounds(
                        itemView.context.getDrawable(R.drawable.drama_inner_buy_hot),
                        null,
                        null,
                        null
                    )
                }
            } else {
                // 代表 “无图标”
                goodsTagTv?.apply {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
            if (TextUtils.isEmpty(bean.tips)) {
                goodsTagTv?.also { tv ->
                    tv.visibility = View.GONE
                }
            } else {
                goodsTagTv?.apply {
                    text = bean.tips
                }
                goodsTagTv?.apply {
                    visibility = View.VISIBLE
                }
            }
            // The name prefers showCommodityName when it is nonempty. The price prefers
            // firstPrice, with "" when both prices are null.
            goodsNameTv?.also { tv ->
                tv.text =
                    if (!TextUtils.isEmpty(bean.showCommodityName)) bean.showCommodityName else bean.commodityName
            }
            goodsPriceTv?.also { tv ->
                tv.text =
                    (if (!TextUtils.isEmpty(bean.firstPrice)) bean.firstPrice else bean.unitPrice) ?: ""
            }
        }

        fun onViewAttachedToWindow() {
            // When isInTestGroup() is true, the stored expiry is used for memberType 1 goods.
            // Otherwise each goods uses its own expireTime.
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
         * A null expireTime counts as 0 and so as expired. Expired goods show originalPrice struck
         * through after a prefix, or a plain unstruck text when there is none.
         */
        private fun checkExpireTimber() {
            // 已过期时展示原价，有原价时显示为划线格式
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.apply {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + mBean!!.originalPrice
                    }
                }
            } else {
                // 否则正常展示倒计时
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        /**
         * Uses the expiry kept in AppPrefsStore, which all holders share. With 600000 ms (10
         * minutes) or less left, including a time already past, it is reset and read again. Other
         * goods show the original price as in the expired branch.
         */
        private fun checkExpireTimber2() {
            if (mBean != null && mBean!!.memberType == 1) {
                // 距离过期不足 10 分钟时延长过期时间
                var expireTime = AppPrefsStore.getExpireTime()
                if (expireTime - System.currentTimeMillis() <= 10 * 60 * 1000L) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    AppPrefsStore.resetExpireTime()
                    expireTime = AppPrefsStore.getExpireTime()
                }
                startTimber(expireTime)
            } else {
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.apply {
                        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        text = StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + mBean!!.originalPrice
                    }
                }
            }
        }

        @SuppressLint(
            "SetTextI18n", "UseCompatLoadingForDrawables", "DiscouragedApi"
        )
        /**
         * Emits every second starting after 1 s on the io scheduler and is observed on the main
         * thread. Each tick recomputes the time from the clock, so a late tick still shows the
         * correct time.
         */
        private fun startTimber(expireTime: Long) {
            timberDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { l ->
                    val remainingTime = expireTime - System.currentTimeMillis()
                    var hours: Long = 0
                    var minutes: Long = 0
                    var seconds: Long = 0
                    var result: String? = null
                    if (remainingTime > 0) {
                        // 计算天数，小时数，分钟数和秒数
                        val days = remainingTime / 86400000
                        hours = remainingTime / 3600000 - days * 24
                        minutes = remainingTime / 60000 - days * 24 * 60 - hours * 60
                        seconds =
                            remainingTime / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60

                        // 拼接小时、分钟和秒数的字符串
                        result =
                            (if (hours < 10) "0$hours" else hours).toString() + ":" + (if (minutes < 10) "0$minutes" else minutes) + ":" + if (seconds < 10) "0$seconds" else seconds
                        // The countdown replaces the original-price text and clears any
                        // strike-through.
                        goodsOriginPriceTv?.apply {
                            paint.flags = 0
                            text = result
                        }
                        if (UserGroupTestManager.instance.isInTestGroup()) {
                            expireTimeCallback?.invoke(result)
                        }
                    } else {
                        // At zero or below, the ending text is shown and forwarded when
                        // isInTestGroup() is true, and the subscription disposes itself.
                        goodsOriginPriceTv?.apply {
                            paint.flags = 0
                            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                        if (UserGroupTestManager.instance.isInTestGroup()) {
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
         * The selection look consists of the item background and the original-price text colour.
         */
        fun setSelected(selected: Boolean) {
            if (selected) {
                itemBgCl?.apply {
                    setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                }
                goodsOriginPriceTv?.apply {
                    setTextColor(originPriceSelectedColor)
                }
            } else {
                itemBgCl?.apply {
                    setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                }
                goodsOriginPriceTv?.apply {
                    setTextColor(originPriceUnSelectedColor)
                }
            }
        }
    }
}
