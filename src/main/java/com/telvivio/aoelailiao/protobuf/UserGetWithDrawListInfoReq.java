/*
 * Defines the immutable request message that asks for withdrawal-list data, holding a uint32
 * local_flow_id_min under tag 1 and an opaque attach_data blob under tag 32, using the Wire
 * protobuf runtime. A Builder collects values, and its build() calls the constructor. The nested
 * adapter encodes set fields and then the kept unknown fields, and it decodes by filling a fresh
 * Builder tag by tag. Unrecognised tags survive a decode and re-encode, and redact removes only
 * them.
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

public final class UserGetWithDrawListInfoReq extends Message<UserGetWithDrawListInfoReq, UserGetWithDrawListInfoReq.Builder> {
  public static final ProtoAdapter<UserGetWithDrawListInfoReq> ADAPTER = new ProtoAdapter_UserGetWithDrawListInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * These constants are not filled in by the constructor or decode; a field left unset stays null
   * and encode skips it.
   */
  public static final Integer DEFAULT_LOCAL_FLOW_ID_MIN = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer local_flow_id_min;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserGetWithDrawListInfoReq(Integer local_flow_id_min, ByteString attach_data) {
    // Uses an empty unknown-field set, so encode writes only the two known fields.
    this(local_flow_id_min, attach_data, ByteString.EMPTY);
  }

  public UserGetWithDrawListInfoReq(Integer local_flow_id_min, ByteString attach_data,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.local_flow_id_min = local_flow_id_min;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.local_flow_id_min = local_flow_id_min;
    builder.attach_data = attach_data;
    // Copies the unknown fields too, so a message rebuilt from this builder encodes the same
    // bytes.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetWithDrawListInfoReq)) return false;
    UserGetWithDrawListInfoReq o = (UserGetWithDrawListInfoReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(local_flow_id_min, o.local_flow_id_min)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached after the first call, using 0 as the sign for not computed, so a true
    // hash of 0 is worked out again on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (local_flow_id_min != null ? local_flow_id_min.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (local_flow_id_min != null) builder.append(", local_flow_id_min=").append(local_flow_id_min);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Drops the leading ", " of the first part; for example, only local_flow_id_min=7 gives
    // "UserGetWithDrawListInfoReq{local_flow_id_min=7}".
    return builder.replace(0, 2, "UserGetWithDrawListInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGetWithDrawListInfoReq, Builder> {
    public Integer local_flow_id_min;

    public ByteString attach_data;

    /**
     * Both fields start as null, and only setters or decode give them values.
     */
    public Builder() {
    }

    public Builder local_flow_id_min(Integer local_flow_id_min) {
      this.local_flow_id_min = local_flow_id_min;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetWithDrawListInfoReq build() {
      return new UserGetWithDrawListInfoReq(local_flow_id_min, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetWithDrawListInfoReq extends ProtoAdapter<UserGetWithDrawListInfoReq> {
    ProtoAdapter_UserGetWithDrawListInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetWithDrawListInfoReq.class);
    }

    @Override
    public int encodedSize(UserGetWithDrawListInfoReq value) {
      // Must match what encode writes; for example, local_flow_id_min=300 takes 3 bytes, a 1-byte
      // key plus a 2-byte varint, and attach_data of 4 bytes takes 7, a 2-byte key for field 32, a
      // 1-byte length and the 4 data bytes.
      return (value.local_flow_id_min != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.local_flow_id_min) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetWithDrawListInfoReq value) throws IOException {
      if (value.local_flow_id_min != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.local_flow_id_min);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // The raw unknown-field bytes are written last, after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetWithDrawListInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until nextTag signals the end with -1; a field repeated on the wire keeps its
      // last value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.local_flow_id_min(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unknown tag is decoded by its wire encoding and stored, so it is kept rather than
            // lost.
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
    public UserGetWithDrawListInfoReq redact(UserGetWithDrawListInfoReq value) {
      // Keeps both known fields and clears only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
