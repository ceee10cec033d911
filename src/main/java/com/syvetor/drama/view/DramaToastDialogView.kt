package com.syvetor.drama.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils

/**
 * The new-user tip's toast: a text shown over the top page (the ad the tip opened) for a while.
 */
class DramaToastDialogView(context: Context) : FrameLayout(context) {

    private val textView = TextView(context)

    private val hideHandler = Handler(Looper.getMainLooper())

    init {
        addView(textView)
    }

    /** Shows [text] over the top page, fading in over [fadeMillis], and removes it after [durationMillis]. */
    fun show(text: String, fadeMillis: Long, durationMillis: Long) {
        // Without a top activity, nothing is shown and any pending removal stays scheduled.
        val content = ActivityUtils.getTopActivity()?.findViewById<ViewGroup>(android.R.id.content) ?: return
        textView.text = text
        (parent as? ViewGroup)?.removeView(this)
        // It is added only after leaving any old parent, since a view can have only one parent.
        content.addView(this, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Starts transparent, so every show fades in from zero.
        alpha = 0f
        animate().alpha(1f).setDuration(fadeMillis)
        // Drops the previous show's removal, so a repeated show stays for its full duration.
        hideHandler.removeCallbacksAndMessages(null)
        hideHandler.postDelayed({ (parent as? ViewGroup)?.removeView(this) }, durationMillis)
    }
}
