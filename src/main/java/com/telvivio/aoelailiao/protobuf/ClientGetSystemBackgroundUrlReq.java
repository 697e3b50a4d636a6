/*
 * Represents the request for system background URLs as an immutable Wire protobuf message whose
 * only declared field is an opaque attached-data byte string at tag 32. The nested adapter,
 * published as ADAPTER, encodes that field plus any retained unknown fields. It decodes through a
 * Builder whose build calls the full constructor. Tags other than 32 are stored as unknown fields
 * and written back out after attach_data, so they survive a round trip.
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

public final class ClientGetSystemBackgroundUrlReq extends Message<ClientGetSystemBackgroundUrlReq, ClientGetSystemBackgroundUrlReq.Builder> {
  public static final ProtoAdapter<ClientGetSystemBackgroundUrlReq> ADAPTER = new ProtoAdapter_ClientGetSystemBackgroundUrlReq();

  private static final long serialVersionUID = 0L;

  /**
   * Default for callers only; decoding does not apply it, so input without tag 32 yields a null
   * attach_data.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientGetSystemBackgroundUrlReq(ByteString attach_data) {
    // Delegates with an empty unknown-field set.
    this(attach_data, ByteString.EMPTY);
  }

  public ClientGetSystemBackgroundUrlReq(ByteString attach_data, ByteString unknownFields) {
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
    if (!(other instanceof ClientGetSystemBackgroundUrlReq)) return false;
    ClientGetSystemBackgroundUrlReq o = (ClientGetSystemBackgroundUrlReq) other;
    // Unknown fields count toward equality along with attach_data, so differing unrecognised tags
    // make two requests unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // A 0 in the inherited cache means not yet computed; the hash is then built from the unknown
    // fields and attach_data, multiplying by 37 between the steps.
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
    // With attach_data null nothing is appended, and replace on the empty buffer still yields
    // ClientGetSystemBackgroundUrlReq{}.
    return builder.replace(0, 2, "ClientGetSystemBackgroundUrlReq{").append('}').toString();
  }

  private static final class ProtoAdapter_ClientGetSystemBackgroundUrlReq extends ProtoAdapter<ClientGetSystemBackgroundUrlReq> {
    ProtoAdapter_ClientGetSystemBackgroundUrlReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetSystemBackgroundUrlReq.class);
    }

    @Override
    public int encodedSize(ClientGetSystemBackgroundUrlReq value) {
      // Tag 32 needs a two-byte key, so a three-byte attach_data encodes as 2 key bytes, 1 length
      // byte and 3 data bytes, 6 in all, plus the unknown-field bytes.
      return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetSystemBackgroundUrlReq value) throws IOException {
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are written after the known field, exactly as they were kept.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetSystemBackgroundUrlReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag reports -1; a repeated tag 32 overwrites the earlier value, so the
      // last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read raw according to its wire type and kept on the builder as an
            // unknown field.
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
    public ClientGetSystemBackgroundUrlReq redact(ClientGetSystemBackgroundUrlReq value) {
      // Drops only the unknown fields; attach_data passes through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ClientGetSystemBackgroundUrlReq, Builder> {
    public ByteString attach_data;

    /**
     * No setup is needed because there is no repeated field to initialise.
     */
    public Builder() {
    }

    /**
     * 附加数据
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetSystemBackgroundUrlReq build() {
      // buildUnknownFields supplies the unknown fields gathered during decode or copied in by
      // newBuilder.
      return new ClientGetSystemBackgroundUrlReq(attach_data, buildUnknownFields());
    }
  }
}
