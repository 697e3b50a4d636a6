/*
 * Describes one rechargeable item, made of an unsigned id, an unsigned count_item_price and three
 * text fields, and converts it to and from protobuf bytes through ADAPTER. The adapter's decode
 * fills a Builder and build() makes the message; newBuilder() copies a message back into a Builder
 * for edits. Every field is nullable, and null means the tag is absent: it is not encoded, not
 * printed and not replaced by its DEFAULT_ value. Unrecognised tags are carried as raw bytes, so
 * they survive a decode and re-encode.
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

public final class RechargeItemInfo extends Message<RechargeItemInfo, RechargeItemInfo.Builder> {
    public static final ProtoAdapter<RechargeItemInfo> ADAPTER = new ProtoAdapter_RechargeItemInfo();

    private static final long serialVersionUID = 0L;

    /**
     * 项目标识号
     */
    public static final Integer DEFAULT_ITEM_ID = 0;

    /**
     * Like the other DEFAULT_ constants, this is only a declared value; build and decode leave a
     * missing item_name null.
     */
    public static final String DEFAULT_ITEM_NAME = "";

    public static final String DEFAULT_SHOW_ITEM_PRICE = "";

    /**
     * item icon url
     */
    public static final String DEFAULT_ITEM_ICON_URL = "";

    public static final Integer DEFAULT_COUNT_ITEM_PRICE = 0;

    /**
     * 项目标识号
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 1
    )
    public final Integer item_id;

    /**
     * Strings go on the wire as a length prefix followed by UTF-8 bytes, here at tag 2.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String item_name;

    /**
     * This text price and the numeric count_item_price are independent fields; either may be set
     * without the other.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String show_item_price;

    /**
     * item icon url
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String item_icon_url;

    /**
     * The value is a uint32 on the wire but a signed Integer here, so a value of 2^31 or more
     * reads back as a negative number.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#UINT32",
            tag = 5
    )
    public final Integer count_item_price;

    /**
     * Makes a record with no unknown fields; any argument may be null.
     */
    public RechargeItemInfo(Integer item_id, String item_name, String show_item_price, String item_icon_url,
                            Integer count_item_price) {
        this(item_id, item_name, show_item_price, item_icon_url, count_item_price, ByteString.EMPTY);
    }

    public RechargeItemInfo(Integer item_id, String item_name, String show_item_price, String item_icon_url,
                            Integer count_item_price, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.item_id = item_id;
        this.item_name = item_name;
        this.show_item_price = show_item_price;
        this.item_icon_url = item_icon_url;
        this.count_item_price = count_item_price;
    }

    @Override
    public Builder newBuilder() {
        // Each field and the unknown bytes are copied, so the builder can be changed without
        // touching this message.
        Builder builder = new Builder();
        builder.item_id = item_id;
        builder.item_name = item_name;
        builder.show_item_price = show_item_price;
        builder.item_icon_url = item_icon_url;
        builder.count_item_price = count_item_price;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RechargeItemInfo)) return false;
        RechargeItemInfo o = (RechargeItemInfo) other;
        // Strings compare by content, and the unknown bytes are part of equality, so an extra
        // unrecognised tag makes two records unequal.
        return Internal.equals(unknownFields(), o.unknownFields())
                && Internal.equals(item_id, o.item_id)
                && Internal.equals(item_name, o.item_name)
                && Internal.equals(show_item_price, o.show_item_price)
                && Internal.equals(item_icon_url, o.item_icon_url)
                && Internal.equals(count_item_price, o.count_item_price);
    }

    @Override
    public int hashCode() {
        // Reuses the cached hashCode from Message unless it is 0; because every field is final,
        // the first computed value stays correct.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Field hashes fold in order as result * 37 + hash, using 0 for a null field.
            result = result * 37 + (item_id != null ? item_id.hashCode() : 0);
            result = result * 37 + (item_name != null ? item_name.hashCode() : 0);
            result = result * 37 + (show_item_price != null ? show_item_price.hashCode() : 0);
            result = result * 37 + (item_icon_url != null ? item_icon_url.hashCode() : 0);
            result = result * 37 + (count_item_price != null ? count_item_price.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (item_id != null) builder.append(", item_id=").append(item_id);
        if (item_name != null) builder.append(", item_name=").append(item_name);
        if (show_item_price != null) builder.append(", show_item_price=").append(show_item_price);
        if (item_icon_url != null) builder.append(", item_icon_url=").append(item_icon_url);
        if (count_item_price != null) builder.append(", count_item_price=").append(count_item_price);
        // The first field's leading comma and space become the class prefix: item_id 7 and
        // item_name Tea give RechargeItemInfo{item_id=7, item_name=Tea}. Strings are printed as
        // they are, without quotes.
        return builder.replace(0, 2, "RechargeItemInfo{").append('}').toString();
    }

    /**
     * Mutable holder used by decode and newBuilder; its fields are public and its setters chain,
     * so either style works before build().
     */
    public static final class Builder extends Message.Builder<RechargeItemInfo, Builder> {
        public Integer item_id;

        public String item_name;

        public String show_item_price;

        /**
         * item icon url
         */
        public String item_icon_url;

        public Integer count_item_price;

        public Builder() {
        }

        /**
         * 项目标识号
         */
        public Builder item_id(Integer item_id) {
            this.item_id = item_id;
            return this;
        }

        public Builder item_name(String item_name) {
            this.item_name = item_name;
            return this;
        }

        public Builder show_item_price(String show_item_price) {
            this.show_item_price = show_item_price;
            return this;
        }

        /**
         * item icon url
         */
        public Builder item_icon_url(String item_icon_url) {
            this.item_icon_url = item_icon_url;
            return this;
        }

        public Builder count_item_price(Integer count_item_price) {
            this.count_item_price = count_item_price;
            return this;
        }

        @Override
        public RechargeItemInfo build() {
            return new RechargeItemInfo(item_id, item_name, show_item_price, item_icon_url, count_item_price, buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_RechargeItemInfo extends ProtoAdapter<RechargeItemInfo> {
        ProtoAdapter_RechargeItemInfo() {
            // Nested item records are written as length-delimited fields, which is why that
            // encoding is passed here.
            super(FieldEncoding.LENGTH_DELIMITED, RechargeItemInfo.class);
        }

        @Override
        public int encodedSize(RechargeItemInfo value) {
            // Has to match encode exactly, since it sets the length prefix of a nested record.
            // Example: item_id 1 and item_name abc give 2 bytes for tag 1 (key and value) and 5
            // for tag 2 (key, length and three letters), 7 in all.
            return (value.item_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.item_id) : 0)
                    + (value.item_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.item_name) : 0)
                    + (value.show_item_price != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.show_item_price) : 0)
                    + (value.item_icon_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.item_icon_url) : 0)
                    + (value.count_item_price != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.count_item_price) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RechargeItemInfo value) throws IOException {
            if (value.item_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.item_id);
            if (value.item_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_name);
            if (value.show_item_price != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.show_item_price);
            if (value.item_icon_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.item_icon_url);
            if (value.count_item_price != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.count_item_price);
            // Unrecognised bytes are appended after tag 5, exactly as they were read.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RechargeItemInfo decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bracket this record on the reader and must stay paired.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.item_id(ProtoAdapter.UINT32.decode(reader)); break;
                    case 2: builder.item_name(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.show_item_price(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.item_icon_url(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.count_item_price(ProtoAdapter.UINT32.decode(reader)); break;
                    default: {
                        // An unknown tag is read by its wire type and stored rather than dropped.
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
        public RechargeItemInfo redact(RechargeItemInfo value) {
            // All five known fields are kept; redaction strips only the unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
