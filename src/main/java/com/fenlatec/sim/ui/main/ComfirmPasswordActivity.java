/*
 * Asks for the current payment password and enables the confirm button only while the input is
 * non-empty. Confirming passes the entered text as "old_password" to
 * SettingWalletPasswordActivity. This screen then closes when a
 * "com.fenlatec.sim.user.change.password" action arrives with result_code 0.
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

import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.ui.main.view.HeaderView;

public class ComfirmPasswordActivity extends BaseActivity implements View.OnClickListener {

    private EditText passwordInput;
    private Button confirmButton;

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("修改支付密码");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_change_wallet_password, contentLayout);
        passwordInput = (EditText) findViewById(R.id.password_input);
        confirmButton = (Button) findViewById(R.id.change_password_confirm);
        confirmButton.setOnClickListener(this);
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, so clearing the field disables the button again; the state
                // before the first edit comes from the layout.
                if (TextUtils.isEmpty(passwordInput.getText())) {
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (R.id.change_password_confirm == view.getId()) {
            Intent intent = new Intent(ComfirmPasswordActivity.this, SettingWalletPasswordActivity.class);
            // This screen stays open underneath the next one and closes only through onAction.
            intent.putExtra("old_password", passwordInput.getText().toString());
            startActivity(intent);
        }
    }

    @Override
    public void onAction(String action, Intent data) {
        super.onAction(action, data);
        if (action.equals("com.fenlatec.sim.user.change.password")) {
            // A missing extra reads as -1, which counts as failure. The dialog is dismissed for
            // any result, but only 0 finishes the screen.
            int resultCode = data.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                finish();
            }
        }
    }
}
