/*
 * Shows the details of a single red packet: a header summary, plus the list of people who claimed
 * it. The packet id comes from the "red_packet_id" int extra, or from the router-injected
 * redPacketId string, which takes precedence when it is set. Once the IM service connects, a
 * detail request is sent, and the reply arrives in onAction, where showDetail fills the header and
 * the list. The header's right button opens EnvelopeRecordActivity.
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
import com.fenlatec.sim.ui.main.view.EnvelopeHeader;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Either of these two URIs opens this screen through the router, which can supply redPacketId.
 */
@Route({"aoeliaobei://platformapi/envelopeDetail", "aoeliaobei://envelopeDetail"})
public class EnvelopeDetailActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private WithEmptyViewRefreshRecyclerView recyclerContainer;

    private EnvelopeHeader envelopeHeader;

    // Filled by the generated injector because shouldInjectParams returns true; it stays null when
    // the route carries no id.
    @InjectParam
    String redPacketId;
    // The id used in the detail request; -1 means no usable id was supplied.
    private int packetId;
    private TextView notice;
    private AliRedPacketGetInfoAdapter adapter;

    @Override
    protected boolean shouldInjectParams() {
        return true;
    }

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("零钱红包详情");
        headerView.setRightText("红包记录");
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EnvelopeDetailActivity.this, EnvelopeRecordActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initEvent() {
        applyRedPacketGradient();
        LayoutInflater.from(this).inflate(R.layout.activity_red_packet_detail, contentLayout);
        recyclerContainer = (WithEmptyViewRefreshRecyclerView) findViewById(R.id.red_packet_content);
        notice = (TextView) findViewById(R.id.red_packet_notice);

        notice.setText(R.string.envelope_notice);

        refreshLayout = recyclerContainer.getSmartRefreshLayout();
        recyclerView = recyclerContainer.getRecyclerView();
        // Both pull-to-refresh and load-more are turned off, so the list shows only what a single
        // detail reply contains.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);

        envelopeHeader = new EnvelopeHeader(this);
        adapter = new AliRedPacketGetInfoAdapter(recyclerView, EnvelopeDetailActivity.this);
        // The summary header is added as the adapter's first row, above the claim entries.
        adapter.addHeaderView(envelopeHeader);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerContainer.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        super.initView();
        packetId = getIntent().getIntExtra("red_packet_id", -1);
        // A router string id overrides the int extra. Non-numeric text leaves no id.
        if (!TextUtils.isEmpty(redPacketId)) {
            try {
                packetId = Integer.parseInt(redPacketId);
            } catch (NumberFormatException e) {
                packetId = -1;
            }
        }
        // With no id there is nothing to fetch, so skipInit is set and the screen finishes.
        if (packetId == -1) {
            skipInit = true;
            finish();
        }
    }

    // Fills the screen from one detail reply. The notice is hidden first and only shown when the
    // logged-in user owns the packet, so a repeat call never leaves it showing by mistake.
    private void showDetail(AliEnvelopeDetailInfo detail) {
        notice.setVisibility(View.GONE);
        if ( CommonUtil.equal(detail.envelope_info.envelope_owner_uid,UserCache.getInstance().getLoginUserId())) {
            notice.setVisibility(View.VISIBLE);
        }
        envelopeHeader.initData(detail);
        // Clears the list first so a later reply replaces the entries rather than adding to them.
        adapter.clearItem();
        // Type 2 lists every claim as given. Type 1 removes the logged-in user's own claim. Any
        // other type leaves the list empty.
        if (CommonUtil.equal(detail.envelope_type, 2)) {
            adapter.addItems(detail.envelope_user_get_infos);
        } else if (CommonUtil.equal(detail.envelope_type, 1)) {
            if (detail.envelope_user_get_infos != null) {
                // 不显示当前登录用户自己的领取记录
                List<EnvelopeUserGetInfo> getInfoList = new ArrayList<>();
                // Example: claims by users 5 and 7, with user 7 logged in, leave only user 5's
                // entry in the list.
                for (EnvelopeUserGetInfo userGetInfo : detail.envelope_user_get_infos) {
                    if (!CommonUtil.equal(userGetInfo.user_id, UserCache.getInstance().getLoginUserId())) {
                        getInfoList.add(userGetInfo);
                    }
                }
                adapter.addItems(getInfoList);
            }
        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.get.red.packet.detail")) {
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                // The detail is read from the serializable extra and handed to showDetail without
                // a null check.
                AliEnvelopeDetailInfo info = (AliEnvelopeDetailInfo) intent.getSerializableExtra("red_packet_info");
                showDetail(info);
            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (resultCode == 1102) {
                startActivity(new Intent(this, AliAuthActivity.class));
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
            } else {
                String errorString = intent.getStringExtra("result_string");
                if (errorString != null) {
                    IMUIHelper.showToast(this, errorString);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        }
    }

    @Override
    public void onIMServiceConnected() {
        // The detail is requested only once the IM service is connected, using the id resolved in
        // initView.
        MessageInfoManager.getInstant().getRedPacketDetail(packetId);
    }
}
