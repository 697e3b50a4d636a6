/*
 * Holds a request whose only known field is an optional bytes value, attach_data, under tag 32, as
 * an immutable Wire message with a builder and a nested adapter. The adapter's decode reads tags
 * into a Builder and then calls build. Its encode and encodedSize walk the same field and add any
 * unknown fields last, so decoding and then re-encoding keeps bytes this class does not recognise.
 * newBuilder copies a message back into a Builder, and redact uses that Builder to drop unknown
 * fields while keeping attach_data.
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

public final class ClientGetOfflineMsgReq
        extends Message<ClientGetOfflineMsgReq, ClientGetOfflineMsgReq.Builder> {
    /**
     * One shared adapter, passed to super by the constructors and used by callers to encode or
     * decode this message.
     */
    public static final ProtoAdapter<ClientGetOfflineMsgReq> ADAPTER;
    public static final ByteString DEFAULT_ATTACH_DATA;
    private static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
    public final ByteString attach_data;

    static {
        ADAPTER = new ProtoAdapter_ClientGetOfflineMsgReq();
        DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    }

    public ClientGetOfflineMsgReq(ByteString attach_data) {
        this(attach_data, ByteString.EMPTY);
    }

    public ClientGetOfflineMsgReq(ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof ClientGetOfflineMsgReq)) {
            return false;
        }
        ClientGetOfflineMsgReq o = (ClientGetOfflineMsgReq) other;
        if (!(Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.attach_data, o.attach_data))) {
            z = false;
        }
        return z;
    }

    /**
     * The result is cached in the inherited hashCode field, which works because every field is
     * final. A computed value of 0 cannot be told apart from "not yet computed", so such a message
     * recomputes its hash on every call.
     */
    public int hashCode() {
        int hashCode;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Unknown fields feed the hash as they feed equals, so messages that differ only in
        // unrecognised bytes generally hash differently.
        int hashCode2 = unknownFields().hashCode() * 37;
        if (this.attach_data != null) {
            hashCode = this.attach_data.hashCode();
        } else {
            hashCode = 0;
        }
        result = hashCode2 + hashCode;
        this.hashCode = result;
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }
        // Each present field is prefixed with ", ", and replacing the first two characters swaps
        // that leading separator for the type name and brace. With attach_data null the builder is
        // empty, replace clamps to length 0, and the result is just ClientGetOfflineMsgReq{}.
        return builder.replace(0, 2, "ClientGetOfflineMsgReq{").append('}').toString();
    }

    private static final class ProtoAdapter_ClientGetOfflineMsgReq extends ProtoAdapter<ClientGetOfflineMsgReq> {
        ProtoAdapter_ClientGetOfflineMsgReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientGetOfflineMsgReq.class);
        }

        /**
         * This must equal what encode writes, because a containing message writes it as the length
         * prefix. Field 32 with wire type 2 needs a two-byte varint key, so a 5-byte attach_data
         * costs 2 + 1 length byte + 5 = 8 bytes.
         */
        public int encodedSize(ClientGetOfflineMsgReq value) {
            int i;
            if (value.attach_data != null) {
                i = BYTES.encodedSizeWithTag(32, value.attach_data);
            } else {
                i = 0;
            }
            return i + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, ClientGetOfflineMsgReq value) throws IOException {
            if (value.attach_data != null) {
                BYTES.encodeWithTag(writer, 32, value.attach_data);
            }
            writer.writeBytes(value.unknownFields());
        }

        public ClientGetOfflineMsgReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                // nextTag returns -1 once the region opened by beginMessage is used up, and
                // endMessage must then receive the same token.
                int tag = reader.nextTag();
                if (tag != -1) {
                    switch (tag) {
                        case 32:
                            builder.attach_data(BYTES.decode(reader));
                            break;
                        default:
                            // Any tag other than 32 is read by its wire encoding and kept as an
                            // unknown field, which encode later writes back after attach_data.
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                            break;
                    }
                } else {
                    reader.endMessage(token);
                    return builder.build();
                }
            }
        }

        public ClientGetOfflineMsgReq redact(ClientGetOfflineMsgReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ClientGetOfflineMsgReq, Builder> {
        public ByteString attach_data;

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public ClientGetOfflineMsgReq build() {
            return new ClientGetOfflineMsgReq(this.attach_data, buildUnknownFields());
        }
    }
}
