/*
 * Runs one client connection on its own daemon thread, using Netty 3. run connects, holds the
 * thread until the channel closes, then frees the bootstrap's thread pools. Inbound frames go
 * through PacketHandler to PacketManager, and sendPacket writes outbound packets through
 * PacketEncoder. The closed flag and the static current decide whether a finished attempt reports
 * to ConnectManager and ReconnectTimer. close can run on any thread at any time, so run and close
 * each publish what they hold and then check the other's flag.
 */
package com.fenlatec.sim.core.network;

import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.core.local.manager.ConnectManager;
import com.fenlatec.sim.core.local.manager.HeartBeatManager;
import com.fenlatec.sim.core.local.manager.PacketManager;
import com.fenlatec.sim.core.local.manager.ReconnectTimer;
import com.fenlatec.sim.core.packet.DataBuffer;
import com.fenlatec.sim.core.proto.Packet;
import com.fenlatec.sim.core.proto.PacketEncoder;
import com.fenlatec.sim.entity.PacketCallbackEntity;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelFutureListener;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.jboss.netty.handler.codec.frame.LengthFieldBasedFrameDecoder;

import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/*
 * 文件作用: 长连接线程。一个线程对应一次连接: 连接、等待连接断开、释放资源<p>
 * 帧 = 20字节头部 + 包体，头部前4字节是整帧长度(含头部)。
 */
public class SocketThread extends Thread {

    /**
     * A frame whose length field exceeds 10 MiB is rejected by the decoder as an error, which
     * reaches exceptionCaught and closes the channel.
     */
    private static final int MAX_FRAME_LENGTH = 10 * 1024 * 1024;
    /**
     * A connect that gets no answer within 10 s fails its future and goes through onConnectFailed.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 10 * 1000;

    /**
     * The thread ConnectManager created last. An older thread that ConnectManager has already
     * replaced reports nothing, so it cannot change the state of the newer connection.
     */
    private static volatile SocketThread current;

    private final String host;
    private final int port;
    private final int socketType;
    private final PacketManager.OnServerConnectCallback connectCallback;

    private volatile ChannelFuture connectFuture;
    private volatile Channel channel;
    private volatile boolean closed = false;

    public SocketThread(String host, int port, int socketType, PacketManager.OnServerConnectCallback connectCallback) {
        super("SocketThread-" + socketType);
        setDaemon(true);
        this.host = host;
        this.port = port;
        this.socketType = socketType;
        this.connectCallback = connectCallback;
        // Set at construction, not at start, so an older thread goes silent as soon as its
        // successor is built.
        current = this;
    }

    @Override
    public void run() {
        // Each run makes its own two cached pools, and only the finally block frees them.
        ClientBootstrap bootstrap = new ClientBootstrap(new NioClientSocketChannelFactory(
                Executors.newCachedThreadPool(), Executors.newCachedThreadPool()));
        bootstrap.setOption("tcpNoDelay", true);
        bootstrap.setOption("keepAlive", true);
        bootstrap.setOption("connectTimeoutMillis", CONNECT_TIMEOUT_MILLIS);
        bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
            @Override
            public ChannelPipeline getPipeline() {
                // The length field counts the whole frame, so -4 makes up for the 4 bytes already
                // read; nothing is stripped and each frame arrives with its header.
                return Channels.pipeline(
                        new LengthFieldBasedFrameDecoder(MAX_FRAME_LENGTH, 0, 4, -4, 0),
                        new PacketEncoder(),
                        new PacketHandler());
            }
        });

        try {
            Log.i("SocketThread#connect#" + host + ":" + port);
            ChannelFuture future;
            try {
                // An exception thrown here, rather than reported through the future, counts as a
                // failed connect.
                future = bootstrap.connect(new InetSocketAddress(host, port));
            } catch (Exception e) {
                Log.e("SocketThread#connect failed#" + e.toString());
                onConnectFailed();
                return;
            }
            connectFuture = future;
            // close() may have run before connectFuture was set and found nothing to cancel, so
            // the flag is checked again here; either way the attempt gets cancelled.
            if (closed) {
                future.cancel();
            }
            // Interrupts do not end this wait; only success, failure, the timeout or a cancel do.
            future.awaitUninterruptibly();
            if (!future.isSuccess()) {
                Log.e("SocketThread#connect failed#" + host + ":" + port + "#" + future.getCause());
                // A failed or cancelled attempt may still hold a channel, which is closed here so
                // its socket does not stay open.
                if (future.getChannel() != null) {
                    future.getChannel().close();
                }
                onConnectFailed();
                return;
            }

            Channel ch = future.getChannel();
            channel = ch;
            // close() may have run while connecting; it then found no channel to close.
            if (closed || current != this) {
                Log.i("SocketThread#connected after close, dropping the connection");
                // Waits for the close, so resources are released only after the channel is gone,
                // and returns without reporting anything.
                ch.close().awaitUninterruptibly();
                return;
            }
            Log.i("SocketThread#connected#" + host + ":" + port);
            onConnected();

            // Blocks for the life of the connection. The server closing, exceptionCaught or
            // close() each end the wait.
            ch.getCloseFuture().awaitUninterruptibly();
            Log.i("SocketThread#connection closed#" + host + ":" + port);
            onConnectionLost();
        } finally {
            // Must not run on a Netty I/O thread, which is why this thread waits for the close.
            bootstrap.releaseExternalResources();
        }
    }

    /**
     * False once the thread was closed on request or replaced; failures and losses are then not
     * reported.
     */
    private boolean shouldReport() {
        return !closed && current == this;
    }

    /**
     * Reached only after run's check, so it does not test shouldReport itself. Each step has its
     * own try, so a step that throws does not stop later ones, such as resendPacket, from running.
     */
    private void onConnected() {
        try {
            ConnectManager.getInstant().setConnectStatus(ConnectManager.STATE_CONNECTED);
        } catch (Exception e) {
            Log.e("SocketThread#setConnectStatus#" + e.toString());
        }
        try {
            ReconnectTimer.getInstance().stopReconnect();
        } catch (Exception e) {
            Log.e("SocketThread#stopReconnect#" + e.toString());
        }
        try {
            HeartBeatManager.getInstance().scheduleHeartbeat();
        } catch (Exception e) {
            Log.e("SocketThread#scheduleHeartbeat#" + e.toString());
        }
        try {
            if (connectCallback != null) {
                connectCallback.serverConnectCallback();
            }
        } catch (Exception e) {
            Log.e("SocketThread#serverConnectCallback#" + e.toString());
        }
        try {
            PacketManager.getInstant().resendPacket();
        } catch (Exception e) {
            Log.e("SocketThread#resendPacket#" + e.toString());
        }
    }

    private void onConnectFailed() {
        if (!shouldReport()) {
            return;
        }
        ConnectManager.getInstant().disconnectServer();
        // A failed attempt calls continueReconnect, while a lost connection below calls
        // restartReconnect.
        ReconnectTimer.getInstance().continueReconnect();
    }

    private void onConnectionLost() {
        if (!shouldReport()) {
            return;
        }
        ConnectManager.getInstant().disconnectServer();
        ReconnectTimer.getInstance().restartReconnect();
    }

    public boolean isConnected() {
        // Reads the field once, so the null check and isConnected use the same channel.
        Channel ch = channel;
        return !closed && ch != null && ch.isConnected();
    }

    /**
     * Closes on request: no disconnect or reconnect handling follows. Does not wait.
     */
    public void close() {
        // Set first, so run sees it whenever close missed a future or channel, because run
        // publishes both before it checks this flag.
        closed = true;
        ChannelFuture future = connectFuture;
        if (future != null) {
            future.cancel();
        }
        Channel ch = channel;
        if (ch != null) {
            ch.close();
        }
    }

    /**
     * Hands the packet to the channel and returns at once; false when not connected. The entity's
     * send count goes up once the bytes are written.
     */
    public boolean sendPacket(Packet packet, final PacketCallbackEntity entity) {
        Channel ch = channel;
        if (closed || ch == null || !ch.isConnected()) {
            return false;
        }
        // The write is asynchronous: true means the packet was queued, not delivered. A failed
        // write is only logged and leaves the send count unchanged.
        ch.write(packet).addListener(new ChannelFutureListener() {
            @Override
            public void operationComplete(ChannelFuture future) {
                if (future.isSuccess()) {
                    if (entity != null) {
                        entity.addSendTimes();
                    }
                } else {
                    Log.e("SocketThread#sendPacket failed#" + future.getCause());
                }
            }
        });
        return true;
    }

    private class PacketHandler extends SimpleChannelUpstreamHandler {

        /**
         * One complete frame per call, reader index 0.
         */
        @Override
        public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
            try {
                // The buffer holds the whole frame, header included. The catch keeps a failure in
                // receivePacket from reaching exceptionCaught and closing the connection.
                PacketManager.getInstant().receivePacket(new DataBuffer((ChannelBuffer) e.getMessage()));
            } catch (Exception ex) {
                Log.e("SocketThread#receivePacket#" + ex.toString());
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent e) {
            // The close ends the wait in run(), which then handles the loss.
            Log.e("SocketThread#exceptionCaught#" + e.getCause());
            e.getChannel().close();
        }
    }
}
