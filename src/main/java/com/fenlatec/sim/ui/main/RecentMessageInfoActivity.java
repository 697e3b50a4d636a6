/*
 * Shows the chat-details screen for one recent contact passed as the "recent_contact" extra: a
 * header, an info view and a five-column member grid. Contact type 0 is a one-to-one chat and type
 * 1 is a group. initEvent creates only the matching info view, and showMembers fills the grid from
 * UserCache. onIMServiceConnected asks MessageInfoManager to refresh that user or group, and
 * onAction calls showMembers again when the matching reply arrives, so cached data shows first and
 * is then updated. The add, delete and more-member taps open CreateGroupActivity or
 * GroupMemberActivity with a GroupInfo.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberListInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.aoelailiao.protobuf.UserDetailInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.entity.RecentContact;
import com.fenlatec.sim.ui.main.adapter.GroupMemberAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.RecentGroupInfoView;
import com.fenlatec.sim.ui.main.view.RecentUserInfoView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class RecentMessageInfoActivity extends BaseActivity {

    /**
     * Compared against the close_activity extra of the open.new.activity broadcast to close this
     * screen.
     */
    public final static String ACTIVITY_NAME = "recent_message";

    private LinearLayout contactInfoContent;
    private RecyclerView memberRecyclerView;
    private GroupMemberAdapter memberAdapter;
    private View moreMemberView;
    private RecentUserInfoView userInfoView;
    private RecentGroupInfoView groupInfoView;


    /**
     * Read from the intent in initView. Its type, 0 for a user and 1 for a group, chooses the
     * branch in initEvent, showMembers and onIMServiceConnected.
     */
    private RecentContact recentContact;

    @Override
    protected void initData() {
        // 添加layout到自己的主体中
        HeaderView headerView = new HeaderView(this);
        // The header replaces whatever titleLayout already held, and its left image closes the
        // screen through CloseListener.
        this.titleLayout.removeAllViews();
        this.titleLayout.addView(headerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("聊天详情");
    }

    @Override
    protected void initView() {
        super.initView();
        recentContact = (RecentContact) getIntent().getSerializableExtra("recent_contact");
        // A missing extra shows a toast, sets skipInit and returns.
        if (recentContact == null) {
            IMUIHelper.showToast(RecentMessageInfoActivity.this, "错误的聊天详情");
            skipInit = true;
            return;
        }
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_user_message_info, contentLayout);
        memberRecyclerView = (RecyclerView) this.findViewById(R.id.message_info_user_info);
        moreMemberView = findViewById(R.id.message_info_more_member);

        // Five columns. canScrollVertically returning false stops the grid from scrolling on its
        // own.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        memberRecyclerView.setLayoutManager(layoutManager);
        memberAdapter = new GroupMemberAdapter(memberRecyclerView, this);
        memberRecyclerView.setAdapter(memberAdapter);
        // Routed to this activity's onClick, which handles message_info_more_member.
        moreMemberView.setOnClickListener(this);


        contactInfoContent = (LinearLayout) findViewById(R.id.message_contact_info_content);
        // Cleared first so the screen never holds both info views.
        contactInfoContent.removeAllViews();
        // Only the view matching the type is created, and showMembers uses that same one.
        if (recentContact.getRecentContactType() == 0) {
            userInfoView = new RecentUserInfoView(RecentMessageInfoActivity.this);
            userInfoView.setSessionId(recentContact.getContactId());
            contactInfoContent.addView(userInfoView);
        } else if (recentContact.getRecentContactType() == 1){
            groupInfoView = new RecentGroupInfoView(RecentMessageInfoActivity.this);
            groupInfoView.setSessionId(recentContact.getContactId());
            contactInfoContent.addView(groupInfoView);
        }
        showMembers();
    }

    private void showMembers() {
        if (recentContact.getRecentContactType() == 0) {
            // A one-to-one chat has no owner (0), and its single grid member is built from the
            // contact id.
            memberAdapter.setGroupOwnerId(0);
            ArrayList<GroupMemberUserInfo> userList = new ArrayList<>();
            GroupMemberUserInfo groupMemberUserInfo = new GroupMemberUserInfo.Builder()
                    .member_uid(Integer.valueOf(recentContact.getContactId()))
                    .build();
            userList.add(groupMemberUserInfo);
            memberAdapter.clearItem();
            memberAdapter.addItems(userList);


            // The add tile opens CreateGroupActivity with operation_type 1. It passes a draft
            // GroupInfo whose only member is this contact and whose root is the logged-in user.
            memberAdapter.setAddClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RecentMessageInfoActivity.this, CreateGroupActivity.class);
                    intent.putExtra("operation_type", 1);
                    List<GroupMemberUserInfo> userInfoList = new ArrayList<>();
                    GroupMemberUserInfo groupMemberUserInfo = new GroupMemberUserInfo.Builder()
                            .member_uid(Integer.valueOf(recentContact.getContactId()))
                            .build();
                    userInfoList.add(groupMemberUserInfo);
                    GroupMemberListInfo tempGroupMemberListInfo = new GroupMemberListInfo.Builder()
                            .member_user_infos(userInfoList)
                            .root_uid(UserCache.getInstance().getLoginUserId())
                            .build();
                    GroupInfo groupInfo = new GroupInfo.Builder()
                            .group_member_lists(tempGroupMemberListInfo)
                            .build();
                    intent.putExtra("group_info", groupInfo);
                    RecentMessageInfoActivity.this.startActivity(intent);
                }
            });

            // Fills the user info view from the cache. The get.user.info reply calls showMembers
            // again to refresh it.
            UserDetailInfo userDetailInfo = UserCache.getInstance().getUserDetailInfo(recentContact.getContactId());
            userInfoView.initData(userDetailInfo);
        } else if (recentContact.getRecentContactType() == 1) {
            final GroupInfo groupInfo =
                    UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            // With no cached group, the grid is left as it is. The group.info reply for this id
            // calls showMembers again.
            if (groupInfo == null) {
                return;
            }
            // The owner falls back to 0 when the member list or its root id is absent.
            if (groupInfo.group_member_lists == null
                    || groupInfo.group_member_lists.root_uid == null) {
                memberAdapter.setGroupOwnerId(0);
            } else {
                memberAdapter.setGroupOwnerId(groupInfo.group_member_lists.root_uid);
            }
            if (groupInfo.group_member_lists != null) {
                // Admins come from the member list, or null when there is none.
                memberAdapter.setGroupAdmin(groupInfo.group_member_lists.admin_uid_list);
            } else {
                memberAdapter.setGroupAdmin(null);
            }
            // showMax caps the grid's members at 19, or 18 when the delete tile is shown. The
            // more-members link appears only when the group has more users than the cap. For
            // example, 19 users with delete allowed gives 19 > 18, so the link is visible.
            int showMax = 19;
            if (IMUIHelper.canDeleteGroupUser(groupInfo)) {
                memberAdapter.setNeedShowDelete(true);
                memberAdapter.setDeleteClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(RecentMessageInfoActivity.this, CreateGroupActivity.class);
                        // operation_type 5 for delete, 4 for add below; the group is passed as
                        // captured when showMembers ran.
                        intent.putExtra("operation_type", 5);
                        intent.putExtra("group_info", groupInfo);
                        RecentMessageInfoActivity.this.startActivity(intent);
                    }
                });
                showMax = 18;
            }
            if (CommonUtil.getGroupUser(groupInfo).size() > showMax) {
                moreMemberView.setVisibility(View.VISIBLE);
            } else {
                moreMemberView.setVisibility(View.GONE);
            }

            // group_member_split equal to 1 turns member-icon clicks off; any other value, or no
            // attach info, turns them on.
            if (groupInfo.group_attach_info != null
                    && CommonUtil.equal(groupInfo.group_attach_info.group_member_split,
                    1)) {
                memberAdapter.setIconClick(false);
            } else {
                memberAdapter.setIconClick(true);
            }

            ArrayList<GroupMemberUserInfo> userList = CommonUtil.getGroupMemberShow(groupInfo, showMax);
            memberAdapter.clearItem();
            memberAdapter.addItems(userList);
            memberAdapter.setAddClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RecentMessageInfoActivity.this, CreateGroupActivity.class);
                    intent.putExtra("operation_type", 4);
                    intent.putExtra("group_info", groupInfo);
                    RecentMessageInfoActivity.this.startActivity(intent);
                }
            });
            groupInfoView.initData(groupInfo);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.message_info_more_member == id) {
            // Reads the group from the cache again at tap time, so the member screen gets the
            // latest cached copy.
            GroupInfo groupInfo =
                    UserCache.getInstance().getGroupInfo(recentContact.getContactId());
            if (groupInfo == null) {
                return;
            }
            Intent intent = new Intent(RecentMessageInfoActivity.this, GroupMemberActivity.class);
            intent.putExtra("group_info", groupInfo);
            startActivity(intent);
        }
    }

    @Override
    public void onIMServiceConnected() {
        // Triggers the refresh whose reply comes back through onAction.
        if (recentContact.getRecentContactType() == 0) {
            MessageInfoManager.getInstant().getUserDetailByProto(recentContact.getContactId());
        } else if (recentContact.getRecentContactType() == 1) {
            MessageInfoManager.getInstant().getGroupInfo(recentContact.getContactId());
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.get.user.info")) {
            // Any non-zero code, including the -1 default, shows result_string and stops.
            if (intent.getIntExtra("result_code",-1) !=
                    0) {
                IMUIHelper.showToast(RecentMessageInfoActivity.this,
                        intent.getStringExtra("result_string"));
                return;
            }
            showMembers();
        } else if (action.equals("com.fenlatec.sim.get.group.info")) {
            if (intent.getIntExtra("result_code",-1) !=
                    0) {
                IMUIHelper.showToast(RecentMessageInfoActivity.this,
                        intent.getStringExtra("result_string"));
                return;
            }

            // Ignores group replies for other groups by comparing operation_id with this contact's
            // id.
            if (intent.getIntExtra("operation_id",0)
                    != recentContact.getContactId()) {
                return;
            }
            showMembers();
        } else if (action.equals("com.fenlatec.sim.operation.group")) {
            dismissDialog();
            // A missing code defaults to -1, which is treated as a timeout.
            int code = intent.getIntExtra("result_code",-1);
            if (code == 0) {
                int operationType = intent.getIntExtra("operation_type",0);
                // operation_type 3 on success finishes this screen and opens MainActivity.
                if (operationType == 3) {
                    finish();
                    startActivity(new Intent(RecentMessageInfoActivity.this,MainActivity.class));
                }
            } else if (code < 0) {
                IMUIHelper.showToast(RecentMessageInfoActivity.this,
                        "操作" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(RecentMessageInfoActivity.this, intent.getStringExtra("result_string"));
            }
        } else if (action.equals("com.fenlatec.sim.open.new.activity")) {
            // Closes only when the broadcast names this screen.
            if (intent.getStringExtra("close_activity")
                    .equals(ACTIVITY_NAME)) {
                finish();
            }
        } else if ("com.fenlatec.sim.user.operation.setting.item".equals(action)) {
            // Only failures give feedback here. A negative code is reported as a timeout, and a
            // positive one shows the server's result_string.
            dismissDialog();
            int code = intent.getIntExtra("result_code",-1);
            if (code != 0) {
                if (code < 0) {
                    IMUIHelper.showToast(RecentMessageInfoActivity.this,
                            "操作" + getString(R.string.time_out));
                } else {
                    IMUIHelper.showToast(RecentMessageInfoActivity.this, intent.getStringExtra("result_string"));
                }
            }
        }

        // Checked outside the else-if chain above. Success finishes the screen, and other codes
        // are ignored.
        if ("com.fenlatec.sim..upload.message.background.url".equals(action)) {
            if (intent.getIntExtra("result_code",-1) ==
                    0) {
                finish();
            }
        }

    }

}
