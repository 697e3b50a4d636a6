/*
 * Carries eight optional unsigned 32-bit counters and identifiers of one envelope record as an
 * immutable protobuf message. Callers set values on the Builder, directly or through chained
 * setters, and build() freezes them together with any unknown fields. The private adapter is the
 * only place bytes are handled. encodedSize and encode walk the fields in tag order 1 to 8 and
 * skip nulls, while decode reads tags in any order into a fresh Builder until the message ends.
 * equals, hashCode, toString and newBuilder all cover the same eight fields plus the unknown
 * bytes.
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

public final class EnvelopeRecordInfo extends Message<EnvelopeRecordInfo, EnvelopeRecordInfo.Builder> {
  /**
   * Built during class initialization so it exists before the first constructor passes it to
   * Message.
   */
  public static final ProtoAdapter<EnvelopeRecordInfo> ADAPTER = new ProtoAdapter_EnvelopeRecordInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_ENVELOPE_ID = 0;

  public static final Integer DEFAULT_ENVELOPE_OWNER_UID = 0;

  public static final Integer DEFAULT_ENVELOPE_STATE = 0;

  public static final Integer DEFAULT_TIME = 0;

  public static final Integer DEFAULT_AMOUNT = 0;

  public static final Integer DEFAULT_ENVELOPE_IS_SPECIFY = 0;

  public static final Integer DEFAULT_ENVELOPE_TOTAL_COUNT = 0;

  public static final Integer DEFAULT_ENVELOPE_GETTED_COUNT = 0;

  /**
   * Each field here is a Java Integer read as UINT32. Wire values above 2147483647 decode to
   * negative ints, e.g. 4294967295 reads back as -1, and encoding -1 writes the same 32 bits back
   * as a five-byte varint.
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
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_state;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer time;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer amount;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_is_specify;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_total_count;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_getted_count;

  public EnvelopeRecordInfo(Integer envelope_id, Integer envelope_owner_uid, Integer envelope_state,
      Integer time, Integer amount, Integer envelope_is_specify, Integer envelope_total_count,
      Integer envelope_getted_count) {
    // Uses an empty unknown-field buffer; a null argument leaves that field absent rather than 0.
    this(envelope_id, envelope_owner_uid, envelope_state, time, amount, envelope_is_specify, envelope_total_count, envelope_getted_count, ByteString.EMPTY);
  }

  public EnvelopeRecordInfo(Integer envelope_id, Integer envelope_owner_uid, Integer envelope_state,
      Integer time, Integer amount, Integer envelope_is_specify, Integer envelope_total_count,
      Integer envelope_getted_count, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.envelope_id = envelope_id;
    this.envelope_owner_uid = envelope_owner_uid;
    this.envelope_state = envelope_state;
    this.time = time;
    this.amount = amount;
    this.envelope_is_specify = envelope_is_specify;
    this.envelope_total_count = envelope_total_count;
    this.envelope_getted_count = envelope_getted_count;
  }

  @Override
  public Builder newBuilder() {
    // Copies each reference into a new builder. Because the fields are immutable Integers, edits
    // to the builder cannot reach this message.
    Builder builder = new Builder();
    builder.envelope_id = envelope_id;
    builder.envelope_owner_uid = envelope_owner_uid;
    builder.envelope_state = envelope_state;
    builder.time = time;
    builder.amount = amount;
    builder.envelope_is_specify = envelope_is_specify;
    builder.envelope_total_count = envelope_total_count;
    builder.envelope_getted_count = envelope_getted_count;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EnvelopeRecordInfo)) return false;
    EnvelopeRecordInfo o = (EnvelopeRecordInfo) other;
    // Compares unknown bytes first, then every field with null-safe equality. Two records
    // differing only in a field this class does not know are therefore not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(envelope_id, o.envelope_id)
        && Internal.equals(envelope_owner_uid, o.envelope_owner_uid)
        && Internal.equals(envelope_state, o.envelope_state)
        && Internal.equals(time, o.time)
        && Internal.equals(amount, o.amount)
        && Internal.equals(envelope_is_specify, o.envelope_is_specify)
        && Internal.equals(envelope_total_count, o.envelope_total_count)
        && Internal.equals(envelope_getted_count, o.envelope_getted_count);
  }

  @Override
  public int hashCode() {
    // Caches in the inherited hashCode field, with 0 meaning not computed yet. Each step
    // multiplies by 37 and adds the next field's hash or 0 for null, so envelope_id 1 alone over
    // an empty unknown buffer gives 37^7 after the later steps.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (envelope_id != null ? envelope_id.hashCode() : 0);
      result = result * 37 + (envelope_owner_uid != null ? envelope_owner_uid.hashCode() : 0);
      result = result * 37 + (envelope_state != null ? envelope_state.hashCode() : 0);
      result = result * 37 + (time != null ? time.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (envelope_is_specify != null ? envelope_is_specify.hashCode() : 0);
      result = result * 37 + (envelope_total_count != null ? envelope_total_count.hashCode() : 0);
      result = result * 37 + (envelope_getted_count != null ? envelope_getted_count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (envelope_id != null) builder.append(", envelope_id=").append(envelope_id);
    if (envelope_owner_uid != null) builder.append(", envelope_owner_uid=").append(envelope_owner_uid);
    if (envelope_state != null) builder.append(", envelope_state=").append(envelope_state);
    if (time != null) builder.append(", time=").append(time);
    if (amount != null) builder.append(", amount=").append(amount);
    if (envelope_is_specify != null) builder.append(", envelope_is_specify=").append(envelope_is_specify);
    if (envelope_total_count != null) builder.append(", envelope_total_count=").append(envelope_total_count);
    if (envelope_getted_count != null) builder.append(", envelope_getted_count=").append(envelope_getted_count);
    // Every present field begins with ", ", so replacing characters 0 to 2 turns the first
    // separator into the class prefix. With time 5 and amount 2 the result is
    // EnvelopeRecordInfo{time=5, amount=2}; when all fields are null, it is EnvelopeRecordInfo{}.
    return builder.replace(0, 2, "EnvelopeRecordInfo{").append('}').toString();
  }

  /**
   * Public fields and chained setters reach the same state, so a caller may mix both before
   * calling build().
   */
  public static final class Builder extends Message.Builder<EnvelopeRecordInfo, Builder> {
    public Integer envelope_id;

    public Integer envelope_owner_uid;

    public Integer envelope_state;

    public Integer time;

    public Integer amount;

    public Integer envelope_is_specify;

    public Integer envelope_total_count;

    public Integer envelope_getted_count;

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

    public Builder envelope_state(Integer envelope_state) {
      this.envelope_state = envelope_state;
      return this;
    }

    public Builder time(Integer time) {
      this.time = time;
      return this;
    }

    public Builder amount(Integer amount) {
      this.amount = amount;
      return this;
    }

    public Builder envelope_is_specify(Integer envelope_is_specify) {
      this.envelope_is_specify = envelope_is_specify;
      return this;
    }

    public Builder envelope_total_count(Integer envelope_total_count) {
      this.envelope_total_count = envelope_total_count;
      return this;
    }

    public Builder envelope_getted_count(Integer envelope_getted_count) {
      this.envelope_getted_count = envelope_getted_count;
      return this;
    }

    @Override
    public EnvelopeRecordInfo build() {
      // Unset fields pass through as null, and buildUnknownFields collects whatever
      // addUnknownField or addUnknownFields added.
      return new EnvelopeRecordInfo(envelope_id, envelope_owner_uid, envelope_state, time, amount, envelope_is_specify, envelope_total_count, envelope_getted_count, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_EnvelopeRecordInfo extends ProtoAdapter<EnvelopeRecordInfo> {
    ProtoAdapter_EnvelopeRecordInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, EnvelopeRecordInfo.class);
    }

    @Override
    public int encodedSize(EnvelopeRecordInfo value) {
      // Each term is key size plus varint size. For example, envelope_id 300 takes 1 byte for key
      // 8 and 2 bytes for the value, so 3 bytes, while any negative int counts 5 value bytes. This
      // total must match what encode writes.
      return (value.envelope_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.envelope_id) : 0)
          + (value.envelope_owner_uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.envelope_owner_uid) : 0)
          + (value.envelope_state != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.envelope_state) : 0)
          + (value.time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.time) : 0)
          + (value.amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.amount) : 0)
          + (value.envelope_is_specify != null ? ProtoAdapter.UINT32.encodedSizeWithTag(6, value.envelope_is_specify) : 0)
          + (value.envelope_total_count != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.envelope_total_count) : 0)
          + (value.envelope_getted_count != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, value.envelope_getted_count) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, EnvelopeRecordInfo value) throws IOException {
      // Writes fields in ascending tag order and omits nulls, then appends unknown bytes last,
      // unchanged.
      if (value.envelope_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.envelope_id);
      if (value.envelope_owner_uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.envelope_owner_uid);
      if (value.envelope_state != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.envelope_state);
      if (value.time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.time);
      if (value.amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.amount);
      if (value.envelope_is_specify != null) ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.envelope_is_specify);
      if (value.envelope_total_count != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.envelope_total_count);
      if (value.envelope_getted_count != null) ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.envelope_getted_count);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public EnvelopeRecordInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Repeating a tag runs the setter again, so the last occurrence wins.
          case 1: builder.envelope_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.envelope_owner_uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.envelope_state(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.time(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.amount(ProtoAdapter.UINT32.decode(reader)); break;
          case 6: builder.envelope_is_specify(ProtoAdapter.UINT32.decode(reader)); break;
          case 7: builder.envelope_total_count(ProtoAdapter.UINT32.decode(reader)); break;
          case 8: builder.envelope_getted_count(ProtoAdapter.UINT32.decode(reader)); break;
          // Any other tag is decoded raw by its wire type and stored, so re-encoding keeps it.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must receive the token from the matching beginMessage before the built record is returned.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public EnvelopeRecordInfo redact(EnvelopeRecordInfo value) {
      Builder builder = value.newBuilder();
      // No field sets the redacted flag, so the copy keeps all eight values and loses only the
      // unknown bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
