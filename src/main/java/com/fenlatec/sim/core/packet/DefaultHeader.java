package com.fenlatec.sim.core.packet;

import com.fenlatec.sim.core.utils.SequenceNumberMaker;

/*
 * 文件作用: 发包用的协议头<p>
 */
public class DefaultHeader extends Header {

    public static final byte DEFAULT_VERSION = 1;

    public DefaultHeader(int serviceId, int commandId, int userId) {
        this(serviceId, commandId, userId, (byte) 0);
    }

    /**
     * reserved carries a fresh sequence number (100..32766, never 0), which the server echoes in
     * its reply, so each request gets its own callback key. The length is set by the packet when
     * it encodes.
     */
    public DefaultHeader(int serviceId, int commandId, int userId, byte encrypt) {
        this.serviceId = serviceId;
        this.commandId = commandId;
        this.userId = userId;
        this.encrypt = encrypt;
        this.version = DEFAULT_VERSION;
        this.length = 0;
        this.reserved = SequenceNumberMaker.getInstance().make();
    }
}
