/*
 * Represents an immutable reply to a screenshot notification, carrying a result code, a result
 * text and an opaque byte payload, and reads and writes it as protobuf. The Builder collects
 * values and build() passes them, together with any unknown tags, to the full constructor; decode
 * in the nested adapter fills the same Builder from a ProtoReader. encode writes the three
 * non-null fields and then the saved unknown bytes, so unrecognised tags survive a round trip.
 * Fields absent from the input stay null.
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
 * 用户发送了截屏事件
 */
public final class UserSendScreenShotEventNotifyAns extends Message<UserSendScreenShotEventNotifyAns, UserSendScreenShotEventNotifyAns.Builder> {
    /**
     * Shared by all instances through the superclass, which uses it whenever a message of this
     * type is encoded.
     */
    public static final ProtoAdapter<UserSendScreenShotEventNotifyAns> ADAPTER = new ProtoAdapter_UserSendScreenShotEventNotifyAns();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 请求状态（返回码，结果码）
     * type: integer
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * 返回信息
     * type: string
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * attach_data 透传数据
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Fills the unknown fields with ByteString.EMPTY, so only the three given fields are encoded.
     */
    public UserSendScreenShotEventNotifyAns(Integer result_code, String result_string, ByteString attach_data) {
        this(result_code, result_string, attach_data, ByteString.EMPTY);
    }

    public UserSendScreenShotEventNotifyAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
        // The stored unknown bytes are later read by equals, hashCode, encodedSize and encode.
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.attach_data = attach_data;
    }

    /**
     * Lets a caller derive a changed copy; the original keeps its final fields.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.attach_data = attach_data;
        // Keeps unrecognised tags attached to the copy so it encodes the same extra bytes.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserSendScreenShotEventNotifyAns)) return false;
        UserSendScreenShotEventNotifyAns o = (UserSendScreenShotEventNotifyAns) other;
        // Unknown fields are compared too, and Internal.equals counts two nulls as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // A stored 0 means the hash has not been computed, so it is built here and cached for
        // later calls.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field's hash is added after multiplying by 37, null adding 0.
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Removes the leading ", ": result_code 1 alone gives
        // "UserSendScreenShotEventNotifyAns{result_code=1}", and no fields at all give
        // "UserSendScreenShotEventNotifyAns{}".
        return builder.replace(0, 2, "UserSendScreenShotEventNotifyAns{").append('}').toString();
    }

    /**
     * Unset fields remain null in the built reply and are not written when encoding.
     */
    public static final class Builder extends Message.Builder<UserSendScreenShotEventNotifyAns, Builder> {
        public Integer result_code;

        public String result_string;

        public ByteString attach_data;

        public Builder() {
        }

        /**
         * 请求状态（返回码，结果码）
         * type: integer
         */
        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        /**
         * 返回信息
         * type: string
         */
        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * attach_data 透传数据
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserSendScreenShotEventNotifyAns build() {
            // buildUnknownFields() supplies any tags added by decode or by newBuilder.
            return new UserSendScreenShotEventNotifyAns(result_code, result_string, attach_data, buildUnknownFields());
        }
    }

    /**
     * Tag 1 is an unsigned varint, 2 a string and 32 raw bytes; encodedSize, encode and decode
     * must use the same mapping.
     */
    private static final class ProtoAdapter_UserSendScreenShotEventNotifyAns extends ProtoAdapter<UserSendScreenShotEventNotifyAns> {
        ProtoAdapter_UserSendScreenShotEventNotifyAns() {
            // As a LENGTH_DELIMITED type, this reply is written with a length prefix when nested
            // inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, UserSendScreenShotEventNotifyAns.class);
        }

        @Override
        public int encodedSize(UserSendScreenShotEventNotifyAns value) {
            // Adds each present field's tagged size and the unknown bytes: result_string "ok"
            // costs 4 bytes, and an empty attach_data still costs 3, a two-byte key for tag 32
            // plus a zero length.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserSendScreenShotEventNotifyAns value) throws IOException {
            // Only null fields are skipped, so a result_code of 0 is still written and decodes as
            // 0 rather than null.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields are written after the known ones, exactly as stored.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserSendScreenShotEventNotifyAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop ends when nextTag returns -1, which happens at the end of the span opened
            // by beginMessage.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag keeps its last value; an unsigned code above 2147483647 is
                    // read as a negative Integer.
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Other tags are read with the raw adapter for their wire type and kept, so
                    // they are written again on encode.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the span with the token from beginMessage so reading of the outer message
            // resumes after this one.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserSendScreenShotEventNotifyAns redact(UserSendScreenShotEventNotifyAns value) {
            Builder builder = value.newBuilder();
            // Only the unknown fields are removed; result_code, result_string and attach_data are
            // all kept unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
