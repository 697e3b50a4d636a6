/*
 * Shows whether the logged-in account has a password and sends taps on the two password rows to
 * the matching screen or message. updatePasswordStatus reads the cached login user to set the
 * status label, both when the screen is built and whenever the "com.fenlatec.sim.get.user.info"
 * action arrives. onClick uses the same cached user, plus a check on third-party login platform 0.
 * From these it opens ChangePassWordActivity with a password_type, opens AuthPhoneActivity, or
 * shows a toast.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

/**
 * 安全
 */
public class SafeActivity extends BaseActivity {
    private TextView loginStatusText;
    private RelativeLayout setPasswordLayout, forgetPasswordLayout;

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("安全");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_safe, contentLayout);
        loginStatusText = (TextView) findViewById(R.id.safe_login_status);
        setPasswordLayout = (RelativeLayout) findViewById(R.id.safe_login_password);
        forgetPasswordLayout = (RelativeLayout) findViewById(R.id.forget_login_password);
        forgetPasswordLayout.setOnClickListener(this);
        setPasswordLayout.setOnClickListener(this);
        updatePasswordStatus();
    }

    private void updatePasswordStatus() {
        UserDetailInfo loginUser = UserCache.getInstance().getLoginUserInfo();
        // A missing cached user counts as having no password. The same test is repeated in both
        // branches of onClick, so a change to it must be made in all three places.
        if (loginUser == null || CommonUtil.equal(loginUser.is_set_password, 0)) {//未设置
            loginStatusText.setText("未设置");
        } else {
            loginStatusText.setText("已设置");
        }
    }

    @Override
    public void onIMServiceConnected() {
        // Sent each time the service connection is reported, with platform 0, a null value and an
        // empty string.
        MessageInfoManager.getInstant().bindThirdLogin(0, null, "");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // For the set-password row: with no password and platform 0 present,
        // ChangePassWordActivity opens with type 3; with no password and platform 0 absent, a
        // toast is shown; with a password already set, it opens with type 1.
        if (R.id.safe_login_password == id) {
            UserDetailInfo loginUser = UserCache.getInstance().getLoginUserInfo();
            if (loginUser == null || CommonUtil.equal(loginUser.is_set_password, 0)) {//未设置
                if (UserCache.getInstance().isThirdLoginPlatformExist(0)) {
                    Intent oldPassword = new Intent(SafeActivity.this, ChangePassWordActivity.class);
                    oldPassword.putExtra("password_type", 3);
                    startActivity(oldPassword);
                } else {
                    IMUIHelper.showToast(SafeActivity.this, "第三方登录无法设置密码");
                }
            } else {
                Intent oldPassword = new Intent(SafeActivity.this, ChangePassWordActivity.class);
                oldPassword.putExtra("password_type", 1);
                startActivity(oldPassword);
            }
        } else if (R.id.forget_login_password == id) {
            UserDetailInfo loginUser = UserCache.getInstance().getLoginUserInfo();
            if (loginUser == null || CommonUtil.equal(loginUser.is_set_password, 0)) {//未设置
                if (UserCache.getInstance().isThirdLoginPlatformExist(0)) {
                    IMUIHelper.showToast(SafeActivity.this, "请先设置密码");
                } else {
                    IMUIHelper.showToast(SafeActivity.this, "第三方登录无法设置密码");
                }
            } else {
                Intent returnPassWord = new Intent(SafeActivity.this, AuthPhoneActivity.class);
                returnPassWord.putExtra("auth_phone_type", 2);
                startActivity(returnPassWord);
            }
        }

    }

    @Override
    public void onAction(String action, Intent intent) {
        // Re-reads the cache so the label follows the user info each time it is reloaded.
        if (action.equals("com.fenlatec.sim.get.user.info")) {
            updatePasswordStatus();
        }
    }
}
