/*
 * Drives the account-binding screen opened from settings, checks what it shows for the phone and
 * third-party login rows, and checks what binding or unbinding changes on the server. Phone
 * binding starts from an account created without a phone, logged in by its uid, and goes through
 * the bind screen's SMS code and password. Before reading the buttons, tests wait for the
 * com.fenlatec.sim.bind.third.platform event, which the screen fires when the bindings are loaded.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.fenlatec.sim.AccountTestSupport;
import com.fenlatec.sim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import imserver.ImData;

/** 账号绑定: the login platforms of the account and binding a phone to it. */
@RunWith(RobolectricTestRunner.class)
public class PlatformBindingTest extends AccountTestSupport {

    /**
     * The bindings screen stays open under the bind screen and is read again after the bind screen
     * finishes.
     */
    private ThirdPlatformActivity bindings;

    private ThirdPlatformActivity openBindings(String account) throws Exception {
        MainActivity main = logIn(account, "123456");
        SettingActivity settings = openMyRow(main, R.id.setting, SettingActivity.class);
        return tap(settings, R.id.setting_third_platform_bind, ThirdPlatformActivity.class);
    }

    private BindPhoneActivity openBindPhone() throws Exception {
        // Account with no phone and password 123456, so login uses its uid as the account name.
        ImData.User user = server.getData().addUser(null, "123456", "赵六");
        bindings = openBindings(String.valueOf(user.uid));
        waitForEvent("com.fenlatec.sim.bind.third.platform");
        // With no phone bound, the phone row's button reads 绑定.
        assertEquals("绑定", text(bindings, R.id.tt_third_login_phone_btn));
        return tap(bindings, R.id.tt_third_login_phone_btn, BindPhoneActivity.class);
    }

    /**
     * Only requests the code; callers wait for the SMS or for the refusal toast themselves.
     */
    private void requestCode(final BindPhoneActivity bind, String phone) throws Exception {
        type(bind, R.id.register_et_phone, phone);
        bind.findViewById(R.id.tt_register_getauthcode).performClick();
    }

    @Test
    public void aPhoneIsBoundWithItsSmsCodeAndBecomesTheLoginPassword() throws Exception {
        BindPhoneActivity bind = openBindPhone();
        requestCode(bind, "13800000009");
        type(bind, R.id.register_et_authcode, waitForSmsCode("13800000009"));
        type(bind, R.id.register_et_password, "abcdef");
        bind.findViewById(R.id.tt_register_btn_next).performClick();

        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bind.isFinishing();
            }
        });
        // The bound phone is shown with its middle four digits replaced by ****.
        waitForText(bindings, "138****0009");
        assertEquals("解绑", text(bindings, R.id.tt_third_login_phone_btn));
        // The phone now belongs to the same account: the nickname is kept and the hash is md5 of
        // abcdef.
        ImData.User user = server.getData().userByPhone("13800000009");
        assertEquals("赵六", user.nickname);
        assertEquals(ImData.md5("abcdef"), user.passwordMd5);
    }

    @Test
    public void bindingRefusesATakenPhoneAShortPasswordAndAWrongCode() throws Exception {
        BindPhoneActivity bind = openBindPhone();
        requestCode(bind, "13800000002");
        // 13800000002 already belongs to another account, so the request is refused.
        waitForToast("该手机号已绑定其他账号");

        requestCode(bind, "13800000009");
        String code = waitForSmsCode("13800000009");
        type(bind, R.id.register_et_authcode, code);
        type(bind, R.id.register_et_password, "abc");
        bind.findViewById(R.id.tt_register_btn_next).performClick();
        // abc has 3 characters, below the range the toast names.
        waitForToast("密码长度必须大于6小于18");

        // Picks a code that surely differs from the issued one.
        type(bind, R.id.register_et_authcode, code.equals("000000") ? "111111" : "000000");
        type(bind, R.id.register_et_password, "abcdef");
        bind.findViewById(R.id.tt_register_btn_next).performClick();
        waitForToast("验证码错误或已过期");
        assertFalse(bind.isFinishing());
        // No account holds the phone after the refusals.
        assertNull(server.getData().userByPhone("13800000009"));
    }

    @Test
    public void theBoundPhoneIsShownMaskedAndCanBeUnbound() throws Exception {
        bindings = openBindings("13800000001");
        waitForText(bindings, "138****0001");
        assertEquals("解绑", text(bindings, R.id.tt_third_login_phone_btn));
        assertEquals("绑定", text(bindings, R.id.tt_third_login_weixin_btn));

        bindings.findViewById(R.id.tt_third_login_phone_btn).performClick();
        // Unbinding first asks for confirmation in a dialog; the request goes out only on its
        // confirm button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定解绑手机号?", ((TextView) confirm.findViewById(R.id.tt_alert_content)).getText().toString());
        confirm.findViewById(R.id.tt_alert_confirm).performClick();

        waitForToast("解绑成功");
        assertEquals("绑定", text(bindings, R.id.tt_third_login_phone_btn));
        // The masked number is hidden once unbound.
        assertFalse(bindings.findViewById(R.id.tt_third_login_phone_number).isShown());
        // The server's phone for 200001 is now null.
        assertNull(server.getData().user(200001).phone);
    }

    @Test
    public void weixinQqAndAlipayBindingsEndInTheSignInStandInsRefusals() throws Exception {
        bindings = openBindings("13800000001");
        waitForEvent("com.fenlatec.sim.bind.third.platform");

        // In this environment each third-party button ends in its own failure toast.
        bindings.findViewById(R.id.tt_third_login_weixin_btn).performClick();
        waitForToast("需要安装微信");
        bindings.findViewById(R.id.tt_third_login_qq_btn).performClick();
        waitForToast("授权错误");
        bindings.findViewById(R.id.tt_third_login_ali_btn).performClick();
        waitForToast("授权失败authCode:null");
        // The account gets no third-party entry.
        assertTrue(server.getData().user(200001).thirdAccounts.isEmpty());
    }
}
