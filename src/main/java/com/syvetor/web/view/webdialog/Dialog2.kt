/*
 * Shows a plain white dialog holding one centred text, built fresh from a Config on each show
 * call. Tapping the text or outside it closes the dialog, and a positive duration schedules a
 * close through the text view.
 */
package com.syvetor.web.view.webdialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog

/**
 * A message box over a page: shows [Config.message] and closes when tapped, or by itself after
 * [Config.duration] milliseconds when that is positive.
 */
class Dialog2(private val activity: Activity) {

    class Config {
        @JvmField
        var message: String? = null

        /**
         * The default of -1 means no automatic close, and zero also means none, since only values
         * above zero schedule one.
         */
        @JvmField
        var duration: Long = -1L
    }

    fun show(config: Config) {
        // Nothing is shown while the activity is finishing.
        if (activity.isFinishing) return
        val dialog = AppCompatDialog(activity)
        val text = TextView(activity)
        // 16 dp of padding in pixels; at density 2.0 this gives 32.
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.gravity = Gravity.CENTER
        text.text = config.message
        text.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(text)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        if (config.duration > 0) {
            // The delayed close checks isShowing, so a dialog already closed by a tap is left
            // alone.
            text.postDelayed({ if (dialog.isShowing) dialog.dismiss() }, config.duration)
        }
    }
}
