// Stand-in for Umeng's UMCrashCallback: extra text the crash reporter would attach to a report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
