package com.fenlatec.sim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.fenlatec.sim.core.local.ActivityService;
import com.fenlatec.sim.core.local.manager.ConnectManager;
import com.telvivio.swapshop.library.entity.IntentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

    @Subscribe
    public void onEvent(IntentEvent event) {
        events.add(event.getIntent());
    }

    @Before
    public void startServerAndService() throws Exception {
        server = ImServer.start(ImServer.DEFAULT_PORT);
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
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        server.stop();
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
}
