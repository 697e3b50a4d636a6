/*
 * Wraps a single optional bytes field at tag 32 as an immutable Wire protobuf message and converts
 * it to and from the wire format. The nested adapter, exposed as ADAPTER, writes attach_data when
 * it is non-null, followed by any preserved unknown-field bytes. Decode collects fields into a
 * Builder until the message ends. Tags other than 32 are kept as unknown fields, so they survive a
 * decode and re-encode.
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

public final class SWGetAppUpdateInfoReq extends Message<SWGetAppUpdateInfoReq, SWGetAppUpdateInfoReq.Builder> {
    public static final ProtoAdapter<SWGetAppUpdateInfoReq> ADAPTER = new ProtoAdapter_SWGetAppUpdateInfoReq();
    /**
     * Not applied by the constructors or by decode, so an absent attach_data stays null. Null and
     * an empty ByteString differ: null is not encoded at all, while an empty value costs 3 bytes
     * (2 key bytes and 1 length byte), and equals tells the two apart.
     */
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0L;
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public SWGetAppUpdateInfoReq(ByteString attach_data) {
        this(attach_data, ByteString.EMPTY);
    }

    public SWGetAppUpdateInfoReq(ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.attach_data = attach_data;
    }

    public SWGetAppUpdateInfoReq.Builder newBuilder() {
        SWGetAppUpdateInfoReq.Builder builder = new SWGetAppUpdateInfoReq.Builder();
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SWGetAppUpdateInfoReq)) {
            return false;
        } else {
            SWGetAppUpdateInfoReq o = (SWGetAppUpdateInfoReq)other;
            return !Internal.equals(this.unknownFields(), o.unknownFields()) ? false : Internal.equals(this.attach_data, o.attach_data);
        }
    }

    /**
     * Uses the same caching as the response type: 0 marks a hash not yet computed, and the value
     * is the unknown-field hash * 37 plus the attach_data hash.
     */
    public int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.attach_data != null ? this.attach_data.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    /**
     * When attach_data is null the buffer is empty, and the result is "SWGetAppUpdateInfoReq{}".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.attach_data != null) {
            builder.append(", attach_data=");
            builder.append(this.attach_data);
        }

        return builder.replace(0, 2, "SWGetAppUpdateInfoReq{").append('}').toString();
    }

    private static final class ProtoAdapter_SWGetAppUpdateInfoReq extends ProtoAdapter<SWGetAppUpdateInfoReq> {
        ProtoAdapter_SWGetAppUpdateInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, SWGetAppUpdateInfoReq.class);
        }

        /**
         * A 4-byte attach_data costs 2 key bytes for tag 32, 1 length byte and 4 data bytes, 7 in
         * all, plus the unknown-field bytes. This total must match what encode writes.
         */
        public int encodedSize(SWGetAppUpdateInfoReq value) {
            return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, SWGetAppUpdateInfoReq value) throws IOException {
            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }

            writer.writeBytes(value.unknownFields());
        }

        /**
         * Loops until nextTag returns -1. If tag 32 repeats, the last value read is kept.
         */
        public SWGetAppUpdateInfoReq decode(ProtoReader reader) throws IOException {
            SWGetAppUpdateInfoReq.Builder builder = new SWGetAppUpdateInfoReq.Builder();
            long token = reader.beginMessage();

            while (true) {
                while (true) {
                    int tag = reader.nextTag();
                    if (tag == -1) {
                        reader.endMessage(token);
                        return builder.build();
                    }

                    switch (tag) {
                        case 32:
                            builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                            break;
                        default:
                            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                    }
                }
            }
        }

        /**
         * Only the unknown fields are removed; attach_data is kept.
         */
        public SWGetAppUpdateInfoReq redact(SWGetAppUpdateInfoReq value) {
            SWGetAppUpdateInfoReq.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SWGetAppUpdateInfoReq, SWGetAppUpdateInfoReq.Builder> {
        public ByteString attach_data;

        public Builder() {
        }

        public SWGetAppUpdateInfoReq.Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        /**
         * No checks; a null attach_data builds a message that encodes to nothing but its unknown
         * fields.
         */
        public SWGetAppUpdateInfoReq build() {
            return new SWGetAppUpdateInfoReq(this.attach_data, this.buildUnknownFields());
        }
    }
}
