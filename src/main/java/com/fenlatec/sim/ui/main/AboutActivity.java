/*
 * Shows the about screen. It has a title bar with a back button, the app name followed by "v", the
 * version name and the "version" meta-data value, and a help row that opens help. initData builds
 * the title bar and initEvent inflates the content and hides the feedback row. Quick taps on the
 * icon count down in clickCount, and when it reaches zero the log file is uploaded and the
 * returned message is shown in a toast.
 */
package com.fenlatec.sim.ui.main;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telvivio.swapshop.library.widget.emoji.EmojiconTextView;
import com.chenenyu.router.annotation.Route;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.QiniuUtils;

@Route({"aoeliaobei://platformapi/about", "aoeliaobei://about"})
public class AboutActivity extends BaseActivity implements View.OnClickListener {
	private static final long CLICK_INTERVAL_MS = 500;//500毫秒内点击有效
	private RelativeLayout helpLayout;
	private RelativeLayout feedBackLayout;

	private EmojiconTextView appNameView;
	private ImageView appIcon;

	// Static, so the time of the last tap is shared by every instance of this screen.
	private static long lastClickTime;

	// Counts the quick taps still needed. It goes back to 5 after a slow tap or once an upload
	// starts.
	private int clickCount = 5;

	@Override protected void initData() {
		HeaderView headerView = new HeaderView(this);
		titleLayout.removeAllViews();
		titleLayout.addView(headerView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		headerView.setLeftImage(R.drawable.white_back);
		headerView.setLeftClickListener(new CloseListener(this));
		headerView.setTitle("关于");
	}

	@Override public void onIMServiceConnected() {

	}

	@Override protected void initEvent() {
		LayoutInflater.from(this).inflate(R.layout.activity_about, contentLayout);
		appIcon = (ImageView) findViewById(R.id.tt_about_icon);
		appNameView = (EmojiconTextView) findViewById(R.id.about_app_name);
		helpLayout = (RelativeLayout) findViewById(R.id.about_help);
		helpLayout.setOnClickListener(this);
        appIcon.setOnClickListener(this);
		feedBackLayout = (RelativeLayout) findViewById(R.id.about_feed_back);
		feedBackLayout.setOnClickListener(this);
		String channelId = "";
		String versionName = "";
		try {
			ApplicationInfo appInfo = getPackageManager()
					.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			// If the meta-data or its "version" key is missing, the exception is caught and the
			// affected parts of the text stay "".
			channelId = appInfo.metaData.get("version").toString();
			versionName = CommonUtil.getVersionName(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		appNameView.setText(getString(R.string.app_name) + "v" + versionName + "." + channelId);

		// 让用户反馈那块不可见
		feedBackLayout.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (R.id.about_help == id) {
			IMUIHelper.jumpToHelp(AboutActivity.this);
		} else if (R.id.tt_about_icon == id){
			// 快速连续点击图标5次后上传日志文件
			if (isQuickClick()){
				// The first tap of a burst compares against an old or zero lastClickTime, so it
				// only resets the count to 5. The upload therefore starts on the sixth tap when
				// each tap follows the previous one within 500 ms.
				clickCount--;
			}else {
				clickCount = 5;
			}
			if (clickCount == 0){
				clickCount = 5;
				IMUIHelper.showToast(this,"上传log文件中",Toast.LENGTH_SHORT);
				QiniuUtils.getInstance().uploadLogFile(this, new QiniuUtils.UploadLogCallBack() {
					@Override public void uploadResult(final int errorCode, final String message) {
						// The result toast is posted through handler instead of being shown
						// directly from the upload callback.
						handler.post(new Runnable() {
							@Override public void run() {
								IMUIHelper.showToast(AboutActivity.this,message);
							}
						});

					}
				});
			}
		}
	}

	private boolean isQuickClick() {
		long currentClickTime = System.currentTimeMillis();
		long elapsedTime = currentClickTime - lastClickTime;
		lastClickTime = currentClickTime;
		// A tap is quick when 500 ms or less has passed since the previous tap. lastClickTime is
		// updated on every call, quick or not.
		return !(elapsedTime > CLICK_INTERVAL_MS);
	}


}
