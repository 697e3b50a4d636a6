/*
 * Immutable protobuf message for the settings one user keeps about another: a remark name and four
 * UINT32 flags for read-destroy, pinning, muting and screenshot notice. Instances come from the
 * constructors, from Builder.build, or from ADAPTER.decode, which fills a Builder tag by tag and
 * then builds. ADAPTER.encode writes each non-null field under its tag, then any bytes kept from
 * unrecognised tags, so a decode followed by an encode keeps fields this schema does not know.
 * newBuilder copies every field and those unknown bytes back into a Builder, which is how a
 * changed copy is derived.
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

/**
 * 用户设置的属性
 */
public final class UserAttachInfo extends Message<UserAttachInfo, UserAttachInfo.Builder> {
    /**
     * Static, so it exists before any constructor passes it to super; other messages embedding
     * this one would encode and decode it through this same adapter.
     */
    public static final ProtoAdapter<UserAttachInfo> ADAPTER = new ProtoAdapter_UserAttachInfo();

    private static final long serialVersionUID = 0L;

    /**
     * Schema defaults for absent fields; decode leaves an absent field null rather than filling in
     * these values, so a reader who needs the default must apply it.
     */
    public static final String DEFAULT_REMARK_NAME = "";

    public static final Integer DEFAULT_DESTORY_READED = 0;

    public static final Integer DEFAULT_MSG_TOP = 0;

    public static final Integer DEFAULT_MSG_MUTE = 0;

    public static final Integer DEFAULT_MSG_SCREEN_SHOT_NOTIFY = 0;

    /**
     * 备注名字
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String remark_name;

    /**
     * 是否消息已读销毁
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer destory_readed;

    /**
     * 当前用户与这个人的消息会话是否置顶
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer msg_top;

    /**
     * 当前用户与这个人的消息会话是否消息免打扰
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer msg_mute;

    /**
     * 当前用户与这个人的消息会话是否消息截屏通知
     */
    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer msg_screen_shot_notify;

    /**
     * Convenience form with no unknown fields; any argument may be null, meaning that field is
     * absent and is skipped on encode.
     */
    public UserAttachInfo(String remark_name, Integer destory_readed, Integer msg_top, Integer msg_mute, Integer msg_screen_shot_notify) {
        this(remark_name, destory_readed, msg_top, msg_mute, msg_screen_shot_notify, ByteString.EMPTY);
    }

    /**
     * Full constructor used by Builder.build; unknownFields holds the raw encoded bytes of
     * unrecognised tags, which encode appends after the known fields.
     */
    public UserAttachInfo(String remark_name, Integer destory_readed, Integer msg_top, Integer msg_mute, Integer msg_screen_shot_notify, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.remark_name = remark_name;
        this.destory_readed = destory_readed;
        this.msg_top = msg_top;
        this.msg_mute = msg_mute;
        this.msg_screen_shot_notify = msg_screen_shot_notify;
    }

    /**
     * Returns a Builder seeded with this message's values and unknown bytes, so
     * msg.newBuilder().msg_top(1).build() yields a copy that differs only in msg_top.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.remark_name = remark_name;
        builder.destory_readed = destory_readed;
        builder.msg_top = msg_top;
        builder.msg_mute = msg_mute;
        builder.msg_screen_shot_notify = msg_screen_shot_notify;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown bytes are compared as well, so two messages with identical known fields but
     * different extra tags are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserAttachInfo)) return false;
        UserAttachInfo o = (UserAttachInfo) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(remark_name, o.remark_name)
                && Internal.equals(destory_readed, o.destory_readed)
                && Internal.equals(msg_top, o.msg_top)
                && Internal.equals(msg_mute, o.msg_mute)
                && Internal.equals(msg_screen_shot_notify, o.msg_screen_shot_notify);
    }

    @Override
    public int hashCode() {
        // hashCode is a cache held by the Message base, where 0 means not yet computed; a message
        // whose hash truly is 0 simply recomputes the same value each call. Fields are folded in
        // declaration order with multiplier 37 and null counted as 0, matching the fields equals
        // compares.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (remark_name != null ? remark_name.hashCode() : 0);
            result = result * 37 + (destory_readed != null ? destory_readed.hashCode() : 0);
            result = result * 37 + (msg_top != null ? msg_top.hashCode() : 0);
            result = result * 37 + (msg_mute != null ? msg_mute.hashCode() : 0);
            result = result * 37 + (msg_screen_shot_notify != null ? msg_screen_shot_notify.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (remark_name != null) builder.append(", remark_name=").append(remark_name);
        if (destory_readed != null) builder.append(", destory_readed=").append(destory_readed);
        if (msg_top != null) builder.append(", msg_top=").append(msg_top);
        if (msg_mute != null) builder.append(", msg_mute=").append(msg_mute);
        if (msg_screen_shot_notify != null) builder.append(", msg_screen_shot_notify=").append(msg_screen_shot_notify);
        // Each present field was appended with a leading ", ", and replacing the first two
        // characters swaps that separator for the class name: only msg_top=1 gives ", msg_top=1",
        // then "UserAttachInfo{msg_top=1}"; with every field null the empty buffer becomes
        // "UserAttachInfo{}".
        return builder.replace(0, 2, "UserAttachInfo{").append('}').toString();
    }

    /**
     * Mutable holder used for building and by decode; every setter returns this for chaining and
     * accepts null to clear a field.
     */
    public static final class Builder extends Message.Builder<UserAttachInfo, Builder> {
        public String remark_name;

        public Integer destory_readed;

        public Integer msg_top;

        public Integer msg_mute;

        public Integer msg_screen_shot_notify;

        public Builder() {
        }

        public Builder remark_name(String remark_name) {
            this.remark_name = remark_name;
            return this;
        }

        public Builder destory_readed(Integer destory_readed) {
            this.destory_readed = destory_readed;
            return this;
        }

        public Builder msg_top(Integer msg_top) {
            this.msg_top = msg_top;
            return this;
        }

        public Builder msg_mute(Integer msg_mute) {
            this.msg_mute = msg_mute;
            return this;
        }

        public Builder msg_screen_shot_notify(Integer msg_screen_shot_notify) {
            this.msg_screen_shot_notify = msg_screen_shot_notify;
            return this;
        }

        /**
         * No field is required, so build never rejects missing values; buildUnknownFields supplies
         * the bytes gathered through addUnknownField(s).
         */
        @Override
        public UserAttachInfo build() {
            return new UserAttachInfo(remark_name, destory_readed, msg_top, msg_mute, msg_screen_shot_notify, buildUnknownFields());
        }
    }

    /**
     * Codec for the message as a length-delimited protobuf record; encodedSize must count exactly
     * the bytes encode writes, because an enclosing message writes that count as the length
     * prefix.
     */
    private static final class ProtoAdapter_UserAttachInfo extends ProtoAdapter<UserAttachInfo> {
        ProtoAdapter_UserAttachInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, UserAttachInfo.class);
        }

        /**
         * Each present field costs its tag key plus payload: remark_name "ab" is 1 key byte (tag
         * 1, wire type 2) + 1 length byte + 2 = 4, and msg_top 1 is 1 key byte + 1 varint byte =
         * 2.
         */
        @Override
        public int encodedSize(UserAttachInfo value) {
            return (value.remark_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.remark_name) : 0)
                    + (value.destory_readed != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.destory_readed) : 0)
                    + (value.msg_top != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.msg_top) : 0)
                    + (value.msg_mute != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.msg_mute) : 0)
                    + (value.msg_screen_shot_notify != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.msg_screen_shot_notify) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, UserAttachInfo value) throws IOException {
            if (value.remark_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.remark_name);
            if (value.destory_readed != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.destory_readed);
            if (value.msg_top != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.msg_top);
            if (value.msg_mute != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.msg_mute);
            if (value.msg_screen_shot_notify != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.msg_screen_shot_notify);
            // Unknown bytes go last, already encoded with their own keys, so they are written
            // as-is.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public UserAttachInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the bounds opened by beginMessage, and endMessage
            // must then be called with the same token; if a tag appears twice, the later value
            // overwrites the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.remark_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.destory_readed(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.msg_top(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.msg_mute(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.msg_screen_shot_notify(ProtoAdapter.UINT32.decode(reader)); break;
                    // Any other tag is read raw according to its wire type and kept, so it
                    // survives a later encode.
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
         * No field here is marked for redaction, so the result is a copy that differs only by
         * dropping unknown fields.
         */
        @Override
        public UserAttachInfo redact(UserAttachInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
