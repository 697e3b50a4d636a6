// Stand-in for the app's IM server (the real one is not available): a small working replacement
// that speaks the app's TCP protocol from in-memory data.
package imserver;

import com.squareup.wire.Message;
import com.telvivio.aoelailiao.protobuf.CommonAns;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The IM server: listens on 127.0.0.1, one thread per connection, dispatches each request by
 * command id to its {@link Handler}. Requests other than the public ones must carry a valid token,
 * else they get their answer with result_code 1101. Connections are bound to a user by a
 * successful login (1005) or relogin (1049); pushes go to every connection bound to the user.
 */
public final class ImServer {

    public static final int DEFAULT_PORT = 8280;

    // result codes (the client's ErrorCode names where it has one)
    public static final int OK = 0;
    /** ErrorCode.E_REG_PARAM_ERROR: bad or missing request data. */
    public static final int PARAM_ERROR = 2;
    /** ErrorCode.E_REGISTER_HAVE: the phone already belongs to another account. */
    public static final int PHONE_TAKEN = 5;
    /** ErrorCode.E_REG_SERVER_ERROR: the server cannot serve the request. */
    public static final int SERVER_ERROR = 6;
    /** ErrorCode.E_TOKEN_ERROR. */
    public static final int TOKEN_ERROR = 1101;
    /** ErrorCode.E_LOGIN_NO_USER. */
    public static final int NO_USER = 1201;
    public static final int AUTH_CODE_ERROR = 1202;
    /** ErrorCode.E_PASSWORD_ERROR. */
    public static final int PASSWORD_ERROR = 1218;
    public static final int NOT_IN_GROUP = 1301;

    private static final class Entry {
        final Handler handler;
        final boolean needsLogin;

        Entry(Handler handler, boolean needsLogin) {
            this.handler = handler;
            this.needsLogin = needsLogin;
        }
    }

    private final ImData data;
    private final boolean verbose;
    private final Map<Integer, Entry> handlers = new HashMap<>();
    private final Set<Connection> connections = new LinkedHashSet<>();
    private final Map<Integer, Set<Connection>> bound = new HashMap<>();
    /** The storage stand-in (Qiniu's cloud), listening next to the IM port. */
    final QiniuStandIn storage = new QiniuStandIn(this);
    /** The log service's upload-token endpoint (HTTPS), handing out tokens of the storage. */
    private final UploadTokenStandIn uploadTokens = new UploadTokenStandIn(this);
    private ServerSocket serverSocket;
    private Thread acceptThread;

    private ImServer(ImData data, boolean verbose) {
        this.data = data;
        this.verbose = verbose;
        AccountHandlers.register(this);
        ContactHandlers.register(this);
        MessageHandlers.register(this);
        AccountSettingsHandlers.register(this);
        ChatHandlers.register(this);
        GroupHandlers.register(this);
        UploadHandlers.register(this);
        WalletHandlers.register(this);
        FriendHandlers.register(this);
    }

    /** Starts a server with freshly seeded data on 127.0.0.1:port (0 = any free port). */
    public static ImServer start(int port) throws IOException {
        return start(port, Boolean.getBoolean("imserver.verbose"));
    }

    private static ImServer start(int port, boolean verbose) throws IOException {
        ImServer server = new ImServer(ImData.seeded(), verbose);
        server.listen(port);
        return server;
    }

    /** Command line start: {@code java imserver.ImServer [port]} (default 8280). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ImServer server = start(port, true);
        System.out.println("[imserver] listening on 127.0.0.1:" + server.getPort()
                + " (storage on " + QiniuStandIn.PORT + "); accounts 13800000001/2/3, password " + ImData.SEED_PASSWORD);
    }

    private void listen(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        acceptThread = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "imserver-accept-" + serverSocket.getLocalPort());
        acceptThread.start();
        storage.listen();
        uploadTokens.listen();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Connection connection = new Connection(this, socket);
                synchronized (connections) {
                    connections.add(connection);
                }
                log("connected " + connection);
                Thread thread = new Thread(connection, "imserver-conn-" + socket.getPort());
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                if (!serverSocket.isClosed()) {
                    log("accept failed: " + e.getMessage());
                }
            }
        }
    }

    /** Stops listening and closes every connection. */
    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        storage.stop();
        uploadTokens.stop();
        List<Connection> all;
        synchronized (connections) {
            all = new ArrayList<>(connections);
        }
        for (Connection connection : all) {
            connection.close();
        }
        try {
            acceptThread.join(2000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public ImData getData() {
        return data;
    }

    /** The SMS code last sent to the phone (by 1001) while it is valid, else null. */
    public String getSmsCode(String phone) {
        return data.smsCode(phone);
    }

    /** True while at least one connection is bound to the user. */
    public boolean isOnline(int uid) {
        synchronized (connections) {
            Set<Connection> set = bound.get(uid);
            return set != null && !set.isEmpty();
        }
    }

    /** Closes every connection bound to the user (the client sees a dropped link); returns how many. */
    public int dropConnections(int uid) {
        List<Connection> list = connectionsOf(uid);
        for (Connection connection : list) {
            connection.close();
        }
        return list.size();
    }

    /** Pushes body with commandId (reserved 0) to every connection bound to uid; returns how many. */
    public int push(int uid, int commandId, Message<?, ?> body) {
        List<Connection> list = connectionsOf(uid);
        if (!list.isEmpty()) {
            Frame frame = Frame.push(commandId, uid, body.encode());
            for (Connection connection : list) {
                connection.send(frame);
            }
            log("push cmd " + commandId + " to uid " + uid + " (" + list.size() + " connection(s))");
        }
        return list.size();
    }

    /** Registers the handler of a command that needs a valid token. */
    public void handle(int commandId, Handler handler) {
        handlers.put(commandId, new Entry(handler, true));
    }

    /** Registers the handler of a command served without a valid token (request uid is then 0). */
    public void handlePublic(int commandId, Handler handler) {
        handlers.put(commandId, new Entry(handler, false));
    }

    /** An answer that has only result_code and result_string (every *Ans has them as tags 1 and 2). */
    public static CommonAns result(int code, String text) {
        return new CommonAns.Builder().result_code(code).result_string(text).build();
    }

    // ---- connections

    void bind(Connection connection, int uid) {
        synchronized (connections) {
            unbindLocked(connection);
            connection.setBoundUid(uid);
            Set<Connection> set = bound.get(uid);
            if (set == null) {
                set = new LinkedHashSet<>();
                bound.put(uid, set);
            }
            set.add(connection);
        }
        log("bound uid " + uid + " to " + connection);
    }

    void unbind(Connection connection) {
        synchronized (connections) {
            unbindLocked(connection);
        }
    }

    private void unbindLocked(Connection connection) {
        int uid = connection.boundUid();
        if (uid != 0) {
            Set<Connection> set = bound.get(uid);
            if (set != null) {
                set.remove(connection);
            }
            connection.setBoundUid(0);
        }
    }

    void removed(Connection connection) {
        synchronized (connections) {
            unbindLocked(connection);
            connections.remove(connection);
        }
        log("closed " + connection);
    }

    private List<Connection> connectionsOf(int uid) {
        synchronized (connections) {
            Set<Connection> set = bound.get(uid);
            return set == null ? new ArrayList<Connection>() : new ArrayList<>(set);
        }
    }

    // ---- requests

    void dispatch(Connection connection, Frame frame) {
        if (frame.encrypt != 0 && frame.encrypt != 1) {
            log("dropped (encrypt " + frame.encrypt + ") " + frame);
            return;
        }
        if (frame.commandId == 1) {
            // heartbeat: header-only answer, command 2
            connection.send(frame.reply());
            return;
        }
        byte[] plain;
        try {
            plain = frame.plainBody();
        } catch (IOException e) {
            log("dropped (" + e.getMessage() + ") " + frame);
            return;
        }
        byte[][] envelope;
        try {
            envelope = Frame.parseEnvelope(plain);
        } catch (IOException e) {
            answer(connection, frame, result(PARAM_ERROR, "请求格式错误"));
            return;
        }
        Entry entry = handlers.get(frame.commandId);
        if (entry == null) {
            log("no handler for cmd " + frame.commandId);
            answer(connection, frame, result(SERVER_ERROR, "暂不支持该请求"));
            return;
        }
        int uid = data.uidByToken(envelope[0]);
        if (entry.needsLogin && uid == 0) {
            answer(connection, frame, result(TOKEN_ERROR, "登录已失效，请重新登录"));
            return;
        }
        Request request = new Request(this, connection, frame.commandId, frame.userId, envelope[0], uid, envelope[1]);
        Message<?, ?> ans;
        try {
            ans = entry.handler.handle(request);
        } catch (IOException e) {
            ans = result(PARAM_ERROR, "请求参数错误");
        } catch (RuntimeException e) {
            e.printStackTrace();
            ans = result(SERVER_ERROR, "服务器内部错误");
        }
        if (ans != null) {
            answer(connection, frame, ans);
        }
        for (Runnable action : request.afterReply) {
            action.run();
        }
    }

    private void answer(Connection connection, Frame request, Message<?, ?> ans) {
        Frame reply = request.reply();
        reply.setPlainBody(Frame.envelope(new byte[0], ans.encode()));
        connection.send(reply);
        log("cmd " + request.commandId + " uid " + request.userId + " -> " + reply.commandId + " " + ans);
    }

    void log(String text) {
        if (verbose) {
            System.out.println("[imserver] " + text);
        }
    }
}
