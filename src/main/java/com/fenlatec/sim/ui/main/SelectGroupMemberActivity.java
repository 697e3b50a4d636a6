/*
 * Lets the user choose members of the group passed in the "group_info" extra, starting from the
 * list passed in "select_group_member", and hands the result back to the caller with RESULT_OK.
 * The full member list and a horizontal strip of chosen members use separate adapters. The member
 * adapter posts message 1000 to this activity's handler when the selection changes, and the
 * handler copies the adapter's selection into selectedUsers and rebuilds the strip.
 * "operation_type" chooses the title, and for type 2 also passes the initial selection to
 * setInUserInfo.
 */
package com.fenlatec.sim.ui.main;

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
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.ui.main.adapter.CreateGroupSelectUserAdapter;
import com.fenlatec.sim.ui.main.adapter.CreateGroupUserAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

import java.util.ArrayList;

public class SelectGroupMemberActivity extends BaseActivity {
    private GroupInfo groupInfo;
    /**
     * Filled from the intent at first, then replaced by the member adapter's selection on each
     * 1000 message; the confirm button returns whatever it holds at that moment.
     */
    private ArrayList<GroupMemberUserInfo> selectedUsers;
    private RecyclerView selectMemberList;
    private RecyclerView groupUserList;
    private CreateGroupUserAdapter groupUserAdapter;
    private CreateGroupSelectUserAdapter selectMemberAdapter;
    private HeaderView headerView;
    private TextView confirmText;

    // 1: 获取红包权限, 2: 设置管理员权限
    private int operationType = 0;

    public SelectGroupMemberActivity() {
    }

    @Override
    protected void initData() {
        headerView = new HeaderView(this);

        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("谁可以领");
        // Returns the current selection under the same key the caller used to pass it in.
        confirmText = headerView.setRightText("确定");
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("select_group_member", (ArrayList<GroupMemberUserInfo>) selectedUsers);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);//回传数据
                finish();//销毁当前activity
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("group_info");
        selectedUsers = (ArrayList<GroupMemberUserInfo>) getIntent().getSerializableExtra("select_group_member");
        // Defaults to 1 when the extra is absent.
        operationType = getIntent().getIntExtra("operation_type", 1);
        // Without a group, init is skipped and a toast is shown; the activity is not finished
        // here.
        if (groupInfo == null) {
            skipInit = true;
            IMUIHelper.showToast(this, "错误的群");
            return;
        }
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_create_group, contentLayout);

        selectMemberList = (RecyclerView) findViewById(R.id.activity_create_group_select_member);
        groupUserList = (RecyclerView) findViewById(R.id.activity_create_group_user_info);

        // The chosen-members strip scrolls horizontally above the vertical list of all group
        // members.
        selectMemberList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        groupUserList.setLayoutManager(new LinearLayoutManager(this));

        selectMemberAdapter = new CreateGroupSelectUserAdapter(selectMemberList, this);
        selectMemberList.setAdapter(selectMemberAdapter);
        selectMemberAdapter.clearItem();
        selectMemberAdapter.addItems(selectedUsers);

        groupUserAdapter = new CreateGroupUserAdapter(groupUserList, this);
        groupUserAdapter.setSelectUser(selectedUsers);

        if (operationType == 1) {
            headerView.setTitle("谁可以领");
        } else if (operationType == 2) {
            headerView.setTitle("添加管理员");
            groupUserAdapter.setInUserInfo(selectedUsers);
        }

        // The handler from initHandler must already exist here; the adapter uses it to report
        // selection changes.
        groupUserAdapter.setUiHandler(handler);

        groupUserList.setAdapter(groupUserAdapter);

        showGroupMembers();
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // On message 1000, the selection is read back from the adapter and the strip is
                // rebuilt from it.
                if (msg.what == 1000) {
                    selectedUsers = groupUserAdapter.getSelectUser();
                    selectMemberAdapter.clearItem();
                    selectMemberAdapter.addItems(selectedUsers);
                }
            }
        };
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onIMServiceConnected() {

    }

    /**
     * Clears the member adapter and gives it the current selection again before adding every
     * member of group_member_lists.
     */
    private void showGroupMembers() {
        groupUserAdapter.clearItem();
        groupUserAdapter.setSelectUser(selectedUsers);
        groupUserAdapter.addItems(groupInfo.group_member_lists.member_user_infos);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.get.user.info")) {
            int intentResult = intent.getIntExtra("result_code", -1);
            // When user info for a uid arrives successfully, that uid's row is refreshed in both
            // lists.
            if (intentResult == 0) {
                int uid = intent.getIntExtra("uid", 0);
                selectMemberAdapter.updateUser(uid);
                groupUserAdapter.updateUser(uid);
            }
        }
    }
}
