/*
 * Carries the reply to a withdrawal request: an optional numeric result code and an optional text
 * message, as an immutable Wire protobuf message. Values are set on the nested Builder and frozen
 * by build(). The shared ADAPTER writes the code as an unsigned varint under tag 1 and the text
 * under tag 2, followed by any unknown bytes. Decoding fills a fresh Builder, so absent fields
 * stay null.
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
 * 提现申请回复
 */
public final class ApplyWithDrawAns extends Message<ApplyWithDrawAns, ApplyWithDrawAns.Builder> {
  public static final ProtoAdapter<ApplyWithDrawAns> ADAPTER = new ProtoAdapter_ApplyWithDrawAns();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding does not substitute these defaults; a reply without a code or text has null in that
   * field.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * UINT32 is stored in a Java Integer, so a wire value above 2147483647 reads back as a negative
   * int with the same 32 bits.
   */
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

  public ApplyWithDrawAns(Integer result_code, String result_string) {
    this(result_code, result_string, ByteString.EMPTY);
  }

  /**
   * unknownFields keeps bytes of tags other than 1 and 2, so they are re-emitted on encode; the
   * shorter constructor passes ByteString.EMPTY.
   */
  public ApplyWithDrawAns(Integer result_code, String result_string, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ApplyWithDrawAns)) return false;
    ApplyWithDrawAns o = (ApplyWithDrawAns) other;
    // Unknown bytes count toward equality, so replies with the same code and text but different
    // extra tags are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, with 0 meaning not yet computed, so a real hash of 0
    // is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    // Strips the leading ", "; result_code=0 alone gives "ApplyWithDrawAns{result_code=0}", and an
    // empty reply gives "ApplyWithDrawAns{}".
    return builder.replace(0, 2, "ApplyWithDrawAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ApplyWithDrawAns, Builder> {
    public Integer result_code;

    public String result_string;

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

    @Override
    public ApplyWithDrawAns build() {
      return new ApplyWithDrawAns(result_code, result_string, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ApplyWithDrawAns extends ProtoAdapter<ApplyWithDrawAns> {
    ProtoAdapter_ApplyWithDrawAns() {
      super(FieldEncoding.LENGTH_DELIMITED, ApplyWithDrawAns.class);
    }

    @Override
    public int encodedSize(ApplyWithDrawAns value) {
      // Must equal the bytes encode writes; result_code 300 alone costs 1 key byte + 2 varint
      // bytes = 3, while codes below 128 take a single varint byte.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
        + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
        + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ApplyWithDrawAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ApplyWithDrawAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // endMessage must receive the token from beginMessage to close this message's bytes; a
      // repeated tag leaves the last value read.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read raw and kept on the builder, so re-encoding preserves
            // it.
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
    public ApplyWithDrawAns redact(ApplyWithDrawAns value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
