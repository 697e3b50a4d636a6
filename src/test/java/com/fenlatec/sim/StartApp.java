package com.fenlatec.sim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.fenlatec.sim.ui.main.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * The start command (see the README): opens the app's launcher activity under Robolectric against
 * the stand-in IM server, follows the screens it opens, and prints what each shows. With
 * -Dphone=... -Dpassword=... it logs in on the login screen and prints the screen it lands on.
 * Its name does not end in Test, so the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends ImTestSupport {

    @Test
    public void start() throws Exception {
        Activity screen = follow(launchApp().get());
        String phone = System.getProperty("phone");
        if (phone != null && screen instanceof LoginActivity) {
            ((EditText) screen.findViewById(R.id.login_et_username)).setText(phone);
            ((EditText) screen.findViewById(R.id.login_et_password)).setText(System.getProperty("password", ""));
            System.out.println("-- tap 登录");
            screen.findViewById(R.id.login_btn_login).performClick();
            screen = follow(screen);
        }
    }

    /** Shows the screen, then each screen the app opens from it, and returns the last one. */
    private Activity follow(Activity screen) throws Exception {
        while (true) {
            settle();
            System.out.println("== " + screen.getClass().getSimpleName() + " ==\n" + screenText(screen));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return screen;
            }
            screen = open(next).get();
        }
    }

    /** Lets the app work for two seconds: the IM service answers, and the screens update. */
    private static void settle() throws Exception {
        final long end = System.currentTimeMillis() + 2000;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }
}
