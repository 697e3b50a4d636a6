/*
 * Holds a response that carries a numeric result code, a result text, a list of UserInfo entries,
 * one GroupInfo, one NewFriendsApplyNotice and opaque attach_data, and converts it to and from
 * protobuf bytes. Nested values are encoded, decoded and redacted through the ADAPTER of their own
 * classes. Decoding fills a Builder field by field: each tag-3 record adds one list entry, while
 * the other tags overwrite earlier values. Tags the adapter does not know are kept as unknown
 * fields and written after the known ones. An instance does not change once built, so its hash can
 * be cached.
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

public final class UserOperateApplyAns extends Message<UserOperateApplyAns, UserOperateApplyAns.Builder> {
    public static final ProtoAdapter<UserOperateApplyAns> ADAPTER = new ProtoAdapter_UserOperateApplyAns();

    /**
     * None of these defaults is put in by the constructors, so a field missing on the wire stays
     * null, and encode skips it.
     */
    public static final Integer DEFAULT_RESULT_CODE = 0;

    public static final String DEFAULT_RESULT_STRING = "";

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    private static final long serialVersionUID = 0L;

    /**
     * Read as uint32 but held in a signed Integer, so a code above 2147483647 shows up as a
     * negative number.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1
    )
    public final Integer result_code;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String result_string;

    /**
     * Repeated field: every element goes on the wire as its own record with tag 3, so a list of n
     * users becomes n length-delimited records.
     */
    @WireField(
            adapter = "com.telvivio.aoelailiao.protobuf.UserInfo#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 3
    )
    public final List<UserInfo> user_info;

    /**
     * A second tag-4 record does not merge into the first; the decode setter replaces it.
     */
    @WireField(
            adapter = "com.telvivio.aoelailiao.protobuf.GroupInfo#ADAPTER",
            tag = 4
    )
    public final GroupInfo group_info;

    @WireField(
            adapter = "com.telvivio.aoelailiao.protobuf.NewFriendsApplyNotice#ADAPTER",
            tag = 5
    )
    public final NewFriendsApplyNotice new_friends_apply_notice;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 32
    )
    public final ByteString attach_data;

    /**
     * Passes an empty unknown-field set, so this form is for messages built in code rather than
     * decoded.
     */
    public UserOperateApplyAns(Integer result_code, String result_string, List<UserInfo> user_info, GroupInfo group_info, NewFriendsApplyNotice new_friends_apply_notice, ByteString attach_data) {
        this(result_code, result_string, user_info, group_info, new_friends_apply_notice, attach_data, ByteString.EMPTY);
    }

    public UserOperateApplyAns(Integer result_code, String result_string, List<UserInfo> user_info, GroupInfo group_info, NewFriendsApplyNotice new_friends_apply_notice, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.result_code = result_code;
        this.result_string = result_string;
        // In decode, the list handed in here is the one the Builder has been adding to.
        this.user_info = Internal.immutableCopyOf("user_info", user_info);
        this.group_info = group_info;
        this.new_friends_apply_notice = new_friends_apply_notice;
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.result_code = result_code;
        builder.result_string = result_string;
        // The list is passed through Internal.copyOf before it reaches the builder, unlike the
        // other fields, which are handed over as they are.
        builder.user_info = Internal.copyOf("user_info", user_info);
        builder.group_info = group_info;
        builder.new_friends_apply_notice = new_friends_apply_notice;
        builder.attach_data = attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserOperateApplyAns)) return false;
        UserOperateApplyAns o = (UserOperateApplyAns)other;
        // The user_info lists are compared with List.equals, so the same users in a different
        // order make the messages unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(result_code, o.result_code)
                && Internal.equals(result_string, o.result_string)
                && user_info.equals(o.user_info)
                && Internal.equals(group_info, o.group_info)
                && Internal.equals(new_friends_apply_notice, o.new_friends_apply_notice)
                && Internal.equals(attach_data, o.attach_data);
    }

    public int hashCode() {
        // Cached in hashCode, where 0 means not yet computed; a true hash of 0 is recomputed on
        // every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
            result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
            result = result * 37 + (user_info != null ? user_info.hashCode() : 1);
            result = result * 37 + (group_info != null ? group_info.hashCode() : 0);
            result = result * 37 + (new_friends_apply_notice != null ? new_friends_apply_notice.hashCode() : 0);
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
        // An empty list is not null, so it still prints as a user_info entry.
        if (user_info != null) builder.append(", user_info=").append(user_info);
        if (group_info != null) builder.append(", group_info=").append(group_info);
        if (new_friends_apply_notice != null) builder.append(", new_friends_apply_notice=").append(new_friends_apply_notice);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        // replace(0, 2, ...) swaps the first ", " for the prefix; result_code=0 alone gives
        // "UserOperateApplyAns{result_code=0, user_info=...}" because user_info is non-null.
        return builder.replace(0, 2, "UserOperateApplyAns{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserOperateApplyAns, Builder> {
        public Integer result_code;

        public String result_string;

        public List<UserInfo> user_info;

        public GroupInfo group_info;

        public NewFriendsApplyNotice new_friends_apply_notice;

        public ByteString attach_data;

        public Builder() {
            // Starting with an empty mutable list lets decode call user_info.add for each tag-3
            // record without checking for null first.
            user_info = Internal.newMutableList();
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
         * The passed list is stored as is, not copied, so later adds through builder.user_info go
         * into the caller's list.
         */
        public Builder user_info(List<UserInfo> user_info) {
            Internal.checkElementsNotNull(user_info);
            this.user_info = user_info;
            return this;
        }

        public Builder group_info(GroupInfo group_info) {
            this.group_info = group_info;
            return this;
        }

        public Builder new_friends_apply_notice(NewFriendsApplyNotice new_friends_apply_notice) {
            this.new_friends_apply_notice = new_friends_apply_notice;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public UserOperateApplyAns build() {
            return new UserOperateApplyAns(result_code, result_string, user_info, group_info, new_friends_apply_notice, attach_data, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserOperateApplyAns extends ProtoAdapter<UserOperateApplyAns> {
        ProtoAdapter_UserOperateApplyAns() {
            super(FieldEncoding.LENGTH_DELIMITED, UserOperateApplyAns.class);
        }

        @Override
        public int encodedSize(UserOperateApplyAns value) {
            // The repeated term has no null check, unlike the others; its size is the sum of one
            // keyed record per element, and an empty list adds nothing.
            return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
                    + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
                    + UserInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.user_info)
                    + (value.group_info != null ? GroupInfo.ADAPTER.encodedSizeWithTag(4, value.group_info) : 0)
                    + (value.new_friends_apply_notice != null ? NewFriendsApplyNotice.ADAPTER.encodedSizeWithTag(5, value.new_friends_apply_notice) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserOperateApplyAns value) throws IOException {
            // Fields are written in ascending tag order, 1 to 5 then 32, and unknown bytes are
            // written last.
            if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
            if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
            if (value.user_info != null) UserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.user_info);
            if (value.group_info != null) GroupInfo.ADAPTER.encodeWithTag(writer, 4, value.group_info);
            if (value.new_friends_apply_notice != null) NewFriendsApplyNotice.ADAPTER.encodeWithTag(writer, 5, value.new_friends_apply_notice);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserOperateApplyAns decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
                    // Appends rather than replaces, so three tag-3 records give a list of three
                    // users in wire order.
                    case 3: builder.user_info.add(UserInfo.ADAPTER.decode(reader)); break;
                    case 4: builder.group_info(GroupInfo.ADAPTER.decode(reader)); break;
                    case 5: builder.new_friends_apply_notice(NewFriendsApplyNotice.ADAPTER.decode(reader)); break;
                    case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
                    // An unrecognised tag is read raw by its wire type and kept, so forwarding the
                    // message keeps fields that this class does not declare.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the bounds opened by beginMessage so the reader returns to the enclosing
            // data.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserOperateApplyAns redact(UserOperateApplyAns value) {
            Builder builder = value.newBuilder();
            // Each nested user, group and notice is passed through its own adapter's redact, and
            // the unknown fields here are dropped; scalar fields and attach_data are kept as they
            // are.
            Internal.redactElements(builder.user_info, UserInfo.ADAPTER);
            if (builder.group_info != null) builder.group_info = GroupInfo.ADAPTER.redact(builder.group_info);
            if (builder.new_friends_apply_notice != null) builder.new_friends_apply_notice = NewFriendsApplyNotice.ADAPTER.redact(builder.new_friends_apply_notice);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
