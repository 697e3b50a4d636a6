/*
 * Immutable reply message holding a numeric result code, a result text and an opaque byte payload,
 * together with its own protobuf codec. Instances come either from the Builder, which collects
 * nullable values before build(), or from the nested adapter. The adapter's decode() feeds tags
 * into a Builder, and its encode() writes each non-null field by tag and then any unknown bytes
 * kept from decoding. equals, hashCode and toString look only at the three fields plus those
 * unknown bytes.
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

public final class GetAuthCodeAns extends Message<GetAuthCodeAns, GetAuthCodeAns.Builder> {
  /**
   * Single codec shared by all instances: every constructor passes it to Message, and callers
   * encode or decode replies through it.
   */
  public static final ProtoAdapter<GetAuthCodeAns> ADAPTER = new ProtoAdapter_GetAuthCodeAns();

  private static final long serialVersionUID = 0L;

  /**
   * The adapter never applies these defaults, so a field absent from the input stays null; these
   * values matter only to code that substitutes them for null.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 结果状态码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 结果描述字段
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * Tag 32 is above 15, so its key needs two bytes on the wire: (32 << 3) | 2 = 258, which is
   * written as a two-byte varint.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Convenience constructor for a reply with no unknown fields; it passes ByteString.EMPTY for
   * them.
   */
  public GetAuthCodeAns(Integer result_code, String result_string, ByteString attach_data) {
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  public GetAuthCodeAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.attach_data = attach_data;
  }

  /**
   * Seeds a builder with the current values and unknown fields, so a copy with one field changed
   * can be made while this instance stays unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetAuthCodeAns)) return false;
    GetAuthCodeAns o = (GetAuthCodeAns) other;
    // Unknown fields count toward equality, so two replies with the same three values but
    // different unrecognised bytes from decoding are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed; a
    // message whose real hash is 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result * 37 + its hash, with null contributing 0.
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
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
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Every append starts with ", ", and replace(0, 2, ...) swaps the first such pair for the
    // class prefix: result_code=0 with result_string="ok" gives "GetAuthCodeAns{result_code=0,
    // result_string=ok}", and with all fields null the empty buffer becomes "GetAuthCodeAns{}".
    return builder.replace(0, 2, "GetAuthCodeAns{").append('}').toString();
  }

  /**
   * Mutable collector whose setters return the builder for chaining; any field left unset is null
   * in the built message.
   */
  public static final class Builder extends Message.Builder<GetAuthCodeAns, Builder> {
    public Integer result_code;

    public String result_string;

    public ByteString attach_data;

    /**
     * 结果状态码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 结果描述字段
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public GetAuthCodeAns build() {
      return new GetAuthCodeAns(result_code, result_string, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetAuthCodeAns extends ProtoAdapter<GetAuthCodeAns> {
    ProtoAdapter_GetAuthCodeAns() {
      // LENGTH_DELIMITED is the wire type used when this message is nested inside another message.
      super(FieldEncoding.LENGTH_DELIMITED, GetAuthCodeAns.class);
    }

    @Override
    public int encodedSize(GetAuthCodeAns value) {
      // The size is each present field's key plus value, plus the raw unknown bytes; for example,
      // result_code = 5 alone costs 2 bytes, one for the key of tag 1 and one for the varint 5.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetAuthCodeAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields are appended after the known ones, so data under unrecognised tags survives
      // a decode-then-encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetAuthCodeAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message's bytes; a tag seen twice overwrites the
      // earlier value through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are read with the raw adapter for their wire type and kept in the
            // builder, so they end up in unknownFields() of the result.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage needs the token returned by beginMessage to close this nested read.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetAuthCodeAns redact(GetAuthCodeAns value) {
      // Only unknown fields are removed; no field here is marked redacted, so all three values are
      // kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
