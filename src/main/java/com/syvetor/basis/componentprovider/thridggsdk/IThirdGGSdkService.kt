/*
 * Declares the content SDK service as an ARouter provider and groups its features into nested
 * interfaces: news tab widgets, draw-video widgets, Kuaishou drama pages and DJX drama lists. The
 * outer methods cover start-up and identity. ContentSdkComponent calls the provider init in
 * preInit and initContent in init, and AppService.start calls registerContentComponent. Nested
 * services return their results through callbacks, except the Kuaishou page factories, which
 * return a page directly.
 */
package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.ContentPosInfo
import unnamed.DramaDetailConfig
import unnamed.DramaEntryRequest
import unnamed.DramaInfo
import unnamed.DramaWidget
import unnamed.QuizDrawWidgetHandler
import unnamed.TwoArgCallback

/**
 * The third-party content SDK service (Pangle news, draw videos, DJX dramas, Kuaishou tube pages).
 */
interface IThirdGGSdkService : IProvider {

    /**
     * ContentSdkComponent reports this value as its SDK version code.
     */
    fun getSdkVersionCode(): Int

    fun initContent(context: Context?)

    fun setUserId(context: Context?, userId: Long)

    fun registerContentComponent()

    fun getIdentifier(): String

    /**
     * ContentSdkComponent reports this value as its SDK version name.
     */
    fun getLabel(): String

    interface NewsService {
        /**
         * The callback receives the built fragment; it is nullable, so a caller may pass none.
         */
        fun buildNewsTabsWidget(context: Context?, contentPosInfo: ContentPosInfo?, callback: ((Fragment) -> Unit)?)

        fun buildNewsOneTabWidget(context: Context?, channelId: String?, contentPosInfo: ContentPosInfo?, callback: ((Fragment) -> Unit)?)
    }

    interface DrawService {
        fun showDrawWidget(fragment: Fragment, showTitle: Boolean, position: Int)

        fun buildDrawWidget(
            context: Context?,
            showTitle: Boolean,
            position: Int,
            callback: QuizDrawWidgetHandler,
            result: TwoArgCallback<Fragment, QuizDrawWidgetHandler.WidgetResult, Unit>?
        )
    }

    interface DramaKSService {
        fun requestKsDetail(context: Context, dramaId: Long, callback: ((List<DramaEntryRequest>) -> Unit)?)

        fun requestKsInfo(context: Context, dramaId: Long, index: Long, callback: ((DramaEntryRequest) -> Unit)?)

        fun requestKsBatch(context: Context, dramaId: Long, ids: List<Long>, callback: ((List<DramaEntryRequest>) -> Unit)?)

        /**
         * Unlike the other Kuaishou requests, this one requires a callback.
         */
        fun requestKsPage(context: Context, dramaId: Long, page: Int, pageSize: Int, callback: (List<DramaEntryRequest>) -> Unit)

        /**
         * Returns the page at once; the host adds its fragment, and the listeners report page
         * changes, playback, and the reward-ad decision for locked episodes.
         */
        fun createKsDetailPage(
            request: DramaEntryRequest?,
            pageListener: GZKsContentPage.PageListener?,
            videoListener: GZKsContentPage.VideoListener?,
            listener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.ContentPage

        fun createKsFeedPage(context: Context?, id: Long, page: Int, pageSize: Int, listener: GZKsContentPage.FeedListener): GZKsContentPage.PageHandle

        fun onKsResume()

        fun releaseKsContent()
    }

    interface DramaService {
        fun requestAllDramaByRecommend(context: Context, callback: (List<DramaInfo>) -> Unit)

        fun requestAllDramaList(context: Context, function: (List<@JvmSuppressWildcards DramaInfo>) -> Unit)

        fun requestAllDrama(context: Context, offset: Int, max: Int, function: (List<DramaInfo>) -> Unit)

        fun requestAllDramaPage(context: Context, offset: Int, max: Int, function: (List<DramaInfo>) -> Unit)

        fun searchDrama(context: Context, keyword: String, offset: Int, max: Int, function: (List<DramaInfo>) -> Unit)

        fun searchDramaList(context: Context, keyword: String, function: (List<DramaInfo>) -> Unit)

        fun requestDramaList(context: Context, ids: List<Long>, function: (List<DramaInfo>) -> Unit)

        /**
         * The callback may receive null, so callers must check it before use.
         */
        fun requestDrama(context: Context, id: Long, function: (DramaInfo?) -> Unit)

        fun getPersonRec(): Boolean

        fun setPersonalRec(personalRec: Boolean)

        fun createDramaDetail(context: Context, dramaInfo: DramaInfo, config: DramaDetailConfig, function: (DramaWidget) -> Unit)

        fun releaseDramaLoader()
    }
}
