/*
 * Lets the user pick a conversation's background from the system backgrounds shown in a
 * three-column grid. Session id and contact type come from the intent. Once the IM service
 * connects, the activity requests this session's current background and the system list, and the
 * replies arrive as broadcasts. The current URL marks the selection in the adapter, and the list
 * fills the grid behind an extra empty entry. "完成" uploads the adapter's selected image, and the
 * activity closes when the upload broadcast reports 0.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.adapter.SystemPhotoAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.WithEmptyViewRefreshRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class SystemPhotoActivity extends BaseActivity {

    private WithEmptyViewRefreshRecyclerView recyclerContainer;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SystemPhotoAdapter backgroundAdapter;
    /**
     * Both default to 0 when the extras are absent.
     */
    private int sessionId;
    private int contactType;

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(-1, -2));

        headerView.setLeftText("取消");
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("选择背景图");
        // `setRightText` returns the right-hand `TextView`, which is recoloured here.
        headerView.setRightText("完成").setTextColor(Color.parseColor("#469aff"));
        headerView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever the adapter currently holds as the selection; closing waits for
                // the upload broadcast.
                MessageInfoManager.getInstant().uploadMessageBackgroundUrl(sessionId, contactType, backgroundAdapter.getSelectImage());
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        sessionId = getIntent().getIntExtra("session_id", 0);
        contactType = getIntent().getIntExtra("contact_type", 0);
    }

    @Override
    protected void initEvent() {
        applyGrayGradient();
        LayoutInflater.from(this).inflate(R.layout.tt_layout_receyclerview, contentLayout);
        recyclerContainer = findViewById(R.id.tt_recycler_view);
        refreshLayout = recyclerContainer.getSmartRefreshLayout();
        recyclerView = recyclerContainer.getRecyclerView();
        // Pull-to-refresh and load-more are both off; the grid is filled only by the service
        // replies.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setBackgroundColor(Color.parseColor("#1a1a1a"));
        // Three images per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        backgroundAdapter = new SystemPhotoAdapter(recyclerView, this);
        recyclerView.setAdapter(backgroundAdapter);
    }

    @Override
    public void onIMServiceConnected() {
        // Both requests are issued only once the IM service is connected; each reply is handled
        // separately in `onAction`.
        MessageInfoManager.getInstant().getMessageBackground(sessionId, contactType);
        MessageInfoManager.getInstant().getSystemBackground();
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim..get.contact.background")) {
            int resultCode = intent.getIntExtra("result_code", -1);

            dismissDialog();
            // On failure, the selection is left as it was.
            if (resultCode == 0) {
                String messageBackgroundUrl = intent.getStringExtra("message_background_url");
                backgroundAdapter.setSelectImage(messageBackgroundUrl);
            }
        } else if ("com.fenlatec.sim..get.system.background".equals(action)) {
            int resultCode = intent.getIntExtra("result_code", -1);

            dismissDialog();
            if (resultCode == 0) {
                ArrayList<String> backgroundList = (ArrayList<String>) intent.getSerializableExtra("system_background");

                // The old items are cleared so the grid holds only the latest list.
                backgroundAdapter.clearItem();
                // An empty string is inserted at position 0, so the grid has one cell more than
                // the list sent; 5 backgrounds give 6 cells.
                backgroundList.add(0, "");
                backgroundAdapter.addItems(backgroundList);
            }
        } else if ("com.fenlatec.sim..upload.message.background.url".equals(action)) {
            dismissDialog();

            int resultCode = intent.getIntExtra("result_code", -1);
            // Only a successful upload closes the screen; a failure leaves it open with no
            // message.
            if (resultCode == 0) {
                finish();
            }

        }
    }

    @Override
    public void onClick(View view) {

    }
}
