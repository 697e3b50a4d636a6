/*
 * Shows one web page in a SwapshopWebView, with a loading progress bar and a header whose title
 * can be fixed by the caller. The URL and optional title come from the web_url and web_title
 * extras. When the activity is opened with a data URI, the URL comes from its jumpUrl query
 * parameter instead and is kept only if it starts with APP_PAGES. Back moves through the page
 * history before closing the screen, and a result for request 1000 reloads the page.
 */
package com.fenlatec.sim.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.R;
import com.fenlatec.sim.clicklistener.CloseListener;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.SwapshopWebView;

public class WebViewActivity extends BaseActivity {

    /** A link from outside the app opens only pages under this address. */
    private static final String APP_PAGES = "https://www.im-app.example/";

    private SwapshopWebView webView = null;

    private ProgressBar progressBar = null;

    /**
     * When non-empty this replaces the page's own title in the header.
     */
    private String pageTitle;

    private String pageUrl;

    private int operationType;

    private HeaderView headerView;

    @Override
    @SuppressLint("NewApi")
    protected void initLayout() {
        LayoutInflater.from(this).inflate(R.layout.activity_webview, contentLayout);
        webView = (SwapshopWebView) findViewById(R.id.tt_activity_webview);
        progressBar = (ProgressBar) findViewById(R.id.tt_activity_webview_progressbar);

        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {

                // At 100 the bar is hidden. Any lower value makes it visible again and sets its
                // progress, so a new load after completion shows the bar again.
                if (progress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The caller's title, if given, wins over the title the page reports.
                headerView.setTitle(TextUtils.isEmpty(pageTitle) ? title : pageTitle);
            }
        });
        loadPage();
    }

    private void loadPage() {
        // Loads whatever pageUrl holds now. It is called when the layout is built and again after
        // request 1000 returns.
        webView.loadUrl(pageUrl, this);
    }

    @Override
    public void onAction(String action, Intent intent) {
        super.onAction(action, intent);
        "com.fenlatec.sim.login.result".equals(action);
    }

    @Override
    protected void initData() {
        super.initData();
        pageTitle = getIntent().getStringExtra("web_title");
        pageUrl = getIntent().getStringExtra("web_url");
        operationType = getIntent().getIntExtra("operation_type", - 1);

        // A data URI replaces the web_url value. A jumpUrl outside APP_PAGES becomes null, and a
        // missing jumpUrl also gives null because getQueryParameter returns null for an absent
        // key. If parsing throws, the error is logged and pageUrl keeps the web_url value.
        Uri uri = getIntent().getData();
        if (null != uri) {
            try {
                pageUrl = uri.getQueryParameter("jumpUrl");
                if (pageUrl != null && !pageUrl.startsWith(APP_PAGES)) {
                    pageUrl = null;
                }
            } catch (Exception ex) {
                Log.e(ex.toString());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 triggers a reload; other results are ignored.
        if (requestCode == 1000) {
            loadPage();
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press steps back one page until the history runs out, and only then closes the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, every view is detached from the window's decor view, including
        // the web view, and then finish is called.
        ViewGroup parent = (ViewGroup) getWindow().getDecorView();
        parent.removeAllViews();
        super.finish();
    }

    @Override
    protected void initHeader() {
        // Kept in a field because onReceivedTitle sets the title later. No title is set here.
        headerView = new HeaderView(this);
        titleLayout.removeAllViews();
        titleLayout.addView(headerView, new LinearLayout.LayoutParams(-1, -2));
        headerView.setLeftImage(R.drawable.white_back);
        headerView.setLeftClickListener(new CloseListener(this));
    }

    @Override
    public void onClick(View view) {
        view.getId();

    }

    @Override
    public void onIMServiceConnected() {

    }
}
