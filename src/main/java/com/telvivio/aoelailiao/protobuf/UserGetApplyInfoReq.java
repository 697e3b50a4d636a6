/*
 * Defines an immutable protobuf request message with a uint32 apply_type at tag 1 and an opaque
 * attach_data byte string at tag 32, plus a Wire adapter that turns it into wire bytes and back.
 * Instances come from the constructors or from the nested Builder. The adapter's decode fills a
 * Builder tag by tag and then calls build. encode and encodedSize walk the same fields in tag
 * order, skip nulls, and then append any unknown fields kept from an earlier decode. equals,
 * hashCode and toString all treat a null field as absent.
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

public final class UserGetApplyInfoReq extends Message<UserGetApplyInfoReq, UserGetApplyInfoReq.Builder> {
  /**
   * One codec shared by every instance. It is handed to the Message superclass in the constructor,
   * so encoding an instance always goes through ProtoAdapter_UserGetApplyInfoReq.
   */
  public static final ProtoAdapter<UserGetApplyInfoReq> ADAPTER = new ProtoAdapter_UserGetApplyInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are for callers to compare against. The constructors never substitute them, so
   * a field missing from the input stays null rather than becoming 0 or empty.
   */
  public static final Integer DEFAULT_APPLY_TYPE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer apply_type;

  /**
   * Tag 32 needs a two-byte key on the wire, because 32 << 3 | 2 = 258 does not fit in one varint
   * byte. This field therefore costs one more framing byte than a tag below 16.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserGetApplyInfoReq(Integer apply_type, ByteString attach_data) {
    this(apply_type, attach_data, ByteString.EMPTY);
  }

  /**
   * unknownFields holds the bytes of tags this class does not recognise, so they survive a decode
   * and re-encode round trip.
   */
  public UserGetApplyInfoReq(Integer apply_type, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.apply_type = apply_type;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.apply_type = apply_type;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetApplyInfoReq)) return false;
    UserGetApplyInfoReq o = (UserGetApplyInfoReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(apply_type, o.apply_type)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose real hash is 0 is recomputed on every call and gives the same answer each
    // time.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (apply_type != null ? apply_type.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (apply_type != null) builder.append(", apply_type=").append(apply_type);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field was prefixed with ", ", so replacing the first two characters with the
    // class name drops the leading separator. With no fields set the builder is empty and the
    // result is UserGetApplyInfoReq{}.
    return builder.replace(0, 2, "UserGetApplyInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGetApplyInfoReq, Builder> {
    public Integer apply_type;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder apply_type(Integer apply_type) {
      this.apply_type = apply_type;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetApplyInfoReq build() {
      return new UserGetApplyInfoReq(apply_type, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetApplyInfoReq extends ProtoAdapter<UserGetApplyInfoReq> {
    ProtoAdapter_UserGetApplyInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetApplyInfoReq.class);
    }

    @Override
    public int encodedSize(UserGetApplyInfoReq value) {
      // Sums each present field's key plus payload. For example, apply_type 5 costs 1 key byte
      // plus 1 varint byte = 2, and a 3-byte attach_data costs 2 key bytes, 1 length byte and 3
      // data bytes = 6, so the total is 8 before unknown fields.
      return (value.apply_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.apply_type) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetApplyInfoReq value) throws IOException {
      if (value.apply_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.apply_type);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetApplyInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up. A tag seen twice is simply set
      // again, so its last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.apply_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // An unrecognised tag is read with the raw adapter for its wire type and stored on the
          // builder, so that encode can write it back unchanged.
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
    public UserGetApplyInfoReq redact(UserGetApplyInfoReq value) {
      // Redaction only drops unknown fields; both known fields pass through as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
