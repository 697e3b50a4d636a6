/*
 * Carries a response made of a result code, a result message, a list of friend-application notices
 * and an opaque attachment, and converts it to and from protobuf wire format. The ADAPTER decodes
 * tags into a Builder whose list starts empty and grows by one notice per tag-3 entry, and the
 * constructor freezes that list when build() runs. encode and encodedSize handle the same fields
 * in tag order. Unrecognized tags are kept and written back after the known fields.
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

public final class UserGetApplyInfoAns extends Message<UserGetApplyInfoAns, UserGetApplyInfoAns.Builder> {
    public static final ProtoAdapter<UserGetApplyInfoAns> ADAPTER = new ProtoAdapter_UserGetApplyInfoAns();

    /**
     * Absent scalar fields decode to null, not to these values; the list has no default and
     * decodes to an empty list.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer result_code;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String result_string;

    /**
     * Each element is written as its own tag-3 entry, so an empty list adds no bytes at all.
     */
    @WireField(
            tag = 3,
            adapter = "com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<NewFriendsApplyNotice> new_friends_apply_notice;

    /**
     * 附加信息
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Builds a message with no unknown fields by passing ByteString.EMPTY.
     */
    public UserGetApplyInfoAns(Integer result_code, String result_string, List<NewFriendsApplyNotice> new_friends_apply_notice, ByteString attach_data) {
        this(result_code, result_string, new_friends_apply_notice, attach_data, ByteString.EMPTY);
    }

    /**
     * Stores the list through Internal.immutableCopyOf, so the message's list cannot be modified
     * afterwards, and a null list fails here rather than at encode time.
     */
    public UserGetApplyInfoAns(Integer result_code, String result_string, List<NewFriendsApplyNotice> new_friends_apply_notice, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        this.new_friends_apply_notice = Internal.immutableCopyOf("new_friends_apply_notice", new_friends_apply_notice);
        this.attach_data = attach_data;
    }

    /**
     * Gives the builder a mutable copy of the list through Internal.copyOf, so adding to or
     * redacting the builder's list leaves this message untouched.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        builder.new_friends_apply_notice = Internal.copyOf("new_friends_apply_notice", new_friends_apply_notice);
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * The lists compare element by element in order, and the unknown bytes must match as well.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGetApplyInfoAns)) return false;
        UserGetApplyInfoAns o = (UserGetApplyInfoAns) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && Internal.equals(new_friends_apply_notice, o.new_friends_apply_notice)
                && Internal.equals(attach_data, o.attach_data);
    }

    /**
     * Cached like any message hash, with 0 meaning not yet computed; the list contributes its
     * List.hashCode, which is 1 for an empty list.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (new_friends_apply_notice != null ? new_friends_apply_notice.hashCode() : 1);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The list is never null after construction, so it always prints. For example, with only
     * result_code = 0 set, the output is "UserGetApplyInfoAns{result_code=0,
     * new_friends_apply_notice=[]}".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (result_code != null) builder.append(", result_code=").append(result_code);
        if (result_string != null) builder.append(", result_string=").append(result_string);
        if (new_friends_apply_notice != null) builder.append(", new_friends_apply_notice=").append(new_friends_apply_notice);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "UserGetApplyInfoAns{").append('}').toString();
    }

    private static final class ProtoAdapter_UserGetApplyInfoAns extends ProtoAdapter<UserGetApplyInfoAns> {
        ProtoAdapter_UserGetApplyInfoAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserGetApplyInfoAns.class);
        }

        /**
         * The repeated adapter sums one tagged entry per element and gives 0 for an empty list.
         * attach_data uses tag 32, whose key (32 << 3 | 2 = 258) needs two varint bytes, unlike
         * the one-byte keys of tags 1 to 15. So an empty attachment still costs 3 bytes: two key
         * bytes and a zero length.
         */
        @Override
        public int encodedSize(UserGetApplyInfoAns value) {
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + NewFriendsApplyNotice.ADAPTER.asRepeated().encodedSizeWithTag(3, value.new_friends_apply_notice)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        /**
         * Writes fields in tag order, tag 32 last, followed by the unknown bytes; this must stay
         * in step with encodedSize.
         */
        @Override
        public void encode(ProtoWriter writer, UserGetApplyInfoAns value) throws IOException {
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.new_friends_apply_notice != null) NewFriendsApplyNotice.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.new_friends_apply_notice);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Each tag-3 entry appends one decoded notice to the builder's list, so input order is
         * preserved, while a repeated scalar tag overwrites its earlier value.
         */
        @Override
        public UserGetApplyInfoAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.new_friends_apply_notice.add(NewFriendsApplyNotice.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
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
         * Redacts each notice in place within the builder's own copy of the list and drops unknown
         * fields; the result code, string and attachment pass through unchanged.
         */
        @Override
        public UserGetApplyInfoAns redact(UserGetApplyInfoAns value) {
            Builder builder = value.newBuilder();
            Internal.redactElements(builder.new_friends_apply_notice, NewFriendsApplyNotice.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart of the message; its list stays editable until build() hands it to the
     * constructor.
     */
    public static final class Builder extends Message.Builder<UserGetApplyInfoAns, Builder> {
        public Integer result_code;

        public String result_string;

        public List<NewFriendsApplyNotice> new_friends_apply_notice;

        /**
         * 附加信息
         */
        public ByteString attach_data;

        /**
         * Starts the list empty and mutable so decode can append to it directly without a null
         * check.
         */
        public Builder() {
            new_friends_apply_notice = Internal.newMutableList();
        }

        public Builder result_code(Integer result_code) {
            this.result_code = result_code;
            return this;
        }

        public Builder result_string(String result_string) {
            this.result_string = result_string;
            return this;
        }

        /**
         * Rejects null elements, then keeps the caller's list itself rather than a copy, so later
         * edits through either side are shared until build() freezes a copy.
         */
        public Builder new_friends_apply_notice(List<NewFriendsApplyNotice> new_friends_apply_notice) {
            Internal.checkElementsNotNull(new_friends_apply_notice);
            this.new_friends_apply_notice = new_friends_apply_notice;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserGetApplyInfoAns build() {
            // The constructor copies the list here, so changing the builder afterwards does not
            // affect the built message.
            return new UserGetApplyInfoAns(result_code, result_string, new_friends_apply_notice, attach_data, buildUnknownFields());
        }
    }
}
