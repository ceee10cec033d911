package com.syvetor.main

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.Utils
import org.greenrobot.eventbus.EventBus
import unnamed.AppStarter
import unnamed.ClassAliasRegistrar
import unnamed.ClassAliasRegistrar2
import unnamed.DebugConfig
import unnamed.EventBusIndex
import unnamed.EventBusSubscriberIndex
import unnamed.InitParams
import unnamed.LogSwitches
import unnamed.ServiceRegistry
import unnamed.StringDecoder

/**
 * The app: sets up the router, the event bus with its indexes, the services of ServiceRegistry and the start-up
 * (AppStarter). The SDKs that need the user's consent start later, from AppStarter.startSdkOnce.
 */
class DramaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Must run before anything else here: the utilcode helpers, such as MetaDataUtils below,
        // work from the application that this call stores.
        Utils.init(this)
        ARouter.init(this)
        // One default bus a process; under Robolectric each test creates the Application again in the same process.
        runCatching {
            EventBus.builder()
                .addIndex(EventBusIndex())
                .addIndex(EventBusSubscriberIndex())
                .installDefaultEventBus()
        }

        ClassAliasRegistrar.registerAll()
        ClassAliasRegistrar2.registerAliases()
        ServiceRegistry.initServices(this)

        AppStarter.getInstance().init()
        // Both keys are read from the app's own manifest meta-data. debugMode follows the same
        // DebugConfig switch that opens the debug menu in MainActivity.
        AppStarter.getInstance().attachConfig(InitParams().apply {
            appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            sdkKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            debugMode = DebugConfig.isDebug()
            logSwitches = LogSwitches()
        })
    }
}
