/*
 * Immutable protobuf message on the Wire runtime that holds a repeated list of MsgInfo under tag 1
 * and an opaque byte payload under tag 32. Callers fill the nested Builder, and its build() passes
 * everything to the three-argument constructor; newBuilder() goes the other way for edits. The
 * private adapter, exposed as ADAPTER, does the wire work. Decode fills a fresh Builder tag by tag
 * and then calls build(). Encode writes the known fields and then any unknown bytes kept from
 * decoding, so unrecognized tags survive a round trip.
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
import java.util.List;

import okio.ByteString;

public final class ServerSendMsgToClientNotify extends Message<ServerSendMsgToClientNotify, ServerSendMsgToClientNotify.Builder> {
    public static final ProtoAdapter<ServerSendMsgToClientNotify> ADAPTER = new ProtoAdapter_ServerSendMsgToClientNotify();

    /**
     * Neither decode nor build() applies this default, so an absent tag 32 leaves attach_data
     * null.
     */
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.telvivio.aoelailiao.protobuf.MsgInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<MsgInfo> msg_infos;

    /**
     * Singular field: if tag 32 appears more than once in the input, the last one wins, because
     * decode calls the setter each time.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public ServerSendMsgToClientNotify(List<MsgInfo> msg_infos, ByteString attach_data) {
        this(msg_infos, attach_data, ByteString.EMPTY);
    }

    public ServerSendMsgToClientNotify(List<MsgInfo> msg_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.msg_infos = Internal.immutableCopyOf("msg_infos", msg_infos);
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.msg_infos = Internal.copyOf("msg_infos", msg_infos);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ServerSendMsgToClientNotify)) return false;
        ServerSendMsgToClientNotify o = (ServerSendMsgToClientNotify) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unrecognized bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(msg_infos, o.msg_infos)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash works out to exactly 0 is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A null list adds 1 and a null payload adds 0, so an unknown-field hash h with both
            // fields null gives (h*37+1)*37.
            result = result * 37 + (msg_infos != null ? msg_infos.hashCode() : 1);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (msg_infos != null) builder.append(", msg_infos=").append(msg_infos);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each present field is appended with a leading ", ", and replacing the first two
        // characters turns ", msg_infos=[]" into "ServerSendMsgToClientNotify{msg_infos=[]}". With
        // nothing appended, the end index is clamped to the empty length and the result is
        // "ServerSendMsgToClientNotify{}".
        return builder.replace(0, 2, "ServerSendMsgToClientNotify{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ServerSendMsgToClientNotify, Builder> {
        public List<MsgInfo> msg_infos;

        public ByteString attach_data;

        public Builder() {
            msg_infos = Internal.newMutableList();
        }

        /**
         * 消息信息
         */
        public Builder msg_infos(List<MsgInfo> msg_infos) {
            // Rejects null elements and then stores the caller's list itself, so changes made to
            // that list before build() reach the built message.
            Internal.checkElementsNotNull(msg_infos);
            this.msg_infos = msg_infos;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ServerSendMsgToClientNotify build() {
            return new ServerSendMsgToClientNotify(msg_infos, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ServerSendMsgToClientNotify extends ProtoAdapter<ServerSendMsgToClientNotify> {
        ProtoAdapter_ServerSendMsgToClientNotify() {
            super(FieldEncoding.LENGTH_DELIMITED, ServerSendMsgToClientNotify.class);
        }

        @Override
        public int encodedSize(ServerSendMsgToClientNotify value) {
            // This must match what encode writes. Tag 32 needs a two-byte key because (32 << 3) |
            // 2 = 258 is above 127, so a 3-byte attach_data costs 2 + 1 + 3 = 6 bytes.
            return MsgInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.msg_infos)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ServerSendMsgToClientNotify value) throws IOException {
            // Known fields are written in tag order and unknown fields last, so re-encoding puts
            // unrecognized fields after the known ones wherever they first stood.
            if (value.msg_infos != null)  MsgInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.msg_infos);
            if (value.attach_data != null)  ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ServerSendMsgToClientNotify decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // Each tag 1 decodes one MsgInfo and appends it, so entries build up in wire
                    // order.
                    case 1: builder.msg_infos.add(MsgInfo.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // An unrecognized tag is read with the raw adapter for its wire type and
                        // kept rather than dropped.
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
        public ServerSendMsgToClientNotify redact(ServerSendMsgToClientNotify value) {
            Builder builder = value.newBuilder();
            // Redacts each MsgInfo through its own adapter and drops the unknown fields, leaving
            // attach_data untouched.
            Internal.redactElements(builder.msg_infos, MsgInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
