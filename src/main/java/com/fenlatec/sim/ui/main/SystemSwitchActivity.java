/*
 * Shows two poke-notification switches, one for sound (settings type 1) and one for vibration
 * (settings type 2), and keeps them in step with the server. Toggling a switch sends a
 * SwitchOfSystem request through MessageInfoManager, while the drawn state always comes from
 * UserCache in showSwitchStatus. When the IM service connects, the current settings are requested.
 * onAction redraws the switches after a successful get or set reply, using the views that
 * initEvent assigns.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telvivio.aoelailiao.protobuf.SwitchOfSystem;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.ItemSwitchView;
import com.fenlatec.sim.ui.main.view.SwitchView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

public class SystemSwitchActivity extends BaseActivity {

    /**
     * Switch row for poke sound; type 1 is used both in its requests and in its cache lookup.
     */
    private ItemSwitchView pokeSoundSwitch = null;

    /**
     * Switch row for poke vibration; type 2 is used both in its requests and in its cache lookup.
     */
    private ItemSwitchView pokeVibratorSwitch = null;

    @Override
    protected void initData() {
        // Replaces the default title bar with a HeaderView whose back button closes the screen.
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        LinearLayout.LayoutParams top_layout_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLayout.addView(headerView, top_layout_params);
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("戳一戳消息提醒");
    }

    @Override
    protected void initEvent() {
        // The layout is inflated into the base class's contentLayout, so the findViewById calls
        // below only find their views after this line.
        LayoutInflater.from(this).inflate(R.layout.activity_system_setting, contentLayout);
        pokeSoundSwitch = (ItemSwitchView) findViewById(R.id.poke_sound);
        pokeVibratorSwitch = (ItemSwitchView) findViewById(R.id.poke_vibrator);

        pokeSoundSwitch.setSwitchStatus(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                // Turning on sends switch_state 0 and turning off sends 1. showSwitchStatus reads
                // the cache with the same mapping, so a stored 1 is drawn as off.
                SwitchOfSystem switchOfSystem = new SwitchOfSystem.Builder().type(1).switch_state(0).build();
                MessageInfoManager.getInstant().setSystemSwitch(switchOfSystem);
            }

            @Override
            public void toggleToOff() {
                SwitchOfSystem switchOfSystem = new SwitchOfSystem.Builder().type(1).switch_state(1).build();
                MessageInfoManager.getInstant().setSystemSwitch(switchOfSystem);
            }
        });

        pokeVibratorSwitch.setSwitchStatus(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                SwitchOfSystem switchOfSystem = new SwitchOfSystem.Builder().type(2).switch_state(0).build();
                MessageInfoManager.getInstant().setSystemSwitch(switchOfSystem);
            }

            @Override
            public void toggleToOff() {
                SwitchOfSystem switchOfSystem = new SwitchOfSystem.Builder().type(2).switch_state(1).build();
                MessageInfoManager.getInstant().setSystemSwitch(switchOfSystem);
            }
        });
        // Draws the cached state once at start; the server's current values arrive later through
        // the get reply handled in onAction.
        showSwitchStatus();

    }

    /**
     * Any cached value other than 1 is shown as on: a status of 0 lights the switch, and only 1
     * turns it off.
     */
    private void showSwitchStatus() {
        int soundType = UserCache.getInstance().getSystemSwitchStatus(1);
        pokeSoundSwitch.setSwitchStatus(soundType == 1 ? false : true);
        int vibratorType = UserCache.getInstance().getSystemSwitchStatus(2);
        pokeVibratorSwitch.setSwitchStatus(vibratorType == 1 ? false : true);

    }

    @Override
    public void onIMServiceConnected() {
        // Only requests the settings; the redraw happens in onAction when the get reply reports
        // result_code 0.
        MessageInfoManager.getInstant().getSystemSwitch();
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.set_system_switch")) {
            dismissDialog();
            // A reply without result_code defaults to -1 and is reported as a timeout by the
            // negative branch below.
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code == 0) {
                IMUIHelper.showToast(this, "设置成功", Toast.LENGTH_SHORT);
                showSwitchStatus();
            } else if (result_code == -2) {
                IMUIHelper.jumpToLogin(this);
            } else if (result_code < 0) {
                IMUIHelper.showToast(this, "设置" + getString(R.string.time_out), Toast.LENGTH_SHORT);
            } else {
                // Any positive code shows result_string from the reply when present, otherwise a
                // generic failure message.
                String resultString = intent.getStringExtra("result_string");
                if (resultString != null) {
                    IMUIHelper.showToast(this, resultString, Toast.LENGTH_SHORT);
                } else {
                    IMUIHelper.showToast(this, "设置失败", Toast.LENGTH_SHORT);
                }
            }
        } else if (action.equals("com.fenlatec.sim.get_system_switch")) {
            dismissDialog();
            // A get reply with any code but 0 changes nothing, so the switches stay as last drawn
            // from the cache.
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code == 0) {
                showSwitchStatus();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
