// Stand-in for the Alipay SDK's PayTask (a billing service, not rebuilt here): it answers unpaid
// (6001, the user left the payment) unless a test has called setPaid(true).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class PayTask {
    private static boolean sPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return Collections.singletonMap("resultStatus", sPaid ? "9000" : "6001");
    }
}
