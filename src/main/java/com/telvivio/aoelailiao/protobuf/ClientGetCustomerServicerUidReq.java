/*
 * Holds an immutable protobuf request whose only field is an optional byte payload at tag 32,
 * together with the Wire adapter that reads and writes it. Messages are built through Builder or
 * decoded through ADAPTER, and unrecognized tags are kept as unknown-field bytes so that encoding
 * writes them back.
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

public final class ClientGetCustomerServicerUidReq extends Message<ClientGetCustomerServicerUidReq, ClientGetCustomerServicerUidReq.Builder> {
    public static final ProtoAdapter<ClientGetCustomerServicerUidReq> ADAPTER = new ProtoAdapter_ClientGetCustomerServicerUidReq();

    private static final long serialVersionUID = 0L;

    /**
     * This constant is not used by the constructors, builder or adapter, so a missing attach_data
     * stays null.
     */
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 附加数据,如果需要
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public ClientGetCustomerServicerUidReq(ByteString attach_data) {
        // An empty unknown-fields ByteString means nothing is written after attach_data.
        this(attach_data, ByteString.EMPTY);
    }

    public ClientGetCustomerServicerUidReq(ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.attach_data = attach_data;
        // Carrying the unknown fields over keeps unread tags in copies made from this builder.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientGetCustomerServicerUidReq)) return false;
        ClientGetCustomerServicerUidReq o = (ClientGetCustomerServicerUidReq) other;
        // Unknown fields count toward equality as well as attach_data.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override public int hashCode() {
        // The hash is computed once and cached, and 0 is treated as not yet computed.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder();
        // With attach_data null the buffer is empty, and the result is
        // "ClientGetCustomerServicerUidReq{}".
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientGetCustomerServicerUidReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ClientGetCustomerServicerUidReq, Builder> {
        public ByteString attach_data;

        public Builder() {
        }

        /**
         * 附加数据,如果需要
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientGetCustomerServicerUidReq build() {
            // Unknown fields gathered by the builder become part of the new message.
            return new ClientGetCustomerServicerUidReq(attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientGetCustomerServicerUidReq extends ProtoAdapter<ClientGetCustomerServicerUidReq> {
        ProtoAdapter_ClientGetCustomerServicerUidReq() {
            // LENGTH_DELIMITED makes a nested copy of this message a length-prefixed byte block.
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetCustomerServicerUidReq.class);
        }

        @Override
        public int encodedSize(ClientGetCustomerServicerUidReq value) {
            // Null attach_data costs nothing, but an empty ByteString is still written. Three
            // payload bytes cost 2 key bytes, 1 length byte and 3 data bytes, 6 in all. An empty
            // payload costs 3.
            return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientGetCustomerServicerUidReq value) throws IOException {
            // encode must skip exactly the fields that encodedSize skips, or the two would
            // disagree on length.
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientGetCustomerServicerUidReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop runs until nextTag signals the end of this message with -1.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // If tag 32 appears more than once, the last value replaces the earlier ones.
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // Any tag other than 32 is read by its wire encoding and stored, so it is
                        // not lost when the message is encoded again.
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
        public ClientGetCustomerServicerUidReq redact(ClientGetCustomerServicerUidReq value) {
            // Redacting removes only unknown fields, and attach_data passes through unchanged.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
