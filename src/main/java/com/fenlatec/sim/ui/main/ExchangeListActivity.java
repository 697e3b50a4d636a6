/*
 * Lists wallet transactions in a pull-to-refresh RecyclerView with paging. Requests go out through
 * MessageInfoManager.getWalletExchangeList: 0 asks for the first page (on service connect and on
 * pull-down), and the smallest flow id seen so far asks for the next page on load-more. Results
 * come back asynchronously as a "com.fenlatec.sim.get_wallet_info" broadcast handled in onAction.
 * The refreshing flag set by each request tells showExchanges whether the returned page replaces
 * the list or is appended, and minFlowId carries the paging cursor between responses.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telvivio.aoelailiao.protobuf.WalletBalanceExchangeInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.adapter.ExchangeInfoAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ExchangeListActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {


    private WithEmptyViewRefreshRecyclerView listView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ExchangeInfoAdapter exchangeAdapter;
    /**
     * Set by each request and read when its response arrives: true means the returned page
     * replaces the list, false means it is appended.
     */
    private boolean refreshing = false;
    // smallest flow id loaded so far, used as the paging cursor for load-more
    private int minFlowId = 0;

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("交易明细");
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
        listView = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout = listView.getSmartRefreshLayout();
        recyclerView = listView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        exchangeAdapter = new ExchangeInfoAdapter(recyclerView, this);
        listView.setAdapter(exchangeAdapter);

        refreshLayout.setOnLoadmoreListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onIMServiceConnected() {
        // The first page is requested as a refresh, so its results replace whatever the adapter
        // already holds.
        refreshing = true;
        MessageInfoManager.getInstant().getWalletExchangeList(0);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.get_wallet_info")){
            // A missing result_code defaults to -1 and is reported as a timeout, like any negative
            // code.
            int resultCode = intent.getIntExtra("result_code", -1);
            dismissDialog();
            if (resultCode == 0){

                List<WalletBalanceExchangeInfo> exchanges = (List<WalletBalanceExchangeInfo>) intent.getSerializableExtra("wallet_exchange_info");
                showExchanges(exchanges);
            }else{
                if (resultCode<0){
                    IMUIHelper.showToast(this, "操作超时" + getString(R.string.time_out));
                }else {
                    String errorStr = intent.getStringExtra("result_string");
                    IMUIHelper.showToast(this, errorStr);
                }
            }
            // Both spinners are stopped whichever gesture started the request and whether or not
            // it succeeded, so a failed page does not leave the indicator running.
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
        }
    }



    private void showExchanges(List<WalletBalanceExchangeInfo> exchanges) {
        // A null list returns before anything is cleared, so on a refresh the old items and cursor
        // stay as they were.
        if (exchanges == null){
            return;
        }
        if (refreshing){
            // A refresh restarts the cursor from Integer.MAX_VALUE so the minimum is taken over
            // the new page only. For example, flow ids 50, 49, 48 leave minFlowId at 48, and the
            // next load-more requests from 48. An empty refresh page leaves it at
            // Integer.MAX_VALUE, which is then what load-more sends.
            minFlowId = Integer.MAX_VALUE;
            exchangeAdapter.clearItem();
        }
        for (WalletBalanceExchangeInfo exchange : exchanges){
            if (exchange.flow_id < minFlowId){
                minFlowId = exchange.flow_id;
            }
        }
        exchangeAdapter.addItems(exchanges);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        refreshing = false;
        MessageInfoManager.getInstant().getWalletExchangeList(minFlowId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshing = true;
        MessageInfoManager.getInstant().getWalletExchangeList(0);
    }
}
