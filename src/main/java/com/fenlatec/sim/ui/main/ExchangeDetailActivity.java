/*
 * Shows one wallet balance transaction, passed in the intent as a serialized
 * WalletBalanceExchangeInfo under "wallet_exchange_info". initView pulls the object out and closes
 * the screen when it is missing. initData puts a back-button header titled 余额明细 into titleLayout.
 * initEvent inflates the detail layout into contentLayout and fills the amount, type, time, trade
 * number and notes views from the object's fields.
 */
package com.fenlatec.sim.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.WalletBalanceExchangeInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

/**
 * 余额明细的详情页面
 */

public class ExchangeDetailActivity extends BaseActivity {

    private WalletBalanceExchangeInfo exchangeInfo;
    private TextView amountView;
    private TextView typeView;
    private TextView timeView;
    private TextView tradeNumberView;
    private TextView noticeView;

    @Override
    protected void initView() {
        super.initView();
        // initEvent reads exchangeInfo's fields with no null check, so a missing or null extra has
        // to stop here; skipInit is set together with finish() as this screen's exit path.
        exchangeInfo = (WalletBalanceExchangeInfo) getIntent().getSerializableExtra("wallet_exchange_info");
        if (exchangeInfo == null){
            skipInit = true;
            finish();
        }
    }

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("余额明细");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_exchange_detail, contentLayout);

        amountView = (TextView) findViewById(R.id.exchange_amount);
        typeView = (TextView) findViewById(R.id.exchange_type);
        timeView = (TextView) findViewById(R.id.exchange_time);
        tradeNumberView = (TextView) findViewById(R.id.exchange_trade_number);
        noticeView = (TextView) findViewById(R.id.exchange_notice);

        // Type 1 is shown as income, with a leading plus and the exchange_count_bg color; type 2
        // is shown as an expense, with a leading minus and gray_c5. For example, type 2 with
        // amount 30 reads "-30". Any other type leaves the type and amount views as the layout
        // defines them.
        if (CommonUtil.equal(exchangeInfo.type, 1)){
            typeView.setText("收入");
            amountView.setText("+" + exchangeInfo.amount);
            amountView.setTextColor(IMUIHelper.getColor(this, R.color.exchange_count_bg));
        }else if (CommonUtil.equal(exchangeInfo.type, 2)){
            typeView.setText("支出");
            amountView.setText("-" + exchangeInfo.amount);
            amountView.setTextColor(IMUIHelper.getColor(this, R.color.gray_c5));
        }
        timeView.setText(exchangeInfo.update_time);
        tradeNumberView.setText(exchangeInfo.trade_no);
        noticeView.setText(exchangeInfo.notes);
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onClick(View v) {

    }

}
