package com.fenlatec.sim.core.packet;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

import java.nio.charset.Charset;

/*
 * 文件作用: 数据缓冲区，包装 Netty 的 ChannelBuffer（大端序）<p>
 */
public class DataBuffer {

    private static final Charset UTF8 = Charset.forName("utf8");

    protected ChannelBuffer buffer;

    /**
     * A growable buffer, so it can take whole frames of any size.
     */
    public DataBuffer() {
        buffer = ChannelBuffers.dynamicBuffer();
    }

    public DataBuffer(int length) {
        buffer = ChannelBuffers.dynamicBuffer(Math.max(length, 1));
    }

    /**
     * Wraps a received frame as it is; reading starts at the frame's reader index.
     */
    public DataBuffer(ChannelBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * The wrapped Netty buffer, which is what goes down the pipeline.
     */
    public ChannelBuffer getOrignalBuffer() {
        return buffer;
    }

    /**
     * A copy of the readable bytes only, so the result is exactly the frame; the read position
     * does not move.
     */
    public byte[] array() {
        byte[] bytes = new byte[buffer.readableBytes()];
        buffer.getBytes(buffer.readerIndex(), bytes);
        return bytes;
    }

    public int readableBytes() {
        return buffer.readableBytes();
    }

    public byte readByte() {
        return buffer.readByte();
    }

    public short readShort() {
        return buffer.readShort();
    }

    public int readInt() {
        return buffer.readInt();
    }

    /**
     * Throws IndexOutOfBoundsException when fewer than length bytes are left or length is
     * negative; ProtoBufPacket.getProtoData relies on that to fall back.
     */
    public byte[] readBytes(int length) {
        if (length < 0 || length > buffer.readableBytes()) {
            throw new IndexOutOfBoundsException("readBytes " + length + ", readable " + buffer.readableBytes());
        }
        byte[] bytes = new byte[length];
        buffer.readBytes(bytes);
        return bytes;
    }

    public void writeByte(byte value) {
        buffer.writeByte(value);
    }

    public void writeShort(short value) {
        buffer.writeShort(value);
    }

    public void writeInt(int value) {
        buffer.writeInt(value);
    }

    public void writeBytes(byte[] bytes) {
        buffer.writeBytes(bytes);
    }

    /**
     * Appends the other buffer's readable bytes, leaving the other buffer as it is.
     */
    public void writeDataBuffer(DataBuffer other) {
        if (other == null) {
            return;
        }
        ChannelBuffer src = other.buffer;
        buffer.writeBytes(src, src.readerIndex(), src.readableBytes());
    }

    /**
     * int32 byte length followed by the UTF-8 bytes.
     */
    public void writeString(String text) {
        byte[] bytes = text == null ? new byte[0] : text.getBytes(UTF8);
        buffer.writeInt(bytes.length);
        buffer.writeBytes(bytes);
    }
}
