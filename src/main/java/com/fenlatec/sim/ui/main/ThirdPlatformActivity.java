/*
 * Lets the user bind and unbind the account's phone, QQ, WeChat and Alipay logins. Bound state is
 * read from UserCache under login types 0 (phone), 1 (WeChat), 2 (QQ) and 6 (Alipay), and each
 * button switches between bind and unbind. QQ and WeChat are authorized through UMShareAPI and
 * then sent with MessageInfoManager.bindThirdLogin. Alipay first fetches a config string from the
 * server, runs AuthTask on a worker thread and binds from handler message 1002, with
 * pendingLoginType carrying whether that round binds or unbinds. Server replies arrive in
 * onAction, which redraws the buttons on success.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.telvivio.aoelailiao.protobuf.UserPlatformInfo;
import com.telvivio.swapshop.library.log.Log;
import com.telvivio.swapshop.library.utils.DialogUtil;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.config.AuthResult;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

@Route({"aoeliaobei://platformapi/thirdPlatform", "aoeliaobei://thirdPlatform"})
public class ThirdPlatformActivity extends BaseActivity {
    // Labels and backgrounds of these buttons are set by updateButtonState from the flags below.
    private TextView aliLoginButton = null;
    private TextView qqLoginButton = null;
    private TextView weixinLoginButton = null;
    private TextView phoneLoginButton = null;

    // Bound state per platform, refreshed only by showBoundPlatforms; onClick reads these flags to
    // choose between bind and unbind.
    private boolean isAliBound = false;
    private boolean isWeixinBound = false;
    private boolean isQqBound = false;
    private boolean isPhoneBound = false;


    // Holds the masked phone number; it is visible only while a phone login is bound.
    private TextView phoneNumberText = null;
    private UMShareAPI shareApi;
    // Operation code for the pending Alipay round, 1 to bind and 2 to unbind. onClick sets it
    // before the config request, and the handler reads it when AuthTask returns.
    private int pendingLoginType;

    @Override
    protected void initEvent() {
        setTitle("账号绑定");
        shareApi = UMShareAPI.get(this);
        LayoutInflater.from(this).inflate(R.layout.tt_activity_third_platform, contentLayout);
        aliLoginButton = (TextView) findViewById(R.id.tt_third_login_ali_btn);
        qqLoginButton = (TextView) findViewById(R.id.tt_third_login_qq_btn);
        weixinLoginButton = (TextView) findViewById(R.id.tt_third_login_weixin_btn);
        phoneLoginButton = (TextView) findViewById(R.id.tt_third_login_phone_btn);
        phoneNumberText = (TextView) findViewById(R.id.tt_third_login_phone_number);

        aliLoginButton.setOnClickListener(this);
        qqLoginButton.setOnClickListener(this);
        weixinLoginButton.setOnClickListener(this);
        phoneLoginButton.setOnClickListener(this);

        // Draws the buttons from the cache at start; onIMServiceConnected later asks for the
        // server's list, and onAction redraws when that reply arrives.
        showBoundPlatforms();
    }

    private void showBoundPlatforms() {
        // These codes are the same login types that onClick and confirmUnbind pass on: 0 phone, 2
        // QQ, 6 Alipay, 1 WeChat.
        isPhoneBound = UserCache.getInstance().isThirdLoginPlatformExist(0);
        isQqBound = UserCache.getInstance().isThirdLoginPlatformExist(2);
        isAliBound = UserCache.getInstance().isThirdLoginPlatformExist(6);
        isWeixinBound = UserCache.getInstance().isThirdLoginPlatformExist(1);

        updateButtonState(aliLoginButton, isAliBound);
        updateButtonState(weixinLoginButton, isWeixinBound);
        updateButtonState(qqLoginButton, isQqBound);
        updateButtonState(phoneLoginButton, isPhoneBound);

        if (isPhoneBound) {
            String login_id = UserCache.getInstance().getThirdLoginPlatformInfo(0).login_id;
            try {
                // 隐藏手机号中间四位
                String phonePrefix = login_id.substring(0, (login_id.length() - login_id.substring(3).length()));
                // An id shorter than 7 characters makes substring throw. The catch swallows the
                // exception, so the phone text keeps its previous text and visibility.
                String phoneSuffix = login_id.substring(7);
                String maskedPhone = phonePrefix + "****" + phoneSuffix;

                phoneNumberText.setText(maskedPhone);
                phoneNumberText.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        } else {
            phoneNumberText.setVisibility(View.GONE);
        }

    }

    // A bound platform gets the unbind background and label, and an unbound one gets the bind
    // background and label.
    private void updateButtonState(TextView textView, boolean status) {
        if (status) {
            textView.setBackgroundResource(R.drawable.third_platform_unbind);
            textView.setText("解绑");
        } else {
            textView.setBackgroundResource(R.drawable.third_platform_bind);
            textView.setText("绑定");
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tt_third_login_ali_btn) {
            if (isAliBound) {
                // Unbinding Alipay also needs a fresh authorization. The round is marked 2, and
                // confirmUnbind(6) later requests the same config that binding uses.
                pendingLoginType = 2;
                confirmUnbind(6);
            } else {
                pendingLoginType = 1;
                // Binding Alipay starts by requesting the config string; AuthTask runs only after
                // onAction receives it.
                MessageInfoManager.getInstant().getThirdLoginConfig(1);
                showDialog("","",false);
            }

        } else if (vId == R.id.tt_third_login_phone_btn) {
            if (isPhoneBound) {
                // The phone login is unbound from the cached platform info, with no
                // re-authorization.
                confirmUnbind(0);
            } else {
                Intent intent = new Intent(ThirdPlatformActivity.this, BindPhoneActivity.class);

                startActivity(intent);
            }
        } else if (vId == R.id.tt_third_login_weixin_btn) {
            if (isWeixinBound) {
                confirmUnbind(1);
            } else {
                authorizeAndBind(1, SHARE_MEDIA.WEIXIN);
            }
        } else if (vId == R.id.tt_third_login_qq_btn) {
            if (isQqBound) {
                confirmUnbind(2);
            } else {
                authorizeAndBind(2, SHARE_MEDIA.QQ);
            }
        }
    }


    // Authorizes with the given platform and, on success, sends a bind request (operation 1) with
    // the given loginType. WeChat must be installed before the SDK is asked. No progress dialog is
    // open yet, so the early returns don't dismiss one.
    protected void authorizeAndBind(final int loginType, SHARE_MEDIA platform_type) {
        shareApi = UMShareAPI.get(this);
        if (shareApi == null) {
            return;
        }
        if (platform_type == SHARE_MEDIA.WEIXIN) {
            boolean installed = shareApi.isInstall(this, SHARE_MEDIA.WEIXIN);
            if (!installed) {
                IMUIHelper.showToast(this, "需要安装微信", Toast.LENGTH_SHORT);
                return;
            }
        }
        shareApi.getPlatformInfo(this, platform_type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // This dialog covers the time between the SDK result and the checks below; it is
                // replaced by the binding dialog or closed on failure.
                showDialog(getString(R.string.wait), getString(R.string.logining), true);

                String openid = null;
                String unionid = "";
                String passwd_token = null;
                if (data != null) {
                    try {
                        // unionid falls back to uid when missing or empty, and openid does the
                        // same. For example, a QQ result with uid u1 and access_token t gives
                        // unionid u1, openid u1 and token t.
                        if (data.get("unionid") != null) {
                            unionid = data.get("unionid");
                        }
                        if (TextUtils.isEmpty(unionid)) {
                            unionid = data.get("uid");
                        }
                        openid = data.get("openid");
                        if (TextUtils.isEmpty(openid)) {
                            openid = data.get("uid");
                        }
                        // The token key depends on the platform, and Sina also accepts access_key.
                        // Any other platform leaves the token null, so it fails the check below.
                        if (platform == SHARE_MEDIA.SINA) {
                            passwd_token = data.get("access_token");
                            if (passwd_token == null) {
                                passwd_token = data.get("access_key");
                            }
                        } else if (platform == SHARE_MEDIA.QQ) {
                            passwd_token = data.get("access_token");
                        } else if (platform == SHARE_MEDIA.WEIXIN) {
                            passwd_token = data.get("access_token");
                        }
                    } catch (NumberFormatException e) {
                    }

                } else {
                    // With no data the token stays null, so the check below also returns after
                    // this message.
                    dismissDialog();
                    IMUIHelper.showToast(ThirdPlatformActivity.this, "获取第三方登录信息失败，错误码：" + action, Toast.LENGTH_SHORT);
                    Log.d("TestData", "发生错误：" + action);
                }
                // A bind needs both a token and a union id; without either, the progress dialog is
                // closed and nothing is sent.
                if (passwd_token == null || TextUtils.isEmpty(passwd_token) ||
                        unionid == null || TextUtils.isEmpty(unionid)) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    IMUIHelper.showToast(ThirdPlatformActivity.this, "授权错误", Toast.LENGTH_SHORT);
                    return;
                }
                showDialog("绑定中。。。", getString(R.string.wait), false);
                UserPlatformInfo userPlatformInfo = new UserPlatformInfo.Builder().
                        login_passwd_token(passwd_token).
                        login_id(openid).
                        login_type(loginType)
                        .wx_union_id(unionid).build();

                // Operation 1 marks a bind; onAction shows the bind toast when a success reply
                // carries operation_type 1.
                MessageInfoManager.getInstant().bindThirdLogin(1, userPlatformInfo, "");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Toast.makeText(getApplicationContext(), "授权错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Runs the same authorization as authorizeAndBind but sends operation 2 to unbind.
    // confirmUnbind has already shown a progress dialog, so the early returns and the error and
    // cancel callbacks dismiss it.
    protected void authorizeAndUnbind(final int loginType, SHARE_MEDIA platform_type) {
        shareApi = UMShareAPI.get(this);
        if (shareApi == null) {
            dismissDialog();
            return;
        }
        if (platform_type == SHARE_MEDIA.WEIXIN) {
            boolean installed = shareApi.isInstall(this, SHARE_MEDIA.WEIXIN);
            if (!installed) {
                dismissDialog();
                IMUIHelper.showToast(this, "需要安装微信", Toast.LENGTH_SHORT);
                return;
            }
        }
        shareApi.getPlatformInfo(this, platform_type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                showDialog(getString(R.string.wait), getString(R.string.logining), true);

                String openid = null;
                String unionid = "";
                String passwd_token = null;
                if (data != null) {
                    try {
                        if (data.get("unionid") != null) {
                            unionid = data.get("unionid");
                        }
                        if (TextUtils.isEmpty(unionid)) {
                            unionid = data.get("uid");
                        }
                        openid = data.get("openid");
                        if (TextUtils.isEmpty(openid)) {
                            openid = data.get("uid");
                        }
                        if (platform == SHARE_MEDIA.SINA) {
                            passwd_token = data.get("access_token");
                            if (passwd_token == null) {
                                passwd_token = data.get("access_key");
                            }
                        } else if (platform == SHARE_MEDIA.QQ) {
                            passwd_token = data.get("access_token");
                        } else if (platform == SHARE_MEDIA.WEIXIN) {
                            passwd_token = data.get("access_token");
                        }
                    } catch (NumberFormatException e) {
                    }

                } else {
                    dismissDialog();
                    IMUIHelper.showToast(ThirdPlatformActivity.this, "获取第三方登录信息失败，错误码：" + action, Toast.LENGTH_SHORT);
                    Log.d("TestData", "发生错误：" + action);
                }
                if (passwd_token == null || TextUtils.isEmpty(passwd_token) ||
                        unionid == null || TextUtils.isEmpty(unionid)) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    IMUIHelper.showToast(ThirdPlatformActivity.this, "授权错误", Toast.LENGTH_SHORT);
                    return;
                }
                showDialog("绑定中。。。", getString(R.string.wait), false);
                UserPlatformInfo userPlatformInfo = new UserPlatformInfo.Builder().
                        login_passwd_token(passwd_token).
                        login_id(openid).
                        login_type(loginType)
                        .wx_union_id(unionid).build();

                // Operation 2 marks an unbind, matched by the unbind toast in onAction.
                MessageInfoManager.getInstant().bindThirdLogin(2, userPlatformInfo, "");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                dismissDialog();
                Toast.makeText(getApplicationContext(), "授权错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                dismissDialog();
                Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
            }
        });

    }

    // Asks for confirmation before unbinding the given login type. The cached UserPlatformInfo is
    // captured now but used only for the phone case. WeChat and QQ re-authorize through
    // authorizeAndUnbind, and Alipay repeats the config request with pendingLoginType already set
    // to 2.
    protected void confirmUnbind(final int loginType) {
        String loginName = CommonUtil.getLoginType(ThirdPlatformActivity.this, loginType);
        String msg = "您确定解绑" + loginName + "?";

        final UserPlatformInfo userPlatformInfo = UserCache.getInstance().getThirdLoginPlatformInfo(loginType);
        DialogUtil.getInstance().showHasTitleAlertDialog(this, "提示", msg, getString(R.string.confirm),
                getString(R.string.cancel), new DialogUtil.ConfirmCallBack() {
                    @Override
                    public void confirmCallback(Object value) {
                        showDialog("解绑中。。。", getString(R.string.wait), false);
                        if (loginType == 0) {
                            MessageInfoManager.getInstant().bindThirdLogin(2, userPlatformInfo, "");
                        } else {
                            if (loginType == 1) {
                                authorizeAndUnbind(1, SHARE_MEDIA.WEIXIN);
                            } else if (loginType == 2) {
                                authorizeAndUnbind(2, SHARE_MEDIA.QQ);
                            } else if (loginType == 6) {
                                // For Alipay the unbind is finished by the handler after AuthTask,
                                // using pendingLoginType.
                                MessageInfoManager.getInstant().getThirdLoginConfig(1);
                            }
                        }
                    }
                });
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // Reply to bindThirdLogin for binding, for unbinding and for the query sent in
        // onIMServiceConnected.
        if (action.equals("com.fenlatec.sim.bind.third.platform")) {
            dismissDialog();
            int result_code = intent.getIntExtra("result_code", -1);
            // On success operation_type picks the toast: 1 for bind and 2 for unbind. Other
            // values, such as the 0 sent by onIMServiceConnected, only redraw the buttons.
            int operation_type = intent.getIntExtra("operation_type", -1);
            if (result_code == 0) {
                if (operation_type == 1) {
                    IMUIHelper.showToast(this, "绑定成功");
                } else if (operation_type == 2) {
                    IMUIHelper.showToast(this, "解绑成功");
                }
                showBoundPlatforms();
            } else if (result_code < 0) {
                // A missing result_code defaults to -1 and is shown as a timeout.
                IMUIHelper.showToast(this, getString(R.string.time_out), Toast.LENGTH_SHORT);
            } else {
                // Positive codes show the reply's result_string.
                String resultString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(this, resultString, Toast.LENGTH_SHORT);
            }
        } else if (action.equals("com.fenlatec.sim.get.third.platform.config")) {
            // Reply to getThirdLoginConfig; only result 0 with operation_type 1 starts the Alipay
            // authorization.
            dismissDialog();
            int result_code = intent.getIntExtra("result_code", -1);
            if (result_code == 0) {
                final String thirdLoginConfig = intent.getStringExtra("third_login_config");
                // operation_type defaults to 0 here, so a reply without it does not start
                // AuthTask.
                int operation_type = intent.getIntExtra("operation_type", 0);
                if (operation_type == 1) {
                    Runnable authRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造AuthTask 对象
                            AuthTask authTask = new AuthTask(ThirdPlatformActivity.this);
                            // 调用授权接口，获取授权结果
                            Map<String, String> result = authTask.authV2(thirdLoginConfig, true);

                            Message msg = new Message();
                            msg.what = 1002;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };

                    // authV2 returns only when the authorization ends, so it runs on its own
                    // thread and hands the result map to handler as message 1002.
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                }

            } else if (result_code == -2) {
                // -2 is checked before the general negative case; the user is sent to login and
                // this screen closes.
                IMUIHelper.jumpToLogin(this);
                finish();
            } else if (result_code == 1102) {
                // Code 1102 opens AliAuthActivity instead of showing an error toast.
                Intent intent1 = new Intent(this, AliAuthActivity.class);
                startActivity(intent1);
            }
            else if (result_code < 0) {
                // Any other negative code, including the -1 default, is shown as a timeout.
                IMUIHelper.showToast(this, "获取红包" + getString(R.string.time_out));
            } else {
                // Positive codes show the reply's result_string, or a fallback text when it is
                // absent.
                String resultString = intent.getStringExtra("result_string");
                if (resultString != null) {
                    IMUIHelper.showToast(this, resultString);
                } else {
                    IMUIHelper.showToast(this, "未知错误");
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Replaces the default title bar with a HeaderView whose back button closes the screen.
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        LinearLayout.LayoutParams top_layout_params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLayout.addView(headerView, top_layout_params);
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        headerView.setTitle("账号绑定");
    }

    @Override
    public void onIMServiceConnected() {
        // Operation 0 asks for the bound platforms; onAction redraws on a successful reply without
        // showing a toast.
        MessageInfoManager.getInstant().bindThirdLogin(0, null, "");
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // Replaces the base handler so that message 1002 from the Alipay thread is handled here;
        // other message codes are ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1002: {
                        @SuppressWarnings("unchecked")
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                        String resultStatus = authResult.getResultStatus();

                        // 判断resultStatus 为“9000”且result_code
                        // 为“200”则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            // Alipay uses login type 6, with the uid in wx_union_id, the Alipay
                            // open id as login_id and the auth code as the token; pendingLoginType
                            // decides between bind (1) and unbind (2).
                            UserPlatformInfo userPlatformInfo = new UserPlatformInfo.Builder().
                                    login_type(6).
                                    wx_union_id(authResult.getUid()).
                                    login_id(authResult.getAlipayOpenId()).
                                    login_passwd_token(authResult.getAuthCode()).build();
                            MessageInfoManager.getInstant().bindThirdLogin(pendingLoginType, userPlatformInfo, "");
                            // The dialog opens after the request is sent; onAction closes it when
                            // the bind reply arrives.
                            showDialog("","",false);

                        } else {
                            // 其他状态值则为授权失败
                            Toast.makeText(ThirdPlatformActivity.this,
                                    "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }
}
