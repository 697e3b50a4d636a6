package com.fenlatec.sim.ui.main;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.telvivio.aoelailiao.protobuf.LoginAns;
import com.telvivio.aoelailiao.protobuf.LoginReq;
import com.telvivio.aoelailiao.protobuf.MsgInfo;
import com.telvivio.aoelailiao.protobuf.ServerSendMsgToClientNotify;
import com.telvivio.aoelailiao.protobuf.UserPlatformInfo;
import com.telvivio.swapshop.library.utils.Md5Helper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.Inflater;

import imserver.ImServer;

/**
 * A second group member on its own connection to the stand-in server: logs in with a seeded
 * account, sends requests and keeps the group notices and messages the server pushes (2004).
 */
final class GroupPeer implements AutoCloseable {

    private final Socket socket;
    private final Map<Integer, byte[]> answers = new ConcurrentHashMap<>();
    final List<MsgInfo> pushed = new CopyOnWriteArrayList<>();
    private byte[] token = new byte[0];

    private GroupPeer() throws IOException {
        socket = new Socket("127.0.0.1", ImServer.DEFAULT_PORT);
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                read();
            }
        }, "group-peer");
        reader.setDaemon(true);
        reader.start();
    }

    /** Logs in with the seeded password. */
    static GroupPeer login(String phone) throws Exception {
        GroupPeer peer = new GroupPeer();
        LoginAns ans = peer.request(1005, new LoginReq.Builder().login_info(new UserPlatformInfo.Builder()
                .login_type(0).login_id(phone).login_passwd_token(Md5Helper.encode("123456")).build()).build(), LoginAns.ADAPTER);
        if (ans.result_code != 0) {
            throw new AssertionError("peer login failed: " + ans.result_string);
        }
        peer.token = ans.user_login_token.toByteArray();
        return peer;
    }

    /** Sends a request and waits (10 s at most) for its answer. */
    synchronized <T> T request(int cmd, Message<?, ?> req, ProtoAdapter<T> adapter) throws Exception {
        answers.remove(cmd + 1);
        byte[] proto = req.encode();
        ByteBuffer body = ByteBuffer.allocate(8 + token.length + proto.length);
        body.putInt(token.length).put(token).putInt(proto.length).put(proto);
        ByteBuffer frame = ByteBuffer.allocate(20 + body.capacity());
        frame.putInt(20 + body.capacity()).putInt(3).putInt(cmd).putInt(0).put((byte) 0).put((byte) 1).putShort((short) 0);
        frame.put(body.array());
        OutputStream out = socket.getOutputStream();
        out.write(frame.array());
        out.flush();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            byte[] ans = answers.remove(cmd + 1);
            if (ans != null) {
                return adapter.decode(ans);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer to " + cmd);
    }

    /** The text of the latest pushed group system notice of the group, or null. */
    String lastNotice(int groupId) {
        String text = null;
        for (MsgInfo msg : pushed) {
            if (msg.to_id == groupId && msg.msg_content.system_notify_info != null) {
                text = msg.msg_content.system_notify_info.other_user_notify_info.msg_text;
            }
        }
        return text;
    }

    private void read() {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                byte[] header = new byte[20];
                in.readFully(header);
                ByteBuffer h = ByteBuffer.wrap(header);
                int length = h.getInt();
                h.getInt();
                int cmd = h.getInt();
                h.getInt();
                byte encrypt = h.get();
                byte[] body = new byte[length - 20];
                in.readFully(body);
                if (encrypt == 1) {
                    body = inflate(body);
                }
                ByteBuffer b = ByteBuffer.wrap(body);
                b.position(4 + b.getInt());
                byte[] proto = new byte[b.getInt()];
                b.get(proto);
                if (cmd == 2004) {
                    pushed.addAll(ServerSendMsgToClientNotify.ADAPTER.decode(proto).msg_infos);
                } else {
                    answers.put(cmd, proto);
                }
            }
        } catch (Exception e) {
            // closed
        }
    }

    private static byte[] inflate(byte[] data) throws Exception {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        while (!inflater.finished()) {
            out.write(chunk, 0, inflater.inflate(chunk));
        }
        inflater.end();
        return out.toByteArray();
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
