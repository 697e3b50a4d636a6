/*
 * Wraps a list of UserGroupInfo messages as one Wire protobuf message, stored under field tag 1.
 * Instances come from the constructors, from Builder, or from ADAPTER.decode. That decoder appends
 * each decoded element to a Builder and then calls build. Encoding writes the same list back out
 * through UserGroupInfo.ADAPTER. Tags this class does not know are kept as raw unknown-field
 * bytes, so they survive a decode-then-encode round trip.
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

public final class UserGroupInfoLists extends Message<UserGroupInfoLists, UserGroupInfoLists.Builder> {
    /**
     * Codec for this message; it is handed to the superclass constructor and carries encodedSize,
     * encode, decode and redact.
     */
    public static final ProtoAdapter<UserGroupInfoLists> ADAPTER = new ProtoAdapter_UserGroupInfoLists();

    private static final long serialVersionUID = 0L;

    @WireField(
            tag = 1,
            adapter = "com.telvivio.aoelailiao.protobuf.UserGroupInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<UserGroupInfo> user_group_info_lists;

    public UserGroupInfoLists(List<UserGroupInfo> user_group_info_lists) {
        this(user_group_info_lists, ByteString.EMPTY);
    }

    public UserGroupInfoLists(List<UserGroupInfo> user_group_info_lists, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Internal.immutableCopyOf stores an unmodifiable copy, so later edits to the caller's
        // list or a Builder's list do not change this message, which lets hashCode cache its
        // result.
        this.user_group_info_lists = Internal.immutableCopyOf("user_group_info_lists", user_group_info_lists);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // The builder gets a fresh mutable copy, so edits made through it leave this instance
        // untouched.
        builder.user_group_info_lists = Internal.copyOf("user_group_info_lists", user_group_info_lists);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserGroupInfoLists)) return false;
        UserGroupInfoLists o = (UserGroupInfoLists) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(user_group_info_lists, o.user_group_info_lists);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
        // result that happens to be 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (user_group_info_lists != null ? user_group_info_lists.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (user_group_info_lists != null) builder.append(", user_group_info_lists=").append(user_group_info_lists);
        // Every field is appended with a leading ", ", and replace(0, 2, ...) swaps that first
        // separator for the class name and brace, giving for example
        // UserGroupInfoLists{user_group_info_lists=[...]}.
        return builder.replace(0, 2, "UserGroupInfoLists{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<UserGroupInfoLists, Builder> {
        public List<UserGroupInfo> user_group_info_lists;

        public Builder() {
            // Starting from an empty mutable list lets decode append elements one at a time
            // without a null check.
            user_group_info_lists = Internal.newMutableList();
        }

        public Builder user_group_info_lists(List<UserGroupInfo> user_group_info_lists) {
            // Null elements are rejected here, but the caller's list object itself is kept; the
            // immutable copy is made only when build passes it to the constructor.
            Internal.checkElementsNotNull(user_group_info_lists);
            this.user_group_info_lists = user_group_info_lists;
            return this;
        }

        @Override
        public UserGroupInfoLists build() {
            return new UserGroupInfoLists(user_group_info_lists, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_UserGroupInfoLists extends ProtoAdapter<UserGroupInfoLists> {
        ProtoAdapter_UserGroupInfoLists() {
            super(FieldEncoding.LENGTH_DELIMITED, UserGroupInfoLists.class);
        }

        @Override
        public int encodedSize(UserGroupInfoLists value) {
            // This must equal what encode writes, because Wire uses it as the length prefix when
            // this message is nested. It is the tag-framed size of every element plus the raw
            // unknown bytes.
            return UserGroupInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.user_group_info_lists)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserGroupInfoLists value) throws IOException {
            if (value.user_group_info_lists != null) {
                UserGroupInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.user_group_info_lists);
            }
            // Unknown fields are written after the known ones, byte for byte as they were captured
            // during decode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserGroupInfoLists decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage is returned to endMessage, which closes this
            // length-delimited body once nextTag has reported -1.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Each tag-1 entry carries one element, so three tag-1 entries on the wire
                        // yield a three-element list in arrival order.
                        builder.user_group_info_lists.add(UserGroupInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // An unrecognised tag is read with the raw adapter for its wire encoding
                        // and recorded on the builder, so encode emits it again rather than
                        // dropping it.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserGroupInfoLists redact(UserGroupInfoLists value) {
            Builder builder = value.newBuilder();
            // Redaction recurses into every element through UserGroupInfo.ADAPTER, and unknown
            // fields are cleared because their contents cannot be inspected.
            Internal.redactElements(builder.user_group_info_lists, UserGroupInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
