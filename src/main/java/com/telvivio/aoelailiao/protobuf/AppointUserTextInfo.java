/*
 * Protobuf message pairing a repeated list of UINT32 values with one string, with a Builder and a
 * wire adapter. Decoding appends every tag-1 value to the builder's list and sets the string from
 * tag 2, keeping any other tag as an unknown field. Encoding writes the list elements, then the
 * string, then the unknown bytes. Built messages hold the list through Internal.immutableCopyOf,
 * and builders work on mutable lists.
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

public final class AppointUserTextInfo extends Message<AppointUserTextInfo, AppointUserTextInfo.Builder> {
  public static final ProtoAdapter<AppointUserTextInfo> ADAPTER = new ProtoAdapter_AppointUserTextInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Published for callers only; an absent msg_text stays null and is not replaced by this value.
   */
  public static final String DEFAULT_MSG_TEXT = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> user_ids;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String msg_text;

  public AppointUserTextInfo(List<Integer> user_ids, String msg_text) {
    this(user_ids, msg_text, ByteString.EMPTY);
  }

  public AppointUserTextInfo(List<Integer> user_ids, String msg_text, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Wrapping the list with immutableCopyOf keeps later edits to the source list out of the
    // message.
    this.user_ids = Internal.immutableCopyOf("user_ids", user_ids);
    this.msg_text = msg_text;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder a separate mutable list, so changes made through the builder leave this
    // message untouched.
    builder.user_ids = Internal.copyOf("user_ids", user_ids);
    builder.msg_text = msg_text;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AppointUserTextInfo)) return false;
    AppointUserTextInfo o = (AppointUserTextInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_ids, o.user_ids)
        && Internal.equals(msg_text, o.msg_text);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null list contributes 1, which matches the hashCode 1 that the List contract gives an
      // empty list.
      result = result * 37 + (user_ids != null ? user_ids.hashCode() : 1);
      result = result * 37 + (msg_text != null ? msg_text.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (user_ids != null) builder.append(", user_ids=").append(user_ids);
    if (msg_text != null) builder.append(", msg_text=").append(msg_text);
    return builder.replace(0, 2, "AppointUserTextInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AppointUserTextInfo, Builder> {
    public List<Integer> user_ids;

    public String msg_text;

    public Builder() {
      // The builder starts with an empty mutable list so that decode can append to it.
      user_ids = Internal.newMutableList();
    }

    public Builder user_ids(List<Integer> user_ids) {
      // Null elements are refused, but the list is stored by reference; anything the caller
      // changes in it before build() is picked up.
      Internal.checkElementsNotNull(user_ids);
      this.user_ids = user_ids;
      return this;
    }

    public Builder msg_text(String msg_text) {
      this.msg_text = msg_text;
      return this;
    }

    @Override
    public AppointUserTextInfo build() {
      return new AppointUserTextInfo(user_ids, msg_text, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AppointUserTextInfo extends ProtoAdapter<AppointUserTextInfo> {
    ProtoAdapter_AppointUserTextInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AppointUserTextInfo.class);
    }

    @Override
    public int encodedSize(AppointUserTextInfo value) {
      // Each element is sized with its own tag, so an empty list adds nothing; this total must
      // match what encode() writes.
      return ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(1, value.user_ids)
          + (value.msg_text != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg_text) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AppointUserTextInfo value) throws IOException {
      if (value.user_ids != null) ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 1, value.user_ids);
      if (value.msg_text != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg_text);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AppointUserTextInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag-1 occurrence appends one value, keeping wire order and duplicates.
          case 1: builder.user_ids.add(ProtoAdapter.UINT32.decode(reader)); break;
          // If tag 2 is repeated, the last value wins.
          case 2: builder.msg_text(ProtoAdapter.STRING.decode(reader)); break;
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
    public AppointUserTextInfo redact(AppointUserTextInfo value) {
      // No field is marked for redaction, so only the unknown fields are dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
