// Stand-in for Kuaishou's KsVideoPlayConfig: how a full-screen or interstitial ad plays.
package com.kwad.sdk.api;

public interface KsVideoPlayConfig {
    void setVideoSoundEnable(boolean enable);

    class Builder {
        private boolean showLandscape;

        public Builder showLandscape(boolean showLandscape) {
            this.showLandscape = showLandscape;
            return this;
        }

        /**
         * showLandscape is dropped; the sound flag is stored, never read.
         */
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig() {
                private boolean videoSoundEnable = true;

                @Override
                public void setVideoSoundEnable(boolean enable) {
                    videoSoundEnable = enable;
                }
            };
        }
    }
}
