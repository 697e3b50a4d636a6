/*
 * Builds the heartbeat message, which is a header alone: service id 3, command 1 and the caller's
 * user id. The length is set to the 20-byte header size before the header encodes itself. Decoding
 * only refills that header, and it logs an exception instead of throwing it.
 */
package com.fenlatec.sim.core.proto;

import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.core.packet.DataBuffer;
import com.fenlatec.sim.core.packet.DefaultHeader;

/*
 * 文件作用: 心跳包发的<p>
 */
public class HeartBeatPacket extends Packet {

    public HeartBeatPacket(int UserId) {
        this.header = new DefaultHeader(3, 1, UserId);
    }

    public DataBuffer encode() {
        int length = 0;

        // 心跳包只有头部
        length += 20;

        this.header.setLength(length);
        DataBuffer headerBuf = this.header.encode();

        return headerBuf;
    }

    public byte[] getByte() {
        return encode().array();
    }

    public void decode(DataBuffer buffer) {
        if (buffer == null) {
            return;
        }
        try {
            this.header.decode(buffer);

        } catch (Exception e) {
            Log.e("HeartBeatPacket#decode#" + e.getMessage());
        }
    }
}
