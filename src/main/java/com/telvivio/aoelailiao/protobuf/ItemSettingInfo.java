/*
 * Pairs a setting number (uint32, tag 1) with a string value (tag 2) in an immutable protobuf
 * message; ADAPTER encodes and decodes it and Builder assembles instances. Decoding reads tags
 * into a fresh Builder until the message ends and then builds, while newBuilder copies an existing
 * message back into a Builder for edits. Unrecognized tags are kept as raw bytes in unknownFields,
 * which are written back after the known fields and take part in equals and hashCode.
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
 * 设置项
 */
public final class ItemSettingInfo extends Message<ItemSettingInfo, ItemSettingInfo.Builder> {
  public static final ProtoAdapter<ItemSettingInfo> ADAPTER = new ItemSettingInfoAdapter();

  private static final long serialVersionUID = 0L;

  /**
   * Like DEFAULT_ITEM_VALUE, this is not used by build or decode, so absent fields stay null.
   */
  public static final Integer DEFAULT_ITEM_NO = 0;

  public static final String DEFAULT_ITEM_VALUE = "";

  /**
   * 设置项的编号
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer item_no;

  /**
   * 设置项的值。
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String item_value;

  public ItemSettingInfo(Integer item_no, String item_value) {
    this(item_no, item_value, ByteString.EMPTY);
  }

  public ItemSettingInfo(Integer item_no, String item_value, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.item_no = item_no;
    this.item_value = item_value;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.item_no = item_no;
    builder.item_value = item_value;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ItemSettingInfo)) return false;
    ItemSettingInfo o = (ItemSettingInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(item_no, o.item_no)
        && Internal.equals(item_value, o.item_value);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (item_no != null ? item_no.hashCode() : 0);
      result = result * 37 + (item_value != null ? item_value.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (item_no != null) builder.append(", item_no=").append(item_no);
    if (item_value != null) builder.append(", item_value=").append(item_value);
    return builder.replace(0, 2, "ItemSettingInfo{").append('}').toString();
  }

  private static final class ItemSettingInfoAdapter extends ProtoAdapter<ItemSettingInfo> {
    ItemSettingInfoAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ItemSettingInfo.class);
    }

    @Override
    public int encodedSize(ItemSettingInfo value) {
      // This must add up to exactly the bytes that encode writes, since the size becomes the
      // length prefix when this message sits inside another. For item_no 5 and item_value "ab" it
      // is 2 (key plus a one-byte varint) plus 4 (key, length, two bytes), giving 6, plus any
      // unknown bytes.
      return (value.item_no != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.item_no) : 0)
          + (value.item_value != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.item_value) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ItemSettingInfo value) throws IOException {
      if (value.item_no != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.item_no);
      if (value.item_value != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.item_value);
      // Unknown fields go last whatever their tag, so a re-encoded message can order its fields
      // differently from the bytes it was decoded from.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ItemSettingInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag yields -1 once this message's bytes are used up. If a tag appears twice, the
      // setter overwrites, so the later value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UINT32 maps onto a Java Integer, so a value above Integer.MAX_VALUE comes back
          // negative.
          case 1: builder.item_no(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.item_value(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // peekFieldEncoding tells which raw adapter can consume the field, so an unknown tag
            // is read whole and stored instead of leaving the reader in the middle of a field.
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
    public ItemSettingInfo redact(ItemSettingInfo value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ItemSettingInfo, Builder> {
    public Integer item_no;

    public String item_value;

    public Builder() {
    }

    /**
     * 设置项的编号
     */
    public Builder item_no(Integer item_no) {
      this.item_no = item_no;
      return this;
    }

    /**
     * 设置项的值。
     */
    public Builder item_value(String item_value) {
      this.item_value = item_value;
      return this;
    }

    @Override
    public ItemSettingInfo build() {
      return new ItemSettingInfo(item_no, item_value, super.buildUnknownFields());
    }
  }
}
