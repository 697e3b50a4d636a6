/*
 * Runs each group operation from the screen a user reaches it by, against the in-process server.
 * Most tests log a second account in through peer to receive group notices, drive the app as the
 * first account, then wait for the exact notice text. They then read the server's group record
 * under its lock. Seeded group 50001 (好友群) starts with three members and is run by the account
 * logged in as 13800000001. In these tests, hikingGroup(0) lets a scan join at once, while
 * hikingGroup(1) leaves a request for the owner. Results from pickers are handed back by hand
 * through Robolectric shadows.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.UserOperateGroupInfoAns;
import com.telvivio.aoelailiao.protobuf.UserOperateGroupInfoReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import imserver.ChatPeer;
import imserver.ImData;

/** The group jobs, each started from the screens a user reaches them by. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GroupJobsTest extends GroupTestSupport {

    @Test
    public void createGroupFromThePlusMenuOpensItsChatAndTellsTheMembers() throws Exception {
        final ChatPeer lisi = peer("13800000002");
        MainActivity main = logIn("13800000001");
        // The header's right button opens the plus menu as a popup window, taken from
        // Robolectric's latest popup.
        clickHeaderRight(main);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.creategroup).performClick();
        Activity create = open(waitForStarted(CreateGroupActivity.class)).get();

        clickRow(create, R.id.activity_create_group_user_info, "李四");
        clickRow(create, R.id.activity_create_group_user_info, "王五");
        // Confirming creates the group, and the app opens its chat with the new group id as uid.
        clickHeaderRight(create);

        Intent chat = waitForStarted(MessageActivity.class);
        // The group id is known only from the started chat intent, so it is captured here for the
        // server lookups and notice waits.
        final int groupId = chat.getIntExtra("uid", 0);
        assertEquals(1, chat.getIntExtra("contact_type", -1));
        synchronized (server.getData()) {
            ImData.Group group = server.getData().group(groupId);
            assertEquals(200001, group.ownerUid);
            // Three members: the creator plus the two picked friends, and the default name lists
            // them joined by 、 in that order.
            assertEquals(3, group.members.size());
            assertEquals("张三、李四、王五", group.name);
        }
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The notice is checked through 李四's connection, showing that it reached another
                // member and not just the creator's screen.
                return "\"张三\"邀请\"李四\"、\"王五\"加入了群聊".equals(lastNotice(lisi, groupId));
            }
        });

    }

    @Test
    public void groupDetailsShowTheGroupAndMoreMembersOpensThemAll() throws Exception {
        synchronized (server.getData()) {
            ImData.Group group = server.getData().group(50001);
            // Twenty extra members get phones 13900000001 to 13900000020, since %04d pads i=1 to
            // 0001; this brings the group to 23.
            for (int i = 1; i <= 20; i++) {
                int uid = server.getData().addUser("1390000" + String.format("%04d", i), "123456", "成员" + i).uid;
                server.getData().addMember(group, uid);
            }
        }
        logIn("13800000002");
        RecentMessageInfoActivity details = openGroupDetails(50001);
        waitForText(details, "好友群", "50001", "张三", "李四", "成员16");
        // The details grid holds 20 cells although the group has 23 members; the full list is
        // reached through the more-members row.
        assertEquals(20, ((RecyclerView) details.findViewById(R.id.message_info_user_info)).getAdapter().getItemCount());

        details.findViewById(R.id.message_info_more_member).performClick();
        Activity all = open(waitForStarted(GroupMemberActivity.class)).get();
        // The member screen wraps its RecyclerView in a refresh view, so the inner list is fetched
        // to count the cells.
        RecyclerView grid = ((WithEmptyViewRefreshRecyclerView) all.findViewById(R.id.tt_recycler_view)).getRecyclerView();
        // all 23 members and the "+" cell; names show for the members already in the user cache
        assertEquals(24, grid.getAdapter().getItemCount());
        waitForText(all, "群成员", "王五", "成员16");
    }

    @Test
    public void addAFriendFromThePlusCellOfTheGroupDetails() throws Exception {
        synchronized (server.getData()) {
            // 赵六 is made the owner's friend so the invite picker can list him.
            int zhao = server.getData().addUser("13800000004", "123456", "赵六").uid;
            server.getData().makeFriends(200001, zhao);
        }
        final ChatPeer lisi = peer("13800000002");
        logIn("13800000001");
        RecentMessageInfoActivity details = openGroupDetails(50001);
        waitForText(details, "王五");
        // The last grid cell is the + cell, which opens CreateGroupActivity to pick friends to
        // invite.
        clickGridCellFromEnd(details, 1);
        Activity add = open(waitForStarted(CreateGroupActivity.class)).get();
        clickRow(add, R.id.activity_create_group_user_info, "赵六");
        clickHeaderRight(add);
        waitUntil(finished(add));
        waitForNotice(lisi, 50001, "\"张三\"邀请\"赵六\"加入了群聊");
        waitForText(details, "赵六");

    }

    @Test
    public void theOwnerRemovesAMemberFromTheMinusCell() throws Exception {
        final ChatPeer wangwu = peer("13800000003");
        logIn("13800000001");
        RecentMessageInfoActivity details = openGroupDetails(50001);
        waitForText(details, "王五");
        // Second from the end is the minus cell, which opens the same picker, titled 删除成员, listing
        // members to remove.
        clickGridCellFromEnd(details, 2);
        Activity remove = open(waitForStarted(CreateGroupActivity.class)).get();
        waitForText(remove, "删除成员", "李四");
        clickRow(remove, R.id.activity_create_group_user_info, "王五");
        clickHeaderRight(remove);

        waitUntil(finished(remove));
        // 王五's own connection receives the removal notice, so the server told him of it as well.
        waitForNotice(wangwu, 50001, "\"张三\"将\"王五\"移出了群聊");
        synchronized (server.getData()) {
            assertTrue(!server.getData().group(50001).members.containsKey(200003));
        }
        // The details list refreshes after the server change, so the name's disappearance is
        // polled.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !screenText(details).contains("王五");
            }
        });

    }

    @Test
    public void quitFromTheDetailsAfterConfirmingReturnsToTheMainScreen() throws Exception {
        final ChatPeer zhangsan = peer("13800000001");
        logIn("13800000002");
        RecentMessageInfoActivity details = openGroupDetails(50001);
        waitForText(details, "删除并退出");
        // Quitting asks for confirmation in a dialog before anything is sent.
        details.findViewById(R.id.clear_and_exit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("你确定要退出该聊天", ((TextView) confirm.findViewById(R.id.tt_alert_content)).getText().toString());
        confirm.findViewById(R.id.tt_alert_confirm).performClick();

        // After quitting, the app returns to the main screen and closes the details, and the
        // notice goes to the owner, who is still a member.
        waitForStarted(MainActivity.class);
        assertTrue(details.isFinishing());
        waitForNotice(zhangsan, 50001, "\"李四\"退出了群聊");
        synchronized (server.getData()) {
            assertTrue(!server.getData().group(50001).members.containsKey(200002));
        }

    }

    @Test
    public void theOwnerRenamesTheGroupFromTheNameRow() throws Exception {
        final ChatPeer lisi = peer("13800000002");
        logIn("13800000001");
        RecentMessageInfoActivity details = openGroupDetails(50001);
        waitForText(details, "好友群");
        details.findViewById(R.id.message_group_info_name).performClick();
        Activity edit = open(waitForStarted(EditRemarkActivity.class)).get();
        // The editor opens titled for the group name and shows the current name in brackets.
        waitForText(edit, "设置群名称", "[好友群]");
        ((EditText) edit.findViewById(R.id.remark_content)).setText("周末爬山群");
        clickHeaderRight(edit);

        waitUntil(finished(edit));
        // The rename notice quotes the new name, and the details screen picks it up too.
        waitForNotice(lisi, 50001, "\"张三\"修改群名为\"周末爬山群\"");
        waitForText(details, "周末爬山群");

    }

    @Test
    public void aMemberSetsTheirNicknameInTheGroup() throws Exception {
        logIn("13800000002");
        RecentMessageInfoActivity details = openGroupDetails(50001);
        waitForText(details, "我在本群的昵称");
        details.findViewById(R.id.message_group_info_my_info).performClick();
        Activity edit = open(waitForStarted(EditRemarkActivity.class)).get();
        waitForText(edit, "设置我的群备注", "[李四]");
        ((EditText) edit.findViewById(R.id.remark_content)).setText("小李");
        clickHeaderRight(edit);

        waitUntil(finished(edit));
        synchronized (server.getData()) {
            // The nickname is stored on this member's own entry in the group, not on the group
            // itself.
            assertEquals("小李", server.getData().group(50001).members.get(200002).remarkName);
        }
        waitForText(details, "小李");
    }

    @Test
    public void theOwnerWritesTheNoticeAndMembersReadIt() throws Exception {
        final ChatPeer lisi = peer("13800000002");
        logIn("13800000001");
        RecentMessageInfoActivity details = openGroupDetails(50001);
        waitForText(details, "群公告");
        details.findViewById(R.id.message_group_info_group_notice).performClick();
        Activity edit = open(waitForStarted(EditGroupNoticeActivity.class)).get();
        ((EditText) edit.findViewById(R.id.group_notice_edit)).setText("周六早上八点集合");
        clickHeaderRight(edit);

        waitUntil(finished(edit));
        // The notice text is carried inside the group notice, after the colon.
        waitForNotice(lisi, 50001, "\"张三\"修改了群公告：周六早上八点集合");
        waitForText(details, "周六早上八点集合");
        // The notice row on the details opens a separate read view that shows the text, the author
        // and an 编辑 action.
        details.findViewById(R.id.message_group_info_group_notice_show).performClick();
        Activity notice = open(waitForStarted(GroupNoticeActivity.class)).get();
        waitForText(notice, "周六早上八点集合", "张三", "编辑");

    }

    @Test
    public void theOwnerMakesAMemberAdminAndRemovesTheAdminAgain() throws Exception {
        final ChatPeer wangwu = peer("13800000003");
        logIn("13800000001");
        GroupManagerActivity manager = openGroupManager(50001);
        manager.findViewById(R.id.group_manager_set_admin).performClick();
        Activity admins = open(waitForStarted(SetGroupAdminActivity.class)).get();
        waitForText(admins, "张三");
        admins.findViewById(R.id.add_group_admin).performClick();
        Intent selectIntent = waitForStarted(SelectGroupMemberActivity.class);
        Activity select = open(selectIntent).get();
        waitForText(select, "添加管理员");
        // 李四 is picked and confirmed; the picker finishes at once, and its result is forwarded to
        // the admin list by hand.
        clickRow(select, R.id.activity_create_group_user_info, "李四");
        clickHeaderRight(select);
        assertTrue(select.isFinishing());
        shadowOf(admins).receiveResult(selectIntent, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        // Waiting for 王五's notice first ensures the server has applied the change before the
        // screen is checked.
        waitForNotice(wangwu, 50001, "\"张三\"设置\"李四\"为管理员");
        final RecyclerView list = admins.findViewById(R.id.group_admin_content);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The owner shown on this screen sits outside this list, so after the appointment
                // the list holds exactly one row, for 李四.
                return list.getChildCount() == 1 && containsText(list.getChildAt(0), "李四");
            }
        });

        clickHeaderRight(admins);
        // With the header button pressed, the row's delete control removes the admin; the list
        // then empties and the server keeps no admins.
        list.getChildAt(0).findViewById(R.id.group_admin_delete).performClick();
        waitForNotice(wangwu, 50001, "\"张三\"取消了\"李四\"的管理员身份");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() == 0;
            }
        });
        synchronized (server.getData()) {
            assertTrue(server.getData().group(50001).admins.isEmpty());
        }

    }

    @Test
    public void theOwnerHandsTheGroupToAMember() throws Exception {
        final ChatPeer lisi = peer("13800000002");
        logIn("13800000001");
        GroupManagerActivity manager = openGroupManager(50001);
        manager.findViewById(R.id.group_manager_change_owner).performClick();
        Activity choose = open(waitForStarted(ChangeGroupOwnerActivity.class)).get();
        waitForText(choose, "选择新群主", "王五");
        // Picking a member does not transfer at once: a dialog names the new owner and warns the
        // current one about giving up the role.
        clickRow(choose, R.id.tt_recycler_view, "李四");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定选择李四为新群主 您将主动放弃群主身份",
                ((TextView) confirm.findViewById(R.id.tt_alert_content)).getText().toString());
        confirm.findViewById(R.id.tt_alert_confirm).performClick();

        waitUntil(finished(choose));
        // On confirm, both the chooser and the manager screen finish.
        waitUntil(finished(manager));
        waitForNotice(lisi, 50001, "\"张三\"将群主转让给\"李四\"");
        synchronized (server.getData()) {
            assertEquals(200002, server.getData().group(50001).ownerUid);
        }

    }

    @Test
    public void groupSwitchesChangeTheGroupForItsMembers() throws Exception {
        final ChatPeer lisi = peer("13800000002");
        logIn("13800000001");
        RecentMessageInfoActivity details = openGroupDetails(50001);
        waitForText(details, "全员禁言");
        // Each switch click is followed by a broadcast with this action, and the test requires
        // result_code 0 before moving on.
        details.findViewById(R.id.message_group_info_set_first_status).performClick();
        assertEquals(0, waitForEvent("com.fenlatec.sim.user.operation.setting.item").getIntExtra("result_code", -1));
        details.findViewById(R.id.message_group_info_gag).findViewById(R.id.switch_status).performClick();
        assertEquals(0, waitForEvent("com.fenlatec.sim.user.operation.setting.item").getIntExtra("result_code", -1));
        waitForNotice(lisi, 50001, "\"张三\"开启了全员禁言");
        waitForText(details, "禁止修改群昵称");
        ((View) viewWithText(details.getWindow().getDecorView(), "禁止修改群昵称").getParent())
                .findViewById(R.id.switch_status).performClick();
        waitForNotice(lisi, 50001, "\"张三\"开启了禁止修改群昵称");

        details.findViewById(R.id.message_group_info_manager).performClick();
        Activity manager = open(waitForStarted(GroupManagerActivity.class)).get();
        waitForText(manager, "入群需要验证");
        // 入群需要验证 is on the manager screen, not the details; its switch sets joinAuthType.
        manager.findViewById(R.id.group_manager_add_group_way).findViewById(R.id.switch_status).performClick();
        waitForNotice(lisi, 50001, "\"张三\"开启了入群验证");
        // The first switch is per member: groupTop is set for the owner but not for 李四, while the
        // other three settings are group-wide.
        synchronized (server.getData()) {
            ImData.Group group = server.getData().group(50001);
            assertEquals(1, group.members.get(200001).groupTop);
            assertEquals(0, group.members.get(200002).groupTop);
            assertEquals(1, group.msgGag);
            assertEquals(1, group.joinAuthType);
            assertEquals(1, group.unableEditNickname);
        }

    }

    @Test
    public void aGroupSavedInTheContactsIsListedAndOpensItsChat() throws Exception {
        MainActivity main = logIn("13800000002");
        RecentMessageInfoActivity details = openGroupDetails(50001);
        waitForText(details, "保存到通讯录");
        // Saving to contacts makes the group appear under 已保存的群聊 on the contacts tab, counted as
        // 1个群聊.
        details.findViewById(R.id.message_group_info_set_contact_status).performClick();
        assertEquals(0, waitForEvent("com.fenlatec.sim.user.operation.setting.item").getIntExtra("result_code", -1));

        main.findViewById(R.id.tabbutton_secendPage).performClick();
        clickText(main, "已保存的群聊");
        Activity groups = open(waitForStarted(GroupListActivity.class)).get();
        waitForText(groups, "已保存的群聊", "好友群", "1个群聊");
        clickRow(groups, R.id.tt_recycler_view, "好友群");
        Intent chat = waitForStarted(MessageActivity.class);
        assertEquals(50001, chat.getIntExtra("uid", 0));
        assertEquals(1, chat.getIntExtra("contact_type", -1));
    }

    @Test
    public void joinAGroupFromItsScannedCardOpensItsChat() throws Exception {
        // With argument 0 the scan joins straight away; compare hikingGroup(1) below, where the
        // join waits for the owner.
        final int groupId = hikingGroup(0);
        final ChatPeer zhangsan = peer("13800000001");
        Activity card = openScannedGroupCard(logIn("13800000003"), groupId);
        // The card shows the group's name and its two members before joining.
        waitForText(card, "群聊邀请", "登山群", "2人");
        card.findViewById(R.id.add_group).performClick();

        Intent chat = waitForStarted(MessageActivity.class);
        assertEquals(groupId, chat.getIntExtra("uid", 0));
        assertEquals("申请加群消息已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(card.isFinishing());
        waitForNotice(zhangsan, groupId, "\"王五\"通过扫描二维码加入了群聊");
        synchronized (server.getData()) {
            // The member entry records how 王五 joined, with joinType 2 for this scan.
            assertEquals(2, server.getData().group(groupId).members.get(200003).joinType);
        }

    }

    @Test
    public void theOwnerLetsInAJoinRequestFromTheGroupRequestsList() throws Exception {
        final int groupId = hikingGroup(1);
        final ChatPeer wangwu = peer("13800000003");
        // 王五's join request is sent straight over the protocol from the peer, so the app side
        // starts as the owner who receives it.
        wangwu.request(1027, new UserOperateGroupInfoReq.Builder().operate_type(2).query_group_info_type(2)
                .group_info(new GroupInfo.Builder().group_id(groupId).build()).build(), UserOperateGroupInfoAns.ADAPTER);
        MainActivity main = logIn("13800000001");
        main.findViewById(R.id.tabbutton_secendPage).performClick();
        clickText(main, "添加好友");
        Activity addFriend = open(waitForStarted(AddFriendActivity.class)).get();
        addFriend.findViewById(R.id.apply_group).performClick();
        Activity requests = open(waitForStarted(ApplyGroupListActivity.class)).get();
        // The request shows under 群验证消息 in the owner's list, reached from 添加好友.
        waitForText(requests, "群验证消息", "王五申请加入群聊");
        clickRow(requests, R.id.tt_recycler_view, "王五申请加入群聊");
        Activity request = open(waitForStarted(ApplyGroupInfoActivity.class)).get();
        waitForText(request, "王五", "通过验证");
        // group_apply_status is the 通过验证 button; pressing it turns it into 已同意 and adds 王五 to the
        // group.
        request.findViewById(R.id.group_apply_status).performClick();

        waitForText(request, "已同意");
        waitForNotice(wangwu, groupId, "\"张三\"同意\"王五\"加入了群聊");
        synchronized (server.getData()) {
            assertTrue(server.getData().group(groupId).members.containsKey(200003));
        }

    }

}
