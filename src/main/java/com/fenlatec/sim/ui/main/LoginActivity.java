/*
 * Runs the sign-in screen: it adds the login layout and a header, then lets the user sign in with
 * a password, an SMS code, or a third-party account. WeChat and QQ go through UMShareAPI. Alipay
 * first asks the server for a config, then runs AuthTask on a worker thread and passes the result
 * back through the handler. Every path ends in ActivityService.loginByProtoBuf with a numeric
 * login type, and the server's reply arrives later as a broadcast action in onAction. The
 * loginType field is shared by updateLoginTypeViews, onClick and doLogin, and it decides both how
 * the form looks and what credential is sent.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.telvivio.swapshop.library.log.Log;
import com.telvivio.swapshop.library.utils.DialogUtil;
import com.telvivio.swapshop.library.utils.Md5Helper;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.config.AuthResult;
import com.fenlatec.sim.core.local.ActivityService;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.TimeCountTextView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.SharePreferenceUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity {
    private EditText usernameEdit = null;
    private EditText passwordEdit = null;
    private Button loginButton = null;

    private InputMethodManager inputMethodManager3;
    private TextView getAuthCodeText = null;
    private TimeCountTextView authCodeTimer;
    /**
     * Counts down quick taps on the title; it is reset to 5 by any slow tap, and reaching exactly
     * 0 makes the server toggle button visible.
     */
    private int remainingTestClicks = 5;
    /**
     * Only 0 (password) and 5 (SMS code) are used here; the same number is passed as the type to
     * loginByProtoBuf, next to 1, 2 and 3 for third-party logins and 6 for Alipay.
     */
    private int loginType = 0;

    private TextView loginTypeText;

    private TextView forgottenText = null;

    private View weixinView,qqView, thirdPlatformAliView;
    private View loginTitleView;

    /**
     * Mirrors the persisted "sp_is_test" preference and picks which label refreshIpButtonText
     * shows.
     */
    private boolean isTestServer;
    private Button ipStatusButton;

    /**
     * openId, nickname, avatarUrl, accessToken, unionId and gender are filled from the UMeng
     * profile map in thirdPartyLogin; only openId, accessToken and unionId are sent to the server.
     */
    private String openId = "";
    private String nickname;
    private String avatarUrl;
    private String accessToken = "";
    private String unionId = "";
    private int gender;
    private UMShareAPI shareApi;
    /**
     * Read from the launching intent in initView and again in onNewIntent; navigateToMain skips
     * opening MainActivity when it is 1.
     */
    private int openFrom = 0; //0表示启动一个新的loginActivity;1表示跳转到已有的losinActivity

    @Override
    protected void initData() {
        // Replaces the base title area with a header whose close image calls onBackPressed, which
        // goes to the home screen instead of finishing this activity.
        HeaderView headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        headerView.setLeftImage(R.drawable.close_activity);
        headerView.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the value read in initView when an existing instance is brought back with a new
        // intent.
        openFrom = intent.getIntExtra("activity_open_from", 0);
    }

    @Override
    protected void initEvent() {
        inputMethodManager3 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The layout has to be inflated into contentLayout before the findViewById calls below, or
        // they would find no views.
        inflater.inflate(R.layout.activity_login, contentLayout);
        usernameEdit = (EditText) findViewById(R.id.login_et_username);
        passwordEdit = (EditText) findViewById(R.id.login_et_password);
        loginButton = (Button) findViewById(R.id.login_btn_login);

        loginTitleView = findViewById(R.id.login_title);
        weixinView = findViewById(R.id.third_platform_weixin);
        qqView = findViewById(R.id.third_platform_qq);
        thirdPlatformAliView = findViewById(R.id.third_platform_ali);

        weixinView.setOnClickListener(this);
        qqView.setOnClickListener(this);
        thirdPlatformAliView.setOnClickListener(this);

        loginTitleView.setOnClickListener(this);
        // The Alipay entry is hidden, but its click listener stays registered.
        thirdPlatformAliView.setVisibility(View.GONE);

        ipStatusButton = (Button) findViewById(R.id.tt_activity_login_ip_status);
        ipStatusButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        getAuthCodeText = (TextView) findViewById(R.id.login_tv_get_auth_code);
        getAuthCodeText.setOnClickListener(this);
        // Counts down 60 seconds in 1-second ticks; onAction starts it only after the server
        // confirms an SMS code was sent, and when it ends the text becomes clickable again and
        // offers a retry.
        authCodeTimer = new TimeCountTextView(getAuthCodeText, this, 60 * 1000L, 1000L, new TimeCountTextView.TimeCountTimer() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinished() {
                getAuthCodeText.setClickable(true);
                getAuthCodeText.setText("点击重试");
            }
        });
        loginTypeText = (TextView) findViewById(R.id.tt_activity_login_login_type);
        loginTypeText.setOnClickListener(this);

        forgottenText = (TextView) findViewById(R.id.tt_login_forgotten);
        forgottenText.setOnClickListener(this);

        // Runs before the watchers are added, so the password clear inside it does not yet trigger
        // updateLoginButton; the explicit call further down sets the button's first look.
        updateLoginTypeViews();
        passwordEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
        usernameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });

        updateLoginButton();
        // Pre-fills the phone number that navigateToMain saved after the last successful login;
        // setText fires the watcher, so the button look updates.
        String saveUserNmae = SharePreferenceUtil.getSharedPreferenceString(false,
                "sp_data_file", "sp_phone", LoginActivity.this, "");
        if (!TextUtils.isEmpty(saveUserNmae)){
            usernameEdit.setText(saveUserNmae);
        }
        // Defaults to false (production) when the preference was never written.
        isTestServer = SharePreferenceUtil.getSharedPreferencesBoolean(false,"sp_data_file","sp_is_test", LoginActivity.this,false);
        refreshIpButtonText();
    }

    // Clears the password field and switches the form between password and SMS code login.
    private void updateLoginTypeViews() {
        // Once the watchers exist, this clear fires afterTextChanged, so switching modes also
        // resets the login button to its unused look.
        passwordEdit.setText("");
        // Any loginType other than 0 or 5 leaves the views unchanged.
        if (loginType == 0) {
            getAuthCodeText.setVisibility(View.INVISIBLE);
            loginTypeText.setText("用短信验证码登录");
            passwordEdit.setHint("请填写密码");
            forgottenText.setVisibility(View.VISIBLE);
        } else if (loginType == 5) {
            getAuthCodeText.setVisibility(View.VISIBLE);
            loginTypeText.setText("用密码登录");
            passwordEdit.setHint("请填写验证码");
            forgottenText.setVisibility(View.GONE);
        }
    }

    // Shows the login button as usable only when both fields are filled.
    private void updateLoginButton() {
        // Only the background changes and the button stays clickable, so onClick checks the fields
        // again before logging in.
        if (TextUtils.isEmpty(usernameEdit.getText().toString())
                || TextUtils.isEmpty(passwordEdit.getText().toString())) {
            loginButton.setBackgroundResource(R.drawable.login_unused);

        } else {
            loginButton.setBackgroundResource(R.drawable.login_can_used);

        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.login_btn_login == id) {
            // Hides the keyboard first, so the toast or dialog that follows is not covered.
            inputMethodManager3.hideSoftInputFromWindow(passwordEdit.getWindowToken(), 0);
            String pwd = passwordEdit.getText().toString();
            String account = usernameEdit.getText().toString();
            if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(account)) {
                IMUIHelper.showToast(LoginActivity.this, "请填写用户名、密码！", Toast.LENGTH_SHORT);
            } else {
                if (CommonUtil.isNetworkConnected(LoginActivity.this)) {
                    doLogin();
                } else {
                    DialogUtil.getInstance().showOnChooseAlertDialog(LoginActivity.this, getString(R.string.no_net), getString(R.string.yes), null);
                }

            }
        } else if (R.id.login_tv_get_auth_code == id) {
            if (TextUtils.isEmpty(usernameEdit.getText().toString())) {
                IMUIHelper.showToast(LoginActivity.this, "请填写手机号码");
                return;
            }
            // Operation type 1 tags this request; onAction ignores SMS replies with any other
            // operation_type, and the progress dialog shown here is dismissed there.
            MessageInfoManager.getInstant().getSMSAuthCode(usernameEdit.getText().toString(), 1);
            showDialog("提示", "正在获取验证码", false);

        } else if (R.id.tt_activity_login_ip_status == id) {
            // Flips the flag, updates the label and persists it, so the choice survives restarts
            // and is read back in initEvent.
            isTestServer = !isTestServer;
            refreshIpButtonText();
            SharePreferenceUtil.setSharedPreferenceBoolean(false,"sp_data_file","sp_is_test", LoginActivity.this,isTestServer);
        } else if (R.id.login_title == id) {
            // Taps count only when the username field holds exactly this value. Example after a
            // pause: the first tap resets the counter to 5, then five more taps each within 500 ms
            // take it 4, 3, 2, 1, 0, so six taps in all reveal the toggle.
            if (!usernameEdit.getText().toString().equals("666666")) {
                return;
            }
            boolean isDobuleClick = isDoubleClick();
            if (isDobuleClick) {
                remainingTestClicks--;
            } else {
                remainingTestClicks = 5;
            }

            if (remainingTestClicks == 0) {
                ipStatusButton.setVisibility(View.VISIBLE);
            }

        } else if (R.id.tt_activity_login_login_type == id) {
            // Toggles between the two modes; updateLoginTypeViews then clears whatever was typed
            // as password or code.
            if (loginType == 0) {
                loginType = 5;
            } else if (loginType == 5) {
                loginType = 0;
            }
            updateLoginTypeViews();
        } else if (id == R.id.tt_login_forgotten ){
            Intent intent = new Intent(LoginActivity.this, AuthPhoneActivity.class);
            // Type 2 tells AuthPhoneActivity to handle the forgotten-password case.
            intent.putExtra("auth_phone_type", 2);
            startActivity(intent);
        } else if (R.id.third_platform_weixin == id){
            thirdPartyLogin(SHARE_MEDIA.WEIXIN);
        } else if (R.id.third_platform_qq == id){
            thirdPartyLogin(SHARE_MEDIA.QQ);
        } else if (R.id.third_platform_ali == id){
            // Asks the server for the Alipay login config with operation type 1; onAction starts
            // the Alipay auth only when the reply carries that same operation type.
            MessageInfoManager.getInstant().getThirdLoginConfig(1);
            showDialog("","",false);

        }
    }

    private void thirdPartyLogin(SHARE_MEDIA platform) {
        // Only WeChat is checked for being installed; QQ goes straight to getPlatformInfo.
        shareApi = UMShareAPI.get(this);
        if(shareApi == null) {
            return;
        }
        if (platform == SHARE_MEDIA.WEIXIN && !shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            IMUIHelper.showToast(this, "需要安装微信", Toast.LENGTH_SHORT);
            return;
        }
        shareApi.getPlatformInfo(LoginActivity.this, platform, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.i("mShareAPI onStart");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Toast.makeText(getApplicationContext(),
                        "授权错误", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                handler.sendEmptyMessage(5010);

                // Server login type for the platform: WeChat 1, QQ 2, Sina 3; any other platform
                // leaves it at 0.
                int type = 0;
                if (map != null) {
                    try {
                        if (map.get("unionid") != null) {
                            unionId = map.get("unionid");
                        }
                        if (map.get("gender") != null) {
                            String genderValue = map.get("gender");
                            // Gender is 1 for "m", "男" or "1" and 2 for any other value; a numeric
                            // "sex" entry then overrides it, so gender "f" with sex "1" ends as 1.
                            if ("m".equals(genderValue) || "男".equals(genderValue) || "1".equals(genderValue)) {
                                gender = 1;
                            } else {
                                gender = 2;
                            }
                        }
                        if (map.get("sex") != null) {
                            try {
                                gender = Integer.parseInt(map.get("sex"));
                            } catch (NumberFormatException e) {
                                // A "sex" that is not a number keeps the gender read above, and
                                // the sign-in goes on with this answer's openid and token.
                                Log.e("third party gender parse failed");
                            }
                        }
                        // Later keys win: "nickname" overrides "screen_name", and "headimgurl"
                        // overrides "profile_image_url" when both are present.
                        if (map.get("screen_name") != null) {
                            nickname = map.get("screen_name");
                        }
                        if (map.get("nickname") != null) {
                            nickname = map.get("nickname");
                        }
                        if (map.get("profile_image_url") != null) {
                            avatarUrl = map.get("profile_image_url");
                        }
                        if (map.get("headimgurl") != null) {
                            avatarUrl = map.get("headimgurl");
                        }
                        // WeChat/QQ maps carry "openid"; when it is absent, "uid" is used instead.
                        openId = map.get("openid");

                        if (openId == null) {
                            openId = map.get("uid");
                        }
                        if (share_media == SHARE_MEDIA.SINA) {
                            type = 3;
                            // For Sina, "access_key" is used as the token when "access_token" is
                            // missing.
                            accessToken = map.get("access_token");
                            if (accessToken == null) {
                                accessToken = map.get("access_key");
                            }
                        } else if (share_media == SHARE_MEDIA.QQ) {
                            type = 2;
                            accessToken = map.get("access_token");
                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                            type = 1;
                            accessToken = map.get("access_token");
                        }
                    } catch (NumberFormatException e) {

                    }

                } else {
                    // A null map means no profile came back, so the dialog is dropped and the SDK
                    // status code is shown.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    IMUIHelper.showToast(LoginActivity.this,
                            "获取第三方登录信息失败，错误码：" + i, Toast.LENGTH_SHORT);
                    Log.d("TestData", "发生错误：" + i);
                    return;
                }

                // Both the platform user id and the token must be non-empty before the server is
                // contacted; otherwise the user sees an authorization error.
                if (accessToken != null && !TextUtils.isEmpty(accessToken)
                        && openId != null && !TextUtils.isEmpty(openId)) {
                    ActivityService service = mServiceHelper.getService();
                    if (null == service){
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                        IMUIHelper.showToast(LoginActivity.this, "登录错误", Toast.LENGTH_SHORT);
                        return;
                    }
                    // The platform user id stands in for the account name and the token for the
                    // credential; the outcome comes back through the login result action in
                    // onAction.
                    service.loginByProtoBuf(openId, type, accessToken, unionId);
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                    IMUIHelper.showToast(LoginActivity.this, "授权错误", Toast.LENGTH_SHORT);
                }


            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Toast.makeText(getApplicationContext(),
                        "授权取消", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Static, so the interval is measured from the last title tap in any LoginActivity instance;
     * its starting value of 0 makes the first tap count as slow.
     */
    private static long lastClickTime;

    /**
     * Records the current time and reports whether at most 500 ms passed since the previous call;
     * taps 400 ms apart return true, taps 600 ms apart return false.
     */
    private boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD <= clickIntervalMs) {
            return true;
        } else {
            return false;
        }
    }

    private static final long clickIntervalMs = 500L;

    /**
     * Checks both fields again, because the login button stays clickable even when it looks
     * unused.
     */
    private void doLogin() {
        final String userName = usernameEdit.getText().toString();
        final String pwd = passwordEdit.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            IMUIHelper.showToast(this, "请输入账号", Toast.LENGTH_SHORT);
            return;
        }

        if (TextUtils.isEmpty(pwd)) {
            IMUIHelper.showToast(this, "请输入密码", Toast.LENGTH_SHORT);
            return;
        }

        // Dismisses any earlier dialog so that progressDialog refers to only the one shown next.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        showDialog(getString(R.string.wait), getString(R.string.logining), true);

        ActivityService service = mServiceHelper.getService();
        // When the service is not bound, the attempt ends with only a log entry and the dialog
        // closed.
        if (service == null) {
            Log.e("IMService = null");
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            return;
        }
        if (loginType == 0) {
            // In password mode the server gets the MD5 of the password; in SMS mode the typed code
            // is sent as-is.
            service.loginByProtoBuf(userName, loginType, Md5Helper.encode(pwd),"");
        } else if (loginType == 5) {
            service.loginByProtoBuf(userName, loginType, pwd,"");
        }
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        // Login result codes: 0 opens the main screen; 1201 shows the server message only for
        // login_type 0; any negative code, including the -1 default when the extra is missing,
        // shows a timeout; anything else shows result_string. The progress dialog is closed in
        // every case.
        if (action.equals("com.fenlatec.sim.login.result")) {
            int resultCode = intent.getIntExtra("result_code", -1);
            if (0 == resultCode) {
                navigateToMain();
            } else if (1201 == resultCode){
                int logintype = intent.getIntExtra("login_type", 0);
                if (logintype == 0){
                    dismissDialog();
                    IMUIHelper.showToast(LoginActivity.this, intent.getStringExtra("result_string"), Toast.LENGTH_SHORT);

                }
            }else if (resultCode < 0){
                IMUIHelper.showToast(LoginActivity.this, "登录" + getString(R.string.time_out));
            } else {
                String resultString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(LoginActivity.this, resultString);
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } else if (action.equals("com.fenlatec.sim.user.get.sms.auth.code")){
            // Replies with an operation type other than 1 belong to other SMS requests and return
            // without touching the dialog.
            int operationType = intent.getIntExtra("operation_type", -1);
            if (operationType != 1){
                return;
            }
            dismissDialog();
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                // The countdown starts only on success, so a failed request leaves the get-code
                // text usable.
                authCodeTimer.start();
            } else if (resultCode < 0){
                IMUIHelper.showToast(LoginActivity.this, "获取验证码" + getString(R.string.time_out));
            } else {
                String resultString = intent.getStringExtra("result_string");
                IMUIHelper.showToast(LoginActivity.this, resultString);
            }
        } else if (action.equals("com.fenlatec.sim.get.third.platform.config")){
            dismissDialog();
            // Config reply codes: 0 with operation type 1 starts Alipay auth; -2 goes back to
            // login and finishes; 1102 opens AliAuthActivity; other negatives show a timeout;
            // positives show result_string, with a fallback when it is null.
            int resultCode = intent.getIntExtra("result_code", -1);
            if (resultCode == 0) {
                final String thirdLoginConfig = intent.getStringExtra("third_login_config");
                int operationType = intent.getIntExtra("operation_type",0);
                if (operationType == 1){
                    // authV2 blocks until the user finishes in Alipay, so it runs on its own
                    // thread, and its result map is posted as message 1002 to the handler built in
                    // initHandler.
                    Runnable authRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // 构造AuthTask 对象
                            AuthTask authTask = new AuthTask(LoginActivity.this);
                            // 调用授权接口，获取授权结果
                            Map<String, String> result = authTask.authV2(thirdLoginConfig, true);

                            Message msg = new Message();
                            msg.what = 1002;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };

                    // 必须异步调用
                    Thread authThread = new Thread(authRunnable);
                    authThread.start();
                }

            } else if (resultCode == -2){
                IMUIHelper.jumpToLogin(LoginActivity.this);
                finish();
            } else if (resultCode == 1102) {
                startActivity(new Intent(this, AliAuthActivity.class));
            } else if (resultCode < 0){
                IMUIHelper.showToast(LoginActivity.this, "获取红包" + getString(R.string.time_out));
            } else {
                String resultString = intent.getStringExtra("result_string");
                if (resultString != null) {
                    IMUIHelper.showToast(LoginActivity.this, resultString);
                } else {
                    IMUIHelper.showToast(LoginActivity.this, "未知错误");
                }
            }
        }

    }

    @Override
    public void onIMServiceConnected() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Takes the first openFrom value from the intent that started the activity; onNewIntent
        // updates it later.
        openFrom = getIntent().getIntExtra("activity_open_from", 0);
    }

    private void navigateToMain() {
        // Saves the typed phone number for the pre-fill in initEvent. MainActivity is started only
        // when openFrom is not 1 and the activity is resumed; in every case this activity
        // finishes, so with openFrom 1 the user returns to the screen underneath.
        SharePreferenceUtil.setSharedPreferenceString(false,"sp_data_file","sp_phone", LoginActivity.this,usernameEdit.getText().toString());
        if (openFrom != 1 && isResumed) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("index", 0);
            startActivity(intent);

        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Sends the user to the home screen, leaving this activity in its task, so the default
        // back behaviour of finishing it never runs.
        Intent intent = new Intent(Intent.ACTION_MAIN);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    private void refreshIpButtonText() {
        if (isTestServer) {
            // The label depends only on the flag; the click handler and initEvent call this after
            // changing or loading it.
            ipStatusButton.setText(R.string.change_ip);
        } else {
            ipStatusButton.setText(R.string.change_ip_test);
        }
    }

    @Override
    protected void initHandler() {
        super.initHandler();
        // Replaces the base handler; only message 1002, the Alipay auth result, is handled here.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case 1002: {

                        // AuthResult parses the raw map returned by authV2 into its status and
                        // code fields.
                        AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);

                        // 支付宝返回此次授权结果
                        String resultStatus = authResult.getResultStatus();

                        // 判断resultStatus 为"9000"且result_code
                        // 为"200"则代表授权成功
                        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                            ActivityService service = mServiceHelper.getService();
                            // When the service is not bound, the Alipay result is dropped with
                            // only a log entry.
                            if (null == service){
                                Log.e("IMService = null");
                                return;
                            }
                            // Alipay logins use type 6, with the Alipay open id as the account,
                            // the auth code as the credential, and the uid as the extra value; the
                            // reply then reaches onAction like the other logins.
                            service.loginByProtoBuf(authResult.getAlipayOpenId(), 6, authResult.getAuthCode(),authResult.getUid());
                            showDialog("","",false);
                        } else {
                            // 其他状态值则为授权失败
                            Toast.makeText(LoginActivity.this,
                                    "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                        }
                        break;
                    }
                }
            }
        };
    }

}
