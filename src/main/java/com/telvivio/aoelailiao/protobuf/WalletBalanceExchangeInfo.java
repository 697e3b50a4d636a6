/*
 * Holds one immutable protobuf message with seven optional fields (three UINT32 numbers and four
 * strings) and converts it to and from the wire format through the Wire library. Instances come
 * from the constructors or Builder.build(), and newBuilder() copies an instance back into a
 * mutable Builder. The nested adapter, shared as ADAPTER, writes the set fields in tag order and
 * reads them back one at a time into a Builder. It carries unrecognised tags along as
 * unknownFields, which also count in equals and hashCode.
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

public final class WalletBalanceExchangeInfo extends Message<WalletBalanceExchangeInfo, WalletBalanceExchangeInfo.Builder> {
  public static final ProtoAdapter<WalletBalanceExchangeInfo> ADAPTER = new ProtoAdapter_WalletBalanceExchangeInfo();

  private static final long serialVersionUID = 0L;

  /**
   * None of the DEFAULT_ constants is applied by the constructors, the Builder or decode, so a
   * field that is absent on the wire or never set stays null.
   */
  public static final Integer DEFAULT_FLOW_ID = 0;

  public static final Integer DEFAULT_TYPE = 0;

  public static final String DEFAULT_AMOUNT = "";

  public static final String DEFAULT_TRADE_NO = "";

  public static final String DEFAULT_NOTES = "";

  public static final String DEFAULT_UPDATE_TIME = "";

  public static final Integer DEFAULT_LAST_UPDATE_TIME = 0;

  /**
   * UINT32 fields are held in a Java Integer, so a wire value of 2^31 or more reads back as a
   * negative number, and a negative Integer is written as a large unsigned varint.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer flow_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String amount;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String trade_no;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String notes;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String update_time;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  public final Integer last_update_time;

  public WalletBalanceExchangeInfo(Integer flow_id, Integer type, String amount, String trade_no, String notes, String update_time, Integer last_update_time) {
    // This overload gives the message an empty unknown-field payload; Builder.build() uses the
    // longer constructor to pass decoded unknown bytes through.
    this(flow_id, type, amount, trade_no, notes, update_time, last_update_time, ByteString.EMPTY);
  }

  public WalletBalanceExchangeInfo(Integer flow_id, Integer type, String amount, String trade_no, String notes, String update_time, Integer last_update_time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.flow_id = flow_id;
    this.type = type;
    this.amount = amount;
    this.trade_no = trade_no;
    this.notes = notes;
    this.update_time = update_time;
    this.last_update_time = last_update_time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.flow_id = flow_id;
    builder.type = type;
    builder.amount = amount;
    builder.trade_no = trade_no;
    builder.notes = notes;
    builder.update_time = update_time;
    builder.last_update_time = last_update_time;
    // Copying unknownFields means that a message rebuilt from this builder re-encodes the tags
    // this class could not read.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WalletBalanceExchangeInfo)) return false;
    WalletBalanceExchangeInfo o = (WalletBalanceExchangeInfo) other;
    // Unknown fields are compared as well, so two messages with equal known fields but different
    // unrecognised bytes are not equal; two nulls count as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(flow_id, o.flow_id)
        && Internal.equals(type, o.type)
        && Internal.equals(amount, o.amount)
        && Internal.equals(trade_no, o.trade_no)
        && Internal.equals(notes, o.notes)
        && Internal.equals(update_time, o.update_time)
        && Internal.equals(last_update_time, o.last_update_time);
  }

  @Override
  public int hashCode() {
    // hashCode is the cache field inherited from Message, and 0 means it has not been computed
    // yet; a mix that happens to come out as 0 is just recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (flow_id != null ? flow_id.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (amount != null ? amount.hashCode() : 0);
      result = result * 37 + (trade_no != null ? trade_no.hashCode() : 0);
      result = result * 37 + (notes != null ? notes.hashCode() : 0);
      result = result * 37 + (update_time != null ? update_time.hashCode() : 0);
      result = result * 37 + (last_update_time != null ? last_update_time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field is appended with a leading ", ", and replace(0, 2, ...) swaps the first
    // separator for the class-name prefix; with every field null the buffer is empty and the
    // result is WalletBalanceExchangeInfo{}.
    StringBuilder builder = new StringBuilder();
    if (flow_id != null) builder.append(", flow_id=").append(flow_id);
    if (type != null) builder.append(", type=").append(type);
    if (amount != null) builder.append(", amount=").append(amount);
    if (trade_no != null) builder.append(", trade_no=").append(trade_no);
    if (notes != null) builder.append(", notes=").append(notes);
    if (update_time != null) builder.append(", update_time=").append(update_time);
    if (last_update_time != null) builder.append(", last_update_time=").append(last_update_time);
    return builder.replace(0, 2, "WalletBalanceExchangeInfo{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<WalletBalanceExchangeInfo, Builder> {
    public Integer flow_id;

    public Integer type;

    public String amount;

    public String trade_no;

    public String notes;

    public String update_time;

    public Integer last_update_time;

    public Builder() {
    }

    public Builder flow_id(Integer flow_id) {
      this.flow_id = flow_id;
      return this;
    }

    public Builder type(Integer type) {
      this.type = type;
      return this;
    }

    public Builder amount(String amount) {
      this.amount = amount;
      return this;
    }

    public Builder trade_no(String trade_no) {
      this.trade_no = trade_no;
      return this;
    }

    public Builder notes(String notes) {
      this.notes = notes;
      return this;
    }

    public Builder update_time(String update_time) {
      this.update_time = update_time;
      return this;
    }

    public Builder last_update_time(Integer last_update_time) {
      this.last_update_time = last_update_time;
      return this;
    }

    @Override
    public WalletBalanceExchangeInfo build() {
      // build() checks no required fields, so any subset of fields, including none, produces a
      // message.
      return new WalletBalanceExchangeInfo(flow_id, type, amount, trade_no, notes, update_time, last_update_time, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_WalletBalanceExchangeInfo extends ProtoAdapter<WalletBalanceExchangeInfo> {
    ProtoAdapter_WalletBalanceExchangeInfo() {
      super(FieldEncoding.LENGTH_DELIMITED, WalletBalanceExchangeInfo.class);
    }

    @Override
    public int encodedSize(WalletBalanceExchangeInfo value) {
      // The size must match exactly what encode writes: each non-null field adds its tag and value
      // bytes, and the unknown bytes are added unchanged. A field added to encode must be added
      // here too.
      return (value.flow_id != null ? ProtoAdapter.UINT32.encodedSizeWithTag(1, value.flow_id) : 0)
          + (value.type != null ? ProtoAdapter.UINT32.encodedSizeWithTag(2, value.type) : 0)
          + (value.amount != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.amount) : 0)
          + (value.trade_no != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.trade_no) : 0)
          + (value.notes != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.notes) : 0)
          + (value.update_time != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.update_time) : 0)
          + (value.last_update_time != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, value.last_update_time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, WalletBalanceExchangeInfo value) throws IOException {
      // Fields are written in ascending tag order with nulls skipped, and the preserved unknown
      // bytes are appended last.
      if (value.flow_id != null) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.flow_id);
      if (value.type != null) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.type);
      if (value.amount != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.amount);
      if (value.trade_no != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.trade_no);
      if (value.notes != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.notes);
      if (value.update_time != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.update_time);
      if (value.last_update_time != null) ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.last_update_time);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WalletBalanceExchangeInfo decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // endMessage needs the token from beginMessage to close this message at its declared length;
      // nextTag returns -1 once that boundary is reached.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // When a tag repeats in the input, the setter overwrites the earlier value, so the last
          // occurrence wins.
          case 1: builder.flow_id(ProtoAdapter.UINT32.decode(reader)); break;
          case 2: builder.type(ProtoAdapter.UINT32.decode(reader)); break;
          case 3: builder.amount(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.trade_no(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.notes(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.update_time(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.last_update_time(ProtoAdapter.UINT32.decode(reader)); break;
          default: {
            // An unrecognised tag is read with the raw adapter for its wire encoding and kept on
            // the builder, so it survives a decode-then-encode round trip.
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
    public WalletBalanceExchangeInfo redact(WalletBalanceExchangeInfo value) {
      // No field is marked for redaction, so redact only drops the unknown fields and keeps every
      // known value.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
