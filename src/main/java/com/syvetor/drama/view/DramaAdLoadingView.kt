/*
 * Shows an overlay with a spinning light and a 0-to-100 progress bar, then tries to load and show
 * an ad and reports the outcome through resultCallback. Attaching to a window starts both
 * animators and, 2000 ms later, runs loadAndShowNewUserAd with the hosting activity. That method
 * asks DataCenter for a withdraw-guide result; for matching codes it fetches the fast ad config,
 * builds a two-placement weighted LoadRequest and hands it to ACompareLoadCenter.
 * NewUserAdCallback then reports back through resultCallback and adShown, and detaching cancels
 * the animators.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.MainThreadRunner
import unnamed.NumberSplitParser
import unnamed.StringDecoder

/**
 * 广告加载进度
 */
class DramaAdLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Assigned in init before any lazy lookup runs; the three lazy views below resolve against it
     * on first access, so they must not be touched earlier.
     */
    private lateinit var rootView: View

    private val lightIv by lazy { rootView.findViewById<ImageView>(R.id.light_iv) }
    private val progressBar by lazy { rootView.findViewById<ProgressBar>(R.id.progress_bar) }
    private val descTv by lazy { rootView.findViewById<TextView>(R.id.desc_tv) }

    private var rotationAngle = 0f
    private var rotateAnimator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * Time in milliseconds for the bar to go from 0 to 100; read only when progressAnimator is
     * first built.
     */
    private var progressDuration: Long = 4 * 1000

    /**
     * Receives true when an ad is shown or code 1105 is matched, and false for a missing activity,
     * a non-matching code, an empty placement ID, an ad error or an ad failure.
     */
    var resultCallback: ((Boolean) -> Unit)? = null
    /**
     * Written by NewUserAdCallback so that onAdShown and onAdFailed between them report to
     * resultCallback at most once.
     */
    internal var adShown: Boolean = false

    init {
        // With attachToRoot true, inflate returns the parent, so rootView is this FrameLayout
        // itself and the empty click listener covers the whole overlay.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)
        // swallows clicks on the overlay
        rootView.setOnClickListener { }

        descTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * A direct cast works when the context is the activity; ActivityUtils handles wrapped
     * contexts, and the result may still be null.
     */
    private fun getActivity(): Activity? {
        return (context as? Activity) ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * A null activity reports false at once and makes no data request.
     */
    private fun loadAndShowNewUserAd(activity: Activity?) {
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            resultCallback?.invoke(false)
            return
        }
        // noDataDialog is true when the result matches any of the ten code checks; only then is
        // the ad config fetched.
        DataCenter.instance.getWithdrawGuide { withdrawGuideTest ->
            val noDataDialog =
                UserUtil.isCode1001(withdrawGuideTest) || UserUtil.isCode1002(withdrawGuideTest) || UserUtil.isCode1107(
                    withdrawGuideTest
                ) || UserUtil.isCode1105(
                    withdrawGuideTest
                ) || UserUtil.isCode1003(withdrawGuideTest) || UserUtil.isCode1004(withdrawGuideTest) || UserUtil.isCode1005(
                    withdrawGuideTest
                ) || UserUtil.isCode5(
                    withdrawGuideTest
                ) || UserUtil.isCode6(withdrawGuideTest) || UserUtil.isCode8(withdrawGuideTest)
            if (noDataDialog) {
                DataCenter.instance.getFastAdConfig { config ->
                    var ecpm1292: String = ""
                    var ecpm1176: String = ""
                    var addEcpm: Double = 0.0
                    // Codes 1002, 1107 and 1003 pick one pair of placement IDs and every other
                    // matching code the other pair; both branches take the weight from index 0 of
                    // rewardVideoEcpmDiscount, and config may be null.
                    if (UserUtil.isCode1002(withdrawGuideTest) || UserUtil.isCode1107(withdrawGuideTest) || UserUtil.isCode1003(
                            withdrawGuideTest
                        )
                    ) {
                        ecpm1292 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ecpm1176 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        addEcpm =
                            NumberSplitParser.parseDoubleAt(config?.rewardVideoEcpmDiscount, 0)
                    } else {
                        ecpm1292 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ecpm1176 = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        addEcpm =
                            NumberSplitParser.parseDoubleAt(config?.rewardVideoEcpmDiscount, 0)
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addEcpm
                    // Code 1105 reports success without loading any ad, even though the IDs and
                    // weight were already prepared.
                    if (UserUtil.isCode1105(withdrawGuideTest)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(true)
                        return@getFastAdConfig
                    }

                    // Either ID being empty stops the request and reports false.
                    if (ecpm1292.isEmpty() || ecpm1176.isEmpty()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(false)
                        return@getFastAdConfig
                    }

                    //构建请求对象
                    val request = ACompareLoadCenter.LoadRequest()
                    //构建待加载广告占位ID
                    val idMap = mutableMapOf<String, ACompareLoadCenter.LoadRequest.Weight>()
                    // The first placement gets weight 1.0 and the second the parsed value, so a
                    // parsed 0.8 gives weights 1.0 and 0.8; the map is keyed by ID, so two equal
                    // IDs would leave one entry holding the second weight.
                    val w1292 = ACompareLoadCenter.LoadRequest.Weight()
                    w1292.value = 1.0
                    idMap[ecpm1292] = w1292
                    val w1176 = ACompareLoadCenter.LoadRequest.Weight()
                    w1176.value = addEcpm
                    idMap[ecpm1176] = w1176
                    request.items = idMap
                    //传入当前页面对象
                    request.activity = activity
                    //请求结果回调
                    request.listener = NewUserAdCallback(request, this@DramaAdLoadingView)
                    ACompareLoadCenter.instance.openPage(request)
                }
            } else {
                // A withdraw-guide result matching none of the codes reports false without
                // loading.
                resultCallback?.invoke(false)
            }
        }
    }

    /**
     * ofInt emits the same integer over several frames, so the bar is written only when the value
     * changes.
     */
    private fun updateProgress(animator: ValueAnimator) {
        progressBar?.let { pb ->
            val newValue = animator.animatedValue as Int
            if (newValue != pb.progress) {
                pb.progress = newValue
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + progressBar?.progress + StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) + newValue
            }
        }
    }

    /**
     * The animator is built once and reused; each turn takes 2000 ms and repeats without end, and
     * start on the existing one restarts it from 0.
     */
    private fun startRotation() {
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                this.interpolator = LinearInterpolator()
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { updateRotation(animatedValue as Float) }
            }
        }
        rotateAnimator?.start()
    }

    /**
     * Internal so NewUserAdCallback can stop the animation as soon as an ad appears; cancel keeps
     * both animators, so a later attach restarts them.
     */
    internal fun cancelAnimators() {
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    /**
     * Built once; after reaching 100 the bar stays full, and a restart on re-attach begins again
     * at 0.
     */
    private fun startProgressAnimation() {
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                duration = progressDuration
                addUpdateListener { updateProgress(it) }
            }
        }
        progressAnimator?.start()
    }

    /**
     * Maps the 0..1 fraction to degrees, e.g. 0.25 gives 90 degrees; the view is written only when
     * the angle differs.
     */
    private fun updateRotation(progress: Float) {
        rotationAngle = progress * 360f
        if (lightIv?.rotation != rotationAngle) {
            lightIv?.rotation = rotationAngle
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + lightIv?.rotation + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + rotationAngle
        }
    }

    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotation()
        startProgressAnimation()
    }

    /**
     * The 2000 ms delay lets the animation play before the ad request starts.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
        MainThreadRunner.postDelayed({
            loadAndShowNewUserAd(getActivity())
        }, 2000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelAnimators()
    }
}
