/*
 * Schedules reconnect attempts on the main thread with exponential backoff plus random jitter,
 * keeping at most one attempt pending. restartReconnect resets the backoff before scheduling,
 * continueReconnect schedules the next longer delay, and stopReconnect or reset cancels. An
 * attempt connects only when the network is up and the server is down, and once connected it
 * cancels any pending attempt and asks PacketManager to relogin.
 */
package com.fenlatec.sim.core.local.manager;

import android.os.Handler;
import android.os.Looper;

import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.core.BaseManager;
import com.fenlatec.sim.util.CommonUtil;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class ReconnectTimer extends BaseManager {
    public static final int MAX_INTERVAL_COUNT = 10;

    private static final ReconnectTimer instance = new ReconnectTimer();

    private AtomicInteger retryCount = new AtomicInteger(0);

    /**
     * Bound to the main looper, so reconnect attempts run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private ReconnectTimer() {
    }

    public static ReconnectTimer getInstance() {
        return instance;
    }

    private long nextDelay() {
        // Base doubles from 1000 ms and stops growing at 1024000 ms once retryCount reaches 10;
        // jitter adds 0 to base-1, so retry 3 yields 8000 to 15999 ms.
        long baseDelay = (long) (1000 * Math.pow(2, Math.min(retryCount.get(), MAX_INTERVAL_COUNT)));
        retryCount.incrementAndGet();
        return baseDelay + new Random().nextInt((int) baseDelay);
    }

    public void restartReconnect() {
        retryCount.set(0);
        continueReconnect();
    }

    public void continueReconnect() {
        // Removing first keeps a single scheduled attempt even when this is called repeatedly.
        handler.removeCallbacks(reconnectTask);
        long delay = nextDelay();
        Log.i("aoelailiao#ReconnectTimer continueReconnect :last time :" + delay + "; times :" + retryCount.get());
        handler.postDelayed(reconnectTask, delay);
    }

    public void stopReconnect() {
        retryCount.set(0);
        handler.removeCallbacks(reconnectTask);
    }

    private Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            // A run that finds the network down or the server already connected schedules nothing
            // further.
            if (CommonUtil.isNetworkConnected(context) && !ConnectManager.getInstant().isServerConnected()) {
                ConnectManager.getInstant().connectServer(new PacketManager.OnServerConnectCallback() {
                    @Override
                    public void serverConnectCallback() {
                        handler.removeCallbacks(reconnectTask);
                        PacketManager.getInstant().reloginByProto();
                    }
                });
            }
        }
    };

    @Override
    public void reset() {
        retryCount.set(0);
        handler.removeCallbacks(reconnectTask);
    }
}
