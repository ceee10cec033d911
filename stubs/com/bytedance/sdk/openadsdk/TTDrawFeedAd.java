// Stand-in for Pangle's TTDrawFeedAd: a loaded draw-feed ad (never handed out here: loads answer no fill).
package com.bytedance.sdk.openadsdk;

public interface TTDrawFeedAd extends TTFeedAd {
    void setCanInterruptVideoPlay(boolean canInterrupt);
}
