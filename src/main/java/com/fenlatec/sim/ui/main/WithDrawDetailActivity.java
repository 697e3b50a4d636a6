/*
 * Shows the details of one withdrawal record passed in the launching Intent under
 * "with_draw_info". initView reads the record and closes the screen when it is missing. initData
 * puts a back-button header titled "兑换明细" into titleLayout. initEvent then inflates the detail
 * layout into contentLayout and fills each TextView from the record's fields, reading the shared
 * withDrawInfo field without a null check of its own.
 */
package com.fenlatec.sim.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.WithDrawInfo;
import com.telvivio.swapshop.library.utils.TextUtils;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.util.CommonUtil;

public class WithDrawDetailActivity extends BaseActivity {

    private WithDrawInfo withDrawInfo;
    private TextView amountView;
    private TextView statusView;
    private TextView typeView;
    private TextView nameView;
    private TextView bankTypeView;
    private TextView accountView;
    private TextView timeView;
    private TextView numberView;

    @Override
    protected void initView() {
        super.initView();
        // getSerializableExtra returns null when the extra is absent, and that case is handled
        // just below.
        withDrawInfo = (WithDrawInfo) getIntent().getSerializableExtra("with_draw_info");
        if (withDrawInfo == null) {
            // With no record, skipInit is set and the activity finishes; every line that fills the
            // views in initEvent dereferences withDrawInfo, so this is the one check against a
            // missing extra.
            skipInit = true;
            finish();
        }
    }

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("兑换明细");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_with_draw_detail, contentLayout);

        amountView = (TextView) findViewById(R.id.with_draw_amount);
        statusView = (TextView) findViewById(R.id.with_draw_status);
        typeView = (TextView) findViewById(R.id.with_draw_type);
        nameView = (TextView) findViewById(R.id.with_draw_name);
        bankTypeView = (TextView) findViewById(R.id.with_draw_bank_type);
        accountView = (TextView) findViewById(R.id.with_draw_account);
        timeView = (TextView) findViewById(R.id.with_draw_time);
        numberView = (TextView) findViewById(R.id.with_draw_number);

        amountView.setText(TextUtils.getFloatPrice(withDrawInfo.amount));
        // State 1 reads as processing, 2 as succeeded and 3 as failed; any other value leaves
        // statusView with whatever text the layout gives it.
        if (CommonUtil.equal(withDrawInfo.state, 1)) {
            statusView.setText("提现处理中");
        } else if (CommonUtil.equal(withDrawInfo.state, 2)) {
            statusView.setText("提现成功");
        } else if (CommonUtil.equal(withDrawInfo.state, 3)) {
            statusView.setText("提现失败");
        }

        // Account type 1 is Alipay, 2 WeChat and 3 bank card; for a bank card the second label
        // shows account_bank_info instead of a fixed name, and other types leave both labels
        // unset.
        if (CommonUtil.equal(withDrawInfo.account_type, 1)) {
            typeView.setText("支付宝");
            bankTypeView.setText("支付宝");
        } else if (CommonUtil.equal(withDrawInfo.account_type, 3)) {
            typeView.setText("银行卡");
            bankTypeView.setText(withDrawInfo.account_bank_info);
        } else if (CommonUtil.equal(withDrawInfo.account_type, 2)) {
            typeView.setText("微信");
            bankTypeView.setText("微信");
        }

        nameView.setText(withDrawInfo.account_name);
        accountView.setText(withDrawInfo.account_id);
        timeView.setText(withDrawInfo.create_time);
        // Appending "" turns the trade number into a String, so it is shown as text; if it is an
        // int, TextView.setText(int) would treat it as a string resource id instead.
        numberView.setText(withDrawInfo.with_draw_trade_no + "");

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onIMServiceConnected() {

    }
}
