package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.AlipayTestPayer;
import com.fenlatec.sim.ImTestSupport;
import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.view.PasswordInputEdt;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import imserver.ImData;

/** What the wallet tests share: logging in through the screens, tapping, typing, reading screens. */
public abstract class WalletTestSupport extends ImTestSupport {

    @After
    public void alipayBackToUnpaid() {
        AlipayTestPayer.reset();
    }

    /** Gives the user a pay password on the server (as if set earlier). */
    protected void setPayPassword(int uid, String password) {
        synchronized (server.getData()) {
            server.getData().wallet(uid).payPasswordMd5 = ImData.md5(password);
        }
    }

    protected int balance(int uid) {
        synchronized (server.getData()) {
            return server.getData().wallet(uid).balance;
        }
    }

    /** Opens the app, logs in by password on the login screen and returns the main screen. */
    protected MainActivity logIn(String phone) throws Exception {
        Activity home = launchApp().get();
        assertTrue(home instanceof MainActivity);
        LoginActivity login = (LoginActivity) open(waitForStarted(LoginActivity.class)).get();
        type(login, R.id.login_et_username, phone);
        type(login, R.id.login_et_password, ImData.SEED_PASSWORD);
        login.findViewById(R.id.login_btn_login).performClick();
        return (MainActivity) open(waitForStarted(MainActivity.class)).get();
    }

    /** Logs in and opens the wallet from the "我的" tab. */
    protected WalletInfoActivity openWallet(String phone) throws Exception {
        MainActivity main = logIn(phone);
        main.findViewById(R.id.tabbutton_thirdPage).performClick();
        waitForText(main, "钱包");
        return tapAndOpen(main.findViewById(R.id.wallet), WalletInfoActivity.class);
    }

    /** Taps the view as a user can: it must show, and be enabled (waits for that). */
    protected static void tap(final View view) throws Exception {
        assertTrue("not shown: " + view, view.isShown());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.isEnabled();
            }
        });
        view.performClick();
    }

    /** Taps the view and opens the screen of that class the app starts. */
    protected static <T extends Activity> T tapAndOpen(View view, Class<T> cls) throws Exception {
        tap(view);
        return cls.cast(open(waitForStarted(cls)).get());
    }

    /** Waits until the text shows, taps it (its nearest tappable parent) and opens the screen it starts. */
    protected static <T extends Activity> T tapTextAndOpen(Activity activity, String text, Class<T> cls) throws Exception {
        tapText(activity, text);
        return cls.cast(open(waitForStarted(cls)).get());
    }

    /** Waits until the text shows on the screen and taps it (its nearest tappable parent). */
    protected static void tapText(Activity activity, String text) throws Exception {
        tapText(activity.getWindow().getDecorView(), text);
    }

    protected static void tapText(final View root, final String text) throws Exception {
        final View[] found = new View[1];
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    found[0] = findText(root, text);
                    return found[0] != null;
                }
            });
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            collectTexts(root, shown);
            throw new AssertionError("no \"" + text + "\" to tap; shows:\n" + shown);
        }
        View view = found[0];
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Every text under the view, one per line (hidden ones marked). */
    protected static String textsOf(View view) {
        StringBuilder out = new StringBuilder();
        collectTexts(view, out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(view.getVisibility() == View.VISIBLE ? "" : " (hidden)").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = findText(group.getChildAt(i), text);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }


    protected static void waitForToast(final String text) throws Exception {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ShadowToast.showedToast(text);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits for a dialog showing this text and returns it. */
    protected static Dialog waitForDialog(final String text) throws Exception {
        final Dialog[] found = new Dialog[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()
                        && findText(dialog.getWindow().getDecorView(), text) != null) {
                    found[0] = dialog;
                    return true;
                }
                return false;
            }
        });
        return found[0];
    }

    /** Types the six digits into the pay-password box of the dialog showing. */
    protected static void enterPayPassword(String title, String password) throws Exception {
        Dialog dialog = waitForDialog(title);
        PasswordInputEdt box = dialog.findViewById(R.id.transfer_password);
        box.setText(password);
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
