/*
 * Shows a dialog for a new user's red pocket reward. It displays the award amount and the total
 * balance, and how far that balance is below the withdrawal minimum. The caller sets the award
 * number and three callbacks through the setters. onStart reads awardNumber and asks DataCenter
 * for balance info, and the callback fills the total and description views. The close and go
 * buttons record the red pocket's window position, dismiss the dialog and then pass that position
 * to their callback.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AmountFormatter
import unnamed.StringDecoder
import unnamed.ViewLocator

class NewUserRedPocketSuccessDialogV2(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {
    override fun getLayoutResource() = R.layout.gz_drama_new_user_red_pocket_success_dialog_v2
    /**
     * Copied into tvBalanceNum on each onStart; if it is still null, the view keeps its current
     * text.
     */
    private var awardNumber: String? = null

    /**
     * Gets the red pocket's window rect, or null when ivRedPocket is not found in the layout.
     */
    private var closeRunnable: ((windowRect: IntArray?) -> Unit)? = null
    private var goRunnable: ((windowRect: IntArray?) -> Unit)? = null
    private var backPressedRunnable: (() -> Unit)? = null
    /**
     * Each view is looked up once, on first access, and then reused; a null result from a lookup
     * made too early would also be kept.
     */
    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }
    private val ivGo: TextView? by lazy { findViewById(R.id.iv_go) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_left) }

    override fun init() {
        super.init()
        // The back key can cancel the dialog but touches outside it cannot, so only the two
        // buttons or back close it.
        setCancelable(true)
        setCanceledOnTouchOutside(false)

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            //页面消失时把红包的位置坐标传给回调
            val windowRect = ivRedPocket?.let { ViewLocator.getWindowRect(it) }
            dismiss()
            // Runs after dismiss(), so the callback sees the dialog already closed.
            closeRunnable?.invoke(windowRect)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            //页面消失时把红包的位置坐标传给回调
            val windowRect = ivRedPocket?.let { ViewLocator.getWindowRect(it) }
            // Same order as close: measure, dismiss, then notify with the same kind of rect.
            dismiss()
            goRunnable?.invoke(windowRect)
        }
    }

    override fun onBackPressed() {
        // Intercept the Android physical key event
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        backPressedRunnable?.invoke()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Filled on every start, so an award set while the dialog is hidden shows up the next time
        // it opens.
        awardNumber?.let { tvBalanceNum?.text = it }
        // 余额详情
        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            // 总余额
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + balanceInfo.showBalance.toString() + ""

            // Gap = withdrawMinMoney minus showBalance; for example, a minimum of 30 and a balance
            // of 12.5 give 17.5.
            val descernCashValDoubleVal =
                AmountFormatter.subtractBigDecimal(balanceInfo.withdrawMinMoney.toString(), balanceInfo.showBalance)
            val descernCashValDouble = descernCashValDoubleVal.toDouble()
            // Only a positive gap is shown; a gap of zero or below means the minimum is already
            // reached, so the description is cleared.
            if (descernCashValDouble > 0) {
                // 总余额描述
                tvTotalBalanceDesc?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AmountFormatter.formatDouble(descernCashValDouble) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // 清空总余额描述
                tvTotalBalanceDesc?.text = ""
            }
        }
    }

    fun getAwardNumber(): String? = awardNumber

    fun getCloseRunnable(): ((windowRect: IntArray?) -> Unit)? = closeRunnable

    fun getGoRunnable(): ((windowRect: IntArray?) -> Unit)? = goRunnable

    fun getBackPressedRunnable(): (() -> Unit)? = backPressedRunnable

    /**
     * Set this before show() so onStart can display it.
     */
    fun setAwardNumber(awardNumber: String?) {
        this.awardNumber = awardNumber
    }

    fun setCloseRunnable(closeRunnable: ((windowRect: IntArray?) -> Unit)?) {
        this.closeRunnable = closeRunnable
    }

    fun setGoRunnable(goRunnable: ((windowRect: IntArray?) -> Unit)?) {
        this.goRunnable = goRunnable
    }

    fun setBackPressedRunnable(backPressedRunnable: (() -> Unit)?) {
        this.backPressedRunnable = backPressedRunnable
    }
}
