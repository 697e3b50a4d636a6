/*
 * Binds an Alipay account to the logged-in user. A tap on the button asks the server for the
 * third-party login config. The reply reaches onAction, which starts AuthTask.authV2 with that
 * config string on a new thread. The result map comes back to handler as message 1002. When the
 * status is "9000" and the result code is "200", the uid, open id and auth code go to
 * bindThirdLogin, and a successful bind reply shows a toast and closes the screen.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.telvivio.aoelailiao.protobuf.UserPlatformInfo;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.config.AuthResult;
import com.fenlatec.sim.core.local.manager.MessageInfoManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;

import java.util.Map;

@Route({"aoeliaobei://platformapi/aliAuth", "aoeliaobei://aliAuth"})
public class AliAuthActivity extends BaseActivity implements View.OnClickListener {

	private Button authButton;

	@Override
	public void onIMServiceConnected() {

	}

	@Override
	protected void initData() {
		HeaderView headerView = new HeaderView(this);
		titleLayout.removeAllViews();
		titleLayout.addView(headerView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		headerView.setLeftImage(R.drawable.white_back);
		headerView.setLeftClickListener(new CloseListener(this));
		headerView.setTitle("授权");
	}


	@Override
	protected void initEvent() {
		LayoutInflater.from(AliAuthActivity.this)
				.inflate(R.layout.activity_ali_auth, contentLayout);
		authButton = (Button) findViewById(R.id.ali_auth);
		authButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.ali_auth) {
			// 获取第三方登录配置
			MessageInfoManager.getInstant().getThirdLoginConfig(1);
			// The progress dialog stays up until the config reply reaches onAction, which
			// dismisses it.
			showDialog("", "" ,false);
		}
	}


	@Override
	protected void initHandler() {
		super.initHandler();
		// Replaces handler so that message 1002 from the auth thread is handled here. Other what
		// values are ignored.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {

					case 1002: {

						@SuppressWarnings("unchecked")
						AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
						String resultStatus = authResult.getResultStatus();
						// resultStatus 为“9000”且result_code 为“200”则视为授权成功

						if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
							// 授权成功后调用服务器绑定接口
							UserPlatformInfo info = new UserPlatformInfo.Builder()
									.login_type(6)
									.wx_union_id(authResult.getUid())
									.login_id(authResult.getAlipayOpenId())
									.login_passwd_token(authResult.getAuthCode())
									.build();
							// The info sends login_type 6, the Alipay uid in wx_union_id, the open
							// id as login_id and the auth code as token. The reply arrives as
							// "com.fenlatec.sim.bind.third.platform", and the dialog stays up until
							// then.
							MessageInfoManager.getInstant().bindThirdLogin(1, info, "");
							showDialog("", "" ,false);
						} else {

							// Any other status or code shows a failure toast that includes the
							// returned auth code.
							Toast.makeText(AliAuthActivity.this,
									"授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
									.show();

						}
						break;
					}
					default:

						break;
				}
			}
		};
	}



	@Override
	public void onAction(String action, Intent intent) {
		super.onAction(action, intent);
		if (action.equals("com.fenlatec.sim.get.third.platform.config")) {
			dismissDialog();
			final int resultCode = intent.getIntExtra("result_code", -1);
			if (resultCode == 0) {
				final String thirdLoginConfig = intent.getStringExtra("third_login_config");
				int type = intent.getIntExtra("operation_type", 0);
				// Only operation_type 1 starts authorization. Other types do nothing.
				if (type == 1) {
					// 启动授权流程
					Runnable authRunnable = new Runnable() {
						@Override
						public void run() {
							// 构造AuthTask 对象
							AuthTask authTask = new AuthTask(AliAuthActivity.this);
							// 调用授权接口，获取授权结果
							Map<String, String> result = authTask.authV2(thirdLoginConfig, true);
							Message msg = new Message();
							msg.what = 1002;
							msg.obj = result;
							handler.sendMessage(msg);
						}
					};
					// 在新线程中调用授权接口
					Thread authThread = new Thread(authRunnable);
					authThread.start();
				}
			} else if (resultCode == -2) {
				// Code -2 sends the user to login and closes this screen.
				IMUIHelper.jumpToLogin(AliAuthActivity.this);
				finish();
			} else if (resultCode == 1102
					) {
				// Code 1102 starts another AliAuthActivity on top of this one.
				Intent intentLogin = new Intent(this, AliAuthActivity.class);
				startActivity(intentLogin);
			} else if (resultCode < 0) {
				// Other negative codes show the time-out text. Positive codes show result_string,
				// or "未知错误" when it is absent.
				IMUIHelper
						.showToast(
								this,
								"获取红包" + getString(R.string.time_out));
			} else {
				String resultString = intent.getStringExtra("result_string");
				if (resultString != null) {
					IMUIHelper.showToast(this, resultString);
				} else {
					IMUIHelper.showToast(this, "未知错误");
				}
			}
		} else if (action.equals("com.fenlatec.sim.bind.third.platform")) {
			dismissDialog();
			int resultCode = intent.getIntExtra("result_code", -1);

			// A successful bind closes the screen only for operation_type 1. Other types leave it
			// open with no toast.
			if (resultCode == 0) {
				int type = intent.getIntExtra("operation_type", 0);
				if (type == 1) {
					IMUIHelper.showToast(this, "绑定成功");
					finish();
				}
			} else if (resultCode == -2) {
				IMUIHelper.jumpToLogin(AliAuthActivity.this);
				finish();
			} else if (resultCode < 0) {
				IMUIHelper
						.showToast(
								this,
								"获取红包" + getString(R.string.time_out));
			} else {
				String resultString = intent.getStringExtra("result_string");
				if (resultString != null) {
					IMUIHelper.showToast(this, resultString);
				} else {
					IMUIHelper.showToast(this, "未知错误");
				}
			}
		}
	}
}
