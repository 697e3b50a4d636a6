package com.fenlatec.sim.ui.main.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlatec.sim.ui.utils.IMUIHelper;

/**
 * WebView for the app's pages. http(s) links stay in the view; any other link (aoeliaobei://...)
 * goes through the router with request code 1000, and WebViewActivity reloads the page when that
 * screen returns.
 */
public class SwapshopWebView extends WebView {

    private static final int ROUTER_REQUEST_CODE = 1000;

    public SwapshopWebView(Context context) {
        super(context);
        initSettings();
    }

    public SwapshopWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /**
     * Loads url, and from then on sends non-http links to activity through the router. A null or
     * empty url loads nothing.
     */
    public void loadUrl(String url, final Activity activity) {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (link == null || link.startsWith("http")) {
                    return false;
                }
                IMUIHelper.jumpRouter(link, activity, ROUTER_REQUEST_CODE);
                return true;
            }
        });
        if (!TextUtils.isEmpty(url)) {
            loadUrl(url);
        }
    }
}
