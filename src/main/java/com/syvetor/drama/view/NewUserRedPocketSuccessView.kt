/*
 * Shows a reward-success overlay. The constructor inflates the layout into this view, fills its
 * labels and routes the go and close buttons to callbacks set by the caller. Attaching the view to
 * a window starts a looping Lottie animation and reads the fast-ad config. If that config's
 * auto-open seconds are positive, a one-second interval timer updates the countdown label and
 * fires the confirm callback when time runs out. stopAnimation and hide both dispose that timer,
 * so hide ends the animation and any pending countdown before the view removes itself from its
 * parent.
 */
package com.syvetor.drama.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.AmountFormatter
import unnamed.StringDecoder

class NewUserRedPocketSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleRes) {
    // 视图控件
    private lateinit var rootView: View
    /**
     * Each lookup runs on first access. The init block reads them only after inflating the layout,
     * because reading the lateinit rootView any earlier would throw.
     */
    private val animationView by lazy { rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) }
    private val ivGo by lazy { rootView.findViewById<RegularTextView>(R.id.iv_go) }
    private val ivClose by lazy { rootView.findViewById<ImageView>(R.id.iv_close) }
    private val tvBalanceNumDesc by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val tvBalanceNumUnitRight by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft by lazy { rootView.findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val autoCloseTimeTv by lazy { findViewById<TextView>(R.id.auto_close_time_tv) }

    // 回调
    private var onCloseListener: (() -> Unit)? = null
    private var onConfirmListener: (() -> Unit)? = null
    /**
     * Holds the one active countdown. It is replaced each time the config emits and is disposed by
     * stopAnimation.
     */
    private var timerDisposable: Disposable? = null

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Because attachToRoot is true, inflate returns this FrameLayout, so the ids are found among
     * its children. The empty click listener on rootView consumes taps on blank areas so they do
     * not reach views underneath.
     */
    init {
        // 初始化布局
        rootView = LayoutInflater.from(context).inflate(
            R.layout.gz_drama_new_user_red_pocket_success_dialog_v2,
            this, true
        )
        // 设置文案
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        autoCloseTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // 设置点击事件
        rootView.setOnClickListener { }
        // The listeners are read when a click happens, so they may be set or replaced after
        // construction.
        ivGo?.setOnClickListener { onConfirmListener?.invoke() }
        ivClose?.setOnClickListener { onCloseListener?.invoke() }
    }

    /**
     * 开始动画
     */
    fun startAnimation() {
        // 设置动画
        animationView?.apply {
            // 设置动画文件
            setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // 循环播放
            repeatCount = LottieDrawable.INFINITE
            // 循环播放
            repeatMode = LottieDrawable.RESTART
        }
        // 开始播放
        animationView?.playAnimation()
    }

    /**
     * 停止动画
     */
    fun stopAnimation() {
        // Disposing the timer here keeps the countdown from firing the confirm callback after the
        // overlay has stopped.
        timerDisposable?.dispose()
        animationView?.cancelAnimation()
    }

    /**
     * 设置关闭事件
     */
    fun setOnCloseListener(listener: (() -> Unit)?) {
        onCloseListener = listener
    }

    fun getOnCloseListener() = onCloseListener


    /**
     * 设置确认事件
     */
    fun setOnConfirmListener(listener: (() -> Unit)?) {
        onConfirmListener = listener
    }

    /** 余额显示 */
    fun setBalanceNum(num: String) {
        tvBalanceNum?.text = num
    }

    fun getOnConfirmListener() = onConfirmListener


    /**
     * 隐藏红包成功弹窗
     */
    fun hide() {
        stopAnimation()
        // Removal happens only when the parent is a ViewGroup; otherwise the view just stays gone.
        visibility = GONE
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animation starts at once on attach, while the countdown setup is handed to the
        // component provider's executor.
        startAnimation()
        ComponentManager.instance.provider.execute {
            startCloseTimber()
        }
    }

    @SuppressLint("")
    private fun startCloseTimber() {
        // 检查是否需要开启自动关闭定时器
        DataCenter.instance.subscribeFastAdConfig { it ->
            if (it != null && it.redPacketAutoOpenSec > 0.0) {
                val duration = it.redPacketAutoOpenSec
                // Disposing any earlier timer keeps repeated config emissions from running two
                // countdowns at once.
                timerDisposable?.dispose()
                // interval emits 0, 1, 2… with the first tick immediate. With a duration of 3.0,
                // the label is built from 3, 2, 1 and 0, and the tick with value 3 fires confirm.
                // With 2.5, confirm fires at value 3, the first tick not below the duration.
                timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { value ->
                        autoCloseTimeTv?.text = "${AmountFormatter.formatDouble(duration - value)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                        // The label is set before this check, so the last remaining value is shown
                        // before the timer stops itself and invokes confirm.
                        if (value >= duration) {
                            timerDisposable?.dispose()
                            onConfirmListener?.invoke()
                        }
                    }
            }
        }
    }

    private val activity: Activity?
        get() {
            var activity: Activity? = null
            if (context is Activity) activity = context as Activity
            return activity ?: ActivityUtils.getActivityByContext(context)
        }
}
