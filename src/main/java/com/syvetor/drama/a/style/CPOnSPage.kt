/*
 * Shows an ad for a placement id, either in this transparent activity with a centred container
 * scaled to 0.77 of its layout size, or inline with no activity for ids listed by AdPlacement. The
 * companion's show functions store the caller's AdCallback in a static field and start the
 * activity with intent extras. initView reads those extras after layout, builds an AdLoader2 for
 * the container and shows the ad once it has loaded. Each load, close, failure and video-finish
 * event ends the page where needed and is forwarded to that stored callback. Closing the ad calls
 * finish and also reports the close through DramaTrackingReporter.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager

import unnamed.AdCallback
import unnamed.AdLoader2
import unnamed.AdPlacement
import unnamed.AdRequestBuilder
import unnamed.AuthResultBean
import unnamed.DramaTrackingReporter
import unnamed.StatusBarHelper2
import unnamed.StringDecoder

class CPOnSPage : BaseTransparentActivity() {

    /**
     * Created inside the posted block in initView, so it stays null until the first layout pass
     * has run; every use goes through a safe call.
     */
    private var dramaA: AdLoader2? = null

    /**
     * 视频播放完成后置为 true，为 true 时忽略下一次关闭回调
     */
    private var callOnVideoFinish: Boolean = false

    private var callCloseTrack: Boolean = false

    /**
     * Resolved on first access, which happens in initView after the content view has been set.
     */
    private val ivClose by lazy {
        findViewById<View>(R.id.iv_close)
    }

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    override fun initBeforeContentView() {
        super.initBeforeContentView()
        StatusBarHelper2.applyAll(this)
        // Runs before the layout is inflated, so the status bar helper and the black navigation
        // bar apply from the first frame.
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }


    override fun initView() {
        val flContainer = findViewById<ViewGroup>(R.id.fl_container)
        // INVISIBLE keeps the button's layout space while hiding it; it becomes visible in
        // onVideoFinish, and its click handler is attached in onAdShowed.
        ivClose.visibility = View.INVISIBLE

        val page = this@CPOnSPage
        // Posting delays the sizing until the container has been measured; read earlier, width and
        // height would still be 0.
        flContainer.post {
            val proportions = 0.77

            // For a 1080x1920 container, a matched version keeps width 1080, otherwise width is
            // 831 (831.6 truncated); height is always scaled, giving 1478.
            val width =
                if (UserGroupTestManager.getInstance().isAppVersionMatched()) {
                    flContainer.width
                } else {
                    flContainer.width * proportions
                }
            val height = flContainer.height * proportions
            flContainer.layoutParams.width = width.toInt()
            flContainer.layoutParams.height = height.toInt()
            flContainer.requestLayout()

            // The extras come from the companion's show functions; a missing boolean extra falls
            // back to false, so the page is cancelable and does not auto-close by default.
            val posId = page.intent.getStringExtra(POSITION_ID)
            val cannotCancel = page.intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoClose = page.intent.getBooleanExtra(AUTO_CLOSE, false)

            val viProperty = AdRequestBuilder()
            viProperty.setContext(page)
            viProperty.setPosId(posId)
            viProperty.setContainer(flContainer)
            dramaA = AdLoader2(viProperty)
            dramaA?.setListener(object : AdCallback() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // Shows the ad as soon as loading finishes.
                    dramaA?.show(page)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // A true flag means onVideoFinish has already run, so this close callback is
                    // swallowed and the flag is reset; otherwise the page finishes, the caller is
                    // told and the close is reported.
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                    } else {
                        callOnVideoFinish = false
                        finish()
                        aListenerAdapter?.onAdClosed()
                        val id = dramaA?.param?.getPosId()
                        DramaTrackingReporter.reportAdClose(id, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }

                override fun onAdFailed(s: String?) {
                    super.onAdFailed(s)
                    // Any load failure closes the page before the caller is told, so it never
                    // stays on screen empty.
                    finish()
                    aListenerAdapter?.onAdFailed(s)
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    // Setting this flag makes the next onAdClosed skip its finish and report,
                    // since this method either closes the page itself (autoClose) or leaves it to
                    // the now visible close button.
                    callOnVideoFinish = true
                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onVideoFinish()
                    if (autoClose) {
                        finish()
                        aListenerAdapter?.onAdClosed()
                        val id = dramaA?.param?.getPosId()
                        DramaTrackingReporter.reportAdClose(id, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                }

                override fun onAdShowFailed(error: AuthResultBean?) {
                    super.onAdShowFailed(error)
                    finish()
                    aListenerAdapter?.onAdShowFailed(error)
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // The close button's handler is attached only once the ad is showing, so a tap
                    // before then does nothing.
                    ivClose.setOnClickListener {
                        finish()
                        aListenerAdapter?.onAdClosed()
                        val id = dramaA?.param?.getPosId()
                        DramaTrackingReporter.reportAdClose(id, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    // In non-cancelable mode, tapping the background around the container does not
                    // close the page; only the close button does.
                    if (!cannotCancel) {
                        baseContentMain.setOnClickListener {
                            finish()
                            aListenerAdapter?.onAdClosed()
                            val id = dramaA?.param?.getPosId()
                            DramaTrackingReporter.reportAdClose(id, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                    aListenerAdapter?.onAdShowed()
                }


            })
            // Hands the loader to a DramaHolderListener before load starts, so the caller holds
            // the instance for the whole ad lifecycle.
            aListenerAdapter?.let {
                if (it is DramaHolderListener) {
                    it.drama = dramaA
                }
            }
            dramaA?.load()
        }
    }

    override fun activityBackgroundColor() = R.color.color_00000000
    override fun backgroundColor() = R.color.color_80000000

    override fun finish() {
        super.finish()
        // Zero resources remove the exit animation, matching the zero transition used when the
        // page is started.
        overridePendingTransition(0, 0)
    }

    /**
     * The empty body leaves out the super call, so the back key does nothing while the ad is on
     * screen.
     */
    override fun onBackPressed() {
        // 重写此函数禁止用户返回
    }

    companion object {
        private val POSITION_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val AUTO_CLOSE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Static because the caller's callback cannot travel in an Intent; each non-inline show
         * call overwrites it, so only the latest launch's callback receives events.
         */
        private var aListenerAdapter: AdCallback? = null

        fun showNonCancelable(
            context: Context,
            posId: String,
            listenerAdapter: AdCallback?,
        ) {
            // Ids in the inline list skip the activity entirely and are loaded through showInline
            // with the same callback.
            if (AdPlacement.getInstance().getInlinePosIds().contains(posId)) {
                showInline(context, posId, listenerAdapter)
            } else {
                aListenerAdapter = listenerAdapter
                val intent = Intent(context, CPOnSPage::class.java)
                intent.putExtra(POSITION_ID, posId)
                intent.putExtra(CANNOT_CANCEL, true)
                context.startActivity(intent)
                ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
            }
        }

        fun show(context: Context, posId: String, listenerAdapter: AdCallback?) {
            if (AdPlacement.getInstance().getInlinePosIds().contains(posId)) {
                showInline(context, posId, listenerAdapter)
            } else {
                aListenerAdapter = listenerAdapter
                val intent = Intent(context, CPOnSPage::class.java)
                intent.putExtra(POSITION_ID, posId)
                intent.putExtra(CANNOT_CANCEL, false)
                context.startActivity(intent)
                ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
            }
        }


        /**
         * Same as show, plus AUTO_CLOSE, which makes onVideoFinish close the page and report the
         * close.
         */
        fun showAutoClose(context: Context, posId: String, listenerAdapter: AdCallback?) {
            if (AdPlacement.getInstance().getInlinePosIds().contains(posId)) {
                showInline(context, posId, listenerAdapter)
            } else {
                aListenerAdapter = listenerAdapter
                val intent = Intent(context, CPOnSPage::class.java)
                intent.putExtra(POSITION_ID, posId)
                intent.putExtra(CANNOT_CANCEL, false)
                intent.putExtra(AUTO_CLOSE, true)
                context.startActivity(intent)
                ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
            }
        }


        private fun showInline(
            context: Context,
            posId: String,
            listenerAdapter: AdCallback?
        ) {
            // No container is set here, and every callback is passed straight to the caller
            // without closing or reporting anything.
            val viProperty = AdRequestBuilder()
            viProperty.setContext(context)
            viProperty.setPosId(posId)
            val dramaA = AdLoader2(viProperty)
            dramaA.setListener(object : AdCallback() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    listenerAdapter?.onAdLoaded()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    listenerAdapter?.onAdClosed()
                }

                override fun onAdShowFailed(error: AuthResultBean?) {
                    super.onAdShowFailed(error)
                    listenerAdapter?.onAdShowFailed(error)
                }

                override fun onAdFailed(json: String?) {
                    super.onAdFailed(json)
                    listenerAdapter?.onAdFailed(json)
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    listenerAdapter?.onVideoFinish()
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    listenerAdapter?.onAdShowed()
                }
            })
            // Sets the loader on a DramaHolderListener before load, as initView does.
            if (listenerAdapter is DramaHolderListener) {
                listenerAdapter.drama = dramaA
            }
            dramaA.load()
        }


        /** 预加载插屏，之后 show 时可直接展示 */
        fun preloadPage(context: Context, posId: String) {
            val viProperty = AdRequestBuilder()
            viProperty.setContext(context)
            viProperty.setPosId(posId)
            // Preloads with zero delay and keeps no reference here.
            AdLoader2.preloadWithDelay(viProperty, 0)
        }

        fun showInFrame(context: Context, posId: String) {
            //加载广告
            val proportions = 0.77
            val viProperty = AdRequestBuilder()
            viProperty.setContext(context)
            viProperty.setPosId(posId)

            // With a 1080-pixel-wide screen, the width is 1080 for a matched version or 831
            // otherwise; the height is always the screen height times 0.77.
            val width =
                if (UserGroupTestManager.getInstance().isAppVersionMatched()) {
                    ScreenUtils.getScreenWidth()
                } else {
                    (ScreenUtils.getScreenWidth() * proportions).toInt()
                }

            // The frame is never attached to a window; only its left, top, right and bottom bounds
            // are set before it is passed as the container.
            val flContainer = FrameLayout(context)
            flContainer.left = 0
            flContainer.right = width
            flContainer.top = 0
            flContainer.bottom = (ScreenUtils.getScreenHeight() * proportions).toInt()

            viProperty.setContainer(flContainer)
            AdLoader2(viProperty).showAd()
        }
    }

    /**
     * Callers that subclass this receive the AdLoader2 in drama before load is called.
     */
    open class DramaHolderListener : AdCallback() {
        var drama: AdLoader2? = null
    }
}
