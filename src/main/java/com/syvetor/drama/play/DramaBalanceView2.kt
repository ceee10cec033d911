/*
 * Shows the user's balance, level or experience figure and avatar in a top bar, and animates
 * rewards when a UserInfo2 arrives through the BalanceCallback methods. show() first turns the
 * guide overlay on or off, then bindData fills in the text. When a root group is given, bindData
 * also pulses the counters, raises the "+N" tips and flies icon copies from start rects onto the
 * target icons. Reward animator sets are kept in animatorMap, one per view, so a new run for a
 * view cancels the old one; onDetachedFromWindow cancels them all. refresh() reloads the data and
 * wires the click handlers, which check the loggedIn and navigable flags.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.AmountFormatter
import unnamed.BalanceCallback
import unnamed.DeviceEnvironment
import unnamed.DimenResolver
import unnamed.GlideRequestProvider
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.ViewLocator
import unnamed.BalanceAnimTarget

/**
 * Every view property is a lazy findViewById, so it must first be read only after init has
 * inflated the layout; dp7, dp14 and dp22 are computed eagerly at construction.
 */
class DramaBalanceView2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : FrameLayout(context, attrs), BalanceCallback {

    /**
     * Created once in onClose and then reused, so removeCallbacks can find and drop a hide that is
     * still pending.
     */
    private var hideHintTask: Runnable? = null

    /**
     * Distance below its resting place at which a "+N" tip starts before it rises to translationY
     * 0.
     */
    private val dp64: Float by lazy { DimenResolver.toPixels(R.dimen.gz_dp_64).toFloat() }
    /**
     * Holds at most one AnimatorSet per view, either a counter container or a tip view; entries
     * are replaced, never removed, and are cancelled on detach.
     */
    private val animatorMap = HashMap<View, AnimatorSet>()
    private val ticketNumLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
    private val ticketNumIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
    private val ticketNumText: TextView by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
    private val balanceNumLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }
    private val balanceAddTip: View by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val expAddTip: View by lazy { findViewById<View>(R.id.ll_exp_add_tip) }
    private val expAddIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_exp_add) }
    private val expAddText: TextView by lazy { findViewById<TextView>(R.id.tv_exp_add) }
    private val balanceAddUnit: TextView by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private val balanceAddIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_balance_add) }
    private val balanceNumIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
    private val balanceNumText: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val balanceNumUnit: TextView by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val balanceAddText: TextView by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val userHeadIcon: ImageView by lazy { findViewById<ImageView>(R.id.user_head_iv) }
    private val withdrawals: TextView by lazy { findViewById<TextView>(R.id.withdrawals) }
    private val ticketTitle: TextView by lazy { findViewById<TextView>(R.id.tv_ticket_title) }
    private val nextWithdrawHintLeft: TextView by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_left) }
    private val nextWithdrawHintRight: TextView by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_right) }
    private val nextWithdrawHintLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.rl_next_withdraw_hint) }
    private val nextWithdrawHintMiddle: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_next_withdraw_hint_middle) }
    private val guideView: GuideView2 by lazy { findViewById<GuideView2>(R.id.guide_view2) }
    private val balanceNumView: View by lazy { findViewById<View>(R.id.v_balance_num) }
    private val fingerGuideView: LottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.finger_guide_view) }
    private val aniLeftView: View by lazy { findViewById<View>(R.id.iv_ani_left) }
    private val aniRightView: View by lazy { findViewById<View>(R.id.iv_ani_right) }
    /**
     * Digit image sizes for the next-withdraw hint: '.' is dp7 wide, every other character is dp14
     * wide, and all are dp22 tall.
     */
    private val dp7 = DimenResolver.toPixels(R.dimen.gz_dp_7)
    private val dp14 = DimenResolver.toPixels(R.dimen.gz_dp_14)
    private val dp22 = DimenResolver.toPixels(R.dimen.gz_dp_22)

    /**
     * Stays false until the fetchUserInfo callback in refresh sees a non-empty bindInfo; while
     * true, onWithdrawClick only records the click.
     */
    private var loggedIn = false
    /**
     * Starts as true and changes only through setCancelable; onBalanceClick navigates only while
     * it is true.
     */
    private var navigable = true

    /**
     * Guide target built on first use in startGuideAnimation; it wraps balanceNumLayout with four
     * pixel values read from the 8dp and 26dp dimensions.
     */
    private val dramaHolder: BalanceAnimTarget by lazy {
        BalanceAnimTarget(
            balanceNumLayout, intArrayOf(
                DimenResolver.toPixels(R.dimen.gz_dp_8),
                DimenResolver.toPixels(R.dimen.gz_dp_26),
                DimenResolver.toPixels(R.dimen.gz_dp_8),
                DimenResolver.toPixels(R.dimen.gz_dp_26)
            )
        )
    }

    /**
     * Inflation must come first, because the lazy view lookups below read from the inflated
     * layout.
     */
    init {
        inflate(context, R.layout.gz_drama_balance_2, this)
        OperateModeUtil.instance.observeOperateMode {
            // Operate mode 5 makes the ticket counter INVISIBLE, so it keeps its space in the
            // layout; every other mode shows it.
            ticketNumLayout.visibility = if (it == 5) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
        // Static labels are filled from decoded text; bindData and refresh set the unit labels
        // again.
        balanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawals.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        nextWithdrawHintLeft.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        nextWithdrawHintRight.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Text fields are always updated from info. Only a non-null group starts the animations, and
     * the fly targets are this view's own icon rects. A null start rect or a null target skips
     * that icon's flight.
     */
    private fun bindData(group: ViewGroup?, sampleStart: IntArray?, balanceStart: IntArray?, info: UserInfo2) {
        // Target rects are read before any animation starts, so they hold the icons' resting
        // positions.
        var ticketTarget: IntArray? = ViewLocator.getWindowRect(ticketNumIcon)
        var balanceTarget: IntArray? = ViewLocator.getWindowRect(balanceNumIcon)
        balanceNumText.text = info.balance.toString()
        balanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddText.text = "+" + info.awardBalanceText
        balanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a colour it
        // can parse.
        balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_exp)
        expAddIcon.setImageResource(R.drawable.hh_drama_detail_exp)
        expAddText.text = "+" + info.awardExp
        ticketNumText.text = info.userLevel.toString()
        if (group != null) {

            // A positive exp award shows the ticket counter even in mode 5. It pulses the icon and
            // raises expAddTip, but passes no number view, so no text is animated.
            if (info.awardExp > 0L) {
                ticketNumLayout.visibility =  View.VISIBLE
                playRewardAnimation(ticketNumLayout, ticketNumIcon, null, "", info.awardExp.toString(), expAddTip, "")
            } else {
                // A null target makes playFlyAnimations skip the ticket icon flight.
                ticketTarget = null
            }
            if (info.awardBalance > 0.0) {
                // The counter counts up from balance minus award to the balance. For example,
                // balance 12.50 with award 0.30 gives a base of about 12.20, and the increment
                // 0.30 is then added in proportion to the animation fraction.
                playRewardAnimation(balanceNumLayout, balanceNumIcon, balanceNumText,
                    AmountFormatter.formatDouble(AmountFormatter.subtractBigDecimal(info.balance.toString(), info.awardBalanceText).toDouble()),
                    info.awardBalanceText, balanceAddTip, "")
            } else {
                balanceTarget = null
            }
            // Flown icons are never removed one by one (they only shrink to scale 0), so the group
            // is cleared here before new ones are added.
            group.removeAllViews()
            // Three waves, started 0, 100 and 200 ms apart, each add their own icon copies, which
            // gives a trail effect.
            playFlyAnimations(sampleStart, balanceStart, ticketTarget, group, group, balanceTarget, 0)
            playFlyAnimations(sampleStart, balanceStart, ticketTarget, group, group, balanceTarget, 100)
            playFlyAnimations(sampleStart, balanceStart, ticketTarget, group, group, balanceTarget, 200)
        }
    }


    /**
     * Undoes what show() set up for the guide: hides the overlay and the finger animation,
     * restores the hint2 background and makes the balance area unclickable again.
     */
    private fun resetGuide() {
        guideView.visibility = View.GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = View.GONE
        balanceNumView.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        balanceNumLayout.setClickable(false)
    }

    /**
     * Pulses pulseTarget and counts numberView up at the same time. If completeView is given, it
     * fades that view in, lifts it by dp64 and fades it out.
     */
    private fun playRewardAnimation(
        container: View, pulseTarget: View, numberView: TextView?, baseNum: String, increment: String, completeView: View?, suffix: String) {
        // Cancelling the previous set for this container stops two runs from fighting over the
        // same scale and text.
        val animatorSet = animatorMap[container]
        if (animatorSet != null) {
            animatorSet.cancel()
        }
        val newAnimatorSet = AnimatorSet()
        // With repeatCount 1 the 1 to 1.2 to 1 pulse plays twice, 200 ms in all, starting 500 ms
        // after the set starts.
        val alphaAnim1 = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f).apply {
            interpolator = LinearInterpolator()
            repeatCount = 1
            startDelay = 500L
            duration = 100L
            addUpdateListener {
                pulseScale(pulseTarget, it)
            }
        }
        // Runs the fraction from 0 to 1 over 200 ms with no delay; each frame passes the fraction
        // to updateNumberText.
        val alphaAnim = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            interpolator = LinearInterpolator()
            duration = 200L
            addListener(NumberUpdateListener(baseNum, increment, numberView, suffix))
            addUpdateListener {
                updateNumberText(baseNum, increment, numberView, suffix, it)
            }
        }
        newAnimatorSet.playTogether(alphaAnim1, alphaAnim)
        animatorMap[container] = newAnimatorSet
        newAnimatorSet.start()
        if (completeView != null) {
            // The tip is reset to hidden and offset before its animation starts, so a run
            // cancelled halfway does not leave it part-way up.
            completeView.alpha = 0.0f
            completeView.visibility =  View.VISIBLE
            completeView.translationY = dp64.toFloat()
            val animatorSet2 = animatorMap[completeView]
            if (animatorSet2 != null) {
                animatorSet2.cancel()
            }
            // Sequence: 100 ms fade-in, 1000 ms rise from dp64 to 0, then 100 ms fade-out. After
            // the 400 ms delay this ends at 1600 ms with the view VISIBLE but at alpha 0.
            val animatorSet3 = AnimatorSet().apply {
                playSequentially(
                    ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100L
                        addUpdateListener {
                            fadeFromAnimator(completeView, it)
                        }
                    },
                    ValueAnimator.ofFloat(dp64.toFloat(), 0.0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 1000L
                        addUpdateListener {
                            updateTranslationY(completeView, it)
                        }
                    },
                    ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 100L
                        addUpdateListener {
                            fadeOutFromAnimator(completeView, it)
                        }
                    }
                )

                setStartDelay(400L)
            }
            animatorMap[completeView] = animatorSet3
            animatorSet3.start()
        }
    }

    /**
     * Maps one character of the withdraw amount to its image; '.' and any other non-digit use the
     * point image. For example, "12.5" gives 1, 2, point, 5.
     */
    @DrawableRes
    private fun getDigitDrawable(c: Char) : Int {
        return when(c) {
            '0' -> R.drawable.drama_next_withdraw_hint_0
            '1' -> R.drawable.drama_next_withdraw_hint_1
            '2' -> R.drawable.drama_next_withdraw_hint_2
            '3' -> R.drawable.drama_next_withdraw_hint_3
            '4' -> R.drawable.drama_next_withdraw_hint_4
            '5' -> R.drawable.drama_next_withdraw_hint_5
            '6' -> R.drawable.drama_next_withdraw_hint_6
            '7' -> R.drawable.drama_next_withdraw_hint_7
            '8' -> R.drawable.drama_next_withdraw_hint_8
            '9' -> R.drawable.drama_next_withdraw_hint_9
            '.' -> R.drawable.drama_next_withdraw_hint_point
            else -> R.drawable.drama_next_withdraw_hint_point
        }
    }

    // Flies a ticket/exp icon and a red-pocket icon from their start rects onto the target icons.
    private fun playFlyAnimations(sampleStart: IntArray?, balanceStart: IntArray?, ticketTarget: IntArray?, hostGroup: ViewGroup, layout: ViewGroup, balanceTarget: IntArray?, startDelay: Long) {
        // The ticket icon is built inside the operate-mode callback, so one icon is added and
        // animated each time that callback runs. Modes 4 and 5 show the exp image; other modes
        // show the ticket image.
        if (sampleStart != null && ticketTarget != null) {
            OperateModeUtil.instance.observeOperateMode {
                val imageView = ImageView(hostGroup.context)
                // Rect arrays are used as [x, y, width, height]: indexes 0 and 1 set the
                // translation, and indexes 2 and 3 set the size.
                val layoutParams = FrameLayout.LayoutParams(sampleStart[2], sampleStart[3])
                imageView.scaleType = ImageView.ScaleType.FIT_XY

                if (it == 4 || it == 5) {
                    imageView.setImageResource(R.drawable.hh_drama_detail_exp)
                } else {
                    imageView.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                }

                layout.addView(imageView, layoutParams)

                val x = sampleStart[0].toFloat()
                // The end position lines up the centres. For example, a start width of 60 and a
                // target 40 wide at x=300 give 300 − 10 = 290, and 290 + 30 = 320 = 300 + 20.
                val x2 = ticketTarget[0] - ((sampleStart[2] - ticketTarget[2]).toFloat() / 2.0f)
                val y = sampleStart[1].toFloat()
                val y2 = ticketTarget[1] - ((sampleStart[3] - ticketTarget[3]).toFloat() / 2.0f)
                imageView.translationX = x
                imageView.translationY = y
                val animatorSet = AnimatorSet()

                val alphaAnim1 = ValueAnimator.ofFloat(x, x2).apply {
                    // A tension of 20 overshoots hard, but only on X while Y moves linearly, so
                    // the icon swings sideways as it travels.
                    interpolator = OvershootInterpolator(20.0f)
                    duration = 800L
                    addUpdateListener { animation ->
                        imageView.translationX = animation.animatedValue as Float
                    }
                }
                val tranlationY = ValueAnimator.ofFloat(y, y2).apply {
                    interpolator = LinearInterpolator()
                    duration = 800L
                    addUpdateListener {
                        imageView.translationY = it.animatedValue as Float
                    }
                }
                // Scaling from 1 to 0 over the same 800 ms around the default centre pivot makes
                // the icon vanish at the target's centre.
                val scaleAnim = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 800L
                    addUpdateListener {
                        scaleFromAnimator(imageView, it)
                    }
                }
                animatorSet.playTogether(alphaAnim1, tranlationY, scaleAnim)
                animatorSet.setStartDelay(startDelay)
                animatorSet.start()
            }
        }
        // The balance icon does not depend on operate mode. It flies faster (500 ms) with a mild
        // overshoot of tension 1, using the same centring formula.
        if (balanceStart != null && balanceTarget != null) {
            val imageView2 = ImageView(hostGroup.context)
            val layoutParams2 = FrameLayout.LayoutParams(balanceStart[2], balanceStart[3])
            imageView2.scaleType = ImageView.ScaleType.FIT_XY
            imageView2.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            layout.addView(imageView2, layoutParams2)
            val x2 = balanceStart[0].toFloat()
            val x3 = balanceTarget[0] - ((balanceStart[2] - balanceTarget[2]).toFloat() / 2.0f)
            val y2 = balanceStart[1].toFloat()
            val y3 = balanceTarget[1] - ((balanceStart[3] - balanceTarget[3]).toFloat() / 2.0f)
            imageView2.translationX = x2
            imageView2.translationY = y2
            val animatorSet2 = AnimatorSet()
            val alphaAnim1 = ValueAnimator.ofFloat(x2, x3).apply {
                interpolator = OvershootInterpolator(1.0f)
                duration = 500L
                addUpdateListener {
                    translateXFromAnimator(imageView2, it)
                }
            }
            val translationY = ValueAnimator.ofFloat(y2, y3).apply {
                interpolator = LinearInterpolator()
                duration = 500L
                addUpdateListener {
                    applyTranslationYIcon(imageView2, it)
                }
            }
            val scaleAnim = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                interpolator = LinearInterpolator()
                duration = 500L
                addUpdateListener {
                    scaleFromAnimator(imageView2, it)
                }
            }
            animatorSet2.playTogether(alphaAnim1, translationY, scaleAnim)
            animatorSet2.setStartDelay(startDelay)
            animatorSet2.start()
        }
    }

    /**
     * Only sets from playRewardAnimation are in animatorMap; the fly sets started in
     * playFlyAnimations are not stored there.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for (entry in animatorMap.entries) {
            val view = entry.key
            entry.value.cancel()
        }
    }

    /**
     * A null withdraw result changes nothing. Otherwise it rebuilds the amount as digit images,
     * fades the hint in over 300 ms and fades it out 3000 ms later.
     */
    override fun onClose() {
        DataCenter.getInstance().queryWithdrawInfo {
            if (it != null) {
                val amount = it.amount
                // Old digits are cleared first, so a shorter amount leaves no stale images behind.
                nextWithdrawHintMiddle.removeAllViews()
                amount.toCharArray().forEach {
                    val imageView = ImageView(this@DramaBalanceView2.context)
                    val layoutParams = LinearLayout.LayoutParams(if (it == '.') dp7 else dp14, dp22)
                    imageView.layoutParams = layoutParams
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    imageView.setImageResource(this@DramaBalanceView2.getDigitDrawable(it))
                    nextWithdrawHintMiddle.addView(imageView)
                }
                if (hideHintTask == null) {
                    hideHintTask = Runnable {
                        nextWithdrawHintLayout.animate().alpha(0.0f).setDuration(300).start()
                    }
                }
                // Removing before posting restarts the 3-second timer on repeated closes, so hide
                // runs do not stack.
                nextWithdrawHintMiddle.removeCallbacks(hideHintTask)
                nextWithdrawHintMiddle.postDelayed(hideHintTask, 3000)
                nextWithdrawHintLayout.animate().alpha(1.0f).setDuration(300).start()
            }
        }
    }

    /**
     * Stores the flag that onBalanceClick checks before it navigates.
     */
    override fun setCancelable(navigable: Boolean) {
        this.navigable = navigable
    }

    /**
     * Passes itemView to bindData as the ticket start rect and container as the balance start
     * rect.
     */
    override fun show(root: ViewGroup?, itemView: IntArray?, container: IntArray?, info: UserInfo2) {
        // An updated info turns on the guide: the balance area becomes clickable, the overlays are
        // shown and the guide starts 300 ms later. Otherwise the guide is hidden with the hint2
        // background.
        if (info.updated) {
            balanceNumLayout.setClickable(true)
            guideView.visibility =  View.VISIBLE
            fingerGuideView.visibility = View.VISIBLE
            DramaCommonWebView.getInstance().resetPage("")
            guideView.postDelayed({ startGuideAnimation(this) }, 300)
        } else {
            balanceNumView.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView.visibility =  View.GONE
        }
        // When both rects are null and info is initialized, the rects of aniRightView and
        // aniLeftView are used instead as the ticket and balance start points.
        if (itemView != null || container != null || !info.initialized) {
            bindData(root, itemView, container, info)
        } else {
            val holder = ViewLocator.getWindowRect(aniLeftView)
            bindData(
                root, ViewLocator.getWindowRect(aniRightView), holder, info
            )
        }
    }

    /**
     * Returns true while the guide overlay is visible; it does not hide the guide itself.
     */
    override fun onBackPressed(): Boolean {
        return guideView.visibility == View.VISIBLE
    }

    /**
     * The three fetches fill their views in callbacks, whenever each returns.
     */
    override fun refresh() {
        DataCenter.getInstance().getBalanceInfo { balance ->
            balanceNumText.text = balance.showBalance
            balanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        DataCenter.getInstance().getUserExpAndLevel { level, exp ->
            ticketNumText.text = exp.toString()
        }
        UserCenter.dataCenter.fetchUserInfo(true) {
            it?.run {
                // An empty or null bindInfo counts as logged out and shows the default avatar.
                if (bindInfo.isNullOrEmpty()) {
                    loggedIn = false
                    userHeadIcon.setImageResource(R.drawable.drama_user_head_default_icon)
                } else {
                    loggedIn = true
                    // Loads primaryBindInfo when it is non-empty and fallbackBindInfo otherwise,
                    // cropped to a circle.
                    GlideRequestProvider.requestManager(userHeadIcon.context).load(if (primaryBindInfo.isNullOrEmpty()) fallbackBindInfo else primaryBindInfo)
                        .apply(RequestOptions.bitmapTransform(CircleCrop())).into(userHeadIcon)
                }
            }
        }
        // setOnClickListener replaces any earlier listener, so calling refresh again does not
        // stack handlers. The avatar runs the login flow, and the withdrawals label runs
        // navigation.
        userHeadIcon.setOnClickListener { onWithdrawClick(this, it) }
        withdrawals.setOnClickListener { onBalanceClick(this, it) }
    }

    companion object {

        private fun updateTranslationY(view: View, it: ValueAnimator) {
            val animatedValue = it.animatedValue
            view.translationY = animatedValue as Float
        }

        /**
         * Sets the same animated value on both axes, so the view shrinks evenly.
         */
        private fun scaleFromAnimator(view: View, it: ValueAnimator) {
            val animatedValue = it.animatedValue
            view.scaleX = animatedValue as Float
            val animatedValue2 = it.animatedValue
            view.scaleY = animatedValue2 as Float
        }

        private fun pulseScale(pulseTarget: View, it: ValueAnimator) {
            val animatedValue = it.animatedValue
            pulseTarget.scaleX = animatedValue as Float
            val animatedValue2 = it.animatedValue
            pulseTarget.scaleY = animatedValue2 as Float
        }

        private fun applyTranslationYIcon(imageView2: ImageView, it: ValueAnimator) {
            val animatedValue = it.animatedValue
            imageView2.translationY = animatedValue as Float
        }

        private fun translateXFromAnimator(imageView2: ImageView, it: ValueAnimator) {
            val animatedValue = it.animatedValue
            imageView2.translationX = animatedValue as Float
        }

        private fun fadeFromAnimator(completeView: View, it: ValueAnimator) {
            val animatedValue = it.animatedValue
            completeView.alpha = animatedValue as Float
        }

        private fun fadeOutFromAnimator(completeView: View, it: ValueAnimator) {
            val animatedValue = it.animatedValue
            completeView.alpha = animatedValue as Float
        }

        // Shows the animated amount at the base number's length, padding with zeros when shorter.
        private fun updateNumberText(baseNum: String, increment: String, numberView: TextView?, suffix: String, it: ValueAnimator) {
            if (!TextUtils.isEmpty(baseNum)) {
                var numberText = AmountFormatter.addBigDecimal(baseNum, AmountFormatter.multiplyBigDecimal(increment, it.animatedValue.toString()).toString()).toString()
                val missing = baseNum.length - numberText.length
                if (missing > 0) {
                    for (i in 0 until missing) {
                        numberText += "0"
                    }
                } else {
                    numberText = numberText.substring(0, baseNum.length)
                }
                numberView?.text = numberText + suffix
            }
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onBalanceClick(view: DramaBalanceView2, clickedView: View) {
            if (view.navigable) {
                val activityByContext = ActivityUtils.getActivityByContext(view.context)
                if (activityByContext != null) {
                    if (view.guideView.visibility == View.VISIBLE) {
                        DramaRouterPath.jumpToWithdrawWithAd(activityByContext, true)
                        view.resetGuide()
                    } else {
                        DramaRouterPath.jumpToWithdrawDefault(activityByContext)
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onWithdrawClick(view: DramaBalanceView2, clickedView: View) {
            if (view.loggedIn) {
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
                return
            }
            // The sid is read at click time, so a session change between clicks is picked up.
            val sidSnapshot = ComponentManager.getInstance().getComponentProvider().getSessionInfo().getSid()
            val isH5Mode = (!DeviceEnvironment.isSpecialEnvironment(view.context)) ||
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) != sidSnapshot
            if (!isH5Mode) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (isH5Mode) {
                UserCenter.dataCenter.login(LoginResultCallback(view))
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
        }

        @JvmStatic
        private fun startGuideAnimation(view: DramaBalanceView2) {
            view.balanceNumView.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
            view.guideView.bindTarget(view.dramaHolder)
            view.guideView.show()
            view.fingerGuideView.playAnimation()
        }
    }
}
