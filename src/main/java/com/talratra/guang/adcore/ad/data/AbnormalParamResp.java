/*
 * Plain serializable data: one list of AbnormalParam entries. Each entry holds a platform, ad ids,
 * position types, an eCPM and a bid flag, with getters and setters and no checks.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/**
 * 风控平台下发的异常参数：哪些平台的哪些广告位、广告位类型在多少 ecpm 以下的缓存广告要重新请求
 */
public class AbnormalParamResp implements Serializable {
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    public void setRiskPlatforms(List<AbnormalParam> riskPlatforms) {
        this.riskPlatforms = riskPlatforms;
    }

    /**
     * Also Serializable, since the outer list holds these entries and Java serialization needs
     * each element to be serializable.
     */
    public static class AbnormalParam implements Serializable {
        private String platform;
        /**
         * Both lists are null until set, and their getters hand out the stored lists themselves.
         */
        private List<String> adIds;
        private List<Integer> adPosTypes;
        /**
         * 0.0 when never set.
         */
        private double ecpm;
        /**
         * false when never set.
         */
        private boolean includeBid;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public List<String> getAdIds() {
            return adIds;
        }

        public void setAdIds(List<String> adIds) {
            this.adIds = adIds;
        }

        public List<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public void setAdPosTypes(List<Integer> adPosTypes) {
            this.adPosTypes = adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isIncludeBid() {
            return includeBid;
        }

        public void setIncludeBid(boolean includeBid) {
            this.includeBid = includeBid;
        }
    }
}
