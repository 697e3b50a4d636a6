/*
 * Resets the account password by phone: the user enters a phone number, asks for an SMS code, then
 * enters the code and a new password. Both steps send requests through the message manager with
 * type 2 and wait for their result broadcasts in onAction, behind a blocking dialog that onAction
 * dismisses. A successful code request starts a 60-second countdown on the get-code text, and a
 * successful reset shows a toast and closes the screen. The registration phone layout is reused,
 * with its next button relabeled 保存.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.TimeCountTextView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneEdit;
    private EditText authCodeEdit;
    private EditText passwordEdit;
    private TextView getAuthCodeView;
    private Button nextButton;
    private TimeCountTextView authCodeTimer;

    private String phone;
    private String authCode;
    private String password;

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.tt_register_phone, contentLayout);

        phoneEdit = (EditText) findViewById(R.id.register_et_phone);
        authCodeEdit = (EditText) findViewById(R.id.register_et_authcode);
        passwordEdit = (EditText) findViewById(R.id.register_et_password);
        getAuthCodeView = (TextView) findViewById(R.id.tt_register_getauthcode);
        // Counts down for 60 000 ms in 1 000 ms steps on getAuthCodeView; when it runs out, the
        // text becomes 重新获取 so the user can ask again.
        authCodeTimer = new TimeCountTextView(getAuthCodeView, this,
                60 * 1000, 1000, new TimeCountTextView.TimeCountTimer() {
            @Override
            public void onFinished() {
                getAuthCodeView.setText("重新获取");
            }

            @Override
            public void onStart() {

            }
        });
        getAuthCodeView.setOnClickListener(this);
        nextButton = (Button) findViewById(R.id.tt_register_btn_next);
        nextButton.setOnClickListener(this);
        nextButton.setText("保存");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tt_register_getauthcode) {
            // Only the phone number is needed for a code, and it is trimmed, so a field holding
            // nothing but spaces counts as empty.
            String phoneStr = phoneEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(phoneStr)) {
                mServiceHelper.getService().getMessageInfoManager().
                        getSMSAuthCode(phoneStr, 2);
                showDialog("请稍等...", "获取验证码", false);
            } else {
                IMUIHelper.showToast(this, "请输入手机号", Toast.LENGTH_SHORT);
                phoneEdit.requestFocus();
            }
        } else if (id == R.id.tt_register_btn_next) {
            phone = phoneEdit.getText().toString().trim();
            authCode = authCodeEdit.getText().toString().trim();
            // The password is not trimmed, so leading or trailing spaces become part of it and
            // count toward its length.
            password = passwordEdit.getText().toString();

            // Fields are checked in screen order, and the first empty or invalid one gets the
            // toast and the focus and stops the submit.
            if (TextUtils.isEmpty(phone)) {
                IMUIHelper.showToast(this, "请输入手机号", Toast.LENGTH_SHORT);
                phoneEdit.requestFocus();
                return;
            } else if (TextUtils.isEmpty(authCode)) {
                IMUIHelper.showToast(this, "请输入收到的验证码", Toast.LENGTH_SHORT);
                authCodeEdit.requestFocus();
                return;
            } else if (TextUtils.isEmpty(password)) {
                IMUIHelper.showToast(this, "请输入密码", Toast.LENGTH_SHORT);
                passwordEdit.requestFocus();
                return;
            } else if (password.length() < 6 || password.length() > 18) {
                IMUIHelper.showToast(this, "密码长度必须大于6小于18", Toast.LENGTH_SHORT);
                passwordEdit.requestFocus();
                return;
            }
            // The reset is sent with the entered phone, code and password; the outcome arrives
            // later as the res.authcode broadcast.
            MessageInfoManager.getInstant().authPassWord(2, phone, authCode, password);
            showDialog("验证中。。。", "请稍候", false);
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.res.authcode")) {
            dismissDialog();
            // A missing result_code defaults to -1 and is handled as a timeout.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                IMUIHelper.showToast(this, "修改成功");
                finish();
            } else {
                if (resultCode < 0) {
                    IMUIHelper.showToast(this, getString(R.string.time_out), Toast.LENGTH_SHORT);
                } else {
                    String errorStr = intent.getStringExtra("result_string");
                    IMUIHelper.showToast(this, errorStr, Toast.LENGTH_SHORT);
                }
            }
        } else if (action.equals("com.fenlatec.sim.user.get.sms.auth.code")) {
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                // The countdown starts only once the server confirms the code was sent, not when
                // the text is tapped.
                authCodeTimer.start();
            } else {
                if (resultCode < 0) {
                    IMUIHelper.showToast(this, "获取验证码" + getString(R.string.time_out), Toast.LENGTH_SHORT);
                } else if (resultCode == 2) {
                    IMUIHelper.showToast(this, R.string.register_error_param_phone, Toast.LENGTH_SHORT);
                } else {
                    String errorStr = intent.getStringExtra("result_string");
                    IMUIHelper.showToast(this, errorStr, Toast.LENGTH_SHORT);
                }
            }
        }
    }



    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("重置密码");
    }

    @Override
    public void onIMServiceConnected() {

    }

}
