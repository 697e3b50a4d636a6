/*
 * Immutable response message holding a numeric result code (field 1), a result string (2), a
 * nested AppInfoInOpenPlatform message (3) and an opaque byte payload under field number 32, plus
 * retained unknown fields. The Builder gathers values and build() freezes them. The nested
 * adapter, published as ADAPTER, encodes and decodes the wire form and hands the nested field to
 * AppInfoInOpenPlatform.ADAPTER for sizing, encoding, decoding and redaction. Null fields are left
 * off the wire; unknown tags are kept on decode and written back on encode.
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

public final class ClientGetAppInfoInOpenPlatformAns extends Message<ClientGetAppInfoInOpenPlatformAns, ClientGetAppInfoInOpenPlatformAns.Builder> {
  public static final ProtoAdapter<ClientGetAppInfoInOpenPlatformAns> ADAPTER = new ProtoAdapter_ClientGetAppInfoInOpenPlatformAns();

  private static final long serialVersionUID = 0L;

  /**
   * The shown code never fills these defaults in: a missing result_code decodes as null, not 0.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * Read and written as an unsigned varint, so wire values above Integer.MAX_VALUE appear here as
   * negative Integers.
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

  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.AppInfoInOpenPlatform#ADAPTER"
  )
  public final AppInfoInOpenPlatform app_info;

  /**
   * Field number 32 needs a two-byte key on the wire, because (32 << 3) | 2 = 258 does not fit in
   * a single varint byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientGetAppInfoInOpenPlatformAns(Integer result_code, String result_string, AppInfoInOpenPlatform app_info, ByteString attach_data) {
    this(result_code, result_string, app_info, attach_data, ByteString.EMPTY);
  }

  public ClientGetAppInfoInOpenPlatformAns(Integer result_code, String result_string, AppInfoInOpenPlatform app_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.app_info = app_info;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.app_info = app_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetAppInfoInOpenPlatformAns)) return false;
    ClientGetAppInfoInOpenPlatformAns o = (ClientGetAppInfoInOpenPlatformAns) other;
    // Equality includes unknown fields and relies on the nested message's own equals for app_info.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(app_info, o.app_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means "not cached yet", so a hash that really is 0 is recomputed on each call. The
    // nested message adds its own hashCode, and null fields add 0.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (app_info != null ? app_info.hashCode() : 0);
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
    if (app_info != null) builder.append(", app_info=").append(app_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Drops the leading ", " of the first present field; with every field null the result is just
    // the class name and "{}".
    return builder.replace(0, 2, "ClientGetAppInfoInOpenPlatformAns{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClientGetAppInfoInOpenPlatformAns, Builder> {
    public Integer result_code;

    public String result_string;

    public AppInfoInOpenPlatform app_info;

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

    public Builder app_info(AppInfoInOpenPlatform app_info) {
      this.app_info = app_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetAppInfoInOpenPlatformAns build() {
      // No field is required; a response built with every field null still encodes, as zero bytes
      // apart from any unknown fields.
      return new ClientGetAppInfoInOpenPlatformAns(result_code, result_string, app_info, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClientGetAppInfoInOpenPlatformAns extends ProtoAdapter<ClientGetAppInfoInOpenPlatformAns> {
    ProtoAdapter_ClientGetAppInfoInOpenPlatformAns() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetAppInfoInOpenPlatformAns.class);
    }

    @Override
    public int encodedSize(ClientGetAppInfoInOpenPlatformAns value) {
      // Only null is skipped, so a set result_code of 0 still costs 2 bytes (one key byte and one
      // value byte). A 10-byte attach_data costs 2 key bytes, 1 length byte and 10 data bytes, 13
      // in total.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.app_info != null ? AppInfoInOpenPlatform.ADAPTER.encodedSizeWithTag(3, value.app_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetAppInfoInOpenPlatformAns value) throws IOException {
      // Known fields are written in ascending field-number order, and unknown fields are written
      // after them.
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.app_info != null) AppInfoInOpenPlatform.ADAPTER.encodeWithTag(writer, 3, value.app_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetAppInfoInOpenPlatformAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          // The nested adapter reads the length-delimited sub-message within its own bounds. A
          // repeated tag 3 replaces the earlier nested value; the two are not merged.
          case 3: builder.app_info(AppInfoInOpenPlatform.ADAPTER.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // An unrecognized tag, such as one added to the schema on the other side, is read raw
            // by wire type and kept for re-encoding.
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
    public ClientGetAppInfoInOpenPlatformAns redact(ClientGetAppInfoInOpenPlatformAns value) {
      Builder builder = value.newBuilder();
      // Redaction passes into the nested message so its own redaction rules apply, then clears
      // unknown fields at this level; result_code, result_string and attach_data pass through
      // unchanged.
      if (builder.app_info != null) builder.app_info = AppInfoInOpenPlatform.ADAPTER.redact(builder.app_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
