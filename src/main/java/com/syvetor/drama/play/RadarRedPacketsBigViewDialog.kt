/*
 * Shows a non-cancelable dialog that announces a balance gain. The root panel pops in from a pivot
 * set by the caller, and the go button pulses. onStart reads addBalance and xy and starts the
 * animators, so set both before showing the dialog; onStop cancels the animators. Both the close
 * and go buttons capture the red-pocket view's window rectangle and pass it to closeRunnable or
 * goRunnable once the dialog is dismissed.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import kotlin.math.abs
import unnamed.StringDecoder
import unnamed.ViewLocator

class RadarRedPacketsBigViewDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog) {
    /**
     * Rect stored by xy(). When it is null, onStart leaves the root's pivot unchanged.
     */
    private var xy: IntArray? = null
    var addBalance: String? = null
    var goRunnable: ((IntArray?) -> Unit)? = null
    var closeRunnable: ((IntArray?) -> Unit)? = null
    private val clRoot by lazy {
        findViewById<View>(R.id.cl_root)
    }
    private val ivGo by lazy {
        findViewById<View>(R.id.iv_go)
    }
    private val ivRedPocket by lazy {
        findViewById<View>(R.id.iv_red_pocket)
    }
    private var clRootAni: AnimatorSet? = null
    private var ivGoAni: AnimatorSet? = null
    private val tvBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvTotalBalanceNum by lazy {
        findViewById<TextView>(R.id.tv_total_balance_num)
    }
    private val tvTotalBalanceDesc by lazy {
        findViewById<TextView>(R.id.tv_total_balance_desc)
    }
    /**
     * Latest rect of ivRedPocket. Each button click recaptures it just before the callback
     * receives it.
     */
    private var ivRedPocketPosition: IntArray? = null
    private val tvBalanceNumUnitRight by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val tvBalanceNumDesc by lazy {
        findViewById<TextView>(R.id.tv_balance_num_desc)
    }
    private val tvBalanceBottomDesc by lazy {
        findViewById<TextView>(R.id.tv_balance_bottom_desc)
    }

    // Rect whose center becomes the pivot of the show animation: [x, y, width, height]
    fun xy(it: IntArray) {
        xy = it
    }

    /**
     * No AnimationSet is supplied for showing or hiding. The scale animators in onStart and in the
     * close handler provide the motion instead.
     */
    override fun getInAnimation(): AnimationSet? {
        return null
    }

    override fun getOutAnimation(): AnimationSet? {
        return null
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_radar_red_packets_big_success_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside taps cannot close the dialog, so the two buttons wired below
        // are its exits.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitRight?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        tvBalanceNumDesc?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        tvBalanceBottomDesc?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        // Close shrinks the root to zero over 300 ms and dismisses only when that animation ends.
        // The listener is then cleared because the view's ViewPropertyAnimator keeps it for later
        // animate() calls.
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            ivRedPocket?.run {
                ivRedPocketPosition = ViewLocator.getWindowRect(this)
            }
            clRoot?.animate()?.setDuration(300)?.scaleX(0f)?.scaleY(0f)
                ?.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        callDismiss()
                        clRoot?.animate()?.setListener(null)
                        closeRunnable?.invoke(ivRedPocketPosition)
                    }
                })?.start()
        }
        // Go dismisses immediately without the shrink and hands the captured rect to goRunnable.
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            ivRedPocket?.run {
                ivRedPocketPosition = ViewLocator.getWindowRect(this)
            }
            callDismiss()
            goRunnable?.invoke(ivRedPocketPosition)
        }
    }

    override fun onStart() {
        super.onStart()
        addBalance?.let {
            tvBalanceNum?.text = it
        }
        // Scale is reset to 0 so the pop-in starts from nothing every time the dialog starts.
        clRoot?.run {
            setScaleX(0f)
            setScaleY(0f)
            xy?.also {
                // The pivot is the rect's centre, and abs keeps negative sizes from flipping it.
                // For example, [100, 200, -60, 40] gives a pivot of (130, 220).
                setPivotX(it[0] + abs(it[2].toFloat()) / 2f)
                setPivotY(it[1] + abs(it[3].toFloat()) / 2f)
            }
            // Cancelling the previous set keeps a restart from running two scale animators on the
            // root.
            clRootAni?.cancel()
            // Values go 0 → 1.2 → 1 over 300 ms with linear interpolation. The panel overshoots to
            // 1.2 near 150 ms, then settles at 1.
            val show = ValueAnimator.ofFloat(0f, 1.2f, 1f).also {
                it.interpolator = LinearInterpolator()
                it.duration = 300
                it.addUpdateListener {
                    val value = it.animatedValue as Float
                    clRoot?.setScaleX(value)
                    clRoot?.setScaleY(value)
                }
            }
            val re = AnimatorSet()
            re.playTogether(show)
            re.start()
            clRootAni = re
        }

        ivGoAni?.cancel()
        val show1 = ValueAnimator.ofFloat(0f, 1.2f, 1f).also {
            it.interpolator = LinearInterpolator()
            it.duration = 300
            it.addUpdateListener {
                val value = it.animatedValue as Float
                ivGo?.setScaleX(value)
                ivGo?.setScaleY(value)
            }
        }
        // Endless 880 ms pulse from 1 to 1.2 and back, started together with show1 in the same
        // set.
        val show2 = ValueAnimator.ofFloat(1f, 1.2f, 1f).also {
            it.interpolator = LinearInterpolator()
            it.duration = 880
            it.repeatCount = ValueAnimator.INFINITE
            it.addUpdateListener {
                val value = it.animatedValue as Float
                ivGo?.setScaleX(value)
                ivGo?.setScaleY(value)
            }
        }
        val re = AnimatorSet()
        re.playTogether(show1, show2)
        re.start()
        ivGoAni = re
    }

    /**
     * Cancelling here stops the infinite pulse, which would otherwise keep running while the
     * dialog is not visible.
     */
    override fun onStop() {
        super.onStop()
        clRootAni?.cancel()
        ivGoAni?.cancel()
    }
}
