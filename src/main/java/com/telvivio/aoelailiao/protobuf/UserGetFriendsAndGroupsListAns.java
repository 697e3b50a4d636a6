/*
 * Defines an immutable response message that carries a numeric result code, a result text, a list
 * of UserInfo entries, a list of GroupInfo entries and an opaque byte payload, serialized with the
 * Wire protobuf runtime. Decoding goes through a Builder whose two lists start empty and gain one
 * element for each occurrence of tag 3 or tag 4. Encoding writes tags 1, 2, 3, 4 and 32 in that
 * order and then any unknown fields kept from decoding. The list elements are messages themselves,
 * so sizing, encoding and redaction hand each element to UserInfo.ADAPTER or GroupInfo.ADAPTER.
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

public final class UserGetFriendsAndGroupsListAns extends Message<UserGetFriendsAndGroupsListAns, UserGetFriendsAndGroupsListAns.Builder> {
  public static final ProtoAdapter<UserGetFriendsAndGroupsListAns> ADAPTER = new ProtoAdapter_UserGetFriendsAndGroupsListAns();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by the constructors or the Builder, so unset scalar fields stay
   * null and are not encoded.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer result_code;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String result_string;

  /**
   * Each element is written as its own tag-3 record, so an empty list writes nothing and decodes
   * back as an empty list rather than null.
   */
  @WireField(
      adapter = "com.telvivio.aoelailiao.protobuf.UserInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 3
  )
  public final List<UserInfo> friend_infos;

  @WireField(
      adapter = "com.telvivio.aoelailiao.protobuf.GroupInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 4
  )
  public final List<GroupInfo> group_infos;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public UserGetFriendsAndGroupsListAns(Integer result_code, String result_string, List<UserInfo> friend_infos, List<GroupInfo> group_infos, ByteString attach_data) {
    this(result_code, result_string, friend_infos, group_infos, attach_data, ByteString.EMPTY);
  }

  /**
   * The lists are copied into immutable lists, so later changes to the caller's or the builder's
   * list do not reach this message.
   */
  public UserGetFriendsAndGroupsListAns(Integer result_code, String result_string, List<UserInfo> friend_infos, List<GroupInfo> group_infos, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.friend_infos = Internal.immutableCopyOf("friend_infos", friend_infos);
    this.group_infos = Internal.immutableCopyOf("group_infos", group_infos);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    // The builder gets mutable copies, so edits made through it leave this message's immutable
    // lists untouched.
    builder.friend_infos = Internal.copyOf("friend_infos", friend_infos);
    builder.group_infos = Internal.copyOf("group_infos", group_infos);
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetFriendsAndGroupsListAns)) return false;
    UserGetFriendsAndGroupsListAns o = (UserGetFriendsAndGroupsListAns) other;
    // List equality compares elements pairwise in order, using each element's equals.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(friend_infos, o.friend_infos)
        && Internal.equals(group_infos, o.group_infos)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      // A null list would add 1 here, and so does an empty list, because a java.util.List with no
      // elements hashes to 1.
      result = result * 37 + (friend_infos != null ? friend_infos.hashCode() : 1);
      result = result * 37 + (group_infos != null ? group_infos.hashCode() : 1);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    // Lists print through their own toString, so each element appears as its message's toString
    // output.
    if (friend_infos != null) builder.append(", friend_infos=").append(friend_infos);
    if (group_infos != null) builder.append(", group_infos=").append(group_infos);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "UserGetFriendsAndGroupsListAns{").append('}').toString();
  }

  private static final class ProtoAdapter_UserGetFriendsAndGroupsListAns extends ProtoAdapter<UserGetFriendsAndGroupsListAns> {
    ProtoAdapter_UserGetFriendsAndGroupsListAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetFriendsAndGroupsListAns.class);
    }

    @Override
    public int encodedSize(UserGetFriendsAndGroupsListAns value) {
      // asRepeated() sizes every element as a separate record with its own key and length prefix;
      // two friends of 10 encoded bytes each add (1 + 1 + 10) * 2 = 24.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + UserInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.friend_infos)
          + GroupInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.group_infos)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetFriendsAndGroupsListAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      // Elements are written in list order, and decode reproduces that order by appending.
      if (value.friend_infos != null) UserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.friend_infos);
      if (value.group_infos != null) GroupInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.group_infos);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetFriendsAndGroupsListAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when the bytes opened by beginMessage are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // Appends instead of replacing, so the list grows by one for each tag-3 record; this
          // relies on the Builder constructor having created the list.
          case 3: builder.friend_infos.add(UserInfo.ADAPTER.decode(reader)); break;
          case 4: builder.group_infos.add(GroupInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Tags other than those listed are kept as unknown fields with their wire type, so
          // encode can write them back out.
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
    public UserGetFriendsAndGroupsListAns redact(UserGetFriendsAndGroupsListAns value) {
      Builder builder = value.newBuilder();
      // List elements are messages that may hold redacted fields, so each one in the builder's
      // mutable copy is replaced by its adapter's redacted version before the unknown fields are
      // cleared.
      Internal.redactElements(builder.friend_infos, UserInfo.ADAPTER);
      Internal.redactElements(builder.group_infos, GroupInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<UserGetFriendsAndGroupsListAns, Builder> {
    public Integer result_code;

    public String result_string;

    public List<UserInfo> friend_infos;

    public List<GroupInfo> group_infos;

    public ByteString attach_data;

    /**
     * Both lists start empty and mutable so that decode can add to them directly and a fresh
     * builder never passes a null list to build().
     */
    public Builder() {
      friend_infos = Internal.newMutableList();
      group_infos = Internal.newMutableList();
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * Null elements are rejected here; the list object itself is stored, and the message
     * constructor later copies it.
     */
    public Builder friend_infos(List<UserInfo> friend_infos) {
      Internal.checkElementsNotNull(friend_infos);
      this.friend_infos = friend_infos;
      return this;
    }

    public Builder group_infos(List<GroupInfo> group_infos) {
      Internal.checkElementsNotNull(group_infos);
      this.group_infos = group_infos;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetFriendsAndGroupsListAns build() {
      // Hands the current values and any unknown fields collected by the base builder to the
      // constructor, which makes immutable copies of the lists.
      return new UserGetFriendsAndGroupsListAns(result_code, result_string, friend_infos, group_infos, attach_data, buildUnknownFields());
    }
  }
}
