/*
 * Holds a request with three optional unsigned 32-bit fields (envelope_type, object_id,
 * has_get_envelope_id_min) and an opaque attach_data byte field, and converts it to and from the
 * protobuf wire format through the Wire library. Instances are immutable, so any change goes
 * through Builder, got fresh or from newBuilder(), whose build() creates a new message. ADAPTER
 * does the wire work: decode fills a Builder tag by tag, while encode and encodedSize write or
 * count the same fields in the same order. Tags it does not know are kept as unknown fields so
 * they survive a decode and re-encode, and a null field is simply left off the wire.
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

/**
 * 领取红包记录
 */
public final class UserQueryEnvelopeGrantListReq extends Message<UserQueryEnvelopeGrantListReq, UserQueryEnvelopeGrantListReq.Builder> {
  /**
   * The one shared codec, handed to the base class by every constructor, so encoding an instance
   * and decoding bytes into one both go through the private adapter class below.
   */
  public static final ProtoAdapter<UserQueryEnvelopeGrantListReq> ADAPTER = new ProtoAdapter_UserQueryEnvelopeGrantListReq();

  private static final long serialVersionUID = 0L;

  /**
   * Fallback values a reader can use when a field is null; neither constructor nor build() applies
   * them, so an unset field stays null and is not encoded.
   */
  public static final Integer DEFAULT_ENVELOPE_TYPE = 0;

  public static final Integer DEFAULT_OBJECT_ID = 0;

  public static final Integer DEFAULT_HAS_GET_ENVELOPE_ID_MIN = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 红包类型
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer envelope_type;

  /**
   * 对象 id
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer object_id;

  /**
   * 已拉取 id 最小值
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer has_get_envelope_id_min;

  /**
   * Tag 32 lies above 15, so its key (32 << 3 | 2 = 258) needs two varint bytes on the wire rather
   * than one.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * For newly built messages with no unknown fields; every argument, null included, is stored as
   * given.
   */
  public UserQueryEnvelopeGrantListReq(Integer envelope_type, Integer object_id, Integer has_get_envelope_id_min, ByteString attach_data) {
    this(envelope_type, object_id, has_get_envelope_id_min, attach_data, ByteString.EMPTY);
  }

  public UserQueryEnvelopeGrantListReq(Integer envelope_type, Integer object_id, Integer has_get_envelope_id_min, ByteString attach_data, ByteString unknownFields) {
    // The base class keeps these bytes and returns them from unknownFields(), which equals,
    // hashCode, encode and encodedSize all read.
    super(ADAPTER, unknownFields);
    this.envelope_type = envelope_type;
    this.object_id = object_id;
    this.has_get_envelope_id_min = has_get_envelope_id_min;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field and the unknown fields, so newBuilder().build() gives a message equal to
    // this one, and later builder changes leave this instance as it is.
    Builder builder = new Builder();
    builder.envelope_type = envelope_type;
    builder.object_id = object_id;
    builder.has_get_envelope_id_min = has_get_envelope_id_min;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserQueryEnvelopeGrantListReq)) return false;
    UserQueryEnvelopeGrantListReq o = (UserQueryEnvelopeGrantListReq) other;
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different unrecognized tags are unequal; Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(envelope_type, o.envelope_type)
        && Internal.equals(object_id, o.object_id)
        && Internal.equals(has_get_envelope_id_min, o.has_get_envelope_id_min)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class's hashCode field, where 0 means not yet computed; a
    // message whose hash really is 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field is folded in with factor 37 and a null adds 0, so from a running value h a null
      // envelope_type gives h * 37.
      result = result * 37 + (envelope_type != null ? envelope_type.hashCode() : 0);
      result = result * 37 + (object_id != null ? object_id.hashCode() : 0);
      result = result * 37 + (has_get_envelope_id_min != null ? has_get_envelope_id_min.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (envelope_type != null) builder.append(", envelope_type=").append(envelope_type);
    if (object_id != null) builder.append(", object_id=").append(object_id);
    if (has_get_envelope_id_min != null) builder.append(", has_get_envelope_id_min=").append(has_get_envelope_id_min);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field starts with ", " and replacing the first two characters turns that
    // separator into the class name: only object_id = 5 gives
    // UserQueryEnvelopeGrantListReq{object_id=5}, and with nothing set the replace on an empty
    // buffer still gives UserQueryEnvelopeGrantListReq{}.
    return builder.replace(0, 2, "UserQueryEnvelopeGrantListReq{").append('}').toString();
  }

  /**
   * Mutable staging object; setters return this for chaining, and build() can be called
   * repeatedly, each time making a new message from the current values.
   */
  public static final class Builder extends Message.Builder<UserQueryEnvelopeGrantListReq, Builder> {
    public Integer envelope_type;

    public Integer object_id;

    public Integer has_get_envelope_id_min;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 红包类型
     */
    public Builder envelope_type(Integer envelope_type) {
      this.envelope_type = envelope_type;
      return this;
    }

    /**
     * 对象 id
     */
    public Builder object_id(Integer object_id) {
      this.object_id = object_id;
      return this;
    }

    /**
     * 已拉取 id 最小值
     */
    public Builder has_get_envelope_id_min(Integer has_get_envelope_id_min) {
      this.has_get_envelope_id_min = has_get_envelope_id_min;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserQueryEnvelopeGrantListReq build() {
      return new UserQueryEnvelopeGrantListReq(envelope_type, object_id, has_get_envelope_id_min, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserQueryEnvelopeGrantListReq extends ProtoAdapter<UserQueryEnvelopeGrantListReq> {
    ProtoAdapter_UserQueryEnvelopeGrantListReq() {
      // LENGTH_DELIMITED means that when this message is a field of another message it is written
      // with a length prefix.
      super(FieldEncoding.LENGTH_DELIMITED, UserQueryEnvelopeGrantListReq.class);
    }

    @Override
    public int encodedSize(UserQueryEnvelopeGrantListReq value) {
      // Must count exactly what encode writes under the same null checks, or a length prefix
      // computed from it would be wrong; e.g. envelope_type = 300 alone costs 1 key byte plus 2
      // varint bytes, 3 in all, plus the size of any unknown-field bytes.
      return (value.envelope_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.envelope_type) : 0)
          + (value.object_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.object_id) : 0)
          + (value.has_get_envelope_id_min != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.has_get_envelope_id_min) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserQueryEnvelopeGrantListReq value) throws IOException {
      // Known fields are written in tag order and the unknown-field bytes are appended unchanged
      // at the end; a new field must be added here, in encodedSize and in decode together.
      if (value.envelope_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.envelope_type);
      if (value.object_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.object_id);
      if (value.has_get_envelope_id_min != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.has_get_envelope_id_min);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserQueryEnvelopeGrantListReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of this message; a repeated tag calls the setter
      // again, so the last value read wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.envelope_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.object_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.has_get_envelope_id_min(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the encoding the wire announces and stored on the
            // builder, so a later encode writes it back.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage and must receive that same token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserQueryEnvelopeGrantListReq redact(UserQueryEnvelopeGrantListReq value) {
      // Only the unknown fields are dropped; no declared field is marked redacted, so all four
      // values are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
