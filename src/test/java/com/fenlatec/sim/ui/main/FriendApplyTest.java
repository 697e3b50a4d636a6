/*
 * Covers both sides of a friend request against the in-process server data. findStranger walks
 * from the contacts tab through 添加好友 and the phone search to a stranger's profile, then on to the
 * request editor. openApplyOfZhaoLiu instead seeds an incoming request and opens it from the 添加好友
 * apply list. It keeps that screen in addFriend so tests can check that its row updates too.
 * Direct changes to the server data are made under its lock, and results are read back from it.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.fenlatec.sim.ContactsTestSupport;
import com.fenlatec.sim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import imserver.ImData;

/** Send a friend request, accept or refuse one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FriendApplyTest extends ContactsTestSupport {

    /** 张三 finds 赵六 (not a friend) by phone and opens the profile. */
    private Activity findZhaoLiu() throws Exception {
        return findStranger("13900000001", "赵六", 100001);
    }

    /** 张三 finds a stranger by phone and opens the profile, which offers 加为好友. */
    private Activity findStranger(String phone, String name, int uid) throws Exception {
        MainActivity main = logIn("13800000001");
        main.findViewById(R.id.tabbutton_secendPage).performClick();
        tapText((View) main.findViewById(R.id.quickIndexBar).getParent(), "添加好友");
        Activity addFriend = open(waitForStarted(AddFriendActivity.class)).get();
        addFriend.findViewById(R.id.search_friend).performClick();
        Activity search = open(waitForStarted(SearchFriendActivity.class)).get();
        ((EditText) search.findViewById(R.id.search_friend_content)).setText(phone);
        search.findViewById(R.id.search_content_layout).performClick();
        waitForText(search, name);
        tapText(search, name);
        Activity profile = open(waitForStarted(UserInfoActivity.class)).get();
        waitForText(profile, "账号:" + uid, "加为好友");
        // On a stranger's profile this button reads 加为好友, so it opens the request editor instead
        // of a chat.
        profile.findViewById(R.id.user_btn_send_message).performClick();
        return open(waitForStarted(EditUserApplyInfoActivity.class)).get();
    }

    @Test
    public void aRequestWithTheVerificationTextReachesTheUserAsked() throws Exception {
        // Unfriending first turns 王五 into a stranger, so the profile offers 加为好友.
        server.getData().unfriend(200001, 200003);
        Activity apply = findStranger("13800000003", "王五", 200003);
        EditText text = (EditText) apply.findViewById(R.id.apply_info);
        // The editor pre-fills the verification text with the sender's name.
        assertEquals("我是张三", text.getText().toString());

        text.setText("我是张三，周末一起打球");
        tapText(apply, "完成");

        // The editor closes once the request is sent; the stored request then records sender,
        // target and the edited text.
        waitUntil(apply::isFinishing);
        assertEquals("好友验证消息已发送，等待对方验证", ShadowToast.getTextOfLatestToast());
        List<ImData.Apply> applies = server.getData().applies(1);
        assertEquals(1, applies.size());
        assertEquals(200001, applies.get(0).uid);
        assertEquals(200003, applies.get(0).targetId);
        assertEquals("我是张三，周末一起打球", applies.get(0).desc);
    }

    @Test
    public void aRequestToSomeoneWhoBlockedMeIsRefusedAndTheScreenStays() throws Exception {
        addUser(100001, "13900000001", "赵六");
        synchronized (server.getData()) {
            // The blacklist is set on the server side, so the refusal comes back from the server
            // rather than from a client check.
            server.getData().user(100001).blacklist.add(200001);
        }
        Activity apply = findZhaoLiu();

        tapText(apply, "完成");

        // The refusal arrives asynchronously, so the toast is polled; the editor stays open and no
        // request is stored.
        waitUntil(() -> "对方拒绝了你的好友申请".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
        assertTrue(server.getData().applies(1).isEmpty());
    }

    /** The 添加好友 screen whose apply list the request was opened from. */
    private Activity addFriend;

    /** 赵六 has asked 张三; 张三 opens it from the apply list of the 添加好友 screen. */
    private Activity openApplyOfZhaoLiu() throws Exception {
        addUser(100001, "13900000001", "赵六");
        // The seeded request goes from 100001 to 200001 with its own verification text, which both
        // the apply list and the profile show.
        server.getData().addApply(1, 100001, 200001, "我是赵六");
        MainActivity main = logIn("13800000001");
        main.findViewById(R.id.tabbutton_secendPage).performClick();
        tapText((View) main.findViewById(R.id.quickIndexBar).getParent(), "添加好友");
        addFriend = open(waitForStarted(AddFriendActivity.class)).get();
        waitForText(addFriend, "赵六", "我是赵六", "查看");
        tapText(addFriend, "赵六");
        Activity profile = open(waitForStarted(UserInfoActivity.class)).get();
        waitForText(profile, "赵六", "我是赵六", "通过验证", "拒绝申请");
        return profile;
    }

    @Test
    public void acceptingARequestMakesUsFriendsAndTheProfileAFriendsOne() throws Exception {
        Activity profile = openApplyOfZhaoLiu();

        // On a pending request this button accepts. The profile then switches to the friend
        // actions, the stored state becomes 2, and the friendship is recorded in both directions.
        profile.findViewById(R.id.user_btn_send_message).performClick();

        waitForText(profile, "设置备注", "删除好友", "发送消息");
        waitForText(addFriend, "赵六", "已添加");
        assertEquals(2, server.getData().applies(1).get(0).state);
        assertTrue(server.getData().isFriend(200001, 100001));
        assertTrue(server.getData().isFriend(100001, 200001));
    }

    @Test
    public void refusingARequestKeepsUsStrangers() throws Exception {
        Activity profile = openApplyOfZhaoLiu();

        // The second button refuses; the stored state becomes 3 and both screens show the refusal.
        profile.findViewById(R.id.user_btn_send_voice).performClick();

        waitForText(profile, "已拒绝");
        waitForText(addFriend, "赵六", "申请被拒绝");
        assertFalse(server.getData().isFriend(200001, 100001));
        assertEquals(3, server.getData().applies(1).get(0).state);
    }

    @Test
    public void aRequestHandledElsewhereMeanwhileCannotBeAccepted() throws Exception {
        Activity profile = openApplyOfZhaoLiu();
        synchronized (server.getData()) {
            // Marking the request as handled on the server after the profile has loaded makes the
            // accept fail with 该申请已处理, leaving no friendship.
            server.getData().applies(1).get(0).state = 3;
        }

        profile.findViewById(R.id.user_btn_send_message).performClick();

        waitUntil(() -> "该申请已处理".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.getData().isFriend(200001, 100001));
    }
}
