/*
 * Holds a request for one user's info, a uid and opaque attach_data, as an immutable Wire protobuf
 * message. Values come in through the constructors or the Builder, and ADAPTER encodes and decodes
 * them. Unrecognized tags are kept as unknownFields, so decoding and re-encoding preserves them
 * after the known fields.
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

public final class ClientGetUserInfoReq extends Message<ClientGetUserInfoReq, ClientGetUserInfoReq.Builder> {
  public static final ProtoAdapter<ClientGetUserInfoReq> ADAPTER = new ProtoAdapter_ClientGetUserInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * Absent fields decode to null, not to these defaults, so callers must map null to 0 or empty
   * themselves.
   */
  public static final Integer DEFAULT_UID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 用户id
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  /**
   * Tag 32 needs a two-byte key, since (32 << 3) | 2 = 258 does not fit one varint byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Starts the message with empty unknown fields.
   */
  public ClientGetUserInfoReq(Integer uid, ByteString attach_data) {
    this(uid, attach_data, ByteString.EMPTY);
  }

  public ClientGetUserInfoReq(Integer uid, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.attach_data = attach_data;
    // Carrying the unknown fields over keeps them through a newBuilder().build() copy.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetUserInfoReq)) return false;
    ClientGetUserInfoReq o = (ClientGetUserInfoReq) other;
    // Unknown fields are compared too, so requests that differ only in unrecognized bytes are
    // unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a true
    // hash of 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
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
    // The first ", " is replaced by the class name. For example, uid 7 with no attach_data gives
    // ClientGetUserInfoReq{uid=7}, and no fields at all gives ClientGetUserInfoReq{}.
    return builder.replace(0, 2, "ClientGetUserInfoReq{").append('}').toString();
  }

  private static final class ProtoAdapter_ClientGetUserInfoReq extends ProtoAdapter<ClientGetUserInfoReq> {
    ProtoAdapter_ClientGetUserInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetUserInfoReq.class);
    }

    @Override
    public int encodedSize(ClientGetUserInfoReq value) {
      // Null fields cost 0. For example, uid 300 takes 1 key byte + 2 varint bytes = 3, and an
      // empty attach_data takes 2 key + 1 length = 3.
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetUserInfoReq value) throws IOException {
      // Non-null values are written even when they equal the defaults, and the unknown bytes
      // always go last.
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetUserInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The begin/end token pair limits reading to this message; nextTag returns -1 once its bytes
      // are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UINT32 arrives as a Java int, so uids above 2147483647 appear negative; a repeated tag
          // keeps the last value.
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unknown tag is decoded with the raw adapter for its wire type and kept for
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
    public ClientGetUserInfoReq redact(ClientGetUserInfoReq value) {
      // No field here is marked for redaction, so the copy keeps uid and attach_data and only
      // drops unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Setters return this for chaining, and build() validates nothing, so uid may stay null.
   */
  public static final class Builder extends Message.Builder<ClientGetUserInfoReq, Builder> {
    public Integer uid;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 用户id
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
    public ClientGetUserInfoReq build() {
      return new ClientGetUserInfoReq(uid, attach_data, buildUnknownFields());
    }
  }
}
