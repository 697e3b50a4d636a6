/*
 * Holds a request message whose only known field is an optional attach_data byte string at tag 32,
 * and converts it to and from protobuf wire format through the Wire library. Instances are
 * immutable. Changes go through newBuilder, which copies the field and any unknown fields into a
 * mutable Builder whose build creates a new message. The shared ADAPTER encodes, sizes and decodes
 * the message. Unknown tags met while decoding are kept and written back after the known field.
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

public final class ClientGetSystemSwitchReq extends Message<ClientGetSystemSwitchReq, ClientGetSystemSwitchReq.Builder> {
  public static final ProtoAdapter<ClientGetSystemSwitchReq> ADAPTER = new ProtoAdapter_ClientGetSystemSwitchReq();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and build never apply this default. An unset attach_data stays null and is
   * left out of the encoded bytes, while an empty ByteString is still written as a key and a zero
   * length.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Convenience form that starts the message with no unknown fields.
   */
  public ClientGetSystemSwitchReq(ByteString attach_data) {
    this(attach_data, ByteString.EMPTY);
  }

  public ClientGetSystemSwitchReq(ByteString attach_data, ByteString unknownFields) {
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
    if (!(other instanceof ClientGetSystemSwitchReq)) return false;
    ClientGetSystemSwitchReq o = (ClientGetSystemSwitchReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache inherited from Message, and 0 marks it as not yet computed. A message
    // whose hash really works out to 0 is recomputed on every call.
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
    // Each present field adds a leading ", ", and replacing the first two characters swaps that
    // separator for the class name. With no field set, the empty builder yields just
    // ClientGetSystemSwitchReq{}.
    return builder.replace(0, 2, "ClientGetSystemSwitchReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientGetSystemSwitchReq, Builder> {
    public ByteString attach_data;

    public Builder() {
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetSystemSwitchReq build() {
      return new ClientGetSystemSwitchReq(attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetSystemSwitchReq extends ProtoAdapter<ClientGetSystemSwitchReq> {
    ProtoAdapter_ClientGetSystemSwitchReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetSystemSwitchReq.class);
    }

    @Override
    public int encodedSize(ClientGetSystemSwitchReq value) {
      // Must agree byte for byte with what encode writes. Example: a 3-byte attach_data costs 2
      // bytes for the tag-32 key (32<<3|2 = 258 as a varint), 1 length byte and 3 payload bytes, 6
      // in all.
      return (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetSystemSwitchReq value) throws IOException {
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetSystemSwitchReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. If tag 32 appears twice, the
      // later value overwrites the earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognized tags are decoded raw by their wire type and stored on the builder, so
            // re-encoding passes them through.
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
    public ClientGetSystemSwitchReq redact(ClientGetSystemSwitchReq value) {
      Builder builder = value.newBuilder();
      // Only the unknown fields are dropped, and attach_data is carried over unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
