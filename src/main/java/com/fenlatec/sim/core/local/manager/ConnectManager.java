/*
 * Keeps the single socket connection to the IM server and its connection state. The first
 * getInstant call builds the instance, and its constructor starts a SocketThread through
 * connectServer. When that thread's callback fires, it asks PacketManager to log in again.
 * Outgoing packets go to the current thread through sendToServer, while disconnectServer and reset
 * tear the thread down. A state change made through setConnectStatus is broadcast as a
 * connect-state-change intent.
 */
package com.fenlatec.sim.core.local.manager;

import android.content.Intent;

import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.config.ProtocolConstant;
import com.fenlatec.sim.core.BaseManager;
import com.fenlatec.sim.core.network.SocketThread;
import com.fenlatec.sim.core.proto.BinaryPacket;
import com.fenlatec.sim.entity.PacketCallbackEntity;
import com.fenlatec.sim.ui.utils.IMUIHelper;

/**
 * im 连接工具类
 */
public class ConnectManager extends BaseManager {
    public static final int STATE_NONE = 1001;
    public static final int STATE_CONNECTING = 1002;
    public static final int STATE_CONNECTED = 1003;
    public static final int SOCKET_TYPE_MSG = 3; // 业务消息
    private static final int defaultFlag = 1;
    private static ConnectManager instance;
    private SocketThread socketThread;
    /**
     * Holds one of the three STATE_ values. reset writes this field directly, so that path sends
     * no broadcast.
     */
    private int connectStatus = STATE_NONE;


    private ConnectManager() {
        connectServer(new PacketManager.OnServerConnectCallback() {

            @Override
            public void serverConnectCallback() {
                PacketManager.getInstant().reloginByProto();
            }
        });
    }

    public static synchronized ConnectManager getInstant() {
        if (instance == null) {
            instance = new ConnectManager();
        }
        return instance;
    }


    public void reset() {
        Log.e("exit and close connect");
        if (socketThread != null) {
            socketThread.close();
            socketThread = null;
        }
        connectStatus = STATE_NONE;
    }

    public boolean isServerConnected() {
        if (socketThread != null) {
            return socketThread.isConnected();
        }
        return false;
    }

    public void connectServer(PacketManager.OnServerConnectCallback connectCallback) {
        // An already connected thread is kept, so repeated calls do not open a second socket.
        if (socketThread != null && socketThread.isConnected()) {
            Log.e("ConnectManager#connectServer#server ,server is connected");
            return;
        }
        setConnectStatus(ConnectManager.STATE_CONNECTING);
        // A thread that exists but is not connected is closed before it is replaced, so only one
        // SocketThread stays referenced.
        if (socketThread != null) {
            socketThread.close();
        }
        socketThread = new SocketThread(ProtocolConstant.LOGIN_IP1, 8280, SOCKET_TYPE_MSG, connectCallback);
        socketThread.start();
    }

    public void disconnectServer() {
        Log.e("SocketThread#disconnected#server");
        if (socketThread != null) {
            socketThread.close();
            socketThread = null;
        }
        PacketManager.getInstant().setLogin(true);
        // Unlike reset, this goes through setConnectStatus, so listeners hear about the drop. It
        // also cancels the heartbeat alarm through HeartBeatManager.reset.
        setConnectStatus(ConnectManager.STATE_NONE);

        HeartBeatManager.getInstance().reset();
    }


    public boolean sendToServer(byte[] body,
                                PacketCallbackEntity entity) {
        // With no thread, which is the case after reset or disconnectServer, nothing is sent and
        // false is returned. Otherwise the body is wrapped in a BinaryPacket and the thread's
        // result is returned.
        if (socketThread == null) {
            return false;
        }
        return socketThread.sendPacket(new BinaryPacket(body), entity);
    }



    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connect_status) {
        // Only an actual change logs and broadcasts, so setting the same state twice sends a
        // single event.
        if (connectStatus != connect_status) {
            Log.i("ConnectStateManager#setConnectStatus#now state:%d,new state:%d", this.connectStatus, connect_status);
            connectStatus = connect_status;
            IMUIHelper.sendEvent(new Intent("com.fenlatec.sim.connect.state.change"), context);
        }
    }
}
