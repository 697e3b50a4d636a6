/*
 * Walks the wallet's withdrawal screens against the test server that WalletTestSupport provides,
 * asserting on both what the screens show and the server's wallet records. Account 200001 shows a
 * balance of ￥100.00, held on the server as 10000, so amounts are kept in hundredths: withdrawing
 * 20 leaves 8000. Every read or write of server.getData() here sits in a synchronized block on
 * that object. The two helpers chain the screens in order: wallet, withdraw form, account form,
 * confirmation.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlatec.sim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import imserver.ImData;
import imserver.WalletData;

/** Withdraw to Alipay or WeChat, withdraw history and detail. */
@RunWith(RobolectricTestRunner.class)
public class WithDrawTest extends WalletTestSupport {

    /**
     * Waits for the balance to show before tapping, so the withdraw screen opens after the wallet
     * has loaded its amount.
     */
    private WithDrawActivity openWithDraw() throws Exception {
        WalletInfoActivity wallet = openWallet("13800000001");
        waitForText(wallet, "￥100.00");
        return tapAndOpen(wallet.findViewById(R.id.with_draw), WithDrawActivity.class);
    }

    /**
     * Enters the amount, goes on to the account form and fills in a fixed account and name; it
     * returns the confirmation screen without confirming, so each caller decides which pay
     * password to enter.
     */
    private WithDrawConfirmActivity fillAlipay(WithDrawActivity withDraw, String amount) throws Exception {
        waitForText(withDraw, "可提现金额 ￥100.00");
        type(withDraw, R.id.with_draw_amount, amount);
        WithDrawAliActivity ali = tapAndOpen(withDraw.findViewById(R.id.with_draw_confirm), WithDrawAliActivity.class);
        type(ali, R.id.with_draw_ali_account, "zhangsan@example.com");
        type(ali, R.id.with_draw_ali_name, "张三");
        return tapAndOpen(ali.findViewById(R.id.with_draw_confirm), WithDrawConfirmActivity.class);
    }

    @Test
    public void withdrawToAlipayTakesTheAmountAfterThePayPassword() throws Exception {
        // The pay password is set on the server before confirming; without it the flow stops at a
        // toast, as the next test shows.
        setPayPassword(200001, "246810");
        WithDrawConfirmActivity confirm = fillAlipay(openWithDraw(), "20");
        waitForText(confirm, "20.00", "zhangsan@example.com", "张三");
        tap(confirm.findViewById(R.id.exchange_confirm));
        enterPayPassword("提现", "246810");

        waitForToast("提现申请已提交");
        assertTrue(confirm.isFinishing());
        // 20 at the hundredths scale is 2000, so 10000 - 2000 leaves 8000; accountType 1 is the
        // type reached without tapping another payment option.
        assertEquals(8000, balance(200001));
        synchronized (server.getData()) {
            WalletData.WithDraw done = server.getData().wallet(200001).withDraws.get(0);
            assertEquals(1, done.accountType);
            assertEquals("zhangsan@example.com", done.accountId);
            assertEquals(2000, done.amount);
        }
    }

    @Test
    public void payPasswordMissingOrWrongTakesNothing() throws Exception {
        // No pay password is set yet, so this first confirm only yields the toast; the same
        // confirmation screen is then reused for the wrong-password attempt.
        WithDrawConfirmActivity confirm = fillAlipay(openWithDraw(), "20");
        tap(confirm.findViewById(R.id.exchange_confirm));
        enterPayPassword("提现", "246810");
        waitForToast("您还没有设置支付密码");

        setPayPassword(200001, "246810");
        tap(confirm.findViewById(R.id.exchange_confirm));
        enterPayPassword("提现", "135790");
        waitForDialog("支付密码错误，请重试");
        // A wrong password shows a dialog, leaves the confirmation open and takes nothing, so the
        // balance stays at the full 10000.
        assertFalse(confirm.isFinishing());
        assertEquals(10000, balance(200001));
    }

    @Test
    public void moreThanTheBalanceIsCutBackOnTheWithdrawScreen() throws Exception {
        WithDrawActivity withDraw = openWithDraw();
        waitForText(withDraw, "可提现金额 ￥100.00");
        // 1000 is more than the 100 available, so the field is cut back to the whole balance,
        // "100", and not to the typed value.
        type(withDraw, R.id.with_draw_amount, "1000");

        waitForToast("余额不够");
        assertEquals("100", ((android.widget.EditText) withDraw.findViewById(R.id.with_draw_amount)).getText().toString());
    }

    @Test
    public void withdrawToWechatUsesTheSavedWechatAccount() throws Exception {
        setPayPassword(200001, "246810");
        // Seeds a saved account under key 2, the type the record is checked for below, so the next
        // screen shows it as already authorized and can go on to the confirmation.
        synchronized (server.getData()) {
            WalletData.WithDrawAccount saved = new WalletData.WithDrawAccount();
            saved.type = 2;
            saved.accountId = "wx-openid-zhangsan";
            saved.accountName = "张三";
            server.getData().wallet(200001).withDrawAccounts.put(2, saved);
        }
        WithDrawActivity withDraw = openWithDraw();
        waitForText(withDraw, "可提现金额 ￥100.00");
        type(withDraw, R.id.with_draw_amount, "30");
        tapText(withDraw, "微信支付");
        WithDrawWechatActivity wechat = tapAndOpen(withDraw.findViewById(R.id.with_draw_confirm), WithDrawWechatActivity.class);
        waitForText(wechat, "已授权", "授权成功");
        WithDrawConfirmActivity confirm = tapAndOpen(wechat.findViewById(R.id.with_draw_confirm), WithDrawConfirmActivity.class);
        tap(confirm.findViewById(R.id.exchange_confirm));
        enterPayPassword("提现", "246810");

        waitForToast("提现申请已提交");
        // 30 becomes 3000 in hundredths, so 10000 - 3000 leaves 7000.
        assertEquals(7000, balance(200001));
        synchronized (server.getData()) {
            WalletData.WithDraw done = server.getData().wallet(200001).withDraws.get(0);
            assertEquals(2, done.accountType);
            assertEquals("wx-openid-zhangsan", done.accountId);
        }
    }

    @Test
    public void withoutASavedAccountWechatWithdrawNeedsWechat() throws Exception {
        WithDrawActivity withDraw = openWithDraw();
        waitForText(withDraw, "可提现金额 ￥100.00");
        type(withDraw, R.id.with_draw_amount, "30");
        tapText(withDraw, "微信支付");
        WithDrawWechatActivity wechat = tapAndOpen(withDraw.findViewById(R.id.with_draw_confirm), WithDrawWechatActivity.class);
        // With no saved account of type 2, the authorize tap only shows the toast, and the confirm
        // button stays disabled.
        tap(wechat.findViewById(R.id.wechat_auth));

        waitForToast("需要安装微信");
        assertFalse(wechat.findViewById(R.id.with_draw_confirm).isEnabled());
    }

    @Test
    public void historyListsEachWithdrawalAndOpensItsDetail() throws Exception {
        // Seeds two records directly, one of each account type, with amounts 2000 and 3000 that
        // the list shows as 20.00 and 30.00.
        synchronized (server.getData()) {
            ImData.Wallet wallet = server.getData().wallet(200001);
            wallet.withDraws.add(withDraw(1, 1, "zhangsan@example.com", 2000, "W20240101000001"));
            wallet.withDraws.add(withDraw(2, 2, "wx-openid-zhangsan", 3000, "W20240101000002"));
        }
        WithDrawListActivity history = tapTextAndOpen(openWithDraw(), "提现记录", WithDrawListActivity.class);
        waitForText(history, "支付宝", "20.00", "微信", "30.00");

        // Tapping the 30.00 row opens the second record, whose detail shows its account id, its
        // trade number and a processing status.
        WithDrawDetailActivity detail = tapTextAndOpen(history, "30.00", WithDrawDetailActivity.class);
        waitForText(detail, "提现处理中", "微信", "wx-openid-zhangsan", "W20240101000002");
    }

    /**
     * Builds a stored record with a fixed name and time; amount is in hundredths like the balance.
     */
    private static WalletData.WithDraw withDraw(int flowId, int type, String account, int amount, String tradeNo) {
        WalletData.WithDraw d = new WalletData.WithDraw();
        d.flowId = flowId;
        d.accountType = type;
        d.accountId = account;
        d.accountName = "张三";
        d.amount = amount;
        d.tradeNo = tradeNo;
        d.time = 1704067200;
        return d;
    }
}
