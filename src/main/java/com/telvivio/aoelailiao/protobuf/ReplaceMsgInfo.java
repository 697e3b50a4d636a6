/*
 * Holds an immutable protobuf message made of two optional strings, spile_text (tag 1) and
 * msg_text (tag 2), plus a repeated list of ReplaceMsgItem messages (tag 3), and converts it to
 * and from wire bytes. The nested Builder collects values and build() makes the message. ADAPTER's
 * decode fills a Builder tag by tag and appends one element for each tag-3 entry, decoding that
 * entry's bytes with ReplaceMsgItem.ADAPTER. Encoding writes the set strings, then every list
 * element under tag 3, then any unknown fields kept from decoding. Because the elements are
 * messages too, equality, hashing and redaction of the list all go through ReplaceMsgItem.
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

public final class ReplaceMsgInfo extends Message<ReplaceMsgInfo, ReplaceMsgInfo.Builder> {
  public static final ProtoAdapter<ReplaceMsgInfo> ADAPTER = new ProtoAdapter_ReplaceMsgInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied here: a string that is absent from the input or never set stays
   * null.
   */
  public static final String DEFAULT_SPILE_TEXT = "";

  public static final String DEFAULT_MSG_TEXT = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String spile_text;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String msg_text;

  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.ReplaceMsgItem#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<ReplaceMsgItem> replace_msg_items;

  public ReplaceMsgInfo(String spile_text, String msg_text, List<ReplaceMsgItem> replace_msg_items) {
    this(spile_text, msg_text, replace_msg_items, ByteString.EMPTY);
  }

  public ReplaceMsgInfo(String spile_text, String msg_text, List<ReplaceMsgItem> replace_msg_items, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.spile_text = spile_text;
    this.msg_text = msg_text;
    this.replace_msg_items = Internal.immutableCopyOf("replace_msg_items", replace_msg_items);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.spile_text = spile_text;
    builder.msg_text = msg_text;
    builder.replace_msg_items = Internal.copyOf("replace_msg_items", replace_msg_items);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReplaceMsgInfo)) return false;
    ReplaceMsgInfo o = (ReplaceMsgInfo) other;
    // The list is compared element by element through ReplaceMsgItem.equals, so a difference in
    // any item's unknown fields also makes the two messages unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(spile_text, o.spile_text)
        && Internal.equals(msg_text, o.msg_text)
        && Internal.equals(replace_msg_items, o.replace_msg_items);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (spile_text != null ? spile_text.hashCode() : 0);
      result = result * 37 + (msg_text != null ? msg_text.hashCode() : 0);
      // A missing list adds 1 rather than the 0 used for missing strings.
      result = result * 37 + (replace_msg_items != null ? replace_msg_items.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (spile_text != null) builder.append(", spile_text=").append(spile_text);
    if (msg_text != null) builder.append(", msg_text=").append(msg_text);
    // The list prints through its own toString and each element's toString, for example
    // replace_msg_items=[ReplaceMsgItem{show_content=x}].
    if (replace_msg_items != null) builder.append(", replace_msg_items=").append(replace_msg_items);
    return builder.replace(0, 2, "ReplaceMsgInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReplaceMsgInfo, Builder> {
    public String spile_text;

    public String msg_text;

    public List<ReplaceMsgItem> replace_msg_items;

    public Builder() {
      // The list starts empty and mutable because decode appends to it directly for each tag-3
      // entry.
      replace_msg_items = Internal.newMutableList();
    }

    public Builder spile_text(String spile_text) {
      this.spile_text = spile_text;
      return this;
    }

    public Builder msg_text(String msg_text) {
      this.msg_text = msg_text;
      return this;
    }

    public Builder replace_msg_items(List<ReplaceMsgItem> replace_msg_items) {
      // Rejects a list that holds null elements. The list is then kept by reference, so any change
      // made to it before build() is seen when build() runs.
      Internal.checkElementsNotNull(replace_msg_items);
      this.replace_msg_items = replace_msg_items;
      return this;
    }

    @Override
    public ReplaceMsgInfo build() {
      return new ReplaceMsgInfo(spile_text, msg_text, replace_msg_items, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReplaceMsgInfo extends ProtoAdapter<ReplaceMsgInfo> {
    ProtoAdapter_ReplaceMsgInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ReplaceMsgInfo.class);
    }

    @Override
    public int encodedSize(ReplaceMsgInfo value) {
      return (value.spile_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.spile_text) : 0)
          + (value.msg_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg_text) : 0)
          + ReplaceMsgItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.replace_msg_items)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReplaceMsgInfo value) throws IOException {
      if (value.spile_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.spile_text);
      if (value.msg_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg_text);
      if (value.replace_msg_items != null) ReplaceMsgItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.replace_msg_items);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReplaceMsgInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.spile_text(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.msg_text(ProtoAdapter.STRING.decode(reader)); break;
          // Each occurrence of tag 3 is one element, so items keep the order in which they arrive.
          // Unlike the string tags, repeats accumulate instead of replacing.
          case 3: builder.replace_msg_items.add(ReplaceMsgItem.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read according to its wire type and stored, so re-encoding
            // writes it back after the known fields.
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
    public ReplaceMsgInfo redact(ReplaceMsgInfo value) {
      Builder builder = value.newBuilder();
      // Redacts every list element with ReplaceMsgItem's adapter, which drops each item's unknown
      // fields; both strings stay as they are.
      Internal.redactElements(builder.replace_msg_items, ReplaceMsgItem.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
