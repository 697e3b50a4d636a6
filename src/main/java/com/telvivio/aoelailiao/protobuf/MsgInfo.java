/*
 * Defines an immutable chat message record for the Wire protobuf library. It holds a 64-bit
 * message id, a group flag, sender and receiver ids, a send time, a display type, a nested content
 * message and a client-side UUID string. The Builder gathers values, and build() passes them with
 * any collected unknown fields to the full constructor. ADAPTER encodes each non-null field by tag
 * followed by the preserved unknown bytes, and decodes by filling a new Builder until the message
 * ends. equals and hashCode cover every field plus the unknown fields, while toString lists only
 * the non-null fields.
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

public final class MsgInfo extends Message<MsgInfo, MsgInfo.Builder> {
  public static final ProtoAdapter<MsgInfo> ADAPTER = new ProtoAdapter_MsgInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class applies the DEFAULT_ constants, so a message without tag 1 decodes with
   * msg_id null, not 0.
   */
  public static final Long DEFAULT_MSG_ID = 0L;

  /**
   * UINT32 fields map to Java Integer, so wire values from 2^31 to 2^32-1 appear negative. For
   * example, 4294967295 on the wire decodes as -1.
   */
  public static final Integer DEFAULT_IS_GROUP_MSG = 0;

  public static final Integer DEFAULT_FROM_ID = 0;

  public static final Integer DEFAULT_TO_ID = 0;

  public static final Integer DEFAULT_MSG_TIME = 0;

  public static final Integer DEFAULT_MSG_SHOW_TYPE = 0;

  public static final String DEFAULT_CLIENT_MSG_UUID = "";

  /**
   * 消息ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  public final Long msg_id;

  /**
   * 是否为群消息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer is_group_msg;

  /**
   * 消息发送者ID
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer from_id;

  /**
   * 消息接收者ID
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer to_id;

  /**
   * 消息的发送时间
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer msg_time;

  /**
   * Fields tagged 1 to 15 fit their key in one byte. For this varint field the key is 6*8+0 = 48.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer msg_show_type;

  /**
   * 消息体
   */
  @WireField(
      tag = 7,
      adapter = "com.telvivio.aoelailiao.protobuf.MsgContentInfo#ADAPTER"
  )
  public final MsgContentInfo msg_content;

  /**
   * Tag 8 with wire type 2 gives key 66. The string is written as UTF-8 bytes preceded by their
   * length.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_msg_uuid;

  /**
   * Use this constructor when there are no unknown fields to keep; it delegates with
   * ByteString.EMPTY.
   */
  public MsgInfo(Long msg_id, Integer is_group_msg, Integer from_id, Integer to_id,
      Integer msg_time, Integer msg_show_type, MsgContentInfo msg_content, String client_msg_uuid) {
    this(msg_id, is_group_msg, from_id, to_id, msg_time, msg_show_type, msg_content, client_msg_uuid, ByteString.EMPTY);
  }

  public MsgInfo(Long msg_id, Integer is_group_msg, Integer from_id, Integer to_id,
      Integer msg_time, Integer msg_show_type, MsgContentInfo msg_content, String client_msg_uuid, ByteString unknownFields) {
    // The superclass stores the adapter and the unknown-field bytes that encode writes after the
    // known fields.
    super(ADAPTER, unknownFields);
    this.msg_id = msg_id;
    this.is_group_msg = is_group_msg;
    this.from_id = from_id;
    this.to_id = to_id;
    this.msg_time = msg_time;
    this.msg_show_type = msg_show_type;
    this.msg_content = msg_content;
    this.client_msg_uuid = client_msg_uuid;
  }

  @Override
  public Builder newBuilder() {
    // The builder copies every field reference and the unknown fields, so building it without
    // changes yields an equal message.
    Builder builder = new Builder();
    builder.msg_id = msg_id;
    builder.is_group_msg = is_group_msg;
    builder.from_id = from_id;
    builder.to_id = to_id;
    builder.msg_time = msg_time;
    builder.msg_show_type = msg_show_type;
    builder.msg_content = msg_content;
    builder.client_msg_uuid = client_msg_uuid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MsgInfo)) return false;
    MsgInfo o = (MsgInfo) other;
    // Unknown fields are compared first, so messages that differ only in unrecognised tags are
    // unequal. Two null fields compare as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_id, o.msg_id)
        && Internal.equals(is_group_msg, o.is_group_msg)
        && Internal.equals(from_id, o.from_id)
        && Internal.equals(to_id, o.to_id)
        && Internal.equals(msg_time, o.msg_time)
        && Internal.equals(msg_show_type, o.msg_show_type)
        && Internal.equals(msg_content, o.msg_content)
        && Internal.equals(client_msg_uuid, o.client_msg_uuid);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning "not computed", and each field is
    // folded in with a factor of 37. A message that hashes to exactly 0 recomputes the hash on
    // every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
      result = result * 37 + (is_group_msg != null ? is_group_msg.hashCode() : 0);
      result = result * 37 + (from_id != null ? from_id.hashCode() : 0);
      result = result * 37 + (to_id != null ? to_id.hashCode() : 0);
      result = result * 37 + (msg_time != null ? msg_time.hashCode() : 0);
      result = result * 37 + (msg_show_type != null ? msg_show_type.hashCode() : 0);
      result = result * 37 + (msg_content != null ? msg_content.hashCode() : 0);
      result = result * 37 + (client_msg_uuid != null ? client_msg_uuid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_id != null) builder.append(", msg_id=").append(msg_id);
    if (is_group_msg != null) builder.append(", is_group_msg=").append(is_group_msg);
    if (from_id != null) builder.append(", from_id=").append(from_id);
    if (to_id != null) builder.append(", to_id=").append(to_id);
    if (msg_time != null) builder.append(", msg_time=").append(msg_time);
    if (msg_show_type != null) builder.append(", msg_show_type=").append(msg_show_type);
    if (msg_content != null) builder.append(", msg_content=").append(msg_content);
    if (client_msg_uuid != null) builder.append(", client_msg_uuid=").append(client_msg_uuid);
    // Each part begins with ", ", and the first two characters are swapped for the prefix. msg_id
    // 7 and from_id 3 thus print as "MsgInfo{msg_id=7, from_id=3}", and an all-null message prints
    // as "MsgInfo{}".
    return builder.replace(0, 2, "MsgInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_MsgInfo extends ProtoAdapter<MsgInfo> {
    ProtoAdapter_MsgInfo() {
      // Declares wire type 2, which is how this message is framed when it is nested inside another
      // message.
      super(FieldEncoding.LENGTH_DELIMITED, MsgInfo.class);
    }

    @Override
    public int encodedSize(MsgInfo value) {
      // This sum must equal what encode writes, since it becomes the length prefix when the
      // message is nested. Example: msg_id 300 costs 1 key byte plus a 2-byte varint (300 needs 9
      // bits), and from_id 3 costs 2 bytes, 5 bytes together.
      return (value.msg_id != null ? ProtoAdapter.UINT64.encodedSizeWithTag(1, value.msg_id) : 0)
          + (value.is_group_msg != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.is_group_msg) : 0)
          + (value.from_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.from_id) : 0)
          + (value.to_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.to_id) : 0)
          + (value.msg_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.msg_time) : 0)
          + (value.msg_show_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.msg_show_type) : 0)
          + (value.msg_content != null ? MsgContentInfo.ADAPTER.encodedSizeWithTag(7, value.msg_content) : 0)
          + (value.client_msg_uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.client_msg_uuid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MsgInfo value) throws IOException {
      // Null fields are omitted entirely. The rest are written in tag order, then the stored
      // unknown bytes are appended unchanged.
      if (value.msg_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.msg_id);
      if (value.is_group_msg != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.is_group_msg);
      if (value.from_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.from_id);
      if (value.to_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.to_id);
      if (value.msg_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.msg_time);
      if (value.msg_show_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.msg_show_type);
      if (value.msg_content != null) MsgContentInfo.ADAPTER.encodeWithTag(writer, 7, value.msg_content);
      if (value.client_msg_uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.client_msg_uuid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MsgInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage must be paired around the loop. nextTag returns -1 when this
      // message's bytes are exhausted.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each case overwrites the builder field, so if a tag repeats, its last value is the one
          // kept.
          case 1: builder.msg_id(ProtoAdapter.UINT64.decode(reader)); break;
          case 2: builder.is_group_msg(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.from_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.to_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.msg_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.msg_show_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.msg_content(MsgContentInfo.ADAPTER.decode(reader)); break;
          case 8: builder.client_msg_uuid(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any tag not listed is read according to its wire type and kept as an unknown field,
            // so encode can emit it again.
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
    public MsgInfo redact(MsgInfo value) {
      // Only msg_content is redacted recursively and the unknown fields are cleared. The ids,
      // flag, time, display type and UUID are kept as they are.
      Builder builder = value.newBuilder();
      if (builder.msg_content != null) builder.msg_content = MsgContentInfo.ADAPTER.redact(builder.msg_content);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging object with public fields and chained setters. No field is required or checked
   * before build().
   */
  public static final class Builder extends Message.Builder<MsgInfo, Builder> {
    public Long msg_id;

    public Integer is_group_msg;

    public Integer from_id;

    public Integer to_id;

    public Integer msg_time;

    public Integer msg_show_type;

    public MsgContentInfo msg_content;

    public String client_msg_uuid;

    public Builder() {
    }

    public Builder msg_id(Long msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    public Builder is_group_msg(Integer is_group_msg) {
      this.is_group_msg = is_group_msg;
      return this;
    }

    public Builder from_id(Integer from_id) {
      this.from_id = from_id;
      return this;
    }

    public Builder to_id(Integer to_id) {
      this.to_id = to_id;
      return this;
    }

    public Builder msg_time(Integer msg_time) {
      this.msg_time = msg_time;
      return this;
    }

    public Builder msg_show_type(Integer msg_show_type) {
      this.msg_show_type = msg_show_type;
      return this;
    }

    public Builder msg_content(MsgContentInfo msg_content) {
      this.msg_content = msg_content;
      return this;
    }

    public Builder client_msg_uuid(String client_msg_uuid) {
      this.client_msg_uuid = client_msg_uuid;
      return this;
    }

    @Override
    public MsgInfo build() {
      // Every field is passed through as set, and buildUnknownFields supplies the bytes gathered
      // by addUnknownField during decode or by newBuilder.
      return new MsgInfo(msg_id, is_group_msg, from_id, to_id, msg_time, msg_show_type, msg_content, client_msg_uuid, buildUnknownFields());
    }
  }
}
