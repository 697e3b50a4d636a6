/*
 * Lets the user report a target by picking a reason from a list. report_id and report_type come
 * from the intent, and ReasonAdapter shows three fixed reasons plus a final other entry. A fixed
 * reason is sent at once through MessageInfoManager. The last entry instead opens
 * ReportInputActivity with the same ids. The complaint reply arrives as a broadcast in onAction,
 * which on success opens ReportResultActivity and closes this screen.
 */
package com.fenlatec.sim.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.adapter.TTBaseAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {
    private ListView reasonListView = null;

    private List<ReasonItem> reasonItems = new ArrayList<>();
    /**
     * Text sent with the most recent report; reset to empty when the other entry is tapped.
     */
    private String selectedReason = "";
    /**
     * True after the last, other entry is tapped, and false after a fixed reason is sent.
     */
    private boolean customReason;
    private ReasonAdapter reasonAdapter = null;
    private int reportId;
    private int reportType;
    /**
     * Fixed reasons, shown in this order ahead of the other entry.
     */
    private String[] reasonTexts = {"发布色情、广告对我造成骚扰", "恶意传播广告", "通过不正当手段盗取他人或公司密码"};

    private static class ReasonItem {
        private String reasonText;
    }

    private static class ReasonViewHolder {
        TextView reasonTextView;
    }

    /**
     * ListView adapter that reuses row views through a ReasonViewHolder stored in each view's tag.
     */
    private class ReasonAdapter extends TTBaseAdapter<ReasonItem> {
        public ReasonAdapter(Context context, List<ReasonItem> items) {
            super(context);
            inflater = LayoutInflater.from(context);
            adapterItems = items;
        }

        private void updateItems(List<ReasonItem> items) {
            adapterItems = items;
        }

        private LayoutInflater inflater;
        private ReasonViewHolder holder;

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when convertView is null; otherwise the holder comes from
            // the tag. A null item leaves the reused row's old text in place.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tt_item_repor_reason, null);
                holder = new ReasonViewHolder();
                holder.reasonTextView = convertView.findViewById(R.id.tt_report_reason_tv);
                convertView.setTag(holder);
            } else {
                holder = (ReasonViewHolder) convertView.getTag();
            }

            ReasonItem item = adapterItems.get(position);
            if (item != null) {
                holder.reasonTextView.setText(item.reasonText);
            }
            return convertView;
        }

    }

    @Override
    protected void initData() {

        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle(getString(R.string.report_title));

    }

    @Override
    protected void initEvent() {
        // Connects to the service here and disconnects in onDestroy, pairing the two calls over
        // the activity's life.
        mServiceHelper.conn(this, this);
        LayoutInflater.from(this).inflate(R.layout.tt_activity_report_ground, contentLayout);

        Intent intent = getIntent();
        // report_id defaults to 0 and report_type to 1 when the extras are missing.
        reportId = intent.getIntExtra("report_id", 0);
        reportType = getIntent().getIntExtra("report_type", 1);

        for (int i = 0; i < reasonTexts.length; i++) {
            ReasonItem item = new ReasonItem();
            item.reasonText = reasonTexts[i];
            reasonItems.add(item);
        }

        // The other entry is added after the fixed reasons, which places it at index size - 1
        // where the click handler looks for it.
        ReasonItem otherItem = new ReasonItem();
        otherItem.reasonText = getString(R.string.report_other);
        reasonItems.add(otherItem);

        reasonListView = findViewById(R.id.tt_report_ground_list);
        reasonAdapter = new ReasonAdapter(this, reasonItems);
        reasonListView.setAdapter(reasonAdapter);

        reasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position is the other entry. The user writes the reason in
                // ReportInputActivity, which gets the same type and id, and this screen sends no
                // report.
                if (position == reasonItems.size() - 1) {
                    customReason = true;
                    selectedReason = "";
                    // 调转到输入界面
                    Intent intent = new Intent(ReportActivity.this, ReportInputActivity.class);
                    intent.putExtra("report_type", reportType);
                    intent.putExtra("report_id", reportId);
                    startActivity(intent);
                } else {
                    customReason = false;
                    selectedReason = reasonItems.get(position).reasonText;
                    // Sends the report at once and shows a progress dialog until onAction
                    // dismisses it.
                    MessageInfoManager.getInstant().sendReport(reportType, reportId, selectedReason);
                    showDialog(getString(R.string.reporting), getString(R.string.wait), false);
                }
            }
        });
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.report.complaints")) {
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            // On 0, opens the result screen and closes this one. -2 is checked before the general
            // negative branch and sends the user to login. Other negative codes, including a
            // missing code read as -1, count as timeouts. Positive codes show result_string, or a
            // generic failure text when it is null.
            if (resultCode == 0) {
                IMUIHelper.showToast(this, "举报成功", Toast.LENGTH_SHORT);

                Intent intent_result = new Intent(this, ReportResultActivity.class);
                startActivity(intent_result);
                finish();
            } else if (resultCode == -2) {
                IMUIHelper.jumpToLogin(this);
            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "举报" + getString(R.string.time_out), Toast.LENGTH_SHORT);
            } else {
                String errorString = intent.getStringExtra("result_string");
                if (errorString != null) {
                    IMUIHelper.showToast(this, errorString, Toast.LENGTH_SHORT);
                } else {
                    IMUIHelper.showToast(this, "举报失败", Toast.LENGTH_SHORT);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mServiceHelper.disconn(this);
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }
}
