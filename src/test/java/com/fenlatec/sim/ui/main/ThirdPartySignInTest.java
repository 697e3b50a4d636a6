package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fenlatec.sim.AccountTestSupport;
import com.fenlatec.sim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Signing in with WeChat, QQ or Alipay from the login screen. The sign-in SDKs are stand-ins here:
 * no WeChat/QQ app is installed and Alipay refuses, so the user sees the messages the screen has
 * for those answers and no login is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest extends AccountTestSupport {

    @Test
    public void weixinAndQqSignInTellTheUserTheAppIsMissing() throws Exception {
        LoginActivity login = openLoginScreen();

        login.findViewById(R.id.third_platform_weixin).performClick();
        waitForToast("需要安装微信");

        login.findViewById(R.id.third_platform_qq).performClick();
        waitForToast("授权错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void hiddenAlipaySignInFetchesTheServersConfigAndShowsAlipaysRefusal() throws Exception {
        LoginActivity login = openLoginScreen();
        View alipay = login.findViewById(R.id.third_platform_ali);
        assertEquals(View.GONE, alipay.getVisibility());

        alipay.performClick();

        Intent config = waitForEvent("com.fenlatec.sim.get.third.platform.config");
        assertEquals(0, config.getIntExtra("result_code", -1));
        assertTrue(config.getStringExtra("third_login_config").startsWith("apiname=com.alipay.account.auth&"));
        waitForToast("授权失败authCode:null");
        assertFalse(login.isFinishing());
    }
}
