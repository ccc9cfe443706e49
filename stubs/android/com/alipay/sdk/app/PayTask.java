// Stand-in for com.alipay.sdk.app.PayTask (Alipay billing). The served 15.8.12 AAR lacks
// pay(String), which the app calls, and would open a real payment flow. This stand-in pays
// nothing: every call answers resultStatus 6001 (not paid; the user left the payment) unless a
// test's own call, setResultStatusForTest, sets another status such as "9000" (paid).
// The result string has Alipay's form: resultStatus={..};memo={..};result={..}
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String NOT_PAID = "6001";

    private static volatile String resultStatusForTest = NOT_PAID;
    private static volatile String lastOrderInfoForTest;

    public PayTask(Activity activity) {
    }

    /** Test only: the resultStatus the following payments answer (default "6001", not paid). */
    public static void setResultStatusForTest(String resultStatus) {
        resultStatusForTest = resultStatus == null ? NOT_PAID : resultStatus;
    }

    /** Test only: the order string of the last payment asked for, or null. */
    public static String getLastOrderInfoForTest() {
        return lastOrderInfoForTest;
    }

    public String pay(String orderInfo) {
        return pay(orderInfo, true);
    }

    /**
     * Unlike Alipay's PayTask, no payment screen opens and showLoading is ignored. The answer is
     * only the status set for tests.
     */
    public String pay(String orderInfo, boolean showLoading) {
        Map<String, String> r = answer(orderInfo);
        return "resultStatus={" + r.get("resultStatus") + "};memo={" + r.get("memo") + "};result={"
                + r.get("result") + "}";
    }

    private static Map<String, String> answer(String orderInfo) {
        lastOrderInfoForTest = orderInfo;
        String status = resultStatusForTest;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("memo", NOT_PAID.equals(status) ? "Alipay is not available here" : "");
        result.put("result", "");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
