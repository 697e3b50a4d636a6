/*
 * Holds one record of six optional fields, four unsigned 32-bit numbers and two strings, as an
 * immutable Wire message, along with any unrecognised fields read from input. The nested Builder
 * collects values and build() freezes them into a message. ADAPTER turns bytes into a Builder and
 * then a message on decode, and turns a message back into tagged fields on encode. newBuilder and
 * build let a caller copy a message, change one field and freeze it again. A null field means
 * absent: it is skipped when written and stays null when its tag is not read.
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

public final class UserLoginInfo extends Message<UserLoginInfo, UserLoginInfo.Builder> {
  /**
   * Shared adapter handed to every instance through the superclass constructor; encoding,
   * decoding, sizing and redaction of this type all go through it.
   */
  public static final ProtoAdapter<UserLoginInfo> ADAPTER = new ProtoAdapter_UserLoginInfo();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_UID = 0;

  public static final Integer DEFAULT_LOGIN_TYPE = 0;

  public static final Integer DEFAULT_IS_AUTO_LOGIN = 0;

  public static final Integer DEFAULT_LOGIN_TIME = 0;

  public static final String DEFAULT_PRIVATE_IP = "";

  public static final String DEFAULT_PUBLIC_IP = "";

  /**
   * Declared UINT32 but held in a signed Integer, so a wire value above 2147483647 reads back
   * negative, and a negative Integer goes out as its unsigned 32-bit bit pattern.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer uid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer login_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer is_auto_login;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer login_time;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String private_ip;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String public_ip;

  /**
   * Starts with no preserved unknown fields, for callers that build a message by hand.
   */
  public UserLoginInfo(Integer uid, Integer login_type, Integer is_auto_login, Integer login_time,
      String private_ip, String public_ip) {
    this(uid, login_type, is_auto_login, login_time, private_ip, public_ip, ByteString.EMPTY);
  }

  public UserLoginInfo(Integer uid, Integer login_type, Integer is_auto_login, Integer login_time,
      String private_ip, String public_ip, ByteString unknownFields) {
    // Message keeps the adapter and the unknown bytes; unknownFields() later returns those bytes
    // for encode, equals and hashCode.
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.login_type = login_type;
    this.is_auto_login = is_auto_login;
    this.login_time = login_time;
    this.private_ip = private_ip;
    this.public_ip = public_ip;
  }

  /**
   * Copies all six fields and the preserved unknown bytes, so build() on an untouched copy gives a
   * message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.login_type = login_type;
    builder.is_auto_login = is_auto_login;
    builder.login_time = login_time;
    builder.private_ip = private_ip;
    builder.public_ip = public_ip;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserLoginInfo)) return false;
    UserLoginInfo o = (UserLoginInfo) other;
    // Unknown fields take part, so two messages with the same six values but different
    // unrecognised bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(login_type, o.login_type)
        && Internal.equals(is_auto_login, o.is_auto_login)
        && Internal.equals(login_time, o.login_time)
        && Internal.equals(private_ip, o.private_ip)
        && Internal.equals(public_ip, o.public_ip);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache held by Message, where 0 means not yet computed; a hash that truly works
    // out to 0 is recomputed on each call but is still correct.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, and a null field adds 0; from a
      // start value h, uid 2 gives 37h + 2, and each later null field multiplies that by 37 again.
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
      result = result * 37 + (is_auto_login != null ? is_auto_login.hashCode() : 0);
      result = result * 37 + (login_time != null ? login_time.hashCode() : 0);
      result = result * 37 + (private_ip != null ? private_ip.hashCode() : 0);
      result = result * 37 + (public_ip != null ? public_ip.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each present field is added with a leading comma and space; null fields are left out.
    if (uid != null) builder.append(", uid=").append(uid);
    if (login_type != null) builder.append(", login_type=").append(login_type);
    if (is_auto_login != null) builder.append(", is_auto_login=").append(is_auto_login);
    if (login_time != null) builder.append(", login_time=").append(login_time);
    if (private_ip != null) builder.append(", private_ip=").append(private_ip);
    if (public_ip != null) builder.append(", public_ip=").append(public_ip);
    // replace(0, 2, ...) swaps the first ", " for the class name and brace: uid 7 and public_ip x
    // give "UserLoginInfo{uid=7, public_ip=x}". With every field null the buffer is empty, replace
    // only inserts, and the result is "UserLoginInfo{}".
    return builder.replace(0, 2, "UserLoginInfo{").append('}').toString();
  }

  private static final class ProtoAdapter_UserLoginInfo extends ProtoAdapter<UserLoginInfo> {
    ProtoAdapter_UserLoginInfo() {
      // Length-delimited, so when this message sits inside another one it is written as a
      // length-prefixed run of bytes.
      super(FieldEncoding.LENGTH_DELIMITED, UserLoginInfo.class);
    }

    @Override
    public int encodedSize(UserLoginInfo value) {
      // Must add up to exactly the bytes encode writes, because the size is used for the length
      // prefix. A null field adds 0; uid 5 costs 2 bytes (one key byte, one varint byte) and uid
      // 300 costs 3.
      return (value.uid != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.uid) : 0)
          + (value.login_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.login_type) : 0)
          + (value.is_auto_login != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.is_auto_login) : 0)
          + (value.login_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(4, value.login_time) : 0)
          + (value.private_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.private_ip) : 0)
          + (value.public_ip != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.public_ip) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserLoginInfo value) throws IOException {
      if (value.uid != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.uid);
      if (value.login_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.login_type);
      if (value.is_auto_login != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.is_auto_login);
      if (value.login_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.login_time);
      if (value.private_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.private_ip);
      if (value.public_ip != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.public_ip);
      // Unknown bytes go out last and unchanged, so fields this type does not know survive a
      // decode then encode round trip.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserLoginInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token pairs beginMessage with endMessage, so when this message is nested the reader
      // stops at its own length limit.
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. A tag that appears twice overwrites the
      // builder field, so the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.login_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.is_auto_login(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.login_time(ProtoAdapter.UINT32.decode(reader)); break;
          case 5: builder.private_ip(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.public_ip(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // An unrecognised tag is read raw according to its wire type and kept on the builder
            // rather than dropped.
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
    public UserLoginInfo redact(UserLoginInfo value) {
      // Only unknown fields are removed; all six declared fields are kept as they are.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable holder whose fields can be set directly or through the chained setters; nothing is
   * checked before build().
   */
  public static final class Builder extends Message.Builder<UserLoginInfo, Builder> {
    public Integer uid;

    public Integer login_type;

    public Integer is_auto_login;

    public Integer login_time;

    public String private_ip;

    public String public_ip;

    public Builder() {
    }

    public Builder uid(Integer uid) {
      this.uid = uid;
      return this;
    }

    public Builder login_type(Integer login_type) {
      this.login_type = login_type;
      return this;
    }

    public Builder is_auto_login(Integer is_auto_login) {
      this.is_auto_login = is_auto_login;
      return this;
    }

    public Builder login_time(Integer login_time) {
      this.login_time = login_time;
      return this;
    }

    public Builder private_ip(String private_ip) {
      this.private_ip = private_ip;
      return this;
    }

    public Builder public_ip(String public_ip) {
      this.public_ip = public_ip;
      return this;
    }

    @Override
    public UserLoginInfo build() {
      // buildUnknownFields() turns the unknown fields gathered during decode or copied by
      // newBuilder into the bytes the new message keeps.
      return new UserLoginInfo(uid, login_type, is_auto_login, login_time, private_ip, public_ip, buildUnknownFields());
    }
  }
}
