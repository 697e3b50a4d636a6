/*
 * Represents a message with four optional fields, pay_type and refund_amount as uint32 at tags 1
 * and 3 and out_trade_no and out_request_no as strings at tags 2 and 4, and converts it to and
 * from the protobuf wire format with the Wire library. Construction goes through the constructors
 * or the nested Builder, whose build adds any unknown fields gathered during decode. The private
 * adapter encodes present fields in ascending tag order, sizes them the same way, and rebuilds
 * messages through a Builder.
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

public final class DrawBackReq extends Message<DrawBackReq, DrawBackReq.Builder> {
  public static final ProtoAdapter<DrawBackReq> ADAPTER = new ProtoAdapter_DrawBackReq();

  private static final long serialVersionUID = 0L;

  /**
   * None of these DEFAULT_ constants is used by the constructors, builder or adapter; an unset
   * field remains null.
   */
  public static final Integer DEFAULT_PAY_TYPE = 0;

  public static final String DEFAULT_OUT_TRADE_NO = "";

  public static final Integer DEFAULT_REFUND_AMOUNT = 0;

  public static final String DEFAULT_OUT_REQUEST_NO = "";

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer pay_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String out_trade_no;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer refund_amount;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String out_request_no;

  public DrawBackReq(Integer pay_type, String out_trade_no, Integer refund_amount, String out_request_no) {
    // Delegates with ByteString.EMPTY, so a message built this way carries no unknown fields.
    this(pay_type, out_trade_no, refund_amount, out_request_no, ByteString.EMPTY);
  }

  public DrawBackReq(Integer pay_type, String out_trade_no, Integer refund_amount, String out_request_no,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Values are stored as given, with no range or null checks; null marks a field as absent for
    // encode, equals and toString.
    this.pay_type = pay_type;
    this.out_trade_no = out_trade_no;
    this.refund_amount = refund_amount;
    this.out_request_no = out_request_no;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pay_type = pay_type;
    builder.out_trade_no = out_trade_no;
    builder.refund_amount = refund_amount;
    builder.out_request_no = out_request_no;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DrawBackReq)) return false;
    DrawBackReq o = (DrawBackReq) other;
    // Absent fields compare equal only to absent fields, as Internal.equals treats two nulls as
    // equal and null as unequal to any value.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(pay_type, o.pay_type)
        && Internal.equals(out_trade_no, o.out_trade_no)
        && Internal.equals(refund_amount, o.refund_amount)
        && Internal.equals(out_request_no, o.out_request_no);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the field hash, with 0 for an absent field, so field
      // order affects the result.
      result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
      result = result * 37 + (out_trade_no != null ? out_trade_no.hashCode() : 0);
      result = result * 37 + (refund_amount != null ? refund_amount.hashCode() : 0);
      result = result * 37 + (out_request_no != null ? out_request_no.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (pay_type != null) builder.append(", pay_type=").append(pay_type);
    if (out_trade_no != null) builder.append(", out_trade_no=").append(out_trade_no);
    if (refund_amount != null) builder.append(", refund_amount=").append(refund_amount);
    if (out_request_no != null) builder.append(", out_request_no=").append(out_request_no);
    // Fields appear in tag order and only when non-null, and the two strings are printed as they
    // are.
    return builder.replace(0, 2, "DrawBackReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DrawBackReq, Builder> {
    public Integer pay_type;

    public String out_trade_no;

    public Integer refund_amount;

    public String out_request_no;

    public Builder() {
    }

    public Builder pay_type(Integer pay_type) {
      this.pay_type = pay_type;
      return this;
    }

    public Builder out_trade_no(String out_trade_no) {
      this.out_trade_no = out_trade_no;
      return this;
    }

    public Builder refund_amount(Integer refund_amount) {
      this.refund_amount = refund_amount;
      return this;
    }

    public Builder out_request_no(String out_request_no) {
      this.out_request_no = out_request_no;
      return this;
    }

    @Override
    public DrawBackReq build() {
      return new DrawBackReq(pay_type, out_trade_no, refund_amount, out_request_no, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DrawBackReq extends ProtoAdapter<DrawBackReq> {
    ProtoAdapter_DrawBackReq() {
      super(FieldEncoding.LENGTH_DELIMITED, DrawBackReq.class);
    }

    @Override
    public int encodedSize(DrawBackReq value) {
      // pay_type 1 with refund_amount 300 costs 2 bytes for tag 1 plus 3 for tag 3, since 300
      // needs two varint bytes; strings cost a tag byte, a length varint and their UTF-8 bytes.
      return (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.pay_type) : 0)
          + (value.out_trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.out_trade_no) : 0)
          + (value.refund_amount != null ? ProtoAdapter.UINT32.encodedSizeWithTag(3, value.refund_amount) : 0)
          + (value.out_request_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.out_request_no) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DrawBackReq value) throws IOException {
      // Fields are written only when non-null, so a field set to 0 is still sent on the wire while
      // an unset field is omitted.
      if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.pay_type);
      if (value.out_trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.out_trade_no);
      if (value.refund_amount != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.refund_amount);
      if (value.out_request_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.out_request_no);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DrawBackReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reads tag after tag until nextTag returns -1 at the end of this message; each known tag
      // sets its field through the builder, so the last occurrence of a repeated tag wins.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.out_trade_no(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.refund_amount(ProtoAdapter.UINT32.decode(reader)); break;
          case 4: builder.out_request_no(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Any other tag is decoded raw by its wire type and stored, so encode later writes it
            // back after the known fields.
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
    public DrawBackReq redact(DrawBackReq value) {
      // No field is marked redacted, so the redacted copy keeps all four values and loses only its
      // unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
