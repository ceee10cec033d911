// Stand-in for Pangle content (DP) SDK's DPSdkConfig (the content SDK is not served by any registry): the SDK's init options.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    private final boolean debug;

    DPSdkConfig(Builder builder) {
        this.debug = builder.debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
