// Stand-in for Pangle drama (DJX) SDK's DJXOthers: extra data of an answer.
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
