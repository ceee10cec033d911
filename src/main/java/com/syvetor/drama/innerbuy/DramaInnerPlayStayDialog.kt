/*
 * Shows a cancellable dialog with an expiry time, a price and a confirm button, and hands each tap
 * to a Runnable the caller sets. expireTime and openNowPrice can be set before or after init().
 * Before init() the view references are still null, so the setters only store the value, and
 * init() then copies it into the bound views. buttonDesc is applied to the confirm button only in
 * onStart(). onShowCallback runs after the base show() has returned.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import unnamed.StringDecoder

class DramaInnerPlayStayDialog(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    var onCloseCallback: Runnable? = null
    var onPayCallback: Runnable? = null
    var onLookGGUseCallback: Runnable? = null
    var onShowCallback: Runnable? = null

    private var expireTimeTv: TextView? = null
    private var titleDescTv: TextView? = null
    private var sureTv: TextView? = null

    /**
     * If init() has not run yet, titleDescTv and expireTimeTv are null, so this only stores the
     * value. init() later applies the same rule to the title description.
     */
    var expireTime: String = ""
        set(value) {
            field = value
            // One particular expiry value shows no title description
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == value) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            expireTimeTv?.text = value
        }

    var openNowPrice = ""
        set(value) {
            field = value
            openNowPriceTv?.text = value
        }

    private var openNowPriceTv: TextView? = null

    /**
     * This is read only in onStart(), so a change made while the dialog is showing appears only at
     * the next start.
     */
    var buttonDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    override fun callDismiss() {
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_play_stay_dialog
    }

    override fun init() {
        super.init()
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        expireTimeTv = findViewById(R.id.expire_time_tv)
        // This default text stays only while expireTime is empty. A non-empty expireTime replaces
        // it just below.
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)
        sureTv = findViewById(R.id.sure_tv)

        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        openNowPriceTv?.text = openNowPrice

        findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_tv_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // onStart() runs after this and overwrites the same view with buttonDesc.
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<TextView>(R.id.cancel_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())


        // The dialog is dismissed first, and then onCloseCallback runs.
        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            onCloseCallback?.run()
        }
        // Confirm does not dismiss the dialog, so closing it after payment is left to
        // onPayCallback.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            onPayCallback?.run()
        }
        // Cancel dismisses the dialog the same way close does, but then runs onLookGGUseCallback
        // instead of onCloseCallback.
        findViewById<View>(R.id.cancel_tv)?.setOnClickListener {
            dismiss()
            onLookGGUseCallback?.run()
        }

    }

    override fun onStart() {
        super.onStart()

        window?.let {
            // The navigation bar colour is set again on every start, with the window's own context
            // used to resolve the colour resource.
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
        sureTv?.text = buttonDesc
    }

    override fun show() {
        super.show()
        onShowCallback?.run()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
