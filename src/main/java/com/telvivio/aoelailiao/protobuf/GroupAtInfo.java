/*
 * Holds a group message's mention data: a repeated list of AtInfo entries (tag 1) and an optional
 * text string (tag 2), with the Builder collecting values and the ADAPTER converting to and from
 * protobuf bytes. Decoding adds one AtInfo to the builder's list for each tag-1 record it meets,
 * in wire order, then builds the message. The constructor stores the list through
 * Internal.immutableCopyOf, so a built message's at_users cannot be modified through it.
 * Unrecognised tags are kept as unknown fields and written back on encode.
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

public final class GroupAtInfo extends Message<GroupAtInfo, GroupAtInfo.Builder> {
  public static final ProtoAdapter<GroupAtInfo> ADAPTER = new ProtoAdapter_GroupAtInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_STRING_CONTENT = "";

  /**
   * Repeated message field: each element goes on the wire as its own tag-1 length-delimited
   * record, so the list order is the order of those records.
   */
  @WireField(
      tag = 1,
      adapter = "com.telvivio.aoelailiao.protobuf.AtInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AtInfo> at_users;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String string_content;

  public GroupAtInfo(List<AtInfo> at_users, String string_content) {
    this(at_users, string_content, ByteString.EMPTY);
  }

  public GroupAtInfo(List<AtInfo> at_users, String string_content, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Wraps the caller's list with Internal.immutableCopyOf, so later changes to a Builder's list
    // do not show up in this message.
    this.at_users = Internal.immutableCopyOf("at_users", at_users);
    this.string_content = string_content;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Gives the builder its own list through Internal.copyOf, which lets redact edit the builder's
    // elements while this message's list stays as it is.
    builder.at_users = Internal.copyOf("at_users", at_users);
    builder.string_content = string_content;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupAtInfo)) return false;
    GroupAtInfo o = (GroupAtInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(at_users, o.at_users)
        && Internal.equals(string_content, o.string_content);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null list hashes as 1, unlike the 0 used for a null string, so the two missing cases
      // feed different values into the product.
      result = result * 37 + (at_users != null ? at_users.hashCode() : 1);
      result = result * 37 + (string_content != null ? string_content.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (at_users != null) builder.append(", at_users=").append(at_users);
    if (string_content != null) builder.append(", string_content=").append(string_content);
    // Present fields each add a leading ", " that is swapped for the class prefix; with nothing
    // present the output is GroupAtInfo{}.
    return builder.replace(0, 2, "GroupAtInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_GroupAtInfo extends ProtoAdapter<GroupAtInfo> {
    ProtoAdapter_GroupAtInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupAtInfo.class);
    }

    @Override
    public int encodedSize(GroupAtInfo value) {
      // The repeated adapter adds one key byte plus a length prefix plus the body for every
      // element, so an empty list adds 0 bytes.
      return AtInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.at_users)
          + (value.string_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.string_content) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupAtInfo value) throws IOException {
      if (value.at_users != null) AtInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.at_users);
      if (value.string_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.string_content);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupAtInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record decodes to a single AtInfo and is appended, so two records in the
          // input give a two-element list.
          case 1: builder.at_users.add(AtInfo.ADAPTER.decode(reader)); break;
          case 2: builder.string_content(ProtoAdapter.STRING.decode(reader)); break;
          // Unknown tags are read according to their wire encoding and kept instead of causing a
          // failure.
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
    public GroupAtInfo redact(GroupAtInfo value) {
      Builder builder = value.newBuilder();
      // Each AtInfo in the builder's copied list is replaced by its own redacted form, then
      // unknown fields are cleared; string_content stays as it was.
      Internal.redactElements(builder.at_users, AtInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GroupAtInfo, Builder> {
    public List<AtInfo> at_users;

    public String string_content;

    public Builder() {
      // Starts with an empty mutable list so decode can add to it directly without a null check.
      at_users = Internal.newMutableList();
    }

    public Builder at_users(List<AtInfo> at_users) {
      // Rejects a list that holds null elements before it replaces the current one.
      Internal.checkElementsNotNull(at_users);
      this.at_users = at_users;
      return this;
    }

    public Builder string_content(String string_content) {
      this.string_content = string_content;
      return this;
    }

    @Override
    public GroupAtInfo build() {
      // The builder's list is passed to the constructor, which takes its own immutable copy.
      return new GroupAtInfo(at_users, string_content, buildUnknownFields());
    }
  }
}
