/*
 * Queues outgoing request packets, sends them from a background loop while the server connection
 * is up, and routes incoming packets to the callback registered for their header key. sendMsg
 * registers a callback under the key the reply is expected to carry, queues the packet, then wakes
 * the sender loop and the timeout loop, which sleep on sendLock and timeoutLock while idle.
 * receivePacket rebuilds the key from the reply header, hands the bytes to the matching callback,
 * and passes unmatched packets to the service. A failed send disconnects and restarts the
 * reconnect backoff, and a successful reconnect calls reloginByProto, which queues a relogin
 * request at the head of the queue.
 */
package com.fenlatec.sim.core.local.manager;

import android.content.Intent;

import com.telvivio.aoelailiao.protobuf.ClientReloginAns;
import com.telvivio.aoelailiao.protobuf.ClientReloginReq;
import com.telvivio.aoelailiao.protobuf.CommonAns;
import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.core.BaseManager;
import com.fenlatec.sim.core.packet.DataBuffer;
import com.fenlatec.sim.core.packet.Header;
import com.fenlatec.sim.core.proto.ProtoBufPacket;
import com.fenlatec.sim.core.thread.ThreadPoolManager;
import com.fenlatec.sim.entity.PacketCallbackEntity;
import com.fenlatec.sim.entity.PacketEntity;
import com.fenlatec.sim.entity.PacketSendCallback;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PacketManager extends BaseManager {
    /**
     * Packets waiting for the sender loop, head first; sendMsg can insert at a given index, so
     * index 0 jumps ahead of everything already queued.
     */
    private List<PacketEntity> sendQueue = new CopyOnWriteArrayList<>();
    /**
     * Maps response key to pending callback; an entry outlives sending and is removed only by
     * receivePacket for type 1 entries or by removeTimeoutCallback.
     */
    private Map<String, PacketCallbackEntity> callbacks = new ConcurrentHashMap<>();

    public boolean isLogin = false;
    private static PacketManager instance;

    private PacketManager() {
        // Both loops never exit and run on pooled threads, so creating the singleton is what
        // starts sending and timeout checking.
        ThreadPoolManager.getInstance().executeCache(new PacketSender());
        ThreadPoolManager.getInstance().executeCache(new TimeoutChecker());
    }

    private Object sendLock = new Object();
    private Object timeoutLock = new Object();

    /**
     * Synchronized so concurrent first calls cannot build a second instance and start a second
     * pair of loops.
     */
    public static synchronized PacketManager getInstant() {
        if (null == instance) {
            instance = new PacketManager();
        }
        return instance;
    }

    /**
     * times becomes the callback entity's type, and type 1 entries are dropped after their first
     * reply; index -1 appends, any other index inserts there and must lie within 0..size or the
     * list throws IndexOutOfBoundsException.
     */
    public synchronized void sendMsg(byte[] payload, PacketSendCallback call, int times, int index) {
        Header header = parseHeader(payload);
        Log.i("PacketManager#sendMsg#type :" + times + ";header:" + header.toString());
        // The key uses commandId+1, the command id the reply carries: service 5, command 7,
        // reserved 0 gives "580", which keyFromBuffer also builds for a reply with command 8.
        String key = keyFromHeader(header);
        PacketCallbackEntity callbackEntity = new PacketCallbackEntity(key, times, call);
        // Registered before queuing so a reply arriving right after the send finds it; a second
        // request with the same key replaces the earlier entry.
        callbacks.put(key, callbackEntity);
        PacketEntity packetEntity = new PacketEntity(payload, callbackEntity, key, header);
        if (index != -1) {
            sendQueue.add(index, packetEntity);
        } else {
            sendQueue.add(packetEntity);
        }
        // Both waiters are woken: the sender to drain the queue, the timeout checker because the
        // map now holds an entry to watch.
        synchronized (sendLock) {
            sendLock.notifyAll();
        }
        synchronized (timeoutLock) {
            timeoutLock.notifyAll();
        }
    }

    /**
     * Counts an attempt before sending. On failure the entity has already left the queue and is
     * not re-added; the connection is dropped and the backoff restarts from its shortest delay.
     */
    private synchronized void sendMsgToServer(byte[] binary, PacketSendCallback call, String key, boolean reconnect, PacketCallbackEntity callbackEntity) {
        callbackEntity.addConnectTimes();
        if (ConnectManager.getInstant().sendToServer(binary, callbackEntity)) {
            Log.i("PacketManager#sendMsgToServer#key = " + key);
        } else {
            ConnectManager.getInstant().disconnectServer();
            ReconnectTimer.getInstance().restartReconnect();
            Log.i("PacketManager#sendMsgToServer#connect#is close#key = " + key);
        }
    }

    public void reloginByProto() {
        // Only a non-null, non-empty stored token leads to a relogin; otherwise nothing is sent.
        if (null != UserCache.getInstance().getUserToken() && 0 != UserCache.getInstance().getUserToken().length) {
            Log.e("PacketManager#relogin#login state is login");
            // The request is built and queued on a pooled thread, so the caller does not block on
            // building it or on sendMsg's lock.
            ThreadPoolManager.getInstance().executeCache(new Runnable() {
                @Override
                public void run() {
                    ClientReloginReq relogin = new ClientReloginReq.Builder()
                            .uid(UserCache.getInstance().getLoginUserId())
                            .device_public_ip(CommonUtil.getNetIp())
                            .device_private_ip(CommonUtil.getHostIP())
                            .build();

                    ProtoBufPacket loginpkg = new ProtoBufPacket(1049, relogin);
                    byte[] loginBinary = loginpkg.getBytes();
                    PacketSendCallback call = new PacketSendCallback() {
                        @Override
                        public void callback(byte[] packet) {
                            // Any decode or processing exception is logged and swallowed, so a
                            // malformed reply only skips the offline-message fetch.
                            try {
                                byte[] content_binary = ProtoBufPacket.getProtoBufInputByte(packet);
                                ClientReloginAns loginResault = ClientReloginAns.ADAPTER.decode(content_binary);

                                if (CommonUtil.equal(loginResault.result_code, 0)) {
                                    // 登录成功
                                    if (0 != UserCache.getInstance().getLoginUserId()) {
                                        MessageInfoManager.getInstant().getOfflineMessage(0L);
                                    }
                                }

                            } catch (Exception e) {
                                Log.e("reloginByProto " + e.toString());
                            }
                        }

                        @Override
                        public void errorCallback(int status) {
                        }
                    };

                    // Type 1 makes the callback one-shot, and index 0 places the relogin ahead of
                    // packets queued while disconnected.
                    int times = 1;
                    int index = 0;
                    PacketManager.this.sendMsg(loginBinary, call, times, index);
                }
            });
        }
    }


    private class PacketSender implements Runnable {
        @Override
        public void run() {
            // An empty queue blocks on sendLock; the emptiness is rechecked inside the lock, so an
            // add plus notify between the two checks cannot be missed.
            for (; ; ) {
                if (sendQueue.isEmpty()) {
                    synchronized (sendLock) {
                        try {
                            if (sendQueue.isEmpty()) {
                                sendLock.wait();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    continue;
                }
                // While disconnected nothing is dequeued, so packets wait for the connection; with
                // the network also down the loop pauses a second between checks.
                if (ConnectManager.getInstant().isServerConnected()) {
                    if (!sendQueue.isEmpty()) {
                        PacketEntity entity = sendQueue.remove(0);
                        // Entities whose callback has already timed out are discarded without
                        // being sent.
                        if (null != entity && null != entity.callbackEntity && !entity.callbackEntity.isTimeOut()) {
                            sendMsgToServer(entity.binary, entity.callbackEntity.callback, entity.key, true, entity.callbackEntity);
                        }
                    }
                } else {
                    if (!CommonUtil.isNetworkConnected(context)) {
                        try {
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            Log.e("PacketSendThread wait " + e.toString());
                        }
                    }
                }
            }
        }
    }


    private class TimeoutChecker implements Runnable {
        @Override
        public void run() {
            for (; ; ) {
                boolean needLock = true;
                // ConcurrentHashMap iteration tolerates concurrent puts and removes. Type 3
                // entries, the ones setRecieveCallBack registers, are never timeout-checked and do
                // not keep this loop awake.
                for (String key : callbacks.keySet()) {
                    PacketCallbackEntity entity = callbacks.get(key);
                    if (null != entity && entity.getType() != 3) {
                        entity.checkTimeOut();
                        needLock = false;

                    }
                }
                // With no checkable entries the thread waits until sendMsg adds one; otherwise it
                // rescans every second.
                if (needLock) {
                    synchronized (timeoutLock) {
                        try {
                            timeoutLock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    Log.e("PacketSendThread wait " + e.toString());
                }
            }
        }
    }

    public void receivePacket(DataBuffer buffer) {
        byte[] packet = buffer.array();
        String key = keyFromBuffer(buffer);
        Log.i("PacketManager#receivePacket#key:" + key + ";packet len :" + packet.length);
        // Every packet except key "320040" is first decoded as a CommonAns; result 1101 broadcasts
        // the token-error intent and returns, so neither a callback nor the service sees that
        // reply.
        if (!"320040".equals(key)) {
            try {
                byte[] contentBinary = ProtoBufPacket.getProtoBufInputByte(packet);
                CommonAns ackMsg = CommonAns.ADAPTER.decode(contentBinary);
                if (CommonUtil.equal(ackMsg.result_code, 1101)) {
                    Intent moreIntent = new Intent("com.fenlatec.sim.token.error");
                    IMUIHelper.sendEvent(moreIntent, context);
                    Log.i("TTPacketManager#receivePacket#token error ;key:" + key + ";packet len :");
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("TTPacketManager#receivePacket#CommonAns parse error:" + e.toString());
            }
        }

        // Type 1 callbacks are removed after one reply; other types, including type 3 receive
        // callbacks, stay registered for later packets with the same key.
        if (callbacks.containsKey(key)) {
            PacketCallbackEntity callbackEntity = callbacks.get(key);
            if (null != callbackEntity) {
                callbackEntity.addCallTimes();
                callbackEntity.callback.callback(packet);
                if (callbackEntity.getType() == 1) {
                    callbacks.remove(key);
                }
            }
        } else {
            service.dealReceivePacket(packet);
            Log.e("PacketManager#receivePacket#no callback :" + key);
        }
    }

    public void removeTimeoutCallback(String key) {
        callbacks.remove(key);
        //remove from sendQueue,if in
        for (PacketEntity entity : sendQueue) {
            if (key.equals(entity.key)) {
                sendQueue.remove(entity);
            }
        }
    }

    public void setLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public int getLoginId() {
        return 0;
    }


    /**
     * Matches incoming packets whose keyFromBuffer key equals key exactly, with no command id
     * adjustment, and replaces any pending request callback under the same key.
     */
    public void setRecieveCallBack(String key, PacketSendCallback call) {
        PacketCallbackEntity callbackEntity = new PacketCallbackEntity(key, 3, call);
        callbacks.put(key, callbackEntity);
    }

    /**
     * Decodes only the leading header, from a new DataBuffer filled with the payload bytes.
     */
    private Header parseHeader(byte[] payload) {
        DataBuffer payloadFB = new DataBuffer();
        payloadFB.writeBytes(payload);

        Header header = new Header();
        header.decode(payloadFB);
        return header;
    }

    private String keyFromHeader(Header header) {
        int serviceId = header.getServiceId();
        int commandId = header.getCommandId() + 1;
        short Reserved = header.getReserved();
        return String.valueOf(serviceId) + String.valueOf(commandId) + String.valueOf(Reserved);
    }

    /**
     * Decodes the header from the received buffer itself and uses the reply's own command id,
     * mirroring keyFromHeader's +1.
     */
    private String keyFromBuffer(DataBuffer buffer) {
        Header header = new Header();
        header.decode(buffer);
        int serviceId = header.getServiceId();
        int commandId = header.getCommandId();
        short Reserved = header.getReserved();
        return String.valueOf(serviceId) + String.valueOf(commandId) + String.valueOf(Reserved);
    }

    /**
     * Returns false when the network is down or the connect status is either of the two values the
     * log lines describe as logged in or logging in.
     */
    private boolean canReconnect() {
        if (!CommonUtil.isNetworkConnected(context)) {
            Log.i("TTLoginManager#reconnected#no net to reconnect!");
            return false;
        }

        if (ConnectManager.getInstant().getConnectStatus() == 1003) {
            Log.i("TTLoginManager#reconnected#login state = login ok,no need to reconnect");
            return false;
        }

        if (ConnectManager.getInstant().getConnectStatus() == 1002) {
            Log.i("TTLoginManager#reconnected#login state = logining,no need to reconnect");
            return false;
        }
        return true;
    }

    @Override
    public void reset() {
        // Only pending sends are dropped; registered callbacks remain and both loops keep running.
        sendQueue.clear();
    }

    public interface OnServerConnectCallback {
        void serverConnectCallback();
    }

    /**
     * Wakes the sender without queuing anything, so it rechecks the queue and the connection
     * state.
     */
    public void resendPacket() {
        synchronized (sendLock) {
            sendLock.notifyAll();
        }
    }
}
