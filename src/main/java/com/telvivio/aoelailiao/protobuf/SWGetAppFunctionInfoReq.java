/*
 * Defines an immutable Wire protobuf request message whose only modelled field is an optional byte
 * string under tag 32. Unrecognised tags are kept as unknown fields. The private adapter reads
 * into a Builder and writes the known field followed by the preserved unknown bytes. newBuilder()
 * and build() round-trip a message into an equal copy.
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

public final class SWGetAppFunctionInfoReq extends Message<SWGetAppFunctionInfoReq, SWGetAppFunctionInfoReq.Builder> {
  public static final ProtoAdapter<SWGetAppFunctionInfoReq> ADAPTER = new ProtoAdapter_SWGetAppFunctionInfoReq();

  private static final long serialVersionUID = 0L;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public SWGetAppFunctionInfoReq(ByteString attach_data) {
    this(attach_data, ByteString.EMPTY);
  }

  /**
   * The unknownFields bytes are stored so encode() can append them after the known field, keeping
   * data from tags this class does not model.
   */
  public SWGetAppFunctionInfoReq(ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SWGetAppFunctionInfoReq)) return false;
    SWGetAppFunctionInfoReq o = (SWGetAppFunctionInfoReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Seeded with the unknown fields' hash and then folded with the bytes' hash times 37. A
      // message with no data and no unknown fields hashes to 0, so its hash is recomputed on each
      // call instead of being cached.
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // With attach_data null the buffer is empty, replace(0, 2, ...) clamps to length 0, and the
    // result is "SWGetAppFunctionInfoReq{}".
    return builder.replace(0, 2, "SWGetAppFunctionInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SWGetAppFunctionInfoReq, Builder> {
    public ByteString attach_data;

    public Builder() {
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public SWGetAppFunctionInfoReq build() {
      return new SWGetAppFunctionInfoReq(attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SWGetAppFunctionInfoReq extends ProtoAdapter<SWGetAppFunctionInfoReq> {
    ProtoAdapter_SWGetAppFunctionInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SWGetAppFunctionInfoReq.class);
    }

    @Override
    public int encodedSize(SWGetAppFunctionInfoReq value) {
      // For example, 4 bytes of data give a 2-byte key, a 1-byte length and 4 bytes of data, for 7
      // bytes in total. A null field adds nothing.
      return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SWGetAppFunctionInfoReq value) throws IOException {
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SWGetAppFunctionInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If tag 32 appears more than once, the last occurrence wins because the setter
          // overwrites the field.
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            builder.addUnknownField(tag, fieldEncoding, fieldEncoding.rawProtoAdapter().decode(reader));
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public SWGetAppFunctionInfoReq redact(SWGetAppFunctionInfoReq value) {
      Builder builder = value.newBuilder();
      // The only modelled field is not marked redacted, so redaction just drops the unknown fields
      // and keeps attach_data.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
