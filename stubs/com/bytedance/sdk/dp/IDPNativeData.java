// Stand-in for Pangle content (DP) SDK's IDPNativeData: the data of a content item.
package com.bytedance.sdk.dp;

public interface IDPNativeData {
}
