// Stand-in for Baidu Mobads' CPUAdRequest: the parameters of a content (CPU) request.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {
    /**
     * The built request keeps none of the builder's settings, so they reach no load.
     */
    CPUAdRequest(Builder builder) {
    }

    public static class Builder {
        private String customUserId;
        private String subChannelId;
        private String cityIfLocalChannel;
        private int listScene;
        private boolean lpDarkMode;
        private CpuLpFontSize lpFontSize;

        public Builder setCustomUserId(String customUserId) {
            this.customUserId = customUserId;
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            this.subChannelId = subChannelId;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            this.cityIfLocalChannel = city;
            return this;
        }

        public Builder setListScene(int listScene) {
            this.listScene = listScene;
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            this.lpDarkMode = darkMode;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize fontSize) {
            this.lpFontSize = fontSize;
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest(this);
        }
    }
}
