package com.fenlatec.sim;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.Callable;

import imserver.ImData;

/**
 * What the contacts tests add to the chat tests' support (logging in, a fresh message database for
 * each test): waiting for texts in any view (a page, a dialog), tapping the row that shows a
 * text, and extra accounts on the stand-in server.
 */
public abstract class ContactsTestSupport extends ChatTestSupport {

    /**
     * Adds an account with the given uid (the client treats uids below 99999 as ones that cannot
     * be added or blacklisted) and makes it a friend of each of friendsOf.
     */
    protected void addUser(int uid, String phone, String nickname, int... friendsOf) {
        synchronized (server.getData()) {
            server.getData().addUser(uid, phone, ImData.SEED_PASSWORD, nickname);
            for (int other : friendsOf) {
                server.getData().makeFriends(uid, other);
            }
        }
    }

    /** Waits until the view shows every text; on time-out says what it shows. */
    protected static void waitForText(final View root, final String... texts) throws Exception {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    String shown = viewText(root);
                    for (String text : texts) {
                        if (!shown.contains(text)) {
                            return false;
                        }
                    }
                    return true;
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("screen shows:\n" + viewText(root));
        }
    }

    /** The texts a view tree shows (as {@link #screenText}), for a dialog's or a fragment's view. */
    protected static String viewText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(view instanceof EditText ? "[" + text + "]" : text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Taps what the user taps to pick the shown text (the nearest clickable view around it), and
     * lets the main thread run what the tap posted, as it does before the user's next tap.
     */
    protected static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\" on screen:\n" + viewText(root), view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** The visible TextView showing exactly this text, or null. */
    protected static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
