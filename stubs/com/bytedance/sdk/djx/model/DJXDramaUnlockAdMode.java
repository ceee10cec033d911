// Stand-in for Pangle drama (DJX) SDK's DJXDramaUnlockAdMode: how episodes are unlocked by ads.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
