package imserver;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.telvivio.aoelailiao.protobuf.LoginAns;
import com.telvivio.aoelailiao.protobuf.LoginReq;
import com.telvivio.aoelailiao.protobuf.UserPlatformInfo;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Test code: a second user on their own connection to the stand-in server (the app under test is
 * logged in as someone else). Logs in by password and sends requests one at a time, skipping the
 * pushes that arrive in between.
 */
public final class SecondClient implements AutoCloseable {

    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;
    private byte[] token = new byte[0];
    private int uid;

    private SecondClient(int port) throws IOException {
        socket = new Socket("127.0.0.1", port);
        socket.setSoTimeout(10000);
        in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        out = socket.getOutputStream();
    }

    /** Logs in a seeded account by phone and password. */
    public static SecondClient logIn(ImServer server, String phone, String password) throws IOException {
        SecondClient client = new SecondClient(server.getPort());
        LoginAns ans = client.call(1005, new LoginReq.Builder().login_info(new UserPlatformInfo.Builder()
                .login_type(0).login_id(phone).login_passwd_token(ImData.md5(password)).build()).build(), LoginAns.ADAPTER);
        if (ans.result_code != 0) {
            client.close();
            throw new IOException("login failed: " + ans.result_string);
        }
        client.token = ans.user_login_token.toByteArray();
        client.uid = ans.user_info.uid;
        return client;
    }

    /** Sends the request with this user's token and returns the decoded answer (command + 1). */
    public <T> T call(int commandId, Message<?, ?> request, ProtoAdapter<T> answer) throws IOException {
        Frame frame = new Frame();
        frame.serviceId = 3;
        frame.commandId = commandId;
        frame.userId = uid;
        frame.setPlainBody(Frame.envelope(token, request.encode()));
        out.write(frame.toBytes());
        out.flush();
        while (true) {
            Frame reply = Frame.read(in);
            if (reply == null) {
                throw new IOException("connection closed");
            }
            if (reply.commandId == commandId + 1) {
                return answer.decode(Frame.parseEnvelope(reply.plainBody())[1]);
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
