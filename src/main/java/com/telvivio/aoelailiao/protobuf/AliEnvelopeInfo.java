/*
 * Holds an immutable protobuf message of three UINT32 fields and one string, read and written
 * through the Wire library. ADAPTER decodes bytes into a Builder and builds the message, and it
 * sizes and then encodes the fields in the same tag order. The message sits at tag 1 of
 * AliEnvelopeDetailInfo, whose adapter calls this ADAPTER for that field.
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

public final class AliEnvelopeInfo extends Message<AliEnvelopeInfo, AliEnvelopeInfo.Builder> {
  /**
   * Shared codec, which the constructor also passes to Message.
   */
  public static final ProtoAdapter<AliEnvelopeInfo> ADAPTER = new ProtoAdapter_AliEnvelopeInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Absent fields decode as null; these constants give the zero or empty value to use in their
   * place.
   */
  public static final Integer DEFAULT_ENVELOPE_ID = 0;

  public static final Integer DEFAULT_ENVELOPE_OWNER_UID = 0;

  public static final String DEFAULT_ENVELOPE_DESC = "";

  public static final Integer DEFAULT_PAY_TYPE = 0;

  /**
   * UINT32 read into a signed Integer, so wire values above 2147483647 appear negative and
   * 4294967295 reads as -1. envelope_owner_uid and pay_type behave the same way.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_owner_uid;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String envelope_desc;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer pay_type;

  public AliEnvelopeInfo(Integer envelope_id, Integer envelope_owner_uid, String envelope_desc,
      Integer pay_type) {
    this(envelope_id, envelope_owner_uid, envelope_desc, pay_type, ByteString.EMPTY);
  }

  /**
   * unknownFields carries the bytes of unrecognised tags so that encode writes them back.
   */
  public AliEnvelopeInfo(Integer envelope_id, Integer envelope_owner_uid, String envelope_desc,
      Integer pay_type, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.envelope_id = envelope_id;
    this.envelope_owner_uid = envelope_owner_uid;
    this.envelope_desc = envelope_desc;
    this.pay_type = pay_type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.envelope_id = envelope_id;
    builder.envelope_owner_uid = envelope_owner_uid;
    builder.envelope_desc = envelope_desc;
    builder.pay_type = pay_type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AliEnvelopeInfo)) return false;
    AliEnvelopeInfo o = (AliEnvelopeInfo) other;
    // The unrecognised bytes take part in equality along with the four fields.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(envelope_id, o.envelope_id)
        && Internal.equals(envelope_owner_uid, o.envelope_owner_uid)
        && Internal.equals(envelope_desc, o.envelope_desc)
        && Internal.equals(pay_type, o.pay_type);
  }

  @Override
  public int hashCode() {
    // Cached after the first call, with 0 marking not yet computed, so a true hash of 0 is worked
    // out again on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (envelope_id != null ? envelope_id.hashCode() : 0);
      result = result * 37 + (envelope_owner_uid != null ? envelope_owner_uid.hashCode() : 0);
      result = result * 37 + (envelope_desc != null ? envelope_desc.hashCode() : 0);
      result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (envelope_id != null) builder.append(", envelope_id=").append(envelope_id);
    if (envelope_owner_uid != null) builder.append(", envelope_owner_uid=").append(envelope_owner_uid);
    if (envelope_desc != null) builder.append(", envelope_desc=").append(envelope_desc);
    if (pay_type != null) builder.append(", pay_type=").append(pay_type);
    // With all fields null the builder is empty and the replace still works, giving
    // AliEnvelopeInfo{}. envelope_id 5 and pay_type 1 give AliEnvelopeInfo{envelope_id=5,
    // pay_type=1}.
    return builder.replace(0, 2, "AliEnvelopeInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AliEnvelopeInfo, Builder> {
    public Integer envelope_id;

    public Integer envelope_owner_uid;

    public String envelope_desc;

    public Integer pay_type;

    public Builder() {
    }

    public Builder envelope_id(Integer envelope_id) {
      this.envelope_id = envelope_id;
      return this;
    }

    public Builder envelope_owner_uid(Integer envelope_owner_uid) {
      this.envelope_owner_uid = envelope_owner_uid;
      return this;
    }

    public Builder envelope_desc(String envelope_desc) {
      this.envelope_desc = envelope_desc;
      return this;
    }

    public Builder pay_type(Integer pay_type) {
      this.pay_type = pay_type;
      return this;
    }

    @Override
    public AliEnvelopeInfo build() {
      return new AliEnvelopeInfo(envelope_id, envelope_owner_uid, envelope_desc, pay_type, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AliEnvelopeInfo extends ProtoAdapter<AliEnvelopeInfo> {
    ProtoAdapter_AliEnvelopeInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, AliEnvelopeInfo.class);
    }

    @Override
    public int encodedSize(AliEnvelopeInfo value) {
      // Has to match encode exactly. The string costs a one-byte key, a varint length and its
      // UTF-8 bytes, so an envelope_desc of "ab" adds 4 bytes, and a null field adds nothing.
      return (value.envelope_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.envelope_id) : 0)
          + (value.envelope_owner_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.envelope_owner_uid) : 0)
          + (value.envelope_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.envelope_desc) : 0)
          + (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.pay_type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AliEnvelopeInfo value) throws IOException {
      // Fields go out in ascending tag order, with the unknown fields last and unchanged.
      if (value.envelope_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.envelope_id);
      if (value.envelope_owner_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.envelope_owner_uid);
      if (value.envelope_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.envelope_desc);
      if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.pay_type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AliEnvelopeInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage limit reading to this message's bytes, which matters when it
      // sits inside AliEnvelopeDetailInfo.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated singular tag leaves the last value read in the builder.
          case 1: builder.envelope_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.envelope_owner_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.envelope_desc(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // Unknown tags are kept raw with their encoding, so a decode followed by an encode
            // writes them out again.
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
    public AliEnvelopeInfo redact(AliEnvelopeInfo value) {
      // Neither a nested message nor any field here is redacted, so only the unknown fields are
      // dropped.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
