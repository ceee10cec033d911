// Stand-in for Pangle drama (DJX) SDK's DJXRewardAdResult: whether an unlock ad earned its reward.
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    private final boolean verified;

    public DJXRewardAdResult(boolean verified) {
        this.verified = verified;
    }
}
