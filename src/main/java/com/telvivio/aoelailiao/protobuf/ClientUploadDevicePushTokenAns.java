/*
 * Carries the server's reply to a push token upload as an immutable protobuf message with four
 * optional fields: a uint32 result code, a UTF-8 result string, a uint32 operate_reason naming the
 * operation being answered, and attachment bytes at tag 32. Tags it does not recognize are kept
 * and written back out. The nested adapter's decode method reads tags into a Builder and builds
 * the message. encode writes every non-null field in ascending tag order, followed by the saved
 * unknown bytes, and encodedSize must add up exactly the same pieces. newBuilder copies all fields
 * into a Builder, so a changed copy can be made without touching the original.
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
 * SERVER给SDK进行一个响应的结果回复
 */
public final class ClientUploadDevicePushTokenAns extends Message<ClientUploadDevicePushTokenAns, ClientUploadDevicePushTokenAns.Builder> {
  public static final ProtoAdapter<ClientUploadDevicePushTokenAns> ADAPTER = new ProtoAdapter_ClientUploadDevicePushTokenAns();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors do not substitute these values for null; a null field stays null and is left
   * out of the encoded bytes.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final Integer DEFAULT_OPERATE_REASON = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 处理结果码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 处理结果字符串
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 属于哪个操作的响应
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer operate_reason;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public ClientUploadDevicePushTokenAns(Integer result_code, String result_string, Integer operate_reason, ByteString attach_data) {
    this(result_code, result_string, operate_reason, attach_data, ByteString.EMPTY);
  }

  public ClientUploadDevicePushTokenAns(Integer result_code, String result_string, Integer operate_reason, ByteString attach_data, ByteString unknownFields) {
    // Every instance registers the shared adapter with the superclass, which uses it for
    // serialization.
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.operate_reason = operate_reason;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.operate_reason = operate_reason;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientUploadDevicePushTokenAns)) return false;
    ClientUploadDevicePushTokenAns o = (ClientUploadDevicePushTokenAns) other;
    // Unknown fields are compared first, so messages that differ only in unrecognized tags are
    // still unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(operate_reason, o.operate_reason)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited field, with 0 meaning not yet computed; the fields are
    // mixed in declaration order with multiplier 37, so reordering them changes hash values but
    // not equality.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (operate_reason != null ? operate_reason.hashCode() : 0);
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
    if (operate_reason != null) builder.append(", operate_reason=").append(operate_reason);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Present fields are joined with a leading ", ", which the replace call swaps for the type
    // name; result_code 0 with result_string "ok" gives
    // ClientUploadDevicePushTokenAns{result_code=0, result_string=ok}.
    return builder.replace(0, 2, "ClientUploadDevicePushTokenAns{").append('}').toString();
  }

  private static final class ProtoAdapter_ClientUploadDevicePushTokenAns extends ProtoAdapter<ClientUploadDevicePushTokenAns> {
    ProtoAdapter_ClientUploadDevicePushTokenAns() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientUploadDevicePushTokenAns.class);
    }

    @Override
    public int encodedSize(ClientUploadDevicePushTokenAns value) {
      // Presence is decided by null, not by value, so a result_code of 0 still costs 2 bytes (a
      // one-byte key plus a one-byte varint). A result_string "ok" costs 4 bytes: key 18, length
      // 2, then the two UTF-8 bytes. Values above 2^31-1 held in an Integer are negative and take
      // the full 5 varint bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.operate_reason != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.operate_reason) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientUploadDevicePushTokenAns value) throws IOException {
      // encode writes fields in ascending tag order, and the total must match encodedSize above
      // for any length-prefixed enclosing write to come out right.
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.operate_reason != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.operate_reason);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientUploadDevicePushTokenAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // beginMessage and endMessage bracket this message's bytes using the token; the loop ends
      // when nextTag reports -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.operate_reason(ProtoAdapter.UINT32.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          // Any tag other than 1, 2, 3 or 32 is decoded raw by its wire type and stored in the
          // builder, to be written back on encode.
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
    public ClientUploadDevicePushTokenAns redact(ClientUploadDevicePushTokenAns value) {
      // Only unknown fields are removed; the known fields, including result_string, come through
      // unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<ClientUploadDevicePushTokenAns, Builder> {
    /**
     * The builder fields are public and start as null, so a field that is never set is omitted
     * when the built message is encoded.
     */
    public Integer result_code;

    public String result_string;

    public Integer operate_reason;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 处理结果码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 处理结果字符串
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 属于哪个操作的响应
     */
    public Builder operate_reason(Integer operate_reason) {
      this.operate_reason = operate_reason;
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
    public ClientUploadDevicePushTokenAns build() {
      // buildUnknownFields turns whatever unknown fields were added into the bytes the new message
      // keeps.
      return new ClientUploadDevicePushTokenAns(result_code, result_string, operate_reason, attach_data, buildUnknownFields());
    }
  }
}
