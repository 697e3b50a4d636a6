/*
 * Holds an immutable protobuf message with two optional fields, an unsigned 32-bit pay_type (tag
 * 1) and a string out_trade_no (tag 2), and converts it to and from wire bytes. Instances come
 * from the constructors or the nested Builder, and newBuilder turns an instance back into a
 * Builder for edits. The static ADAPTER does the byte work: decode reads tags into a Builder and
 * then calls build(), while encode and encodedSize walk the same non-null fields in tag order.
 * Tags the adapter does not know are kept as unknown fields, so decoding and then re-encoding
 * writes their bytes back out.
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

public final class RechargePayResultReq extends Message<RechargePayResultReq, RechargePayResultReq.Builder> {
  public static final ProtoAdapter<RechargePayResultReq> ADAPTER = new ProtoAdapter_RechargePayResultReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are not applied anywhere here: a field that is absent from the input or never
   * set stays null.
   */
  public static final Integer DEFAULT_PAY_TYPE = 0;

  public static final String DEFAULT_OUT_TRADE_NO = "";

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

  public RechargePayResultReq(Integer pay_type, String out_trade_no) {
    this(pay_type, out_trade_no, ByteString.EMPTY);
  }

  /**
   * Fields are stored as given, including null, and encode simply leaves out a null field.
   */
  public RechargePayResultReq(Integer pay_type, String out_trade_no, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.pay_type = pay_type;
    this.out_trade_no = out_trade_no;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.pay_type = pay_type;
    builder.out_trade_no = out_trade_no;
    // Carrying the unknown fields over means that calling build() on an untouched builder gives an
    // equal message.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RechargePayResultReq)) return false;
    RechargePayResultReq o = (RechargePayResultReq) other;
    // Unknown fields take part, so two messages with the same pay_type and out_trade_no but
    // different unrecognised bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(pay_type, o.pay_type)
        && Internal.equals(out_trade_no, o.out_trade_no);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    // A stored hash of 0 means it has not been computed yet, so a message whose hash really is 0
    // recomputes it on every call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (pay_type != null ? pay_type.hashCode() : 0);
      result = result * 37 + (out_trade_no != null ? out_trade_no.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (pay_type != null) builder.append(", pay_type=").append(pay_type);
    if (out_trade_no != null) builder.append(", out_trade_no=").append(out_trade_no);
    // Each set field is added with a leading ", " and replace(0, 2, ...) swaps that first
    // separator for the class prefix. With only pay_type 3 set this gives
    // RechargePayResultReq{pay_type=3}, and with nothing set the empty buffer yields
    // RechargePayResultReq{}.
    return builder.replace(0, 2, "RechargePayResultReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RechargePayResultReq, Builder> {
    public Integer pay_type;

    public String out_trade_no;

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

    @Override
    public RechargePayResultReq build() {
      return new RechargePayResultReq(pay_type, out_trade_no, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RechargePayResultReq extends ProtoAdapter<RechargePayResultReq> {
    ProtoAdapter_RechargePayResultReq() {
      super(FieldEncoding.LENGTH_DELIMITED, RechargePayResultReq.class);
    }

    @Override
    public int encodedSize(RechargePayResultReq value) {
      // This must count exactly the bytes that encode writes, so both skip the same null fields
      // and both add the raw unknown-field bytes last.
      return (value.pay_type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.pay_type) : 0)
          + (value.out_trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.out_trade_no) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RechargePayResultReq value) throws IOException {
      if (value.pay_type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.pay_type);
      if (value.out_trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.out_trade_no);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RechargePayResultReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message. If a tag repeats, the later value replaces
      // the earlier one through the setter.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.pay_type(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.out_trade_no(ProtoAdapter.STRING.decode(reader)); break;
          default: {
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
    public RechargePayResultReq redact(RechargePayResultReq value) {
      // Keeps both known fields and drops only the unknown ones.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
