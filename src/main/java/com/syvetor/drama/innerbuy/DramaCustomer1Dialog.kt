/*
 * Presents a full-screen overlay with two stacked panels, each hosting a fragment obtained through
 * ARouter. showViewOneFragment stores the activity and callback and loads panel one's fragment,
 * then showViewTwoDialog loads panel two's fragment and slides panel one in. It needs that order
 * because the activity is null until showViewOneFragment runs. The panel-one button swaps to panel
 * two and starts a one-second tick loop through startCountdown and countdown. Panel two's button
 * only hides the overlay and runs the callback once that loop reaches zero, and item and source
 * are reported to SensorsTracker on entry, click and exit.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath

import unnamed.DimenResolver
import unnamed.SensorsTracker
import unnamed.StringDecoder
import unnamed.UserProfile

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        /**
         * Number of one-second ticks before panel two's button responds; every press of the
         * panel-one button restarts from this value.
         */
        const val COUNTDOWN_SECONDS = 3
    }
    
    /**
     * Run by panel two's button once the countdown has finished; null until showViewOneFragment is
     * called.
     */
    private var callback: Runnable? = null
    /**
     * Used for fragment transactions and navigation bar color; every use is null-safe, so those
     * steps are skipped silently before showViewOneFragment.
     */
    private var activity: FragmentActivity? = null
    /**
     * Passed with source to every SensorsTracker call; both are set by showViewTwoDialog.
     */
    private var item: UserProfile.MemberInfo.MemberGoods? = null
    private var source: String? = null

    /**
     * Lazy lookups resolve on first access, which must come after the inflate call in init or
     * findViewById finds no children.
     */
    private val viewOne: View by lazy { findViewById(R.id.view_one) }
    private val viewOneTitle: TextView by lazy { findViewById(R.id.view_one_title) }
    private val viewTwoTitle: TextView by lazy { findViewById(R.id.view_two_title) }
    private val viewOneButton: TextView by lazy { findViewById(R.id.view_one_button) }
    private val oneVClose: View by lazy { findViewById(R.id.one_v_close) }

    private val viewTwo: View by lazy { findViewById(R.id.view_two) }
    private val viewTwoButton: TextView by lazy { findViewById(R.id.view_two_button) }
    private val twoVClose: View by lazy { findViewById(R.id.two_v_close) }
    /**
     * Zero means panel two's button is active; any other value means its clicks are ignored.
     */
    private var countdownSeconds = COUNTDOWN_SECONDS
    /**
     * The no-argument Handler binds to the Looper of the thread constructing it, so ticks run on
     * the thread that first uses this property.
     */
    private val countdownHandler: Handler by lazy {
        Handler()
    }

    init {
        inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // A clickable root consumes touches so they do not fall through to views beneath the
        // overlay.
        isClickable = true
        oneVClose.setOnClickListener {
            dismissWithAnimation()
        }
        viewOneButton.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        // Switches panels without animation, dims panel two's button to half opacity and restarts
        // the countdown from three.
        viewOneButton.setOnClickListener {
            viewOne.visibility = View.INVISIBLE
            viewTwo.visibility = View.VISIBLE
            SensorsTracker.trackActivityPageClick(item, source)
            countdownSeconds = COUNTDOWN_SECONDS
            viewTwoButton.alpha = 0.5f
            startCountdown()
        }
        viewTwoButton.setOnClickListener {
            // Clicks during the countdown do nothing.
            if (countdownSeconds == 0) {
                visibility = View.INVISIBLE
                callback?.run()
                SensorsTracker.trackActivityPageExit(item, source)
            }
        }
        twoVClose.setOnClickListener {
            dismissWithAnimation()
        }
        val appName = AppUtils.getAppName()
        viewOneTitle.text = appName + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + appName + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        viewTwoTitle.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        viewTwoButton.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        // Stays hidden until showViewTwoDialog makes it visible.
        visibility = View.INVISIBLE
    }

    /**
     * Throws NullPointerException if the route yields nothing and ClassCastException if the result
     * is not a Fragment; commitAllowingStateLoss avoids the exception a plain commit raises after
     * the activity's state is saved.
     */
    fun showViewOneFragment(activity: FragmentActivity, callback: Runnable) {
        this.callback = callback
        this.activity = activity
        val fragment =
            ARouter.getInstance().build(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ))
                .withString(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), DramaRouterPath.getBasePathRoute())
                .withBoolean(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), false)
                .navigation()
                ?: throw NullPointerException(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.view_one_webView, fragment as Fragment)
            .commitAllowingStateLoss()
    }

    /**
     * With a null item no fragment is loaded into panel two, but the overlay is still shown and
     * entry is still tracked.
     */
    fun showViewTwoDialog(item: UserProfile.MemberInfo.MemberGoods?, source: String) {
        this.item = item
        this.source = source
        item?.let {
            val fragment = ARouter.getInstance()
                .build(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
                .withString(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), DramaRouterPath.buildDrawUrl(it.commodityId))
                .withBoolean(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), false)
                .navigation()
                ?: throw NullPointerException(StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
            this.activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.view_two_webView, fragment as Fragment)
                ?.commitAllowingStateLoss()
        }

        // Panel one starts offset down by the gz_dp_400 dimension and slides to zero in 300 ms;
        // panel two is reset to zero because a dismissal may have left it translated by its own
        // height.
        visibility = View.VISIBLE
        viewOne.translationY = DimenResolver.getDimension(R.dimen.gz_dp_400).toFloat()
        viewOne.visibility = View.VISIBLE
        viewTwo.translationY = 0f
        viewTwo.visibility = View.INVISIBLE
        // White navigation bar while shown; both dismissal paths restore black when their
        // animation ends.
        activity?.run {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(context, R.color.color_ffffff))
        }
        viewOne.animate().cancel()
        // ViewPropertyAnimator keeps its listener between animations, so clearing it stops a
        // dismissal listener from hiding the overlay when this slide-in ends.
        viewOne.animate().setListener(null).run {
            translationY(0f).setDuration(300).start()
        }
        SensorsTracker.trackActivityPageEntry(this.item, this.source)
    }

    /**
     * Returns false when the overlay is hidden or neither panel is visible, otherwise true; the
     * overlay becomes invisible only when the slide-out ends, so it returns before hiding.
     */
    fun dismissWithAnimation(): Boolean {
        if (visibility != View.VISIBLE) {
            return false
        }
        // Panel two is checked first and slides out by its own height; panel one slides back by
        // the same gz_dp_400 offset it entered from.
        if (viewTwo.visibility == View.VISIBLE) {
            viewTwo.animate().cancel()
            viewTwo.animate().setListener(null).run {
                translationY(viewTwo.height.toFloat()).setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            visibility = View.INVISIBLE
                            activity?.run {
                                BarUtils.setNavBarColor(
                                    this, ContextCompat.getColor(
                                        context,
                                        R.color.color_000000
                                    )
                                )
                            }
                        }
                    }).start()
            }
            return true
        } else if (viewOne.visibility == View.VISIBLE) {
            viewOne.animate().cancel()
            viewOne.animate().setListener(null).run {
                translationY(DimenResolver.getDimension(R.dimen.gz_dp_400).toFloat()).setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            visibility = View.INVISIBLE
                            activity?.run {
                                BarUtils.setNavBarColor(
                                    this, ContextCompat.getColor(
                                        context,
                                        R.color.color_000000
                                    )
                                )
                            }
                        }
                    }).start()
            }
            return true
        }
        return false
    }

    // Updates the button label once a second until the countdown reaches zero
    private fun startCountdown() {
        // Example from three: the label shows 3, then after one, two and three seconds it shows 2,
        // then 1, then this branch sets the final label and full opacity and stops rescheduling.
        if (countdownSeconds == 0) {
            viewTwoButton.text = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            viewTwoButton.alpha = 1.0f
            return
        }
        viewTwoButton.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + countdownSeconds + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        // Dropping pending ticks keeps a single chain running, so pressing the panel-one button
        // again mid-countdown does not make it tick twice per second.
        countdownHandler.removeCallbacksAndMessages(null)
        countdownHandler.postDelayed({ countdown() }, 1000L)
    }

    private fun countdown() {
        // Decrements before re-entering startCountdown, so zero is detected on the tick that
        // reaches it.
        countdownSeconds--
        startCountdown()
    }
}
