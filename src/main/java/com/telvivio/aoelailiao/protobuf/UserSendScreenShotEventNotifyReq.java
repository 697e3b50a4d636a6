/*
 * Defines an immutable protobuf message with two uint32 fields (tags 1 and 2), a bytes field (tag
 * 32), and any unrecognised fields kept as raw bytes. The nested adapter converts it to and from
 * wire bytes. encodedSize and encode walk the same fields in the same order and skip nulls. decode
 * feeds each tag into a Builder, whose build call produces the message. newBuilder goes the other
 * way, loading a Builder from an existing message so that a changed copy can be built.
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

public final class UserSendScreenShotEventNotifyReq extends Message<UserSendScreenShotEventNotifyReq, UserSendScreenShotEventNotifyReq.Builder> {
    public static final ProtoAdapter<UserSendScreenShotEventNotifyReq> ADAPTER = new ProtoAdapter_UserSendScreenShotEventNotifyReq();
    /**
     * The shown decode path never applies these defaults, so a field absent from the input decodes
     * as null rather than 0 or empty.
     */
    public static final Integer DEFAULT_NOTIFY_TYPE = 0;
    public static final Integer DEFAULT_NOTIFY_OBJECT_ID = 0;
    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0L;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 1)
    public final Integer notify_type;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#UINT32", tag = 2)
    public final Integer notify_object_id;
    /**
     * Field 32 needs a two-byte key on the wire: (32 << 3) | 2 = 258 is over 127, so its varint
     * takes two bytes, unlike the one-byte keys of fields 1 and 2.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BYTES", tag = 32)
    public final ByteString attach_data;

    public UserSendScreenShotEventNotifyReq(Integer notify_type, Integer notify_object_id, ByteString attach_data) {
        this(notify_type, notify_object_id, attach_data, ByteString.EMPTY);
    }

    public UserSendScreenShotEventNotifyReq(Integer notify_type, Integer notify_object_id, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.notify_type = notify_type;
        this.notify_object_id = notify_object_id;
        this.attach_data = attach_data;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.notify_type = this.notify_type;
        builder.notify_object_id = this.notify_object_id;
        builder.attach_data = this.attach_data;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserSendScreenShotEventNotifyReq)) {
            return false;
        }
        UserSendScreenShotEventNotifyReq o = (UserSendScreenShotEventNotifyReq) other;
        // Unknown fields count toward equality, so two messages with the same known fields but
        // different unrecognised tags are unequal.
        return Internal.equals(unknownFields(), o.unknownFields()) && Internal.equals(this.notify_type, o.notify_type) && Internal.equals(this.notify_object_id, o.notify_object_id) && Internal.equals(this.attach_data, o.attach_data);
    }

    public int hashCode() {
        // this.hashCode is a cache inherited from Message. A value of 0 means not yet computed, so
        // a message whose real hash is 0 recomputes it on every call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int result;
        int i = 0;
        // The result is ((u*37 + notify_type)*37 + notify_object_id)*37 + attach_data, where a
        // null field adds 0. For example, with unknown-field hash u, notify_type 2 and the other
        // fields null, it is 50653u + 2738.
        int hashCode2 = unknownFields().hashCode() * 37;
        if (this.notify_type != null) {
            result = this.notify_type.hashCode();
        } else {
            result = 0;
        }
        hashCode2 = (hashCode2 + result) * 37;
        if (this.notify_object_id != null) {
            result = this.notify_object_id.hashCode();
        } else {
            result = 0;
        }
        result = (hashCode2 + result) * 37;
        if (this.attach_data != null) {
            i = this.attach_data.hashCode();
        }
        hashCode = result + i;
        this.hashCode = hashCode;
        return hashCode;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.notify_type != null) {
            builder.append(", notify_type=").append(this.notify_type);
        }
        if (this.notify_object_id != null) {
            builder.append(", notify_object_id=").append(this.notify_object_id);
        }
        if (this.attach_data != null) {
            builder.append(", attach_data=").append(this.attach_data);
        }
        // Each field is appended with a leading ", ", and replacing the first two characters turns
        // that separator into the class name and brace. For example, notify_type=3 alone gives
        // UserSendScreenShotEventNotifyReq{notify_type=3}. With every field null the builder is
        // empty, replace clamps its end to length 0, and the result is
        // UserSendScreenShotEventNotifyReq{}.
        return builder.replace(0, 2, "UserSendScreenShotEventNotifyReq{").append('}').toString();
    }

    private static final class ProtoAdapter_UserSendScreenShotEventNotifyReq extends ProtoAdapter<UserSendScreenShotEventNotifyReq> {
        ProtoAdapter_UserSendScreenShotEventNotifyReq() {
            super(FieldEncoding.LENGTH_DELIMITED, UserSendScreenShotEventNotifyReq.class);
        }

        /**
         * This must equal the byte count that encode writes. For example, notify_type 5 and
         * notify_object_id 300 give (1 + 1) + (1 + 2) = 5 bytes: a one-byte key plus a one- or
         * two-byte varint each.
         */
        public int encodedSize(UserSendScreenShotEventNotifyReq value) {
            int encodedSizeWithTag;
            int i = 0;
            if (value.notify_type != null) {
                encodedSizeWithTag = ProtoAdapter.UINT32.encodedSizeWithTag(1, value.notify_type);
            } else {
                encodedSizeWithTag = 0;
            }
            if (value.notify_object_id != null) {
                encodedSizeWithTag += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.notify_object_id);
            }
            if (value.attach_data != null) {
                i = ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data);
            }
            // attach_data costs a two-byte key, a length varint and the bytes themselves, so 10
            // bytes of data add 2 + 1 + 10 = 13. Unknown fields are counted at their raw stored
            // size.
            return (i + encodedSizeWithTag) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, UserSendScreenShotEventNotifyReq value) throws IOException {
            if (value.notify_type != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.notify_type);
            }
            if (value.notify_object_id != null) {
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.notify_object_id);
            }
            if (value.attach_data != null) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            }
            // Unrecognised fields are written back unchanged after the known ones, so a decoded
            // message re-encodes without losing them.
            writer.writeBytes(value.unknownFields());
        }

        public UserSendScreenShotEventNotifyReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage, which happens once
            // nextTag returns -1 at the end of this message's bytes.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                switch (tag) {
                    case -1:
                        reader.endMessage(token);
                        return builder.build();
                    case 1:
                        // If a scalar tag repeats in the input, each decode overwrites the builder
                        // field, so the last value read wins.
                        builder.notify_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.notify_object_id(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default:
                        // Any other tag is read with the raw adapter for its wire type and stored
                        // on the builder, from which build carries it into the message for encode
                        // to emit.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
                        break;
                }
            }
        }

        /**
         * Only the unknown fields are dropped. All three known fields are copied over unchanged.
         */
        public UserSendScreenShotEventNotifyReq redact(UserSendScreenShotEventNotifyReq value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable counterpart filled by decode or newBuilder. Its setters only assign and return this
     * for chaining.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<UserSendScreenShotEventNotifyReq, Builder> {
        public ByteString attach_data;
        public Integer notify_object_id;
        public Integer notify_type;

        public Builder notify_type(Integer notify_type) {
            this.notify_type = notify_type;
            return this;
        }

        public Builder notify_object_id(Integer notify_object_id) {
            this.notify_object_id = notify_object_id;
            return this;
        }

        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        public UserSendScreenShotEventNotifyReq build() {
            return new UserSendScreenShotEventNotifyReq(this.notify_type, this.notify_object_id, this.attach_data, buildUnknownFields());
        }
    }
}
