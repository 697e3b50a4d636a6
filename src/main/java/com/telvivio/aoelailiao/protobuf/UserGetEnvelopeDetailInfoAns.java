/*
 * Defines an immutable protobuf reply message: a uint32 result_code (tag 1), a result_string (tag
 * 2), a nested AliEnvelopeDetailInfo (tag 3) and opaque attach_data (tag 32), together with the
 * Wire adapter that converts it. decode builds the reply through the nested Builder and hands tag
 * 3 to AliEnvelopeDetailInfo.ADAPTER. encode and encodedSize visit the fields in the same tag
 * order and skip nulls. Unknown tags read during decode are kept on the message, take part in
 * equals and hashCode, and are written back after the known fields. redact recurses into the
 * nested message and then drops unknown fields.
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

public final class UserGetEnvelopeDetailInfoAns extends Message<UserGetEnvelopeDetailInfoAns, UserGetEnvelopeDetailInfoAns.Builder> {
  public static final ProtoAdapter<UserGetEnvelopeDetailInfoAns> ADAPTER = new ProtoAdapter_UserGetEnvelopeDetailInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are never applied by the constructors or decode. A reply without result_code
   * keeps it null, and callers must handle null rather than expect 0.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * The nested message is encoded length-delimited by its own adapter. This class only ever calls
   * that adapter's encodedSizeWithTag, encodeWithTag, decode and redact.
   */
  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo#ADAPTER"
  )
  public final AliEnvelopeDetailInfo ali_envelope_detail_info;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserGetEnvelopeDetailInfoAns(Integer result_code, String result_string, AliEnvelopeDetailInfo ali_envelope_detail_info, ByteString attach_data) {
    this(result_code, result_string, ali_envelope_detail_info, attach_data, ByteString.EMPTY);
  }

  /**
   * The fields are stored as given, with no null check or copy. The Builder passes its
   * buildUnknownFields result here as unknownFields.
   */
  public UserGetEnvelopeDetailInfoAns(Integer result_code, String result_string, AliEnvelopeDetailInfo ali_envelope_detail_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.ali_envelope_detail_info = ali_envelope_detail_info;
    this.attach_data = attach_data;
  }

  /**
   * The new builder shares the same field references and the same unknown bytes. Building it
   * without changes yields a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.ali_envelope_detail_info = ali_envelope_detail_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserGetEnvelopeDetailInfoAns)) return false;
    UserGetEnvelopeDetailInfoAns o = (UserGetEnvelopeDetailInfoAns) other;
    // Unknown fields are compared first. Two replies with identical known fields but different
    // unrecognised tags are therefore not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(ali_envelope_detail_info, o.ali_envelope_detail_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 before adding the next field's hash, so the same values in
      // different fields give different results. A null field contributes 0.
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (ali_envelope_detail_info != null ? ali_envelope_detail_info.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    // This appends the nested message's own toString inline. Any text it produces appears between
    // this field's label and the next separator.
    if (ali_envelope_detail_info != null) builder.append(", ali_envelope_detail_info=").append(ali_envelope_detail_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "UserGetEnvelopeDetailInfoAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserGetEnvelopeDetailInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public AliEnvelopeDetailInfo ali_envelope_detail_info;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder ali_envelope_detail_info(AliEnvelopeDetailInfo ali_envelope_detail_info) {
      this.ali_envelope_detail_info = ali_envelope_detail_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserGetEnvelopeDetailInfoAns build() {
      return new UserGetEnvelopeDetailInfoAns(result_code, result_string, ali_envelope_detail_info, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserGetEnvelopeDetailInfoAns extends ProtoAdapter<UserGetEnvelopeDetailInfoAns> {
    ProtoAdapter_UserGetEnvelopeDetailInfoAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserGetEnvelopeDetailInfoAns.class);
    }

    @Override
    public int encodedSize(UserGetEnvelopeDetailInfoAns value) {
      // When this reply is nested in another message, this size becomes its length prefix, so it
      // must count exactly what encode writes. For example, result_code 0 is still counted (1 key
      // + 1 varint = 2) because only null is skipped, and result_string "ok" adds 1 key + 1 length
      // + 2 bytes = 4, for a total of 6.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.ali_envelope_detail_info != null ? AliEnvelopeDetailInfo.ADAPTER.encodedSizeWithTag(3, value.ali_envelope_detail_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserGetEnvelopeDetailInfoAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.ali_envelope_detail_info != null) AliEnvelopeDetailInfo.ADAPTER.encodeWithTag(writer, 3, value.ali_envelope_detail_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are always written after the known ones. Re-encoding a decoded reply can
      // therefore place an unrecognised tag after one it originally preceded.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserGetEnvelopeDetailInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // A second tag 3 in the input replaces the nested message decoded earlier; the two are
          // not merged.
          case 3: builder.ali_envelope_detail_info(AliEnvelopeDetailInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // The field's wire type, not its tag, decides how many bytes are skipped into the
            // unknown-field store.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // The token from beginMessage must be handed back here to close this message's scope on the
      // reader before build runs.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserGetEnvelopeDetailInfoAns redact(UserGetEnvelopeDetailInfoAns value) {
      Builder builder = value.newBuilder();
      // Redaction reaches into the nested message through its own adapter, so whatever that
      // adapter strips is stripped here too.
      if (builder.ali_envelope_detail_info != null) builder.ali_envelope_detail_info = AliEnvelopeDetailInfo.ADAPTER.redact(builder.ali_envelope_detail_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
