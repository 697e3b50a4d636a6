/*
 * Lists the user's red packet records, either received (type 1) or sent (type 2), under a title
 * that matches the type. When the IM service connects, type 1 is requested. The header's right
 * image opens a bottom popup for switching type, and loadRecords sends a new request only when the
 * chosen type differs from the current one. When a successful result arrives, onAction takes the
 * type from the reply, passes the totals to the adapter and calls showRecords, which retitles the
 * screen and replaces the rows.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvivio.aoelailiao.protobuf.AlipayUserInfo;
import com.telvivio.aoelailiao.protobuf.EnvelopeRecordInfo;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.adapter.EnvelopeRecordInfoAdapter;
import com.fenlatec.sim.ui.main.popwindow.OperationListPopupWindow;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route({"aoeliaobei://platformapi/envelopeRecord", "aoeliaobei://envelopeRecord"})
public class EnvelopeRecordActivity extends BaseActivity {
    private HeaderView headerView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WithEmptyViewRefreshRecyclerView recyclerContainer;
    private EnvelopeRecordInfoAdapter adapter;
    // Starts at 1 (received). It changes only when a successful reply arrives, not when a menu
    // item is tapped.
    private int mRecordType = 1;

    @Override
    protected void initData() {
        headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("收到的零钱红包");
        headerView.setRightImage(R.drawable.red_packet_record_more);
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new two-item popup is built on each tap: item 1 requests received records and
                // item 2 requests sent ones.
                List<OperationListPopupWindow.OperationItem> items = new ArrayList<>();

                OperationListPopupWindow.OperationItem item = new OperationListPopupWindow.OperationItem();
                item.mItemName = "收到的零钱红包";
                item.mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadRecords(1);
                    }
                };
                items.add(item);
                item = new OperationListPopupWindow.OperationItem();
                item.mItemName = "发出的零钱红包";
                item.mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadRecords(2);
                    }
                };
                items.add(item);
                // The popup is shown at the bottom of the content area.
                new OperationListPopupWindow(EnvelopeRecordActivity.this, items)
                        .showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);

            }
        });


    }

    // Example: while type 1 is showing, tapping "收到的零钱红包" sends nothing, but tapping "发出的零钱红包"
    // requests type 2. mRecordType stays at 1 until that reply arrives in onAction.
    private void loadRecords(int type) {
        if (type == mRecordType) return;
        MessageInfoManager.getInstant().getMyRedPacketRecord(type, 1);
    }

    @Override
    protected void initEvent() {
        applyRedPacketGradient();
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
        recyclerContainer = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.tt_recycler_view);
        refreshLayout = recyclerContainer.getSmartRefreshLayout();
        recyclerView = recyclerContainer.getRecyclerView();
        // Refresh and load-more are both off, so each reply's records replace the whole list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new EnvelopeRecordInfoAdapter(recyclerView, this);
        recyclerContainer.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onIMServiceConnected() {
        MessageInfoManager.getInstant().getMyRedPacketRecord(mRecordType, 1);
    }

    // Any type other than 1 gets the sent-records title.
    private final void showRecords(ArrayList<EnvelopeRecordInfo> records) {
        if (mRecordType == 1) {
            headerView.setTitle("收到的零钱红包");
        } else {
            headerView.setTitle("发出的零钱红包");
        }
        // The adapter is given the type before the old rows are cleared and the new ones added.
        adapter.setRecordType(mRecordType);
        adapter.clearItem();
        adapter.addItems(records);

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if ("com.fenlatec.sim.get.red.packet.record".equals(action)) {
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                ArrayList<EnvelopeRecordInfo> records = (ArrayList<EnvelopeRecordInfo>) intent.getSerializableExtra("red_packet_record");
                // If the reply has no operation_type, the current type is kept.
                mRecordType = intent.getIntExtra("operation_type", mRecordType);
                // Missing totals default to 0 before they are passed to the adapter.
                int redPacketCount = intent.getIntExtra("red_packet_count", 0);
                int redPacketAmount = intent.getIntExtra("red_packet_amount", 0);
                AlipayUserInfo aliAccountInfo = (AlipayUserInfo) intent.getSerializableExtra("ali_account_info");
                adapter.setData(redPacketCount, redPacketAmount);
                showRecords(records);
            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (resultCode == 1102) {
                startActivity(new Intent(this, AliAuthActivity.class));
                finish();
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
            } else {
                String errorString = intent.getStringExtra("result_string");
                // Falls back to a fixed "未知错误" message when the server sends no text.
                if (errorString != null) {
                    IMUIHelper.showToast(this, errorString);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        }
    }

}
