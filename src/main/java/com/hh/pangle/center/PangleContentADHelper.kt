/*
 * Brings up two content SDKs in a fixed order and exposes news, draw-feed and short-drama widgets
 * and queries that wait until those SDKs are ready. The content-SDK step runs first: it reads a
 * token from the settings store and, when the token is present, starts the drama SDK, fetches user
 * info and logs in. The DP SDK is started only from that step's success callback. Readiness lives
 * in this singleton's flags, and each public builder or request waits on the matching flag. When a
 * build or request is not ready, it re-posts itself on the main thread every 200 ms until it is.
 * Calls prefixed with Ks go straight to a second loader and never wait on these flags.
 */
package com.hh.pangle.center

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.DJXSdkConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import unnamed.BooleanCallback
import unnamed.ActivityDurationTracker
import unnamed.AppUtils3
import unnamed.DebugConfig
import unnamed.DramaDetailConfig
import unnamed.DramaEntryRequest
import unnamed.DramaInfo
import unnamed.DramaWidget
import unnamed.DrawFeedFactory
import unnamed.MainThreadRunner
import unnamed.NewsFragmentProvider
import unnamed.QuizDrawWidgetHandler
import unnamed.SettingsStore
import unnamed.SignKeyProvider
import unnamed.StorageManager
import unnamed.StringDecoder
import unnamed.StringValidator
import unnamed.TwoArgCallback
import unnamed.UserInfoListener
import unnamed.UserInfoResponse

/**
 * The private constructor plus the companion's lazy instance keeps one shared set of init flags
 * for the whole process.
 */
class PangleContentADHelper private constructor() {
    /**
     * Cached by resolveAppId on its first call and never recomputed afterwards, so later switch or
     * validity changes do not affect it.
     */
    private var appId: String? = null
    /**
     * Set only from the DP start result, so it turns true only after both SDK stages have run;
     * ensureContentReady checks it first.
     */
    private var dpReady = false
    /**
     * Guards against starting DP init twice; it is cleared on every exit path of initDpSdk,
     * whether success, failure or exception.
     */
    private var dpInitStarted = false
    /**
     * Guards initContentSdk the same way; setContentInitStarted also lets other code on this
     * helper clear it.
     */
    private var contentInitStarted = false
    /**
     * Within this class it is assigned only through setDramaInited; checkDramaInit reads it both
     * before and after content init.
     */
    private var dramaInited = false
    internal var newsRepo: NewsFragmentProvider = NewsFragmentProvider()
    private var drawLoader: DrawFeedFactory = DrawFeedFactory()
    private var dramaLoader: DramaLoader = DramaLoader()
    private var dramaKsLoader: DramaKSLoader = DramaKSLoader()
    /**
     * Makes sure the ActivityDurationTracker is registered with the application only once, even if
     * initDpSdk runs many times.
     */
    private var firstInit = true

    companion object {
        val instance: PangleContentADHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PangleContentADHelper()
        }
    }

    /**
     * A second call while one is in flight fails at once through errorCallback instead of queuing.
     * Callers then retry, for example a second widget build 200 ms later, which by then finds
     * dpReady set.
     */
    private fun initDpSdk(context: Context, onInitSuccess: (() -> Unit)?, errorCallback: (() -> Unit)?) {
        if (dpInitStarted) {
            errorCallback?.invoke()
            return
        }

        try {
            // Set before any work so that a re-entrant call during the asynchronous chain hits the
            // guard above.
            dpInitStarted = true
            val config = DPSdkConfig.Builder().debug(DebugConfig.isDebug())
            StringDecoder.decode(byteArrayOf(-56, -81, -114, -43, -92, -86, 106, -47, -99, -101, -55, -116, -67, -44, -82, -116, 102, 114, 122), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val resolvedAppId = resolveAppId()
            StringDecoder.decode(byteArrayOf(-56, -81, -114, -43, -92, -86, 106, -47, -99, -101, -55, -116, -67, -44, -82, -116, 102, 114, 122), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resolvedAppId

            // DP init and start are nested inside the content-SDK success callback, so DPSdk.init
            // never runs unless the content stage reports success.
            initContentSdk(context, {
                DPSdk.init(context.applicationContext, resolvedAppId, config.build())
                DPSdk.start { success, _ ->
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Records the real start result, so a failed start leaves dpReady false and
                    // later callers go through init again.
                    dpReady = success
                    if (success) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        onInitSuccess?.invoke()
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        errorCallback?.invoke()
                    }
                    // Cleared after the callbacks run, so a callback that re-enters initDpSdk
                    // still sees the init as in progress.
                    dpInitStarted = false
                }
            }, {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // If content init fails, or is refused because it is already running, DP init is
                // abandoned and its flag cleared so a retry can start over.
                dpInitStarted = false
                errorCallback?.invoke()
            })

            // Registration happens right after the asynchronous chain is started, not when it
            // succeeds, so it occurs even if both SDK starts later fail.
            if (firstInit) {
                firstInit = false
                AppUtils3.getApplication().registerActivityLifecycleCallbacks(ActivityDurationTracker())
            }
        } catch (throwable: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + throwable.message
            dpInitStarted = false
            errorCallback?.invoke()
        }
    }

    /**
     * 初始化穿山甲短剧对应的sdk
     * @param context Context
     */
    private fun initContentSdk(context: Context, onInitSuccess: (() -> Unit)?, onInitFail: (() -> Unit)?) {

        // Reports failure, not success, when already running. initDpSdk reacts by dropping its own
        // attempt.
        if (contentInitStarted) {
            onInitFail?.invoke()
            return
        }
        try {
            contentInitStarted = true
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val resolvedAppId = resolveAppId()
            StringDecoder.decode(byteArrayOf(-56, -81, -114, -43, -92, -86, 106, -47, -99, -101, -55, -116, -67, -44, -82, -116, 102, 114, 122), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + resolvedAppId
            // The token arrives asynchronously, so everything below runs in a later callback and
            // is outside this method's try block.
            SettingsStore.getInstance().getSecondValueAsync(object :
                BooleanCallback<String?> {
                override fun onResult(result: String?) {
                    var token = ""
                    // A null or empty settings value leaves the token empty and takes the no-token
                    // branch below.
                    if (!TextUtils.isEmpty(result) && result != null) {
                        token = JSONObject(result).optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    if (TextUtils.isEmpty(token)) {
                        // 没有短剧token时不初始化短剧sdk，直接走后续流程
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // With no token the drama SDK is skipped but the stage still reports
                        // success, so initDpSdk goes on to start DP. dramaInited stays unchanged,
                        // so checkDramaInit will still treat drama as not ready.
                        setContentInitStarted(false)
                        onInitSuccess?.invoke()
                        return
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val djxSdkConfig = DJXSdkConfig.Builder()
                        .debug(DebugConfig.isDebug())
                        .build()
                    DJXSdk.init(context.applicationContext, resolvedAppId, djxSdkConfig)
                    // On a failed start the flag is cleared and onInitFail runs; on success a
                    // user-info request must finish before login can be signed.
                    DJXSdk.start { success, _ ->
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (success) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            ComponentManager.getInstance().getUserService().requestUserInfo(object : UserInfoListener {
                                override fun onSuccess(response: UserInfoResponse?) {
                                    // The user id is read back from the user service after the
                                    // request succeeds, not taken from the response parameter.
                                    val userId = ComponentManager.getInstance().getUserService().getUserInfo().userId
                                    val sign_key = SignKeyProvider.generateKey()
                                    // Seconds since the epoch, for example a millisecond clock of
                                    // 1700000000123 gives 1700000000.
                                    val current_timestamp = System.currentTimeMillis() / 1000
                                    val extra: MutableMap<String, String> = HashMap()
                                    extra[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = userId
                                    // The sign string combines the settings token, a freshly
                                    // generated key, the timestamp and a one-entry map holding the
                                    // user id.
                                    val signString = DJXSdk.service().getSignString(
                                        token,
                                        sign_key,
                                        current_timestamp,
                                        extra
                                    )
                                    // The login outcome is handed to PangleUserCallback together
                                    // with this helper and both callbacks; contentInitStarted is
                                    // not reset on this path within this method.
                                    DJXSdk.service().login(signString, PangleUserCallback(this@PangleContentADHelper, onInitSuccess, onInitFail))
                                }

                                override fun onFail(message: String?) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    // A user-info failure clears the flag so a later attempt can
                                    // start content init again.
                                    setContentInitStarted(false)
                                    onInitFail?.invoke()
                                }
                            })
                        } else {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            setContentInitStarted(false)
                            onInitFail?.invoke()
                        }
                    }
                }
            })
        }
        catch (throwable: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + throwable.message
            // Synchronous failures, such as resolveAppId throwing, clear the flag the same way the
            // asynchronous failure paths do.
            contentInitStarted = false
            onInitFail?.invoke()
        }
    }

    /**
     * 确保资讯配置信息
     */
    private fun ensureContentReady(context: Context, onSuccess: () -> Unit, onFail: () -> Unit) {
        // Fast path once DP has started; no SDK work is repeated.
        if (dpReady) {
            onSuccess()
            return
        }
        // When init is allowed now, it runs with the caller's callbacks, so the caller hears the
        // real outcome.
        if (ComponentManager.getInstance().getSdkInitService().ifCanInitDp()) {
            initDpSdk(context, onSuccess, onFail)
            return
        }
        // When init is not yet allowed, DP init is scheduled for later with no callbacks and the
        // caller is failed at once, which makes it retry in 200 ms until dpReady is set.
        initPangleContent(context)
        onFail.invoke()
    }

    /**
     * 确保短剧配置信息
     */
    private fun checkDramaInit(context: Context, successCallback: () -> Unit, errorCallback: () -> Unit) {
        // Unlike ensureContentReady, readiness here depends on dramaInited, which content init
        // itself never sets.
        if (dramaInited) {
            successCallback()
            return
        }
        if (ComponentManager.getInstance().getSdkInitService().ifCanInitDp()) {
            // The wrapper checks dramaInited again after content init reports success. That
            // success can come from the no-token branch with drama still not set up, and then the
            // caller is failed and retries.
            val callback = {
                if (dramaInited) {
                    successCallback()
                }else {
                    errorCallback.invoke()
                }
                Unit
            }
            // Only the content stage runs here; DP init is not started on this path.
            initContentSdk(context, callback, errorCallback)
            return
        }
        // Same deferral as in ensureContentReady: schedule DP init for later and fail now so the
        // caller retries.
        initPangleContent(context)
        errorCallback.invoke()
    }

    /**
     * Starts from the local id and switches to the cloud id only when it is valid. When the
     * storage feature is enabled, the config switch must also be on.
     */
    private fun resolveAppId(): String {
        val cloudAppId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val localAppId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The choice is made only on the first call; later calls return the cached value.
        if (appId == null) {
            appId = localAppId
            if (StorageManager.getInstance().isFeatureEnabled()) {
                val booleanObj = ComponentManager.getInstance().getConfigService().isSwitchOn(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (booleanObj && StringValidator.isValid(cloudAppId)) {
                    appId = cloudAppId
                }
            } else {
                if (StringValidator.isValid(cloudAppId)) {
                    appId = cloudAppId
                }
            }
        }
        // Cannot be null here because the branch above always assigns at least the local id.
        return appId!!
    }

    internal fun setContentInitStarted(initStarted: Boolean) {
        contentInitStarted = initStarted
    }

    fun setDramaInited(inited: Boolean) {
        dramaInited = inited
    }

    /**
     * The config's platform, type and style are overwritten before use, so whatever values the
     * caller set there are ignored.
     */
    fun buildNewsTabsWidget(context: Context, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // On failure the whole build, including the config writes, is re-posted after 200 ms and
        // repeats until ensureContentReady succeeds.
        ensureContentReady(context, NewsTabsWidgetCallback(callBack, this, contentConfig), {
            MainThreadRunner.postDelayed({ buildNewsTabsWidget(context, contentConfig, callBack) }, 200)
        })
    }

    /**
     * 对外提供抖动微短剧播放组件的构建
     * @param context Context
     */
    fun buildDrawWidget(context: Context, enableRefresh: Boolean = true, progressBarStyle: Int, quizDrawWidgetHandler: QuizDrawWidgetHandler, callBack: TwoArgCallback<in Fragment, in QuizDrawWidgetHandler.Holder, Unit>) {
        // Runs only after DP is ready; otherwise the build is retried every 200 ms with the same
        // arguments.
        ensureContentReady(context, {
            val feed = drawLoader.createDrawFeed(enableRefresh, progressBarStyle, quizDrawWidgetHandler)
            val widgetCallback = DrawWidgetCallbackHandle(feed)
            // A feed with no fragment still gives the caller a new empty Fragment, never null,
            // along with the holder that wraps the feed.
            callBack.invoke(feed.fragment ?: Fragment(), widgetCallback)
        }, {
            MainThreadRunner.postDelayed({ buildDrawWidget(context, enableRefresh, progressBarStyle, quizDrawWidgetHandler, callBack) }, 200)
        })
    }

    fun buildNewsOneTabWidget(context: Context, channelCategory: String, contentConfig: ContentConfig, callBack: (Fragment) -> Unit) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Same flow as buildNewsTabsWidget, with the channel category passed to the success
        // callback.
        ensureContentReady(context, NewsOneTabWidgetCallback(callBack, this, channelCategory, contentConfig), {
            MainThreadRunner.postDelayed({ buildNewsOneTabWidget(context, channelCategory, contentConfig, callBack) }, 200)
        })
    }

    /**
     * This and the other drama queries below depend on dramaInited. They keep re-posting every 200
     * ms while drama is not initialised, including when content init ends without a token.
     */
    fun requestDrama(context: Context, dramaId: Long, callBack: (DramaInfo?) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.requestDramaById(dramaId, callBack)
        }, {
            MainThreadRunner.postDelayed({ requestDrama(context, dramaId, callBack) }, 200)
        })
    }



    /**
     * Paged variant; page and count go to the loader unchanged.
     */
    fun requestAllDrama(context: Context, page: Int, count: Int, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.requestAllDrama2(page, count, callBack)
        }, {
            MainThreadRunner.postDelayed({ requestAllDrama(context, page, count, callBack) }, 200)
        })
    }

    /**
     * Unpaged recommended list, loaded in full by the drama loader.
     */
    fun requestAllDramaByRecommend(context: Context, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.loadAllRecommendDrama(callBack)
        }, {
            MainThreadRunner.postDelayed({ requestAllDramaByRecommend(context, callBack) }, 200)
        })
    }

    /**
     * Paged recommended list; the overload is told apart by the page and count parameters.
     */
    fun requestAllDramaByRecommend(context: Context, page: Int, count: Int, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.requestAllDramaByRecommend2(page, count, callBack)
        }, {
            MainThreadRunner.postDelayed({ requestAllDramaByRecommend(context, page, count, callBack) }, 200)
        })
    }

    /**
     * Unpaged counterpart of the paged requestAllDrama above.
     */
    fun requestAllDrama(context: Context, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.loadAllDrama(callBack)
        }, {
            MainThreadRunner.postDelayed({ requestAllDrama(context, callBack) }, 200)
        })
    }

    /**
     * Builds the detail widget synchronously inside the ready callback and hands it to the caller.
     */
    fun createDramaDetail(
        context: Context,
        gzdpDrama: DramaInfo,
        dramaDetailConfig: DramaDetailConfig,
        callBack: (DramaWidget) -> Unit
    ) {
        // The widget is created only once drama init has succeeded, so a not-ready state delays it
        // rather than producing a widget.
        checkDramaInit(context, {
            callBack.invoke(dramaLoader.createDramaWidget(gzdpDrama, dramaDetailConfig))
        }, {
            MainThreadRunner.postDelayed({ createDramaDetail(context, gzdpDrama, dramaDetailConfig, callBack) }, 200)
        })
    }

    /**
     * List overload of requestDrama; the ids go to the loader as given.
     */
    fun requestDrama(context: Context, dramaIds: List<Long>, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.requestDramaByIds(dramaIds, callBack)
        }, {
            MainThreadRunner.postDelayed({ requestDrama(context, dramaIds, callBack) }, 200)
        })
    }

    /**
     * Paged search; query, fuzzy flag, page and count go to the loader unchanged.
     */
    fun searchDrama(context: Context, query: String, isFuzzy: Boolean, page: Int, count: Int, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
              dramaLoader.searchDramaPage(query, isFuzzy, page, count, callBack)
        }, {
            MainThreadRunner.postDelayed({ searchDrama(context, query, isFuzzy, page, count, callBack) }, 200)
        })
    }

    /**
     * Unpaged search that asks the loader for every match.
     */
    fun searchDrama(context: Context, query: String, isFuzzy: Boolean, callBack: (List<DramaInfo>) -> Unit) {
        checkDramaInit(context, {
            dramaLoader.searchAllDrama(query, isFuzzy, callBack)
        }, {
            MainThreadRunner.postDelayed({ searchDrama(context, query, isFuzzy, callBack) }, 200)
        })
    }

    /**
     * Does not wait for any SDK init. A null result from the loader is dropped, so the callback
     * runs only for a non-null request.
     */
    fun requestKsInfo(context: Context, posId: Long, dramaId: Long, callBack: ((DramaEntryRequest) -> Unit)?) {
        dramaKsLoader.requestKSDrama(context, posId, dramaId) { it?.let { request -> callBack?.invoke(request) } }
    }

    /**
     * Forwarded directly without an init check; onComplete may be null.
     */
    fun requestKsDetail(context: Context, dramaId: Long, onComplete: ((List<DramaEntryRequest>) -> Unit)?) {
        dramaKsLoader.loadDramas(context, dramaId, onComplete)
    }

    /**
     * Paging by offset and page size is left entirely to the loader.
     */
    fun requestKsPage(context: Context, dramaId: Long, offset: Int, pageSize: Int, onComplete: ((List<DramaEntryRequest>) -> Unit)?) {
        dramaKsLoader.requestDramaPage(context, dramaId, offset, pageSize, onComplete)
    }

    /**
     * The anchor id and id list are forwarded unchanged.
     */
    fun requestKsBatch(context: Context, anchorId: Long, dramaIds: List<Long>, onComplete: ((List<DramaEntryRequest>) -> Unit)?) {
        dramaKsLoader.requestDramasByIds(context, anchorId, dramaIds, onComplete)
    }

    /**
     * Returns whatever the loader builds, with no readiness check.
     */
    fun createChannelPage(dramaEntry: DramaEntryRequest?, pageListener: GZKsContentPage.PageListener?, videoListener: GZKsContentPage.VideoListener?, callBack: GZKsContentPage.InteractListener?) = dramaKsLoader.createChannelPage(dramaEntry, pageListener, videoListener, callBack)

    /**
     * 创建微短剧feed流界面
     * @param context Context
     * @param posId Long
     * @param freeEpisodeCount Int
     * @param unlockEpisodeCount Int
     */
    fun createKsFeedPage(context: Context?, posId: Long, freeEpisodeCount: Int, unlockEpisodeCount: Int, feedInteractListener: GZKsContentPage.FeedListener) = dramaKsLoader.createTubePage(context, posId, freeEpisodeCount, unlockEpisodeCount, feedInteractListener)

    /**
     * 创建短剧详情界面
     * @param context Context
     * @param episodeIndex Long
     */
    fun createKsDetailPage(context: Context, episodeIndex: Long, drama: DramaEntryRequest?, interactListener: GZKsContentPage.PageListener?, feedInteractListener: GZKsContentPage.VideoListener?, callBack: GZKsContentPage.InteractListener?) = dramaKsLoader.createContentPage(context, episodeIndex, drama, interactListener, feedInteractListener, callBack)

    /**
     * 初始化资讯
     */
    fun initPangleContent(context: Context) {
        // Defers DP init until the init service allows it, with no callbacks; ensureContentReady
        // and checkDramaInit call this when init is not yet allowed.
        ComponentManager.getInstance().getSdkInitService().runWhenCanInit(context) { initDpSdk(context, null, null) }
    }

    fun onKsResume() {
        // Resumes the player kept by the Ks loader.
        dramaKsLoader.resumePlayer()
    }

    fun releaseKsContent() {
        // Despite its name, this only pauses the Ks player.
        dramaKsLoader.pausePlayer()
    }

    fun releaseDramaLoader() {
        // Only the Ks loader's listeners are cleared; the other loaders and the init flags are
        // left as they are.
        dramaKsLoader.clearListeners()
    }
}
