/*
 * Drives the app against the in-process test server: peers send texts, or server.push and deliver
 * hand it messages, and each test waits for screen text, conversation-list rows, notifications,
 * vibration or started activities. It checks how each arrival was handled. The helpers content and
 * from build the message protobufs that most tests send. Tests that change server.getData()
 * directly hold its lock while doing so. Test 200001 is the logged-in user, and friends connect as
 * ChatPeer clients by phone number.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.fenlatec.sim.ChatTestSupport;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.ui.main.view.NaviTabButton;
import com.telvivio.aoelailiao.protobuf.AppInfoInOpenPlatform;
import com.telvivio.aoelailiao.protobuf.AtInfo;
import com.telvivio.aoelailiao.protobuf.ClientRevokeMsgAns;
import com.telvivio.aoelailiao.protobuf.ClientRevokeMsgReq;
import com.telvivio.aoelailiao.protobuf.FunctionItemInfo;
import com.telvivio.aoelailiao.protobuf.GroupAtInfo;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice;
import com.telvivio.aoelailiao.protobuf.PokeAndPoke;
import com.telvivio.aoelailiao.protobuf.ReplaceMsgInfo;
import com.telvivio.aoelailiao.protobuf.ReplaceMsgItem;
import com.telvivio.aoelailiao.protobuf.ServerSendApplyNotDealWithNum;
import com.telvivio.aoelailiao.protobuf.ServerSendFunctionInfoNotify;
import com.telvivio.aoelailiao.protobuf.ServerSendMsgToClientNotify;
import com.telvivio.aoelailiao.protobuf.ShareUserCustomInfo;
import com.telvivio.aoelailiao.protobuf.SystemNotifyInfo;
import com.telvivio.aoelailiao.protobuf.TransferAccountsDetailInfo;
import com.telvivio.aoelailiao.protobuf.UserWalletTransferAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

import imserver.ChatPeer;

/** What the server pushes into the app, the shared cards of a chat and links in texts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ServerPushTest extends ChatTestSupport {

    /**
     * Starts a message body with only its content type set. Each caller then adds the one field
     * used with that type, for example string_content with type 1, group_at_info with type 7 or
     * poke_and_poke with type 12.
     */
    private static MsgContentInfo.Builder content(int type) {
        return new MsgContentInfo.Builder().msg_content_type(type);
    }

    /**
     * Builds a message header with the body already built. isGroup is 0 for a friend and 1 for
     * group 50001 in these tests. The client_msg_uuid is "push-" plus System.nanoTime(), so two
     * messages built back to back normally get different ids.
     */
    private static MsgInfo.Builder from(int from, int to, int isGroup, int showType, MsgContentInfo.Builder content) {
        return new MsgInfo.Builder().from_id(from).to_id(to).is_group_msg(isGroup).msg_show_type(showType)
                .client_msg_uuid("push-" + System.nanoTime()).msg_content(content.build());
    }

    /**
     * Gives the shadowed ActivityManager a single running process, this app, at background
     * importance. Any code that reads the running processes then sees the app as not in the
     * foreground. Call it only after login and the data the test needs have arrived.
     */
    private static void moveAppToBackground() {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        // setProcesses replaces the shadow's whole process list, so this one entry is all that
        // later queries return.
        shadowOf(manager).setProcesses(Collections.singletonList(process));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aMessageArrivingWhileTheChatIsOpenShowsInIt() throws Exception {
        ChatPeer lisi = peer("13800000002");
        // This first text puts 李四 on the conversation list, so openChatFromList can open the chat
        // by that text before the second text is sent.
        lisi.sendText(200001, 0, "在吗");
        MessageActivity chat = openChatFromList("13800000001", "在吗");
        waitForText(chat, "在吗");

        lisi.sendText(200001, 0, "晚上一起吃饭");

        waitForText(chat, "晚上一起吃饭");
        // No unacked messages for 200001 means the app acknowledged the text that arrived while
        // the chat was open.
        assertTrue(server.getData().unacked(200001).isEmpty());
    }

    @Test
    public void ofTwoMessagesInOneSecondTheRowShowsTheLaterOneEvenWhenItIsHandledFirst() throws Exception {
        final MainActivity main = logIn("13800000001");
        waitForText(main, "对话");
        MsgInfo first;
        MsgInfo later;
        // Both messages are stored in order under the lock, first and then later. The push below
        // sends later ahead of first, with its msg_time replaced by first's, so both carry one
        // timestamp. The row must still end on the later text, which arrival order alone would not
        // give.
        synchronized (server.getData()) {
            first = server.getData().storeMessage(from(200002, 200001, 0, 1, content(1).string_content("先发的")), Collections.singletonList(200001));
            later = server.getData().storeMessage(from(200002, 200001, 0, 1, content(1).string_content("后发的")), Collections.singletonList(200001));
        }
        // handled in this order, as when the later message's pool thread is the faster one
        server.push(200001, 2004, new ServerSendMsgToClientNotify.Builder()
                .msg_infos(Arrays.asList(later.newBuilder().msg_time(first.msg_time).build(), first)).build());

        // The friend's name shows as soon as the first message is handled. The wait below for a
        // badge of 2 makes sure both were processed before the row text is read.
        waitForText(main, "李四");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(((TextView) rowWithText(main, "李四").findViewById(R.id.recent_contact_notify)).getText().toString());
            }
        });
        String row = textOf(rowWithText(main, "李四"));
        // The row text is the assertion message, so a failure shows what the row held instead.
        assertTrue(row, row.contains("后发的"));
    }

    @Test
    public void inTheBackgroundAMessageRaisesANotificationUnlessTheFriendIsMuted() throws Exception {
        // Mutes 王五 (uid 200003) for 200001 on the server before login, so the mute setting comes
        // to the app with the friend list.
        synchronized (server.getData()) {
            server.getData().friendSettings(200001, 200003).msgMute = 1;
        }
        ChatPeer lisi = peer("13800000002");
        ChatPeer wangwu = peer("13800000003");
        MainActivity main = logIn("13800000001");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the friend list with the settings about each friend has come in
                return UserCache.getInstance().getUserInfo(200003) != null;
            }
        });
        // The app moves to the background only after user 200003 is in UserCache. Both texts below
        // then arrive in that state, and the mute flag is already known.
        moveAppToBackground();

        wangwu.sendText(200001, 0, "静音的消息");
        // The muted text showing on the main screen proves it was handled before the check that no
        // notification was raised.
        waitForText(main, "静音的消息");
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());

        lisi.sendText(200001, 0, "晚上一起吃饭");
        waitForText(main, "晚上一起吃饭");
        // get(0) is 李四's notification because the muted message raised none.
        Notification notification = shadowOf(notifications()).getAllNotifications().get(0);
        // The ticker is the sender's name, a colon and the text.
        assertEquals("李四:晚上一起吃饭", notification.tickerText.toString());
        assertEquals("李四", shadowOf(notification).getContentTitle().toString());
    }

    @Test
    public void offlineMessagesArriveInPagesAndAreAllAcknowledged() throws Exception {
        ChatPeer lisi = peer("13800000002");
        // All 25 texts are sent before logIn, so they reach the app as offline messages and not as
        // live pushes.
        for (int i = 1; i <= 25; i++) {
            lisi.sendText(200001, 0, "第" + i + "条");
        }

        MainActivity main = logIn("13800000001");

        waitForText(main, "李四", "第25条");
        // A badge of 25 shows that every page was merged into one row, not only the last.
        assertEquals("25", ((TextView) rowWithText(main, "李四").findViewById(R.id.recent_contact_notify)).getText().toString());
        // Acknowledgements can land after the screen updates, so the test polls until the server
        // holds no unacked message for 200001.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getData().unacked(200001).isEmpty();
            }
        });
    }

    @Test
    public void aMessageTheFriendRevokesDisappearsFromTheOpenChat() throws Exception {
        ChatPeer lisi = peer("13800000002");
        // sendText returns the server's answer, and its msg_info.msg_id is the id the revoke
        // request below names.
        long msgId = lisi.sendText(200001, 0, "发错了").msg_info.msg_id;
        MainActivity main = logIn("13800000001");
        waitForText(main, "发错了");
        rowWithText(main, "发错了").performClick();
        MessageActivity chat = (MessageActivity) open(waitForStarted(MessageActivity.class)).get();
        waitForText(chat, "发错了");

        // The friend revokes over its own connection with request 2007. The reply is decoded with
        // ClientRevokeMsgAns.ADAPTER.
        ClientRevokeMsgAns ans = lisi.request(2007, new ClientRevokeMsgReq.Builder().msg_id(msgId).build(), ClientRevokeMsgAns.ADAPTER);

        // A result_code of 0 means the server accepted the revoke. Only after that should the
        // notice replace the text.
        assertEquals(Integer.valueOf(0), ans.result_code);
        waitForText(chat, "\"李四\"撤回了一条消息");
        waitForNoText(chat, "发错了");
        // The conversation row on the main screen switches to the same revoke notice as the open
        // chat.
        waitForText(main, "\"李四\"撤回了一条消息");
    }

    @Test
    public void anAtMentionMarksTheGroupRowUntilTheChatIsOpened() throws Exception {
        ChatPeer lisi = peer("13800000002");
        MainActivity main = logIn("13800000001");
        waitForText(main, "对话");

        // This mention lists uid 200003, not the logged-in 200001, so the row's at-marker must
        // stay GONE.
        lisi.send(50001, 1, content(7).group_at_info(new GroupAtInfo.Builder().string_content("@王五 看一下")
                .at_users(Collections.singletonList(new AtInfo.Builder().type(0).uid(200003).build())).build()).build());
        waitForText(main, "@王五 看一下");
        assertEquals(View.GONE, rowWithText(main, "@王五 看一下").findViewById(R.id.recent_contact_at).getVisibility());

        // The second mention lists 200001 itself, which must make the marker visible.
        lisi.send(50001, 1, content(7).group_at_info(new GroupAtInfo.Builder().string_content("@张三 看一下")
                .at_users(Collections.singletonList(new AtInfo.Builder().type(0).uid(200001).build())).build()).build());
        waitForText(main, "@张三 看一下");
        assertEquals(View.VISIBLE, rowWithText(main, "@张三 看一下").findViewById(R.id.recent_contact_at).getVisibility());

        rowWithText(main, "@张三 看一下").performClick();
        open(waitForStarted(MessageActivity.class));
        // Opening the chat should clear the marker. The test polls because the list row updates
        // after the chat has started.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowWithText(main, "@张三 看一下").findViewById(R.id.recent_contact_at).getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void aPokeVibratesAndShowsInTheConversationList() throws Exception {
        ChatPeer lisi = peer("13800000002");
        MainActivity main = logIn("13800000001");
        waitForText(main, "对话");

        // A poke is content type 12, and its str_tip is the text shown.
        lisi.send(200001, 0, content(12).poke_and_poke(new PokeAndPoke.Builder().str_tip("戳一戳,快来聊天啦!").build()).build());

        // The list row shows the tip after a "[戳一戳]" prefix.
        waitForText(main, "[戳一戳]戳一戳,快来聊天啦!");
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // A vibration pattern of 4 entries is expected.
        assertEquals(4, shadowOf(vibrator).getPattern().length);
    }

    @Test
    public void aPokeDoesNotVibrateWhenThePokeVibrationSwitchIsOff() throws Exception {
        synchronized (server.getData()) {
            // Setting system switch 2 to 1 on the server before login turns poke vibration off.
            // SettingsTest shows the poke_vibrator row writing this same switch 2.
            server.getData().user(200001).systemSwitches.put(2, 1);
        }
        ChatPeer lisi = peer("13800000002");
        MainActivity main = logIn("13800000001");
        waitForText(main, "对话");

        lisi.send(200001, 0, content(12).poke_and_poke(new PokeAndPoke.Builder().str_tip("戳一戳,快来聊天啦!").build()).build());

        waitForText(main, "[戳一戳]戳一戳,快来聊天啦!");
        assertFalse(shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    /**
     * A transfer card from 200002 to 200001 with transfer_id 7001 and amount 1000. Only
     * transfer_state changes between calls, so a later delivery refers to the same transfer as an
     * earlier one.
     */
    private static MsgContentInfo.Builder transfer(int state) {
        return content(13).user_wallet_transfer_accounts(new UserWalletTransferAccounts.Builder()
                .transfer_detail_info(new TransferAccountsDetailInfo.Builder().transfer_id(7001).transfer_amount(1000)
                        .transfer_from_uid(200002).transfer_to_uid(200001).transfer_state(state).transfer_desc("饭钱")
                        .to_uid_nickname("张三").build()).build());
    }

    @Test
    public void aTransfersBubbleFollowsItsPushedState() throws Exception {
        peer("13800000002").sendText(200001, 0, "给你转钱");
        MessageActivity chat = openChatFromList("13800000001", "给你转钱");
        // State 1, sent with show type 1, shows in the chat as "转账给你".
        deliver(from(200002, 200001, 0, 1, transfer(1)), 200001);
        waitForText(chat, "转账给你");

        // State 3 is sent as show type 2. The assertions expect the earlier "转账给你" bubble to go
        // and "已退还" to show.
        deliver(from(200002, 200001, 0, 2, transfer(3)), 200001);

        waitForNoText(chat, "转账给你");
        waitForText(chat, "已退还");
    }

    @Test
    public void aGroupNoticeShowsItsTextAndItsLinkOpensTheWebPage() throws Exception {
        peer("13800000003").sendText(50001, 1, "开会了");
        MessageActivity chat = openChatFromList("13800000001", "开会了");
        waitForText(chat, "好友群");

        // A group notice from 200003 whose msg_text holds the spile_text marker "%s". The marker
        // is replaced by show_content of the single replace item, and that item's jump_url is what
        // its link opens.
        deliver(from(200003, 50001, 1, 2, content(6).system_notify_info(new SystemNotifyInfo.Builder()
                .other_user_notify_info(new ReplaceMsgInfo.Builder().spile_text("%s")
                        .msg_text("王五修改了群公告，%s")
                        .replace_msg_items(Collections.singletonList(new ReplaceMsgItem.Builder().show_content("查看公告")
                                .jump_url("http://im.chatservice.example/notice/50001").build())).build()).build())), 200001);

        // The expected text is msg_text with "%s" replaced by "查看公告".
        waitForText(chat, "王五修改了群公告，查看公告");
        TextView notice = (TextView) viewWithText(chat.findViewById(R.id.message_list), "王五修改了群公告，查看公告");
        // The link is read as a ClickableSpan on the notice's Spanned text and clicked directly,
        // because performClick on the TextView would not reach the span.
        ClickableSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        links[0].onClick(notice);
        Intent web = waitForStarted(WebViewActivity.class);
        assertEquals("http://im.chatservice.example/notice/50001", web.getStringExtra("web_url"));
    }

    @Test
    public void aWebAddressInAFriendsTextIsALinkThatOpensTheWebPage() throws Exception {
        String text = "看看 https://www.im-app.example/help/index.html";
        peer("13800000002").sendText(200001, 0, text);
        MessageActivity chat = openChatFromList("13800000001", "看看");
        waitForText(chat, text);

        TextView message = (TextView) viewWithText(chat.findViewById(R.id.message_list), text);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // The assertion message names the text, so a missing link is easy to spot.
        assertTrue("no link in " + text, links.length > 0);
        links[0].onClick(message);
        assertEquals("https://www.im-app.example/help/index.html", waitForStarted(WebViewActivity.class).getStringExtra("web_url"));
    }

    @Test
    public void thePendingApplyCountShowsOnTheContactsTab() throws Exception {
        MainActivity main = logIn("13800000001");
        waitForText(main, "对话");

        // Push 1064 carries a pending apply count of 3, and the contacts tab button's text should
        // come to contain it.
        server.push(200001, 1064, new ServerSendApplyNotDealWithNum.Builder().not_deal_with_num(3).build());

        final NaviTabButton contacts = (NaviTabButton) main.findViewById(R.id.tabbutton_secendPage);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return textOf(contacts).contains("3");
            }
        });
    }

    @Test
    public void aGroupJoinApplyShowsInTheGroupChatWithALinkToConfirmIt() throws Exception {
        peer("13800000003").sendText(50001, 1, "开会了");
        MessageActivity chat = openChatFromList("13800000001", "开会了");
        waitForText(chat, "好友群");

        // An apply notice from uid 10004 arrives in group 50001 with apply_id 9001. Its end_time
        // is in seconds, one hour after now.
        deliver(from(10004, 50001, 1, 2, content(15).new_friends_apply_notice(new NewFriendsApplyNotice.Builder()
                .uid(10004).nick_name("赵六").apply_type(2).apply_state(1).apply_id(9001)
                .end_time((int) (System.currentTimeMillis() / 1000) + 3600).build())), 200001);

        // The shown text is the quoted nickname, then "申请加入群聊", then "去确认", all joined.
        waitForText(chat, "\"赵六\"申请加入群聊去确认");
        TextView notice = (TextView) viewWithText(chat.findViewById(R.id.message_list), "\"赵六\"申请加入群聊去确认");
        ClickableSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        // The last span returned is the one expected to open the confirm screen. Earlier spans, if
        // any, are left alone.
        links[links.length - 1].onClick(notice);
        // The apply id arrives as the string extra "applyId", here "9001".
        assertEquals("9001", waitForStarted(ApplyGroupInfoActivity.class).getStringExtra("applyId"));
    }

    @Test
    public void aSwitchedOnFunctionShowsInTheNextChatsGrid() throws Exception {
        peer("13800000002").sendText(200001, 0, "在吗");
        MainActivity main = logIn("13800000001");
        waitForText(main, "在吗");

        // Push 1054 switches function 20001 on. The test name expects it only in a chat opened
        // afterwards.
        server.push(200001, 1054, new ServerSendFunctionInfoNotify.Builder().function_item_infos(Collections.singletonList(
                new FunctionItemInfo.Builder().function_id(20001).function_switch_state(1).build())).build());
        // A fixed pause and then idle() happen before the chat opens, so the push is handled
        // first.
        Thread.sleep(500);
        idle();
        rowWithText(main, "在吗").performClick();
        final MessageActivity chat = (MessageActivity) open(waitForStarted(MessageActivity.class)).get();

        // This button opens the message_operation grid, and the test waits until it is shown
        // before looking for the entry.
        chat.findViewById(R.id.show_add_photo_btn).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chat.findViewById(R.id.message_operation).isShown();
            }
        });
        assertNotNull(viewWithText(chat.findViewById(R.id.message_operation), "支付宝红包"));
    }

    @Test
    public void sharedLinksOpenTheirPageAndAppCardsTheirDetail() throws Exception {
        ChatPeer lisi = peer("13800000002");
        // share_type 1 is a web article with an http url. share_type 2 below is an app card with a
        // scheme url, a deadline one hour ahead in seconds, and app info that includes a download
        // url.
        lisi.send(200001, 0, content(10).share_user_custom_info(new ShareUserCustomInfo.Builder().share_type(1)
                .share_title("好文章").share_content("值得一读").share_http_url("http://im.chatservice.example/article/1").build()).build());
        lisi.send(200001, 0, content(10).share_user_custom_info(new ShareUserCustomInfo.Builder().share_type(2)
                .share_title("好物清单").share_content("一起来挑").share_app_and_scheme_url("goods://list/1")
                .share_deadline_time((int) (System.currentTimeMillis() / 1000) + 3600)
                .share_app_info(new AppInfoInOpenPlatform.Builder().app_name("好物").app_package_name("com.example.goods")
                        .app_and_download_url("http://im.chatservice.example/download/goods.apk").build()).build()).build());
        // The chat is found on the list by its latest text, the app card's title.
        MessageActivity chat = openChatFromList("13800000001", "好物清单");
        waitForText(chat, "好文章", "好物清单");

        // The article card opens WebViewActivity with its share_http_url as web_url.
        clickUp(viewWithText(chat.findViewById(R.id.message_list), "好文章"));
        assertEquals("http://im.chatservice.example/article/1", waitForStarted(WebViewActivity.class).getStringExtra("web_url"));
        clickUp(viewWithText(chat.findViewById(R.id.message_list), "好物清单"));
        // The app card opens ShareMessageDetailActivity, which shows the app name, title, content
        // and an "打开" button.
        Activity detail = open(waitForStarted(ShareMessageDetailActivity.class)).get();
        waitForText(detail, "好物", "好物清单", "一起来挑", "打开");
        detail.findViewById(R.id.share_message_operation).performClick();

        // After the operation button is clicked, the next started activity is expected to be a
        // VIEW intent on the card's download url.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://im.chatservice.example/download/goods.apk", download.getDataString());
    }
}
