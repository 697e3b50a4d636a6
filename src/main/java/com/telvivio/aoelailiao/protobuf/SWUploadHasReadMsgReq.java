/*
 * Defines an immutable protobuf message, built on the Wire runtime, that holds an optional nested
 * NotifyMsgInfo at tag 1 and an optional byte payload at tag 32. Instances come from the
 * constructors or the Builder. The nested adapter turns them into bytes and back: decode fills a
 * Builder tag by tag and then calls build, and encode writes the set fields followed by any
 * unknown fields kept from decoding. equals and hashCode both include the unknown fields, so two
 * messages with equal known values but different unknown bytes are not equal.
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

public final class SWUploadHasReadMsgReq extends Message<SWUploadHasReadMsgReq, SWUploadHasReadMsgReq.Builder> {
  /**
   * One codec shared by every instance; it is handed to the Message superclass, so Message's own
   * encoding and serialization go through it.
   */
  public static final ProtoAdapter<SWUploadHasReadMsgReq> ADAPTER = new ProtoAdapter_SWUploadHasReadMsgReq();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and Builder do not substitute this value: an absent attach_data stays null.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.telvivio.aoelailiao.protobuf.NotifyMsgInfo#ADAPTER"
  )
  public final NotifyMsgInfo msg_info;

  /**
   * Keys for tag 32 take two bytes on the wire, because (32 << 3) | 2 = 258 exceeds the 127 that
   * fits in one varint byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public SWUploadHasReadMsgReq(NotifyMsgInfo msg_info, ByteString attach_data) {
    // Messages built directly carry no unknown fields.
    this(msg_info, attach_data, ByteString.EMPTY);
  }

  public SWUploadHasReadMsgReq(NotifyMsgInfo msg_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_info = msg_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_info = msg_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SWUploadHasReadMsgReq)) return false;
    SWUploadHasReadMsgReq o = (SWUploadHasReadMsgReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_info, o.msg_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means "not yet computed", so a message
    // whose hash really is 0 recomputes it on every call and still gets the same value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (msg_info != null ? msg_info.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_info != null) builder.append(", msg_info=").append(msg_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field is appended with a leading ", ", and replace swaps those first two
    // characters for the class prefix; with both fields null the buffer is empty and the result is
    // just "SWUploadHasReadMsgReq{}".
    return builder.replace(0, 2, "SWUploadHasReadMsgReq{").append('}').toString();
  }

  private static final class ProtoAdapter_SWUploadHasReadMsgReq extends ProtoAdapter<SWUploadHasReadMsgReq> {
    ProtoAdapter_SWUploadHasReadMsgReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SWUploadHasReadMsgReq.class);
    }

    @Override
    public int encodedSize(SWUploadHasReadMsgReq value) {
      // The null checks must match encode exactly, or the length prefix an enclosing message
      // writes from this size would disagree with the bytes written.
      return (value.msg_info != null ? NotifyMsgInfo.ADAPTER.encodedSizeWithTag(1, value.msg_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SWUploadHasReadMsgReq value) throws IOException {
      if (value.msg_info != null) NotifyMsgInfo.ADAPTER.encodeWithTag(writer, 1, value.msg_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields always go last, so a re-encoded message can order its bytes differently
      // from its input without losing any.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SWUploadHasReadMsgReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounds opened by beginMessage; if tag 1 occurs twice,
      // the later value replaces the earlier one in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.msg_info(NotifyMsgInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw by their wire type and kept, so re-encoding passes
            // them through unchanged.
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
    public SWUploadHasReadMsgReq redact(SWUploadHasReadMsgReq value) {
      Builder builder = value.newBuilder();
      // Only the nested message is redacted; attach_data is kept as it is, and unknown fields are
      // dropped below.
      if (builder.msg_info != null) builder.msg_info = NotifyMsgInfo.ADAPTER.redact(builder.msg_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SWUploadHasReadMsgReq, Builder> {
    public NotifyMsgInfo msg_info;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder msg_info(NotifyMsgInfo msg_info) {
      this.msg_info = msg_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public SWUploadHasReadMsgReq build() {
      // No validation happens here: either field may be null.
      return new SWUploadHasReadMsgReq(msg_info, attach_data, buildUnknownFields());
    }
  }
}
