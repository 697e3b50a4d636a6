/*
 * Holds six optional protobuf fields (tags 1 to 3 and 5 as uint32 or string, laid out as three
 * uint32 and three string) describing one message-category entry, as an immutable Wire message.
 * Instances come from the nested Builder or from ADAPTER's decode, and newBuilder copies an
 * instance back into a Builder so it can be changed and rebuilt. A null field is left out of
 * encoding, size counting, toString and hashing. Tags the adapter does not recognise are kept as
 * unknown bytes, written back out on encode and counted in equals and hashCode.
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

/**
 * 消息类型列表通知包体
 */
public final class NotifyClassMsgListInfo extends Message<NotifyClassMsgListInfo, NotifyClassMsgListInfo.Builder> {
  /**
   * Shared codec instance, passed to super in the constructor, so every instance encodes, decodes
   * and redacts through it.
   */
  public static final ProtoAdapter<NotifyClassMsgListInfo> ADAPTER = new ProtoAdapter_NotifyClassMsgListInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_MSG_CLASS_ID = 0;

  public static final String DEFAULT_MSG_CLASS_ICON = "";

  public static final String DEFAULT_MSG_CLASS_TITLE = "";

  public static final Integer DEFAULT_MSG_CLASS_HAVE_NEW_MSG = 0;

  public static final String DEFAULT_MSG_CLASS_RECENT_MSG_CONTENT = "";

  public static final Integer DEFAULT_UPDATE_TIME = 0;

  /**
   * 消息类型id
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer msg_class_id;

  /**
   * 消息类型图标
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String msg_class_icon;

  /**
   * 消息类型标题
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String msg_class_title;

  /**
   * 消息类型中是否有新消息
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 4
  )
  public final Integer msg_class_have_new_msg;

  /**
   * 消息类型最新消息内容
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public final String msg_class_recent_msg_content;

  /**
   * 消息更新时间
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 6
  )
  public final Integer update_time;

  /**
   * Builds an instance with no unknown fields; any argument may be null, and a null field is
   * simply not written on encode.
   */
  public NotifyClassMsgListInfo(Integer msg_class_id, String msg_class_icon, String msg_class_title, Integer msg_class_have_new_msg, String msg_class_recent_msg_content, Integer update_time) {
    this(msg_class_id, msg_class_icon, msg_class_title, msg_class_have_new_msg, msg_class_recent_msg_content, update_time, ByteString.EMPTY);
  }

  /**
   * unknownFields is raw protobuf bytes that encode appends verbatim after the known fields;
   * decode and Builder.build pass in the bytes collected for unrecognised tags here.
   */
  public NotifyClassMsgListInfo(Integer msg_class_id, String msg_class_icon, String msg_class_title, Integer msg_class_have_new_msg, String msg_class_recent_msg_content, Integer update_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_class_id = msg_class_id;
    this.msg_class_icon = msg_class_icon;
    this.msg_class_title = msg_class_title;
    this.msg_class_have_new_msg = msg_class_have_new_msg;
    this.msg_class_recent_msg_content = msg_class_recent_msg_content;
    this.update_time = update_time;
  }

  /**
   * Returns a Builder holding the same field values and unknown bytes, so changing the builder and
   * calling build yields a new instance while this one stays unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_class_id = msg_class_id;
    builder.msg_class_icon = msg_class_icon;
    builder.msg_class_title = msg_class_title;
    builder.msg_class_have_new_msg = msg_class_have_new_msg;
    builder.msg_class_recent_msg_content = msg_class_recent_msg_content;
    builder.update_time = update_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two instances are equal only when the unknown bytes and all six fields match, two nulls
   * counting as equal; a message decoded with an extra unrecognised tag therefore differs from one
   * built with the same known fields.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NotifyClassMsgListInfo)) return false;
    NotifyClassMsgListInfo o = (NotifyClassMsgListInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_class_id, o.msg_class_id)
        && Internal.equals(msg_class_icon, o.msg_class_icon)
        && Internal.equals(msg_class_title, o.msg_class_title)
        && Internal.equals(msg_class_have_new_msg, o.msg_class_have_new_msg)
        && Internal.equals(msg_class_recent_msg_content, o.msg_class_recent_msg_content)
        && Internal.equals(update_time, o.update_time);
  }

  @Override
  public int hashCode() {
    // hashCode is the inherited cache field; zero means not yet computed, so a value whose hash
    // really is zero is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in with multiplier 37 in declaration order, a null field adding 0, so
      // equal values always give the same hash.
      result = result * 37 + (msg_class_id != null ? msg_class_id.hashCode() : 0);
      result = result * 37 + (msg_class_icon != null ? msg_class_icon.hashCode() : 0);
      result = result * 37 + (msg_class_title != null ? msg_class_title.hashCode() : 0);
      result = result * 37 + (msg_class_have_new_msg != null ? msg_class_have_new_msg.hashCode() : 0);
      result = result * 37 + (msg_class_recent_msg_content != null ? msg_class_recent_msg_content.hashCode() : 0);
      result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_class_id != null) builder.append(", msg_class_id=").append(msg_class_id);
    if (msg_class_icon != null) builder.append(", msg_class_icon=").append(msg_class_icon);
    if (msg_class_title != null) builder.append(", msg_class_title=").append(msg_class_title);
    if (msg_class_have_new_msg != null) builder.append(", msg_class_have_new_msg=").append(msg_class_have_new_msg);
    if (msg_class_recent_msg_content != null) builder.append(", msg_class_recent_msg_content=").append(msg_class_recent_msg_content);
    if (update_time != null) builder.append(", update_time=").append(update_time);
    // Each present field was prefixed with ", ", and replacing the first two characters turns that
    // into the class-name header. With only msg_class_id=5 and title "a" the result is
    // NotifyClassMsgListInfo{msg_class_id=5, msg_class_title=a}; with every field null the buffer
    // is empty and the result is NotifyClassMsgListInfo{}.
    return builder.replace(0, 2, "NotifyClassMsgListInfo{").append('}').toString();
  }

  /**
   * Mutable, unsynchronised holder whose public fields can be set directly or through the chained
   * setters; unknown fields added to it end up in the built message.
   */
  public static final class Builder extends Message.Builder<NotifyClassMsgListInfo, Builder> {
    public Integer msg_class_id;

    public String msg_class_icon;

    public String msg_class_title;

    public Integer msg_class_have_new_msg;

    public String msg_class_recent_msg_content;

    public Integer update_time;

    public Builder() {
    }

    /**
     * 消息类型id
     */
    public Builder msg_class_id(Integer msg_class_id) {
      this.msg_class_id = msg_class_id;
      return this;
    }

    /**
     * 消息类型图标
     */
    public Builder msg_class_icon(String msg_class_icon) {
      this.msg_class_icon = msg_class_icon;
      return this;
    }

    /**
     * 消息类型标题
     */
    public Builder msg_class_title(String msg_class_title) {
      this.msg_class_title = msg_class_title;
      return this;
    }

    /**
     * 消息类型中是否有新消息
     */
    public Builder msg_class_have_new_msg(Integer msg_class_have_new_msg) {
      this.msg_class_have_new_msg = msg_class_have_new_msg;
      return this;
    }

    /**
     * 消息类型最新消息内容
     */
    public Builder msg_class_recent_msg_content(String msg_class_recent_msg_content) {
      this.msg_class_recent_msg_content = msg_class_recent_msg_content;
      return this;
    }

    /**
     * 消息更新时间
     */
    public Builder update_time(Integer update_time) {
      this.update_time = update_time;
      return this;
    }

    @Override
    public NotifyClassMsgListInfo build() {
      // buildUnknownFields supplies the bytes gathered by addUnknownField or addUnknownFields;
      // fields never set stay null in the built message.
      return new NotifyClassMsgListInfo(msg_class_id, msg_class_icon, msg_class_title, msg_class_have_new_msg, msg_class_recent_msg_content, update_time, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_NotifyClassMsgListInfo extends ProtoAdapter<NotifyClassMsgListInfo> {
    ProtoAdapter_NotifyClassMsgListInfo() {
      // LENGTH_DELIMITED makes this message, when nested in another, travel as a length-prefixed
      // run of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, NotifyClassMsgListInfo.class);
    }

    @Override
    public int encodedSize(NotifyClassMsgListInfo value) {
      // Sums key plus value size for each present field and adds the unknown bytes, and must match
      // what encode writes. For example msg_class_id=5 costs 2 bytes (one key byte for tag 1, one
      // varint byte) and msg_class_icon "abc" costs 5 (key, length byte, three bytes).
      return (value.msg_class_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.msg_class_id) : 0)
          + (value.msg_class_icon != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.msg_class_icon) : 0)
          + (value.msg_class_title != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.msg_class_title) : 0)
          + (value.msg_class_have_new_msg != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.msg_class_have_new_msg) : 0)
          + (value.msg_class_recent_msg_content != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.msg_class_recent_msg_content) : 0)
          + (value.update_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.update_time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NotifyClassMsgListInfo value) throws IOException {
      if (value.msg_class_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.msg_class_id);
      if (value.msg_class_icon != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.msg_class_icon);
      if (value.msg_class_title != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msg_class_title);
      if (value.msg_class_have_new_msg != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.msg_class_have_new_msg);
      if (value.msg_class_recent_msg_content != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.msg_class_recent_msg_content);
      if (value.update_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.update_time);
      // Unknown bytes are written after the known fields, so a decode-then-encode round trip keeps
      // tags this class does not define.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NotifyClassMsgListInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage must be paired around the loop; nextTag returns -1 once this
      // message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice keeps the later value, since each setter overwrites; uint32 values
          // above 2147483647 come out as negative Integers because Java int is signed.
          case 1: builder.msg_class_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.msg_class_icon(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.msg_class_title(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.msg_class_have_new_msg(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.msg_class_recent_msg_content(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.update_time(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored, so
            // its bytes are skipped correctly and survive re-encoding.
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
    public NotifyClassMsgListInfo redact(NotifyClassMsgListInfo value) {
      // Redaction here only drops the unknown fields; all six known fields are copied unchanged,
      // since none of their annotations marks them redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
