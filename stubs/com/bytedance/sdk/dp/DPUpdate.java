// Stand-in for Pangle content (DP) SDK's DPUpdate: the personal-recommendation switch.
package com.bytedance.sdk.dp;

public class DPUpdate {
    private static boolean personalRec = true;

    public static boolean getPersonRec() {
        return personalRec;
    }

    public static void setPersonalRec(boolean enabled) {
        personalRec = enabled;
    }
}
