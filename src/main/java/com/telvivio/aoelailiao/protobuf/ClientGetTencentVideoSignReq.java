/*
 * Holds a request message with an optional unsigned uid at tag 1 and an optional attach_data byte
 * string at tag 32, converted to and from protobuf wire format by the Wire library. Instances are
 * immutable. newBuilder copies both fields and the unknown fields into a mutable Builder, and
 * build makes a new message. ADAPTER handles sizing, encoding and decoding. It keeps any
 * unrecognized tags it reads and writes them back after the known fields.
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

public final class ClientGetTencentVideoSignReq extends Message<ClientGetTencentVideoSignReq, ClientGetTencentVideoSignReq.Builder> {
  public static final ProtoAdapter<ClientGetTencentVideoSignReq> ADAPTER = new ProtoAdapter_ClientGetTencentVideoSignReq();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and build never apply these defaults. A null uid is omitted on encode and
   * stays null on decode, while uid 0 is still written as 2 bytes: key 8 and varint 0.
   */
  public static final Integer DEFAULT_UID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * user uid
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Convenience form with no unknown fields.
   */
  public ClientGetTencentVideoSignReq(Integer uid, ByteString attach_data) {
    this(uid, attach_data, ByteString.EMPTY);
  }

  public ClientGetTencentVideoSignReq(Integer uid, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetTencentVideoSignReq)) return false;
    ClientGetTencentVideoSignReq o = (ClientGetTencentVideoSignReq) other;
    // Null fields compare equal to null, and the unknown fields must also match for two requests
    // to be equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Combines fields with multiplier 37, counting a null as 0. The cache is refilled whenever
      // the stored value is 0.
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Example: with uid 7 and no attach_data, ", uid=7" becomes
    // ClientGetTencentVideoSignReq{uid=7}. With neither field set, it becomes
    // ClientGetTencentVideoSignReq{}.
    return builder.replace(0, 2, "ClientGetTencentVideoSignReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientGetTencentVideoSignReq, Builder> {
    public Integer uid;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * user uid
     */
    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetTencentVideoSignReq build() {
      return new ClientGetTencentVideoSignReq(uid, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetTencentVideoSignReq extends ProtoAdapter<ClientGetTencentVideoSignReq> {
    ProtoAdapter_ClientGetTencentVideoSignReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetTencentVideoSignReq.class);
    }

    @Override
    public int encodedSize(ClientGetTencentVideoSignReq value) {
      // Must agree with encode. Example: uid 300 takes 1 key byte and 2 varint bytes, and a 3-byte
      // attach_data takes 2 key, 1 length and 3 data bytes, 9 bytes before unknown fields.
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetTencentVideoSignReq value) throws IOException {
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetTencentVideoSignReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag signals the end with -1. A repeated uid or attach_data tag keeps
      // the last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The raw value is read by wire type and kept as an unknown field, so it survives
            // re-encoding.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public ClientGetTencentVideoSignReq redact(ClientGetTencentVideoSignReq value) {
      Builder builder = value.newBuilder();
      // Removes only the unknown fields, and uid and attach_data are kept as they were.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
