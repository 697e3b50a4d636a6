/*
 * Sends a heartbeat packet carrying the logged-in user id once a minute and drops the connection
 * after repeated failures. scheduleHeartbeat sets a repeating wake-up alarm that fires a
 * broadcast, the receiver registered in setContext catches it and calls sendHeartbeat, and the
 * send callback counts failures. setContext must run before scheduleHeartbeat, because both the
 * receiver registration and the alarm use the context.
 */
package com.fenlatec.sim.core.local.manager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.BaseManager;
import com.fenlatec.sim.core.proto.HeartBeatPacket;
import com.fenlatec.sim.entity.PacketSendCallback;

/**
 * im 心跳包
 */
public class HeartBeatManager extends BaseManager {

    private static final int HEARTBEAT_INTERVAL_MS = 60 * 1000; // 60秒发送一个心跳
    /**
     * Five consecutive failed sends, about five minutes at the 60 second interval, trigger a
     * disconnect.
     */
    private static final int MAX_MISSED_HEARTBEATS = 5;
    private static HeartBeatManager instance;
    private PendingIntent heartbeatIntent;
    /**
     * Counts consecutive send failures; any successful reply sets it back to 0.
     */
    private int missedCount = 0;


    public static HeartBeatManager getInstance() {
        if (instance == null) {
            instance = new HeartBeatManager();
        }
        return instance;
    }

    public void setContext(Context ctxt) {
        super.setContext(ctxt);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.fenlatec.sim.sending.heartbeat");
        context.registerReceiver(heartbeatReceiver, filter);
    }

    private BroadcastReceiver heartbeatReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            if (arg1.getAction().equals("com.fenlatec.sim.sending.heartbeat")) {
                sendHeartbeat();
            }
        }
    };

    private void sendHeartbeat() {
        byte[] body = new HeartBeatPacket(UserCache.getInstance().getLoginUserId()).getByte();
        PacketManager.getInstant().sendMsg(body, new PacketSendCallback() {

            @Override
            public void errorCallback(int status) {
            	missedCount++;
                // Example: errors on five sends in a row bring the count to 5. The count is then
                // cleared, the connection closed, the alarm cancelled and ReconnectTimer
                // restarted. One success in between would restart counting from 0.
                if (missedCount >= MAX_MISSED_HEARTBEATS) {
                	missedCount = 0;
                    Log.e("HeartBeat Timeout!");
                    ConnectManager.getInstant().disconnectServer();
                    cancelHeartbeat();
                    ReconnectTimer.getInstance().restartReconnect();
                }
            }

            @Override
            public void callback(byte[] body) {
            	missedCount = 0;
            }
        }, 1, -1);

    }

    public void scheduleHeartbeat() {
        Log.d("heartbeat#scheduleHeartbeat");
        // The PendingIntent is built once and reused, so later calls replace the same alarm rather
        // than adding another one.
        if (heartbeatIntent == null) {
            Intent i = new Intent("com.fenlatec.sim.sending.heartbeat");
            heartbeatIntent = PendingIntent.getBroadcast(context, 0, i, 0);
            if (heartbeatIntent == null) {
                Log.e("heartbeat#pi is null");
                return;
            }
        }
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first broadcast fires right away and then every HEARTBEAT_INTERVAL_MS, waking the
        // device if it is asleep.
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), HEARTBEAT_INTERVAL_MS, heartbeatIntent);
    }

    private void cancelHeartbeat() {
        if (heartbeatIntent == null) {
            Log.e("heartbeat#pi is null");
            return;
        }
        Log.i("heartbeat cancle");
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(heartbeatIntent);
    }

    @Override
    public void reset() {
        cancelHeartbeat();
    }


}
