/*
 * Defines an immutable request message holding a uid and two device IP strings, together with its
 * Wire builder and binary codec. Callers either fill a Builder and call build(), or decode bytes
 * through ADAPTER. Encoding writes the same three tags back and then appends any unknown fields
 * captured during decode, so fields this class does not know survive a decode-then-encode round
 * trip. Any field may be null, which means absent, and null fields are skipped on the wire.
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

public final class ClientReloginReq extends Message<ClientReloginReq, ClientReloginReq.Builder> {
  private static final long serialVersionUID = 0L;

  /**
   * The shared codec for this type, which every constructor hands to the Message superclass.
   */
  public static final ProtoAdapter<ClientReloginReq> ADAPTER = new ProtoAdapter_ClientReloginReq();

  /**
   * Decode does not substitute these defaults, so a field missing from the bytes stays null in the
   * built message.
   */
  public static final Integer DEFAULT_UID = 0;

  public static final String DEFAULT_DEVICE_PRIVATE_IP = "";

  public static final String DEFAULT_DEVICE_PUBLIC_IP = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_private_ip;

  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_public_ip;

  public ClientReloginReq(Integer uid, String device_private_ip, String device_public_ip) {
    // Uses ByteString.EMPTY for the unknown fields, so a message made this way encodes only its
    // known fields.
    this(uid, device_private_ip, device_public_ip, ByteString.EMPTY);
  }

  public ClientReloginReq(Integer uid, String device_private_ip, String device_public_ip, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.device_private_ip = device_private_ip;
    this.device_public_ip = device_public_ip;
  }

  @Override
  public Builder newBuilder() {
    // Copies both the known and the unknown fields, so build() on an untouched builder gives a
    // message equal to this one.
    Builder builder = new Builder();
    builder.uid = uid;
    builder.device_private_ip = device_private_ip;
    builder.device_public_ip = device_public_ip;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientReloginReq)) return false;
    ClientReloginReq o = (ClientReloginReq) other;
    // Unknown fields are compared too, so two messages with the same uid and IPs but different
    // unknown bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(device_private_ip, o.device_private_ip)
        && Internal.equals(device_public_ip, o.device_public_ip);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed; a message
    // whose real hash is 0 is therefore recomputed on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (device_private_ip != null ? device_private_ip.hashCode() : 0);
      result = result * 37 + (device_public_ip != null ? device_public_ip.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (device_private_ip != null) builder.append(", device_private_ip=").append(device_private_ip);
    if (device_public_ip != null) builder.append(", device_public_ip=").append(device_public_ip);
    // Each part starts with ", " and replace swaps those first two chars for the class prefix. For
    // example, uid=5 alone gives ClientReloginReq{uid=5}, and with every field null the empty
    // builder becomes ClientReloginReq{}.
    return builder.replace(0, 2, "ClientReloginReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientReloginReq, Builder> {
    public Integer uid;

    public String device_private_ip;

    public String device_public_ip;

    public Builder() {
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder device_private_ip(String device_private_ip) {
      this.device_private_ip = device_private_ip;
      return this;
    }

    public Builder device_public_ip(String device_public_ip) {
      this.device_public_ip = device_public_ip;
      return this;
    }

    @Override
    public ClientReloginReq build() {
      // Reads the builder fields at call time, so later changes to the builder do not affect
      // messages already built.
      return new ClientReloginReq(uid, device_private_ip, device_public_ip, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientReloginReq extends ProtoAdapter<ClientReloginReq> {
    ProtoAdapter_ClientReloginReq() {
      // LENGTH_DELIMITED means that when this message is nested in another, it is written as a
      // length prefix followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, ClientReloginReq.class);
    }

    @Override
    public int encodedSize(ClientReloginReq value) {
      // This must match encode exactly, with the same tags and the same null checks. Tags 28 and
      // 29 take a two-byte key because (28<<3)|2 = 226 exceeds 127. So uid=5 costs 1+1 = 2 bytes,
      // and a 3-char IP string costs 2+1+3 = 6 bytes.
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.device_private_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(28, value.device_private_ip) : 0)
          + (value.device_public_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(29, value.device_public_ip) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientReloginReq value) throws IOException {
      // Fields are written in tag order 1, 28, 29, and the unknown fields, already held as encoded
      // bytes, go last.
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.device_private_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 28, value.device_private_ip);
      if (value.device_public_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 29, value.device_public_ip);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientReloginReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A repeated tag overwrites the builder
      // field, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 28: builder.device_private_ip(ProtoAdapter.STRING.decode(reader)); break;
          case 29: builder.device_public_ip(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read by their wire type and kept, so that encode can write
            // them back out.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage; the token pairs the two calls.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ClientReloginReq redact(ClientReloginReq value) {
      Builder builder = value.newBuilder();
      // No field here is marked as redacted, so only the unknown fields are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
