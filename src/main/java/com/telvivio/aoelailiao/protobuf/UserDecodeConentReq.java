/*
 * Immutable Wire protobuf request carrying one string (encode_string, tag 1) and opaque bytes
 * (attach_data, tag 32). A nested Builder is used for construction and a private adapter handles
 * the wire format. The adapter writes the present fields and then any preserved unknown bytes.
 * decode reads tags until the message ends, routing tags 1 and 32 to the Builder and keeping every
 * other tag as an unknown field, so a decode-then-encode round trip keeps them.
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

public final class UserDecodeConentReq extends Message<UserDecodeConentReq, UserDecodeConentReq.Builder> {
    public static final ProtoAdapter<UserDecodeConentReq> ADAPTER = new ProtoAdapter_UserDecodeConentReq();
    private static final long serialVersionUID = 0L;
    /**
     * Default values. build() does not apply them, so an unset or absent field remains null and is
     * skipped when encoding.
     */
    public static final String DEFAULT_ENCODE_STRING = "";
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String encode_string;
    /**
     * Field number 32 needs a two-byte key (32 << 3 | 2 = 258), while tag 1 needs one byte.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Convenience constructor for a message without unknown fields. It delegates with
     * ByteString.EMPTY.
     */
    public UserDecodeConentReq(String encode_string, ByteString attach_data) {
        this(encode_string, attach_data, ByteString.EMPTY);
    }

    public UserDecodeConentReq(String encode_string, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.encode_string = encode_string;
        this.attach_data = attach_data;
    }

    /**
     * Copies both field references and the unknown fields, so building the unmodified copy gives
     * an equal message.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.encode_string = this.encode_string;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof UserDecodeConentReq)) {
            return false;
        } else {
            UserDecodeConentReq req = (UserDecodeConentReq)other;
            // Compares the unknown fields first, then encode_string and attach_data with the
            // null-tolerant Internal.equals.
            return !Internal.equals(this.unknownFields(), req.unknownFields())?false:(!Internal.equals(this.encode_string, req.encode_string)?false:Internal.equals(this.attach_data, req.attach_data));
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited field; 0 means not computed yet, so a hash that
        // evaluates to 0 is recomputed each time.
        int result = this.hashCode;
        if(result == 0) {
            result = this.unknownFields().hashCode();
            // Mixes in each field with multiplier 37, and a null field adds 0. For example, with
            // unknown-field hash u and both fields null, the result is u*37*37.
            result = (result * 37 + (this.encode_string != null?this.encode_string.hashCode():0)) * 37 + (this.attach_data != null?this.attach_data.hashCode():0);
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.encode_string != null) {
            builder.append(", encode_string=").append(this.encode_string);
        }

        if(this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }

        // Replaces the leading ", " with the class name and brace. With no field set, the result
        // is "UserDecodeConentReq{}".
        return builder.replace(0, 2, "UserDecodeConentReq{").append('}').toString();
    }

    private static final class ProtoAdapter_UserDecodeConentReq extends ProtoAdapter<UserDecodeConentReq> {
        ProtoAdapter_UserDecodeConentReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserDecodeConentReq.class);
        }

        public int encodedSize(UserDecodeConentReq req) {
            // Must agree with encode. For example, a 200-byte encode_string costs 1 key byte + 2
            // length bytes (200 > 127) + 200 = 203 bytes, plus the raw unknown-field length.
            return (req.encode_string != null? ProtoAdapter.STRING.encodedSizeWithTag(1, req.encode_string):0) + (req.attach_data != null? ProtoAdapter.BYTES.encodedSizeWithTag(32, req.attach_data):0) + req.unknownFields().size();
        }

        /**
         * Writes tag 1, then tag 32, then the preserved unknown bytes verbatim.
         */
        public void encode(ProtoWriter writer, UserDecodeConentReq req) throws IOException {
            if(req.encode_string != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, req.encode_string);
            }

            if(req.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, req.attach_data);
            }

            writer.writeBytes(req.unknownFields());
        }

        public UserDecodeConentReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();

            // The token from beginMessage must go back to endMessage once nextTag returns -1,
            // ending this message's scope in the reader.
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                // Tag 32 and tag 1 are checked in separate branches with the same effect as one
                // switch. A repeated tag overwrites the earlier value.
                switch(tag) {
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        if(tag == 1) {
                            builder.encode_string(ProtoAdapter.STRING.decode(reader));
                        } else {
                            // Other tags are read with the raw adapter for their wire type and
                            // stored as unknown fields, so encode re-emits them.
                            FieldEncoding encoding = reader.peekFieldEncoding();
                            builder.addUnknownField(tag, encoding, encoding.rawProtoAdapter().decode(reader));
                        }
                }
            }
        }

        /**
         * Redaction only removes unknown fields and leaves encode_string and attach_data
         * unchanged.
         */
        public UserDecodeConentReq redact(UserDecodeConentReq req) {
            Builder builder = req.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable builder with public fields. Setters return this for chaining, and newBuilder assigns
     * the fields directly.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<UserDecodeConentReq, Builder> {
        public String encode_string;
        public ByteString attach_data;

        public Builder() {
        }

        public Builder encode_string(String encode_string) {
            this.encode_string = encode_string;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public UserDecodeConentReq build() {
            // Passes both fields as they are, nulls included, together with the unknown bytes
            // gathered on this builder.
            return new UserDecodeConentReq(this.encode_string, this.attach_data, this.buildUnknownFields());
        }
    }
}
