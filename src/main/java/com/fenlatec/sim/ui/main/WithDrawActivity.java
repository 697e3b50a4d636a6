/*
 * Lets the user enter a withdrawal amount from the cached wallet balance, pick one of two pay
 * types and open the account-entry screen for that type. The IM service connection triggers
 * requests for the wallet info and the fee parameters. Their replies come back through onAction,
 * which refreshes the balance and stores the rate and tax fields. The two amount watchers read
 * those fields to check the amount against the balance, show the fee and enable the confirm
 * button.
 */
package com.fenlatec.sim.ui.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.WalletBalanceInfo;
import com.telvivio.aoelailiao.protobuf.WithDrawInfo;
import com.telvivio.swapshop.library.utils.TextViewUtil;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.clicklistener.RecyclerViewItemClickListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.entity.PayTypeInfo;
import com.fenlatec.sim.ui.main.adapter.PayTypeAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WalletInfoView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

import java.text.NumberFormat;
import java.util.ArrayList;

public class WithDrawActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView payTypeList;
    private PayTypeAdapter payTypeAdapter;
    private TextView withDrawNotice;
    private WalletInfoView walletInfoView;

    private EditText amountEdit;//金额
    private TextView totalAmountText;//总金额
    private TextView withDrawAllText;//全部提现

    private Button confirmButton;
    private Dialog dialog;
    /**
     * Fee parameters from the rate reply; both stay 0 until that reply arrives, and while either
     * is 0 no fee text is shown.
     */
    private int withDrawRate;
    private int withDrawTax;

    /**
     * Replaces the default title bar with a header whose right text opens the withdrawal record
     * list.
     */
    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("提现");
        headerView.setRightText("提现记录");
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WithDrawActivity.this, WithDrawListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initEvent() {
        // The layout is inflated into contentLayout first, so every findViewById below depends on
        // this line running first.
        LayoutInflater.from(this).inflate(R.layout.activity_with_draw, contentLayout);
        withDrawNotice = findViewById(R.id.with_draw_notice);
        walletInfoView = findViewById(R.id.wallet_info);
        amountEdit = findViewById(R.id.with_draw_amount);
        totalAmountText = findViewById(R.id.with_draw_total_amount);
        withDrawAllText = findViewById(R.id.with_draw_all);
        withDrawAllText.setOnClickListener(this);
        payTypeList = findViewById(R.id.pay_type);
        confirmButton = findViewById(R.id.with_draw_confirm);
        confirmButton.setOnClickListener(this);

        payTypeList.setLayoutManager(new LinearLayoutManager(this));
        payTypeAdapter = new PayTypeAdapter(payTypeList, this);
        payTypeList.setAdapter(payTypeAdapter);

        payTypeAdapter.setListener(new RecyclerViewItemClickListener<PayTypeInfo>() {
            @Override
            public void onItemClick(View view, int position, PayTypeInfo data) {
                if (data.getPayType() != 1) {
                    data.getPayType();
                }
            }
        });

        // First amount watcher: checks the amount against the balance and shows the fee or the
        // available balance. It is added before the watcher that toggles the confirm button, so
        // both run on every edit.
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The balance is read from the cache on every edit, so a refresh made by
                // showWalletBalance's reply takes effect on the next keystroke.
                WalletBalanceInfo walletBalanceInfo = UserCache.getInstance().getWalletBalanceInfo();
                if (!(TextUtils.isEmpty(s))) {
                    // A missing or zero balance clears the field; setText fires this watcher again
                    // with empty text, which takes the else branch below.
                    if (walletBalanceInfo == null || CommonUtil.equal(walletBalanceInfo.wallet_balance, 0)) {
                        IMUIHelper.showToast(activity, "余额不够");
                        amountEdit.setText("");
                        return;
                    }
                    int priceInt = com.telvivio.swapshop.library.utils.TextUtils.getPriceCents(s.toString());
                    // priceInt and wallet_balance are compared in the same units, which
                    // getPriceCents and getFloatPrice convert to and from.
                    if (priceInt > walletBalanceInfo.wallet_balance) {
                        // Drops the last typed character rather than clearing the field; setText
                        // re-enters this watcher, so a pasted value still over the balance is
                        // trimmed one character per pass until it fits.
                        amountEdit.setText(s.subSequence(0, s.length()-1));
                        // Setting the text moves the cursor to the start, so it is put back at the
                        // end.
                        amountEdit.setSelection(amountEdit.getText().length());
                        IMUIHelper.showToast(activity, "余额不够");
                        return;
                    }
                    // Example: tax 6 and rate 1000 show a rate of 6 / 1000 * 100 = 0.6%. For an
                    // amount of 12345, the fee is ceil(12345 * 6 / 1000) = ceil(74.07) = 75.
                    if (withDrawTax != 0 && withDrawRate != 0) {
                        NumberFormat numberFormat = NumberFormat.getInstance();
                        numberFormat.setMaximumFractionDigits(2);
                        String result = numberFormat.format(  (float)withDrawTax / withDrawRate * 100);

                        //手续费 = 金额 * tax / rate，向上取整
                        totalAmountText.setText("提现金额扣除￥" + com.telvivio.swapshop.library.utils.TextUtils.getFloatPrice((int) Math.ceil( priceInt * (double) withDrawTax / withDrawRate)) + "手续费(费率" + result + "%)");
                    }
                } else {

                    // With an empty field the line falls back to the full available balance, the
                    // same text showWalletBalance sets.
                    if (walletBalanceInfo != null) {
                        totalAmountText.setText("可提现金额 ￥" + com.telvivio.swapshop.library.utils.TextUtils.getFloatPrice(walletBalanceInfo.wallet_balance));
                    }
                }
            }
        });
        TextViewUtil.setPricePoint(amountEdit);
        showPayTypes();
        showWalletBalance();
        // Second watcher: the confirm button is enabled only for a non-empty amount that converts
        // to a non-zero value, so onClick never sends an empty amount.
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(amountEdit.getText()) || com.telvivio.swapshop.library.utils.TextUtils.getPriceCents(amountEdit.getText().toString()) == 0) {
                    confirmButton.setEnabled(false);
                } else {
                    confirmButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Fills the list with pay type 1 (Alipay) and pay type 2 (WeChat).
     */
    private void showPayTypes() {
        payTypeAdapter.clearItem();
        ArrayList<PayTypeInfo> data = new ArrayList<>();

        PayTypeInfo ali = new PayTypeInfo();
        ali.setPayName("支付宝支付");
        ali.setPayTypeIcon(R.drawable.pay_type_ali);
        ali.setPayType(1);
        data.add(ali);

        PayTypeInfo weixin = new PayTypeInfo();
        weixin.setPayName("微信支付");
        weixin.setPayTypeIcon(R.drawable.pay_type_weixin);
        weixin.setPayType(2);
        data.add(weixin);

        // Pre-selects the first entry so that getSelectPayType in onClick has a value before the
        // user taps anything.
        payTypeAdapter.setSelectPayType(ali);
        payTypeAdapter.addItems(data);
    }

    /**
     * Confirm passes the amount as the "with_draw_amount" extra to the account screen that matches
     * the selected type; a type other than 1 or 2 opens nothing. "Withdraw all" writes the whole
     * cached balance into the field, which runs both watchers.
     */
    @Override
    public void onClick(View view) {
        if (R.id.with_draw_confirm == view.getId()) {
            int amount = com.telvivio.swapshop.library.utils.TextUtils.getPriceCents(amountEdit.getText().toString());
            if (payTypeAdapter.getSelectPayType().getPayType() == 1) {
                Intent intent = new Intent(WithDrawActivity.this, WithDrawAliActivity.class);
                intent.putExtra("with_draw_amount", amount);
                startActivity(intent);
            } else if (payTypeAdapter.getSelectPayType().getPayType() == 2) {
                Intent intent = new Intent(WithDrawActivity.this, WithDrawWechatActivity.class);
                intent.putExtra("with_draw_amount", amount);
                startActivity(intent);
            }
        } else if (R.id.with_draw_all == view.getId()) {
            WalletBalanceInfo walletBalanceInfo = UserCache.getInstance().getWalletBalanceInfo();
            if (walletBalanceInfo != null) {
                amountEdit.setText(com.telvivio.swapshop.library.utils.TextUtils.getFloatPrice(walletBalanceInfo.wallet_balance));
                amountEdit.setSelection(amountEdit.getText().length());
            }
        }
    }

    /**
     * Both requests answer asynchronously through onAction; the fee text cannot appear before the
     * rate reply.
     */
    @Override
    public void onIMServiceConnected() {
        MessageInfoManager.getInstant().getWalletInfo();
        MessageInfoManager.getInstant().getWithDrawRate();
    }

    /**
     * Only result code 0 changes state; any other code, or a missing code (read as -1), is
     * ignored.
     */
    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if ("com.fenlatec.sim.get_wallet_info".equals(action)) {
            int error = intent.getIntExtra("result_code", -1);
            if (error == 0) {
                showWalletBalance();
            }
        } else if ("com.fenlatec.sim.user_with_draw".equals(action)) {
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                // After a successful withdrawal the wallet is fetched again, and its reply reaches
                // the get_wallet_info branch, which redraws the balance.
                MessageInfoManager.getInstant().getWalletInfo();
                WithDrawInfo withDrawInfo = (WithDrawInfo) intent.getSerializableExtra("with_draw_info");
            }
        } else if ("com.fenlatec.sim.get_with_draw_rate".equals(action)) {
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                // A reply missing these extras sets them back to 0, which hides the fee text.
                withDrawRate = intent.getIntExtra("with_draw_rate", 0);
                withDrawTax = intent.getIntExtra("with_draw_tax", 0);
            }
        }
    }

    /**
     * Shows the message, parsed as HTML, in a one-button dialog. The button dismisses it and nulls
     * the field, so the field is non-null only while this dialog is open.
     */
    private void showAlertDialog(final String message) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_one_choose, null);
        TextView title = view.findViewById(R.id.tt_alert_content);
        title.setText(Html.fromHtml(message));
        TextView confirmText = view.findViewById(R.id.tt_alert_confirm);
        confirmText.setText("确定");
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });

        dialog = new AlertDialog.Builder(this).
                setView(view).
                create();
        dialog.show();
    }

    /**
     * Runs once from initEvent with whatever balance is cached and again on each successful wallet
     * reply. The notice text is replaced only when the server sends non-empty tips, so otherwise
     * the layout's own text stays.
     */
    private void showWalletBalance() {
        WalletBalanceInfo walletBalanceInfo = UserCache.getInstance().getWalletBalanceInfo();
        if (walletBalanceInfo != null) {
            walletInfoView.setWalletInfo(walletBalanceInfo.wallet_balance);
            totalAmountText.setText("可提现金额 ￥" + com.telvivio.swapshop.library.utils.TextUtils.getFloatPrice(walletBalanceInfo.wallet_balance));
            if (!TextUtils.isEmpty(walletBalanceInfo.with_draw_tips)) {
                withDrawNotice.setText(walletBalanceInfo.with_draw_tips);
            }
        }
    }
}
