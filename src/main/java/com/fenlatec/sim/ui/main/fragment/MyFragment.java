/*
 * The user's own tab. It shows the logged-in user's avatar and nickname, plus entries that open
 * the profile, scan, red-packet record, settings, help, wallet, customer-message and
 * envelope-record screens. User info refreshes on first load, on resume, on scroll-to-top and on
 * the user-info action. The wallet and red-packet entries appear only when cached function
 * settings switch them on. They are checked when the layout is built and again when the
 * function-info action arrives after loadData requests it.
 */
package com.fenlatec.sim.ui.main.fragment;

import com.fenlatec.sim.config.SysConstant;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.FunctionItemInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.AliRedPacketRecordActivity;
import com.fenlatec.sim.ui.main.EnvelopeRecordActivity;
import com.fenlatec.sim.ui.main.PersonInfoActivity;
import com.fenlatec.sim.ui.main.SettingActivity;
import com.fenlatec.sim.ui.main.WalletInfoActivity;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

public class MyFragment extends ScrollNotLoadFragment implements View.OnClickListener {
    private ImageView userIcon;
    private TextView userName;
    private View userInfoView;
    private View scanView;
    private View aliRedPacketView;
    private View settingView;
    private View helpView;
    private View walletView;
    private View envelopeRecordView;
    private View walletSplitView;
    private View customerView;

    @Override
    protected void loadData() {
        // Fills the header from whatever login info is cached now.
        setUserInfo();

        // This requests the function settings. showFunctionEntries runs again when the function info
        // action arrives.
        MessageInfoManager.getInstant().getFunction();
    }

    @Override
    public void scrollToTop() {
        setUserInfo();
    }

    @Override
    public void onAction(String action, Intent intent) {
        if (action.equals("com.fenlatec.sim.get.user.info")) {
            setUserInfo();
        } else if (action.equals("com.fenlatec.sim.get.function.info")) {
            showFunctionEntries();
        }
    }

    @Override
    public void initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tt_fragment_me, container, false);
        userIcon = (ImageView) rootView.findViewById(R.id.user_icon);
        userName = (TextView) rootView.findViewById(R.id.user_name);
        customerView = rootView.findViewById(R.id.customer);
        walletSplitView = rootView.findViewById(R.id.wallet_split);

        walletView = rootView.findViewById(R.id.wallet);
        userInfoView = rootView.findViewById(R.id.user_info);
        envelopeRecordView = rootView.findViewById(R.id.envelope_record);
        // One listener serves every entry, and onClick tells them apart by view id. A new entry
        // needs both a listener here and a branch there.
        envelopeRecordView.setOnClickListener(this);
        customerView.setOnClickListener(this);
        userInfoView.setOnClickListener(this);
        scanView = rootView.findViewById(R.id.scan);
        scanView.setOnClickListener(this);
        aliRedPacketView = rootView.findViewById(R.id.ali_red_packet);
        aliRedPacketView.setOnClickListener(this);
        settingView = rootView.findViewById(R.id.setting);
        settingView.setOnClickListener(this);
        helpView = rootView.findViewById(R.id.help);
        helpView.setOnClickListener(this);
        walletView.setOnClickListener(this);

        // Uses function settings already cached, so entries can show before the request from
        // loadData returns.
        showFunctionEntries();
    }

    /**
     * 获取功能设置接口返回后才能显示阿里云红包入口
     */
    private void showFunctionEntries() {
        // An entry shows only when its switch state equals 1; a missing setting or any other state
        // leaves it as laid out. This method only ever makes views visible, so a switch turned off
        // later keeps its entries until the view is rebuilt.
        FunctionItemInfo redPacketFunction = UserCache.getInstance().getFunction(SysConstant.FUNCTION_ALI_RED_PACKET);
        if (redPacketFunction != null &&
                CommonUtil.equal(redPacketFunction.function_switch_state, 1)) {
            aliRedPacketView.setVisibility(View.VISIBLE);
            walletSplitView.setVisibility(View.VISIBLE);
        }

        FunctionItemInfo withDrawFunction = UserCache.getInstance().getFunction(SysConstant.FUNCTION_WALLET_INFO);
        if (withDrawFunction != null &&
                CommonUtil.equal(withDrawFunction.function_switch_state, 1)) {
            // Wallet and envelope record both follow the wallet-info switch, and the split line
            // shows if either function is on.
            walletView.setVisibility(View.VISIBLE);
            envelopeRecordView.setVisibility(View.VISIBLE);
            walletSplitView.setVisibility(View.VISIBLE);
        }
    }

    public void setUserInfo() {
        // With nobody logged in, it returns without touching the views, so the last shown name and
        // avatar remain.
        if (UserCache.getInstance().getLoginUserInfo() == null){
            return;
        }
        UserInfo user_info = UserCache.getInstance().getLoginUserInfo().user_info;
        if (user_info != null) {
            // false is passed as the scrolling flag, unlike the list adapters, which pass their
            // scroll state.
            ImageLoadManager.getInstant().displayHeadImageView(context, userIcon, user_info.icon,
                    0, false);
            userName.setText(user_info.nickname);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.user_info == id) {
            Intent intent = new Intent(getActivity(), PersonInfoActivity.class);
            startActivity(intent);
        } else if (R.id.scan == id) {
            IMUIHelper.jumpToScan(getActivity());
        } else if (R.id.ali_red_packet == id) {
            Intent intent = new Intent(context, AliRedPacketRecordActivity.class);
            startActivity(intent);
        } else if (R.id.setting == id) {
            Intent intent = new Intent(context, SettingActivity.class);
            startActivity(intent);
        } else if (R.id.help == id) {
            IMUIHelper.jumpToHelp(context);
        } else if (R.id.wallet == id) {
            Intent intent = new Intent(context, WalletInfoActivity.class);
            startActivity(intent);
        } else if (R.id.customer == id) {
            // The cast requires the hosting activity to be a BaseActivity; any other host throws
            // ClassCastException here.
            IMUIHelper.openCustomMessageActivity((BaseActivity) getActivity());
        } else if (R.id.envelope_record == id) {
            Intent intent = new Intent(context, EnvelopeRecordActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Resume refreshes the header, so profile changes made on another screen show on return.
        setUserInfo();
    }
}
