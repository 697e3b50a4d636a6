/*
 * Carries a group notice as an immutable Wire protobuf message: the notice text as a string, plus
 * update_time and editor_uid as uint32 values, each of them optional. ADAPTER turns bytes into a
 * message by filling a Builder tag by tag and calling build. It turns a message into bytes by
 * writing the non-null fields and then any unknown fields, and encodedSize has to report exactly
 * the count that encode writes. newBuilder gives a mutable copy for changes, and redact strips
 * unknown fields.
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

public final class GroupNoticeInfo extends Message<GroupNoticeInfo, GroupNoticeInfo.Builder> {
  private static final long serialVersionUID = 0L;

  public static final ProtoAdapter<GroupNoticeInfo> ADAPTER = new ProtoAdapter_GroupNoticeInfo();

  /**
   * build and decode do not apply these defaults, so a notice decoded without tag 1 has a null
   * group_notice_content, not an empty one.
   */
  public static final String DEFAULT_GROUP_NOTICE_CONTENT = "";

  public static final Integer DEFAULT_UPDATE_TIME = 0;

  public static final Integer DEFAULT_EDITOR_UID = 0;

  /**
   * 群公告内容
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String group_notice_content;

  /**
   * 最新公告时间
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2
  )
  public final Integer update_time;

  /**
   * 公告修改人用户id
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 3
  )
  public final Integer editor_uid;

  public GroupNoticeInfo(String group_notice_content, Integer update_time, Integer editor_uid) {
    this(group_notice_content, update_time, editor_uid, ByteString.EMPTY);
  }

  /**
   * Values are stored as given, with no checks, and unknownFields holds any tags that decode could
   * not match.
   */
  public GroupNoticeInfo(String group_notice_content, Integer update_time, Integer editor_uid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_notice_content = group_notice_content;
    this.update_time = update_time;
    this.editor_uid = editor_uid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_notice_content = group_notice_content;
    builder.update_time = update_time;
    builder.editor_uid = editor_uid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupNoticeInfo)) return false;
    GroupNoticeInfo o = (GroupNoticeInfo) other;
    // Unknown fields are compared too, so two notices with the same three values are unequal if
    // only one of them was decoded with extra tags.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(group_notice_content, o.group_notice_content)
        && Internal.equals(update_time, o.update_time)
        && Internal.equals(editor_uid, o.editor_uid);
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means the hash has not been computed yet, so a hash that really is 0 is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (group_notice_content != null ? group_notice_content.hashCode() : 0);
      result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
      result = result * 37 + (editor_uid != null ? editor_uid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (group_notice_content != null) builder.append(", group_notice_content=").append(group_notice_content);
    if (update_time != null) builder.append(", update_time=").append(update_time);
    if (editor_uid != null) builder.append(", editor_uid=").append(editor_uid);
    // For group_notice_content="hi", update_time null and editor_uid=3, the buffer holds ",
    // group_notice_content=hi, editor_uid=3", and replace turns the leading ", " into the class
    // name, giving GroupNoticeInfo{group_notice_content=hi, editor_uid=3}.
    return builder.replace(0, 2, "GroupNoticeInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_GroupNoticeInfo extends ProtoAdapter<GroupNoticeInfo> {
    ProtoAdapter_GroupNoticeInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, GroupNoticeInfo.class);
    }

    @Override
    public int encodedSize(GroupNoticeInfo value) {
      // A notice text of "hi" costs 4 bytes: a key byte, a length byte and two UTF-8 bytes. An
      // empty string still costs 2 bytes, because only null is skipped.
      return (value.group_notice_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_notice_content) : 0)
          + (value.update_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.update_time) : 0)
          + (value.editor_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.editor_uid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupNoticeInfo value) throws IOException {
      if (value.group_notice_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_notice_content);
      if (value.update_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.update_time);
      if (value.editor_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.editor_uid);
      // Unknown fields go after the known tags so they survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupNoticeInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token ties this read to the notice's own length when it is nested in another message.
      // endMessage needs the same token.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.group_notice_content(ProtoAdapter.STRING.decode(reader)); break;
          // update_time is a uint32 held in a Java Integer, so values above Integer.MAX_VALUE read
          // back as negative. A repeated tag overwrites the earlier value.
          case 2: builder.update_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.editor_uid(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Each unrecognised tag is decoded raw for its wire type and kept on the builder.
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
    public GroupNoticeInfo redact(GroupNoticeInfo value) {
      // None of the three fields is marked for redaction, so redaction only clears unknown fields
      // and keeps the notice values.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<GroupNoticeInfo, Builder> {
    public String group_notice_content;

    public Integer update_time;

    public Integer editor_uid;

    public Builder() {
    }

    /**
     * 群公告内容
     */
    public Builder group_notice_content(String group_notice_content) {
      this.group_notice_content = group_notice_content;
      return this;
    }

    /**
     * 最新公告时间
     */
    public Builder update_time(Integer update_time) {
      this.update_time = update_time;
      return this;
    }

    /**
     * 公告修改人用户id
     */
    public Builder editor_uid(Integer editor_uid) {
      this.editor_uid = editor_uid;
      return this;
    }

    @Override
    public GroupNoticeInfo build() {
      // buildUnknownFields passes the tags gathered during decode into the new message.
      return new GroupNoticeInfo(group_notice_content, update_time, editor_uid, buildUnknownFields());
    }
  }
}
