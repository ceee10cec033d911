// Stand-in for Alipay's PayTask (the Alipay SDK is not served by any registry): no payment is made; every order answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    // for tests only: the result the next payV2 calls give
    public static void setTestResult(Map<String, String> result) {
        testResult = result;
    }

    /**
     * This stub never contacts Alipay; the real PayTask does.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (testResult != null) {
            return new HashMap<>(testResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "not paid");
        return result;
    }
}
