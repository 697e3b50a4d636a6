/*
 * Base type for packets. Subclasses supply encode and decode around a shared header and user
 * token, and getBytes returns the array behind the encoded buffer. getUtf8Bytes returns null for
 * null text.
 */
package com.fenlatec.sim.core.proto;

import com.fenlatec.sim.core.packet.DataBuffer;
import com.fenlatec.sim.core.packet.Header;

import java.nio.charset.Charset;

public abstract class Packet {

    protected Header header;

    protected byte[] userToken;

    public static byte[] getUtf8Bytes(String text) {
        byte[] tmpBuffer = null;

        if (text == null) {
            return null;
        }

        tmpBuffer = text.getBytes(Charset.forName("utf8"));

        return tmpBuffer;
    }

    abstract public DataBuffer encode();

    abstract public void decode(DataBuffer buffer);

    public byte[] getBytes() {
        return encode().array();
    }
}
