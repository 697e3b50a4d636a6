/*
 * Lets the user verify a phone number by SMS code and then hands the number and code to a password
 * screen. Both input fields feed one text watcher, which recomputes whether confirm is enabled.
 * Requesting a code shows a blocking dialog, and the reply arrives through onAction, which starts
 * a 60-second countdown on the code button and sets codeSent. Confirm is enabled only after that,
 * and it opens either the wallet-password or the login-password screen depending on authType. The
 * activity finishes when a later auth-code or password-change result reports 0.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

public class AuthPhoneActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneInput;
    private EditText authCodeInput;
    private TextView authCodeButton;
    private Button confirmButton;
    private TimeCountTextView authCodeTimer;
    /**
     * Set by a successful code reply and never cleared, so a later failed request keeps confirm
     * available while both fields are filled.
     */
    private boolean codeSent=false;
    private int authType;

    @Override
    protected void initView() {
        super.initView();
        // A missing extra gives 2, which confirm maps to the login-password screen; the same value
        // is sent as the type of the SMS request.
        authType=this.getIntent().getIntExtra("auth_phone_type",2);
    }

    @Override
    protected void initData() {
        final HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("手机验证");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_auth_phone,contentLayout);
        phoneInput=(EditText) findViewById(R.id.input_phone);
        authCodeInput=(EditText) findViewById(R.id.input_auth);
        authCodeButton=(TextView) findViewById(R.id.get_auth_code);
        confirmButton=(Button) findViewById(R.id.auth_phone_confirm);
        phoneInput.addTextChangedListener(inputWatcher);
        authCodeInput.addTextChangedListener(inputWatcher);
        authCodeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Countdown of 60000 ms ticking every 1000 ms, i.e. 60 one-second steps on the code
        // button; onStart swaps the button background and onFinished restores it and relabels the
        // button so the user can ask again.
        authCodeTimer = new TimeCountTextView(authCodeButton, this, 60000L, 1000L,
                new TimeCountTextView.TimeCountTimer() {
                    @Override
                    public void onStart() {
                        authCodeButton.setBackgroundResource(R.drawable.phone_auth_cannot_do_bg);
                    }

                    @Override
                    public void onFinished() {
                        authCodeButton.setBackgroundResource(R.drawable.phone_auth_can_do_bg);
                        authCodeButton.setText("重新获取");

                    }
                });
    }

    @Override
    public void onIMServiceConnected() {

    }

    /**
     * Shared by both input fields; only afterTextChanged does work, so every edit re-evaluates the
     * confirm state.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirmButton();
        }
    };

    /**
     * Confirm is enabled only when both fields are non-empty and a code was requested
     * successfully. This runs when either field's text changes and after a successful code request.
     */
    private void updateConfirmButton() {
        if (TextUtils.isEmpty(phoneInput.getText())||TextUtils.isEmpty(authCodeInput.getText())||!codeSent) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if(R.id.get_auth_code==vId){
            // Trimmed so a number made only of spaces counts as empty and is rejected with a toast
            // instead of being sent.
            String phone = phoneInput.getText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                MessageInfoManager.getInstant().getSMSAuthCode(phone, authType);
                inputMethodManager.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
                showDialog("请稍等...", "获取验证码", false);
            } else {
                IMUIHelper.showToast(this, "请输入手机号", Toast.LENGTH_SHORT);
                phoneInput.requestFocus();
            }
        }else if(R.id.auth_phone_confirm==vId){
            // authType 3 opens the wallet-password screen with operation_type 2, and authType 2
            // opens the login-password screen; any other value makes this click do nothing. Both
            // pass the phone and the code as extras.
            if(authType==3){
                Intent intent = new Intent(this,SettingWalletPasswordActivity.class);
                intent.putExtra("operation_type",2);
                intent.putExtra("phone",phoneInput.getText().toString());
                intent.putExtra("auth_code",authCodeInput.getText().toString());
                startActivity(intent);
            }else if(authType==2){
                Intent intent = new Intent(this,ChangeLoginPasswordActivity.class);
                intent.putExtra("phone",phoneInput.getText().toString());
                intent.putExtra("auth_code",authCodeInput.getText().toString());
                startActivity(intent);
            }
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // Any reply closes the progress dialog first. result_code is read with default -1, so a
        // reply without it is shown as a timeout; 0 succeeds, 2 means a bad phone number, and
        // other positive codes show the server's result_string.
        if (action.equals("com.fenlatec.sim.user.get.sms.auth.code")) {
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                authCodeTimer.start();
                codeSent=true;
                // Needed because setting codeSent fires no text event; without this call confirm
                // would stay disabled until the user edits a field again.
                updateConfirmButton();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "获取验证码" + getString(R.string.time_out), Toast.LENGTH_SHORT);
            } else if (resultCode == 2) {
                IMUIHelper.showToast(this, R.string.register_error_param_phone, Toast.LENGTH_SHORT);
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"), Toast.LENGTH_SHORT);
            }
        }

        // Both this result and the password-change result close the screen on code 0; other codes
        // only dismiss the dialog and leave the user here to retry.
        if(action.equals("com.fenlatec.sim.res.authcode")) {
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            if(resultCode==0){
                finish();
            }
        }
        if(action.equals("com.fenlatec.sim.user.change.password")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                finish();
            }
        }
    }
}
