/*
 * Exposes news-tab, draw, drama and KS content entry points behind one routed provider interface,
 * and hands most calls to the PangleContentADHelper singleton. The news builders first turn a
 * ContentPosInfo into a ContentConfig through buildContentConfig, send a report event, and only
 * then delegate. initContent sets up the helper and AppInitializer only when the StorageManager
 * feature flag is on. None of the other methods check whether that setup happened. Only the widget
 * builders null-check their arguments here; the drama and page requests pass theirs through
 * unchanged.
 */
package com.hh.pangle.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import unnamed.ConfigConstants
import unnamed.ContentPosInfo
import unnamed.DebugConfig
import unnamed.DramaDetailConfig
import unnamed.DramaEntryRequest
import unnamed.DramaInfo
import unnamed.DramaWidget
import unnamed.DrawWidgetBuilder
import unnamed.AppInitializer
import unnamed.AppUtils3
import unnamed.QuizDrawWidgetHandler
import unnamed.ReportManager
import unnamed.SettingsHolder
import unnamed.StorageManager
import unnamed.StringDecoder
import unnamed.TwoArgCallback

/**
 * The route path lets other modules obtain this service by lookup, without a compile-time
 * dependency on this class.
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.NewsService, IThirdGGSdkService.DrawService, IThirdGGSdkService.DramaKSService, IThirdGGSdkService.DramaService {

    /**
     * Returns a fixed constant; no SDK is queried at run time.
     */
    override fun getSdkVersionCode(): Int = 3020142

    override fun init(context: Context?) {
    }

    override fun initContent(context: Context?) {
        // If the flag is off or context is null, neither the helper nor AppInitializer is set up,
        // and the call returns without any signal.
        if (StorageManager.getInstance().isFeatureEnabled() && context != null) {
            PangleContentADHelper.instance.initPangleContent(context)
            // The only setting carried into the init config is the debug flag from DebugConfig.
            val hmsInitConfig = SettingsHolder.builder()
                .withFlag( DebugConfig.isDebug() )
                .build()
            // Initialization is bound to the application object from AppUtils3, not to the context
            // passed in.
            AppInitializer.init(AppUtils3.getApplication(), hmsInitConfig)
        }
    }

    companion object {
        /**
         * Used only by registerContentComponent, as the value registered under the
         * ComponentManager key.
         */
        private const val CONTENT_POS_ID = 1000006
    }

    override fun setUserId(context: Context?, userId: Long) {
    }

    // 新闻tab
    override fun buildNewsTabsWidget(
        context: Context?,
        contentPosInfo: ContentPosInfo?,
        callback: ((Fragment) -> Unit)?
    ) {
        // Returns without invoking the callback, so a caller waiting on it gets nothing back.
        if (context == null || callback == null) return

        // Replaces any channel ids the caller set with an empty list. A null contentPosInfo skips
        // this, and the config then gets null channel ids.
        contentPosInfo?.channelIds = arrayListOf()

        // 构建配置
        val contentConfig = buildContentConfig(contentPosInfo)
        // The report is sent before the widget is built, so it fires even if building later yields
        // nothing.
        ReportManager.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContent(contentConfig).send()

        PangleContentADHelper.instance.buildNewsTabsWidget(context, contentConfig, callback)
    }

    //单个tab
    override fun buildNewsOneTabWidget(
        context: Context?,
        channelId: String?,
        contentPosInfo: ContentPosInfo?,
        callback: ((Fragment) -> Unit)?
    ) {
        // Unlike the multi-tab builder, this one also requires a channel id.
        if (context == null || channelId == null || callback == null) return

        // 设置频道ID
        contentPosInfo?.channelIds = arrayListOf<String>().apply {
            add(channelId)
        }

        val contentConfig = buildContentConfig(contentPosInfo)
        ReportManager.newEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withContent(contentConfig).send()
        PangleContentADHelper.instance
            .buildNewsOneTabWidget(context, channelId, contentConfig, callback)
    }

    /**
     * 构建内容配置
     */
    private fun buildContentConfig(contentPosInfo: ContentPosInfo?): ContentConfig {
        // Each field is copied null-safely. A null contentPosInfo still yields a config, with null
        // position fields but prdId set from ConfigConstants.
        return ContentConfig().apply {
            contentPosId = contentPosInfo?.contentPosId
            contentPosName = contentPosInfo?.contentPosName
            prdId = ConfigConstants.crashEndpoint
            channelIds = contentPosInfo?.channelIds
            setSessionId(contentPosInfo?.sessionId)
        }
    }


    /**
     * Bypasses the helper; the widget is built and shown immediately on the given fragment.
     */
    override fun showDrawWidget(fragment: Fragment, showTitle: Boolean, position: Int) {
        DrawWidgetBuilder.create(fragment,showTitle,position).show()
    }

    override fun buildDrawWidget(
        context: Context?,
        showTitle: Boolean,
        position: Int,
        callback: QuizDrawWidgetHandler,
        result: TwoArgCallback<Fragment, QuizDrawWidgetHandler.WidgetResult, Unit>?
    ) {
        // Only the context and result are checked; if either is null, nothing is built and neither
        // callback runs.
        if (context != null && result != null) {
            PangleContentADHelper.instance
                .buildDrawWidget(context, showTitle, position, callback, result)
        }
    }

    override fun requestKsDetail(
        context: Context,
        dramaId: Long,
        callback: ((List<DramaEntryRequest>) -> Unit)?
    ) {
        // The KS request methods below forward their arguments unchanged; a null callback is
        // handed on to the helper as is.
        PangleContentADHelper.instance.requestKsDetail(context, dramaId, callback)
    }

    override fun requestKsInfo(
        context: Context,
        dramaId: Long,
        index: Long,
        callback: ((DramaEntryRequest) -> Unit)?
    ) {
        PangleContentADHelper.instance.requestKsInfo(context, dramaId, index, callback)
    }

    override fun requestKsBatch(
        context: Context,
        dramaId: Long,
        ids: List<Long>,
        callback: ((List<DramaEntryRequest>) -> Unit)?
    ) {
        PangleContentADHelper.instance.requestKsBatch(context, dramaId, ids, callback)
    }

    override fun requestKsPage(
        context: Context,
        dramaId: Long,
        page: Int,
        pageSize: Int,
        callback: (List<DramaEntryRequest>) -> Unit
    ) {
        // Unlike the other KS requests, the page callback here is non-nullable.
        PangleContentADHelper.instance.requestKsPage(context, dramaId, page, pageSize, callback)
    }

    override fun registerContentComponent() {
        // The key comes from ComponentManager itself, so the registration depends on what that key
        // is at call time.
        ComponentManager.getInstance().register(ComponentManager.getInstance().getKey(), CONTENT_POS_ID)
    }

    override fun requestAllDramaByRecommend(
        context: Context,
        callback: (List<DramaInfo>) -> Unit
    ) {
        PangleContentADHelper.instance.requestAllDramaByRecommend(context, callback)
    }

    override fun requestAllDramaList(context: Context, function: (List<DramaInfo>) -> Unit) {
        // Has no offset or max, unlike the overload used by the two paged methods below.
        PangleContentADHelper.instance.requestAllDrama(context,function)
    }

    override fun requestAllDrama(
        context: Context,
        offset: Int,
        max: Int,
        function: (List<DramaInfo>) -> Unit
    ) {
        PangleContentADHelper.instance.requestAllDrama(context,offset,max,function)
    }

    override fun requestAllDramaPage(
        context: Context,
        offset: Int,
        max: Int,
        function: (List<DramaInfo>) -> Unit
    ) {
        // Makes the same helper call as requestAllDrama, so the two behave identically.
        PangleContentADHelper.instance.requestAllDrama(context,offset,max,function)
    }

    override fun searchDrama(
        context: Context,
        keyword: String,
        offset: Int,
        max: Int,
        function: (List<DramaInfo>) -> Unit
    ) {
        // Both search methods pass the literal true as the third helper argument.
        PangleContentADHelper.instance.searchDrama(context,keyword,true,offset,max,function)
    }

    override fun searchDramaList(
        context: Context,
        keyword: String,
        function: (List<DramaInfo>) -> Unit
    ) {
        // The list variant omits offset and max and uses the shorter helper overload.
        PangleContentADHelper.instance.searchDrama(context,keyword,true,function)
    }

    override fun requestDramaList(
        context: Context,
        ids: List<Long>,
        function: (List<DramaInfo>) -> Unit
    ) {
        PangleContentADHelper.instance.requestDrama(context,ids, function )
    }

    override fun requestDrama(context: Context, id: Long, function: (DramaInfo?) -> Unit) {
        PangleContentADHelper.instance.requestDrama(context,id, function)
    }

    override fun getPersonRec(): Boolean {
        // Reads the SDK's personal-recommendation setting directly; nothing is cached here.
        return DPUpdate.getPersonRec()
    }

    override fun setPersonalRec(personalRec: Boolean) {
        // Writes straight through to DPUpdate; getPersonRec reads the same setting back.
        DPUpdate.setPersonalRec(personalRec)
    }

    override fun createDramaDetail(
        context: Context,
        dramaInfo: DramaInfo,
        config: DramaDetailConfig,
        function: (DramaWidget) -> Unit
    ) {
        PangleContentADHelper.instance.createDramaDetail(context,dramaInfo,config, function)
    }

    override fun releaseDramaLoader() {
        PangleContentADHelper.instance.releaseDramaLoader()
    }

    override fun getIdentifier(): String {
        // The identifier and the label are both decoded afresh on each call; no result is stored.
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun getLabel(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun createKsDetailPage(
        request: DramaEntryRequest?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        listener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // Built by the helper's createChannelPage. Any of the request or listener arguments may be
        // null and are passed on as is.
        return PangleContentADHelper.instance.createChannelPage(request,pageListener,videoListener,listener)
    }

    override fun createKsFeedPage(
        context: Context?,
        id: Long,
        page: Int,
        pageSize: Int,
        listener: GZKsContentPage.FeedListener
    ): GZKsContentPage.PageHandle {
        // Returns the helper's handle directly; a null context is not rejected at this layer.
        return PangleContentADHelper.instance.createKsFeedPage(context,id,page,pageSize,listener)
    }

    override fun onKsResume() {
        // Only forwards the resume to the helper; this class keeps no KS state of its own.
        PangleContentADHelper.instance.onKsResume()
    }

    override fun releaseKsContent() {
        // Releases through the helper; the drama loader has its own separate release in
        // releaseDramaLoader.
        PangleContentADHelper.instance.releaseKsContent()
    }

}
