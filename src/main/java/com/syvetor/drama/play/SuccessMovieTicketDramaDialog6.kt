/*
 * Shows a success dialog that reports an awarded balance, lets the user leave through a close
 * button, a go button or a countdown, and reports on-screen bounds when it closes. Views are
 * looked up and wired in applyNavBarColor, onStart picks the title and button text from owner and
 * fills balance text asynchronously, and onShown measures the ticket image and may start the
 * balance view animation. Each exit path first stores which callback to use in onDismissCallback
 * and then calls dismiss, so onDismiss runs that callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.AmountFormatter
import unnamed.AnimationDialog3
import unnamed.DimenResolver
import unnamed.StringDecoder
import unnamed.TwoArgCallback

class SuccessMovieTicketDramaDialog6(activity: Activity) : AnimationDialog3(activity) {
    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog6
    }

    private var movieTicketImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var successOverTitleImage: ImageView? = null
    private var container: ViewGroup? = null
    /**
     * Chosen just before dismiss: firstCallback for close or countdown, secondCallback for go. It
     * stays null if the dialog is dismissed any other way, and then nothing is invoked.
     */
    private var onDismissCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null
    private var expNumText: TextView? = null
    private var expUnitText: TextView? = null
    private var autoCloseTimeText: TextView? = null
    /**
     * Holds the running countdown subscription so it can be disposed on a restart, when it
     * finishes and in onDismiss.
     */
    private var countdownDisposable: Disposable? = null
    private var goText: TextView? = null
    private var titleBounds: IntArray? = null
    private var movieTicketBounds: IntArray? = null
    private var aniContainer: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null
    private var balanceDescText: TextView? = null

    override fun applyNavBarColor() {
        super.applyNavBarColor()
        // With both flags false, back presses and outside touches do not close the dialog, so only
        // the close button, the go button or the countdown end it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        movieTicketImage = findViewById(R.id.iv_move_tickect2)
        expUnitText = findViewById(R.id.tv_exp_unit2)
        expUnitText?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        expNumText = findViewById(R.id.tv_exp_num2)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setCancelable(false)
        aniContainer = findViewById(R.id.fl_ani)
        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        goText?.setOnClickListener {
            onGoClick(it)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            onCloseClick(it)
        }
        // Replaces whatever image the layout sets on the ticket view, before onShown measures that
        // view.
        movieTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    override fun onDismiss() {
        // Stops the countdown so a late tick cannot call finishCountdown and dismiss a second
        // time.
        countdownDisposable?.dispose()
        // Measures again at dismissal, so the callback gets the ticket's latest position rather
        // than the one from onShown.
        movieTicketImage?.let {
            movieTicketBounds = getViewBounds(it)
        }
        onDismissCallback?.invoke(titleBounds, movieTicketBounds)
        super.onDismiss()
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Disposing the old subscription first keeps a single countdown running if this is called
        // again.
        countdownDisposable?.dispose()
        // interval emits 0 at once and then 1, 2, 3 and so on, one per second. Work runs on the io
        // scheduler and each value is handled on the main thread, where views may be changed.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onCountdownTick(it)
            }
    }


    private fun finishCountdown() {
        onDismissCallback = firstCallback
        dismiss()
    }


    private fun getViewBounds(view: View): IntArray? {
        val bounds = IntArray(2)
        // A view that is not laid out yet has zero size, so null is returned instead of bounds
        // with no area.
        if (view.width <= 0 || view.height <= 0) return null
        view.getLocationInWindow(bounds)
        // Result is x and y in window coordinates followed by width and height. For example, a
        // view at (40, 300) measuring 200 by 120 gives [40, 300, 200, 120].
        return intArrayOf(bounds[0], bounds[1], view.width, view.height)
    }

    // Shows the remaining seconds and closes the dialog after three ticks.
    private fun onCountdownTick(seconds: Long) {
        // The remaining count is 3 minus the tick: tick 0 shows 3, tick 1 shows 2, and tick 3
        // shows 0, about three seconds after the start.
        autoCloseTimeText?.text = "${3 - seconds}" + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        // On tick 3 the subscription is disposed before finishCountdown, so no further tick
        // reaches a dismissed dialog.
        if (seconds >= 3) {
            countdownDisposable?.dispose()
            finishCountdown()
        }
    }

    private fun onCloseClick(view: View) {
        // Hiding the balance view before dismiss means it is not visible while the dialog closes.
        balanceView?.visibility = View.INVISIBLE
        finishCountdown()
    }

    private fun onGoClick(view: View) {
        // Go takes the same route as close, except that secondCallback is stored, so onDismiss
        // reports the bounds to a different handler.
        onDismissCallback = secondCallback
        balanceView?.visibility = View.INVISIBLE
        dismiss()
    }

    override fun onShown() {
        super.onShown()
        movieTicketImage?.let {
            movieTicketBounds = getViewBounds(it)
        }
        // Without owner nothing below runs, so the balance view is not shown.
        val owner = owner ?: return
        // The balance view is shown for a first login and, separately, when the nickname matches
        // the decoded string, each time with the ticket bounds just measured.
        if (owner.firstLogin) {
            aniContainer?.let {
                balanceView?.show(it, null, movieTicketBounds, owner)
            }
        }
        if (owner.nickname == StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        ) {
            aniContainer?.let {
                balanceView?.show(it, null, movieTicketBounds, owner)
            }
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val owner = owner ?: return
        // dramaOver picks the narrower 175-wide title image and shows the over badge. Otherwise
        // the 205-wide title is used, the badge is hidden, and firstLogin picks the button text.
        if (owner.dramaOver) {
            titleImage?.let {
                it.layoutParams.width = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_175)
                it.layoutParams.height = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                it.requestLayout()
            }
            goText?.let {
                it.text = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            }
            successOverTitleImage?.visibility = View.VISIBLE
        } else {
            titleImage?.let {
                it.layoutParams.width = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_205)
                it.layoutParams.height = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                it.requestLayout()
            }
            if (owner.firstLogin) {
                goText?.let {
                    it.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                }
            } else {
                goText?.let {
                    it.text = StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                }
            }
            successOverTitleImage?.visibility = View.INVISIBLE
        }
        // The balance fields are filled only when getBalanceInfo delivers its result, so the
        // ticket image and amount texts stay as the layout left them until then.
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            movieTicketImage?.visibility = View.VISIBLE
            expNumText?.visibility = View.VISIBLE
            expUnitText?.visibility = View.VISIBLE
            expNumText?.text = "+" + owner.awardBalanceText
            expUnitText?.text = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            // Gap between withdrawMinMoney and owner.balance as returned by subtractDoubles. If it
            // returns 0.2, the description is built around formatDouble(0.2).
            val remainingBalance = AmountFormatter.subtractDoubles(balanceInfo.withdrawMinMoney, owner.balance)
            if (remainingBalance > 0) {
                balanceDescText?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AmountFormatter.formatDouble(remainingBalance) + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                balanceDescText?.visibility = View.VISIBLE
            } else {
                // When the gap is zero or less, the text is cleared and hidden but still keeps its
                // space in the layout.
                balanceDescText?.text = ""
                balanceDescText?.visibility = View.INVISIBLE
            }
        }
    }
}
