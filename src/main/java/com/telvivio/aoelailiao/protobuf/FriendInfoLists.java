/*
 * Wraps a repeated list of FriendInfo entries under tag 1, and ADAPTER converts it to and from
 * protobuf bytes. Each element is encoded and decoded by FriendInfo.ADAPTER as its own tag-1
 * entry, in list order. The Builder starts with an empty mutable list that decoding appends to.
 * build() hands that list to the constructor, which stores it through Internal.immutableCopyOf,
 * and newBuilder() takes a mutable list back out with Internal.copyOf.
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

/**
 * * 好友列表
 */
public final class FriendInfoLists extends Message<FriendInfoLists, FriendInfoLists.Builder> {
  public static final ProtoAdapter<FriendInfoLists> ADAPTER = new ProtoAdapter_FriendInfoLists();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.telvivio.aoelailiao.protobuf.FriendInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FriendInfo> friend_info_lists;

  public FriendInfoLists(List<FriendInfo> friend_info_lists) {
    this(friend_info_lists, ByteString.EMPTY);
  }

  public FriendInfoLists(List<FriendInfo> friend_info_lists, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.friend_info_lists = Internal.immutableCopyOf("friend_info_lists", friend_info_lists);
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.friend_info_lists = Internal.copyOf("friend_info_lists", friend_info_lists);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FriendInfoLists)) return false;
    FriendInfoLists o = (FriendInfoLists) other;
    // List equality is checked element by element in order, so the same friends in a different
    // order make unequal messages.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(friend_info_lists, o.friend_info_lists);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The result is 37 times the unknown-field hash plus the list's hash. List.hashCode is
      // order-sensitive, which keeps it consistent with equals().
      result = result * 37 + (friend_info_lists != null ? friend_info_lists.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (friend_info_lists != null) builder.append(", friend_info_lists=").append(friend_info_lists);
    return builder.replace(0, 2, "FriendInfoLists{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FriendInfoLists, Builder> {
    public List<FriendInfo> friend_info_lists;

    public Builder() {
      // Starting with a list rather than null lets decode() call add() without a null check.
      friend_info_lists = Internal.newMutableList();
    }

    public Builder friend_info_lists(List<FriendInfo> friend_info_lists) {
      // The setter keeps the caller's list object itself, so any edits made to that list before
      // build() are included in the built message.
      Internal.checkElementsNotNull(friend_info_lists);
      this.friend_info_lists = friend_info_lists;
      return this;
    }

    @Override
    public FriendInfoLists build() {
      return new FriendInfoLists(friend_info_lists, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FriendInfoLists extends ProtoAdapter<FriendInfoLists> {
    ProtoAdapter_FriendInfoLists() {
      super(FieldEncoding.LENGTH_DELIMITED, FriendInfoLists.class);
    }

    @Override
    public int encodedSize(FriendInfoLists value) {
      // asRepeated() sizes each element as a separate tag-1 entry, so an empty list adds nothing
      // beyond the unknown bytes.
      return FriendInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.friend_info_lists)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FriendInfoLists value) throws IOException {
      // Entries are written in list order, each with its own tag and length prefix, and the
      // unknown bytes follow them.
      if (value.friend_info_lists != null) FriendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.friend_info_lists);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FriendInfoLists decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 entry decodes one FriendInfo and appends it. The list therefore keeps wire
          // order, and entries separated by other tags are still gathered into one list.
          case 1: builder.friend_info_lists.add(FriendInfo.ADAPTER.decode(reader)); break;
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
    public FriendInfoLists redact(FriendInfoLists value) {
      Builder builder = value.newBuilder();
      // Runs FriendInfo.ADAPTER's redaction over the Builder's list. For each entry, that redacts
      // its attach info and drops its unknown fields.
      Internal.redactElements(builder.friend_info_lists, FriendInfo.ADAPTER);
      // The list's own unknown fields are dropped after the elements are handled.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
