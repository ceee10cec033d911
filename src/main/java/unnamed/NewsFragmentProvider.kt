/*
 * Builds news-feed fragments through the DPSdk widget factory and wraps the SDK's news and ad
 * callbacks so that analytics events tagged with a ContentConfig are sent along the way. Each
 * factory method assembles DPWidgetNewsParams, attaches a NewsListenerProxy (and, for the single
 * tab, an AdListenerProxy), creates the fragment, then reports one event. The proxies pass most
 * callbacks on to a delegate listener, adding reports on item clicks, the first refresh finish and
 * ad shows. In createSingleTab both proxies hold the same ContentConfig object, so a sourceId
 * written on ad show is seen by later events that report that config.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

class NewsFragmentProvider {
    /**
     * Multi-tab feed; ads here go to a bare IDPAdListener rather than AdListenerProxy, so ad shows
     * in this feed send no report.
     */
    fun createNewsTabs2(config: ContentConfig): Fragment {
        val params = DPWidgetNewsParams.obtain()
            .listener(NewsListenerProxy(config, object : IDPNewsListener() {}))
            .adListener(object : IDPAdListener() {})
        // The fragment is built before the event is sent, so the report marks creation, not
        // display.
        val fragment = DPSdk.factory().createNewsTabs(params).fragment
        ReportManager.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(config).send()
        return fragment
    }

    /**
     * Single-channel feed: channel goes to channelCategory, the refresh animation is on, and ad
     * callbacks pass through AdListenerProxy with the same config as the news proxy.
     */
    fun createSingleTab(channel: String, config: ContentConfig): Fragment {
        val params = DPWidgetNewsParams.obtain()
            .channelCategory(channel)
            .showRefreshAnim(true)
            .listener(NewsListenerProxy(config, object : IDPNewsListener() {}))
            .adListener(AdListenerProxy(config, object : IDPAdListener() {}))
        val fragment = DPSdk.factory().createNewsOneTab(params).fragment
        ReportManager.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(config).send()
        return fragment
    }

    /**
     * Pass-through news listener that adds reporting; a new instance is made per factory call, so
     * its state belongs to one fragment.
     */
    class NewsListenerProxy(
        var config: ContentConfig,
        var delegate: IDPNewsListener
    ) :
        IDPNewsListener() {
        /**
         * Flips to false on the first onDPRefreshFinish, so each proxy reports at most one
         * refresh.
         */
        private var sendRefresh = true
        /**
         * Handles sharing itself and never calls the delegate; returns true on every path,
         * including null params.
         */
        override fun onDPNewsClickShare(params: MutableMap<String?, Any?>?): Boolean {
            if (params == null) {
                return true
            }
            try {
                // A value that is not a String makes the cast below throw ClassCastException; the
                // empty catch swallows it and no share happens.
                val secondArg = params[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                AppUtils3.shareText(
                    params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as String?,
                    secondArg as String?
                )
            } catch (e: Exception) {
            }
            return true
        }

        override fun onDPNewsDetailEnter(params: MutableMap<String?, Any?>?) {
            delegate.onDPNewsDetailEnter(params)
        }

        override fun onDPNewsDetailExit(params: MutableMap<String?, Any?>?) {
            delegate.onDPNewsDetailExit(params)
        }

        override fun onDPNewsDetailExitOnce(params: MutableMap<String?, Any?>?) {
            delegate.onDPNewsDetailExitOnce(params)
        }

        override fun onDPNewsDetailLoad() {
            delegate.onDPNewsDetailLoad()
        }

        override fun onDPNewsFavor(params: MutableMap<String?, Any?>?, data: IDPNativeData?) {
            delegate.onDPNewsFavor(params, data)
        }

        override fun onDPNewsFilter(params: MutableList<MutableMap<String?, Any?>?>?): MutableList<Long?>? {
            return delegate.onDPNewsFilter(params)
        }

        /**
         * Order here: report the click, record config with ActivityDurationTracker, then forward
         * to the delegate.
         */
        override fun onDPNewsItemClick(params: MutableMap<String?, Any?>?) {
            ReportManager.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(config).send()
            ActivityDurationTracker.setContentConfig(config)
            delegate.onDPNewsItemClick(params)
        }

        override fun onDPNewsLike(params: MutableMap<String?, Any?>?, data: IDPNativeData?) {
            delegate.onDPNewsLike(params, data)
        }

        override fun onDPNewsOtherA(params: MutableMap<String?, Any?>?) {
            delegate.onDPNewsOtherA(params)
        }

        override fun onDPNewsOtherB(params: MutableMap<String?, Any?>?) {
            delegate.onDPNewsOtherB(params)
        }

        override fun onDPNewsOtherC(params: MutableMap<String?, Any?>?) {
            delegate.onDPNewsOtherC(params)
        }

        override fun onDPNewsOtherD(params: MutableMap<String?, Any?>?) {
            delegate.onDPNewsOtherD(params)
        }

        override fun onDPNewsOtherE(params: MutableMap<String?, Any?>?) {
            delegate.onDPNewsOtherE(params)
        }

        override fun onDPNewsScrollTop(params: MutableMap<String?, Any?>?) {
            delegate.onDPNewsScrollTop(params)
        }

        override fun onDPNewsVideoDetailOrientation(params: MutableMap<String?, Any?>?) {
            delegate.onDPNewsVideoDetailOrientation(params)
        }

        /**
         * Trace: first call sends the event, sets the flag false, then forwards; a second call
         * only forwards.
         */
        override fun onDPRefreshFinish() {
            if (sendRefresh) {
                sendRefresh = false
                ReportManager.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withContent(config).send()
            }
            delegate.onDPRefreshFinish()
        }

        override fun onDPRefreshStart() {
            delegate.onDPRefreshStart()
        }

        override fun onDPRelatedNewsClick(params: MutableMap<String?, Any?>?) {
            delegate.onDPRelatedNewsClick(params)
        }

        override fun onDPStickView(context: Context, container: ViewGroup?): View? {
            return delegate.onDPStickView(context, container)
        }

        override fun onDPVideoContinue(params: MutableMap<String?, Any?>?) {
            delegate.onDPVideoContinue(params)
        }

        override fun onDPVideoOver(params: MutableMap<String?, Any?>?) {
            delegate.onDPVideoOver(params)
        }

        override fun onDPVideoPause(params: MutableMap<String?, Any?>?) {
            delegate.onDPVideoPause(params)
        }

        override fun onDPVideoPlay(params: MutableMap<String?, Any?>?) {
            delegate.onDPVideoPlay(params)
        }
    }

    /**
     * Ad listener proxy: each callback runs the base implementation first, then the delegate,
     * sharing the config with the news proxy.
     */
    class AdListenerProxy(
        var config: ContentConfig,
        var delegate: IDPAdListener
    ) : IDPAdListener() {
        override fun onDPAdClicked(p0: MutableMap<String, Any>?) {
            super.onDPAdClicked(p0)
            delegate.onDPAdClicked(p0)
        }

        override fun onDPAdFillFail(p0: MutableMap<String, Any>?) {
            super.onDPAdFillFail(p0)
            delegate.onDPAdFillFail(p0)
            p0?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            }
        }

        override fun onDPAdPlayComplete(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(p0)
            delegate.onDPAdPlayComplete(p0)
        }

        override fun onDPAdPlayContinue(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(p0)
            delegate.onDPAdPlayContinue(p0)
        }

        override fun onDPAdPlayPause(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(p0)
            delegate.onDPAdPlayPause(p0)
        }

        override fun onDPAdPlayStart(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(p0)
            delegate.onDPAdPlayStart(p0)
        }

        override fun onDPAdRequest(p0: MutableMap<String, Any>?) {
            super.onDPAdRequest(p0)
            p0?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            }
        }

        override fun onDPAdRequestFail(p0: Int, p1: String?, p2: MutableMap<String, Any>?) {
            super.onDPAdRequestFail(p0, p1, p2)
            delegate.onDPAdRequestFail(p0, p1, p2)
            p2?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p0 +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + p1
            }
        }

        override fun onDPAdRequestSuccess(p0: MutableMap<String, Any>?) {
            super.onDPAdRequestSuccess(p0)
            delegate.onDPAdRequestSuccess(p0)
            p0?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
            }
        }

        /**
         * The event is created before sourceId is read, but content is attached only at send, so
         * it carries the updated value.
         */
        override fun onDPAdShow(p0: MutableMap<String, Any>?) {
            super.onDPAdShow(p0)
            delegate.onDPAdShow(p0)
            val event = ReportManager.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cfg = config
            // A missing or non-String source id leaves the config's previous sourceId in place, so
            // the event reports whatever was stored last.
            if (p0 != null) {
                val sourceId = p0[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                if (sourceId != null && sourceId is String) {
                    cfg.sourceId = sourceId
                }
            }
            event.withContent(cfg).send()
        }
    }
}
