package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Test code only: makes the Alipay stand-in (PayTask) stand for a user who pays. The given action
 * gets the order string (it does what Alipay's server does: tells the IM server the order is paid)
 * and payV2 then answers "9000". {@link #reset} puts the stand-in back to unpaid.
 */
public final class AlipayTestPayer {

    private AlipayTestPayer() {
    }

    public static void payWith(final Consumer<String> alipayServer) {
        PayTask.payer = new Function<String, Map<String, String>>() {
            @Override
            public Map<String, String> apply(String orderInfo) {
                alipayServer.accept(orderInfo);
                Map<String, String> result = new HashMap<>();
                result.put("resultStatus", "9000");
                result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
                result.put("memo", "");
                return result;
            }
        };
    }

    public static void reset() {
        PayTask.payer = null;
    }
}
