/*
 * Defines an immutable protobuf message of five independent optional fields, unsigned 32-bit
 * integers at tags 1, 3, 4 and 5 and a string token at tag 2, serialized through the Wire library.
 * There is no rule linking the fields: any of them may be null, and a setter changes only its own
 * field. Decode reads tags into a Builder and builds once input ends. Unrecognized tags are
 * carried along as unknown fields, and encode writes them back after the known ones.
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

public final class DeviceAllPushSettingInfo extends Message<DeviceAllPushSettingInfo, DeviceAllPushSettingInfo.Builder> {
  public static final ProtoAdapter<DeviceAllPushSettingInfo> ADAPTER = new ProtoAdapter_DeviceAllPushSettingInfo();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied by decode or build; an absent field remains null.
   */
  public static final Integer DEFAULT_USER_ID = 0;

  public static final String DEFAULT_TOKEN = "";

  public static final Integer DEFAULT_BADGE = 0;

  public static final Integer DEFAULT_SOUND = 0;

  public static final Integer DEFAULT_SHAKE = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer user_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer badge;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer sound;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer shake;

  public DeviceAllPushSettingInfo(Integer user_id, String token, Integer badge, Integer sound,
      Integer shake) {
    // Delegates with ByteString.EMPTY, so no unknown fields are attached.
    this(user_id, token, badge, sound, shake, ByteString.EMPTY);
  }

  public DeviceAllPushSettingInfo(Integer user_id, String token, Integer badge, Integer sound,
      Integer shake, ByteString unknownFields) {
    // Values are stored exactly as given, and null means the field is left off the wire.
    super(ADAPTER, unknownFields);
    this.user_id = user_id;
    this.token = token;
    this.badge = badge;
    this.sound = sound;
    this.shake = shake;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user_id = user_id;
    builder.token = token;
    builder.badge = badge;
    builder.sound = sound;
    builder.shake = shake;
    // Copying the unknown fields means newBuilder().build() reproduces a message equal to this
    // one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeviceAllPushSettingInfo)) return false;
    DeviceAllPushSettingInfo o = (DeviceAllPushSettingInfo) other;
    // Unknown fields are part of equality along with all five declared fields.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user_id, o.user_id)
        && Internal.equals(token, o.token)
        && Internal.equals(badge, o.badge)
        && Internal.equals(sound, o.sound)
        && Internal.equals(shake, o.shake);
  }

  @Override
  public int hashCode() {
    // The inherited cache is reused once non-zero. Each field folds in as result*37 plus its hash,
    // with null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user_id != null ? user_id.hashCode() : 0);
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (badge != null ? badge.hashCode() : 0);
      result = result * 37 + (sound != null ? sound.hashCode() : 0);
      result = result * 37 + (shake != null ? shake.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Fields are printed in tag order with a leading ", " that replace turns into the class
    // prefix. With only badge=3 set the output is "DeviceAllPushSettingInfo{badge=3}".
    if (user_id != null) builder.append(", user_id=").append(user_id);
    if (token != null) builder.append(", token=").append(token);
    if (badge != null) builder.append(", badge=").append(badge);
    if (sound != null) builder.append(", sound=").append(sound);
    if (shake != null) builder.append(", shake=").append(shake);
    return builder.replace(0, 2, "DeviceAllPushSettingInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeviceAllPushSettingInfo, Builder> {
    /**
     * These public fields are read by build as they stand, whether set directly or through the
     * setters.
     */
    public Integer user_id;

    public String token;

    public Integer badge;

    public Integer sound;

    public Integer shake;

    public Builder() {
    }

    /**
     * Each setter touches only its own field and returns the builder for chaining. Passing null
     * removes that field from the built message.
     */
    public Builder user_id(Integer user_id) {
      this.user_id = user_id;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder badge(Integer badge) {
      this.badge = badge;
      return this;
    }

    public Builder sound(Integer sound) {
      this.sound = sound;
      return this;
    }

    public Builder shake(Integer shake) {
      this.shake = shake;
      return this;
    }

    @Override
    public DeviceAllPushSettingInfo build() {
      // buildUnknownFields supplies whatever unknown tags decode or newBuilder placed on this
      // builder.
      return new DeviceAllPushSettingInfo(user_id, token, badge, sound, shake, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeviceAllPushSettingInfo extends ProtoAdapter<DeviceAllPushSettingInfo> {
    ProtoAdapter_DeviceAllPushSettingInfo() {
      // LENGTH_DELIMITED because an embedded message of this type is written as a length-prefixed
      // block.
      super(FieldEncoding.LENGTH_DELIMITED, DeviceAllPushSettingInfo.class);
    }

    @Override
    public int encodedSize(DeviceAllPushSettingInfo value) {
      // Each of tags 1 to 5 uses a one-byte key. For example, badge=1 adds 2 bytes, the key plus a
      // one-byte varint. The sum must match what encode writes, because it serves as the length
      // prefix when this message is nested.
      return (value.user_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.user_id) : 0)
          + (value.token != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.token) : 0)
          + (value.badge != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.badge) : 0)
          + (value.sound != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.sound) : 0)
          + (value.shake != null ? ProtoAdapter.UINT32.encodedSizeWithTag(5, value.shake) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeviceAllPushSettingInfo value) throws IOException {
      // Only non-null fields are written, in tag order, followed by the unknown bytes unchanged.
      if (value.user_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.user_id);
      if (value.token != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token);
      if (value.badge != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.badge);
      if (value.sound != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.sound);
      if (value.shake != null) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.shake);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeviceAllPushSettingInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token must reach endMessage to close this message's bounds. nextTag returns -1 at the
      // end of input.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag overwrites the earlier value, so the last one read is kept.
          case 1: builder.user_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.badge(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.sound(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.shake(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unrecognized tag is decoded with the raw adapter for its wire encoding and
            // stored, so re-encoding preserves it.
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
    public DeviceAllPushSettingInfo redact(DeviceAllPushSettingInfo value) {
      // Redaction only drops unknown fields; all five declared fields, including token, are kept.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
