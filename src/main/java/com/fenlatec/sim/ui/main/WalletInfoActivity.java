/*
 * Wallet screen that shows the balance, links to the transaction list from the header, and opens
 * the recharge and withdraw screens. The balance is first drawn from UserCache when the layout is
 * built. Once the IM service connects, wallet info is requested, and a get_wallet_info broadcast
 * with result_code 0 redraws from the cache. Any other result leaves the shown balance as it was.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telvivio.aoelailiao.protobuf.WalletBalanceInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WalletInfoView;

/**
 * 钱包信息
 */

public class WalletInfoActivity extends BaseActivity implements View.OnClickListener {

    private WalletInfoView walletInfoView;
    private Button rechargeButton,withDrawButton;

    @Override
    protected void initHeader() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(-1, -2));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("钱包");
        headerView.setRightText("交易记录");
        // The right header text opens the transaction list in ExchangeListActivity.
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WalletInfoActivity.this,ExchangeListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initLayout() {
        LayoutInflater.from(this).inflate(R.layout.activity_wallet_info,contentLayout);
        walletInfoView = (WalletInfoView) findViewById(R.id.wallet_info);
        rechargeButton = (Button) findViewById(R.id.recharge);
        rechargeButton.setOnClickListener(this);
        withDrawButton = (Button) findViewById(R.id.with_draw);
        withDrawButton.setOnClickListener(this);
        showWalletBalance();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(R.id.recharge==id)
        {
            // 充值
            startActivity(new Intent(this, RechargeActivity.class));
        }
        else if(R.id.with_draw==id)
        {
            startActivity(new Intent(this, WithDrawActivity.class));
        }
    }

    @Override
    public void onIMServiceConnected() {
        // The reply comes back as the get_wallet_info broadcast handled in onAction.
        MessageInfoManager.getInstant().getWalletInfo();
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if("com.fenlatec.sim.get_wallet_info".equals(action))
        {
            int resultCode = intent.getIntExtra("result_code",-1);
            // A missing code defaults to -1 and, like any non-zero code, leaves the display
            // unchanged.
            if(resultCode == 0)
            {
                showWalletBalance();
            }
        }
    }

    private void showWalletBalance() {
        WalletBalanceInfo walletBalanceInfo = UserCache.getInstance().getWalletBalanceInfo();
        // With nothing cached yet, the wallet view is not touched.
        if(walletBalanceInfo!=null)
        {
            walletInfoView.setWalletInfo(walletBalanceInfo.wallet_balance);
        }

    }
}
