/*
 * Shows a non-cancelable dialog after an unlock succeeds, with the awarded amounts and either a
 * close button, a go button or an optional three-second auto-close. applyNavBarColor binds the
 * view fields and click handlers; until it runs those fields are null and every later use of them
 * is skipped by the safe calls. onStart fills titles and texts from owner and switches between a
 * balance layout and an exp-only layout through the two Group views. Each closing path picks
 * firstCallback or secondCallback into resultCallback before calling dismiss, and onDismiss
 * measures the icons and hands their window rectangles to that callback.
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
import com.syvetor.drama.util.UserUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AnimationDialog
import unnamed.DimenResolver
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * <pre>
 *     desc   : 解锁剧集成功
 * </pre>
 */
class SuccessMovieTicketDramaDialog5(activity: Activity) : AnimationDialog(activity) {

    /**
     * Bound but not read again in this class.
     */
    private var container: ViewGroup? = null
    private var successOverTitleView: ImageView? = null
    private var titleView: ImageView? = null
    private var movieTickectView: ImageView? = null
    private var movieTickect2View: ImageView? = null
    private var redPocketView: ImageView? = null
    private var expNumView: TextView? = null
    private var expNum2View: TextView? = null
    private var expUnitView: TextView? = null
    private var expUnit2View: TextView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var ticketTitleView: TextView? = null
    private var balanceDescView: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var animContainer: ViewGroup? = null
    private var autoCloseTimeView: TextView? = null
    /**
     * Subscription of the auto-close ticker; it is disposed before any restart and again in
     * onDismiss, so a running ticker cannot fire after the dialog closes.
     */
    private var countdownTimer: Disposable? = null
    private var goView: TextView? = null

    /**
     * Window rectangle of the ticket icon as [x, y, width, height], or null when the icon had no
     * size when it was measured.
     */
    private var ticketRect: IntArray? = null
    /**
     * Set only while balanceGroup is visible; otherwise it keeps its previous value, which is null
     * on first use.
     */
    private var redPocketRect: IntArray? = null
    /**
     * Stays null unless one of the closing paths sets it, and then onDismiss invokes nothing.
     */
    private var resultCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null

    // 每秒刷新倒计时，3 秒后自动关闭
    @SuppressLint("")
    private fun startCountdown() {
        // Disposing first means a second call restarts the count instead of running two tickers
        // side by side.
        countdownTimer?.dispose()
        // interval(0, 1 s) emits 0 at once and then 1, 2, 3, one per second; the text is set on
        // the main thread.
        countdownTimer =
            Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Shows the seconds left: tick 0 gives "3", tick 1 gives "2", and tick 3 gives
                    // "0", each followed by the decoded suffix.
                    autoCloseTimeView?.text =
                        (3 - it).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // The fourth emission, about three seconds after the start, stops the ticker
                    // and closes the dialog the same way the close button does.
                    if (it >= 3) {
                        countdownTimer?.dispose()
                        dismissWithResult()
                    }
                }
    }

    /**
     * Resolved lazily, on first access, so the lookup happens after the layout has been set; a
     * missing id yields null and the visibility checks then fail.
     */
    private val balanceGroup by lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expGroup by lazy { findViewById<Group>(R.id.g_exp) }

    /**
     * The close button and the auto-close both end here and report through firstCallback; only the
     * go button reports through secondCallback.
     */
    private fun dismissWithResult() {
        resultCallback = firstCallback
        dismiss()
    }

    /**
     * Returns null when the view has zero width or height, for example when it has not been laid
     * out yet.
     */
    private fun getViewRect(targetView: View): IntArray? {
        val rect = IntArray(2)
        if (targetView.width > 0 && targetView.height > 0) {
            targetView.getLocationInWindow(rect)
            // getLocationInWindow fills only x and y, so width and height are appended to make a
            // four-element array.
            return intArrayOf(rect[0], rect[1], targetView.width, targetView.height)
        }
        return null
    }

    /**
     * Measures the icons once the dialog is on screen, then, if owner's nickname equals the
     * decoded value, passes the rectangles and owner to balanceView inside animContainer.
     */
    override fun onShown() {
        super.onShown()
        if (balanceGroup?.visibility == View.VISIBLE) {
            movieTickectView?.let {
                ticketRect = getViewRect(it)
            }
            redPocketView?.let {
                redPocketRect = getViewRect(it)
            }
        }
        // This block also runs whenever the block above does, so with either group visible
        // ticketRect comes from movieTickect2View and replaces any value set just above.
        if (balanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            movieTickect2View?.let {
                ticketRect = getViewRect(it)
            }
        }
        owner?.let {
            if (it.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                animContainer?.let { container ->
                    balanceView?.show(
                        container,
                        ticketRect,
                        redPocketRect,
                        it
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    /**
     * The view binding and listener setup live in this override, so they run whenever the base
     * class calls it.
     */
    override fun applyNavBarColor() {
        super.applyNavBarColor()
        // Back presses and taps outside cannot close the dialog, so every dismissal goes through
        // one of the handlers below or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById<ViewGroup>(R.id.container)
        successOverTitleView = findViewById<ImageView>(R.id.iv_success_over_title)
        titleView = findViewById<ImageView>(R.id.iv_title)
        movieTickectView = findViewById<ImageView>(R.id.iv_move_tickect)
        movieTickect2View = findViewById<ImageView>(R.id.iv_move_tickect2)
        redPocketView = findViewById<ImageView>(R.id.iv_red_pocket)
        expNumView = findViewById<TextView>(R.id.tv_exp_num)
        expUnitView = findViewById<TextView>(R.id.tv_exp_unit)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2View = findViewById<TextView>(R.id.tv_exp_unit2)
        expUnit2View?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2View = findViewById<TextView>(R.id.tv_exp_num2)
        balanceNumView = findViewById<TextView>(R.id.tv_balance_num)
        balanceUnitView = findViewById<TextView>(R.id.tv_balance_unit)
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleView = findViewById<TextView>(R.id.tv_tickect_title)
        balanceDescView = findViewById<TextView>(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById<TextView>(R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById<DramaBalanceView>(R.id.drama_balance_view)
        balanceView?.setCancelable(false)
        animContainer = findViewById<ViewGroup>(R.id.fl_ani)
        goView = findViewById<TextView>(R.id.iv_go)
        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The go button hides balanceView and dismisses with secondCallback set, so onDismiss
        // reports to that callback instead of the first.
        goView?.setOnClickListener {
            resultCallback = secondCallback
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        // The close view is looked up once here and not stored, since no other method uses it.
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithResult()
        }
        // Sets the images in code, which overrides whatever the layout declares for these three
        // views.
        movieTickect2View?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketView?.setImageResource(R.drawable.hh_drama_detail_exp)
        movieTickectView?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    /**
     * Measures the icons again before the views go away, so the callback gets their final
     * on-screen positions.
     */
    override fun onDismiss() {
        // Stops the countdown so it cannot call dismissWithResult a second time during or after
        // this dismissal.
        countdownTimer?.dispose()
        if (balanceGroup?.visibility == View.VISIBLE) {
            movieTickectView?.let {
                ticketRect = getViewRect(it)
            }
            redPocketView?.let {
                redPocketRect = getViewRect(it)
            }
        }
        if (balanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            movieTickect2View?.let {
                ticketRect = getViewRect(it)
            }
        }
        // 预防resultCallback为空
        resultCallback?.invoke(redPocketRect, ticketRect)
        // The base class runs only after the callback, so the callback still sees the dialog's
        // state.
        super.onDismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        owner?.let {
            // The countdown runs only when owner asks for auto-unlock; otherwise the timer text is
            // removed from the layout with GONE.
            if (it.autoUnlock) {
                autoCloseTimeView?.apply {
                    visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeView?.visibility = View.GONE
            }
            // The rate from DataCenter is multiplied by awardBalance and cut to an Int, e.g. 0.5 ×
            // 30 gives 15, and appended to the decoded prefix.
            DataCenter.getInstance().getRate { num ->
                balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        (num * it.awardBalance).toInt() + ""
            }
            // A first login uses the 205×40 dp title and picks the go text by the red-pocket code,
            // whatever the dramaOver flag says.
            if (it.firstLogin) {
                titleView?.apply {
                    // The layout params are changed in place, and requestLayout below makes the
                    // new size take effect.
                    layoutParams.width = DimenResolver.getDimenPx(R.dimen.gz_dp_205)
                    layoutParams.height = DimenResolver.getDimenPx(R.dimen.gz_dp_40)
                    setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    requestLayout()
                }
                // Any of the codes 12 to 15 selects the first label; every other value selects the
                // second.
                DataCenter.getInstance().getRedPocketValue().let { value ->
                    if (UserUtil.isCode12(value) || UserUtil.isCode13(value)
                        || UserUtil.isCode14(value) || UserUtil.isCode15(value)
                    ) {
                        goView?.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        goView?.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
                successOverTitleView?.visibility = View.INVISIBLE
            } else {
                // When the drama is over, the title is the narrower 175 dp image and the extra
                // over-title image is shown; otherwise it is the 205 dp success title and the
                // over-title image is hidden.
                if (it.dramaOver) {
                    titleView?.apply {
                        layoutParams.width = DimenResolver.getDimenPx(R.dimen.gz_dp_175)
                        layoutParams.height = DimenResolver.getDimenPx(R.dimen.gz_dp_40)
                        setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                        requestLayout()
                    }
                    goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    successOverTitleView?.visibility = View.VISIBLE
                } else {
                    titleView?.apply {
                        layoutParams.width = DimenResolver.getDimenPx(R.dimen.gz_dp_205)
                        layoutParams.height = DimenResolver.getDimenPx(R.dimen.gz_dp_40)
                        setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        requestLayout()
                    }
                    goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    successOverTitleView?.visibility = View.INVISIBLE
                }
            }
            // The callback ignores its argument and decides only from owner.awardBalance: a
            // positive amount shows the balance layout, zero or less shows the exp-only layout.
            DataCenter.getInstance().getBalanceInfo { _ ->
                if (it.awardBalance > 0) {
                    // Balance layout: the red pocket, balance and exp views are shown, the second
                    // ticket and its exp views are hidden, and only balanceGroup is visible.
                    ticketTitleView?.visibility = View.INVISIBLE
                    redPocketView?.visibility = View.VISIBLE
                    balanceNumView?.visibility = View.VISIBLE
                    balanceUnitView?.visibility = View.VISIBLE
                    expUnitView?.visibility = View.VISIBLE
                    expNumView?.visibility = View.VISIBLE

                    movieTickect2View?.visibility = View.INVISIBLE
                    expNum2View?.visibility = View.INVISIBLE
                    expUnit2View?.visibility = View.INVISIBLE

                    balanceGroup?.visibility = View.VISIBLE
                    expGroup?.visibility = View.INVISIBLE

                    movieTickectView?.visibility = View.VISIBLE
                } else {
                    // Exp-only layout: the balance views and the first ticket are hidden, and
                    // movieTickect2View with the second exp number and unit is shown under
                    // expGroup.
                    ticketTitleView?.visibility = View.INVISIBLE
                    redPocketView?.visibility = View.INVISIBLE
                    expNum2View?.visibility = View.VISIBLE
                    balanceNumView?.visibility = View.INVISIBLE
                    balanceUnitView?.visibility = View.INVISIBLE
                    expUnitView?.visibility = View.INVISIBLE
                    expNumView?.visibility = View.INVISIBLE

                    movieTickect2View?.visibility = View.VISIBLE

                    balanceGroup?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.VISIBLE
                    expUnit2View?.visibility = View.VISIBLE

                    movieTickectView?.visibility = View.INVISIBLE
                }
                // The texts are filled for both layouts whichever one is visible, so the hidden
                // views also hold current values.
                expNum2View?.text = "+" + it.awardBalanceText
                expNumView?.text = "+" + it.awardExp
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumView?.text = "+" + it.awardBalanceText
                balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }
}
