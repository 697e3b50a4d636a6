/*
 * Drives the app through its screens against the ImServer the base class starts: launch, the
 * redirect of a logged-out user to the login screen, typing into the login fields and tapping.
 * Each screen the app starts is caught with waitForStarted and brought up with open, since
 * Robolectric only records started intents. Assertions combine what the screen shows with whether
 * the server sees the account online. The base class logs the user out and drops cached user files
 * after each test, so every test starts logged out.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.fenlatec.sim.ImTestSupport;
import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.view.NaviTabButton;
import com.fenlatec.sim.ui.main.view.NoScrollViewPager;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.Callable;

/** The start of the program: a logged-out user opens the app, logs in and reaches the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ImTestSupport {

    /** Opens the app as a logged-out user and returns the login screen it sends them to. */
    private LoginActivity openLoginScreen() throws Exception {
        // The launcher is MainActivity, which is expected to start the login screen and finish
        // itself when nobody is logged in.
        Activity home = launchApp().get();
        assertTrue(home instanceof MainActivity);
        LoginActivity login = (LoginActivity) open(waitForStarted(LoginActivity.class)).get();
        assertTrue(home.isFinishing());
        return login;
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in by password from the login screen and returns the main screen the user lands on. */
    private MainActivity logIn(String phone, String password) throws Exception {
        return logIn(openLoginScreen(), phone, password);
    }

    /**
     * Takes an existing login screen, so the log-out test can log in again without relaunching.
     */
    private MainActivity logIn(LoginActivity login, String phone, String password) throws Exception {
        type(login, R.id.login_et_username, phone);
        type(login, R.id.login_et_password, password);
        login.findViewById(R.id.login_btn_login).performClick();
        MainActivity main = (MainActivity) open(waitForStarted(MainActivity.class)).get();
        // A successful login must close the login screen, not leave it under the main one.
        assertTrue(login.isFinishing());
        return main;
    }


    @Test
    public void passwordLoginLandsOnTheMainScreenWithThreeTabs() throws Exception {
        MainActivity main = logIn("13800000001", "123456");

        // The pager must hold exactly three pages, one per tab button.
        assertEquals(3, ((NoScrollViewPager) main.findViewById(R.id.tt_main_activity_container)).getAdapter().getCount());
        for (int id : new int[]{R.id.tabbutton_firstPage, R.id.tabbutton_secendPage, R.id.tabbutton_thirdPage}) {
            assertTrue(main.findViewById(id) instanceof NaviTabButton);
        }
        // Waits because the tab labels may appear only after the looper runs.
        waitForText(main, "对话", "联系人", "我的");
    }

    @Test
    public void emptyPasswordShowsTheCodesToastAndSendsNothing() throws Exception {
        LoginActivity login = openLoginScreen();
        type(login, R.id.login_et_username, "13800000001");
        login.findViewById(R.id.login_btn_login).performClick();

        // The toast is read right after the click without waiting, so the empty-password check
        // happens inside the click; the server not seeing uid 200001 online shows nothing was
        // sent.
        assertEquals("请填写用户名、密码！", ShadowToast.getTextOfLatestToast());
        assertTrue(!server.isOnline(200001));
    }

    @Test
    public void smsCodeLoginUsesTheCodeTheServerSent() throws Exception {
        LoginActivity login = openLoginScreen();
        // Switches to code login, where the password field takes the code. The server keeps the
        // code it issued, so the test reads it from there.
        login.findViewById(R.id.tt_activity_login_login_type).performClick();
        type(login, R.id.login_et_username, "13800000002");
        login.findViewById(R.id.login_tv_get_auth_code).performClick();
        // The code request goes over the socket asynchronously, so the code appears on the server
        // only later.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getSmsCode("13800000002") != null;
            }
        });
        type(login, R.id.login_et_password, server.getSmsCode("13800000002"));
        login.findViewById(R.id.login_btn_login).performClick();

        open(waitForStarted(MainActivity.class));
        assertTrue(server.isOnline(200002));
    }

    @Test
    public void logOutFromSettingsReturnsToTheLoginScreen() throws Exception {
        MainActivity main = logIn("13800000003", "123456");
        main.findViewById(R.id.tabbutton_thirdPage).performClick();
        main.findViewById(R.id.setting).performClick();
        Activity settings = open(waitForStarted(SettingActivity.class)).get();

        settings.findViewById(R.id.exit).performClick();

        LoginActivity login = (LoginActivity) open(waitForStarted(LoginActivity.class)).get();
        // Waits until the server drops the first account before a second one logs in on the same
        // screen.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !server.isOnline(200003);
            }
        });
        // another account logs in on the login screen the user lands on
        logIn(login, "13800000001", "123456");
        assertTrue(server.isOnline(200001));
    }

    @Test
    @Config(qualifiers = "w400dp-h1600dp")
    public void conversationsAndContactsTabsShowTheAccountsData() throws Exception {
        // Locks the data object as ContactsTestSupport.addUser does. The message is stored before
        // 200001 logs in, so it must reach the conversation list from the server's store.
        synchronized (server.getData()) {
            server.getData().storeMessage(new MsgInfo.Builder().from_id(200002).to_id(200001).is_group_msg(0)
                    .msg_show_type(1).client_msg_uuid("seed-1")
                    .msg_content(new MsgContentInfo.Builder().msg_content_type(1).string_content("晚上一起吃饭").build()),
                    Collections.singletonList(200001));
        }
        MainActivity main = logIn("13800000001", "123456");
        waitForText(main, "李四", "晚上一起吃饭");

        // The contacts tab must show both seeded friends' names.
        main.findViewById(R.id.tabbutton_secendPage).performClick();
        waitForText(main, "李四", "王五");
    }
}
