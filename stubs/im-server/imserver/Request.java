// Stand-in for the app's IM server (the real one is not available): one decoded request.
package imserver;

import com.squareup.wire.ProtoAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A request as a handler sees it: who sent it, on which connection, and its protobuf body. */
public final class Request {

    public final ImServer server;
    public final ImData data;
    public final Connection connection;
    public final int commandId;
    /** The userId field of the header (a hint only; {@link #uid} is what counts). */
    public final int headerUid;
    /** The token from the body envelope (may be empty). */
    public final byte[] token;
    /** The user the token belongs to; 0 when the token is empty or unknown. */
    public final int uid;
    private final byte[] proto;
    final List<Runnable> afterReply = new ArrayList<>();

    Request(ImServer server, Connection connection, int commandId, int headerUid, byte[] token, int uid, byte[] proto) {
        this.server = server;
        this.data = server.getData();
        this.connection = connection;
        this.commandId = commandId;
        this.headerUid = headerUid;
        this.token = token;
        this.uid = uid;
        this.proto = proto;
    }

    public <T> T decode(ProtoAdapter<T> adapter) throws IOException {
        return adapter.decode(proto);
    }

    /** Runs after the answer has been written (e.g. pushes the answer causes). */
    public void afterReply(Runnable action) {
        afterReply.add(action);
    }
}
