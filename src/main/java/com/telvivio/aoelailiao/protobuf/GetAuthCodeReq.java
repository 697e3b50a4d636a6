/*
 * Immutable request message carrying a phone number, a numeric request type, a device identifier
 * string, an ios_idfa string and an opaque byte payload, together with its protobuf codec. The
 * Builder gathers nullable values, and build() passes them with any collected unknown fields to
 * the full constructor. The nested adapter decodes by feeding tags into a Builder. It encodes the
 * non-null fields in tag order 1, 2, 3, 30, 32, followed by the retained unknown bytes. Equality,
 * hashing and the text form cover the five fields and the unknown bytes.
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

public final class GetAuthCodeReq extends Message<GetAuthCodeReq, GetAuthCodeReq.Builder> {
  /**
   * Codec handed to Message by every constructor and used by callers to serialize or parse
   * requests.
   */
  public static final ProtoAdapter<GetAuthCodeReq> ADAPTER = new ProtoAdapter_GetAuthCodeReq();

  private static final long serialVersionUID = 0L;

  /**
   * Decoding never fills these in: an absent field remains null, so these values matter only to
   * code that substitutes them.
   */
  public static final String DEFAULT_PHONE = "";

  public static final Integer DEFAULT_TYPE = 0;

  public static final String DEFAULT_REGISTER_DEVICE_UUID = "";

  public static final String DEFAULT_IOS_IDFA = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 手机号码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone;

  /**
   * 获取验证码的类型
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer type;

  /**
   * 注册设备的Id
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String register_device_uuid;

  /**
   * idfa
   */
  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ios_idfa;

  /**
   * Tag 32, like tag 30 for ios_idfa, exceeds 15 and needs a two-byte key, whereas tags 1 to 3 fit
   * in one byte.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Shorthand for a request without unknown fields, forwarding ByteString.EMPTY.
   */
  public GetAuthCodeReq(String phone, Integer type, String register_device_uuid, String ios_idfa, ByteString attach_data) {
    this(phone, type, register_device_uuid, ios_idfa, attach_data, ByteString.EMPTY);
  }

  /**
   * Full constructor used by Builder.build(); Message receives the adapter and the unknown bytes.
   */
  public GetAuthCodeReq(String phone, Integer type, String register_device_uuid, String ios_idfa, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.phone = phone;
    this.type = type;
    this.register_device_uuid = register_device_uuid;
    this.ios_idfa = ios_idfa;
    this.attach_data = attach_data;
  }

  /**
   * Returns a builder preloaded with all five values and the unknown fields, which is the usual
   * way to derive a changed copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.phone = phone;
    builder.type = type;
    builder.register_device_uuid = register_device_uuid;
    builder.ios_idfa = ios_idfa;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetAuthCodeReq)) return false;
    GetAuthCodeReq o = (GetAuthCodeReq) other;
    // Unknown bytes are compared first, so requests that are equal in all five fields still differ
    // if decoding kept different unrecognised data.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(phone, o.phone)
        && Internal.equals(type, o.type)
        && Internal.equals(register_device_uuid, o.register_device_uuid)
        && Internal.equals(ios_idfa, o.ios_idfa)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field; 0 marks it as uncomputed, so a true hash of 0 is
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Starts from the unknown-field hash and folds each field in as result * 37 + hash, with
      // null adding 0.
      result = result * 37 + (phone != null ? phone.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (register_device_uuid != null ? register_device_uuid.hashCode() : 0);
      result = result * 37 + (ios_idfa != null ? ios_idfa.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (phone != null) builder.append(", phone=").append(phone);
    if (type != null) builder.append(", type=").append(type);
    if (register_device_uuid != null) builder.append(", register_device_uuid=").append(register_device_uuid);
    if (ios_idfa != null) builder.append(", ios_idfa=").append(ios_idfa);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // The leading ", " of the first appended field is replaced by the prefix: phone="123" with
    // type=1 yields "GetAuthCodeReq{phone=123, type=1}", while no set fields gives
    // "GetAuthCodeReq{}".
    return builder.replace(0, 2, "GetAuthCodeReq{").append('}').toString();
  }

  /**
   * Chained setters fill nullable fields; anything never set is null in the built request.
   */
  public static final class Builder extends Message.Builder<GetAuthCodeReq, Builder> {
    public String phone;

    public Integer type;

    public String register_device_uuid;

    public String ios_idfa;

    public ByteString attach_data;

    /**
     * 手机号码
     */
    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    /**
     * 获取验证码的类型
     */
    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    /**
     * 注册设备的Id
     */
    public Builder register_device_uuid(String register_device_uuid) {
      this.register_device_uuid = register_device_uuid;
      return this;
    }

    /**
     * idfa
     */
    public Builder ios_idfa(String ios_idfa) {
      this.ios_idfa = ios_idfa;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public GetAuthCodeReq build() {
      return new GetAuthCodeReq(phone, type, register_device_uuid, ios_idfa, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetAuthCodeReq extends ProtoAdapter<GetAuthCodeReq> {
    ProtoAdapter_GetAuthCodeReq() {
      // Registered as LENGTH_DELIMITED, the wire type for an embedded message.
      super(FieldEncoding.LENGTH_DELIMITED, GetAuthCodeReq.class);
    }

    @Override
    public int encodedSize(GetAuthCodeReq value) {
      // Adds the key-plus-value size of each non-null field and the unknown bytes; phone = "12345"
      // alone costs 7 bytes: one key byte, one length byte and five characters.
      return (value.phone != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.phone) : 0)
          + (value.type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.type) : 0)
          + (value.register_device_uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.register_device_uuid) : 0)
          + (value.ios_idfa != null ? ProtoAdapter.STRING.encodedSizeWithTag(30, value.ios_idfa) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetAuthCodeReq value) throws IOException {
      // Null fields are skipped entirely rather than written with default values.
      if (value.phone != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.phone);
      if (value.type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.type);
      if (value.register_device_uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.register_device_uuid);
      if (value.ios_idfa != null) ProtoAdapter.STRING.encodeWithTag(writer, 30, value.ios_idfa);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Retained unknown bytes go last, which lets unrecognised tags pass through a decode and
      // re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetAuthCodeReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag() reports -1 at the message end; if a tag occurs more than once, its
      // last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.register_device_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 30: builder.ios_idfa(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Tags other than 1, 2, 3, 30 and 32 are decoded with the raw adapter for their wire
            // type and stored as unknown fields.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the nested read opened by beginMessage, which needs the same token.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public GetAuthCodeReq redact(GetAuthCodeReq value) {
      // Strips unknown fields only; phone and the other values stay because none of them is marked
      // redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
