/*
 * Shows the user's recharge history as a paged list with pull-to-refresh and load-more. The first
 * load after the IM service connects, and every refresh, request from 0 and mark the next reply to
 * replace the list. Load-more requests from the smallest recharge_id seen so far and appends the
 * rows. Replies arrive as the get_recharge_list_info broadcast, which adds the rows and ends both
 * indicators.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvivio.aoelailiao.protobuf.RechargeDetailInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.adapter.RechargeAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class RechargeListActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {
    private WithEmptyViewRefreshRecyclerView rechargeListView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RechargeAdapter rechargeAdapter;
    /**
     * True when the next list reply must clear the adapter first. The first load and refresh set
     * it; load-more clears it.
     */
    private boolean reloadFromStart = false; // 是否清楚数据，重新加载
    /**
     * Smallest recharge_id received so far, passed to getRechargeList as the paging point for
     * load-more.
     */
    private int minRechargeId = 0; //查找数据的标志

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("充值记录");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);

        rechargeListView = findViewById(R.id.tt_recycler_view);
        refreshLayout = rechargeListView.getSmartRefreshLayout();
        recyclerView = rechargeListView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        rechargeAdapter = new RechargeAdapter(recyclerView, this);

        rechargeListView.setAdapter(rechargeAdapter);
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onIMServiceConnected() {
        reloadFromStart = true;
        MessageInfoManager.getInstant().getRechargeList(0);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.get_recharge_list_info")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                List<RechargeDetailInfo> recharges = (List<RechargeDetailInfo>) intent.getSerializableExtra("recharge_info");
                addRecharges(recharges);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "操作超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
            // Both indicators are finished whatever the result code, so a failed or timed-out
            // request does not leave a spinner running.
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
    }

    /**
     * A null list is ignored and leaves the paging state untouched. On a reload the minimum
     * restarts at Integer.MAX_VALUE and the adapter is cleared; then the minimum is taken over the
     * new rows. For example, ids 30, 25 and 27 give 25 for the next load-more. An empty reload
     * clears the list and leaves the minimum at Integer.MAX_VALUE.
     */
    private void addRecharges(List<RechargeDetailInfo> rechargeDetailInfos) {
        if(null == rechargeDetailInfos) {
            return;
        }

        if (reloadFromStart) {
            minRechargeId = Integer.MAX_VALUE;
            rechargeAdapter.clearItem();
        }

        for (RechargeDetailInfo rechargeDetailInfo : rechargeDetailInfos) {
            if (rechargeDetailInfo.recharge_id < minRechargeId) {
                minRechargeId = rechargeDetailInfo.recharge_id;
            }
        }
        rechargeAdapter.addItems(rechargeDetailInfos);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Keeps the existing rows and asks for entries starting from minRechargeId.
        reloadFromStart = false;
        MessageInfoManager.getInstant().getRechargeList(minRechargeId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reloadFromStart = true;
        MessageInfoManager.getInstant().getRechargeList(0);
    }
}
