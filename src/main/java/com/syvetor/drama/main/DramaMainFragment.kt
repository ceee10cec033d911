/*
 * Acts as MainView for DramaMainPresenter. onViewCreated wires the presenter, the tab list and
 * EventBus, then asks for tabs and starts the main flow; the presenter answers through showTabPage
 * and the new-user methods. Tabs are child fragments in one container, switched by show and hide,
 * with currentTab as the selected index. The red pocket runs as loading view, dialog with an
 * auto-open timer, receiveAward, then a success dialog, view or tip. onDestroyView cancels the
 * timer, unregisters from EventBus and destroys the presenter.
 */
package com.syvetor.drama.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.NewUserRedPocketSuccessDialogV2
import com.syvetor.drama.play.NewUserRedPocketSuccessDialogV3
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaHolder
import unnamed.FragmentState
import unnamed.MainEventSubscriber
import unnamed.MainView
import unnamed.NavBarMaskEvent
import unnamed.ProgressRedpackBean
import unnamed.ReceiveAwardBean

/**
 * The main screen: the bottom tabs (home, welfare, mine...) that DramaMainPresenter asks for, and the new-user
 * flow it drives (tip, red pocket, award).
 */
class DramaMainFragment : LayoutBaseFragment(), MainView {

    /**
     * Created with the fragment but given this view only in onViewCreated.
     */
    val presenter = DramaMainPresenter()
    /**
     * Shared with tabAdapter through setNewData, so index i is both a tab button and its fragment.
     */
    private val tabs = mutableListOf<FragmentState>()
    private val tabAdapter = MainTabAdapter()
    private var tabRecyclerView: RecyclerView? = null
    /**
     * -1 means no tab is selected; showTabPage resets it so selectTab(0) is not skipped as a
     * repeat.
     */
    private var currentTab = -1
    /**
     * Holds whichever loading style is on screen, so only one of the two can show at a time.
     */
    private var redPocketLoadingView: View? = null
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null
    private var redPocketDialog: NewUserRedPocketSuccessDialogV2? = null
    private val openTimerHandler = Handler(Looper.getMainLooper())
    /**
     * The timer opens the pocket as a tap on go would, not quietly.
     */
    private val autoOpenRedPocket = Runnable { openRedPocket(false) }
    /**
     * Set from outside; onResume checks and clears it, so one request gives one tip check.
     */
    var needShowNewUserTip = false
    private var newUserTipView: NewUserTipView? = null
    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null

    override fun layoutResID(): Int = R.layout.gz_drama_main_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.view = this
        // A one-row grid whose span count showTabPage sets to the tab count, so the tabs share the
        // width.
        tabRecyclerView = view.findViewById<RecyclerView>(R.id.main_tab_rv).apply {
            layoutManager = GridLayoutManager(context, 1)
            adapter = tabAdapter
        }
        tabAdapter.setOnItemClickListener { _, _, position -> selectTab(position) }
        try {
            EventBus.getDefault().register(this)
        } catch (e: EventBusException) {
            // The subscriber index names its methods by hidden strings, empty here: the events stay unsubscribed.
        }
        // The tab request comes before the main flow; both answer through this view, set just
        // above.
        presenter.requestTab()
        // Without an activity, the main flow and the drama preload are skipped for this view.
        activity?.let {
            presenter.startMainFlow(it)
            presenter.checkPreLoadDramaA(it)
        }
        // The listener is registered before the check, so a true answer to checkShowFloatWindow
        // shows the window.
        presenter.needShowFloatWindow { show -> if (show) showFloatWindow() }
        presenter.checkShowFloatWindow()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
        if (needShowNewUserTip) {
            // Cleared before the check, so the check runs once even if onResume comes again.
            needShowNewUserTip = false
            presenter.checkNewUserTip()
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroyView() {
        // Cancels a pending auto-open so it cannot fire after the view is gone.
        openTimerHandler.removeCallbacks(autoOpenRedPocket)
        EventBus.getDefault().unregister(this)
        presenter.destroy()
        super.onDestroyView()
    }

    /**
     * Replaces the tab list and sets one span per tab, at least one, because GridLayoutManager
     * rejects fewer. It then selects the first tab. An empty list leaves nothing selected, since 0
     * is then not a valid index.
     */
    override fun showTabPage(tabs: List<FragmentState>) {
        this.tabs.clear()
        this.tabs.addAll(tabs)
        (tabRecyclerView?.layoutManager as? GridLayoutManager)?.spanCount = tabs.size.coerceAtLeast(1)
        tabAdapter.setNewData(this.tabs)
        currentTab = -1
        selectTab(0)
    }

    private fun selectTab(position: Int) {
        // Ignores repeats, out-of-range positions and calls while the fragment is not attached,
        // since childFragmentManager needs it attached.
        if (position == currentTab || position !in tabs.indices || !isAdded) return
        val transaction = childFragmentManager.beginTransaction()
        // Each fragment is added only when first selected and after that is only shown or hidden,
        // so its state survives switching. Example: going from tab 0 to 2 hides 0, leaves 1 alone
        // if never added, and adds or shows 2.
        tabs.forEachIndexed { index, state ->
            state.visible = index == position
            val fragment = state.fragment
            if (index == position) {
                if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.main_tab_container, fragment)
            } else if (fragment.isAdded) {
                transaction.hide(fragment)
            }
        }
        // The commit runs at once, so isAdded is current for the next switch. It does not throw
        // after the state is saved, but such a change can be lost on restore.
        transaction.commitNowAllowingStateLoss()
        currentTab = position
        // Redraws every tab button after the visible flags changed.
        tabAdapter.notifyDataSetChanged()
        pageChangeForFloatWindow()
        // TabSwitchUtil gets the new page's simple class name for its switch-ad check.
        activity?.let { TabSwitchUtil.getInstance().checkShowSwitchAd(it, tabs[position].fragment.javaClass.simpleName) }
    }

    /** Tells the floating window which page is on screen. */
    fun pageChangeForFloatWindow() {
        val host = activity ?: return
        // With no selected tab, the floating window is not told.
        val page = tabs.getOrNull(currentTab)?.fragment ?: return
        DramaCommonWebView.floatWindowController.onPageChange(host, page.javaClass.simpleName)
    }

    override fun showFloatWindow() {
        activity?.let { DramaCommonWebView.floatWindowController.show(it) }
    }

    override fun showNewUserRedPocketLoadingView() {
        // The overlay covers the fragment's root; a second call while either style is showing does
        // nothing.
        val root = view as? ViewGroup ?: return
        if (redPocketLoadingView != null) return
        redPocketLoadingView = NewUserRedPocketLoadingView(root.context).also {
            root.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            it.playLottieAnimation()
        }
    }

    override fun showNewUserRedPocketLoadingView2() {
        val root = view as? ViewGroup ?: return
        if (redPocketLoadingView != null) return
        redPocketLoadingView = NewUserRedPocketLoadingView2(root.context).also {
            root.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            it.playLottie()
        }
    }

    override fun dismissNewUserRedPocketLoadingView() {
        // Removes whichever style is on screen; with none showing, it only clears the field.
        redPocketLoadingView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        redPocketLoadingView = null
    }

    override fun receiveAward(success: Boolean, bean: ReceiveAwardBean?) {
        // A null award falls back to the new-user tip. Otherwise the withdraw guide is fetched and
        // ReceiveAwardCallback gets the success flag, this fragment and the bean.
        if (bean == null) {
            showNewUserTip(true)
            return
        }
        DataCenter.instance.getWithdrawGuide(ReceiveAwardCallback(success, this, bean))
    }

    /**
     * The new user's tip over the main screen: the recommended dramas and a button to watch one. It shows once its
     * dramas are in, and goes when it is done (or for false).
     */
    override fun showNewUserTip(show: Boolean) {
        // The current tip is removed first, so at most one is on screen and a call with false only
        // clears it.
        newUserTipView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        newUserTipView = null
        val content = activity?.findViewById<ViewGroup>(android.R.id.content)
        if (!show || content == null) return
        // The tip is not added here; it adds itself through onShow, and the identity checks ignore
        // calls from a tip already replaced.
        val tip = NewUserTipView(requireActivity())
        newUserTipView = tip
        tip.setListener(object : NewUserTipView.TipListener {
            override fun onWatchClick() {
                DataCenter.instance.getWithdrawGuide(NewUserTipBtnClickCallback(this@DramaMainFragment))
            }

            override fun onAutoClick() {
                DataCenter.instance.getWithdrawGuide(NewUserTipAutoClickCallback(this@DramaMainFragment))
            }

            override fun onSkipWatch() {
            }

            override fun onShow(view: View) {
                if (view === newUserTipView) {
                    content.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                }
            }

            override fun onFinish(view: View, watched: Boolean) {
                // The tip removes itself when it finishes, whether or not a drama was watched.
                if (view === newUserTipView) showNewUserTip(false)
            }
        })
    }

    /** The doubled red envelope of a new user's award. */
    fun showDoubleItSuccessRedEnvelopeViewDialog(bean: ReceiveAwardBean) {
        val context = context ?: return
        // The dialog shows the award's redpacketPrice as a string.
        DoubleItSuccessRedEnvelopeViewDialog(context).apply { progressRedpackBean = ProgressRedpackBean().apply { price = bean.redpacketPrice.toString() } }.show()
    }

    /** The red pocket a new user earned (strong network): a dialog with the award. */
    fun showStrongNetEarnNewUserRedPocketSuccessDialog(bean: ReceiveAwardBean, isCanWithdraw: Boolean) {
        val host = activity ?: return
        // Shown on the activity with the award bean attached.
        NewUserRedPocketSuccessDialogV3(host).apply { receiveAwardBean = bean }.show()
    }

    /** The red pocket a new user earned (weak network): a view over the main screen. */
    fun showWeakNetEarnNewUserRedPocketSuccessView(bean: ReceiveAwardBean) {
        val root = view as? ViewGroup ?: return
        // Any earlier success view is removed first, so only one stays.
        dismissWeakNetEarnNewUserRedPocketSuccessView()
        weakNetEarnNewUserRedPocketSuccessView = NewUserRedPocketSuccessView(root.context).also {
            it.setBalanceNum(bean.redpacketPrice.toString())
            // The close and confirm actions each hold this fragment and the view they act on.
            it.setOnCloseListener(WeakNetEarnRedPocketFirstAction(this, it))
            it.setOnConfirmListener(WeakNetEarnRedPocketSecondAction(this, it))
            root.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            it.startAnimation()
        }
    }

    fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        weakNetEarnNewUserRedPocketSuccessView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        weakNetEarnNewUserRedPocketSuccessView = null
    }

    override fun showNewUserRedPocketDialog(show: Boolean) {
        if (!show) {
            // Hiding also cancels the auto-open, so a closed dialog never opens itself later.
            openTimerHandler.removeCallbacks(autoOpenRedPocket)
            redPocketDialog?.dismiss()
            redPocketDialog = null
            return
        }
        val context = context ?: return
        // While a dialog is showing, a second call neither opens another nor restarts the timer.
        if (redPocketDialog?.isShowing == true) return
        redPocketDialog = NewUserRedPocketSuccessDialogV2(context).apply {
            setGoRunnable { openRedPocket(false) }
            // Both buttons open the pocket; only close passes quiet as true.
            setCloseRunnable { openRedPocket(true) }
            show()
        }
        // Starts the auto-open countdown for the dialog just shown.
        resumeNewUserRedPocketDialogOpenTimber()
    }

    /** Opens the red pocket: the award is asked for, and shown unless the user closed the dialog. */
    private fun openRedPocket(quiet: Boolean) {
        // Closing first also cancels the timer, so a tap and the timer cannot both open the
        // pocket.
        showNewUserRedPocketDialog(false)
        presenter.receiveAward(quiet)
    }

    /**
     * Also true when no dialog was ever made.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean = redPocketDialog?.isShowing != true

    override fun pauseNewUserRedPocketDialogOpenTimber() {
        openTimerHandler.removeCallbacks(autoOpenRedPocket)
    }

    /** The red pocket opens by itself after the configured seconds (FastAdConfig.redPacketAutoOpenSec). */
    override fun resumeNewUserRedPocketDialogOpenTimber() {
        // Clears any earlier post so at most one countdown is pending.
        openTimerHandler.removeCallbacks(autoOpenRedPocket)
        DataCenter.instance.fastAdConfig { config ->
            val seconds = config?.redPacketAutoOpenSec ?: 0.0
            // The dialog is checked again inside the callback, so one closed before the config
            // answered gets no timer. Example: 2.5 seconds gives 2500 ms; a missing config or 0
            // gives none.
            if (seconds > 0 && redPocketDialog?.isShowing == true) {
                openTimerHandler.postDelayed(autoOpenRedPocket, (seconds * 1000).toLong())
            }
        }
    }

    /** The pending page the business module posted at start. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMainEvent(event: MainEventSubscriber) {
        // A sticky event stays for later subscribers until removed; removing it stops it reaching
        // this fragment again after re-registering.
        EventBus.getDefault().removeStickyEvent(event)
    }

    /** Shows or hides the mask over the tab bar, as the web page asks. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNavBarMaskEvent(event: NavBarMaskEvent) {
        // The mask showing hides the tab bar, and INVISIBLE keeps the bar's space in the layout.
        tabRecyclerView?.visibility = if (event.show) View.INVISIBLE else View.VISIBLE
    }

    /**
     * DramaHolder events are received and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDramaHolder(event: DramaHolder) {
    }
}
