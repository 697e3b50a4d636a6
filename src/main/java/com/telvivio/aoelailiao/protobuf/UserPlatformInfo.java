/*
 * Holds a login record made of a numeric login type and three strings (login id, password token,
 * union id), and converts it to and from the protobuf wire format. Messages are immutable. Builder
 * gathers field values, newBuilder copies a message's fields and unknown data into one, and build
 * yields a new message. The nested adapter sizes, writes and reads the four fields by tags 1 to 4,
 * skipping null ones. Unrecognized tags are kept as raw bytes and written back after the known
 * fields.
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

public final class UserPlatformInfo extends Message<UserPlatformInfo, UserPlatformInfo.Builder> {
  public static final ProtoAdapter<UserPlatformInfo> ADAPTER = new ProtoAdapter_UserPlatformInfo();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors and decode never apply these defaults: a field missing from the input stays
   * null rather than 0 or "".
   */
  public static final Integer DEFAULT_LOGIN_TYPE = 0;

  public static final String DEFAULT_LOGIN_ID = "";

  public static final String DEFAULT_LOGIN_PASSWD_TOKEN = "";

  public static final String DEFAULT_WX_UNION_ID = "";

  /**
   * UINT32 writes the Integer as an unsigned varint, so values 0 to 127 take one byte after the
   * one-byte key.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer login_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String login_id;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String login_passwd_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String wx_union_id;

  public UserPlatformInfo(Integer login_type, String login_id, String login_passwd_token, String wx_union_id) {
    // Use this form for messages with no unknown fields; the empty ByteString keeps unknownFields
    // non-null.
    this(login_type, login_id, login_passwd_token, wx_union_id, ByteString.EMPTY);
  }

  public UserPlatformInfo(Integer login_type, String login_id, String login_passwd_token, String wx_union_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.login_type = login_type;
    this.login_id = login_id;
    this.login_passwd_token = login_passwd_token;
    this.wx_union_id = wx_union_id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.login_type = login_type;
    builder.login_id = login_id;
    builder.login_passwd_token = login_passwd_token;
    builder.wx_union_id = wx_union_id;
    // Copying the unknown fields means a rebuilt message still re-encodes the tags this class does
    // not declare.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserPlatformInfo)) return false;
    UserPlatformInfo o = (UserPlatformInfo) other;
    // All four fields and the unknown fields must match. Internal.equals lets two nulls compare
    // equal, so an unset field equals only another unset one.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(login_type, o.login_type)
        && Internal.equals(login_id, o.login_id)
        && Internal.equals(login_passwd_token, o.login_passwd_token)
        && Internal.equals(wx_union_id, o.wx_union_id);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero means no hash is cached yet. A message whose hash is really zero is recomputed on each
    // call with the same outcome.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each field folds in as result*37 + hash, with null counting as 0. From an unknown-field
      // hash h, login_type 1 and three null strings give (((h*37+1)*37)*37)*37.
      result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
      result = result * 37 + (login_id != null ? login_id.hashCode() : 0);
      result = result * 37 + (login_passwd_token != null ? login_passwd_token.hashCode() : 0);
      result = result * 37 + (wx_union_id != null ? wx_union_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (login_type != null) builder.append(", login_type=").append(login_type);
    if (login_id != null) builder.append(", login_id=").append(login_id);
    if (login_passwd_token != null) builder.append(", login_passwd_token=").append(login_passwd_token);
    if (wx_union_id != null) builder.append(", wx_union_id=").append(wx_union_id);
    // Every part begins with ", ", and replace turns the first separator into the prefix.
    // login_type 2 with login_id abc gives UserPlatformInfo{login_type=2, login_id=abc}, and an
    // all-null message gives UserPlatformInfo{}.
    return builder.replace(0, 2, "UserPlatformInfo{").append('}').toString();
  }

  /**
   * Mutable holder filled by decode or by callers. Setters return this for chaining, and build
   * does not check for missing fields.
   */
  public static final class Builder extends Message.Builder<UserPlatformInfo, Builder> {
    public Integer login_type;

    public String login_id;

    public String login_passwd_token;

    public String wx_union_id;

    public Builder() {
    }

    public Builder login_type(Integer login_type) {
      this.login_type = login_type;
      return this;
    }

    public Builder login_id(String login_id) {
      this.login_id = login_id;
      return this;
    }

    public Builder login_passwd_token(String login_passwd_token) {
      this.login_passwd_token = login_passwd_token;
      return this;
    }

    public Builder wx_union_id(String wx_union_id) {
      this.wx_union_id = wx_union_id;
      return this;
    }

    @Override
    public UserPlatformInfo build() {
      // buildUnknownFields supplies the raw bytes of tags collected through addUnknownField or
      // addUnknownFields.
      return new UserPlatformInfo(login_type, login_id, login_passwd_token, wx_union_id, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserPlatformInfo extends ProtoAdapter<UserPlatformInfo> {
    ProtoAdapter_UserPlatformInfo() {
      // LENGTH_DELIMITED means an enclosing message writes this one as a byte length followed by
      // its encoding.
      super(FieldEncoding.LENGTH_DELIMITED, UserPlatformInfo.class);
    }

    @Override
    public int encodedSize(UserPlatformInfo value) {
      // Must mirror encode's null checks exactly, or an enclosing message's length prefix will
      // disagree with the bytes. For example, login_type 1 costs 2 bytes, and login_id "abc" costs
      // 1 key byte + 1 length byte + 3 UTF-8 bytes = 5.
      return (value.login_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.login_type) : 0)
          + (value.login_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.login_id) : 0)
          + (value.login_passwd_token != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.login_passwd_token) : 0)
          + (value.wx_union_id != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.wx_union_id) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserPlatformInfo value) throws IOException {
      if (value.login_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.login_type);
      if (value.login_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.login_id);
      if (value.login_passwd_token != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.login_passwd_token);
      if (value.wx_union_id != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wx_union_id);
      // Unknown fields are appended after tags 1 to 4.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserPlatformInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage must be paired with this token so reading stops at the end of
      // this message.
      long token = reader.beginMessage();
      // nextTag yields -1 when the message is exhausted. A repeated tag replaces the earlier value
      // through its setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.login_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.login_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.login_passwd_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.wx_union_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are consumed with the raw adapter for their wire type, so the reader
            // stays aligned, and they are kept for re-encoding.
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
    public UserPlatformInfo redact(UserPlatformInfo value) {
      // All four declared fields are carried over unchanged and only the unknown fields are
      // cleared, so the output differs from the input only when unrecognized tags were present.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
