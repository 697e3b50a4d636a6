/*
 * Screen for picking friends to start a chat with. Once the IM service connects it asks for the
 * friend list, and the "get.friend.list" action fills the lower list with friend ids. Each
 * selection change reaches uiHandler as message 1000, which copies the selection into the
 * horizontal strip. Confirming with one pick returns a one-to-one recent contact at once; with
 * several it sends a group request, and the "operation.group" reply returns the new group as a
 * recent contact. userAdapter gets uiHandler in initEvent, so it only holds a handler if
 * initHandler has already run.
 */
package com.fenlatec.sim.ui.request;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberListInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.UserInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.ui.main.adapter.CreateGroupSelectUserAdapter;
import com.fenlatec.sim.ui.main.adapter.CreateGroupUserAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class CreateNewContactActivity extends BaseActivity {

    private HeaderView header;
    private TextView rightText;
    private RecyclerView selectMemberView;
    private RecyclerView userInfoView;
    private CreateGroupSelectUserAdapter selectUserAdapter;
    private CreateGroupUserAdapter userAdapter;
    /**
     * Starts with an empty member list so the confirm handler can build from group_member_lists
     * directly; each multi-user confirm replaces it with the current selection plus the logged-in
     * user.
     */
    private GroupInfo groupInfo = new GroupInfo.Builder().group_member_lists(new GroupMemberListInfo.Builder().build()).build();
    /**
     * userAdapter is given this same list object, and message 1000 reassigns it to the adapter's
     * own selection list.
     */
    private ArrayList<GroupMemberUserInfo> selectedUsers = new ArrayList<>();

    @Override
    protected void initData() {
        header = new HeaderView(this);
        // The title area is emptied first so the HeaderView is its only content.
        titleLayout.removeAllViews();
        titleLayout.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        header.setLeftImage(R.drawable.white_back);
        header.setLeftClickListener(new CloseListener(this));
        header.setTitle("创建新的聊天");
        rightText = header.setRightText("确定");
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected the tap does nothing and no request is sent.
                if (selectedUsers.isEmpty()) {
                    return;
                }
                // A single pick makes a type 0 recent contact for that member, caches it and
                // returns it as RESULT_OK without contacting the server.
                if (selectedUsers.size() == 1) {
                    RecentContact recentContact = new RecentContact();
                    recentContact.setContactId(selectedUsers.get(0).member_uid);
                    recentContact.setRecentContactType(0);
                    // Current time in whole seconds, cast to int to fit the recent contact's time
                    // field.
                    recentContact.setLastMessageTime((int) (System.currentTimeMillis() / 1000));
                    MessageCache.getInstant().addRecentContact(recentContact, true);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("recent_contact", recentContact);
                    Intent backIntent = new Intent();
                    backIntent.putExtras(bundle);
                    CreateNewContactActivity.this.setResult(Activity.RESULT_OK, backIntent);
                    finish();
                    return;
                } else if (selectedUsers.size() > 1) {
                    // The logged-in user is appended so the new group includes its creator. This
                    // adds to a copy, leaving selectedUsers as it is.
                    GroupMemberUserInfo selfInfo = new GroupMemberUserInfo.Builder().member_uid(UserCache.getInstance().getLoginUserId()).build();
                    ArrayList<GroupMemberUserInfo> memberUsers = new ArrayList<>(selectedUsers);
                    memberUsers.add(selfInfo);
                    // The member list is set from memberUsers, which is rebuilt from the current
                    // selection, so confirming twice does not keep the earlier members.
                    GroupMemberListInfo groupMemberListInfo = groupInfo.group_member_lists.newBuilder().member_user_infos(memberUsers)
                            .build();
                    groupInfo = groupInfo.newBuilder().group_member_lists(groupMemberListInfo).build();
                }
                // Reached only with two or more picks, because the single-pick branch returns.
                // onAction dismisses the non-cancelable loading dialog when an "operation.group"
                // action arrives, whatever its result code.
                MessageInfoManager.getInstant().operationGroup(
                        1,
                        0,
                        groupInfo);
                showDialog("提示", "加载中", false);
            }
        });

    }

    @Override
    protected void initEvent() {
        // The screen's layout is inflated into the base class's content area before its views are
        // looked up.
        LayoutInflater.from(this).inflate(R.layout.activity_create_group, contentLayout);

        selectMemberView = (RecyclerView) findViewById(R.id.activity_create_group_select_member);
        userInfoView = (RecyclerView) findViewById(R.id.activity_create_group_user_info);

        selectMemberView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        userInfoView.setLayoutManager(new LinearLayoutManager(this));

        // The handler and showFriends use both adapters, so they must exist before friend
        // data or selection messages arrive.
        selectUserAdapter = new CreateGroupSelectUserAdapter(selectMemberView, this);
        selectMemberView.setAdapter(selectUserAdapter);
        // The strip starts from selectedUsers, which is empty when the screen opens.
        selectUserAdapter.clearItem();
        selectUserAdapter.addItems(selectedUsers);

        userAdapter = new CreateGroupUserAdapter(userInfoView, this);
        // Sharing the list lets the adapter mark and change the selection that the confirm handler
        // reads.
        userAdapter.setSelectUser(selectedUsers);
        userAdapter.setUiHandler(uiHandler);
        userInfoView.setAdapter(userAdapter);
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        uiHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // selection in the user list changed
                if (msg.what == 1000) {
                    // Both selectedUsers and the strip now reflect the adapter's selection, so a
                    // later confirm uses exactly what the user ticked.
                    selectedUsers = userAdapter.getSelectUser();
                    selectUserAdapter.clearItem();
                    selectUserAdapter.addItems(selectedUsers);
                }
            }
        };
    }

    private void showFriends() {
        List<UserInfo> friendInfoList = UserCache.getInstance().getFriends();
        userAdapter.clearItem();

        ArrayList<GroupMemberUserInfo> groupMemberUserInfoList = new ArrayList<>();
        // Each friend becomes a member record holding only its uid; an empty friend list leaves
        // the user list empty.
        for (UserInfo userInfo : friendInfoList) {
            GroupMemberUserInfo groupMemberUserInfo = new GroupMemberUserInfo.Builder().member_uid(userInfo.uid).build();
            groupMemberUserInfoList.add(groupMemberUserInfo);
        }

        // The adapter is told the current selection before the friend rows are loaded.
        userAdapter.setInUserInfo(selectedUsers);
        userAdapter.clearItem();
        userAdapter.addItems(groupMemberUserInfoList);
    }


    @Override
    public void onAction(String action, Intent data) {
        super.onAction(action, data);
        if (action.equals("com.fenlatec.sim.get.friend.list")) {
            showFriends();
        } else if (action.equals("com.fenlatec.sim.operation.group")) {
            dismissDialog();
            // A missing result_code reads as -1, so only an explicit 0 is handled as success.
            int resultCode = data.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                int operationType = data.getIntExtra("operation_type", 0);
                if (operationType == 1) {
                    // This local groupInfo, taken from the reply, hides the field; its group_id
                    // becomes the contact id of a type 1 recent contact, which is cached and
                    // returned as RESULT_OK.
                    GroupInfo groupInfo = (GroupInfo) data.getSerializableExtra("group_info");
                    RecentContact recentContact = new RecentContact();
                    recentContact.setContactId(groupInfo.group_id);
                    recentContact.setRecentContactType(1);
                    recentContact.setLastMessageTime((int) (System.currentTimeMillis() / 1000));
                    MessageCache.getInstant().addRecentContact(recentContact, true);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("recent_contact", recentContact);
                    Intent backIntent = new Intent();
                    backIntent.putExtras(bundle);
                    CreateNewContactActivity.this.setResult(Activity.RESULT_OK, backIntent);
                    finish();
                } else if (operationType == 4) {
                    // Types 4 and 5 request the group by the field groupInfo's id, then close
                    // without setting a result.
                    MessageInfoManager.getInstant().getGroupInfo(groupInfo.group_id.intValue());
                    finish();
                } else if (operationType == 5) {
                    MessageInfoManager.getInstant().getGroupInfo(groupInfo.group_id.intValue());
                    finish();
                }
            }
        } else if (action.equals("com.fenlatec.sim.get.user.info")) {
            // A friend's row asked for the user's info when it had none to show; it shows it now.
            if (data.getIntExtra("result_code", -1) == 0) {
                userAdapter.updateUser(data.getIntExtra("uid", 0));
            }
        }
    }

    @Override
    public void onIMServiceConnected() {
        // The friend list is requested only once the service is connected; the reply comes back
        // through onAction as "get.friend.list".
        MessageInfoManager.getInstant().getFriendList();
    }


    /**
     * Clicks are handled by the listeners set in initData, so this override does nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
