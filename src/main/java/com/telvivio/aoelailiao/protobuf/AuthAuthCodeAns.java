/*
 * Immutable protobuf message carrying a numeric result code (tag 1), a text message (tag 2) and an
 * opaque byte payload (tag 32), plus any unrecognised fields. Callers build it with the nested
 * Builder or decode it through ADAPTER, which reads tags into a Builder and then calls build.
 * encode and encodedSize walk the same three fields in the same order and skip the same nulls, so
 * the reported size matches the bytes written. Unknown fields survive a decode/encode round trip
 * and take part in equals and hashCode.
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
 * 服务端返回 authcode 结果
 */
public final class AuthAuthCodeAns extends Message<AuthAuthCodeAns, AuthAuthCodeAns.Builder> {
  public static final ProtoAdapter<AuthAuthCodeAns> ADAPTER = new ProtoAdapter_AuthAuthCodeAns();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * ByteString is immutable, so one shared empty instance can serve as this default.
   */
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

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public AuthAuthCodeAns(Integer result_code, String result_string, ByteString attach_data) {
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  public AuthAuthCodeAns(Integer result_code, String result_string, ByteString attach_data,
      ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown bytes. The declared fields are then
    // assigned as given, with no null checks.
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
    if (!(other instanceof AuthAuthCodeAns)) return false;
    AuthAuthCodeAns o = (AuthAuthCodeAns) other;
    // Unknown fields are compared too, so two messages with equal declared fields but different
    // extra tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash starts from the unknown bytes and folds in each field with factor 37, counting
      // null as 0. The result is cached unless it comes out 0.
      result = unknownFields().hashCode();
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
    // With all three fields null the output is AuthAuthCodeAns{}. attach_data prints through
    // ByteString's own toString, not as decoded text.
    return builder.replace(0, 2, "AuthAuthCodeAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AuthAuthCodeAns, Builder> {
    public Integer result_code;

    public String result_string;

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

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public AuthAuthCodeAns build() {
      // No field is required; nulls pass straight through and are simply left out when encoding.
      return new AuthAuthCodeAns(result_code, result_string, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AuthAuthCodeAns extends ProtoAdapter<AuthAuthCodeAns> {
    ProtoAdapter_AuthAuthCodeAns() {
      super(FieldEncoding.LENGTH_DELIMITED, AuthAuthCodeAns.class);
    }

    @Override
    public int encodedSize(AuthAuthCodeAns value) {
      // Each field costs its key plus its payload. A 5-byte UTF-8 result_string costs 1 key byte,
      // 1 length byte and 5 data bytes, 7 in all, while a 10-byte attach_data costs 2 + 1 + 10 =
      // 13.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AuthAuthCodeAns value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown fields go last, after every known field, as bytes already in wire form.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AuthAuthCodeAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed back to endMessage once nextTag returns -1,
      // which marks the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any tag other than 1, 2 or 32 is kept with its wire encoding, so a later encode
            // writes it back unchanged.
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
    public AuthAuthCodeAns redact(AuthAuthCodeAns value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; result_code, result_string and attach_data are copied as
      // they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
