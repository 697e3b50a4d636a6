/*
 * Lists the blacklisted users in a recycler view backed by BlacklistAdapter. Once the IM service
 * connects, it issues operationBlacklist(1, 0), and the reply in onAction replaces the whole
 * adapter contents with the returned uid list. The uid from a successful user-info reply is passed
 * to the adapter's updateUser.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvivio.aoelailiao.protobuf.UserBlackListInfo;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.adapter.BlacklistAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@Route({"aoeliaobei://platformapi/blacklist", "aoeliaobei://blacklist"})
public class BlacklistActivity extends BaseActivity {

    private WithEmptyViewRefreshRecyclerView recyclerContainer;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BlacklistAdapter blacklistAdapter;

    @Override
    protected void initData() {
        final HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("黑名单");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);

        recyclerContainer = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout = recyclerContainer.getSmartRefreshLayout();
        // Pull-to-refresh and load-more are both turned off, so the list changes only through the
        // replies handled in onAction.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);
        recyclerView = recyclerContainer.getRecyclerView();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        blacklistAdapter = new BlacklistAdapter(recyclerView, this);
        recyclerContainer.setAdapter(blacklistAdapter);
    }

    @Override
    public void onIMServiceConnected() {
        // The list request is sent only from this callback, after the IM service connects; its
        // reply comes back as the operation-blacklist action.
        MessageInfoManager.getInstant().operationBlacklist(1, 0);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.operation.blacklist")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            // result_code defaults to -1, so a reply without it is reported as a timeout; positive
            // codes show result_string and leave the current list unchanged.
            if (resultCode == 0) {
                updateBlacklist((UserBlackListInfo) intent.getSerializableExtra("operation_blacklist"));
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "操作超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
        } else if (action.equals("com.fenlatec.sim.get.user.info")) {
            if (intent.getIntExtra("result_code", -1) == 0) {
                // Only successful replies reach the adapter; a missing uid reads as 0.
                int userId = intent.getIntExtra("uid", 0);
                blacklistAdapter.updateUser(userId);
            }
        }
    }

    private void updateBlacklist(UserBlackListInfo blackListInfo) {
        if (blackListInfo == null) {
            return;
        }
        // Clear, then add, so each reply replaces the list rather than appending to it; a null
        // reply returns early and keeps the previous entries.
        blacklistAdapter.clearItem();
        blacklistAdapter.addItems(blackListInfo.blacklist_uid_lists);
    }
}
