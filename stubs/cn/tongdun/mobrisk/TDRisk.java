// Stand-in for Tongdun's TDRisk device-risk SDK (private, not served by any registry): init succeeds; no device data is collected, so the black box is empty.
package cn.tongdun.mobrisk;

import android.content.Context;

public class TDRisk {
    public static final int COUNTRY_CN = 1;

    /**
     * Every Builder option is ignored here, so calls such as disableSensor change nothing.
     */
    public static void initWithOptions(Context context, Builder options) {
    }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) {
            callback.onEvent("");
        }
    }

    public static String getBlackBox() {
        return "";
    }

    public static class Builder {
        private String partnerCode;
        private String appKey;
        private int country;
        private boolean installPackageList = true;
        private boolean sensor = true;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(int country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            this.installPackageList = false;
            return this;
        }

        public Builder disableSensor() {
            this.sensor = false;
            return this;
        }
    }
}
