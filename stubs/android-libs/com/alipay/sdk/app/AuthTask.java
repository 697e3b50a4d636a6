// Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app): sign-in is not rebuilt; every
// authorisation is refused.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** Returns resultStatus "6001" (not authorised) with an empty result and a memo. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available: authorisation refused");
        return result;
    }
}
