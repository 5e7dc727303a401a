package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (billing service, not served). There is no Alipay here:
 * every order answers unpaid ("6001"); only a test's own call to {@link #answerForTest} changes that.
 */
public class PayTask {
    private static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public static void answerForTest(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        // Only resultStatus is set, whereas the real payV2 map also carries result and memo.
        result.put("resultStatus", resultStatus);
        return result;
    }
}
