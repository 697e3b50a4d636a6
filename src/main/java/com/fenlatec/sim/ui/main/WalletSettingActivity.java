/*
 * Payment-settings screen with two rows: changing the wallet password opens
 * ComfirmPasswordActivity, and a forgotten password opens AuthPhoneActivity with auth_phone_type
 * 3. It does no IM service work, so onIMServiceConnected is empty.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.ui.main.view.HeaderView;

/**
 * 钱包设置
 */

public class WalletSettingActivity extends BaseActivity {

    private RelativeLayout editPasswordLayout,forgetPasswordLayout;

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    protected void initHeader() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(-1, -2));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("支付设置");
    }

    @Override
    protected void initLayout() {
        LayoutInflater.from(this).inflate(R.layout.activity_wallet_setting,contentLayout);
        editPasswordLayout = (RelativeLayout) findViewById(R.id.edit_wallet_password);
        forgetPasswordLayout = (RelativeLayout) findViewById(R.id.forget_wallet_password);
        // Both rows send their clicks to this activity's onClick, which tells them apart by view
        // id.
        editPasswordLayout.setOnClickListener(this);
        forgetPasswordLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(R.id.edit_wallet_password==id)
        {
            // 修改密码
            startActivity(new Intent(this,ComfirmPasswordActivity.class));
        }
        else if(R.id.forget_wallet_password==id)
        {
            Intent intent = new Intent(this,AuthPhoneActivity.class);
            // The forgot-password path goes through phone verification first, tagged with
            // auth_phone_type 3.
            intent.putExtra("auth_phone_type",3);
            startActivity(intent);
        }

    }
}
