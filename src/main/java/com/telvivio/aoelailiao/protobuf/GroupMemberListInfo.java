/*
 * Holds a group's member listing as an immutable Wire protobuf message: an optional root_uid, a
 * list of admin uids and a list of nested GroupMemberUserInfo entries. ADAPTER.decode turns bytes
 * into a message by filling a Builder tag by tag and then calling build. encode and encodedSize
 * walk the same three tags in the other direction, and their byte counts must agree. newBuilder
 * copies a message back into a Builder for editing. Tags that decode does not recognise are stored
 * on the message and written back out by encode.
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

public final class GroupMemberListInfo extends Message<GroupMemberListInfo, GroupMemberListInfo.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GroupMemberListInfo> ADAPTER = new ProtoAdapter_GroupMemberListInfo();

  /**
   * Neither build nor decode reads this value, so a missing root_uid stays null rather than
   * becoming 0.
   */
  public static final Integer DEFAULT_ROOT_UID = 0;

  /**
   * 创建者用户id
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer root_uid;

  /**
   * 群管理员用户id列表
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED,
      tag = 2
  )
  public final List<Integer> admin_uid_list;

  /**
   * 群成员信息列表
   */
  @WireField(
      adapter = "com.telvivio.aoelailiao.protobuf.GroupMemberUserInfo#ADAPTER",
      label = WireField.Label.REPEATED,
      tag = 3
  )
  public final List<GroupMemberUserInfo> member_user_infos;

  public GroupMemberListInfo(Integer root_uid, List<Integer> admin_uid_list, List<GroupMemberUserInfo> member_user_infos) {
    this(root_uid, admin_uid_list, member_user_infos, ByteString.EMPTY);
  }

  /**
   * The list arguments are copied into unmodifiable lists, so later changes to a Builder's lists
   * do not reach a built message.
   */
  public GroupMemberListInfo(Integer root_uid, List<Integer> admin_uid_list, List<GroupMemberUserInfo> member_user_infos, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.root_uid = root_uid;
    this.admin_uid_list = Internal.immutableCopyOf("admin_uid_list", admin_uid_list);
    this.member_user_infos = Internal.immutableCopyOf("member_user_infos", member_user_infos);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.root_uid = root_uid;
    // Mutable copies let a caller add or remove entries on the builder without touching this
    // message's unmodifiable lists.
    builder.admin_uid_list = Internal.copyOf("admin_uid_list", admin_uid_list);
    builder.member_user_infos = Internal.copyOf("member_user_infos", member_user_infos);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupMemberListInfo)) return false;
    GroupMemberListInfo o = (GroupMemberListInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(root_uid, o.root_uid)
        && Internal.equals(admin_uid_list, o.admin_uid_list)
        && Internal.equals(member_user_infos, o.member_user_infos);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, and 0 means the hash has not been computed
    // yet, so a message whose hash really is 0 recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (root_uid != null ? root_uid.hashCode() : 0);
      result = result * 37 + (admin_uid_list != null ? admin_uid_list.hashCode() : 1);
      result = result * 37 + (member_user_infos != null ? member_user_infos.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (root_uid != null) builder.append(", root_uid=").append(root_uid);
    if (admin_uid_list != null) builder.append(", admin_uid_list=").append(admin_uid_list);
    if (member_user_infos != null) builder.append(", member_user_infos=").append(member_user_infos);
    // Every appended part starts with ", ", so replacing the first two characters with the class
    // name drops the leading separator. For root_uid=5 and two empty lists the result is
    // GroupMemberListInfo{root_uid=5, admin_uid_list=[], member_user_infos=[]}.
    return builder.replace(0, 2, "GroupMemberListInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_GroupMemberListInfo extends ProtoAdapter<GroupMemberListInfo> {
    ProtoAdapter_GroupMemberListInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupMemberListInfo.class);
    }

    @Override
    public int encodedSize(GroupMemberListInfo value) {
      // asRepeated is the unpacked form, so each admin uid is written with its own tag 2, and each
      // member entry is written with its own tag 3 and a length prefix. An empty list adds 0
      // bytes.
      return (value.root_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.root_uid) : 0)
          + UINT32.asRepeated().encodedSizeWithTag(2, value.admin_uid_list)
          + GroupMemberUserInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.member_user_infos)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupMemberListInfo value) throws IOException {
      if (value.root_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.root_uid);
      if (value.admin_uid_list != null) UINT32.asRepeated().encodeWithTag(writer, 2, value.admin_uid_list);
      if (value.member_user_infos != null) GroupMemberUserInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.member_user_infos);
      // Unknown fields are written last, after the known tags, so bytes kept by decode go back out
      // when the message is re-encoded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupMemberListInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage limits reading to this message's own length, which matters
      // when the message is nested. endMessage must be called with the same token after the loop.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.root_uid(ProtoAdapter.UINT32.decode(reader)); break;
          // A repeated field arrives as one element per tag occurrence, so each element is
          // appended to the list that the Builder constructor created.
          case 2: builder.admin_uid_list.add(UINT32.decode(reader)); break;
          case 3: builder.member_user_infos.add(GroupMemberUserInfo.ADAPTER.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored on the
            // builder instead of being skipped.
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
    public GroupMemberListInfo redact(GroupMemberListInfo value) {
      Builder builder = value.newBuilder();
      // Each nested member entry is redacted by its own adapter, then the unknown fields are
      // cleared.
      Internal.redactElements(builder.member_user_infos, GroupMemberUserInfo.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GroupMemberListInfo, Builder> {
    public Integer root_uid;

    public List<Integer> admin_uid_list;

    public List<GroupMemberUserInfo> member_user_infos;

    public Builder() {
      admin_uid_list = Internal.newMutableList();
      member_user_infos = Internal.newMutableList();
    }

    /**
     * 创建者用户id
     */
    public Builder root_uid(Integer root_uid) {
      this.root_uid = root_uid;
      return this;
    }

    /**
     * 群管理员用户id列表
     */
    public Builder admin_uid_list(List<Integer> admin_uid_list) {
      // Null elements are checked for, but the caller's own list is stored, so edits the caller
      // makes to that list before build still reach the message.
      Internal.checkElementsNotNull(admin_uid_list);
      this.admin_uid_list = admin_uid_list;
      return this;
    }

    /**
     * 群成员信息列表
     */
    public Builder member_user_infos(List<GroupMemberUserInfo> member_user_infos) {
      Internal.checkElementsNotNull(member_user_infos);
      this.member_user_infos = member_user_infos;
      return this;
    }

    @Override
    public GroupMemberListInfo build() {
      return new GroupMemberListInfo(root_uid, admin_uid_list, member_user_infos, buildUnknownFields());
    }
  }
}
