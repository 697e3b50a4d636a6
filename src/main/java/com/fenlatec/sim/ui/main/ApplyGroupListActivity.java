/*
 * Lists group join applications from the local database ten at a time. Pull-to-refresh starts over
 * at the first page, and load-more appends the next page. initEvent loads the first page right
 * away. When the IM service connects, the list is also synced from the server, and a successful
 * sync triggers another refresh from the database. Results for fetching or operating on a single
 * application arrive in onAction and update only the matching row. pageIndex is the page cursor
 * shared by onRefresh, onLoadmore and loadApplyInfos.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.core.local.manager.UserDbManager;
import com.fenlatec.sim.ui.main.adapter.ApplyInfoAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ApplyGroupListActivity extends BaseActivity implements  OnLoadmoreListener,OnRefreshListener{
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WithEmptyViewRefreshRecyclerView contentView;
    private ApplyInfoAdapter adapter;
    private View headerView;
    /**
     * The next page to read. Pages hold 10 rows, so page 2 starts at row 20.
     */
    private int pageIndex = 0;

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);

        contentView = findViewById(R.id.tt_recycler_view);
        refreshLayout = contentView.getSmartRefreshLayout();
        recyclerView = contentView.getRecyclerView();


        // This activity handles both gestures itself, and neither gesture is disabled.
        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        adapter = new ApplyInfoAdapter(recyclerView, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        contentView.setAdapter(adapter);

        // Inflated with attachToRoot set to false, so the view goes only into the adapter as its
        // header.
        headerView = LayoutInflater.from(activity).inflate(R.layout.layout_apply_group_header, contentLayout, false);
        adapter.addHeaderView(headerView);

        // The first page is read from the database immediately, without waiting for the server
        // sync.
        onRefresh(null);
    }

    /**
     * A refresh clears the rows before appending. Load-more only appends.
     */
    private void showApplyInfos(List<NewFriendsApplyNotice> applyInfos, boolean refresh) {
        if (refresh){
            adapter.clearItem();
        }

        adapter.addItems(applyInfos);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void onIMServiceConnected() {
        // Asks the server for the list using 2, the same value the database reads pass. Success
        // arrives as "get.get.apply.list".
        MessageInfoManager.getInstant().getApplyList(2);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);

        if ("com.fenlatec.sim.get.get.apply.list".equals(action)){
            int resultCode = intent.getIntExtra("result_code", -1);

            dismissDialog();

            if (resultCode == 0){
                // A successful sync reloads from page 0, so the list shows the database's new
                // contents.
                onRefresh(null);
            }
        }else if (action.equals("com.fenlatec.sim.get.get.apply.info")){
            int id = intent.getIntExtra("apply_id", 0);
            int resultCode = intent.getIntExtra("result_code", -1);

            dismissDialog();

            if (resultCode == 0){
                // Only the row for this apply_id is updated, and the list is not reloaded.
                adapter.updateApplyInfo(id);
            }
        }else if (action.equals("com.fenlatec.sim.operation.apply.info")){
            int id = intent.getIntExtra("apply_id", 0);
            int resultCode = intent.getIntExtra("result_code", -1);

            dismissDialog();

            if (resultCode == 0){
                // Same as the fetch case: an approve or refuse result updates only the matching
                // row.
                adapter.updateApplyInfo(id);
            }
        }
    }

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("群验证消息");
    }

    @Override
    public void onLoadmore(final RefreshLayout refreshLayout) {
        // Load-more reads the current pageIndex without resetting it.
        loadApplyInfos(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The cursor is reset before loading so the read starts at offset 0.
        pageIndex = 0;
        loadApplyInfos(true);
    }

    /**
     * pageIndex is read when the load is asked for and is set after the rows are shown, so each
     * completed load points at the page after the one it read. Both finish calls run whichever gesture started the
     * load.
     */
    private void loadApplyInfos(final boolean refresh){
        final int page = pageIndex;
        // The database read runs in one task posted to handler, and that task posts a second task
        // that shows the rows and ends the gestures.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The offset is page * 10, so page 3 reads from row 30.
                final List<NewFriendsApplyNotice> applyInfos = UserDbManager.getInstant().getApplyInfos(2, page * 10);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showApplyInfos(applyInfos, refresh);
                        pageIndex = page + 1;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    }
                });
            }
        });
    }
}
