/*
 * Defines an immutable protobuf message with an unsigned 32-bit code at tag 1, a string at tag 2
 * and a byte payload at tag 32, and serializes it through the Wire library. Instances come from
 * the constructors, from the nested Builder, or from the adapter's decode, which fills a Builder
 * tag by tag and then calls build. The adapter's encodedSize and encode must agree: both skip null
 * fields and account for the retained unknown-field bytes last, so a field added to one must be
 * added to the other. Tags that decode does not recognize are kept on the message and written back
 * out by encode.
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

public final class CommonAns extends Message<CommonAns, CommonAns.Builder> {
  /**
   * Every constructor passes this codec to super, which ties each instance to it for encoding.
   */
  public static final ProtoAdapter<CommonAns> ADAPTER = new ProtoAdapter_CommonAns();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class puts these defaults into null fields, so a field missing on the wire
   * stays null after decode.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * * 错误码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * * 响应对应的错误内容
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public CommonAns(Integer result_code, String result_string, ByteString attach_data) {
    // Delegates with ByteString.EMPTY, so a message built through this constructor carries no
    // unknown fields.
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  public CommonAns(Integer result_code, String result_string, ByteString attach_data,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.attach_data = attach_data;
  }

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
    if (!(other instanceof CommonAns)) return false;
    CommonAns o = (CommonAns) other;
    // Unknown fields take part in equality, so two messages with the same three known fields but
    // different unrecognized bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, and zero means "not computed yet". A
    // hash that really is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, with null counting
      // as 0. For example, a running value of 1 and a result_code of 5 give 1*37+5 = 42.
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
    // Each present field is written with a leading ", " and the replace below swaps the first two
    // characters for the class prefix. With only result_code 7 set this gives
    // "CommonAns{result_code=7}". With every field null, replace on the empty builder yields
    // "CommonAns{}".
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    return builder.replace(0, 2, "CommonAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CommonAns, Builder> {
    /**
     * These fields are public, and build reads them as they stand, so assigning them directly has
     * the same effect as calling the setters.
     */
    public Integer result_code;

    public String result_string;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * * 错误码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * * 响应对应的错误内容
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * * 附加数据
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public CommonAns build() {
      // buildUnknownFields gathers the unknown tags added by decode or copied in by newBuilder.
      return new CommonAns(result_code, result_string, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_CommonAns extends ProtoAdapter<CommonAns> {
    ProtoAdapter_CommonAns() {
      // LENGTH_DELIMITED because a message of this type nested in another is written as a
      // length-prefixed block.
      super(FieldEncoding.LENGTH_DELIMITED, CommonAns.class);
    }

    @Override
    public int encodedSize(CommonAns value) {
      // Sizes include the tag key. Tag 32 needs a two-byte key because (32<<3)|2 = 258 exceeds one
      // varint byte. This total must equal what encode writes, because it is used as the length
      // prefix when the message is nested.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CommonAns value) throws IOException {
      // Fields are written in tag order and only when non-null. The unknown bytes are appended
      // last, unchanged.
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CommonAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed to endMessage to close this message's bounds.
      // nextTag returns -1 when the message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that appears twice simply calls the setter again, so the last value read wins.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognized tag is read with the raw adapter for its wire encoding and stored on
            // the builder, so that a later encode writes it back.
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
    public CommonAns redact(CommonAns value) {
      // Redaction here only drops unknown fields; all three known fields are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
