/*
 * Carries one repeated uint32 field, tag 1, holding the receivers of a group envelope, as an
 * immutable Wire message. The builder collects values in a mutable list, and the constructor turns
 * that list into an immutable copy. newBuilder copies the list back into a mutable list for edits.
 * The nested adapter writes each element with its own tag, then the retained unknown bytes, and
 * decode appends elements in the order they arrive.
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

public final class GroupEnvelopeReceiverList extends Message<GroupEnvelopeReceiverList, GroupEnvelopeReceiverList.Builder> {
    public static final ProtoAdapter<GroupEnvelopeReceiverList> ADAPTER = new ProtoAdapter_GroupEnvelopeReceiverList();

    /**
     * 已领取用户列表
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<Integer> group_envelope_receivers;

    private static final long serialVersionUID = 0L;

    public GroupEnvelopeReceiverList(List<Integer> group_envelope_receivers) {
        this(group_envelope_receivers, ByteString.EMPTY);
    }

    /**
     * Takes an immutable copy, so later changes to the caller's list do not reach the message;
     * element order is kept, and that order counts for equals and hashCode.
     */
    public GroupEnvelopeReceiverList(List<Integer> group_envelope_receivers, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.group_envelope_receivers = Internal.immutableCopyOf("group_envelope_receivers", group_envelope_receivers);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        // Mutable copy, so adding to the builder never touches this message's immutable list.
        builder.group_envelope_receivers = Internal.copyOf("group_envelope_receivers", group_envelope_receivers);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GroupEnvelopeReceiverList)) return false;
        GroupEnvelopeReceiverList o = (GroupEnvelopeReceiverList) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(group_envelope_receivers, o.group_envelope_receivers);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // The list hash depends on element order: [1, 2] gives 994 and [2, 1] gives 1024, so
            // the two messages hash differently and are not equal.
            result = result * 37 + (group_envelope_receivers != null ? group_envelope_receivers.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (group_envelope_receivers != null) builder.append(", group_envelope_receivers=").append(group_envelope_receivers);
        return builder.replace(0, 2, "GroupEnvelopeReceiverList{").append('}').toString();
    }

    private static final class ProtoAdapter_GroupEnvelopeReceiverList extends ProtoAdapter<GroupEnvelopeReceiverList> {
        ProtoAdapter_GroupEnvelopeReceiverList() {
            super(FieldEncoding.LENGTH_DELIMITED, GroupEnvelopeReceiverList.class);
        }

        @Override
        public int encodedSize(GroupEnvelopeReceiverList value) {
            // Each element is sized with its own tag key, not as one packed block: [5, 7] costs
            // 1+1 plus 1+1, so 4 bytes, and an empty list costs 0 and writes nothing.
            return ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(1, value.group_envelope_receivers)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, GroupEnvelopeReceiverList value) throws IOException {
            if (value.group_envelope_receivers != null) ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 1, value.group_envelope_receivers);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public GroupEnvelopeReceiverList decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    // One element per occurrence of tag 1, appended so the list keeps wire order;
                    // this relies on the Builder constructor having already created an empty
                    // mutable list.
                    case 1: builder.group_envelope_receivers.add(ProtoAdapter.UINT32.decode(reader)); break;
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
         * Only unknown fields are dropped; the receiver list is kept as it is.
         */
        @Override
        public GroupEnvelopeReceiverList redact(GroupEnvelopeReceiverList value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends Message.Builder<GroupEnvelopeReceiverList, Builder> {
        public List<Integer> group_envelope_receivers;

        /**
         * Starts with an empty mutable list so decode can add to it without a setter call.
         */
        public Builder() {
            group_envelope_receivers = Internal.newMutableList();
        }

        /**
         * 已领取用户列表
         */
        public Builder group_envelope_receivers(List<Integer> group_envelope_receivers) {
            // Rejects a list containing a null element, then keeps the caller's list itself rather
            // than a copy; the copy is made when build calls the constructor.
            Internal.checkElementsNotNull(group_envelope_receivers);
            this.group_envelope_receivers = group_envelope_receivers;
            return this;
        }

        @Override
        public GroupEnvelopeReceiverList build() {
            return new GroupEnvelopeReceiverList(group_envelope_receivers, buildUnknownFields());
        }
    }
}
