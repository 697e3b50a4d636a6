/*
 * Shows a group's owner and its admins, lets the user switch the admin list between view and edit
 * modes, and opens a member picker to choose the admins. The group id comes from the intent, and
 * `showGroupAdmins` reads the group from `UserCache` to fill the owner row, the adapter and the
 * title or empty text. The picker's result replaces the admin uid list in a rebuilt `GroupInfo`,
 * which is sent through `MessageInfoManager.operationGroup`. The screen is redrawn only when a
 * successful group-info broadcast for this `groupId` arrives.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.adapter.GroupAdminAdapter;
import com.fenlatec.sim.ui.main.view.GroupAdminView;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

import java.util.ArrayList;
import java.util.List;

public class SetGroupAdminActivity extends BaseActivity implements View.OnClickListener {

    private GroupInfo groupInfo;
    private GroupAdminView ownerInfoView;
    private TextView emptyView;
    private TextView titleView;
    private RecyclerView contentView;
    private Button addAdminButton;
    private GroupAdminAdapter adminAdapter;
    private int groupId;
    /**
     * Also handed to the adapter through `setShowType` on every call to `updateEditModeViews`.
     */
    private int editMode = 1;   //1 查看  2 编辑
    private TextView rightTextView;

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(-1, -2));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("设置管理员");

        // Starts blank; `updateEditModeViews` sets the real text once the group is loaded.
        rightTextView = headerView.setRightText("");
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no admins, the toggle does nothing, so edit mode can only be entered while
                // the list is non-empty.
                if (groupInfo.group_member_lists.admin_uid_list ==null || groupInfo.group_member_lists.admin_uid_list.isEmpty()) {

                    return;
                }

                // Flips 1 to 2 and 2 to 1; any other value is left unchanged, and the views are
                // refreshed either way.
                if (editMode == 1) {
                    editMode = 2;

                } else if (editMode == 2) {
                    editMode = 1;

                }
                updateEditModeViews();

            }
        });
    }

    // 根据管理员列表和编辑状态更新右上角文字与添加按钮
    private void updateEditModeViews() {

        // With no admins, the right text is blanked and the add button is shown whatever
        // `editMode` is. With admins [5, 9] and `editMode` 2, the text becomes "完成" and the add
        // button is hidden, so admins cannot be added while editing.
        if (groupInfo.group_member_lists.admin_uid_list ==null || groupInfo.group_member_lists.admin_uid_list.isEmpty()) {
            rightTextView.setText("");
            addAdminButton.setVisibility(View.VISIBLE);
        } else {
            if (editMode == 1) {
                rightTextView.setText("编辑");
                addAdminButton.setVisibility(View.VISIBLE);
            } else if (editMode == 2) {
                rightTextView.setText("完成");
                addAdminButton.setVisibility(View.GONE);
            }
        }
        adminAdapter.setShowType(editMode);
    }

    @Override
    protected void initEvent() {
        // The layout must be inflated into `contentLayout` before the `findViewById` calls, or
        // they find nothing.
        LayoutInflater.from(this).inflate(R.layout.activity_set_group_admin, contentLayout);
        ownerInfoView = findViewById(R.id.group_owner_info);
        emptyView = findViewById(R.id.group_admin_empty);
        titleView = findViewById(R.id.group_admin_title);
        contentView = findViewById(R.id.group_admin_content);
        addAdminButton = findViewById(R.id.add_group_admin);
        addAdminButton.setOnClickListener(this);

        contentView.setLayoutManager(new LinearLayoutManager(this));
        adminAdapter = new GroupAdminAdapter(contentView, this);
        contentView.setAdapter(adminAdapter);

        // Runs after the adapter is created because `updateEditModeViews` and the list code call
        // `adminAdapter`.
        showGroupAdmins();
    }

    private void showGroupAdmins() {
        // Reads the cache again on every call, so a refresh after the group-info broadcast shows
        // whatever the cache holds then, not the locally rebuilt `groupInfo`.
        groupInfo = UserCache.getInstance().getGroupInfo(groupId);
        // If the group isn't cached, nothing is drawn and `groupInfo` stays null, so the
        // add-button handler returns early.
        if (groupInfo == null) {
            return;
        }

        updateEditModeViews();

        ownerInfoView.setType(1);
        // The owner row is built from the member info looked up by the group's `root_uid`.
        ownerInfoView.setGroupMemberUserInfo(IMUIHelper.getGroupMemberUserInfo(groupInfo, groupInfo.group_member_lists.root_uid));
        ownerInfoView.initData();

        adminAdapter.setGroupInfo(groupInfo);
        // Clearing first keeps repeated refreshes from stacking duplicate rows.
        adminAdapter.clearItem();
        adminAdapter.addItems(groupInfo.group_member_lists.admin_uid_list);
        if (groupInfo.group_member_lists.admin_uid_list == null || groupInfo.group_member_lists.admin_uid_list.isEmpty()) {
            titleView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

    }


    @Override
    protected void initView() {
        super.initView();
        // -1 marks a missing extra, in which case the activity finishes at once.
        groupId = getIntent().getIntExtra("group_id", -1);
        if (groupId == -1) {
            skipInit=true;
            finish();
        }
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.add_group_admin) {
            if (groupInfo == null) {
                return;
            }

            // The current admins are turned into member infos for the picker; a uid with no member
            // info in this group is skipped.
            ArrayList<GroupMemberUserInfo> existAdmins = new ArrayList<>();
            if (groupInfo.group_member_lists.admin_uid_list != null) {
                for (int userId : groupInfo.group_member_lists.admin_uid_list) {
                    GroupMemberUserInfo memberUserInfo = IMUIHelper.getGroupMemberUserInfo(groupInfo, userId);
                    if (memberUserInfo != null) {
                        existAdmins.add(memberUserInfo);
                    }

                }
            }

            Intent intent = new Intent(this, SelectGroupMemberActivity.class);
            intent.putExtra("group_info", groupInfo);
            intent.putExtra("select_group_member", existAdmins);
            // Operation type 2 and request code 2003 tie this launch to the handling in
            // `onActivityResult`.
            intent.putExtra("operation_type", 2);
            startActivityForResult(intent, 2003);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code isn't checked; any return under 2003 that carries extras is applied.
        if (requestCode == 2003 && data != null && data.getExtras() != null) {

            ArrayList<GroupMemberUserInfo> selectUserList = (ArrayList<GroupMemberUserInfo>) data.getSerializableExtra("select_group_member");

            List<Integer> newAdminUidList = new ArrayList<>();
            // The picked list becomes the whole new admin list. Picking members 3 and 7 gives [3,
            // 7], which replaces the old admins rather than adding to them.
            for (GroupMemberUserInfo memberUserInfo : selectUserList) {
                newAdminUidList.add(memberUserInfo.member_uid);
            }
            // Only `admin_uid_list` changes; the builders copy the other fields. The local
            // `groupInfo` is replaced before the server answers.
            groupInfo = groupInfo.newBuilder().group_member_lists(groupInfo.group_member_lists.newBuilder().admin_uid_list(newAdminUidList).build()).build();

            // The outcome comes back as the `operation.group` broadcast handled in `onAction`.
            MessageInfoManager.getInstant().operationGroup(6, 0, groupInfo);
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);

        // Success only dismisses the dialog. A negative code shows a time-out toast, and a
        // positive one shows the `result_string` sent with it.
        if (action.equals("com.fenlatec.sim.operation.group")) {
            dismissDialog();

            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                int operationType = intent.getIntExtra("operation_type", 0);

            } else if (resultCode < 0) {

                IMUIHelper.showToast(this,"修改"+getString(R.string.time_out));

            } else {
                String resultString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this,resultString);

            }

        }else if (action.equals("com.fenlatec.sim.get.group.info")) {

            // Broadcasts that failed or belong to another group are ignored; a match redraws from
            // the cache.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode != 0) {
                return;
            }
            int operationId = intent.getIntExtra("operation_id", 0);
            if (operationId != groupId) {
                return;
            }

            showGroupAdmins();
        }
    }
}
