package com.fenlatec.sim.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//微信授权登陆回调界面
public class WXEntryActivity extends WXCallbackActivity {
}
