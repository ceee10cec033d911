/*
 * Shows a non-cancelable dialog with the amount just won and the user's total balance. The amount
 * comes from progressRedpackBean. The balance is fetched from DataCenter each time the dialog
 * starts, along with a line based on withdrawMinMoney and showBalance. Callers should set
 * goRunnable, closeRunnable, progressRedpackBean and goTvText before showing, because onStart
 * reads them. Both buttons read the red pocket's window rect, dismiss, and pass that rect to their
 * callback.
 */
package com.syvetor.drama.play

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AmountFormatter
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder
import unnamed.ViewLocator

class DoubleItSuccessRedEnvelopeViewDialog(context: Context) : NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    private val ivRedPocket by lazy { findViewById<View>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView>(R.id.tv_total_balance_desc) }
    private val tvBalanceNumUnitLeft by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNumUnitRight by lazy { findViewById<TextView>(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumDesc by lazy { findViewById<TextView>(R.id.tv_balance_num_desc) }
    private val ivGo by lazy { findViewById<TextView>(R.id.iv_go) }

    /**
     * Receives the red pocket view's window rect, or null when that view is not found.
     */
    var goRunnable: ((position:IntArray?) -> Unit)? = null
    //关闭
    var closeRunnable: ((position:IntArray?) -> Unit)? = null
    //进度
    var progressRedpackBean: ProgressRedpackBean? =null
    /**
     * When empty, onStart leaves the go button with the text set in init.
     */
    var goTvText:String = ""
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_doubleit_red_envelope_double_success_dialog
    }

    override fun init() {
        super.init()
        // Together with the next line, this means only the close and go buttons can dismiss the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            // The rect is read before dismiss() so it is taken while the view is still on screen.
            val top = ivRedPocket?.let { ViewLocator.getWindowRect(it) }
            dismiss()
            closeRunnable?.invoke(top)
        }
        findViewById<View>(R.id.iv_go)?.setOnClickListener {
            val top = ivRedPocket?.let { ViewLocator.getWindowRect(it) }
            dismiss()

            goRunnable?.invoke(top)
        }
    }

    /**
     * This runs on every show, so values set on the fields between shows take effect the next
     * time.
     */
    override fun onStart() {
        super.onStart()

        if(goTvText.isNotEmpty()){
            findViewById<TextView>(R.id.iv_go)?.text = goTvText
        }

        progressRedpackBean?.let {
            tvBalanceNum?.text = AmountFormatter.formatNumberString(it.price).toString()
        }

        DataCenter.getInstance().getBalanceInfo() {
            tvTotalBalanceNum?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${it.showBalance}"

            // Takes the result of divideStringsDefault on withdrawMinMoney and showBalance as a
            // Double.
            val m = AmountFormatter.divideStringsDefault("${it.withdrawMinMoney}", it.showBalance).toDouble()
            // A zero or negative result blanks the description rather than showing a non-positive
            // figure.
            if(m>0){
                tvTotalBalanceDesc?.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${AmountFormatter.formatDouble(m)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            } else {
                tvTotalBalanceDesc?.text =""
            }


        }
    }

}
