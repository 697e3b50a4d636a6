/*
 * Carries the request for a third-party platform's login configuration: which platform type is
 * wanted, plus an optional opaque attachment. Encoding and decoding go through the nested adapter,
 * and the Builder collects fields during decoding. Both fields are optional and build() checks
 * nothing, so an empty request is valid and encodes to zero bytes of known fields. Unknown tags
 * are preserved across decoding and re-encoding, and they take part in equals and hashCode.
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
 * 获取第三方平台的登录配置请求
 */
public final class ClientGetThirdPlatformAuthConfigInfoReq extends Message<ClientGetThirdPlatformAuthConfigInfoReq, ClientGetThirdPlatformAuthConfigInfoReq.Builder> {
  /**
   * Shared adapter that serialises and parses this request. It is also handed to the Message
   * superclass so that the instance can encode itself.
   */
  public static final ProtoAdapter<ClientGetThirdPlatformAuthConfigInfoReq> ADAPTER = new ProtoAdapter_ClientGetThirdPlatformAuthConfigInfoReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not filled in automatically: an unset third_platform_type stays null, both
   * after building and after decoding.
   */
  public static final Integer DEFAULT_THIRD_PLATFORM_TYPE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 第三方平台的类型
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer third_platform_type;

  /**
   * Tag 32 needs a two-byte key, unlike tag 1, which needs one byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Starts with no unknown fields. Decoded requests come through the Builder instead, which passes
   * the collected unknown fields to the three-argument constructor.
   */
  public ClientGetThirdPlatformAuthConfigInfoReq(Integer third_platform_type, ByteString attach_data) {
    this(third_platform_type, attach_data, ByteString.EMPTY);
  }

  public ClientGetThirdPlatformAuthConfigInfoReq(Integer third_platform_type, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.third_platform_type = third_platform_type;
    this.attach_data = attach_data;
  }

  /**
   * Copies both fields and the unknown fields, so an unchanged rebuild is equal to this request.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.third_platform_type = third_platform_type;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields count toward equality, so requests that differ only in unrecognised tags are
   * not equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientGetThirdPlatformAuthConfigInfoReq)) return false;
    ClientGetThirdPlatformAuthConfigInfoReq o = (ClientGetThirdPlatformAuthConfigInfoReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(third_platform_type, o.third_platform_type)
        && Internal.equals(attach_data, o.attach_data);
  }

  /**
   * The hash is computed once and cached in the inherited hashCode field. A value of 0 is treated
   * as not yet cached.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (third_platform_type != null ? third_platform_type.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (third_platform_type != null) builder.append(", third_platform_type=").append(third_platform_type);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // With both fields null nothing was appended, replace clamps to the empty length, and the
    // result is the class name followed by "{}".
    return builder.replace(0, 2, "ClientGetThirdPlatformAuthConfigInfoReq{").append('}').toString();
  }

  private static final class ProtoAdapter_ClientGetThirdPlatformAuthConfigInfoReq extends ProtoAdapter<ClientGetThirdPlatformAuthConfigInfoReq> {
    ProtoAdapter_ClientGetThirdPlatformAuthConfigInfoReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientGetThirdPlatformAuthConfigInfoReq.class);
    }

    /**
     * Each null field contributes 0 bytes. For example, a request with only third_platform_type 2
     * encodes to 2 bytes: a key byte of 0x08 and a one-byte varint.
     */
    @Override
    public int encodedSize(ClientGetThirdPlatformAuthConfigInfoReq value) {
      return (value.third_platform_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.third_platform_type) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientGetThirdPlatformAuthConfigInfoReq value) throws IOException {
      if (value.third_platform_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.third_platform_type);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Re-emits unknown tags after the known ones, so passing the request on keeps fields this
      // code does not understand.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientGetThirdPlatformAuthConfigInfoReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1 at the end of the message. A repeated tag keeps its last
      // value.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.third_platform_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // An unrecognised tag is read by its wire type and saved on the builder, rather than
          // dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    /**
     * Neither field is marked as redacted, so redaction only strips the unknown fields and keeps
     * both values.
     */
    @Override
    public ClientGetThirdPlatformAuthConfigInfoReq redact(ClientGetThirdPlatformAuthConfigInfoReq value) {
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ClientGetThirdPlatformAuthConfigInfoReq, Builder> {
    public Integer third_platform_type;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder third_platform_type(Integer third_platform_type) {
      this.third_platform_type = third_platform_type;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    /**
     * Has no required fields to check, so it never throws. It passes along the unknown fields
     * gathered during decoding.
     */
    @Override
    public ClientGetThirdPlatformAuthConfigInfoReq build() {
      return new ClientGetThirdPlatformAuthConfigInfoReq(third_platform_type, attach_data, buildUnknownFields());
    }
  }
}
