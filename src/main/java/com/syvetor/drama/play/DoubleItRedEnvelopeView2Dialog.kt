/*
 * Shows a red-envelope dialog that cannot be cancelled, spins an image while it is visible, and
 * reports which of its two buttons was pressed. init wires the views and builds the spin animator,
 * onStart fills in the balance text and starts the spin, and onStop cancels it. Callers set
 * watchVideoRunnable, closeRunnable and addBalance before showing the dialog, so that onStart and
 * the click handlers can use them.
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
import unnamed.StringDecoder

class DoubleItRedEnvelopeView2Dialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    var watchVideoRunnable: (() -> Unit)? = null
    var closeRunnable: (() -> Unit)? = null

    /**
     * When null, onStart leaves both balance texts untouched.
     */
    var addBalance: String? = null
    private var animator: ValueAnimator? = null

    /**
     * These views are looked up lazily and are nullable, so if the layout lacks an id, every call
     * on that view is skipped.
     */
    private val ivRedPack by lazy { findViewById<View?>(R.id.iv_red_pack_ani)  }
    private val ivRedPocket by lazy { findViewById<View?>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView?>(R.id.tv_balance_num) }
    private val tvRedEnvelopeBottom by lazy { findViewById<TextView?>(R.id.tv_red_envelope_bottom) }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope2_dialog
    }

    override fun init() {
        super.init()
        // 不能被取消
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(R.id.tv_balance_unit)?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // One full turn every 10 seconds, repeated until onStop cancels it; rotation comes from
        // the cycle fraction, so a fraction of 0.5 sets 180 degrees.
        animator = ValueAnimator.ofFloat(0f, 360f).apply {
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            duration = 10000
            addUpdateListener { animation: ValueAnimator ->
                ivRedPack?.rotation = (animation.animatedFraction * 360)
            }
        }
        // Back presses and outside touches are disabled, so these two buttons are the only way to
        // close the dialog; each one dismisses first and then runs its callback.
        findViewById<View>(R.id.red_envelope_bottom)?.setOnClickListener {
            dismiss()
            watchVideoRunnable?.invoke()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            closeRunnable?.invoke()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvRedEnvelopeBottom?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A value of "1.5" is shown as "+1.5".
            tvBalanceNum?.text = "+${it}"
        }
        // Started here and cancelled in onStop, so the spin runs only while the dialog is visible,
        // and each start begins a fresh turn from zero.
        animator?.start()
    }

    override fun onStop() {
        super.onStop()
        animator?.cancel()
    }


}
