/*
 * Walks the wallet pay-password screens from the settings tab under Robolectric and checks the
 * pay-password hash the server stores after each path. Setting or resetting goes through the SMS
 * phone screen and then the two-box setting screen; changing goes through the old-password screen
 * first. Helpers open that chain and fill the boxes, and hashes are read under the server data's
 * lock. On success the stored hash is lowercased before it is compared with ImData.md5, and an
 * unset pay password reads as an empty string.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.view.PasswordInputEdt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import imserver.ImData;

/** Set, change or reset the pay password. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest extends WalletTestSupport {

    /**
     * Reads the wallet's stored pay-password hash for the uid while holding the data object's
     * lock.
     */
    private String payPasswordMd5(int uid) {
        synchronized (server.getData()) {
            return server.getData().wallet(uid).payPasswordMd5;
        }
    }

    /**
     * Logs in, switches to the third tab where the settings row is, and opens wallet settings from
     * there.
     */
    private WalletSettingActivity openWalletSettings(String phone) throws Exception {
        MainActivity main = logIn(phone);
        tap(main.findViewById(R.id.tabbutton_thirdPage));
        SettingActivity settings = tapAndOpen(main.findViewById(R.id.setting), SettingActivity.class);
        return tapAndOpen(settings.findViewById(R.id.setting_wallet_setting), WalletSettingActivity.class);
    }

    /** Types the new password, then the same again, as the two boxes ask. */
    private static void enterNewPassword(SettingWalletPasswordActivity setting, String first, String second) {
        ((PasswordInputEdt) setting.findViewById(R.id.setting_password_input)).setText(first);
        ((PasswordInputEdt) setting.findViewById(R.id.confirm_password_input)).setText(second);
    }

    /**
     * Waits only until the server holds a code for the phone; the tests then read the code
     * straight from the server.
     */
    private AuthPhoneActivity askSmsCode(WalletSettingActivity walletSetting, String phone) throws Exception {
        AuthPhoneActivity auth = tapAndOpen(walletSetting.findViewById(R.id.forget_wallet_password), AuthPhoneActivity.class);
        type(auth, R.id.input_phone, phone);
        tap(auth.findViewById(R.id.get_auth_code));
        waitUntil(() -> server.getSmsCode(phone) != null);
        return auth;
    }

    @Test
    public void payPasswordIsSetWithAnSmsCode() throws Exception {
        AuthPhoneActivity auth = askSmsCode(openWalletSettings("13800000001"), "13800000001");
        type(auth, R.id.input_auth, server.getSmsCode("13800000001"));
        SettingWalletPasswordActivity setting = tapAndOpen(auth.findViewById(R.id.auth_phone_confirm), SettingWalletPasswordActivity.class);
        enterNewPassword(setting, "246810", "246810");
        // Two equal six-digit entries enable the confirm button.
        assertTrue(setting.findViewById(R.id.change_password_confirm).isEnabled());
        tap(setting.findViewById(R.id.change_password_confirm));

        waitForToast("修改密码成功");
        assertTrue(setting.isFinishing());
        assertEquals(ImData.md5("246810"), payPasswordMd5(200001).toLowerCase());
    }

    @Test
    public void aWrongSmsCodeSetsNothing() throws Exception {
        AuthPhoneActivity auth = askSmsCode(openWalletSettings("13800000001"), "13800000001");
        // Picks a code that surely differs from the issued one: 000000, or 111111 if 000000 is the
        // real code.
        type(auth, R.id.input_auth, "000000".equals(server.getSmsCode("13800000001")) ? "111111" : "000000");
        SettingWalletPasswordActivity setting = tapAndOpen(auth.findViewById(R.id.auth_phone_confirm), SettingWalletPasswordActivity.class);
        enterNewPassword(setting, "246810", "246810");
        tap(setting.findViewById(R.id.change_password_confirm));

        waitForToast("验证码错误或已过期");
        // The wrong code only surfaces on submit, after the new password was entered, and the
        // setting screen stays open.
        assertFalse(setting.isFinishing());
        // An empty string means no pay password was ever stored.
        assertEquals("", payPasswordMd5(200001));
    }

    @Test
    public void payPasswordIsChangedWithTheOldOne() throws Exception {
        // Seeds a pay password directly on the server so the change path has an old one to check.
        setPayPassword(200001, "246810");
        WalletSettingActivity walletSetting = openWalletSettings("13800000001");
        ComfirmPasswordActivity old = tapAndOpen(walletSetting.findViewById(R.id.edit_wallet_password), ComfirmPasswordActivity.class);
        type(old, R.id.password_input, "246810");
        SettingWalletPasswordActivity setting = tapAndOpen(old.findViewById(R.id.change_password_confirm), SettingWalletPasswordActivity.class);
        enterNewPassword(setting, "135790", "135790");
        tap(setting.findViewById(R.id.change_password_confirm));

        waitForToast("修改密码成功");
        assertTrue(setting.isFinishing());
        // Success closes the old-password screen as well as the setting screen.
        assertTrue(old.isFinishing());
        assertEquals(ImData.md5("135790"), payPasswordMd5(200001).toLowerCase());
    }

    @Test
    public void aWrongOldPasswordOrADifferentRepeatChangesNothing() throws Exception {
        setPayPassword(200001, "246810");
        WalletSettingActivity walletSetting = openWalletSettings("13800000001");
        ComfirmPasswordActivity old = tapAndOpen(walletSetting.findViewById(R.id.edit_wallet_password), ComfirmPasswordActivity.class);
        // A wrong old password still opens the setting screen; it is only refused when the new one
        // is submitted.
        type(old, R.id.password_input, "111111");
        SettingWalletPasswordActivity setting = tapAndOpen(old.findViewById(R.id.change_password_confirm), SettingWalletPasswordActivity.class);

        enterNewPassword(setting, "135790", "135791");
        // Different repeats keep confirm disabled and clear the first box, so both boxes must be
        // entered again.
        assertFalse(setting.findViewById(R.id.change_password_confirm).isEnabled());
        assertEquals("", ((PasswordInputEdt) setting.findViewById(R.id.setting_password_input)).getText().toString());

        enterNewPassword(setting, "135790", "135790");
        tap(setting.findViewById(R.id.change_password_confirm));
        waitForToast("原密码错误");
        // The stored hash is still md5 of 246810.
        assertEquals(ImData.md5("246810"), payPasswordMd5(200001));
    }
}
