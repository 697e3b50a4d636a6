/*
 * Carries a request to set a chat background: the recipient to_id, the chosen image URL, an
 * is_group_msg value and opaque attached bytes, as an immutable Wire protobuf message. Values are
 * gathered in the nested Builder and frozen by build(); newBuilder() turns an instance back into a
 * Builder holding the same values and unknown fields. The adapter exposed as ADAPTER writes every
 * non-null field in tag order 1, 2, 3, 32, then any unknown bytes, and reads them back by
 * dispatching on each tag.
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
 * 客户端 发送背景图片url设置请求
 */
public final class ClientSendBackgroundUrlToServerReq extends Message<ClientSendBackgroundUrlToServerReq, ClientSendBackgroundUrlToServerReq.Builder> {
    public static final ProtoAdapter<ClientSendBackgroundUrlToServerReq> ADAPTER = new ProtoAdapter_ClientSendBackgroundUrlToServerReq();

    private static final long serialVersionUID = 0L;

    /**
     * None of these DEFAULT_ values is filled in automatically: a field missing from the input or
     * left unset in the Builder stays null after build() or decode.
     */
    public static final Integer DEFAULT_TO_ID = 0;

    public static final String DEFAULT_SELECTED_BACKGROUND_URL = "";

    public static final Integer DEFAULT_IS_GROUP_MSG = 0;

    public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

    /**
     * 发送给谁
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer to_id;

    /**
     * 选中的背景图片的url
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String selected_background_url;

    /**
     * 是否群会话
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    public final Integer is_group_msg;

    /**
     * 附加数据
     */
    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString attach_data;

    /**
     * Builds a message with no unknown fields, so encode writes only the four declared fields.
     */
    public ClientSendBackgroundUrlToServerReq(Integer to_id, String selected_background_url, Integer is_group_msg, ByteString attach_data) {
        this(to_id, selected_background_url, is_group_msg, attach_data, ByteString.EMPTY);
    }

    public ClientSendBackgroundUrlToServerReq(Integer to_id, String selected_background_url, Integer is_group_msg, ByteString attach_data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.to_id = to_id;
        this.selected_background_url = selected_background_url;
        this.is_group_msg = is_group_msg;
        this.attach_data = attach_data;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.to_id = to_id;
        builder.selected_background_url = selected_background_url;
        builder.is_group_msg = is_group_msg;
        builder.attach_data = attach_data;
        // Unknown fields travel with the copy, so editing a decoded request and re-encoding it
        // keeps tags this class does not declare.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ClientSendBackgroundUrlToServerReq)) return false;
        ClientSendBackgroundUrlToServerReq o = (ClientSendBackgroundUrlToServerReq) other;
        // Equality compares unknown fields as well as the four declared ones, using
        // Internal.equals so that null matches null; identical field values with different extra
        // tags are unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(to_id, o.to_id)
                && Internal.equals(selected_background_url, o.selected_background_url)
                && Internal.equals(is_group_msg, o.is_group_msg)
                && Internal.equals(attach_data, o.attach_data);
    }

    @Override
    public int hashCode() {
        // Computed once and cached in the inherited hashCode field; because 0 marks a hash not yet
        // computed, a hash that really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field is folded in as result*37 + h, with h = 0 for null, starting from the
            // unknown-field hash.
            result = result * 37 + (to_id != null ? to_id.hashCode() : 0);
            result = result * 37 + (selected_background_url != null ? selected_background_url.hashCode() : 0);
            result = result * 37 + (is_group_msg != null ? is_group_msg.hashCode() : 0);
            result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Fields that are null are left out of the text; every other field adds a leading ", "
        // that the replace below overwrites with the class name, so to_id 7 and is_group_msg 1
        // print ClientSendBackgroundUrlToServerReq{to_id=7, is_group_msg=1}.
        if (to_id != null) builder.append(", to_id=").append(to_id);
        if (selected_background_url != null) builder.append(", selected_background_url=").append(selected_background_url);
        if (is_group_msg != null) builder.append(", is_group_msg=").append(is_group_msg);
        if (attach_data != null) builder.append(", attach_data=").append(attach_data);
        return builder.replace(0, 2, "ClientSendBackgroundUrlToServerReq{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ClientSendBackgroundUrlToServerReq, Builder> {
        public Integer to_id;

        public String selected_background_url;

        public Integer is_group_msg;

        public ByteString attach_data;

        public Builder() {
        }

        /**
         * 发送给谁
         */
        public Builder to_id(Integer to_id) {
            this.to_id = to_id;
            return this;
        }

        /**
         * 选中的背景图片的url
         */
        public Builder selected_background_url(String selected_background_url) {
            this.selected_background_url = selected_background_url;
            return this;
        }

        /**
         * 是否群会话
         */
        public Builder is_group_msg(Integer is_group_msg) {
            this.is_group_msg = is_group_msg;
            return this;
        }

        /**
         * 附加数据
         */
        public Builder attach_data(ByteString attach_data) {
            this.attach_data = attach_data;
            return this;
        }

        @Override
        public ClientSendBackgroundUrlToServerReq build() {
            return new ClientSendBackgroundUrlToServerReq(to_id, selected_background_url, is_group_msg, attach_data, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_ClientSendBackgroundUrlToServerReq extends ProtoAdapter<ClientSendBackgroundUrlToServerReq> {
        ProtoAdapter_ClientSendBackgroundUrlToServerReq() {
            super(FieldEncoding.LENGTH_DELIMITED, ClientSendBackgroundUrlToServerReq.class);
        }

        @Override
        public int encodedSize(ClientSendBackgroundUrlToServerReq value) {
            // This sum must match encode exactly. For to_id 300, the key (1 << 3) | 0 = 8 takes
            // one byte and the varint 300 takes two, giving 3; tag 32 uses a two-byte key because
            // (32 << 3) | 2 = 258, so a 4-byte attach_data adds 2 + 1 + 4 = 7.
            return (value.to_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.to_id) : 0)
                    + (value.selected_background_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.selected_background_url) : 0)
                    + (value.is_group_msg != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.is_group_msg) : 0)
                    + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ClientSendBackgroundUrlToServerReq value) throws IOException {
            // Presence is decided by null alone, so is_group_msg 0 or an empty URL is still
            // written.
            if (value.to_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.to_id);
            if (value.selected_background_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.selected_background_url);
            if (value.is_group_msg != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.is_group_msg);
            if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ClientSendBackgroundUrlToServerReq decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from beginMessage must be handed to endMessage after the loop; nextTag
            // returns -1 when the message's bytes are exhausted.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Setters overwrite, so when a tag occurs twice the later value is the one
                        // kept.
                        builder.to_id(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 2:
                        builder.selected_background_url(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.is_group_msg(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 32:
                        builder.attach_data(ProtoAdapter.BYTES.decode(reader));
                        break;
                    default: {
                        // Unrecognised tags are decoded raw according to their wire type and
                        // stored as unknown fields, which encode later appends after the known
                        // ones.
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
        public ClientSendBackgroundUrlToServerReq redact(ClientSendBackgroundUrlToServerReq value) {
            Builder builder = value.newBuilder();
            // No field carries a redaction marker, so redact only discards unknown fields and
            // keeps to_id, selected_background_url, is_group_msg and attach_data.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
