// Stand-in for Pangle content (DP) SDK's IDPDrawListener: draw-video page events.
package com.bytedance.sdk.dp;

public abstract class IDPDrawListener {
    public void onDPPageChange(int position) {
    }
}
