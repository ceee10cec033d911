/*
 * Fits the content SDK service into the start-up sequence: preInit calls the service's provider
 * init with the application, and init starts its content. The version values come from the same
 * service, while setup and setDebugValue do nothing.
 */
package com.syvetor.basis.componentprovider.app

import android.app.Application
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.InitParams

/**
 * The third-party content SDK (Pangle news, dramas, Kuaishou), started once the user has agreed.
 */
class ContentSdkComponent : ISdkComponent {

    override fun setup(application: Application, beforeConsent: Boolean) {
    }

    override fun preInit(application: Application, params: InitParams) {
        ComponentManager.getInstance().getThirdGGSdkService().init(application)
    }

    override fun init(application: Application, params: InitParams) {
        ComponentManager.getInstance().getThirdGGSdkService().initContent(application)
    }

    override fun setDebugValue(value: String) {
    }

    /**
     * Both version getters look the service up through ComponentManager on every call.
     */
    override fun getSDKVersionCode(): Int = ComponentManager.getInstance().getThirdGGSdkService().getSdkVersionCode()

    override fun getSdkVersionName(): String = ComponentManager.getInstance().getThirdGGSdkService().getLabel()
}
