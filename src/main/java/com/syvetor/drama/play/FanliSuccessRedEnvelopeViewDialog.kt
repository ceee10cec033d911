/*
 * Shows a non-cancelable dialog with an awarded amount and the user's total balance. Its close and
 * go buttons behave the same way: each reads the red pocket view's window rect, dismisses the
 * dialog, then passes that rect to its own callback. Set the callbacks and awardNumber before the
 * dialog starts. onStart then requests balance info from DataCenter and fills in the total and the
 * amount still missing to reach the minimum withdrawal.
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

class FanliSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success2_dialog
    }

    /**
     * Each view is looked up on first access and stays null if the layout has no such id.
     */
    private val ivRedPocket: View? by lazy { findViewById(R.id.iv_red_pocket) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private val tvTotalBalanceNum: TextView? by lazy { findViewById(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc: TextView? by lazy { findViewById(R.id.tv_total_balance_desc) }
    private val tvBalanceNumDesc: TextView? by lazy { findViewById(R.id.tv_balance_num_desc) }
    private val ivGo: TextView? by lazy { findViewById(R.id.iv_go) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { findViewById(R.id.tv_balance_num_unit_left) }

    /**
     * Both callbacks get the red pocket's window rect, or null if that view is missing, and run
     * after the dialog is dismissed.
     */
    var closeRunnable: ((IntArray?) -> Unit)? = null
    var goRunnable: ((IntArray?) -> Unit)? = null

    override fun init() {
        super.init()

        // The back key and outside taps cannot close the dialog, so only the two buttons dismiss
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val ivClose = findViewById<View>(R.id.iv_close)
        ivClose?.setOnClickListener {
            // The rect is read before dismiss() is called.
            val location =
                ivRedPocket?.let { ViewLocator.getWindowRect(it) }
            dismiss()
            closeRunnable?.invoke(location)
        }

        val ivGo = findViewById<View>(R.id.iv_go)
        ivGo?.setOnClickListener {
            val location =
                ivRedPocket?.let { ViewLocator.getWindowRect(it) }
            dismiss()
            goRunnable?.invoke(location)
        }
    }

    /**
     * Read in onStart. If it is null, the layout's text stays.
     */
    var awardNumber: String? = null

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        if (awardNumber != null) {
            tvBalanceNum?.text = awardNumber
        }
        DataCenter.getInstance().getBalanceInfo {
            tvTotalBalanceNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.showBalance + ""
            // up is withdrawMinMoney minus showBalance. For example, a minimum of 30 and a balance
            // of 12.5 gives 17.5, which is shown as the shortfall. A balance of 30 or more gives
            // up <= 0 and clears the description.
            val up = AmountFormatter.subtractBigDecimal(
                it.withdrawMinMoney.toString(),
                it.showBalance
            ).toDouble()
            if (up > 0) {
                tvTotalBalanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AmountFormatter.formatDouble(up) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                tvTotalBalanceDesc?.text = ""

            }
        }


    }

}
