// Stand-in for Pangle drama (DJX) SDK's DJXSdkConfig (the drama SDK is not served by any registry): the SDK's init options.
package com.bytedance.sdk.djx;

public class DJXSdkConfig {
    private final boolean debug;

    DJXSdkConfig(Builder builder) {
        this.debug = builder.debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public DJXSdkConfig build() {
            return new DJXSdkConfig(this);
        }
    }
}
