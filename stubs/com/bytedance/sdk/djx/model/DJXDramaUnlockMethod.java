// Stand-in for Pangle drama (DJX) SDK's DJXDramaUnlockMethod: the way an episode was unlocked.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
