/*
 * Holds an immutable answer message with a numeric result code, a result text, a kick-out flag and
 * an opaque byte payload, and converts it to and from protobuf binary form. Instances come from
 * Builder.build(), which passes the builder's fields and collected unknown fields to the full
 * constructor, or from the adapter's decode, which fills a Builder tag by tag. The shared ADAPTER
 * writes the known fields back out, then the unknown fields, so unrecognised tags survive a
 * decode-and-encode round trip. A field missing from the input stays null after decoding.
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
 * 用户举报/投诉/申诉
 */
public final class UserReportAndComplaintsAns extends Message<UserReportAndComplaintsAns, UserReportAndComplaintsAns.Builder> {
    /**
     * Every instance hands this one adapter to the superclass, so encoding any message of this
     * type uses the tag layout defined below.
     */
    public static final ProtoAdapter<UserReportAndComplaintsAns> ADAPTER = new ProtoAdapter_UserReportAndComplaintsAns();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final Integer DEFAULT_IS_NEED_KICK_OUT_USER = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 请求状态（返回码，结果码)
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
     * 是否需要踢用户下线
     * type: integer
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer is_need_kick_out_user;

    /**
     * attach_data 透传数据
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Delegates with ByteString.EMPTY, so the result compares equal to a decoded message that
     * carried only these four tags.
     */
    public UserReportAndComplaintsAns(Integer result_code, String result_string, Integer is_need_kick_out_user, ByteString attach_data) {
        this(result_code, result_string, is_need_kick_out_user, attach_data, ByteString.EMPTY);
    }

    public UserReportAndComplaintsAns(Integer result_code, String result_string, Integer is_need_kick_out_user, ByteString attach_data, ByteString unknownFields) {
        // The superclass keeps the adapter and the unknown-field bytes, which unknownFields(),
        // encode and equals read later.
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.is_need_kick_out_user = is_need_kick_out_user;
        this.attach_data = attach_data;
    }

    /**
     * Seeds a Builder with this message's values, so one field can be changed and a new message
     * built while this one, whose fields are final, stays as it was.
     */
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.is_need_kick_out_user = is_need_kick_out_user;
        builder.attach_data = attach_data;
        // Unknown fields are copied as well, so a rebuilt message still re-encodes tags it never
        // recognised.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserReportAndComplaintsAns)) return false;
        UserReportAndComplaintsAns o = (UserReportAndComplaintsAns) other;
        // Unknown fields take part in the comparison, so equal known fields with different
        // unrecognised tags are not equal; Internal.equals treats two nulls as equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(is_need_kick_out_user, o.is_need_kick_out_user)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the superclass field, with 0 meaning not yet computed, so a hash
        // that works out to exactly 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, a null field adding 0.
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (is_need_kick_out_user != null ? is_need_kick_out_user.hashCode() : 0);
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
        if (is_need_kick_out_user != null) builder.append(", is_need_kick_out_user=").append(is_need_kick_out_user);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // Every part begins with ", ", so replacing the first two characters drops that separator:
        // result_code 0 and result_string "ok" give "UserReportAndComplaintsAns{result_code=0,
        // result_string=ok}", and all-null fields give "UserReportAndComplaintsAns{}".
        return builder.replace(0, 2, "UserReportAndComplaintsAns{").append('}').toString();
    }

    /**
     * Fields may be set directly or through the chained setters; any left null stay null in the
     * built message and are then skipped when encoding.
     */
    public static final class Builder extends Message.Builder<UserReportAndComplaintsAns, Builder> {
        public Integer result_code;

        public String result_string;

        public Integer is_need_kick_out_user;

        public ByteString attach_data;

        public Builder() {
        }

        /**
         * 请求状态（返回码，结果码)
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
         * 是否需要踢用户下线
         * type: integer
         */
        public Builder is_need_kick_out_user(Integer is_need_kick_out_user) {
            this.is_need_kick_out_user = is_need_kick_out_user;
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
        public UserReportAndComplaintsAns build() {
            // buildUnknownFields() returns the tags gathered by addUnknownField during decode or
            // copied in by newBuilder.
            return new UserReportAndComplaintsAns(result_code, result_string, is_need_kick_out_user, attach_data, buildUnknownFields());
        }
    }

    /**
     * encodedSize, encode and decode must agree on tags 1, 2, 3 and 32 and on each tag's wire
     * type, or a round trip will misread fields.
     */
    private static final class ProtoAdapter_UserReportAndComplaintsAns extends ProtoAdapter<UserReportAndComplaintsAns> {
        ProtoAdapter_UserReportAndComplaintsAns() {
            // LENGTH_DELIMITED means that when this message is nested in another it is written as
            // a length prefix followed by its fields.
            super(FieldEncoding.LENGTH_DELIMITED, UserReportAndComplaintsAns.class);
        }

        @Override
        public int encodedSize(UserReportAndComplaintsAns value) {
            // Sums each non-null field's tagged size plus the raw unknown bytes: result_code 0
            // costs 2 bytes (one key byte, one varint byte), while a 3-byte attach_data costs 6,
            // because tag 32 needs a two-byte key before the one-byte length.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + (value.is_need_kick_out_user != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.is_need_kick_out_user) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserReportAndComplaintsAns value) throws IOException {
            // Null fields write nothing, but 0 or an empty string is still written with its tag,
            // so the reader can tell a zero from an absent field.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.is_need_kick_out_user != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.is_need_kick_out_user);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            // Unknown fields go last, as the raw bytes in the order they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserReportAndComplaintsAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be passed to endMessage; between them nextTag
            // returns -1 at this message's end, even when it is nested in a longer stream.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value through the setter; an unsigned
                    // value above 2147483647 arrives as a negative Integer.
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.is_need_kick_out_user(ProtoAdapter.UINT32.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // Any other tag is read with the raw adapter for its wire type and kept in the
                    // builder, so encode writes it back instead of dropping it.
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
        public UserReportAndComplaintsAns redact(UserReportAndComplaintsAns value) {
            Builder builder = value.newBuilder();
            // Only the unknown fields are removed; all four known fields, including attach_data,
            // are kept unchanged.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
