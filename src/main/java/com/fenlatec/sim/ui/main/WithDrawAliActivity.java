/*
 * Collects the Alipay account name and ID for a withdrawal whose amount arrives as an intent
 * extra. It fetches the saved type-1 account to prefill the fields, then passes a WithDrawInfo
 * built from the amount and fields to the confirmation screen. The confirm button is enabled only
 * while both fields are non-empty. The screen closes itself when the account request fails or a
 * successful withdrawal broadcast reaches it.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telvivio.aoelailiao.protobuf.WithDrawAccountInfo;
import com.telvivio.aoelailiao.protobuf.WithDrawInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

import java.util.ArrayList;

public class WithDrawAliActivity extends BaseActivity implements View.OnClickListener {
    private EditText nameEdit;
    private EditText accountEdit;

    private Button confirmButton;
    /**
     * Amount from the previous screen; 0 if the extra is absent.
     */
    private int amount;
    /**
     * One watcher instance is shared by both fields, so an edit to either one re-checks both.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirmButton();
        }
    };

    @Override
    protected void initData() {
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("提现到支付宝");
    }

    @Override
    protected void initView() {
        super.initView();
        amount = getIntent().getIntExtra("with_draw_amount", 0);
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_with_draw_ali, contentLayout);
        nameEdit = findViewById(R.id.with_draw_ali_name);
        accountEdit = findViewById(R.id.with_draw_ali_account);

        confirmButton = findViewById(R.id.with_draw_confirm);
        confirmButton.setOnClickListener(this);
        accountEdit.addTextChangedListener(textWatcher);
        nameEdit.addTextChangedListener(textWatcher);
        // Sets the starting state, since the watcher fires only after an edit and the fields begin
        // empty.
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        if (TextUtils.isEmpty(accountEdit.getText()) || TextUtils.isEmpty(nameEdit.getText())) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }

    /**
     * Account type 1 matches the pay-type code this screen is opened for. The request is not sent
     * from here; the confirmation screen sends it after password entry.
     */
    @Override
    public void onClick(View view) {
        if (R.id.with_draw_confirm == view.getId()) {
            WithDrawInfo withDrawInfo = new WithDrawInfo.Builder().amount(amount).
                    account_type(1).
                    account_id(accountEdit.getText().toString()).
                    account_name(nameEdit.getText().toString()).build();
            Intent intent = new Intent(WithDrawAliActivity.this, WithDrawConfirmActivity.class);
            intent.putExtra("with_draw_info", withDrawInfo);
            startActivity(intent);
        }
    }

    @Override
    public void onIMServiceConnected() {
        // Asks for saved withdrawal accounts of type 1, using operation code 0; the reply handler
        // below ignores any other operation code.
        WithDrawAccountInfo withDrawAccountInfo = new WithDrawAccountInfo.Builder().
                type(1).

                build();
        MessageInfoManager.getInstant().operationWithDrawAccountListInfo(withDrawAccountInfo, 0);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // A success here means the confirmation screen completed the withdrawal, so this
        // intermediate screen leaves the back stack too.
        if ("com.fenlatec.sim.user_with_draw".equals(action)) {
            int result = intent.getIntExtra("result_code", -1);
            if (result == 0) {
                finish();
            }
        } else if ("com.fenlatec.sim..operation.with.draw.account".equals(action)) {
            int operationType = intent.getIntExtra("operation_type", 0);
            // Replies for other operations on the same action are skipped, so only the code-0
            // query is handled.
            if (operationType != 0) {
                return;
            }
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {//成功
                ArrayList<WithDrawAccountInfo> withDrawAccountInfos = (ArrayList<WithDrawAccountInfo>) intent.getSerializableExtra("with.draw.account.info");
                if (withDrawAccountInfos != null && !withDrawAccountInfos.isEmpty()) {
                    // Only the first saved account is used for prefilling; an empty or missing
                    // list leaves the fields for manual entry.
                    WithDrawAccountInfo withDrawAccountInfo = withDrawAccountInfos.get(0);
                    fillAccountInfo(withDrawAccountInfo);
                }
            } else if (resultCode < 0) {
                // A negative code, including -1 when the extra is missing, is treated as a timeout
                // and closes the screen.
                IMUIHelper.showToast(this, "操作" + getString(R.string.time_out));
                finish();
            } else {
                // Positive codes show the server's message and also close the screen.
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                finish();
            }
        }
    }

    /**
     * setText fires the shared watcher, and the explicit call afterwards sets the button state
     * again from the final contents.
     */
    private void fillAccountInfo(WithDrawAccountInfo withDrawAccountInfo) {
        nameEdit.setText(withDrawAccountInfo.account_name);
        accountEdit.setText(withDrawAccountInfo.account_id);
        updateConfirmButton();
    }
}
