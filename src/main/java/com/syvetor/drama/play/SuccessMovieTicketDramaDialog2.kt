/*
 * Shows a reward result dialog that displays either a balance layout (tickets, red pocket,
 * amounts) or an experience-only layout, depending on the owner's award balance. The title and
 * button are chosen from firstLogin and dramaOver. onStart fills the views and, when autoUnlock is
 * set, starts a one-second countdown that dismisses the dialog after three ticks. Once shown, it
 * measures the window bounds of the ticket and red-pocket images and, on first login, hands them
 * to DramaBalanceView to animate inside aniContainer. The close button, the go button and the
 * countdown all end in dismiss, and onDismiss re-measures the bounds and passes them to whichever
 * callback was assigned beforehand.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AnimationDialog3
import unnamed.DimenResolver
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserInfo2

/**
 * View fields stay null until applyNavBarColor looks them up, and every access uses ?. so a
 * missing view is skipped rather than failing.
 */
class SuccessMovieTicketDramaDialog2(activity: Activity): AnimationDialog3(activity) {

    /**
     * 定时器
     */
    private var countdownDisposable: Disposable? = null

    private fun startCountdown() {
        // Disposing the previous timer first keeps at most one countdown running if onStart runs
        // again.
        countdownDisposable?.dispose()
        // Emits 0 at once, then 1, 2, 3 one second apart, and delivers each tick on the main
        // thread because it updates a TextView.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time -> onCountdownTick(time) }
    }


    /**
     * 每秒刷新倒计时，3 秒后自动关闭
     */
    private fun onCountdownTick(time : Long) {
        // The label shows 3 - time plus a decoded suffix, so ticks 0, 1, 2, 3 display 3, 2, 1, 0.
        autoCloseTimeText?.text = (3 - time).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // At tick 3, about three seconds after start, the timer is disposed before dismissal so no
        // later tick reaches the dismissed dialog.
        if(time >= 3) {
            countdownDisposable?.dispose()
            dismissWithResult()
        }
    }

    /**
     * 根容器
     */
    private var rootContainer: ViewGroup? = null

    /**
     * 结束标题图片
     */
    private var overTitleImage: ImageView? = null

    /**
     * 标题图片
     */
    private var titleImage:ImageView? = null

    /**
     * 电影票图片
     */
    private var moveTicketImage:ImageView? = null

    /**
     * Ticket image of the experience-only layout; when measured, its bounds overwrite
     * moveTicketBounds.
     */
    private var moveTicket2Image:ImageView? = null

    /**
     * 红包
     */
    private var redPocketImage:ImageView? = null

    /**
     * 体验数值
     */
    private var expNumText:TextView? = null

    /**
     * 体验单位
     */
    private var expUnitText:TextView? = null

    /**
     * Experience amount of the experience-only layout, shown when awardBalance <= 0.
     */
    private var expNum2Text:TextView? = null

    /**
     * Experience unit of the experience-only layout, shown when awardBalance <= 0.
     */
    private var expUnit2Text:TextView? = null

    /**
     * 红包余额数量
     */
    private var balanceNumText:TextView? = null

    /**
     * 红包余额单位
     */
    private var balanceUnitText:TextView? = null

    /**
     * 电影票标题
     */
    private var ticketTitleText:TextView? = null

    /**
     * 余额说明
     */
    private var balanceDescText:TextView? = null

    /**
     * 倒计时时间
     */
    private var autoCloseTimeText:TextView? = null

    /**
     * 余额控件
     */
    private var balanceView:DramaBalanceView? = null

    /**
     * 动画容器
     */
    private var aniContainer:ViewGroup? = null

    /**
     * Go button; clicking it dismisses the dialog with secondCallback.
     */
    private var goButton:TextView? = null

    /**
     * 关闭时的回调
     */
    private var callback: TwoArgCallback<in IntArray?, in IntArray?, Unit>? = null

    /**
     * 红包控件的位置
     */
    private var redPocketBounds: IntArray? = null

    /**
     * 电影票控件的位置
     */
    private var moveTicketBounds: IntArray? = null

    /**
     * Each group is looked up once on first access and then cached, including a null result.
     */
    private val balanceGroupLazy = lazy {
        findViewById<Group>(R.id.g_exp_balance)
    }

    private fun getBalanceGroup(): Group? {
        return balanceGroupLazy.value
    }

    private val expGroupLazy = lazy {
        findViewById<Group>(R.id.g_exp)
    }

    private fun resolveExpGroup(): Group? {
        return expGroupLazy.value
    }

    /**
     * 获取控件在窗口中的位置
     */
    private fun computeViewBounds(view: View): IntArray? {
        // Only a view with non-zero width and height is measured, otherwise null is returned, for
        // example before the first layout pass.
        val bounds = IntArray(2)
        if(view.width > 0 && view.height > 0) {
            view.getLocationInWindow(bounds)
            // Result is [x, y, width, height] in window coordinates, e.g. a 100x50 view at (20,
            // 300) gives [20, 300, 100, 50].
            return intArrayOf(bounds[0], bounds[1], view.width, view.height)
        }
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }

    override fun applyNavBarColor() {
        super.applyNavBarColor()

        // Back presses and outside touches cannot close the dialog; the code here closes it
        // through the close button, the go button or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        rootContainer = findViewById(R.id.container)
        overTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicket2Image = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)

        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        // Unit labels, the countdown label and the button get decoded strings here, and onStart
        // overwrites some of them again.
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)

        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setCancelable(false)
        aniContainer = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton?.setOnClickListener { view -> onGoClick(view) }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { view -> onCloseClick(view) }

        moveTicket2Image?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

    }


    /**
     * onDismiss invokes whatever callback is set, so the callback must be assigned before dismiss
     * is called.
     */
    private fun dismissWithResult() {
        this.callback = firstCallback
        this.dismiss()
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        // The balance view is hidden before dismissal, as in onGoClick.
        balanceView?.visibility = View.INVISIBLE
        dismissWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }



    /**
     * 点击前往
     */
    @SensorsDataInstrumented
    private fun onGoClick(view: View) {
        // Same flow as dismissWithResult, but with secondCallback, so the caller can tell the go
        // path from the close path.
        this.callback = secondCallback
        balanceView?.visibility = View.INVISIBLE
        this.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onShown() {
        super.onShown()
        // Bounds are measured only after the dialog is shown, when the views have sizes.
        val balanceGroup = getBalanceGroup()

        //红包
        if(balanceGroup != null && balanceGroup.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                moveTicketBounds = computeViewBounds(it)
            }

            redPocketImage?.let {
                redPocketBounds = computeViewBounds(it)
            }
        }

        //体验
        val expGroup = resolveExpGroup()
        // When either group is visible, moveTicket2Image's bounds overwrite any moveTicketBounds
        // set above, so the later measurement wins.
        if((balanceGroup != null && balanceGroup.visibility == View.VISIBLE)
            || (expGroup != null && expGroup.visibility == View.VISIBLE)) {
            moveTicket2Image?.let {
                moveTicketBounds = computeViewBounds(it)
            }
        }

        // The animation plays only for a first-login owner and only if aniContainer exists, and
        // either bounds value may still be null.
        val currentOwner = owner
        if(currentOwner != null && currentOwner.firstLogin) {
            aniContainer?.let { balanceView?.show(it,
                moveTicketBounds, redPocketBounds, currentOwner) }
        }
    }

    override fun onDismiss() {
        // Stopping the countdown keeps a pending tick from calling dismissWithResult after
        // dismissal.
        countdownDisposable?.dispose()
        // Bounds are re-measured under the same rules as in onShown so the callback gets current
        // positions; if no group is visible, the values from onShown stay.
        val balanceGroup = getBalanceGroup()

        //红包
        if(balanceGroup != null && balanceGroup.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                moveTicketBounds = computeViewBounds(it)
            }

            redPocketImage?.let {
                redPocketBounds = computeViewBounds(it)
            }
        }

        //体验
        val expGroup = resolveExpGroup()
        if((balanceGroup != null && balanceGroup.visibility == View.VISIBLE)
            || (expGroup != null && expGroup.visibility == View.VISIBLE)) {
            moveTicket2Image?.let {
                moveTicketBounds = computeViewBounds(it)
            }
        }


        // The callback receives (redPocketBounds, moveTicketBounds), and nothing is called if no
        // callback was assigned.
        this.callback?.invoke(redPocketBounds, moveTicketBounds)


        // The callback runs before the base class's dismiss handling.
        super.onDismiss()
    }

    @SuppressLint("", "SetTextI18n")
    override fun onStart() {
        super.onStart()
        // Without an owner, nothing is filled in and the views keep the state set in
        // applyNavBarColor.
        val currentOwner = owner ?: return

        if (currentOwner.autoUnlock) {
            // The countdown starts only when its label view exists, otherwise no auto-close
            // happens.
            autoCloseTimeText?.let {
                it.visibility = View.VISIBLE
                startCountdown()
            }
        } else {
            autoCloseTimeText?.visibility = View.GONE
        }

        //加载余额说明
        DataCenter.getInstance().fetchExchangeRatio { ratio ->
            balanceDescText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (ratio * currentOwner.awardBalance).toInt() + ""
        }

        // The layout switches on awardBalance: zero or negative shows the experience group with
        // ticket2 and the second exp row, and a positive value shows the balance group with the
        // ticket, the red pocket and both amount rows. ticketTitleText is hidden in both cases.
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            if (currentOwner.awardBalance <= 0) {
                moveTicketImage?.visibility = View.INVISIBLE
                redPocketImage?.visibility = View.INVISIBLE
                balanceNumText?.visibility = View.INVISIBLE
                balanceUnitText?.visibility = View.INVISIBLE
                ticketTitleText?.visibility = View.INVISIBLE
                getBalanceGroup()?.visibility = View.INVISIBLE
                expUnitText?.visibility = View.INVISIBLE
                expNumText?.visibility = View.INVISIBLE
                resolveExpGroup()?.visibility = View.VISIBLE
                moveTicket2Image?.visibility = View.VISIBLE
                expNum2Text?.visibility = View.VISIBLE
                expUnit2Text?.visibility = View.VISIBLE
            } else {
                ticketTitleText?.visibility = View.INVISIBLE
                moveTicket2Image?.visibility = View.INVISIBLE
                resolveExpGroup()?.visibility = View.INVISIBLE
                expNum2Text?.visibility = View.INVISIBLE
                expUnit2Text?.visibility = View.INVISIBLE
                getBalanceGroup()?.visibility = View.VISIBLE
                moveTicketImage?.visibility = View.VISIBLE
                redPocketImage?.visibility = View.VISIBLE
                balanceNumText?.visibility = View.VISIBLE
                balanceUnitText?.visibility = View.VISIBLE
                expUnitText?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
            }

            // All texts are set whichever branch ran, so hidden views still hold values, and
            // amounts get a leading plus, e.g. awardExp 20 shows "+20".
            expNum2Text?.text = "+" + currentOwner.awardExp
            expNumText?.text = "+" + currentOwner.awardBalanceText
            expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            balanceNumText?.text = "+" + currentOwner.awardExp
            balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // firstLogin takes precedence over dramaOver. First login and the default case share the
        // 205x40 title and hide the over title, while dramaOver uses a 175x40 title and shows it.
        if (currentOwner.firstLogin) {
            titleImage?.let {
                it.layoutParams.width = DimenResolver.getDimen(R.dimen.gz_dp_205)
                it.layoutParams.height = DimenResolver.getDimen(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                // requestLayout is needed for the changed layoutParams to take effect.
                it.requestLayout()
            }
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            overTitleImage?.visibility = View.INVISIBLE
        } else if (currentOwner.dramaOver) {
            titleImage?.let {
                it.layoutParams.width = DimenResolver.getDimen(R.dimen.gz_dp_175)
                it.layoutParams.height = DimenResolver.getDimen(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                it.requestLayout()
            }
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            overTitleImage?.visibility = View.VISIBLE
        } else {
            titleImage?.let {
                it.layoutParams.width = DimenResolver.getDimen(R.dimen.gz_dp_205)
                it.layoutParams.height = DimenResolver.getDimen(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                it.requestLayout()
            }
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            overTitleImage?.visibility = View.INVISIBLE
        }
    }
}
