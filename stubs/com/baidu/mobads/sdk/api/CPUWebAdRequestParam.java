// Stand-in for Baidu Mobads' CPUWebAdRequestParam: the parameters of a content (CPU) web page.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    /**
     * The built param drops every builder setting, so dark mode, font size and ids change nothing.
     */
    CPUWebAdRequestParam(Builder builder) {
    }

    public static class Builder {
        private String customUserId;
        private String subChannelId;
        private String cityIfLocalChannel;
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

        public Builder setLpDarkMode(boolean darkMode) {
            this.lpDarkMode = darkMode;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize fontSize) {
            this.lpFontSize = fontSize;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
