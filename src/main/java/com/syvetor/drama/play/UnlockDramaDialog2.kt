/*
 * Shows a non-cancelable unlock dialog with three buttons (open, double open, close); each button
 * stores its matching public runnable and dismisses, and the callDismiss override runs that
 * runnable once the base dismissal is done. onStart fills the balance and double-amount texts,
 * either from addBalance and addBalanceHalf or, when addBalance is empty, from kpEcpm, jlEcpm and
 * the minimum-ecpm result from DataCenter, passing each amount through convertReward. show and
 * show2 set needIvNoWatchA, which picks the amount for tvBalanceNum and the visibility of
 * ivNoWatchA. Callers must set the runnables, balances and ecpm fields before calling show or
 * show2, since onStart reads them.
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

class UnlockDramaDialog2 constructor(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

   private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var dramaItem: DramaItem? = null
    private var episode: DramaItem.Episode? = null
    internal var needIvNoWatchA : Boolean = true // 是否展示 IvNoWatchA

    /**
     * The click listeners set up in init copy these fields when a button is tapped, so they must
     * be assigned before the user can tap.
     */
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    /**
     * Holds the runnable chosen by the last tapped button; callDismiss runs it.
     */
    private var runnable: Runnable? = null

    /**
     * When addBalance is null or empty, onStart ignores both balance strings and takes the ecpm
     * path instead.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null
    /**
     * Read only when addBalance is empty; a value above zero replaces the minimum-ecpm result for
     * its amount, and zero or less falls back to that result.
     */
    var jlEcpm = 0.0
    var kpEcpm = 0.0

    /**
     * by lazy keeps the first result of findViewById, even a null, so the first read must come
     * after the content view exists.
     */
    private val tvBalanceNum: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val tvDouble: TextView? by lazy {
        findViewById<TextView>(R.id.tv_double)
    }
    private val tvTitle: TextView? by lazy {
        findViewById<TextView>(R.id.tv_title)
    }
    private val tvTitleDesc: TextView? by lazy {
        findViewById<TextView>(R.id.tv_title_desc)
    }
    private val tvBalanceNumUnitRight: TextView? by lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit_right)
    }
    private val ivNoWatchA: ImageView? by lazy {
        findViewById<ImageView>(R.id.iv_no_watch_a)
    }
    private val ivClose: View? by lazy {
        findViewById<View>(R.id.iv_close)
    }

    /**
     * Runs the chosen action only after the base dismissal; if no button set runnable, nothing
     * runs.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    override fun init() {
        super.init()
        // Back presses and outside taps cannot close the dialog, so it is dismissed through the
        // three buttons, each of which sets runnable first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View?>(R.id.iv_open)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Set before dismiss so that callDismiss finds this runnable.
                runnable = openRunnable
                dismiss()
            }
        })
        findViewById<View?>(R.id.v_double_open)?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                runnable = doubleRunnable
                dismiss()
            }
        })
        ivClose?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                runnable = closeRunnable
                dismiss()
            }
        })

        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTitleDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        TextStyleUtils.setGradientColor(tvBalanceNum, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        TextStyleUtils.setGradientColor(tvBalanceNumUnitRight, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // TextUtils.isEmpty is also true for null, so a null addBalance takes this branch too.
        if (TextUtils.isEmpty(addBalance)) {
            // The callback value is the fallback amount. For example, with needIvNoWatchA true,
            // kpEcpm 0 and jlEcpm 0, tvBalanceNum is set from that value through
            // divideStringsDefault and convertReward, and tvDouble gets fixed text.
            DataCenter.getInstance().requestMinEcpm {
                if (needIvNoWatchA) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val kpEcpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                    // kpEcpm affects tvBalanceNum only in the show mode, where needIvNoWatchA is
                    // true.
                    if (kpEcpm <= 0) {
                        DataCenter.getInstance().convertReward(AmountFormatter.divideStringsDefault(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) {
                            tvBalanceNum?.text = it
                        }
                    } else {
                        DataCenter.getInstance().convertReward(AmountFormatter.divideDoubles(kpEcpm, 1000.0).toString()) {
                            tvBalanceNum?.text = it
                        }
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val jlEcpmMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // jlEcpm always drives tvDouble; in the show2 mode it also sets tvBalanceNum,
                // which gets the converted amount passed through multiplyStrings with scale 4 when
                // jlEcpm is above zero, or the fallback amount otherwise.
                if (jlEcpm <= 0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (!needIvNoWatchA) {
                        DataCenter.getInstance().convertReward(AmountFormatter.divideStringsDefault(it, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) {
                            tvBalanceNum?.text = it
                        }
                    }
                } else {
                    DataCenter.getInstance().convertReward(AmountFormatter.divideDoubles(jlEcpm, 1000.0).toString()) {
                        if (!needIvNoWatchA) {
                            tvBalanceNum?.text = AmountFormatter.formatNumberString(AmountFormatter.multiplyStrings(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4))
                        }
                        tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                    }
                }
            }

        } else {
            if (needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val addBalanceHalfMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
                val half = addBalanceHalf
                // A null addBalanceHalf leaves tvBalanceNum at its layout text.
                if (half != null) {
                    DataCenter.getInstance().convertReward(half) {
                        tvBalanceNum?.text = it
                    }
                }
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val addBalanceMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            val balance = addBalance
            // tvDouble always shows a prefix plus the converted addBalance; in the show2 mode
            // tvBalanceNum also gets that value after multiplyStrings.
            if (balance != null) {
                DataCenter.getInstance().convertReward(balance) {
                    if (!needIvNoWatchA) {
                        tvBalanceNum?.text =  AmountFormatter.formatNumberString(AmountFormatter.multiplyStrings(it, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 4))
                    }
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it + ""
                }
            }
        }

        if (needIvNoWatchA) {
            ivNoWatchA?.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's layout space, so the other views do not shift.
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the dialog in the mode where tvBalanceNum comes from addBalanceHalf or kpEcpm and
     * ivNoWatchA is visible; the flag is set on each call, so a mode from an earlier show does not
     * carry over.
     */
    fun show(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * Shows the dialog in the mode where tvBalanceNum comes from the addBalance or jlEcpm path and
     * ivNoWatchA is hidden.
     */
    fun show2(dramaItem: DramaItem?, episode: DramaItem.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }
}
