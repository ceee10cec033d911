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
import unnamed.UserInfo4

/**
 * The modules' service locator: each accessor hands out the one service of its kind. Callers name the
 * services in several ways; the aliases below point each name at its service.
 */
class ComponentManager private constructor() {

    private val mainServiceImpl: IMainService by lazy { MainService() }
    private val mainBusinessService: IMainBusinessService by lazy { DramaMainBusinessService() }
    private val thirdGGSdkService: ThirdGGSdkService by lazy { ThirdGGSdkService() }
    private val accountService: IAccountService by lazy { AccountService() }
    private val adService: IAdService by lazy { AdService() }
    private val appService: IAppService by lazy { AppService(mainServiceImpl) }
    private val mainSdk: ISdkComponent by lazy { SdkComponent() }
    private val extraSdk: ISdkComponent by lazy { ContentSdkComponent() }
    private val deviceService: IDeviceService by lazy { DeviceService() }
    private val syhService: ISyhService by lazy { SyhService() }
    private val innerBuyService: ISyhInnerBuyService by lazy { SyhInnerBuyService() }
    private val pushService: IPushService by lazy { PushService() }
    private val contentPositions = HashMap<String, Int>()

    // the task runner
    fun getMainService(): IMainService = mainServiceImpl
    val mainService: IMainService @JvmName("mainService") get() = getMainService()
    fun threadProvider() = getMainService()
    fun getTaskComponent() = getMainService()
    fun appProvider() = getMainService()
    fun getStatisticsApi() = getMainService()
    fun getComponent() = getMainService()
    fun execute(task: Runnable) = getMainService().execute(task)

    // the manager itself, as the callers' "provider"
    val provider: ComponentManager @JvmName("getProvider") get() = this

    // the host's business module
    fun getMainBusinessService(): IMainBusinessService = mainBusinessService
    fun getDebugModel(): DebugModel? = getMainBusinessService().getDebugModel()

    // the third-party content SDK
    fun getThirdGGSdkService(): IThirdGGSdkService = thirdGGSdkService
    fun getDramaProvider(): IThirdGGSdkService.DramaService = thirdGGSdkService
    fun getDramaService() = getDramaProvider()
    fun getDramaComponent() = getDramaProvider()
    fun getKsDramaProvider(): IThirdGGSdkService.DramaKSService = thirdGGSdkService
    fun getDramaKsService() = getKsDramaProvider()
    fun dramaProvider(): IThirdGGSdkService.DrawService = thirdGGSdkService
    fun getDpProvider(): IThirdGGSdkService.NewsService = thirdGGSdkService
    fun register(key: String, contentPosId: Int) { contentPositions[key] = contentPosId }
    fun getKey(): String = thirdGGSdkService.getIdentifier()

    // the account
    fun getAccountService(): IAccountService = accountService
    fun getAccountProvider() = getAccountService()
    fun getUserService() = getAccountService()
    fun getUserComponent() = getAccountService()
    fun getUserManager() = getAccountService()
    fun getUserProvider() = getAccountService()
    fun getLoginProvider() = getAccountService()
    fun getUserStateProvider() = getAccountService()
    fun getUserInfo(): UserInfo4? = getAccountService().getUserInfo()

    // the ad SDK
    fun getAdService(): IAdService = adService
    fun getAdComponent() = getAdService()
    fun getAdProvider() = getAdService()
    fun getAdManager() = getAdService()
    fun getAuthService() = getAdService()
    fun tTAdComponentAction() = getAdService()
    fun getSyhService(): ISyhService = syhService
    fun validCacheProvider() = getSyhService()
    fun getInnerBuyService(): ISyhInnerBuyService = innerBuyService

    // the app's state, settings and statistics
    fun getAppService(): IAppService = appService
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
    fun awaitReady(callback: BooleanCallback<Boolean>) = getAppService().awaitReady(callback)
    fun getMainSdk(): ISdkComponent = mainSdk
    fun getExtraSdk(): ISdkComponent = extraSdk

    // the device
    fun getDeviceService(): IDeviceService = deviceService
    fun getDeviceProvider() = getDeviceService()
    fun getDeviceInfoProvider() = getDeviceService()
    fun getMdidProvider() = getDeviceService()
    fun getComponentProvider() = getDeviceService()

    fun getPushService(): IPushService = pushService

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
