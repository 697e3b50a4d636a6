/*
 * Drives the real ActivityService and managers over a loopback socket to the ImServer the base
 * class starts and connects before each test. login calls the service directly and waits for the
 * login-result intent, which the base class records from EventBus. The assertions then check both
 * sides: the app's UserCache and connection state, and the server's view of which uid is online.
 */
package com.fenlatec.sim.core.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.fenlatec.sim.ImTestSupport;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.local.manager.ConnectManager;
import com.fenlatec.sim.core.local.manager.PacketManager;
import com.fenlatec.sim.core.proto.HeartBeatPacket;
import com.fenlatec.sim.entity.PacketSendCallback;
import com.telvivio.swapshop.library.utils.Md5Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import imserver.ImServer;

/** Keeping the session alive and logging in, at the service level: the real ActivityService and managers over loopback. */
@RunWith(RobolectricTestRunner.class)
public class LoginOverSocketTest extends ImTestSupport {

    private Intent login(String phone, String password) throws Exception {
        // The password goes in as its MD5 hash. waitForEvent removes the matched intent, so a
        // second login in one test waits for a fresh result.
        service.loginByProtoBuf(phone, 0, Md5Helper.encode(password), "");
        return waitForEvent("com.fenlatec.sim.login.result");
    }

    @Test
    public void seededAccountLogsInAndTheCacheHoldsUidAndToken() throws Exception {
        Intent result = login("13800000001", "123456");

        // The -99 default makes a missing extra fail rather than read as 0.
        assertEquals(0, result.getIntExtra("result_code", -99));
        assertEquals(200001, UserCache.getInstance().getLoginUserId());
        assertTrue(UserCache.getInstance().getUserToken().length > 0);
        assertTrue(server.isOnline(200001));
    }

    @Test
    public void wrongPasswordGivesTheServersCodeAndText() throws Exception {
        Intent result = login("13800000002", "654321");

        assertEquals(ImServer.PASSWORD_ERROR, result.getIntExtra("result_code", -99));
        assertEquals("密码错误", result.getStringExtra("result_string"));
    }

    @Test
    public void droppedConnectionReconnectsAndLogsInAgainByToken() throws Exception {
        login("13800000003", "123456");
        // Asserting 1 checks that exactly one live connection for the uid was closed.
        assertEquals(1, server.dropConnections(200003));

        // No login call is made here, so whatever brings the uid back online comes from the
        // service itself.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.isOnline(200003);
            }
        });
        assertEquals(ConnectManager.STATE_CONNECTED, ConnectManager.getInstant().getConnectStatus());
    }

    @Test
    public void connectingSchedulesTheHeartbeatAndTheServerAnswersIt() throws Exception {
        login("13800000001", "123456");
        AlarmManager alarms = (AlarmManager) service.getSystemService(Context.ALARM_SERVICE);
        // Only checks that some alarm was scheduled, not its time.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        final AtomicInteger answered = new AtomicInteger();
        // The heartbeat is sent directly instead of waiting for the alarm. Success adds 1 and
        // failure adds 100, so the total shows which path ran.
        PacketManager.getInstant().sendMsg(new HeartBeatPacket(200001).getByte(), new PacketSendCallback() {
            @Override
            public void callback(byte[] body) {
                answered.incrementAndGet();
            }

            @Override
            public void errorCallback(int status) {
                answered.addAndGet(100);
            }
        }, 1, -1);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answered.get() > 0;
            }
        });
        // waitUntil stops at the first nonzero value, so an error callback leaves 100 and fails
        // here.
        assertEquals(1, answered.get());
    }
}
