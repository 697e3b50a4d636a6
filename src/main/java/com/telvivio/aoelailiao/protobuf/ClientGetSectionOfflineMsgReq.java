/*
 * Defines an immutable Wire protobuf message with two optional fields: an unsigned 64-bit
 * offline-message id under tag 1 and an opaque byte payload under tag 32. Decoding runs through
 * the private adapter, which fills a Builder tag by tag, keeps unrecognized tags as unknown fields
 * and calls build(). Encoding writes each non-null field and then the unknown bytes, and
 * encodedSize must add up to exactly what encode writes. newBuilder copies a message back into a
 * Builder, and equals and the cached hash both include the unknown bytes.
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

/**
 * 客户端主动获取服务器的离线消息
 */
public final class ClientGetSectionOfflineMsgReq extends Message<ClientGetSectionOfflineMsgReq, ClientGetSectionOfflineMsgReq.Builder> {
    /**
     * The single shared adapter is passed to the superclass, so the inherited encode and decode
     * helpers go through the nested adapter class below.
     */
    public static final ProtoAdapter<ClientGetSectionOfflineMsgReq> ADAPTER = new ProtoAdapter_ClientGetSectionOfflineMsgReq();

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied here; an unset field stays null and is left out of the
     * encoding.
     */
    public static final Long DEFAULT_LAST_OFFLINE_MSG_ID_MIN = 0L;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 离线消息id的最小值
   */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    public final Long last_offline_msg_id_min;

  /**
   * 附加数据
   */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * This is the convenience form for messages built in code; it delegates with an empty
     * unknown-field payload.
     */
    public ClientGetSectionOfflineMsgReq(Long last_offline_msg_id_min, ByteString attach_data) {
        this(last_offline_msg_id_min, attach_data, ByteString.EMPTY);
    }

    /**
     * Builder.build() uses this constructor. Both values are immutable types, so they are stored
     * as given.
     */
    public ClientGetSectionOfflineMsgReq(Long last_offline_msg_id_min, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.last_offline_msg_id_min = last_offline_msg_id_min;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.last_offline_msg_id_min = last_offline_msg_id_min;
        builder.attach_data = attach_data;
        // Copying the unknown fields across lets a decoded, edited and re-encoded message keep
        // tags this class does not recognize.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetSectionOfflineMsgReq)) return false;
        ClientGetSectionOfflineMsgReq o = (ClientGetSectionOfflineMsgReq) other;
        // Unknown fields are compared as well, so the same id and payload with different
        // unrecognized tags are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(last_offline_msg_id_min, o.last_offline_msg_id_min)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // 0 marks the inherited cache as empty, so a real hash of 0 is recomputed on every call.
        // Each field is folded in as result * 37 plus its hash.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (last_offline_msg_id_min != null ? last_offline_msg_id_min.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (last_offline_msg_id_min != null) builder.append(", last_offline_msg_id_min=").append(last_offline_msg_id_min);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // replace(0, 2, ...) swaps the first ", " for the class prefix. With both fields null the
        // result is "ClientGetSectionOfflineMsgReq{}".
        return builder.replace(0, 2, "ClientGetSectionOfflineMsgReq{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientGetSectionOfflineMsgReq extends ProtoAdapter<ClientGetSectionOfflineMsgReq> {
        ProtoAdapter_ClientGetSectionOfflineMsgReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetSectionOfflineMsgReq.class);
        }

        @Override
        public int encodedSize(ClientGetSectionOfflineMsgReq value) {
            // The tag-1 id costs one key byte plus a 1 to 10 byte varint. Tag 32 costs a two-byte
            // key, a length varint and the payload, so a 3-byte payload adds 2 + 1 + 3 = 6.
            return (value.last_offline_msg_id_min != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.last_offline_msg_id_min) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetSectionOfflineMsgReq value) throws IOException {
            // Null fields are skipped, and the fields are written in tag order, followed by the
            // unknown bytes.
            if (value.last_offline_msg_id_min != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.last_offline_msg_id_min);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetSectionOfflineMsgReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. A repeated tag 1 or 32 overwrites the
            // earlier value through the setter.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.last_offline_msg_id_min(ProtoAdapter.UINT64.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // An unrecognized tag is decoded raw by its wire type and kept, so encode
                        // writes it back.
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
        public ClientGetSectionOfflineMsgReq redact(ClientGetSectionOfflineMsgReq value) {
            // With no nested messages, redaction only drops the unknown fields and keeps both
            // values.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<ClientGetSectionOfflineMsgReq, Builder> {
        public Long last_offline_msg_id_min;

        public ByteString attach_data;

        /**
         * Both fields start null, so building an untouched builder gives a message that encodes to
         * no bytes.
         */
        public Builder() {
        }

        public Builder last_offline_msg_id_min(Long last_offline_msg_id_min) {
            this.last_offline_msg_id_min = last_offline_msg_id_min;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientGetSectionOfflineMsgReq build() {
            // Each call constructs a fresh message from the current fields and unknown bytes.
            return new ClientGetSectionOfflineMsgReq(last_offline_msg_id_min, attach_data, buildUnknownFields());
        }
    }
}
