/*
 * A view that inflates its own layout, sets its description text at construction and swallows
 * clicks so they do not reach views beneath it. Child views are looked up lazily from the inflated
 * root on first use and then cached. The owner sets the callback and starts the animation.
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
import unnamed.StringDecoder

class NewUserRedPocketLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleRes) {
    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    /**
     * Inflating with attachToRoot true returns this view itself, so rootView is this layout and
     * the lazy lookups search its children.
     */
    private lateinit var rootView: View
    private val lottieViewLazy = lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }
    private val tvDescLazy = lazy {
        rootView.findViewById<TextView>(R.id.tv_desc)
    }

    private var listener: ((isCancel: Boolean) -> Unit)? = null

    init {
        // Must run before any lazy lookup below, because those lookups read rootView and would
        // throw if it were still unset.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)
        getTvDesc()?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Swallows clicks so they do not reach the views underneath
        rootView.setOnClickListener {

        }
    }

    private fun getActivity(): Activity? {
        val activity = if (context is Activity) {
            context as Activity
        } else {
            null
        }
        return activity
            ?: ActivityUtils.getActivityByContext(context)
    }

    private fun getTvDesc() = tvDescLazy.value
    private fun getLottieAnimationView() = lottieViewLazy.value

    fun getListener() = listener
    fun setListener(listener: ((isCancel: Boolean) -> Unit)?) {
        this.listener = listener
    }

    fun playLottieAnimation() {
        getLottieAnimationView()?.playAnimation()
    }



}
