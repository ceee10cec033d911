// Stand-in for Baidu Mobads' BDAdConfig: the SDK's init options; init succeeds.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private final String appName;
    private final String appsid;

    BDAdConfig(Builder builder) {
        this.appName = builder.appName;
        this.appsid = builder.appsid;
    }

    /**
     * init does nothing here, and the appsid and app name are never sent.
     */
    public void init() {
    }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}
