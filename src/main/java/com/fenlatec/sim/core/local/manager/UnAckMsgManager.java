package com.fenlatec.sim.core.local.manager;

import android.content.Intent;

import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.core.BaseManager;
import com.fenlatec.sim.entity.MessagesInfo;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 未确认消息管理: outgoing messages wait here, by their local msgId, until the server acks them.
 * A message that fails, or gets no ack in time, is marked STATUS_UPLOAD_FALSE (5) in the database
 * and reported with "com.fenlatec.sim.unack.timeout" (extra "message_id").
 */
public class UnAckMsgManager extends BaseManager {

    // Longer than a packet's own 15 s timeout, so uploads and normal sends report their own errors
    // first; this only catches messages that never hear back.
    private static final long UNACK_TIMEOUT_MS = 60 * 1000;
    private static final long CHECK_INTERVAL_MS = 5 * 1000;

    private static UnAckMsgManager instance;

    private final Map<String, UnAckMsg> unAckMsgs = new ConcurrentHashMap<>();
    private Timer timer;

    private UnAckMsgManager() {
    }

    public static synchronized UnAckMsgManager instance() {
        if (instance == null) {
            instance = new UnAckMsgManager();
        }
        return instance;
    }

    public void add(MessagesInfo messagesInfo) {
        if (messagesInfo == null || messagesInfo.getMsgId() == null) {
            return;
        }
        unAckMsgs.put(messagesInfo.getMsgId(), new UnAckMsg(messagesInfo, System.currentTimeMillis()));
    }

    /**
     * Called once the server has acked the message.
     */
    public void remove(String msgId) {
        if (msgId == null) {
            return;
        }
        unAckMsgs.remove(msgId);
    }

    /**
     * Marks the message as failed and tells the UI.
     */
    public void handleTimeoutUnAckMsg(String msgId) {
        if (msgId == null) {
            return;
        }
        UnAckMsg unAckMsg = unAckMsgs.remove(msgId);
        if (unAckMsg != null) {
            unAckMsg.messagesInfo.setStatus(MessagesInfo.STATUS_UPLOAD_FALSE);
            try {
                UserDbManager.getInstant().updateMessageStatus(unAckMsg.messagesInfo);
            } catch (Exception e) {
                Log.e("UnAckMsgManager#handleTimeoutUnAckMsg#" + e.toString());
            }
        }
        Log.i("UnAckMsgManager#handleTimeoutUnAckMsg#msgId:" + msgId);
        Intent intent = new Intent("com.fenlatec.sim.unack.timeout");
        intent.putExtra("message_id", msgId);
        postIntentEvent(intent);
    }

    /**
     * Starts the periodic check once; later calls (every service start) do nothing.
     */
    public synchronized void startUnAckTimeoutTimer() {
        if (timer != null) {
            return;
        }
        timer = new Timer("UnAckTimeoutTimer", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                checkTimeout();
            }
        }, CHECK_INTERVAL_MS, CHECK_INTERVAL_MS);
    }

    private void checkTimeout() {
        long now = System.currentTimeMillis();
        for (Map.Entry<String, UnAckMsg> entry : unAckMsgs.entrySet()) {
            if (now - entry.getValue().addTime >= UNACK_TIMEOUT_MS) {
                try {
                    handleTimeoutUnAckMsg(entry.getKey());
                } catch (Exception e) {
                    Log.e("UnAckMsgManager#checkTimeout#" + e.toString());
                }
            }
        }
    }

    @Override
    public synchronized void reset() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        unAckMsgs.clear();
    }

    private static class UnAckMsg {
        final MessagesInfo messagesInfo;
        final long addTime;

        UnAckMsg(MessagesInfo messagesInfo, long addTime) {
            this.messagesInfo = messagesInfo;
            this.addTime = addTime;
        }
    }
}
