/*
 * Holds the reply to a request for a third-party platform's login configuration, and converts it
 * to and from the protobuf wire format with the Wire library. Decoding runs tag by tag through the
 * nested adapter into a Builder, and the Builder's build() makes the immutable message. Encoding
 * reads the message's fields back through the same adapter. The only required field is
 * result_code: build() rejects a reply without it, so a decoded reply always carries it. Tags the
 * adapter does not know are kept as unknown fields, which are re-encoded and counted in equals and
 * hashCode.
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
 * 获取第三方平台登录配置返回
 */
public final class ClientGetThirdPlatformAuthConfigInfoAns extends Message<ClientGetThirdPlatformAuthConfigInfoAns, ClientGetThirdPlatformAuthConfigInfoAns.Builder> {
  /**
   * Singleton adapter shared by every instance. It is passed to the Message superclass in the
   * constructor, and it does all encoding and decoding.
   */
  public static final ProtoAdapter<ClientGetThirdPlatformAuthConfigInfoAns> ADAPTER = new ProtoAdapter_ClientGetThirdPlatformAuthConfigInfoAns();

  private static final long serialVersionUID = 0L;

  /**
   * These DEFAULT_ constants are never applied by the constructors or the Builder. A field missing
   * from the wire stays null, so readers must fall back to these values themselves.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final Integer DEFAULT_THIRD_PLATFORM_TYPE = 0;

  public static final String DEFAULT_THIRD_PLATFORM_CONFIG_INFO = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 结果代码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REQUIRED
  )
  public final Integer result_code;

  /**
   * 结果描述
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 第三方平台的类型
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer third_platform_type;

  /**
   * 第三方登录配置信息
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String third_platform_config_info;

  /**
   * Uses tag 32, far above the message's other tags 1 to 4. Its wire key (32 << 3 | 2 = 258)
   * therefore needs two varint bytes instead of one.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Convenience constructor for code-built replies with no unknown fields. It does not check that
   * result_code is non-null; only Builder.build() enforces that.
   */
  public ClientGetThirdPlatformAuthConfigInfoAns(Integer result_code, String result_string, Integer third_platform_type, String third_platform_config_info, ByteString attach_data) {
    this(result_code, result_string, third_platform_type, third_platform_config_info, attach_data, ByteString.EMPTY);
  }

  public ClientGetThirdPlatformAuthConfigInfoAns(Integer result_code, String result_string, Integer third_platform_type, String third_platform_config_info, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.third_platform_type = third_platform_type;
    this.third_platform_config_info = third_platform_config_info;
    this.attach_data = attach_data;
  }

  /**
   * Copies every field and the unknown fields, so calling build() on the result, with nothing
   * changed, gives a message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.third_platform_type = third_platform_type;
    builder.third_platform_config_info = third_platform_config_info;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only if their unknown fields also match. A reply decoded with an extra
   * unrecognised tag is therefore not equal to one built with the same known values.
   * Internal.equals treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetThirdPlatformAuthConfigInfoAns)) return false;
    ClientGetThirdPlatformAuthConfigInfoAns o = (ClientGetThirdPlatformAuthConfigInfoAns) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(third_platform_type, o.third_platform_type)
        && Internal.equals(third_platform_config_info, o.third_platform_config_info)
        && Internal.equals(attach_data, o.attach_data);
  }

  /**
   * The result is cached in the inherited hashCode field, with zero meaning not yet computed. A
   * message whose hash really is 0 recomputes it on every call, which is correct but not cached.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (third_platform_type != null ? third_platform_type.hashCode() : 0);
      result = result * 37 + (third_platform_config_info != null ? third_platform_config_info.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Only non-null fields are printed. Each one is prefixed with ", " so that the first separator
   * can be cut off afterwards.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (third_platform_type != null) builder.append(", third_platform_type=").append(third_platform_type);
    if (third_platform_config_info != null) builder.append(", third_platform_config_info=").append(third_platform_config_info);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Swaps the leading ", " for the class name and brace. When every field is null the builder is
    // empty, replace clamps the end index, and the output is just the name with "{}".
    return builder.replace(0, 2, "ClientGetThirdPlatformAuthConfigInfoAns{").append('}').toString();
  }

  /**
   * Treats the message as one length-delimited field when it is nested in another message.
   */
  private static final class ProtoAdapter_ClientGetThirdPlatformAuthConfigInfoAns extends ProtoAdapter<ClientGetThirdPlatformAuthConfigInfoAns> {
    ProtoAdapter_ClientGetThirdPlatformAuthConfigInfoAns() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetThirdPlatformAuthConfigInfoAns.class);
    }

    /**
     * The sum must match exactly the bytes that encode writes. For example, result_code 300 costs
     * 3 bytes (1 key byte and a 2-byte varint), and a 5-byte attach_data costs 8 bytes (2 key
     * bytes, 1 length byte and 5 data bytes).
     */
    @Override
    public int encodedSize(ClientGetThirdPlatformAuthConfigInfoAns value) {
      return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.third_platform_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.third_platform_type) : 0)
          + (value.third_platform_config_info != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.third_platform_config_info) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetThirdPlatformAuthConfigInfoAns value) throws IOException {
      // result_code is written with no null check, unlike the optional fields below, because it is
      // the required field.
      ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.third_platform_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.third_platform_type);
      if (value.third_platform_config_info != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.third_platform_config_info);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Writes back the raw bytes of any tags this code does not know, so relaying a reply does
      // not lose fields added by a newer peer.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetThirdPlatformAuthConfigInfoAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of the bounds set by beginMessage. A tag that appears more
      // than once simply overwrites the earlier value in the builder.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.third_platform_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.third_platform_config_info(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // An unknown tag is decoded by its wire type only and stored, so the reader stays
          // aligned with the following fields.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Checks that the reader consumed exactly the message's length before build() runs. build()
      // throws if tag 1 never appeared.
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * No field is marked as redacted, so every declared field is kept and only the unknown fields
     * are cleared.
     */
    @Override
    public ClientGetThirdPlatformAuthConfigInfoAns redact(ClientGetThirdPlatformAuthConfigInfoAns value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * A mutable, unchecked holder whose public fields can be set directly or through the chained
   * setters. Validation happens only in build().
   */
  public static final class Builder extends Message.Builder<ClientGetThirdPlatformAuthConfigInfoAns, Builder> {
    public Integer result_code;

    public String result_string;

    public Integer third_platform_type;

    public String third_platform_config_info;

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

    public Builder third_platform_type(Integer third_platform_type) {
      this.third_platform_type = third_platform_type;
      return this;
    }

    public Builder third_platform_config_info(String third_platform_config_info) {
      this.third_platform_config_info = third_platform_config_info;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public ClientGetThirdPlatformAuthConfigInfoAns build() {
      // Enforces the required tag 1. The error names result_code, for both hand-built replies and
      // decoded ones.
      if (result_code == null) {
        throw Internal.missingRequiredFields(result_code, "result_code");
      }
      return new ClientGetThirdPlatformAuthConfigInfoAns(result_code, result_string, third_platform_type, third_platform_config_info, attach_data, buildUnknownFields());
    }
  }
}
