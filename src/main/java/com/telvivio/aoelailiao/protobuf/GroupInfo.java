/*
 * Holds one group record as an immutable protobuf message and converts it to and from the wire
 * format through the Wire library. Each field is a nullable boxed value, and null means absent, so
 * encode and toString skip it. Builder collects the values, either set by callers or filled one
 * tag at a time by the adapter's decode loop, and build() freezes them into a GroupInfo. The
 * nested adapter writes tags 1 to 9 in ascending order, and encodedSize mirrors encode's null
 * checks so the length prefix matches the bytes written. Unrecognised tags are kept as unknown
 * fields so they survive a decode and re-encode round trip.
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

public final class GroupInfo extends Message<GroupInfo, GroupInfo.Builder> {
  /**
   * Shared by all instances through the super constructor, and used by callers to encode, decode
   * and redact.
   */
  public static final ProtoAdapter<GroupInfo> ADAPTER = new ProtoAdapter_GroupInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_GROUP_ID = 0;

  public static final String DEFAULT_GROUP_NAME = "";

  public static final String DEFAULT_GROUP_ICON = "";

  public static final String DEFAULT_GROUP_NOTICE = "";

  public static final String DEFAULT_QR_CODE = "";

  public static final Integer DEFAULT_GROUP_STATE = 0;

  /**
   * UINT32 on the wire but a signed Integer here, so values from 2147483648 upward read back as
   * negative, e.g. 4294967295 decodes as -1.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer group_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_name;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_icon;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String group_notice;

  /**
   * Nested message written by its own adapter as a length-delimited sub-message; redact replaces
   * it with a redacted copy.
   */
  @WireField(
      tag = 5,
      adapter = "com.telvivio.aoelailiao.protobuf.GroupMemberListInfo#ADAPTER"
  )
  public final GroupMemberListInfo group_member_lists;

  @WireField(
      tag = 6,
      adapter = "com.telvivio.aoelailiao.protobuf.GroupAttachInfo#ADAPTER"
  )
  public final GroupAttachInfo group_attach_info;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String qr_code;

  @WireField(
      tag = 8,
      adapter = "com.telvivio.aoelailiao.protobuf.GroupNoticeInfo#ADAPTER"
  )
  public final GroupNoticeInfo group_notice_info;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer group_state;

  /**
   * For messages built directly by callers, which carry no unknown fields.
   */
  public GroupInfo(Integer group_id, String group_name, String group_icon, String group_notice,
      GroupMemberListInfo group_member_lists, GroupAttachInfo group_attach_info, String qr_code,
      GroupNoticeInfo group_notice_info, Integer group_state) {
    this(group_id, group_name, group_icon, group_notice, group_member_lists, group_attach_info, qr_code, group_notice_info, group_state, ByteString.EMPTY);
  }

  public GroupInfo(Integer group_id, String group_name, String group_icon, String group_notice,
      GroupMemberListInfo group_member_lists, GroupAttachInfo group_attach_info, String qr_code,
      GroupNoticeInfo group_notice_info, Integer group_state, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes; nulls are stored as given, not
    // replaced by defaults, so a null field stays absent when encoded.
    super(ADAPTER, unknownFields);
    this.group_id = group_id;
    this.group_name = group_name;
    this.group_icon = group_icon;
    this.group_notice = group_notice;
    this.group_member_lists = group_member_lists;
    this.group_attach_info = group_attach_info;
    this.qr_code = qr_code;
    this.group_notice_info = group_notice_info;
    this.group_state = group_state;
  }

  /**
   * Copies every field and the unknown-field bytes, so building the returned builder unchanged
   * yields an equal message; nested messages are the same instances, not copies.
   */
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_id = group_id;
    builder.group_name = group_name;
    builder.group_icon = group_icon;
    builder.group_notice = group_notice;
    builder.group_member_lists = group_member_lists;
    builder.group_attach_info = group_attach_info;
    builder.qr_code = qr_code;
    builder.group_notice_info = group_notice_info;
    builder.group_state = group_state;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GroupInfo)) return false;
    GroupInfo o = (GroupInfo) other;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different unrecognised bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(group_id, o.group_id)
        && Internal.equals(group_name, o.group_name)
        && Internal.equals(group_icon, o.group_icon)
        && Internal.equals(group_notice, o.group_notice)
        && Internal.equals(group_member_lists, o.group_member_lists)
        && Internal.equals(group_attach_info, o.group_attach_info)
        && Internal.equals(qr_code, o.qr_code)
        && Internal.equals(group_notice_info, o.group_notice_info)
        && Internal.equals(group_state, o.group_state);
  }

  @Override
  public int hashCode() {
    // Caches into the inherited hashCode field with 0 meaning "not yet computed"; a message whose
    // hash really is 0 is recomputed on every call and gets the same value.
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown-field hash and folds in each field with multiplier 37, null
      // counting as 0, covering the same fields that equals compares.
      result = unknownFields().hashCode();
      result = result * 37 + (group_id != null ? group_id.hashCode() : 0);
      result = result * 37 + (group_name != null ? group_name.hashCode() : 0);
      result = result * 37 + (group_icon != null ? group_icon.hashCode() : 0);
      result = result * 37 + (group_notice != null ? group_notice.hashCode() : 0);
      result = result * 37 + (group_member_lists != null ? group_member_lists.hashCode() : 0);
      result = result * 37 + (group_attach_info != null ? group_attach_info.hashCode() : 0);
      result = result * 37 + (qr_code != null ? qr_code.hashCode() : 0);
      result = result * 37 + (group_notice_info != null ? group_notice_info.hashCode() : 0);
      result = result * 37 + (group_state != null ? group_state.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and the first two characters are then
    // replaced by the prefix: group_id=5 and group_name "a" give ", group_id=5, group_name=a",
    // which becomes "GroupInfo{group_id=5, group_name=a}". With no fields set, the replace on the
    // empty builder yields "GroupInfo{}".
    StringBuilder builder = new StringBuilder();
    if (group_id != null) builder.append(", group_id=").append(group_id);
    if (group_name != null) builder.append(", group_name=").append(group_name);
    if (group_icon != null) builder.append(", group_icon=").append(group_icon);
    if (group_notice != null) builder.append(", group_notice=").append(group_notice);
    if (group_member_lists != null) builder.append(", group_member_lists=").append(group_member_lists);
    if (group_attach_info != null) builder.append(", group_attach_info=").append(group_attach_info);
    if (qr_code != null) builder.append(", qr_code=").append(qr_code);
    if (group_notice_info != null) builder.append(", group_notice_info=").append(group_notice_info);
    if (group_state != null) builder.append(", group_state=").append(group_state);
    return builder.replace(0, 2, "GroupInfo{").append('}').toString();
  }

  /**
   * Mutable counterpart used both by callers and by decode; its fields are public and can be set
   * directly or through the chained setters, each of which returns this.
   */
  public static final class Builder extends Message.Builder<GroupInfo, Builder> {
    public Integer group_id;

    public String group_name;

    public String group_icon;

    public String group_notice;

    public GroupMemberListInfo group_member_lists;

    public GroupAttachInfo group_attach_info;

    public String qr_code;

    public GroupNoticeInfo group_notice_info;

    public Integer group_state;

    public Builder() {
    }

    public Builder group_id(Integer group_id) {
      this.group_id = group_id;
      return this;
    }

    public Builder group_name(String group_name) {
      this.group_name = group_name;
      return this;
    }

    public Builder group_icon(String group_icon) {
      this.group_icon = group_icon;
      return this;
    }

    public Builder group_notice(String group_notice) {
      this.group_notice = group_notice;
      return this;
    }

    public Builder group_member_lists(GroupMemberListInfo group_member_lists) {
      this.group_member_lists = group_member_lists;
      return this;
    }

    public Builder group_attach_info(GroupAttachInfo group_attach_info) {
      this.group_attach_info = group_attach_info;
      return this;
    }

    public Builder qr_code(String qr_code) {
      this.qr_code = qr_code;
      return this;
    }

    public Builder group_notice_info(GroupNoticeInfo group_notice_info) {
      this.group_notice_info = group_notice_info;
      return this;
    }

    public Builder group_state(Integer group_state) {
      this.group_state = group_state;
      return this;
    }

    @Override
    public GroupInfo build() {
      // buildUnknownFields packs the tags gathered by addUnknownField or addUnknownFields into the
      // bytes the new message carries.
      return new GroupInfo(group_id, group_name, group_icon, group_notice, group_member_lists, group_attach_info, qr_code, group_notice_info, group_state, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GroupInfo extends ProtoAdapter<GroupInfo> {
    ProtoAdapter_GroupInfo() {
      // LENGTH_DELIMITED makes an enclosing message write this one prefixed by its byte length.
      super(FieldEncoding.LENGTH_DELIMITED, GroupInfo.class);
    }

    @Override
    public int encodedSize(GroupInfo value) {
      // Must use the same null checks and tags as encode, because this sum is written as the
      // length prefix when the message is nested, and a mismatch corrupts the stream. Unknown
      // fields count as their raw byte size since they are copied verbatim.
      return (value.group_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.group_id) : 0)
          + (value.group_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.group_name) : 0)
          + (value.group_icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.group_icon) : 0)
          + (value.group_notice != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.group_notice) : 0)
          + (value.group_member_lists != null ? GroupMemberListInfo.ADAPTER.encodedSizeWithTag(5, value.group_member_lists) : 0)
          + (value.group_attach_info != null ? GroupAttachInfo.ADAPTER.encodedSizeWithTag(6, value.group_attach_info) : 0)
          + (value.qr_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.qr_code) : 0)
          + (value.group_notice_info != null ? GroupNoticeInfo.ADAPTER.encodedSizeWithTag(8, value.group_notice_info) : 0)
          + (value.group_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, value.group_state) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GroupInfo value) throws IOException {
      // Fields go out in tag order 1 to 9, each only when non-null. The tag numbers are written
      // here directly, so changing an annotation's tag alone does not change the encoding.
      if (value.group_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.group_id);
      if (value.group_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.group_name);
      if (value.group_icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.group_icon);
      if (value.group_notice != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.group_notice);
      if (value.group_member_lists != null) GroupMemberListInfo.ADAPTER.encodeWithTag(writer, 5, value.group_member_lists);
      if (value.group_attach_info != null) GroupAttachInfo.ADAPTER.encodeWithTag(writer, 6, value.group_attach_info);
      if (value.qr_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.qr_code);
      if (value.group_notice_info != null) GroupNoticeInfo.ADAPTER.encodeWithTag(writer, 8, value.group_notice_info);
      if (value.group_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.group_state);
      // Unrecognised tags captured during decode are appended unchanged after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GroupInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage is handed back to endMessage so the reader can return to the
      // enclosing message's bounds after this message's bytes.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag repeats, the later value replaces
      // the earlier one, because each case simply calls the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.group_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.group_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.group_icon(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.group_notice(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.group_member_lists(GroupMemberListInfo.ADAPTER.decode(reader)); break;
          case 6: builder.group_attach_info(GroupAttachInfo.ADAPTER.decode(reader)); break;
          case 7: builder.qr_code(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.group_notice_info(GroupNoticeInfo.ADAPTER.decode(reader)); break;
          case 9: builder.group_state(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Any tag outside 1 to 9 is read with the raw adapter for its wire type and stored on
            // the builder, so it is neither lost nor treated as an error.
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
    public GroupInfo redact(GroupInfo value) {
      // Starts from a full copy, then redacts each non-null nested message through its own adapter
      // and drops unknown fields; the scalar and string fields are kept unchanged.
      Builder builder = value.newBuilder();
      if (builder.group_member_lists != null) builder.group_member_lists = GroupMemberListInfo.ADAPTER.redact(builder.group_member_lists);
      if (builder.group_attach_info != null) builder.group_attach_info = GroupAttachInfo.ADAPTER.redact(builder.group_attach_info);
      if (builder.group_notice_info != null) builder.group_notice_info = GroupNoticeInfo.ADAPTER.redact(builder.group_notice_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
