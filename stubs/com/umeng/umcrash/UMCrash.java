// Stand-in for Umeng's UMCrash (crash reporting): keeps the callback it is given; the version is dropped; no report is sent.
package com.umeng.umcrash;

public class UMCrash {
    private static UMCrashCallback crashCallback;

    public static void setAppVersion(String version, String subVersion, String buildId) {
    }

    public static void registerUMCrashCallback(UMCrashCallback callback) {
        // Stored but never invoked here; Umeng's UMCrash calls it when reporting a crash.
        crashCallback = callback;
    }
}
