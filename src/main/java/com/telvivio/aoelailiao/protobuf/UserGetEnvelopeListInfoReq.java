/*
 * Defines an immutable request message that carries two unsigned integer selectors and an opaque
 * byte payload, serialized with the Wire protobuf runtime. Callers either fill a Builder and call
 * build(), or decode bytes through ADAPTER, whose decode feeds a fresh Builder one field at a time
 * and returns its build() result. encode and encodedSize walk the same three tags (1, 2, 32) in
 * the same order and then append any unknown fields kept from decoding. A message that is read and
 * written again therefore keeps the fields this class does not declare.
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

public final class UserGetEnvelopeListInfoReq extends Message<UserGetEnvelopeListInfoReq, UserGetEnvelopeListInfoReq.Builder> {
  /**
   * Stateless codec shared by all instances; the constructor hands it to the Message base class,
   * which uses it to serialize the message.
   */
  public static final ProtoAdapter<UserGetEnvelopeListInfoReq> ADAPTER = new ProtoAdapter_UserGetEnvelopeListInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * The DEFAULT_ constants are not applied by the constructors or the Builder, so an unset field
   * stays null and is left out of the encoding.
   */
  public static final Integer DEFAULT_QUERY_TYPE = 0;

  public static final Integer DEFAULT_ENVELOPE_PAY_TYPE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 1
  )
  public final Integer query_type;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      tag = 2
  )
  public final Integer envelope_pay_type;

  /**
   * Tag 32 is above 15, so its key takes two varint bytes on the wire: a 5-byte payload encodes as
   * 2 key bytes + 1 length byte + 5 = 8 bytes.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#BYTES",
      tag = 32
  )
  public final ByteString attach_data;

  /**
   * Used for messages built in code, which start with no unknown fields.
   */
  public UserGetEnvelopeListInfoReq(Integer query_type, Integer envelope_pay_type, ByteString attach_data) {
    this(query_type, envelope_pay_type, attach_data, ByteString.EMPTY);
  }

  /**
   * Values are stored as given, and null marks a field as absent everywhere else in this class.
   */
  public UserGetEnvelopeListInfoReq(Integer query_type, Integer envelope_pay_type, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.query_type = query_type;
    this.envelope_pay_type = envelope_pay_type;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.query_type = query_type;
    builder.envelope_pay_type = envelope_pay_type;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetEnvelopeListInfoReq)) return false;
    UserGetEnvelopeListInfoReq o = (UserGetEnvelopeListInfoReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(query_type, o.query_type)
        && Internal.equals(envelope_pay_type, o.envelope_pay_type)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class's hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 recomputes it on each call, which gives the same answer
    // because every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (query_type != null ? query_type.hashCode() : 0);
      result = result * 37 + (envelope_pay_type != null ? envelope_pay_type.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (query_type != null) builder.append(", query_type=").append(query_type);
    if (envelope_pay_type != null) builder.append(", envelope_pay_type=").append(envelope_pay_type);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field appended a leading ", ", and replace(0, 2, ...) swaps the first one for
    // the class name. With no fields set the buffer is empty, replace clamps its end to length 0,
    // and the result is "UserGetEnvelopeListInfoReq{}".
    return builder.replace(0, 2, "UserGetEnvelopeListInfoReq{").append('}').toString();
  }

  private static final class ProtoAdapter_UserGetEnvelopeListInfoReq extends ProtoAdapter<UserGetEnvelopeListInfoReq> {
    ProtoAdapter_UserGetEnvelopeListInfoReq() {
      // LENGTH_DELIMITED makes an enclosing message write this one as a length-prefixed block of
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, UserGetEnvelopeListInfoReq.class);
    }

    @Override
    public int encodedSize(UserGetEnvelopeListInfoReq value) {
      // Must agree with encode byte for byte, because writers use this size as the length prefix;
      // for example query_type 300 costs 1 key byte + 2 varint bytes = 3.
      return (value.query_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.query_type) : 0)
          + (value.envelope_pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.envelope_pay_type) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetEnvelopeListInfoReq value) throws IOException {
      if (value.query_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.query_type);
      if (value.envelope_pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.envelope_pay_type);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go last, after the known tags, as the raw bytes captured while decoding.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetEnvelopeListInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bytes opened by beginMessage, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag occurs twice, the later value overwrites the earlier one.
          case 1: builder.query_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.envelope_pay_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any tag not listed is read with the raw adapter for its wire type and kept as an
            // unknown field, so re-encoding preserves it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be passed back here to close this message's scope before
      // build().
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserGetEnvelopeListInfoReq redact(UserGetEnvelopeListInfoReq value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; the three declared fields are copied unchanged, because
      // none is marked as redacted.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Fields can be set directly or through the chaining setters, and build() snapshots their
   * current values together with any unknown fields added through the base builder.
   */
  public static final class Builder extends Message.Builder<UserGetEnvelopeListInfoReq, Builder> {
    public Integer query_type;

    public Integer envelope_pay_type;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder query_type(Integer query_type) {
      this.query_type = query_type;
      return this;
    }

    public Builder envelope_pay_type(Integer envelope_pay_type) {
      this.envelope_pay_type = envelope_pay_type;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetEnvelopeListInfoReq build() {
      return new UserGetEnvelopeListInfoReq(query_type, envelope_pay_type, attach_data, buildUnknownFields());
    }
  }
}
