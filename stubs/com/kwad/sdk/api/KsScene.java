// Stand-in for Kuaishou's KsScene: the parameters of an ad request.
package com.kwad.sdk.api;

import java.util.Map;

public interface KsScene {
    class Builder {
        private final long posId;
        private Map<String, String> rewardCallbackExtraData;
        private String bidResponse;
        private int adNum = 1;
        private int width;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            this.rewardCallbackExtraData = extraData;
            return this;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            this.bidResponse = bidResponse;
            return this;
        }

        /**
         * The built scene keeps none of the builder's settings, which Kuaishou's carries into the
         * request.
         */
        public KsScene build() {
            return new KsScene() {
            };
        }
    }
}
