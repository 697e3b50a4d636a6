/*
 * Shows the members of one group as a five-column grid, with both refresh and load-more turned
 * off. initView takes the group snapshot from the "group_info" intent extra; without it, the
 * activity finishes with an error toast. initEvent then builds the list and fills it once from
 * that snapshot: it marks the owner, decides whether member icons respond to taps, and wires the
 * add button to the group creation screen.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.ui.main.adapter.GroupMemberAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class GroupMemberActivity extends BaseActivity {
    private WithEmptyViewRefreshRecyclerView recyclerContainer;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private GroupMemberAdapter memberAdapter;
    /**
     * Passed in by the launching intent and never refreshed here, so the grid shows the membership
     * as it was when the screen opened.
     */
    private GroupInfo groupInfo;

    @Override
    protected void initData() {
        HeaderView view = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        view.setLeftImage(R.drawable.white_back);
        view.setLeftClickListener(new CloseListener(this));
        view.setTitle("群成员");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
        recyclerContainer = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        smartRefreshLayout = recyclerContainer.getSmartRefreshLayout();
        recyclerView = recyclerContainer.getRecyclerView();
        recyclerView.setBackgroundColor(IMUIHelper.getColor(this, R.color.white));

        // The list is filled only once from the snapshot, so neither gesture is enabled.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(false);
        memberAdapter = new GroupMemberAdapter(recyclerView, this);

        // Five items per row, so twelve items fill rows of 5, 5 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setAdapter(memberAdapter);

        refreshMemberList();
    }

    private void refreshMemberList() {
        // A null snapshot leaves the grid empty.
        if (groupInfo == null) {
            return;
        }
        // Without member lists or an owner uid, the owner id given to the adapter is 0.
        if (groupInfo.group_member_lists != null && groupInfo.group_member_lists.root_uid != null) {
            memberAdapter.setGroupOwnerId(groupInfo.group_member_lists.root_uid);
        } else {
            memberAdapter.setGroupOwnerId(0);
        }
        ArrayList<GroupMemberUserInfo> memberUserInfoList = CommonUtil.getGroupUser(groupInfo);
        // Clears the adapter before adding, so a repeated call replaces the items instead of
        // appending to them.
        memberAdapter.clearItem();
        memberAdapter.addItems(memberUserInfoList);
        // Member icons are not clickable when group_member_split equals 1. Otherwise they are.
        if (groupInfo.group_attach_info != null && CommonUtil.equal(groupInfo.group_attach_info.group_member_split, 1)) {
            memberAdapter.setIconClick(false);
        } else {
            memberAdapter.setIconClick(true);
        }

        // The add button opens the group creation screen with operation type 4 and the current
        // snapshot.
        memberAdapter.setAddClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupMemberActivity.this, CreateGroupActivity.class);
                intent.putExtra("operation_type", 4);
                intent.putExtra("group_info", groupInfo);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // refreshMemberList depends on this field being set before initEvent runs.
        groupInfo = (GroupInfo) getIntent().getSerializableExtra("group_info");
        if (groupInfo == null) {
            skipInit = true;
            finish();
            IMUIHelper.showToast(this, "错误的群信息");
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onIMServiceConnected() {

    }
}
