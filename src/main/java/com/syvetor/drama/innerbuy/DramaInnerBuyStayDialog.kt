/*
 * A dialog showing a price and an expiry value, which hands its button taps to Runnables set by
 * the caller. The setters store each value in a field and also write it to the view once init has
 * found that view, so values set before or after init both end up displayed. The close and cancel
 * buttons dismiss the dialog first and then run their callback. The confirm button only runs the
 * pay callback.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DramaInnerBuyStayDialog(activity: Activity): AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    private var titleDescTv: TextView? = null
    /**
     * Kept so a price set before init can still be shown; init copies it into openNowPriceTv.
     */
    private var openNowPrice: String = ""
    private var openNowPriceTv: TextView? = null
    private var freeDramaNumTv: TextView? = null
    private var expireTimeTv: TextView? = null
    private var expireTime: String = ""

    var onPayCallback: Runnable? = null
    var onCloseCallback: Runnable? = null
    var onLeaveCallback: Runnable? = null
    var onShowCallback: Runnable? = null

    var activity: Activity = activity

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    override fun init() {

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expireTimeTv = findViewById<TextView>(R.id.expire_time_tv)
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        freeDramaNumTv = findViewById<TextView>(R.id.free_drama_num_tv)
        freeDramaNumTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById<TextView>(R.id.title_desc_tv)
        openNowPriceTv = findViewById<TextView>(R.id.open_now_price_tv)

        // With an empty expireTime, both expireTimeTv and titleDescTv keep the text set just
        // above.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            // Same rule as setExpireTime: a matching value clears the description, and any other
            // value sets a fixed text.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        openNowPriceTv?.text = openNowPrice


        // Dismisses before running onCloseCallback, so the callback runs with the dialog already
        // closing.
        findViewById<View>(R.id.close_iv)?.setOnClickListener { it ->
            dismiss()
            onCloseCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Does not dismiss, so the caller's pay callback must close the dialog if needed.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener { it ->
            onPayCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val cancelTv = findViewById<TextView>(R.id.cancel_tv)
        cancelTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        cancelTv?.setOnClickListener { it ->
            dismiss()
            onLeaveCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun setExpireTime(expireTime: String) {
        this.expireTime = expireTime
        // Before init runs, titleDescTv and expireTimeTv are still null, so only the field is
        // stored here and init shows it later.
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
            titleDescTv?.text = ""
        } else {
            titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expireTimeTv?.text = expireTime
    }

    fun setOpenNowPrice(price: String) {
        openNowPrice = price
        openNowPriceTv?.text = price
    }

    /**
     * onShowCallback runs only after super.show() returns.
     */
    override fun show() {
        super.show()
        onShowCallback?.run()
    }
}
