/*
 * Shows the user's withdrawal records in a paged list with pull-to-refresh and load-more. A
 * refresh, on service connect or on pull, asks MessageInfoManager for the list with cursor 0, and
 * load-more asks with lastFlowId, the smallest flow_id received so far. Results come back through
 * onAction under "com.fenlatec.sim.get_with_draw_list_info". appendWithDrawList then either
 * replaces or extends the adapter's items, depending on the refreshing flag set by whichever
 * request was made last.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvivio.aoelailiao.protobuf.WithDrawInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.adapter.WithDrawAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class WithDrawListActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {
    private WithEmptyViewRefreshRecyclerView recyclerView;
    private RecyclerView innerRecyclerView;
    private SmartRefreshLayout refreshLayout;
    private WithDrawAdapter adapter;
    /**
     * True when the next response should replace the list; set by every refresh request and
     * cleared only by onLoadmore.
     */
    private boolean refreshing = false;
    /**
     * Cursor for load-more, holding the lowest flow_id shown; it stays 0 until a first page
     * arrives, so a load-more before that sends the same 0 as a refresh.
     */
    private int lastFlowId = 0;


    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("提现记录");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);

        recyclerView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout = recyclerView.getSmartRefreshLayout();
        innerRecyclerView = recyclerView.getRecyclerView();
        innerRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithDrawAdapter(innerRecyclerView, this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onIMServiceConnected() {
        refreshing = true;
        MessageInfoManager.getInstant().getWithDrawList(0);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.get_with_draw_list_info")) {
            // A missing result_code defaults to -1 and is therefore reported as a timeout, while
            // positive codes show the server's result_string.
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0) {
                List<WithDrawInfo> withDrawInfos = (List<WithDrawInfo>) intent.getSerializableExtra("with_draw_info");
                appendWithDrawList(withDrawInfos);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "操作超时" + getString(R.string.time_out));
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
            }
            // Both indicators are stopped whatever the outcome, because the response does not say
            // whether it answers a refresh or a load-more.
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
    }

    private void appendWithDrawList(List<WithDrawInfo> withDrawInfos) {
        // A null list leaves the items and the cursor untouched; onAction still stops the refresh
        // indicators afterwards.
        if (withDrawInfos == null) {
            return;
        }
        // On refresh the cursor restarts at Integer.MAX_VALUE so the minimum search below starts
        // over with the new first page, and the old items are dropped.
        if (refreshing) {
            lastFlowId = Integer.MAX_VALUE;
            adapter.clearItem();
        }
        // Keeps the smallest flow_id: items with flow_id 50, 48 and 45 leave lastFlowId at 45, and
        // the next load-more requests with 45. An empty page leaves the cursor unchanged.
        for (WithDrawInfo withDrawInfo : withDrawInfos) {
            if (withDrawInfo.flow_id < lastFlowId) {
                lastFlowId = withDrawInfo.flow_id;
            }
        }
        adapter.addItems(withDrawInfos);
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        refreshing = false;
        MessageInfoManager.getInstant().getWithDrawList(lastFlowId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshing = true;
        MessageInfoManager.getInstant().getWithDrawList(0);
    }

    @Override
    public void onClick(View v) {

    }
}
