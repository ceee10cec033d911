package com.syvetor.basis.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A layer over a page that holds its feed ads: each ad view is added once and then moved to where its slot
 * stands in the page, and shown or hidden with it.
 */
class FeedAdContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * This buffer is reused by getLocationInWindow, so positioning allocates nothing per call.
     */
    private val location = IntArray(2)

    /** Adds [adView] to the layer, [width] pixels wide (or as wide as the layer when not positive). */
    fun addAdView(width: Int, adView: ViewGroup) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        val params = LayoutParams(if (width > 0) width else LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The ad view is first detached from any former parent, since a view may have only one.
        addView(adView, params)
    }

    /** Moves [adView] to the window point ([x], [y]) and shows it when [visible] and its slot may be seen. */
    fun updateChildPosition(adView: ViewGroup, x: Int, y: Int, visible: Boolean, canExpose: Boolean) {
        // Views not added here, or already removed, are ignored.
        if (adView.parent !== this) return
        getLocationInWindow(location)
        // x and y are window coordinates. Subtracting the layer's own window position makes them
        // relative: a slot at y 800 with the layer at y 200 gives 600.
        adView.x = (x - location[0]).toFloat()
        adView.y = (y - location[1]).toFloat()
        // INVISIBLE, not GONE, keeps the ad laid out, so its size stays known while hidden.
        adView.visibility = if (visible && canExpose) View.VISIBLE else View.INVISIBLE
    }

    /** Takes [adView] out of the layer, leaving it shown or hidden as [visible] says. */
    fun removeAdView(adView: ViewGroup?, visible: Boolean) {
        adView ?: return
        // On removal, hidden means GONE, unlike the INVISIBLE used while the ad is placed.
        adView.visibility = if (visible) View.VISIBLE else View.GONE
        if (adView.parent === this) removeView(adView)
    }
}
