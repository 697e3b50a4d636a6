/*
 * Binds a phone number and password to the current account after SMS verification. The code button
 * sends an SMS request of type 5 for the trimmed number and shows a blocking dialog, and a
 * successful reply in onAction starts a 60-second countdown on the button. The next button checks
 * phone, code and password in that order and stops at the first failure with a toast and focus on
 * that field. Otherwise it sends the bind request with the MD5 of the password and the code. A
 * successful bind reply finishes the activity.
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

import com.telvivio.aoelailiao.protobuf.UserPlatformInfo;
import com.telvivio.swapshop.library.utils.Md5Helper;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.TimeCountTextView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

@Route({"aoeliaobei://platformapi/bindPhone","aoeliaobei://bindPhone"})
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener{

    private EditText phoneInput;
    private EditText authCodeInput;
    private EditText passwordInput;
    private TextView authCodeButton;
    private Button nextButton;
    private TimeCountTextView authCodeTimer;
    // Filled from the inputs only when the next button is pressed; the code-request branch uses
    // its own local phone variable.
    private String phone;
    private String authCode;
    private String password;

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.tt_register_phone,contentLayout);
        phoneInput=(EditText) findViewById(R.id.register_et_phone);
        authCodeInput=(EditText) findViewById(R.id.register_et_authcode);
        passwordInput=(EditText) findViewById(R.id.register_et_password);
        authCodeButton=(TextView) findViewById(R.id.tt_register_getauthcode);
        // 60000 ms in 1000 ms steps; onFinished relabels the button so the user can ask again, and
        // onStart does nothing here.
        authCodeTimer = new TimeCountTextView( authCodeButton, this,60000L, 1000L,
                new TimeCountTextView.TimeCountTimer() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onFinished() {
                        authCodeButton.setText("重新获取");

                    }
                });
        authCodeButton.setOnClickListener(this);
        nextButton=(Button) findViewById(R.id.tt_register_btn_next);
        nextButton.setOnClickListener(this);
        // The next button comes from the registration layout and is relabelled here; nothing
        // disables it based on field contents, so all checks happen on click.
        nextButton.setText("确定");
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if(R.id.tt_register_getauthcode==vId){
            String phone = phoneInput.getText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                MessageInfoManager.getInstant().getSMSAuthCode(phone, 5);
                inputMethodManager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
                showDialog("请稍等...", "获取验证码", false);
            } else {
                IMUIHelper.showToast(this, "请输入手机号", Toast.LENGTH_SHORT);
                phoneInput.requestFocus();
            }
        }else if(R.id.tt_register_btn_next==vId){
            phone=phoneInput.getText().toString().trim();
            authCode=authCodeInput.getText().toString().trim();
            // The password is not trimmed, so leading or trailing spaces count toward its length.
            password=passwordInput.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                IMUIHelper.showToast(this, "请输入手机号", Toast.LENGTH_SHORT);
                phoneInput.requestFocus();
                return;
            }
            if (TextUtils.isEmpty(authCode)) {
                IMUIHelper.showToast(this, "请输入收到的验证码", Toast.LENGTH_SHORT);
                authCodeInput.requestFocus();
                return;
            }
            if (TextUtils.isEmpty(password)) {
                IMUIHelper.showToast(this, "请输入密码", Toast.LENGTH_SHORT);
                passwordInput.requestFocus();
                return;
            }
            // Accepts lengths 6 through 18 inclusive: 5 or 19 characters are rejected, while 6 and
            // 18 pass.
            if (password.length() < 6 || password.length() > 18) {
                IMUIHelper.showToast(this, "密码长度必须大于6小于18", Toast.LENGTH_SHORT);
                passwordInput.requestFocus();
                return;
            }

            inputMethodManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
            // The password is sent only as its MD5 hash from Md5Helper, with login_type 0 and the
            // trimmed phone as login_id; the auth code travels as a separate argument to
            // bindThirdLogin.
            UserPlatformInfo platformInfo = new UserPlatformInfo.Builder()
                    .login_type(0)
                    .login_id(phone)
                    .login_passwd_token(Md5Helper.encode(password)).build();
            MessageInfoManager.getInstant().bindThirdLogin(1,platformInfo,authCode);
            showDialog("绑定手机号码中。。。","请稍候",false);
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.bind.third.platform")) {
            dismissDialog();
            // A missing result_code reads as -1 and is reported as a timeout; positive codes show
            // the server's result_string and keep the screen open for another try.
            int errorCode = intent.getIntExtra("result_code", -1);
            if (errorCode == 0) {
                IMUIHelper.showToast(this,"绑定手机号码成功");
                finish();
            } else if (errorCode < 0) {
                IMUIHelper.showToast(this, getString(R.string.time_out), Toast.LENGTH_SHORT);
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"), Toast.LENGTH_SHORT);
            }
        }
        if (action.equals("com.fenlatec.sim.user.get.sms.auth.code")) {
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            // Only success starts the countdown; code 2 maps to the invalid-phone message, and
            // other positive codes show result_string.
            if (resultCode == 0) {
                authCodeTimer.start();

            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "获取验证码" + getString(R.string.time_out), Toast.LENGTH_SHORT);
            } else if (resultCode == 2) {
                IMUIHelper.showToast(this, R.string.register_error_param_phone, Toast.LENGTH_SHORT);
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"), Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    protected void initData() {
        final HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("绑定手机号");
    }

    @Override
    public void onIMServiceConnected() {

    }
}
