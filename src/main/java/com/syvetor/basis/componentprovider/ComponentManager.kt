/*
 * Holds one lazily built instance of each module service and hands it out under many accessor
 * names. Each service is made on first use by its lazy delegate, so creating the manager builds
 * none of them. Most accessors are aliases: within each group below, every accessor returns the
 * same object, so getUserService and getLoginProvider both return the one AccountService. The
 * single manager lives in the companion's instance and is reachable as instance, getInstance,
 * getProvider or Holder.getInstance.
 */
package com.syvetor.basis.componentprovider

import com.hh.pangle.provider.ThirdGGSdkService
import com.syvetor.basis.componentprovider.account.AccountService
import com.syvetor.basis.componentprovider.account.IAccountService
import com.syvetor.basis.componentprovider.ad.AdService
import com.syvetor.basis.componentprovider.ad.IAdService
import com.syvetor.basis.componentprovider.app.AppService
import com.syvetor.basis.componentprovider.app.ContentSdkComponent
import com.syvetor.basis.componentprovider.app.IAppService
import com.syvetor.basis.componentprovider.app.ISdkComponent
import com.syvetor.basis.componentprovider.app.SdkComponent
import com.syvetor.basis.componentprovider.device.DeviceService
import com.syvetor.basis.componentprovider.device.IDeviceService
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.basis.componentprovider.main.MainService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.push.PushService
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.syh.SyhInnerBuyService
import com.syvetor.basis.componentprovider.syh.SyhService
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.drama.router.DramaMainBusinessService
import com.talratra.guang.debugtools.model.DebugModel
import unnamed.BooleanCallback
import unnamed.NewsChannelProvider
import unnamed.UserInfo4

/**
 * The modules' service locator: each accessor hands out the one service of its kind. Callers name the
 * services in several ways; the aliases below point each name at its service.
 */
class ComponentManager private constructor() {

    /**
     * Kotlin's lazy is synchronized by default, so each service is built at most once, even when
     * two threads ask for it first at the same time.
     */
    private val mainServiceImpl: IMainService by lazy { MainService() }
    private val mainBusinessServiceImpl: IMainBusinessService by lazy { DramaMainBusinessService() }
    /**
     * Kept under its concrete type because this one object is handed out as IThirdGGSdkService and
     * as its drama, Kuaishou drama, draw and news interfaces.
     */
    private val thirdGGSdkServiceImpl: ThirdGGSdkService by lazy { ThirdGGSdkService() }
    private val accountServiceImpl: IAccountService by lazy { AccountService() }
    private val adServiceImpl: IAdService by lazy { AdService() }
    /**
     * Building the app service first builds the main service, which the app service is given.
     */
    private val appServiceImpl: IAppService by lazy { AppService(mainServiceImpl) }
    private val mainSdkImpl: ISdkComponent by lazy { SdkComponent() }
    /**
     * The two ISdkComponent services are kept apart: getMainSdk returns the SdkComponent and
     * getExtraSdk returns the ContentSdkComponent.
     */
    private val extraSdkImpl: ISdkComponent by lazy { ContentSdkComponent() }
    private val deviceServiceImpl: IDeviceService by lazy { DeviceService() }
    private val syhServiceImpl: ISyhService by lazy { SyhService() }
    private val innerBuyServiceImpl: ISyhInnerBuyService by lazy { SyhInnerBuyService() }
    private val pushServiceImpl: IPushService by lazy { PushService() }
    /**
     * Content position ids by key, filled in by register; registering the same key again replaces
     * the id. It is a plain HashMap, so it is not synchronized.
     */
    private val contentPositions = HashMap<String, Int>()

    // the task runner
    fun getMainService(): IMainService = mainServiceImpl
    val mainService: IMainService @JvmName("mainService") get() = getMainService()
    fun threadProvider() = getMainService()
    fun getTaskComponent() = getMainService()
    fun appProvider() = getMainService()
    fun getStatisticsApi() = getMainService()
    fun getComponent() = getMainService()
    /**
     * Runs the task through the main service's execute.
     */
    fun execute(task: Runnable) = getMainService().execute(task)

    // the manager itself, as the callers' "provider"
    val provider: ComponentManager @JvmName("getProvider") get() = this

    // the host's business module
    fun getMainBusinessService(): IMainBusinessService = mainBusinessServiceImpl
    /**
     * Returns whatever debug model the business service gives, which may be null.
     */
    fun getDebugModel(): DebugModel? = getMainBusinessService().getDebugModel()

    // the third-party content SDK
    fun getThirdGGSdkService(): IThirdGGSdkService = thirdGGSdkServiceImpl
    /**
     * The same object as getThirdGGSdkService, seen through its drama interface; the lines below
     * do the same for the other interfaces.
     */
    fun getDramaProvider(): IThirdGGSdkService.DramaService = thirdGGSdkServiceImpl
    fun getDramaService() = getDramaProvider()
    fun getDramaComponent() = getDramaProvider()
    fun getKsDramaProvider(): IThirdGGSdkService.DramaKSService = thirdGGSdkServiceImpl
    fun getDramaKsService() = getKsDramaProvider()
    fun dramaProvider(): IThirdGGSdkService.DrawService = thirdGGSdkServiceImpl
    fun getDpProvider(): IThirdGGSdkService.NewsService = thirdGGSdkServiceImpl
    /**
     * Not held here: each call asks NewsChannelProvider for its instance.
     */
    fun getNewsProvider(): NewsChannelProvider = NewsChannelProvider.getInstance()
    /**
     * Only this map is written; the position id is not passed on to any service.
     */
    fun register(key: String, contentPosId: Int) { contentPositions[key] = contentPosId }
    /**
     * The identifier comes from the third-party SDK service.
     */
    fun getKey(): String = thirdGGSdkServiceImpl.getIdentifier()

    // the account
    fun getAccountService(): IAccountService = accountServiceImpl
    fun getAccountProvider() = getAccountService()
    fun getUserService() = getAccountService()
    fun getUserComponent() = getAccountService()
    fun getUserManager() = getAccountService()
    fun getUserProvider() = getAccountService()
    fun getLoginProvider() = getAccountService()
    fun getUserStateProvider() = getAccountService()
    /**
     * Only the cached session is read; no request is made.
     */
    fun getUserInfo(): UserInfo4? = getAccountService().getUserInfo()

    // the ad SDK
    fun getAdService(): IAdService = adServiceImpl
    fun getAdComponent() = getAdService()
    fun getAdProvider() = getAdService()
    fun getAdManager() = getAdService()
    fun getAuthService() = getAdService()
    fun tTAdComponentAction() = getAdService()
    fun getSyhService(): ISyhService = syhServiceImpl
    fun validCacheProvider() = getSyhService()
    fun getInnerBuyService(): ISyhInnerBuyService = innerBuyServiceImpl

    // the app's state, settings and statistics
    fun getAppService(): IAppService = appServiceImpl
    fun getActivityService() = getAppService()
    fun getStartupService() = getAppService()
    fun getAppComponent() = getAppService()
    fun getAppConfig() = getAppService()
    fun getAppProvider() = getAppService()
    fun getConfigService() = getAppService()
    fun getConfigComponent() = getAppService()
    fun getCom() = getAppService()
    fun getSdkInitService() = getAppService()
    fun getEntryProvider() = getAppService()
    fun getCounterProvider() = getAppService()
    fun getSettingsProvider() = getAppService()
    fun getDataProvider() = getAppService()
    fun getInitComponent() = getAppService()
    fun getLaunchComponent() = getAppService()
    fun getServiceComponent() = getAppService()
    fun getStatComponent() = getAppService()
    fun getReportComponent() = getAppService()
    fun getStatisticsProvider() = getAppService()
    fun getEventService() = getAppService()
    fun getEventManager() = getAppService()
    /**
     * The callback is passed on to the app service unchanged.
     */
    fun awaitReady(callback: BooleanCallback<Boolean>) = getAppService().awaitReady(callback)
    fun getMainSdk(): ISdkComponent = mainSdkImpl
    fun getExtraSdk(): ISdkComponent = extraSdkImpl

    // the device
    fun getDeviceService(): IDeviceService = deviceServiceImpl
    fun getDeviceProvider() = getDeviceService()
    fun getDeviceInfoProvider() = getDeviceService()
    fun getMdidProvider() = getDeviceService()
    fun getComponentProvider() = getDeviceService()

    fun getPushService(): IPushService = pushServiceImpl

    companion object {
        @JvmField
        val instance = ComponentManager()

        fun getInstance() = instance
        fun getProvider() = instance
    }

    object Holder {
        @JvmStatic
        fun getInstance() = instance
    }
}
