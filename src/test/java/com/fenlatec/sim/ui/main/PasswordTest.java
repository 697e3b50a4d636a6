/*
 * Drives the login-password screens under Robolectric against the in-process test server and
 * checks both the toasts the app shows and the hash the server stores. Each test walks a chain of
 * screens (the login screen or the settings safety screen, then the phone-code screen or the
 * change screen), types into fields by id and clicks, then waits for toasts, finishing activities
 * or server state. Server data is read under its own lock. Failing paths assert the stored hash is
 * still md5 of 123456, the password these accounts log in with.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fenlatec.sim.AccountTestSupport;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import imserver.ImData;

/** The login password: reset by SMS when forgotten, changed or first set in settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountTestSupport {

    /** On the phone screen: asks for the code and types it once the countdown runs. */
    private void verifyPhone(final AuthPhoneActivity auth, String phone) throws Exception {
        type(auth, R.id.input_phone, phone);
        auth.findViewById(R.id.get_auth_code).performClick();
        // The code is read from the server after the click, keyed by the phone the request was
        // sent for.
        String code = waitForSmsCode(phone);
        // Typing the code waits until the button shows a countdown such as 59s, which shows the
        // app accepted the send; before a code is sent, confirm stays disabled, as the second test
        // checks.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(auth, R.id.get_auth_code).matches("\\d+s");
            }
        });
        type(auth, R.id.input_auth, code);
    }

    /**
     * Returns the MD5 the server stores for the uid, holding the data object's lock as every read
     * of server data in these tests does.
     */
    private String passwordOf(int uid) {
        synchronized (server.getData()) {
            return server.getData().user(uid).passwordMd5;
        }
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndTheNewOneLogsIn() throws Exception {
        LoginActivity login = openLoginScreen();
        AuthPhoneActivity auth = tap(login, R.id.tt_login_forgotten, AuthPhoneActivity.class);
        verifyPhone(auth, "13800000002");
        ChangeLoginPasswordActivity reset = tap(auth, R.id.auth_phone_confirm, ChangeLoginPasswordActivity.class);
        type(reset, R.id.input_password, "654321");
        type(reset, R.id.confirm_password, "654321");
        reset.findViewById(R.id.change_password_confirm).performClick();

        waitForToast("修改成功");
        // Success closes the reset screen and the phone screen together, leaving the original
        // login screen for the next step.
        assertTrue(reset.isFinishing());
        assertTrue(auth.isFinishing());
        type(login, R.id.login_et_username, "13800000002");
        type(login, R.id.login_et_password, "654321");
        login.findViewById(R.id.login_btn_login).performClick();
        waitForStarted(MainActivity.class);
        // 200002 is the account behind 13800000002; its stored hash must now be md5 of the new
        // password.
        assertEquals(ImData.md5("654321"), passwordOf(200002));
    }

    @Test
    public void resetNeedsASentCodeTheRightCodeAndTwoEqualPasswords() throws Exception {
        LoginActivity login = openLoginScreen();
        AuthPhoneActivity auth = tap(login, R.id.tt_login_forgotten, AuthPhoneActivity.class);
        // Phone and code are both filled, but no code was requested yet, so confirm must stay
        // disabled.
        type(auth, R.id.input_phone, "13800000002");
        type(auth, R.id.input_auth, "123456");
        assertFalse("confirm before a code was sent", auth.findViewById(R.id.auth_phone_confirm).isEnabled());

        verifyPhone(auth, "13800000002");
        // Picks a code that surely differs from the issued one: 000000, or 111111 if 000000
        // happens to be the real code. The phone screen still lets the user through; the code is
        // only refused on the final submit.
        type(auth, R.id.input_auth, "000000".equals(server.getSmsCode("13800000002")) ? "111111" : "000000");
        ChangeLoginPasswordActivity reset = tap(auth, R.id.auth_phone_confirm, ChangeLoginPasswordActivity.class);
        type(reset, R.id.input_password, "654321");
        type(reset, R.id.confirm_password, "654322");
        reset.findViewById(R.id.change_password_confirm).performClick();
        // The mismatched repeat is reported first, before anything is said about the wrong code.
        waitForToast("两次输入的密码不一致");

        type(reset, R.id.confirm_password, "654321");
        reset.findViewById(R.id.change_password_confirm).performClick();
        // With matching passwords the wrong code is now refused.
        waitForToast("验证码错误或已过期");
        assertFalse(reset.isFinishing());
        // The reset screen stays open and the stored hash is unchanged.
        assertEquals(ImData.md5("123456"), passwordOf(200002));
    }

    @Test
    public void loginPasswordIsChangedFromTheSafetyScreen() throws Exception {
        MainActivity main = logIn("13800000001", "123456");
        SettingActivity settings = openMyRow(main, R.id.setting, SettingActivity.class);
        SafeActivity safe = tap(settings, R.id.setting_safe, SafeActivity.class);
        // The password row reads 已设置 for an account that has a password; the last test sees 未设置
        // for one without.
        waitForText(safe, "已设置");
        ChangePassWordActivity change = tap(safe, R.id.safe_login_password, ChangePassWordActivity.class);
        type(change, R.id.tt_activity_exchange_login_password_old_password, "123456");
        type(change, R.id.tt_activity_exchange_login_password_new_password_first, "abcdef");
        type(change, R.id.tt_activity_exchange_login_password_new_password_second, "abcdef");
        change.findViewById(R.id.tt_activity_exchange_login_password_commit).performClick();

        waitForToast("修改密码成功");
        assertTrue(change.isFinishing());
        // 200001 is the account behind 13800000001.
        assertEquals(ImData.md5("abcdef"), passwordOf(200001));
    }

    @Test
    public void changeChecksTheNewPasswordAndTheServerRefusesAWrongOldOne() throws Exception {
        MainActivity main = logIn("13800000001", "123456");
        SettingActivity settings = openMyRow(main, R.id.setting, SettingActivity.class);
        SafeActivity safe = tap(settings, R.id.setting_safe, SafeActivity.class);
        ChangePassWordActivity change = tap(safe, R.id.safe_login_password, ChangePassWordActivity.class);
        // The same commit view is clicked three times; each toast belongs to a separate attempt.
        View commit = change.findViewById(R.id.tt_activity_exchange_login_password_commit);

        type(change, R.id.tt_activity_exchange_login_password_old_password, "123456");
        type(change, R.id.tt_activity_exchange_login_password_new_password_first, "abc");
        type(change, R.id.tt_activity_exchange_login_password_new_password_second, "abc");
        commit.performClick();
        // abc has 3 characters, fewer than the 6 the toast names.
        waitForToast("您输入的密码长度小于6");

        type(change, R.id.tt_activity_exchange_login_password_new_password_first, "123456");
        type(change, R.id.tt_activity_exchange_login_password_new_password_second, "123456");
        commit.performClick();
        // A new password equal to the old 123456 is refused.
        waitForToast("新旧密码不能一样！");

        type(change, R.id.tt_activity_exchange_login_password_old_password, "654321");
        type(change, R.id.tt_activity_exchange_login_password_new_password_first, "abcdef");
        type(change, R.id.tt_activity_exchange_login_password_new_password_second, "abcdef");
        commit.performClick();
        // A valid new password with a wrong old one (654321) is refused, and the screen stays open
        // with the hash unchanged.
        waitForToast("原密码错误");
        assertFalse(change.isFinishing());
        assertEquals(ImData.md5("123456"), passwordOf(200001));
    }

    @Test
    public void aUserWithoutPasswordSetsOneFromTheSafetyScreen() throws Exception {
        // Adds an account with a phone but a null password, so it can log in only with an SMS code
        // issued straight from server data.
        ImData.User user = server.getData().addUser("13800000009", null, "赵六");
        String code = server.getData().issueSmsCode("13800000009");
        MainActivity main = logIn("13800000009", 5, code);
        SettingActivity settings = openMyRow(main, R.id.setting, SettingActivity.class);
        // the safety screen asks the server for the bindings and decides by the bound phone
        SafeActivity safe = tap(settings, R.id.setting_safe, SafeActivity.class);
        waitForEvent("com.fenlatec.sim.bind.third.platform");
        waitForText(safe, "未设置");

        ChangePassWordActivity set = tap(safe, R.id.safe_login_password, ChangePassWordActivity.class);
        // The safety screen opens the change screen with password_type 3 for this account, and in
        // that mode the old-password box is not shown.
        assertEquals(3, set.getIntent().getIntExtra("password_type", 0));
        assertFalse(set.findViewById(R.id.tt_activity_exchange_login_password_old_password_layout).isShown());
        type(set, R.id.tt_activity_exchange_login_password_new_password_first, "abcdef");
        type(set, R.id.tt_activity_exchange_login_password_new_password_second, "abcdef");
        set.findViewById(R.id.tt_activity_exchange_login_password_commit).performClick();

        waitForToast("修改密码成功");
        assertEquals(ImData.md5("abcdef"), passwordOf(user.uid));
        // Back on the safety screen the row switches to 已设置.
        waitForText(safe, "已设置");
        // Besides the server hash, the cached login user now has is_set_password equal to 1.
        assertEquals(1, (int) UserCache.getInstance().getLoginUserInfo().is_set_password);
    }
}
