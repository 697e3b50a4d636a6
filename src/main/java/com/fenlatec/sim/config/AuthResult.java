/*
 * Parses the raw authorization map in one pass. The constructor copies the three top-level
 * entries, then splits result on "&" and each pair at its first "=", filling the four known fields
 * and ignoring other keys. A field stays null when its key is missing, and nothing is set after
 * construction.
 */
package com.fenlatec.sim.config;

import android.text.TextUtils;

import java.util.Map;

/**
 * The map AuthTask.authV2 returns: resultStatus, memo and result, where result is an
 * "&"-separated list such as success=true&result_code=200&auth_code=...&alipay_open_id=...
 * &user_id=... . removeBrackets strips the quotes that may surround each value.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;
    private String uid;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = entry.getValue();
            } else if ("result".equals(entry.getKey())) {
                result = entry.getValue();
            } else if ("memo".equals(entry.getKey())) {
                memo = entry.getValue();
            }
        }
        // With no result text, only resultStatus and memo can be set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            // Skips a pair with no "=" (index -1) or with an empty key (index 0). Only the first
            // "=" splits, so auth_code=a=b gives the value a=b, and a repeated key keeps its last
            // value.
            if (index <= 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            } else if ("user_id".equals(key)) {
                uid = value;
            }
        }
    }

    /**
     * Drops at most one quote at each end, and checks each end separately: "abc" becomes abc, "abc
     * becomes abc, and a lone quote becomes an empty string.
     */
    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public String toString() {
        // Shows only the three raw entries, not the parsed fields.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
