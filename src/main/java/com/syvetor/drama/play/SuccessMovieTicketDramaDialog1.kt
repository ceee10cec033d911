/*
 * Shows a non-cancellable award dialog. The award figures come from the base class's `owner`
 * object, and one of four layouts is picked from the operate mode and from whether `awardBalance`
 * is positive. `applyNavBarColor` binds the views and picks artwork and margins for the mode.
 * `onStart` sets the title and fills the award and balance texts once balance info arrives. The go
 * and close buttons store one of the base class's two callbacks in `resultCallback` and dismiss.
 * `onDismiss` then measures the visible moving images with `computeViewRect` and hands their
 * window rectangles to that callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.AmountFormatter
import unnamed.AnimationDialog3
import unnamed.DimenResolver
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserProfile

class SuccessMovieTicketDramaDialog1(activity: Activity) : AnimationDialog3(activity) {

    /**
     * The four `Group`s are looked up on first access, so they must not be read before the
     * dialog's content view exists. `onStart` leaves at most one of them `VISIBLE`, and
     * `onDismiss` reads that choice back.
     */
    private val tickectBalanceGroupLazy = lazy { findViewById<Group>(R.id.g_tickect_balance) }
    private val tickectBalanceGroup get() = tickectBalanceGroupLazy.value

    private val expBalanceGroupLazy = lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expBalanceGroup get() = expBalanceGroupLazy.value

    private val expGroupLazy = lazy { findViewById<Group>(R.id.g_exp) }
    private val expGroup get() = expGroupLazy.value

    private val tickectGroupLazy = lazy { findViewById<Group>(R.id.g_tickect) }
    private val tickectGroup get() = tickectGroupLazy.value

    /**
     * Each rectangle holds `[x, y, width, height]` in window coordinates, or null when the view
     * had no size. These fields keep their values after a dismissal, because nothing clears them.
     */
    private var tickectRect: IntArray? = null
    private var redPocketRect: IntArray? = null

    private var containerView: ViewGroup? = null
    private var successOverTitleView: ImageView? = null
    private var titleImageView: ImageView? = null
    private var moveTickectView: ImageView? = null
    private var moveTickect2View: ImageView? = null
    private var redPocketView: ImageView? = null
    private var tickectNumView: TextView? = null
    private var tickectNum2View: TextView? = null
    private var tickectTitle2View: TextView? = null
    private var tickectDesc2View: TextView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var expUnit2View: TextView? = null
    private var expNum2View: TextView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private var tickectDescView: TextView? = null
    private var tickectTitleView: TextView? = null
    private var goView: TextView? = null

    /**
     * Set only by `onGoClicked` or `onCloseClicked` just before `dismiss()`. While it is null,
     * `onDismiss` reports nothing.
     */
    private var resultCallback: TwoArgCallback<in IntArray?, in IntArray?, Unit>? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }

    /**
     * The large-award layouts (`tickectBalanceGroup`/`expBalanceGroup`) animate `moveTickectView`
     * and `redPocketView`. The small ones (`tickectGroup`/`expGroup`) animate only
     * `moveTickect2View`, so only `tickectRect` is refreshed for them.
     */
    override fun onDismiss() {
        if ((tickectBalanceGroup?.visibility == View.VISIBLE) || (expBalanceGroup?.visibility == View.VISIBLE)) {
            moveTickectView?.apply {
                tickectRect = computeViewRect(this)
            }
            redPocketView?.apply {
                redPocketRect = computeViewRect(this)
            }
        }

        // If a group from both sets were visible, this assignment would replace the `tickectRect`
        // taken just above.
        if ((tickectGroup?.visibility == View.VISIBLE) || (expGroup?.visibility == View.VISIBLE)) {
            moveTickect2View?.apply {
                tickectRect = computeViewRect(this)
            }
        }

        // Modes 4 and 5 pass the two rectangles to the callback in swapped order. This matches
        // `applyNavBarColor`, which in those modes puts the red pocket image on `moveTickectView`
        // and the exp image on `redPocketView`.
        OperateModeUtil.instance.observeOperateMode { operateMode: Int ->
            if (operateMode == OperateModeUtil.MODE_4 || operateMode == OperateModeUtil.MODE_5) {
                resultCallback?.invoke(redPocketRect, tickectRect)
            } else {
                resultCallback?.invoke(tickectRect, redPocketRect)
            }

            // The parent's `onDismiss` runs inside the observer, after the callback and only once
            // the operate mode is delivered, so the views are still attached while
            // `computeViewRect` measures them above.
            super.onDismiss()
        }
    }

    /**
     * This override binds every view field, so it has to run before `onStart` or `onDismiss` reads
     * them. Otherwise those fields stay null and their safe calls do nothing.
     */
    override fun applyNavBarColor() {
        super.applyNavBarColor()

        // Back presses and outside touches cannot close the dialog. That leaves the go and close
        // buttons, which always set `resultCallback` first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        containerView = findViewById(R.id.container)
        successOverTitleView = findViewById(R.id.iv_success_over_title)

        titleImageView = findViewById(R.id.iv_title)

        moveTickectView = findViewById(R.id.iv_move_tickect)
        moveTickect2View = findViewById(R.id.iv_move_tickect2)
        redPocketView = findViewById(R.id.iv_red_pocket)

        tickectNumView = findViewById(R.id.tv_tickect_num)
        tickectNum2View = findViewById(R.id.tv_tickect_num2)
        // The label texts set from `StringDecoder.decode` here and below are fixed at binding
        // time. `onStart` later overwrites some of them, such as `goView`, `expUnitView` and
        // `balanceUnitView`.
        tickectTitle2View = findViewById<TextView>(R.id.tv_tickect_title2)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        tickectDesc2View = findViewById<TextView>(R.id.tv_tickect_desc2)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById<TextView>(R.id.tv_exp_unit)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expUnit2View = findViewById<TextView>(R.id.tv_exp_unit2)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expNum2View = findViewById(R.id.tv_exp_num2)

        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById<TextView>(R.id.tv_balance_unit)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        balanceDescView = findViewById(R.id.tv_balance_desc)

        tickectDescView = findViewById<TextView>(R.id.tv_tickect_desc)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        tickectTitleView = findViewById<TextView>(R.id.tv_tickect_title)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        goView = findViewById<TextView>(R.id.iv_go)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            setOnClickListener {
                onGoClicked(this@SuccessMovieTicketDramaDialog1, it)
            }
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            onCloseClicked(this@SuccessMovieTicketDramaDialog1, it)
        }

        // Operate modes 4 and 5 swap the ticket artwork for the experience artwork
        OperateModeUtil.instance.observeOperateMode { operateMode: Int ->
            if (operateMode == OperateModeUtil.MODE_4 || operateMode == OperateModeUtil.MODE_5) {
                moveTickect2View?.setImageResource(R.drawable.hh_drama_detail_exp)
                redPocketView?.setImageResource(R.drawable.hh_drama_detail_exp)
                moveTickectView?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                // The cast assumes both images sit directly in a `ConstraintLayout`; any other
                // parent would throw `ClassCastException`. Modes 4 and 5 use the `gz_dp_100` top
                // margin, while the other modes use `gz_dp_88`.
                moveTickectView?.run {
                    (layoutParams as ConstraintLayout.LayoutParams).topMargin = DimenResolver.getDimen(R.dimen.gz_dp_100)
                }

                redPocketView?.run {
                    (layoutParams as ConstraintLayout.LayoutParams).topMargin = DimenResolver.getDimen(R.dimen.gz_dp_100)
                }

            } else {
                moveTickect2View?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                moveTickectView?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                redPocketView?.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                moveTickectView?.run {
                    (layoutParams as ConstraintLayout.LayoutParams).topMargin = DimenResolver.getDimen(R.dimen.gz_dp_88)
                }

                redPocketView?.run {
                    (layoutParams as ConstraintLayout.LayoutParams).topMargin = DimenResolver.getDimen(R.dimen.gz_dp_88)
                }
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // Without an `owner` nothing is filled in, and the layout keeps whatever visibility its
        // XML declares.
        val userInfo = owner ?: return

        // When `dramaOver` is true, the title uses a fixed 175×40 size and image whatever the
        // mode, and the extra over-title image is shown.
        if (userInfo.dramaOver) {
            titleImageView?.apply {
                layoutParams.apply {
                    width = DimenResolver.getDimen(R.dimen.gz_dp_175)
                    height = DimenResolver.getDimen(R.dimen.gz_dp_40)
                }
                requestLayout()
            }

            titleImageView?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)

            goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            successOverTitleView?.visibility = View.VISIBLE

        } else {
            // Otherwise the title is always `gz_dp_40` high. Its width is `gz_dp_205` in modes 4
            // and 5 and `gz_dp_142` elsewhere, each paired with its own title image.
            // `requestLayout` applies the changed size.
            OperateModeUtil.instance.observeOperateMode { operateMode: Int ->
                titleImageView?.apply {
                    layoutParams.height = DimenResolver.getDimen(R.dimen.gz_dp_40)

                    if (operateMode == OperateModeUtil.MODE_4 || operateMode == OperateModeUtil.MODE_5) {
                        layoutParams.width = DimenResolver.getDimen(R.dimen.gz_dp_205)
                        titleImageView?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    } else {
                        layoutParams.width = DimenResolver.getDimen(R.dimen.gz_dp_142)
                        titleImageView?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                    }

                    requestLayout()
                }
            }

            goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // `INVISIBLE` rather than `GONE` keeps the over-title image's space, so the rest of
            // the layout does not shift between the two title states.
            successOverTitleView?.visibility = View.INVISIBLE
        }

        // The texts below are filled only inside the `getBalanceInfo` callback, and `balanceInfo`
        // is read only by the `withdrawMinMoney` calculation in the non-4/5 branch. Every branch
        // marks the views of the layouts it does not use as `INVISIBLE`. That way exactly one of
        // the four groups is `VISIBLE`, and it is the one `onDismiss` checks.
        DataCenter.getInstance().getBalanceInfo { balanceInfo: UserProfile.BalanceInfo ->
            OperateModeUtil.instance.observeOperateMode { operateMode: Int ->
                if (operateMode == OperateModeUtil.MODE_4 || operateMode == OperateModeUtil.MODE_5) {
                    // In modes 4 and 5, zero or negative `awardBalance` shows the small exp
                    // layout: `expGroup` with `moveTickect2View`. A positive value shows
                    // `expBalanceGroup` with both moving images.
                    if (userInfo.awardBalance <= 0) {
                        tickectBalanceGroup?.visibility = View.INVISIBLE
                        moveTickectView?.visibility = View.INVISIBLE
                        redPocketView?.visibility = View.INVISIBLE
                        balanceNumView?.visibility = View.INVISIBLE
                        balanceUnitView?.visibility = View.INVISIBLE
                        tickectTitleView?.visibility = View.INVISIBLE
                        tickectNumView?.visibility = View.INVISIBLE
                        balanceDescView?.visibility = View.INVISIBLE
                        tickectDescView?.visibility = View.INVISIBLE
                        expBalanceGroup?.visibility = View.INVISIBLE
                        expUnitView?.visibility = View.INVISIBLE
                        expNumView?.visibility = View.INVISIBLE
                        tickectGroup?.visibility = View.INVISIBLE
                        tickectNum2View?.visibility = View.INVISIBLE
                        tickectTitle2View?.visibility = View.INVISIBLE
                        tickectDesc2View?.visibility = View.INVISIBLE
                        expGroup?.visibility = View.VISIBLE
                        moveTickect2View?.visibility = View.VISIBLE
                        expNum2View?.visibility = View.VISIBLE
                        expUnit2View?.visibility = View.VISIBLE
                    } else {
                        tickectBalanceGroup?.visibility = View.INVISIBLE
                        tickectTitleView?.visibility = View.INVISIBLE
                        tickectNumView?.visibility = View.INVISIBLE
                        balanceDescView?.visibility = View.INVISIBLE
                        tickectDescView?.visibility = View.INVISIBLE
                        tickectGroup?.visibility = View.INVISIBLE
                        moveTickect2View?.visibility = View.INVISIBLE
                        tickectNum2View?.visibility = View.INVISIBLE
                        tickectTitle2View?.visibility = View.INVISIBLE
                        tickectDesc2View?.visibility = View.INVISIBLE
                        expGroup?.visibility = View.INVISIBLE
                        expNum2View?.visibility = View.INVISIBLE
                        expUnit2View?.visibility = View.INVISIBLE
                        expBalanceGroup?.visibility = View.VISIBLE
                        moveTickectView?.visibility = View.VISIBLE
                        redPocketView?.visibility = View.VISIBLE
                        balanceNumView?.visibility = View.VISIBLE
                        balanceUnitView?.visibility = View.VISIBLE
                        expUnitView?.visibility = View.VISIBLE
                        expNumView?.visibility = View.VISIBLE
                    }

                    // Both exp counters show `awardExp` with a plus sign, so `awardExp` = 30 reads
                    // "+30". `expNumView` instead shows `awardBalanceText`, which is inserted
                    // as-is after the plus sign.
                    expNum2View?.text = "+${userInfo.awardExp}"
                    expNumView?.text = "+${userInfo.awardBalanceText}"
                    expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    balanceNumView?.text = "+${userInfo.awardExp}"
                    balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                } else {
                    // In the other modes, zero or negative `awardBalance` shows the small ticket
                    // layout, `tickectGroup`. A positive value shows `tickectBalanceGroup`, with
                    // its balance number and description.
                    if (userInfo.awardBalance <= 0) {
                        tickectBalanceGroup?.visibility = View.INVISIBLE
                        moveTickectView?.visibility = View.INVISIBLE
                        redPocketView?.visibility = View.INVISIBLE
                        balanceNumView?.visibility = View.INVISIBLE
                        balanceUnitView?.visibility = View.INVISIBLE
                        tickectTitleView?.visibility = View.INVISIBLE
                        tickectNumView?.visibility = View.INVISIBLE
                        balanceDescView?.visibility = View.INVISIBLE
                        tickectDescView?.visibility = View.INVISIBLE
                        expBalanceGroup?.visibility = View.INVISIBLE
                        expUnitView?.visibility = View.INVISIBLE
                        expNumView?.visibility = View.INVISIBLE
                        expGroup?.visibility = View.INVISIBLE
                        expNum2View?.visibility = View.INVISIBLE
                        expUnit2View?.visibility = View.INVISIBLE
                        tickectGroup?.visibility = View.VISIBLE
                        moveTickect2View?.visibility = View.VISIBLE
                        tickectNum2View?.visibility = View.VISIBLE
                        tickectTitle2View?.visibility = View.VISIBLE
                        tickectDesc2View?.visibility = View.VISIBLE
                    } else {
                        tickectGroup?.visibility = View.INVISIBLE
                        moveTickect2View?.visibility = View.INVISIBLE
                        tickectNum2View?.visibility = View.INVISIBLE
                        tickectTitle2View?.visibility = View.INVISIBLE
                        tickectDesc2View?.visibility = View.INVISIBLE
                        expGroup?.visibility = View.INVISIBLE
                        expNum2View?.visibility = View.INVISIBLE
                        expUnit2View?.visibility = View.INVISIBLE
                        expBalanceGroup?.visibility = View.INVISIBLE
                        expUnitView?.visibility = View.INVISIBLE
                        expNumView?.visibility = View.INVISIBLE
                        tickectBalanceGroup?.visibility = View.VISIBLE
                        moveTickectView?.visibility = View.VISIBLE
                        redPocketView?.visibility = View.VISIBLE
                        balanceNumView?.visibility = View.VISIBLE
                        balanceUnitView?.visibility = View.VISIBLE
                        tickectTitleView?.visibility = View.VISIBLE
                        tickectNumView?.visibility = View.VISIBLE
                        balanceDescView?.visibility = View.VISIBLE
                        tickectDescView?.visibility = View.VISIBLE
                    }

                    // Ticket counts appear without a plus sign, unlike the other award numbers.
                    tickectNumView?.text = "${userInfo.awardMovieTickets}"

                    tickectNum2View?.text = "${userInfo.awardMovieTickets}"

                    balanceNumView?.text = "+${userInfo.awardBalanceText}"
                    balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                    // `balance` is the result of `AmountFormatter.subtractDoubles` applied to
                    // `withdrawMinMoney` and the user's current balance. The description appears
                    // only when that result is above zero.
                    val balance = AmountFormatter.subtractDoubles(balanceInfo.withdrawMinMoney, userInfo.balance)
                    if (balance > 0.0) {
                        // The amount is passed through `AmountFormatter.formatDouble` and placed
                        // between two decoded text pieces. If the result is 0.0 or negative, the
                        // description is left empty instead.
                        balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AmountFormatter.formatDouble(balance) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        balanceDescView?.text = ""
                    }
                }
            }
        }
    }

    @SensorsDataInstrumented
    private fun onGoClicked(dialog: SuccessMovieTicketDramaDialog1, view: View) {
        // `secondCallback` is stored before `dismiss()`, so that `onDismiss` reports the
        // rectangles through it whenever it runs.
        dialog.resultCallback = dialog.secondCallback
        dialog.dismiss()
        // The tap is recorded with the analytics helper after the dialog has started dismissing.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCloseClicked(dialog: SuccessMovieTicketDramaDialog1, view: View) {
        // The close button stores `firstCallback` instead. Apart from that, it follows the same
        // sequence as `onGoClicked`.
        dialog.resultCallback = dialog.firstCallback
        dialog.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Returns `[x, y, width, height]`, where the position comes from `getLocationInWindow`. For
     * example, a 120×80 view at window point (40, 300) gives `[40, 300, 120, 80]`.
     */
    private fun computeViewRect(view: View): IntArray? {
        val pair = intArrayOf(0, 0)
        // A view with zero width or height (not yet measured) yields null rather than a rectangle
        // at (0, 0). An `INVISIBLE` view that has been laid out still has a size, so it is
        // measured.
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(pair)
            intArrayOf(pair[0], pair[1], view.width, view.height)
        } else {
            null
        }
    }
}
