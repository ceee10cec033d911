/*
 * Shows a non-cancelable unlock dialog with a main balance figure and a second "double" figure,
 * and runs one caller-supplied callback after it closes. Callers first set either the ecpm fields
 * or the preset balance strings, then call show or show2. These set needIvNoWatchA before
 * Dialog.show() triggers onStart, which fills the two amounts through DataCenter.requestText
 * callbacks. Each button stores its matching callback in runnable and dismisses, and callDismiss
 * runs the stored callback after the base dismissal work.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AmountFormatter
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.TextStyleUtils

class UnlockDramaDialog3 constructor(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * The callback picked by the last button click. It is run in callDismiss and is not cleared
     * afterwards.
     */
    private var runnable: Runnable? = null

    /**
     * Callbacks for the close, open and double-open buttons. Each is copied into runnable only
     * when its button is clicked.
     */
    var closeRunnable: Runnable? = null
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null

    /**
     * These are only read in onStart when addBalance is empty. A value of zero or less selects a
     * fallback text instead of a derived amount.
     */
    var jlEcpm = 0.0
    var kpEcpm = 0.0
    /**
     * When non-empty, addBalance skips the ecpm request entirely, and its text and
     * addBalanceHalf's text are shown as given.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null
    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null

    /**
     * The lazy lookups resolve on first access, so they must not be touched before the layout is
     * set. Safe calls cover ids the layout may lack.
     */
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvTitleDesc by lazy { findViewById<TextView>(R.id.tv_title_desc) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvDouble by lazy { findViewById<TextView>(R.id.tv_double) }
    private val ivNoWatchA by lazy { findViewById<ImageView>(R.id.iv_no_watch_a) }
    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    override fun getLayoutResource(): Int =
        R.layout.gz_drama_un_lock_drama_dialog6


    override fun init() {
        super.init()
        // Back presses and outside taps cannot close the dialog, so the three buttons are the way
        // a callback gets chosen.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
        }

        findViewById<View>(R.id.v_double_open)?.setOnClickListener {
            runnable = doubleRunnable

            dismiss()
        }
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvTitle?.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        tvTitleDesc?.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        TextStyleUtils.setGradientColor(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        TextStyleUtils.setGradientColor(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )

        tvBalanceNumUnitRight?.setText(
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Chooses the source of both amounts. An empty or null addBalance goes to the async
        // minEcpm path, and anything else uses the preset strings.
        if (TextUtils.isEmpty(addBalance)) {
            DataCenter.getInstance().requestMinEcpm { minEcpm ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val balance = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm

                // With no positive jlEcpm, the main amount comes from minEcpm as reported by
                // DataCenter. It is passed through divideStringsDefault with a decoded divisor.
                if (jlEcpm <= 0) {
                    DataCenter.getInstance().requestText(
                        AmountFormatter
                            .divideStringsDefault(
                                minEcpm,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ).toString()
                    ) {

                        tvBalanceNum?.setText(it)


                    }
                } else {
                    // A positive jlEcpm is divided by 1000.0 before being turned into text. For
                    // example, jlEcpm 2500.0 is sent to divideDoubles with 1000.0.
                    DataCenter.getInstance()
                        .requestText(AmountFormatter.divideDoubles(jlEcpm, 1000.0).toString()) {

                            tvBalanceNum?.setText(it)
                        }
                }
                if (!needIvNoWatchA) {

                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val kpEcpmStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + "$kpEcpm"

                // A kpEcpm of zero or less sets fixed text right away and makes no request.
                if (kpEcpm <= 0) {
                    tvDouble?.setText(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                } else {

                    val p = AmountFormatter.divideDoubles(kpEcpm, 1000.0)

                    DataCenter.getInstance().requestText(p.toString()) {

                        // needIvNoWatchA is read when the async callback runs, not when it was
                        // requested. show sets it to true, which shows the returned text directly.
                        // show2 sets it to false, which first multiplies the text by a decoded
                        // factor at scale 4 and then formats the result.
                        if (needIvNoWatchA) {
                            tvDouble?.setText(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                            )
                        } else {

                            tvDouble?.setText(
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AmountFormatter.formatNumberString(

                                    AmountFormatter.multiplyStrings(
                                        it,
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4
                                    )
                                ) + ""
                            )
                        }
                    }
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance

            addBalance?.let {
                // The inner it is the text returned by requestText, and it shadows the outer
                // addBalance value.
                DataCenter.getInstance().requestText(it) {
                    tvBalanceNum?.setText(it)
                }
            }
            if (!needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
            addBalanceHalf?.let {
                DataCenter.getInstance().requestText(it) {

                    tvDouble?.setText(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                    )
                }
            }
        }
        // The view is hidden on both paths regardless of needIvNoWatchA.
        ivNoWatchA?.visibility = View.INVISIBLE
    }

    /**
     * Sets the view state before show() so that onStart, reached through Dialog.show(), reads the
     * right flag. show2 differs only in the flag value.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }

    /**
     * The chosen callback runs after the base dismissal. If no button was clicked, runnable keeps
     * any earlier choice, or null, which runs nothing.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    /**
     * Defaults to true. show and show2 overwrite it before each showing.
     */
    private var needIvNoWatchA = true
}
