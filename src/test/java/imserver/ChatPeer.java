package imserver;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.telvivio.aoelailiao.protobuf.ClientSendMsgToServerAns;
import com.telvivio.aoelailiao.protobuf.ClientSendMsgToServerReq;
import com.telvivio.aoelailiao.protobuf.LoginAns;
import com.telvivio.aoelailiao.protobuf.LoginReq;
import com.telvivio.aoelailiao.protobuf.MsgContentInfo;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.ServerSendMsgToClientNotify;
import com.telvivio.aoelailiao.protobuf.UserPlatformInfo;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

/**
 * The other side of a chat in tests: a second seeded user logged in on its own TCP connection to
 * the stand-in server, speaking the same frames as the app. It sends requests and waits for their
 * answers, and keeps every message the server pushes to it (2004).
 */
public final class ChatPeer implements AutoCloseable {

    public int uid;
    private final Socket socket;
    private final OutputStream out;
    private byte[] token = new byte[0];
    private short nextReserved = 1;
    private final Map<Short, SynchronousQueue<Frame>> waiting = new ConcurrentHashMap<>();
    /** Messages pushed to this user, in arrival order. */
    public final List<MsgInfo> received = new CopyOnWriteArrayList<>();

    private ChatPeer() throws IOException {
        socket = new Socket("127.0.0.1", ImServer.DEFAULT_PORT);
        out = socket.getOutputStream();
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read();
            }
        }, "chat-peer");
        reader.setDaemon(true);
        reader.start();
    }

    /** Logs in the seeded account with this phone (password 123456) on a new connection. */
    public static ChatPeer logIn(String phone) throws IOException {
        ChatPeer peer = new ChatPeer();
        LoginAns ans = peer.request(1005, new LoginReq.Builder().login_info(new UserPlatformInfo.Builder()
                .login_type(0).login_id(phone).login_passwd_token(ImData.md5(ImData.SEED_PASSWORD)).build())
                .build(), LoginAns.ADAPTER);
        if (ans.result_code != 0) {
            peer.close();
            throw new IOException("login failed: " + ans.result_string);
        }
        // the login bound this connection to the user
        peer.uid = ans.user_info.uid;
        peer.token = ans.user_login_token.toByteArray();
        return peer;
    }

    /** Sends a request and returns its decoded answer (10 s at most). */
    public synchronized <T> T request(int cmd, Message<?, ?> body, ProtoAdapter<T> answer) throws IOException {
        Frame frame = new Frame();
        frame.serviceId = 3;
        frame.commandId = cmd;
        frame.userId = uid;
        frame.version = 1;
        frame.reserved = nextReserved++;
        frame.setPlainBody(Frame.envelope(token, body.encode()));
        SynchronousQueue<Frame> queue = new SynchronousQueue<>();
        waiting.put(frame.reserved, queue);
        synchronized (out) {
            out.write(frame.toBytes());
            out.flush();
        }
        try {
            Frame reply = queue.poll(10, TimeUnit.SECONDS);
            if (reply == null) {
                throw new IOException("no answer to " + cmd);
            }
            return answer.decode(Frame.parseEnvelope(reply.plainBody())[1]);
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            waiting.remove(frame.reserved);
        }
    }

    /** Sends a message (2001) from this user, show type 1; content as given. */
    public ClientSendMsgToServerAns send(int toId, int isGroup, MsgContentInfo content) throws IOException {
        return send(toId, isGroup, 1, content);
    }

    /** Sends a message (2001) from this user with this show type (5: customer service). */
    public ClientSendMsgToServerAns send(int toId, int isGroup, int showType, MsgContentInfo content) throws IOException {
        MsgInfo msg = new MsgInfo.Builder().from_id(uid).to_id(toId).is_group_msg(isGroup).msg_show_type(showType)
                .msg_id(0L).msg_time((int) (System.currentTimeMillis() / 1000))
                .client_msg_uuid(UUID.randomUUID().toString()).msg_content(content).build();
        return request(2001, new ClientSendMsgToServerReq.Builder().msg_info(msg).random_num(1).build(),
                ClientSendMsgToServerAns.ADAPTER);
    }

    /** Sends a text message (content type 1). */
    public ClientSendMsgToServerAns sendText(int toId, int isGroup, String text) throws IOException {
        return send(toId, isGroup, new MsgContentInfo.Builder().msg_content_type(1).string_content(text).build());
    }

    /** The last pushed message of this content type, waiting up to 20 s; null if none came. */
    public MsgInfo waitForMessage(int contentType) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            for (int i = received.size() - 1; i >= 0; i--) {
                MsgInfo msg = received.get(i);
                if (msg.msg_content != null && msg.msg_content.msg_content_type == contentType) {
                    return msg;
                }
            }
            Thread.sleep(50);
        }
        return null;
    }

    private void read() {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            Frame frame;
            while ((frame = Frame.read(in)) != null) {
                if (frame.commandId == 2004) {
                    ServerSendMsgToClientNotify notify = ServerSendMsgToClientNotify.ADAPTER.decode(
                            Frame.parseEnvelope(frame.plainBody())[1]);
                    received.addAll(notify.msg_infos);
                    continue;
                }
                SynchronousQueue<Frame> queue = waiting.get(frame.reserved);
                if (queue != null) {
                    queue.offer(frame, 10, TimeUnit.SECONDS);
                }
            }
        } catch (IOException | InterruptedException ignored) {
            // connection closed
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
