/*
 * Holds one message notification as an immutable Wire message with four uint32 fields and a nested
 * NoticeMsg at tag 4. Instances come from the Builder or from ADAPTER's decode, and newBuilder
 * copies one back into a Builder for changes. A null field is omitted from encoding, size,
 * toString and hashing, and unrecognised tags are kept as unknown bytes that are re-encoded and
 * counted in equals and hashCode. The nested notice is sized, encoded, decoded and redacted
 * through NoticeMsg.ADAPTER.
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
 * 消息通知包体
 */
public final class NotifyMsgInfo extends Message<NotifyMsgInfo, NotifyMsgInfo.Builder> {
  public static final ProtoAdapter<NotifyMsgInfo> ADAPTER = new ProtoAdapter_NotifyMsgInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_MSG_CLASS_ID = 0;

  public static final Integer DEFAULT_MSG_ID = 0;

  public static final Integer DEFAULT_MSG_CONTENT_TYPE = 0;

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
   * 消息id
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2
  )
  public final Integer msg_id;

  /**
   * 消息内容类型
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 3
  )
  public final Integer msg_content_type;

  /**
   * Nested message, written as a length-delimited embedded message through NoticeMsg.ADAPTER; null
   * means the tag is absent.
   */
  @WireField(
      adapter = "com.telvivio.aoelailiao.protobuf.NoticeMsg#ADAPTER",
      tag = 4
  )
  public final NoticeMsg notice_msg;

  /**
   * 消息更新时间
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 5
  )
  public final Integer update_time;

  public NotifyMsgInfo(Integer msg_class_id, Integer msg_id, Integer msg_content_type, NoticeMsg notice_msg, Integer update_time) {
    this(msg_class_id, msg_id, msg_content_type, notice_msg, update_time, ByteString.EMPTY);
  }

  /**
   * unknownFields holds raw bytes for tags other than 1 to 5; encode writes them after the known
   * fields.
   */
  public NotifyMsgInfo(Integer msg_class_id, Integer msg_id, Integer msg_content_type, NoticeMsg notice_msg, Integer update_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_class_id = msg_class_id;
    this.msg_id = msg_id;
    this.msg_content_type = msg_content_type;
    this.notice_msg = notice_msg;
    this.update_time = update_time;
  }

  /**
   * The builder gets the same NoticeMsg reference rather than a copy, along with the unknown
   * bytes.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_class_id = msg_class_id;
    builder.msg_id = msg_id;
    builder.msg_content_type = msg_content_type;
    builder.notice_msg = notice_msg;
    builder.update_time = update_time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares unknown bytes and all five fields, the nested notice through its own equals; nulls on
   * both sides count as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof NotifyMsgInfo)) return false;
    NotifyMsgInfo o = (NotifyMsgInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_class_id, o.msg_class_id)
        && Internal.equals(msg_id, o.msg_id)
        && Internal.equals(msg_content_type, o.msg_content_type)
        && Internal.equals(notice_msg, o.notice_msg)
        && Internal.equals(update_time, o.update_time);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with zero meaning not yet computed, so a true zero
    // hash is recomputed each call; fields fold in with multiplier 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg_class_id != null ? msg_class_id.hashCode() : 0);
      result = result * 37 + (msg_id != null ? msg_id.hashCode() : 0);
      result = result * 37 + (msg_content_type != null ? msg_content_type.hashCode() : 0);
      result = result * 37 + (notice_msg != null ? notice_msg.hashCode() : 0);
      result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_class_id != null) builder.append(", msg_class_id=").append(msg_class_id);
    if (msg_id != null) builder.append(", msg_id=").append(msg_id);
    if (msg_content_type != null) builder.append(", msg_content_type=").append(msg_content_type);
    if (notice_msg != null) builder.append(", notice_msg=").append(notice_msg);
    if (update_time != null) builder.append(", update_time=").append(update_time);
    // Same leading ", " replacement: with only msg_id=7 present the result is
    // NotifyMsgInfo{msg_id=7}, with nothing present NotifyMsgInfo{}; the nested notice prints
    // through its own toString.
    return builder.replace(0, 2, "NotifyMsgInfo{").append('}').toString();
  }

  /**
   * Mutable builder; build reads its current fields, so later setter calls do not affect an
   * instance already built.
   */
  public static final class Builder extends Message.Builder<NotifyMsgInfo, Builder> {
    public Integer msg_class_id;

    public Integer msg_id;

    public Integer msg_content_type;

    public NoticeMsg notice_msg;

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
     * 消息id
     */
    public Builder msg_id(Integer msg_id) {
      this.msg_id = msg_id;
      return this;
    }

    /**
     * 消息内容类型
     */
    public Builder msg_content_type(Integer msg_content_type) {
      this.msg_content_type = msg_content_type;
      return this;
    }

    public Builder notice_msg(NoticeMsg notice_msg) {
      this.notice_msg = notice_msg;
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
    public NotifyMsgInfo build() {
      return new NotifyMsgInfo(msg_class_id, msg_id, msg_content_type, notice_msg, update_time, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_NotifyMsgInfo extends ProtoAdapter<NotifyMsgInfo> {
    ProtoAdapter_NotifyMsgInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, NotifyMsgInfo.class);
    }

    @Override
    public int encodedSize(NotifyMsgInfo value) {
      // Tag 4 is sized by NoticeMsg.ADAPTER, covering key, length prefix and nested content. A
      // uint32 such as msg_id=300 costs 3 bytes: one key byte for tag 2 and two varint bytes,
      // since 300 exceeds 127.
      return (value.msg_class_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.msg_class_id) : 0)
          + (value.msg_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.msg_id) : 0)
          + (value.msg_content_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.msg_content_type) : 0)
          + (value.notice_msg != null ? NoticeMsg.ADAPTER.encodedSizeWithTag(4, value.notice_msg) : 0)
          + (value.update_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.update_time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, NotifyMsgInfo value) throws IOException {
      if (value.msg_class_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.msg_class_id);
      if (value.msg_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.msg_id);
      if (value.msg_content_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.msg_content_type);
      if (value.notice_msg != null) NoticeMsg.ADAPTER.encodeWithTag(writer, 4, value.notice_msg);
      if (value.update_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.update_time);
      // Unknown bytes go last, so a decode-then-encode round trip keeps tags this class does not
      // define.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public NotifyMsgInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Reads tags until nextTag returns -1 at the end of this message; endMessage must be called
      // with the token from beginMessage.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.msg_class_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.msg_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.msg_content_type(ProtoAdapter.UINT32.decode(reader)); break;
          // A second tag 4 replaces the earlier NoticeMsg instead of merging into it, because the
          // setter simply overwrites.
          case 4: builder.notice_msg(NoticeMsg.ADAPTER.decode(reader)); break;
          case 5: builder.update_time(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded by their wire type and kept, so they are neither lost
            // nor misread.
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
    public NotifyMsgInfo redact(NotifyMsgInfo value) {
      Builder builder = value.newBuilder();
      // Redaction recurses into the nested notice so its own redaction applies, then drops unknown
      // bytes; the four uint32 fields stay as they are.
      if (builder.notice_msg != null) builder.notice_msg = NoticeMsg.ADAPTER.redact(builder.notice_msg);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
