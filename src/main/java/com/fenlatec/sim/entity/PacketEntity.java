/*
 * Bundles one outgoing packet's bytes with its callback record, its key and its Header, all public
 * fields set once by the constructor.
 */
package com.fenlatec.sim.entity;

import com.fenlatec.sim.core.packet.Header;

public class PacketEntity {
    public byte[] binary;
    public PacketCallbackEntity callbackEntity;
    public String key;
    public Header mHeader;
    public PacketEntity(byte[] binary,PacketCallbackEntity callbackEntity,String key,Header mHeader){
        this.binary=binary;
        this.callbackEntity=callbackEntity;
        this.key=key;
        this.mHeader=mHeader;
    }
}
