/*
 * Models a client's request to send a message to the server as an immutable Wire protobuf message.
 * It holds a nested MsgInfo, a uint32 random_num and opaque attach_data in field 32. Callers fill
 * a Builder and call build, or ADAPTER.decode reads tags from a ProtoReader into a Builder.
 * ADAPTER.encode writes the non-null fields in tag order, then any unknown fields kept from
 * decoding. Unset fields remain null and are left out of the encoded bytes.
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

public final class ClientSendMsgToServerReq extends Message<ClientSendMsgToServerReq, ClientSendMsgToServerReq.Builder> {
    /**
     * The codec passed to the superclass by every constructor; the WireField annotations refer to
     * it and to MsgInfo.ADAPTER by name.
     */
    public static final ProtoAdapter<ClientSendMsgToServerReq> ADAPTER = new ProtoAdapter_ClientSendMsgToServerReq();

    /**
     * Neither the constructors nor the Builder apply these defaults, so an unset random_num stays
     * null rather than 0.
     */
    public static final Integer DEFAULT_RANDOM_NUM = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    @WireField(
            adapter = "com.telvivio.aoelailiao.protobuf.MsgInfo#ADAPTER",
            tag = 1
    )
    public final MsgInfo msg_info;

    /**
     * A uint32 on the wire kept in a signed Integer, so values above 2147483647 are read back as
     * negative numbers.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 2
    )
    public final Integer random_num;

    /**
     * Tag key (32 << 3) | 2 = 258 needs two varint bytes, one more than tags 1 and 2.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 32
    )
    public final ByteString attach_data;

    public ClientSendMsgToServerReq(MsgInfo msg_info, Integer random_num, ByteString attach_data) {
        this(msg_info, random_num, attach_data, ByteString.EMPTY);
    }

    /**
     * Arguments, null included, are stored unchanged; unknownFields are kept by the superclass for
     * re-encoding.
     */
    public ClientSendMsgToServerReq(MsgInfo msg_info, Integer random_num, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.msg_info = msg_info;
        this.random_num = random_num;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.msg_info = msg_info;
        builder.random_num = random_num;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        // Differing unknown fields alone make two requests unequal, even when msg_info, random_num
        // and attach_data all match.
        if (other == this) return true;
        if (!(other instanceof ClientSendMsgToServerReq)) return false;
        ClientSendMsgToServerReq o = (ClientSendMsgToServerReq) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(msg_info, o.msg_info)
                && Internal.equals(random_num, o.random_num)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Computed once and cached in hashCode, with 0 meaning not yet computed. With
        // unknown-field hash h0, msg_info null, random_num 7 and attach_data null, the result is
        // ((h0*37)*37+7)*37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (msg_info != null ? msg_info.hashCode() : 0);
            result = result * 37 + (random_num != null ? random_num.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // The first ", " is replaced by the class name; if all three fields are null the output is
        // just ClientSendMsgToServerReq{}.
        StringBuilder builder = new StringBuilder();
        if (msg_info != null) builder.append(", msg_info=").append(msg_info);
        if (random_num != null) builder.append(", random_num=").append(random_num);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientSendMsgToServerReq{").append('}').toString();
    }

    /**
     * Unvalidated and mutable; fields may be assigned directly or through the chaining setters.
     */
    public static final class Builder extends Message.Builder<ClientSendMsgToServerReq, Builder> {
        public MsgInfo msg_info;

        public Integer random_num;

        public ByteString attach_data;

        public Builder() {
        }

        public Builder msg_info(MsgInfo msg_info) {
            this.msg_info = msg_info;
            return this;
        }

        public Builder random_num(Integer random_num) {
            this.random_num = random_num;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientSendMsgToServerReq build() {
            return new ClientSendMsgToServerReq(msg_info, random_num, attach_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientSendMsgToServerReq extends ProtoAdapter<ClientSendMsgToServerReq> {
        ProtoAdapter_ClientSendMsgToServerReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientSendMsgToServerReq.class);
        }

        @Override
        public int encodedSize(ClientSendMsgToServerReq value) {
            // Mirrors encode exactly: null fields count as 0 bytes, and the unknown fields add
            // their raw length because encode copies them as they are.
            return (value.msg_info != null ? MsgInfo.ADAPTER.encodedSizeWithTag(1, value.msg_info) : 0)
                    + (value.random_num != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.random_num) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientSendMsgToServerReq value) throws IOException {
            // Writes tags 1, 2 and 32 in that order, then the unknown bytes, so unknown fields
            // always follow the known ones on re-encode.
            if (value.msg_info != null) MsgInfo.ADAPTER.encodeWithTag(writer, 1, value.msg_info);
            if (value.random_num != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.random_num);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientSendMsgToServerReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token scopes reading to this message's bytes; nextTag signals their end with -1,
            // and endMessage needs the same token.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                // When a tag repeats, the setter replaces the earlier value, so the last one read
                // is kept.
                switch (tag) {
                    case 1:
                        builder.msg_info(MsgInfo.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.random_num(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default: {
                        // An unrecognized tag is decoded with the adapter for its wire encoding
                        // and stored as an unknown field rather than skipped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public ClientSendMsgToServerReq redact(ClientSendMsgToServerReq value) {
            // Keeps random_num and attach_data, runs msg_info through MsgInfo's redact, and drops
            // every unknown field.
            Builder builder = value.newBuilder();
            if (builder.msg_info != null) builder.msg_info = MsgInfo.ADAPTER.redact(builder.msg_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
