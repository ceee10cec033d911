/*
 * Shows a cancellable dialog that is closed by the close icon or the confirm button and reports
 * closing through closeRunnable. closeRunnable is invoked from callDismiss() and from the
 * back-press handler.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import unnamed.StringDecoder

class DramaPaySuccessDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    var closeRunnable: Runnable? = null

    override fun callDismiss() {
        super.callDismiss()
        // closeRunnable runs after the base callDismiss() has finished.
        closeRunnable?.run()

    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_pay_success_drama_dialog
    }

    override fun init() {


        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
        }

        // The confirm button only dismisses the dialog, so any follow-up depends on closeRunnable.
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<TextView>(R.id.sure_tv)?.setOnClickListener {
            dismiss()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // closeRunnable also runs on back press, after the base handling.
        closeRunnable?.run()
    }


}
