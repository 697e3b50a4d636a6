/*
 * Holds an immutable protobuf message of three optional strings, show_content, jump_url and
 * show_content_color, under tags 1 to 3, and serves as the element type of ReplaceMsgInfo's
 * replace_msg_items list. Values come in through the constructors or the Builder, and newBuilder
 * copies them back out for edits. ADAPTER encodes the non-null strings in tag order followed by
 * any kept unknown bytes. It decodes by reading tags into a Builder until the message ends.
 * Because the adapter is LENGTH_DELIMITED, each item nested in a list is written with its own
 * length prefix.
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

public final class ReplaceMsgItem extends Message<ReplaceMsgItem, ReplaceMsgItem.Builder> {
  public static final ProtoAdapter<ReplaceMsgItem> ADAPTER = new ProtoAdapter_ReplaceMsgItem();

  private static final long serialVersionUID = 0L;

  /**
   * None of these defaults is applied by the constructors, the Builder or decode, so an absent
   * string stays null.
   */
  public static final String DEFAULT_SHOW_CONTENT = "";

  public static final String DEFAULT_JUMP_URL = "";

  public static final String DEFAULT_SHOW_CONTENT_COLOR = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String show_content;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String jump_url;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String show_content_color;

  public ReplaceMsgItem(String show_content, String jump_url, String show_content_color) {
    this(show_content, jump_url, show_content_color, ByteString.EMPTY);
  }

  /**
   * Each string is stored as given, including null, and encode leaves a null string out.
   */
  public ReplaceMsgItem(String show_content, String jump_url, String show_content_color, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.show_content = show_content;
    this.jump_url = jump_url;
    this.show_content_color = show_content_color;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.show_content = show_content;
    builder.jump_url = jump_url;
    builder.show_content_color = show_content_color;
    // Copying the unknown fields into the builder keeps them when the message is rebuilt after
    // edits.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReplaceMsgItem)) return false;
    ReplaceMsgItem o = (ReplaceMsgItem) other;
    // Unknown fields are compared as well, so items with equal strings can still differ.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(show_content, o.show_content)
        && Internal.equals(jump_url, o.jump_url)
        && Internal.equals(show_content_color, o.show_content_color);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Each field folds in as result * 37 + its hash, with null counting as 0. With all three
    // strings null the result is the unknown-fields hash multiplied by 37 three times, that is by
    // 50653. A stored 0 means not yet computed, so a true hash of 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (show_content != null ? show_content.hashCode() : 0);
      result = result * 37 + (jump_url != null ? jump_url.hashCode() : 0);
      result = result * 37 + (show_content_color != null ? show_content_color.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (show_content != null) builder.append(", show_content=").append(show_content);
    if (jump_url != null) builder.append(", jump_url=").append(jump_url);
    if (show_content_color != null) builder.append(", show_content_color=").append(show_content_color);
    // Only set fields appear, each after ", ", and the replace swaps the first separator for the
    // prefix. With only jump_url "a" set, ", jump_url=a" becomes ReplaceMsgItem{jump_url=a}.
    return builder.replace(0, 2, "ReplaceMsgItem{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ReplaceMsgItem, Builder> {
    public String show_content;

    public String jump_url;

    public String show_content_color;

    public Builder() {
    }

    public Builder show_content(String show_content) {
      this.show_content = show_content;
      return this;
    }

    public Builder jump_url(String jump_url) {
      this.jump_url = jump_url;
      return this;
    }

    public Builder show_content_color(String show_content_color) {
      this.show_content_color = show_content_color;
      return this;
    }

    @Override
    public ReplaceMsgItem build() {
      return new ReplaceMsgItem(show_content, jump_url, show_content_color, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ReplaceMsgItem extends ProtoAdapter<ReplaceMsgItem> {
    ProtoAdapter_ReplaceMsgItem() {
      super(FieldEncoding.LENGTH_DELIMITED, ReplaceMsgItem.class);
    }

    @Override
    public int encodedSize(ReplaceMsgItem value) {
      // This has to match encode byte for byte, so it skips the same null strings and adds the raw
      // unknown-field size.
      return (value.show_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.show_content) : 0)
          + (value.jump_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.jump_url) : 0)
          + (value.show_content_color != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.show_content_color) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ReplaceMsgItem value) throws IOException {
      if (value.show_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.show_content);
      if (value.jump_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.jump_url);
      if (value.show_content_color != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.show_content_color);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ReplaceMsgItem decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop stops when nextTag returns -1 at this message's end. A repeated tag overwrites
      // the earlier string.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.show_content(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.jump_url(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.show_content_color(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read according to its wire type and stored so that encode
            // writes it back after tag 3.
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
    public ReplaceMsgItem redact(ReplaceMsgItem value) {
      // Only the unknown fields are dropped, and all three strings, jump_url included, stay as
      // they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
