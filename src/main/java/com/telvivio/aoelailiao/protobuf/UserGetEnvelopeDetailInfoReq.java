/*
 * Defines an immutable protobuf request message with a uint32 envelope_id at tag 1 and opaque
 * attach_data at tag 32, plus a Wire adapter that handles it. The constructors or the nested
 * Builder produce instances. The adapter's decode fills a Builder from the reader and calls build.
 * encode and encodedSize emit fields in tag order, leave out nulls, and finish with any unknown
 * fields kept from decoding. equals, hashCode and toString treat null fields as absent, and
 * unknown bytes count toward equality.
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

public final class UserGetEnvelopeDetailInfoReq extends Message<UserGetEnvelopeDetailInfoReq, UserGetEnvelopeDetailInfoReq.Builder> {
  public static final ProtoAdapter<UserGetEnvelopeDetailInfoReq> ADAPTER = new ProtoAdapter_UserGetEnvelopeDetailInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not substitute this default, so an envelope_id absent from the input stays
   * null.
   */
  public static final Integer DEFAULT_ENVELOPE_ID = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * envelope_id is declared Integer but sent as uint32. The adapter writes the Java int's bit
   * pattern, so a negative value occupies a 5-byte varint.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_id;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserGetEnvelopeDetailInfoReq(Integer envelope_id, ByteString attach_data) {
    this(envelope_id, attach_data, ByteString.EMPTY);
  }

  /**
   * This constructor registers the shared ADAPTER with the superclass. The two-argument form
   * passes an empty unknownFields.
   */
  public UserGetEnvelopeDetailInfoReq(Integer envelope_id, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.envelope_id = envelope_id;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // The builder receives the same references. ByteString from Okio is immutable, so sharing
    // attach_data cannot let the builder alter this message.
    Builder builder = new Builder();
    builder.envelope_id = envelope_id;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetEnvelopeDetailInfoReq)) return false;
    UserGetEnvelopeDetailInfoReq o = (UserGetEnvelopeDetailInfoReq) other;
    // Internal.equals handles nulls on either side, so two requests with both fields unset and no
    // unknown bytes compare equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(envelope_id, o.envelope_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The value is cached in the inherited hashCode field. Because the message is immutable, the
    // cached value remains valid for its lifetime.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (envelope_id != null ? envelope_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (envelope_id != null) builder.append(", envelope_id=").append(envelope_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The leading ", " of the first present field is swapped for the class name. A request with no
    // fields prints as UserGetEnvelopeDetailInfoReq{}.
    return builder.replace(0, 2, "UserGetEnvelopeDetailInfoReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGetEnvelopeDetailInfoReq, Builder> {
    public Integer envelope_id;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder envelope_id(Integer envelope_id) {
      this.envelope_id = envelope_id;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetEnvelopeDetailInfoReq build() {
      // Unknown fields collected by decode or copied by newBuilder are finalised here into one
      // ByteString.
      return new UserGetEnvelopeDetailInfoReq(envelope_id, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetEnvelopeDetailInfoReq extends ProtoAdapter<UserGetEnvelopeDetailInfoReq> {
    ProtoAdapter_UserGetEnvelopeDetailInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetEnvelopeDetailInfoReq.class);
    }

    @Override
    public int encodedSize(UserGetEnvelopeDetailInfoReq value) {
      // For example, envelope_id 300 costs 1 key byte plus a 2-byte varint = 3. An attach_data of
      // length 0 still costs 2 key bytes plus 1 length byte = 3, because only null is omitted.
      return (value.envelope_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.envelope_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetEnvelopeDetailInfoReq value) throws IOException {
      if (value.envelope_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.envelope_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unrecognised tags are written back verbatim after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetEnvelopeDetailInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // A repeated tag overwrites the value set earlier, so the last occurrence in the input wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.envelope_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // The wire type of the pending field decides how its bytes are read before they are
            // stored as an unknown field.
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
    public UserGetEnvelopeDetailInfoReq redact(UserGetEnvelopeDetailInfoReq value) {
      // Only unknown fields are dropped; envelope_id and attach_data are carried over unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
