/*
 * Starts the app's ad SDK through AppBootstrap, using the SDK that AppSdkManager builds from the
 * launch parameters, and reads the version values back from AppBootstrap's params.
 */
package com.syvetor.basis.componentprovider.app

import android.app.Application
import unnamed.AppBootstrap
import unnamed.AppSdkManager
import unnamed.InitParams

/**
 * The app's own ad SDK: built from the launch parameters (AppSdkManager) and handed to AppBootstrap.
 */
class SdkComponent : ISdkComponent {

    override fun setup(application: Application, beforeConsent: Boolean) {
    }

    override fun preInit(application: Application, params: InitParams) {
        AppBootstrap.init(application, AppSdkManager.getInstance().getSdk(params))
    }

    /**
     * Initialises only if preInit has not already done so, so calling both preInit and init sets
     * up AppBootstrap once.
     */
    override fun init(application: Application, params: InitParams) {
        if (!AppBootstrap.isInitialized()) {
            preInit(application, params)
        }
    }

    override fun setDebugValue(value: String) {
        AppBootstrap.replaceStoreValue(value)
    }

    override fun getSDKVersionCode(): Int = AppBootstrap.getParams().getSDKVersionCode()

    override fun getSdkVersionName(): String = AppBootstrap.getParams().getSdkName()
}
