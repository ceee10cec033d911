/*
 * A floating red-envelope widget that counts steps toward a full envelope, then offers a doubling
 * dialog and animates the resulting balance gain. start() stores the bean and drives the cirque
 * view, whose per-step and finish callbacks advance currentCount and call showBalanceNum. Taps on
 * the cirque or the full tip go through clickDoubleView, which either opens the doubling dialog
 * when full or flashes the not-full tip. Give-up and watch-video outcomes end in
 * playRewardAnimation, which fades in the balance line, slides up the added-amount tip, flies red
 * pockets to the balance icon and counts the number up. Host code plugs in behaviour through the
 * nullable callback properties, and reset() cancels animations and timers and nulls most of those
 * callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import org.greenrobot.eventbus.EventBus

import unnamed.AmountFormatter
import unnamed.DimenResolver
import unnamed.DramaEvent
import unnamed.MainThreadRunner
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewLocator

class DoubleItRedEnvelopeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : FrameLayout(context, attrs) {

    private val doubleItRedEnvelopeCirqueView by lazy {
        findViewById<DoubleItRedEnvelopeCirqueView>(R.id.double_it_red_envelope_cirque_view)
    }
    private val tvCircle by lazy { findViewById<TextView>(R.id.tv_circle) }
    private val tvNoFullTip by lazy { findViewById<TextView>(R.id.tv_no_full_tip) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val llBalanceNum by lazy { findViewById<View>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val flAni by lazy { findViewById<ViewGroup>(R.id.fl_ani) }
    private val ivBalanceNum by lazy { findViewById<View>(R.id.iv_balance_num) }
    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvNoFullTipArrow by lazy { findViewById<View>(R.id.tv_no_full_tip_arrow) }
    private val ivFullTip by lazy { findViewById<View>(R.id.iv_full_tip) }
    private val ivFullTipBg by lazy { findViewById<View>(R.id.iv_full_tip_bg) }
    private val tvFullTip by lazy { findViewById<TextView>(R.id.tv_full_tip) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    /**
     * The handlers are kept separate so that removeCallbacksAndMessages(null) on one does not drop
     * the other's pending posts.
     */
    private val noFullTipHandler by lazy { Handler(Looper.getMainLooper()) }
    private val llBalanceNumHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Each dialog is created lazily once and reused. Its runnables are reassigned on every open,
     * so the latest balanceInfo is what they capture.
     */
    private val doubleItRedEnvelopeViewDialog by lazy { DoubleItRedEnvelopeViewDialog(context) }
    private val doubleItSuccessRedEnvelopeViewDialog by lazy { DoubleItSuccessRedEnvelopeViewDialog(context) }
    var onShow: ((balanceInfo: ProgressRedpackBean?) -> Unit)? = null
    var onClose: ((balanceInfo: ProgressRedpackBean?) -> Unit)? = null
    var onGiveUp: ((balanceInfo: ProgressRedpackBean?) -> Unit)? = null
    /**
     * The host receives a completion function and must call it with a token once the video
     * finishes. A null token ends the flow with no success dialog.
     */
    var onWatchVideoRequest: ((onVideoReady: (token: String?) -> Unit) -> Unit)? = null
    var onWatchVideo: ((balanceInfo: ProgressRedpackBean?) -> Unit)? = null
    var onVideoReady: (() -> Unit)? = null
    var onNoFullTip: (() -> Unit)? = null
    var onBalanceAdd: (() -> Unit)? = null
    var onRedEnvelopeDone: (() -> Unit)? = null
    var onNoFullTipMessage: ((message: String?) -> Unit)? = null
    /**
     * The step counters. currentCount == totalCount means the envelope is full, and that equality
     * decides which branch clickDoubleView takes.
     */
    private var currentCount = 0
    private var totalCount = 0
    private var balanceInfo: ProgressRedpackBean? = null
    /**
     * Holds views whose ViewPropertyAnimator reset() must cancel. Being a set, repeated taps add
     * each view only once.
     */
    private val animatedViews: LinkedHashSet<View> = linkedSetOf()
    /**
     * The starting translationY of the added-amount tip, which slides up from here to 0.
     */
    private val tipOffset = DimenResolver.resolve(R.dimen.gz_dp_64).toFloat()
    /**
     * Both sets are kept so a new playRewardAnimation can cancel the previous run before its views
     * are restarted.
     */
    private var tipAnimatorSet: AnimatorSet? = null
    private var fadeAnimatorSet: AnimatorSet? = null

    init {
        // Inflation must come before any of the lazy lookups above are touched. The root stays
        // INVISIBLE until start() gets a status-0 bean with progress.
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        visibility = INVISIBLE
        ivFullTip.setOnClickListener { clickDoubleView() }
        doubleItRedEnvelopeCirqueView.setOnClickListener { clickDoubleView() }
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * When full, this wires and shows the doubling dialog. Otherwise it fades in the not-full tip
     * and arrow for 3 s and then dims the widget.
     */
    private fun clickDoubleView() {
        if (currentCount == totalCount) {
            alpha = 1f
            doubleItRedEnvelopeViewDialog.progressRedpackBean = balanceInfo
            // Event 0 is posted when the dialog opens. Event 1 is posted on close, on give-up, and
            // when the success dialog is done.
            EventBus.getDefault().post(DramaEvent(0))
            doubleItRedEnvelopeViewDialog.closeRunnable = {
                EventBus.getDefault().post(DramaEvent(1))
                onClose?.invoke(balanceInfo)
            }
            doubleItRedEnvelopeViewDialog.giveUpRunnable = { ivRedPocketPosition ->
                EventBus.getDefault().post(DramaEvent(1))
                onGiveUp?.invoke(balanceInfo)
                balanceInfo?.let {
                    // When the request yields a non-null amount, the animation starts from the
                    // fetched balance minus that amount, so the count-up lands on the balance. For
                    // example, showBalance "10.50" with 0.30 added starts at 10.20 and counts to
                    // 10.50.
                    DataCenter.getInstance().requestPageText(it.id, -1, 0) { addBalance ->
                        if (addBalance != null) {
                            DataCenter.getInstance().getBalanceInfo { info ->
                                playRewardAnimation(
                                    AmountFormatter.subtractBigDecimal(info.showBalance, addBalance.toString()).toString(),
                                    addBalance,
                                    ivRedPocketPosition,
                                    1f
                                )
                            }
                        }
                    }
                }
            }
            doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
                onWatchVideo?.invoke(balanceInfo)
                startWatchVideo()
            }
            onShow?.invoke(balanceInfo)
            doubleItRedEnvelopeViewDialog.show()
        } else {
            alpha = 1f
	        // Dropping the pending fade-out lets a repeat tap within 3 s restart the full 3-second
	        // window instead of being cut short by an older timer.
	        noFullTipHandler.removeCallbacksAndMessages(null)
            animatedViews.add(tvNoFullTip)
            // Cancelling stops a fade-out that is still running, so the alpha reset and the
            // fade-in are not overridden.
            tvNoFullTip.animate().cancel()
            tvNoFullTip.alpha = 0f
            tvNoFullTip.visibility = VISIBLE
            tvNoFullTip.animate().setDuration(300).alpha(1f).start()

            animatedViews.add(tvNoFullTipArrow)
            tvNoFullTipArrow.animate().cancel()
            tvNoFullTipArrow.alpha = 0f
            tvNoFullTipArrow.visibility = VISIBLE
            tvNoFullTipArrow.animate().setDuration(300).alpha(1f).start()
	        // After 3000 ms both tips fade to alpha 0 over 300 ms, staying VISIBLE, and the whole
	        // widget dims to 0.6.
	        noFullTipHandler.postDelayed({
                tvNoFullTip.animate().setDuration(300).alpha(0f).start()
                tvNoFullTipArrow.animate().setDuration(300).alpha(0f).start()
                alpha = 0.6f
	        }, 3000)
        }
    }

    private fun startWatchVideo() {
        // The local function below is shared by the success dialog's close and go buttons, so both
        // finish the same way.
        onWatchVideoRequest?.invoke { token ->
            fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
                EventBus.getDefault().post(DramaEvent(1))
                // The token is used as the added amount. The count-up starts at the balance minus
                // the token and ends at the balance.
                DataCenter.getInstance().getBalanceInfo { info ->
                    playRewardAnimation(
                        AmountFormatter.subtractBigDecimal(info.showBalance, addBalance).toString(),
                        addBalance,
                        ivRedPocketPosition,
                        1f
                    )
                }
                // This is called right after getBalanceInfo is requested, not from inside its
                // callback.
                onRedEnvelopeDone?.invoke()
            }

            // With a null token no dialog is shown and nothing else runs.
            if (token != null) {
                doubleItSuccessRedEnvelopeViewDialog.progressRedpackBean = balanceInfo
                doubleItSuccessRedEnvelopeViewDialog.closeRunnable = { ivRedPocketPosition ->
                    doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, token)
                }
                doubleItSuccessRedEnvelopeViewDialog.goRunnable = { ivRedPocketPosition ->
                    doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, token)
                }
                onVideoReady?.invoke()
                doubleItSuccessRedEnvelopeViewDialog.show()
            }
        }
    }

    @SuppressLint("")
    private fun showBalanceNum(progress: ProgressRedpackBean.Progress?) {
        progress?.let {
            if (currentCount < totalCount) {
                // The lambda's balanceInfo is the fetched balance and shadows the field of the
                // same name.
                DataCenter.getInstance().getBalanceInfo { balanceInfo ->
                    alpha = 0.6f
                    DataCenter.getInstance().translateText(progress.items[currentCount - 1].toString()) { result ->
                        playRewardAnimation(balanceInfo.showBalance, result, ViewLocator.getWindowRect(ivRedPocket), 8f)
                    }
                }
            }
            // The message for the current step is sent to onNoFullTipMessage. This runs even when
            // the count has reached the total.
            balanceInfo?.let { balanceInfo ->
                DataCenter.getInstance().requestPageText(balanceInfo.id, currentCount, 0) { message ->
                    onNoFullTipMessage?.invoke(message)
                }
            }
        }
        // The labels update even when progress is null. With 3 of 5 done, the circle shows "3/5"
        // and the tip embeds the remaining count of 2.
        tvCircle.text = "$currentCount/$totalCount"
        tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalCount - currentCount) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Cancels every running animation and pending post, and empties the pocket layer. Callbacks
     * must be set again after this, before the next start().
     */
    fun reset() {
        animatedViews.forEach { view ->
            view.animate()?.cancel()
        }
        animatedViews.clear()
        tipAnimatorSet?.cancel()
        fadeAnimatorSet?.cancel()
        flAni.removeAllViews()
        doubleItRedEnvelopeCirqueView.cancelAnimation()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        onShow = null
        onClose = null
        onGiveUp = null
        onWatchVideo = null
        onVideoReady = null
        onNoFullTip = null
        onBalanceAdd = null
        onRedEnvelopeDone = null
        onNoFullTipMessage = null
    }

    fun startCirqueAnimation() {
        doubleItRedEnvelopeCirqueView.resumeAnimation()
    }

    fun stopCirqueAnimation() {
        doubleItRedEnvelopeCirqueView.pauseAnimation()
    }

    @SuppressLint("")
    fun start(balanceInfo: ProgressRedpackBean?) {
        this.balanceInfo = balanceInfo
        ivRedPocket.visibility = VISIBLE
        doubleItRedEnvelopeCirqueView.visibility = VISIBLE
        val balanceInfoValue = this.balanceInfo
        if (balanceInfoValue != null && balanceInfoValue.status == 0) {
            val progress = balanceInfoValue.progress
            if (progress != null) {
                visibility = VISIBLE
                totalCount = progress.total
                currentCount = progress.current
                tvCircle.text = "$currentCount/$totalCount"
                tvNoFullTip.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (totalCount - currentCount) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                tvCircle.visibility = VISIBLE
                // The full-state views start hidden at alpha 0 so the finish callback can fade
                // them in.
                ivFullTip.alpha = 0f
                ivFullTipBg.alpha = 0f
                tvFullTip.alpha = 0f
                ivFullTip.visibility = INVISIBLE
                ivFullTipBg.visibility = INVISIBLE
                tvFullTip.visibility = INVISIBLE
                // The second argument is the steps left minus one: total 5 and current 2 pass 2.
                // The first callback runs per step and the second runs on finish.
                doubleItRedEnvelopeCirqueView.startAnimation(progress.repeatCount, totalCount - currentCount - 1, {
                    currentCount++
                    showBalanceNum(progress)
                    tvCircle.visibility = VISIBLE
                }, {
                    // If the step callbacks stopped short, the count is forced to full.
                    // showBalanceNum then skips the fly, because currentCount is no longer below
                    // totalCount, and only updates the texts and the message.
                    if(currentCount != totalCount){
                        currentCount = totalCount
                        showBalanceNum(progress)
                    }
                    alpha = 1f
                    // The widget stays fully opaque for 15 s after filling up, then dims to 0.6.
                    MainThreadRunner.postDelayed( {
                        alpha = 0.6f
                    }, 15000)
	                tvCircle.visibility = INVISIBLE
	                tvNoFullTip.visibility = INVISIBLE
	                // Alpha is set to 0 before VISIBLE so the 300 ms fades below start from
	                // transparent.
	                ivFullTip.alpha = 0f
	                ivFullTipBg.alpha = 0f
	                tvFullTip.alpha = 0f
	                ivFullTip.visibility = VISIBLE
                    ivFullTipBg.visibility = VISIBLE
                    tvFullTip.visibility = VISIBLE
	                animatedViews.add(ivFullTip)
	                ivFullTip.animate().setDuration(300).alpha(1f).start()
	                tvFullTip.animate().setDuration(300).alpha(1f).start()
	                ivFullTipBg.animate().setDuration(300).alpha(1f).start()
                })
            }
        }
    }

    /**
     * totalBalance is the starting number text and addBalance the amount counted on top.
     * ivRedPocketPosition is read as [x, y, width, height]. ratio is the overshoot tension for the
     * pockets' horizontal path.
     */
    fun playRewardAnimation(
        totalBalance: String,
        addBalance: String,
        ivRedPocketPosition: IntArray?,
        ratio: Float
    ) {
        tvBalanceNum.text = totalBalance
        tvBalanceAdd.text = "+$addBalance"

        animatedViews.add(llBalanceNum)
        tipAnimatorSet?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = VISIBLE
        // The balance line fades in over 150 ms, holds, and fades out from 1150 ms, so it is gone
        // at 1300 ms.
        tipAnimatorSet = AnimatorSet().apply {
            playTogether(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    addUpdateListener { animation ->
                        llBalanceNum.alpha = animation.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 150
                    startDelay = 1150
                    addUpdateListener { animation ->
                        llBalanceNum.alpha = animation.animatedValue as Float
                    }
                })
            start()
        }
        fadeAnimatorSet?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = VISIBLE
        llBalanceAddTip.translationY = tipOffset
        // After 400 ms the tip fades in over 100 ms, slides from tipOffset to 0 over 1000 ms, then
        // fades out over 100 ms, ending at 1600 ms.
        fadeAnimatorSet = AnimatorSet().apply {
            startDelay = 400
            playSequentially(
                ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { animation ->
                        llBalanceAddTip.alpha = animation.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(tipOffset, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 1000
                    addUpdateListener { animation ->
                        llBalanceAddTip.translationY = animation.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                    addUpdateListener { animation ->
                        llBalanceAddTip.alpha = animation.animatedValue as Float
                    }
                })
            start()
        }
        val windowRect = ViewLocator.getWindowRect(ivBalanceNum)
        // Removes pockets left in flAni by an earlier call. The fly and the count-up run only when
        // both rectangles are known.
        flAni.removeAllViews()
        if (ivRedPocketPosition != null && windowRect != null) {
            for (i in 0 until 3) {
                // Three pockets launch 0, 100 and 200 ms apart.
                flyRedPocket(ivRedPocketPosition, windowRect, ratio, 100L * i)
            }
            // This starts at 500 ms, when the first pocket's 500 ms flight ends. The icon pulses 1
            // to 1.2 to 1 twice (repeatCount 1, 200 ms), while the number counts up over 200 ms.
            AnimatorSet().apply {
                startDelay = 500
                playTogether(
                    ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                        interpolator = LinearInterpolator()
                        repeatCount = 1
                        duration = 100
                        addUpdateListener { animation ->
                            ivBalanceNum.scaleX = animation.animatedValue as Float
                            ivBalanceNum.scaleY = animation.animatedValue as Float
                        }
                    },
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        interpolator = LinearInterpolator()
                        duration = 200
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                // Because of the 500 ms delay, the text is set again to the start
                                // value when counting begins.
                                tvBalanceNum.text = totalBalance
                            }
                        })
                        addUpdateListener { animation ->
                            val value = try {
                                AmountFormatter.multiplyBigDecimal(addBalance, animation.animatedValue.toString()).toString()
                            } catch (e: Exception) {
                                null
                            }
                            if (value != null) {
                                // pad with zeros or cut to the length of the balance text
                                var display = AmountFormatter.addBigDecimal(totalBalance, value).toString()
                                // The frame text is kept the same length as totalBalance. With
                                // "10.20", the sum "10.2" is padded to "10.20", and "10.275" (from
                                // 0.15 × 0.5) is cut to "10.27".
                                val diff = totalBalance.length - display.length
                                if (diff > 0) {
                                    for (j in 0 until diff) {
                                        display += "0"
                                    }
                                } else {
                                    display = display.substring(0, totalBalance.length)
                                }
                                tvBalanceNum.text = display
                            }
                        }
                    })
                start()
            }
        }
    }

    /**
     * Both arrays are read as [left, top, width, height]. The pocket is sized to the source
     * rectangle and its translations are set directly from those coordinates.
     */
    private fun flyRedPocket(
        ivRedPocketPosition: IntArray,
        windowRect: IntArray,
        ratio: Float,
        delay: Long
    ) {
        val redPacket = ImageView(context)
        redPacket.scaleType = ImageView.ScaleType.FIT_XY
        redPacket.setImageResource(R.drawable.hh_drama_detail_red_pocket)

        flAni.addView(
            redPacket,
            FrameLayout.LayoutParams(
                ivRedPocketPosition[2],
                ivRedPocketPosition[3]
            )
        )
        // The end point centres the pocket on the target. A 60 px pocket flying to a 40 px icon at
        // left 300 gets endX = 300 - (60 - 40) / 2 = 290.
        val endY = windowRect[1] - (ivRedPocketPosition[3] - windowRect[3]) / 2f
        val endX = windowRect[0] - (ivRedPocketPosition[2] - windowRect[2]) / 2f
        AnimatorSet().apply {
            redPacket.translationY = ivRedPocketPosition[1].toFloat()
            redPacket.translationX = ivRedPocketPosition[0].toFloat()
            playTogether(
                ValueAnimator.ofFloat(ivRedPocketPosition[1].toFloat(), endY).apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener { animation ->
                        redPacket.translationY = animation.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(ivRedPocketPosition[0].toFloat(), endX).apply {
                    // Only the horizontal path overshoots. Step progress passes tension 8, and the
                    // dialog outcomes pass 1.
                    interpolator = OvershootInterpolator(ratio)
                    duration = 500
                    addUpdateListener { animation ->
                        redPacket.translationX = animation.animatedValue as Float
                    }
                },
                ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener { animation ->
                        redPacket.scaleX = animation.animatedValue as Float
                        redPacket.scaleY = animation.animatedValue as Float
                    }
                }
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
            startDelay = delay
            start()
        }
    }

    /**
     * Shows the view and runs the cirque with fixed arguments 3 and 1000. The step callback only
     * shows the circle label, and the finish callback does nothing.
     */
    fun test() {
        visibility = VISIBLE
        doubleItRedEnvelopeCirqueView.startAnimation(3, 1000, {
            tvCircle.visibility = VISIBLE
        }, {
        })
    }
}
