/*
 * Handles three password flows in one screen whose form depends on passwordType: 1 changes the
 * login password, 2 changes the payment password, and 3 sets a login password without asking for
 * the old one. initView picks the type, initData creates the header, and initEvent fills labels
 * and hints for that type through the header, so initData must run before initEvent. onClick
 * validates the fields, hashes them with Md5Helper and calls
 * MessageInfoManager.changeUserPassword. onAction handles the
 * "com.fenlatec.sim.user.change.password" reply.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.swapshop.library.utils.Md5Helper;
import com.chenenyu.router.annotation.InjectParam;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

public class ChangePassWordActivity extends BaseActivity implements View.OnClickListener {

    private TextView oldPasswordNotice;
    private TextView passwordTypeNotice;
    private View oldPasswordLayout;
    private TextView forgetPasswordView;
    private EditText oldPasswordInput;
    private EditText newPasswordFirstInput;
    private EditText newPasswordSecondInput;
    private Button commitButton;

    private HeaderView headerView;

    private int passwordType;
    /**
     * String form of the type, filled by the router injector from the "passwordType" extra. When
     * it is numeric, it takes precedence over the "password_type" int extra.
     */
    @InjectParam
    String passwordTypeArg;

    @Override
    protected void initView() {
        super.initView();
        // For example, password_type 2 with passwordTypeArg "3" gives 3. With "x" or an empty arg
        // it stays 2, and with neither extra it is 1.
        passwordType = getIntent().getIntExtra("password_type", 1);
        if (!TextUtils.isEmpty(passwordTypeArg)) {
            try {
                passwordType = Integer.parseInt(passwordTypeArg);
            } catch (Exception e) {
                // not a number: keep the type from the intent
            }
        }
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.tt_activity_exchange_login_password, contentLayout);
        oldPasswordNotice = (TextView)findViewById(R.id.tt_activity_exchange_login_password_old_password_notice);
        passwordTypeNotice = (TextView)findViewById(R.id.tt_activity_exchange_password_type_notice);
        forgetPasswordView = (TextView)findViewById(R.id.tt_activity_exchange_password_forget_password);
        oldPasswordInput = (EditText)findViewById(R.id.tt_activity_exchange_login_password_old_password);
        newPasswordFirstInput = (EditText)findViewById(R.id.tt_activity_exchange_login_password_new_password_first);
        newPasswordSecondInput = (EditText)findViewById(R.id.tt_activity_exchange_login_password_new_password_second);
        commitButton = (Button)findViewById(R.id.tt_activity_exchange_login_password_commit);
        oldPasswordLayout = findViewById(R.id.tt_activity_exchange_login_password_old_password_layout);
        // Any type outside 1 to 3 leaves the layout's own text and the "安全" title set in initData.
        if (passwordType == 1) {
            headerView.setTitle("修改登陆密码");
            oldPasswordNotice.setText("登录密码");
            passwordTypeNotice.setText("请重新设置登录密码");
            oldPasswordInput.setHint("请填写原登录密码");
            forgetPasswordView.setVisibility(View.GONE);
        } else if (passwordType == 2) {
            headerView.setTitle("修改支付密码");
            oldPasswordNotice.setText("支付密码");
            passwordTypeNotice.setText("请重新设置支付密码");
            oldPasswordInput.setHint("请填写原支付密码");
            forgetPasswordView.setVisibility(View.VISIBLE);
            forgetPasswordView.setOnClickListener(this);
        } else if (passwordType == 3) {
            headerView.setTitle("设置登陆密码");
            oldPasswordNotice.setText("登录密码");
            passwordTypeNotice.setText("请设置登录密码");
            oldPasswordInput.setHint("请填写原登录密码");
            forgetPasswordView.setVisibility(View.GONE);
            // Type 3 hides the old-password row, and onClick then skips its empty check.
            oldPasswordLayout.setVisibility(View.GONE);
        }
        commitButton.setOnClickListener(this);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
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
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        }
    }

    @Override
    protected void initData() {
        headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("安全");
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The forgot-password link is visible and wired only in type 2, and tapping it closes this
        // screen.
        if (i == R.id.tt_activity_exchange_password_forget_password) {
            finish();
        } else if (i == R.id.tt_activity_exchange_login_password_commit) {
            if (TextUtils.isEmpty(oldPasswordInput.getText().toString()) && passwordType != 3) {
                IMUIHelper.showToast(this, "请输入原密码");
                return;
            }
            if (TextUtils.isEmpty(newPasswordFirstInput.getText().toString())) {
                IMUIHelper.showToast(this, "请输入新密码");
                return;
            }
            if (TextUtils.isEmpty(newPasswordSecondInput.getText().toString())) {
                IMUIHelper.showToast(this, "请确认新密码");
                return;
            }
            String oldPassWord = oldPasswordInput.getText().toString();
            String newPassWord = newPasswordFirstInput.getText().toString();
            // Only the first entry's length is checked here. For example, "12345" is rejected, and
            // a matching second entry is required next.
            if (newPassWord.length() < 6) {
                IMUIHelper.showToast(this, "您输入的密码长度小于6");
                return;
            }
            if (!newPassWord.equals(newPasswordSecondInput.getText().toString())) {
                IMUIHelper.showToast(this, "两次输入的密码不一致");
                return;
            }
            // In type 3, while the hidden old field is empty, this check cannot fail because the
            // new password has at least 6 characters.
            if (oldPassWord.equals(newPassWord)) {
                IMUIHelper.showToast(this, "新旧密码不能一样！");
                return;
            }
            // Types 1 and 3 send request type 1, and every other type sends 2.
            int type = 2;
            if (passwordType == 3 || passwordType == 1) {
                type = 1;
            }

            // Setting a password sends an empty old value instead of a hash. Changing one hashes
            // both the old and the new value with Md5Helper.encode.
            if (passwordType == 3) {
                showDialog("", "设置密码中", false);
                MessageInfoManager.getInstant().changeUserPassword(type, "", Md5Helper.encode(newPassWord));
            } else {
                MessageInfoManager.getInstant().changeUserPassword(type, Md5Helper.encode(oldPassWord), Md5Helper.encode(newPassWord));
                showDialog("", "修改密码中", false);
            }
        }
    }

    @Override
    public void onIMServiceConnected() {

    }
}
