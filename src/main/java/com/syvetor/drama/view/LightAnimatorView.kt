/*
 * Hosts a light image that sweeps diagonally across itself and a Lottie animation, both looping,
 * inside an inflated layout. On its first call, playAnimations builds the translate animation and
 * finds and configures the Lottie view, then starts both. Later calls reuse those objects.
 * stopAnimations halts both so that they can be started again.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var translateAnimation: Animation? = null
    private var lottieView: LottieAnimationView? = null
    /**
     * Looked up on first use, and null if the inflated layout has no light_iv.
     */
    private val lightImage by lazy {  contentView?.findViewById<ImageView>(R.id.light_iv) }
    private var contentView:View? = null
    init {
        // Inflating with this as root attaches the layout's children to this FrameLayout and
        // returns this view, so later lookups search these children.
        contentView = LayoutInflater.from(context).inflate(R.layout.gz_drama_light_animator_view, this)
    }

    /**
     * Stops both animations without releasing them, so playAnimations can reuse the same objects.
     */
    fun stopAnimations(){
        lightImage?.clearAnimation()
        lottieView?.cancelAnimation()
    }

    fun playAnimations(){
        // Self-relative offsets from -1 to 1 move the image by its own size. For example, a 100 px
        // image travels from -100 to 100 px on each axis, crossing from the top-left outside to
        // the bottom-right outside.
        if (translateAnimation == null){
            // 循环平移动画
            translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f, // 从左边外侧开始
                Animation.RELATIVE_TO_SELF, 1f,  // 移动到右边外侧
                Animation.RELATIVE_TO_SELF, -1f,  // 从上边外侧开始
                Animation.RELATIVE_TO_SELF, 1f   // 移动到下边外侧
            ).apply {
                duration = 3000; // 动画持续时间 3 秒
                repeatCount = Animation.INFINITE;
                repeatMode = Animation.RESTART;
            }
        }
        lightImage?.startAnimation(translateAnimation)
        if (null == lottieView){
            // Found and configured only once, and the animation it loads depends on whether
            // UserUtil.guideState is 1.
            lottieView = contentView?.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
            lottieView?.apply {
                if (UserUtil.guideState == 1){
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }else{
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
            }
        }
        // Starts playback on every call, after the one-time setup above.
        lottieView?.playAnimation()
    }
}
