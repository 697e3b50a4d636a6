/*
 * Shows a static success screen after a payment completes, using the amount and recipient name
 * passed as strings by TransferActivity. Both values are read from the intent in initView and
 * written into the views in initEvent.
 */
package com.fenlatec.sim.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.ui.main.view.HeaderView;

public class TransferResultActivity extends BaseActivity {
    private ImageView resultIcon;
    private TextView resultDesc;
    private TextView desView,amountView;
    private String transferAmount,transferName;
    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("支付成功");
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra leaves the field null, and the string concatenations in initEvent would
        // then show the text "null".
        transferAmount=getIntent().getStringExtra("transfer_amount");
        transferName=getIntent().getStringExtra("transfer_name");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_transfer_result,contentLayout);
        resultIcon= (ImageView) findViewById(R.id.transfer_result_icon);
        resultDesc= (TextView)findViewById(R.id.transfer_result_des);
        desView= (TextView) findViewById(R.id.transfer_des);
        amountView= (TextView) findViewById(R.id.transfer_amount);
        desView.setText("待"+transferName+"确认收款");
        // The amount is the user's raw input text, not a cent value, shown after a yuan sign.
        amountView.setText("￥"+transferAmount);
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onClick(View v) {

    }
}
