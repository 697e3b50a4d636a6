/*
 * Gives every screen one window: a vertical column with a title bar of natural height above a
 * content area that fills the rest. onCreate builds that column, registers for EventBus, then runs
 * the subclass hooks in a fixed order and connects the IM service last. A subclass can stop this
 * chain by setting skipInit. Each IntentEvent whose intent has an action reaches onAction on the
 * main thread. onDestroy unregisters from EventBus, closes the progress dialog and disconnects the
 * service.
 */
package com.fenlatec.sim;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chenenyu.router.Router;
import com.fenlatec.sim.core.ServiceHelper;
import com.telvivio.swapshop.library.entity.IntentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every screen: a title bar (titleLayout) above the content (contentLayout), a handler on
 * the main thread, the IM service connection, a progress dialog, and the app's intents delivered
 * to onAction through EventBus.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener, ServiceHelper.OnServiceConnectListener {
    protected BaseActivity activity;
    protected ViewGroup titleLayout;
    protected ViewGroup contentLayout;
    protected Handler handler = new Handler();
    protected Handler uiHandler;
    protected ProgressDialog progressDialog;
    protected ServiceHelper mServiceHelper = new ServiceHelper();
    protected InputMethodManager inputMethodManager;
    /**
     * True only between onResume and onPause, so subclasses can tell whether the screen is in
     * front.
     */
    protected boolean isResumed = false;
    /** Set by a hook that closes the screen early: the hooks after it are not run. */
    protected boolean skipInit = false;
    protected boolean shouldBeFinished = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleLayout = new LinearLayout(this);
        contentLayout = new LinearLayout(this);
        ((LinearLayout) contentLayout).setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the title bar spans the width at its
        // natural height.
        root.addView(titleLayout, new LinearLayout.LayoutParams(-1, -2));
        // Height 0 with weight 1 gives the content area all the height the title bar leaves.
        root.addView(contentLayout, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        // Registering before the hooks lets events posted during initialisation already reach
        // onAction.
        EventBus.getDefault().register(this);
        if (shouldInjectParams()) {
            Router.injectParams(this);
        }
        initView();
        // A hook that closes the screen sets skipInit; the hooks after it do not run, and neither
        // does the service connection.
        if (skipInit) {
            return;
        }
        initHandler();
        initData();
        // Checked again because initData may also decide to close the screen.
        if (skipInit) {
            return;
        }
        initHeader();
        initLayout();
        initEvent();
        // This activity is passed as the listener, so onIMServiceConnected is where subclasses act
        // on the connection.
        mServiceHelper.conn(this, this);
    }

    protected boolean shouldInjectParams() {
        return false;
    }

    protected void initView() {
    }

    protected void initHandler() {
    }

    protected void initData() {
    }

    protected void initHeader() {
    }

    protected void initLayout() {
    }

    protected void initEvent() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIntentEvent(IntentEvent event) {
        Intent intent = event.getIntent();
        // Intents without an action are dropped, so onAction always gets a non-null action.
        if (intent != null && intent.getAction() != null) {
            onAction(intent.getAction(), intent);
        }
    }

    public void onAction(String action, Intent intent) {
    }

    @Override
    public void onIMServiceConnected() {
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so nothing sees the screen as resumed while it pauses.
        isResumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no onAction can run during teardown.
        EventBus.getDefault().unregister(this);
        dismissDialog();
        mServiceHelper.disconn(this);
        super.onDestroy();
    }

    public void showDialog() {
        showDialog("", "请稍候...", true);
    }

    public void showDialog(String title, String message, boolean cancelable) {
        // Closes any earlier dialog so at most one is shown, and progressDialog always refers to
        // it.
        dismissDialog();
        progressDialog = ProgressDialog.show(this, title, message, true, cancelable);
    }

    public void dismissDialog() {
        // The null check makes repeated calls harmless, for example from onDestroy after a manual
        // dismiss.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    protected void showNoPic() {
        Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
    }

    protected void applyRedPacketGradient() {
        applyTitleColor(Color.rgb(0xD8, 0x4E, 0x43));
    }

    protected void applyGrayGradient() {
        applyTitleColor(Color.rgb(0x44, 0x44, 0x44));
    }

    private void applyTitleColor(int color) {
        // Needs titleLayout, which exists only once onCreate has built the window.
        titleLayout.setBackgroundColor(color);
        getWindow().setStatusBarColor(color);
    }
}
