/*
 * Shows a shared message passed in as a serializable extra: an app icon, a title, the content, and
 * an action button. The button's state depends on whether `DateUtil.isActivity` reports the share
 * deadline as still active. Pressing it opens the share's scheme URL if the target app's package
 * is installed, and the app's download URL otherwise, both as `ACTION_VIEW` intents. `initData`,
 * `initEvent` and `onClick` all dereference the `shareInfo` read in `initView`.
 */
package com.fenlatec.sim.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.aoelailiao.protobuf.ShareUserCustomInfo;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.core.local.manager.ImageLoadManager;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.util.CommonUtil;
import com.fenlatec.sim.util.DateUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ShareMessageDetailActivity extends BaseActivity implements View.OnClickListener {

    private ShareUserCustomInfo shareInfo;
    private HeaderView headerView;
    private ImageView appIconView;
    private TextView titleView;
    private TextView contentView;
    private Button operationButton;

    @Override
    protected void initData() {
        headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(-1, -2));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
        // The header gets the app name as its title only when app info is present.
        if (shareInfo.share_app_info != null) {
            headerView.setTitle(shareInfo.share_app_info.app_name);
        }

    }

    @Override
    protected void initView() {
        super.initView();
        // A missing extra finishes the activity at once.
        shareInfo = (ShareUserCustomInfo) getIntent().getSerializableExtra("share_message_info");
        if (shareInfo == null) {
            skipInit=true;
            finish();
        }
    }

    @Override
    protected void initEvent() {
        LayoutInflater.from(this).inflate(R.layout.activity_share_message_detail, contentLayout);
        appIconView = findViewById(R.id.share_app_icon);
        titleView = findViewById(R.id.share_title);
        contentView = findViewById(R.id.share_content);
        operationButton = findViewById(R.id.share_message_operation);
        operationButton.setOnClickListener(this);
        // The icon is drawn with corners rounded to 5dp converted to pixels, with no margin.
        ImageLoadManager.getInstant().loadBitmap(this, shareInfo.share_image, 0, appIconView, new
                RoundedCornersTransformation(CommonUtil.dip2px(5.0f, this), 0));

        titleView.setText(shareInfo.share_title);
        contentView.setText(shareInfo.share_content);
        // An active share gets an enabled "打开" button. An expired one gets a disabled "已失效"
        // button, so its tap never reaches `onClick`.
        if (DateUtil.isActivity(shareInfo.share_deadline_time)) {//分享未结束
            operationButton.setEnabled(true);
            operationButton.setText("打开");
            operationButton.setBackgroundResource(R.drawable.share_message_action_bg);

        } else {//分享已经结束
            operationButton.setEnabled(false);
            operationButton.setText("已失效");
            operationButton.setBackgroundResource(R.drawable.share_message_unactivity_bg);
        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.share_message_operation == view.getId()) {
            // Without app info, the button does nothing.
            if (shareInfo.share_app_info != null) {
                // The package check decides between launching the app and sending the user to its
                // download page.
                if (CommonUtil.isInstall(this, shareInfo.share_app_info.app_package_name)) {
                    // A parse or launch failure, such as no activity handling the URI, is only
                    // logged.
                    try {
                        Uri uri = Uri.parse(shareInfo.share_app_and_scheme_url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // `NEW_TASK` plus `MULTIPLE_TASK` starts the target in a task of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Uri uri = Uri.parse(shareInfo.share_app_info.app_and_download_url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } catch (Exception e) {//打开下载链接失败
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    @Override
    public void onIMServiceConnected() {

    }
}
