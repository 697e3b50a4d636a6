/*
 * Combines a contact's name and phone strings with an optional nested UserDetailInfo in one
 * immutable protobuf message. The Builder collects values, and build() freezes them with any
 * unknown fields. The private adapter reads and writes bytes, passing tag 3 to
 * UserDetailInfo.ADAPTER for the nested part. That nested adapter is also called by redact, while
 * equals, hashCode and toString reach the nested value through its own methods, so changes to
 * UserDetailInfo's behavior show up here too.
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

public final class PhoneContactUserInfo extends Message<PhoneContactUserInfo, PhoneContactUserInfo.Builder> {
  /**
   * Initialized on class load, so both constructors can hand it to Message.
   */
  public static final ProtoAdapter<PhoneContactUserInfo> ADAPTER = new ProtoAdapter_PhoneContactUserInfo();

  private static final long serialVersionUID = 0L;

  public static final String DEFAULT_CONTACT_NAME = "";

  public static final String DEFAULT_CONTACT_PHONE = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_name;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_phone;

  /**
   * Stored by reference; this class encodes it, decodes it and redacts it only through
   * UserDetailInfo.ADAPTER.
   */
  @WireField(
      tag = 3,
      adapter = "com.telvivio.aoelailiao.protobuf.UserDetailInfo#ADAPTER"
  )
  public final UserDetailInfo contact_user_info;

  public PhoneContactUserInfo(String contact_name, String contact_phone,
      UserDetailInfo contact_user_info) {
    // Starts with an empty unknown-field buffer; null arguments leave fields absent.
    this(contact_name, contact_phone, contact_user_info, ByteString.EMPTY);
  }

  public PhoneContactUserInfo(String contact_name, String contact_phone,
      UserDetailInfo contact_user_info, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.contact_name = contact_name;
    this.contact_phone = contact_phone;
    this.contact_user_info = contact_user_info;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.contact_name = contact_name;
    builder.contact_phone = contact_phone;
    // The nested message is shared by reference, not copied, so the builder and this instance
    // point at the same UserDetailInfo.
    builder.contact_user_info = contact_user_info;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PhoneContactUserInfo)) return false;
    PhoneContactUserInfo o = (PhoneContactUserInfo) other;
    // Unknown bytes and the nested message's own equals both decide the result, with nulls on both
    // sides counted as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(contact_name, o.contact_name)
        && Internal.equals(contact_phone, o.contact_phone)
        && Internal.equals(contact_user_info, o.contact_user_info);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not computed. The nested message
    // contributes through its own hashCode.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (contact_name != null ? contact_name.hashCode() : 0);
      result = result * 37 + (contact_phone != null ? contact_phone.hashCode() : 0);
      result = result * 37 + (contact_user_info != null ? contact_user_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (contact_name != null) builder.append(", contact_name=").append(contact_name);
    if (contact_phone != null) builder.append(", contact_phone=").append(contact_phone);
    if (contact_user_info != null) builder.append(", contact_user_info=").append(contact_user_info);
    // Appending the nested object prints its own toString inside this one. With only contact_name
    // "x" set, the output is PhoneContactUserInfo{contact_name=x}.
    return builder.replace(0, 2, "PhoneContactUserInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<PhoneContactUserInfo, Builder> {
    public String contact_name;

    public String contact_phone;

    public UserDetailInfo contact_user_info;

    public Builder() {
    }

    public Builder contact_name(String contact_name) {
      this.contact_name = contact_name;
      return this;
    }

    public Builder contact_phone(String contact_phone) {
      this.contact_phone = contact_phone;
      return this;
    }

    public Builder contact_user_info(UserDetailInfo contact_user_info) {
      this.contact_user_info = contact_user_info;
      return this;
    }

    @Override
    public PhoneContactUserInfo build() {
      return new PhoneContactUserInfo(contact_name, contact_phone, contact_user_info, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PhoneContactUserInfo extends ProtoAdapter<PhoneContactUserInfo> {
    ProtoAdapter_PhoneContactUserInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, PhoneContactUserInfo.class);
    }

    @Override
    public int encodedSize(PhoneContactUserInfo value) {
      // The nested term covers its key, a length prefix and the nested message's encoded size. The
      // string terms follow the same pattern, e.g. phone "123" is 1 + 1 + 3 = 5 bytes.
      return (value.contact_name != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_name) : 0)
          + (value.contact_phone != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.contact_phone) : 0)
          + (value.contact_user_info != null ? UserDetailInfo.ADAPTER.encodedSizeWithTag(3, value.contact_user_info) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PhoneContactUserInfo value) throws IOException {
      if (value.contact_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_name);
      if (value.contact_phone != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contact_phone);
      // Fields are written in tag order 1, 2, 3 with nulls omitted, and the unknown bytes follow
      // verbatim.
      if (value.contact_user_info != null) UserDetailInfo.ADAPTER.encodeWithTag(writer, 3, value.contact_user_info);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PhoneContactUserInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Ends when nextTag returns -1 at the end of this message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.contact_name(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.contact_phone(ProtoAdapter.STRING.decode(reader)); break;
          // A second tag 3 replaces the earlier nested value rather than combining with it, and
          // the same holds for tags 1 and 2.
          case 3: builder.contact_user_info(UserDetailInfo.ADAPTER.decode(reader)); break;
          // Any other tag is decoded raw by its wire type and kept, so re-encoding preserves it.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Requires the token from the matching beginMessage before build is called.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public PhoneContactUserInfo redact(PhoneContactUserInfo value) {
      Builder builder = value.newBuilder();
      // Redacts the nested message through its own adapter, so its redaction rules apply inside
      // this copy. The two strings are kept because neither sets the redacted flag.
      if (builder.contact_user_info != null) builder.contact_user_info = UserDetailInfo.ADAPTER.redact(builder.contact_user_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
