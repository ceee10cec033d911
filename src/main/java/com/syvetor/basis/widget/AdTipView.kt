package com.syvetor.basis.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * A tip line laid over the top of the activity that shows an ad; it goes away by itself after a few seconds.
 */
class AdTipView(private val activity: Activity) : AppCompatTextView(activity) {

    private var positionId: String? = null

    init {
        setTextColor(Color.WHITE)
        // The 0x99 alpha is about 60% opaque black. toInt keeps the bits of an ARGB value too big
        // for Int.
        setBackgroundColor(0x99000000.toInt())
        gravity = Gravity.CENTER
        // This is 10 dp in pixels, for example 30 px at density 3.
        val padding = (10 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    /** Sets the tip [tip] (with [icon] before it, if any) for the ad of [positionId]. */
    fun bind(positionId: String?, tip: String?, icon: Drawable?) {
        this.positionId = positionId
        text = tip
        setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    /** Shows the tip over the activity when it was bound for the ad of [positionId]. */
    fun show(positionId: String?) {
        // Only a call for the ad it was bound to can show the tip, and never with empty text.
        if (!TextUtils.equals(this.positionId, positionId) || TextUtils.isEmpty(text)) return
        if (activity.isFinishing) return
        val decor = activity.window.decorView as? ViewGroup ?: return
        (parent as? ViewGroup)?.removeView(this)
        // The view is detached from any former parent just above. A second show would otherwise
        // add a view that already has a parent, which throws.
        decor.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        // After 3 s this detaches the view from whatever parent it has then. Each show queues its
        // own removal.
        postDelayed({ (parent as? ViewGroup)?.removeView(this) }, SHOW_MILLIS)
    }

    companion object {
        private const val SHOW_MILLIS = 3000L
    }
}
