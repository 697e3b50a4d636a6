/*
 * Lists a group's members from an intent-supplied GroupInfo so the user can pick one, in one of
 * two modes chosen by the "operation_type" extra. initView reads the group and the mode, initData
 * sets the title, and initEvent builds the list and fills it through showMembers. The adapter
 * reports a tapped member to the handler made in initHandler as message 1003. In owner mode a
 * confirmed pick rebuilds the group with a new root_uid and sends it through MessageInfoManager,
 * and onAction closes the screen on a success broadcast. In remind mode the pick is returned to
 * the caller as an activity result.
 */
package com.fenlatec.sim.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.telvivio.swapshop.library.utils.DialogUtil;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.adapter.ChooseGroupOwnerAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class ChangeGroupOwnerActivity extends BaseActivity
{

    /**
     * Set in initView from the intent, and replaced by a rebuilt copy when a new owner is
     * confirmed.
     */
    private GroupInfo groupInfo;
    private HeaderView headerView;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private ChooseGroupOwnerAdapter memberAdapter;
    private WithEmptyViewRefreshRecyclerView refreshRecyclerView;
    /**
     * Values of operationType. Any other value shows an empty list, keeps the first title and
     * ignores taps.
     */
    public static final int OPERATION_TYPE_GROUP_OWNER = 0;
    public static final int OPERATION_TYPE_GROUP_AT = 1;
    private int operationType;

    @Override
    protected void initData()
    {
        headerView = new HeaderView(this);

        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("选择新群主");

        if (operationType == OPERATION_TYPE_GROUP_OWNER) {
            headerView.setTitle("选择新群主");
        } else if (operationType == OPERATION_TYPE_GROUP_AT) {
            headerView.setTitle("选择提醒的人");
        }
    }

    @Override
    protected void initEvent()
    {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
        refreshRecyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        smartRefreshLayout = refreshRecyclerView.getSmartRefreshLayout();
        recyclerView = refreshRecyclerView.getRecyclerView();
        // Both pull gestures are off, so the list is filled once from the group data and never
        // reloaded here.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setEnableRefresh(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new ChooseGroupOwnerAdapter(recyclerView,this);
        // The adapter gets whatever handler holds at this moment, so initHandler's replacement
        // must already be assigned for taps to reach case 1003.
        memberAdapter.setUiHandler(handler);
        recyclerView.setAdapter(memberAdapter);
        showMembers();
    }

    private void showMembers() {
        memberAdapter.clearItem();
        ArrayList<GroupMemberUserInfo> userInfos = new ArrayList<>();
        // Owner mode lists every member except the current owner. For example, members 5, 7 and 9
        // with root_uid 5 give rows 7 and 9.
        if (operationType == OPERATION_TYPE_GROUP_OWNER) {
            Integer rootUid = groupInfo.group_member_lists.root_uid;

            for(GroupMemberUserInfo userInfo:groupInfo.group_member_lists.member_user_infos){
                if (!CommonUtil.equal(userInfo.member_uid,rootUid)) {
                    userInfos.add(userInfo);
                }
            }

        } else if (operationType == OPERATION_TYPE_GROUP_AT) {
            // Remind mode lists every member except the logged-in user. For example, a logged-in
            // admin 7 with members 5, 7 and 9 gets rows 0, 5 and 9, where 0 is the everyone entry
            // added below.
            Integer loginUserId = UserCache.getInstance().getLoginUserId();
            // owner and admins may remind everyone (member uid 0)
            if (CommonUtil.equal(groupInfo.group_member_lists.root_uid, loginUserId) || IMUIHelper.isInReceive(groupInfo.group_member_lists.admin_uid_list, loginUserId)) {
                userInfos.add(new GroupMemberUserInfo.Builder().member_uid(0).build());
            }

            for (GroupMemberUserInfo userInfo:groupInfo.group_member_lists.member_user_infos){
                if (!CommonUtil.equal(userInfo.member_uid,UserCache.getInstance().getLoginUserId())) {
                    userInfos.add(userInfo);
                }
            }
        }
        memberAdapter.addItems(userInfos);

    }

    @Override
    protected void initHandler()
    {
        super.initHandler();
        // Builds the handler the adapter uses. In case 1003, msg.obj is the tapped
        // GroupMemberUserInfo.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg)
            {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1003:
                        if (operationType == OPERATION_TYPE_GROUP_OWNER) {
                            final GroupMemberUserInfo groupMemberUserInfo = (GroupMemberUserInfo) msg.obj;
                            DialogUtil.getInstance().showHasTitleAlertDialog(ChangeGroupOwnerActivity.this, "",
                                    "确定选择" + IMUIHelper.getGroupMemberShowName(groupMemberUserInfo) + "为新群主\n您将主动放弃群主身份",
                                    "确定", "取消", new DialogUtil.ConfirmCallBack() {
                                        @Override
                                        public void confirmCallback(Object data) {
                                            // The builders copy the group and its member list,
                                            // changing only root_uid, and the copy replaces the
                                            // field before it is sent.
                                            groupInfo = groupInfo.newBuilder().group_member_lists(groupInfo.group_member_lists.newBuilder().root_uid(groupMemberUserInfo.member_uid).build()).build();
                                            MessageInfoManager.getInstant().operationGroup(7, 0, groupInfo);
                                        }
                                    });
                        } else if (operationType == OPERATION_TYPE_GROUP_AT) {
                            GroupMemberUserInfo groupMemberUserInfo = (GroupMemberUserInfo) msg.obj;
                            // The caller reads the chosen member from "select_group_member". The
                            // everyone entry comes back with member_uid 0.
                            setResult(Activity.RESULT_OK,new Intent().putExtra("select_group_member",groupMemberUserInfo));
                            finish();
                        }

                        break;
                }
            }
        };
    }

    @Override
    protected void initView()
    {
        super.initView();
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("group_info");
        // A missing extra gives 0, so owner mode is the default.
        operationType = getIntent().getIntExtra("operation_type", 0);
        // Without a group there is nothing to list, so the activity sets skipInit and finishes.
        if (groupInfo == null) {
            skipInit = true;
            finish();
        }
    }

    @Override
    public void onIMServiceConnected()
    {

    }

    @Override
    public void onAction(String action, Intent intent)
    {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.operation.group")) {
            dismissDialog();
            // A missing result code reads as -1 and is reported as a timeout, like any negative
            // code. Positive codes show the server's result_string.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "修改群主" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }

        } else if (action.equals("com.fenlatec.sim.get.user.info")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                // Refreshes the row of the user whose info arrived. Only successful replies touch
                // the list.
                int user_id = intent.getIntExtra("uid", 0);
                memberAdapter.updateUser(user_id);

            }
        }
    }

    /**
     * Member picks arrive through the handler's case 1003, so this listener has nothing to do.
     */
    @Override
    public void onClick(View v)
    {

    }
}
