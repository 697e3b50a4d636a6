/*
 * Settings menu screen, openable through either of two router URIs, where most rows open another
 * activity and one button logs out. `initEvent` inflates the layout and registers this activity as
 * the click listener for every row and the exit button. `onClick` then dispatches on the view id.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

/**
 * Both URIs are registered with the router, so either one opens this screen.
 */
@Route({"aoeliaobei://platformapi/settings", "aoeliaobei://settings"})
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private  RelativeLayout aboutItem;
    private  RelativeLayout blacklistItem;
    private  RelativeLayout safeItem;
    private  RelativeLayout thirdPlatformBindItem;
    private  RelativeLayout logItem;
    private  RelativeLayout systemSwitchItem;
    private  RelativeLayout walletSettingItem;
    private  Button exitButton;

    @Override
    protected void initEvent() {
        // Inflated into `contentLayout` first so the following `findViewById` calls can find the
        // rows.
        LayoutInflater.from(this).inflate(R.layout.activity_setting, contentLayout);
        aboutItem = findViewById(R.id.setting_about);
        blacklistItem = findViewById(R.id.setting_blacklist);
        safeItem = findViewById(R.id.setting_safe);
        thirdPlatformBindItem = findViewById(R.id.setting_third_platform_bind);
        logItem = findViewById(R.id.setting_log);
        systemSwitchItem = findViewById(R.id.setting_system_switch);
        walletSettingItem = findViewById(R.id.setting_wallet_setting);

        // A view left out of these registrations would never reach `onClick`, even if it had a
        // branch there.
        walletSettingItem.setOnClickListener(this);
        logItem.setOnClickListener(this);
        thirdPlatformBindItem.setOnClickListener(this);
        exitButton = findViewById(R.id.exit);
        exitButton.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        blacklistItem.setOnClickListener(this);
        safeItem.setOnClickListener(this);
        systemSwitchItem.setOnClickListener(this);

    }

    @Override
    protected void initData() {
       HeaderView headerView = new HeaderView(this);
        // The header replaces whatever `titleLayout` held before.
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(-1, -2));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("设置");
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onClick(View view) {

        // Each branch matches one registered id; an id with no branch is ignored.
        int id = view.getId();
        if (id == R.id.setting_about) {
            Intent intent = new Intent(this, AboutActivity.class);
            this.startActivity(intent);
        } else if (id == R.id.setting_blacklist) {
            Intent intent = new Intent(this, BlacklistActivity.class);
            this.startActivity(intent);
        } else if (id == R.id.exit) {
            // Logging out is handed straight to `IMUIHelper.loginOut`, with no confirmation step
            // here.
            IMUIHelper.loginOut(this);
        } else if (id == R.id.setting_safe) {
            Intent intent = new Intent(this, SafeActivity.class);
            startActivity(intent);
        } else if (id == R.id.setting_third_platform_bind) {
            Intent intent = new Intent(this, ThirdPlatformActivity.class);
            startActivity(intent);
        } else if (id == R.id.setting_log) {
            // 日志入口不做任何操作
        }else if (id == R.id.setting_system_switch) {
            this.startActivity(new Intent(this, SystemSwitchActivity.class));
        }else if (R.id.setting_wallet_setting == id) {
            Intent intent = new Intent(this, WalletSettingActivity.class);
            startActivity(intent);
        }
    }
}
