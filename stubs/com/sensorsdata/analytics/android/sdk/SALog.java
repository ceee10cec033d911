// Stand-in for Sensors Analytics' SALog: prints the stack trace as the SDK's logger does.
package com.sensorsdata.analytics.android.sdk;

public class SALog {
    public static void printStackTrace(Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }
}
