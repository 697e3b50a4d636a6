/*
 * Defines the user-info query request as a Wire protobuf message: a query keyword string (tag 1)
 * and pass-through bytes (tag 32). Callers fill a Builder, whose build() calls the full
 * constructor. The nested adapter encodes a message and, when decoding, fills a Builder tag by
 * tag. Instances are immutable and keep unrecognized fields from decoding, and encoding writes
 * them back, so a round trip keeps data this class does not know.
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

public final class UserQueryUserInfoReq extends Message<UserQueryUserInfoReq, UserQueryUserInfoReq.Builder> {
    /**
     * Shared codec, assigned in the static block and passed to Message by the constructors.
     */
    public static final ProtoAdapter<UserQueryUserInfoReq> ADAPTER;

    public static final String DEFAULT_QUERY_STRING;

    public static final ByteString DEFAULT_ATTACH_DATA;

    private static final long serialVersionUID = 0L;

    /**
     * 查询用户的关键字
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String query_string;

    /**
     * 透传字段
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Used for messages with no unknown fields: it delegates with ByteString.EMPTY as the
     * unknown-field bytes.
     */
    public UserQueryUserInfoReq(String query_string, ByteString attach_data) {
        this(query_string, attach_data, ByteString.EMPTY);
    }

    public UserQueryUserInfoReq(String query_string, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.query_string = query_string;
        this.attach_data = attach_data;
    }

    public UserQueryUserInfoReq.Builder newBuilder() {
        UserQueryUserInfoReq.Builder builder = new UserQueryUserInfoReq.Builder();
        builder.query_string = this.query_string;
        builder.attach_data = this.attach_data;
        // The unknown fields are carried over, so a message rebuilt from this builder still
        // encodes them.
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof UserQueryUserInfoReq)) {
            return false;
        } else {
            UserQueryUserInfoReq o = (UserQueryUserInfoReq)other;
            // Unknown fields are compared first, so equal known fields are not enough for
            // equality; Internal.equals treats two nulls as equal.
            return !Internal.equals(this.unknownFields(), o.unknownFields())?false:(!Internal.equals(this.query_string, o.query_string)?false:Internal.equals(this.attach_data, o.attach_data));
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a hash that is really 0 is recomputed on every call.
        int result = this.hashCode;
        if(result == 0) {
            result = ((this.unknownFields().hashCode() * 37 + (this.query_string != null?this.query_string.hashCode():0)) * 37 + (this.attach_data != null?this.attach_data.hashCode():0));
            this.hashCode = result;
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(this.query_string != null) {
            builder.append(", query_string=").append(this.query_string);
        }

        if(this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }

        // Each part starts with ", ", which the replace swaps for the class name; with both fields
        // null the builder is empty, and the result is "UserQueryUserInfoReq{}".
        return builder.replace(0, 2, "UserQueryUserInfoReq{").append('}').toString();
    }

    static {
        ADAPTER = new UserQueryUserInfoReq.ProtoAdapter_UserQueryUserInfoReq();
        DEFAULT_QUERY_STRING = "";
        DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    }

    private static final class ProtoAdapter_UserQueryUserInfoReq extends ProtoAdapter<UserQueryUserInfoReq> {
        ProtoAdapter_UserQueryUserInfoReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserQueryUserInfoReq.class);
        }

        /**
         * Null fields cost nothing; for example query_string "abc" takes 5 bytes (key, length, 3
         * bytes) and 2 attach_data bytes take 5 because tag 32 needs a two-byte key, giving 10
         * plus any raw unknown bytes.
         */
        public int encodedSize(UserQueryUserInfoReq value) {
            return (value.query_string != null?ProtoAdapter.STRING.encodedSizeWithTag(1, value.query_string):0) + (value.attach_data != null?ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data):0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserQueryUserInfoReq value) throws IOException {
            if(value.query_string != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query_string);
            }

            if(value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }

            // Unknown fields go after the known ones, exactly as they were read.
            writer.writeBytes(value.unknownFields());
        }

        public UserQueryUserInfoReq decode(ProtoReader reader) throws IOException {
            UserQueryUserInfoReq.Builder builder = new UserQueryUserInfoReq.Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up; endMessage closes the
                // scope that beginMessage opened.
                if(tag == -1) {
                    reader.endMessage(token);
                    return builder.build();
                }

                switch(tag) {
                    case 1:
                        // If a tag appears more than once, the later value overwrites the earlier
                        // one.
                        builder.query_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are kept as raw values with their wire encoding, so
                        // encode can write them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                }
            }
        }

        /**
         * Only the unknown fields are removed; query_string and attach_data stay as they are.
         */
        public UserQueryUserInfoReq redact(UserQueryUserInfoReq value) {
            UserQueryUserInfoReq.Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UserQueryUserInfoReq, UserQueryUserInfoReq.Builder> {
        public String query_string;
        public ByteString attach_data;

        public Builder() {
        }

        public UserQueryUserInfoReq.Builder query_string(String query_string) {
            this.query_string = query_string;
            return this;
        }

        public UserQueryUserInfoReq.Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        /**
         * Collects any unknown fields added to the builder and passes them to the full
         * constructor.
         */
        public UserQueryUserInfoReq build() {
            return new UserQueryUserInfoReq(this.query_string, this.attach_data, this.buildUnknownFields());
        }
    }
}
