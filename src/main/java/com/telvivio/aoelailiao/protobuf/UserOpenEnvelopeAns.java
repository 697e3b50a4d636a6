/*
 * Bundles an unsigned 32-bit result code, a result string, a nested AliEnvelopeDetailInfo message
 * and an opaque byte payload into an immutable Wire message. Sizing, encoding, decoding and
 * redaction of the nested field are handed to AliEnvelopeDetailInfo.ADAPTER, so that type's rules
 * apply inside this one. The Builder gathers fields, by hand or during decode, and build() freezes
 * them with any unrecognised input bytes kept. Null means absent for every field, the byte payload
 * included.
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

public final class UserOpenEnvelopeAns extends Message<UserOpenEnvelopeAns, UserOpenEnvelopeAns.Builder> {
  public static final ProtoAdapter<UserOpenEnvelopeAns> ADAPTER = new ProtoAdapter_UserOpenEnvelopeAns();

  private static final long serialVersionUID = 0L;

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
   * Nested message field, read and written through that type's own ADAPTER rather than a scalar
   * adapter.
   */
  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.AliEnvelopeDetailInfo#ADAPTER"
  )
  public final AliEnvelopeDetailInfo ali_envelope_detail_info;

  /**
   * Tag 32 is above 15, so its key needs two bytes on the wire (32 shifted left by 3, plus wire
   * type 2, gives 258) instead of one.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public UserOpenEnvelopeAns(Integer result_code, String result_string,
      AliEnvelopeDetailInfo ali_envelope_detail_info, ByteString attach_data) {
    this(result_code, result_string, ali_envelope_detail_info, attach_data, ByteString.EMPTY);
  }

  public UserOpenEnvelopeAns(Integer result_code, String result_string,
      AliEnvelopeDetailInfo ali_envelope_detail_info, ByteString attach_data,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.ali_envelope_detail_info = ali_envelope_detail_info;
    this.attach_data = attach_data;
  }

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
    if (!(other instanceof UserOpenEnvelopeAns)) return false;
    UserOpenEnvelopeAns o = (UserOpenEnvelopeAns) other;
    // Unknown bytes count toward equality; the nested message is compared through its own equals.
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
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      // The nested message adds its own hashCode, so its contents feed into this hash.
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
    if (ali_envelope_detail_info != null) builder.append(", ali_envelope_detail_info=").append(ali_envelope_detail_info);
    // Present fields are shown with their own toString; null ones are left out, and the leading ",
    // " is replaced just as in the sibling types.
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "UserOpenEnvelopeAns{").append('}').toString();
  }

  private static final class ProtoAdapter_UserOpenEnvelopeAns extends ProtoAdapter<UserOpenEnvelopeAns> {
    ProtoAdapter_UserOpenEnvelopeAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserOpenEnvelopeAns.class);
    }

    @Override
    public int encodedSize(UserOpenEnvelopeAns value) {
      // Must equal what encode writes. A 3-byte attach_data costs 2 key bytes, 1 length byte and 3
      // data bytes, 6 in all; the nested message's size, including its key and length prefix,
      // comes from its adapter.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.ali_envelope_detail_info != null ? AliEnvelopeDetailInfo.ADAPTER.encodedSizeWithTag(3, value.ali_envelope_detail_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserOpenEnvelopeAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.ali_envelope_detail_info != null) AliEnvelopeDetailInfo.ADAPTER.encodeWithTag(writer, 3, value.ali_envelope_detail_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Fields go out in tag order 1, 2, 3, 32, then the unknown bytes unchanged.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserOpenEnvelopeAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // The nested message is decoded by its own adapter and stored whole; if tag 3 appears
          // twice, the later message replaces the earlier one.
          case 3: builder.ali_envelope_detail_info(AliEnvelopeDetailInfo.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Tags other than 1, 2, 3 and 32 are read raw by wire type and kept on the builder.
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
    public UserOpenEnvelopeAns redact(UserOpenEnvelopeAns value) {
      Builder builder = value.newBuilder();
      // The nested message is redacted by its own adapter before unknown fields are cleared.
      // result_code, result_string and attach_data are left as they are.
      if (builder.ali_envelope_detail_info != null) builder.ali_envelope_detail_info = AliEnvelopeDetailInfo.ADAPTER.redact(builder.ali_envelope_detail_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder; fields may be set directly or through the chained setters, and build() applies
   * no checks.
   */
  public static final class Builder extends Message.Builder<UserOpenEnvelopeAns, Builder> {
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
    public UserOpenEnvelopeAns build() {
      // Carries over the collected unknown bytes so that re-encoding keeps fields this type does
      // not recognise.
      return new UserOpenEnvelopeAns(result_code, result_string, ali_envelope_detail_info, attach_data, buildUnknownFields());
    }
  }
}
