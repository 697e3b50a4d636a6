/*
 * Wraps one repeated unsigned field holding the user ids of a blacklist, stored through
 * Internal.immutableCopyOf. Builder starts with an empty mutable list so the decoder can append
 * ids one at a time. build() hands that list, plus the buffered unknown fields, to the
 * constructor. The private adapter published as ADAPTER writes each id as its own tag-1 entry,
 * reads them back in order and keeps unrecognised tags for re-encoding.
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

public final class UserBlackListInfo extends Message<UserBlackListInfo, UserBlackListInfo.Builder> {
  public static final ProtoAdapter<UserBlackListInfo> ADAPTER = new ProtoAdapter_UserBlackListInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Order is kept as received and duplicates are not removed. Each element is encoded as a
   * separate tag-1 varint, so three ids cost three keys.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  public final List<Integer> blacklist_uid_lists;

  public UserBlackListInfo(List<Integer> blacklist_uid_lists) {
    this(blacklist_uid_lists, ByteString.EMPTY);
  }

  public UserBlackListInfo(List<Integer> blacklist_uid_lists, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.blacklist_uid_lists = Internal.immutableCopyOf("blacklist_uid_lists", blacklist_uid_lists);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // The builder gets a separate list through Internal.copyOf, so additions made through the
    // builder work on that list rather than on the message's field.
    builder.blacklist_uid_lists = Internal.copyOf("blacklist_uid_lists", blacklist_uid_lists);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserBlackListInfo)) return false;
    UserBlackListInfo o = (UserBlackListInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(blacklist_uid_lists, o.blacklist_uid_lists);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field. The list hash depends on element order, so [1, 2]
    // and [2, 1] differ in both hash and equality.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (blacklist_uid_lists != null ? blacklist_uid_lists.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (blacklist_uid_lists != null) builder.append(", blacklist_uid_lists=").append(blacklist_uid_lists);
    return builder.replace(0, 2, "UserBlackListInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserBlackListInfo, Builder> {
    public List<Integer> blacklist_uid_lists;

    public Builder() {
      // Starts non-null so decode can call add on it directly without a null check.
      blacklist_uid_lists = Internal.newMutableList();
    }

    public Builder blacklist_uid_lists(List<Integer> blacklist_uid_lists) {
      // Rejects a list containing null elements before storing it. The list itself is kept by
      // reference until build passes it to the constructor.
      Internal.checkElementsNotNull(blacklist_uid_lists);
      this.blacklist_uid_lists = blacklist_uid_lists;
      return this;
    }

    @Override
    public UserBlackListInfo build() {
      return new UserBlackListInfo(blacklist_uid_lists, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserBlackListInfo extends ProtoAdapter<UserBlackListInfo> {
    ProtoAdapter_UserBlackListInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, UserBlackListInfo.class);
    }

    @Override
    public int encodedSize(UserBlackListInfo value) {
      // asRepeated sizes every element with its own key. Ids 1 and 300 give 2 + 3 = 5 bytes,
      // because 300 needs a two-byte varint after its one-byte key.
      return ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(1, value.blacklist_uid_lists)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserBlackListInfo value) throws IOException {
      if (value.blacklist_uid_lists != null) ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 1, value.blacklist_uid_lists);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserBlackListInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 occurrence appends one id, so the list follows wire order.
          case 1: builder.blacklist_uid_lists.add(ProtoAdapter.UINT32.decode(reader)); break;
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
    public UserBlackListInfo redact(UserBlackListInfo value) {
      // Only the unknown fields are removed; the ids are copied unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
