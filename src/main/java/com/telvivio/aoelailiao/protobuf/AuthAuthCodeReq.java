/*
 * Immutable protobuf message with six optional fields: an unsigned number (tag 1), four strings
 * (tags 2, 3, 4 and 30) and an opaque byte payload (tag 32), plus unrecognised fields kept as raw
 * bytes. ADAPTER decodes by filling a Builder tag by tag and calling build, and it encodes by
 * writing each non-null field in tag order followed by the unknown bytes. encodedSize mirrors that
 * walk, so the two always agree. newBuilder copies every field and the unknown bytes, so a caller
 * can change one value and rebuild without touching the original.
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
 * 客户端发送验证码
 */
public final class AuthAuthCodeReq extends Message<AuthAuthCodeReq, AuthAuthCodeReq.Builder> {
  /**
   * Passed to the superclass by every constructor, so every instance shares this one adapter for
   * serialisation.
   */
  public static final ProtoAdapter<AuthAuthCodeReq> ADAPTER = new ProtoAdapter_AuthAuthCodeReq();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_TYPE = 0;

  public static final String DEFAULT_PHONE = "";

  public static final String DEFAULT_AUTH_CODE = "";

  public static final String DEFAULT_NEW_PASSWD_MD5 = "";

  public static final String DEFAULT_IOS_IDFA = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String phone;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String auth_code;

  /**
   * 用户新的密码的MD5
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String new_passwd_md5;

  /**
   * iOS设备的idfa
   */
  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ios_idfa;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  public AuthAuthCodeReq(Integer type, String phone, String auth_code, String new_passwd_md5,
      String ios_idfa, ByteString attach_data) {
    // Covers the case with no extra tags. With ByteString.EMPTY, unknownFields().size() adds 0 to
    // encodedSize and writeBytes emits nothing.
    this(type, phone, auth_code, new_passwd_md5, ios_idfa, attach_data, ByteString.EMPTY);
  }

  public AuthAuthCodeReq(Integer type, String phone, String auth_code, String new_passwd_md5,
      String ios_idfa, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.phone = phone;
    this.auth_code = auth_code;
    this.new_passwd_md5 = new_passwd_md5;
    this.ios_idfa = ios_idfa;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.type = type;
    builder.phone = phone;
    builder.auth_code = auth_code;
    builder.new_passwd_md5 = new_passwd_md5;
    builder.ios_idfa = ios_idfa;
    builder.attach_data = attach_data;
    // The builder gets the same references as the message. Strings and ByteString are immutable,
    // and the message fields are final, so changes made through the builder never reach this
    // instance.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AuthAuthCodeReq)) return false;
    AuthAuthCodeReq o = (AuthAuthCodeReq) other;
    // Unknown bytes are compared first, then each of the six fields with null-aware equality, so a
    // null field equals only another null.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(type, o.type)
        && Internal.equals(phone, o.phone)
        && Internal.equals(auth_code, o.auth_code)
        && Internal.equals(new_passwd_md5, o.new_passwd_md5)
        && Internal.equals(ios_idfa, o.ios_idfa)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited field with 0 meaning not computed. The fold order is fixed (unknown
    // bytes, then tags 1, 2, 3, 4, 30, 32), and reordering it would change every hash value.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (phone != null ? phone.hashCode() : 0);
      result = result * 37 + (auth_code != null ? auth_code.hashCode() : 0);
      result = result * 37 + (new_passwd_md5 != null ? new_passwd_md5.hashCode() : 0);
      result = result * 37 + (ios_idfa != null ? ios_idfa.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (type != null) builder.append(", type=").append(type);
    if (phone != null) builder.append(", phone=").append(phone);
    if (auth_code != null) builder.append(", auth_code=").append(auth_code);
    if (new_passwd_md5 != null) builder.append(", new_passwd_md5=").append(new_passwd_md5);
    if (ios_idfa != null) builder.append(", ios_idfa=").append(ios_idfa);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Prints every non-null field in full, including auth_code and new_passwd_md5, so those
    // strings appear verbatim in the output. With all six fields null the result is
    // AuthAuthCodeReq{}.
    return builder.replace(0, 2, "AuthAuthCodeReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<AuthAuthCodeReq, Builder> {
    public Integer type;

    public String phone;

    public String auth_code;

    public String new_passwd_md5;

    public String ios_idfa;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder phone(String phone) {
      this.phone = phone;
      return this;
    }

    public Builder auth_code(String auth_code) {
      this.auth_code = auth_code;
      return this;
    }

    /**
     * 用户新的密码的MD5
     */
    public Builder new_passwd_md5(String new_passwd_md5) {
      this.new_passwd_md5 = new_passwd_md5;
      return this;
    }

    /**
     * iOS设备的idfa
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
    public AuthAuthCodeReq build() {
      // Passes nulls through unchecked, so a message with no fields set is valid and encodes to
      // only its unknown bytes.
      return new AuthAuthCodeReq(type, phone, auth_code, new_passwd_md5, ios_idfa, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_AuthAuthCodeReq extends ProtoAdapter<AuthAuthCodeReq> {
    ProtoAdapter_AuthAuthCodeReq() {
      super(FieldEncoding.LENGTH_DELIMITED, AuthAuthCodeReq.class);
    }

    @Override
    public int encodedSize(AuthAuthCodeReq value) {
      // Tags 1 to 4 need a one-byte key, but tag 30 needs two because (30 << 3) | 2 = 242 exceeds
      // 127. A 36-byte ios_idfa therefore costs 2 + 1 + 36 = 39 bytes, and a 6-byte auth_code
      // costs 1 + 1 + 6 = 8.
      return (value.type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.type) : 0)
          + (value.phone != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.phone) : 0)
          + (value.auth_code != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.auth_code) : 0)
          + (value.new_passwd_md5 != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.new_passwd_md5) : 0)
          + (value.ios_idfa != null ? ProtoAdapter.STRING.encodedSizeWithTag(30, value.ios_idfa) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AuthAuthCodeReq value) throws IOException {
      if (value.type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.type);
      if (value.phone != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.phone);
      if (value.auth_code != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.auth_code);
      if (value.new_passwd_md5 != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.new_passwd_md5);
      if (value.ios_idfa != null) ProtoAdapter.STRING.encodeWithTag(writer, 30, value.ios_idfa);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      // Unknown bytes are appended after all known fields, matching the last term in encodedSize.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AuthAuthCodeReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag repeats, the setter runs again and
      // the last value wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.phone(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.auth_code(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.new_passwd_md5(ProtoAdapter.STRING.decode(reader)); break;
          case 30: builder.ios_idfa(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // The field's wire type is read before its value, so an unrecognised tag of any type
            // is consumed whole and kept for re-encoding.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage, and must come after the loop has read every tag.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public AuthAuthCodeReq redact(AuthAuthCodeReq value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are cleared; every declared field, including auth_code and
      // new_passwd_md5, is kept unchanged.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
