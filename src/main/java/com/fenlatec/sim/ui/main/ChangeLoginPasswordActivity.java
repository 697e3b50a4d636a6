/*
 * Sets a new login password from a phone number and auth code passed in the intent. The user types
 * the password twice, and a shared TextWatcher keeps the confirm button enabled only while both
 * fields have text. A click sends the password with the phone and code through
 * MessageInfoManager.authPassWord once the two entries match. onAction handles the
 * "com.fenlatec.sim.res.authcode" action: success closes the screen, and failures show a toast.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

public class ChangeLoginPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText passwordInput;
    private EditText confirmPasswordInput;
    private Button confirmButton;

    /**
     * Both values are read in initView and forwarded unchanged to authPassWord.
     */
    private String phone;
    private String authCode;

    @Override
    protected void initView() {
        super.initView();
        phone = getIntent().getStringExtra("phone");
        authCode = getIntent().getStringExtra("auth_code");
    }

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);

        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));

        headerView.setTitle("设置登录密码");

    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_change_login_password, contentLayout);

        passwordInput = (EditText)findViewById(R.id.input_password);
        confirmPasswordInput = (EditText)findViewById(R.id.confirm_password);
        confirmButton = (Button)findViewById(R.id.change_password_confirm);

        confirmButton.setOnClickListener(this);
        passwordInput.addTextChangedListener(passwordWatcher);
        confirmPasswordInput.addTextChangedListener(passwordWatcher);

    }

    /**
     * Both fields share this watcher, so editing either one re-checks the button.
     */
    private TextWatcher passwordWatcher = new TextWatcher() {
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
     * The button is enabled only when both fields are non-empty. Whether the entries match is
     * checked on click, not here.
     */
    private void updateConfirmButton() {
        if (TextUtils.isEmpty(passwordInput.getText()) || TextUtils.isEmpty(confirmPasswordInput.getText())) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.change_password_confirm == v.getId()) {
            // Mismatched entries, such as "abc123" and "abc124", only show a toast and send
            // nothing.
            if (confirmPasswordInput.getText().toString().equals(passwordInput.getText().toString())) {
                MessageInfoManager.getInstant().authPassWord(2, phone, authCode, passwordInput.getText().toString());
            } else {
                IMUIHelper.showToast(this, "两次输入的密码不一致");
            }
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.res.authcode")) {
            dismissDialog();
            // A missing code reads as -1 and counts as a timeout, like any negative code. Positive
            // codes show the server's result_string.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                IMUIHelper.showToast(this, "修改成功");
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, ChangeLoginPasswordActivity.this.getString(R.string.time_out), 0);
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"), 0);
            }

        }
    }
}
