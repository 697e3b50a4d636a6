/*
 * Describes one group member as an immutable Wire protobuf message with four optional fields:
 * member_uid, join_type and invite_uid as uint32 values, and remark_name as a string.
 * GroupMemberListInfo embeds a list of these through ADAPTER. The adapter decodes bytes into a
 * Builder and calls build, and it encodes only the fields that are non-null; the count from
 * encodedSize must match the bytes encode writes. newBuilder copies a message back into a mutable
 * Builder for edits.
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

public final class GroupMemberUserInfo extends Message<GroupMemberUserInfo, GroupMemberUserInfo.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GroupMemberUserInfo> ADAPTER = new ProtoAdapter_GroupMemberUserInfo();

  /**
   * None of these defaults is applied by build or decode, so an absent field stays null, and
   * equals treats a null field as different from 0.
   */
  public static final Integer DEFAULT_MEMBER_UID = 0;

  public static final Integer DEFAULT_JOIN_TYPE = 0;

  public static final Integer DEFAULT_INVITE_UID = 0;

  public static final String DEFAULT_REMARK_NAME = "";

  /**
   * 群成员用户id
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer member_uid;

  /**
   * 入群方式
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2
  )
  public final Integer join_type;

  /**
   * 邀请群成员用户id
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 3
  )
  public final Integer invite_uid;

  /**
   * 群成员备注名称
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String remark_name;

  public GroupMemberUserInfo(Integer member_uid, Integer join_type, Integer invite_uid, String remark_name) {
    this(member_uid, join_type, invite_uid, remark_name, ByteString.EMPTY);
  }

  /**
   * Fields are stored exactly as given, with no defaults and no null checks, so any combination of
   * absent fields is allowed.
   */
  public GroupMemberUserInfo(Integer member_uid, Integer join_type, Integer invite_uid, String remark_name, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.member_uid = member_uid;
    this.join_type = join_type;
    this.invite_uid = invite_uid;
    this.remark_name = remark_name;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.member_uid = member_uid;
    builder.join_type = join_type;
    builder.invite_uid = invite_uid;
    builder.remark_name = remark_name;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupMemberUserInfo)) return false;
    GroupMemberUserInfo o = (GroupMemberUserInfo) other;
    // Unknown fields take part in equality, so two entries with the same four values are unequal
    // if only one of them was decoded with extra tags.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(member_uid, o.member_uid)
        && Internal.equals(join_type, o.join_type)
        && Internal.equals(invite_uid, o.invite_uid)
        && Internal.equals(remark_name, o.remark_name);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet, so a hash that really is 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (member_uid != null ? member_uid.hashCode() : 0);
      result = result * 37 + (join_type != null ? join_type.hashCode() : 0);
      result = result * 37 + (invite_uid != null ? invite_uid.hashCode() : 0);
      result = result * 37 + (remark_name != null ? remark_name.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (member_uid != null) builder.append(", member_uid=").append(member_uid);
    if (join_type != null) builder.append(", join_type=").append(join_type);
    if (invite_uid != null) builder.append(", invite_uid=").append(invite_uid);
    if (remark_name != null) builder.append(", remark_name=").append(remark_name);
    // Each part starts with ", ", which replace swaps for the class name. For member_uid=7 and
    // remark_name="a", with the other two fields null, the result is
    // GroupMemberUserInfo{member_uid=7, remark_name=a}. When every field is null, replace works on
    // an empty buffer and the result is GroupMemberUserInfo{}.
    return builder.replace(0, 2, "GroupMemberUserInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_GroupMemberUserInfo extends ProtoAdapter<GroupMemberUserInfo> {
    ProtoAdapter_GroupMemberUserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupMemberUserInfo.class);
    }

    @Override
    public int encodedSize(GroupMemberUserInfo value) {
      // A null field adds 0 bytes. member_uid=7 costs 2 bytes: one byte for the tag 1 key and one
      // byte for the varint 7. remark_name costs a key byte, a length prefix and its UTF-8 bytes,
      // so an empty string still costs 2 bytes, because only null is skipped.
      return (value.member_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.member_uid) : 0)
          + (value.join_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.join_type) : 0)
          + (value.invite_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.invite_uid) : 0)
          + (value.remark_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.remark_name) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupMemberUserInfo value) throws IOException {
      if (value.member_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.member_uid);
      if (value.join_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.join_type);
      if (value.invite_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.invite_uid);
      if (value.remark_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.remark_name);
      // Unknown fields are appended after the known tags, so a decode followed by an encode keeps
      // them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupMemberUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage limits reading to this entry's length inside the enclosing list message.
      // endMessage must receive the same token once the loop ends.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The uint32 value is held in a Java Integer, so values above Integer.MAX_VALUE come
          // back negative. If a tag repeats, the later value overwrites the earlier one.
          case 1: builder.member_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.join_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.invite_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.remark_name(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and kept on the
            // builder, not dropped.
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
    public GroupMemberUserInfo redact(GroupMemberUserInfo value) {
      // No field here is marked for redaction, so the only change is clearing unknown fields.
      // GroupMemberListInfo's redact runs this for every member entry.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GroupMemberUserInfo, Builder> {
    public Integer member_uid;

    public Integer join_type;

    public Integer invite_uid;

    public String remark_name;

    /**
     * All fields start null, and a field that is never set is left out when the message is
     * encoded.
     */
    public Builder() {
    }

    /**
     * 群成员用户id
     */
    public Builder member_uid(Integer member_uid) {
      this.member_uid = member_uid;
      return this;
    }

    /**
     * 入群方式
     */
    public Builder join_type(Integer join_type) {
      this.join_type = join_type;
      return this;
    }

    /**
     * 邀请群成员用户id
     */
    public Builder invite_uid(Integer invite_uid) {
      this.invite_uid = invite_uid;
      return this;
    }

    /**
     * 群成员备注名称
     */
    public Builder remark_name(String remark_name) {
      this.remark_name = remark_name;
      return this;
    }

    @Override
    public GroupMemberUserInfo build() {
      // buildUnknownFields carries the tags that decode collected with addUnknownField into the
      // new message.
      return new GroupMemberUserInfo(member_uid, join_type, invite_uid, remark_name, buildUnknownFields());
    }
  }
}
