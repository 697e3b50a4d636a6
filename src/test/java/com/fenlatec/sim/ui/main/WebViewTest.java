/*
 * Drives the help page opened from the account screen, and the web view screen opened by a VIEW
 * intent, then checks how the page's WebViewClient treats links. Each test logs in first. It then
 * reads the SwapshopWebView through its Robolectric shadow: the last loaded URL, and the client's
 * shouldOverrideUrlLoading answer. False leaves a link to the page, and true means the app took
 * the link itself.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebViewClient;

import com.fenlatec.sim.AccountTestSupport;
import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.view.SwapshopWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help page and the links in web pages: web links stay in the page, app links open screens. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest extends AccountTestSupport {

    /**
     * Taps the R.id.help row of the account screen and returns the web view inside the started
     * WebViewActivity, so the caller must pass a logged-in MainActivity.
     */
    private SwapshopWebView openHelp(MainActivity main) throws Exception {
        WebViewActivity help = openMyRow(main, R.id.help, WebViewActivity.class);
        return (SwapshopWebView) help.findViewById(R.id.tt_activity_webview);
    }

    @Test
    public void helpPageLinksStayInThePageOrOpenTheScreenTheyRouteTo() throws Exception {
        SwapshopWebView page = openHelp(logIn("13800000001", "123456"));
        assertEquals("https://www.im-app.example/help/index.html", shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();

        // An https link on the help site returns false, so the web view loads it in place; the
        // custom-scheme link returns true because the app consumes it and starts a screen instead.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://www.im-app.example/help/faq.html"));
        assertTrue(client.shouldOverrideUrlLoading(page, "aoeliaobei://platformapi/settings?from=help"));

        // The routed link's from=help query parameter arrives as a string extra on the started
        // SettingActivity intent.
        Intent routed = waitForStarted(SettingActivity.class);
        assertEquals("help", routed.getStringExtra("from"));
        waitForText(open(routed).get(), "设置", "关于");
    }

    @Test
    public void aLinkToAScreenThisVersionLacksAsksForAnUpgrade() throws Exception {
        SwapshopWebView page = openHelp(logIn("13800000001", "123456"));

        // The lottery path has no screen in this version, so the link is still consumed (true) but
        // ends in the upgrade toast and not a started activity.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "aoeliaobei://platformapi/lottery?id=3"));

        waitForToast("该版本暂不支持该跳转,请升级版本");
    }

    @Test
    public void aLinkFromOutsideTheAppOpensOnlyTheAppsOwnPages() throws Exception {
        logIn("13800000001", "123456");
        // Each pair is the jumpUrl passed in and the URL expected to load: a page of the app's own
        // help site loads as given, while the outside host leaves nothing loaded, so
        // getLastLoadedUrl returns null.
        for (String[] link : new String[][]{{"https://www.im-app.example/help/faq.html", "https://www.im-app.example/help/faq.html"},
                {"https://shop.example/offer", null}}) {
            // The target is URL-encoded into the jumpUrl parameter, and the class is set
            // explicitly so the activity opens directly without intent resolution.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("aoeliaobei://web?jumpUrl=" + Uri.encode(link[0])))
                    .setClass(RuntimeEnvironment.getApplication(), WebViewActivity.class);
            SwapshopWebView page = (SwapshopWebView) open(view).get().findViewById(R.id.tt_activity_webview);
            assertEquals(link[1], shadowOf(page).getLastLoadedUrl());
        }
    }
}
