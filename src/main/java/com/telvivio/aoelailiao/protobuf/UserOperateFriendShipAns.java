/*
 * Carries the answer to a friendship operation, held as an immutable Wire message: a result code
 * and text, a repeated list of UserInfo entries, and an attach_data byte blob at tag 32. The
 * nested Builder collects the values, and build() passes them with any unknown fields to the full
 * constructor. That constructor keeps user_info through Internal.immutableCopyOf. newBuilder()
 * gives the builder a list made by Internal.copyOf so it can be appended to. The private adapter
 * sizes and writes each field, handing list elements to UserInfo.ADAPTER, and decode appends the
 * entries in stream order.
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
import java.util.List;

import okio.ByteString;

public final class UserOperateFriendShipAns extends Message<UserOperateFriendShipAns, UserOperateFriendShipAns.Builder> {
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<UserOperateFriendShipAns> ADAPTER = new ProtoAdapter_UserOperateFriendShipAns();

    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";
    /**
     * Empty-bytes default for attach_data; decode does not apply it, so a missing tag 32 leaves
     * the field null.
     */
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 错误码
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    /**
     * 错误字符串
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * 用户列表
     */
    @WireField(
            tag = 3,
            adapter = "com.telvivio.aoelailiao.protobuf.UserInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<UserInfo> user_info;

    /**
     * Tag 32 makes a key of 32<<3 | 2 = 258, which takes two varint bytes; tags 1 to 15 fit in
     * one.
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    public UserOperateFriendShipAns(Integer result_code, String result_string, List<UserInfo> user_info, ByteString attach_data) {
        this(result_code, result_string, user_info, attach_data, ByteString.EMPTY);
    }

    /**
     * user_info goes through Internal.immutableCopyOf, while the other fields are stored as given,
     * with null meaning absent.
     */
    public UserOperateFriendShipAns(Integer result_code, String result_string, List<UserInfo> user_info, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.user_info = Internal.immutableCopyOf("user_info", user_info);
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // Internal.copyOf gives the builder a list it can append to, as decode and callers do
        // through builder.user_info.
        builder.user_info = Internal.copyOf("user_info", user_info);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserOperateFriendShipAns)) return false;
        UserOperateFriendShipAns o = (UserOperateFriendShipAns) other;
        // The list comparison uses List equality, so the same UserInfo entries in a different
        // order make the messages unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(user_info, o.user_info)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            // A null list adds 1 rather than the 0 used for the other null fields.
            result = result * 37 + (user_info != null ? user_info.hashCode() : 1);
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
        // The list is printed through its own toString, so each UserInfo shows in its own toString
        // form.
        if (user_info != null) builder.append(", user_info=").append(user_info);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "UserOperateFriendShipAns{").append('}').toString();
    }


    private static final class ProtoAdapter_UserOperateFriendShipAns extends ProtoAdapter<UserOperateFriendShipAns> {
        ProtoAdapter_UserOperateFriendShipAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserOperateFriendShipAns.class);
        }

        @Override
        public int encodedSize(UserOperateFriendShipAns value) {
            // The repeated adapter counts a key, a length and a body for each element, and an
            // empty list adds 0. For example, two 10-byte UserInfo entries add 2 × (1 + 1 + 10) =
            // 24 bytes.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + UserInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.user_info)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserOperateFriendShipAns value) throws IOException {
            if (value.result_code != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            // Each element is written as its own tag-3 record, one after another in list order.
            if (value.user_info != null)
                UserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.user_info);
            if (value.attach_data != null)
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserOperateFriendShipAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.result_code(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.result_string(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        // Each tag-3 record appends one entry to the builder's list, so the
                        // entries keep their order on the wire.
                        builder.user_info.add(UserInfo.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserOperateFriendShipAns redact(UserOperateFriendShipAns value) {
            Builder builder = value.newBuilder();
            // Each UserInfo in the builder's list is redacted through UserInfo.ADAPTER and the
            // unknown fields are dropped; result_code, result_string and attach_data are kept.
            Internal.redactElements(builder.user_info, UserInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserOperateFriendShipAns, Builder> {
        public Integer result_code;

        public String result_string;

        /**
         * Starts as an empty mutable list so decode can add entries directly without calling the
         * setter.
         */
        public List<UserInfo> user_info = Internal.newMutableList();
        public ByteString attach_data;

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * Internal.checkElementsNotNull rejects a list that holds null elements. The list itself
         * is then stored by reference, so changes the caller makes before build() are seen.
         */
        public Builder user_info(List<UserInfo> user_info) {
            Internal.checkElementsNotNull(user_info);
            this.user_info = user_info;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserOperateFriendShipAns build() {
            return new UserOperateFriendShipAns(result_code, result_string, user_info, attach_data, buildUnknownFields());
        }
    }
}
