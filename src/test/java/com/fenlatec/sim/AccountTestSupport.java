package com.fenlatec.sim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlatec.sim.ui.main.LoginActivity;
import com.fenlatec.sim.ui.main.MainActivity;
import com.telvivio.swapshop.library.utils.DialogUtil;
import com.telvivio.swapshop.library.utils.Md5Helper;

import org.junit.Before;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Helpers of the account, settings, QR and photo tests: logging in, walking from screen to screen
 * the way a user taps, typing, and waiting for what the screen shows.
 */
public abstract class AccountTestSupport extends ImTestSupport {

    /**
     * DialogUtil is a singleton that keeps its last dialog, which outlives a test in Robolectric's
     * sandbox: forget the one an earlier test left, or its next dialog dismisses a dead window.
     */
    @Before
    public void forgetDialogOfEarlierTest() throws Exception {
        Field dialog = DialogUtil.class.getDeclaredField("dialog");
        dialog.setAccessible(true);
        dialog.set(DialogUtil.getInstance(), null);
    }

    /**
     * Logs the account in through the IM service (the login screen is not what these tests are
     * about) and opens the app, which lands on the main screen.
     */
    protected MainActivity logIn(String account, int loginType, String secret) throws Exception {
        service.loginByProtoBuf(account, loginType, secret, "");
        Intent result = waitForEvent("com.fenlatec.sim.login.result");
        assertEquals(0, result.getIntExtra("result_code", -1));
        return (MainActivity) launchApp().get();
    }

    /** Logs in by password (as the login screen sends it: its MD5). */
    protected MainActivity logIn(String account, String password) throws Exception {
        return logIn(account, 0, Md5Helper.encode(password));
    }

    /** Opens the app as a logged-out user and returns the login screen it shows. */
    protected LoginActivity openLoginScreen() throws Exception {
        launchApp();
        return (LoginActivity) open(waitForStarted(LoginActivity.class)).get();
    }

    /** On the main screen: the "我的" tab, then one of its rows. */
    protected <T extends Activity> T openMyRow(MainActivity main, int rowId, Class<T> screen) throws Exception {
        main.findViewById(R.id.tabbutton_thirdPage).performClick();
        return tap(main, rowId, screen);
    }

    /** Taps a view and returns the screen of this class that the tap opens. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T tap(Activity activity, int id, Class<T> screen) throws Exception {
        View view = activity.findViewById(id);
        assertTrue("not shown: " + activity.getResources().getResourceEntryName(id), view.isShown());
        view.performClick();
        return (T) open(waitForStarted(screen)).get();
    }

    /** Taps a view and returns the intent of the screen of this class it starts (for a result). */
    protected static Intent tapForResult(Activity activity, int id, Class<? extends Activity> screen) throws Exception {
        View view = activity.findViewById(id);
        assertTrue("not shown: " + activity.getResources().getResourceEntryName(id), view.isShown());
        view.performClick();
        return waitForStarted(screen);
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Intent started, Activity finished) throws Exception {
        assertTrue(finished.isFinishing());
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the last toast shown has this text. */
    protected static void waitForToast(final String text) throws Exception {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return text.equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("last toast: " + ShadowToast.getTextOfLatestToast() + ", expected: " + text);
        }
    }


    /** The SMS code the server sent to the phone, once it has sent one. */
    protected String waitForSmsCode(final String phone) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getSmsCode(phone) != null;
            }
        });
        return server.getSmsCode(phone);
    }

    /**
     * Taps the view under root that shows exactly this text (e.g. a row of a dialog); of several,
     * the last one (the lowest on the screen).
     */
    protected static void tapText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        view.performClick();
    }

    private static View findText(View view, String text) {
        View found = null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View inner = findText(group.getChildAt(i), text);
                if (inner != null) {
                    found = inner;
                }
            }
        }
        return found;
    }

    /** The first view of this class on the screen. */
    protected static <T extends View> T findView(Activity activity, Class<T> cls) {
        return findView(activity.getWindow().getDecorView(), cls);
    }

    private static <T extends View> T findView(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
