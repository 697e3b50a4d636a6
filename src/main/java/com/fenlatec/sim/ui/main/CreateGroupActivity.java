/*
 * Lets the user pick group members, from a friend list or from the current members of a group,
 * then sends the group with its new member list to MessageInfoManager.operationGroup. initView
 * reads the group and an operation type from the launching intent. The type (1, 4 or 5) decides
 * which users are listed, which start selected and how the member list is built on confirm. The
 * user adapter signals selection changes to the handler with message 1000, and the horizontal
 * selected strip is then rebuilt. Broadcasts arriving through onAction refresh the lists, report
 * the operation result and update user details.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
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
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupActivity extends BaseActivity{

    private HeaderView headerView;
    private TextView rightText;
    private RecyclerView selectMemberList;
    private CreateGroupSelectUserAdapter selectUserAdapter;

    private RecyclerView userInfoList;
    private CreateGroupUserAdapter userAdapter;

    /**
     * Users currently chosen. For type 1 it starts as the group's existing members, and after a
     * selection change it is replaced by the list the user adapter returns.
     */
    private ArrayList<GroupMemberUserInfo> selectedUsers;
    /**
     * Group read from the intent. On confirm it is replaced by a copy carrying the new member
     * list, and its group_id is read again when a type 4 or 5 operation succeeds.
     */
    private GroupInfo groupInfo;

    /**
     * Comes from the intent extra operation_type and is 0 when absent. Only 1, 4 and 5 have
     * branches, so any other value sends the group unchanged and lists no users.
     */
    private int operationType;

    @Override
    protected void initData()
    {
        headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("发起群聊");
        // The right header text is the confirm control. A tap builds the member list for the
        // current type, sends the group and shows a loading dialog.
        rightText = headerView.setRightText("确定");
        rightText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // For type 1 the logged-in user is added to a copy of the selection before sending, so the
                // request always contains the creator. Types 4 and 5 send the selection as the
                // member list unchanged.
                if(operationType == 1)
                {
                    GroupMemberUserInfo userInfo = new GroupMemberUserInfo.Builder().member_uid(UserCache.getInstance().getLoginUserId()).build();
                    ArrayList<GroupMemberUserInfo> members = new ArrayList<>(selectedUsers);
                    members.add(userInfo);
                    // Builders made from the existing objects keep every other field of the group
                    // and of its member list, replacing only member_user_infos.
                    GroupMemberListInfo memberListInfo = groupInfo.group_member_lists.newBuilder().member_user_infos(members).build();
                    groupInfo = groupInfo.newBuilder().group_member_lists(memberListInfo).build();
                }else if(operationType == 4)
                {
                    GroupMemberListInfo memberListInfo = groupInfo.group_member_lists.newBuilder().member_user_infos(selectedUsers).build();
                    groupInfo = groupInfo.newBuilder().group_member_lists(memberListInfo).build();

                }else if(operationType == 5){
                    GroupMemberListInfo memberListInfo = groupInfo.group_member_lists.newBuilder().member_user_infos(selectedUsers).build();
                    groupInfo = groupInfo.newBuilder().group_member_lists(memberListInfo).build();

                }
                MessageInfoManager.getInstant().operationGroup(operationType, 0, groupInfo);
                // The dialog is closed in onAction when the operation.group broadcast arrives,
                // whatever its result code.
                showDialog("提示","加载中",false);
            }
        });
    }

    @Override
    protected void initView()
    {
        super.initView();
        groupInfo = (GroupInfo)this.getIntent().getSerializableExtra("group_info");
        operationType = getIntent().getIntExtra("operation_type",0);
        // Without a group nothing can be listed or sent, so the screen flags skipInit, shows an
        // error toast and returns before selectedUsers is created.
        if(groupInfo == null)
        {
            skipInit = true;
            IMUIHelper.showToast(this,"错误的群");

            return;
        }
        selectedUsers = new ArrayList<>();
        // For type 1 the group's existing members start selected, so they appear in the selected
        // strip from the start. A null member list leaves the selection empty.
        if(operationType == 1)
        {
            if(groupInfo.group_member_lists.member_user_infos != null)
            {
                selectedUsers.addAll(groupInfo.group_member_lists.member_user_infos);
            }

        }
    }

    @Override
    protected void initEvent()
    {
        // Inflates the screen into contentLayout. The top RecyclerView scrolls horizontally for
        // chosen users, and the lower one lists candidates vertically.
        LayoutInflater.from(this).inflate(R.layout.activity_create_group,contentLayout);
        selectMemberList = (RecyclerView) findViewById(R.id.activity_create_group_select_member);
        userInfoList = (RecyclerView) findViewById(R.id.activity_create_group_user_info);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        selectMemberList.setLayoutManager(linearLayoutManager);
        userInfoList.setLayoutManager(new LinearLayoutManager(this));

        selectUserAdapter = new CreateGroupSelectUserAdapter(selectMemberList,this);
        selectMemberList.setAdapter(selectUserAdapter);
        selectUserAdapter.clearItem();
        selectUserAdapter.addItems(selectedUsers);
        userAdapter = new CreateGroupUserAdapter(userInfoList,this);
        // The user adapter is handed the current selection and the UI handler, whose message 1000
        // signals a changed selection.
        userAdapter.setSelectUser(selectedUsers);
        userAdapter.setUiHandler(handler);
        userInfoList.setAdapter(userAdapter);
        // Fills the candidate list now. It is filled again each time the friend-list broadcast
        // arrives.
        showSelectableUsers();
    }

    @Override
    protected void initHandler()
    {
        super.initHandler();
        handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                //选中的用户有变化，刷新已选列表
                if(msg.what == 1000)
                {
                    // The field takes the adapter's list, and the strip is cleared and refilled
                    // from it so both views show the same selection.
                    selectedUsers = userAdapter.getSelectUser();
                    selectUserAdapter.clearItem();
                    selectUserAdapter.addItems(selectedUsers);
                }
            }
        };

    }

    /**
     * Rebuilds the candidate list for the current type. Types 1 and 4 list every cached friend as
     * a GroupMemberUserInfo and pass setInUserInfo the users that already count as chosen: the
     * selection for type 1, the group's current members for type 4. Type 5 lists the group's
     * members instead and retitles the screen. Each branch clears the adapter before adding, so
     * repeated calls from friend-list broadcasts don't stack entries.
     */
    private void showSelectableUsers()
    {
        //设置好选中的用户
        if(operationType == 1)
        {
            List<UserInfo> friends = UserCache.getInstance().getFriends();
            userAdapter.clearItem();
            ArrayList<GroupMemberUserInfo> userInfos = new ArrayList<>();
            for (UserInfo friend : friends)
            {
                // Only member_uid is set. The get.user.info branch of onAction later passes each
                // uid to both adapters' updateUser.
                GroupMemberUserInfo build = new GroupMemberUserInfo.Builder().member_uid(friend.uid).build();
                userInfos.add(build);
            }
            userAdapter.setInUserInfo(selectedUsers);
            userAdapter.clearItem();
            userAdapter.addItems(userInfos);

        }else if(operationType == 4) {
            List<UserInfo> friends = UserCache.getInstance().getFriends();
            userAdapter.clearItem();
            ArrayList<GroupMemberUserInfo> userInfos = new ArrayList<>();
            for (UserInfo friend : friends)
            {
                GroupMemberUserInfo build = new GroupMemberUserInfo.Builder().member_uid(friend.uid).build();
                userInfos.add(build);
            }
            userAdapter.setInUserInfo(groupInfo.group_member_lists.member_user_infos);
            userAdapter.clearItem();
            userAdapter.addItems(userInfos);

        }else if(operationType == 5){
            headerView.setTitle("删除成员");
            ArrayList<GroupMemberUserInfo> userInfos = new ArrayList<>();
            for (GroupMemberUserInfo member_user_info : groupInfo.group_member_lists.member_user_infos) {
                //不列出当前登录的用户
                if(!CommonUtil.equal(member_user_info.member_uid,UserCache.getInstance().getLoginUserId()))
                {
                    userInfos.add(member_user_info);
                }
            }
            userAdapter.clearItem();
            userAdapter.addItems(userInfos);
        }
    }

    @Override
    public void onClick(View v)
    {

    }

    @Override
    public void onAction(String action, Intent intent)
    {
        super.onAction(action,intent);
        // Actions are matched by exact string. An action matching none of the three is handled by
        // the base class alone.
        if(action.equals("com.fenlatec.sim.get.friend.list"))
        {
            //只用做个刷新
            showSelectableUsers();

        }else if(action.equals("com.fenlatec.sim.operation.group"))
        {
            dismissDialog();
            // A missing result_code reads as -1, so only an explicit 0 counts as success. On any
            // other code the dialog is closed and the screen stays open.
            int resultCode = intent.getIntExtra("result_code",-1);
            if(resultCode == 0)
            {
                // This local shadows the field and comes from the broadcast, so the follow-up is
                // chosen by the type the reply reports, not by the type the screen was opened
                // with.
                int operationType = intent.getIntExtra("operation_type",0);
                if(operationType == 1)
                {
                    // The id comes from the group sent back in the reply, not from the groupInfo
                    // this screen sent.
                    GroupInfo group_info = (GroupInfo)intent.getSerializableExtra("group_info");
                    RecentContact recentContact = new RecentContact();
                    recentContact.setContactId(group_info.group_id);
                    recentContact.setRecentContactType(1);
                    // Stored as whole seconds: 90,500 ms since the epoch becomes 90.
                    recentContact.setLastMessageTime((int)(System.currentTimeMillis() / 1000));
                    // The new group is saved as a recent contact of type 1. Its chat is then
                    // opened and this screen closes.
                    MessageCache.getInstant().addRecentContact(recentContact,true);
                    IMUIHelper.jumpToMessage(this,recentContact.getContactId(),recentContact.getRecentContactType());
                    finish();
                }else if(operationType == 4)
                {
                    int group_id = this.groupInfo.group_id;
                    // After a successful member change, fresh group info is requested for the same
                    // group id before the screen closes.
                    MessageInfoManager.getInstant().getGroupInfo(group_id);
                    finish();
                }else if(operationType == 5){
                    int group_id = this.groupInfo.group_id;
                    MessageInfoManager.getInstant().getGroupInfo(group_id);
                    finish();
                }

            }
        }else if(action.equals("com.fenlatec.sim.get.user.info"))
        {
            int resultCode = intent.getIntExtra("result_code",-1);
            if(resultCode == 0)
            {
                int uid = intent.getIntExtra("uid",0);
                selectUserAdapter.updateUser(uid);
                userAdapter.updateUser(uid);
            }
        }
    }

    @Override
    public void onIMServiceConnected()
    {
        // Friends are requested once the service connects. Their broadcast refills the list
        // through showSelectableUsers.
        MessageInfoManager.getInstant().getFriendList();
    }
}
