/*
 * Holds a request carrying an unsigned 32-bit timestamp value and an opaque byte payload, and
 * converts it to and from protobuf wire format through the Wire library. ADAPTER.decode reads tags
 * 1 and 32 into a Builder, keeps any other tags as unknown fields, and builds the message.
 * ADAPTER.encode writes each non-null field and then the unknown bytes, and encodedSize predicts
 * that exact length. Builder and newBuilder let callers derive changed copies of an otherwise
 * immutable message.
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

public final class UpdateAppInfoReq extends Message<UpdateAppInfoReq, UpdateAppInfoReq.Builder> {
  public static final ProtoAdapter<UpdateAppInfoReq> ADAPTER = new ProtoAdapter_UpdateAppInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not filled in by build, so an absent end_time stays null rather than 0.
   */
  public static final Integer DEFAULT_END_TIME = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 当前终端版本最后一次更新的时间
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer end_time;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UpdateAppInfoReq(Integer end_time, ByteString attach_data) {
    this(end_time, attach_data, ByteString.EMPTY);
  }

  public UpdateAppInfoReq(Integer end_time, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.end_time = end_time;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.end_time = end_time;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateAppInfoReq)) return false;
    UpdateAppInfoReq o = (UpdateAppInfoReq) other;
    // Preserved unknown fields count toward equality as well as the two known fields.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(end_time, o.end_time)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The computed hash is stored in the inherited hashCode field and reused on later calls unless
    // it came out as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (end_time != null ? end_time.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (end_time != null) builder.append(", end_time=").append(end_time);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "UpdateAppInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UpdateAppInfoReq, Builder> {
    public Integer end_time;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 当前终端版本最后一次更新的时间
     */
    public Builder end_time(Integer end_time) {
      this.end_time = end_time;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UpdateAppInfoReq build() {
      return new UpdateAppInfoReq(end_time, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UpdateAppInfoReq extends ProtoAdapter<UpdateAppInfoReq> {
    ProtoAdapter_UpdateAppInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UpdateAppInfoReq.class);
    }

    @Override
    public int encodedSize(UpdateAppInfoReq value) {
      // With end_time 1 and attach_data of 3 bytes, the size is 1 key byte + 1 varint byte = 2,
      // plus a 2-byte key for tag 32 + 1 length byte + 3 = 6, for a total of 8 before unknown
      // fields. A uint32 above Integer.MAX_VALUE arrives here as a negative Integer and still
      // costs a 5-byte varint.
      return (value.end_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.end_time) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UpdateAppInfoReq value) throws IOException {
      if (value.end_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.end_time);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UpdateAppInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag returns -1. A repeated tag replaces the earlier value, so the
      // last one on the wire wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.end_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // The field's wire type is peeked first so the matching raw adapter can consume
            // exactly its bytes. The value is stored unchanged for re-encoding.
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
    public UpdateAppInfoReq redact(UpdateAppInfoReq value) {
      // Redaction only clears unknown fields; end_time and attach_data pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
