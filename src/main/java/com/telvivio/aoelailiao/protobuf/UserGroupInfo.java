/*
 * Holds one group entry made of a numeric group_id, a nested GroupAttachInfo and a numeric
 * receive_gmsgid, and converts it to and from protobuf bytes with the Wire runtime. Values are set
 * on the Builder and frozen by build(), and newBuilder() copies them back out for edits. The
 * adapter in ADAPTER writes each non-null field with its tag, decodes tags 1 to 3 into a Builder
 * while keeping any other tag as an unknown field, and redacts the nested GroupAttachInfo.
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

public final class UserGroupInfo extends Message<UserGroupInfo, UserGroupInfo.Builder> {
    public static final ProtoAdapter<UserGroupInfo> ADAPTER = new ProtoAdapter_UserGroupInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Neither default is applied by the constructors, build() or decode, so an absent field stays
     * null. Both numbers are UINT32 on the wire but held in a signed Integer, so values from 2^31
     * up read back as negative.
     */
    public static final Integer DEFAULT_GROUP_ID = 0;

    public static final Integer DEFAULT_RECEIVE_GMSGID = 0;

    /**
     * 群聊Id
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer group_id;

    /**
     * 群聊附加信息
     */
    @WireField(
            tag = 2,
            adapter = "com.telvivio.aoelailiao.protobuf.GroupAttachInfo#ADAPTER"
    )
    public final GroupAttachInfo group_attach_info;

    /**
     * 群接收消息ID
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer receive_gmsgid;

    public UserGroupInfo(Integer group_id, GroupAttachInfo group_attach_info, Integer receive_gmsgid) {
        this(group_id, group_attach_info, receive_gmsgid, ByteString.EMPTY);
    }

    /**
     * Fields are stored as passed, with nulls allowed. unknownFields carries the raw bytes of tags
     * other than 1, 2 and 3.
     */
    public UserGroupInfo(Integer group_id, GroupAttachInfo group_attach_info, Integer receive_gmsgid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.group_id = group_id;
        this.group_attach_info = group_attach_info;
        this.receive_gmsgid = receive_gmsgid;
    }

    @Override
    public Builder newBuilder() {
        // Gives the builder copies of the references, so changes made through it leave this
        // immutable message as it was.
        Builder builder = new Builder();
        builder.group_id = group_id;
        builder.group_attach_info = group_attach_info;
        builder.receive_gmsgid = receive_gmsgid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGroupInfo)) return false;
        UserGroupInfo o = (UserGroupInfo) other;
        // Null-safe comparison that also requires equal unknown-field bytes.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(group_id, o.group_id)
                && Internal.equals(group_attach_info, o.group_attach_info)
                && Internal.equals(receive_gmsgid, o.receive_gmsgid);
    }

    @Override
    public int hashCode() {
        // Computed once and cached in the inherited field, with 0 meaning not yet computed. A hash
        // that is really 0 is simply recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
            result = result * 37 + (group_attach_info != null ? group_attach_info.hashCode() : 0);
            result = result * 37 + (receive_gmsgid != null ? receive_gmsgid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (group_id != null) builder.append(", group_id=").append(group_id);
        if (group_attach_info != null) builder.append(", group_attach_info=").append(group_attach_info);
        if (receive_gmsgid != null) builder.append(", receive_gmsgid=").append(receive_gmsgid);
        // The leading ", " of the first present field is replaced by the class name, for example
        // group_id=7 alone gives "UserGroupInfo{group_id=7}". With all fields null the result is
        // "UserGroupInfo{}".
        return builder.replace(0, 2, "UserGroupInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_UserGroupInfo extends ProtoAdapter<UserGroupInfo> {
        ProtoAdapter_UserGroupInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, UserGroupInfo.class);
        }

        @Override
        public int encodedSize(UserGroupInfo value) {
            // Must equal what encode writes, because nesting uses it as the length prefix.
            // Example: group_id = 300 costs 1 key byte plus a two-byte varint, 3 in all.
            // receive_gmsgid = -1 is treated as unsigned 4294967295 and takes a five-byte varint
            // plus 1 key byte, 6 in all.
            return (value.group_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.group_id) : 0)
                    + (value.group_attach_info != null ? GroupAttachInfo.ADAPTER.encodedSizeWithTag(2, value.group_attach_info) : 0)
                    + (value.receive_gmsgid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.receive_gmsgid) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGroupInfo value) throws IOException {
            if (value.group_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.group_id);
            if (value.group_attach_info != null) GroupAttachInfo.ADAPTER.encodeWithTag(writer, 2, value.group_attach_info);
            // Known fields are written in tag order, and raw unknown bytes follow them.
            if (value.receive_gmsgid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.receive_gmsgid);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGroupInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1 at the end of this message. If a tag repeats, the
            // later value replaces the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.group_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2:
                        builder.group_attach_info(GroupAttachInfo.ADAPTER.decode(reader)); break;
                    case 3:
                        builder.receive_gmsgid(ProtoAdapter.UINT32.decode(reader)); break;
                    // Other tags are decoded raw by wire type and kept rather than rejected.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Ends the nested read opened by beginMessage, using its token, before the Builder is
            // turned into a message.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserGroupInfo redact(UserGroupInfo value) {
            Builder builder = value.newBuilder();
            // group_id and receive_gmsgid are kept. The nested GroupAttachInfo is redacted by its
            // own adapter, and unknown fields are removed from the copy.
            if (builder.group_attach_info != null) builder.group_attach_info = GroupAttachInfo.ADAPTER.redact(builder.group_attach_info);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<UserGroupInfo, Builder> {
        public Integer group_id;

        public GroupAttachInfo group_attach_info;

        public Integer receive_gmsgid;

        public Builder group_id(Integer group_id) {
            this.group_id = group_id;
            return this;
        }

        public Builder group_attach_info(GroupAttachInfo group_attach_info) {
            this.group_attach_info = group_attach_info;
            return this;
        }

        public Builder receive_gmsgid(Integer receive_gmsgid) {
            this.receive_gmsgid = receive_gmsgid;
            return this;
        }

        @Override
        public UserGroupInfo build() {
            // Accepts any combination of null fields, since none is required.
            return new UserGroupInfo(group_id, group_attach_info, receive_gmsgid, super.buildUnknownFields());
        }
    }
}
