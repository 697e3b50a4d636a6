/*
 * Holds a request carrying one nested AliEnvelopeDetailInfo and an opaque attach_data payload, and
 * converts it to and from protobuf bytes with the Wire runtime. Values are gathered on the Builder
 * and frozen by build(). The adapter in ADAPTER sizes, writes and reads both fields by tag, keeps
 * unrecognised tags as unknown fields, and redacts only the nested detail message.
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

public final class UserGrantAliEnvelopeInfoReq extends Message<UserGrantAliEnvelopeInfoReq, UserGrantAliEnvelopeInfoReq.Builder> {
    public static final ProtoAdapter<UserGrantAliEnvelopeInfoReq> ADAPTER = new ProtoAdapter_UserGrantAliEnvelopeInfoReq();

    private static final long serialVersionUID = 0L;

    /**
     * Not substituted anywhere in this class. An attach_data missing from the input stays null
     * rather than taking this empty value.
     */
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    @WireField(
            tag = 1,
            adapter = "com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo#ADAPTER"
    )
    public final AliEnvelopeDetailInfo ali_envelope_detail_info;

    /**
     * Tag 32 needs a two-byte key, since (32 << 3) | 2 = 258 does not fit in a single varint byte.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserGrantAliEnvelopeInfoReq(AliEnvelopeDetailInfo ali_envelope_detail_info, ByteString attach_data) {
        this(ali_envelope_detail_info, attach_data, ByteString.EMPTY);
    }

    /**
     * Stores both fields exactly as passed, with no null check. unknownFields holds raw encoded
     * bytes for tags this class does not name.
     */
    public UserGrantAliEnvelopeInfoReq(AliEnvelopeDetailInfo ali_envelope_detail_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.ali_envelope_detail_info = ali_envelope_detail_info;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        // Copies references and unknown fields into a new Builder; redact depends on this so that
        // it never changes the original message.
        Builder builder = new Builder();
        builder.ali_envelope_detail_info = ali_envelope_detail_info;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGrantAliEnvelopeInfoReq)) return false;
        UserGrantAliEnvelopeInfoReq o = (UserGrantAliEnvelopeInfoReq) other;
        // Unknown fields are compared first and must match, so messages that differ only in
        // unrecognised tags are unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(ali_envelope_detail_info, o.ali_envelope_detail_info)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field with 0 meaning unset, so a true hash of 0 is recomputed on
        // each call with the same result.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (ali_envelope_detail_info != null ? ali_envelope_detail_info.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (ali_envelope_detail_info != null) builder.append(", ali_envelope_detail_info=").append(ali_envelope_detail_info);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Strips the leading ", " of the first present field. With both fields null the empty
        // buffer becomes "UserGrantAliEnvelopeInfoReq{}".
        return builder.replace(0, 2, "UserGrantAliEnvelopeInfoReq{").append('}').toString();
    }

    private static final class ProtoAdapter_UserGrantAliEnvelopeInfoReq extends ProtoAdapter<UserGrantAliEnvelopeInfoReq> {
        ProtoAdapter_UserGrantAliEnvelopeInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserGrantAliEnvelopeInfoReq.class);
        }

        @Override
        public int encodedSize(UserGrantAliEnvelopeInfoReq value) {
            // Must match the bytes encode writes, since it is used as the length prefix when this
            // message is nested. Example: a 4-byte attach_data alone costs 2 key bytes, 1 length
            // byte and 4 data bytes, 7 in all. A detail message whose own size is 10 adds 1 key
            // byte, 1 length byte and 10 bytes, 12 in all.
            return (value.ali_envelope_detail_info != null ? AliEnvelopeDetailInfo.ADAPTER.encodedSizeWithTag(1, value.ali_envelope_detail_info) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGrantAliEnvelopeInfoReq value) throws IOException {
            if (value.ali_envelope_detail_info != null) AliEnvelopeDetailInfo.ADAPTER.encodeWithTag(writer, 1, value.ali_envelope_detail_info);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unrecognised tags from decode are written back unchanged, after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGrantAliEnvelopeInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag reports -1 at the end of this message. A repeated tag overwrites
            // the earlier value through its setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.ali_envelope_detail_info(AliEnvelopeDetailInfo.ADAPTER.decode(reader)); break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Unknown tags are decoded raw by wire type and kept, so a round trip
                    // preserves them.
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
        public UserGrantAliEnvelopeInfoReq redact(UserGrantAliEnvelopeInfoReq value) {
            Builder builder = value.newBuilder();
            // Only the nested detail message is redacted; attach_data is kept as is and unknown
            // fields are cleared.
            if (builder.ali_envelope_detail_info != null) builder.ali_envelope_detail_info = AliEnvelopeDetailInfo.ADAPTER.redact(builder.ali_envelope_detail_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserGrantAliEnvelopeInfoReq, Builder> {
        public AliEnvelopeDetailInfo ali_envelope_detail_info;

        public ByteString attach_data;

        public Builder ali_envelope_detail_info(AliEnvelopeDetailInfo ali_envelope_detail_info) {
            this.ali_envelope_detail_info = ali_envelope_detail_info;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserGrantAliEnvelopeInfoReq build() {
            // Builds even when both fields are null.
            return new UserGrantAliEnvelopeInfoReq(ali_envelope_detail_info, attach_data, super.buildUnknownFields());
        }
    }
}
