/*
 * Runs a radar widget that counts finished cycles toward a total, shows reward dialogs, and plays
 * red-packet, coin and balance animations. start() reads a RadarRedpackBean, clamps the counts and
 * starts the cirque view. Each cirque cycle raises currentCount. start() also registers callbacks
 * on RadarRedPacketsCenter the first time. Taps go through clickFanliView to the center or to host
 * callbacks. Reward amounts lead to dialogs, then doubleItSuccessRedEnvelopeViewDone, then
 * showBalanceAddAni and flyCoin, which draw temporary views inside flAni. Animators are kept in
 * fields so each new run cancels the last one. destroyView cancels them, clears handlers and drops
 * most host callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.AdLoader2
import unnamed.AmountFormatter
import unnamed.DimenResolver
import unnamed.DramaEvent
import unnamed.MainThreadRunner
import unnamed.RadarRedpackBean
import unnamed.StringDecoder
import unnamed.ViewLocator
import java.util.LinkedHashSet

class RadarRedPacketsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Cycle driver: start, pause, resume and destory are all called from this class, and its
     * per-cycle callback is what advances currentCount.
     */
    private val doubleItRedEnvelopeCirqueView: RadarRedPacketsCirqueView by lazy {
        findViewById(R.id.double_it_red_envelope_cirque_view)
    }
    private val ivRadarRedEnvelopeCirqueView: ImageView by lazy {
        findViewById(R.id.iv_radar_red_envelope_cirque_view)
    }
    private val tvCircle: TextView by lazy {
        findViewById(R.id.tv_circle)
    }

    private val tvBalanceNum: TextView by lazy {
        findViewById(R.id.tv_balance_num)
    }
    private val tvBalanceAdd: TextView by lazy {
        findViewById(R.id.tv_balance_add)
    }
    private val llBalanceNum: View by lazy {
        findViewById(R.id.ll_balance_num)
    }
    private val llBalanceAddTip: View by lazy {
        findViewById(R.id.ll_balance_add_tip)
    }
    /**
     * Overlay container for temporary views (flying packet, light, Lottie, coins); it is emptied
     * or pruned before each animation, and its background colour is reset at animation start and
     * end.
     */
    private val flAni: ViewGroup by lazy {
        findViewById(R.id.fl_ani)
    }
    private val ivBalanceNum: View by lazy {
        findViewById(R.id.iv_balance_num)
    }
    private val ivRedPocket: ImageView by lazy {
        findViewById(R.id.iv_red_pocket)
    }

    private val ivFullTip: View by lazy {
        findViewById(R.id.iv_full_tip)
    }
    private val tvFullTip: TextView by lazy {
        findViewById(R.id.tv_full_tip)
    }

    private val ivRadarRedPocketCenterAni: View by lazy {
        findViewById(R.id.iv_radar_red_pocket_center_ani)
    }
    private val tvBalanceNumUnit: TextView by lazy {
        findViewById(R.id.tv_balance_num_unit)
    }
    private val tvBalanceUnit: TextView by lazy {
        findViewById(R.id.tv_balance_unit)
    }

    /**
     * These animator fields exist so a later run can cancel the earlier one; radarAnimator may
     * hold an endlessly repeating rotation until cancelled.
     */
    private var bubbleAnimator: AnimatorSet? = null
    private var balanceAddAnimator: AnimatorSet? = null
    private var radarAnimator: AnimatorSet? = null
    private var rotateAnimator: AnimatorSet? = null
    private var config: RadarRedpackBean? = null
    /**
     * Finished cycles, clamped to 0..totalCount in start, raised by the cirque callback and
     * lowered by nextCountCheck.
     */
    private var currentCount = 0
    /**
     * Views whose ViewPropertyAnimator destroyView cancels; being a set, adding the same view
     * twice keeps a single entry.
     */
    private val visibleViews = LinkedHashSet<View>()

    /**
     * Starting downward offset of the "+amount" tip before it slides up to 0.
     */
    private val dp64Px = DimenResolver.getDimension(R.dimen.gz_dp_64).toFloat()

    /**
     * destroyView removes every pending message and callback from this handler and the next one.
     */
    private val noFullTipHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val llBalanceNumHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Each dialog is built on first use with this view's context and reused afterwards, so its
     * runnables are overwritten before each show.
     */
    private val doubleItRedEnvelopeViewDialog: DoubleItRedEnvelopeView2Dialog by lazy {
        DoubleItRedEnvelopeView2Dialog(context)
    }
    private val radarRedPacketsBigViewDialog: RadarRedPacketsBigViewDialog by lazy {
        RadarRedPacketsBigViewDialog(context)
    }
    private val fanliSuccessRedEnvelopeViewDialog: FanliSuccessRedEnvelopeViewDialog by lazy {
        FanliSuccessRedEnvelopeViewDialog(context)
    }

    /**
     * Set first in destroyView and read by the center's dialog callback, so a packet reported
     * after destruction is ignored.
     */
    private var isDestroyed = false

    /**
     * Guards the one-time registration in start, so repeated start calls do not re-register center
     * callbacks or schedule extra scans.
     */
    private var isCenterRegistered = false

    /**
     * Recreated by every startRadarRedPacketAni run; the previous instance is removed from flAni
     * first.
     */
    private var lottieView: LottieAnimationView? = null

    private var bigLightImage: ImageView? = null
    private var totalCount = 0
    /**
     * Copied into RadarRedPacketsCenter only at registration time, so a later assignment does not
     * reach the center.
     */
    var cacheCallback: ((ValidCache) -> Unit)? = null
    /**
     * Called with currentCount and a reply function; a null reply means no reward and resumes the
     * cirque, while a non-null string is the amount awarded.
     */
    var cirqueStartCallback: ((Int, (String?) -> Unit) -> Unit)? = null
    var doneCallback: (() -> Unit)? = null
    var clickCallback: (() -> Unit)? = null
    private var redPocketImage: ImageView? = null

    var closeCallback: (() -> Unit)? = null

    /**
     * The host receives a reply function and answers with an ad loader or null; clickFanliView
     * decides from that answer.
     */
    var clickFanliCallback: (((AdLoader2?) -> Unit) -> Unit)? = null

    var tipCallback: ((String) -> Unit)? = null

    var walletCallback: ((String) -> Unit)? = null

    var balanceTipCallback: ((String) -> Unit)? = null

    var fanliTipCallback: ((String) -> Unit)? = null

    var tipDoneCallback: (() -> Unit)? = null

    var showSuccessCallback: ((String, String, Boolean) -> Unit)? = null

    var showBigSuccessCallback: ((String, String, Boolean) -> Unit)? = null

    var showDoubleSuccessCallback: ((String, String, Boolean) -> Unit)? = null

    var showBalanceCallback: (((String) -> Unit) -> Unit)? = null

    var successCallback: ((String, Boolean) -> Unit)? = null

    var bigSuccessCallback: ((String, Boolean) -> Unit)? = null

    var doubleSuccessCallback: ((String, Boolean) -> Unit)? = null

    /**
     * The layout is inflated into this FrameLayout, and the view stays INVISIBLE until start finds
     * a usable config.
     */
    init {
        View.inflate(context, R.layout.gz_drama_view_doubleit_red_envelope2, this)
        visibility = INVISIBLE
        // Both the full tip and the cirque image lead to the same tap handling.
        ivFullTip.setOnClickListener {
            clickFanliView()
        }
        ivRadarRedEnvelopeCirqueView.setOnClickListener {
            clickFanliView()
        }
        tvBalanceNumUnit.text = StringDecoder.ints2str(byteArrayOf(), byteArrayOf())
        tvBalanceUnit.text = StringDecoder.ints2str(byteArrayOf(), byteArrayOf())
        tvFullTip.text = StringDecoder.ints2str(byteArrayOf(), byteArrayOf())
    }

    /**
     * Side length of the square light image centred in flAni.
     */
    private val ivRadarWidth = DimenResolver.getDimensionPixelSize(R.dimen.gz_dp_638)

    /**
     * Posts DramaEvent(1) on resume and DramaEvent(0) on pause, so subscribers track the cirque
     * state; pauseRadar/resumeRadar skip these events.
     */
    private fun resumeCirque() {
        doubleItRedEnvelopeCirqueView.resume()
        EventBus.getDefault().post(DramaEvent(1))
    }

    private fun pauseCirque() {
        doubleItRedEnvelopeCirqueView.pause()
        EventBus.getDefault().post(DramaEvent(0))
    }

    /**
     * Asks the host to play a reward for currentCount. On an amount, it fills the success dialog,
     * fires doneCallback, pauses the cirque and shows the dialog. Closing the dialog runs the done
     * flow, using the red pocket's window rect as the coin origin. The wallet button sends the
     * amount to walletCallback.
     */
    private fun startWatchVideo() {
        cirqueStartCallback?.invoke(currentCount) { addBalance ->
            if (addBalance == null) {
                resumeCirque()
            } else {
                fanliSuccessRedEnvelopeViewDialog.awardNumber = addBalance
                fanliSuccessRedEnvelopeViewDialog.closeRunnable = {
                    doubleItSuccessRedEnvelopeViewDone(ViewLocator.getWindowRect(ivRedPocket), addBalance)
                }
                fanliSuccessRedEnvelopeViewDialog.goRunnable = {
                    walletCallback?.invoke(addBalance)
                }
                doneCallback?.invoke()
                pauseCirque()
                fanliSuccessRedEnvelopeViewDialog.show()
            }
        }

    }

    /**
     * Returns silently when no config is set. Once the center finishes the big video, it runs the
     * packet animation and shows the big dialog with the cache's ecpm as the balance, placed by xy
     * at the target rect.
     */
    private fun startWatchBigVideo(
        bigCache: ValidCache, isLeftFirst: Boolean, failCall: (() -> Unit)
    ) {
        val bean = config ?: return
        RadarRedPacketsCenter.instance.startWatchBigVideo(
            ActivityUtils.getTopActivity(), bigCache, bean.adPosition, currentCount
        ) {
            startRadarRedPacketAni(isLeftFirst, { position, closeAction, goAction ->
                radarRedPacketsBigViewDialog.apply {
                    addBalance = bigCache.ecpm.toString()
                    goRunnable = {
                        goAction()
                    }
                    closeRunnable = {
                        closeAction()
                    }
                    xy(position)
                    show()
                }
            }, failCall)
        }
    }

    /**
     * Plays the flying-packet sequence and calls addAni with the target rect once the light
     * finishes growing. Rects are read as [x, y, width, height]. If either rect is unavailable the
     * method stops before touching any overlay view, so nothing plays and no callback runs.
     */
    private fun startRadarRedPacketAni(
        isOpen: Boolean, addAni: (IntArray, () -> Unit, (() -> Unit)) -> Unit, failCallback: (() -> Unit)
    ) {
        flAni.setBackgroundColor(
            Color.parseColor(
                StringDecoder.ints2str(byteArrayOf(), byteArrayOf())
            )
        )

        // Stops any sequence still running so its listeners cannot drive the views about to be
        // replaced.
        rotateAnimator?.cancel()
        radarAnimator?.cancel()

        ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        val radarRect = ViewLocator.getWindowRect(ivRedPocket)
        val balanceRect = ViewLocator.getWindowRect(ivRadarRedPocketCenterAni)
        if (radarRect == null || balanceRect == null) {
            return
        }

        val startX = radarRect[0].toFloat()
        // Centres the packet on the target. Example: target x = 500 and width 100, packet width
        // 200, gives endX = 500 - (200 - 100)/2 = 450, so both centres land at 550; endY works the
        // same way with heights.
        val endX = balanceRect[0] - (radarRect[2] - balanceRect[2]) / 2f
        val startY = radarRect[1].toFloat()
        val endY = balanceRect[1] - (radarRect[3] - balanceRect[3]) / 2f

        // The old overlay views are removed one by one; any exception from removal is swallowed so
        // the new views are still built.
        try {
            redPocketImage?.apply {
                flAni.removeView(this)
            }

        } catch (e: Exception) {

        }
        try {
            lottieView?.apply {
                flAni.removeView(this)
            }

        } catch (e: Exception) {

        }
        try {
            bigLightImage?.apply {
                flAni.removeView(this)
            }

        } catch (e: Exception) {

        }

        radarAnimator?.cancel()

        // The moving packet starts at the red pocket's exact window position and size via
        // translation inside flAni.
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
            flAni.addView(this, FrameLayout.LayoutParams(radarRect[2], radarRect[3]))
            translationX = startX
            translationY = startY

            val scaleAndHit = mutableListOf<Animator>()
            val scaleAndHitDuration = 700L
            var translateDur = 0L
            // When opening: the scale pulse (0→1→1.2→1 over 700 ms) plays twice, the second
            // starting at 850 ms. A ±15° wobble runs with each pulse. translateDur = 700*2 + 300 =
            // 1700 ms, so the move begins 150 ms after the second pulse ends. When not opening,
            // the packet keeps its default scale and moves at once.
            if (isOpen) {
                scaleX = 0f
                scaleY = 0f
                scaleAndHit += ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = scaleAndHitDuration
                    addUpdateListener {
                        redPocketImage?.scaleX = it.animatedValue as Float
                        redPocketImage?.scaleY = it.animatedValue as Float
                    }
                }
                scaleAndHit += ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = scaleAndHitDuration
                    startDelay = scaleAndHitDuration + 150
                    addUpdateListener {
                        redPocketImage?.scaleX = it.animatedValue as Float
                        redPocketImage?.scaleY = it.animatedValue as Float
                    }
                }
                scaleAndHit += ValueAnimator.ofFloat(
                    0f, -15f, 15f, -15f, 15f, 0f
                ).apply {
                    interpolator = LinearInterpolator()
                    duration = scaleAndHitDuration
                    addUpdateListener {
                        redPocketImage?.rotation = it.animatedValue as Float
                    }
                }
                scaleAndHit += ValueAnimator.ofFloat(
                    0f, -15f, 15f, -15f, 15f, 0f
                ).apply {
                    interpolator = LinearInterpolator()
                    duration = scaleAndHitDuration
                    startDelay = scaleAndHitDuration + 150
                    addUpdateListener {
                        redPocketImage?.rotation = it.animatedValue as Float
                    }
                }
                translateDur = scaleAndHitDuration * 2 + 300
            }

            // 创建水平移动动画
            val moveAniX = ValueAnimator.ofFloat(startX, endX).apply {
                interpolator = AccelerateInterpolator()
                duration = 500
                startDelay = translateDur
                addUpdateListener {
                    redPocketImage?.translationX = it.animatedValue as Float
                }
            }
            scaleAndHit.add(moveAniX)

            // 创建垂直移动动画
            val moveAniY = ValueAnimator.ofFloat(startY, endY).apply {
                interpolator = AccelerateInterpolator()
                duration = 500
                startDelay = translateDur
                addUpdateListener {
                    redPocketImage?.translationY = it.animatedValue as Float
                }
                // Only the vertical move carries the end listener, which starts the next phase:
                // the packet is hidden and the Lottie animation is shown.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        flAni.setBackgroundColor(
                            Color.parseColor(
                                StringDecoder.ints2str(
                                    byteArrayOf(), byteArrayOf()
                                )
                            )
                        )
                        redPocketImage?.visibility = View.INVISIBLE
                        lottieView?.visibility = View.VISIBLE
                        lottieView?.apply {
                            setImageAssetsFolder(StringDecoder.ints2str(byteArrayOf(), byteArrayOf()))
                            setAnimation(StringDecoder.ints2str(byteArrayOf(), byteArrayOf()))
                            playAnimation()
                        }

                        // After an 800 ms delay, the light grows from scale 0 to 1 in 300 ms while
                        // rotating once per 10 s forever. The grow's end calls addAni with
                        // failCallback as both the close and the go action.
                        radarAnimator?.cancel()
                        val ani = AnimatorSet()
                        val fadeInAni = ValueAnimator.ofFloat(0f, 1f).apply {
                            interpolator = LinearInterpolator()
                            duration = 300
                            addUpdateListener {
                                bigLightImage?.scaleX = it.animatedValue as Float
                                bigLightImage?.scaleY = it.animatedValue as Float
                            }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    addAni(balanceRect, failCallback, failCallback)
                                }
                            })
                        }
                        val rotateAni = ValueAnimator.ofFloat(0f, 360f).apply {
                            interpolator = LinearInterpolator()
                            repeatCount = ValueAnimator.INFINITE
                            duration = 10000
                            addUpdateListener {
                                bigLightImage?.rotation = it.animatedValue as Float
                            }
                        }
                        ani.playTogether(
                            fadeInAni, rotateAni
                        )
                        ani.startDelay = 800
                        ani.start()
                        // Stored so the endless rotation is cancelled by the next run or by
                        // destroyView.
                        radarAnimator = ani
                    }
                })
            }
            scaleAndHit.add(moveAniY)

            val scaleAni = AnimatorSet()

            // Every step is placed in one set, and ordering comes only from each animator's
            // startDelay.
            scaleAni.playTogether(scaleAndHit)
            scaleAni.start()
            rotateAnimator = scaleAni
        }.let {
            redPocketImage = it
        }

        // The light starts at scale 0, so it stays invisible until fadeInAni grows it.
        ImageView(context).apply {
            scaleX = 0f
            scaleY = 0f
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
            flAni.addView(this, FrameLayout.LayoutParams(ivRadarWidth, ivRadarWidth).apply {
                gravity = Gravity.CENTER
            })
            bigLightImage = this
        }

        // The Lottie view fills flAni but stays INVISIBLE until the packet's move ends.
        LottieAnimationView(context).apply {
            flAni.addView(
                this,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
            visibility = View.INVISIBLE

        }.let {
            lottieView = it
        }

    }

    /**
     * Pauses or resumes the cirque only, without posting a DramaEvent.
     */
    fun pauseRadar() {
        doubleItRedEnvelopeCirqueView.pause()
    }

    fun resumeRadar() {
        doubleItRedEnvelopeCirqueView.resume()
    }

    //destroy
    fun destroyView() {
        isDestroyed = true
        visibleViews.forEach { it.animate()?.cancel() }
        visibleViews.clear()
        bubbleAnimator?.cancel()
        balanceAddAnimator?.cancel()
        flAni.removeAllViews()
        flAni.setBackgroundColor(
            Color.parseColor(
                StringDecoder.ints2str(
                    byteArrayOf(), byteArrayOf()
                )
            )
        )
        doubleItRedEnvelopeCirqueView.destory()
        RadarRedPacketsCenter.instance.stopScan()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        cirqueStartCallback = null
        clickCallback = null
        clickFanliCallback = null
        showBalanceCallback = null
        tipCallback = null
        walletCallback = null

        balanceTipCallback = null
        doneCallback = null
        tipDoneCallback = null
        closeCallback = null
        rotateAnimator?.cancel()
        radarAnimator?.cancel()
    }

    /**
     * If the center has a pending packet, this restores full opacity, rescans with true and skips
     * the reward flow. Otherwise it acts only when at least one cycle is counted. A null ad or
     * null source type resumes the cirque. Otherwise the price divided by 1000 is shown through
     * dealShowFanli (for example, price 2500 gives 2.5), and the cirque resumes afterwards.
     */
    private fun clickFanliView() {
        if (RadarRedPacketsCenter.instance.pollNextRedPacket()) {
            setAlpha(1.0f)
            RadarRedPacketsCenter.instance.scanRedPackets(true)
            return
        }

        if (currentCount > 0) {
            setAlpha(1.0f)
            clickFanliCallback?.invoke { adData ->
                if (adData == null || adData.getAdInfo()
                        .getSourceType() == null
                ) {
                    resumeCirque()
                } else {
                    DataCenter.getInstance().dealShowFanli(
                        AmountFormatter.divideDoubles(adData.getAdInfo().getPrice(), 1000.0).toString()
                    ) {
                        resumeCirque()
                    }

                }
            }
        }
    }

    @SuppressLint("")
    private fun nextCountCheck() {
        if (currentCount == totalCount) {
            clickCallback?.invoke()
        } else {
            if (currentCount > 0) {
                currentCount--
                tvCircle.text = "$currentCount/$totalCount"
            }
            doubleItRedEnvelopeCirqueView.resume()
        }
    }

    @SuppressLint("")
    private fun showBalanceNum(radarInfo: RadarRedpackBean.RadarInfo) {
        if (config != null) {
            showBalanceCallback?.invoke { balance ->
                tvBalanceNum.text = balance
            }
            tvCircle.text = "$currentCount/$totalCount"
        }
    }

    @SuppressLint("")
    fun start(config: RadarRedpackBean?) {
        this.config = config
        if (config != null && config.status == 0) {
            val radarInfo = config.radarInfo
            if (radarInfo != null) {
                visibility = VISIBLE
                val maxCount = radarInfo.maxCount
                totalCount = maxCount
                currentCount = radarInfo.currentCount
                if (currentCount < 0) {
                    currentCount = 0
                }
                if (currentCount > maxCount) {
                    currentCount = maxCount
                }
                tvCircle.text = "$currentCount/$totalCount"
                tvCircle.visibility = View.VISIBLE
                if (currentCount >= totalCount) {
                    ivFullTip.alpha = 1f
                    tvFullTip.alpha = 1f
                    ivFullTip.visibility = View.VISIBLE
                    tvFullTip.visibility = View.VISIBLE
                    tvCircle.visibility = View.INVISIBLE
                } else {
                    ivFullTip.alpha = 0f
                    tvFullTip.alpha = 0f
                    ivFullTip.visibility = View.INVISIBLE
                    tvFullTip.visibility = View.INVISIBLE
                    // Below the full count the widget is fully opaque, then fades to 0.6 after 15
                    // s.
                    alpha = 1.0f
                    MainThreadRunner.postDelayed({ alpha = 0.6f }, 15000L)
                }
                // The second argument is the number of cycles left minus one; for example, 5 total
                // and 2 done gives 2. The callback raises the count, and on reaching the total it
                // fades the full tip in over 300 ms.
                doubleItRedEnvelopeCirqueView.start(radarInfo.duration, totalCount - currentCount - 1) {
                    if (currentCount < totalCount) {
                        currentCount += 1
                        showBalanceNum(radarInfo)
                        tvCircle.visibility = View.VISIBLE
                        if (currentCount == totalCount) {
                            alpha = 1.0f
                            MainThreadRunner.postDelayed({ alpha = 0.6f }, 15000L)
                            tvCircle.visibility = View.INVISIBLE
                            ivFullTip.alpha = 0f
                            tvFullTip.alpha = 0f
                            ivFullTip.visibility = View.VISIBLE
                            tvFullTip.visibility = View.VISIBLE
                            visibleViews.add(ivFullTip)
                            ivFullTip.animate().setDuration(300).alpha(1f).start()
                            tvFullTip.animate().setDuration(300).alpha(1f).start()
                        }
                    }
                }
                // setCallback switches the red pocket icon by whether any caches exist. The dialog
                // callback pauses the cirque, posts DramaEvent(0), shows the amount derived from
                // the cache's ecpm, then starts the big video. Scanning begins 1 s later.
                if (!isCenterRegistered) {
                    RadarRedPacketsCenter.instance.setCallback = { caches: Set<ValidCache> ->
                        if (caches.isEmpty()) {
                            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        } else {
                            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                        }
                    }
                    RadarRedPacketsCenter.instance.cacheCallback = cacheCallback
                    RadarRedPacketsCenter.instance.showRadarRedPacketDialog = { isOpen: Boolean, cache: ValidCache, openFailCallback: () -> Unit ->
                        if (!isDestroyed) {
                            StringDecoder.ints2str(byteArrayOf(), byteArrayOf())
                            StringDecoder.ints2str(byteArrayOf(), byteArrayOf())
                            doubleItRedEnvelopeCirqueView.pause()
                            EventBus.getDefault().post(DramaEvent(0))
                            DataCenter.getInstance().dealShowFanli(
                                AmountFormatter.divideStringsDefault(
                                    cache.ecpm.toString(),
                                    StringDecoder.ints2str(byteArrayOf(), byteArrayOf())
                                ).toString()
                            ) {
                                startWatchBigVideo(cache, isOpen, openFailCallback)
                            }
                        }
                    }
                    MainThreadRunner.postDelayed({ RadarRedPacketsCenter.instance.startScanRedPackets() }, 1000L)
                    isCenterRegistered = true
                }
            }
        }
    }

    /**
     * Shows the view and runs the open animation with a fixed decoded amount; the failure path
     * switches the red pocket to the big icon.
     */
    fun test() {
        visibility = VISIBLE
        startRadarRedPacketAni(true, { position, closeAction, goAction ->
            radarRedPacketsBigViewDialog.apply {
                addBalance = StringDecoder.ints2str(byteArrayOf(), byteArrayOf())
                goRunnable = {
                    goAction()
                }
                closeRunnable = {
                    closeAction()
                }
                xy(position)
                show()
            }
        }, {
            ivRedPocket.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        })
    }

    /**
     * Resumes the cirque and adds the reward to the fetched balance before animating it.
     * nextCountCheck and the rescan are called right after getBalanceInfo returns, not from its
     * callback.
     */
    private fun doubleItSuccessRedEnvelopeViewDone(
        ivRedPocketPosition: IntArray?, addBalance: String
    ) {
        resumeCirque()

        DataCenter.getInstance().getBalanceInfo { balanceInfo ->
            val r = AmountFormatter.formatNumberString(
                AmountFormatter.addBigDecimal(
                    balanceInfo.balance.toString(), addBalance
                ).toString()
            )

            showBalanceAddAni(r, addBalance, ivRedPocketPosition, 1.0f)
        }

        nextCountCheck()

        RadarRedPacketsCenter.instance.scanRedPackets()


    }

    /**
     * The final text is set at once; the counting animation later overwrites it from 500 ms on.
     * The bubble fades in over 150 ms, holds until 1150 ms and fades out by 1300 ms. The "+amount"
     * tip waits 400 ms, fades in over 100 ms, slides up from dp64Px over 1000 ms and fades out
     * over 100 ms.
     */
    private fun showBalanceAddAni(
        text: String, addBalance: String, position: IntArray?, maxOvershootAmount: Float
    ) {

        tvBalanceNum.text = text
        tvBalanceAdd.text = "+$addBalance"
        visibleViews.add(llBalanceNum)
        bubbleAnimator?.cancel()
        llBalanceNum.alpha = 0f
        llBalanceNum.visibility = View.VISIBLE

        val bubbleAni = AnimatorSet()

        bubbleAni.playTogether(
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 150
                addUpdateListener {
                    llBalanceNum.alpha = it.animatedValue as Float
                }
            }, ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                startDelay = 1000 + 150
                duration = 150
                addUpdateListener {
                    llBalanceNum.alpha = it.animatedValue as Float
                }
            })
        bubbleAnimator = bubbleAni
        bubbleAni.start()


        balanceAddAnimator?.cancel()
        llBalanceAddTip.alpha = 0f
        llBalanceAddTip.visibility = View.VISIBLE
        llBalanceAddTip.translationY = dp64Px
        val tipAni = AnimatorSet()
        tipAni.playSequentially(
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    llBalanceAddTip.alpha = it.animatedValue as Float
                }
            }, ValueAnimator.ofFloat(dp64Px, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener {
                    llBalanceAddTip.translationY = it.animatedValue as Float
                }
            }, ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener {
                    llBalanceAddTip.alpha = it.animatedValue as Float
                }
            })
        balanceAddAnimator = tipAni
        tipAni.startDelay = 400
        tipAni.start()


        val balanceRect = ViewLocator.getWindowRect(ivBalanceNum)

        flAni.setBackgroundColor(
            Color.parseColor(
                StringDecoder.ints2str(byteArrayOf(), byteArrayOf())
            )
        )

        // Clears previous coins and packet views. When either rect is missing, no coins fly and
        // the balance keeps its final text.
        flAni.removeAllViews()
        if (position != null && balanceRect != null) {
            //发射三个
            flyCoin(position, balanceRect, maxOvershootAmount, 0L)
            flyCoin(position, balanceRect, maxOvershootAmount, 100L)
            flyCoin(position, balanceRect, maxOvershootAmount, 200L)
            val scaleBalance = AnimatorSet()
            scaleBalance.playTogether(
                ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = 1
                    duration = 100
                    addUpdateListener {
                        ivBalanceNum.scaleX = it.animatedValue as Float
                        ivBalanceNum.scaleY = it.animatedValue as Float
                    }
                }, ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            tvBalanceNum.text = text
                        }
                    })
                    addUpdateListener {
                        // Counts from text minus addBalance up to text as the fraction goes from 0
                        // to 1. Example: text "12.50" and result "10.5" is padded to "10.50"; a
                        // longer result is cut to text's length.
                        var balanceText = AmountFormatter.subtractBigDecimal(
                            text, AmountFormatter.multiplyBigDecimal(addBalance, it.animatedValue.toString()).toString()
                        ).toString()
                        // 补齐位数，与最终余额文本等长
                        val padding = text.length - balanceText.length
                        if (padding > 0) {
                            for (i in 0 until padding) {
                                balanceText += "0"
                            }
                        } else {
                            balanceText = balanceText.substring(0, text.length)
                        }
                        tvBalanceNum.text = balanceText
                    }
                })
            scaleBalance.startDelay = 500
            scaleBalance.start()
        }
    }

    /**
     * Flies one coin from position to the centre of balanceRect over 500 ms. Y moves linearly, X
     * overshoots with maxOvershootAmount tension, and the scale falls from 1 to 0. The coin stays
     * in flAni at scale 0 until the next removeAllViews.
     */
    private fun flyCoin(
        position: IntArray, balanceRect: IntArray, maxOvershootAmount: Float, delay: Long
    ) {
        ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_XY
            setImageResource(R.drawable.hh_drama_detail_red_pocket)
            flAni.addView(this, FrameLayout.LayoutParams(position[2], position[3]))
            val moveDur = 500L
            val startY = position[1].toFloat()
            val endY = balanceRect[1] - (position[3] - balanceRect[3]) / 2f

            val startX = position[0].toFloat()
            val endX = balanceRect[0] - (position[2] - balanceRect[2]) / 2f


            val moveAni = AnimatorSet()
            translationY = startY
            translationX = startX

            val moveAniX = ValueAnimator.ofFloat(startY, endY).apply {
                interpolator = LinearInterpolator()
                duration = moveDur
                addUpdateListener {
                    translationY = it.animatedValue as Float
                }
            }
            val moveAniY = ValueAnimator.ofFloat(startX, endX).apply {
                interpolator = OvershootInterpolator(maxOvershootAmount)
                duration = moveDur
                addUpdateListener {
                    translationX = it.animatedValue as Float
                }
            }
            val coinAlphaAni = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = moveDur
                addUpdateListener {
                    scaleX = it.animatedValue as Float
                    scaleY = it.animatedValue as Float
                }
            }
            moveAni.playTogether(
                moveAniX, moveAniY, coinAlphaAni
            )
            moveAni.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    //发射完成
                }
            })
            moveAni.startDelay = delay
            moveAni.start()
        }
    }

}
