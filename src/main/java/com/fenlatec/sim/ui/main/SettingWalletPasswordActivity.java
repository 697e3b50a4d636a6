/*
 * Collects a new payment password twice: first in `passwordInput`, then in `confirmPasswordInput`
 * on the next page of a `ViewFlipper`. The confirm button is enabled only when the two entries
 * match. On confirm, the `operation_type` extra (default 1) picks the request: either a password
 * change with MD5 hashes of the old and new passwords, or a reset with phone, auth code and the
 * new password. Both results arrive as broadcasts in `onAction`, which dismisses the progress
 * dialog and closes on success, goes to login on -2, and shows a toast otherwise.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.telvivio.swapshop.library.utils.Md5Helper;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.PasswordInputEdt;
import com.fenlatec.sim.ui.utils.IMUIHelper;

public class SettingWalletPasswordActivity extends BaseActivity implements View.OnClickListener {

    private PasswordInputEdt passwordInput;
    private PasswordInputEdt confirmPasswordInput;
    private Button confirmButton;
    private ViewFlipper passwordFlipper;
    private HeaderView headerView;
    /**
     * Holds the first entry until it is confirmed; it is overwritten each time the first input
     * completes.
     */
    private String firstPassword;
    private int operationType;      //1 修改(oldPassword不能为null)   2 设置  (authCode 和 phone 不能为null)
    private String oldPassword;
    private String authCode;
    private String phone;

    @Override
    protected void initData() {
        headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(-1, -2));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("设置支付密码");

    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to 1, the change flow, when the extra is absent.
        operationType = getIntent().getIntExtra("operation_type", 1);
        oldPassword = getIntent().getStringExtra("old_password");
        phone = getIntent().getStringExtra("phone");
        authCode = getIntent().getStringExtra("auth_code");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_setting_wallet_password, contentLayout);
        passwordInput = findViewById(R.id.setting_password_input);
        confirmPasswordInput = findViewById(R.id.confirm_password_input);
        confirmButton = findViewById(R.id.change_password_confirm);
        confirmButton.setOnClickListener(this);
        passwordFlipper = findViewById(R.id.setting_password_layout);
        passwordInput.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
            @Override
            public void onInputOver(String password) {
                // After the first entry, the flipper moves to the confirm page and the keyboard
                // and title follow it.
                firstPassword = password;
                passwordFlipper.showNext();
                confirmPasswordInput.showKeybord();
                headerView.setTitle("确认支付密码");
            }
        });

        confirmPasswordInput.setOnInputOverListener(new PasswordInputEdt.onInputOverListener() {
            @Override
            public void onInputOver(String password) {
                // On a match the button is enabled. On a mismatch, for example "123456" then
                // "123465", both fields are cleared, the button is disabled and the flipper
                // returns to the first page, so both entries must be typed again.
                if (password.equals(firstPassword)) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                    passwordInput.clearAll();
                    confirmPasswordInput.clearAll();
                    passwordFlipper.showPrevious();
                    passwordInput.showKeybord();
                    headerView.setTitle("设置支付密码");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.change_password_confirm) {
            // The dialog shown here is dismissed by either result branch in `onAction`.
            showDialog("验证中。。。", "请稍候", false);
            if (operationType == 1) {
                // The change flow sends MD5 hashes of the old and new passwords.
                MessageInfoManager.getInstant().changeUserPassword(2, Md5Helper.encode(oldPassword), Md5Helper.encode(firstPassword));
            } else if (operationType == 2) {
                // The reset flow passes `firstPassword` as typed, together with the phone and auth
                // code.
                MessageInfoManager.getInstant().authPassWord(3, phone, authCode, firstPassword);
            }
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // -2 is tested before the general negative branch, so it leads to the login screen instead
        // of a time-out toast.
        if (action.equals("com.fenlatec.sim.user.change.password")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                IMUIHelper.showToast(this, "修改密码成功");
                finish();
            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
            } else if (resultCode < 0) {

                IMUIHelper.showToast(this, "修改密码" + getString(R.string.time_out));

            } else {
                String resultString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, resultString);

            }
        } else if ("com.fenlatec.sim.res.authcode".equals(action)) {
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                IMUIHelper.showToast(this, "修改密码成功");
                finish();
            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
            } else if (resultCode < 0) {

                IMUIHelper.showToast(this, "修改密码" + getString(R.string.time_out));

            } else {
                String resultString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, resultString);

            }
        }
    }
}
