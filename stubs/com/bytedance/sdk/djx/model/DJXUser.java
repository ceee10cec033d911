// Stand-in for Pangle drama (DJX) SDK's DJXUser: a signed-in user (never handed out here: sign-in answers not signed in).
package com.bytedance.sdk.djx.model;

public class DJXUser {
}
