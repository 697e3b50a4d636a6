/*
 * Request message for the notice list, encoded with Wire. Its only declared field is optional
 * attached bytes under tag 32. The Builder sets that field and the nested adapter encodes and
 * decodes it. Fields this class does not know are read into unknownFields and written back
 * unchanged.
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

public final class SWGetNoticeMsgListReq extends Message<SWGetNoticeMsgListReq, SWGetNoticeMsgListReq.Builder> {
  public static final ProtoAdapter<SWGetNoticeMsgListReq> ADAPTER = new ProtoAdapter_SWGetNoticeMsgListReq();

  private static final long serialVersionUID = 0L;

  /**
   * Not applied by the constructor; a missing attach_data stays null and is left out of the
   * encoding.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public SWGetNoticeMsgListReq(ByteString attach_data) {
    this(attach_data, ByteString.EMPTY);
  }

  /**
   * The unknown fields passed here are re-emitted on encode and take part in equals and hashCode.
   */
  public SWGetNoticeMsgListReq(ByteString attach_data, ByteString unknownFields) {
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
    if (!(other instanceof SWGetNoticeMsgListReq)) return false;
    SWGetNoticeMsgListReq o = (SWGetNoticeMsgListReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Caches the hash in the inherited field, treating 0 as not computed yet.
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
    // With attach_data null nothing is appended, and replace on the empty buffer just inserts the
    // prefix, giving SWGetNoticeMsgListReq{}.
    return builder.replace(0, 2, "SWGetNoticeMsgListReq{").append('}').toString();
  }

  private static final class ProtoAdapter_SWGetNoticeMsgListReq extends ProtoAdapter<SWGetNoticeMsgListReq> {
    ProtoAdapter_SWGetNoticeMsgListReq() {
      super(FieldEncoding.LENGTH_DELIMITED, SWGetNoticeMsgListReq.class);
    }

    @Override
    public int encodedSize(SWGetNoticeMsgListReq value) {
      // A null attach_data adds nothing, so a request without unknown fields encodes to zero
      // bytes. A three-byte value costs 2 + 1 + 3 = 6, since tag 32 takes a two-byte key.
      return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SWGetNoticeMsgListReq value) throws IOException {
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SWGetNoticeMsgListReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag signals the end of this message; if tag 32 appears twice, the last
      // value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are decoded by wire type and kept on the builder so they survive
            // re-encoding.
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
    public SWGetNoticeMsgListReq redact(SWGetNoticeMsgListReq value) {
      Builder builder = value.newBuilder();
      // attach_data is left as it is; only the unknown fields are removed.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<SWGetNoticeMsgListReq, Builder> {
    public ByteString attach_data;

    public Builder() {
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public SWGetNoticeMsgListReq build() {
      // Nothing is required here, so build() runs no checks before constructing.
      return new SWGetNoticeMsgListReq(attach_data, super.buildUnknownFields());
    }
  }
}
