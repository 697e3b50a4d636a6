// Stand-in for the app's IM server (the real one is not available): wire frame codec.
package imserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * One frame: the 20-byte header (big-endian: int32 length incl. header, int32 serviceId,
 * int32 commandId, int32 userId, int8 encrypt (1 = zlib body), int8 version, int16 reserved)
 * and the body as it travels (compressed when encrypt is 1).
 */
final class Frame {

    static final int HEADER_LENGTH = 20;
    static final int MAX_LENGTH = 16 * 1024 * 1024;
    /** Bodies over this size are sent zlib-compressed, as the client does. */
    static final int COMPRESS_OVER = 2048;

    int serviceId;
    int commandId;
    int userId;
    byte encrypt;
    byte version;
    short reserved;
    byte[] body = new byte[0];

    /**
     * Reads one frame; null on a clean end of stream before a header.
     * Throws on a length outside 20..MAX_LENGTH or a stream cut inside a frame.
     */
    static Frame read(DataInputStream in) throws IOException {
        byte[] header = new byte[HEADER_LENGTH];
        int first = in.read(header, 0, 1);
        if (first < 0) {
            return null;
        }
        in.readFully(header, 1, HEADER_LENGTH - 1);
        ByteBuffer buf = ByteBuffer.wrap(header);
        int length = buf.getInt();
        if (length < HEADER_LENGTH || length > MAX_LENGTH) {
            throw new IOException("bad frame length " + length);
        }
        Frame frame = new Frame();
        frame.serviceId = buf.getInt();
        frame.commandId = buf.getInt();
        frame.userId = buf.getInt();
        frame.encrypt = buf.get();
        frame.version = buf.get();
        frame.reserved = buf.getShort();
        frame.body = new byte[length - HEADER_LENGTH];
        try {
            in.readFully(frame.body);
        } catch (EOFException e) {
            throw new IOException("stream ended inside a frame");
        }
        return frame;
    }

    byte[] toBytes() {
        ByteBuffer buf = ByteBuffer.allocate(HEADER_LENGTH + body.length);
        buf.putInt(HEADER_LENGTH + body.length);
        buf.putInt(serviceId);
        buf.putInt(commandId);
        buf.putInt(userId);
        buf.put(encrypt);
        buf.put(version);
        buf.putShort(reserved);
        buf.put(body);
        return buf.array();
    }

    /** The body with compression undone. */
    byte[] plainBody() throws IOException {
        return encrypt == 1 ? inflate(body) : body;
    }

    /** Sets the body, compressing it (flag 1) when it is over 2048 bytes. */
    void setPlainBody(byte[] plain) {
        if (plain.length > COMPRESS_OVER) {
            body = deflate(plain);
            encrypt = 1;
        } else {
            body = plain;
            encrypt = 0;
        }
    }

    /** The answer header for this request: cmd + 1, serviceId, userId and reserved echoed. */
    Frame reply() {
        Frame frame = new Frame();
        frame.serviceId = serviceId;
        frame.commandId = commandId + 1;
        frame.userId = userId;
        frame.version = 1;
        frame.reserved = reserved;
        return frame;
    }

    /** A server push: service 3, the receiver's uid, reserved 0. */
    static Frame push(int commandId, int uid, byte[] proto) {
        Frame frame = new Frame();
        frame.serviceId = 3;
        frame.commandId = commandId;
        frame.userId = uid;
        frame.version = 1;
        frame.reserved = 0;
        frame.setPlainBody(envelope(new byte[0], proto));
        return frame;
    }

    /** Body envelope: int32 tokenLen, token, int32 msgLen, protobuf. */
    static byte[] envelope(byte[] token, byte[] proto) {
        ByteBuffer buf = ByteBuffer.allocate(8 + token.length + proto.length);
        buf.putInt(token.length);
        buf.put(token);
        buf.putInt(proto.length);
        buf.put(proto);
        return buf.array();
    }

    /** Splits an envelope into {token, protobuf}; throws when the lengths do not fit. */
    static byte[][] parseEnvelope(byte[] body) throws IOException {
        ByteBuffer buf = ByteBuffer.wrap(body);
        byte[] token = readBlock(buf);
        byte[] proto = readBlock(buf);
        return new byte[][]{token, proto};
    }

    private static byte[] readBlock(ByteBuffer buf) throws IOException {
        if (buf.remaining() < 4) {
            throw new IOException("envelope too short");
        }
        int len = buf.getInt();
        if (len < 0 || len > buf.remaining()) {
            throw new IOException("bad envelope length " + len);
        }
        byte[] out = new byte[len];
        buf.get(out);
        return out;
    }

    static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 16);
        byte[] chunk = new byte[4096];
        while (!deflater.finished()) {
            out.write(chunk, 0, deflater.deflate(chunk));
        }
        deflater.end();
        return out.toByteArray();
    }

    static byte[] inflate(byte[] data) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 4 + 16);
        byte[] chunk = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(chunk);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("truncated zlib body");
                }
                out.write(chunk, 0, n);
                if (out.size() > MAX_LENGTH) {
                    throw new IOException("zlib body too large");
                }
            }
        } catch (DataFormatException e) {
            throw new IOException("bad zlib body", e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return "Frame{sid=" + serviceId + ", cmd=" + commandId + ", uid=" + userId + ", enc=" + encrypt
                + ", ver=" + version + ", res=" + reserved + ", body=" + body.length + "}";
    }
}
