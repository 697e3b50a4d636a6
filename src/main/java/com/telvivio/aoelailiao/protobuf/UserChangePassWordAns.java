/*
 * Carries the reply to a password change: an unsigned result code, a result text and opaque attach
 * bytes. Each of these may be null and is then left out of the encoding. Instances are immutable.
 * Builder collects the fields and build() passes them with the buffered unknown fields to the full
 * constructor, while newBuilder goes the other way for copy-and-modify. The private adapter
 * published as ADAPTER encodes the known fields in tag order 1, 2, 32 followed by preserved
 * unknown bytes. It decodes by filling a Builder tag by tag until the message ends.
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

public final class UserChangePassWordAns extends Message<UserChangePassWordAns, UserChangePassWordAns.Builder> {
  public static final ProtoAdapter<UserChangePassWordAns> ADAPTER = new ProtoAdapter_UserChangePassWordAns();

  private static final long serialVersionUID = 0L;

  /**
   * Defaults a caller can substitute for a null field. decode leaves absent fields null instead of
   * applying these.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  public static final String DEFAULT_RESULT_STRING = "";

  /**
   * 操作结果
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 错误字符串
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Convenience constructor that supplies an empty unknown-field buffer, so encoding writes only
   * the three known fields.
   */
  public UserChangePassWordAns(Integer result_code, String result_string, ByteString attach_data) {
    this(result_code, result_string, attach_data, ByteString.EMPTY);
  }

  public UserChangePassWordAns(Integer result_code, String result_string, ByteString attach_data, ByteString unknownFields) {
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
    // Carries the unknown fields over, so rebuilding after a change keeps tags this class does not
    // recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserChangePassWordAns)) return false;
    UserChangePassWordAns o = (UserChangePassWordAns) other;
    // Unknown fields are compared too, so two replies with equal code and text but different
    // unrecognised tags are unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Computed once and stored in the inherited hashCode field. Zero marks "not computed", so a
    // true hash of 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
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
    // Dropping the first two characters removes the leading ", " of the first field appended. With
    // result_code 0 and result_string "ok", the output is UserChangePassWordAns{result_code=0,
    // result_string=ok}.
    return builder.replace(0, 2, "UserChangePassWordAns{").append('}').toString();
  }

  /**
   * Plain setters with no checks. A reply can be built with any field missing, and that field is
   * then absent on the wire.
   */
  public static final class Builder extends Message.Builder<UserChangePassWordAns, Builder> {
    public Integer result_code;

    public String result_string;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 操作结果
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 错误字符串
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 附加数据
     */
    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserChangePassWordAns build() {
      return new UserChangePassWordAns(result_code, result_string, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserChangePassWordAns extends ProtoAdapter<UserChangePassWordAns> {
    ProtoAdapter_UserChangePassWordAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserChangePassWordAns.class);
    }

    @Override
    public int encodedSize(UserChangePassWordAns value) {
      // Must match what encode writes. For example, result_string "ok" costs 4 bytes: a one-byte
      // key for tag 2, one length byte and two UTF-8 bytes. Attach_data always pays a two-byte key
      // because its tag is 32.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserChangePassWordAns value) throws IOException {
      // A null code writes nothing, so the receiver sees the field as absent rather than as 0.
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserChangePassWordAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag returns -1 at the end of the bracketed message. A repeated known tag
      // overwrites the earlier value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Tags other than 1, 2 and 32 are read as raw values of their wire type and stored on
            // the builder, so encode can write them back.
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
    public UserChangePassWordAns redact(UserChangePassWordAns value) {
      // No field of this reply goes through a nested redact. Only the unknown fields are cleared,
      // and the code, text and attach bytes are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
