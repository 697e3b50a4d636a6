/*
 * Carries a device's push token to the server as an immutable protobuf message with four optional
 * fields: a uint32 operate_reason, a device_token string, a uint32 push_sdk_type, and attachment
 * bytes at tag 32. Tags it does not recognize are carried along for re-encoding. The nested
 * adapter handles conversion. decode reads tags into a Builder and builds the message, while
 * encode and encodedSize both visit the non-null fields in ascending tag order and end with the
 * unknown bytes. Instances are built through the constructors or a Builder; newBuilder copies an
 * instance for modification.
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
 * SDK给SERVER 用来上报设备的push token信息
 */
public final class ClientUploadDevicePushTokenReq extends Message<ClientUploadDevicePushTokenReq, ClientUploadDevicePushTokenReq.Builder> {
  public static final ProtoAdapter<ClientUploadDevicePushTokenReq> ADAPTER = new ProtoAdapter_ClientUploadDevicePushTokenReq();

  private static final long serialVersionUID = 0L;

  /**
   * Nothing here applies these constants to null fields; a field left null is omitted from the
   * encoded bytes rather than sent as this value.
   */
  public static final Integer DEFAULT_OPERATE_REASON = 0;

  public static final String DEFAULT_DEVICE_TOKEN = "";

  public static final Integer DEFAULT_PUSH_SDK_TYPE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 操作原因
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer operate_reason;

  /**
   * 需要上传的push token，设备Token字符串。根据push_sdk_type来分类。
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_token;

  /**
   * 推送SDK 类型
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer push_sdk_type;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientUploadDevicePushTokenReq(Integer operate_reason, String device_token, Integer push_sdk_type, ByteString attach_data) {
    // Direct construction supplies empty unknown fields; only the decode path fills them from the
    // wire.
    this(operate_reason, device_token, push_sdk_type, attach_data, ByteString.EMPTY);
  }

  public ClientUploadDevicePushTokenReq(Integer operate_reason, String device_token, Integer push_sdk_type, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.operate_reason = operate_reason;
    this.device_token = device_token;
    this.push_sdk_type = push_sdk_type;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.operate_reason = operate_reason;
    builder.device_token = device_token;
    builder.push_sdk_type = push_sdk_type;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientUploadDevicePushTokenReq)) return false;
    ClientUploadDevicePushTokenReq o = (ClientUploadDevicePushTokenReq) other;
    // All four known fields and the unknown bytes must match; Internal.equals treats two nulls as
    // equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(operate_reason, o.operate_reason)
        && Internal.equals(device_token, o.device_token)
        && Internal.equals(push_sdk_type, o.push_sdk_type)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and cached in the inherited field, with 0 as the not-yet-computed
    // marker; a hash that really equals 0 is rebuilt on each call, with the same result because
    // the fields never change.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (operate_reason != null ? operate_reason.hashCode() : 0);
      result = result * 37 + (device_token != null ? device_token.hashCode() : 0);
      result = result * 37 + (push_sdk_type != null ? push_sdk_type.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (operate_reason != null) builder.append(", operate_reason=").append(operate_reason);
    if (device_token != null) builder.append(", device_token=").append(device_token);
    if (push_sdk_type != null) builder.append(", push_sdk_type=").append(push_sdk_type);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each present field adds ", name=value", and the leading ", " is then replaced by the class
    // name and a brace; with every field null the output is ClientUploadDevicePushTokenReq{}.
    return builder.replace(0, 2, "ClientUploadDevicePushTokenReq{").append('}').toString();
  }

  private static final class ProtoAdapter_ClientUploadDevicePushTokenReq extends ProtoAdapter<ClientUploadDevicePushTokenReq> {
    ProtoAdapter_ClientUploadDevicePushTokenReq() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientUploadDevicePushTokenReq.class);
    }

    @Override
    public int encodedSize(ClientUploadDevicePushTokenReq value) {
      // Each non-null field costs its key plus its payload. A 10-character ASCII device_token
      // takes 12 bytes: key 18, length 10, then the token bytes. attach_data's key, 32<<3|2 = 258,
      // needs two varint bytes.
      return (value.operate_reason != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.operate_reason) : 0)
          + (value.device_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_token) : 0)
          + (value.push_sdk_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.push_sdk_type) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientUploadDevicePushTokenReq value) throws IOException {
      // The order and null checks here must match encodedSize, because the size is computed
      // separately from the bytes actually written.
      if (value.operate_reason != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.operate_reason);
      if (value.device_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_token);
      if (value.push_sdk_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.push_sdk_type);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientUploadDevicePushTokenReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // The loop runs until nextTag returns -1 at the message boundary; a repeated tag overwrites
      // the earlier value, so the last one wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.operate_reason(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.device_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.push_sdk_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Unrecognized tags keep their wire type and value in the builder, so the server
          // receives them again if this message is re-encoded.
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

    @Override
    public ClientUploadDevicePushTokenReq redact(ClientUploadDevicePushTokenReq value) {
      // Redaction strips only the unknown fields; device_token and the other known fields remain
      // in the result.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ClientUploadDevicePushTokenReq, Builder> {
    /**
     * The builder fields are public and default to null, and build reads them directly, so setting
     * them by assignment has the same effect as calling the setters.
     */
    public Integer operate_reason;

    public String device_token;

    public Integer push_sdk_type;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 操作原因
     */
    public Builder operate_reason(Integer operate_reason) {
      this.operate_reason = operate_reason;
      return this;
    }

    /**
     * 需要上传的push token，设备Token字符串。根据push_sdk_type来分类。
     */
    public Builder device_token(String device_token) {
      this.device_token = device_token;
      return this;
    }

    /**
     * 推送SDK 类型
     */
    public Builder push_sdk_type(Integer push_sdk_type) {
      this.push_sdk_type = push_sdk_type;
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
    public ClientUploadDevicePushTokenReq build() {
      // build collects the unknown fields gathered so far and creates a new immutable message; the
      // builder can be reused afterwards.
      return new ClientUploadDevicePushTokenReq(operate_reason, device_token, push_sdk_type, attach_data, buildUnknownFields());
    }
  }
}
