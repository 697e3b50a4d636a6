/*
 * Robolectric tests of the red-packet record screens: the received and sent lists, the Alipay
 * records entry, and a chat's red packets found by message search. Server state is set up before
 * the app logs in, through separate protocol connections. zhangSanSendsLiSi prepares and pays a
 * packet from uid 200001 to uid 200002, and liSiOpens takes it as 200002. The app then logs in as
 * 200002, and the tests walk the screens by tapping and waiting for texts. waitForPopup finds the
 * record-type menu and the open dialog.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.popwindow.OpenEnvelopePopupWindow;
import com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo;
import com.telvivio.aoelailiao.protobuf.AliEnvelopeInfo;
import com.telvivio.aoelailiao.protobuf.GroupEnvelopeReceiverList;
import com.telvivio.aoelailiao.protobuf.UserGetPayOrderInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGetPayOrderInfoReq;
import com.telvivio.aoelailiao.protobuf.UserGrantAliEnvelopeInfoAns;
import com.telvivio.aoelailiao.protobuf.UserGrantAliEnvelopeInfoReq;
import com.telvivio.aoelailiao.protobuf.UserOpenEnvelopeAns;
import com.telvivio.aoelailiao.protobuf.UserOpenEnvelopeReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import imserver.ImData;
import imserver.SecondClient;
import imserver.WalletHandlers;

/** My red-packet records, the red packets of one chat. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketRecordTest extends WalletTestSupport {

    /** 张三, on his own connection, sends 李四 a red packet (pay_type 1 wallet, 0 Alipay); returns its id. */
    private int zhangSanSendsLiSi(int payType, int amount, String desc) throws Exception {
        // Request 3001 prepares a one-share packet for 200002 with mode 2 and the total in fen,
        // and request 1031 then pays the prepared order.
        setPayPassword(200001, "246810");
        try (SecondClient zhangSan = SecondClient.logIn(server, "13800000001", "123456")) {
            UserGrantAliEnvelopeInfoAns prepared = zhangSan.call(3001, new UserGrantAliEnvelopeInfoReq.Builder()
                    .ali_envelope_detail_info(new AliEnvelopeDetailInfo.Builder()
                            .envelope_info(new AliEnvelopeInfo.Builder().envelope_desc(desc)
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
            // For Alipay nothing is paid on the connection; notifyPaid marks the order paid on the
            // server and must find it.
            if (payType == 0) {
                assertTrue(WalletHandlers.notifyPaid(server, paid.pay_order_no));
            }
        }
        // The data is read under its lock, as is every access to the server's data in these tests.
        synchronized (server.getData()) {
            // The envelope count is returned as the id of the newest packet. This holds while
            // packets are numbered from 1 in the order they are made; for example, the second
            // packet sent has id 2.
            return server.getData().walletData().envelopes.size();
        }
    }

    /** 李四, on his own connection, takes his share. */
    private void liSiOpens(int envelopeId) throws Exception {
        try (SecondClient liSi = SecondClient.logIn(server, "13800000002", "123456")) {
            UserOpenEnvelopeAns ans = liSi.call(3005, new UserOpenEnvelopeReq.Builder().envelope_id(envelopeId).build(),
                    UserOpenEnvelopeAns.ADAPTER);
            // Result code 0 means the share was taken.
            assertEquals(0, (int) ans.result_code);
        }
    }

    private static PopupWindow waitForPopup() throws Exception {
        // A one-element array lets the anonymous Callable pass the popup it found back out.
        final PopupWindow[] found = new PopupWindow[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                // The latest popup may be an old, dismissed one, so it must also be showing.
                return found[0] != null && found[0].isShowing();
            }
        });
        return found[0];
    }

    @Test
    public void recordsListTheRedPacketsReceivedAndSent() throws Exception {
        // 666 fen is shown as 6.66.
        liSiOpens(zhangSanSendsLiSi(1, 666, "新年快乐"));
        MainActivity main = logIn("13800000002");
        tap(main.findViewById(R.id.tabbutton_thirdPage));
        waitForText(main, "红包记录");
        // With function switch 20001 unset, the Alipay records row is hidden; the next test sets
        // the switch to 1 and the row appears.
        assertEquals(View.GONE, main.findViewById(R.id.ali_red_packet).getVisibility());
        EnvelopeRecordActivity records = tapAndOpen(main.findViewById(R.id.envelope_record), EnvelopeRecordActivity.class);
        // The received list counts one packet and shows its sender and amount.
        waitForText(records, "收到的零钱红包", "共收到1个红包", "张三", "6.66");

        // The right-hand tab opens a menu popup that switches between received and sent records.
        tap(records.findViewById(R.id.tab_right));
        tapText(waitForPopup().getContentView(), "发出的零钱红包");
        // User 200002 has sent nothing, so the sent list counts 0.
        waitForText(records, "发出的零钱红包", "共发出0个红包");

        tap(records.findViewById(R.id.tab_right));
        tapText(waitForPopup().getContentView(), "收到的零钱红包");
        // Tapping the sender's row opens that packet's detail.
        EnvelopeDetailActivity detail = tapTextAndOpen(records, "张三", EnvelopeDetailActivity.class);
        waitForText(detail, "新年快乐", "6.66");
    }

    @Test
    public void alipayRecordsNeedAnAlipayAccount() throws Exception {
        synchronized (server.getData()) {
            server.getData().setFunctionSwitch(20001, 1);
        }
        MainActivity main = logIn("13800000002");
        tap(main.findViewById(R.id.tabbutton_thirdPage));
        waitForText(main, "支付宝红包");
        AliRedPacketRecordActivity records = tapAndOpen(main.findViewById(R.id.ali_red_packet), AliRedPacketRecordActivity.class);
        // User 200002 has no Alipay account, so the records screen starts the Alipay authorisation
        // screen and finishes itself.
        open(waitForStarted(AliAuthActivity.class));
        assertTrue(records.isFinishing());
    }

    /**
     * This test alone runs on a tall 400 x 1600 dp screen.
     */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void chatRedPacketsAreListedFromTheMessagesAndFromTheServer() throws Exception {
        // Two wallet packets of 300 and 500 fen; the second is later shown as 5.00.
        zhangSanSendsLiSi(1, 300, "早到早得");
        zhangSanSendsLiSi(1, 500, "晚到也有");
        MainActivity main = logIn("13800000002");
        MessageActivity chat = tapTextAndOpen(main, "张三", MessageActivity.class);
        waitForText(chat, "早到早得", "晚到也有");
        tap(chat.findViewById(R.id.tab_right));
        RecentMessageInfoActivity settings = (RecentMessageInfoActivity) open(waitForStarted(RecentMessageInfoActivity.class)).get();
        SearchMessageActivity search = tapAndOpen(settings.findViewById(R.id.message_user_info_message_search), SearchMessageActivity.class);

        // One search lists the red packets found among the chat's messages, and the other lists
        // those the server returns.
        SearchEnvelopeMessageActivity inMessages = tapAndOpen(search.findViewById(R.id.msg_envelope), SearchEnvelopeMessageActivity.class);
        waitForText(inMessages, "早到早得", "晚到也有");

        SearchMyEnvelopeMessageActivity fromServer = tapAndOpen(search.findViewById(R.id.msg_my_envelope), SearchMyEnvelopeMessageActivity.class);
        waitForText(fromServer, "早到早得", "晚到也有");
        tapText(fromServer, "晚到也有");
        PopupWindow popup = waitForPopup();
        // A wallet packet is opened through OpenEnvelopePopupWindow.
        assertTrue(popup instanceof OpenEnvelopePopupWindow);
        tap(popup.getContentView().findViewById(R.id.ali_red_packet_open));
        EnvelopeDetailActivity detail = (EnvelopeDetailActivity) open(waitForStarted(EnvelopeDetailActivity.class)).get();
        waitForText(detail, "晚到也有", "5.00");
    }
}
