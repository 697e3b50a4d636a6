/*
 * Holds a third-party user's result as an immutable protobuf message handled by the Wire runtime:
 * a code, a description, a nickname and an avatar URL. Instances come from Builder or the
 * constructors, and ADAPTER turns them into bytes and back. encode writes each non-null field
 * under its tag, while decode fills a fresh Builder tag by tag and then calls build. Tags this
 * class does not declare are kept as raw unknown-field bytes, which are written back after the
 * known fields, count in equals and hashCode, and are dropped by redact.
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

public final class ThirdPlatformUserInfo extends Message<ThirdPlatformUserInfo, ThirdPlatformUserInfo.Builder> {
  /**
   * One shared codec; the constructor hands it to the Message superclass, so every instance
   * encodes through it.
   */
  public static final ProtoAdapter<ThirdPlatformUserInfo> ADAPTER = new ProtoAdapter_ThirdPlatformUserInfo();

  private static final long serialVersionUID = 0L;

  /**
   * Protobuf default for result_code, but decode and build leave an absent field null rather than
   * this value, so callers must handle null themselves.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final String DEFAULT_NICK_NAME = "";

  public static final String DEFAULT_AVATAR_URL = "";

  /**
   * 错误码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 错误描述
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * 第三方用户昵称
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nick_name;

  /**
   * 第三方用户头像url
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String avatar_url;

  public ThirdPlatformUserInfo(Integer result_code, String result_string, String nick_name,
      String avatar_url) {
    // Builds the message with empty unknown fields.
    this(result_code, result_string, nick_name, avatar_url, ByteString.EMPTY);
  }

  public ThirdPlatformUserInfo(Integer result_code, String result_string, String nick_name,
      String avatar_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.nick_name = nick_name;
    this.avatar_url = avatar_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.nick_name = nick_name;
    builder.avatar_url = avatar_url;
    // Unknown-field bytes are carried over, so building the copy unchanged gives a message equal
    // to this one.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ThirdPlatformUserInfo)) return false;
    ThirdPlatformUserInfo o = (ThirdPlatformUserInfo) other;
    // Unknown fields take part in equality, so two messages with the same four fields but
    // different preserved unknown tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(nick_name, o.nick_name)
        && Internal.equals(avatar_url, o.avatar_url);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, and 0 means not yet computed, so a hash
    // that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (nick_name != null ? nick_name.hashCode() : 0);
      result = result * 37 + (avatar_url != null ? avatar_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (result_code != null) builder.append(", result_code=").append(result_code);
    if (result_string != null) builder.append(", result_string=").append(result_string);
    if (nick_name != null) builder.append(", nick_name=").append(nick_name);
    if (avatar_url != null) builder.append(", avatar_url=").append(avatar_url);
    // Each present field adds a leading ", " and replace swaps those first two characters for the
    // class prefix. With every field null the builder is empty, replace clamps its end, and the
    // result is ThirdPlatformUserInfo{}.
    return builder.replace(0, 2, "ThirdPlatformUserInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_ThirdPlatformUserInfo extends ProtoAdapter<ThirdPlatformUserInfo> {
    ProtoAdapter_ThirdPlatformUserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, ThirdPlatformUserInfo.class);
    }

    @Override
    public int encodedSize(ThirdPlatformUserInfo value) {
      // Must match encode byte for byte. For example, result_code 1 costs 2 bytes (key 8, value 1)
      // and nick_name "abc" costs 5 (key, length 3, three bytes), so a message holding only those
      // measures 7 plus any unknown-field bytes.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.nick_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.nick_name) : 0)
          + (value.avatar_url != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatar_url) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ThirdPlatformUserInfo value) throws IOException {
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.nick_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nick_name);
      if (value.avatar_url != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar_url);
      // Unknown fields go out after the known ones, in the raw form decode stored them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ThirdPlatformUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message, and a repeated tag overwrites the earlier
      // value through the builder setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // result_code is a signed Integer, so wire values above Integer.MAX_VALUE arrive as
          // negative ints.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.nick_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.avatar_url(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unrecognised tags are read raw with their wire encoding and kept in the builder, so
            // they survive a decode-then-encode round trip.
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
    public ThirdPlatformUserInfo redact(ThirdPlatformUserInfo value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are removed; the four declared fields are copied as they are.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable collector used by decode and newBuilder. Its fields are public, may be set directly,
   * and may each be left null.
   */
  public static final class Builder extends Message.Builder<ThirdPlatformUserInfo, Builder> {
    public Integer result_code;

    public String result_string;

    public String nick_name;

    public String avatar_url;

    public Builder() {
    }

    /**
     * 错误码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 错误描述
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    /**
     * 第三方用户昵称
     */
    public Builder nick_name(String nick_name) {
      this.nick_name = nick_name;
      return this;
    }

    /**
     * 第三方用户头像url
     */
    public Builder avatar_url(String avatar_url) {
      this.avatar_url = avatar_url;
      return this;
    }

    @Override
    public ThirdPlatformUserInfo build() {
      // Passes on the fields and the accumulated unknown fields; build checks for no required
      // field, so nulls go through as they are.
      return new ThirdPlatformUserInfo(result_code, result_string, nick_name, avatar_url, buildUnknownFields());
    }
  }
}
