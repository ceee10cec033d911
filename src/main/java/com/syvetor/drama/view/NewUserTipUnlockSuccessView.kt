/*
 * An overlay view that inflates a tip layout into itself, reports a popup-shown event each time it
 * is attached to a window and a popup-click event when the close control is tapped. Construction
 * also sets the hosting activity's navigation bar colour. Callers position the animated element
 * through setAnimatorTopMargin, and dismissal is handed entirely to the OnDismissListener.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R

import unnamed.DramaEventTracker
import unnamed.DramaItem
import unnamed.StringDecoder

class NewUserTipUnlockSuccessView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) :
    FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    interface OnDismissListener{
        fun onDismiss(selfView: View)
    }

    private lateinit var rootView: View

    /**
     * These lazy lookups depend on rootView being assigned first; init inflates before touching
     * any of them.
     */
    private val tipRootLayout: ViewGroup? by lazy { rootView.findViewById(R.id.tip_root_cl) }
    private val closeView: View? by lazy { rootView.findViewById(R.id.close_v) }
    private val animatorView: KSNewUserTipAnimatorView by lazy { rootView.findViewById(R.id.animator_view) }

    var onDismissListener: OnDismissListener? = null

    init {
        // Inflating with attach set to true returns this FrameLayout itself, so the later lookups
        // search the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)
        // Consumes clicks on the tip area without acting on them
        tipRootLayout?.setOnClickListener {  }
        // Reports the click before notifying the dismiss listener.
        closeView?.setOnClickListener {
            val dramaItem = DramaItem()
            dramaItem.dramaSourceType = 2
            DramaEventTracker.reportPopupClick(
                dramaItem,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                0,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dismiss()
            
        }
        // When no activity can be found from the context, the navigation bar is left unchanged.
        getActivity()?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    private fun getActivity(): Activity? {
        val activity = if (context is Activity) {
            context as Activity
        } else null
        // Falls back to the utility lookup for contexts that are not an Activity themselves.
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    fun setAnimatorTopMargin(topMargin: Int) {
        val params = animatorView.layoutParams as ConstraintLayout.LayoutParams
        // Subtracts the stroke width and truncates, e.g. 100 with a stroke of 4.5 gives 95.
        params.topMargin = (topMargin - animatorView.strokeWidth).toInt()
        animatorView.layoutParams = params
    }

    /**
     * Only notifies the listener; with no listener set, the view stays where it is.
     */
    fun dismiss() {
        onDismissListener?.onDismiss(this)
    }

    /**
     * Runs on every attach, so removing and re-adding the view reports the popup again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val dramaItem = DramaItem()
        dramaItem.dramaSourceType = 2
        DramaEventTracker.reportPopup(
            dramaItem,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
