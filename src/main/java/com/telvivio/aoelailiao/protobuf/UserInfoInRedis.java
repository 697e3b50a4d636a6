/*
 * Holds a user's icon, nick name, signature text and sex as a Wire protobuf message with tags 1 to
 * 4. ADAPTER.decode reads tags into a Builder and builds an instance, and ADAPTER.encode writes
 * the non-null fields back in tag order. Unrecognised tags are kept as raw unknown bytes so a
 * decode-then-encode round trip keeps them. A null field stands for absent throughout: it is
 * skipped on encode, left out of toString, and counted as 0 in hashCode.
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

public final class UserInfoInRedis extends Message<UserInfoInRedis, UserInfoInRedis.Builder> {
    /**
     * Codec handed to the superclass constructor; it covers encodedSize, encode, decode and redact
     * for this message.
     */
    public static final ProtoAdapter<UserInfoInRedis> ADAPTER = new ProtoAdapter_UserInfoInRedis();

    /**
     * Neither the constructor, the builder nor decode applies these DEFAULT_ values, so a field
     * absent on the wire remains null.
     */
    public static final Integer DEFAULT_SEX = 0;

    public static final String DEFAULT_ICON = "";

    public static final String DEFAULT_NICK_NAME = "";

    public static final String DEFAULT_USER_SIGN = "";

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String icon;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String nick_name;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String user_sign;

    /**
     * sex is unsigned 32-bit on the wire but stored in a signed Integer, so wire values of 2^31 or
     * more appear negative here.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer sex;

    public UserInfoInRedis(String icon, String nick_name, String user_sign, Integer sex) {
        this(icon, nick_name, user_sign, sex, ByteString.EMPTY);
    }

    public UserInfoInRedis(String icon, String nick_name, String user_sign, Integer sex, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Values are stored without null checks, and each may be null to mean not set.
        this.icon = icon;
        this.nick_name = nick_name;
        this.user_sign = user_sign;
        this.sex = sex;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.icon = icon;
        builder.nick_name = nick_name;
        builder.user_sign = user_sign;
        builder.sex = sex;
        // Copying the unknown fields keeps tags this class does not model when a modified copy is
        // built.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserInfoInRedis)) return false;
        UserInfoInRedis o = (UserInfoInRedis) other;
        // Equality also compares the preserved unknown bytes, so instances decoded from inputs
        // with different extra tags are unequal even when all four fields match.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(icon, o.icon)
                && Internal.equals(nick_name, o.nick_name)
                && Internal.equals(user_sign, o.user_sign)
                && Internal.equals(sex, o.sex);
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order icon, nick_name, user_sign, sex, each with a factor of 37
        // and null as 0. The result is cached in the inherited hashCode field, where 0 means not
        // computed, so a real hash of 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (nick_name != null ? nick_name.hashCode() : 0);
            result = result * 37 + (user_sign != null ? user_sign.hashCode() : 0);
            result = result * 37 + (sex != null ? sex.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (icon != null) builder.append(", icon=").append(icon);
        if (nick_name != null) builder.append(", nick_name=").append(nick_name);
        if (user_sign != null) builder.append(", user_sign=").append(user_sign);
        if (sex != null) builder.append(", sex=").append(sex);
        // The first ", " is replaced with "UserInfoInRedis{", giving for example
        // UserInfoInRedis{nick_name=bob, sex=1}. With every field null the builder is empty,
        // replace clamps, and the output is UserInfoInRedis{}.
        return builder.replace(0, 2, "UserInfoInRedis{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserInfoInRedis, Builder> {
        public String icon;
        public String nick_name;
        public String user_sign;
        public Integer sex;

        public Builder() {
        }

        /**
         * Setters accept null and return this builder for chaining.
         */
        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder nick_name(String nick_name) {
            this.nick_name = nick_name;
            return this;
        }

        public Builder user_sign(String user_sign) {
            this.user_sign = user_sign;
            return this;
        }

        public Builder sex(Integer sex) {
            this.sex = sex;
            return this;
        }

        @Override
        public UserInfoInRedis build() {
            // The pending unknown fields from decode or newBuilder are folded into the new message
            // here.
            return new UserInfoInRedis(icon, nick_name, user_sign, sex, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserInfoInRedis extends ProtoAdapter<UserInfoInRedis> {
        ProtoAdapter_UserInfoInRedis() {
            super(FieldEncoding.LENGTH_DELIMITED, UserInfoInRedis.class);
        }

        @Override
        public int encodedSize(UserInfoInRedis value) {
            // The sum of tagged sizes of present fields plus unknown bytes must equal what encode
            // writes, since it becomes the length prefix when this message is nested. For example,
            // a sex of 1 adds two bytes.
            return (value.icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon) : 0)
                    + (value.nick_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.nick_name) : 0)
                    + (value.user_sign != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_sign) : 0)
                    + (value.sex != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.sex) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserInfoInRedis value) throws IOException {
            if (value.icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon);
            if (value.nick_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nick_name);
            if (value.user_sign != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_sign);
            if (value.sex != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.sex);
            // Unknown bytes are written after the known fields, exactly as stored.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserInfoInRedis decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // The loop stops when nextTag returns -1 at the end of this body, and endMessage then
            // closes it with the token from beginMessage.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each case overwrites the builder field, so a repeated tag keeps only its
                        // last value.
                        builder.icon(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.nick_name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.user_sign(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.sex(ProtoAdapter.UINT32.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is decoded with the raw adapter for its wire
                        // encoding and stored on the builder so that encode writes it again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserInfoInRedis redact(UserInfoInRedis value) {
            Builder builder = value.newBuilder();
            // The four declared fields are kept as they are; redaction only removes the unknown
            // fields.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
