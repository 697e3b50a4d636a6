/*
 * Defines an immutable login request message for the Wire protobuf library. It carries a nested
 * platform-info message, two device addresses, a device identifier, a channel string and opaque
 * attachment bytes, each bound to a protobuf tag. Values are gathered in the nested Builder, whose
 * build() hands every field plus the collected unknown fields to the full constructor. The shared
 * ADAPTER converts instances to and from the wire format: encode writes each non-null field and
 * then replays the unknown bytes, and decode fills a fresh Builder tag by tag. equals and hashCode
 * cover the unknown fields as well as the declared ones.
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

public final class LoginReq extends Message<LoginReq, LoginReq.Builder> {
  /**
   * One codec instance is passed to the Message superclass by every constructor. WireField
   * annotations name adapters in this Class#FIELD form, as the login_info field does for
   * UserPlatformInfo.
   */
  public static final ProtoAdapter<LoginReq> ADAPTER = new ProtoAdapter_LoginReq();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor decode apply the DEFAULT_ constants, so a field missing from the
   * input stays null. Code that wants the protobuf default must substitute these values itself.
   */
  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  public static final String DEFAULT_DISTRIBUTION_CHANNEL_ID = "";

  public static final String DEFAULT_DEVICE_PUBLIC_IP = "";

  public static final String DEFAULT_DEVICE_UUID = "";

  public static final String DEFAULT_DEVICE_PRIVATE_IP = "";

  /**
   * Tag 1 fits its key in a single byte. The nested message is written length-delimited by
   * UserPlatformInfo.ADAPTER.
   */
  @WireField(
      tag = 1,
      adapter = "com.telvivio.aoelailiao.protobuf.UserPlatformInfo#ADAPTER"
  )
  public final UserPlatformInfo login_info;

  /**
   * 设备的局域网 IP
   */
  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_private_ip;

  /**
   * 设备的外网 IP
   */
  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_public_ip;

  /**
   * 设备UUID
   */
  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String device_uuid;

  /**
   * Tags 28 to 32 need a two-byte key, because the key is tag*8 plus the wire type and passes 127
   * from tag 16 upward. For this string field the key is 31*8+2 = 250.
   */
  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String distribution_channel_id;

  /**
   * 附加数据
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Use this constructor when there are no unknown fields to carry; it delegates with
   * ByteString.EMPTY.
   */
  public LoginReq(UserPlatformInfo login_info, String device_private_ip, String device_public_ip,
      String device_uuid, String distribution_channel_id, ByteString attach_data) {
    this(login_info, device_private_ip, device_public_ip, device_uuid, distribution_channel_id, attach_data, ByteString.EMPTY);
  }

  public LoginReq(UserPlatformInfo login_info, String device_private_ip, String device_public_ip,
      String device_uuid, String distribution_channel_id, ByteString attach_data, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown-field bytes, and encode appends those bytes
    // after the known fields.
    super(ADAPTER, unknownFields);
    this.login_info = login_info;
    this.device_private_ip = device_private_ip;
    this.device_public_ip = device_public_ip;
    this.device_uuid = device_uuid;
    this.distribution_channel_id = distribution_channel_id;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // The builder receives the same references and the same unknown fields. Building it unchanged
    // therefore gives an instance equal to this one.
    Builder builder = new Builder();
    builder.login_info = login_info;
    builder.device_private_ip = device_private_ip;
    builder.device_public_ip = device_public_ip;
    builder.device_uuid = device_uuid;
    builder.distribution_channel_id = distribution_channel_id;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof LoginReq)) return false;
    LoginReq o = (LoginReq) other;
    // Because unknown fields take part in the comparison, two messages with identical known fields
    // but different unrecognised bytes are not equal. Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(login_info, o.login_info)
        && Internal.equals(device_private_ip, o.device_private_ip)
        && Internal.equals(device_public_ip, o.device_public_ip)
        && Internal.equals(device_uuid, o.device_uuid)
        && Internal.equals(distribution_channel_id, o.distribution_channel_id)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, and 0 means "not yet computed". A
    // message whose real hash is 0 therefore recomputes it on every call. Each field is folded in
    // with a factor of 37, and a null field contributes 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (login_info != null ? login_info.hashCode() : 0);
      result = result * 37 + (device_private_ip != null ? device_private_ip.hashCode() : 0);
      result = result * 37 + (device_public_ip != null ? device_public_ip.hashCode() : 0);
      result = result * 37 + (device_uuid != null ? device_uuid.hashCode() : 0);
      result = result * 37 + (distribution_channel_id != null ? distribution_channel_id.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (login_info != null) builder.append(", login_info=").append(login_info);
    if (device_private_ip != null) builder.append(", device_private_ip=").append(device_private_ip);
    if (device_public_ip != null) builder.append(", device_public_ip=").append(device_public_ip);
    if (device_uuid != null) builder.append(", device_uuid=").append(device_uuid);
    if (distribution_channel_id != null) builder.append(", distribution_channel_id=").append(distribution_channel_id);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Every appended part starts with ", ", so replacing the first two characters with the prefix
    // gives, for example, "LoginReq{device_uuid=abc}". When every field is null the buffer is
    // empty and replace clamps the end to 0, giving "LoginReq{}".
    return builder.replace(0, 2, "LoginReq{").append('}').toString();
  }

  private static final class ProtoAdapter_LoginReq extends ProtoAdapter<LoginReq> {
    ProtoAdapter_LoginReq() {
      // Declares wire type 2 (length-delimited), the encoding a message uses when it is embedded
      // as a field of another message.
      super(FieldEncoding.LENGTH_DELIMITED, LoginReq.class);
    }

    @Override
    public int encodedSize(LoginReq value) {
      // This size must match encode byte for byte, because Wire uses it for the length prefix when
      // this message is nested. Example: a device_uuid of "abc" alone costs 2 key bytes, 1 length
      // byte and 3 data bytes, 6 in total.
      return (value.login_info != null ? UserPlatformInfo.ADAPTER.encodedSizeWithTag(1, value.login_info) : 0)
          + (value.device_private_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(28, value.device_private_ip) : 0)
          + (value.device_public_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(29, value.device_public_ip) : 0)
          + (value.device_uuid != null ? ProtoAdapter.STRING.encodedSizeWithTag(30, value.device_uuid) : 0)
          + (value.distribution_channel_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(31, value.distribution_channel_id) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, LoginReq value) throws IOException {
      // Null fields are skipped, so they are absent on the wire and decode back as null. Known
      // fields go out in tag order, ahead of the raw unknown bytes.
      if (value.login_info != null) UserPlatformInfo.ADAPTER.encodeWithTag(writer, 1, value.login_info);
      if (value.device_private_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 28, value.device_private_ip);
      if (value.device_public_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 29, value.device_public_ip);
      if (value.device_uuid != null) ProtoAdapter.STRING.encodeWithTag(writer, 30, value.device_uuid);
      if (value.distribution_channel_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 31, value.distribution_channel_id);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public LoginReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessage after the loop. nextTag
      // returns -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag that appears twice overwrites the builder field, so the later occurrence is
          // kept.
          case 1: builder.login_info(UserPlatformInfo.ADAPTER.decode(reader)); break;
          case 28: builder.device_private_ip(ProtoAdapter.STRING.decode(reader)); break;
          case 29: builder.device_public_ip(ProtoAdapter.STRING.decode(reader)); break;
          case 30: builder.device_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 31: builder.distribution_channel_id(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Unrecognised tags are read according to their wire type and stored on the builder.
            // This lets encode write them back, so they survive a decode-encode round trip.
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
    public LoginReq redact(LoginReq value) {
      // Only the nested login_info is redacted recursively, and the unknown fields are dropped.
      // The device addresses, UUID, channel and attachment pass through unchanged.
      Builder builder = value.newBuilder();
      if (builder.login_info != null) builder.login_info = UserPlatformInfo.ADAPTER.redact(builder.login_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder whose public fields can be set directly or through the chained setters. Nothing
   * is validated, so build() accepts any combination, including all nulls.
   */
  public static final class Builder extends Message.Builder<LoginReq, Builder> {
    public UserPlatformInfo login_info;

    public String device_private_ip;

    public String device_public_ip;

    public String device_uuid;

    public String distribution_channel_id;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder login_info(UserPlatformInfo login_info) {
      this.login_info = login_info;
      return this;
    }

    public Builder device_private_ip(String device_private_ip) {
      this.device_private_ip = device_private_ip;
      return this;
    }

    public Builder device_public_ip(String device_public_ip) {
      this.device_public_ip = device_public_ip;
      return this;
    }

    public Builder device_uuid(String device_uuid) {
      this.device_uuid = device_uuid;
      return this;
    }

    public Builder distribution_channel_id(String distribution_channel_id) {
      this.distribution_channel_id = distribution_channel_id;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public LoginReq build() {
      // buildUnknownFields turns whatever was collected through addUnknownField or
      // addUnknownFields into the byte string the message keeps.
      return new LoginReq(login_info, device_private_ip, device_public_ip, device_uuid, distribution_channel_id, attach_data, buildUnknownFields());
    }
  }
}
