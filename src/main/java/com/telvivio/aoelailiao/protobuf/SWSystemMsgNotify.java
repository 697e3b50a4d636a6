/*
 * Wraps a single optional nested message of type NotifyClassMsgListInfo under tag 1 and converts
 * it to and from protobuf wire format through the Wire library. The nested adapter, exposed as
 * ADAPTER, hands that field to NotifyClassMsgListInfo.ADAPTER for sizing, encoding, decoding and
 * redaction. It keeps unrecognized tags as raw unknown fields so they survive a decode-then-encode
 * round trip. Instances are immutable, and changes go through newBuilder() and build().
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

public final class SWSystemMsgNotify extends Message<SWSystemMsgNotify, SWSystemMsgNotify.Builder> {
  public static final ProtoAdapter<SWSystemMsgNotify> ADAPTER = new ProtoAdapter_SWSystemMsgNotify();

  private static final long serialVersionUID = 0L;

  /**
   * Null when tag 1 is absent. When present, it is written as a length-delimited field whose body
   * comes from the nested adapter.
   */
  @WireField(
      tag = 1,
      adapter = "com.telvivio.aoelailiao.protobuf.NotifyClassMsgListInfo#ADAPTER"
  )
  public final NotifyClassMsgListInfo msg_info;

  public SWSystemMsgNotify(NotifyClassMsgListInfo msg_info) {
    this(msg_info, ByteString.EMPTY);
  }

  public SWSystemMsgNotify(NotifyClassMsgListInfo msg_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.msg_info = msg_info;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.msg_info = msg_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SWSystemMsgNotify)) return false;
    SWSystemMsgNotify o = (SWSystemMsgNotify) other;
    // Equality defers to NotifyClassMsgListInfo.equals for the nested value and also requires
    // matching unknown bytes.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(msg_info, o.msg_info);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A nested message that is present contributes its own hash. A null one contributes 0.
      result = result * 37 + (msg_info != null ? msg_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (msg_info != null) builder.append(", msg_info=").append(msg_info);
    return builder.replace(0, 2, "SWSystemMsgNotify{").append('}').toString();
  }

  private static final class ProtoAdapter_SWSystemMsgNotify extends ProtoAdapter<SWSystemMsgNotify> {
    ProtoAdapter_SWSystemMsgNotify() {
      super(FieldEncoding.LENGTH_DELIMITED, SWSystemMsgNotify.class);
    }

    @Override
    public int encodedSize(SWSystemMsgNotify value) {
      // encodedSizeWithTag on the nested adapter already counts the key byte and the length
      // prefix, not just the nested body.
      return (value.msg_info != null ? NotifyClassMsgListInfo.ADAPTER.encodedSizeWithTag(1, value.msg_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SWSystemMsgNotify value) throws IOException {
      if (value.msg_info != null) NotifyClassMsgListInfo.ADAPTER.encodeWithTag(writer, 1, value.msg_info);
      // Unrecognized bytes are appended after tag 1, so their relative order with the known field
      // may differ from the original input.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SWSystemMsgNotify decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 1 occurs more than once, each occurrence is decoded separately and the last one
          // replaces the earlier ones. The two are not merged.
          case 1: builder.msg_info(NotifyClassMsgListInfo.ADAPTER.decode(reader)); break;
          default: {
            // An unknown tag is kept with its wire type so it can be written back unchanged.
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
    public SWSystemMsgNotify redact(SWSystemMsgNotify value) {
      Builder builder = value.newBuilder();
      // Redaction is passed down into the nested message, so whatever its adapter strips is
      // stripped here too. The outer unknown fields are cleared as well.
      if (builder.msg_info != null) builder.msg_info = NotifyClassMsgListInfo.ADAPTER.redact(builder.msg_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SWSystemMsgNotify, Builder> {
    public NotifyClassMsgListInfo msg_info;

    public Builder() {
    }

    public Builder msg_info(NotifyClassMsgListInfo msg_info) {
      this.msg_info = msg_info;
      return this;
    }

    @Override
    public SWSystemMsgNotify build() {
      // No field is required, so build() succeeds even when msg_info was never set.
      return new SWSystemMsgNotify(msg_info, buildUnknownFields());
    }
  }
}
