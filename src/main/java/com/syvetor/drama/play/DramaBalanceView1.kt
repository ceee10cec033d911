/*
 * Shows balance, movie-ticket and experience counters and animates newly awarded amounts into
 * them. show() picks one of three layouts from the operate mode and the stored red-pocket value,
 * then fills the two counters and their "+N" tips. It runs playRewardAnimation for each nonzero
 * award and records the window rects of the counter icons as fly-to targets. It then clears flAni
 * and calls startIvMoveTickectBalanceAni three times, so copies of the icons fly from the caller's
 * source rects into those targets. Running animator sets are stored per view, so a replay cancels
 * the earlier set and detaching cancels them all.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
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
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AmountFormatter
import unnamed.BalanceCallback
import unnamed.PlayerStopEvent
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.ViewLocator

/**
 * The BalanceCallback members refresh, setCancelable and onClose do nothing here, and
 * onBackPressed always returns false, so all work happens in show().
 */
class DramaBalanceView1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs), BalanceCallback {

    /**
     * Holds the latest AnimatorSet for each counter box and each tip view. playRewardAnimation
     * cancels the stored set before starting a new one on the same view, and onDetachedFromWindow
     * cancels every stored set.
     */
    private val animatorSets = HashMap<View, AnimatorSet>()
    /**
     * Converts 64 dp to pixels with the system density; at density 3 this is 192 px. It is the
     * distance a reward tip starts below its resting place before sliding up.
     */
    private val dp64 by lazy { 64 * Resources.getSystem().displayMetrics.density }
    private val llTicketNum by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
    private val ivTicketNum by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
    private val tvTicketNum by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
    private val tvTicketNumUnit by lazy { findViewById<TextView>(R.id.tv_ticket_num_unit) }
    private val llBalanceNum by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val llExpAddTip by lazy { findViewById<View>(R.id.ll_exp_add_tip) }
    private val ivExpAdd by lazy { findViewById<ImageView>(R.id.iv_exp_add) }
    private val tvExpAdd by lazy { findViewById<TextView>(R.id.tv_exp_add) }
    private val tvExpAddUnit by lazy { findViewById<TextView>(R.id.tv_exp_add_unit) }
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd by lazy { findViewById<ImageView>(R.id.iv_balance_add) }

    private val ivBalanceNum by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }

    private val ivAniLeft by lazy { findViewById<View>(R.id.iv_ani_left) }
    private val ivAniRight by lazy { findViewById<View>(R.id.iv_ani_right) }
    private val ivAniCenter by lazy { findViewById<View>(R.id.iv_ani_center) }

    init {
        // The layout must be inflated before any lazy findViewById property is read, because those
        // properties resolve against the children added here.
        View.inflate(context, R.layout.gz_drama_balance_1, this)

        tvTicketNumUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvExpAddUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceAddUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun refresh() {
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun setCancelable(cancelable: Boolean) {
    }

    override fun show(
        flAni: ViewGroup?,
        ivMoveTickectLocation: IntArray?,
        ivRedPocketLocation: IntArray?,
        info: UserInfo2
    ) {
        // Shadows the parameter so the red-pocket branch can replace the flight source with the
        // window rect of ivAniCenter.
        var ivRedPocketLocation = ivRedPocketLocation
        if (info.updated) {
            EventBus.getDefault().post(PlayerStopEvent())
        }
        // Everything below runs inside the observer callback, so the chosen layout and the flight
        // targets depend on the mode it delivers.
        OperateModeUtil.instance.observeOperateMode { operateMode ->
            var ivTicketNumPosition: IntArray? = null
            var ivBalanceNumPosition: IntArray? = null
            // In the two-counter modes, the targets start out crossed: the balance flight aims at
            // the ticket icon and the ticket flight aims at the balance icon. The non-red-pocket
            // branch below overwrites both.
            if (operateMode != OperateModeUtil.MODE_4 && operateMode != OperateModeUtil.MODE_5) {
                ivBalanceNumPosition = ViewLocator.getWindowRect(ivTicketNum)
                ivTicketNumPosition = ViewLocator.getWindowRect(ivBalanceNum)

                val wasCode = DataCenter.getInstance().redPocketValue
                // If any one of the six UserUtil checks matches the stored red-pocket value, the
                // balance is shown in the ticket slot and tickets are not shown.
                val isCode =  UserUtil.isCode1102(wasCode)
                        || UserUtil.isCode1103(wasCode)
                        || UserUtil.isCode1107(wasCode)
                        || UserUtil.isCode1106(wasCode)
                        || UserUtil.isCode1108(wasCode)
                        || UserUtil.isCode1104(wasCode)

                if (isCode) {
                    // 余额显示在影票位置
                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                    // The counter first shows the full balance. playRewardAnimation then restarts
                    // the count from the pre-award value and counts up by awardBalanceText.
                    tvTicketNum.text = "" + info.balance
                    tvTicketNumUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    tvExpAdd.text = "+" + info.awardBalanceText
                    tvExpAddUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Nulling this target turns off the ticket flight, since there is no ticket
                    // counter in this layout.
                    ivTicketNumPosition = null
                    if (info.awardBalance > 0.0) {
                        playRewardAnimation(
                            llTicketNum, ivTicketNum, tvTicketNum,
                            AmountFormatter.formatDouble(
                                AmountFormatter.subtractBigDecimal(info.balance.toString(), info.awardBalanceText).toDouble()),
                            info.awardBalanceText, llExpAddTip, ""
                        )
                    } else {
                        // Without a balance award there is no balance flight.
                        ivBalanceNumPosition = null
                    }
                    // For an initialized info, the red-pocket flight starts from the centre
                    // animation anchor instead of the caller's rect.
                    if (info.initialized) {
                        ivRedPocketLocation = ViewLocator.getWindowRect(ivAniCenter)
                    }
                } else {
                    // 影票 + 余额
                    ivTicketNumPosition = ViewLocator.getWindowRect(ivTicketNum)
                    ivBalanceNumPosition = ViewLocator.getWindowRect(ivBalanceNum)

                    tvBalanceNum.text = "" + info.balance
                    tvBalanceNumUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    tvBalanceAdd.text = "+" + info.awardBalanceText
                    tvBalanceAddUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(),
                        byteArrayOf())))
                    ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ivTicketNum.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    ivExpAdd.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    tvExpAdd.text = "+" + info.awardMovieTickets
                    tvExpAddUnit.visibility = View.VISIBLE
                    // Shows the ticket count before the award. For example, 15 current and 3
                    // awarded shows 12, and the reward animation counts from 12 toward 15.
                    tvTicketNum.text = "" + (info.currentMovieTickets - info.awardMovieTickets)
                    tvTicketNumUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    if (info.awardMovieTickets > 0) {

                        playRewardAnimation(
                            llTicketNum, ivTicketNum, tvTicketNum,
                            "" + (info.currentMovieTickets - info.awardMovieTickets),
                            "" + info.awardMovieTickets, llExpAddTip, ""
                        )
                    } else {
                        // A zero ticket award turns off the ticket flight.
                        ivTicketNumPosition = null
                    }
                    if (info.awardBalance > 0.0) {

                        playRewardAnimation(
                            llBalanceNum, ivBalanceNum, tvBalanceNum,
                            AmountFormatter.formatDouble(
                                AmountFormatter.subtractBigDecimal(info.balance.toString(), info.awardBalanceText).toDouble()),
                            info.awardBalanceText, llBalanceAddTip, ""
                        )
                    } else {
                        // A zero balance award turns off the red-pocket flight.
                        ivBalanceNumPosition = null
                    }
                }
            } else {
                // 余额 + 经验值
                ivBalanceNumPosition = ViewLocator.getWindowRect(ivTicketNum)
                // In modes 4 and 5 the ticket slot holds the balance and the balance slot holds
                // experience. So the red-pocket flight aims at the ticket icon, and the other
                // flight, drawn with the experience image, aims at the balance icon.
                ivTicketNumPosition = ViewLocator.getWindowRect(ivBalanceNum)

                ivTicketNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                ivExpAdd.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                tvTicketNum.text = "" + info.balance
                tvTicketNumUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                tvExpAdd.text = "+" + info.awardBalanceText
                tvExpAddUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_exp)
                ivBalanceAdd.setImageResource(R.drawable.hh_drama_detail_exp)
                tvBalanceAdd.text = "+" + info.awardExp
                tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                tvBalanceNum.text = "" + (info.currentExp - info.awardExp)
                // Experience has no unit, so both unit labels are emptied in this layout.
                tvBalanceNumUnit.text = ""
                tvBalanceAddUnit.text = ""
                if (info.awardExp > 0L) {
                    playRewardAnimation(
                        llBalanceNum, ivBalanceNum, tvBalanceNum,
                        "" + (info.currentExp - info.awardExp),
                        "" + info.awardExp, llBalanceAddTip, ""
                    )
                } else {
                    // This nulls the experience flight target: the variable named for tickets
                    // points at the experience icon in this branch.
                    ivTicketNumPosition = null
                }
                if (info.awardBalance > 0.0) {
                    playRewardAnimation(
                        llTicketNum, ivTicketNum, tvTicketNum,
                        AmountFormatter.formatDouble(
                            AmountFormatter.subtractBigDecimal(info.balance.toString(), info.awardBalanceText).toDouble()),
                        info.awardBalanceText, llExpAddTip, ""
                    )
                } else {
                    ivBalanceNumPosition = null
                }
            }
            // With no overlay container, the counters still animate but no icons fly.
            if (flAni == null) {
                return@observeOperateMode
            }
            // 先移除所有动画视图，再分别添加动画
            flAni.removeAllViews()
            // Three calls with the same targets and delays of 0, 100 and 200 ms give a trail of
            // three icons for each flight.
            startIvMoveTickectBalanceAni(ivMoveTickectLocation, ivRedPocketLocation, ivTicketNumPosition, flAni, ivBalanceNumPosition, 0)
            startIvMoveTickectBalanceAni(ivMoveTickectLocation, ivRedPocketLocation, ivTicketNumPosition, flAni, ivBalanceNumPosition, 100)
            startIvMoveTickectBalanceAni(ivMoveTickectLocation, ivRedPocketLocation, ivTicketNumPosition, flAni, ivBalanceNumPosition, 200)
        }
    }

    private fun startIvMoveTickectBalanceAni(
        ivMoveTickectLocation: IntArray?,
        ivRedPocketLocation: IntArray?,
        ivTicketNumPosition: IntArray?,
        flAni: ViewGroup,
        ivBalanceNumPosition: IntArray?,
        startDelay: Long
    ) {
        // The ticket or experience flight runs only when there is both a source rect and a target.
        // Index 0 and 1 of each rect are read as the position, and 2 and 3 as the size.
        if (ivMoveTickectLocation != null && ivTicketNumPosition != null) {
            OperateModeUtil.instance.observeOperateMode { operateMode ->
                val ivMoveTicket = ImageView(flAni.context)
                val moveTicketLayoutParams = FrameLayout.LayoutParams(ivMoveTickectLocation[2], ivMoveTickectLocation[3])
                ivMoveTicket.scaleType = ImageView.ScaleType.FIT_XY

                // The flying image follows the same mode test as show(), so it matches the icon it
                // flies into.
                if (operateMode == OperateModeUtil.MODE_4 || operateMode == OperateModeUtil.MODE_5){
                    ivMoveTicket.setImageResource(R.drawable.hh_drama_detail_exp)
                }else{
                    ivMoveTicket.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }
                // The copy starts at the source rect's size.
                flAni.addView(ivMoveTicket, moveTicketLayoutParams)

                val oldTranslationX = ivMoveTickectLocation[0].toFloat()
                // Offsets the left edge so the copy's centre meets the target's centre. A 100 px
                // wide copy aimed at a 40 px target at x 500 ends at 500 - (100 - 40)/2 = 470.
                val newTranslationX = ivTicketNumPosition[0] - (ivMoveTickectLocation[2] - ivTicketNumPosition[2]) / 2f
                val oldTranslationY = ivMoveTickectLocation[1].toFloat()
                val newTranslationY = ivTicketNumPosition[1] - (ivMoveTickectLocation[3] - ivTicketNumPosition[3]) / 2f
                ivMoveTicket.translationX = oldTranslationX
                ivMoveTicket.translationY = oldTranslationY
                val moveTicketAnimatorSet = AnimatorSet()
                val translationXValueAnimator = ValueAnimator.ofFloat(oldTranslationX, newTranslationX)
                // Only X overshoots and Y moves linearly, so the path curves and briefly passes
                // the target horizontally.
                translationXValueAnimator.interpolator = OvershootInterpolator()
                translationXValueAnimator.duration = 800
                translationXValueAnimator.addUpdateListener { animation ->
                    ivMoveTicket.translationX = (animation.animatedValue as Float)
                }
                val translationYValueAnimator = ValueAnimator.ofFloat(oldTranslationY, newTranslationY)
                translationYValueAnimator.interpolator = LinearInterpolator()
                translationYValueAnimator.duration = 800
                translationYValueAnimator.addUpdateListener { animation -> ivMoveTicket.translationY = (animation.animatedValue as Float) }

                // One animator drives both scaleX and scaleY from 1 to 0, so the copy shrinks
                // around its centre pivot and vanishes as it arrives.
                val scaleXValueAnimator = ValueAnimator.ofFloat(1f, 0f)
                scaleXValueAnimator.interpolator = LinearInterpolator()
                scaleXValueAnimator.duration = 800
                scaleXValueAnimator.addUpdateListener { animation ->
                    ivMoveTicket.scaleX = (animation.animatedValue as Float)
                    ivMoveTicket.scaleY = (animation.animatedValue as Float)
                }
                moveTicketAnimatorSet.playTogether(translationXValueAnimator, translationYValueAnimator, scaleXValueAnimator)
                moveTicketAnimatorSet.startDelay = startDelay
                moveTicketAnimatorSet.start()
            }

        }
        // The red-pocket flight runs on its own. Either null location skips it, which is how
        // zero-balance cases turn it off.
        if (ivRedPocketLocation == null || ivBalanceNumPosition == null) {
            return
        }
        val ivRedPocket = ImageView(flAni.context)
        val redPocketLayoutParams = FrameLayout.LayoutParams(ivRedPocketLocation[2], ivRedPocketLocation[3])
        ivRedPocket.scaleType = ImageView.ScaleType.FIT_XY
        ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        flAni.addView(ivRedPocket, redPocketLayoutParams)

        val oldTranslationX = ivRedPocketLocation[0].toFloat()
        // Uses the same centring as the ticket flight, but this animation runs for 500 ms instead
        // of 800.
        val newTranslationX = ivBalanceNumPosition[0] - (ivRedPocketLocation[2] - ivBalanceNumPosition[2]) / 2f
        val oldTranslationY = ivRedPocketLocation[1].toFloat()
        val newTranslationY = ivBalanceNumPosition[1] - (ivRedPocketLocation[3] - ivBalanceNumPosition[3]) / 2f
        ivRedPocket.translationX = oldTranslationX
        ivRedPocket.translationY = oldTranslationY
        val redPocketAnimatorSet = AnimatorSet()
        val translationXValueAnimator = ValueAnimator.ofFloat(oldTranslationX, newTranslationX)
        translationXValueAnimator.interpolator = OvershootInterpolator()
        translationXValueAnimator.duration = 500
        translationXValueAnimator.addUpdateListener { animation -> ivRedPocket.translationX = (animation.animatedValue as Float) }
        val translationYValueAnimator = ValueAnimator.ofFloat(oldTranslationY, newTranslationY)
        translationYValueAnimator.interpolator = LinearInterpolator()
        translationYValueAnimator.duration = 500
        translationYValueAnimator.addUpdateListener { animation -> ivRedPocket.translationY = (animation.animatedValue as Float) }

        val scaleXValueAnimator = ValueAnimator.ofFloat(1f, 0f)
        scaleXValueAnimator.interpolator = LinearInterpolator()
        scaleXValueAnimator.duration = 500
        scaleXValueAnimator.addUpdateListener { animation ->
            ivRedPocket.scaleX = (animation.animatedValue as Float)
            ivRedPocket.scaleY = (animation.animatedValue as Float)
        }
        redPocketAnimatorSet.playTogether(translationXValueAnimator, translationYValueAnimator, scaleXValueAnimator)
        redPocketAnimatorSet.startDelay = startDelay
        redPocketAnimatorSet.start()
    }

    /**
     * Plays the pulse-and-count effect on one counter box and, optionally, a "+N" tip that rises
     * and fades. The count starts at newNumText and rises toward newNumText plus addText as the
     * fraction goes from 0 to 1.
     */
    private fun playRewardAnimation(
        box: View, icon: View, numView: TextView, newNumText: String, addText: String,
        addBox: View?, unit: String
    ) {
        // Any unfinished set on this box is cancelled first, so repeated rewards do not fight over
        // alpha, scale or text.
        val setPrev = animatorSets[box]
        setPrev?.cancel()

        // 播放框
        box.visibility = View.VISIBLE
        // 播放框 - 淡入效果
        val boxIn = ValueAnimator.ofFloat(0.0f, 1.0f)
        boxIn.interpolator = LinearInterpolator()
        boxIn.duration = 150
        boxIn.addUpdateListener { animation -> fadeInView(box, animation) }

        // icon - 缩放闪动
        val iconBling = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f)
        iconBling.interpolator = LinearInterpolator()
        // A repeat count of 1 plays the 1 to 1.2 to 1 pulse twice, 100 ms each time.
        iconBling.repeatCount = 1
        iconBling.startDelay = 500
        iconBling.duration = 100
        iconBling.addUpdateListener { animation -> pulseScale(icon, animation) }

        // 计数效果
        val numberCount = ValueAnimator.ofFloat(0.0f, 1.0f)
        numberCount.interpolator = LinearInterpolator()
        numberCount.duration = 200
        // The listener and the per-frame update both rewrite numView. The update writes each
        // intermediate value, and the listener receives the same texts.
        numberCount.addListener(CountTextListener(newNumText, addText, numView, unit))
        numberCount.addUpdateListener { animation ->
            animateCountText(newNumText, addText, numView, unit, animation)
        }
        // 播放框 - 淡出效果
        val boxOut = ValueAnimator.ofFloat(1.0f, 0.0f)
        boxOut.interpolator = LinearInterpolator()
        boxOut.startDelay = 1800
        boxOut.duration = 150
        boxOut.addUpdateListener { animation -> fadeOutView(box, animation) }
        val setBoxFrame = AnimatorSet()
        setBoxFrame.playTogether(boxIn, iconBling, numberCount, boxOut)
        animatorSets[box] = setBoxFrame
        setBoxFrame.start()
        if (addBox != null) {
            // 播放奖励提示值
            addBox.alpha = 0f
            addBox.visibility = View.VISIBLE
            addBox.translationY = dp64
            val setPrev3 = animatorSets[addBox]
            setPrev3?.cancel()
            val setKj = AnimatorSet()
            // 显示
            val show = ValueAnimator.ofFloat(0.0f, 1.0f)
            show.interpolator = LinearInterpolator()
            show.duration = 100
            show.addUpdateListener { animation -> fadeInTip(addBox, animation) }
            // 上移
            val up = ValueAnimator.ofFloat(dp64, 0f)
            up.interpolator = LinearInterpolator()
            up.duration = 1000
            up.addUpdateListener { animation -> slideTipY(addBox, animation) }

            // 消失
            val dismiss = ValueAnimator.ofFloat(1.0f, 0.0f)
            dismiss.interpolator = LinearInterpolator()
            dismiss.duration = 100
            dismiss.addUpdateListener { animation -> fadeOutTip(addBox, animation) }
            // These run one after another after a 400 ms delay: fade in over 100 ms, rise over
            // 1000 ms, then fade out over 100 ms. The tip is gone at about 1600 ms, before the box
            // fades out.
            setKj.playSequentially(show, up, dismiss)
            setKj.startDelay = 400
            animatorSets[addBox] = setKj
            setKj.start()
        }
    }

    override fun onClose() {
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the remaining updates to detached views. The map entries are kept.
        for ((view, animatorSet) in animatorSets) {
            animatorSet.cancel()
        }
    }

    private fun fadeInView(box: View, animation: ValueAnimator) {
        box.alpha = (animation.animatedValue as Float)
    }

    private fun pulseScale(icon: View, animation: ValueAnimator) {
        icon.scaleX = animation.animatedValue as Float
        icon.scaleY = animation.animatedValue as Float
    }

    /**
     * Computes newNumText plus addText scaled by the animation fraction, then forces the result to
     * the character length of newNumText so the counter width does not jitter.
     */
    private fun animateCountText(
        newNumText: String,
        addText: String,
        numView: TextView,
        unit: String,
        animation: ValueAnimator
    ) {
        val finalNumStr = AmountFormatter.addBigDecimal(newNumText, AmountFormatter.multiplyBigDecimal(addText,
            animation.animatedValue.toString()).toString()).toString()
        var newY = finalNumStr
        // 补足或截断，保持与最终文本长度一致
        val tv = newNumText
        val finalNumStrLen = finalNumStr.length
        val tvLen = tv.length
        val charDiff = tvLen - finalNumStrLen
        // A shorter result is padded with trailing zeros. For example, a target of "10.50" and a
        // value of "10.6" give "10.60".
        if (charDiff > 0) {
            for (i in 0 until charDiff) {
                newY += "0"
            }
        } else {
            // The branch is reached only when the result is at least as long as newNumText, so
            // substring cannot run past its end. For example, "10.75" against "10.5" becomes
            // "10.7".
            newY = newY.substring(0, tvLen)
        }
        numView.text = newY + unit
    }

    private fun fadeOutView(box: View, animation: ValueAnimator) {
        box.alpha = animation.animatedValue as Float
    }

    private fun slideTipY(addBox: View, animation: ValueAnimator) {
        addBox.translationY = animation.animatedValue as Float
    }

    private fun fadeInTip(addBox: View, animation: ValueAnimator) {
        addBox.alpha = animation.animatedValue as Float
    }

    private fun fadeOutTip(addBox: View, animation: ValueAnimator) {
        addBox.alpha = animation.animatedValue as Float
    }

}
