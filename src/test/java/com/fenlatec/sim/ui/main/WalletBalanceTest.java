/*
 * Exercises the wallet screens against the fake server's wallet data, which keeps amounts in
 * cents: 5000 is shown as 50.00. Recharges run through the real recharge screen. Alipay payments
 * succeed only after alipayPays registers a payer that marks the order paid on the server, and the
 * support class resets that payer after each test. WeChat results are delivered by calling
 * WXPayEntryActivity.onResp by hand. Orders and balances are read back from the server under its
 * data lock and compared with toasts and screen texts.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.AlipayTestPayer;
import com.fenlatec.sim.R;
import com.fenlatec.sim.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import imserver.WalletData;
import imserver.WalletHandlers;

/** Wallet balance, recharge, recharge history, the wallet's records. */
@RunWith(RobolectricTestRunner.class)
public class WalletBalanceTest extends WalletTestSupport {

    /**
     * Collects every order of the uid under the server data's lock, since the app creates orders
     * while the test polls; the list is empty when none exist.
     */
    private List<WalletData.Order> orders(int uid) {
        List<WalletData.Order> list = new ArrayList<>();
        synchronized (server.getData()) {
            for (WalletData.Order order : server.getData().walletData().orders.values()) {
                if (order.uid == uid) {
                    list.add(order);
                }
            }
        }
        return list;
    }

    /** Stands for a user who pays in Alipay: Alipay's server tells the IM server the order is paid. */
    private void alipayPays() {
        // The payer is handed the order string the app built. out_trade_no is cut up to the next
        // &, so "a=1&out_trade_no=R1&b=2" yields R1, and the server must accept that order number
        // as paid.
        AlipayTestPayer.payWith(new Consumer<String>() {
            @Override
            public void accept(String orderInfo) {
                Matcher m = Pattern.compile("out_trade_no=([^&]+)").matcher(orderInfo);
                assertTrue(orderInfo, m.find());
                assertTrue(WalletHandlers.notifyPaid(server, m.group(1)));
            }
        });
    }

    /**
     * Tapping the 50元 preset fills the amount field with 50.00; nothing has been submitted yet
     * when the screen is returned.
     */
    private RechargeActivity rechargeFifty(WalletInfoActivity wallet) throws Exception {
        RechargeActivity recharge = tapAndOpen(wallet.findViewById(R.id.recharge), RechargeActivity.class);
        tapText(recharge, "50元");
        assertEquals("50.00", ((android.widget.EditText) recharge.findViewById(R.id.recharge_input)).getText().toString());
        return recharge;
    }

    @Test
    public void walletShowsTheServersBalance() throws Exception {
        WalletInfoActivity wallet = openWallet("13800000001");
        // The seeded balance of 10000 cents reads ￥100.00.
        waitForText(wallet, "我的零钱", "￥100.00");
    }

    @Test
    public void alipayRechargeEndsUnpaidAndTheBalanceStays() throws Exception {
        RechargeActivity recharge = rechargeFifty(openWallet("13800000001"));
        // Without alipayPays the payment fails: one order of 5000 cents stays unpaid, the balance
        // stays 10000, and the recharge screen stays open.
        tap(recharge.findViewById(R.id.operation_recharge));

        waitForToast("支付失败");
        List<WalletData.Order> orders = orders(200001);
        assertEquals(1, orders.size());
        assertEquals(5000, orders.get(0).amount);
        assertFalse(orders.get(0).paid);
        assertEquals(10000, balance(200001));
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void paidRechargeCreditsTheWalletAndShowsInTheHistory() throws Exception {
        // Registered before logging in, so the payment the recharge triggers is marked paid on the
        // server.
        alipayPays();
        WalletInfoActivity wallet = openWallet("13800000001");
        RechargeActivity recharge = rechargeFifty(wallet);
        tap(recharge.findViewById(R.id.operation_recharge));

        // A paid order closes the recharge screen and credits 50.00, so 100.00 becomes 150.00.
        waitForToast("充值成功，￥50.00已存入零钱");
        assertTrue(recharge.isFinishing());
        waitForText(wallet, "￥150.00");
        RechargeActivity again = tapAndOpen(wallet.findViewById(R.id.recharge), RechargeActivity.class);
        // The history is reached from a fresh recharge screen and lists the top-up as 转入 50.00.
        RechargeListActivity history = tapTextAndOpen(again, "充值记录", RechargeListActivity.class);
        waitForText(history, "转入", "50.00");
    }

    @Test
    public void wechatRechargeIsConfirmedOnlyWhenWechatReportsThePayment() throws Exception {
        RechargeActivity recharge = rechargeFifty(openWallet("13800000001"));
        tapText(recharge, "微信支付");
        tap(recharge.findViewById(R.id.operation_recharge));
        // The order is created asynchronously after the tap, so the test polls until exactly one
        // exists; choosing WeChat gives it payType 2.
        waitUntil(() -> orders(200001).size() == 1);
        WalletData.Order order = orders(200001).get(0);
        assertEquals(2, order.payType);

        // The pay parameters were read (GsonUtils into WxPayInfo); WeChat is not installed, so
        // nothing comes back and nothing is paid.
        assertFalse(ShadowToast.showedToast("错误的微信支付信息"));
        assertFalse(order.paid);
        assertFalse(recharge.isFinishing());

        // WeChat hands the app a cancelled payment: no query, still unpaid.
        WXPayEntryActivity wechat = (WXPayEntryActivity) open(new android.content.Intent(recharge, WXPayEntryActivity.class)).get();
        // errCode -2 is a cancelled payment. It raises a toast and finishes the pay entry screen,
        // while the recharge screen stays open and the order stays unpaid.
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        wechat.onResp(cancelled);
        waitForToast("微信支付取消");
        assertTrue(wechat.isFinishing());
        assertFalse(recharge.isFinishing());

        // WeChat's server notifies the IM server, then WeChat hands the app its answer.
        assertTrue(WalletHandlers.notifyPaid(server, order.orderNo));
        wechat = (WXPayEntryActivity) open(new android.content.Intent(recharge, WXPayEntryActivity.class)).get();
        PayResp resp = new PayResp();
        resp.errCode = 0;
        wechat.onResp(resp);

        waitForToast("充值成功，￥50.00已存入零钱");
        assertTrue(recharge.isFinishing());
        assertEquals(15000, balance(200001));
    }

    @Test
    public void recordsListTheWalletsIncomeAndExpenseAndOpenTheirDetail() throws Exception {
        // Two flows are seeded under the lock: type 1 with 1234 cents shows as 收入 +12.34, and type
        // 2 with 500 cents as 支出 -5.00.
        synchronized (server.getData()) {
            List<WalletData.Flow> flows = server.getData().wallet(200001).flows;
            flows.add(flow(1, 1, 1234, "T20240101000001", "收到李四的转账"));
            flows.add(flow(2, 2, 500, "E20240101000002", "发出零钱红包"));
        }
        WalletInfoActivity wallet = openWallet("13800000001");
        ExchangeListActivity records = tapTextAndOpen(wallet, "交易记录", ExchangeListActivity.class);
        waitForText(records, "支出", "-5.00", "发出零钱红包", "收入", "+12.34", "收到李四的转账");

        // Tapping the income amount opens its detail, which shows the trade number and the notes.
        ExchangeDetailActivity detail = tapTextAndOpen(records, "+12.34", ExchangeDetailActivity.class);
        waitForText(detail, "收入", "+12.34", "T20240101000001", "收到李四的转账");
    }

    /**
     * Builds a flow from the given fields and gives every flow the same fixed time.
     */
    private static WalletData.Flow flow(int id, int type, int amount, String tradeNo, String notes) {
        WalletData.Flow flow = new WalletData.Flow();
        flow.flowId = id;
        flow.type = type;
        flow.amount = amount;
        flow.tradeNo = tradeNo;
        flow.notes = notes;
        flow.time = 1704067200;
        return flow;
    }
}
