// Stand-in for Alipay's AuthTask: no Alipay sign-in is possible here; every request answers not signed in.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> testResult;

    public AuthTask(Activity activity) {
    }

    // for tests only: the result the next authV2 calls give
    public static void setTestResult(Map<String, String> result) {
        testResult = result;
    }

    /**
     * This stub never contacts Alipay; the real AuthTask does.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        if (testResult != null) {
            return new HashMap<>(testResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not signed in");
        return result;
    }
}
