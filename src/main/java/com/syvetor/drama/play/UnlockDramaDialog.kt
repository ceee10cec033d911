/*
 * Shows a modal unlock prompt for a drama episode and reports how it closed by running one of
 * several caller-supplied Runnables; its layout and captions depend on a style number. Callers set
 * the public Runnables and flags, then call show(item, episode, style), which stores the data,
 * shows the dialog and may start an auto-open countdown. The open button, close button, back key
 * and countdown end each store their Runnable in the private runnable field before dismissing, and
 * callDismiss disposes the countdown and runs whatever was stored. The countdown length comes from
 * DataCenter's drama config, and the countdown can be paused and resumed without restarting.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem
import unnamed.StringDecoder

class UnlockDramaDialog(activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    var activity: Activity
    /**
     * Holds the action chosen by the latest exit path, and callDismiss runs it, so it must be
     * assigned before dismiss() is called.
     */
    private var runnable: Runnable? = null
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var backPressedRunnable: Runnable? = null
    var gotoMemberRunnable: Runnable? = null
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    /**
     * Read in init to choose setCancelable, so it has to be set before the dialog is initialised.
     */
    var enableBackPressedCancel = false
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Each view is looked up once on first access and the result, including null, is cached, so
     * the first access must come after the layout is in place.
     */
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSubTitle by lazy { findViewById<TextView>(R.id.tv_sub_title) }
    private val tvUnlockitle by lazy { findViewById<TextView>(R.id.tv_unlock_title) }
    private val tvTitleContent by lazy { findViewById<TextView>(R.id.tv_title_content) }
    private val ivLottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view) }
    private val timberTv by lazy { findViewById<TextView>(R.id.timber_tv) }
    private val canGetMoneyTv by lazy { findViewById<TextView>(R.id.tv_can_get_money) }
    private val tvUnlockTitle1 by lazy { findViewById<TextView>(R.id.tv_unlock_title1) }
    private val tvUnlockTitle2 by lazy { findViewById<TextView>(R.id.tv_unlock_title2) }
    private val ivOpen by lazy { findViewById<ImageView>(R.id.iv_open) }


    var addBalance: String? = null


    /**
     * When true, interval ticks still arrive but are ignored, so the countdown freezes on its
     * current second.
     */
    private var pauseOpenCountDown = false
    private var style: Int = 1

    private var isEnableStartOpenTimber = false
    /**
     * countDownSecond counts ticks handled so far, and countDownTotalSecond is the configured
     * length in seconds.
     */
    private var countDownSecond: Double = 0.0
    private var countDownTotalSecond: Double = 0.0
    private var openTimberDisposable: Disposable? = null

    var openTimeOutRunnable: Runnable? = null


    init {
        this.activity = activity
    }

    /**
     * Styles 2, 3, 4 and 7 have their own layouts, and every other value, including the default 1,
     * uses the base layout.
     */
    override fun getLayoutResource(): Int {
        if (this.style == 2) {
            return R.layout.gz_drama_un_lock_drama_dialog2
        }
        if (this.style == 3) {
            return R.layout.gz_drama_un_lock_drama_dialog3
        }
        if (this.style == 4) {
            return R.layout.gz_drama_un_lock_drama_dialog4
        }
        if (this.style == 7) {
            return R.layout.gz_drama_un_lock_drama_dialog7
        }
        return R.layout.gz_drama_un_lock_drama_dialog
    }


    /**
     * Emits once per second on the main thread, and each tick shows total - 1 - ticks done. With a
     * total of 5 the ticks show 4, 3, 2, 1 and then 0. On that fifth tick the timer is disposed
     * and the dialog is dismissed with openTimeOutRunnable.
     */
    private fun startOpenTimber() {

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        openTimberDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (!pauseOpenCountDown) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val tickMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond
                    var leftSecond = (countDownTotalSecond - 1 - countDownSecond).toInt()
                    timberTv?.text = leftSecond.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (leftSecond <= 0) {
                        openTimberDisposable?.dispose()
                        // Stored before dismiss() so that callDismiss runs the timeout action.
                        runnable = openTimeOutRunnable
                        dismiss()
                    } else {
                        countDownSecond += 1
                    }
                }
            }
    }


    /**
     * Disposing first stops any later tick from dismissing again. Then the Runnable chosen by the
     * exit path runs; if none was set, nothing runs.
     */
    override fun callDismiss() {
        super.callDismiss()
        openTimberDisposable?.dispose()
        runnable?.run()
    }

    /**
     * 开始倒计时
     */
    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            DataCenter.getInstance().fetchDramaConfig { config ->
                config?.let {
                    // If config is null, the earlier countDownTotalSecond is kept; a total of zero
                    // or less hides the label instead of starting a timer.
                    countDownTotalSecond = it.redPacketAutoOpenSec.toDouble()
                }
                if (countDownTotalSecond > 0) {
                    // The timer starts only when the label view exists, because every tick writes
                    // to it.
                    timberTv?.let {
                        it.visibility = View.VISIBLE
                        it.text =
                            countDownTotalSecond.toInt().toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        startOpenTimber()
                    }
                } else {
                    timberTv?.visibility = View.GONE
                }
            }
        } else {
            timberTv?.visibility = View.GONE
        }
    }

    /**
     * 是否允许开启倒计时
     */
    fun enableStartOpenTimber(enable: Boolean) {
        isEnableStartOpenTimber = enable
    }


    override fun init() {
        super.init()
        if (enableBackPressedCancel) {
            setCancelable(true) //用于点击手机返回键
        } else {
            setCancelable(false) //用于点击手机返回键
        }
        setCanceledOnTouchOutside(false) //用于点击空白处
        // Caption text is chosen per style, and style 8 also swaps the open button image. Style 7
        // has no branch of its own here, so it gets the default captions.
        if (this.style == 2) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        } else if (this.style == 3) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        } else if (this.style == 4) {
            tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else if (this.style == 8) {
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ivOpen?.setImageResource(R.drawable.drama_unlock_drama_dialog_open7)
        } else {
            //默认
            tvUnlockTitle1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvUnlockTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            tvSubTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }


        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            this.runnable = openRunnable
            this.dismiss()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            this.runnable = closeRunnable
            this.dismiss()
        }

        // Unlike the other buttons, this one does not dismiss: it clears the stored action and
        // runs gotoMemberRunnable directly, leaving the dialog open.
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            this.runnable = null
            this.gotoMemberRunnable?.run()
        }

        // The unlock count from DataCenter is written into the unlock title view as plain digits.
        DataCenter.getInstance().fetchUnlockCount { count: Int ->
            tvUnlockitle?.text = count.toString()
        }
    }


    /**
     * With setCancelable(false) the standard Dialog ignores the back key, so the stored
     * backPressedRunnable only runs if the dialog is later dismissed without another action
     * replacing it.
     */
    override fun onBackPressed() {
        runnable = backPressedRunnable
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        var dramaTitle = dramaItem?.name
        // Names longer than 8 characters are cut to their first 7 plus a suffix, so a 10-character
        // name keeps 7 characters while an 8-character name stays whole.
        if (dramaTitle != null && dramaTitle.length > 8) {
            dramaTitle = dramaTitle.substring(0, 7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        }
        // A null addBalance leaves the money label untouched. An empty one shows a fixed text, and
        // any other value is wrapped between two fixed pieces and parsed as HTML.
        addBalance?.let {
            val balance = if (it == "") {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            canGetMoneyTv?.text = Html.fromHtml(balance)
            canGetMoneyTv?.visibility = View.VISIBLE
        }

        tvTitleContent?.text = "$dramaTitle ${episode?.label}"
    }

    /**
     * style is stored before show() so that getLayoutResource and init read this call's value if
     * the base class calls them while showing. The countdown check comes after show() so the lazy
     * label lookup can find the inflated view.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?, style: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        this.style = style
        this.show()
        checkStartOpenTimber()
    }

    /**
     * 暂停倒计时
     */
    fun pauseOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val beforeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // Only the flag changes and the interval keeps running, so resumeOpenTimber continues from
        // the same countDownSecond.
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val afterMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    /**
     * 恢复倒计时
     */
    fun resumeOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val beforeMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // Clearing the flag lets the next tick carry on the count from where it stopped.
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val afterMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }
}
