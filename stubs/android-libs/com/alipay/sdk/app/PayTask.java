// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): payment is not rebuilt; every payment
// ends unpaid, as if the user had cancelled it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Returns resultStatus "6001" (cancelled, unpaid) with an empty result and a memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available: the payment was not made");
        return result;
    }
}
