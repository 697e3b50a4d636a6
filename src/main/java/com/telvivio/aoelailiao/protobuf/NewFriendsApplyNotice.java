/*
 * Defines an immutable protobuf message built on the Wire library, with nine optional fields: an
 * applicant uid, a nick name, an icon, an apply state, a description, a source type, an apply id
 * and two time values. Each field is null when absent. Messages are made with the constructors or
 * the nested Builder, and newBuilder copies a message back into a Builder for edits. The private
 * adapter, shared as ADAPTER, writes the non-null fields in tag order 1 to 9 and then the
 * preserved unknown bytes. When reading, it fills a Builder and keeps any unrecognised tags so
 * that they are written again on re-encode.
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

public final class NewFriendsApplyNotice extends Message<NewFriendsApplyNotice, NewFriendsApplyNotice.Builder> {
    /**
     * Every instance is tied to this adapter through the super call in the constructor, so
     * Message-level serialization goes through the private adapter below.
     */
    public static final ProtoAdapter<NewFriendsApplyNotice> ADAPTER = new ProtoAdapter_NewFriendsApplyNotice();

    private static final long serialVersionUID = 0L;

    /**
     * These DEFAULT_ constants hold zero values for the fields, but the constructors, builder and
     * decode shown here never apply them, so a field missing from the wire stays null rather than
     * becoming 0 or "".
     */
    public static final Integer DEFAULT_UID = 0;

    public static final String DEFAULT_NICK_NAME = "";

    public static final String DEFAULT_ICON = "";

    public static final Integer DEFAULT_APPLY_STATE = 0;

    public static final String DEFAULT_APPLY_DESC = "";

    public static final Integer DEFAULT_APPLY_TYPE = 0;

    public static final Integer DEFAULT_APPLY_ID = 0;

    public static final Integer DEFAULT_END_TIME = 0;

    public static final Integer DEFAULT_UPDATE_TIME = 0;

    /**
     * 申请人的uid
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1
    )
    public final Integer uid;

    /**
     * Tag 2, length-delimited UTF-8 string; null means the field was not sent and is left out of
     * encoding, equals, hashCode and toString.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String nick_name;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String icon;

    /**
     * 申请状态
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 4
    )
    public final Integer apply_state;

    /**
     * 申请介绍或请求同意的消息
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String apply_desc;

    /**
     * 申请联系人的来源
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 6
    )
    public final Integer apply_type;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 7
    )
    public final Integer apply_id;

    /**
     * end_time and update_time, like the other UINT32 fields, arrive as unsigned 32-bit varints
     * held in a signed Integer, so wire values above Integer.MAX_VALUE read back as negative
     * numbers.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 8
    )
    public final Integer end_time;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 9
    )
    public final Integer update_time;

    /**
     * Convenience form for new messages that carry no unknown fields; it delegates with
     * ByteString.EMPTY.
     */
    public NewFriendsApplyNotice(Integer uid, String nick_name, String icon, Integer apply_state, String apply_desc,
            Integer apply_type, Integer apply_id, Integer end_time, Integer update_time) {
        this(uid, nick_name, icon, apply_state, apply_desc, apply_type, apply_id, end_time, update_time, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, with no null checks or defaulting. The super call records the
     * adapter and the unknown bytes that unknownFields() later returns.
     */
    public NewFriendsApplyNotice(Integer uid, String nick_name, String icon, Integer apply_state, String apply_desc,
            Integer apply_type, Integer apply_id, Integer end_time, Integer update_time, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.nick_name = nick_name;
        this.icon = icon;
        this.apply_state = apply_state;
        this.apply_desc = apply_desc;
        this.apply_type = apply_type;
        this.apply_id = apply_id;
        this.end_time = end_time;
        this.update_time = update_time;
    }

    /**
     * Copies every field into a fresh mutable Builder, so a change to one field can be made
     * without rebuilding the others by hand.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = uid;
        builder.nick_name = nick_name;
        builder.icon = icon;
        builder.apply_state = apply_state;
        builder.apply_desc = apply_desc;
        builder.apply_type = apply_type;
        builder.apply_id = apply_id;
        builder.end_time = end_time;
        builder.update_time = update_time;
        // Carries the preserved unknown bytes across, so a message that is edited and re-encoded
        // still contains the tags this class does not know.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof NewFriendsApplyNotice)) return false;
        NewFriendsApplyNotice o = (NewFriendsApplyNotice) other;
        // Unknown bytes take part in equality. Two messages with identical named fields but
        // different unrecognised tags compare unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(uid, o.uid)
                && Internal.equals(nick_name, o.nick_name)
                && Internal.equals(icon, o.icon)
                && Internal.equals(apply_state, o.apply_state)
                && Internal.equals(apply_desc, o.apply_desc)
                && Internal.equals(apply_type, o.apply_type)
                && Internal.equals(apply_id, o.apply_id)
                && Internal.equals(end_time, o.end_time)
                && Internal.equals(update_time, o.update_time);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A
        // message whose real hash is 0 is recomputed on every call, which still gives the same
        // value.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with 0 for null, so field
            // order affects the result; this overflows silently in int arithmetic.
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (nick_name != null ? nick_name.hashCode() : 0);
            result = result * 37 + (icon != null ? icon.hashCode() : 0);
            result = result * 37 + (apply_state != null ? apply_state.hashCode() : 0);
            result = result * 37 + (apply_desc != null ? apply_desc.hashCode() : 0);
            result = result * 37 + (apply_type != null ? apply_type.hashCode() : 0);
            result = result * 37 + (apply_id != null ? apply_id.hashCode() : 0);
            result = result * 37 + (end_time != null ? end_time.hashCode() : 0);
            result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is prefixed with ", ". For example, uid=5 alone builds ", uid=5".
        if (uid != null) builder.append(", uid=").append(uid);
        if (nick_name != null) builder.append(", nick_name=").append(nick_name);
        if (icon != null) builder.append(", icon=").append(icon);
        if (apply_state != null) builder.append(", apply_state=").append(apply_state);
        if (apply_desc != null) builder.append(", apply_desc=").append(apply_desc);
        if (apply_type != null) builder.append(", apply_type=").append(apply_type);
        if (apply_id != null) builder.append(", apply_id=").append(apply_id);
        if (end_time != null) builder.append(", end_time=").append(end_time);
        if (update_time != null) builder.append(", update_time=").append(update_time);
        // Replaces the leading ", " with the class name, turning ", uid=5" into
        // "NewFriendsApplyNotice{uid=5}". When every field is null, the buffer is empty, replace
        // inserts at 0, and the result is "NewFriendsApplyNotice{}".
        return builder.replace(0, 2, "NewFriendsApplyNotice{").append('}').toString();
    }

    /**
     * Mutable counterpart with public fields and chaining setters that return this. Nothing is
     * validated, so build accepts any mix of null and set fields.
     */
    public static final class Builder extends Message.Builder<NewFriendsApplyNotice, Builder> {
        public Integer uid;

        public String nick_name;

        public String icon;

        public Integer apply_state;

        public String apply_desc;

        public Integer apply_type;

        public Integer apply_id;

        public Integer end_time;

        public Integer update_time;

        public Builder() {
        }

        /**
         * 申请人的uid
         */
        public Builder uid(Integer uid) {
            this.uid = uid;
            return this;
        }

        public Builder nick_name(String nick_name) {
            this.nick_name = nick_name;
            return this;
        }

        public Builder icon(String icon) {
            this.icon = icon;
            return this;
        }

        /**
         * 申请状态
         */
        public Builder apply_state(Integer apply_state) {
            this.apply_state = apply_state;
            return this;
        }

        /**
         * 申请介绍或请求同意的消息
         */
        public Builder apply_desc(String apply_desc) {
            this.apply_desc = apply_desc;
            return this;
        }

        /**
         * 申请联系人的来源
         */
        public Builder apply_type(Integer apply_type) {
            this.apply_type = apply_type;
            return this;
        }

        public Builder apply_id(Integer apply_id) {
            this.apply_id = apply_id;
            return this;
        }

        public Builder end_time(Integer end_time) {
            this.end_time = end_time;
            return this;
        }

        public Builder update_time(Integer update_time) {
            this.update_time = update_time;
            return this;
        }

        @Override
        public NewFriendsApplyNotice build() {
            // buildUnknownFields merges whatever unknown fields were added through addUnknownField
            // or addUnknownFields into the bytes passed to the message.
            return new NewFriendsApplyNotice(uid, nick_name, icon, apply_state, apply_desc, apply_type, apply_id, end_time, update_time, buildUnknownFields());
        }
    }

    /**
     * Field-by-field codec. encodedSize, encode and decode must all list the same tags and
     * adapters, or sizes and bytes will disagree.
     */
    private static final class ProtoAdapter_NewFriendsApplyNotice extends ProtoAdapter<NewFriendsApplyNotice> {
        ProtoAdapter_NewFriendsApplyNotice() {
            // LENGTH_DELIMITED makes an embedded copy of this message appear as a length-prefixed
            // byte block inside a parent message.
            super(FieldEncoding.LENGTH_DELIMITED, NewFriendsApplyNotice.class);
        }

        @Override
        public int encodedSize(NewFriendsApplyNotice value) {
            // Sums the tagged size of each non-null field plus the raw unknown bytes. For example,
            // uid=150 costs 3 bytes (1 tag byte and a 2-byte varint), and nick_name "abc" costs 5
            // bytes (tag, length and 3 bytes). The sum must equal what encode writes.
            return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
                    + (value.nick_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.nick_name) : 0)
                    + (value.icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.icon) : 0)
                    + (value.apply_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.apply_state) : 0)
                    + (value.apply_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.apply_desc) : 0)
                    + (value.apply_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.apply_type) : 0)
                    + (value.apply_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.apply_id) : 0)
                    + (value.end_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.end_time) : 0)
                    + (value.update_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, value.update_time) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, NewFriendsApplyNotice value) throws IOException {
            // Null fields are skipped entirely, so they cost nothing on the wire and decode back
            // as null.
            if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
            if (value.nick_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nick_name);
            if (value.icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.icon);
            if (value.apply_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.apply_state);
            if (value.apply_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.apply_desc);
            if (value.apply_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.apply_type);
            if (value.apply_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.apply_id);
            if (value.end_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.end_time);
            if (value.update_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.update_time);
            // Unknown bytes are already tag-encoded and are appended after the known fields
            // unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public NewFriendsApplyNotice decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed back to endMessage so the reader can
            // check it consumed exactly this message's bytes.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. If a tag repeats, the later setter
            // call overwrites the earlier value, so the last occurrence wins.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.nick_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.icon(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.apply_state(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.apply_desc(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.apply_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 7: builder.apply_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 8: builder.end_time(ProtoAdapter.UINT32.decode(reader)); break;
                    case 9: builder.update_time(ProtoAdapter.UINT32.decode(reader)); break;
                    // Unrecognised tags are read with the raw adapter for their wire type and kept
                    // in the builder instead of being dropped.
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

        @Override
        public NewFriendsApplyNotice redact(NewFriendsApplyNotice value) {
            // No field here is marked for redaction, so redaction keeps every named field and only
            // discards the unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
