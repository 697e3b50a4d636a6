/*
 * Robolectric tests of sending and opening red packets in chats, paid from the wallet with the pay
 * password or through Alipay, and of the Alipay authorisation they may need. Helpers build the
 * server state before the app logs in. openChatWith and openGroupChat store a message so the
 * conversation is listed, then open it. zhangSanSendsLiSi prepares and pays a packet on a separate
 * protocol connection. The tests then drive the send and open screens and check toasts, texts and
 * wallet balances, which start at 10000 fen here. They also check the envelopes, orders and
 * prepayments the server keeps, always reading the server's data under its lock.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;

import com.alipay.sdk.app.AlipayTestPayer;
import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.popwindow.OpenAliRedPacketPopupWindow;
import com.fenlatec.sim.ui.main.popwindow.OpenEnvelopePopupWindow;
import com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo;
import com.telvivio.aoelailiao.protobuf.AliEnvelopeInfo;
import com.telvivio.aoelailiao.protobuf.GroupEnvelopeReceiverList;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.UserGetPayOrderInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetPayOrderInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGrantAliEnvelopeInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGrantAliEnvelopeInfoReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.robolectric.Shadows.shadowOf;

import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import imserver.ImData;
import imserver.SecondClient;
import imserver.WalletData;
import imserver.WalletHandlers;

/** Wallet red packet, Alipay red packet, opening one, its detail, Alipay authorisation. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest extends WalletTestSupport {

    /**
     * Stores a text message from the friend addressed to me, with me as its only recipient, so
     * after login the conversation is listed under the friend's name and opens on a tap.
     */
    private MessageActivity openChatWith(String phone, int friendUid, String friendName, int meUid) throws Exception {
        synchronized (server.getData()) {
            server.getData().storeMessage(new MsgInfo.Builder().from_id(friendUid).to_id(meUid).is_group_msg(0)
                    .msg_show_type(1).client_msg_uuid("hello-" + friendUid)
                    .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("在吗").build()),
                    Collections.singletonList(meUid));
        }
        MainActivity main = logIn(phone);
        return tapTextAndOpen(main, friendName, MessageActivity.class);
    }

    /** 张三, on his own connection, sends 李四 a red packet (pay_type 1 wallet, 0 Alipay) of the amount in fen. */
    private int zhangSanSendsLiSi(int payType, int amount) throws Exception {
        setPayPassword(200001, "246810");
        try (SecondClient zhangSan = SecondClient.logIn(server, "13800000001", "123456")) {
            // Request 3001 prepares a one-share packet for 200002 with a fixed description, type 1
            // and mode 2; the amount is in fen.
            UserGrantAliEnvelopeInfoAns prepared = zhangSan.call(3001, new UserGrantAliEnvelopeInfoReq.Builder()
                    .ali_envelope_detail_info(new AliEnvelopeDetailInfo.Builder()
                            .envelope_info(new AliEnvelopeInfo.Builder().envelope_desc("新年快乐")
                                    .envelope_owner_uid(200001).pay_type(payType).build())
                            .envelope_count(1).envelope_type(1).envelope_mode(2).envelope_total_amount(amount)
                            .group_envelope_receiver_list(new GroupEnvelopeReceiverList.Builder().build())
                            .envelope_receiver(200002).build()).build(),
                    UserGrantAliEnvelopeInfoAns.ADAPTER);
            // A wallet packet is paid as order pay_type 3 with the MD5 of the pay password; an
            // Alipay packet is paid as pay_type 1 with no password.
            UserGetPayOrderInfoAns paid = zhangSan.call(1031, new UserGetPayOrderInfoReq.Builder()
                    .pay_type(payType == 1 ? 3 : 1).pre_pay_info(prepared.pre_pay_info)
                    .pay_password(payType == 1 ? ImData.md5("246810") : "").client_ip("").build(),
                    UserGetPayOrderInfoAns.ADAPTER);
            // The payment call itself must succeed for either kind.
            assertEquals(0, (int) paid.result_code);
            if (payType == 0) {
                // For Alipay, notifyPaid marks the order paid on the server and must find it.
                assertTrue(WalletHandlers.notifyPaid(server, paid.pay_order_no));
            }
        }
        synchronized (server.getData()) {
            // The count is returned as the new packet's id, since packets are numbered from 1 as
            // they are made.
            return server.getData().walletData().envelopes.size();
        }
    }

    private static PopupWindow waitForPopup() throws Exception {
        // The array lets the anonymous Callable pass out the popup it found, and requiring it to
        // be showing rules out an earlier, dismissed one.
        final PopupWindow[] found = new PopupWindow[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return found[0] != null && found[0].isShowing();
            }
        });
        return found[0];
    }

    @Test
    public void walletRedPacketIsPaidWithThePayPasswordAndShowsInTheChat() throws Exception {
        setPayPassword(200001, "246810");
        MessageActivity chat = openChatWith("13800000001", 200002, "李四", 200001);
        // This button opens the panel that holds the red packet entries.
        tap(chat.findViewById(R.id.show_add_photo_btn));
        SendEnvelopeActivity send = tapTextAndOpen(chat, "零钱红包", SendEnvelopeActivity.class);
        // Typing 1.05 and then 6.66 checks that the shown total follows each edit, not only the
        // first.
        type(send, R.id.ali_red_packet_money_count, "1.05");
        waitForText(send, "￥1.05");
        type(send, R.id.ali_red_packet_money_count, "6.66");
        waitForText(send, "￥6.66");
        tap(send.findViewById(R.id.ali_red_packet_commit));
        // The pay-password dialog is titled by the kind of packet.
        enterPayPassword("零钱红包", "246810");

        waitForToast("红包已发出");
        // The send screen closes once the packet has gone out.
        assertTrue(send.isFinishing());
        // 6.66 is charged as 666 fen from the 10000 the sender starts with, leaving 9334.
        assertEquals(10000 - 666, balance(200001));
        // With no description typed, the bubble shows the default greeting.
        waitForText(chat, "恭喜发财，大吉大利", "零钱红包");
        synchronized (server.getData()) {
            // The first packet made has id 1.
            WalletData.Envelope e = server.getData().walletData().envelopes.get(1);
            assertEquals(1, e.payType);
            assertEquals(200002, e.receiver);
            assertEquals(666, e.totalAmount);
        }
    }

    @Test
    public void alipayRedPacketEndsUnpaidAndIsNotSent() throws Exception {
        synchronized (server.getData()) {
            // Function switch 20001 set to 1 makes the Alipay red packet entry available, as in
            // the records tests.
            server.getData().setFunctionSwitch(20001, 1);
        }
        // No Alipay payer is set up in this test, so the payment ends in failure.
        MessageActivity chat = openChatWith("13800000001", 200002, "李四", 200001);
        tap(chat.findViewById(R.id.show_add_photo_btn));
        SendAliRedPacketActivity send = tapTextAndOpen(chat, "支付宝红包", SendAliRedPacketActivity.class);
        type(send, R.id.ali_red_packet_money_count, "1.05");
        waitForText(send, "￥1.05");
        type(send, R.id.ali_red_packet_money_count, "8.00");
        tap(send.findViewById(R.id.ali_red_packet_commit));

        waitForToast("支付失败");
        // After a failed payment the send screen stays open for another try.
        assertFalse(send.isFinishing());
        synchronized (server.getData()) {
            assertTrue(server.getData().walletData().envelopes.isEmpty());
            // An order is made for the payment, but no envelope, and the wallet is left untouched.
            assertEquals(1, server.getData().walletData().orders.size());
        }
        assertEquals(10000, balance(200001));
    }

    @Test
    public void alipayRedPacketPaidInAlipayIsSent() throws Exception {
        synchronized (server.getData()) {
            server.getData().setFunctionSwitch(20001, 1);
        }
        // The payer takes the order string given to Alipay, reads its out_trade_no up to the next
        // ampersand, and marks that order paid on the server; from a=1&out_trade_no=42&b=2 it
        // takes 42.
        AlipayTestPayer.payWith(new Consumer<String>() {
            @Override
            public void accept(String orderInfo) {
                Matcher m = Pattern.compile("out_trade_no=([^&]+)").matcher(orderInfo);
                assertTrue(m.find());
                assertTrue(WalletHandlers.notifyPaid(server, m.group(1)));
            }
        });
        MessageActivity chat = openChatWith("13800000001", 200002, "李四", 200001);
        tap(chat.findViewById(R.id.show_add_photo_btn));
        SendAliRedPacketActivity send = tapTextAndOpen(chat, "支付宝红包", SendAliRedPacketActivity.class);
        type(send, R.id.ali_red_packet_money_count, "8.00");
        tap(send.findViewById(R.id.ali_red_packet_commit));

        waitForToast("红包已发出");
        assertTrue(send.isFinishing());
        // The wallet balance stays at 10000 because Alipay paid.
        assertEquals(10000, balance(200001));
        waitForText(chat, "恭喜发财，大吉大利");
        synchronized (server.getData()) {
            // The packet is recorded with pay_type 0, the Alipay kind.
            assertEquals(0, server.getData().walletData().envelopes.get(1).payType);
        }
    }

    @Test
    public void friendOpensAWalletRedPacketAndSeesItsDetail() throws Exception {
        zhangSanSendsLiSi(1, 666);
        MainActivity main = logIn("13800000002");
        MessageActivity chat = tapTextAndOpen(main, "张三", MessageActivity.class);
        // Tapping the bubble's text opens the packet's popup.
        tapText(chat, "领取红包");
        PopupWindow popup = waitForPopup();
        assertTrue(popup instanceof OpenEnvelopePopupWindow);
        String shown = textsOf(popup.getContentView());
        // Each text is matched together with its trailing newline, so it must end exactly there
        // and not run on.
        assertTrue(shown, shown.contains("张三的红包\n") && shown.contains("发你了一个零钱红包\n") && shown.contains("新年快乐\n"));
        tap(popup.getContentView().findViewById(R.id.ali_red_packet_open));

        EnvelopeDetailActivity detail = (EnvelopeDetailActivity) open(waitForStarted(EnvelopeDetailActivity.class)).get();
        waitForText(detail, "张三", "新年快乐", "6.66");
        // The receiver's wallet goes from 10000 to 10666, taking the whole 666 fen.
        assertEquals(10666, balance(200002));
        // The bubble in the chat is then marked as taken.
        waitForText(chat, "红包已领取");
    }

    @Test
    public void openingAnAlipayRedPacketNeedsAnAlipayAccountWhichAlipayRefuses() throws Exception {
        zhangSanSendsLiSi(0, 800);
        MainActivity main = logIn("13800000002");
        MessageActivity chat = tapTextAndOpen(main, "张三", MessageActivity.class);
        tapText(chat, "领取红包");
        PopupWindow popup = waitForPopup();
        // An Alipay packet opens through its own popup type.
        assertTrue(popup instanceof OpenAliRedPacketPopupWindow);
        tap(popup.getContentView().findViewById(R.id.ali_red_packet_open));

        AliAuthActivity auth = (AliAuthActivity) open(waitForStarted(AliAuthActivity.class)).get();
        tap(auth.findViewById(R.id.ali_auth));
        // The authorisation fails without a code, and the toast shows the null code.
        waitForToast("授权失败authCode:null");
        synchronized (server.getData()) {
            // Nothing is taken from the packet when authorisation fails.
            assertTrue(server.getData().walletData().envelopes.get(1).grabs.isEmpty());
        }
    }

    @Test
    public void withAnAlipayAccountTheAlipayRedPacketOpensToItsDetail() throws Exception {
        zhangSanSendsLiSi(0, 800);
        synchronized (server.getData()) {
            // An account stored under key 6 for 200002 lets the Alipay packet open straight to its
            // detail, without the authorisation screen.
            server.getData().user(200002).thirdAccounts.put(6, new ImData.ThirdAccount("2088000000000002", "2088000000000002"));
        }
        MainActivity main = logIn("13800000002");
        MessageActivity chat = tapTextAndOpen(main, "张三", MessageActivity.class);
        tapText(chat, "领取红包");
        tap(waitForPopup().getContentView().findViewById(R.id.ali_red_packet_open));

        AliRedPacketDetailActivity detail = (AliRedPacketDetailActivity) open(waitForStarted(AliRedPacketDetailActivity.class)).get();
        waitForText(detail, "张三", "新年快乐", "8.00");
        // An Alipay packet is not paid into the wallet, so the balance stays at 10000.
        assertEquals(10000, balance(200002));
    }

    @Test
    public void wrongPayPasswordOffersARetryThatAsksAgain() throws Exception {
        setPayPassword(200001, "246810");
        MessageActivity chat = openChatWith("13800000001", 200002, "李四", 200001);
        tap(chat.findViewById(R.id.show_add_photo_btn));
        SendEnvelopeActivity send = tapTextAndOpen(chat, "零钱红包", SendEnvelopeActivity.class);
        type(send, R.id.ali_red_packet_money_count, "6.66");
        tap(send.findViewById(R.id.ali_red_packet_commit));
        // A wrong password comes first.
        enterPayPassword("零钱红包", "135790");

        // The error dialog offers a retry, which asks for the password again.
        tapText(waitForDialog("支付密码错误，请重试").getWindow().getDecorView(), "重试");
        enterPayPassword("零钱红包", "246810");
        waitForToast("红包已发出");
        // The sender is charged once, by the successful try.
        assertEquals(10000 - 666, balance(200001));
    }

    /** A message in the group so it is on the conversation list; returns the group chat opened from it. */
    private MessageActivity openGroupChat(String phone, int meUid) throws Exception {
        synchronized (server.getData()) {
            // A text message from uid 200003 in group 50001, with me as its recipient.
            server.getData().storeMessage(new MsgInfo.Builder().from_id(200003).to_id(50001).is_group_msg(1)
                    .msg_show_type(1).client_msg_uuid("group-hello")
                    .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("大家好").build()),
                    Collections.singletonList(meUid));
        }
        MainActivity main = logIn(phone);
        // the conversation row, by its last message (the group's name is not what this is about)
        return tapTextAndOpen(main, "大家好", MessageActivity.class);
    }

    @Test
    public void groupRedPacketIsSplitIntoTheCountWithAtLeastAFenEach() throws Exception {
        setPayPassword(200001, "246810");
        MessageActivity chat = openGroupChat("13800000001", 200001);
        tap(chat.findViewById(R.id.show_add_photo_btn));
        SendEnvelopeActivity send = tapTextAndOpen(chat, "零钱红包", SendEnvelopeActivity.class);
        // 1.00 spread over 101 packets is 100 fen for 101 shares, less than a fen each, so the
        // form warns.
        type(send, R.id.ali_red_packet_money_count, "1.00");
        type(send, R.id.ali_red_packet_count, "101");
        waitForText(send, "每个红包不得少于0.01元");
        // Committing despite the warning sends nothing, and no prepayment is created.
        tap(send.findViewById(R.id.ali_red_packet_commit));
        synchronized (server.getData()) {
            assertTrue(server.getData().walletData().prePays.isEmpty());
        }

        // With 2 packets, splitting the 100 fen is allowed.
        type(send, R.id.ali_red_packet_count, "2");
        tap(send.findViewById(R.id.ali_red_packet_commit));
        enterPayPassword("零钱红包", "246810");
        waitForToast("红包已发出");
        synchronized (server.getData()) {
            WalletData.Envelope e = server.getData().walletData().envelopes.get(1);
            // The group packet has type 2 and the group id as its receiver.
            assertEquals(2, e.type);
            assertEquals(50001, e.receiver);
            assertEquals(2, e.shares.size());
            assertTrue(e.shares.get(0) >= 1 && e.shares.get(1) >= 1);
            // The two shares are at least 1 fen each and add up to the full 100, for example 37
            // and 63.
            assertEquals(100, e.shares.get(0) + e.shares.get(1));
        }

        // the sender's own bubble is not opened yet: he takes a share like any member
        waitForText(chat, "领取红包");
        assertFalse(screenText(chat).contains("红包已领取"));
        tapText(chat, "领取红包");
        tap(waitForPopup().getContentView().findViewById(R.id.ali_red_packet_open));
        open(waitForStarted(EnvelopeDetailActivity.class));
        // After the sender takes a share, his bubble is marked as taken too.
        waitForText(chat, "红包已领取");
        synchronized (server.getData()) {
            // The first grab recorded is the sender's.
            assertEquals(200001, server.getData().walletData().envelopes.get(1).grabs.get(0).uid);
        }
    }

    @Test
    public void aRedPacketAlreadyTakenShowsItIsGone() throws Exception {
        setPayPassword(200001, "246810");
        try (SecondClient zhangSan = SecondClient.logIn(server, "13800000001", "123456")) {
            // A group packet of one 100 fen share for group 50001, paid from the wallet.
            UserGrantAliEnvelopeInfoAns prepared = zhangSan.call(3001, new UserGrantAliEnvelopeInfoReq.Builder()
                    .ali_envelope_detail_info(new AliEnvelopeDetailInfo.Builder()
                            .envelope_info(new AliEnvelopeInfo.Builder().envelope_desc("手快有")
                                    .envelope_owner_uid(200001).pay_type(1).build())
                            .envelope_count(1).envelope_type(2).envelope_mode(2).envelope_total_amount(100)
                            .group_envelope_receiver_list(new GroupEnvelopeReceiverList.Builder().build())
                            .envelope_receiver(50001).build()).build(),
                    UserGrantAliEnvelopeInfoAns.ADAPTER);
            zhangSan.call(1031, new UserGetPayOrderInfoReq.Builder().pay_type(3).pre_pay_info(prepared.pre_pay_info)
                    .pay_password(ImData.md5("246810")).client_ip("").build(), UserGetPayOrderInfoAns.ADAPTER);
        }
        // Another member, uid 200003, takes the only share on his own connection; the packet has
        // id 1 as the first one made.
        try (SecondClient wangWu = SecondClient.logIn(server, "13800000003", "123456")) {
            assertEquals(0, (int) wangWu.call(3005, new com.telvivio.aoelailiao.protobuf.UserOpenEnvelopeReq.Builder()
                    .envelope_id(1).build(), com.telvivio.aoelailiao.protobuf.UserOpenEnvelopeAns.ADAPTER).result_code);
        }
        MessageActivity chat = openGroupChat("13800000002", 200002);
        tapText(chat, "领取红包");

        String shown = textsOf(waitForPopup().getContentView());
        // User 200002 arrives after the only share is gone, and the popup says so.
        assertTrue(shown, shown.contains("手慢了，红包已被抢完!\n"));
        // The open button is hidden, so nothing can be taken.
        assertFalse(waitForPopup().getContentView().findViewById(R.id.ali_red_packet_open).isShown());
        // The bubble still switches to taken.
        waitForText(chat, "红包已领取");
        // User 200002 receives nothing, so his balance stays at 10000.
        assertEquals(10000, balance(200002));
    }
}
