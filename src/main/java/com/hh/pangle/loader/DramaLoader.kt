/*
 * Wraps the DJX short-drama SDK for the app in two ways: it builds a drama detail widget whose
 * episode unlocking and playback events run through the caller's AdController, and it fetches
 * drama lists by search, by full catalogue, by recommendation or by id. In createDramaWidget, the
 * unlock listener and the playback listener share per-widget local state: the episode being
 * unlocked, whether a reward ad was used, the last page index and the created widget. The list
 * loaders call a single-page request over and over until a page comes back empty. Each single-page
 * request answers with an empty list when the SDK has not started or the request fails. Every SDK
 * drama is turned into a DramaInfo by toDramaItem, which keeps the raw DJXDrama so
 * createDramaWidget can cast it back.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService.IDJXDramaCallback
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import unnamed.AdController
import unnamed.DramaDetailConfig
import unnamed.DramaInfo
import unnamed.DramaWidget
import unnamed.MainThreadRunner
import unnamed.StringDecoder

/**
 * Methods are asynchronous and report only through callbacks. The only state kept between calls is
 * the two retry handlers and their counters, which every caller of this instance shares.
 */
class DramaLoader {

    /**
     * Log.d is called every time, so the message lambda is always run; the lambda only delays
     * building the text until that call.
     */
    private inline fun d(tag: String, message: () -> String) {
        Log.d(tag, message())
    }

    /**
     * Main-looper handler for requestDramaById retries, created on first use. Each call clears it,
     * so a new request cancels a retry still pending from an earlier request.
     */
    private val requestDramaDramaIdRetryCountHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Retries made so far by requestDramaById; set back to 0 on success and after giving up.
     */
    private var dramaIdRetryCount = 0
    /**
     * Same role as the handler above, but for requestDramaByIds, so the two kinds of request never
     * cancel each other's retries.
     */
    private val requestDramaDramaIdsRetryCountHandler by lazy { Handler(Looper.getMainLooper()) }
    private var dramaIdsRetryCount = 0

    /**
     * item.csjDramaData must hold a DJXDrama, as toDramaItem stores it; any other value makes the
     * cast throw. The returned DramaWidget forwards each call to the SDK widget created at the
     * end.
     */
    fun createDramaWidget(item: DramaInfo, detailConfig: DramaDetailConfig): DramaWidget {
        val csjDrama = item.csjDramaData as DJXDrama

        // currentUnlockIndex and showAdForUnlock record what the last showRewardAd call did, so
        // the next unlock request can tell whether it is a second pass for an episode that was
        // just given a reward ad.
        var currentUnlockIndex = -1
        var showAdForUnlock = false
        // Last episode index taken from a page change; it stays -1 until the first page change
        // that carries one.
        var currentIndex = -1

        // Stays null until the SDK widget is built near the end, so listener code that runs
        // earlier reaches no widget.
        var tempWidget: IDJXWidget? = null

        // 20% of the total episode count, but at least 20: total 150 gives 30.0, total 50 gives
        // 20, total 101 gives 20.2, which toInt cuts to 20. The two branches differ in type
        // (Double and Int), so the value is turned into an Int where it is used.
        val threshold = if (csjDrama.total * 0.2 > 20) csjDrama.total * 0.2 else 20

        // The unlock mode, the threshold and the listener below are fixed when the config is
        // obtained; the setters after this only adjust that config.
        val builder = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC,
            threshold.toInt(),
            object : IDJXDramaUnlockListener {
                // The SDK calls this when an episode needs unlocking. A repeat call for the same
                // episode after a reward ad finishes that cycle. Any other call either shows the
                // app's ad first or goes straight to the reward activity.
                override fun showCustomAd(
                    dramaData: DJXDrama,
                    callback: IDJXDramaUnlockListener.CustomAdCallback
                ) {
                    val isSameEpisode = currentUnlockIndex == dramaData.index

                    // Second pass for the same episode after the reward activity was used: the
                    // unlock is reported without an ad, and the widget goes back to the last page
                    // index.
                    if (isSameEpisode && showAdForUnlock) {
                        showRewardAd(callback, dramaData.index, false)

                        tempWidget?.setCurrentDramaIndex(currentIndex)

                        // Clear the state so that the next request, even for this same episode,
                        // starts a new cycle. This overrides the values that showRewardAd just
                        // stored.
                        currentUnlockIndex = -1
                        showAdForUnlock = false
                    } else {
                        // The decision uses the requested episode's drama, but showAd below is
                        // given the widget's own drama, csjDrama, with the requested index.
                        if (detailConfig.adController.shouldShowAd(dramaData.toDramaItem(), dramaData.index)) {

                            detailConfig.adController.showAd(
                                csjDrama.toDramaItem(), dramaData.index,
                                object : AdController.AdCallback {
                                    // When the app ad opens, the unlock is reported at once as not
                                    // rewarded. Only when it closes does showRewardAd start the
                                    // reward activity.
                                    override fun onAdOpened() {
                                        showRewardAd(callback, dramaData.index, false)
                                    }

                                    override fun onAdClosed() {
                                        showRewardAd(callback, dramaData.index, true)
                                    }
                                }
                            )
                        } else {
                            // No app ad is wanted, so the reward activity is started directly.
                            showRewardAd(callback, dramaData.index, true)
                        }
                    }
                }

                // Stores the episode and the needAd flag before reporting, because showCustomAd
                // reads them on its next call. With needAd, the first lambda reports the show and
                // the second reports a verified reward; TTRewardActivity decides when each one
                // runs. Without needAd, show and an unverified result are reported at once.
                private fun showRewardAd(
                    callback: IDJXDramaUnlockListener.CustomAdCallback,
                    dramaIndex: Int,
                    needAd: Boolean
                ) {
                    currentUnlockIndex = dramaIndex
                    showAdForUnlock = needAd
                    if (needAd) {
                        TTRewardActivity.start({ callback.onShow("") }) {
                            callback.onRewardVerify(DJXRewardAdResult(true))
                        }
                    } else {
                        callback.onShow("")
                        callback.onRewardVerify(DJXRewardAdResult(false))
                    }
                }

                // Logs the request, then confirms an ad-based unlock for this drama id. No
                // confirmation is sent when extraJson is null.
                override fun unlockFlowStart(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.UnlockCallback,
                    extraJson: Map<String, Any?>?
                ) {
                    d(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + drama.id +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + extraJson
                    }
                    extraJson?.let {
                        callback.onConfirm(
                            DJXDramaUnlockInfo(
                                drama.id,  // 解锁剧id
                                10,
                                DJXDramaUnlockMethod.METHOD_AD,  // 广告解锁
                                false
                            )
                        )
                    }
                }

                // Only logs the end of the unlock flow with its status; nothing else reacts to it.
                override fun unlockFlowEnd(
                    dramaData: DJXDrama,
                    status: IDJXDramaUnlockListener.UnlockErrorStatus?,
                    extraJson: Map<String, Any?>?
                ) {
                    d(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaData.id +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + status +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + extraJson
                    }
                }
            }
        )

        // For bottomOffset, scriptTipsTopMargin and currentDuration, -1 means "not set", so the
        // SDK default is kept.
        if (detailConfig.bottomOffset != -1) {
            builder.setBottomOffset(detailConfig.bottomOffset)
        }

        builder.infiniteScrollEnabled(false)

        if (detailConfig.scriptTipsTopMargin != -1) {
            builder.setScriptTipsTopMargin(detailConfig.scriptTipsTopMargin)
        }

        builder.hideTopInfo(true)

        // hideBack(true, null) when no back listener is given; otherwise the back button is shown
        // and clicks go to that listener.
        detailConfig.backClickListener.let {
            builder.hideBack(it == null, it)
        }


        // Hides the SDK's own overlays and buttons.
        builder.hideMore(true)
        builder.hideCellularToast(true)
        builder.hideRewardDialog(true)
        builder.hideBottomInfo(true)
        builder.hideLikeButton(true)
        builder.hideFavorButton(true)

        // Forwards nearly every SDK event to the AdController. Playback start and page changes
        // also update the shared state or may pause the page for an ad.
        builder.listener(object : IDJXDramaListener() {
            override fun onDJXClose() {
                detailConfig.adController.onClose()
            }

            // Acts only when extraData has an Int value under the first key and that value is
            // above 0. Then the event is forwarded and currentIndex is refreshed from the other
            // key.
            override fun onDJXPageChange(
                position: Int,
                extraData: Map<String, Any>?
            ) {
                extraData?.let {
                    if (it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] is Int) {
                        val count = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        if (count > 0) {
                            detailConfig.adController.onPageChange(position, extraData)

                            try {
                                // If that value is missing or not an Int, the exception is ignored
                                // and currentIndex keeps its previous value.
                                currentIndex = it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                            } catch (_: Exception) {
                                // 忽略异常
                            }
                        }
                    }
                }
            }

            override fun onDJXRequestFail(
                code: Int,
                msg: String?,
                extraData: Map<String, Any>?
            ) {
                detailConfig.adController.onRequestFail(code, msg, extraData)
            }

            override fun onDJXRequestStart(param: Map<String, Any>?) {
                detailConfig.adController.onRequestStart(param)
            }

            override fun onDJXRequestSuccess(param: List<Map<String, Any>>?) {
                detailConfig.adController.onRequestSuccess(param)
            }

            override fun onDJXSeekTo(position: Int, time: Long) {
                detailConfig.adController.onSeekTo(position, time)
            }

            override fun onDJXVideoCompletion(params: Map<String, Any>?) {
                detailConfig.adController.onVideoCompletion(params)
            }

            override fun onDJXVideoContinue(params: Map<String, Any>?) {
                detailConfig.adController.onVideoContinue(params)
            }

            override fun onDJXVideoOver(params: Map<String, Any>?) {
                detailConfig.adController.onVideoOver(params)
            }

            override fun onDJXVideoPause(params: Map<String, Any>?) {
                detailConfig.adController.onVideoPause(params)
            }

            // When the AdController wants an ad for this episode, the play event is held back. The
            // page is paused 300 ms later for the ad, and onVideoPlay is forwarded only after the
            // ad closes and the page resumes. Otherwise the play event is forwarded at once.
            override fun onDJXVideoPlay(params: Map<String, Any>?) {

                val episodeIndex = params?.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as Int

                if (detailConfig.adController.shouldShowAd(item, episodeIndex)) {

                    MainThreadRunner.runDelayed({
                        pauseFragmentForAd(episodeIndex, params)
                    }, 300L)
                } else {
                    detailConfig.adController.onVideoPlay(params)
                }
            }

            // Pauses before asking for the ad and again when it opens, so the page stays paused
            // even if it resumed between the two.
            private fun pauseFragmentForAd(
                episodeIndex: Int,
                params: Map<String, Any>?
            ) {
                pauseFragment()
                detailConfig.adController.showAd(
                    item,
                    episodeIndex,
                    object : AdController.AdCallback {
                        override fun onAdOpened() {
                            pauseFragment()
                        }

                        override fun onAdClosed() {
                            // Waits 300 ms after the ad closes before resuming.
                            MainThreadRunner.runDelayed({
                                resumeFragment(params)
                            }, 300L)
                        }
                    }
                )
            }

            // Calls the fragment's onPause directly and clears its visibility hint. Both do
            // nothing while tempWidget or its fragment is null.
            private fun pauseFragment() {
                tempWidget?.getFragment()?.onPause()
                tempWidget?.getFragment()?.userVisibleHint = false
            }


            // Resumes only when the host lifecycle still has the fragment resumed. If not, nothing
            // happens, and the held-back onVideoPlay is never forwarded.
            private fun resumeFragment(params: Map<String, Any>?) {
                tempWidget?.getFragment()?.let { fragment ->
                    if (fragment.isResumed) {
                        fragment.onResume()
                        fragment.userVisibleHint = true
                        detailConfig.adController.onVideoPlay(params)
                    }
                }
            }

            // Reports the duration against currentIndex, so it is tagged -1 until a page change
            // has set an index.
            override fun onDurationChange(duration: Long) {
                detailConfig.adController.onDPVideoProgress(currentIndex, duration)
            }

            // Returning null leaves the SDK's own views in place.
            override fun createCustomView(container: ViewGroup?, params: Map<String, Any>?): View? = null

            override fun onDramaGalleryClick(params: Map<String, Any>?) {}

            override fun onDramaGalleryShow(params: Map<String, Any>?) {}

            override fun onDramaSwitch(params: Map<String, Any>?) {}

            override fun onRewardDialogShow(params: Map<String, Any>?) {}

            override fun onUnlockDialogAction(action: String?, params: Map<String, Any>?) {}

        })

        // Opens the drama by id, starting at the episode stored in item.current.
        val params = DJXWidgetDramaDetailParams.obtain(
            csjDrama.id,
            item.current,
            builder
        )

        // 从哪里进入剧详页
        params.from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT)

        // 设置剧详默认播放进度
        if (detailConfig.currentDuration != -1) {
            params.currentDuration(detailConfig.currentDuration)
        }

        // The widget exists only from here on. Assigning it to tempWidget lets the listeners above
        // pause, resume or move it.
        val widget = DJXSdk.factory().createDramaDetail(params)

        tempWidget = widget

        // Thin adapter over the SDK widget; each member forwards to the same widget.
        return object : DramaWidget {
            override fun backRefresh() = widget.backRefresh()
            override val fragment: Fragment get() = widget.getFragment()
            override fun destroy() = widget.destroy()
            override fun canBackPress(): Boolean = widget.canBackPress()
            override fun scrollToTop() = widget.scrollToTop()
            override fun refresh() = widget.refresh()
            override val currentDramaIndex: Int get() = widget.getCurrentDramaIndex()
            override fun seekTo(
                playStatus: Int,
                currentSeconds: Long
            ) {
                // Only currentSeconds is passed to the SDK widget.
                widget.seekTo(currentSeconds)
            }

            override fun setCurrentDramaIndex(dramaIndex: Int) {
                widget.setCurrentDramaIndex(dramaIndex)
            }
        }
    }

    /**
     * Gets one page of search results. Every failure path returns an empty list: SDK not started,
     * a null list or an error. So callers see "no results" and "failed" the same way.
     */
    fun searchDramaPage(
        query: String,
        isFuzzy: Boolean,
        page: Int,
        pageSize: Int,
        callback: (List<DramaInfo>) -> Unit
    ) {
        if (!DJXSdk.isStartSuccess()) {
            callback(arrayListOf())
            return
        }

        DJXSdk.service()
            .searchDrama(query, isFuzzy, page, pageSize, object : IDJXDramaCallback {
                override fun onSuccess(
                    dramaList: List<DJXDrama?>?,
                    info: Map<String?, Any?>?
                ) {
                    d(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaList?.size}"
                    }
                    if (dramaList != null) {

                        // mapNotNull drops both null entries and entries that toDramaItem turns
                        // into null.
                        val result = dramaList.mapNotNull {
                            it?.toDramaItem()
                        }
                        callback(result)
                    } else {
                        callback(arrayListOf())
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    d(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    }
                    callback(arrayListOf())
                }
            })
    }

    /**
     * Collects every search result page by page, starting at page 1. It stops at the first empty
     * page, and an error mid-way also ends as an empty page, which returns what was gathered so
     * far. There is no page limit. Each page is requested from inside the previous page's
     * callback.
     */
    fun searchAllDrama(
        query: String,
        isFuzzy: Boolean,
        callback: (List<DramaInfo>) -> Unit
    ) {
        // The local function captures this counter, so each non-empty page moves the next request
        // on by one page.
        var currentPage = 1

        fun loadNextPage(allGZdpDramas: MutableList<DramaInfo>) {
            searchDramaPage(query, isFuzzy, currentPage, Int.MAX_VALUE) { tempList ->
                if (tempList.isEmpty()) {
                    d(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${allGZdpDramas.size}"
                    }
                    callback(allGZdpDramas)
                    return@searchDramaPage
                }

                allGZdpDramas.addAll(tempList)
                currentPage++
                loadNextPage(allGZdpDramas)
            }
        }

        loadNextPage(arrayListOf())
    }

    /**
     * Same page-by-page collection as searchAllDrama, but over the full catalogue from
     * requestAllDrama2, with no limit on the total.
     */
    fun loadAllDrama(callback: (List<DramaInfo>) -> Unit) {
        var currentPage = 1
        val pageSize = Int.MAX_VALUE

        fun loadNextPage(allGZdpDramas: MutableList<DramaInfo>) {
            requestAllDrama2(currentPage, pageSize) { tempList ->
                if (tempList.isEmpty()) {
                    d(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${allGZdpDramas.size}"
                    }
                    callback(allGZdpDramas)
                    return@requestAllDrama2
                }

                allGZdpDramas.addAll(tempList)
                currentPage++
                loadNextPage(allGZdpDramas)
            }
        }

        loadNextPage(mutableListOf())
    }

    /**
     * Gets one catalogue page; it handles empty results and errors the same way as
     * searchDramaPage.
     */
    fun requestAllDrama2(page: Int, pageSize: Int, callback: (List<DramaInfo>) -> Unit) {
        if (!DJXSdk.isStartSuccess()) {
            callback(arrayListOf())
            return
        }

        DJXSdk.service().requestAllDrama(page, pageSize, true, object : IDJXDramaCallback {
            override fun onSuccess(
                dramaList: List<DJXDrama?>?,
                info: Map<String?, Any?>?
            ) {
                d(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaList?.size}"
                }
                if (dramaList != null) {
                    val result = dramaList.mapNotNull { it?.toDramaItem() }
                    callback(result)
                } else {
                    callback(arrayListOf())
                }
            }

            override fun onError(code: Int, msg: String?) {
                d(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                }
                callback(arrayListOf())
            }
        })
    }

    /**
     * Gets one page of recommended dramas, handled the same way as the other page requests.
     */
    fun requestAllDramaByRecommend2(page: Int, pageSize: Int, callback: (List<DramaInfo>) -> Unit) {
        if (!DJXSdk.isStartSuccess()) {
            callback(arrayListOf())
            return
        }
        DJXSdk.service().requestAllDramaByRecommend(page, pageSize, object : IDJXDramaCallback {
            override fun onSuccess(
                dramaList: List<DJXDrama?>?,
                info: Map<String?, Any?>?
            ) {
                d(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaList?.size}"
                }
                if (dramaList != null) {
                    val result = dramaList.mapNotNull { it?.toDramaItem() }
                    callback(result)
                } else {
                    callback(arrayListOf())
                }
            }

            override fun onError(code: Int, msg: String?) {
                d(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                }
                callback(arrayListOf())
            }
        })
    }

    /**
     * Like loadAllDrama, but it also stops once 1000 or more dramas are collected. The check runs
     * after a page is added, so the total can go past 1000: pages of 400 give 400, then 800, then
     * 1200, and 1200 is returned.
     */
    fun loadAllRecommendDrama(callback: (List<DramaInfo>) -> Unit) {
        var currentPage = 1
        val pageSize = Int.MAX_VALUE

        fun loadNextPage(allGZdpDramas: MutableList<DramaInfo>) {
            requestAllDramaByRecommend2(currentPage, pageSize) { tempList ->
                if (tempList.isEmpty()) {
                    d(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${allGZdpDramas.size}"
                    }
                    callback(allGZdpDramas)
                    return@requestAllDramaByRecommend2
                }

                allGZdpDramas.addAll(tempList)
                if (allGZdpDramas.size >= 1000) {
                    callback(allGZdpDramas)
                    return@requestAllDramaByRecommend2
                }

                currentPage++
                loadNextPage(allGZdpDramas)
            }
        }

        loadNextPage(mutableListOf())
    }

    /**
     * Fetches a single drama. Any pending retry is cleared first, and on success the counter is
     * reset. Each error retries 200 ms later. The counter is raised only after the retry call is
     * issued, so with an asynchronous error callback, errors at counts 0, 1 and 2 each schedule a
     * retry and the error at count 3 gives up with null, for up to four attempts.
     */
    fun requestDramaById(dramaId: Long, callback: (DramaInfo?) -> Unit) {
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
        if (!DJXSdk.isStartSuccess()) {
            callback(null)
            return
        }
        DJXSdk.service().requestDrama(mutableListOf(dramaId), object : IDJXDramaCallback {
            override fun onSuccess(
                dramaList: List<DJXDrama?>?,
                info: Map<String?, Any?>?
            ) {
                d(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dramaList?.size}"
                }
                dramaIdRetryCount = 0
                requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                // An empty or null list yields null rather than an error.
                if (dramaList == null || dramaList.isEmpty()) {
                    callback(null)
                    return
                }
                // Only the first element is used; if that element is null, null is passed on.
                val result = dramaList.first()
                callback(result?.toDramaItem())
            }

            override fun onError(code: Int, msg: String?) {
                d(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                }

                if (dramaIdRetryCount < 3) {
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)

                    requestDramaDramaIdRetryCountHandler.postDelayed({
                        requestDramaById(dramaId, callback)
                        dramaIdRetryCount++
                    }, 200L)
                } else {
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    dramaIdRetryCount = 0
                    callback(null)
                }
            }
        })
    }

    /**
     * Same retry scheme as requestDramaById, with its own handler and counter, but it returns a
     * list. The retry reuses the same ids and callback.
     */
    fun requestDramaByIds(dramaIds: List<Long>, callback: (List<DramaInfo>) -> Unit) {
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
        if (!DJXSdk.isStartSuccess()) {
            callback(arrayListOf())
            return
        }
        DJXSdk.service().requestDrama(dramaIds, object : IDJXDramaCallback {
            override fun onSuccess(dataList: List<DJXDrama?>?, info: Map<String?, Any?>?) {
                d(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${dataList?.size}"
                }
                dramaIdsRetryCount = 0
                requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                if (dataList == null) {
                    callback(arrayListOf())
                    return
                }
                // toDramaItem accepts a nullable receiver, so null entries map to null and
                // mapNotNull drops them.
                val result = dataList.mapNotNull {
                    it.toDramaItem()
                }
                callback(result)
            }

            override fun onError(code: Int, msg: String?) {
                d(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                }

                if (dramaIdsRetryCount < 3) {
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)

                    requestDramaDramaIdsRetryCountHandler.postDelayed({
                        requestDramaByIds(dramaIds, callback)
                        dramaIdsRetryCount++
                    }, 200)
                } else {
                    dramaIdsRetryCount = 0
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    callback(arrayListOf())
                }
            }
        })
    }

    /**
     * Maps SDK dramas to the app model. index becomes current, which createDramaWidget uses as the
     * starting episode. The raw DJXDrama is kept in csjDramaData so it can be cast back later.
     */
    companion object DramaMapper {
        fun DJXDrama?.toDramaItem(): DramaInfo? {
            // A null receiver returns null straight out of the function. Otherwise the id is
            // turned into a String and the other fields are copied as they are.
            return this.let { item ->
                if (item == null) return null

                DramaInfo().apply {
                    this.id = item.id.toString()
                    this.title = item.title
                    this.coverImage = item.coverImage
                    this.status = item.status
                    this.total = item.total
                    this.current = item.index
                    this.type = item.type
                    this.description = item.desc
                    this.scriptName = item.scriptName
                    this.scriptAuthor = item.scriptAuthor
                    this.csjDramaData = item
                }
            }
        }
    }
}
