/*
 * Holds one user-operation event (the operation type, the acting user id, the target user id, a
 * description and a reason) as an immutable Wire protobuf message with fields 1 to 5. Values are
 * gathered in the nested Builder, whose build() passes them and any collected unknown fields to
 * the full constructor; newBuilder() goes the other way so a message can be edited. The private
 * adapter behind ADAPTER writes each non-null field as a tag and value, followed by any kept
 * unknown bytes, and reads a stream back into a Builder. Its encodedSize must add up exactly what
 * encode writes.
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

public final class UserOperateEventDescInfo extends Message<UserOperateEventDescInfo, UserOperateEventDescInfo.Builder> {
    private static final long serialVersionUID = 0L;

    /**
     * Single shared adapter; every instance hands it to the Message base through super(ADAPTER,
     * unknownFields), and the base uses it to serialize.
     */
    public static final ProtoAdapter<UserOperateEventDescInfo> ADAPTER = new ProtoAdapter_UserOperateEventDescInfo();

    /**
     * Zero values for each field; neither the constructors nor decode substitute them, so an
     * absent field stays null.
     */
    public static final Integer DEFAULT_OPERATE_TYPE = 0;

    public static final Integer DEFAULT_OPERATE_USER_ID = 0;

    public static final Integer DEFAULT_BE_OPERATED_USER_ID = 0;

    public static final String DEFAULT_OPERATE_DESC = "";

    public static final String DEFAULT_OPERATE_REASON = "";

    /**
     * 操作类型
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer operate_type;

    /**
     * 操作用户ID
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer operate_user_id;

    /**
     * 被操作用户ID
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer be_operated_user_id;

    /**
     * 事件描述
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String operate_desc;

    /**
     * 操作原因
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String operate_reason;

    /**
     * Passes ByteString.EMPTY, so a message built this way carries no unknown fields.
     */
    public UserOperateEventDescInfo(Integer operate_type, Integer operate_user_id, Integer be_operated_user_id, String operate_desc, String operate_reason) {
        this(operate_type, operate_user_id, be_operated_user_id, operate_desc, operate_reason, ByteString.EMPTY);
    }

    /**
     * Stores each reference as given; null is allowed and means the field is absent, so encode
     * skips it and toString leaves it out.
     */
    public UserOperateEventDescInfo(Integer operate_type, Integer operate_user_id, Integer be_operated_user_id, String operate_desc, String operate_reason, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.operate_type = operate_type;
        this.operate_user_id = operate_user_id;
        this.be_operated_user_id = be_operated_user_id;
        this.operate_desc = operate_desc;
        this.operate_reason = operate_reason;
    }

    /**
     * Copies every field and the unknown fields, so calling build() on an unchanged builder yields
     * a message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.operate_type = operate_type;
        builder.operate_user_id = operate_user_id;
        builder.be_operated_user_id = be_operated_user_id;
        builder.operate_desc = operate_desc;
        builder.operate_reason = operate_reason;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserOperateEventDescInfo)) return false;
        UserOperateEventDescInfo o = (UserOperateEventDescInfo) other;
        // Unknown fields take part in equality, so two messages with the same five values but
        // different kept unknown bytes are not equal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(operate_type, o.operate_type)
                && Internal.equals(operate_user_id, o.operate_user_id)
                && Internal.equals(be_operated_user_id, o.be_operated_user_id)
                && Internal.equals(operate_desc, o.operate_desc)
                && Internal.equals(operate_reason, o.operate_reason);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose real hash is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies the running value by 37 before adding the next field, so the
            // same values in different fields give different hashes; a null field adds 0.
            result = result * 37 + (operate_type != null ? operate_type.hashCode() : 0);
            result = result * 37 + (operate_user_id != null ? operate_user_id.hashCode() : 0);
            result = result * 37 + (be_operated_user_id != null ? be_operated_user_id.hashCode() : 0);
            result = result * 37 + (operate_desc != null ? operate_desc.hashCode() : 0);
            result = result * 37 + (operate_reason != null ? operate_reason.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (operate_type != null) builder.append(", operate_type=").append(operate_type);
        if (operate_user_id != null) builder.append(", operate_user_id=").append(operate_user_id);
        if (be_operated_user_id != null)
            builder.append(", be_operated_user_id=").append(be_operated_user_id);
        if (operate_desc != null) builder.append(", operate_desc=").append(operate_desc);
        if (operate_reason != null) builder.append(", operate_reason=").append(operate_reason);
        // Every appended part starts with ", ", and replace(0, 2, ...) swaps the first one for the
        // class name and brace. With only operate_type=3 set, this gives
        // "UserOperateEventDescInfo{operate_type=3}". With every field null the builder is empty,
        // the end index is clamped, and the result is "UserOperateEventDescInfo{}".
        return builder.replace(0, 2, "UserOperateEventDescInfo{").append('}').toString();
    }

    private static final class ProtoAdapter_UserOperateEventDescInfo extends ProtoAdapter<UserOperateEventDescInfo> {
        ProtoAdapter_UserOperateEventDescInfo() {
            // LENGTH_DELIMITED because, when nested in another message, this one is written as a
            // length-prefixed block of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, UserOperateEventDescInfo.class);
        }

        @Override
        public int encodedSize(UserOperateEventDescInfo value) {
            // For example, operate_type=5 alone costs 2 bytes: one for the key (1<<3 | 0 = 8) and
            // one for the varint 5. An enclosing message uses this total as the length prefix, so
            // it must match encode byte for byte.
            return (value.operate_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.operate_type) : 0)
                    + (value.operate_user_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.operate_user_id) : 0)
                    + (value.be_operated_user_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.be_operated_user_id) : 0)
                    + (value.operate_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.operate_desc) : 0)
                    + (value.operate_reason != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.operate_reason) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserOperateEventDescInfo value) throws IOException {
            // Fields go out in tag order and null ones are skipped; the unknown bytes are appended
            // last, unchanged.
            if (value.operate_type != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.operate_type);
            if (value.operate_user_id != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.operate_user_id);
            if (value.be_operated_user_id != null)
                ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.be_operated_user_id);
            if (value.operate_desc != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.operate_desc);
            if (value.operate_reason != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.operate_reason);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserOperateEventDescInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage after the loop, which
            // closes this message's bounds on the reader.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. If a tag repeats, the setter
            // overwrites, so the last value read wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.operate_type(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.operate_user_id(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 3:
                        builder.be_operated_user_id(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 4:
                        builder.operate_desc(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 5:
                        builder.operate_reason(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Tags outside 1 to 5 are read with the raw adapter for their wire type
                        // and kept on the builder, so re-encoding writes them back out.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public UserOperateEventDescInfo redact(UserOperateEventDescInfo value) {
            Builder builder = value.newBuilder();
            // Only the unknown fields are dropped; none of the five known fields is marked for
            // redaction, so their values stay as they are.
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Fields start null and are public, and each setter returns the builder so calls can be
     * chained; only the fields that are set get encoded.
     */
    public static final class Builder extends Message.Builder<UserOperateEventDescInfo, Builder> {
        public Integer operate_type;

        public Integer operate_user_id;

        public Integer be_operated_user_id;

        public String operate_desc;

        public String operate_reason;

        public Builder operate_type(Integer operate_type) {
            this.operate_type = operate_type;
            return this;
        }

        public Builder operate_user_id(Integer operate_user_id) {
            this.operate_user_id = operate_user_id;
            return this;
        }

        public Builder be_operated_user_id(Integer be_operated_user_id) {
            this.be_operated_user_id = be_operated_user_id;
            return this;
        }

        public Builder operate_desc(String operate_desc) {
            this.operate_desc = operate_desc;
            return this;
        }

        public Builder operate_reason(String operate_reason) {
            this.operate_reason = operate_reason;
            return this;
        }

        @Override
        public UserOperateEventDescInfo build() {
            // buildUnknownFields gathers what decode added through addUnknownField, or what
            // newBuilder copied through addUnknownFields.
            return new UserOperateEventDescInfo(operate_type, operate_user_id, be_operated_user_id, operate_desc, operate_reason, buildUnknownFields());
        }
    }
}
