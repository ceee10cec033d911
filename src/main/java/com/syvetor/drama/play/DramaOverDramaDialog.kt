/*
 * Shows a non-cancelable dialog with open and close buttons. Each click stores the matching
 * caller-supplied Runnable, dismisses the dialog and reports the click to the analytics helper,
 * and callDismiss then runs the stored Runnable.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DramaOverDramaDialog(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    // Runnable chosen by the clicked button, run once the dialog is dismissed
    private var runnable: Runnable? = null
    /**
     * Set by the caller before a click; if left null, that button only dismisses.
     */
    var openRunnable:Runnable? = null
    var closeRunnable:Runnable? = null

    override fun callDismiss() {
        super.callDismiss()
        // Runs after the base dismissal; runnable stays null until a button is clicked, so nothing
        // runs before then.
        runnable?.run()
    }

    override fun getLayoutResource(): Int = R.layout.gz_drama_over_drama_dialog

    private var title: TextView? = null

    override fun init() {
        super.init()
        // Back presses and outside touches are disabled, leaving the two buttons to close the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        title = findViewById(R.id.tv_title)
        title?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            // Assigned before dismiss() so the choice is already stored when callDismiss runs.
            runnable = openRunnable
            this.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            this.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
