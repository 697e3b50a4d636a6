/*
 * Lists the user's packet records of one type, either type 1 or type 2, along with totals and
 * account info that the adapter shows. The first request goes out when the IM service connects,
 * using the current recordType. The title bar's menu lets the user ask for the other type, which
 * sends a fresh request. Answers return through onAction. That handler takes the record type from
 * the response, hands the totals to the adapter and redraws the title and rows through
 * showRecords. recordType therefore changes only when a successful response arrives, not when a
 * menu item is tapped.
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
import com.fenlatec.sim.ui.main.adapter.AliRecordInfoAdapter;
import com.fenlatec.sim.ui.main.popwindow.OperationListPopupWindow;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route({"aoeliaobei://platformapi/aliRedPacketRecord","aoeliaobei://aliRedPacketRecord"})
public class AliRedPacketRecordActivity extends BaseActivity{

    private WithEmptyViewRefreshRecyclerView contentView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private AliRecordInfoAdapter adapter;
    private HeaderView header;
    // Updated only from a successful response's operation_type, so it tracks what is on screen
    // rather than what was last asked for.
    private int recordType = 1;// 1.收到的 2.发出的

    @Override
    protected void initData() {
        header = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        header.setLeftImage(R.drawable.white_back);
        header.setLeftClickListener(new CloseListener(this));
        // This title matches the default recordType of 1. showRecords sets the title again on each
        // response.
        header.setTitle("收到的支付宝红包");
        header.setRightImage(R.drawable.red_packet_record_more);
        // Each tap builds a new two-item menu and shows it at the bottom of the content area. The
        // first item asks for type 1 and the second for type 2.
        header.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<OperationListPopupWindow.OperationItem> operationItems = new ArrayList<>();
                OperationListPopupWindow.OperationItem getRecordItem = new OperationListPopupWindow.OperationItem();
                getRecordItem.mItemName = "收到的支付宝红包";
                getRecordItem.mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchRecordType(1);
                    }
                };
                operationItems.add(getRecordItem);

                OperationListPopupWindow.OperationItem sendRecordItem = new OperationListPopupWindow.OperationItem();
                sendRecordItem.mItemName = "发出的支付宝红包";
                sendRecordItem.mOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchRecordType(2);
                    }
                };
                operationItems.add(sendRecordItem);

                OperationListPopupWindow operationListPopupWindow = new OperationListPopupWindow(AliRedPacketRecordActivity.this, operationItems);
                operationListPopupWindow.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    // Choosing the type already shown does nothing. The field is not changed here, so tapping the
    // other type twice before a reply arrives sends two requests.
    private void switchRecordType(int type){
        if (type == recordType){
            return;
        }

        // Sends the same request as onIMServiceConnected, with 0 as the second argument, but for
        // the chosen type.
        MessageInfoManager.getInstant().getMyRedPacketRecord(type,0);
    }

    @Override
    protected void initEvent() {
        applyRedPacketGradient();

        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);

        contentView = findViewById(R.id.tt_recycler_view);
        refreshLayout = contentView.getSmartRefreshLayout();
        recyclerView = contentView.getRecyclerView();

        // Refresh and load-more are both disabled, so the list holds only what a single response
        // delivers.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AliRecordInfoAdapter(recyclerView, this);
        contentView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onIMServiceConnected() {
        // The initial request uses recordType, which is 1 unless a response has already changed
        // it.
        MessageInfoManager.getInstant().getMyRedPacketRecord(recordType,0);
    }

    // The title follows recordType: 1 gives the first title, and any other value gives the second.
    // The adapter receives the type before its rows are cleared and refilled.
    private void showRecords(ArrayList<EnvelopeRecordInfo>  records){
        if (recordType == 1){
            header.setTitle("收到的支付宝红包");
        }else{
            header.setTitle("发出的支付宝红包");
        }

        adapter.setRecordType(recordType);
        // Clearing and then adding means each response replaces the whole list.
        adapter.clearItem();
        adapter.addItems(records);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);

        if ("com.fenlatec.sim.get.red.packet.record".equals(action)){
            // The codes branch as on the detail screen, with one difference: here 1102 also
            // finishes this screen after opening authorization.
            int resultCode = intent.getIntExtra("result_code", -1);
            if(resultCode == 0){
                ArrayList<EnvelopeRecordInfo> records = (ArrayList<EnvelopeRecordInfo>) intent.getSerializableExtra("red_packet_record");
                // The response's operation_type decides the type shown, and the current value is
                // kept when that extra is missing.
                recordType = intent.getIntExtra("operation_type", recordType);
                int resultCount = intent.getIntExtra("red_packet_count", 0);
                int getCount = intent.getIntExtra("red_packet_amount", 0);
                AlipayUserInfo aliAccountInfo = (AlipayUserInfo) intent.getSerializableExtra("ali_account_info");
                // The count, the amount and the account info reach the adapter before showRecords
                // refills the rows.
                adapter.setData(resultCount, getCount, aliAccountInfo);
                showRecords(records);
            }else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            }else if (resultCode == 1102){
                startActivity(new Intent(this, AliAuthActivity.class));
                finish();
            }else if(resultCode < 0){
                IMUIHelper.showToast(this, "获取红包"+getString(R.string.time_out));
            }else{
                String error_msg = intent.getStringExtra("result_string");
                if(error_msg != null) {
                    IMUIHelper.showToast(this, error_msg);
                }else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        }
    }
}
