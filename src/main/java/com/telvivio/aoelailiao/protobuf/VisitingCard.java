/*
 * Immutable protobuf message with five optional fields: two unsigned 32-bit numbers, uid at tag 1
 * and type at tag 2, and three strings, name, icon and show_content at tags 3 to 5. Unknown fields
 * are kept as raw bytes. The fields, the builder setters, equals, hashCode, toString, encodedSize,
 * encode and decode all walk the five fields in the same tag order, so a new field has to be added
 * to each of them. ADAPTER writes set fields in tag order followed by the unknown bytes, and
 * decode fills a Builder from tags until the message ends.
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

public final class VisitingCard extends Message<VisitingCard, VisitingCard.Builder> {
  public static final ProtoAdapter<VisitingCard> ADAPTER = new ProtoAdapter_VisitingCard();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_UID = 0;

  public static final Integer DEFAULT_TYPE = 0;

  public static final String DEFAULT_NAME = "";

  public static final String DEFAULT_ICON = "";

  public static final String DEFAULT_SHOW_CONTENT = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String icon;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String show_content;

  public VisitingCard(Integer uid, Integer type, String name, String icon, String show_content) {
    this(uid, type, name, icon, show_content, ByteString.EMPTY);
  }

  /**
   * Both constructors store the references as given; any field may be null, which marks it absent
   * so encode skips it.
   */
  public VisitingCard(Integer uid, Integer type, String name, String icon, String show_content,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.type = type;
    this.name = name;
    this.icon = icon;
    this.show_content = show_content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.type = type;
    builder.name = name;
    builder.icon = icon;
    builder.show_content = show_content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof VisitingCard)) return false;
    VisitingCard o = (VisitingCard) other;
    // Unknown fields take part in equality, so two cards with the same five values but different
    // unread tags differ.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(type, o.type)
        && Internal.equals(name, o.name)
        && Internal.equals(icon, o.icon)
        && Internal.equals(show_content, o.show_content);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 before adding the next field's hash, so field order matters,
      // and a null field adds 0.
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      result = result * 37 + (show_content != null ? show_content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (type != null) builder.append(", type=").append(type);
    if (name != null) builder.append(", name=").append(name);
    if (icon != null) builder.append(", icon=").append(icon);
    if (show_content != null) builder.append(", show_content=").append(show_content);
    // Null fields are left out: a card with only uid 7 and name "a" prints as "VisitingCard{uid=7,
    // name=a}".
    return builder.replace(0, 2, "VisitingCard{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<VisitingCard, Builder> {
    public Integer uid;

    public Integer type;

    public String name;

    public String icon;

    public String show_content;

    public Builder() {
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder icon(String icon) {
      this.icon = icon;
      return this;
    }

    public Builder show_content(String show_content) {
      this.show_content = show_content;
      return this;
    }

    @Override
    public VisitingCard build() {
      // build passes the unknown fields gathered so far through buildUnknownFields, together with
      // the five current values.
      return new VisitingCard(uid, type, name, icon, show_content, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_VisitingCard extends ProtoAdapter<VisitingCard> {
    ProtoAdapter_VisitingCard() {
      super(FieldEncoding.LENGTH_DELIMITED, VisitingCard.class);
    }

    @Override
    public int encodedSize(VisitingCard value) {
      // This sum must match the bytes encode writes. A card with uid 7 and name "ab" costs 2 for
      // uid (key and one varint byte) plus 4 for name (key, length and two bytes), 6 before any
      // unknown bytes.
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.type) : 0)
          + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.name) : 0)
          + (value.icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon) : 0)
          + (value.show_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.show_content) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, VisitingCard value) throws IOException {
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.type);
      if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name);
      if (value.icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon);
      if (value.show_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.show_content);
      // Unknown bytes are written last, after every known field, whatever their position in the
      // decoded input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public VisitingCard decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tags may come in any order and may repeat; each known tag calls its setter, so a repeated
      // tag keeps its last value and a field that never appears stays null.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.icon(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.show_content(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are decoded as raw values of their wire type and stored in the builder,
            // so they survive a decode and re-encode.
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
    public VisitingCard redact(VisitingCard value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; all five known fields, including name and show_content,
      // are copied unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
