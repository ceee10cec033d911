/*
 * Wraps the KsAdSDK short-drama (tube) API: it fetches drama lists page by page or by id, and
 * builds tube and content pages whose SDK callbacks are forwarded to GZKsContentPage listeners.
 * Listing requests and createContentPage share one lazily created KsTubePage, while createTubePage
 * caches a KsScene and KSTubeParam that createChannelPage then prefers. The companion
 * KsDataConverter turns SDK tube records into DramaEntryRequest and DramaEpisode2 objects and
 * keeps the raw SDK object on each, so it can be handed back to the SDK later. The listener fields
 * are shared by every page one instance creates, so the order of calls decides which listeners
 * receive events.
 */
package com.hh.pangle.loader

import android.content.Context
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import unnamed.DeviceInfoHelper
import unnamed.DramaEntryRequest
import unnamed.DramaEpisode2
import unnamed.StringDecoder

class DramaKSLoader {

    /**
     * Set only by createTubePage, on its first call; once non-null, createChannelPage loads a
     * fresh tube page from scene and tubeParam instead of reusing tubePage.
     */
    private var scene: KsScene? = null
    private var tubeParam: KSTubeParam? = null

    /**
     * Shared by every page this loader builds: the SDK listeners installed in createChannelPage
     * and createContentPage read these fields when an event fires, so a later create call or
     * clearListeners redirects or silences events from earlier pages too.
     */
    private var pageListener: GZKsContentPage.PageListener? = null
    private var videoListener: GZKsContentPage.VideoListener? = null
    private var interactListener: GZKsContentPage.InteractListener? = null
    /**
     * Created lazily by getOrCreateTubePage and reused by all list requests and createContentPage;
     * stays null until a load succeeds.
     */
    private var tubePage: KsTubePage? = null

    fun loadDramas(context: Context, posId: Long, callback: ((List<DramaEntryRequest>) -> Unit)?) {
        // Starts the recursive fetch at page 1 with an empty accumulator; callback receives every
        // drama once a page comes back empty.
        requestAllKSDrama(context, posId, 1, mutableListOf(), callback)
    }

    fun createChannelPage(
        request: DramaEntryRequest?,
        onPageCallback: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        this.pageListener = onPageCallback
        this.videoListener = videoCallback
        this.interactListener = interactCallback

        // Uses a new tube page built from the scene and param cached by createTubePage; only if
        // createTubePage has never run does it fall back to the shared tubePage, which is still
        // null if no listing or content page has been requested yet.
        val ksTubePage = if (this.scene == null) this.tubePage else KsAdSDK.getLoadManager().loadTubePage(this.scene, this.tubeParam)
        // The cast needs request.channelData to be a KSTubeChannelData, as set by
        // convertChannelData, or null; any other type throws ClassCastException.
        val contentPage = ksTubePage?.loadTubeContentPage(request?.channelData as KSTubeChannelData?)
        contentPage?.let { page ->
            page.setPageListener(object : KsContentPage.PageListener {
                override fun onPageEnter(contentItem: KsContentPage.ContentItem?) {
                    pageListener?.onPageEnter(KsDataConverter.convertContentItem(contentItem))
                }

                override fun onPageLeave(contentItem: KsContentPage.ContentItem?) {
                    pageListener?.onPageLeave(KsDataConverter.convertContentItem(contentItem))
                }

                override fun onPagePause(contentItem: KsContentPage.ContentItem?) {
                    pageListener?.onPagePause(KsDataConverter.convertContentItem(contentItem))
                }

                override fun onPageResume(contentItem: KsContentPage.ContentItem?) {
                    pageListener?.onPageResume(KsDataConverter.convertContentItem(contentItem))
                }
            })

            page.setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayCompleted(KsDataConverter.convertContentItem(contentItem))
                }

                override fun onVideoPlayError(contentItem: KsContentPage.ContentItem?, code: Int, extra: Int) {
                    videoListener?.onVideoPlayError(KsDataConverter.convertContentItem(contentItem), code, extra)
                }

                override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayPaused(KsDataConverter.convertContentItem(contentItem))
                }

                override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayResume(KsDataConverter.convertContentItem(contentItem))
                }

                override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayStart(KsDataConverter.convertContentItem(contentItem))
                }
            })
        }
        // Built even when contentPage is null, in which case no SDK listeners were installed.
        return ChannelContentPageWrapper(contentPage)
    }

    fun createTubePage(
        context: Context?,
        posId: Long,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        pageInteractListener: GZKsContentPage.PageInteractListener
    ): GZKsContentPage.ContentPage {
        // Param and scene are built only on the first call and reused afterwards, so
        // freeEpisodeCount, unlockEpisodeCount and posId passed later have no effect, although
        // every call still loads a new tube page.
        if (this.tubeParam == null) {
            this.tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeEpisodeCount)
                .setUnlockEpisodeCount(unlockEpisodeCount)
                .setShowTitleBar(false)
                .setUserId(DeviceInfoHelper.getSafeDeviceId(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }
        if (this.scene == null) {
            this.scene = KsScene.Builder(posId).build()
        }
        val page = KsAdSDK.getLoadManager().loadTubePage(this.scene, this.tubeParam)
        // The adapter is given this loader together with the caller's listener.
        page?.setPageInteractListener(PageInteractListenerAdapter(pageInteractListener, this))
        return KsTubePageWrapper(page)
    }

    /**
     * 清理所有监听器和回调
     */
    fun clearListeners() {
        // Only detaches the forwarding targets; the SDK listeners stay installed on their pages
        // and simply find null fields.
        pageListener = null
        videoListener = null
        interactListener = null
    }

    fun requestKSDrama(
        context: Context,
        posId: Long,
        dramaId: Long,
        callBack: ((DramaEntryRequest?) -> Unit)?
    ) {
        // Looks up one id through the batch request and passes on the first result, or null when
        // the list comes back empty.
        val list = mutableListOf<Long>().apply { add(dramaId) }
        requestDramasByIds(context, posId, list) { dramas ->
            if (dramas.isNotEmpty()) {
                callBack?.invoke(dramas[0])
            } else {
                callBack?.invoke(null)
            }
        }
    }

    /**
     * 创建内容页
     */
    fun createContentPage(
        context: Context,
        posId: Long,
        request: DramaEntryRequest?,
        pageCallback: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // Shared tube page, created on first use with this posId and zero free and unlock
        // episodes; a different posId passed later is ignored.
        val tubePage = getOrCreateTubePage(context, posId)
        this.pageListener = pageCallback
        this.videoListener = videoCallback
        this.interactListener = interactCallback

        // Same cast rule as in createChannelPage; if tubePage is null the wrapper gets a null
        // content page and no listeners are installed.
        val contentPage = tubePage?.loadTubeContentPage(request?.channelData as KSTubeChannelData?)
        contentPage?.let { page ->
            page.setPageListener(object : KsContentPage.PageListener {
                override fun onPageEnter(contentItem: KsContentPage.ContentItem?) {
                    pageListener?.onPageEnter(KsDataConverter.convertContentItem(contentItem))
                }

                override fun onPageLeave(contentItem: KsContentPage.ContentItem?) {
                    pageListener?.onPageLeave(KsDataConverter.convertContentItem(contentItem))
                }

                override fun onPagePause(contentItem: KsContentPage.ContentItem?) {
                    pageListener?.onPagePause(KsDataConverter.convertContentItem(contentItem))
                }

                override fun onPageResume(contentItem: KsContentPage.ContentItem?) {
                    pageListener?.onPageResume(KsDataConverter.convertContentItem(contentItem))
                }
            })

            page.setVideoListener(object : KsContentPage.VideoListener {
                override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayCompleted(KsDataConverter.convertContentItem(contentItem))
                }

                override fun onVideoPlayError(
                    contentItem: KsContentPage.ContentItem?,
                    code: Int,
                    extra: Int
                ) {
                    videoListener?.onVideoPlayError(
                        KsDataConverter.convertContentItem(contentItem),
                        code,
                        extra
                    )
                }

                override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayPaused(KsDataConverter.convertContentItem(contentItem))
                }

                override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayResume(KsDataConverter.convertContentItem(contentItem))
                }

                override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                    videoListener?.onVideoPlayStart(KsDataConverter.convertContentItem(contentItem))
                }
            })
        }

        return KsContentPageWrapper(contentPage)
    }

    companion object KsDataConverter {

        /**
         * 转换内容项
         */
        fun convertContentItem(contentItem: KsContentPage.ContentItem?): DramaEpisode2? {
            // Returns null for a missing item or one without tubeData, so forwarded listener calls
            // can carry a null episode.
            if (contentItem == null) return null
            val tubeData = contentItem.tubeData ?: return null

            return DramaEpisode2().apply {
                id = contentItem.id
                position = contentItem.position
                videoDuration = contentItem.videoDuration
                series = DramaEpisode2.DramaSeries().apply {
                    authorId = tubeData.authorId
                    authorName = tubeData.authorName
                    tubeId = tubeData.tubeId
                    tubeName = tubeData.tubeName
                    episodeNumber = tubeData.episodeNumber
                    totalEpisodeCount = tubeData.totalEpisodeCount
                    playCount = tubeData.playCount
                    coverUrl = tubeData.coverUrl
                    finished = tubeData.isFinished
                    locked = tubeData.isLocked
                    freeEpisodeCount = tubeData.freeEpisodeCount
                    unlockEpisodeCount = tubeData.unlockEpisodeCount
                }
                // Keeps the SDK item so callers can reach data not copied into the episode.
                this.contentItem = contentItem
            }
        }

        /**
         * 转换频道数据
         */
        fun convertChannelData(channelData: KSTubeChannelData?): DramaEntryRequest? {
            if (channelData == null) return null

            return DramaEntryRequest().apply {
                authorId = channelData.authorId
                authorName = channelData.authorName
                tubeId = channelData.tubeId
                tubeName = channelData.tubeName
                totalEpisodeCount = channelData.totalEpisodeCount
                playCount = channelData.playCount
                coverUrl = channelData.coverUrl
                finished = channelData.isFinished
                freeEpisodeCount = channelData.freeEpisodeCount
                unlockEpisodeCount = channelData.unlockEpisodeCount
                // Keeps the SDK record; createChannelPage and createContentPage cast this back to
                // KSTubeChannelData to open the drama.
                this.channelData = channelData
            }
        }
    }

    /**
     * 递归请求所有短剧
     */
    private fun requestAllKSDrama(
        context: Context,
        posID: Long,
        page: Int,
        allGZdpDramas: MutableList<DramaEntryRequest>,
        callBack: ((List<DramaEntryRequest>) -> Unit)?
    ) {
        // Page size is fixed at 30 and the recursion stops at the first empty page. Example: 65
        // dramas arrive as pages 1, 2 and 3 holding 30, 30 and 5 items, page 4 is empty, and
        // callback gets all 65. Because TubeListCallback reports errors as an empty list, an error
        // on any page also ends the fetch with what was gathered so far.
        requestDramaPage(context, posID, page, 30) { dramas ->
            if (dramas.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // 拼接日志内容，但不输出
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas
                callBack?.invoke(allGZdpDramas)
            } else {
                // The same list instance is passed down every recursive call, and each level
                // appends to it in place.
                allGZdpDramas.addAll(dramas)
                requestAllKSDrama(context, posID, page + 1, allGZdpDramas, callBack)
            }
        }
    }

    /**
     * 获取或创建内部 TubePage 实例（单例模式）
     */
    private fun getOrCreateTubePage(context: Context, posId: Long): KsTubePage? {
        // Retried on each call for as long as loadTubePage returns null.
        if (this.tubePage == null) {
            val scene = KsScene.Builder(posId).build()
            val ksTubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(0)
                .setUnlockEpisodeCount(0)
                .setShowTitleBar(false)
                .setUserId(DeviceInfoHelper.getSafeDeviceId(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
            this.tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, ksTubeParam)
        }
        return this.tubePage
    }

    /**
     * 请求指定页码的剧目列表
     *
     * @param context 上下文
     * @param posId 广告位ID
     * @param pageIndex 页码
     * @param pageSize 每页数量
     * @param callback 回调函数
     */
    fun requestDramaPage(
        context: Context,
        posId: Long,
        pageIndex: Int,
        pageSize: Int,
        callback: ((List<DramaEntryRequest>) -> Unit)?
    ) {
        val tubePage = getOrCreateTubePage(context, posId)
        // If no tube page could be loaded, nothing is requested and callback is not invoked.
        tubePage?.requestTube(pageIndex, pageSize, TubeListCallback(callback))
    }

    fun resumePlayer() {
        // Acts on the SDK's current player, whichever page it belongs to, not on a page held by
        // this loader.
        KsAdSDK.resumeCurrentPlayer()
    }

    /**
     * 根据剧目ID列表请求短剧详情
     *
     * @param posId 广告位ID
     * @param dramaIds 剧目ID列表
     * @param callback 回调函数，返回转换后的短剧列表
     */
    fun requestDramasByIds(
        context: Context,
        posId: Long,
        dramaIds: List<Long>,
        callback: ((List<DramaEntryRequest>) -> Unit)?
    ) {
        val tubePage = getOrCreateTubePage(context, posId)
        // Results are converted by TubeListLoadListener.
        tubePage?.requestTube(dramaIds, TubeListLoadListener(callback))
    }

    fun pausePlayer() {
        // Like resumePlayer, this goes to the SDK's current player rather than any page stored
        // here.
        KsAdSDK.pauseCurrentPlayer()
    }

}
