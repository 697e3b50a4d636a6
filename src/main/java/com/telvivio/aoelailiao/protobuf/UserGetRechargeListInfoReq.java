/*
 * Carries a request for recharge records as an immutable Wire protobuf message with two optional
 * fields, a minimum local flow id (unsigned 32-bit) and pass-through bytes. The Builder gathers
 * the values, and build() passes them, with any collected unknown fields, to the full constructor.
 * newBuilder() goes the other way so an existing message can be edited. The private adapter writes
 * tags 1 and 32 and reads them back in any order. It keeps other tags as unknown fields so they
 * are re-emitted on encode.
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

public final class UserGetRechargeListInfoReq extends Message<UserGetRechargeListInfoReq, UserGetRechargeListInfoReq.Builder> {
    public static final ProtoAdapter<UserGetRechargeListInfoReq> ADAPTER = new ProtoAdapter_UserGetRechargeListInfoReq();
    /**
     * Not applied by the constructors; an unset field stays null instead of taking these values.
     */
    public static final Integer DEFAULT_LOCAL_FLOW_ID_MIN = 0;
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0;
    /**
     * 本地流水Id的最小ID
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer local_flow_id_min;

    /**
     * 透传字段
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserGetRechargeListInfoReq(Integer local_flow_id_min, ByteString attach_data) {
        // For callers with no unrecognized data; delegates with an empty unknown-field set.
        this(local_flow_id_min, attach_data, ByteString.EMPTY);
    }

    public UserGetRechargeListInfoReq(Integer local_flow_id_min, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.local_flow_id_min = local_flow_id_min;
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.local_flow_id_min = local_flow_id_min;
        builder.attach_data = attach_data;
        // Copies unknown fields into the builder so a rebuilt message keeps them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGetRechargeListInfoReq)) return false;
        UserGetRechargeListInfoReq o = (UserGetRechargeListInfoReq) other;
        // Unknown fields count toward equality, so messages that differ only in unrecognized data
        // are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(local_flow_id_min, o.local_flow_id_min)
                && Internal.equals(attach_data, o.attach_data);
    }

    public int hashCode() {
        // The cached hash from Message, with 0 meaning not yet computed; because the fields are
        // final, a recomputation always gives the same value.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (local_flow_id_min != null ? local_flow_id_min.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (local_flow_id_min != null) builder.append(", local_flow_id_min=").append(local_flow_id_min);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // The leading ", " of the first present field is replaced by the class name; with no
        // fields set the result is "UserGetRechargeListInfoReq{}".
        return builder.replace(0, 2, "UserGetRechargeListInfoReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserGetRechargeListInfoReq, Builder> {
        public Integer local_flow_id_min;

        public ByteString attach_data;

        /**
         * All fields start null, so a bare build() yields a message with nothing to encode but
         * unknown fields.
         */
        public Builder() {
        }

        /**
         * 本地流水Id的最小ID
         */
        public Builder local_flow_id_min(Integer local_flow_id_min) {
            this.local_flow_id_min = local_flow_id_min;
            return this;
        }

        /**
         * 透传字段
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public UserGetRechargeListInfoReq build() {
            return new UserGetRechargeListInfoReq(local_flow_id_min, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserGetRechargeListInfoReq extends ProtoAdapter<UserGetRechargeListInfoReq> {
        ProtoAdapter_UserGetRechargeListInfoReq() {
            // LENGTH_DELIMITED because a nested message is written as a length prefix followed by
            // its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, UserGetRechargeListInfoReq.class);
        }

        public int encodedSize(UserGetRechargeListInfoReq value) {
            // Must equal exactly what encode writes, since it becomes the length prefix when
            // nested; a null field contributes 0 bytes.
            return (value.local_flow_id_min != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.local_flow_id_min) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserGetRechargeListInfoReq value) throws IOException {
            // UINT32 writes the Integer as an unsigned varint, so a negative value goes out as its
            // unsigned 32-bit equivalent.
            if (value.local_flow_id_min != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.local_flow_id_min);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields go last as raw bytes that already carry their tags.
            writer.writeBytes(value.unknownFields());
        }

        public UserGetRechargeListInfoReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag() returns -1 once this message's bytes are used up.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // A repeated tag 1 overwrites the earlier value, so the last one in the
                        // stream wins.
                        builder.local_flow_id_min(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default: {
                        // Reads the wire type of an unrecognized tag so its raw value can be read
                        // and kept with the tag for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the scope opened by beginMessage; the token must be the one that call
            // returned.
            reader.endMessage(token);
            return builder.build();
        }

        public UserGetRechargeListInfoReq redact(UserGetRechargeListInfoReq value) {
            Builder builder = value.newBuilder();
            // Only unknown fields are dropped; neither known field is marked redacted, so both are
            // kept.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
