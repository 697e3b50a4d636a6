/*
 * Shows the groups saved in UserCache in a list with refresh and load-more turned off, and a
 * dedicated view when there are none. The list is drawn from the cache as soon as the views exist.
 * A friend list request is then sent once the IM service connects, and every "get.friend.list"
 * broadcast redraws the list from the cache again.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvivio.aoelailiao.protobuf.GroupInfo;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.adapter.GroupInfoAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route({"aoeliaobei://platformapi/groupList", "aoeliaobei://groupList"})
public class GroupListActivity extends BaseActivity {

    private WithEmptyViewRefreshRecyclerView listView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private GroupInfoAdapter groupAdapter;

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("已保存的群聊");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
        listView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout = listView.getSmartRefreshLayout();
        recyclerView = listView.getRecyclerView();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        // Inflated with attachToRoot false so it is handed to listView as its empty view instead
        // of being added to contentLayout.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_group_empty, contentLayout, false);
        listView.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        groupAdapter = new GroupInfoAdapter(recyclerView, this);
        listView.setAdapter(groupAdapter);
        showGroups();
    }

    private void showGroups() {
        List<GroupInfo> list = UserCache.getInstance().getGroups();
        // Clearing first means each redraw replaces the list with the current cache contents
        // rather than appending to it.
        groupAdapter.clearItem();
        groupAdapter.addItems(list);
    }

    @Override
    public void onIMServiceConnected() {
        // No group request is sent here; the list is redrawn when the friend list result arrives.
        MessageInfoManager.getInstant().getFriendList();
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // The result code is not checked, so any friend list result, successful or not, triggers a
        // redraw from the cache.
        if (action.equals("com.fenlatec.sim.get.friend.list")) {
            showGroups();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
