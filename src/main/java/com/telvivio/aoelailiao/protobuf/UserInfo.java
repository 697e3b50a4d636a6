/*
 * Holds one user's uid, nickname, icon and an optional nested UserAttachInfo as a Wire protobuf
 * message with tags 1 to 4. Values reach an instance through the constructors, through Builder
 * setters, or through ADAPTER.decode, which fills a Builder tag by tag and then builds.
 * ADAPTER.encode writes each non-null field with its tag, followed by any preserved unknown bytes.
 * A null field means absent: it is skipped on encode, ignored by toString, and contributes 0 to
 * hashCode.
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

public final class UserInfo extends Message<UserInfo, UserInfo.Builder> {
    /**
     * Codec passed to the superclass constructor; it sizes, writes, reads and redacts UserInfo
     * values.
     */
    public static final ProtoAdapter<UserInfo> ADAPTER = new ProtoAdapter_UserInfo();
    /**
     * The DEFAULT_ constants are not applied by the constructor, the builder or decode, so a field
     * missing from the wire stays null rather than taking these values.
     */
    public static final Integer DEFAULT_UID = 0;
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_ICON = "";
    private static final long serialVersionUID = 0L;
    /**
     * The value is unsigned 32-bit on the wire but held in a signed Integer, so wire values of
     * 2^31 or more read back as negative numbers.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer uid;
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String nickname;
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String icon;
    /**
     * Nested message, encoded as its own length-delimited body under tag 4 via
     * UserAttachInfo.ADAPTER.
     */
    @WireField(
            tag = 4,
            adapter = "com.telvivio.aoelailiao.protobuf.UserAttachInfo#ADAPTER"
    )
    public final UserAttachInfo user_attach_info;

    public UserInfo(Integer uid, String nickname, String icon, UserAttachInfo user_attach_info) {
        this(uid, nickname, icon, user_attach_info, ByteString.EMPTY);
    }

    public UserInfo(Integer uid, String nickname, String icon, UserAttachInfo user_attach_info, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Fields are assigned as given without null checks, so any field may be null and stands
        // for an absent value.
        this.uid = uid;
        this.nickname = nickname;
        this.icon = icon;
        this.user_attach_info = user_attach_info;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.nickname = nickname;
        builder.icon = icon;
        builder.user_attach_info = user_attach_info;
        // The unknown fields are carried into the builder so that rebuilding after a change keeps
        // fields this class does not model.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserInfo)) return false;
        UserInfo o = (UserInfo) other;
        // Two messages are equal only if their preserved unknown bytes also match, so copies
        // decoded from inputs with different extra tags compare unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(nickname, o.nickname)
                && Internal.equals(icon, o.icon)
                && Internal.equals(user_attach_info, o.user_attach_info);
    }

    @Override
    public int hashCode() {
        // The hash starts from the unknown bytes and mixes each field with a factor of 37, with
        // null counted as 0. It is cached in the inherited hashCode field, and a result of 0 is
        // recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (nickname != null ? nickname.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (user_attach_info != null ? user_attach_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (uid != null) builder.append(", uid=").append(uid);
        if (nickname != null) builder.append(", nickname=").append(nickname);
        if (icon != null) builder.append(", icon=").append(icon);
        if (user_attach_info != null) builder.append(", user_attach_info=").append(user_attach_info);
        // Swapping the first ", " for "UserInfo{" yields for example UserInfo{uid=7, icon=a.png}.
        // If every field is null the builder is empty, replace clamps to length 0, and the result
        // is UserInfo{}.
        return builder.replace(0, 2, "UserInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserInfo, Builder> {
        public Integer uid;
        public String nickname;
        public String icon;
        public UserAttachInfo user_attach_info;

        public Builder() {
        }

        /**
         * Setters store the value as is, including null, and return the builder so calls can be
         * chained.
         */
        public Builder uid(Integer uid) {
            this.uid = uid;
            return this;
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        public Builder user_attach_info(UserAttachInfo user_attach_info) {
            this.user_attach_info = user_attach_info;
            return this;
        }

        @Override
        public UserInfo build() {
            // buildUnknownFields collects whatever unknown fields were added during decode or
            // copied in by newBuilder.
            return new UserInfo(uid, nickname, icon, user_attach_info, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserInfo extends ProtoAdapter<UserInfo> {
        ProtoAdapter_UserInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, UserInfo.class);
        }

        @Override
        public int encodedSize(UserInfo value) {
            // Each present field adds its tagged size, for example a uid of 7 costs one tag byte
            // plus one varint byte. This sum must match encode exactly, because enclosing messages
            // use it as the length prefix.
            return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.nickname != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname) : 0)
                    + (value.icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon) : 0)
                    + (value.user_attach_info != null ? UserAttachInfo.ADAPTER.encodedSizeWithTag(4, value.user_attach_info) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserInfo value) throws IOException {
            if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
            if (value.nickname != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname);
            if (value.icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon);
            if (value.user_attach_info != null)
                UserAttachInfo.ADAPTER.encodeWithTag(writer, 4, value.user_attach_info);
            // Unknown bytes are appended after the known fields exactly as they were stored.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's body, which ends the loop before
            // endMessage checks the token.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each case calls a setter, so if a tag repeats, the later value replaces
                        // the earlier one, and two tag-4 entries keep only the second
                        // UserAttachInfo.
                        builder.uid(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.nickname(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.icon(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 4:
                        builder.user_attach_info(UserAttachInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is decoded with the raw adapter for its wire
                        // encoding and kept on the builder, so re-encoding keeps it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserInfo redact(UserInfo value) {
            Builder builder = value.newBuilder();
            // Only the nested message is passed to its own adapter for redaction; uid, nickname
            // and icon are copied through unchanged, and unknown fields are dropped.
            if (builder.user_attach_info != null) builder.user_attach_info = UserAttachInfo.ADAPTER.redact(builder.user_attach_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
