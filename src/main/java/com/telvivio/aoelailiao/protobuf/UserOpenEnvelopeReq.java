/*
 * Holds a request with an optional unsigned 32-bit envelope_id and an optional opaque attach_data
 * byte string, and converts it to and from protobuf bytes. Callers fill a Builder and call
 * build(), or decode bytes through ADAPTER, which also fills a Builder. Tags the adapter does not
 * know are kept as unknown fields and written back unchanged after the known ones. An instance
 * never changes once built, so its hash can be cached.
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

public final class UserOpenEnvelopeReq extends Message<UserOpenEnvelopeReq, UserOpenEnvelopeReq.Builder> {
    public static final ProtoAdapter<UserOpenEnvelopeReq> ADAPTER = new ProtoAdapter_UserOpenEnvelopeReq();

    /**
     * The constructors never put these defaults in, so a field missing on the wire stays null and
     * is skipped on encode.
     */
    public static final Integer DEFAULT_ENVELOPE_ID = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * The wire type is uint32 but the Java type is a signed Integer, so values above 2147483647
     * show up as negative ints.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1
    )
    public final Integer envelope_id;

    /**
     * Tag 32 needs a two-byte key: 32 * 8 + 2 (length-delimited) = 258, which does not fit in one
     * varint byte.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 32
    )
    public final ByteString attach_data;

    public UserOpenEnvelopeReq(Integer envelope_id, ByteString attach_data) {
        this(envelope_id, attach_data, ByteString.EMPTY);
    }

    public UserOpenEnvelopeReq(Integer envelope_id, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.envelope_id = envelope_id;
        this.attach_data = attach_data;
    }

    /**
     * Copies both fields and the unknown bytes, so calling build() with no changes gives an equal
     * message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.envelope_id = envelope_id;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserOpenEnvelopeReq)) return false;
        UserOpenEnvelopeReq o = (UserOpenEnvelopeReq)other;
        // Unknown fields count too, so two messages with the same known fields but different
        // unrecognised bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(envelope_id, o.envelope_id)
                && Internal.equals(attach_data, o.attach_data);
    }

    public int hashCode() {
        // The hashCode field caches the result, with 0 meaning not yet computed, so a hash that
        // really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (envelope_id != null ? envelope_id.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (envelope_id != null) builder.append(", envelope_id=").append(envelope_id);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Each field adds a leading ", ", and replace(0, 2, ...) swaps the first one for the
        // prefix; envelope_id=5 alone gives "UserOpenEnvelopeReq{envelope_id=5}", and with no
        // fields set the result is "UserOpenEnvelopeReq{}".
        return builder.replace(0, 2, "UserOpenEnvelopeReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserOpenEnvelopeReq, Builder> {
        public Integer envelope_id;

        public ByteString attach_data;

        public Builder() {

        }

        /**
         * 红包ID
         */
        public Builder envelope_id(Integer envelope_id) {
            this.envelope_id = envelope_id;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserOpenEnvelopeReq build() {
            return new UserOpenEnvelopeReq(envelope_id, attach_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserOpenEnvelopeReq extends ProtoAdapter<UserOpenEnvelopeReq> {
        ProtoAdapter_UserOpenEnvelopeReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserOpenEnvelopeReq.class);
        }

        @Override
        public int encodedSize(UserOpenEnvelopeReq value) {
            // Worked size: envelope_id=5 takes a one-byte key plus a one-byte varint (2), and 3
            // bytes of attach_data take a two-byte key, a one-byte length and 3 data bytes (6),
            // giving 8 plus any unknown bytes.
            return (value.envelope_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.envelope_id) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserOpenEnvelopeReq value) throws IOException {
            if (value.envelope_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.envelope_id);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown bytes always go last, so re-encoding can reorder them after the known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserOpenEnvelopeReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag gives -1 at the end of this message's bounds, as set by beginMessage; if a
            // tag appears twice, the setter keeps the last value.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.envelope_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    default: {
                        // The value is read raw by its wire type and kept with its tag, so a field
                        // that this class does not declare survives decode and re-encode.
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
        public UserOpenEnvelopeReq redact(UserOpenEnvelopeReq value) {
            // Neither field is marked redacted, so only the unknown fields are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
