/*
 * Carries a group-info request made of an optional group id and opaque attachment bytes, with a
 * mutable Builder as its mirror. The nested adapter turns the message into protobuf wire bytes and
 * back, decoding through the Builder. Tags it does not recognise are kept as unknown fields and
 * written out again on encode.
 */
package com.telvivio.aoelailiao.protobuf;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class ClientGetGroupInfoReq extends Message<ClientGetGroupInfoReq, ClientGetGroupInfoReq.Builder> {
    public static final ProtoAdapter<ClientGetGroupInfoReq> ADAPTER = new ProtoAdapter_ClientGetGroupInfoReq();
    private static final long serialVersionUID = 0L;
    /**
     * This default is not applied automatically: a decoded message without tag 1 keeps group_id as
     * null.
     */
    public static final Integer DEFAULT_GROUP_ID = 0;
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    /**
     * UINT32 is held in a Java Integer, so ids above Integer.MAX_VALUE appear negative in Java but
     * still encode as unsigned on the wire.
     */
    @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#UINT32",
           tag = 1
       )
       public final Integer group_id;
    @WireField(
           adapter = "com.squareup.wire.ProtoAdapter#BYTES",
           tag = 32
       )
       public final ByteString attach_data;
    public ClientGetGroupInfoReq(Integer group_id, ByteString attach_data) {
        this(group_id, attach_data, ByteString.EMPTY);
    }
    /**
     * The unknownFields argument holds raw encoded bytes, which encode appends unchanged after the
     * known fields.
     */
    public ClientGetGroupInfoReq(Integer group_id, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.group_id = group_id;
        this.attach_data = attach_data;
    }
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.group_id = group_id;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }
    private static final class ProtoAdapter_ClientGetGroupInfoReq extends ProtoAdapter<ClientGetGroupInfoReq> {
        ProtoAdapter_ClientGetGroupInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetGroupInfoReq.class);
        }
        @Override
               public int encodedSize(ClientGetGroupInfoReq value) {
            // Mirrors encode's null checks. Example: group_id 7 with null attach_data costs 1 key
            // byte plus 1 value byte, so 2 bytes, plus the length of any unknown fields.
            return (value.group_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.group_id) : 0)
            + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
            + value.unknownFields().size();
        }
        @Override
               public void encode(ProtoWriter writer, ClientGetGroupInfoReq value) throws IOException {
            if (value.group_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.group_id);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }
        @Override
               public ClientGetGroupInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1 at the message boundary. If a tag appears twice on
            // the wire, the later value wins, because the setters simply assign.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                case 1: builder.group_id(ProtoAdapter.UINT32.decode(reader)); break;
                case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                default: {
                    FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                    Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                    builder.addUnknownField(tag, fieldEncoding, value);
                }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }
        @Override
               public ClientGetGroupInfoReq redact(ClientGetGroupInfoReq value) {
            // Neither field holds a nested message, so redaction only drops the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
    @Override
       public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetGroupInfoReq)) return false;
        ClientGetGroupInfoReq o = (ClientGetGroupInfoReq) other;
        // Unknown fields count toward equality, so two requests with the same group_id but
        // different unknown data are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(group_id, o.group_id)
        && Internal.equals(attach_data, o.attach_data);
    }
    @Override
       public int hashCode() {
        // Caches the hash in the inherited field. A value of 0 is taken to mean not yet computed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
    @Override
       public String toString() {
        StringBuilder builder = new StringBuilder();
        if (group_id != null) builder.append(", group_id=").append(group_id);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientGetGroupInfoReq{").append('}').toString();
    }
    /**
     * Filled by decode and newBuilder. build checks nothing, so group_id may stay null.
     */
    public static final class Builder extends Message.Builder<ClientGetGroupInfoReq, Builder> {
        public Integer group_id;
        public ByteString attach_data;
        public Builder() {
        }
        public Builder group_id(Integer group_id) {
            this.group_id = group_id;
            return this;
        }
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }
        @Override
               public ClientGetGroupInfoReq build() {
            // Passes on the unknown fields collected during decode or copied in by newBuilder.
            return new ClientGetGroupInfoReq(group_id, attach_data, super.buildUnknownFields());
        }
    }
}
