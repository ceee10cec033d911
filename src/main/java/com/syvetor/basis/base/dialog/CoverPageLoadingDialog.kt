/*
 * Builds its whole layout in code: a full-window, half-transparent black layer with a 40dp spinner
 * and a white text line centred in it. The text may be set before or after the dialog is created.
 * showDesc stores it in desc, and bindDesc copies it to the view once onCreate has made one.
 */
package com.syvetor.basis.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog

/**
 * A loading dialog that covers the whole page with a dim layer, a spinner and the line [showDesc] sets.
 */
class CoverPageLoadingDialog(
    context: Context,
    private var desc: String?,
    cancelable: Boolean,
    canceledOnTouchOutside: Boolean
) : AppCompatDialog(context) {

    private var descView: TextView? = null

    init {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, since a window feature cannot be requested once content
        // is set.
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        val density = context.resources.displayMetrics.density
        val cover = FrameLayout(context)
        cover.setBackgroundColor(0x80000000.toInt())
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER_HORIZONTAL
        // The spinner is 40dp square, converted to pixels with the screen density; at density 3
        // that is 120px.
        column.addView(ProgressBar(context), LinearLayout.LayoutParams((40 * density).toInt(), (40 * density).toInt()))
        val text = TextView(context)
        text.setTextColor(Color.WHITE)
        column.addView(text)
        cover.addView(column, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setContentView(cover)
        // The window's own background is cleared so that only the cover's dim layer shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        descView = text
        bindDesc()
    }

    /** Sets the line under the spinner; it shows at once when the dialog is up. */
    fun showDesc(desc: String?) {
        this.desc = desc
        bindDesc()
    }

    /**
     * Does nothing until onCreate has set descView. The line is hidden when desc is null or empty.
     */
    private fun bindDesc() {
        val view = descView ?: return
        view.text = desc
        view.visibility = if (TextUtils.isEmpty(desc)) View.GONE else View.VISIBLE
    }
}
