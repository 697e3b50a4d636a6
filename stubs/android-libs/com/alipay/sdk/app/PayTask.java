// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): payment is not rebuilt; every payment
// ends unpaid, as if the user had cancelled it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {

    /**
     * Null: every payment ends unpaid. Only test code sets it (through a class of this package
     * under src/test), to stand for a user who pays in Alipay: it gets the order string and
     * answers the result map.
     */
    static Function<String, Map<String, String>> payer;

    public PayTask(Activity activity) {
    }

    /** Returns resultStatus "6001" (cancelled, unpaid) with an empty result and a memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Function<String, Map<String, String>> testPayer = payer;
        if (testPayer != null) {
            return testPayer.apply(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available: the payment was not made");
        return result;
    }
}
