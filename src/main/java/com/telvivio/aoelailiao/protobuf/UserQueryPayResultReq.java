/*
 * Holds a request carrying a text pay_order_no under tag 1 and opaque attach_data under tag 32,
 * and converts it to and from the protobuf wire format through Wire. The message is immutable;
 * Builder, new or from newBuilder(), gathers values and build() creates the instance. ADAPTER's
 * decode fills a Builder field by field, and encode and encodedSize handle the same two fields
 * plus any unknown fields in one fixed order. A null field is absent from the wire, and tags not
 * listed here survive a decode and re-encode as unknown fields.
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
 * 查询支付结果
 */
public final class UserQueryPayResultReq extends Message<UserQueryPayResultReq, UserQueryPayResultReq.Builder> {
  /**
   * Shared codec given to the base class by each constructor; all encoding and decoding of this
   * message goes through it.
   */
  public static final ProtoAdapter<UserQueryPayResultReq> ADAPTER = new ProtoAdapter_UserQueryPayResultReq();

  private static final long serialVersionUID = 0L;

  /**
   * Fallback values for absent fields; nothing in the constructors or build() substitutes them for
   * null.
   */
  public static final String DEFAULT_PAY_ORDER_NO = "";

  public static final ByteString DEFAULT_ATTACH_DATA = ByteString.EMPTY;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String pay_order_no;

  /**
   * Tag 32 is above 15, so its key takes two varint bytes; with 10 bytes of data the field costs 2
   * + 1 + 10 = 13 bytes.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString attach_data;

  /**
   * Builds a message with no unknown fields, keeping both arguments, nulls included, as given.
   */
  public UserQueryPayResultReq(String pay_order_no, ByteString attach_data) {
    this(pay_order_no, attach_data, ByteString.EMPTY);
  }

  public UserQueryPayResultReq(String pay_order_no, ByteString attach_data, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.pay_order_no = pay_order_no;
    this.attach_data = attach_data;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies both fields and the unknown fields, so the builder starts from an exact copy and
    // later edits do not reach this message.
    builder.pay_order_no = pay_order_no;
    builder.attach_data = attach_data;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UserQueryPayResultReq)) return false;
    UserQueryPayResultReq o = (UserQueryPayResultReq) other;
    // Equality includes the unknown fields, so the same pay_order_no with different extra tags
    // compares unequal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(pay_order_no, o.pay_order_no)
        && Internal.equals(attach_data, o.attach_data);
  }

  @Override
  public int hashCode() {
    // Cached in the base class's hashCode field with 0 meaning not yet computed, so a hash of
    // exactly 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (pay_order_no != null ? pay_order_no.hashCode() : 0);
      result = result * 37 + (attach_data != null ? attach_data.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (pay_order_no != null) builder.append(", pay_order_no=").append(pay_order_no);
    if (attach_data != null) builder.append(", attach_data=").append(attach_data);
    // Replaces the leading ", " of the first present field with the class name, e.g. only
    // pay_order_no set gives UserQueryPayResultReq{pay_order_no=...}, and no fields gives
    // UserQueryPayResultReq{}.
    return builder.replace(0, 2, "UserQueryPayResultReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UserQueryPayResultReq, Builder> {
    public String pay_order_no;

    public ByteString attach_data;

    public Builder() {
    }

    public Builder pay_order_no(String pay_order_no) {
      this.pay_order_no = pay_order_no;
      return this;
    }

    public Builder attach_data(ByteString attach_data) {
      this.attach_data = attach_data;
      return this;
    }

    @Override
    public UserQueryPayResultReq build() {
      return new UserQueryPayResultReq(pay_order_no, attach_data, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UserQueryPayResultReq extends ProtoAdapter<UserQueryPayResultReq> {
    ProtoAdapter_UserQueryPayResultReq() {
      super(FieldEncoding.LENGTH_DELIMITED, UserQueryPayResultReq.class);
    }

    @Override
    public int encodedSize(UserQueryPayResultReq value) {
      // Must match encode exactly; pay_order_no adds 1 key byte, a length varint and its UTF-8
      // byte count, and the unknown-field bytes are added at their stored length.
      return (value.pay_order_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.pay_order_no) : 0)
          + (value.attach_data != null ? ProtoAdapter.BYTES.encodedSizeWithTag(32, value.attach_data) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UserQueryPayResultReq value) throws IOException {
      if (value.pay_order_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pay_order_no);
      if (value.attach_data != null) ProtoAdapter.BYTES.encodeWithTag(writer, 32, value.attach_data);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UserQueryPayResultReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads until nextTag returns -1; if a tag appears twice, the later value replaces the
      // earlier one.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.pay_order_no(ProtoAdapter.STRING.decode(reader)); break;
          case 32: builder.attach_data(ProtoAdapter.BYTES.decode(reader)); break;
          default: {
            // Other tags are decoded according to their announced wire encoding and kept on the
            // builder, so a later encode writes them back.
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
    public UserQueryPayResultReq redact(UserQueryPayResultReq value) {
      // Drops only the unknown fields; both declared fields are kept because neither is marked
      // redacted.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
