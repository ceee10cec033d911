// Stand-in for Baidu Mobads' AppActivity: the SDK's landing-page screen (never started here: no ad is ever shown).
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
    private static boolean showWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        showWhenLocked = show;
    }
}
