/*
 * A non-cancelable dialog that shows a ticket award and, when it closes, reports the ticket's
 * on-screen rectangle to whichever callback the user's choice selected. applyNavBarColor binds the
 * views and wires the go and close buttons, and each button stores secondCallback or firstCallback
 * in dismissCallback before calling dismiss. onStart fills the title, button text, balance
 * description and award amount from the owner profile and from asynchronous DataCenter results.
 * onShown measures the ticket and may start balanceView's show into aniContainer. onDismiss stops
 * any countdown, measures the ticket again and passes sourceRect and ticketRect to the stored
 * callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AnimationDialog3
import unnamed.DimenResolver
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class SuccessMovieTicketDramaDialog3(activity: Activity) : AnimationDialog3(activity) {

    private var successOverTitleView: ImageView? = null
    private var titleView: ImageView? = null
    private var autoCloseTimeView: TextView? = null
    private var movieTicketView: ImageView? = null
    private var expUnitView: TextView? = null
    private var expNumView: TextView? = null
    private var balanceDescView: TextView? = null
    private var containerLayout: ViewGroup? = null
    private var goButton: TextView? = null
    /**
     * Disposed in onDismiss, so an interval subscription stops updating the views once the dialog
     * has closed.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Set only by the button handlers just before dismiss. If the dialog is dismissed another way,
     * this stays null and onDismiss invokes nothing.
     */
    private var dismissCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null
    private var sourceRect: IntArray? = null
    /**
     * Holds [x, y, width, height] from measureViewRect. It is null while movieTicketView is not
     * laid out, and it is overwritten on both show and dismiss.
     */
    private var ticketRect: IntArray? = null
    private var balanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null

    override fun getLayoutId(): Int {
        return com.syvetor.drama.R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun applyNavBarColor() {
        super.applyNavBarColor()
        // Back presses and outside taps cannot close the dialog, so closing goes through the
        // button handlers, which choose dismissCallback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        containerLayout = findViewById(com.syvetor.drama.R.id.container)
        successOverTitleView = findViewById(com.syvetor.drama.R.id.iv_success_over_title)
        titleView = findViewById(com.syvetor.drama.R.id.iv_title)

        movieTicketView = findViewById(com.syvetor.drama.R.id.iv_move_tickect2)
        expUnitView = findViewById(com.syvetor.drama.R.id.tv_exp_unit2)
        expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNumView = findViewById(com.syvetor.drama.R.id.tv_exp_num2)
        balanceDescView = findViewById(com.syvetor.drama.R.id.tv_balance_desc)
        autoCloseTimeView = findViewById(com.syvetor.drama.R.id.auto_close_time_tv)
        autoCloseTimeView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        movieTicketView?.setImageResource(com.syvetor.drama.R.drawable.hh_drama_detail_red_pocket)


        balanceView = findViewById(com.syvetor.drama.R.id.drama_balance_view)
        balanceView?.setCancelable(false)

        aniContainer = findViewById(com.syvetor.drama.R.id.fl_ani)

        goButton = findViewById(com.syvetor.drama.R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Selects secondCallback, where the close button selects firstCallback. balanceView is
        // hidden first, so it is already invisible when onDismiss runs the callback.
        goButton?.setOnClickListener {
            dismissCallback = secondCallback
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }

        findViewById<View>(com.syvetor.drama.R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            dismissWithCallback()
        }
    }

    override fun onDismiss() {
        countdownDisposable?.dispose()
        // Measured again at dismiss, because in onShown the view may not have been laid out yet,
        // which gives null. If the view has zero size here, a rect from onShown is replaced with
        // null.
        movieTicketView?.let {
            ticketRect = measureViewRect(it)
        }
        // Runs before super.onDismiss, with both rects possibly null.
        dismissCallback?.invoke(sourceRect, ticketRect)
        super.onDismiss()
    }

    override fun onShown() {
        super.onShown()
        movieTicketView?.let {
            ticketRect = measureViewRect(it)
        }
        owner?.let {
            // The !! is covered by the null check just before it. ticketRect may be null when the
            // ticket was not yet laid out.
            if (it.firstLogin && aniContainer != null && balanceView != null) {
                balanceView?.show(aniContainer!!,null, ticketRect, it)
            }

            if (it.nickname == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                if (aniContainer != null && balanceView != null) {
                    balanceView?.show(aniContainer!!, null, ticketRect , it)
                }
            }
        }
    }

    // Shows the seconds left and dismisses once three seconds have passed
    private fun updateCountdown(t: Long) {
        autoCloseTimeView?.text = "${3 - t}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        if (t >= 3L) {
            countdownDisposable?.dispose()
            dismissWithCallback()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Does nothing when owner is null. Otherwise fetchRate's callback sets the description to
        // a decoded prefix plus awardBalance * rate truncated by toInt. For example, 150 * 0.01 =
        // 1.5 gives 1.
        owner?.let { userProfile ->

            DataCenter.getInstance().fetchRate { rate ->
                balanceDescView?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${
                    (userProfile.awardBalance * rate).toInt()
                }"
            }

            // The over state uses the gz_dp_175 width and shows successOverTitleView. The other
            // state uses gz_dp_205 and sets it to INVISIBLE, which keeps its layout space.
            if (userProfile.dramaOver) {
                titleView?.layoutParams?.width = DimenResolver.getPixelSize(com.syvetor.drama.R.dimen.gz_dp_175)
                titleView?.layoutParams?.height = DimenResolver.getPixelSize(com.syvetor.drama.R.dimen.gz_dp_40)
                titleView?.setImageResource(com.syvetor.drama.R.drawable.drama_over_movie_ticket_drama_dialog_title)
                // Needed because the layoutParams fields are changed in place, and that alone does
                // not trigger a new layout pass.
                titleView?.requestLayout()
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitleView?.visibility = View.VISIBLE
            } else {
                titleView?.layoutParams?.width = DimenResolver.getPixelSize(com.syvetor.drama.R.dimen.gz_dp_205)
                titleView?.layoutParams?.height = DimenResolver.getPixelSize(com.syvetor.drama.R.dimen.gz_dp_40)
                titleView?.setImageResource(com.syvetor.drama.R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                titleView?.requestLayout()

                if (userProfile.firstLogin) {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                successOverTitleView?.visibility = View.INVISIBLE
            }

            // The balance result is ignored, and the call works only as a trigger. The ticket,
            // amount and unit become visible after it answers.
            DataCenter.getInstance().getBalanceInfo { _ ->
                movieTicketView?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                // Prefixes the profile's text with a plus sign, so "1.50" shows as "+1.50".
                expNumView?.text = "+${userProfile.awardBalanceText}"
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            }
        }
    }

    @SuppressLint("")
    private fun startCountdown() {
        countdownDisposable?.dispose()

        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t -> updateCountdown(t) }
    }

    /**
     * Used by the close button. Storing firstCallback before dismiss lets onDismiss report the
     * rects to it.
     */
    private fun dismissWithCallback() {
        dismissCallback = firstCallback
        dismiss()
    }

    // Returns [x, y, width, height] in window coordinates, or null while the view is not laid out
    private fun measureViewRect(view: View): IntArray? {
        val location = IntArray(2)
        // Before layout, width and height are 0, so null is returned instead of a meaningless
        // position. For example, a 300x120 view at window point (40, 500) gives [40, 500, 300,
        // 120].
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }
}
