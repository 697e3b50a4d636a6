/*
 * Defines an immutable Wire protobuf message for a notice, holding an image, a title, a
 * description, a numeric type and jump content, each optional and null when absent. It follows the
 * same pattern as the other message types: constructors or the nested Builder create it, and
 * newBuilder copies it back for edits. The private adapter shared as ADAPTER writes fields with
 * tags 1 to 4 and 6, then the preserved unknown bytes. Tag 5 is not mapped, so if it arrives on
 * the wire it is kept as an unknown field and written out again unchanged.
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

public final class NoticeMsg extends Message<NoticeMsg, NoticeMsg.Builder> {
    /**
     * The constructor passes this adapter to super, so every NoticeMsg serializes through
     * ProtoAdapter_NoticeMsg.
     */
    public static final ProtoAdapter<NoticeMsg> ADAPTER = new ProtoAdapter_NoticeMsg();

    private static final long serialVersionUID = 0L;

    /**
     * The constructors, builder and decode here never apply these zero defaults, so an absent
     * field stays null.
     */
    public static final String DEFAULT_NOTICE_IMAGE = "";

    public static final String DEFAULT_NOTICE_TITLE = "";

    public static final String DEFAULT_NOTICE_DES = "";

    public static final Integer DEFAULT_NOTICE_TYPE = 0;

    public static final String DEFAULT_JUMP_CONTENT = "";

    /**
     * 通知图片地址
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String notice_image;

    /**
     * 通知title
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String notice_title;

    /**
     * 通知描述
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String notice_des;

    /**
     * 通知类型
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 4
    )
    public final Integer notice_type;

    /**
     * 跳转内容
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 6
    )
    public final String jump_content;

    /**
     * Convenience constructor for messages without unknown fields; it passes ByteString.EMPTY.
     */
    public NoticeMsg(String notice_image, String notice_title, String notice_des, Integer notice_type,
            String jump_content) {
        this(notice_image, notice_title, notice_des, notice_type, jump_content, ByteString.EMPTY);
    }

    /**
     * Stores the arguments as given, with no null checks or defaulting; super keeps the unknown
     * bytes for unknownFields().
     */
    public NoticeMsg(String notice_image, String notice_title, String notice_des, Integer notice_type,
            String jump_content, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.notice_image = notice_image;
        this.notice_title = notice_title;
        this.notice_des = notice_des;
        this.notice_type = notice_type;
        this.jump_content = jump_content;
    }

    /**
     * Copies all five fields and the unknown bytes into a new Builder, so a message that is edited
     * and rebuilt keeps any unrecognised tags, including a tag 5 value.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.notice_image = notice_image;
        builder.notice_title = notice_title;
        builder.notice_des = notice_des;
        builder.notice_type = notice_type;
        builder.jump_content = jump_content;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof NoticeMsg)) return false;
        NoticeMsg o = (NoticeMsg) other;
        // Unknown bytes are compared first, so messages that differ only in unrecognised tags are
        // unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(notice_image, o.notice_image)
                && Internal.equals(notice_title, o.notice_title)
                && Internal.equals(notice_des, o.notice_des)
                && Internal.equals(notice_type, o.notice_type)
                && Internal.equals(jump_content, o.jump_content);
    }

    @Override
    public int hashCode() {
        // Caches the hash in the inherited hashCode field, where 0 means not yet computed, and
        // combines the fields in order with a multiplier of 37.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (notice_image != null ? notice_image.hashCode() : 0);
            result = result * 37 + (notice_title != null ? notice_title.hashCode() : 0);
            result = result * 37 + (notice_des != null ? notice_des.hashCode() : 0);
            result = result * 37 + (notice_type != null ? notice_type.hashCode() : 0);
            result = result * 37 + (jump_content != null ? jump_content.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each non-null field adds ", name=value"; for example, notice_type=2 alone gives ",
        // notice_type=2".
        if (notice_image != null) builder.append(", notice_image=").append(notice_image);
        if (notice_title != null) builder.append(", notice_title=").append(notice_title);
        if (notice_des != null) builder.append(", notice_des=").append(notice_des);
        if (notice_type != null) builder.append(", notice_type=").append(notice_type);
        if (jump_content != null) builder.append(", jump_content=").append(jump_content);
        // Swaps the leading ", " for "NoticeMsg{", giving "NoticeMsg{notice_type=2}" in that
        // example, or "NoticeMsg{}" when all fields are null and the buffer is empty.
        return builder.replace(0, 2, "NoticeMsg{").append('}').toString();
    }

    /**
     * Mutable builder whose setters return this for chaining. Nothing is required, so an all-null
     * build succeeds.
     */
    public static final class Builder extends Message.Builder<NoticeMsg, Builder> {
        public String notice_image;

        public String notice_title;

        public String notice_des;

        public Integer notice_type;

        public String jump_content;

        public Builder() {
        }

        /**
         * 通知图片地址
         */
        public Builder notice_image(String notice_image) {
            this.notice_image = notice_image;
            return this;
        }

        /**
         * 通知title
         */
        public Builder notice_title(String notice_title) {
            this.notice_title = notice_title;
            return this;
        }

        /**
         * 通知描述
         */
        public Builder notice_des(String notice_des) {
            this.notice_des = notice_des;
            return this;
        }

        /**
         * 通知类型
         */
        public Builder notice_type(Integer notice_type) {
            this.notice_type = notice_type;
            return this;
        }

        /**
         * 跳转内容
         */
        public Builder jump_content(String jump_content) {
            this.jump_content = jump_content;
            return this;
        }

        @Override
        public NoticeMsg build() {
            // buildUnknownFields supplies the unknown bytes gathered during decode or copied by
            // newBuilder.
            return new NoticeMsg(notice_image, notice_title, notice_des, notice_type, jump_content, buildUnknownFields());
        }
    }

    /**
     * encodedSize, encode and decode must stay in step on the same tag set of 1 to 4 and 6, or the
     * computed size will not match the written bytes.
     */
    private static final class ProtoAdapter_NoticeMsg extends ProtoAdapter<NoticeMsg> {
        ProtoAdapter_NoticeMsg() {
            // LENGTH_DELIMITED makes the message appear as a length-prefixed block when it is
            // nested in another message.
            super(FieldEncoding.LENGTH_DELIMITED, NoticeMsg.class);
        }

        @Override
        public int encodedSize(NoticeMsg value) {
            // Adds the tagged size of each non-null field plus the unknown bytes. For example,
            // notice_title "hi" costs 4 bytes (tag, length and 2 bytes), and notice_type=2 costs 2
            // bytes.
            return (value.notice_image != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.notice_image) : 0)
                    + (value.notice_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.notice_title) : 0)
                    + (value.notice_des != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.notice_des) : 0)
                    + (value.notice_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.notice_type) : 0)
                    + (value.jump_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.jump_content) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, NoticeMsg value) throws IOException {
            // Writes fields in ascending tag order and skips nulls. Jump content goes under tag 6,
            // not 5.
            if (value.notice_image != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.notice_image);
            if (value.notice_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.notice_title);
            if (value.notice_des != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.notice_des);
            if (value.notice_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.notice_type);
            if (value.jump_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.jump_content);
            // Unknown fields, already tag-encoded, are appended last without change.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public NoticeMsg decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token pairs with endMessage, which checks that the reader stopped exactly at
            // this message's end.
            long token = reader.beginMessage();
            // Loops until nextTag returns -1. A repeated tag calls the setter again, so the last
            // value read is kept.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.notice_image(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.notice_title(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.notice_des(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.notice_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 6: builder.jump_content(ProtoAdapter.STRING.decode(reader)); break;
                    // Covers tag 5 and any other unmapped tag: the value is read with the raw
                    // adapter for its wire type and stored as an unknown field.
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
        public NoticeMsg redact(NoticeMsg value) {
            // Only the unknown bytes are cleared, because no field is marked for redaction.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
