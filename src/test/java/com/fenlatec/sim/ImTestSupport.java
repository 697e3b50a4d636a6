package com.fenlatec.sim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.cache.LocalCache;
import com.fenlatec.sim.core.local.manager.UserDbManager;
import com.bumptech.glide.Glide;
import com.fenlatec.sim.core.local.ActivityService;
import com.fenlatec.sim.core.local.manager.ConnectManager;
import com.telvivio.swapshop.library.entity.IntentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import imserver.ImServer;

/**
 * Base of the tests that run the app against the stand-in IM server on this machine. It starts the
 * server, does the host's part for the IM service (creates it and hands its binder to bindService,
 * which Robolectric does not do by itself), and records the app's EventBus intents.
 */
public abstract class ImTestSupport {
    protected ImServer server;
    protected ActivityService service;
    protected final List<Intent> events = new CopyOnWriteArrayList<>();
    private static final List<ActivityController<? extends Activity>> opened = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(IntentEvent event) {
        events.add(event.getIntent());
    }

    @Before
    public void startServerAndService() throws Exception {
        forgetUserFiles();
        server = ImServer.start(ImServer.DEFAULT_PORT);
        // A fresh default EventBus for each test: the old one's main-thread poster may wait on a
        // message that Robolectric dropped when it reset the main looper after the last test.
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
        EventBus.getDefault().register(this);
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(ActivityService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ActivityService.class), service.onBind(null));
        // The network "comes up": the service's own receiver reconnects when nothing is connected.
        service.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ConnectManager.getInstant().isServerConnected();
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        try {
            EventBus.getDefault().unregister(this);
            for (ActivityController<? extends Activity> controller : opened) {
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            }
        } finally {
            opened.clear();
            server.stop();
        }
        // The app's singletons outlive a test in Robolectric's sandbox: leave no user logged in.
        Application app = RuntimeEnvironment.getApplication();
        UserCache.getInstance().exitUser(app);
        MessageCache.getInstant().reset(app);
        Glide.tearDown();
        forgetUserFiles();
    }

    /**
     * The message database and the local cache keep the files they opened for a user, and each
     * test's server numbers messages from 1 again: a later test would take its messages for ones
     * already received. Closed and dropped, so that the service opens fresh ones. The user cache
     * goes too: a user-info request the last test left unanswered would keep that user's name from
     * ever being asked for again.
     */
    private static void forgetUserFiles() throws Exception {
        try {
            UserDbManager.getInstant().reset();
        } catch (NullPointerException noDatabaseOpened) {
            // nothing was opened
        }
        for (Class<?> singleton : new Class<?>[]{UserDbManager.class, LocalCache.class, UserCache.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Runs the main looper (advancing its clock) until the condition holds, for 20 s at most. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting");
    }

    /** Waits for the app to post an intent with this action and returns it. */
    protected Intent waitForEvent(final String action) throws Exception {
        final Intent[] found = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Intent i : events) {
                    if (action.equals(i.getAction())) {
                        events.remove(i);
                        found[0] = i;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** Opens the app the way a user does: the launcher activity the manifest names. */
    public static ActivityController<? extends Activity> launchApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(launch);
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> open(Intent intent) throws Exception {
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Waits until the app starts an activity of this class, and returns the intent it used. */
    public static Intent waitForStarted(final Class<? extends Activity> cls) throws Exception {
        final Intent[] found = new Intent[1];
        final Application app = RuntimeEnvironment.getApplication();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next;
                while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                    if (next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName())) {
                        found[0] = next;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** Waits until the screen shows every one of the texts; on time-out, says what it shows. */
    public static void waitForText(final Activity activity, final String... texts) throws Exception {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    String shown = screenText(activity);
                    for (String text : texts) {
                        if (!shown.contains(text)) {
                            return false;
                        }
                    }
                    return true;
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("screen shows:\n" + screenText(activity));
        }
    }

    /** The texts an activity shows, in screen order, one per line: what a user reads on it. */
    public static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append(view instanceof EditText ? "[" + shown + "]" : shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
    }
}
