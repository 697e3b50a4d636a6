/*
 * Shows the details of one packet: an owner notice, a summary header and the rows of users who
 * took a share. initView resolves the packet id from the intent and closes the screen when no
 * usable id is found. When the IM service connects, onIMServiceConnected asks MessageInfoManager
 * for the detail. The answer comes back as the "get.red.packet.detail" action in onAction. That
 * handler either draws it through showDetail or sends the user to login, to authorization or to a
 * toast. The header and adapter built in initEvent are the same objects that showDetail refills on
 * each result.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo;
import com.telvivio.aoelailiao.protobuf.EnvelopeUserGetInfo;
import com.chenenyu.router.annotation.InjectParam;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.adapter.AliRedPacketGetInfoAdapter;
import com.fenlatec.sim.ui.main.view.AliRedPacketHeader;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen opens from either routed URI. Because shouldInjectParams returns true, the generated
 * injector can fill redPacketId from the routed extras.
 */
@Route({"aoeliaobei://platformapi/aliRedPacketDetail", "aoeliaobei://aliRedPacketDetail"})
public class AliRedPacketDetailActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WithEmptyViewRefreshRecyclerView contentView;
    private AliRedPacketGetInfoAdapter adapter;

    // -1 means no usable id. The field is set only in initView, and onIMServiceConnected sends it
    // with the detail request.
    private int packetId;
    // Added to the adapter as its header row, so it scrolls with the taker list. header.initData
    // refills it on every detail result.
    private AliRedPacketHeader header;
    // Made visible only when the logged-in user owns the packet.
    private TextView noticeView;

    // The generated injector writes this field from the routed "redPacketId" extra. It is
    // package-private so that injector, which sits in the same package, can assign it.
    @InjectParam
    String redPacketId;

    @Override
    protected void initData() {
        // The default title bar is emptied and replaced by a full-width HeaderView.
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("支付宝红包详情");
        headerView.setRightText("红包记录");
        // Opens the record list with no extras, so that screen starts on its own default record
        // type.
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AliRedPacketDetailActivity.this, AliRedPacketRecordActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initEvent() {
        applyRedPacketGradient();

        // The layout is inflated into contentLayout before the findViewById calls below, which
        // rely on these views being present.
        LayoutInflater.from(this).inflate(R.layout.activity_red_packet_detail, contentLayout);

        contentView = findViewById(R.id.red_packet_content);
        noticeView = findViewById(R.id.red_packet_notice);
        refreshLayout = contentView.getSmartRefreshLayout();
        recyclerView = contentView.getRecyclerView();
        // Both pull gestures are turned off, so the list changes only when a detail result
        // arrives.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);

        header = new AliRedPacketHeader(this);
        adapter = new AliRedPacketGetInfoAdapter(recyclerView, this);
        adapter.addHeaderView(header);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        contentView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        super.initView();
        // The int extra is read first, and a non-empty routed string overrides it.
        // A string that is not a decimal int leaves no id.
        packetId = getIntent().getIntExtra("red_packet_id", -1);
        if (!TextUtils.isEmpty(redPacketId)) {
            try {
                packetId = Integer.parseInt(redPacketId);
            } catch (NumberFormatException e) {
                packetId = -1;
            }
        }


        // -1 is the default of the int extra, so this means neither source gave a usable id. The screen
        // closes before any request is made.
        if (packetId == -1) {
            shouldBeFinished = true;
            finish();
            return;
        }
    }

    @Override
    public void onClick(View v) {

    }

    // Draws one detail result. For envelope_type 2 every taker is listed. For type 1 the logged-in
    // user's own entry is filtered out, so takers [A, me, B] become [A, B]. Any other type leaves
    // the list empty after clearItem.
    private void showDetail(AliEnvelopeDetailInfo aliEnvelopeDetailInfo){
        // The notice is hidden first, so a later result for a packet the user does not own does
        // not keep it showing.
        noticeView.setVisibility(View.GONE);
        if (CommonUtil.equal(aliEnvelopeDetailInfo.envelope_info.envelope_owner_uid,
                UserCache.getInstance().getLoginUserId())){
            noticeView.setVisibility(View.VISIBLE);
        }
        header.initData(aliEnvelopeDetailInfo);
        // Rows are cleared before any are added, so each result replaces the list instead of
        // appending to it.
        adapter.clearItem();
        if (CommonUtil.equal(aliEnvelopeDetailInfo.envelope_type,2)){
            adapter.addItems(aliEnvelopeDetailInfo.envelope_user_get_infos);
        }else if (CommonUtil.equal(aliEnvelopeDetailInfo.envelope_type,1)){
            // A null taker list on a type-1 packet leaves the cleared list empty.
            if (aliEnvelopeDetailInfo.envelope_user_get_infos != null){
                List<EnvelopeUserGetInfo> getInfos = new ArrayList<>();
                for(EnvelopeUserGetInfo getInfo : aliEnvelopeDetailInfo.envelope_user_get_infos){
                    if (!CommonUtil.equal(getInfo.user_id, UserCache.getInstance().getLoginUserId())){
                        getInfos.add(getInfo);
                    }
                }

                adapter.addItems(getInfos);
            }
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);

        // This is the answer to the request made in onIMServiceConnected. The progress dialog is
        // dismissed before the result code is examined.
        if (action.equals("com.fenlatec.sim.get.red.packet.detail")){
            dismissDialog();
            // 0 draws the detail. -2 goes to login and closes this screen. 1102 opens the
            // authorization screen. Any other negative code, including the -1 default when the
            // code is missing, shows the timeout toast. A positive code shows the server text, or
            // a fallback when there is none.
            int resultCode = intent.getIntExtra("result_code", -1);
            if(resultCode == 0){
                AliEnvelopeDetailInfo aliEnvelopeDetailInfo = (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");

                showDetail(aliEnvelopeDetailInfo);
            }else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            }else if (resultCode == 1102){
                // This screen is not finished here, so returning from authorization lands back on
                // it.
                startActivity(new Intent(this, AliAuthActivity.class));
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
        }else if (action.equals("com.fenlatec.sim.get.user.info")){
            // Another user's info has arrived, and the adapter refreshes the row for that uid. A
            // failed result is ignored.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0){
                int uid = intent.getIntExtra("uid", 0);
                adapter.updateUser(uid);
            }
        }
    }

    @Override
    public void onIMServiceConnected() {
        // The detail request waits for the IM service connection and uses the id that initView
        // resolved. The reply arrives as the "get.red.packet.detail" action.
        MessageInfoManager.getInstant().getRedPacketDetail(packetId);
    }

    @Override
    protected boolean shouldInjectParams() {
        // Returning true turns on the routed parameter injection that fills redPacketId.
        return true;
    }
}
