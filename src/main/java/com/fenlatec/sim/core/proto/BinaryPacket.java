/*
 * Wraps a ready-made byte array as a packet with no header. Encoding writes those bytes into a new
 * DataBuffer, and decoding does nothing.
 */
package com.fenlatec.sim.core.proto;

import com.fenlatec.sim.core.packet.DataBuffer;

/*
 * 文件作用: 二进制包<p>
 */
public class BinaryPacket extends Packet {

    public byte[] packet = null;

    public BinaryPacket() {
    }

    public BinaryPacket(byte[] packet) {
        this.packet = packet;
    }

    @Override
    public DataBuffer encode() {
        DataBuffer buffer = new DataBuffer();

        buffer.writeBytes(packet);

        return buffer;
    }

    @Override
    public void decode(DataBuffer buffer) {

    }

}
