package com.fenlatec.sim.util;

import com.fenlatec.sim.model.WxPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Payment SDK request helpers.
 */
public class PayUtil {

    /**
     * Copies the server's WeChat pay parameters into the SDK request.
     */
    public static void getWXPayReq(PayReq request, WxPayInfo info) {
        request.appId = info.getAppId();
        request.partnerId = info.getPartnerId();
        request.prepayId = info.getPrepayId();
        request.packageValue = info.getPackageValue();
        request.nonceStr = info.getNonceStr();
        request.timeStamp = info.getTimeStamp();
        request.sign = info.getSign();
    }
}
