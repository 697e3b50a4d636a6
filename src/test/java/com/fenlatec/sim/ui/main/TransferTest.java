/*
 * Runs money transfers between 张三 (uid 200001) and 李四 (uid 200002) through the chat and transfer
 * screens. It checks wallet balances and the server's stored transfers. Amounts are in fen and
 * balances start at 10000, so typing 8.88 costs 888. Tests on the receiving side first make the
 * transfer over a second connection logged in as 张三, then log the app in as the side that acts. A
 * pay password is set on the server before each payment is attempted.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlatec.sim.R;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import imserver.ImData;
import imserver.SecondClient;
import imserver.WalletData;
import com.telvivio.aoelailiao.protobuf.TransferAccountsAns;
import com.telvivio.aoelailiao.protobuf.TransferAccountsDetailInfo;
import com.telvivio.aoelailiao.protobuf.TransferAccountsReq;
import com.telvivio.aoelailiao.protobuf.UserGetPayOrderInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetPayOrderInfoReq;

/** Transfer money to a friend, accept, return or resend a transfer. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest extends WalletTestSupport {

    /** A message from the friend so the chat is on the conversation list; returns the chat opened from it. */
    private MessageActivity openChatWith(String phone, int friendUid, String friendName, int meUid) throws Exception {
        // The greeting is stored under the data lock, with meUid as its only recipient. Its
        // client_msg_uuid is fixed per friend, so calling this twice for one friend repeats the
        // id.
        synchronized (server.getData()) {
            server.getData().storeMessage(new MsgInfo.Builder().from_id(friendUid).to_id(meUid).is_group_msg(0)
                    .msg_show_type(1).client_msg_uuid("hello-" + friendUid)
                    .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("在吗").build()),
                    Collections.singletonList(meUid));
        }
        // The chat is opened by tapping the friend's name on the list, which the stored greeting
        // put there.
        MainActivity main = logIn(phone);
        return tapTextAndOpen(main, friendName, MessageActivity.class);
    }

    @Test
    public void transferToAFriendPaysFromTheWalletAndWaitsForThem() throws Exception {
        // The pay password must be set before confirming; the next test shows the dialog that
        // appears without one.
        setPayPassword(200001, "246810");
        MessageActivity chat = openChatWith("13800000001", 200002, "李四", 200001);
        tap(chat.findViewById(R.id.show_add_photo_btn));
        TransferActivity transfer = tapTextAndOpen(chat, "转账", TransferActivity.class);
        waitForText(transfer, "李四");
        type(transfer, R.id.transfer_input, "8.88");
        tap(transfer.findViewById(R.id.transfer_confirm));
        // The password dialog is found by its title, "向李四转账".
        enterPayPassword("向李四转账", "246810");

        waitForToast("转账成功");
        TransferResultActivity result = (TransferResultActivity) open(waitForStarted(TransferResultActivity.class)).get();
        waitForText(result, "待李四确认收款", "￥8.88");
        // 8.88 typed is charged as 888 fen, so 9112 remains.
        assertEquals(10000 - 888, balance(200001));
        synchronized (server.getData()) {
            // The stored transfer is expected to go to 200002 for 888 fen in state 1, the waiting
            // state that "待李四确认收款" shows.
            WalletData.Transfer made = server.getData().walletData().transfers.get(1);
            assertEquals(200002, made.toUid);
            assertEquals(888, made.amount);
            assertEquals(1, made.state);
        }
        waitForText(chat, "转账给李四", "￥8.88");
    }

    @Test
    public void anAmountWithFenIsTransferredToTheFen() throws Exception {
        setPayPassword(200001, "246810");
        MessageActivity chat = openChatWith("13800000001", 200002, "李四", 200001);
        tap(chat.findViewById(R.id.show_add_photo_btn));
        TransferActivity transfer = tapTextAndOpen(chat, "转账", TransferActivity.class);
        // 1.05 must cost exactly 105 fen, so the fen digit of the typed amount survives
        // conversion.
        type(transfer, R.id.transfer_input, "1.05");
        tap(transfer.findViewById(R.id.transfer_confirm));
        enterPayPassword("向李四转账", "246810");

        waitForToast("转账成功");
        assertEquals(10000 - 105, balance(200001));
    }

    @Test
    public void missingOrWrongPayPasswordMakesNoTransfer() throws Exception {
        // No pay password is set yet, so confirming shows a dialog whose "去设置" leads to
        // AuthPhoneActivity.
        MessageActivity chat = openChatWith("13800000001", 200002, "李四", 200001);
        tap(chat.findViewById(R.id.show_add_photo_btn));
        TransferActivity transfer = tapTextAndOpen(chat, "转账", TransferActivity.class);
        type(transfer, R.id.transfer_input, "8.88");
        tap(transfer.findViewById(R.id.transfer_confirm));
        tapText(waitForDialog("您还没有设置支付密码").getWindow().getDecorView(), "去设置");
        open(waitForStarted(AuthPhoneActivity.class));

        // The password is set on the server while the transfer screen is still open. Confirming
        // again then reaches the password dialog, where 135790 does not match 246810.
        setPayPassword(200001, "246810");
        tap(transfer.findViewById(R.id.transfer_confirm));
        enterPayPassword("向李四转账", "135790");
        waitForDialog("支付密码错误，请重试");
        // A wrong password leaves the balance at 10000 and stores no transfer.
        assertEquals(10000, balance(200001));
        synchronized (server.getData()) {
            assertTrue(server.getData().walletData().transfers.isEmpty());
        }
    }

    /** 张三, on his own connection, transfers the amount (fen) to 李四. */
    private void zhangSanTransfersToLiSi(int amount) throws Exception {
        setPayPassword(200001, "246810");
        // try-with-resources closes 张三's second connection once both requests are done.
        try (SecondClient zhangSan = SecondClient.logIn(server, "13800000001", "123456")) {
            // Request 3201 prepares the transfer and returns the pre_pay_info that request 1031
            // then pays. That payment uses pay_type 3 and the MD5 of the pay password.
            TransferAccountsAns prepared = zhangSan.call(3201, new TransferAccountsReq.Builder()
                    .transfer_accounts_detail_info(new TransferAccountsDetailInfo.Builder().transfer_amount(amount)
                            .transfer_desc("饭钱").transfer_from_uid(200001).transfer_to_uid(200002).build()).build(),
                    TransferAccountsAns.ADAPTER);
            UserGetPayOrderInfoAns paid = zhangSan.call(1031, new UserGetPayOrderInfoReq.Builder().pay_type(3)
                    .pre_pay_info(prepared.pre_pay_info).pay_password(ImData.md5("246810")).client_ip("").build(),
                    UserGetPayOrderInfoAns.ADAPTER);
            // A result_code of 0 means the payment went through and the transfer message is on its
            // way to 李四.
            assertEquals(0, (int) paid.result_code);
        }
    }

    @Test
    public void friendAcceptsATransferIntoTheirWallet() throws Exception {
        // 500 fen shows as ￥5.00 on the detail screen.
        zhangSanTransfersToLiSi(500);
        MainActivity main = logIn("13800000002");
        MessageActivity chat = tapTextAndOpen(main, "张三", MessageActivity.class);
        TransferDetailActivity detail = tapTextAndOpen(chat, "转账给你", TransferDetailActivity.class);
        waitForText(detail, "待李四确认收款", "￥5.00");

        tap(detail.findViewById(R.id.transfer_message_confirm));

        waitForText(detail, "已收钱", "￥5.00");
        assertTrue(detail.findViewById(R.id.check_wallet).isShown());
        // Accepting adds the 500 fen to 李四's 10000.
        assertEquals(10500, balance(200002));
        waitForText(chat, "已收钱");
    }

    @Test
    public void friendReturnsATransferToThePayer() throws Exception {
        zhangSanTransfersToLiSi(500);
        MainActivity main = logIn("13800000002");
        MessageActivity chat = tapTextAndOpen(main, "张三", MessageActivity.class);
        TransferDetailActivity detail = tapTextAndOpen(chat, "转账给你", TransferDetailActivity.class);
        waitForText(detail, "待李四确认收款");

        tap(detail.findViewById(R.id.transfer_message_refuse));
        tapText(waitForDialog("退还").getWindow().getDecorView(), "退还");

        waitForText(detail, "已退还");
        // After a return, both wallets are back at 10000: the payer gets the 500 fen back and the
        // payee never received it.
        assertEquals(10000, balance(200001));
        assertEquals(10000, balance(200002));
    }

    @Test
    public void payerResendsAWaitingTransferAndCannotTakeIt() throws Exception {
        zhangSanTransfersToLiSi(500);
        MainActivity main = logIn("13800000001");
        MessageActivity chat = tapTextAndOpen(main, "李四", MessageActivity.class);
        TransferDetailActivity detail = tapTextAndOpen(chat, "转账给李四", TransferDetailActivity.class);
        waitForText(detail, "待确认收款");
        // On the payer's side, the waiting transfer offers resend but not confirm and does not
        // show a return.
        assertTrue(detail.findViewById(R.id.transfer_message_resend).isShown());
        assertTrue(!detail.findViewById(R.id.transfer_message_confirm).isShown());
        assertTrue(!screenText(detail).contains("对方已退还"));

        tap(detail.findViewById(R.id.transfer_message_resend));
        tapText(waitForDialog("是否重发此条转账消息").getWindow().getDecorView(), "重发");

        waitForEvent("com.fenlatec.sim.operation_transfer");
        synchronized (server.getData()) {
            // 李四 never logged in, so the original transfer message and the resent one are expected
            // to be his only two unacked messages.
            assertEquals(2, server.getData().unacked(200002).size());
        }
    }
}
