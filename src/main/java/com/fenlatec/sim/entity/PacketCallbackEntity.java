/*
 * Tracks one pending packet callback: its key, callback kind, counters of connects, sends and
 * callbacks, and an expiry time fixed at construction. checkTimeOut is polled from outside; once
 * the deadline passes on a timed kind it reports an error code chosen from the counters, unless a
 * callback already arrived, and then asks PacketManager to drop the key.
 */
package com.fenlatec.sim.entity;

import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.core.local.manager.PacketManager;

public class PacketCallbackEntity {

    public PacketSendCallback callback;
    private String key;
    public static final int CALLBACK_TYPE_ONCE = 1;
    public static final int CALLBACK_TYPE_MANAY = 2;
    public static final int CALLBACK_TYPE_STATIC = 3;
    private int type;
    /**
     * 30000 ms base; ONCE uses half (15000 ms) and MANAY ten times (300000 ms).
     */
    private final int defaultTimeout = 1000 * 30;
    private int timeoutMillis;
    private long expireTime;
    private boolean timeoutEnabled = true;
    private boolean timedOut = false;
    private int callTimes; // 回调次数
    private int connectTimes; // 连接次数
    private int sendTimes; // 发送次数

    /**
     * Timeout starts disabled and computeExpireTime turns it on only for ONCE and MANAY, so STATIC
     * or any other type never times out.
     */
    public PacketCallbackEntity(String key, int type, PacketSendCallback callback) {
        this.type = type;
        this.callback = callback;
        this.key = key;
        timeoutEnabled = false;
        callTimes = 0;
        sendTimes = 0;
        connectTimes = 0;
        computeExpireTime();
    }

    /**
     * 记录回调次数
     */
    public void addCallTimes() {
        callTimes++;
    }

    /**
     * 记录发送次数
     */
    public void addSendTimes() {
        sendTimes++;
    }

    /**
     * 记录连接次数
     */
    public void addConnectTimes() {
        connectTimes++;
    }

    /**
     * For types other than ONCE and MANAY timeoutMillis stays 0 and expireTime is the creation
     * time, but the disabled flag keeps checkTimeOut inert.
     */
    private void computeExpireTime() {
        if (type == CALLBACK_TYPE_ONCE) {
            timeoutMillis = defaultTimeout / 2;
            timeoutEnabled = true;
        } else if (type == CALLBACK_TYPE_MANAY) {
            timeoutMillis = defaultTimeout * 10;
            timeoutEnabled = true;
        }
        expireTime = System.currentTimeMillis() + timeoutMillis;

    }

    /**
     * Example: a ONCE entry made at time t, connected once and never sent, checked at t+15000
     * calls errorCallback(-4). If callTimes is above 0 no error is reported, yet the key is still
     * removed.
     */
    public void checkTimeOut() {
        if (expireTime <= System.currentTimeMillis() && timeoutEnabled) {
            timedOut = true;
            if (callTimes == 0) {
                // -3: 未连接, -4: 未发送, -1: 超时
                if (connectTimes == 0) {
                    callback.errorCallback(-3);
                } else if (sendTimes == 0) {
                    callback.errorCallback(-4);
                } else{
                    callback.errorCallback(-1);
                }
                Log.e("packet time out key :" + key + ";timeout time" + timeoutMillis);

            }

            PacketManager.getInstant().removeTimeoutCallback(key);
        }
    }
    public boolean isTimeOut(){
        return timedOut;
    }

    public int getType() {
        return type;
    }
}
