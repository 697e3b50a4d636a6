/*
 * Carries an apply-state query made of an apply_id number and an opaque attach_data blob, both
 * nullable and fixed once built. A Builder collects values and build() fixes them together with
 * any unknown fields. The shared ADAPTER encodes the non-null fields by tag and decodes them back
 * through a Builder. Tags not declared here are kept as unknown fields and written out again, so
 * they survive a decode-then-encode round trip.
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

public final class UserQueryApplyStateReq extends Message<UserQueryApplyStateReq, UserQueryApplyStateReq.Builder> {
  public static final ProtoAdapter<UserQueryApplyStateReq> ADAPTER = new ProtoAdapter_UserQueryApplyStateReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_APPLY_ID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer apply_id;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  public UserQueryApplyStateReq(Integer apply_id, ByteString attach_data) {
    // Messages made in code carry no unknown fields; only decode gathers them.
    this(apply_id, attach_data, ByteString.EMPTY);
  }

  public UserQueryApplyStateReq(Integer apply_id, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.apply_id = apply_id;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.apply_id = apply_id;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserQueryApplyStateReq)) return false;
    UserQueryApplyStateReq o = (UserQueryApplyStateReq) other;
    // Unknown fields count, so equal apply_id and attach_data alone do not make two requests
    // equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(apply_id, o.apply_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Cached in the base class field with 0 meaning not computed. It uses the same three parts as
    // equals, so equal requests hash alike, and an absent field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (apply_id != null ? apply_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (apply_id != null) builder.append(", apply_id=").append(apply_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // With only apply_id = 5 the buffer holds ", apply_id=5" and the result is
    // "UserQueryApplyStateReq{apply_id=5}"; with both fields null it is
    // "UserQueryApplyStateReq{}".
    return builder.replace(0, 2, "UserQueryApplyStateReq{").append('}').toString();
  }

  /**
   * Public fields and chainable setters, with no checks; build() makes a new message on each call.
   */
  public static final class Builder extends Message.Builder<UserQueryApplyStateReq, Builder> {
    public Integer apply_id;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder apply_id(Integer apply_id) {
      this.apply_id = apply_id;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserQueryApplyStateReq build() {
      return new UserQueryApplyStateReq(apply_id, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserQueryApplyStateReq extends ProtoAdapter<UserQueryApplyStateReq> {
    ProtoAdapter_UserQueryApplyStateReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserQueryApplyStateReq.class);
    }

    @Override
    public int encodedSize(UserQueryApplyStateReq value) {
      // apply_id = 300 needs a one-byte key and a two-byte varint, 3 bytes. A 4-byte attach_data
      // costs a two-byte key for tag 32, a one-byte length and the 4 bytes, 7 in all.
      return (value.apply_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.apply_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserQueryApplyStateReq value) throws IOException {
      // Null fields are left out of the output, so after decoding they stay null.
      if (value.apply_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.apply_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown bytes go last and unchanged, which is the amount counted in encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserQueryApplyStateReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag yields -1 once the bounds set by beginMessage are reached; a repeated tag 1 keeps
      // the last value read.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.apply_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire type and kept on the
            // builder, not rejected.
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
    public UserQueryApplyStateReq redact(UserQueryApplyStateReq value) {
      // Neither field carries a redaction marker, so redacting only strips the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
