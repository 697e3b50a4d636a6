// Stand-in for the app's IM server (the real one is not available): one client connection.
package imserver;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/** One TCP client, served on its own thread; frames are handled one after another, in order. */
public final class Connection implements Runnable {

    /** Idle time after which the server closes a connection (the client heartbeats every 60 s). */
    static final int IDLE_TIMEOUT_MS = 10 * 60 * 1000;

    private final ImServer server;
    private final Socket socket;
    private final OutputStream out;
    private volatile int uid;
    private final AtomicBoolean closed = new AtomicBoolean();

    Connection(ImServer server, Socket socket) throws IOException {
        this.server = server;
        this.socket = socket;
        socket.setTcpNoDelay(true);
        socket.setSoTimeout(IDLE_TIMEOUT_MS);
        this.out = socket.getOutputStream();
    }

    /** The user bound by login/relogin; 0 when none. */
    public int boundUid() {
        return uid;
    }

    void setBoundUid(int uid) {
        this.uid = uid;
    }

    @Override
    public void run() {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            while (!closed.get()) {
                Frame frame = Frame.read(in);
                if (frame == null) {
                    break;
                }
                server.dispatch(this, frame);
            }
        } catch (SocketTimeoutException e) {
            server.log("idle connection closed " + this);
        } catch (IOException e) {
            if (!closed.get()) {
                server.log("connection error " + this + ": " + e.getMessage());
            }
        } finally {
            close();
        }
    }

    /** Writes one frame; a failed write closes the connection. */
    void send(Frame frame) {
        byte[] bytes = frame.toBytes();
        synchronized (out) {
            if (closed.get()) {
                return;
            }
            try {
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                server.log("write failed " + this + ": " + e.getMessage());
                close();
            }
        }
    }

    void close() {
        if (!closed.compareAndSet(false, true)) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        server.removed(this);
    }

    @Override
    public String toString() {
        return "Connection{" + socket.getRemoteSocketAddress() + ", uid=" + uid + "}";
    }
}
