// Stand-in for Pangle's TTFeedAd: a loaded feed ad (never handed out here: loads answer no fill).
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
