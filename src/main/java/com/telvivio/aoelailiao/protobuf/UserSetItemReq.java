/*
 * Defines an immutable protobuf request with a repeated ItemSettingInfo list (tag 1), a bytes
 * field (tag 32), and raw unrecognised fields. Encoding writes each list element as its own tag-1
 * record, then attach_data, then the unknown bytes. Decoding appends each tag-1 record to the
 * Builder's list until the input ends, and build then creates the message. The list has the same
 * element type as item_infos in UserSetItemAns, but here it sits under tag 1 instead of 3.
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

public final class UserSetItemReq extends Message<UserSetItemReq, UserSetItemReq.Builder> {
    public static final ProtoAdapter<UserSetItemReq> ADAPTER = new ProtoAdapter_UserSetItemReq();
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0L;
    /**
     * Each element is written under key (1 << 3) | 2 = 10, a single byte, followed by the
     * element's length and bytes.
     */
    @WireField(adapter = "com.telvivio.aoelailiao.protobuf.ItemSettingInfo#ADAPTER", label = WireField.Label.REPEATED, tag = 1)
    public final List<ItemSettingInfo> item_infos;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
    public final ByteString attach_data;

    public UserSetItemReq(List<ItemSettingInfo> item_infos, ByteString attach_data) {
        this(item_infos, attach_data, ByteString.EMPTY);
    }

    public UserSetItemReq(List<ItemSettingInfo> item_infos, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // As in UserSetItemAns, the constructor stores the list through Internal.immutableCopyOf
        // and keeps attach_data and the unknown bytes as given.
        this.item_infos = Internal.immutableCopyOf("item_infos", item_infos);
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        // redact edits builder.item_infos in place, so the builder receives its list through
        // Internal.copyOf rather than the message's field reference.
        builder.item_infos = Internal.copyOf("item_infos", this.item_infos);
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserSetItemReq)) {
            return false;
        }
        UserSetItemReq o = (UserSetItemReq) other;
        return Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.item_infos, o.item_infos) && Internal.equals(this.attach_data, o.attach_data);
    }

    public int hashCode() {
        int i = 0;
        // A cached value of 0 counts as not computed, so a real hash of 0 is recomputed on each
        // call.
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int i3;
        // The result is (u*37 + L)*37 + A = 1369u + 37L + A, where u is the unknown-field hash, L
        // the list hash (1 when the list is null) and A the attach_data hash (0 when null).
        int hashCode = unknownFields().hashCode() * 37;
        if (this.item_infos != null) {
            i3 = this.item_infos.hashCode();
        } else {
            i3 = 1;
        }
        i2 = (hashCode + i3) * 37;
        if (this.attach_data != null) {
            i = this.attach_data.hashCode();
        }
        hashCode = i2 + i;
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.item_infos != null) {
            builder.append(", item_infos=").append(this.item_infos);
        }
        if (this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }
        // Replacing the leading ", " gives output such as UserSetItemReq{item_infos=[]}. With both
        // fields null the output is just UserSetItemReq{}.
        return builder.replace(0, 2, "UserSetItemReq{").append('}').toString();
    }

    private static final class ProtoAdapter_UserSetItemReq extends ProtoAdapter<UserSetItemReq> {
        ProtoAdapter_UserSetItemReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserSetItemReq.class);
        }

        public int encodedSize(UserSetItemReq value) {
            int i = 0;
            // The repeated adapter adds one byte of key, a length varint and the element's size
            // for each element. For example, elements of 4 and 6 bytes give 6 + 8 = 14, and an
            // empty list gives 0.
            int encodedSizeWithTag = ItemSettingInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.item_infos);
            if (value.attach_data != null) {
                i = ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data);
            }
            return (i + encodedSizeWithTag) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserSetItemReq value) throws IOException {
            if (value.item_infos != null) {
                ItemSettingInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.item_infos);
            }
            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }
            writer.writeBytes(value.unknownFields());
        }

        public UserSetItemReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                switch (tag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    case 1:
                        // Each tag-1 record adds one element to the builder's list, so repeated
                        // records build the list in arrival order.
                        builder.item_infos.add(ItemSettingInfo.ADAPTER.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are kept raw on the builder and carried into the built
                        // message for encode to write back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        public UserSetItemReq redact(UserSetItemReq value) {
            Builder builder = value.newBuilder();
            // Each list element is replaced by its redacted form from ItemSettingInfo.ADAPTER, and
            // unknown fields are dropped. attach_data passes through unchanged.
            Internal.redactElements(builder.item_infos, ItemSettingInfo.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<UserSetItemReq, Builder> {
        public ByteString attach_data;
        /**
         * The list starts mutable so that decode and callers can add elements directly before
         * build.
         */
        public List<ItemSettingInfo> item_infos = Internal.newMutableList();

        public Builder item_infos(List<ItemSettingInfo> item_infos) {
            Internal.checkElementsNotNull(item_infos);
            this.item_infos = item_infos;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public UserSetItemReq build() {
            return new UserSetItemReq(this.item_infos, this.attach_data, buildUnknownFields());
        }
    }
}
