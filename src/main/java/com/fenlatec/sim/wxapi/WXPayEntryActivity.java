/*
 * Receives the WeChat payment result. On create, and on each new intent, the activity hands the
 * intent to the WeChat SDK with itself as handler. onResp turns a pay response into an app event
 * that carries the result code and then closes the screen; requests are ignored.
 */
package com.fenlatec.sim.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.BaseApplication;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, BaseApplication.WEIXIN_APP_ID);
        wxApi.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent comes first so that getIntent later returns the newest intent.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("onPayFinish, errCode = " + resp.errCode);

        // 5: 微信支付响应
        if (resp.getType() == 5) {
            // Result 0 closes quietly, -1 shows the SDK error text and code, and any other value
            // shows a cancel toast; every branch finishes the activity.
            int wx_pay_result=resp.errCode;
            Intent wxPayResultIntent = new Intent("com.fenlatec.sim.wx.pay.result");
            wxPayResultIntent.putExtra("result_code", wx_pay_result);
            IMUIHelper.sendEvent(wxPayResultIntent,this);

            if(wx_pay_result==0){
                this.finish();
            }else if(wx_pay_result==-1){
                IMUIHelper.showToast(this,"微信支付结果："+resp.errStr + ";code=" + String.valueOf(resp.errCode));
                this.finish();
            }else{
                IMUIHelper.showToast(this, "微信支付取消");
                this.finish();
            }
        }
    }

}
