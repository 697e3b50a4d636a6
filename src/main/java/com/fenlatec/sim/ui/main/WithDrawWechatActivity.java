/*
 * Collects the details for a withdrawal to a WeChat account and hands them to
 * WithDrawConfirmActivity. The amount comes from the launching Intent and prefills the amount
 * field. The WeChat openId comes either from the account stored on the server, fetched when the IM
 * service connects and shown by showAccountInfo, or from a fresh authorization through UMShareAPI
 * in authorizeWeixin. openId, the name field, the account text and the amount together decide in
 * updateConfirmButton whether confirming is allowed, and a shared text watcher re-checks this on
 * each change.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvivio.aoelailiao.protobuf.WithDrawAccountInfo;
import com.telvivio.aoelailiao.protobuf.WithDrawInfo;
import com.telvivio.swapshop.library.log.Log;
import com.telvivio.swapshop.library.utils.TextUtils;
import com.telvivio.swapshop.library.utils.TextViewUtil;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Map;

public class WithDrawWechatActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Amount from the Intent extra "with_draw_amount", 0 when the extra is absent; shown in the
     * amount field through TextUtils.getFloatPrice.
     */
    private int withDrawAmount;

    private EditText nameEdit;
    private TextView accountText;
    private EditText amountEdit;
    private Button confirmButton;
    private Button authButton;
    private ImageView nameClearView;

    private UMShareAPI shareAPI;

    /**
     * WeChat id sent as account_id of the withdrawal; set by showAccountInfo or by a completed
     * authorization, and required before the confirm button is enabled.
     */
    private String openId;
    private String unionId;
    /**
     * Display name from the authorization result, copied into accountText once authorization
     * succeeds.
     */
    private String nickName;

    /**
     * Shared by accountText, nameEdit and amountEdit, so any change to them, including a setText
     * from code, re-evaluates the confirm button.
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
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("提现到微信");
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        withDrawAmount = intent.getIntExtra("with_draw_amount", 0);
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_with_draw_wechat, contentLayout);

        accountText = (TextView) findViewById(R.id.with_draw_wechat_account);
        authButton = (Button) findViewById(R.id.wechat_auth);
        authButton.setOnClickListener(this);

        nameEdit = (EditText) findViewById(R.id.with_draw_wechat_name);
        nameClearView = (ImageView) findViewById(R.id.with_draw_wechat_name_clear);
        nameClearView.setOnClickListener(this);
        amountEdit = (EditText) findViewById(R.id.exchange_ali_amount);

        confirmButton = (Button) findViewById(R.id.with_draw_confirm);
        confirmButton.setOnClickListener(this);

        accountText.addTextChangedListener(textWatcher);
        nameEdit.addTextChangedListener(textWatcher);
        amountEdit.addTextChangedListener(textWatcher);

        // This setText fires the watcher attached just above; openId is still null at this point,
        // so the confirm button starts disabled.
        amountEdit.setText(TextUtils.getFloatPrice(withDrawAmount));
        TextViewUtil.setPricePoint(amountEdit);
    }

    private void updateConfirmButton() {
        // All four values must be non-empty; for example an openId and a name with an empty amount
        // field keep the button disabled.
        if (!android.text.TextUtils.isEmpty(openId)
                && !android.text.TextUtils.isEmpty(nameEdit.getText())
                && !android.text.TextUtils.isEmpty(accountText.getText())
                && !android.text.TextUtils.isEmpty(amountEdit.getText())) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.wechat_auth == viewId) {
            authorizeWeixin();
        } else if (R.id.with_draw_confirm == viewId) {
            // Builds the request with account_type 2 and the current openId, converting the edited
            // amount text with TextUtils.getPriceCents for the amount field.
            WithDrawInfo withDrawInfo = new WithDrawInfo.Builder()
                    .amount(TextUtils.getPriceCents(amountEdit.getText().toString()))
                    .account_type(2)
                    .account_id(openId)
                    .account_name(nameEdit.getText().toString())
                    .build();
            Intent intent = new Intent(this, WithDrawConfirmActivity.class);
            intent.putExtra("with_draw_info", withDrawInfo);
            // This screen stays open after starting confirmation; it closes only when a
            // "user_with_draw" broadcast arrives with result 0.
            startActivity(intent);
        } else if (R.id.with_draw_wechat_name_clear == viewId) {
            // Clearing the name through setText also runs the watcher, which disables the confirm
            // button.
            nameEdit.setText("");
            nameEdit.requestFocus();
        }
    }

    private void authorizeWeixin() {
        shareAPI = UMShareAPI.get(WithDrawWechatActivity.this);
        if (null == shareAPI) {
            return;
        }
        UMAuthListener mAuthListener = null;
        // Without WeChat installed no listener is created, and the method returns with a toast
        // before getPlatformInfo is called.
        boolean isInstalled = shareAPI.isInstall(WithDrawWechatActivity.this, SHARE_MEDIA.WEIXIN);
        if (isInstalled) {
            mAuthListener = new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    Log.i("mShareAPI onStart");
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    WithDrawWechatActivity.this.handler.sendEmptyMessage(5010);
                    if (data != null) {
                        try {
                            // A key whose value is null is skipped, so earlier values remain;
                            // nickname is read after screen_name and wins when both are present.
                            if (data.get("unionid") != null) {
                                unionId = data.get("unionid");
                            }
                            if (data.get("screen_name") != null) {
                                nickName = data.get("screen_name");
                            }
                            if (data.get("nickname") != null) {
                                nickName = data.get("nickname");
                            }

                            // openid is preferred, with uid as the fallback key when openid is
                            // missing.
                            openId = data.get("openid");
                            if (openId == null) {
                                openId = data.get("uid");
                            }
                        } catch (NumberFormatException e) {
                        }
                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }

                        IMUIHelper.showToast(WithDrawWechatActivity.this, "获取第三方登录信息失败，错误码：" + action, 0);
                        Log.d("TestData",
                                "发生错误：" + action);
                    }
                    // An openId that is still null or empty stops here with an authorization-error
                    // toast, leaving the account text and button unchanged.
                    if (openId == null || android.text.TextUtils.isEmpty(openId)) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        IMUIHelper.showToast(WithDrawWechatActivity.this, "授权错误", 0);
                        return;
                    }
                    // Authorization is also rejected when mServiceHelper has no service, again
                    // without touching the account view.
                    if (mServiceHelper.getService() == null) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }

                        IMUIHelper.showToast(WithDrawWechatActivity.this, "登录错误", 0);
                        return;
                    }
                    // The UI is updated only after both checks pass. updateConfirmButton is needed
                    // here because openId changed without a text edit.
                    accountText.setText(nickName);
                    authButton.setText("授权成功");
                    authButton.setBackgroundResource(R.drawable.wechat_authed_bg);
                    authButton.setTextColor(IMUIHelper.getColor(WithDrawWechatActivity.this, R.color.white));
                    updateConfirmButton();
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    // Errors and cancellations only show a toast; openId and the button state keep
                    // their earlier values.
                    Toast.makeText(getApplicationContext(), "授权错误",
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    Toast.makeText(getApplicationContext(), "授权取消",
                            Toast.LENGTH_SHORT).show();
                }
            };
        } else {
            IMUIHelper.showToast(WithDrawWechatActivity.this, "需要安装微信", 0);
            return;
        }
        shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, mAuthListener);
    }

    @Override
    public void onIMServiceConnected() {
        // Requests accounts of type 2 (WeChat, the account_type the withdrawal is made with) with
        // operation 0. onAction ignores responses of any other operation type.
        WithDrawAccountInfo withDrawAccountInfo = new WithDrawAccountInfo.Builder()
                .type(2)
                .build();
        MessageInfoManager.getInstant().operationWithDrawAccountListInfo(withDrawAccountInfo, 0);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // A result of 0 for the withdrawal itself closes this form; other results for this action
        // are ignored here.
        if ("com.fenlatec.sim.user_with_draw".equals(action)) {
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                finish();
            }
        } else if ("com.fenlatec.sim..operation.with.draw.account".equals(action)) {
            // A missing operation_type counts as 0, the operation requested in
            // onIMServiceConnected; replies for any other operation are ignored.
            int operatorType = intent.getIntExtra("operation_type", 0);
            if (operatorType != 0) {
                return;
            }
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                // Only the first stored account is used, and a null or empty list leaves the form
                // waiting for the user to authorize.
                ArrayList<WithDrawAccountInfo> withDrawAccountInfoList = (ArrayList<WithDrawAccountInfo>) intent.getSerializableExtra("with.draw.account.info");
                if (withDrawAccountInfoList == null || withDrawAccountInfoList.isEmpty()) {
                    return;
                }
                showAccountInfo(withDrawAccountInfoList.get(0));

            } else if (resultCode < 0) {
                IMUIHelper.showToast(this, "操作" + getString(R.string.time_out));
                finish();
            } else {
                IMUIHelper.showToast(this, intent.getStringExtra("result_string"));
                finish();
            }
        }
    }

    private void showAccountInfo(WithDrawAccountInfo withDrawAccountInfo) {
        // An account with an empty account_id is not treated as authorized, but its name is still
        // copied into nameEdit below.
        if (!android.text.TextUtils.isEmpty(withDrawAccountInfo.account_id)) {
            accountText.setText("已授权");
            authButton.setText("授权成功");
            authButton.setBackgroundResource(R.drawable.wechat_authed_bg);
            authButton.setTextColor(IMUIHelper.getColor(WithDrawWechatActivity.this, R.color.white));
            this.openId = withDrawAccountInfo.account_id;
        }
        nameEdit.setText(withDrawAccountInfo.account_name);
        // openId is assigned after accountText changes, so this explicit call re-checks the button
        // with the new openId and name.
        updateConfirmButton();
    }


}
