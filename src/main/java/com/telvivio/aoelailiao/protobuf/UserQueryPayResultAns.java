/*
 * Holds a response with an unsigned 32-bit result_code, two text fields result_string and
 * pay_result_desc, and an opaque attach_data byte field, and moves it to and from the protobuf
 * wire format through Wire. Messages are immutable; a changed copy comes from newBuilder() or a
 * new Builder followed by build(). ADAPTER decodes by filling a Builder field by field and encodes
 * in tag order, with encodedSize counting the same bytes. Unrecognized tags are kept as unknown
 * fields and written back on encode, and any null field is treated as absent.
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
 * 查询支付结果回包
 */
public final class UserQueryPayResultAns extends Message<UserQueryPayResultAns, UserQueryPayResultAns.Builder> {
  /**
   * Codec shared by all instances and passed to the base class, through which both encoding and
   * decoding of this message run.
   */
  public static final ProtoAdapter<UserQueryPayResultAns> ADAPTER = new ProtoAdapter_UserQueryPayResultAns();

  private static final long serialVersionUID = 0L;

  /**
   * Fallback values for absent fields; build() and the constructors store nulls as they are rather
   * than applying these.
   */
  public static final Integer DEFAULT_RESULT_CODE = 0;

  public static final String DEFAULT_RESULT_STRING = "";

  public static final String DEFAULT_PAY_RESULT_DESC = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  /**
   * 返回的状态码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer result_code;

  /**
   * 返回的结果信息
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String result_string;

  /**
   * Text field carried as length-prefixed UTF-8, so its wire size follows byte count, not
   * character count.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pay_result_desc;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Makes a message with no unknown fields; arguments, nulls included, are stored unchanged.
   */
  public UserQueryPayResultAns(Integer result_code, String result_string, String pay_result_desc, ByteString attach_data) {
    this(result_code, result_string, pay_result_desc, attach_data, ByteString.EMPTY);
  }

  public UserQueryPayResultAns(Integer result_code, String result_string, String pay_result_desc, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.result_code = result_code;
    this.result_string = result_string;
    this.pay_result_desc = pay_result_desc;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    // Carries over all four fields and the unknown fields, so building straight away gives an
    // equal message without touching this one.
    Builder builder = new Builder();
    builder.result_code = result_code;
    builder.result_string = result_string;
    builder.pay_result_desc = pay_result_desc;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserQueryPayResultAns)) return false;
    UserQueryPayResultAns o = (UserQueryPayResultAns) other;
    // Unknown fields are compared too, so a decoded message carrying extra tags does not equal one
    // built with only the same four known fields.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(result_code, o.result_code)
        && Internal.equals(result_string, o.result_string)
        && Internal.equals(pay_result_desc, o.pay_result_desc)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Computed once and stored in the base class's hashCode field; 0 marks not yet computed, so a
    // hash that really is 0 is worked out again on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are mixed in with multiplier 37 and a null adds 0, keeping the result consistent
      // with equals, which also treats matching nulls as equal.
      result = result * 37 + (result_code != null ? result_code.hashCode() : 0);
      result = result * 37 + (result_string != null ? result_string.hashCode() : 0);
      result = result * 37 + (pay_result_desc != null ? pay_result_desc.hashCode() : 0);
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
    if (pay_result_desc != null) builder.append(", pay_result_desc=").append(pay_result_desc);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Strips the leading ", " of the first present field and puts the class name there, e.g. only
    // result_code = 0 gives UserQueryPayResultAns{result_code=0}; with no fields set the result is
    // UserQueryPayResultAns{}.
    return builder.replace(0, 2, "UserQueryPayResultAns{").append('}').toString();
  }

  /**
   * Mutable holder whose setters return this; build() may be called more than once and makes a new
   * message each time.
   */
  public static final class Builder extends Message.Builder<UserQueryPayResultAns, Builder> {
    public Integer result_code;

    public String result_string;

    public String pay_result_desc;

    public ByteString attach_data;

    public Builder() {
    }

    /**
     * 返回的状态码
     */
    public Builder result_code(Integer result_code) {
      this.result_code = result_code;
      return this;
    }

    /**
     * 返回的结果信息
     */
    public Builder result_string(String result_string) {
      this.result_string = result_string;
      return this;
    }

    public Builder pay_result_desc(String pay_result_desc) {
      this.pay_result_desc = pay_result_desc;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserQueryPayResultAns build() {
      return new UserQueryPayResultAns(result_code, result_string, pay_result_desc, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserQueryPayResultAns extends ProtoAdapter<UserQueryPayResultAns> {
    ProtoAdapter_UserQueryPayResultAns() {
      super(FieldEncoding.LENGTH_DELIMITED, UserQueryPayResultAns.class);
    }

    @Override
    public int encodedSize(UserQueryPayResultAns value) {
      // Must agree with encode field by field; e.g. result_string of two CJK characters is 6 UTF-8
      // bytes, plus 1 length byte and 1 key byte, 8 in all, and attach_data adds a 2-byte key
      // because tag 32 is above 15.
      return (value.result_code != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result_code) : 0)
          + (value.result_string != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.result_string) : 0)
          + (value.pay_result_desc != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.pay_result_desc) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserQueryPayResultAns value) throws IOException {
      // Writes set fields in tag order and then the stored unknown-field bytes unchanged; a new
      // field needs matching changes in encodedSize and decode.
      if (value.result_code != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result_code);
      if (value.result_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.result_string);
      if (value.pay_result_desc != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pay_result_desc);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserQueryPayResultAns decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tags until -1 marks the end of this message; a repeated tag overwrites the earlier
      // value through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // UINT32 is read into a Java int, so a wire value above Integer.MAX_VALUE arrives as a
          // negative Integer.
          case 1: builder.result_code(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.result_string(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.pay_result_desc(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Any other tag is read according to its announced wire encoding and kept on the
            // builder so that re-encoding preserves it.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Must be given the token from beginMessage to close this message's scope.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public UserQueryPayResultAns redact(UserQueryPayResultAns value) {
      // Removes only the unknown fields, since none of the four declared fields is marked for
      // redaction.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
