package com.syvetor.basis.componentprovider.app;

import android.app.Application;

import unnamed.InitParams;

/**
 * An SDK the app sets up at start: setup, then preInit before the privacy consent and init after it.
 */
public interface ISdkComponent {

    /**
     * Both implementations do nothing here.
     */
    void setup(Application application, boolean beforeConsent);

    void preInit(Application application, InitParams params);

    /**
     * Must work even if preInit was not called; SdkComponent then runs preInit itself.
     */
    void init(Application application, InitParams params);

    void setDebugValue(String value);

    int getSDKVersionCode();

    String getSdkVersionName();
}
