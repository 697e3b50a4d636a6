/*
 * Lets the user type a report reason of up to 150 characters and send it. initEvent reads the
 * target's type and id from the starting intent, inflates the form and adds a text watcher. The
 * watcher trims the text, updates the remaining-count label and sets the confirm button's
 * background. onClick sends the text through MessageInfoManager and shows a progress dialog.
 * onAction then dismisses the dialog and, depending on the result code, closes the screen, sends
 * the user to login or shows a toast.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telvivio.swapshop.library.widget.emoji.EmojiconEditText;
import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

/**
 * Collects a free-text reason for a report and sends it with the type and id taken from the
 * starting intent. The outcome comes back as the "com.fenlatec.sim.report.complaints" action.
 */
public class ReportInputActivity extends BaseActivity implements View.OnClickListener {
    private int reportType;
    private int reportId;
    private FrameLayout reasonLayout;
    private EmojiconEditText contentEditText;
    private EmojiconTextView sizeTextView;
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
        // If the extras are missing, the id falls back to 0 and the type to 1, so a caller that
        // forgets them still sends a report with these values.
        reportId = getIntent().getIntExtra("report_id", 0);
        reportType = getIntent().getIntExtra("report_type", 1);
        LayoutInflater.from(this).inflate(R.layout.activity_report_input, contentLayout);
        contentEditText = (EmojiconEditText) findViewById(R.id.tt_repost_ground_text);
        sizeTextView = (EmojiconTextView) findViewById(R.id.tt_report_ground_size);
        reasonLayout = (FrameLayout) findViewById(R.id.tt_report_ground_reason_layout);
        confirmButton = (Button) findViewById(R.id.confirm);
        confirmButton.setOnClickListener(this);


        // Runs after every edit. If a paste makes the text 160 characters long, it is cut to the
        // first 150, the cursor goes to the end and the label reads 0/150; with 120 characters the
        // label reads 30/150. The setText call re-enters this watcher with 150 characters, which
        // passes the length check untouched, so the trimming does not loop.
        contentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2,
                                      int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                /** 得到输入文本的长度*/
                int len = editable.length();
                /** 最大输入长度*/
                int maxlen = 150;
                if (len > maxlen) {
                    String str = editable.toString();
                    /** 截取新字符串*/
                    String newStr = str.substring(0, maxlen);
                    contentEditText.setText(newStr);
                    /** 设置新光标所在的位置*/
                    contentEditText.setSelection(maxlen);
                    len = maxlen;
                }
                /** 动态设置提交按钮背景*/
                updateConfirmButton();
                /** 动态显示剩余输入字数*/
                sizeTextView.setText(String.valueOf(maxlen - len) + "/150");
            }
        });

        // Sets the starting background, because the watcher only fires on later edits.
        updateConfirmButton();
    }

    /**
     * Only switches the background between the enabled and disabled look; the button stays
     * clickable, so onClick repeats the empty check itself.
     */
    private void updateConfirmButton() {
        if (!TextUtils.isEmpty(contentEditText.getText().toString())) {
            confirmButton.setBackgroundResource(R.drawable.login_can_used);
            return;
        }
        confirmButton.setBackgroundResource(R.drawable.login_unused);
    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    public void onClick(View view) {
        int ids = view.getId();
        if (R.id.confirm == ids) {
            // An empty reason is dropped silently, with no toast.
            if (TextUtils.isEmpty(contentEditText.getText().toString())) {
                return;
            }
            String reason = contentEditText.getText().toString();
            MessageInfoManager.getInstant().sendReport(reportType, reportId, reason);
            showDialog(getString(R.string.reporting), getString(R.string.wait), false);
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        if (action.equals("com.fenlatec.sim.report.complaints")) {
            dismissDialog();
            // A missing result_code reads as -1 and lands in the time-out branch. The -2 test must
            // stay before the general negative test; placed after it, -2 would show the time-out
            // toast instead of opening login.
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                finish();
                return;
            }
            if (result == -2) {
                IMUIHelper.jumpToLogin(ReportInputActivity.this);
                return;
            }
            if (result < 0) {
                IMUIHelper.showToast(ReportInputActivity.this, "举报" + getString(R.string.time_out), Toast.LENGTH_SHORT);
                return;
            }
            // Any positive code shows result_string when it is present, and otherwise a fixed
            // failure message.
            String serverMsg = intent.getStringExtra("result_string");
            if (serverMsg != null) {
                IMUIHelper.showToast(ReportInputActivity.this, serverMsg, Toast.LENGTH_SHORT);
            } else {
                IMUIHelper.showToast(ReportInputActivity.this, "举报失败", Toast.LENGTH_SHORT);
            }
        }
    }
}
