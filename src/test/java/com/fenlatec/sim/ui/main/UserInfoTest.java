/*
 * Drives the profile screen through the app's own UI under Robolectric on a 400dp by 1600dp
 * screen. openFriendProfile logs in as the account with phone 13800000001, switches to the
 * contacts tab and opens a friend's profile. It stores the main screen and the contacts page in
 * fields that later steps read back. Each test then taps profile rows and checks two things: what
 * the screens show, and what the fake server's data holds. The test takes the server data's lock
 * when it seeds messages or reads the stored remark.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlatec.sim.ContactsTestSupport;
import com.fenlatec.sim.R;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import imserver.ImData;

/** View a profile, delete a friend, set a remark, blacklist a user. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class UserInfoTest extends ContactsTestSupport {

    /**
     * Set by openFriendProfile; the delete test reads it to find the conversation list after the
     * profile has been opened.
     */
    private MainActivity main;
    /**
     * The contacts tab's page, found as the parent of its quick index bar; remarks and deletions
     * are checked against the texts under it.
     */
    private View contactsPage;

    /** Logs in as 张三 and opens the profile of the friend shown as name in the contacts tab. */
    private Activity openFriendProfile(String name) throws Exception {
        main = logIn("13800000001");
        main.findViewById(R.id.tabbutton_secendPage).performClick();
        contactsPage = (View) main.findViewById(R.id.quickIndexBar).getParent();
        // The contacts list fills in after login, so the name is waited for before it is tapped.
        waitForText(contactsPage, name);
        tapText(contactsPage, name);
        // Opening a profile starts UserInfoActivity; the started intent is caught and the activity
        // is brought up from it.
        return open(waitForStarted(UserInfoActivity.class)).get();
    }

    @Test
    public void aFriendsProfileShowsTheFriendsRows() throws Exception {
        Activity profile = openFriendProfile("李四");

        // A friend's profile shows the account as 账号: followed by the uid, plus every action row,
        // the delete row included.
        waitForText(profile, "个人信息", "李四", "账号:200002", "设置备注", "加入黑名单", "删除好友", "发送消息");
        profile.findViewById(R.id.user_btn_send_message).performClick();
        // The chat is started with the friend's uid as an int extra, 200002 for 李四.
        assertEquals(200002, waitForStarted(MessageActivity.class).getIntExtra("uid", 0));
    }

    @Test
    public void theApplicantsNameInAChatNoticeOpensTheProfileByRouterLink() throws Exception {
        // 赵六 (uid 100001) is added without being a contact of 200001, so the profile reached later
        // offers 加为好友 instead of 删除好友.
        addUser(100001, "13900000001", "赵六");
        // The apply and its notice message are seeded under the server data's lock. The notice
        // copies the apply's id, text and times so it matches the stored apply, and it is
        // delivered only to 200001.
        synchronized (server.getData()) {
            ImData.Apply apply = server.getData().addApply(1, 100001, 200001, "我是赵六");
            server.getData().storeMessage(new MsgInfo.Builder().from_id(100001).to_id(200001).is_group_msg(0)
                    .msg_show_type(2).client_msg_uuid("apply-1")
                    .msg_content(new MsgContentInfo.Builder().msg_content_type(15)
                            .new_friends_apply_notice(new NewFriendsApplyNotice.Builder().uid(100001).nick_name("赵六")
                                    .apply_type(1).apply_state(1).apply_id(apply.applyId).apply_desc(apply.desc)
                                    .end_time(apply.endTime).update_time(apply.updateTime).build())
                            .build()),
                    Collections.singletonList(200001));
        }
        MainActivity main = logIn("13800000001");
        waitForText(main, "赵六");
        tapText(main, "赵六");
        Activity chat = open(waitForStarted(MessageActivity.class)).get();
        // The notice names the applicant in double quotes, which is what the test waits for and
        // later searches.
        waitForText(chat, "\"赵六\"");

        TextView notice = findText(chat.getWindow().getDecorView(), "\"赵六\"");
        // The name is a ClickableSpan inside the notice text, so the test fires the first span
        // directly instead of clicking the TextView.
        ClickableSpan[] links = ((Spanned) notice.getText()).getSpans(0, notice.length(), ClickableSpan.class);
        links[0].onClick(notice);

        Intent link = waitForStarted(UserInfoActivity.class);
        // Here the uid arrives as the string "100001", unlike the int extra that the send-message
        // path uses.
        assertEquals("100001", link.getStringExtra("uid"));
        Activity profile = open(link).get();
        waitForText(profile, "赵六", "账号:100001", "加为好友");
        assertFalse(screenText(profile).contains("删除好友"));
    }

    @Test
    public void aRemarkReplacesTheNameAndKeepsTheNickname() throws Exception {
        Activity profile = openFriendProfile("王五");
        waitForText(profile, "账号:200003");
        profile.findViewById(R.id.user_remarks).performClick();
        Activity remark = open(waitForStarted(EditRemarkActivity.class)).get();
        EditText content = (EditText) remark.findViewById(R.id.remark_content);
        // The remark editor opens filled with the current display name.
        assertEquals("王五", content.getText().toString());

        content.setText("老王");
        tapText(remark, "完成");

        // Saving finishes the editor; the profile then shows the remark 老王 while still showing the
        // nickname 王五.
        waitUntil(remark::isFinishing);
        waitForText(profile, "老王", "王五");
        // The contacts tab shows the remark too, and the server stores it under the pair (200001,
        // 200003), owner first.
        waitForText(contactsPage, "老王");
        synchronized (server.getData()) {
            assertEquals("老王", server.getData().friendSettings(200001, 200003).remarkName);
        }
    }

    @Test
    public void deletingAFriendAfterConfirmingEndsTheFriendshipAndRemovesTheChat() throws Exception {
        // The trailing 200001 makes 赵六 a contact of the logged-in user, so he is listed in
        // contacts and his profile offers 删除好友.
        addUser(100001, "13900000001", "赵六", 200001);
        synchronized (server.getData()) {
            // A text from 赵六 is seeded so that a conversation exists whose removal can be checked.
            server.getData().storeMessage(new MsgInfo.Builder().from_id(100001).to_id(200001).is_group_msg(0)
                    .msg_show_type(1).client_msg_uuid("hello-1")
                    .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("周末打球吗").build()),
                    Collections.singletonList(200001));
        }
        final Activity profile = openFriendProfile("赵六");
        final View conversations = main.findViewById(R.id.tt_main_activity_container);
        waitForText(conversations, "周末打球吗");
        waitForText(profile, "删除好友");

        profile.findViewById(R.id.delete_friend).performClick();
        // Delete first shows a confirm dialog; nothing is removed until its confirm button is
        // tapped.
        Dialog confirm = ShadowDialog.getLatestDialog();
        waitForText(confirm.getWindow().getDecorView(), "确认删除该联系人，同时删除与该联系人的聊天记录");
        confirm.findViewById(R.id.tt_alert_confirm).performClick();

        waitUntil(profile::isFinishing);
        // The friendship is checked both ways, 200001 to 100001 and back.
        assertFalse(server.getData().isFriend(200001, 100001));
        assertFalse(server.getData().isFriend(100001, 200001));
        // The contacts list updates asynchronously, so the test polls until the name is gone; by
        // then the chat preview must be gone as well.
        waitUntil(() -> !viewText(contactsPage).contains("赵六"));
        assertFalse(viewText(conversations).contains("周末打球吗"));
    }

    @Test
    public void blacklistingAFriendTurnsTheRowIntoRemoveAndHidesDelete() throws Exception {
        Activity profile = openFriendProfile("李四");
        waitForText(profile, "加入黑名单", "删除好友");

        // Blacklisting turns the same row into 移出黑名单 and hides the delete row, and the server's
        // blacklist of 200001 then holds 200002.
        profile.findViewById(R.id.add_blacklist).performClick();
        waitForText(profile, "移出黑名单");
        assertFalse(screenText(profile).contains("删除好友"));
        assertTrue(server.getData().user(200001).blacklist.contains(200002));

        // Tapping the row again reverses both the labels and the server's list.
        profile.findViewById(R.id.add_blacklist).performClick();
        waitForText(profile, "加入黑名单", "删除好友");
        assertFalse(server.getData().user(200001).blacklist.contains(200002));
    }

    @Test
    public void anAccountBelow99999CannotBeBlacklisted() throws Exception {
        // A contact with uid 10001 is added; its profile still shows the 加入黑名单 row.
        addUser(10001, "13900000001", "小助手", 200001);
        Activity profile = openFriendProfile("小助手");
        waitForText(profile, "加入黑名单");

        profile.findViewById(R.id.add_blacklist).performClick();

        // Tapping the row for this uid only raises this toast.
        assertEquals("该用户不能被加入黑名单", ShadowToast.getTextOfLatestToast());
    }
}
