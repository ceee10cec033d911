// Stand-in for Umeng's UMCrash (crash reporting): keeps the version and callback it is given; no report is sent.
package com.umeng.umcrash;

public class UMCrash {
    private static UMCrashCallback crashCallback;

    public static void setAppVersion(String version, String subVersion, String buildId) {
    }

    public static void registerUMCrashCallback(UMCrashCallback callback) {
        crashCallback = callback;
    }
}
