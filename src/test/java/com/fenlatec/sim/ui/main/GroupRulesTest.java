/*
 * Robolectric tests that drive the group screens as different logged-in accounts and check what
 * each one is refused. The refusals come in several forms: owner-only rows hidden, alerts or
 * toasts for changes the server rejects, a blocked empty notice, an empty group creation,
 * join-by-card flows and the paging of join requests. Each test logs in through the inherited
 * helpers and opens a screen by intent or by clicking through. It then polls with waitUntil or
 * waitForText until the UI, a broadcast or the server's ImData matches. Server data is read and
 * changed only inside synchronized (server.getData()) blocks.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.UserOperateGroupInfoAns;
import com.telvivio.aoelailiao.protobuf.UserOperateGroupInfoReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import imserver.ChatPeer;
import imserver.ImData;

/** The rules and refusals the group jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GroupRulesTest extends GroupTestSupport {

    /**
     * Polls until the newest toast's text equals text. If waitUntil gives up with an
     * AssertionError, that error is replaced by one naming the toast actually shown, so a failure
     * reports the wrong message and not just a timeout.
     */
    private void waitForToast(final String text) throws Exception {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Before any toast the latest text is null, and text.equals(null) is false, so
                    // polling simply continues.
                    return text.equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("latest toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * A plain member sees no manager row and no remove cell in the member grid. Tapping the notice
     * row shows an alert instead of starting the editor.
     */
    @Test
    public void aPlainMemberSeesNoManagerOrRemoveEntryAndCannotWriteTheNotice() throws Exception {
        logIn("13800000002");
        RecentMessageInfoActivity details = openGroupDetails(50001);
        waitForText(details, "王五");
        assertEquals(View.GONE, details.findViewById(R.id.message_group_info_manager).getVisibility());
        // three members and the "+" cell, no "-" cell
        assertEquals(4, ((RecyclerView) details.findViewById(R.id.message_info_user_info)).getAdapter().getItemCount());

        details.findViewById(R.id.message_group_info_group_notice).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("只有群主能够修改群公告", ((TextView) alert.findViewById(R.id.tt_alert_content)).getText().toString());
        // getNextStartedActivity returns null only when no activity was started, so the alert
        // replaced the notice editor.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Here the controls are shown and clickable; the refusal comes back as a toast. The final
     * check proves that neither the gag flag nor the name changed in ImData.
     */
    @Test
    public void theServerRefusesGroupChangesToAPlainMember() throws Exception {
        logIn("13800000002");
        RecentMessageInfoActivity details = openGroupDetails(50001);
        waitForText(details, "全员禁言");
        details.findViewById(R.id.message_group_info_gag).findViewById(R.id.switch_status).performClick();
        waitForToast("只有群主或管理员才能修改该设置");

        details.findViewById(R.id.message_group_info_name).performClick();
        Activity edit = open(waitForStarted(EditRemarkActivity.class)).get();
        ((EditText) edit.findViewById(R.id.remark_content)).setText("我的群");
        clickHeaderRight(edit);
        waitForToast("只有群主或管理员才能修改群名称");
        // A refused save must leave the editor open rather than finish it.
        assertFalse(edit.isFinishing());
        synchronized (server.getData()) {
            assertEquals(0, server.getData().group(50001).msgGag);
            assertEquals("好友群", server.getData().group(50001).name);
        }
    }

    /**
     * The nickname lock is written into the server data before login, so the app sees it from the
     * first fetch of the group.
     */
    @Test
    public void withTheNicknameLockOnAMemberCannotChangeTheirGroupNickname() throws Exception {
        synchronized (server.getData()) {
            server.getData().group(50001).unableEditNickname = 1;
        }
        logIn("13800000003");
        RecentMessageInfoActivity details = openGroupDetails(50001);
        waitForText(details, "我在本群的昵称");
        details.findViewById(R.id.message_group_info_my_info).performClick();
        Activity edit = open(waitForStarted(EditRemarkActivity.class)).get();
        ((EditText) edit.findViewById(R.id.remark_content)).setText("老王");
        clickHeaderRight(edit);

        waitForToast("群主已禁止修改群昵称");
        synchronized (server.getData()) {
            assertEquals("", server.getData().group(50001).members.get(200003).remarkName);
        }
    }

    /**
     * The account that can open the notice editor saves it without typing anything.
     */
    @Test
    public void anEmptyNoticeIsNotSent() throws Exception {
        logIn("13800000001");
        RecentMessageInfoActivity details = openGroupDetails(50001);
        waitForText(details, "群公告");
        details.findViewById(R.id.message_group_info_group_notice).performClick();
        Activity edit = open(waitForStarted(EditGroupNoticeActivity.class)).get();
        // Broadcasts recorded while opening the screens are dropped, so the loop below sees only
        // what follows the save click.
        events.clear();
        clickHeaderRight(edit);

        // Advancing the main looper's clock by 2 s lets any delayed send or finish run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(edit.isFinishing());
        // This action is the one the create test below waits on for the server's answer; none may
        // appear here.
        for (Intent event : events) {
            assertFalse("com.fenlatec.sim.operation.group".equals(event.getAction()));
        }
    }

    @Test
    public void creatingAGroupWithNobodyChosenIsRefusedAndTheScreenStays() throws Exception {
        MainActivity main = logIn("13800000001");
        Intent intent = new Intent(main, CreateGroupActivity.class);
        // The create screen is reached by a hand-built intent: operation_type 1 and a member list
        // naming only root uid 200001.
        intent.putExtra("operation_type", 1);
        intent.putExtra("group_info", new GroupInfo.Builder().group_member_lists(
                new com.telvivio.aoelailiao.protobuf.GroupMemberListInfo.Builder().root_uid(200001).build()).build());
        Activity create = open(intent).get();
        // Waiting for a contact's name ensures the list has loaded, so the save runs with nothing
        // chosen rather than before the list exists.
        waitForText(create, "李四");
        clickHeaderRight(create);

        Intent answer = waitForEvent("com.fenlatec.sim.operation.group");
        assertEquals("请至少选择一位好友", answer.getStringExtra("result_string"));
        assertFalse(create.isFinishing());
        synchronized (server.getData()) {
            // Still exactly one group for uid 200001, so the refused create added none.
            assertEquals(1, server.getData().groupsOf(200001).size());
        }
    }

    @Test
    public void aMembersOwnGroupCardOpensTheChatStraightAway() throws Exception {
        Activity card = openScannedGroupCard(logIn("13800000002"), 50001);

        // getIntExtra defaults to 0, so a chat started without the group's uid fails the check.
        assertEquals(50001, waitForStarted(MessageActivity.class).getIntExtra("uid", 0));
        assertTrue(card.isFinishing());
    }

    /**
     * hikingGroup(1) makes joining need approval, and the account logged in here is not one of its
     * two members.
     */
    @Test
    public void joiningAGroupThatNeedsApprovalSendsARequestToTheOwner() throws Exception {
        final int groupId = hikingGroup(1);
        final ChatPeer zhangsan = peer("13800000001");
        Activity card = openScannedGroupCard(logIn("13800000003"), groupId);
        waitForText(card, "登山群", "2人");
        card.findViewById(R.id.add_group).performClick();

        waitForToast("申请加群消息已发送");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (MsgInfo msg : zhangsan.received) {
                    // Content type 15 addressed to the group marks the join notice. The first such
                    // message decides the result, and any later ones are ignored.
                    if (msg.msg_content.msg_content_type == 15 && msg.to_id == groupId) {
                        return msg.msg_content.new_friends_apply_notice.uid == 200003
                                && msg.msg_content.new_friends_apply_notice.apply_state == 1;
                    }
                }
                return false;
            }
        });
        assertFalse(card.isFinishing());
        synchronized (server.getData()) {
            // The applicant must not be a member until the owner approves.
            assertFalse(server.getData().group(groupId).members.containsKey(200003));
        }

    }

    @Test
    public void anExpiredJoinRequestShowsExpiredWithoutButtons() throws Exception {
        int groupId = hikingGroup(1);
        int applyId;
        synchronized (server.getData()) {
            ImData.Apply apply = server.getData().addApply(2, 200003, groupId, "申请加入群聊「登山群」");
            // endTime is in seconds since the epoch; setting it 60 s in the past makes the request
            // already expired.
            apply.endTime = (int) (System.currentTimeMillis() / 1000) - 60;
            applyId = apply.applyId;
        }
        MainActivity main = logIn("13800000001");
        Intent intent = new Intent(main, ApplyGroupInfoActivity.class);
        intent.putExtra("apply_id", applyId);
        Activity request = open(intent).get();

        waitForText(request, "王五", "已过期");
        assertFalse(request.findViewById(R.id.group_apply_status).isEnabled());
        assertEquals(View.GONE, request.findViewById(R.id.group_apply_refuse).getVisibility());
    }

    @Test
    public void moreJoinRequestsLoadTheNextPageWithoutRepeats() throws Exception {
        int groupId = hikingGroup(1);
        synchronized (server.getData()) {
            // Twelve applicants with zero-padded numbers, e.g. i = 7 gives "1390000" + "0007" =
            // "13900000007".
            for (int i = 1; i <= 12; i++) {
                int uid = server.getData().addUser("1390000" + String.format("%04d", i), "123456", "申请人" + i).uid;
                ImData.Apply apply = server.getData().addApply(2, uid, groupId, "");
                // Adding i to updateTime makes applicant 12 the newest and applicant 1 the oldest.
                // The order stays fixed even when all are created within the same second.
                apply.updateTime += i;
            }
        }
        MainActivity main = logIn("13800000001");
        final Activity requests = open(new Intent(main, ApplyGroupListActivity.class)).get();
        final RecyclerView list = ((WithEmptyViewRefreshRecyclerView) requests.findViewById(R.id.tt_recycler_view)).getRecyclerView();
        // the header and the newest ten
        waitForText(requests, "申请人12申请加入群聊", "申请人3申请加入群聊");
        // 11 items: the header plus the newest ten, applicants 12 down to 3.
        assertEquals(11, list.getAdapter().getItemCount());

        pullUp(((WithEmptyViewRefreshRecyclerView) requests.findViewById(R.id.tt_recycler_view)).getSmartRefreshLayout());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 13 items after loading more: the header plus all twelve, with none repeated.
                return list.getAdapter().getItemCount() == 13;
            }
        });
        waitForText(requests, "申请人2申请加入群聊", "申请人1申请加入群聊");
    }

    /** A finger pulls the list up past its end (load more). */
    private static void pullUp(View view) {
        // Down at 80% of the height, a move to the midpoint, then up at 10%, all 50 ms apart on
        // the same down time. For a height of 1000 this gives 800, 450 and 100.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float from = view.getHeight() * 0.8f;
        float to = view.getHeight() * 0.1f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, to, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, to, 0));
    }

    @Test
    public void aChangeMadeByAnotherMemberShowsOnTheOpenDetails() throws Exception {
        logIn("13800000002");
        RecentMessageInfoActivity details = openGroupDetails(50001);
        waitForText(details, "好友群");
        // a group notice refetches the group unless the app asked for it in the last 5 s (real time)
        Thread.sleep(5100);
        final ChatPeer zhangsan = peer("13800000001");
        // A second account sends request 1027 with operate_type 11 and a new group_name. The
        // details screen open for the other member must then show the new name.
        UserOperateGroupInfoAns ans = zhangsan.request(1027, new UserOperateGroupInfoReq.Builder().operate_type(11)
                .query_group_info_type(0).group_info(new GroupInfo.Builder().group_id(50001).group_name("读书会").build()).build(),
                UserOperateGroupInfoAns.ADAPTER);
        // result_code 0 means the server accepted the rename.
        assertEquals(0, (int) ans.result_code);

        waitForText(details, "读书会");
    }
}
