/*
 * Wraps a single optional byte payload at tag 32 as an immutable protobuf logout request, with
 * ADAPTER encoding and decoding it and Builder creating instances. The content of attach_data is
 * not interpreted here; it is passed through as raw bytes. Any other tags read from the wire are
 * kept in unknownFields and written back after it.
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
 * 退出登录
 */
public final class LogOutReq extends Message<LogOutReq, LogOutReq.Builder> {
  public static final ProtoAdapter<LogOutReq> ADAPTER = new LogOutReqAdapter();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Passing null leaves the request empty on the wire: encode then writes only the unknown fields,
   * which here are ByteString.EMPTY, so zero bytes.
   */
  public LogOutReq(ByteString attach_data) {
    this(attach_data, ByteString.EMPTY);
  }

  public LogOutReq(ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.attach_data = attach_data;
    // Copies the unknown bytes into the new Builder, so a build after edits still carries them.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LogOutReq)) return false;
    LogOutReq o = (LogOutReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "LogOutReq{").append('}').toString();
  }

  private static final class LogOutReqAdapter extends ProtoAdapter<LogOutReq> {
    LogOutReqAdapter() {
      super(FieldEncoding.LENGTH_DELIMITED, LogOutReq.class);
    }

    @Override
    public int encodedSize(LogOutReq value) {
      // For a 5-byte payload this is 2 bytes of key for tag 32, 1 length byte and 5 data bytes,
      // giving 8, plus the unknown bytes.
      return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LogOutReq value) throws IOException {
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LogOutReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage after the loop, so the reader
      // goes back to the limits of the enclosing message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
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
    public LogOutReq redact(LogOutReq value) {
      // Redaction keeps the payload and removes only unknown fields, since no field here is marked
      // as redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<LogOutReq, Builder> {
    public ByteString attach_data;

    public Builder() {
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public LogOutReq build() {
      // buildUnknownFields collects whatever addUnknownField stored during decode, or what
      // newBuilder copied in.
      return new LogOutReq(attach_data, super.buildUnknownFields());
    }
  }
}
