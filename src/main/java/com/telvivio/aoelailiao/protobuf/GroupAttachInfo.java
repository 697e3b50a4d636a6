/*
 * Carries nine optional uint32 group settings, tags 1 to 9, as an immutable Wire message. A
 * message is made in one of three ways: through Builder.build(), through either constructor, or by
 * the nested adapter's decode, which fills a Builder tag by tag. newBuilder copies a message back
 * into a Builder for edits. The adapter writes each non-null field as a tagged varint in tag
 * order, then the raw bytes of any unknown fields kept from decoding, and encodedSize must add up
 * the same parts. A null field means not present: it is neither encoded nor printed, and it is not
 * equal to 0.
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
 * 群附加属性
 */
public final class GroupAttachInfo extends Message<GroupAttachInfo, GroupAttachInfo.Builder> {
    /**
     * Single adapter instance handed to Message by every constructor; encoding, decoding, sizing
     * and redaction of this type all go through it.
     */
    public static final ProtoAdapter<GroupAttachInfo> ADAPTER = new ProtoAdapter_GroupAttachInfo();

    /**
     * 群置顶
     */
    public static final Integer DEFAULT_GROUP_TOP = 0;

    /**
     * 群消息免打扰
     */
    public static final Integer DEFAULT_GROUP_MSG_MUTE = 0;

    /**
     * 群保存到通讯录
     */
    public static final Integer DEFAULT_GROUP_SAVE_IN_GROUPLIST = 0;

    /**
     * Default of 0 for tag 4, like the other defaults here; nothing in this class puts a default
     * in place of null, so a decoded message without a tag keeps that field null, not 0.
     */
    public static final Integer DEFAULT_GROUP_DESTORY_READED = 0;

    /**
     * 群截屏通知
     */
    public static final Integer DEFAULT_GROUP_SCREEN_SHOT_NOTIFY = 0;

    /**
     * 进群认证与审核
     */
    public static final Integer DEFAULT_GROUP_JOIN_AUTH_TYPE = 0;

    /**
     * 禁止群成员私聊
     */
    public static final Integer DEFAULT_GROUP_MEMBER_SPLIT = 0;

    /**
     * 全员禁言
     */
    public static final Integer DEFAULT_GROUP_MSG_GAG = 0;

    /**
     * 禁止成员修改昵称
     */
    public static final Integer DEFAULT_GROUP_UNABLE_EDIT_NICKNAME = 0;

    /**
     * 群置顶
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1
    )
    public final Integer group_top;

    /**
     * 群消息免打扰
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 2
    )
    public final Integer group_msg_mute;

    /**
     * 群保存到通讯录
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 3
    )
    public final Integer group_save_in_grouplist;

    /**
     * Tag 4, uint32 like the others; held as given, with null meaning the field was absent on the
     * wire or never set.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 4
    )
    public final Integer group_destory_readed;

    /**
     * 群截屏通知
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 5
    )
    public final Integer group_screen_shot_notify;

    /**
     * 进群认证与审核
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 6
    )
    public final Integer group_join_auth_type;

    /**
     * 禁止群成员私聊
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 7
    )
    public final Integer group_member_split;

    /**
     * 全员禁言
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 8
    )
    public final Integer group_msg_gag;

    /**
     * 禁止成员修改昵称
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 9
    )
    public final Integer group_unable_edit_nickname;

    /**
     * Fixed Java serialization version for this class.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Convenience constructor for new messages: no unknown fields are carried, so the encoded form
     * holds only the non-null known fields.
     */
    public GroupAttachInfo(Integer group_top, Integer group_msg_mute, Integer group_save_in_grouplist, Integer group_destory_readed, Integer group_screen_shot_notify, Integer group_join_auth_type, Integer group_member_split, Integer group_msg_gag, Integer group_unable_edit_nickname) {
        this(group_top, group_msg_mute, group_save_in_grouplist, group_destory_readed, group_screen_shot_notify, group_join_auth_type, group_member_split, group_msg_gag, group_unable_edit_nickname, ByteString.EMPTY);
    }

    /**
     * Stores each argument as given, with no null checks and no defaulting, so any field may be
     * null; unknownFields goes to Message and is written back unchanged by encode.
     */
    public GroupAttachInfo(Integer group_top, Integer group_msg_mute, Integer group_save_in_grouplist, Integer group_destory_readed, Integer group_screen_shot_notify, Integer group_join_auth_type, Integer group_member_split, Integer group_msg_gag, Integer group_unable_edit_nickname, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.group_top = group_top;
        this.group_msg_mute = group_msg_mute;
        this.group_save_in_grouplist = group_save_in_grouplist;
        this.group_destory_readed = group_destory_readed;
        this.group_screen_shot_notify = group_screen_shot_notify;
        this.group_join_auth_type = group_join_auth_type;
        this.group_member_split = group_member_split;
        this.group_msg_gag = group_msg_gag;
        this.group_unable_edit_nickname = group_unable_edit_nickname;
    }

    /**
     * Copies every field and the retained unknown fields into a fresh Builder, so build() on an
     * untouched builder gives a message equal to this one, and edits to the builder leave this
     * message unchanged.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.group_top = group_top;
        builder.group_msg_mute = group_msg_mute;
        builder.group_save_in_grouplist = group_save_in_grouplist;
        builder.group_destory_readed = group_destory_readed;
        builder.group_screen_shot_notify = group_screen_shot_notify;
        builder.group_join_auth_type = group_join_auth_type;
        builder.group_member_split = group_member_split;
        builder.group_msg_gag = group_msg_gag;
        builder.group_unable_edit_nickname = group_unable_edit_nickname;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Internal.equals treats two nulls as equal and null as unequal to 0; unknown fields are
     * compared too, so two messages with the same settings but different retained unknown bytes
     * are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GroupAttachInfo)) return false;
        GroupAttachInfo o = (GroupAttachInfo) other;
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(group_top, o.group_top)
                && Internal.equals(group_msg_mute, o.group_msg_mute)
                && Internal.equals(group_save_in_grouplist, o.group_save_in_grouplist)
                && Internal.equals(group_destory_readed, o.group_destory_readed)
                && Internal.equals(group_screen_shot_notify, o.group_screen_shot_notify)
                && Internal.equals(group_join_auth_type, o.group_join_auth_type)
                && Internal.equals(group_member_split, o.group_member_split)
                && Internal.equals(group_msg_gag, o.group_msg_gag)
                && Internal.equals(group_unable_edit_nickname, o.group_unable_edit_nickname);
    }

    /**
     * Each field is folded in as result*37 plus its hash, with null adding 0. Example with
     * unknown-fields hash h and only group_top=1: result is h, then h*37+1, then that value is
     * multiplied by 37 once for each of the eight later null fields.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; a real
        // hash of 0 is simply recomputed on each call, and since all inputs are final the cached
        // value never goes stale.
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (group_top != null ? group_top.hashCode() : 0);
            result = result * 37 + (group_msg_mute != null ? group_msg_mute.hashCode() : 0);
            result = result * 37 + (group_save_in_grouplist != null ? group_save_in_grouplist.hashCode() : 0);
            result = result * 37 + (group_destory_readed != null ? group_destory_readed.hashCode() : 0);
            result = result * 37 + (group_screen_shot_notify != null ? group_screen_shot_notify.hashCode() : 0);
            result = result * 37 + (group_join_auth_type != null ? group_join_auth_type.hashCode() : 0);
            result = result * 37 + (group_member_split != null ? group_member_split.hashCode() : 0);
            result = result * 37 + (group_msg_gag != null ? group_msg_gag.hashCode() : 0);
            result = result * 37 + (group_unable_edit_nickname != null ? group_unable_edit_nickname.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Each present field is added with a leading comma and space, and the first two characters are
     * then replaced by the class prefix. With only group_top=1 the buffer holds , group_top=1 and
     * the result is GroupAttachInfo{group_top=1}. With every field null the buffer is empty,
     * replace clamps its end to length 0, and the result is GroupAttachInfo{}.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (group_top != null) builder.append(", group_top=").append(group_top);
        if (group_msg_mute != null) builder.append(", group_msg_mute=").append(group_msg_mute);
        if (group_save_in_grouplist != null) builder.append(", group_save_in_grouplist=").append(group_save_in_grouplist);
        if (group_destory_readed != null) builder.append(", group_destory_readed=").append(group_destory_readed);
        if (group_screen_shot_notify != null) builder.append(", group_screen_shot_notify=").append(group_screen_shot_notify);
        if (group_join_auth_type != null) builder.append(", group_join_auth_type=").append(group_join_auth_type);
        if (group_member_split != null) builder.append(", group_member_split=").append(group_member_split);
        if (group_msg_gag != null) builder.append(", group_msg_gag=").append(group_msg_gag);
        if (group_unable_edit_nickname != null) builder.append(", group_unable_edit_nickname=").append(group_unable_edit_nickname);
        return builder.replace(0, 2, "GroupAttachInfo{").append('}').toString();
    }

    /**
     * Wire adapter for this message, reached only through ADAPTER.
     */
    private static final class ProtoAdapter_GroupAttachInfo extends ProtoAdapter<GroupAttachInfo> {
        /**
         * LENGTH_DELIMITED because a message nested inside another is written as a length prefix
         * followed by these bytes.
         */
        ProtoAdapter_GroupAttachInfo() {
            super(FieldEncoding.LENGTH_DELIMITED, GroupAttachInfo.class);
        }

        /**
         * Must equal the byte count encode writes, because the length prefix of a nested message
         * comes from it. Each non-null field costs its tag key plus its varint, and unknown bytes
         * count as they are. Example: group_top=1 and group_msg_gag=300 give 1+1 bytes for tag 1
         * and 1+2 for tag 8, a total of 5 with no unknown fields.
         */
        @Override
        public int encodedSize(GroupAttachInfo value) {
            return (value.group_top != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.group_top) : 0)
                    + (value.group_msg_mute != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.group_msg_mute) : 0)
                    + (value.group_save_in_grouplist != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.group_save_in_grouplist) : 0)
                    + (value.group_destory_readed != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.group_destory_readed) : 0)
                    + (value.group_screen_shot_notify != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.group_screen_shot_notify) : 0)
                    + (value.group_join_auth_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.group_join_auth_type) : 0)
                    + (value.group_member_split != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.group_member_split) : 0)
                    + (value.group_msg_gag != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.group_msg_gag) : 0)
                    + (value.group_unable_edit_nickname != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, value.group_unable_edit_nickname) : 0)
                    + value.unknownFields().size();
        }

        /**
         * Writes fields in ascending tag order, skipping nulls exactly as encodedSize does, then
         * appends the retained unknown bytes unchanged so they survive a decode and re-encode
         * round trip.
         */
        @Override
        public void encode(ProtoWriter writer, GroupAttachInfo value) throws IOException {
            if (value.group_top != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.group_top);
            if (value.group_msg_mute != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.group_msg_mute);
            if (value.group_save_in_grouplist != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.group_save_in_grouplist);
            if (value.group_destory_readed != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.group_destory_readed);
            if (value.group_screen_shot_notify != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.group_screen_shot_notify);
            if (value.group_join_auth_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.group_join_auth_type);
            if (value.group_member_split != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.group_member_split);
            if (value.group_msg_gag != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.group_msg_gag);
            if (value.group_unable_edit_nickname != null) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.group_unable_edit_nickname);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Reads tags until nextTag returns -1 at the end of this message; beginMessage and
         * endMessage must bracket the loop with the same token. A tag seen twice goes through its
         * setter twice, so the last value wins.
         */
        @Override
        public GroupAttachInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1;) {
                switch (tag) {
                    case 1: builder.group_top(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.group_msg_mute(ProtoAdapter.UINT32.decode(reader)); break;
                    case 3: builder.group_save_in_grouplist(ProtoAdapter.UINT32.decode(reader)); break;
                    case 4: builder.group_destory_readed(ProtoAdapter.UINT32.decode(reader)); break;
                    case 5: builder.group_screen_shot_notify(ProtoAdapter.UINT32.decode(reader)); break;
                    case 6: builder.group_join_auth_type(ProtoAdapter.UINT32.decode(reader)); break;
                    case 7: builder.group_member_split(ProtoAdapter.UINT32.decode(reader)); break;
                    case 8: builder.group_msg_gag(ProtoAdapter.UINT32.decode(reader)); break;
                    case 9: builder.group_unable_edit_nickname(ProtoAdapter.UINT32.decode(reader)); break;
                    // Unrecognised tags are read with the raw adapter for their wire encoding and
                    // kept in the builder, which is how build() gets the unknown fields that
                    // encode later writes back.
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
         * No field here is marked redacted, so redaction only drops the unknown fields and keeps
         * all nine settings.
         */
        @Override
        public GroupAttachInfo redact(GroupAttachInfo value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable holder whose public fields all start null; setters overwrite and return this for
     * chaining, with no range or null checks, so values reach the UINT32 adapter as they are.
     */
    public static final class Builder extends Message.Builder<GroupAttachInfo, Builder> {
        public Integer group_top;

        public Integer group_msg_mute;

        public Integer group_save_in_grouplist;

        public Integer group_destory_readed;

        public Integer group_screen_shot_notify;

        public Integer group_join_auth_type;

        public Integer group_member_split;

        public Integer group_msg_gag;

        public Integer group_unable_edit_nickname;

        /**
         * 群置顶
         */
        public Builder group_top(Integer group_top) {
            this.group_top = group_top;
            return this;
        }

        /**
         * 群消息免打扰
         */
        public Builder group_msg_mute(Integer group_msg_mute) {
            this.group_msg_mute = group_msg_mute;
            return this;
        }

        /**
         * 群保存到通讯录
         */
        public Builder group_save_in_grouplist(Integer group_save_in_grouplist) {
            this.group_save_in_grouplist = group_save_in_grouplist;
            return this;
        }

        /**
         * Setter for tag 4; like the other setters it stores null as given, which makes encode
         * skip the field.
         */
        public Builder group_destory_readed(Integer group_destory_readed) {
            this.group_destory_readed = group_destory_readed;
            return this;
        }

        /**
         * 群截屏通知
         */
        public Builder group_screen_shot_notify(Integer group_screen_shot_notify) {
            this.group_screen_shot_notify = group_screen_shot_notify;
            return this;
        }

        /**
         * 进群认证与审核
         */
        public Builder group_join_auth_type(Integer group_join_auth_type) {
            this.group_join_auth_type = group_join_auth_type;
            return this;
        }

        /**
         * 禁止群成员私聊
         */
        public Builder group_member_split(Integer group_member_split) {
            this.group_member_split = group_member_split;
            return this;
        }

        /**
         * 全员禁言
         */
        public Builder group_msg_gag(Integer group_msg_gag) {
            this.group_msg_gag = group_msg_gag;
            return this;
        }

        /**
         * 禁止成员修改昵称
         */
        public Builder group_unable_edit_nickname(Integer group_unable_edit_nickname) {
            this.group_unable_edit_nickname = group_unable_edit_nickname;
            return this;
        }

        /**
         * Creates the message from the current field values plus the unknown fields collected
         * through addUnknownField or addUnknownFields.
         */
        @Override
        public GroupAttachInfo build() {
            return new GroupAttachInfo(group_top, group_msg_mute, group_save_in_grouplist, group_destory_readed, group_screen_shot_notify, group_join_auth_type, group_member_split, group_msg_gag, group_unable_edit_nickname, buildUnknownFields());
        }
    }
}
