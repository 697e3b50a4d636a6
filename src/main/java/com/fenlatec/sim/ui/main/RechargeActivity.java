/*
 * Lets the user pick or type a recharge amount, choose a payment method, pay, and have the server
 * confirm the payment. Requests go out through MessageInfoManager, and each reply comes back as a
 * broadcast that onAction handles by its action string. The button sends userRecharge, and
 * pay_type in its reply decides what opens next: Alipay on a worker thread, a WeChat payment
 * request or a WeChat mini program. Alipay's outcome returns through handler and WeChat's through
 * its own broadcast; both then call queryPayResult with payOrderNo, and a successful query reloads
 * the wallet and closes the screen.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.telvivio.aoelailiao.protobuf.RechargeItemInfo;
import com.telvivio.aoelailiao.protobuf.WalletBalanceInfo;
import com.telvivio.swapshop.library.utils.TextUtils;
import com.telvivio.swapshop.library.utils.TextViewUtil;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.BaseApplication;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.clicklistener.RecyclerViewItemClickListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.entity.PayResult;
import com.fenlatec.sim.entity.PayTypeInfo;
import com.fenlatec.sim.model.WxPayInfo;
import com.fenlatec.sim.ui.main.adapter.PayTypeAdapter;
import com.fenlatec.sim.ui.main.adapter.RechargeInfoAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WalletInfoView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.GsonUtils;
import com.fenlatec.sim.util.PayUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    private WalletInfoView walletInfoView;
    private EditText rechargeInput;
    private RecyclerView rechargeItemView;
    private RecyclerView payTypeView;
    private TextView rechargeNotice;
    private Button operationButton;
    private RechargeInfoAdapter rechargeInfoAdapter;
    private PayTypeAdapter payTypeAdapter;
    /**
     * Order number from the latest successful userRecharge reply. Both the Alipay handler and the
     * wx.pay.result branch read it to query that payment, so it stays null until such a reply
     * arrives.
     */
    private String payOrderNo;
    /**
     * Shows the recharge_input_notice text that arrives with the recharge item list.
     */
    private TextView rechargeInputNotice;

    /**
     * Replaces the title bar with a header whose back arrow closes the screen and whose right text
     * opens RechargeListActivity.
     */
    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("充值");
        headerView.setRightText("充值记录");

        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RechargeActivity.this, RechargeListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Inflates activity_recharge into contentLayout first so every findViewById below finds its
     * view. The views are wired before showPayTypes and showWalletBalance fill them.
     */
    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_recharge, contentLayout);
        walletInfoView = findViewById(R.id.wallet_info);
        rechargeInput = findViewById(R.id.recharge_input);
        rechargeItemView = findViewById(R.id.recharge_item);
        payTypeView = findViewById(R.id.pay_type);
        rechargeNotice = findViewById(R.id.recharge_notice);
        operationButton = findViewById(R.id.operation_recharge);
        rechargeInputNotice = findViewById(R.id.recharge_input_notice);
        operationButton.setOnClickListener(this);

        // Lays the recharge items out in three columns, with vertical scrolling turned off so the
        // grid itself never scrolls.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            //该方法返回ture表示可以垂直滑动，返回false表示禁止垂直滑动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rechargeItemView.setLayoutManager(layoutManager);
        payTypeView.setLayoutManager(new LinearLayoutManager(this));

        rechargeInfoAdapter = new RechargeInfoAdapter(rechargeItemView, this);
        // Tapping a preset writes its price into the input rather than paying at once. The watcher
        // below then re-checks the button, and the user can still edit the amount.
        rechargeInfoAdapter.setListener(new RecyclerViewItemClickListener<RechargeItemInfo>() {
            @Override
            public void onItemClick(View view, int position, RechargeItemInfo object) {
                rechargeInput.setText(TextUtils.getFloatPrice(object.count_item_price));
                rechargeInput.setSelection(rechargeInput.getText().length());
            }
        });

        rechargeItemView.setAdapter(rechargeInfoAdapter);
        payTypeAdapter = new PayTypeAdapter(payTypeView, this);
        payTypeView.setAdapter(payTypeAdapter);

        TextViewUtil.setPricePoint(rechargeInput);

        rechargeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the button only when the field is non-empty and getPriceCents does not
                // return 0 for its text. For example, clearing the field disables the button, and
                // so does any text that getPriceCents turns into 0.
                if (!android.text.TextUtils.isEmpty(rechargeInput.getText()) &&
                        0 != TextUtils.getPriceCents(rechargeInput.getText().toString())) {
                    operationButton.setEnabled(true);
                } else {
                    operationButton.setEnabled(false);
                }
            }
        });
        // The pay types are built locally. The wallet is first drawn from UserCache and redrawn
        // whenever a get_wallet_info broadcast reports success.
        showPayTypes();
        showWalletBalance();
    }


    /**
     * Draws the balance and tips from the cached WalletBalanceInfo. With nothing cached, no view
     * changes; empty tips leave the notice text from the layout in place.
     */
    private void showWalletBalance() {

        WalletBalanceInfo walletBalanceInfo = UserCache.getInstance().getWalletBalanceInfo();
        if (walletBalanceInfo != null) {
            walletInfoView.setWalletInfo(walletBalanceInfo.wallet_balance);
            if (!android.text.TextUtils.isEmpty(walletBalanceInfo.recharge_tips)) {
                rechargeNotice.setText(walletBalanceInfo.recharge_tips);
            }
        }
    }

    /**
     * Builds a fixed list of two pay types, codes 1 and 4, and marks the first one as selected
     * before the items are added.
     */
    private void showPayTypes() {
        payTypeAdapter.clearItem();
        ArrayList<PayTypeInfo> items = new ArrayList<>();
        PayTypeInfo info = new PayTypeInfo();
        info.setPayName("支付宝支付");
        info.setPayTypeIcon(R.drawable.pay_type_ali);
        info.setPayType(1);
        items.add(info);

        PayTypeInfo weixinInfo = new PayTypeInfo();
        weixinInfo.setPayName("微信支付");
        weixinInfo.setPayTypeIcon(R.drawable.pay_type_weixin);
        weixinInfo.setPayType(4);
        items.add(weixinInfo);

        payTypeAdapter.setSelectPayType(info);
        payTypeAdapter.addItems(items);
    }

    @Override
    public void onClick(View v) {
        if (R.id.operation_recharge == v.getId()) {
            // Sends the selected pay type and the getPriceCents value of the input; the reply
            // arrives as the user_recharge broadcast.
            MessageInfoManager.getInstant().userRecharge(payTypeAdapter.getSelectPayType().getPayType(), TextUtils.getPriceCents(rechargeInput.getText().toString()));
        }
    }

    /**
     * result_code defaults to -1 when the extra is missing, so such a reply falls into the
     * negative timeout branch. Positive codes show the server's result_string.
     */
    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if ("com.fenlatec.sim.get_recharge_item".equals(action)) {
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {

                ArrayList<RechargeItemInfo> rechargeItemInfos = (ArrayList<RechargeItemInfo>) intent.getSerializableExtra("recharge_item");
                // The new item list replaces the old one instead of being appended to it.
                rechargeInfoAdapter.clearItem();
                rechargeInfoAdapter.addItems(rechargeItemInfos);

                String notice = intent.getStringExtra("recharge_input_notice");
                rechargeInputNotice.setText(notice);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "查找超时" + getString(R.string.time_out));
            } else {
                String resultString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, resultString);
            }
        } else if (action.equals("com.fenlatec.sim.user_recharge")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                // The pay_type from the reply, not the one chosen on screen, picks the payment
                // path. A value outside 1, 2 and 4 does nothing.
                int pay_type = intent.getIntExtra("pay_type", -1);
                String pay_info = intent.getStringExtra("pay_info");
                payOrderNo = intent.getStringExtra("pay_order_no");
                if (pay_type == 1) {
                    //支付宝支付
                    //调用支付宝SDK启动支付宝界面
                    Runnable payRunnable = new Runnable() {

                        // Runs on the worker thread because payV2 blocks until the Alipay screen
                        // returns; the result map then goes to handler for the UI thread.
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(RechargeActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(pay_info, true);
                            Log.i("msp", result.toString());

                            Message msg = new Message();
                            // This must match the case label in handleMessage, which is how the
                            // Alipay result is recognised.
                            msg.what = 1001;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };

                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else if (pay_type == 2) {
                    // 构造调起微信支付的请求
                    PayReq request = new PayReq();
                    WxPayInfo wxPayInfo = GsonUtils.getObj(pay_info, WxPayInfo.class);
                    // If pay_info does not parse into a WxPayInfo, a toast is shown and no request
                    // is sent.
                    if (wxPayInfo == null) {
                        IMUIHelper.showToast(activity, "错误的微信支付信息");
                        return;
                    }
                    // Copies the parsed fields into request before IMUIHelper passes it on. This
                    // screen reacts to the payment outcome in the wx.pay.result branch below.
                    PayUtil.getWXPayReq(request, wxPayInfo);
                    IMUIHelper.sendWeixinPayInfo(this, request);
                } else if (pay_type == 4) {
                    try {
                        // For pay_type 4, pay_info must be JSON holding wx_mini_app_origin_id and
                        // wx_mini_app_page_url. Bad JSON or a missing key throws, which is only
                        // printed, and no mini program opens.
                        JSONObject object = new JSONObject(pay_info);
                        String appId = BaseApplication.WEIXIN_APP_ID;
                        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = object.getString("wx_mini_app_origin_id"); // 填小程序原始id
                        req.path = object.getString("wx_mini_app_page_url"); // 拉起小程序页面的可带参路径
                        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "发送超时" + getString(R.string.time_out));
            } else {
                String resultString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, resultString);
            }
        } else if (action.equals("com.fenlatec.sim.query.pay.result")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            // A successful query shows the server's pay_result text, requests fresh wallet info
            // and closes the screen.
            if (resultCode == 0) {
                String pay_result = intent.getStringExtra("pay_result");
                IMUIHelper.showToast(this, pay_result);
                MessageInfoManager.getInstant().getWalletInfo();
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "发送超时" + getString(R.string.time_out));
            } else {
                String resultString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, resultString);
            }
        } else if (action.equals("com.fenlatec.sim.wx.pay.result")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            // Only a 0 result from WeChat leads to a server query for payOrderNo. Any other code
            // is ignored without a message.
            if (0 == resultCode) {
                MessageInfoManager.getInstant().queryPayResult(payOrderNo);
            }
        } else if ("com.fenlatec.sim.get_wallet_info".equals(action)) {
            int resultCode = intent.getIntExtra("result_code", -1);
            // Redraws from UserCache rather than from the intent, so the balance shown is whatever
            // the cache holds at this moment.
            if (resultCode == 0) {
                showWalletBalance();
            }
        }
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // Replaces the base handler with one that receives the Alipay result posted by the payment
        // thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1001:
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                        /**
                         * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                         */
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (android.text.TextUtils.equals(resultStatus, "9000")) {
                            // 支付是否真实成功需要依赖服务端的异步通知。
                            Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            // The payment is checked with the server using the order number kept
                            // from the userRecharge reply. A status other than 9000 only shows a
                            // toast and sends no query.
                            MessageInfoManager.getInstant().queryPayResult(payOrderNo);

                        } else {
                            // 判断为支付失败
                            Toast.makeText(RechargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        break;

                }
            }
        };
    }


    @Override
    public void onIMServiceConnected() {
        // Makes the first requests once the service is up: the preset items and the wallet,
        // answered by the get_recharge_item and get_wallet_info broadcasts.
        MessageInfoManager.getInstant().getRechargeItem();
        MessageInfoManager.getInstant().getWalletInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests wallet info each time the screen resumes, for example after returning from a
        // payment app.
        MessageInfoManager.getInstant().getWalletInfo();
    }
}
