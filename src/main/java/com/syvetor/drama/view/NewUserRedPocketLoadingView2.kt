/*
 * A FrameLayout that inflates its loading layout into itself at construction, routes clicks on
 * that content to Sensors Data click tracking, and sets the description text. Child views are
 * resolved lazily from the inflated content, so the init block must assign contentView before
 * anything reads them; callers start the animation with playLottie.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.jvm.JvmOverloads
import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @SensorsDataInstrumented
        private fun trackClick(view: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private lateinit var contentView: View

    // Looked up lazily from the inflated layout; either may be absent
    private val lottieView: LottieAnimationView? by lazy { contentView.findViewById(R.id.lottie_animation_view) }
    private val descView: TextView? by lazy { contentView.findViewById(R.id.tv_desc) }

    var onStateChanged: ((isPlayLottieFinished: Boolean) -> Unit)? = null

    init {
        // With attachToRoot true, inflate returns the root passed in, so contentView is this view
        // and lookups search its attached children.
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        contentView.setOnClickListener { trackClick(it) }

        // Reading descView here forces its lazy lookup, which needs contentView set on the line
        // above; otherwise the lateinit access throws.
        descView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun getActivity(): Activity? {
        // The direct cast covers plain Activity contexts; anything else, such as a wrapped
        // context, goes to ActivityUtils.
        val activity = context as? Activity
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    fun playLottie() {
        // Does nothing when the layout has no Lottie view with that id.
        lottieView?.playAnimation()
    }
}
