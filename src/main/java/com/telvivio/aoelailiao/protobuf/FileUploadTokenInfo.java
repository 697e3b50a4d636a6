/*
 * Holds the reply to a file-upload token request as three optional fields: a uint32 result code, a
 * result string and the token. ADAPTER converts it to and from protobuf bytes. Decoding fills a
 * Builder tag by tag and calls build(), while newBuilder() goes the other way so a message can be
 * copied with changes. Fields missing from the input stay null, because no code here applies the
 * DEFAULT_ constants, so callers must fall back to them. Bytes under any tag other than 1 to 3 are
 * kept as unknown fields and written back out, so they survive a decode and re-encode.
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

public final class FileUploadTokenInfo extends Message<FileUploadTokenInfo, FileUploadTokenInfo.Builder> {
  public static final ProtoAdapter<FileUploadTokenInfo> ADAPTER = new ProtoAdapter_FileUploadTokenInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final String DEFAULT_TOKEN = "";

  /**
   * * 文件上传TOKEN请求的返回结果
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

  /**
   * * 上传TOKEN
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  public FileUploadTokenInfo(Integer result_code, String result_string, String token) {
    this(result_code, result_string, token, ByteString.EMPTY);
  }

  public FileUploadTokenInfo(Integer result_code, String result_string, String token, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes. build() and decoding use this
    // four-argument form so that unrecognised tags carry through.
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.token = token;
  }

  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.token = token;
    // Copying the unknown fields here keeps newBuilder().build() equal to the original, because
    // equals() compares them too.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FileUploadTokenInfo)) return false;
    FileUploadTokenInfo o = (FileUploadTokenInfo) other;
    // Unknown fields take part in equality, so two replies with the same code, string and token
    // but different extra bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(token, o.token);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field after the first call. A computed hash of
    // exactly 0 looks the same as "not yet computed", so it is recomputed on every call. Each
    // field is folded in with multiplier 37, and a null field adds 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (token != null ? token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (token != null) builder.append(", token=").append(token);
    // Each present field adds a leading ", ", and replace(0, 2, ...) swaps the first one for the
    // class prefix. For example, result_code=0 and token=abc give
    // FileUploadTokenInfo{result_code=0, token=abc}. With every field null the builder is empty,
    // replace clamps its end to length 0, and the result is FileUploadTokenInfo{}.
    return builder.replace(0, 2, "FileUploadTokenInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<FileUploadTokenInfo, Builder> {
    public Integer result_code;

    public String result_string;

    public String token;

    public Builder() {
    }

    /**
     * * 文件上传TOKEN请求的返回结果
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * * 上传TOKEN
     */
    public Builder token(String token) {
      this.token = token;
      return this;
    }

    @Override
    public FileUploadTokenInfo build() {
      // No field is required, so build() accepts any mix of nulls.
      return new FileUploadTokenInfo(result_code, result_string, token, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_FileUploadTokenInfo extends ProtoAdapter<FileUploadTokenInfo> {
    ProtoAdapter_FileUploadTokenInfo() {
      // LENGTH_DELIMITED means that an embedded FileUploadTokenInfo is written as a length prefix
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, FileUploadTokenInfo.class);
    }

    @Override
    public int encodedSize(FileUploadTokenInfo value) {
      // This must stay in step with encode(): it skips the same null fields and counts unknown
      // bytes at their raw size. Otherwise a length prefix written from this size would not match
      // the bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.token != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.token) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, FileUploadTokenInfo value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.token != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token);
      // Unknown bytes are appended after the known fields, exactly as they were captured.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FileUploadTokenInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The returned long marks where this message started in the reader and must be passed back
      // to endMessage(). It is unrelated to the token field.
      long token = reader.beginMessage();
      // nextTag() returns -1 at the end of this message. If a tag repeats, the setter overwrites
      // the earlier value, so the last occurrence wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire type and stored, so
            // that encode() can write it back.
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
    public FileUploadTokenInfo redact(FileUploadTokenInfo value) {
      Builder builder = value.newBuilder();
      // Redaction here only drops the unknown fields. The three known values, including the token,
      // are kept unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
