/*
 * Shows a fixed report-result page under a header titled with the report title. Both the header's
 * back image, through CloseListener, and the confirm button end the screen; the screen keeps no
 * other state or input.
 */
package com.fenlatec.sim.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.ui.main.view.HeaderView;

public class ReportResultActivity extends BaseActivity implements View.OnClickListener {
    private Button confirmButton;

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle(getString(R.string.report_title));
    }

    @Override
    protected void initEvent() {
        // The layout must be inflated into contentLayout before the button is looked up, because
        // findViewById only finds the button after inflation.
        LayoutInflater.from(this).inflate(R.layout.activity_report_result, contentLayout);
        confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (R.id.confirm == i) {
            finish();
        }
    }
}
