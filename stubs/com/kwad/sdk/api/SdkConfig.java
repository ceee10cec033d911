// Stand-in for Kuaishou's SdkConfig (the Kuaishou ad SDK is not served by any registry): the SDK's init options.
package com.kwad.sdk.api;

public class SdkConfig {
    private final String appId;
    private final KsCustomController customController;

    /**
     * Only appId and customController are kept; the name, keys, notification and debug options set
     * on the builder are dropped here.
     */
    SdkConfig(Builder builder) {
        this.appId = builder.appId;
        this.customController = builder.customController;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private String appKey;
        private String appWebKey;
        private boolean showNotification;
        private boolean debug;
        private KsCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            this.appWebKey = appWebKey;
            return this;
        }

        public Builder showNotification(boolean show) {
            this.showNotification = show;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder customController(KsCustomController controller) {
            this.customController = controller;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
