/*
 * Immutable protobuf message holding one optional unsigned 32-bit number, total_fee, at tag 1,
 * together with any unknown fields as raw bytes. Builder collects values and build makes the
 * message. ADAPTER encodes the number and then the unknown bytes, and decodes by reading tags into
 * a Builder until the message ends. A field missing from the input stays null in the decoded
 * message.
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

public final class PrePayInfo extends Message<PrePayInfo, PrePayInfo.Builder> {
  public static final ProtoAdapter<PrePayInfo> ADAPTER = new ProtoAdapter_PrePayInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_TOTAL_FEE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer total_fee;

  public PrePayInfo(Integer total_fee) {
    this(total_fee, ByteString.EMPTY);
  }

  public PrePayInfo(Integer total_fee, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.total_fee = total_fee;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.total_fee = total_fee;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PrePayInfo)) return false;
    PrePayInfo o = (PrePayInfo) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(total_fee, o.total_fee);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (total_fee != null ? total_fee.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (total_fee != null) builder.append(", total_fee=").append(total_fee);
    return builder.replace(0, 2, "PrePayInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PrePayInfo, Builder> {
    public Integer total_fee;

    public Builder() {
    }

    public Builder total_fee(Integer total_fee) {
      this.total_fee = total_fee;
      return this;
    }

    @Override
    public PrePayInfo build() {
      return new PrePayInfo(total_fee, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PrePayInfo extends ProtoAdapter<PrePayInfo> {
    ProtoAdapter_PrePayInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PrePayInfo.class);
    }

    @Override
    public int encodedSize(PrePayInfo value) {
      // UINT32 is a varint, so the size grows with the value: 300 takes a key byte plus two varint
      // bytes, 3 in all. A negative Integer, which holds a value above 2^31 - 1 read as unsigned,
      // takes five varint bytes, six with its key.
      return (value.total_fee != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.total_fee) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PrePayInfo value) throws IOException {
      if (value.total_fee != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.total_fee);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PrePayInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, bounded by beginMessage; if tag 1
      // appears twice, the later value replaces the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.total_fee(ProtoAdapter.UINT32.decode(reader)); break;
          // Tags this class does not know are read with the raw adapter for their wire type and
          // kept in the builder, so re-encoding the message writes them back out.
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
    public PrePayInfo redact(PrePayInfo value) {
      // Only the unknown fields are dropped; total_fee is kept as is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
