/*
 * Shows a non-cancelable dialog with an amount, a price and a slowly spinning view. init wires
 * three buttons; each dismisses the dialog, then invokes its callback, then reports the click to
 * Sensors analytics. onStart fills the texts from progressRedpackBean, so the bean must be set
 * before the dialog is shown. onStop cancels the spin, and onStart starts it again each time the
 * dialog becomes visible.
 */
package com.syvetor.drama.play

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.AmountFormatter
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewLocator

class DoubleItRedEnvelopeViewDialog(context: Context)  : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    /**
     * Read only in onStart, so a change made while the dialog is showing appears only on the next
     * start.
     */
    var progressRedpackBean: ProgressRedpackBean? = null

    /**
     * Runs after dismiss when the bottom button is tapped; if null, the tap only closes the
     * dialog.
     */
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable : (() -> Unit)? = null
    // Receives the window location of the red pocket view, or null when that view is missing
    var giveUpRunnable : ((windowRect : IntArray?) -> Unit)? = null
    /**
     * Each lookup runs on first use and stays null if the layout has no view with that id.
     */
    private val ivRedPack: View? by lazy { findViewById(R.id.iv_red_pack_ani) }
    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottom: TextView? by lazy { findViewById(R.id.tv_red_envelope_bottom) }
    private val tvGiveUup: TextView? by lazy { findViewById(R.id.give_up) }

    private var animator: ValueAnimator? = null


    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_dialog
    }

    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(R.id.tv_balance_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.give_up)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // One full turn every 10 seconds at constant speed, repeating until onStop cancels it;
        // rotation comes from the fraction, so a fraction of 0.25 gives 90 degrees.
        animator = ValueAnimator.ofFloat(0f, 360f)
        animator?.interpolator = LinearInterpolator()
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.duration = 10 * 1000L
        animator?.addUpdateListener {
            ivRedPack?.rotation = it.animatedFraction * 360f
        }
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvGiveUup?.setOnClickListener{
            // The location is taken before dismiss, while the view is still attached and on
            // screen.
            val windowRect = ivRedPocket?.let { ViewLocator.getWindowRect(it) }
            dismiss()
            giveUpRunnable?.invoke(windowRect)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        progressRedpackBean?.let {
            val amountList = it.progress?.items
            amountList?.let {
                if(it.isNotEmpty()) {
                    // The last progress item is shown; with items [1.0, 2.5] the balance reads "+"
                    // followed by 2.5 as formatted by AmountFormatter.
                    val newPacketAmount = amountList[it.size - 1]
                    val originalAmount =  AmountFormatter.formatDouble(newPacketAmount)
                    tvBalanceNum?.text = "+" + originalAmount
                    tvGiveUup?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + originalAmount + ""
                }
            }
            // Set whenever the bean is present, even if the items list is null or empty.
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AmountFormatter.formatNumberString(it.price) + ""
        }
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        // Needed because the repeat count is infinite; without cancel the animator would keep
        // rotating a hidden view.
        animator?.cancel()
    }
}
