/*
 * Holds a request to operate on the link between a user and a third-party platform account. It
 * carries an unsigned operation type, a nested UserPlatformInfo describing the account, an SMS
 * verification code and opaque attach bytes. Instances are immutable and come from the
 * constructors or from Builder, whose build() passes the collected fields and any buffered unknown
 * fields to the full constructor. The private adapter, published as ADAPTER, converts to and from
 * protobuf wire bytes. decode fills a Builder tag by tag, and encode writes the known fields in
 * tag order followed by the preserved unknown bytes.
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

//操作第三方关联关系
public final class UserBindThirdPlatformAccountReq extends Message<UserBindThirdPlatformAccountReq, UserBindThirdPlatformAccountReq.Builder> {
  /**
   * Shared codec instance. It is also handed to the superclass in the constructor, so encoding
   * through the Message base uses this same adapter.
   */
  public static final ProtoAdapter<UserBindThirdPlatformAccountReq> ADAPTER = new ProtoAdapter_UserBindThirdPlatformAccountReq();

  private static final long serialVersionUID = 0L;

  /**
   * Default values a caller can fall back to when a field is null. decode leaves absent fields
   * null and does not fill these in.
   */
  public static final Integer DEFAULT_OPERATE_TYPE = 0;

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  public static final String DEFAULT_SMS_AUTH_CODE = "";

  /**
   * 操作类型
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer operate_type;

  /**
   * 绑定的账号信息
   */
  @WireField(
      tag = 2,
      adapter = "com.telvivio.aoelailiao.protobuf.UserPlatformInfo#ADAPTER"
  )
  public final UserPlatformInfo bind_infos;

  /**
   * 短信验证码
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sms_auth_code;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Convenience constructor for messages built in code. It supplies an empty unknown-field buffer,
   * so nothing extra follows the known fields when encoding.
   */
  public UserBindThirdPlatformAccountReq(Integer operate_type, UserPlatformInfo bind_infos, String sms_auth_code, ByteString attach_data) {
    this(operate_type, bind_infos, sms_auth_code, attach_data, ByteString.EMPTY);
  }

  /**
   * Any field may be null. A null field is skipped by encodedSize and encode, and is left out of
   * toString.
   */
  public UserBindThirdPlatformAccountReq(Integer operate_type, UserPlatformInfo bind_infos, String sms_auth_code, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.operate_type = operate_type;
    this.bind_infos = bind_infos;
    this.sms_auth_code = sms_auth_code;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.operate_type = operate_type;
    builder.bind_infos = bind_infos;
    builder.sms_auth_code = sms_auth_code;
    builder.attach_data = attach_data;
    // Copies the preserved unknown fields too, so a modify-and-rebuild round trip keeps tags this
    // class does not recognise.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserBindThirdPlatformAccountReq)) return false;
    UserBindThirdPlatformAccountReq o = (UserBindThirdPlatformAccountReq) other;
    // Unknown fields take part in equality, so two requests with identical known fields but
    // different unrecognised tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(operate_type, o.operate_type)
        && Internal.equals(bind_infos, o.bind_infos)
        && Internal.equals(sms_auth_code, o.sms_auth_code)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message, and 0 means not yet computed. A
    // combination that really hashes to 0 is therefore recomputed on every call. The final fields
    // keep the cached value valid.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (operate_type != null ? operate_type.hashCode() : 0);
      result = result * 37 + (bind_infos != null ? bind_infos.hashCode() : 0);
      result = result * 37 + (sms_auth_code != null ? sms_auth_code.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (operate_type != null) builder.append(", operate_type=").append(operate_type);
    if (bind_infos != null) builder.append(", bind_infos=").append(bind_infos);
    if (sms_auth_code != null) builder.append(", sms_auth_code=").append(sms_auth_code);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Each append starts with ", ", and replacing the first two characters swaps that separator
    // for the class prefix. With only operate_type 1 set, the result is
    // UserBindThirdPlatformAccountReq{operate_type=1}. With every field null, the empty builder
    // becomes UserBindThirdPlatformAccountReq{}.
    return builder.replace(0, 2, "UserBindThirdPlatformAccountReq{").append('}').toString();
  }

  /**
   * Mutable holder with public fields. The setters return this for chaining and do no validation,
   * and build() accepts any field left null.
   */
  public static final class Builder extends Message.Builder<UserBindThirdPlatformAccountReq, Builder> {
    public Integer operate_type;

    public UserPlatformInfo bind_infos;

    public String sms_auth_code;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 操作类型
     */
    public Builder operate_type(Integer operate_type) {
      this.operate_type = operate_type;
      return this;
    }

    /**
     * 绑定的账号信息
     */
    public Builder bind_infos(UserPlatformInfo bind_infos) {
      this.bind_infos = bind_infos;
      return this;
    }

    /**
     * 短信验证码
     */
    public Builder sms_auth_code(String sms_auth_code) {
      this.sms_auth_code = sms_auth_code;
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
    public UserBindThirdPlatformAccountReq build() {
      // buildUnknownFields turns the unknown fields gathered through addUnknownField or
      // addUnknownFields into the byte buffer the message carries.
      return new UserBindThirdPlatformAccountReq(operate_type, bind_infos, sms_auth_code, attach_data, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserBindThirdPlatformAccountReq extends ProtoAdapter<UserBindThirdPlatformAccountReq> {
    ProtoAdapter_UserBindThirdPlatformAccountReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserBindThirdPlatformAccountReq.class);
    }

    @Override
    public int encodedSize(UserBindThirdPlatformAccountReq value) {
      // Must agree with encode field for field, because the length prefix written when this
      // message is nested comes from this number. For example, operate_type 5 costs 2 bytes: a
      // one-byte key for tag 1 and a one-byte varint. Attach_data of 3 bytes costs 6: tag 32 needs
      // a two-byte key, then one length byte and the 3 payload bytes.
      return (value.operate_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.operate_type) : 0)
          + (value.bind_infos != null ? UserPlatformInfo.ADAPTER.encodedSizeWithTag(2, value.bind_infos) : 0)
          + (value.sms_auth_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sms_auth_code) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserBindThirdPlatformAccountReq value) throws IOException {
      if (value.operate_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.operate_type);
      if (value.bind_infos != null) UserPlatformInfo.ADAPTER.encodeWithTag(writer, 2, value.bind_infos);
      if (value.sms_auth_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sms_auth_code);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unrecognised tags kept from decoding are written back verbatim after the known fields.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserBindThirdPlatformAccountReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the loop so that reading stops at the end of this
      // message, where nextTag returns -1.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // If a tag appears twice, the setter overwrites the earlier value, so the last
          // occurrence wins.
          case 1: builder.operate_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.bind_infos(UserPlatformInfo.ADAPTER.decode(reader)); break;
          case 3: builder.sms_auth_code(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read as raw data of its wire type and kept. Fields added to the
            // schema later therefore survive a decode-then-encode round trip.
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
    public UserBindThirdPlatformAccountReq redact(UserBindThirdPlatformAccountReq value) {
      Builder builder = value.newBuilder();
      // Only the nested account info goes through its own adapter's redact. The operation type,
      // SMS code and attach bytes are copied unchanged, and unknown fields are dropped.
      if (builder.bind_infos != null) builder.bind_infos = UserPlatformInfo.ADAPTER.redact(builder.bind_infos);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
