/*
 * Holds one user's detail record as an immutable protobuf message and converts it to and from the
 * wire format. The ADAPTER singleton does the conversion: decode reads tags into a Builder, and
 * build() turns that Builder into a message. encode and encodedSize walk the same eight fields in
 * tag order and skip any that are null. Tags this class does not know are kept as unknown fields
 * on decode and written back after the known ones on encode, so unrecognized data survives a round
 * trip. newBuilder copies a message back into a Builder for edits.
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

public final class UserDetailInfo extends Message<UserDetailInfo, UserDetailInfo.Builder> {
    /**
     * Single adapter used by every instance for encoding, decoding, sizing and redaction, and
     * handed to the superclass in the constructor.
     */
    public static final ProtoAdapter<UserDetailInfo> ADAPTER = new ProtoAdapter_UserDetailInfo();

    /**
     * The adapter below never applies these defaults: a field missing from the input stays null,
     * so readers that want 0 or an empty string must substitute these values themselves.
     */
    public static final String DEFAULT_PHONE = "";

    public static final String DEFAULT_QR_CODE = "";

    public static final Integer DEFAULT_IS_FRIEND = 0;

    public static final Integer DEFAULT_FRIEND_QUERY_TYPE = 0;

    public static final Integer DEFAULT_IS_REALNAME_AUTH = 0;

    public static final Integer DEFAULT_IS_IN_MY_BLACKLIST = 0;

    public static final Integer DEFAULT_IS_SET_PASSWORD = 0;

    private static final long serialVersionUID = 0L;

    /**
     * Nested message under tag 1, written as a length-prefixed entry through UserInfo.ADAPTER;
     * null means absent and leaves it out of the encoding entirely.
     */
    @WireField(
            tag = 1,
            adapter = "com.telvivio.aoelailiao.protobuf.UserInfo#ADAPTER"
    )
    public final UserInfo user_info;

    /**
     * UINT32 fields are varints, so values such as 0 or 1 take one byte after the one-byte key;
     * Java's signed Integer holds them, so a wire value above Integer.MAX_VALUE reads back
     * negative.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer is_friend;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer friend_query_type;

    /**
     * Only null is skipped, so an empty string is still encoded, costing two bytes: the key and a
     * zero length.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String phone;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String qr_code;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer is_realname_auth;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer is_in_my_blacklist;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer is_set_password;

    /**
     * Builds a message with no unknown fields by passing ByteString.EMPTY.
     */
    public UserDetailInfo(UserInfo user_info, Integer is_friend, Integer friend_query_type, String phone, String qr_code, Integer is_realname_auth, Integer is_in_my_blacklist, Integer is_set_password) {
        this(user_info, is_friend, friend_query_type, phone, qr_code, is_realname_auth, is_in_my_blacklist, is_set_password, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given with no validation; unknownFields holds the raw bytes of
     * unrecognized tags, which encode appends after the known fields.
     */
    public UserDetailInfo(UserInfo user_info, Integer is_friend, Integer friend_query_type, String phone, String qr_code, Integer is_realname_auth, Integer is_in_my_blacklist, Integer is_set_password, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.user_info = user_info;
        this.is_friend = is_friend;
        this.friend_query_type = friend_query_type;
        this.phone = phone;
        this.qr_code = qr_code;
        this.is_realname_auth = is_realname_auth;
        this.is_in_my_blacklist = is_in_my_blacklist;
        this.is_set_password = is_set_password;
    }

    /**
     * Copies every field and the unknown bytes into a fresh Builder, so calling build() on it
     * unchanged yields a message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.user_info = user_info;
        builder.is_friend = is_friend;
        builder.friend_query_type = friend_query_type;
        builder.phone = phone;
        builder.qr_code = qr_code;
        builder.is_realname_auth = is_realname_auth;
        builder.is_in_my_blacklist = is_in_my_blacklist;
        builder.is_set_password = is_set_password;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Null-safe comparison of each field through Internal.equals; unknown fields count too, so two
     * messages that differ only in unrecognized tags are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserDetailInfo)) return false;
        UserDetailInfo o = (UserDetailInfo) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(user_info, o.user_info)
                && Internal.equals(is_friend, o.is_friend)
                && Internal.equals(friend_query_type, o.friend_query_type)
                && Internal.equals(phone, o.phone)
                && Internal.equals(qr_code, o.qr_code)
                && Internal.equals(is_realname_auth, o.is_realname_auth)
                && Internal.equals(is_in_my_blacklist, o.is_in_my_blacklist)
                && Internal.equals(is_set_password, o.is_set_password);
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed; each step
     * multiplies by 37 and adds the next field's hash, a null field adding 0. A hash that happens
     * to come out as 0 is recomputed on every call, since it cannot be told apart from the
     * uncached state.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_info != null ? user_info.hashCode() : 0);
            result = result * 37 + (is_friend != null ? is_friend.hashCode() : 0);
            result = result * 37 + (friend_query_type != null ? friend_query_type.hashCode() : 0);
            result = result * 37 + (phone != null ? phone.hashCode() : 0);
            result = result * 37 + (qr_code != null ? qr_code.hashCode() : 0);
            result = result * 37 + (is_realname_auth != null ? is_realname_auth.hashCode() : 0);
            result = result * 37 + (is_in_my_blacklist != null ? is_in_my_blacklist.hashCode() : 0);
            result = result * 37 + (is_set_password != null ? is_set_password.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Each present field is appended with a leading ", ", and replace(0, 2, ...) then swaps that
     * first separator for the class name. With only is_friend = 1 set, the result is
     * "UserDetailInfo{is_friend=1}". With every field null, replace clamps to the empty buffer and
     * gives "UserDetailInfo{}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_info != null) builder.append(", user_info=").append(user_info);
        if (is_friend != null) builder.append(", is_friend=").append(is_friend);
        if (friend_query_type != null) builder.append(", friend_query_type=").append(friend_query_type);
        if (phone != null) builder.append(", phone=").append(phone);
        if (qr_code != null) builder.append(", qr_code=").append(qr_code);
        if (is_realname_auth != null) builder.append(", is_realname_auth=").append(is_realname_auth);
        if (is_in_my_blacklist != null) builder.append(", is_in_my_blacklist=").append(is_in_my_blacklist);
        if (is_set_password != null) builder.append(", is_set_password=").append(is_set_password);
        return builder.replace(0, 2, "UserDetailInfo{").append('}').toString();
    }

    /**
     * LENGTH_DELIMITED because a message embedded in another is written as a length-prefixed blob.
     */
    private static final class ProtoAdapter_UserDetailInfo extends ProtoAdapter<UserDetailInfo> {
        ProtoAdapter_UserDetailInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, UserDetailInfo.class);
        }

        /**
         * Must agree byte for byte with encode, since both skip the same null fields and both
         * count the unknown bytes; otherwise an enclosing message would write a wrong length
         * prefix. For is_friend = 1 alone the size is 2: one key byte for tag 2 plus one varint
         * byte.
         */
        @Override
        public int encodedSize(UserDetailInfo value) {
            return (value.user_info != null ? UserInfo.ADAPTER.encodedSizeWithTag(1, value.user_info) : 0)
                    + (value.is_friend != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.is_friend) : 0)
                    + (value.friend_query_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.friend_query_type) : 0)
                    + (value.phone != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.phone) : 0)
                    + (value.qr_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.qr_code) : 0)
                    + (value.is_realname_auth != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.is_realname_auth) : 0)
                    + (value.is_in_my_blacklist != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.is_in_my_blacklist) : 0)
                    + (value.is_set_password != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.is_set_password) : 0)
                    + value.unknownFields().size();
        }

        /**
         * Writes the known fields in ascending tag order, then the preserved unknown bytes
         * verbatim.
         */
        @Override
        public void encode(ProtoWriter writer, UserDetailInfo value) throws IOException {
            if (value.user_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 1, value.user_info);
            if (value.is_friend != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.is_friend);
            if (value.friend_query_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.friend_query_type);
            if (value.phone != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone);
            if (value.qr_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.qr_code);
            if (value.is_realname_auth != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.is_realname_auth);
            if (value.is_in_my_blacklist != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.is_in_my_blacklist);
            if (value.is_set_password != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.is_set_password);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag() returns -1 at the end of the bounds opened by beginMessage,
         * and endMessage(token) closes them. A tag repeated in the input overwrites its earlier
         * value, and that includes user_info, which is replaced rather than merged.
         */
        @Override
        public UserDetailInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.user_info(UserInfo.ADAPTER.decode(reader)); break;
                    case 2: builder.is_friend(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.friend_query_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.qr_code(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.is_realname_auth(ProtoAdapter.UINT32.decode(reader)); break;
                    case 7: builder.is_in_my_blacklist(ProtoAdapter.UINT32.decode(reader)); break;
                    case 8: builder.is_set_password(ProtoAdapter.UINT32.decode(reader)); break;
                    // Unrecognized tags are read raw according to their wire type and stored on
                    // the builder, so they reappear in unknownFields after build().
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

        /**
         * Returns a copy with the nested user info redacted by its own adapter and the unknown
         * fields dropped. The scalar fields, phone and qr_code included, carry over unchanged,
         * since none is annotated as redacted.
         */
        @Override
        public UserDetailInfo redact(UserDetailInfo value) {
            Builder builder = value.newBuilder();
            if (builder.user_info != null) builder.user_info = UserInfo.ADAPTER.redact(builder.user_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Public fields start null; setters return this for chaining and do no checks, and build()
     * accepts any field still null.
     */
    public static final class Builder extends Message.Builder<UserDetailInfo, Builder> {
        public UserInfo user_info;

        public Integer is_friend;

        public Integer friend_query_type;

        public String phone;

        public String qr_code;

        public Integer is_realname_auth;

        public Integer is_in_my_blacklist;

        public Integer is_set_password;

        public Builder() {
        }

        public Builder user_info(UserInfo user_info) {
            this.user_info = user_info;
            return this;
        }

        public Builder is_friend(Integer is_friend) {
            this.is_friend = is_friend;
            return this;
        }

        public Builder friend_query_type(Integer friend_query_type) {
            this.friend_query_type = friend_query_type;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder qr_code(String qr_code) {
            this.qr_code = qr_code;
            return this;
        }

        public Builder is_realname_auth(Integer is_realname_auth) {
            this.is_realname_auth = is_realname_auth;
            return this;
        }

        public Builder is_in_my_blacklist(Integer is_in_my_blacklist) {
            this.is_in_my_blacklist = is_in_my_blacklist;
            return this;
        }

        public Builder is_set_password(Integer is_set_password) {
            this.is_set_password = is_set_password;
            return this;
        }

        @Override
        public UserDetailInfo build() {
            // buildUnknownFields supplies the raw fields added during decode or copied over by
            // newBuilder.
            return new UserDetailInfo(user_info, is_friend, friend_query_type, phone, qr_code, is_realname_auth, is_in_my_blacklist, is_set_password, buildUnknownFields());
        }
    }
}
